/*
 * Holds one BigInteger key value and passes false and the given context to
 * AsymmetricKeyParameters.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class RsaKeyParameter extends AsymmetricKeyParameters {
    private BigInteger value;

    public RsaKeyParameter(BigInteger v, KeyContext context) {
        super(false, context);
        value = v;
    }

    public BigInteger getKeyValue() {
        return value;
    }
}
