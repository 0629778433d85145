/*
 * Holds one BigInteger alongside domain parameters handed to ParamsKeySpec; the number is set once
 * at construction and only read afterwards.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntValue extends ParamsKeySpec {
    private BigInteger number;

    public BigIntValue(BigInteger number, DomainParameterSpec param) {
        super(param);
        this.number = number;
    }

    public BigInteger getNumber() {
        return this.number;
    }
}
