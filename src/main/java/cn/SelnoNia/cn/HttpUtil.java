package cn.SelnoNia.cn;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET and form POST through the shared client.
 */
public class HttpUtil {

    /**
     * Returns the body, or "" on any failure or non-success reply.
     */
    public static String get(String url, String userAgent) {
        Response response = null;
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .header("User-Agent", userAgent)
                    .build();
            response = HttpClientHolder.getClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                return "";
            }
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * formBody is plain text such as "data={...}"; each pair is split at its first '=' and
     * encoded by FormBody.
     */
    public static String post(String url, String formBody) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        for (String pair : formBody.split("&")) {
            int index = pair.indexOf('=');
            builder.add(pair.substring(0, index), pair.substring(index + 1));
        }
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        Response response = HttpClientHolder.getClient().newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response.code());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
