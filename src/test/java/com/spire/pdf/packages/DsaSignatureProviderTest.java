package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.util.Arrays;
import org.junit.Test;

/** DSA signatures over a SHA-1 hash (r and s, 20 bytes each), against the JDK's own DSA. */
public class DsaSignatureProviderTest {

    private static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
            generator.initialize(1024);
            KEYS = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    // the key's domain, with y or with x
    private static DsaSignatureProvider provider(boolean withPrivateKey) {
        DSAPublicKey pub = (DSAPublicKey) KEYS.getPublic();
        DsaParameters parameters = new DsaParameters();
        parameters.p = unsigned(pub.getParams().getP());
        parameters.q = unsigned(pub.getParams().getQ());
        parameters.g = unsigned(pub.getParams().getG());
        if (withPrivateKey) {
            parameters.x = unsigned(((DSAPrivateKey) KEYS.getPrivate()).getX());
        } else {
            parameters.y = unsigned(pub.getY());
        }
        DsaSignatureProvider provider = new DsaSignatureProvider();
        provider.importParameters(parameters);
        return provider;
    }

    private static byte[] hash() throws Exception {
        return MessageDigest.getInstance("SHA-1").digest("signed content".getBytes("US-ASCII"));
    }

    @Test
    public void verifiesTheJdksSignatureAndRefusesAChangedOne() throws Exception {
        Signature signer = Signature.getInstance("SHA1withDSA");
        signer.initSign(KEYS.getPrivate());
        signer.update("signed content".getBytes("US-ASCII"));
        byte[] der = signer.sign();
        // SEQUENCE { INTEGER r, INTEGER s } into r and s, 20 bytes each
        byte[] signature = new byte[40];
        int pos = 2;
        for (int part = 0; part < 2; part++) {
            int length = der[pos + 1];
            byte[] value = unsigned(new BigInteger(1, Arrays.copyOfRange(der, pos + 2, pos + 2 + length)));
            System.arraycopy(value, 0, signature, 20 * part + 20 - value.length, value.length);
            pos += 2 + length;
        }
        DsaSignatureProvider verifier = provider(false);
        assertTrue(verifier.verifySignature(hash(), signature));
        signature[39] ^= 1;
        assertFalse(verifier.verifySignature(hash(), signature));
    }

    @Test
    public void signsSoThatTheJdkVerifiesWithThePublicKeyItDerives() throws Exception {
        DsaSignatureProvider signer = provider(true);
        byte[] signature = signer.createSignature(hash());
        byte[] r = new BigInteger(1, Arrays.copyOfRange(signature, 0, 20)).toByteArray();
        byte[] s = new BigInteger(1, Arrays.copyOfRange(signature, 20, 40)).toByteArray();
        byte[] der = new byte[6 + r.length + s.length];
        der[0] = 0x30;
        der[1] = (byte) (4 + r.length + s.length);
        der[2] = 2;
        der[3] = (byte) r.length;
        System.arraycopy(r, 0, der, 4, r.length);
        der[4 + r.length] = 2;
        der[5 + r.length] = (byte) s.length;
        System.arraycopy(s, 0, der, 6 + r.length, s.length);
        Signature verifier = Signature.getInstance("SHA1withDSA");
        verifier.initVerify(KEYS.getPublic());
        verifier.update("signed content".getBytes("US-ASCII"));
        assertTrue(verifier.verify(der));
        // y = g^x mod p, as the key pair has it
        assertEquals(((DSAPublicKey) KEYS.getPublic()).getY(), new BigInteger(1, signer.exportParameters(false).y));
    }
}
