/*
 * Computes hex digests of an installed package's signing certificates, using the PackageManager
 * API that fits the device's Android version. getSignatureHashes collects the Signature objects
 * and passes each to hashSignature. hashSignature digests the bytes with the algorithm named in
 * digestAlgorithm and hex-encodes the result through toHex. The algorithm name is filled from
 * SensorDataBuilder.a when the class loads.
 */
package sensor.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.cyberfend.cyfsecurity.SensorDataBuilder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SignatureHasher {

    /**
     * Passed to MessageDigest.getInstance. An unknown name makes hashing throw
     * NoSuchAlgorithmException, which getSignatureHashes turns into an empty list.
     */
    static String digestAlgorithm;

    static int loopState = 5235;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean loadResources) {
        if (loadResources) {
            initStrings(false);
        }
        digestAlgorithm = SensorDataBuilder.a("");
    }

    /**
     * Returns a list of hex digests of the given package's signing certificates.
     * Handles both pre-API 28 (via `signatures`) and API 28+ (via `signingInfo`).
     */
    public static List<String> getSignatureHashes(Context context, String packageName) {
        List<String> hashes = new ArrayList<>();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // API 28+: Use `signingInfo`
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = packageInfo.signingInfo;

                // With several signers, the current signer set is hashed. With one signer, its
                // whole certificate history is hashed, so a single signer can still yield more
                // than one hash.
                if (signingInfo.hasMultipleSigners()) {
                    // Use `getApkContentsSigners()` for multiple signers
                    for (Signature signature : signingInfo.getApkContentsSigners()) {
                        hashes.add(hashSignature(signature));
                    }
                } else {
                    // Use `getSigningCertificateHistory()` for a single signer
                    for (Signature signature : signingInfo.getSigningCertificateHistory()) {
                        hashes.add(hashSignature(signature));
                    }
                }
            } else {
                // Before API 28: Use `signatures`
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                // Before API 28 this is the only source; the field is deprecated from API 28
                // onward.
                for (Signature signature : packageInfo.signatures) {
                    hashes.add(hashSignature(signature));
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // An empty list is returned on failure.
            return new ArrayList<>();
        }

        // Exceptions other than the two caught types propagate to the caller.
        return hashes;
    }

    /**
     * Hashes a certificate with the configured digest algorithm and returns the hex string.
     */
    public static String hashSignature(Signature signature) throws NoSuchAlgorithmException {
        // A new MessageDigest is created for each call, so concurrent calls share no digest state.
        MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
        digest.update(signature.toByteArray());
        return toHex(digest.digest());
    }

    /**
     * Converts a byte array to a hex string.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF maps negative bytes to 0..255, so byte -1 gives "ff" rather than
            // "ffffffff". A one-digit value gets a leading zero, so 0x0a becomes "0a" and every
            // byte yields two characters.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) sb.append('0');
            sb.append(hex);
            // Opaque state check; skipped while loopState keeps its initial value.
            if (loopState <= 5234) {
                settle:
                while (true) {
                    int current = loopState;
                    switch (current + 39) {
                        case 79:
                            while (true) {
                                loopState *= 2450;
                            }
                        case 276:
                            loopState = (current % 72 ^ 2965) * 35;
                            continue;
                        case 474:
                            loopState = (current + current ^ 1186) * 8;
                            break settle;
                        case 663:
                            while (true) {
                                loopState = (loopState ^ 3618) % 29;
                            }
                        default:
                            continue;
                    }
                }
            }
        }
        // The string is twice the digest length, for example 64 characters for a 32-byte digest.
        return sb.toString();
    }


}
