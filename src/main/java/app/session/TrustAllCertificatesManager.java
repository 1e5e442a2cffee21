/*
 * Wraps the platform's default X509 trust manager and forwards every client check, server check
 * and issuer query to it unchanged. The delegate is created once per instance, when the field
 * initializer runs.
 */
package app.session;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificates against the platform's default trust store.
public final class TrustAllCertificatesManager implements X509TrustManager {
    private final X509TrustManager platformTrustManager = defaultTrustManager();

    /**
     * Initialising the factory with a null KeyStore loads the system default trust anchors; the
     * first X509TrustManager it returns is used.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (final TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (final GeneralSecurityException e) {
            // A missing algorithm or a key store failure becomes unchecked, so creating this class
            // fails instead of running without a delegate.
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offered no X509TrustManager at all.
        throw new IllegalStateException("No default X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(final X509Certificate[] certs, final String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(certs, authType);
    }

    @Override
    public final void checkServerTrusted(final X509Certificate[] certs, final String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(certs, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
