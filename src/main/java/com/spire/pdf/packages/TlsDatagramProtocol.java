package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Base of one side of a DTLS connection (RFC 6347): its random source, and the checks and
 * encodings of handshake messages that a datagram handshake shares with a stream one.
 */
public abstract class TlsDatagramProtocol {

    /** The max_fragment_length extension (RFC 6066). */
    private static final Integer MAX_FRAGMENT_LENGTH_EXTENSION = Integer.valueOf(1);

    /** Cipher suites with the stream cipher RC4, which DTLS forbids (RFC 6347 4.1.2.2). */
    private static final int[] RC4_SUITES = {
            0x0003, 0x0004, 0x0005, 0x0017, 0x0018, 0x0020, 0x0024, 0x0028, 0x002B, 0x008A, 0x008E,
            0x0092, 0xC002, 0xC007, 0xC00C, 0xC011, 0xC016, 0xC033
    };

    protected final SecureRandom random;

    protected TlsDatagramProtocol(SecureRandom random) {
        this.random = random;
    }

    /** Checks the body of the peer's Finished message against the verify data expected of it. */
    protected static void writeFinished(byte[] body, byte[] expectedVerifyData) throws IOException {
        ByteArrayInputStream input = new ByteArrayInputStream(body);
        byte[] verifyData = CryptoFactory.readFully(expectedVerifyData.length, input);
        HandshakeUtils.checkEndOfStream(input);
        if (!ArrayUtils.constantTimeAreEqual(expectedVerifyData, verifyData)) {
            throw new CodedIoException((short) 51);
        }
    }

    /** The body of a SupplementalData message (RFC 4680) with the given entries. */
    protected static byte[] encodeSupplemental(Vector supplementalData) throws IOException {
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        for (int i = 0; i < supplementalData.size(); i++) {
            TlsProtocol.SupplementalEntry entry = (TlsProtocol.SupplementalEntry) supplementalData.elementAt(i);
            CryptoFactory.writeUint16(entry.getDataType(), entries);
            CryptoFactory.writeBytes(entry.getData(), entries);
        }
        byte[] all = entries.toByteArray();
        byte[] body = new byte[all.length + 3];
        CryptoFactory.writeUint8(all.length >>> 16, body, 0);
        CryptoFactory.writeUint16(all.length & 0xFFFF, body, 1);
        System.arraycopy(all, 0, body, 3, all.length);
        return body;
    }

    /** The body of a Certificate message with the given chain. */
    protected static byte[] encodeCertificate(PdfReader certificate) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        certificate.encode(body);
        return body.toByteArray();
    }

    /** Fails with the given alert where the suite's cipher is a stream cipher. */
    protected static void checkSuiteAllowed(int cipherSuite, short alertDescription) throws IOException {
        if (java.util.Arrays.binarySearch(RC4_SUITES, cipherSuite) >= 0) {
            throw new CodedIoException(alertDescription);
        }
    }

    /**
     * The max_fragment_length the server chose, or -1: a code outside 1 to 4, or another than
     * the client offered, fails with the given alert.
     */
    protected static short readFragmentLimit(Hashtable clientExtensions, Hashtable serverExtensions,
            short alertDescription) throws IOException {
        short maxFragmentLength = readMaxFragmentLength(serverExtensions, alertDescription);
        if (maxFragmentLength >= 0
                && maxFragmentLength != readMaxFragmentLength(clientExtensions, alertDescription)) {
            throw new CodedIoException(alertDescription);
        }
        return maxFragmentLength;
    }

    /** The max_fragment_length code of the extensions, or -1 where they lack it. */
    static short readMaxFragmentLength(Hashtable extensions, short alertDescription) throws IOException {
        byte[] data = CryptoFactory.getData(extensions, MAX_FRAGMENT_LENGTH_EXTENSION);
        if (data == null) {
            return -1;
        }
        if (data.length != 1) {
            throw new CodedIoException((short) 50);
        }
        short code = (short) (data[0] & 0xFF);
        if (code < 1 || code > 4) {
            throw new CodedIoException(alertDescription);
        }
        return code;
    }
}
