/*
 * Holds two process-wide SharedPreferences stores, a plain one and an encrypted one, both named
 * after a brand, and offers typed get and put helpers that choose a store through a boolean flag.
 * initialize must run before any read or write; until it has set the chosen store, every accessor
 * throws an uninitialized-property exception. Static overloads and $default bridges fill in the
 * store flag: most default to the plain store, but the two string-list helpers default to the
 * encrypted one. A string list is stored as one lower-cased, comma-joined string, and writes go
 * through apply rather than commit.
 */
package app.preferences2;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallario.core.model.Brand;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Locale;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PreferenceStore {
    /**
     * Null until initialize runs. It then holds the upper-cased brand name followed by
     * "_PREFERENCES", for example "FOO_PREFERENCES" for a brand named "Foo".
     */
    private static String preferenceName;
    /**
     * Built the same way with the suffix "_ENCRYPTED_PREFERENCES". Both the first store open and
     * the clear-and-retry path use this name.
     */
    private static String encryptedPreferenceName;
    /**
     * Singleton created in the static block; the instance method hasKey and hasKey$default need
     * it.
     */
    public static final PreferenceStore instance;

    private static SharedPreferences sharedPreferences;

    /**
     * After initialize this may be the plain store rather than an encrypted one, because it falls
     * back to the plain store when creating the encrypted store fails twice.
     */
    private static SharedPreferences encryptedSharedPreferences;

    private PreferenceStore() {
    }


    /**
     * contains checks only that the key is present, whatever type its value has. In the encrypted
     * store, keys are encrypted deterministically, so the same key name finds its entry again.
     */
    public final boolean hasKey(String keyName, boolean useEncrypted) {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        SharedPreferences localInstance;
        if (useEncrypted) {
            localInstance = this.encryptedSharedPreferences;
            if (localInstance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
                localInstance = null;
            }
        } else {
            localInstance = this.sharedPreferences;
            if (localInstance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                localInstance = null;
            }
        }

        return localInstance.contains(keyName);
    }

    public static boolean hasKey$default(PreferenceStore instance, String keyName, boolean useEncrypted, int mask, Object handler) {
        // Bit 2 marks useEncrypted as omitted, so a call with mask 2 checks the plain store.
        if ((mask & 2) != 0) {
            useEncrypted = false;
        }

        return instance.hasKey(keyName, useEncrypted);
    }

    /**
     * Returns itself so a call can be chained. The names are recomputed on every call, but each
     * store is opened only while its field is still null, so a later call with another brand keeps
     * the stores that are already open.
     */
    public final PreferenceStore initialize(Brand brand, Context context) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(context, "context");
        String brandName = brand.name();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // Upper-casing uses the device's default locale, so the resulting store name follows that
        // locale's case rules.
        String prefix = brandName.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(prefix, "toUpperCase(...)");
        preferenceName = prefix + "_" + "PREFERENCES";
        brandName = brand.name();
        locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        prefix = brandName.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(prefix, "toUpperCase(...)");
        encryptedPreferenceName = prefix + "_" + "ENCRYPTED_PREFERENCES";

        SharedPreferences preferences;
        if (this.sharedPreferences == null) {
            // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
            preferences = context.getSharedPreferences(preferenceName, 0);
            this.sharedPreferences = preferences;
        }

        String masterKeyAlias;
        if (this.encryptedSharedPreferences == null) {
            try {
                // Returns the alias of an AES-256-GCM key in the Android Keystore, creating the
                // key on first use.
                masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                Intrinsics.checkNotNullExpressionValue(masterKeyAlias, "getOrCreate(...)");
                preferences = this.createEncryptedPreferences(context, masterKeyAlias);
            } catch (Exception exception) {
                // Clear the encrypted store and retry; fall back to the plain preferences if that fails too.
                SharedPreferences.Editor editor = context.getSharedPreferences(encryptedPreferenceName, 0).edit();
                editor.clear();
                // This clears the file named by encryptedPreferenceName. commit writes
                // synchronously, so the cleared file is on disk before the retry opens the store
                // again.
                editor.commit();

                // A second attempt runs on the now-cleared file, with a fresh key alias lookup.
                try {
                    masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                    preferences = this.createEncryptedPreferences(context, masterKeyAlias);
                } catch (Exception retryException) {
                    // In this fallback, "encrypted" reads and writes use the plain file. For
                    // example, putString(k, v, true) followed by getString(k, false) then returns
                    // v.
                    preferences = context.getSharedPreferences(preferenceName, 0);
                }
            }

            // Assigned on every path, so after initialize this field is never null.
            encryptedSharedPreferences = preferences;
        }

        return this;
    }

    /**
     * Keys use AES256_SIV, a deterministic scheme, so lookups by key name work; values use
     * AES256_GCM. Failures surface as IOException or GeneralSecurityException to initialize's
     * catch blocks.
     */
    private SharedPreferences createEncryptedPreferences(Context context, String masterKeyAlias) throws IOException, GeneralSecurityException {
        SharedPreferences preferences = EncryptedSharedPreferences.create(encryptedPreferenceName, masterKeyAlias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        Intrinsics.checkNotNullExpressionValue(preferences, "create(...)");
        return preferences;
    }

    public static boolean getBoolean$default(String keyName, boolean defaultValue, boolean useEncrypted, int mask, Object handler) {
        // Bit 4 is the third parameter, useEncrypted. With mask 4 the plain store is read,
        // whatever flag was passed.
        if ((mask & 4) != 0) {
            useEncrypted = false;
        }

        return getBoolean(keyName, defaultValue, useEncrypted);
    }

    public static int getInt$default(String keyName, boolean useEncrypted, int mask, Object handler) {
        if ((mask & 2) != 0) {
            useEncrypted = false;
        }

        return getInt(keyName, useEncrypted);
    }

    public static List getStringList$default(String keyName, boolean useEncrypted, int mask, Object handler) {
        if ((mask & 2) != 0) {
            // This bridge defaults to the encrypted store, unlike the scalar bridges around it,
            // which default to the plain store.
            useEncrypted = true;
        }

        return getStringList(keyName, useEncrypted);
    }

    public static String getString$default(String keyName, boolean useEncrypted, int mask, Object handler) {
        if ((mask & 2) != 0) {
            useEncrypted = false;
        }

        return getString(keyName, useEncrypted);
    }

    public static void putInt$default(String keyName, int value, boolean useEncrypted, int mask, Object handler) {
        if ((mask & 4) != 0) {
            useEncrypted = false;
        }

        putInt(keyName, value, useEncrypted);
    }

    public static void putString$default(String keyName, String value, boolean useEncrypted, int mask, Object handler) {
        if ((mask & 4) != 0) {
            useEncrypted = false;
        }

        putString(keyName, value, useEncrypted);
    }

    public static void putBoolean$default(String keyName, boolean value, boolean useEncrypted, int mask, Object handler) {
        if ((mask & 4) != 0) {
            useEncrypted = false;
        }

        putBoolean(keyName, value, useEncrypted);
    }

    public static void addStringToList$default(String keyName, String value, boolean useEncrypted, int mask, Object handler) {
        if ((mask & 4) != 0) {
            // Like getStringList$default, this bridge defaults to the encrypted store, so a list
            // written through the short overload is read back by the matching short overload.
            useEncrypted = true;
        }

        addStringToList(keyName, value, useEncrypted);
    }

    /**
     * Overloads for calls that leave out the trailing arguments; each goes through its bridge
     * above, so it takes the same default store.
     */
    public static boolean hasKey(String keyName) {
        return hasKey$default(instance, keyName, false, 2, null);
    }

    public static boolean getBoolean(String keyName, boolean defaultValue) {
        return getBoolean$default(keyName, defaultValue, false, 4, null);
    }

    public static int getInt(String keyName) {
        return getInt$default(keyName, false, 2, null);
    }

    /**
     * Passes false, but mask 2 makes the bridge replace it with true, so this overload reads the
     * encrypted store.
     */
    public static List getStringList(String keyName) {
        return getStringList$default(keyName, false, 2, null);
    }

    public static String getString(String keyName) {
        return getString$default(keyName, false, 2, null);
    }

    public static void putInt(String keyName, int value) {
        putInt$default(keyName, value, false, 4, null);
    }

    public static void putString(String keyName, String value) {
        putString$default(keyName, value, false, 4, null);
    }

    public static void putBoolean(String keyName, boolean value) {
        putBoolean$default(keyName, value, false, 4, null);
    }

    /**
     * Passes false, but mask 4 makes the bridge use true, so the value is appended in the
     * encrypted store.
     */
    public static void addStringToList(String keyName, String value) {
        addStringToList$default(keyName, value, false, 4, null);
    }

    public static final int getInt(String keyName, boolean useEncrypted) {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        SharedPreferences preferences;
        if (useEncrypted) {
            preferences = encryptedSharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
                preferences = null;
            }
        } else {
            preferences = sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                preferences = null;
            }
        }

        // A missing key yields 0, which looks the same as a stored 0, so use hasKey to tell them
        // apart. A value stored under another type makes getInt throw ClassCastException.
        return preferences.getInt(keyName, 0);
    }

    public static final boolean getBoolean(String keyName, boolean defaultValue, boolean useEncrypted) {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        SharedPreferences preferences;
        if (useEncrypted) {
            preferences = encryptedSharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
                preferences = null;
            }
        } else {
            preferences = sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                preferences = null;
            }
        }

        // The caller's defaultValue is returned only when the key is absent.
        return preferences.getBoolean(keyName, defaultValue);
    }

    public static final List getStringList(String keyName, boolean useEncrypted) {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        SharedPreferences preferences;
        if (useEncrypted) {
            preferences = encryptedSharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
                preferences = null;
            }
        } else {
            preferences = sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                preferences = null;
            }
        }

        CharSequence string = preferences.getString(keyName, null);
        // Splits on every comma with no limit. For example, "a,b" gives [a, b], and a missing or
        // empty string gives an empty list. A value that itself contains a comma therefore reads
        // back as several entries.
        return string != null && string.length() != 0 ? StringsKt.split(string, new String[]{","}, false, 0) : CollectionsKt.emptyList();
    }

    public static final String getString(String keyName, boolean useEncrypted) {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        SharedPreferences preferences;
        if (useEncrypted) {
            preferences = encryptedSharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
                preferences = null;
            }
        } else {
            preferences = sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                preferences = null;
            }
        }

        // Returns null when the key is absent, so callers must handle null.
        return preferences.getString(keyName, null);
    }

    public static final void putInt(String keyName, int value, boolean useEncrypted) {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        SharedPreferences.Editor editor;
        SharedPreferences preferences;
        if (useEncrypted) {
            preferences = encryptedSharedPreferences;

            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
                preferences = null;
            }
        } else {
            preferences = sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                preferences = null;
            }
        }

        editor = preferences.edit();
        editor.putInt(keyName, value);
        // apply updates the in-memory map at once and writes to disk in the background, unlike the
        // synchronous commit used in initialize.
        editor.apply();
    }

    public static final void putString(String keyName, String value, boolean useEncrypted) {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        SharedPreferences.Editor editor;
        SharedPreferences preferences;
        if (useEncrypted) {
            preferences = encryptedSharedPreferences;

            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
                preferences = null;
            }
        } else {
            preferences = sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                preferences = null;
            }
        }

        editor = preferences.edit();
        // A null value is allowed here and has the same effect as removing the key.
        editor.putString(keyName, value);
        editor.apply();
    }

    public static final void putBoolean(String keyName, boolean value, boolean useEncrypted) {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        SharedPreferences preferences;
        if (useEncrypted) {
            preferences = encryptedSharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
                preferences = null;
            }
        } else {
            preferences = sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                preferences = null;
            }
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(keyName, value);
        editor.apply();
    }

    public static final void addStringToList(String keyName, String value, boolean useEncrypted) {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        // Unlike putString, a null value is rejected before any store is touched.
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences preferences;
        if (useEncrypted) {
            preferences = encryptedSharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");

                preferences = null;
            }
        } else {
            preferences = sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                preferences = null;
            }
        }

        SharedPreferences.Editor editor = preferences.edit();
        // Reads the current list from the same store the editor came from, so the encrypted and
        // plain lists stay separate.
        List existingStrings = getStringList(keyName, useEncrypted);
        // The membership check uses the value exactly as passed; if it is already present, nothing
        // is written.
        if (!existingStrings.contains(value)) {
            String newList;
            if (!existingStrings.isEmpty()) {
                // A limit of -1 means no truncation, so the "..." marker never appears and every
                // existing entry is kept.
                newList = CollectionsKt.joinToString(existingStrings, ",", "", "", -1, "...", null);
                String lowerCaseValue = value.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCaseValue, "toLowerCase(...)");
                // Only the new value is lower-cased. For example, with existing [a, b] and value
                // "C", the stored string becomes "a,b,c".
                newList = newList + "," + lowerCaseValue;
            } else {
                // With an empty or missing list, the stored string is just the lower-cased value,
                // for example "c" for "C", with no leading comma.
                newList = value.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(newList, "toLowerCase(...)");
            }

            editor.putString(keyName, newList);
            editor.apply();
        }

    }

    static {
        // Runs when the class loads, so instance exists before any static helper runs, though the
        // stores still stay null until initialize runs.
        instance = new PreferenceStore();
    }
}
