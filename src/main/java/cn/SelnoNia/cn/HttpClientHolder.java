/*
 * Lazily builds one OkHttpClient shared by all callers. It uses no proxy, five-second timeouts,
 * user headers on every request, a cache-control network interceptor and a disk cache.
 */
package cn.SelnoNia.cn;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    private static volatile OkHttpClient sClient;


    public static OkHttpClient getClient() {
        if (sClient == null) {
            // The volatile field plus the second null check let only one racing thread build the
            // client.
            synchronized (HttpClientHolder.class) {
                if (sClient == null) {

                    OkHttpClient.Builder b = new OkHttpClient.Builder();
                    b.proxy(Proxy.NO_PROXY);
                    b.connectTimeout(5, TimeUnit.SECONDS);
                    b.readTimeout(5, TimeUnit.SECONDS);
                    b.writeTimeout(5, TimeUnit.SECONDS);

                    b.addInterceptor(new UserHeaderInterceptor()); //统一添加请求头
                    b.addNetworkInterceptor(new CacheControlInterceptor());

                    // Needs MyApp.onCreate to have run first, since the cache takes the
                    // application instance.
                    b.cache(new CacheFactory(MyApp.getInstance()).createCache());
                    sClient = b.build();

                }
            }
        }

        return sClient;

    }
}
