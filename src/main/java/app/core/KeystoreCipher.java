/*
 * Encrypts and decrypts strings with an AES key held in the Android keystore, and checks whether
 * fingerprint login is possible while relaying scan results. encrypt and decrypt each call
 * initKeyStore, which creates the key under KEY_NAME on first use, then an init cipher method that
 * stores a ready cipher in the shared cipher field, so calls on one instance need to be
 * serialised. Ciphertext and IV travel together in one string, and the caught failures yield null.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.core.os.CancellationSignal;

import com.daltavik.core.utils.VersionUtils;
import com.daltavik.daltavik.R;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeystoreCipher {

    private static final String KEY_NAME = "com.daltavik.daltavik.DEFAULT_KEY";
    public androidx.core.hardware.fingerprint.FingerprintManagerCompat fingerprintManagerCompat;
    /**
     * Each result is passed to listener, which must be set before a scan starts because every
     * method dereferences it. An unrecognised finger reports the fingerprint_error_not_recognized
     * string rather than a system message.
     */
    public androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback callback = new androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            listener.onError(errString.toString());
        }

        @Override
        public void onAuthenticationFailed() {
            listener.onError(context.getString(R.string.fingerprint_error_not_recognized));
        }

        @Override
        public void onAuthenticationSucceeded(androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationResult result) {
            listener.onAuthenticated();
        }
    };
    public KeyguardManager keyguardManager;
    public CancellationSignal keyHelper;
    public Context context;
    public FingerprintCallback listener;
    public KeyStore keyStore;
    /**
     * Left null below API 23. encrypt and decrypt check the version again, so there they return
     * null without using it.
     */
    public String transformation;
    public Cipher cipher;
    /** The running fingerprint scan, so the login screen can cancel it. */
    public androidx.core.os.CancellationSignal cancellationSignal;

    public KeystoreCipher(Context context) {
        this.context = context;
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        fingerprintManagerCompat = androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context);
        if (VersionUtils.isMarshmallowAndHigher()) {
            // The transformation must match the block mode and padding the key is generated with
            // in initKeyStore, or Cipher.init rejects the key.
            transformation = String.format("%s/%s/%s",
                    KeyProperties.KEY_ALGORITHM_AES,
                    KeyProperties.BLOCK_MODE_CBC,
                    KeyProperties.ENCRYPTION_PADDING_PKCS7);
        }

    }

    @SuppressLint("NewApi")
    public String decrypt(String data) {
        try {
            // data is base64(ciphertext) + "]" + base64(iv)
            String[] splits = data.split("]");
            // Input without the separator splits into one part and returns null; for example,
            // "X]Y" gives ciphertext X and IV text Y. Base64 output never contains the separator,
            // so the split is unambiguous.
            if (splits.length > 1) {
                String ciphertext = splits[0];

                byte[] ivBytes = Base64.decode(splits[1], Base64.DEFAULT);

                if (VersionUtils.isMarshmallowAndHigher()) {
                    if (initKeyStore() && initDecryptCipher(ivBytes)) {
                        byte[] ciphertextBytes = Base64.decode(ciphertext, Base64.DEFAULT);
                        // A wrong key, a wrong IV or altered ciphertext usually fails the PKCS7
                        // padding check with BadPaddingException, which is caught below and
                        // returned as null.
                        byte[] decrypted = cipher.doFinal(ciphertextBytes);
                        return new String(decrypted, Charset.forName("UTF-8"));
                    }
                }
            }
        } catch (IllegalBlockSizeException | BadPaddingException | KeyStoreException e) {
            // ignore
        }
        return null;
    }

    @SuppressLint("NewApi")
    public String encrypt(String data) {
        try {
            if (VersionUtils.isMarshmallowAndHigher()) {
                if (initKeyStore() && initEncryptCipher()) {
                    // The cipher picks a fresh random IV, read back with getIV so decrypt can
                    // rebuild it; the same plaintext therefore encrypts differently on each call.
                    byte[] encrypted = cipher.doFinal(data.getBytes(Charset.forName("UTF-8")));
                    StringBuilder sb = new StringBuilder();
                    // Base64.DEFAULT ends each part with a line break, so the result is
                    // base64(ciphertext), newline, "]", base64(iv), newline, and decode accepts
                    // this form.
                    sb.append(Base64.encodeToString(encrypted, Base64.DEFAULT))
                            .append("]")
                            .append(Base64.encodeToString(cipher.getIV(), Base64.DEFAULT));
                    return sb.toString();
                }
            }
        } catch (IllegalBlockSizeException | BadPaddingException | KeyStoreException e) {
            // ignore
        }
        return null;
    }

    /**
     * Returns false if the keystore or generator cannot be set up. A key is generated only when
     * the alias is missing, so an existing key is reused and text encrypted earlier stays
     * readable.
     */
    public final boolean initKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            //load keystore
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            if (!keyStore.containsAlias(KEY_NAME)) {
                // The key allows only CBC with PKCS7 and needs no user authentication, so encrypt
                // and decrypt work without a fingerprint scan.
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(false)
                        .build());
                keyGenerator.generateKey();
            }
            return true;
        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            return false;
        }
    }

    /**
     * Expects initKeyStore to have run first, since it uses the keyStore field that method sets.
     * ivBytes must be the IV that encrypt wrote alongside this ciphertext.
     */
    public final boolean initDecryptCipher(byte[] ivBytes)
            throws KeyStoreException {

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey)
                    keyStore.getKey(KEY_NAME, null);
            cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            keyStore.deleteEntry(KEY_NAME);
        } catch (KeyStoreException
                | CertificateException
                | UnrecoverableKeyException
                | IOException
                | NoSuchAlgorithmException
                | InvalidKeyException
                | InvalidAlgorithmParameterException
                | NoSuchPaddingException ignore) {

        }
        return false;
    }

    public final boolean initEncryptCipher() throws KeyStoreException {
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore
                    .getKey(KEY_NAME, null);
            cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            keyStore.deleteEntry(KEY_NAME);
        } catch (KeyStoreException
                | CertificateException
                | UnrecoverableKeyException
                | IOException
                | NoSuchAlgorithmException
                | InvalidKeyException
                | NoSuchPaddingException ignore) {

        }
        return false;
    }

    /**
     * Returns true only on API 23 or newer with fingerprint hardware, at least one enrolled
     * fingerprint and a secure lock screen. Each missing condition, including a null compat
     * manager, gives false.
     */
    public boolean canUseFingerprint() {
        androidx.core.hardware.fingerprint.FingerprintManagerCompat compat = fingerprintManagerCompat;
        if (compat != null) {
            FingerprintManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
            boolean hardwareDetected = manager != null && manager.isHardwareDetected();
            if (hardwareDetected) {
                androidx.core.hardware.fingerprint.FingerprintManagerCompat enrolledCompat = fingerprintManagerCompat;
                FingerprintManager enrolledManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
                boolean hasEnrolledFingerprints = enrolledManager != null && enrolledManager.hasEnrolledFingerprints();
                if (hasEnrolledFingerprints && keyguardManager.isKeyguardSecure()) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Receives fingerprint results from callback; onError gets either the system's error text or
     * the not-recognised string resource.
     */
    public interface FingerprintCallback {
        void onError(String message);

        /** A scan matched an enrolled finger. */
        void onAuthenticated();
    }
}
