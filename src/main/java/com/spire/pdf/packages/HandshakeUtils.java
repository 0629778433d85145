package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Helpers of the handshake of a secure connection: the extensions of the
 * hello messages, the renegotiation-info extension, and the check that a
 * message was read to its end.
 */
public final class HandshakeUtils {

    /** The renegotiation-info extension (RFC 5746). */
    public static final Integer RENEGOTIATION_EXT = Integer.valueOf(0xff01);

    /** The session ticket extension (RFC 5077), whose empty answer says a ticket will follow. */
    public static final Integer EXT_FLAG_A = Integer.valueOf(35);

    private static final short DECODE_ERROR = 50;
    private static final short ILLEGAL_PARAMETER = 47;

    /** The pseudo-random function of versions before 1.2 (MD5 and SHA-1 combined). */
    public static final int PRF_LEGACY = 0;
    /** The version 1.2 pseudo-random function over SHA-256. */
    public static final int PRF_SHA256 = 1;
    /** The version 1.2 pseudo-random function over SHA-384. */
    public static final int PRF_SHA384 = 2;

    private HandshakeUtils() {
    }

    /** Whether the cipher suite's name ends in _SHA384 (TLS Cipher Suites registry): its PRF hash is SHA-384. */
    private static boolean usesSha384(int cipherSuite) {
        if (cipherSuite >= 0x009D && cipherSuite <= 0x00B9) {
            // RSA, DH, DHE, PSK GCM and PSK CBC/NULL suites: the odd ones are the SHA-384 ones
            return (cipherSuite & 1) == 1;
        }
        switch (cipherSuite) {
            case 0xC024: case 0xC026: case 0xC028: case 0xC02A:
            case 0xC02C: case 0xC02E: case 0xC030: case 0xC032:
            case 0xC038: case 0xC03B:
            case 0x1302:
                return true;
            default:
                break;
        }
        if (cipherSuite >= 0xC03C && cipherSuite <= 0xC071) {
            // ARIA: 128-bit suites with SHA-256, 256-bit ones with SHA-384
            return (cipherSuite & 1) == 1;
        }
        if (cipherSuite >= 0xC072 && cipherSuite <= 0xC09B) {
            // Camellia: likewise
            return (cipherSuite & 1) == 1;
        }
        return false;
    }

    /**
     * The pseudo-random function the cipher suite uses in the connection's version: before 1.2 the
     * legacy one; from 1.2 the one over SHA-384 for the suites named _SHA384, else the one over SHA-256.
     */
    public static int deriveCipherType(TlsContext context, int cipherSuite) {
        if (!CryptoFactory.isSupportedContext(context)) { // version 1.2 or later
            return PRF_LEGACY;
        }
        return usesSha384(cipherSuite) ? PRF_SHA384 : PRF_SHA256;
    }

    /**
     * The hash of the handshake messages so far under the pseudo-random function's hash (for the
     * Finished and CertificateVerify messages); an SSL sender label, where given, is added first.
     */
    public static byte[] calculateHash(TlsContext context, ByteStream handshakeHash, byte[] sslSender) {
        BlockCipher digest = handshakeHash.getSource();
        if (sslSender != null) {
            digest.update(sslSender, 0, sslSender.length);
        }
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        return result;
    }

    /**
     * Establishes the master secret once the key exchange is done (RFC 5246, 8.1): the
     * pseudo-random function over the premaster secret, the label "master secret" and the client
     * then server random, 48 bytes, kept in the security parameters; the premaster secret is wiped.
     */
    public static void validateKeyExchange(TlsContext context, OperandType keyExchange) throws IOException {
        byte[] preMasterSecret = keyExchange.getSharedSecret();
        try {
            EntryData2 parameters = context.getContext();
            byte[] clientRandom = parameters.getRawData();
            byte[] serverRandom = parameters.getExtraData();
            byte[] seed = new byte[clientRandom.length + serverRandom.length];
            System.arraycopy(clientRandom, 0, seed, 0, clientRandom.length);
            System.arraycopy(serverRandom, 0, seed, clientRandom.length, serverRandom.length);
            parameters.data = CryptoFactory.deriveBytes(context, preMasterSecret, "master secret", seed, 48);
        } finally {
            if (preMasterSecret != null) {
                java.util.Arrays.fill(preMasterSecret, (byte) 0);
            }
        }
    }

