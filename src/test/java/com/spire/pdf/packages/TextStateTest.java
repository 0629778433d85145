package com.spire.pdf.packages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/**
 * The standard security handler (ISO 32000-1 7.6.3, revision 3, 128-bit RC4) as an encrypted
 * document is exported: the handler DocumentWriter4 hands to Bookmarks, with the source's
 * permission bits, encrypts each stream the writer writes with its object key. Checked against
 * the spec's algorithms 2 and 3 worked out with the JDK's MD5 and RC4.
 */
public class TextStateTest {

    private static final byte[] PAD = HexFormat.of().parseHex("28BF4E5E4E758A4164004E56FFFA01082E2E00B6D0683E802F0CA9FE6453697A");

    private static byte[] md5(byte[]... parts) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        for (byte[] part : parts) md.update(part);
        return md.digest();
    }

    private static byte[] rc4(byte[] key, byte[] data) throws Exception {
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
        return rc4.doFinal(data);
    }

    private static byte[] pad(String password) {
        byte[] padded = Arrays.copyOf(password.getBytes(StandardCharsets.US_ASCII), 32);
        System.arraycopy(PAD, 0, padded, password.length(), 32 - password.length());
        return padded;
    }

    @Test
    public void streamsOfAnExportedDocumentEncryptWithTheObjectKey() throws Exception {
        Bookmarks bookmarks = new Bookmarks();
        bookmarks.setContentFilterType(ContentFilterType.None);
        bookmarks.setSettings(new EncryptionSettings());
        PdfDocumentWriter writer = new PdfDocumentWriter(bookmarks);
        bookmarks.setTextState(new TextState(writer, bookmarks.getSettings()));
        bookmarks.getTextState().setUserPassword("user");
        bookmarks.getTextState().setOwnerPassword("owner");
        bookmarks.getTextState().permissions = 0xFFFFFFFC; // the source's bits: everything allowed

        PdfContentWriter2 stream = new PdfContentWriter2(writer.getObjectRegistry());
        stream.writeText("BT /F1 12 Tf (Hello) Tj ET");
        byte[] data = stream.getBuffer().toArray();
        stream.writeTo(writer.getStreamWriter());
        String written = new String(((ByteArrayStream) writer.getOutputStream()).toArray(), StandardCharsets.ISO_8859_1);

        // Algorithm 3: the owner value; algorithm 2: the file key; 7.6.2: the object key.
        byte[] ownerHash = md5(pad("owner"));
        for (int i = 0; i < 50; i++) ownerHash = md5(ownerHash);
        byte[] owner = pad("user");
        for (int i = 0; i < 20; i++) {
            byte[] key = ownerHash.clone();
            for (int j = 0; j < key.length; j++) key[j] ^= i;
            owner = rc4(key, owner);
        }
        byte[] fileKey = md5(pad("user"), owner, new byte[]{(byte) 0xFC, -1, -1, -1}, writer.getFirstId());
        for (int i = 0; i < 50; i++) fileKey = md5(fileKey);
        int n = stream.getObjectNumber();
        byte[] objectKey = md5(fileKey, new byte[]{(byte) n, (byte) (n >> 8), (byte) (n >> 16), 0, 0});
        assertTrue(written.contains(new String(rc4(objectKey, data), StandardCharsets.ISO_8859_1)));
        assertFalse(written.contains("Hello"));
    }
}
