/*
 * Encrypts 40 bytes one at a time with AES in CFB mode, compares the result with the JDK cipher's,
 * and decrypts each byte back as soon as it is made.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** CFB mode over AES, with the JDK's AES/CFB/NoPadding as the oracle. */
public class CfbModeTest {

    @Test
    public void bytesDoneOneByOneMakeWholeSegments() throws Exception {
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        byte[] plain = new byte[40];
        // The 16-byte key and IV are filled over all 40 passes, so the last pass to reach each
        // index sets its value.
        for (int i = 0; i < plain.length; i++) {
            key[i % 16] = (byte) (3 * i);
            iv[i % 16] = (byte) (5 + i);
            plain[i] = (byte) i;
        }
        Cipher jdk = Cipher.getInstance("AES/CFB/NoPadding");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] expected = jdk.doFinal(plain);

        // A 128-bit feedback size makes each segment one full AES block, as the JDK's plain CFB
        // uses.
        CfbMode encrypter = new CfbMode(new AesEngine(), 128);
        encrypter.init(true, new ParametersWithIV(new EAa(key), iv));
        CfbMode decrypter = new CfbMode(new AesEngine(), 128);
        decrypter.init(false, new ParametersWithIV(new EAa(key), iv));
        byte[] encrypted = new byte[plain.length];
        byte[] decrypted = new byte[plain.length];
        // Forty bytes span two full 16-byte segments and part of a third, so each byte-at-a-time
        // step must carry the feedback across the segment joins.
        for (int i = 0; i < plain.length; i++) {
            encrypted[i] = encrypter.returnByte(plain[i]);
            decrypted[i] = decrypter.returnByte(encrypted[i]);
        }
        assertArrayEquals(expected, encrypted);
        assertArrayEquals(plain, decrypted);
    }
}
