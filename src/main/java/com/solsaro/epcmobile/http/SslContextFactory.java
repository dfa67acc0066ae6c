package com.solsaro.epcmobile.http;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * 初始化{@link SSLContext}.
 *
 */
public class SslContextFactory {

  SSLContext sslContext = null;

  public SSLContext createSslContext() {
    try {
      sslContext = SSLContext.getInstance("TLS");
      TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
      KeyStore keyStore = KeyStore.getInstance("BKS");
      tmf.init(keyStore);
      sslContext.init(null, tmf.getTrustManagers(), null);
    } catch (Exception e) {
      AppLogger.error("SslContextFactory", e.getMessage());
    }
    return sslContext;
  }

}
