package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

 //  *Builds parameters from a generated prime pair and the fixed value 2.

public class PrimeKeyGenerator {
    private int pBits;
    private int qBits;
    private SecureRandom random;
    private static final BigInteger TWO;

    public Key2 generate() {
        final BigInteger[] generatePrimePair = PrimeHelper.generatePrimePair(this.pBits, this.qBits, this.random);
        final BigInteger bigInteger = generatePrimePair[0];
        final BigInteger bigInteger2 = generatePrimePair[1];
        return new Key2(bigInteger, PrimeHelper.computeValue(bigInteger, bigInteger2, this.random), bigInteger2, PrimeKeyGenerator.TWO, null);
    }
    
    //  *Sets the bit sizes and the random source.

    public void initialize(final int pBits, final int qBits, final SecureRandom random) {
        this.pBits = pBits;
        this.qBits = qBits;
        this.random = random;
    }
    
    static {
        TWO = BigInteger.valueOf(2L);
    }
}
