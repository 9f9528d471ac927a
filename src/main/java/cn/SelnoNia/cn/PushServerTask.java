package cn.SelnoNia.cn;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Locale;

/**
 * The push service's socket loop: a minimal HTTP/1.0 server, one request per connection.
 * GET shows a form; POST sends the address to the running player.
 */
class PushServerTask implements Runnable {

    static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>推送</title></head>"
            + "<body><form method=\"post\"><input name=\"url\"><button>播放</button></form></body></html>";
    // A larger Content-Length is cut to this
    static final int MAX_BODY = 1024 * 1024;

    final PushService service;

    PushServerTask(PushService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ServerSocket server = null;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(PushService.PORT));
            service.serverSocket = server;
            // onDestroy may have run before the socket was stored
            if (service.stopped) {
                return;
            }
            while (!service.stopped) {
                Socket client = server.accept();
                handle(client);
            }
        } catch (IOException e) {
            // Closing the socket in onDestroy ends accept() with an exception
            if (!service.stopped) {
                e.printStackTrace();
            }
        } finally {
            if (server != null) {
                try {
                    server.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads one request, answers it and closes the connection.
     */
    void handle(Socket client) {
        try {
            client.setSoTimeout(10000);
            InputStream in = new BufferedInputStream(client.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.length() == 0) {
                return;
            }
            String method = requestLine.split(" ")[0].toUpperCase(Locale.US);
            int length = 0;
            String line;
            // 读取请求头，只关心 Content-Length
            while ((line = readLine(in)) != null && line.length() > 0) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                    try {
                        length = Integer.parseInt(line.substring(colon + 1).trim());
                    } catch (NumberFormatException e) {
                        length = 0;
                    }
                }
            }
            if (length < 0) {
                length = 0;
            }
            if (length > MAX_BODY) {
                length = MAX_BODY;
            }
            byte[] body = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n == -1) {
                    break;
                }
                read += n;
            }
            OutputStream out = client.getOutputStream();
            if ("POST".equals(method)) {
                handlePost(new String(body, 0, read, "UTF-8"));
                respond(out, "text/plain; charset=utf-8", "OK");
            } else {
                respond(out, "text/html; charset=utf-8", PAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                client.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A JSON body with "hls" goes as code 103; a form field "url=..." or a plain address as 15.
     */
    void handlePost(String body) throws UnsupportedEncodingException {
        String text = body.trim();
        if (text.startsWith("{")) {
            send(103, text);
            return;
        }
        if (text.startsWith("url=")) {
            text = URLDecoder.decode(text.substring(4), "UTF-8").trim();
        }
        if (text.length() > 0) {
            send(15, text);
        }
    }

    /**
     * Passes the message to the running player, if there is one.
     */
    void send(int code, Object obj) {
        Context context = PlayerActivity.context;
        if (context instanceof PlayerActivity) {
            Handler handler = ((PlayerActivity) context).handler;
            if (handler != null) {
                handler.obtainMessage(code, obj).sendToTarget();
            }
        }
    }

    void respond(OutputStream out, String contentType, String text) throws IOException {
        byte[] data = text.getBytes("UTF-8");
        String head = "HTTP/1.0 200 OK\r\n"
                + "Content-Type: " + contentType + "\r\n"
                + "Content-Length: " + data.length + "\r\n"
                + "Connection: close\r\n"
                + "\r\n";
        out.write(head.getBytes("ISO-8859-1"));
        out.write(data);
        out.flush();
    }

    /**
     * One header line without CR/LF, or null at end of stream.
     */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        boolean any = false;
        while ((b = in.read()) != -1) {
            any = true;
            if (b == '\n') {
                break;
            }
            if (b != '\r' && line.size() < 8192) {
                line.write(b);
            }
        }
        if (!any) {
            return null;
        }
        return new String(line.toByteArray(), "ISO-8859-1");
    }
}
