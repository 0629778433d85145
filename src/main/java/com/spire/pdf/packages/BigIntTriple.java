/*
 * Holds three big integers named modulus, exponent and order, plus an optional TextTable, behind
 * CipherParameters2. The values are fixed at construction. getP/getModulus, getQ/getExponent and
 * getG/getOrder are paired views of the same three fields, and equality and hashing look at the
 * three numbers only.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntTriple implements CipherParameters2
{
    private BigInteger modulus;
    private BigInteger exponent;
    private BigInteger order;
    private TextTable parameters;
    
    public BigIntTriple(BigInteger modulus, BigInteger exponent, final BigInteger order) {
        this.order = order;
        this.modulus = modulus;
        this.exponent = exponent;
    }
    
    /**
     * The table is kept only for getParameters. equals and hashCode ignore it, so two triples that
     * differ only in their table compare equal.
     */
    public BigIntTriple(BigInteger modulus, BigInteger exponent, final BigInteger order, final TextTable textTable) {
        this.order = order;
        this.modulus = modulus;
        this.exponent = exponent;
        this.parameters = textTable;
    }
    
    /** The prime modulus p. */
    public BigInteger getP() {
        return modulus;
    }

    /** The prime q dividing p - 1. */
    public BigInteger getQ() {
        return exponent;
    }

    /** The generator g of the subgroup of order q. */
    public BigInteger getG() {
        return order;
    }

    public TextTable getParameters() {
        return this.parameters;
    }
    
    public BigInteger getExponent() {
        return this.exponent;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = false;
        if (o instanceof BigIntTriple) {
            final BigIntTriple bigIntTriple = (BigIntTriple)o;
            if (bigIntTriple.getModulus().equals(this.modulus) && bigIntTriple.getExponent().equals(this.exponent) && bigIntTriple.getOrder().equals(this.order)) {
                b = true;
            }
        }
        return b;
    }
    
    /**
     * XORs the three hashes, which keeps it consistent with equals. All three fields are
     * dereferenced here, so a triple built with a null number throws NullPointerException.
     */
    @Override
    public int hashCode() {
        return this.getModulus().hashCode() ^ this.getExponent().hashCode() ^ this.getOrder().hashCode();
    }
    
    public BigInteger getModulus() {
        return this.modulus;
    }
    
    public BigInteger getOrder() {
        return this.order;
    }
}
