/*
 * Checks that WebViewBridge trusts a certificate held in a key store saved in the app's files
 * directory and rejects one that is not in it. The test writes the store and, in a separate file,
 * its type, clears the cached SslContextHolder, and then asks a new bridge about both
 * certificates.
 */
package app.ssl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ssl.trust.SslContextHolder;
import testing.LocalCertificate;
import valsafen.webview.WebViewBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

@RunWith(RobolectricTestRunner.class)
public class TrustedCertificateTest {

    @Test
    public void aStoredCertificateIsTrustedAndAnUnknownOneIsNot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two separate make() calls; only the first certificate goes into the store.
        X509Certificate stored = (X509Certificate) LocalCertificate.make().getCertificate("local");
        X509Certificate unknown = (X509Certificate) LocalCertificate.make().getCertificate("local");
        KeyStore keyStore = KeyStore.getInstance("JKS");
        // Loading with a null stream creates an empty key store to add entries to.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("stored", stored);
        // The store file and its type file sit together under this folder in the files directory.
        File folder = new File(context.getFilesDir(), "theostorage");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "sslContextKeyStore.ks"))) {
            keyStore.store(out, "secret".toCharArray());
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, "sslContextKeyStoreType.ks")))) {
            // The type is written through an ObjectOutputStream with writeUTF, not as plain text.
            out.writeUTF("JKS");
        }
        // Clearing the shared instance keeps a holder left by an earlier test from being reused
        // with an old store.
        SslContextHolder.instance = null;

        WebViewBridge bridge = new WebViewBridge(context);
        assertTrue(bridge.isCertificateTrusted(stored));
        assertFalse(bridge.isCertificateTrusted(unknown));
    }
}
