package cn.SelnoNia.cn;

import java.io.IOException;

public class CacheControlInterceptor implements c.s {
    @Override
    public c.y a(c.s.a_2 chain) throws IOException {
        c.y originalResponse = chain.a(chain.a());
        c.y.a_2 builder = originalResponse.v();
        // Replace the server's cache headers so responses are cached for 5 minutes
        builder.b("Pragma");
        builder.b("Cache-Control");
        builder.b("Cache-Control", "max-age=" + 300);
        return builder.a();
    }
}
