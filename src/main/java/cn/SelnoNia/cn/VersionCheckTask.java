/*
 * Fetches the latest version info from the server and strips a leading V from both versions. It
 * then compares them part by part and reports update available when the server's version is newer,
 * no update otherwise, and error when the response is not valid JSON.
 */
package cn.SelnoNia.cn;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckTask implements Runnable {

    final AppManager appManager;
    final String oldVersion;

    VersionCheckTask(AppManager appManager, String oldVersion) {
        this.appManager = appManager;
        this.oldVersion = oldVersion;
    }

    @Override
    public void run() {
        try {

            String data = HttpUtil.get(SplashActivity.baseUrl + "/getver.php", "UA");
            JSONObject jo = new JSONObject(data);
            appManager.appVersion = jo.optString("appver");
            // Uppercases, then removes every V, so V1.2.0 becomes 1.2.0; a lowercase leading v is
            // not stripped.
            if(appManager.appVersion.startsWith("V")){
                appManager.appVersion = appManager.appVersion.toUpperCase().replace("V", "");
            }
            String oldv = oldVersion;
            if(oldv.startsWith("V")){
                oldv = oldv.toUpperCase().replace("V", "");
            }
            appManager.appUrl = jo.optString("appurl");

            // Compares the versions part by part, a longer number being the larger, e.g. "1.9"
            // against "1.10" reports an update.
            String[] oldParts = oldv.split("\\."), newParts = appManager.appVersion.split("\\.");
            int order = 0;
            for (int i = 0; order == 0 && i < Math.max(oldParts.length, newParts.length); i++) {
                // A side with fewer parts compares as empty. For 1.2 against 1.2.1, the third part
                // gives lengths 0 and 1, so an update is reported.
                String a = i < oldParts.length ? oldParts[i] : "", b = i < newParts.length ? newParts[i] : "";
                order = a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
            }
            // Negative means the installed version is older; equal versions give 0 and report no
            // update.
            if (order < 0) {
                appManager.updateListener.onUpdateAvailable(jo.optString("appsets"), jo.optString("appsize"), jo.optString("apptext"), appManager.appVersion, appManager.appUrl);
            } else {
                appManager.updateListener.onNoUpdate();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            appManager.updateListener.onError();
        }
    }
}
