package cn.SelnoNia.cn;

import cn.SelnoNia.cn.model.ChannelDatas;

import org.json.JSONObject;

/**
 * Runs off the main thread. It posts device details, saves the reply to a file, then notifies the
 * listener.
 */
class DataFetchTask implements Runnable {

    final AppManager appManageModule;

    DataFetchTask(AppManager appManager) {
        appManageModule = appManager;
    }

    @Override
    public void run() {
        try {

            JSONObject ja = new JSONObject();
            ja.put("region", appManageModule.region);
            ja.put("nettype", appManageModule.netType);
            ja.put("rand", appManageModule.rand);
            ja.put("mac", appManageModule.mac);
            ja.put("androidid", appManageModule.androidId);
            ja.put("model", appManageModule.model);
            ja.put("appname", appManageModule.appName);

            // The body is form-encoded as a single "data" field holding the JSON text.
            String channelDatas = HttpUtil.post(appManageModule.apiUrl, "data=" + ja.toString());


            FileUtil.init(appManageModule.context);
            FileUtil.write(appManageModule.context, ChannelDatas.FILE_DATA, channelDatas);
            // rand is stored only after the file write returns. The listener is called last, on
            // this worker thread, and is not called if any step throws; the error is printed.
            appManageModule.settings.putString("rand", appManageModule.rand);

            appManageModule.dataListener.onDataLoaded();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
