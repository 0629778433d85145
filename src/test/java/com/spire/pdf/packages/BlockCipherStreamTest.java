/*
 * Checks the standard security handler's AES-128 object encryption in both directions against the
 * JDK, deriving each object key independently with MD5, and checks a 32-byte key through
 * BlockCipherStream directly, with ciphertext fed to update and then doFinal. In each test the
 * expected bytes come from the JDK and are compared with the library's output.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import com.spire.pdf.security.PdfEncryptionKeySize;

/**
 * The AES strings and streams of an encrypted document (ISO 32000-1 7.6.2, AESV2), which the
 * standard security handler runs through BlockCipherStream: the data is the 16-byte IV, then the
 * CBC ciphertext with PKCS #5 padding; the object's key is the MD5 of the file key, the object
 * number (three bytes, low first), the generation (two bytes) and "sAlT". The JDK's MD5 and
 * AES/CBC/PKCS5Padding are the oracle.
 */
public class BlockCipherStreamTest {

    /**
     * A fixed seed gives the same keys, IVs and plaintexts on every run; the generator is shared,
     * so test order changes the values but not the outcome.
     */
    private static final Random RANDOM = new Random(7);

    private static PdfStandardSecurityHandler aes128Handler() {
        PdfStandardSecurityHandler handler = new PdfStandardSecurityHandler();
        handler.setKeySize(PdfEncryptionKeySize.Key_128_Bit);
        handler.setCryptMethod(CryptMethod.AES);
        // The result is discarded; the call is made before any test reads getKeyBuffer for the
        // file key.
        handler.getUserKey();
        return handler;
    }

    private static byte[] objectKey(byte[] fileKey, int objectNumber) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(fileKey);
        // The object number goes in as three bytes, low first, then a zero generation: 0x010203
        // gives 03 02 01 00 00.
        md5.update(new byte[] {(byte) objectNumber, (byte) (objectNumber >> 8), (byte) (objectNumber >> 16), 0, 0});
        md5.update(new byte[] {0x73, 0x41, 0x6C, 0x54});
        return md5.digest();
    }

    private static Cipher aes(int mode, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static byte[] bytes(int length) {
        byte[] data = new byte[length];
        RANDOM.nextBytes(data);
        return data;
    }

    @Test
    public void decryptsObjectsThatAesCbcEncryptedWithTheObjectKey() throws Exception {
        PdfStandardSecurityHandler handler = aes128Handler();
        int objectNumber = 0x010203;
        byte[] key = objectKey(handler.getKeyBuffer(), objectNumber);
        // Lengths around the 16-byte block: with PKCS #5 padding, 0 and 15 bytes encrypt to 16, 16
        // and 17 to 32, so both a block of padding alone and partial padding are decrypted.
        for (int length : new int[] {0, 1, 15, 16, 17, 100}) {
            byte[] plain = bytes(length);
            byte[] iv = bytes(16);
            byte[] encrypted = aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain);
            byte[] data = new byte[16 + encrypted.length];
            System.arraycopy(iv, 0, data, 0, 16);
            System.arraycopy(encrypted, 0, data, 16, encrypted.length);
            assertArrayEquals("length " + length, plain, handler.encryptObjectData(objectNumber, data, false));
        }
    }

    @Test
    public void encryptedObjectsDecryptWithTheIvTheyBegin() throws Exception {
        PdfStandardSecurityHandler handler = aes128Handler();
        int objectNumber = 12;
        byte[] key = objectKey(handler.getKeyBuffer(), objectNumber);
        for (int length : new int[] {0, 16, 33}) {
            byte[] plain = bytes(length);
            // With true the handler encrypts and chooses its own IV, which the test takes from the
            // first 16 bytes; 33 plaintext bytes come out as 16 plus 48.
            byte[] data = handler.encryptObjectData(objectNumber, plain, true);
            Cipher cipher = aes(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 16));
            assertArrayEquals("length " + length, plain, cipher.doFinal(data, 16, data.length - 16));
        }
    }

    @Test
    public void a256BitKeyDecryptsAsAes256Cbc() throws Exception {
        byte[] key = bytes(32);
        byte[] iv = bytes(16);
        byte[] plain = bytes(40);
        byte[] encrypted = aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain);
        BlockCipherStream stream = new BlockCipherStream(key, iv, false);
        // The stream sizes both buffers: update writes what it has finished, doFinal returns how
        // many more bytes it produced, and the joined parts must equal the 40 plaintext bytes.
        byte[] head = new byte[stream.getUpdateOutputSize(encrypted.length)];
        stream.update(encrypted, 0, encrypted.length, head, 0);
        byte[] tail = new byte[stream.getOutputSize()];
        int tailLength = stream.doFinal(tail);
        byte[] decrypted = Arrays.copyOf(head, head.length + tailLength);
        System.arraycopy(tail, 0, decrypted, head.length, tailLength);
        assertArrayEquals(plain, decrypted);
    }
}
