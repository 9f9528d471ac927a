/*
 * Backs the list menu's category and channel lists with one text row per string from a list the
 * caller owns and fills. getView reuses the row view and sizes it from PlayerActivity's static
 * text size and item height. It marks at most one row, the checked position, through the activated
 * state.
 */
package cn.SelnoNia.cn;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list of the list menu (categories or channels); the checked row is drawn activated.
 */
public class MenuListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> items;
    /**
     * -1 marks no row, and any index outside items also marks nothing.
     */
    private int checkedPosition = -1;

    public MenuListAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // Notifying makes the visible rows run getView again, so the activated mark moves to the
        // new row.
        notifyDataSetChanged();
    }

    /**
     * Marks the playing channel when category is the playing group, else the row at position.
     */
    public void setPlayingPosition(int category, int position) {
        // The cast requires the context to be PlayerActivity. If group 2 plays channel 5,
        // setPlayingPosition(2, 0) checks row 5, while setPlayingPosition(1, 0) checks row 0.
        setCheckedPosition(category == PlayerActivity.groupIndex ? ((PlayerActivity) context).channelIndex : position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_setting_left, parent, false);
        }
        // The cast relies on the root of item_list_setting_left being a TextView.
        TextView label = (TextView) convertView;
        label.setText(items.get(i));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, PlayerActivity.textSize);
        label.setActivated(i == checkedPosition);
        // The height is set again on reused rows too; the layout params exist because the row was
        // inflated against its parent.
        label.getLayoutParams().height = PlayerActivity.itemHeight;
        return convertView;
    }
}
