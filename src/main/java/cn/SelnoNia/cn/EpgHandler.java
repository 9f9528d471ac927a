/*
 * Applies EPG results on the handler's looper. On 10010 it hides the loading and message views,
 * loads the program list into epgAdapter and selects the entry airing now. That entry is the last
 * one whose start time, made from the Epg date plus the entry's time with ":00" appended, is not
 * later than the clock. On 10011 it hides loading, sets a no-data text and empties the adapter,
 * and any exception is caught and printed.
 */
package cn.SelnoNia.cn;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.SelnoNia.cn.model.Epg;

import java.util.List;

class EpgHandler extends Handler {

    final ChannelPanel panel;

    EpgHandler(ChannelPanel panel) {
        this.panel = panel;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            switch (msg.what) {
                case 10010:
                    panel.epgLoading.setVisibility(View.INVISIBLE);
                    panel.epgMessage.setVisibility(View.INVISIBLE);
                    Epg epg = (Epg) msg.obj;
                    // A null obj stops here with the loading and message views already hidden and
                    // the adapter left as it was.
                    if (epg == null) {
                        return;
                    }
                    List<Epg.DataBean> list = epg.getData();
                    if (list != null && list.size() > 0) {
                        panel.epgAdapter.clear();
                        panel.epgAdapter.addAll(0, list);
                        int size = list.size();
                        // Walks the entries in order and stops at the first future start,
                        // selecting the entry before it. Example: starts 08:00, 09:00, 10:00 at
                        // 09:30 deselect 0 and 1, then 10:00 is future, so index 1 is selected. If
                        // every start is past, the last entry is selected. If the first start is
                        // already future, nothing is selected.
                        for (int i = 0; i < size; i++) {
                            Epg.DataBean previous;
                            Epg.DataBean current = list.get(i);
                            if (current != null) {
                                long time = TimeUtil.toMillis(epg.getDate() + " " + current.getTime() + ":00");
                                if (time > System.currentTimeMillis()) {
                                    if (i > 0) {
                                        int pre_index = i - 1;
                                        previous = list.get(pre_index);
                                        previous.setSelected(true);
                                        panel.epgGrid.setSelectedPosition(pre_index);
                                        panel.epgAdapter.notifyArrayItemRangeChanged(pre_index, 1);
                                    }
                                    break;
                                } else {
                                    if(i==list.size()-1){
                                        current.setSelected(true);
                                        panel.epgGrid.setSelectedPosition(i);
                                        panel.epgAdapter.notifyArrayItemRangeChanged(i, 1);
                                    }else {
                                        current.setSelected(false);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 10011:
                    panel.epgLoading.setVisibility(View.INVISIBLE);
                    // Only the text of epgMessage changes here, not its visibility.
                    panel.epgMessage.setText("暂时没有EPG信息");
                    panel.epgAdapter.clear();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
