/*
 * Checks that FlateStage, given a fixed private value over a 256-bit prime with generator 2,
 * throws IllegalArgumentException for the peer values 1 and p - 1.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.util.Random;

import org.junit.Test;

/** The basic DH agreement takes a peer's public value only from the open range (1, p - 1). */
public class FlateStageTest {

    @Test
    public void aPeerValueOfOneOrPMinusOneIsRefused() {
        BigInteger p = BigInteger.probablePrime(256, new Random(7));
        Key2 domain = new Key2(p, BigInteger.valueOf(2));
        FlateStage agreement = new FlateStage();
        agreement.init(new DhKeyStructure(new BigInteger("123456789abcdef", 16), domain));
        // Every power of 1 or p - 1 is 1 or p - 1 mod p, so either value would make the shared
        // value predictable.
        for (BigInteger y : new BigInteger[] {BigInteger.ONE, p.subtract(BigInteger.ONE)}) {
            try {
                agreement.calculateAgreement(new BigIntegerKey(y, domain));
                fail("agreed with " + y);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
