/*
 * Startup screen that reads the saved server and region, fills a new AppManager with device
 * details, and starts its data request with OpenPlayerTask as the listener. The public statics
 * hold the server address and user identity for other classes. Each starts as "", and onCreate
 * sets every one of them except notice and refreshInterval.
 */
package cn.SelnoNia.cn;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.setting.MySettings;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * 启动页: reports the device to the channel server, saves the channel list it answers and opens
 * the player. The statics are read by the request headers and the other screens; none is null.
 */
public class SplashActivity extends Activity {

    public static String serverUrl = "";
    /**
     * Copied from serverUrl in onCreate and used to build apiUrl. Other code can change it while
     * serverUrl keeps the saved value.
     */
    public static String baseUrl = "";
    public static String userToken = "";
    public static String userIp = "";
    public static String userId = "";
    public static String notice = "";
    public static String provider = "";
    /**
     * Minutes between two list refreshes while playing.
     */
    public static int refreshInterval = 30;

    /**
     * Replaced by a fresh instance on every onCreate.
     */
    static AppManager appManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MySettings settings = new MySettings(this);
        serverUrl = settings.getString("server", getString(R.string.server_url));
        baseUrl = serverUrl;
        // Without a saved "prov" value, the first entry of R.array.providers becomes the region.
        provider = settings.getString("prov", getResources().getStringArray(R.array.providers)[0]);

        appManager = new AppManager(getApplicationContext());
        appManager.settings = settings;
        // ANDROID_ID can be null, so it is mapped to "" below.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        appManager.androidId = androidId == null ? "" : androidId;
        appManager.mac = getMacAddress();
        appManager.model = Build.MODEL;
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        appManager.netType = info == null ? "NONE" : info.getTypeName();
        // Without a stored "rand" key, a new random UUID is drawn here, so two starts without a
        // saved value give different tokens.
        appManager.rand = settings.getString("rand", UUID.randomUUID().toString());
        appManager.appName = getString(R.string.app_name);
        appManager.region = provider;
        appManager.apiUrl = baseUrl + "/data.php";

        // The user id and token are the same values the AppManager carries.
        userId = appManager.androidId;
        userToken = appManager.rand;
        userIp = LocalAddressHelper.getLocalIpAddress();

        // Every field above is set before fetchData is called, and the listener is attached before
        // the request starts.
        appManager.setDataListener(new OpenPlayerTask(this));
        appManager.fetchData();
    }

    /**
     * The first hardware address of the network interfaces, "" when there is none.
     */
    static String getMacAddress() {
        try {
            // Collections.list throws if the enumeration is null; the catch below then turns that
            // into "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Interfaces with no hardware address, or one that is not 6 bytes long, are
                // skipped.
                if (mac != null && mac.length == 6) {
                    // %02x on a byte prints it unsigned, so the byte -16 becomes "f0" and 10
                    // becomes "0a".
                    return String.format("%02x:%02x:%02x:%02x:%02x:%02x", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
