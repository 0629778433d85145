package com.spire.ms.System.Security.Cryptography;

import static org.junit.Assert.assertArrayEquals;

import com.spire.pdf.packages.BlockTransform;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.CipherStream5;
import java.math.BigInteger;
import org.junit.Test;

/**
 * AES-256 in CBC mode without padding, set up and written through a cipher stream as the standard
 * security handler does for a 256-bit key's OE, UE and Perms values (ISO 32000-2 7.6.4.3.3/4),
 * checked with NIST SP 800-38A's example vectors (F.2.5, F.2.6).
 */
public class RijndaelTest {

    private static final byte[] KEY = hex("603deb1015ca71be2b73aef0857d77811f352c073b6108d72d9810a30914dff4");
    private static final byte[] IV = hex("000102030405060708090a0b0c0d0e0f");
    private static final byte[] PLAIN = hex("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51"
            + "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710");
    private static final byte[] CIPHER = hex("f58c4c04d6e5f1ba779eabfb5f7bfbd69cfc4e967edb808d679f777bc6702c7d"
            + "39f23369a9d9bacfa530e26304231461b2eb05e2c39be9fcda6c19078c6a9d1b");

    private static byte[] hex(String digits) {
        byte[] value = new BigInteger("1" + digits, 16).toByteArray();
        byte[] bytes = new byte[digits.length() / 2];
        System.arraycopy(value, 1, bytes, 0, bytes.length);
        return bytes;
    }

    private static Rijndael cbcWithoutPadding() {
        Rijndael rijndael = Rijndael.xY();
        rijndael.Zvc(1);
        rijndael.zcB(256);
        rijndael.IBA(KEY);
        rijndael.kAB(IV);
        rijndael.TYf(1);
        return rijndael;
    }

    /** Written in two pieces that split a block, as a caller may write. */
    private static byte[] through(BlockTransform transform, byte[] data) {
        ByteArrayStream ms = new ByteArrayStream();
        CipherStream5 cs = new CipherStream5(ms, transform, 1);
        cs.write(data, 0, 5);
        cs.write(data, 5, data.length - 5);
        cs.close();
        ms.close();
        return ms.toByteArray();
    }

    @Test
    public void encryptsAndDecryptsTheSpecVectorsInCbcWithoutPadding() {
        assertArrayEquals(CIPHER, through(cbcWithoutPadding().rXf(), PLAIN));
        assertArrayEquals(PLAIN, through(cbcWithoutPadding().Ywf(), CIPHER));
    }
}