    /**
     * A hello message's random: 32 random bytes, the first four of which are the current time in
     * seconds since 1970 (big-endian) where the GMT time is asked for.
     */
    public static byte[] createSecurityParams(boolean useGmtUnixTime, java.security.SecureRandom random) {
        byte[] result = new byte[32];
        random.nextBytes(result);
        if (useGmtUnixTime) {
            int seconds = (int) (System.currentTimeMillis() / 1000L);
            result[0] = (byte) (seconds >>> 24);
            result[1] = (byte) (seconds >>> 16);
            result[2] = (byte) (seconds >>> 8);
            result[3] = (byte) seconds;
        }
        return result;
    }

    /** Fails with a decode error where the message has bytes left after what was read. */
    public static void checkEndOfStream(ByteArrayInputStream in) throws IOException {
        if (in.available() > 0) {
            throw new CodedIoException(DECODE_ERROR);
        }
    }

    /** The data of the renegotiation-info extension for the given verify data: the data with a one-byte length. */
    public static byte[] hashOf(byte[] verifyData) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CryptoFactory.writeOpaque8(verifyData, out);
        return out.toByteArray();
    }

    /**
     * Reads the extensions that end a hello message, by type, or null where
     * the message has none; a type given twice is an illegal parameter.
     */
    public static Hashtable readExtensions(ByteArrayInputStream in) throws IOException {
        if (in.available() < 1) {
            return null;
        }
        byte[] all = CryptoFactory.readFully(CryptoFactory.readUint16(in), in);
        ByteArrayInputStream buf = new ByteArrayInputStream(all);
        Hashtable extensions = new Hashtable();
        while (buf.available() > 0) {
            Integer type = Integer.valueOf(CryptoFactory.readUint16(buf));
            byte[] data = CryptoFactory.readFully(CryptoFactory.readUint16(buf), buf);
            if (extensions.put(type, data) != null) {
                throw new CodedIoException(ILLEGAL_PARAMETER);
            }
        }
        return extensions;
    }

    /**
     * Reads a supplemental data message (RFC 4680): after a three-byte total length, entries of a
     * two-byte type and data with a two-byte length; nothing may follow.
     */
    public static java.util.Vector readSupplementalData(ByteArrayInputStream in) throws IOException {
        int length = (CryptoFactory.readUint16(in) << 8) | readByte(in);
        byte[] all = CryptoFactory.readFully(length, in);
        checkEndOfStream(in);
        ByteArrayInputStream buf = new ByteArrayInputStream(all);
        java.util.Vector entries = new java.util.Vector();
        while (buf.available() > 0) {
            int type = CryptoFactory.readUint16(buf);
            byte[] data = CryptoFactory.readFully(CryptoFactory.readUint16(buf), buf);
            entries.addElement(new HandshakeDataEntry(type, data));
        }
        return entries;
    }

    private static int readByte(ByteArrayInputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new CodedIoException(DECODE_ERROR);
        }
        return b;
    }

    /** Writes the extensions, each its type and its data with a two-byte length, after their total length. */
    public static void writeExtensions(OutputStream out, Hashtable extensions) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        Enumeration keys = extensions.keys();
        while (keys.hasMoreElements()) {
            Integer type = (Integer) keys.nextElement();
            CryptoFactory.writeUint16(type.intValue(), buf);
            CryptoFactory.writeBytes((byte[]) extensions.get(type), buf);
        }
        CryptoFactory.writeBytes(buf.toByteArray(), out);
    }
}
