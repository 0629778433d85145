package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A key agreement: set up with our private key, it works out the value agreed with the other
 * side's public key, as many bytes long as its field.
 */
public interface BasicAgreement {
    void init(CipherParameters2 parameters);

    /** The length in bytes of an agreed value. */
    int getFieldSize();

    BigInteger calculateAgreement(CipherParameters2 publicKey);
}
