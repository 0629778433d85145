package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The Type 1 font decryption (Adobe Type 1 Font Format, 7): plain = cipher ^ (r >> 8), then
 * r = (cipher + r) * 52845 + 22719, from r = 55665 for eexec data and 4330 for charstrings.
 * encryptByte is the step the font reader (ByteArrayDecoder) takes over the encrypted bytes.
 */
public class Rc4CipherTest {

    private static byte[] run(CipherVariant variant, int... cipher) {
        Rc4Cipher rc = new Rc4Cipher(variant);
        byte[] plain = new byte[cipher.length];
        for (int i = 0; i < cipher.length; i++) {
            plain[i] = rc.encryptByte((byte) cipher[i]);
        }
        return plain;
    }

    @Test
    public void eexecAndCharstringBytesDecrypt() {
        // Four lenIV bytes (zeros here), then the start of a private dictionary.
        assertArrayEquals("\0\0\0\0dup /Private".getBytes(StandardCharsets.US_ASCII),
                run(CipherVariant.STANDARD, 0xD9, 0xD6, 0x6F, 0x63, 0x3B, 0x84, 0x6A, 0x98,
                        0x9B, 0x99, 0x74, 0xB0, 0x17, 0x9F, 0xC6, 0xCC));

        // Four lenIV bytes, then "0 600 hsbw" in charstring encoding.
        assertArrayEquals(new byte[]{0, 0, 0, 0, (byte) 139, (byte) 248, (byte) 236, 13},
                run(CipherVariant.ALTERNATE, 0x10, 0xBF, 0x31, 0x70, 0x79, 0xC8, 0x4B, 0x92));
    }
}
