/*
 * Saves and loads whole text files by name in the app's private files directory, as UTF-8. write
 * replaces the content and read returns all of it; neither throws, and a failed read yields an
 * empty string.
 */
package cn.SelnoNia.cn;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Text files in the app's files dir, UTF-8.
 */
public class FileUtil {

    public static void init(Context context) {
        context.getFilesDir().mkdirs();
    }

    /**
     * Overwrites the file with the text.
     */
    public static void write(Context context, String name, String text) {
        // FileOutputStream opened without append truncates the file first; try-with-resources
        // closes it even if the write throws.
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            // The error is only printed, so the caller cannot tell the write failed and the file
            // may be left empty or partial.
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the file is missing or cannot be read.
     */
    public static String read(Context context, String name) {
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), name))) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The file is copied in 4096-byte chunks and decoded only at the end, so a multi-byte
            // character split across two chunks still decodes correctly.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return new String(bos.toByteArray(), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
