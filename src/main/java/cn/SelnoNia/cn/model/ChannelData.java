package cn.SelnoNia.cn.model;

import java.util.ArrayList;

/**
 * One channel group. An empty psw means the group is open.
 */
public class ChannelData {
    public String name;
    public String psw;
    public ArrayList<ChannelObject> data;

    /**
     * Set once a password is accepted; shared by all groups.
     */
    public static boolean hasPassed;
}
