/*
 * Encrypts and decrypts strings with one fixed key and IV built from the two constants, so the
 * same text always yields the same cipher text. encrypt goes from UTF-8 bytes through AES to
 * Base64 without line breaks, and decrypt reverses those steps. Each call builds a fresh Cipher,
 * so an instance keeps no state between calls.
 */
package in.telnovex.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request cipher shared with the server: AES/CBC with PKCS5 padding over UTF-8 text, carried
 * as Base64 so that it travels as a query value.
 */
public class CryptoHelper {
    /**
     * Both constants are 16 UTF-8 bytes, which gives an AES-128 key and the 16-byte IV that CBC
     * needs. A key of any length other than 16, 24 or 32 bytes would fail at init.
     */
    private static final String KEY = "Tn0v3xRch4rg3K3y";
    private static final String IV = "Tn0v3xInitVect0r";

    public String encrypt(String text) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8"));
        // NO_WRAP keeps the output on one line, with no newline inserted every 76 characters.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String decrypt(String text) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Input with a wrong key, a broken block or bad padding throws BadPaddingException or
        // IllegalBlockSizeException; the shown callers catch these.
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(decrypted, "UTF-8");
    }

    private Cipher cipher(int mode) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        return cipher;
    }
}
