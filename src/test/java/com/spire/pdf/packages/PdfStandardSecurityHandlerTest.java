package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * spec gives, worked out with the JDK's MD5 and RC4. At 128 bits (revision 3) with passwords the
 * handler hashes 50 more times and runs RC4 20 times under the key XORed with the round number.
 * Each object's data is then RC4 under a key of its own (algorithm 1). At 256 bits (AESV3) the
 * password values are SHA-256 of the UTF-8 password and salts, against the JDK's SHA-256.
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

    @Test
    public void passwordsBelowRevisionFiveArePaddedAsLatin1Bytes() throws Exception {
        // 7.6.3.3 algorithm 2 a): a password is PDFDocEncoding bytes there, so e acute is the one byte E9
        PdfStandardSecurityHandler handler = new PdfStandardSecurityHandler();
        handler.setKeySize(PdfEncryptionKeySize.Key_40_Bit);
        handler.setOwnerPassword("caf\u00e9");
        byte[] open = padded("caf\u00e9");
        byte[] expectedOwner = rc4(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(open), 5), open);
        assertArrayEquals(expectedOwner, handler.getUserKey());
    }

    @Test
    public void revisionThreeHashesAndEncryptsAsTheSpecGives() throws Exception {
        PdfStandardSecurityHandler handler = new PdfStandardSecurityHandler();
        handler.setKeySize(PdfEncryptionKeySize.Key_128_Bit);
        // in the handler's own words the owner password is the one a reader opens the file with
        handler.setOwnerPassword("open");
        handler.setUserPassword("secret");
        byte[] openPadded = padded("open");
        MessageDigest md5 = MessageDigest.getInstance("MD5");

        byte[] ownerKey = md5.digest(padded("secret"));
        for (int i = 0; i < 50; i++) {
            ownerKey = md5.digest(ownerKey);
        }
        byte[] expectedOwner = rc4(ownerKey, openPadded);
        for (int i = 1; i < 20; i++) {
            expectedOwner = rc4(xor(ownerKey, i), expectedOwner);
        }
        assertArrayEquals(expectedOwner, handler.getUserKey());

        md5.update(openPadded);
        md5.update(expectedOwner);
        int p = handler.getPermissionBits();
        md5.update(new byte[]{(byte) p, (byte) (p >> 8), (byte) (p >> 16), (byte) (p >> 24)});
        md5.update(handler.getDocumentId());
        byte[] fileKey = md5.digest();
        for (int i = 0; i < 50; i++) {
            fileKey = md5.digest(fileKey);
        }
        assertArrayEquals(fileKey, handler.getKeyBuffer());

        md5.update(PAD);
        byte[] expectedUser = rc4(fileKey, md5.digest(handler.getDocumentId()));
        for (int i = 1; i < 20; i++) {
            expectedUser = rc4(xor(fileKey, i), expectedUser);
        }
        assertArrayEquals(expectedUser, Arrays.copyOf(handler.getOwnerKey(), 16));
    }

    @Test
    public void metadataLeftUnencryptedChangesTheFileKeyOnlyFromRevisionFour() throws Exception {
        // 7.6.3.3 algorithm 2 f): FFFFFFFF is hashed for unencrypted metadata by revision 4 or greater only
        PdfStandardSecurityHandler handler = new PdfStandardSecurityHandler();
        handler.setKeySize(PdfEncryptionKeySize.Key_128_Bit);
        handler.setMetadataEncrypted(false);
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(PAD);
        md5.update(handler.getUserKey());
        int p = handler.getPermissionBits();
        md5.update(new byte[]{(byte) p, (byte) (p >> 8), (byte) (p >> 16), (byte) (p >> 24)});
        byte[] fileKey = md5.digest(handler.getDocumentId());
        for (int i = 0; i < 50; i++) {
            fileKey = md5.digest(fileKey);
        }
        assertArrayEquals(fileKey, handler.getKeyBuffer());
    }

    @Test
    public void eachObjectIsEncryptedUnderItsOwnKey() throws Exception {
        // algorithm 1 (7.6.2): RC4 under MD5(file key, object number low byte first, generation 0)
        // cut to the file key's length + 5, at most 16 bytes
        byte[] content = "BT /F1 12 Tf (Hello) Tj ET".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        for (PdfEncryptionKeySize size : new PdfEncryptionKeySize[] {PdfEncryptionKeySize.Key_40_Bit, PdfEncryptionKeySize.Key_128_Bit}) {
            PdfStandardSecurityHandler handler = new PdfStandardSecurityHandler();
            handler.setKeySize(size);
            handler.setUserPassword("secret");
            byte[] encrypted = handler.encryptObjectData(0x12345, content, true);

            byte[] fileKey = handler.getKeyBuffer();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(fileKey);
            byte[] objectKey = Arrays.copyOf(md5.digest(new byte[] {0x45, 0x23, 0x01, 0, 0}), Math.min(fileKey.length + 5, 16));
            assertArrayEquals(size.toString(), rc4(objectKey, content), encrypted);
            assertArrayEquals(content, handler.encryptObjectData(0x12345, encrypted, false));
        }
    }

    @Test
    public void aesV3PasswordValuesAreSha256OfPasswordAndSalts() throws Exception {
        // 256 bits (AESV3, revision 5): U is SHA-256(password, validation salt), then the validation
        // and key salts; O is SHA-256(owner password, its validation salt, the 48 bytes of U), then
        // its salts; passwords are UTF-8, and the owner's recovers the file key from OE
        String open = "caf\u00e9";
        String owner = "0123456789abcdefghijklmnopqrstuv";
        PdfStandardSecurityHandler handler = new PdfStandardSecurityHandler();
        handler.setKeySize(PdfEncryptionKeySize.Key_256_Bit);
        // in the handler's own words the owner password is the one a reader opens the file with
        handler.setOwnerPassword(open);
        handler.setUserPassword(owner);
        byte[] u = handler.getOwnerKey();
        byte[] o = handler.getUserKey();

        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(open.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        sha.update(u, 32, 8);
        assertArrayEquals(sha.digest(), Arrays.copyOf(u, 32));
        sha.update(owner.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        sha.update(o, 32, 8);
        sha.update(u, 0, 48);
        assertArrayEquals(sha.digest(), Arrays.copyOf(o, 32));

        byte[] content = "BT /F1 12 Tf (Hello) Tj ET".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        byte[] encrypted = handler.encryptObjectData(4, content, true);
        assertTrue(handler.verifyUserPassword(open));
        assertFalse(handler.verifyUserPassword("cafe"));
        assertTrue(handler.verifyOwnerPassword(owner));
        assertArrayEquals(content, handler.encryptObjectData(4, encrypted, false));
    }

    private static byte[] padded(String password) {
        byte[] bytes = Arrays.copyOf(password.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 32);
        System.arraycopy(PAD, 0, bytes, password.length(), 32 - password.length());
        return bytes;
    }

    private static byte[] xor(byte[] key, int round) {
        byte[] out = key.clone();
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) round;
        }
        return out;
    }
}
