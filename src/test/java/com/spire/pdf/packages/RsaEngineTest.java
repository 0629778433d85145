package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;
import com.spire.ms.System.Security.Cryptography.SHA256;
import com.spire.ms.System.Security.Cryptography.SHA384;
import com.spire.ms.System.Security.Cryptography.SHA512;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.MGF1ParameterSpec;
import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import org.junit.Test;

/** RSA OAEP padding (RFC 8017 7.1) as the library's RSA key encrypts and decrypts key data, checked with the JDK's. */
public class RsaEngineTest {

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    @Test
    public void oaepIsTheJdksOaep() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) pair.getPrivate();
        RsaKeyStruct parameters = new RsaKeyStruct();
        parameters.modulus = unsigned(key.getModulus());
        parameters.exponent = unsigned(key.getPublicExponent());
        parameters.d = unsigned(key.getPrivateExponent());
        parameters.p = unsigned(key.getPrimeP());
        parameters.q = unsigned(key.getPrimeQ());
        parameters.dp = unsigned(key.getPrimeExponentP());
        parameters.dq = unsigned(key.getPrimeExponentQ());
        parameters.inverseQ = unsigned(key.getCrtCoefficient());
        RsaEngine rsa = new RsaEngine();
        rsa.importParameters(parameters);
        byte[] data = "a file key".getBytes(StandardCharsets.US_ASCII);

        // SHA-1, the engine's own OAEP: each side decrypts what the other encrypts
        Cipher jdk = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        jdk.init(Cipher.DECRYPT_MODE, key);
        assertArrayEquals(data, jdk.doFinal(rsa.encryptWithMode(data, true)));
        jdk.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        assertArrayEquals(data, rsa.decryptWithMode(jdk.doFinal(data), true));

        // the other digests, with MGF1 over the same digest
        HashAlgorithm[] hashes = {new SHA256(), new SHA384(), new SHA512()};
        String[] names = {"SHA-256", "SHA-384", "SHA-512"};
        for (int i = 0; i < hashes.length; i++) {
            jdk = Cipher.getInstance("RSA/ECB/OAEPPadding");
            jdk.init(Cipher.DECRYPT_MODE, key, new OAEPParameterSpec(names[i], "MGF1",
                    new MGF1ParameterSpec(names[i]), PSource.PSpecified.DEFAULT));
            byte[] encrypted = RsaPkcs1Util.encryptOaep(rsa, hashes[i], RandomNumberGenerator.create(), data);
            assertArrayEquals(names[i], data, jdk.doFinal(encrypted));
        }
    }
}
