package cn.SelnoNia.cn.model;

import java.util.ArrayList;

/**
 * One channel of a group: its number, name and play URLs.
 */
public class ChannelObject {
    public int num;
    public String name;
    //播放地址
    public ArrayList<String> source;
}
