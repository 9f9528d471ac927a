/*
 * Static helpers for MD5 hex digests and for AES decryption of Base64 text. md5Hex and md5String
 * both return 32-character lowercase hex but differ on empty input: md5Hex throws, md5String
 * returns "". aesDecrypt returns null instead of throwing on any failure.
 */
package cn.SelnoNia.cn;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Crypto  {

    public static String md5Hex(String message) {
        if (message == null || message.length() == 0) {
            throw new IllegalArgumentException("String to encript cannot be null or zero length");
        }
        StringBuffer hexString = new StringBuffer();
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the digest of non-ASCII text
            // depends on it.
            md.update(message.getBytes());
            byte[] hash = md.digest();

            for(int i=0; i<hash.length; i++){
                // Masking with 0xFF turns the signed byte into 0..255. Values below 0x10 get a
                // leading zero so every byte takes two digits, e.g. 0x0A becomes "0a", not "a".
                if((0xFF & hash[i]) < 0x10){
                    hexString.append("0"+Integer.toHexString((0xFF & hash[i])));
                }
                else{
                    hexString.append(Integer.toHexString(0xFF & hash[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the exception is only printed, and the empty buffer is
            // returned as "".
            e.printStackTrace();
        }


        return hexString.toString();
    }

    public static String aesDecrypt(String str,String key) {
        try {
            if (key == null) {
                System.out.print("Key为空null");
                return null;
            }

            // The check counts chars, which equals AES-128's 16-byte key length only when each
            // character encodes to one UTF-8 byte.
            if (key.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }

            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // Flag 0 is Base64.DEFAULT; malformed Base64 throws and is caught by the outer
            // handler, giving null.
            byte[] encrypted1 = Base64.decode(str,0);//先用base64解密

            try {
                // A wrong key or corrupt data normally fails the PKCS5 padding check here and
                // yields null.
                byte[] original = cipher.doFinal(encrypted1);
                String originalString = new String(original,"utf-8");
                return originalString;
            } catch (Exception e) {

                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }

    public static String md5String(String content){
        if (TextUtils.isEmpty(content)){
            return "";
        }
        try {
            //此 MessageDigest 类为应用程序提供信息摘要算法的功能，如 MD5 或 SHA 算法
            MessageDigest mDigest =  MessageDigest.getInstance("MD5");
            byte[] result =  mDigest.digest(content.getBytes());
            String str = "";
            for (byte b : result) {
                //& 与运算  &0xff 将高位全部抹零
                String hex = Integer.toHexString(b & 0xFF);
                // Same two-digit padding as md5Hex: toHexString(0x05) gives "5", which becomes
                // "05".
                if (hex.length() == 1){
                    hex = '0' + hex;
                }
                str += hex;
            }
            return  str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
