package com.spire.ms.System.Security.Cryptography;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;

import com.spire.pdf.packages.PdfStandardSecurityHandler;
import com.spire.pdf.security.PdfEncryptionKeySize;

/**
 * SHA-256 as the standard security handler hashes the passwords of a 256-bit key (AESV3, the
 * revision 5 algorithms): U is SHA-256(password, validation salt), then the validation and key
 * salts; O is SHA-256(owner password, its validation salt, the 48 bytes of U), then its salts.
 * A password is taken when its hash matches, and the owner's then recovers the file key from OE.
 * Passwords are UTF-8; the JDK's SHA-256 is the oracle.
 */
public class SHA256ManagedTest {

    @Test
    public void aesV3PasswordValuesAreSha256OfPasswordAndSalts() throws Exception {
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
        sha.update(open.getBytes(StandardCharsets.UTF_8));
        sha.update(u, 32, 8);
        assertArrayEquals(sha.digest(), Arrays.copyOf(u, 32));
        sha.update(owner.getBytes(StandardCharsets.UTF_8));
        sha.update(o, 32, 8);
        sha.update(u, 0, 48);
        assertArrayEquals(sha.digest(), Arrays.copyOf(o, 32));

        byte[] content = "BT /F1 12 Tf (Hello) Tj ET".getBytes(StandardCharsets.ISO_8859_1);
        byte[] encrypted = handler.encryptObjectData(4, content, true);
        assertTrue(handler.verifyUserPassword(open));
        assertFalse(handler.verifyUserPassword("cafe"));
        assertTrue(handler.verifyOwnerPassword(owner));
        assertArrayEquals(content, handler.encryptObjectData(4, encrypted, false));
    }
}
