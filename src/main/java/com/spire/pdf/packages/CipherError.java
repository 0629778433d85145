package com.spire.pdf.packages;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * Holds the way back to this part's hidden strings. They stay hidden: each
 * method hands back the text it is given, as it is. It also turns the
 * platform's RSA keys into the key parameters the RSA engines take.
 */
public final class CipherError {

    private CipherError() {
    }

    public static String decodeString(String value) {
        return value;
    }

    public static BigIntObject fromPublicKey(PublicKey key) {
        return RsaKeyConverter.toPublicParams((RSAPublicKey) key);
    }

    public static BigIntObject fromPrivateKey(PrivateKey key) {
        return RsaKeyConverter.toPrivateParams((RSAPrivateKey) key);
    }
}
