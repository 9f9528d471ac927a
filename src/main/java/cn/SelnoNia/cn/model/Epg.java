/*
 * Holds one day's guide as Gson fills it from JSON. The entries keep their JSON order, and
 * setSelected is the only setter.
 */
package cn.SelnoNia.cn.model;

import java.util.List;

/**
 * One day's programme guide: {"date":"yyyy-MM-dd","data":[{"time":"HH:mm","title":"..."}]}.
 */
public class Epg {
    private String date;
    private List<DataBean> data;

    public String getDate() {
        return date;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private String title;
        // 是否为正在播放的节目
        private boolean selected;

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Reads the flag that setSelected stores. Gson leaves it false when the JSON has no
         * selected field.
         */
        public boolean isCurrent() {
            return selected;
        }
    }
}
