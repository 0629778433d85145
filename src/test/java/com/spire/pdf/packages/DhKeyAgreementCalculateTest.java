package com.spire.pdf.packages;

import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.util.Random;

import org.junit.Test;

/**
 * The DH agreement takes a peer's public value only from the open range (1, p - 1). (The class
 * name DhKeyAgreementTest is taken by a main-code class of this package.)
 */
public class DhKeyAgreementCalculateTest {

    @Test
    public void aPeerValueOfOneOrPMinusOneIsRefused() {
        BigInteger p = BigInteger.probablePrime(256, new Random(7));
        Key2 domain = new Key2(p, BigInteger.valueOf(2));
        DhKeyAgreement agreement = new DhKeyAgreement();
        agreement.init(new DhKeyStructure(new BigInteger("123456789abcdef", 16), domain));
        agreement.generatePublicValue();
        for (BigInteger y : new BigInteger[] {BigInteger.ONE, p.subtract(BigInteger.ONE)}) {
            try {
                agreement.calculateAgreement(new BigIntegerKey(y, domain), BigInteger.valueOf(3));
                fail("agreed with " + y);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
