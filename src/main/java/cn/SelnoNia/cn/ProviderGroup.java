/*
 * Pairs a settings group's name with its option strings; both fields stay public and can be
 * changed.
 */
package cn.SelnoNia.cn;

import java.util.ArrayList;

/**
 * One settings group and its options.
 */
public class ProviderGroup {
    public String name;
    public ArrayList<String> providers;

    public ProviderGroup(String name, ArrayList<String> providers) {
        this.name = name;
        this.providers = providers;
    }
}
