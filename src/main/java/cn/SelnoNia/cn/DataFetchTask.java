package cn.SelnoNia.cn;

import cn.SelnoNia.cn.model.ChannelDatas;

import org.json.JSONObject;

/**
 * Runs off the main thread. It posts device details, saves the reply to a file, then notifies the
 * listener.
 */
class DataFetchTask implements Runnable {

    final AppManager appManager;

    DataFetchTask(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void run() {
        try {

            JSONObject ja = new JSONObject();
            ja.put("region", appManager.region);
            ja.put("nettype", appManager.netType);
            ja.put("rand", appManager.rand);
            ja.put("mac", appManager.mac);
            ja.put("androidid", appManager.androidId);
            ja.put("model", appManager.model);
            ja.put("appname", appManager.appName);

            // The body is form-encoded as a single "data" field holding the JSON text.
            String channelDatas = HttpUtil.post(appManager.apiUrl, "data=" + ja.toString());


            FileUtil.init(appManager.context);
            FileUtil.write(appManager.context, ChannelDatas.FILE_DATA, channelDatas);
            // rand is stored only after the file write returns. The listener is called last, on
            // this worker thread, and is not called if any step throws; the error is printed.
            appManager.settings.putString("rand", appManager.rand);

            appManager.dataListener.onDataLoaded();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
