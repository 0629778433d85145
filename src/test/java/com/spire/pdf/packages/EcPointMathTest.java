package com.spire.pdf.packages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

import org.junit.Test;

/**
 * ECDSA with SHA-256 (the signature service DefaultStructureWriter): a verification sums u1*G and
 * u2*Q in one pass (EcPointMath.twinMultiply, interleaved wNAF); the JDK's own ECDSA is the oracle,
 * on P-256, P-384 and P-521.
 */
public class EcPointMathTest {

    @Test
    public void verifiesTheJdksSignaturesAndTheJdkVerifiesItsOwn() throws Exception {
        byte[] message = "a page's bytes".getBytes(StandardCharsets.US_ASCII);
        for (String curve : new String[] {"secp256r1", "secp384r1", "secp521r1"}) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec(curve));
            KeyPair keys = generator.generateKeyPair();
            Signature jdk = Signature.getInstance("SHA256withECDSA");
            jdk.initSign(keys.getPrivate());
            jdk.update(message);
            byte[] jdkSignature = jdk.sign();

            DefaultStructureWriter verifier = new DefaultStructureWriter();
            verifier.engineInitVerify(keys.getPublic());
            verifier.engineUpdate(message, 0, message.length);
            assertTrue(curve, verifier.engineVerify(jdkSignature));

            byte[] other = message.clone();
            other[0] ^= 1;
            verifier.engineInitVerify(keys.getPublic());
            verifier.engineUpdate(other, 0, other.length);
            assertFalse(curve + ", another message", verifier.engineVerify(jdkSignature));

            DefaultStructureWriter signer = new DefaultStructureWriter();
            signer.engineInitSign(keys.getPrivate());
            signer.engineUpdate(message, 0, message.length);
            jdk.initVerify(keys.getPublic());
            jdk.update(message);
            assertTrue(curve + ", signed here", jdk.verify(signer.engineSign()));
        }
    }
}
