package cn.SelnoNia.cn.model;

import android.content.Context;

import cn.SelnoNia.cn.FileUtil;
import cn.SelnoNia.cn.SplashActivity;

import com.google.gson.Gson;
import com.setting.MySettings;

import java.util.ArrayList;

/**
 * The server's reply: a notice and the channel groups.
 */
public class ChannelDatas {
    public static final String FILE_DATA = "channels.json";
    /**
     * Every group name, hidden ones included (settings action 8).
     */
    public static ArrayList<String> categoryList = new ArrayList<>();

    public String notice;
    public ArrayList<ChannelData> data;

    /**
     * Reads the saved reply, fills categoryList and SplashActivity.notice, and returns the groups
     * that are not hidden. An empty or broken file gives an empty list.
     */
    public static ArrayList<ChannelData> load(Context context) {
        ArrayList<ChannelData> groups = new ArrayList<>();
        categoryList.clear();
        try {
            String json = FileUtil.read(context, FILE_DATA);
            ChannelDatas datas = new Gson().fromJson(json, ChannelDatas.class);
            if (datas == null) {
                return groups;
            }
            SplashActivity.notice = datas.notice == null ? "" : datas.notice;
            if (datas.data == null) {
                return groups;
            }
            MySettings settings = new MySettings(context);
            for (ChannelData group : datas.data) {
                categoryList.add(group.name);
                // 屏蔽的分类不返回
                if (!settings.getBoolean("Hide" + group.name)) {
                    groups.add(group);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groups;
    }
}
