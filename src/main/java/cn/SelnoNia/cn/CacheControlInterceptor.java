/*
 * Rewrites each response coming back through the OkHttp chain so its caching headers come from
 * this client, not the server. The request itself is forwarded unchanged.
 */
package cn.SelnoNia.cn;

import java.io.IOException;

public class CacheControlInterceptor implements okhttp3.Interceptor {
    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Response originalResponse = chain.proceed(chain.request());
        okhttp3.Response.Builder builder = originalResponse.newBuilder();
        // Replace the server's cache headers so responses are cached for 5 minutes
        builder.removeHeader("Pragma");
        builder.removeHeader("Cache-Control");
        builder.header("Cache-Control", "max-age=" + 300);
        return builder.build();
    }
}
