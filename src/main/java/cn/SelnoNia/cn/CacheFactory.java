package cn.SelnoNia.cn;

import android.content.Context;

public class CacheFactory {
    Context context;

    public CacheFactory(Context context) {
        this.context = context;
    }

    public c.c_2 createCache() {
        return new c.c_2(context.getCacheDir(), 1024 * 1024 * 10L);
    }
}
