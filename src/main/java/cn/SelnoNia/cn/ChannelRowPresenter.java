package cn.SelnoNia.cn;

/**
 * Each get call returns a new focus or click listener bound to this presenter and its panel.
 */
class ChannelRowPresenter extends ClickablePresenter {

    final ChannelPanel panel;

    ChannelRowPresenter(ChannelPanel panel, android.support.v17.leanback.widget.v presenter) {
        super(presenter);
        this.panel=panel;
    }

    @Override
    public OnItemFocusListener getFocusListener() {
        return new ItemFocusListener(this);
    }

    @Override
    public OnItemClickListener getClickListener() {
        return new ItemClickListener(this);
    }
}
