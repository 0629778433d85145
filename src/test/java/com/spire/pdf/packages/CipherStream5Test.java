package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.spire.ms.System.Security.Cryptography.Rijndael;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * The cipher stream the PDF standard security handler wraps its AES-256 keys with (CBC, zero IV,
 * as for the /OE, /UE and /Perms entries): whatever pieces are written, whole blocks go out in
 * order and the last one at close; reading decrypts. Vectors: FIPS-197 appendix C.3, then CBC.
 */
public class CipherStream5Test {

    private static final byte[] PLAIN = new byte[32];
    private static final byte[] CIPHER = java.util.HexFormat.of().parseHex(
            "8ea2b7ca516745bfeafc49904b496089" + "b6ac2f11b522ecb5d26ffc21280d647b");

    static {
        for (int i = 0; i < 16; i++) {
            PLAIN[i] = PLAIN[16 + i] = (byte) (i * 0x11);
        }
    }

    /** Set up as the security handler sets it: CBC (1), 256 bits, zero IV, padding none (1) or PKCS #7 (2). */
    private static Rijndael aes(int padding) {
        Rijndael rijndael = Rijndael.xY();
        rijndael.Zvc(1);
        rijndael.zcB(256);
        byte[] key = new byte[32];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) i;
        }
        rijndael.IBA(key);
        rijndael.kAB(new byte[16]);
        rijndael.TYf(padding);
        return rijndael;
    }

    private static byte[] readAll(CipherStream5 stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[7];
        int n;
        while ((n = stream.read(chunk, 0, chunk.length)) > 0) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void writtenPiecesAreEncryptedBlockByBlock() {
        ByteArrayStream sink = new ByteArrayStream();
        CipherStream5 stream = new CipherStream5(sink, aes(1).rXf(), 1);
        stream.write(PLAIN, 0, 5);                    // a partial block held back
        stream.write(PLAIN, 5, 27);                   // filled up, then a whole block
        stream.close();
        assertArrayEquals(CIPHER, sink.toByteArray());

        byte[] text = new byte[47];
        for (int i = 0; i < text.length; i++) {
            text[i] = (byte) i;
        }
        sink = new ByteArrayStream();
        stream = new CipherStream5(sink, aes(2).rXf(), 1);
        stream.write(text, 0, 20);
        stream.write(text, 20, 27);
        stream.close();
        byte[] padded = sink.toByteArray();
        assertEquals(48, padded.length);               // the final block carries one byte of padding
        assertArrayEquals(text, readAll(new CipherStream5(new ByteArrayStream(padded), aes(2).Ywf(), 0)));
    }

    @Test
    public void readingDecrypts() {
        assertArrayEquals(PLAIN, readAll(new CipherStream5(new ByteArrayStream(CIPHER), aes(1).Ywf(), 0)));
        byte[] all = new byte[100];                    // one read larger than the whole data
        assertEquals(32, new CipherStream5(new ByteArrayStream(CIPHER), aes(1).Ywf(), 0).read(all, 0, 100));
        assertArrayEquals(PLAIN, java.util.Arrays.copyOf(all, 32));
    }

    @Test
    public void aStreamRefusesTheOtherDirectionAndBadArguments() {
        try {
            new CipherStream5(new ByteArrayStream(), aes(1).rXf(), 2);
            fail("mode 2 was taken");
        } catch (ArgumentException expected) {
        }
        CipherStream5 reader = new CipherStream5(new ByteArrayStream(new byte[16]), aes(1).Ywf(), 0);
        try {
            reader.write(PLAIN, 0, 16);
            fail("a reading stream wrote");
        } catch (NotSupportedException expected) {
        }
        CipherStream5 writer = new CipherStream5(new ByteArrayStream(), aes(1).rXf(), 1);
        try {
            writer.read(new byte[16], 0, 16);
            fail("a writing stream read");
        } catch (NotSupportedException expected) {
        }
        try {
            writer.write(PLAIN, 20, 16);
            fail("a range past the buffer's end was written");
        } catch (ArgumentException expected) {
        }
        writer.finish();
        try {
            writer.finish();
            fail("the final block was written twice");
        } catch (NotSupportedException expected) {
        }
    }
}
