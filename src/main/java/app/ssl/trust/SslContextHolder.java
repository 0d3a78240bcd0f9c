/*
 * Builds the app's X509 trust manager at construction by restoring a key store saved in two files
 * under the app's files directory: one file holds the key store type, the other its contents. When
 * the saved store loads, initSslContext wraps it in a ChainedTrustManager and a TLS SSLContext. If
 * the files are absent or any step fails, the constructor falls back to a ChainedTrustManager with
 * no custom store. Whether trustManager is still null is how the constructor decides that the
 * fallback is needed.
 */
package app.ssl.trust;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SslContextHolder {

    public final Context context;

    public final File keyStoreTypeFile;

    public final File keyStoreFile;

    public X509TrustManager trustManager;

    public static SslContextHolder instance;

    public SslContextHolder(Context context) {
        this.context = context;
        SSLSocketFactory defaultFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        File keystoreFile = new File(context.getFilesDir() + "/theostorage/sslContextKeyStore.ks");
        // mkdirs ensures the shared parent directory exists, and its boolean result is not
        // checked.
        keystoreFile.getParentFile().mkdirs();
        keyStoreFile = keystoreFile;
        File keystoreTypeFile = new File(context.getFilesDir() + "/theostorage/sslContextKeyStoreType.ks");
        keystoreTypeFile.getParentFile().mkdirs();
        keyStoreTypeFile = keystoreTypeFile;
        // A load is attempted if either file exists. If it is the type file that is missing,
        // opening it throws an IOException, which the outer catch swallows, and the fallback below
        // then runs.
        if (keyStoreTypeFile.exists() || keyStoreFile.exists()) {
            ObjectInputStream objectInputStream = null;
            FileInputStream fis = null;
            try {
                objectInputStream = new ObjectInputStream(new FileInputStream(keyStoreTypeFile));

                try {
                    // The type string has to be read first, because the KeyStore instance must
                    // exist before its contents can be loaded into it.
                    KeyStore keyStore = KeyStore.getInstance(objectInputStream.readUTF());
                    fis = new FileInputStream(keyStoreFile);
                    try {
                        // The store is loaded with no password. An IOException here abandons the
                        // custom store without logging.
                        keyStore.load(fis, null);
                        initSslContext(keyStore);
                    } catch (IOException e) {
                    }
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (CertificateException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
            } finally {
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // Without a stored key store, only the platform's certificates are trusted.
        try {
            // This is non-null only when initSslContext completed above.
            if (this.trustManager == null) {
                this.trustManager = new ChainedTrustManager();
            }
        } catch (NoSuchAlgorithmException e) {
            Log.d("SSLContext", "Failed to initialise SSLContext");
        } catch (KeyStoreException e) {
            Log.d("SSLContext", "Failed to initialise SSLContext");
        }
    }

    public final void initSslContext(KeyStore keyStore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        this.trustManager = new ChainedTrustManager(keyStore);
        TrustManager[] trustManagers = new TrustManager[] {trustManager};
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers are given, so no client certificate is offered, and the default
        // SecureRandom is used. The chained manager is the only trust manager installed.
        sslContext.init(null, trustManagers, null);
        sslContext.getSocketFactory();
    }
}
