/*
 * Checks Crypto's two MD5 helpers against one fixed digest, its AES decryption against
 * JDK-encrypted text, and empty or bad input.
 */
package cn.SelnoNia.cn;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void md5FromBothCallsPadsSmallBytes() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Crypto.md5Hex("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Crypto.md5String("abc"));
    }

    @Test
    public void aesDecryptReadsBase64CipherText() throws Exception {
        String key = "0123456789abcdef";
        // AES in ECB mode with PKCS5 padding, a 16-byte key and standard Base64 is the form
        // aesDecrypt must read.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String text = Base64.getEncoder().encodeToString(cipher.doFinal("直播 list".getBytes(StandardCharsets.UTF_8)));
        assertEquals("直播 list", Crypto.aesDecrypt(text, key));
    }

    @Test
    public void badKeyAndEmptyInputs() {
        // A 5-byte key gives null, not an exception; on empty text the two MD5 helpers differ, one
        // returning "" and one throwing.
        assertNull(Crypto.aesDecrypt("AAAA", "short"));
        assertEquals("", Crypto.md5String(""));
        assertThrows(IllegalArgumentException.class, () -> Crypto.md5Hex(""));
    }
}
