/*
 * Callbacks that VersionCheckTask invokes on its worker thread with the check's result.
 */
package cn.SelnoNia.cn;

public interface UpdateListener {
    public void onNoUpdate();
    public void onError();
    public void onUpdateAvailable(String minSets, String size, String intro, String versionName, String downloadUrl);
}
