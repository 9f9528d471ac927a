/*
 * List adapter for the settings menu's left column: each row shows one ProviderGroup's name, and
 * the row at selectedIndex is drawn pressed and activated. Text size comes from the shared static
 * textSize, in pixels, and row height from PlayerActivity.itemHeight.
 */
package cn.SelnoNia.cn;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SettingLeftAdapter extends BaseAdapter {

    /**
     * Static, so a change applies to every instance at its next getView.
     */
    public static float textSize = 20;
    private Context context;
    private ArrayList<ProviderGroup> items;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = 0;

    public SettingLeftAdapter(Context context, ArrayList<ProviderGroup> list, int indicator) {
        this.context = context;
        this.items = list;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i).name;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        SettingLeftViewHolder holder;
        // A null convertView means a fresh row: inflate it and keep its label in a tag-held
        // holder. A recycled row reuses that holder.
        if (convertView == null) {
            holder = new SettingLeftViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_setting_left, parent, false);
            holder.label = convertView.findViewById(R.id.txt_item_setting);
            convertView.setTag(holder);
        } else {
            holder = (SettingLeftViewHolder) convertView.getTag();
        }

        String settingName = (String) getItem(i);
        holder.label.setText(settingName);
        holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (i == selectedIndex) {
            holder.label.setPressed(true);
            holder.label.setActivated(true);
        } else {
            // Unselected rows also get a transparent background; the selected row keeps whatever
            // background the label already has.
            holder.label.setPressed(false);
            holder.label.setActivated(false);
            holder.label.setBackgroundColor(Color.TRANSPARENT);
        }
        //设置高度
        ViewGroup.LayoutParams params = holder.label.getLayoutParams();
        params.height = PlayerActivity.itemHeight;
        holder.label.setLayoutParams(params);
        return convertView;
    }

    class SettingLeftViewHolder {
        TextView label;
    }
}
