package cn.SelnoNia.cn;

import androidx.leanback.widget.ObjectAdapter;

/**
 * The channel column: each get call returns a new listener bound to this presenter and its panel.
 */
class ChannelItemPresenter extends ClickablePresenter {

    final ChannelPanel panel;

    ChannelItemPresenter(ChannelPanel panel, ObjectAdapter adapter) {
        super(adapter);
        this.panel = panel;
    }

    @Override
    public OnItemFocusListener getFocusListener() {
        return new ChannelFocusListener(this);
    }

    @Override
    public OnItemClickListener getClickListener() {
        return new ChannelClickListener(this);
    }

    @Override
    public OnItemLongClickListener getLongClickListener() {
        return new LongClickListener(this);
    }

    @Override
    public OnItemTouchListener getTouchListener() {
        return new KeyTouchListener(this);
    }
}
