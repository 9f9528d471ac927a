package cn.SelnoNia.cn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Always reports one item. getView hands back the convert view unchanged, or an empty view when
 * there is none, so this adapter supplies no content of its own.
 */
public class PlaceholderAdapter extends BaseAdapter {
    public PlaceholderAdapter() {
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return view != null ? view : new View(viewGroup.getContext());
    }
}
