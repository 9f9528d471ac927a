/*
 * OkHttp application interceptor that copies each request, sets user token, IP and ID headers from
 * SplashActivity's static fields, and sends the copy on.
 */
package cn.SelnoNia.cn;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor: 统一添加 user 信息
 */

public class UserHeaderInterceptor implements Interceptor {
    private Request.Builder addUserHeaders(Request.Builder builder) {
        // header() replaces any existing value of the same name. Values are read per request, so
        // later changes apply.
        builder.header("user-token", SplashActivity.userToken); //添加用户token
        builder.header("user-ip", SplashActivity.userIp);//添加用户真实IP地址
        builder.header("user-id", SplashActivity.userId);//添加用户ID
        return builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        addUserHeaders(builder);
        return chain.proceed(builder.build());
    }
}
