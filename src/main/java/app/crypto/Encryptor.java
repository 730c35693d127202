/*
 * Encrypts strings with AES-128 in CBC mode under a key that the constructor derives once from a
 * password. After that, encrypt can be called any number of times. Each call draws a fresh 16-byte
 * IV from the shared random field and returns it, followed by the ciphertext, as one Base64
 * string.
 */
package app.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Encryptor {
    public static final byte[] SALT = {0, 0, 0, 0, 0, 0, 0, 0};

    public SecureRandom random = new SecureRandom();

    public SecretKeySpec key;

    public Encryptor(String password) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // PBKDF2 with HMAC-SHA1, 10000 iterations and a 128-bit output yields a 16-byte AES key.
        // Salt and count are constants, so one password always derives the same key.
        byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(password.toCharArray(), SALT, 10000, 128)).getEncoded();
        this.key = new SecretKeySpec(encoded, "AES");
    }

    // Returns Base64(IV || ciphertext) without line wraps.
    public final String encrypt(String plainText) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bytes = plainText.getBytes("UTF8");
        byte[] iv = new byte[16];
        this.random.nextBytes(iv);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        instance.init(1, this.key, ivParameterSpec);
        byte[] doFinal = instance.doFinal(bytes);
        // PKCS5 padding rounds up to the next 16-byte block and always adds at least one byte. A
        // 5-byte input gives 16 bytes of ciphertext, a 32-byte output and 44 Base64 characters; an
        // empty string gives the same sizes.
        byte[] output = new byte[doFinal.length + 16];
        System.arraycopy(iv, 0, output, 0, 16);
        System.arraycopy(doFinal, 0, output, 16, doFinal.length);
        return Base64.encodeToString(output, 2);
    }
}
