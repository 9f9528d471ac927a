/*
 * Presenter bound to the given adapter that keeps the ChannelPanel and returns a new
 * ItemFocusListener or ItemClickListener, built with this presenter, on every request.
 */
package cn.SelnoNia.cn;

class ChannelRowPresenter extends ClickablePresenter {

    final ChannelPanel panel;

    ChannelRowPresenter(ChannelPanel panel, androidx.leanback.widget.ObjectAdapter adapter) {
        super(adapter);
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
