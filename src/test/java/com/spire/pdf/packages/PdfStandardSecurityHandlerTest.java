package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import com.spire.pdf.security.PdfEncryptionKeySize;

/**
 * The standard security handler's keys for a document secured with empty passwords (revision 2,
 * 40-bit RC4): every password is padded with the whole of ISO 32000-1 7.6.3.3's 32 bytes, so the
 * owner value (algorithm 3), file key (algorithm 2) and user value (algorithm 4) are those the
 * spec gives, worked out with the JDK's MD5 and RC4.
 */
public class PdfStandardSecurityHandlerTest {

    private static final byte[] PAD = HexFormat.of().parseHex("28BF4E5E4E758A4164004E56FFFA01082E2E00B6D0683E802F0CA9FE6453697A");

    private static byte[] rc4(byte[] key, byte[] data) throws Exception {
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
        return rc4.doFinal(data);
    }

    @Test
    public void emptyPasswordsArePaddedAsTheSpecGives() throws Exception {
        PdfStandardSecurityHandler handler = new PdfStandardSecurityHandler();
        handler.setKeySize(PdfEncryptionKeySize.Key_40_Bit);
        byte[] ownerValue = handler.getUserKey();

        byte[] expectedOwner = rc4(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(PAD), 5), PAD);
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(PAD);
        md5.update(expectedOwner);
        int p = handler.getPermissionBits();
        md5.update(new byte[]{(byte) p, (byte) (p >> 8), (byte) (p >> 16), (byte) (p >> 24)});
        md5.update(handler.getDocumentId());
        byte[] fileKey = Arrays.copyOf(md5.digest(), 5);

        assertArrayEquals(expectedOwner, ownerValue);
        assertArrayEquals(fileKey, handler.getKeyBuffer());
        assertArrayEquals(rc4(fileKey, PAD), handler.getOwnerKey());
    }
}
