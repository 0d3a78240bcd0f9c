/*
 * Combines the platform's default X.509 trust manager with an optional one built from a
 * caller-supplied KeyStore, so a certificate chain is accepted if either manager trusts it. Each
 * check runs the default manager first and consults the custom one only when the default throws.
 * With no custom manager, the original exception propagates. getAcceptedIssuers concatenates both
 * managers' issuer lists. createTrustManager builds both managers, and the field initializer calls
 * it before either constructor body runs.
 */
package app.ssl.trust;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ChainedTrustManager implements X509TrustManager {

    /**
     * Passing null to TrustManagerFactory.init selects the platform's default trust store. This
     * initializer may throw checked exceptions only because every constructor declares them.
     */
    public X509TrustManager defaultTrustManager = createTrustManager(null);

    public X509TrustManager customTrustManager;

    public ChainedTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        customTrustManager = null;
    }

    public ChainedTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        customTrustManager = createTrustManager(keyStore);
    }

    public final X509TrustManager createTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        // The factory can return several managers. The first X509 one is used, and if there is
        // none a KeyStoreException is thrown.
        for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new KeyStoreException("Unable to create trustmanager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        try {
            defaultTrustManager.checkClientTrusted(x509Certificates, s);
        } catch (CertificateException e) {
            // Fall back to the custom trust manager when the default one rejects the chain
            if (customTrustManager == null) {
                throw e;
            } else {
                customTrustManager.checkClientTrusted(x509Certificates, s);
            }
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        try {
            defaultTrustManager.checkServerTrusted(x509Certificates, s);
        } catch (CertificateException e) {
            // Fall back to the custom trust manager when the default one rejects the chain
            if (customTrustManager == null) {
                throw e;
            } else {
                customTrustManager.checkServerTrusted(x509Certificates, s);
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        if (customTrustManager == null) {
            return defaultTrustManager.getAcceptedIssuers();
        }
        X509Certificate[] defaultIssuers = defaultTrustManager.getAcceptedIssuers();
        X509Certificate[] customIssuers = customTrustManager.getAcceptedIssuers();
        // Default issuers come first and custom ones after. With 3 default and 2 custom issuers,
        // the result has 5 entries, with the custom ones at indices 3 and 4.
        X509Certificate[] allIssuers = Arrays.copyOf(defaultIssuers, defaultIssuers.length + customIssuers.length);
        System.arraycopy(customIssuers, 0, allIssuers, defaultIssuers.length, customIssuers.length);
        return allIssuers;
    }
}
