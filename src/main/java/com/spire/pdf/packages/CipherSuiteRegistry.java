package com.spire.pdf.packages;

/**
 * The cipher suites a connection offers, in order of preference: the RSA key-exchange suites of
 * TLS 1.0 and SSL 3.0 (RFC 2246, appendix A.5; RFC 3268 for AES), the same for both versions and
 * for either side of the connection.
 */
public final class CipherSuiteRegistry {

    private CipherSuiteRegistry() {
    }

    public static TlsCertificate resolve(ConnectionStateType side, int protocolVersion) {
        TlsCertificate suites = new TlsCertificate();
        boolean tls = protocolVersion != 0x30;
        String prefix = tls ? "TLS_" : "SSL_";
        suites.add(new CipherSuite((short) 0x0035, prefix + "RSA_WITH_AES_256_CBC_SHA", CipherSuite.EXCHANGE_RSA_KEY_EXCHANGE,
                "AES", "SHA1", false, true, 32, 32, 256, 16, 16));
        suites.add(new CipherSuite((short) 0x002F, prefix + "RSA_WITH_AES_128_CBC_SHA", CipherSuite.EXCHANGE_RSA_KEY_EXCHANGE,
                "AES", "SHA1", false, true, 16, 16, 128, 16, 16));
        suites.add(new CipherSuite((short) 0x000A, prefix + "RSA_WITH_3DES_EDE_CBC_SHA", CipherSuite.EXCHANGE_RSA_KEY_EXCHANGE,
                "3DES", "SHA1", false, true, 24, 24, 168, 8, 8));
        suites.add(new CipherSuite((short) 0x0005, prefix + "RSA_WITH_RC4_128_SHA", CipherSuite.EXCHANGE_RSA_KEY_EXCHANGE,
                "RC4", "SHA1", false, false, 16, 16, 128, 0, 0));
        suites.add(new CipherSuite((short) 0x0004, prefix + "RSA_WITH_RC4_128_MD5", CipherSuite.EXCHANGE_RSA_KEY_EXCHANGE,
                "RC4", "MD5", false, false, 16, 16, 128, 0, 0));
        suites.add(new CipherSuite((short) 0x0009, prefix + "RSA_WITH_DES_CBC_SHA", CipherSuite.EXCHANGE_RSA_KEY_EXCHANGE,
                "DES", "SHA1", false, true, 8, 8, 56, 8, 8));
        return suites;
    }
}
