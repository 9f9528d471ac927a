package cn.SelnoNia.cn;

import android.os.Message;

import cn.SelnoNia.cn.model.Epg;

import java.io.IOException;
import java.util.List;

class EpgCallback implements c.f {
    final ChannelPanel panel;

    EpgCallback(ChannelPanel panel) {
        this.panel=panel;
    }

    @Override
    public void a(c.e call, c.y response) throws IOException {
        // When response.s() is false no message is sent, so the panel gets neither 10010 nor
        // 10011.
        if (response.s()) {
            String json = response.n().r(); //json数据
            Epg epg = new b.a.a.o().a(json, Epg.class);
            List<Epg.DataBean> list = epg.getData();
            // Only a non-empty list gives 10010 with the Epg as obj. Null or empty data gives
            // 10011, the same as a failed call.
            if (list != null && list.size() > 0) {
                Message message = Message.obtain();
                message.obj = epg;
                message.what = 10010;
                panel.epgHandler.sendMessage(message);
            } else {
                panel.epgHandler.sendEmptyMessage(10011);
            }
        }
    }

    @Override
    public void a(c.e call, IOException e) {
        // A failed call shows the no-EPG message through the handler.
        panel.epgHandler.sendEmptyMessage(10011);
    }
}
