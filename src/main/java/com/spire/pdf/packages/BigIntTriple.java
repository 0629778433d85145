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
    
    public BigIntTriple(BigInteger modulus, BigInteger exponent, final BigInteger order, final TextTable textTable) {
        this.order = order;
        this.modulus = modulus;
        this.exponent = exponent;
        this.parameters = textTable;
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
