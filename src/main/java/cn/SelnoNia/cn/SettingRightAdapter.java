/*
 * List adapter for the settings menu's right column: each row shows an option string. The row at
 * selectedIndex gets a check icon and pressed, activated state. Options flagged hidden in
 * MySettings are drawn gray and struck through. Text size is the shared static textSize in pixels,
 * and row height is PlayerActivity.itemHeight, both read on every getView.
 */
package cn.SelnoNia.cn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.setting.MySettings;

import java.util.ArrayList;

public class SettingRightAdapter extends BaseAdapter {
    public static float textSize = 20;
    private Context context;
    private ArrayList<String> items;
    /**
     * -1 means no row is checked until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    private MySettings settings;

    public SettingRightAdapter(Context context, ArrayList<String> list, int indicator) {
        this.context = context;
        this.items = list;
        // Each adapter opens its own MySettings from the given context.
        settings = new MySettings(context);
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
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        SettingRightViewHolder holder;
        if (convertView == null) {
            holder = new SettingRightViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_setting_right, parent, false);
            holder.titleView = convertView.findViewById(R.id.txt_item_setting_right);
            holder.checkView = convertView.findViewById(R.id.txt_item_setting_selected);
            convertView.setTag(holder);
        } else {
            holder = (SettingRightViewHolder) convertView.getTag();
        }
        holder.titleView.setText((String) getItem(i));
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        holder.checkView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (selectedIndex == i) {
            // The check column shows no text. The icon from PlayerActivity.context sits at its
            // right end at intrinsic size, and unselected rows drop it.
            holder.checkView.setText("");
            Drawable right = ContextCompat.getDrawable(PlayerActivity.context, R.drawable.ic_check);
            holder.checkView.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            holder.checkView.setPressed(true);
            holder.titleView.setPressed(true);
            holder.checkView.setActivated(true);
            holder.titleView.setActivated(true);
        } else {
            holder.checkView.setText("");
            holder.checkView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.checkView.setPressed(false);
            holder.titleView.setPressed(false);
            holder.checkView.setActivated(false);
            holder.titleView.setActivated(false);
        }
        // The flag key is "Hide" plus the row's title, so a row titled News reads HideNews.
        if(settings.getBoolean("Hide"+holder.titleView.getText())){
            holder.titleView.setTextColor(Color.GRAY);
            // setFlags replaces every paint flag with strike-through alone.
            holder.titleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            holder.titleView.setTextColor(Color.WHITE);
            // Clears only the strike-through bit and keeps the other paint flags, so a recycled
            // row once drawn as hidden is restored.
            holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        }

        // Runs for both branches, since after setFlags anti-aliasing would otherwise stay off.
        holder.titleView.getPaint().setAntiAlias(true);
        //设置高度
        ViewGroup.LayoutParams params = holder.titleView.getLayoutParams();
        // Height is applied on every bind so all rows match the shared item height.
        params.height = PlayerActivity.itemHeight;
        holder.titleView.setLayoutParams(params);
        return convertView;

    }

    class SettingRightViewHolder {
        TextView titleView;
        TextView checkView;
    }
}
