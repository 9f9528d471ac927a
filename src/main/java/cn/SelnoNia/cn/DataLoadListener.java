/*
 * Called on DataFetchTask's worker thread after the fetched data is saved.
 */
package cn.SelnoNia.cn;

public interface DataLoadListener {
    public void onDataLoaded();
}
