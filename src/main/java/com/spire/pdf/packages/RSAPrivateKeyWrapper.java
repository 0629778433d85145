package com.spire.pdf.packages;

import java.security.spec.RSAPrivateCrtKeySpec;

/**
 * The platform's view of an RSA private key that the key pair generator made: the modulus,
 * the exponents, the primes and the CRT values of the generated parameters, the counterpart of
 * {@link RSAPublicKeyWrapper}.
 */
public class RSAPrivateKeyWrapper extends RsaPrivateCrtKeyImpl {
    public static final long serialVersionUID = 7834723820638524718L;

    public RSAPrivateKeyWrapper(RsaPrivateCrtKeyParams key) {
        super(new RSAPrivateCrtKeySpec(key.getModulus(), key.getPublicExponent(), key.getExponent(),
                key.getP(), key.getQ(), key.getDP(), key.getDQ(), key.getQInv()));
    }
}
