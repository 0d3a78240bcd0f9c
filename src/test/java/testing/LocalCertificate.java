/*
 * Builds a throwaway key store for tests that need TLS to 127.0.0.1. make runs the JDK's keytool
 * to write a PKCS12 file in the temp directory, waits for it, loads the file with the same
 * password, then deletes it and returns the store held in memory.
 */
package testing;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;

/**
 * A self-signed certificate for 127.0.0.1, made with the JDK's keytool, in a PKCS12 key store
 * whose password is "secret".
 */
public class LocalCertificate {

    public static KeyStore make() throws Exception {
        // The nanoTime suffix makes it unlikely that two calls in one run pick the same file name.
        File keys = new File(System.getProperty("java.io.tmpdir"), "local-" + System.nanoTime() + ".p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "local",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "secret", "-keypass", "secret").inheritIO().start();
        // The file can only be loaded once keytool has exited, and a non-zero exit means there is
        // no usable file.
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "secret".toCharArray());
        }
        keys.delete();
        return store;
    }
}
