/*
 * Holds device, app and server values shared with the background tasks and starts each task on a
 * new thread. fetchData runs DataFetchTask, which posts the values to apiUrl and then notifies
 * dataListener. checkUpdate runs VersionCheckTask, which overwrites appVersion and appUrl and
 * notifies updateListener. Set the listeners, settings and posted fields before starting a task.
 */
package cn.SelnoNia.cn;

import android.content.Context;
import android.os.Handler;

import com.setting.MySettings;

public class AppManager {

    UpdateListener updateListener;
    DataLoadListener dataListener;

    public String androidId;
    public String mac;
    public String model;
    public String netType;
    public String rand;

    public String appUrl;
    public String appName;

    public String region;
    public String apiUrl;

    //settings
    public MySettings settings;

    String appVersion = "V1.0";

    private Handler handler = new HostHandler(this);

    Context context;

    public AppManager(Context myContext){

        context = myContext;

    }

    public void fetchData() {
        new Thread(new DataFetchTask(this)).start();
    }

    public void setDataListener(DataLoadListener listener) {
        this.dataListener = listener;
    }

    public void setUpdateListener(UpdateListener listener) {
        this.updateListener = listener;
    }

    public void checkUpdate(String oldVersion) {
        new Thread(new VersionCheckTask(this, oldVersion)).start();
    }

}
