/*
 * Encrypts and decrypts byte arrays with AES-GCM under one cached key, which the synchronized
 * key() loads from its file or creates and stores on first use. encrypt writes a fresh IV and then
 * the cipher output to the caller's stream. decrypt reads a whole stream back, splits off the IV
 * and lets the cipher check the tag.
 */
package app.crypto;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM under one 256-bit key that is made on first use and kept in the app's no-backup files,
 * so it never leaves the device. An encrypted value is its 12-byte IV followed by the ciphertext
 * and tag; a value that was altered or made with another key fails to decrypt.
 */
public final class Crypto {
    private static final int IV_LENGTH = 12;
    /**
     * A 128-bit tag adds 16 bytes, so 10 bytes of data become 12 + 10 + 16 = 38 bytes written.
     */
    private static final int TAG_BITS = 128;

    private final File keyFile;
    private final SecureRandom random = new SecureRandom();
    private SecretKey key;

    public Crypto(Context context) {
        this.keyFile = new File(context.getNoBackupFilesDir(), "crypto.key");
    }

    public final void encrypt(byte[] data, OutputStream outputStream) throws IOException, GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // Each call draws its own IV, so encrypting the same data twice gives different output.
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
        outputStream.write(iv);
        outputStream.write(cipher.doFinal(data));
    }

    public final byte[] decrypt(InputStream inputStream) throws IOException, GeneralSecurityException {
        byte[] input = readAll(inputStream);
        // An empty or IV-only input is rejected here; a longer one still fails in doFinal if the
        // tag does not check.
        if (input.length <= IV_LENGTH) {
            throw new GeneralSecurityException("encrypted value too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, Arrays.copyOf(input, IV_LENGTH)));
        // The plaintext is the input less 28 bytes, so 38 bytes give 10; a wrong key or an altered
        // byte throws AEADBadTagException.
        return cipher.doFinal(input, IV_LENGTH, input.length - IV_LENGTH);
    }

    /**
     * Synchronized so that threads making their first call cannot each create and store a
     * different key.
     */
    private synchronized SecretKey key() throws IOException, GeneralSecurityException {
        if (key == null) {
            if (keyFile.exists()) {
                try (FileInputStream in = new FileInputStream(keyFile)) {
                    key = new SecretKeySpec(readAll(in), "AES");
                }
            } else {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256, random);
                SecretKey generated = generator.generateKey();
                try (FileOutputStream out = new FileOutputStream(keyFile)) {
                    out.write(generated.getEncoded());
                }
                // The key is cached only after the file write succeeds, so a failed write leaves
                // key null and the next call tries again.
                key = generated;
            }
        }
        return key;
    }

    /**
     * Reads to the end of the stream without closing it, so the caller keeps ownership of the
     * stream.
     */
    private static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int read;
        while ((read = inputStream.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toByteArray();
    }
}
