package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import javax.crypto.Cipher;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * PKCS #1 v1.5 padding around the RSA engine (RFC 8017 7.2 and 8.2), as the recipients of a
 * public-key protected document unwrap their content key with it: the JDK's RSA cipher is the
 * oracle both ways.
 */
public class FilterStageTest {

    private static final byte[] KEY = "a 16-byte secret".getBytes();
    private static KeyPair pair;

    @BeforeClass
    public static void makeKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        pair = generator.generateKeyPair();
    }

    private static FilterStage cipher(boolean forEncryption, boolean privateKey) {
        FilterStage stage = new FilterStage(new GlyphNameTable());
        stage.init(forEncryption, privateKey
                ? RsaKeyConverter.toPrivateParams((RSAPrivateKey) pair.getPrivate())
                : RsaKeyConverter.toPublicParams((RSAPublicKey) pair.getPublic()));
        return stage;
    }

    private static byte[] jdk(String padding, int mode, Key key, byte[] data) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/" + padding);
        rsa.init(mode, key);
        return rsa.doFinal(data);
    }

    @Test
    public void unwrapsWhatIsEncryptedToThePublicKeyAndEncryptsAsTheJdkDecrypts() throws Exception {
        byte[] wrapped = jdk("PKCS1Padding", Cipher.ENCRYPT_MODE, pair.getPublic(), KEY);
        assertArrayEquals(KEY, cipher(false, true).processBlock(wrapped, 0, wrapped.length));
        byte[] ours = cipher(true, false).processBlock(KEY, 0, KEY.length);
        assertArrayEquals(KEY, jdk("PKCS1Padding", Cipher.DECRYPT_MODE, pair.getPrivate(), ours));
    }

    @Test
    public void signsWithThePrivateKeyAsTheJdkAndRecoversWithThePublicKey() throws Exception {
        byte[] signed = jdk("PKCS1Padding", Cipher.ENCRYPT_MODE, pair.getPrivate(), KEY);
        assertArrayEquals(signed, cipher(true, true).processBlock(KEY, 0, KEY.length));
        assertArrayEquals(KEY, cipher(false, false).processBlock(signed, 0, signed.length));
    }

    @Test
    public void refusesABlockOfTheOtherTypeAndDataTooLongForTheKey() throws Exception {
        // 00 01 FF..FF 00 data, a signature's block, encrypted to the public key: not a key transport block
        byte[] block = new byte[128];
        block[1] = 0x01;
        for (int i = 2; i < block.length - KEY.length - 1; i++) {
            block[i] = (byte) 0xFF;
        }
        System.arraycopy(KEY, 0, block, block.length - KEY.length, KEY.length);
        byte[] wrongType = jdk("NoPadding", Cipher.ENCRYPT_MODE, pair.getPublic(), block);
        try {
            cipher(false, true).processBlock(wrongType, 0, wrongType.length);
            fail("a block of type 1 was unwrapped as a key");
        } catch (PdfException8 expected) {
        }
        byte[] tooLong = new byte[128 - 10];
        try {
            cipher(true, false).processBlock(tooLong, 0, tooLong.length);
            fail("more data than k - 11 bytes was padded");
        } catch (DataLengthException expected) {
        }
    }
}
