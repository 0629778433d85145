package com.spire.pdf.packages;

/**
 * The protocol versions a secure connection accepts: SSL 3.0 (0x0300) and TLS 1.0, 1.1 and 1.2
 * (0x0301 to 0x0303).
 */
public final class VersionRules {

    private static final short SSL_3_0 = 0x0300;
    private static final short TLS_1_2 = 0x0303;

    private VersionRules() {
    }

    public static boolean isSupported(short version) {
        return version >= SSL_3_0 && version <= TLS_1_2;
    }
}
