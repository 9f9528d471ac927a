package cn.SelnoNia.cn;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Locale;

/**
 * The push service's socket loop: a minimal HTTP/1.0 server, one request per connection.
 * GET shows a form; POST sends the address to the running player.
 */
class PushServerTask implements Runnable {

    static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>推送</title></head>"
            + "<body><form method=\"post\"><input name=\"url\"><button>播放</button></form></body></html>";

    final PushService service;

    PushServerTask(PushService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            service.serverSocket = new ServerSocket(PushService.PORT);
            while (true) {
                handle(service.serverSocket.accept());
            }
        } catch (IOException e) {
            // onDestroy closes the socket, which ends accept()
        }
    }

    /**
     * Reads one request, answers it and closes the connection.
     */
    void handle(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String method = readLine(in).split(" ")[0];
            int length = 0;
            String line;
            // 读取请求头，只关心 Content-Length
            while (!(line = readLine(in)).isEmpty()) {
                if (line.toLowerCase(Locale.US).startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring(15).trim());
                }
            }
            byte[] body = new byte[length];
            new DataInputStream(in).readFully(body);
            String reply = PAGE;
            if ("POST".equals(method)) {
                handlePost(new String(body, "UTF-8").trim());
                reply = "OK";
            }
            byte[] data = reply.getBytes("UTF-8");
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + data.length
                    + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            out.write(data);
            client.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A JSON body with "hls" goes as code 103; a form field "url=..." or a plain address as 15.
     */
    void handlePost(String text) throws UnsupportedEncodingException {
        if (text.startsWith("{")) {
            send(103, text);
        } else {
            send(15, text.startsWith("url=") ? URLDecoder.decode(text.substring(4), "UTF-8") : text);
        }
    }

    /**
     * Passes the message to the running player.
     */
    void send(int code, Object obj) {
        ((PlayerActivity) PlayerActivity.context).handler.obtainMessage(code, obj).sendToTarget();
    }

    /**
     * One header line without CR/LF; "" at the end of the headers or of the stream.
     */
    static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }
}
