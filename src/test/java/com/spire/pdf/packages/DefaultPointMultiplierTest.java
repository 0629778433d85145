package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;

import org.junit.Test;

/**
 * The public point of a private value d is d*G: on the curves the key pair generator builds from
 * the JDK's parameters of P-256, P-384 and P-521 (prime curves with no quicker multiplier than
 * the binary method), a point's multiply gives the JDK's public point of the JDK's private value.
 */
public class DefaultPointMultiplierTest {

    @Test
    public void theBasePointTimesThePrivateValueIsThePublicPoint() throws Exception {
        for (String name : new String[] {"secp256r1", "secp384r1", "secp521r1"}) {
            KeyPairGenerator jdk = KeyPairGenerator.getInstance("EC");
            jdk.initialize(new ECGenParameterSpec(name));
            KeyPair pair = jdk.generateKeyPair();
            ECPublicKey publicKey = (ECPublicKey) pair.getPublic();
            BigInteger d = ((ECPrivateKey) pair.getPrivate()).getS();

            EcKeyPairGenerator generator = new EcKeyPairGenerator();
            generator.initialize(publicKey.getParams(), new SecureRandom());
            EcPoint3 q = generator.engine.getDomainParameters().getG().multiply(d).getNormalized();

            assertEquals(name, publicKey.getW().getAffineX(), q.getAffineX().toBigInteger());
            assertEquals(name, publicKey.getW().getAffineY(), q.getAffineY().toBigInteger());
        }
    }
}
