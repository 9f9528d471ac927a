/*
 * Builds an OkHttp disk cache in the app's cache directory, capped at 10 MiB (1024 * 1024 * 10
 * bytes).
 */
package cn.SelnoNia.cn;

import android.content.Context;

public class CacheFactory {
    Context context;

    public CacheFactory(Context context) {
        this.context = context;
    }

    public okhttp3.Cache createCache() {
        return new okhttp3.Cache(context.getCacheDir(), 1024 * 1024 * 10L);
    }
}
