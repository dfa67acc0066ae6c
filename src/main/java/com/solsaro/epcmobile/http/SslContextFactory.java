/*
 * Builds a TLS SSLContext backed by the platform's default trust store and keeps the matching
 * X509TrustManager. ApiClient passes that trust manager to OkHttp together with the socket
 * factory.
 */
package com.solsaro.epcmobile.http;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 初始化{@link SSLContext}.
 *
 */
public class SslContextFactory {

  SSLContext sslContext = null;
  /**
   * Set only by createSslContext. It stays null if that method has not run or failed before
   * reaching this step.
   */
  X509TrustManager trustManager = null;

  public SSLContext createSslContext() {
    try {
      sslContext = SSLContext.getInstance("TLS");
      TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
      // A null KeyStore makes the factory use the system's installed CA certificates.
      tmf.init((KeyStore) null);
      trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
      sslContext.init(null, tmf.getTrustManagers(), null);
    } catch (Exception e) {
      AppLogger.error("SslContextFactory", e.getMessage());
    }
    return sslContext;
  }

}
