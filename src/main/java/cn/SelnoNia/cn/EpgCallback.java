/*
 * OkHttp callback that turns an EPG request into a message for panel.epgHandler. A successful body
 * is parsed with Gson into Epg and sent as 10010 with the Epg in obj, but only when its data list
 * has entries. An empty or null list and a network failure both send an empty 10011.
 */
package cn.SelnoNia.cn;

import android.os.Message;

import cn.SelnoNia.cn.model.Epg;

import java.io.IOException;
import java.util.List;

class EpgCallback implements okhttp3.Callback {
    final ChannelPanel panel;

    EpgCallback(ChannelPanel panel) {
        this.panel=panel;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // A response that is not successful is closed and gives 10011, the same as a failed call.
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it, so the body can be read only this once.
            String json = response.body().string(); //json数据
            Epg epg = new com.google.gson.Gson().fromJson(json, Epg.class);
            List<Epg.DataBean> list = epg.getData();
            if (list != null && list.size() > 0) {
                Message message = Message.obtain();
                message.obj = epg;
                message.what = 10010;
                panel.epgHandler.sendMessage(message);
            } else {
                panel.epgHandler.sendEmptyMessage(10011);
            }
        } else {
            response.close();
            panel.epgHandler.sendEmptyMessage(10011);
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        panel.epgHandler.sendEmptyMessage(10011);
    }
}
