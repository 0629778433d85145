package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The wire encoding of the secure-connection messages: unsigned integers of one
 * to eight bytes in network order, fixed-length fields, and byte vectors with a
 * one-, two- or three-byte length prefix, read from and written to streams and
 * buffers. A value that does not fit its field, or a stream that ends early, is
 * a decode error (alert 50) or an internal error (alert 80). It also reads and
 * writes protocol versions, makes the handshake hashes by their hash algorithm
 * number, tells which version rules a connection follows, and derives key
 * material with the pseudo-random function of the connection's version.
 */
public final class CryptoFactory {

    private static final short DECODE_ERROR = 50;

    private static final short INTERNAL_ERROR = 80;

    public static final byte[] EMPTY = new byte[0];

    public static final byte[] EMPTY_BYTES = EMPTY;

    public static final byte[] emptyBytes = EMPTY;

    private CryptoFactory() {
    }

    // range checks

    public static boolean isValidUint8(int value) {
        return (value & 0xFF) == value;
    }

    public static boolean isValidLength(int value) {
        return (value & 0xFFFF) == value;
    }

    public static void checkUint8(int value) throws IOException {
        if (!isValidUint8(value)) {
            throw new CodedIoException(INTERNAL_ERROR);
        }
    }

    /** Checks that the value fits two bytes. */
    public static void checkLength(int value) throws IOException {
        if (!isValidLength(value)) {
            throw new CodedIoException(INTERNAL_ERROR);
        }
    }

    public static void validateLength(int value) throws IOException {
        checkLength(value);
    }

    // writing to buffers

    public static void writeUint8(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) value;
    }

    public static void writeByte(short value, byte[] buffer, int offset) {
        writeUint8(value, buffer, offset);
    }

    public static void writeType(short value, byte[] buffer, int offset) {
        writeUint8(value, buffer, offset);
    }

    public static void writeUint16(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) (value >>> 8);
        buffer[offset + 1] = (byte) value;
    }

    public static void writeShort(int value, byte[] buffer, int offset) {
        writeUint16(value, buffer, offset);
    }

    public static void writeUint48(long value, byte[] buffer, int offset) {
        for (int i = 0; i < 6; i++) {
            buffer[offset + i] = (byte) (value >>> (8 * (5 - i)));
        }
    }

    public static void writeLong(long value, byte[] buffer, int offset) {
        for (int i = 0; i < 8; i++) {
            buffer[offset + i] = (byte) (value >>> (8 * (7 - i)));
        }
    }

    // writing to streams

    public static void writeUint8(int value, OutputStream out) throws IOException {
        out.write(value);
    }

    public static void writeShort(short value, OutputStream out) throws IOException {
        writeUint8(value, out);
    }

    public static void writeFlag(int value, OutputStream out) throws IOException {
        writeUint8(value, out);
    }

    public static void writeUint16(int value, OutputStream out) throws IOException {
        out.write(value >>> 8);
        out.write(value);
    }

    public static void writeLength(int value, OutputStream out) throws IOException {
        writeUint16(value, out);
    }

    /** Writes the bytes with a one-byte length before them. */
    public static void writeOpaque8(byte[] data, OutputStream out) throws IOException {
        checkUint8(data.length);
        writeUint8(data.length, out);
        out.write(data);
    }

    public static void writeLengthPrefixedBytes(byte[] data, OutputStream out) throws IOException {
        writeOpaque8(data, out);
    }

    public static void writeSessionId(byte[] data, OutputStream out) throws IOException {
        writeOpaque8(data, out);
    }

    /** Writes the bytes with a two-byte length before them. */
    public static void writeBytes(byte[] data, OutputStream out) throws IOException {
        checkLength(data.length);
        writeUint16(data.length, out);
        out.write(data);
    }

    public static void writeEntry(byte[] data, OutputStream out) throws IOException {
        writeBytes(data, out);
    }

    public static void writeBlock(byte[] data, OutputStream out) throws IOException {
        writeBytes(data, out);
    }

    /** Writes each value in two bytes. */
    public static void writeValueArray(int[] values, OutputStream out) throws IOException {
        for (int value : values) {
            writeUint16(value, out);
        }
    }

    /** Writes the values in two bytes each, after their length in bytes in two bytes. */
    public static void writeCipherSuites(int[] values, OutputStream out) throws IOException {
        int length = 2 * values.length;
        checkLength(length);
        writeUint16(length, out);
        writeValueArray(values, out);
    }

    /** Writes the values in one byte each, after their count in one byte. */
    public static void writeCompressionMethods(short[] values, OutputStream out) throws IOException {
        checkUint8(values.length);
        writeUint8(values.length, out);
        for (short value : values) {
            writeUint8(value, out);
        }
    }

    // reading from buffers

    public static short readUint8(byte[] buffer, int offset) {
        return (short) (buffer[offset] & 0xFF);
    }

    public static short readShort(byte[] buffer, int offset) {
        return readUint8(buffer, offset);
    }

    public static short readByteAt(byte[] buffer, int offset) {
        return readUint8(buffer, offset);
    }

    public static int readUint16(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFF) << 8) | (buffer[offset + 1] & 0xFF);
    }

    public static int readVersionRaw(byte[] buffer, int offset) {
        return readUint16(buffer, offset);
    }

    public static long readUint48(byte[] buffer, int offset) {
        long value = 0;
        for (int i = 0; i < 6; i++) {
            value = (value << 8) | (buffer[offset + i] & 0xFF);
        }
        return value;
    }

    // reading from streams

    public static short readUint8(InputStream in) throws IOException {
        int value = in.read();
        if (value < 0) {
            throw new EOFException();
        }
        return (short) value;
    }

    public static short readShort(InputStream in) throws IOException {
        return readUint8(in);
    }

    public static short readFlag(InputStream in) throws IOException {
        return readUint8(in);
    }

    public static short readCompressionMethod(InputStream in) throws IOException {
        return readUint8(in);
    }

    public static int readUint16(InputStream in) throws IOException {
        int high = in.read();
        int low = in.read();
        if (low < 0) {
            throw new EOFException();
        }
        return (high << 8) | low;
    }

    public static int readLength(InputStream in) throws IOException {
        return readUint16(in);
    }

    public static int readCipherSuite(InputStream in) throws IOException {
        return readUint16(in);
    }

    /** Reads exactly the given number of bytes. */
    public static byte[] readFully(int length, InputStream in) throws IOException {
        byte[] data = readFullyOrNull(length, in);
        if (data == null) {
            throw new EOFException();
        }
        return data;
    }

    public static byte[] readBytes(int length, InputStream in) throws IOException {
        return readFully(length, in);
    }

    public static byte[] readFixedBytes(int length, InputStream in) throws IOException {
        return readFully(length, in);
    }

    public static byte[] readFixed(int length, InputStream in) throws IOException {
        return readFully(length, in);
    }

    /** Reads the given number of bytes, or none when the stream is at its end; a part of them is an error. */
    public static byte[] readFullyOrNull(int length, InputStream in) throws IOException {
        if (length < 1) {
            return EMPTY;
        }
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (read == 0) {
            return null;
        }
        if (read < length) {
            throw new EOFException();
        }
        return data;
    }

    /** Reads bytes with a one-byte length before them. */
    public static byte[] readVector(InputStream in) throws IOException {
        return readFully(readUint8(in), in);
    }

    public static byte[] readLengthPrefixedBytes(InputStream in) throws IOException {
        return readVector(in);
    }

    public static byte[] readByteVector(InputStream in) throws IOException {
        return readVector(in);
    }

    public static byte[] readBlockShort(InputStream in) throws IOException {
        return readVector(in);
    }

    /** Reads bytes with a two-byte length before them. */
    public static byte[] readBytes(InputStream in) throws IOException {
        return readFully(readUint16(in), in);
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        return readBytes(in);
    }

    public static byte[] readEntryBytes(InputStream in) throws IOException {
        return readBytes(in);
    }

    public static byte[] readBlock(InputStream in) throws IOException {
        return readBytes(in);
    }

    /** Reads the given number of values of two bytes each. */
    public static int[] readValueArray(int count, InputStream in) throws IOException {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = readUint16(in);
        }
        return values;
    }

    /** The DER encoding as it is, once it is known to be one DER value and nothing else. */
    public static byte[] decodeBytes(byte[] encoding) throws IOException {
        byte[] check;
        try {
            check = new DerNode2(encoding).getEncoded();
        } catch (RuntimeException e) {
            throw new CodedIoException(DECODE_ERROR);
        }
        if (!Arrays.equals(check, encoding)) {
            throw new CodedIoException(DECODE_ERROR);
        }
        return encoding;
    }

    /** The data of the extension of the given type, or none when the table is absent or lacks it. */
    public static byte[] getData(Hashtable extensions, Integer type) {
        return extensions == null ? null : (byte[]) extensions.get(type);
    }

    public static byte[] lookupExtension(Hashtable extensions, Integer type) {
        return getData(extensions, type);
    }

    /**
     * Whether the extension of the given type is present; one that must be empty and carries data
     * fails with the given alert.
     */
    public static boolean checkExtension(Hashtable extensions, Integer type, short alertDescription)
            throws IOException {
        byte[] data = getData(extensions, type);
        if (data == null) {
            return false;
        }
        if (data.length != 0) {
            throw new CodedIoException(alertDescription);
        }
        return true;
    }

    /** Has the handshake hash keep each hash algorithm of the signature and hash pairs offered. */
    public static void updateHandshakeHash(ByteStream handshakeHash, Vector signatureAlgorithms) {
        if (signatureAlgorithms == null) {
            return;
        }
        for (int i = 0; i < signatureAlgorithms.size(); i++) {
            handshakeHash.setPosition(((ImageCodec) signatureAlgorithms.elementAt(i)).getHashAlgorithm());
        }
    }

    // protocol versions

    /** The protocol version in the two bytes at the offset. */
    public static Session2 readVersion(byte[] buffer, int offset) {
        return Session2.get(buffer[offset] & 0xFF, buffer[offset + 1] & 0xFF);
    }

    public static Session2 readSession(byte[] buffer, int offset) {
        return readVersion(buffer, offset);
    }

    /** Reads a protocol version: its major and minor byte. */
    public static Session2 readProtocolVersion(InputStream in) throws IOException {
        int major = in.read();
        int minor = in.read();
        if (minor < 0) {
            throw new EOFException();
        }
        return Session2.get(major, minor);
    }

    public static Session2 readSecurityParameters(InputStream in) throws IOException {
        return readProtocolVersion(in);
    }

    /** Writes the protocol version's major and minor byte at the offset. */
    public static void writeSession(Session2 version, byte[] buffer, int offset) {
        buffer[offset] = (byte) version.getMajorVersion();
        buffer[offset + 1] = (byte) version.getMinorVersion();
    }

    public static void writeVersion(Session2 version, byte[] buffer, int offset) {
        writeSession(version, buffer, offset);
    }

    /** Writes the protocol version's major and minor byte to the stream. */
    public static void writeProtocolVersion(Session2 version, OutputStream out) throws IOException {
        out.write(version.getMajorVersion());
        out.write(version.getMinorVersion());
    }

    // which version rules apply

    /** Whether the connection runs the oldest version (3.0), with its own MAC and key block. */
    private static boolean isSsl(DataBlock2 context) {
        return context.getSecondaryParams().isImplicitNonce();
    }

    /** Whether the connection runs version 1.2 or later (datagram 1.2 or later). */
    private static boolean isTls12(DataBlock2 context) {
        return isSupported(context.getSecondaryParams());
    }

    /**
     * Whether the version is 1.2 or later (datagram 1.2 or later), the versions that carry the
     * signature and hash algorithms a peer supports.
     */
    public static boolean isSupported(Session2 version) {
        if (version.isValid()) {
            return version.getMinorVersion() <= 0xFD;
        }
        return version.getFullVersion() >= 0x0303;
    }

    public static boolean usesMacPadding(DataBlock2 context) {
        return isSsl(context);
    }

    public static boolean usesPadding(DataBlock2 context) {
        return isSsl(context);
    }

    public static boolean isNullCipher(DataBlock2 context) {
        return isSsl(context);
    }

    public static boolean hasCodec(DataBlock2 context) {
        return isTls12(context);
    }

    public static boolean usesCodec(DataBlock2 context) {
        return isTls12(context);
    }

    public static boolean isSupportedContext(DataBlock2 context) {
        return isTls12(context);
    }

    /** Whether the key exchange is signed with a negotiated hash (TLS 1.2 and later). */
    public static boolean isEncrypted(DataBlock2 context) {
        return isTls12(context);
    }

    public static boolean isValidBlock(DataBlock2 context) {
        return isTls12(context);
    }

    public static boolean isAeadCipher(DataBlock2 context) {
        return isTls12(context);
    }

    /** Whether the certificate verify signs the transcript with the hash the signer names (1.2 on). */
    public static boolean usesAlternateSigning(DataBlock2 context) {
        return isTls12(context);
    }

    // handshake hashes

    /** A digest that the platform computes; copies carry on from the same state. */
    static class PlatformDigest implements BlockCipher {
        private final String name;
        private final MessageDigest digest;

        PlatformDigest(String name, MessageDigest digest) {
            this.name = name;
            this.digest = digest;
        }

        /** The platform's digest of the name. */
        PlatformDigest(String name) {
            this(name, platformDigest(name));
        }

        @Override
        public String getAlgorithmName() {
            return name;
        }

        @Override
        public int getDigestSize() {
            return digest.getDigestLength();
        }

        @Override
        public void update(byte input) {
            digest.update(input);
        }

        @Override
        public void update(byte[] input, int offset, int length) {
            digest.update(input, offset, length);
        }

        @Override
        public int doFinal(byte[] output, int offset) {
            byte[] result = digest.digest();
            System.arraycopy(result, 0, output, offset, result.length);
            return result.length;
        }

        @Override
        public void reset() {
            digest.reset();
        }

        PlatformDigest copy() {
            try {
                return new PlatformDigest(name, (MessageDigest) digest.clone());
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String hashName(short hashAlgorithm) {
        switch (hashAlgorithm) {
            case 1:
                return "MD5";
            case 2:
                return "SHA-1";
            case 3:
                return "SHA-224";
            case 4:
                return "SHA-256";
            case 5:
                return "SHA-384";
            case 6:
                return "SHA-512";
            default:
                throw new IllegalArgumentException("unknown hash algorithm " + hashAlgorithm);
        }
    }

    /** The digest of the hash algorithm number: 1 MD5, 2 SHA-1, 3 SHA-224, 4 SHA-256, 5 SHA-384, 6 SHA-512. */
    public static BlockCipher createDigest(short hashAlgorithm) {
        return new PlatformDigest(hashName(hashAlgorithm));
    }

    private static MessageDigest platformDigest(String name) {
        try {
            return MessageDigest.getInstance(name);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static BlockCipher getKnownParameter(short hashAlgorithm) {
        return createDigest(hashAlgorithm);
    }

    /** A copy of a digest that {@link #createDigest} made, carrying on from its state. */
    public static BlockCipher copyDigest(short hashAlgorithm, BlockCipher digest) {
        if (digest == null || digest.getClass() != PlatformDigest.class || !hashName(hashAlgorithm).equals(digest.getAlgorithmName())) {
            throw new IllegalArgumentException("not a " + hashName(hashAlgorithm) + " digest of this factory");
        }
        return ((PlatformDigest) digest).copy();
    }

    // key derivation

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /** Fills the output with P_hash(secret, seed): HMAC(secret, A(i) + seed), A(i) = HMAC(secret, A(i-1)). */
    private static void expand(String macName, byte[] secret, byte[] seed, byte[] output) {
        try {
            Mac mac = Mac.getInstance(macName);
            mac.init(new SecretKeySpec(secret, macName));
            byte[] a = seed;
            int position = 0;
            while (position < output.length) {
                a = mac.doFinal(a);
                mac.update(a);
                byte[] block = mac.doFinal(seed);
                int n = Math.min(block.length, output.length - position);
                System.arraycopy(block, 0, output, position, n);
                position += n;
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The pseudo-random function of the connection: for version 1.2 P_hash with the hash the
     * security parameters name (1 SHA-256, 2 SHA-384), before it P_MD5 of the first half of the
     * secret XOR P_SHA1 of the second half.
     */
    public static byte[] deriveBytes(DataBlock2 context, byte[] secret, String label, byte[] seed, int length) {
        if (isSsl(context)) {
            throw new IllegalStateException("version 3.0 has no pseudo-random function");
        }
        byte[] labelSeed = concat(label.getBytes(StandardCharsets.US_ASCII), seed);
        byte[] output = new byte[length];
        int prfAlgorithm = context.getContext().getWidth();
        if (prfAlgorithm <= 0) {
            return deriveBytesMd5Sha1(secret, label, seed, length);
        }
        expand(prfAlgorithm == 2 ? "HmacSHA384" : "HmacSHA256", secret, labelSeed, output);
        return output;
    }

    /**
     * The pseudo-random function of versions 1.0 and 1.1: P_MD5 of the first half of the secret
     * XOR P_SHA1 of the second half, over the label followed by the seed.
     */
    public static byte[] deriveBytesMd5Sha1(byte[] secret, String label, byte[] seed, int length) {
        byte[] labelSeed = concat(label.getBytes(StandardCharsets.US_ASCII), seed);
        byte[] output = new byte[length];
        int half = (secret.length + 1) / 2;
        byte[] first = Arrays.copyOfRange(secret, 0, half);
        byte[] second = Arrays.copyOfRange(secret, secret.length - half, secret.length);
        byte[] sha1 = new byte[length];
        expand("HmacMD5", first, labelSeed, output);
        expand("HmacSHA1", second, labelSeed, sha1);
        for (int i = 0; i < length; i++) {
            output[i] ^= sha1[i];
        }
        return output;
    }

    /**
     * The key block of the connection: the pseudo-random function over the master secret and the
     * server and client randoms; for version 3.0 the MD5/SHA-1 construction of that version.
     */
    public static byte[] calculateKeyBlock(DataBlock2 context, int size) {
        EntryData2 parameters = context.getContext();
        byte[] masterSecret = parameters.getData();
        byte[] seed = concat(parameters.getExtraData(), parameters.getRawData());
        if (!isSsl(context)) {
            return deriveBytes(context, masterSecret, "key expansion", seed, size);
        }
        BlockCipher md5 = createDigest((short) 1);
        BlockCipher sha1 = createDigest((short) 2);
        int md5Size = md5.getDigestSize();
        byte[] shaOut = new byte[sha1.getDigestSize()];
        byte[] block = new byte[size + md5Size];
        for (int i = 0, position = 0; position < size; i++, position += md5Size) {
            byte[] salt = new byte[i + 1];
            Arrays.fill(salt, (byte) ('A' + i));
            sha1.update(salt, 0, salt.length);
            sha1.update(masterSecret, 0, masterSecret.length);
            sha1.update(seed, 0, seed.length);
            sha1.doFinal(shaOut, 0);
            md5.update(masterSecret, 0, masterSecret.length);
            md5.update(shaOut, 0, shaOut.length);
            md5.doFinal(block, position);
        }
        return Arrays.copyOf(block, size);
    }

    /**
     * The verify data of a finished message: twelve bytes of the pseudo-random function over the
     * master secret, the label and the handshake hash; for version 3.0 the handshake hash itself.
     */
    public static byte[] computeVerifyData(DataBlock2 context, String label, byte[] handshakeHash) {
        if (isSsl(context)) {
            return handshakeHash;
        }
        return deriveBytes(context, context.getContext().getData(), label, handshakeHash, 12);
    }

    /** The session that a later connection may resume: the session id with the new parameters. */
    public static SessionSource rebuildResumeSource(byte[] sessionId, SessionEntry parameters) {
        return new SimpleSessionSource(sessionId, parameters);
    }

    // default signature and hash algorithms

    /** The pairs of each hash from SHA-512 down to SHA-1 with the signature algorithm. */
    private static Vector defaultEntries(short signatureAlgorithm) {
        Vector entries = new Vector();
        short[] hashes = {6, 5, 4, 3, 2};
        for (short hash : hashes) {
            entries.addElement(new ImageCodec(hash, signatureAlgorithm));
        }
        return entries;
    }

    /** The signature and hash pairs offered by default for RSA signatures (signature algorithm 1). */
    public static Vector getDefaultRsaEntries() {
        return defaultEntries((short) 1);
    }

    /** The pairs offered by default for DSA signatures (signature algorithm 2). */
    public static Vector getDefaultDsaEntries() {
        return defaultEntries((short) 2);
    }

    /** The pairs offered by default for ECDSA signatures (signature algorithm 3). */
    public static Vector getDefaultEcdsaEntries() {
        return defaultEntries((short) 3);
    }

    // Cipher suites by IANA code, as the Java runtime's suite list names them. TLS 1.3 suites
    // run on TLS 1.3 only; AEAD suites and suites with a SHA-256 or SHA-384 MAC need TLS 1.2;
    // the others run from SSL 3.0 on. Suites not listed here count as usable from SSL 3.0 on.
    private static final int[] TLS13_SUITES = {
            0x1301, 0x1302, 0x1303, 0x1304, 0x1305
    };

    private static final int[] TLS12_SUITES = {
            0x003B, 0x003C, 0x003D, 0x0040, 0x0067, 0x006A, 0x006B, 0x006C, 0x006D, 0x009C, 0x009D,
            0x009E, 0x009F, 0x00A2, 0x00A3, 0x00A6, 0x00A7, 0xC023, 0xC024, 0xC025, 0xC026, 0xC027,
            0xC028, 0xC029, 0xC02A, 0xC02B, 0xC02C, 0xC02D, 0xC02E, 0xC02F, 0xC030, 0xC031, 0xC032,
            0xCCA8, 0xCCA9, 0xCCAA
    };

    /** Suites whose bulk cipher is a block cipher in CBC mode. */
    private static final int[] CBC_SUITES = {
            0x0008, 0x0009, 0x000A, 0x0011, 0x0012, 0x0013, 0x0014, 0x0015, 0x0016, 0x0019, 0x001A,
            0x001B, 0x002F, 0x0032, 0x0033, 0x0034, 0x0035, 0x0038, 0x0039, 0x003A, 0x003C, 0x003D,
            0x0040, 0x0067, 0x006A, 0x006B, 0x006C, 0x006D, 0xC003, 0xC004, 0xC005, 0xC008, 0xC009,
            0xC00A, 0xC00D, 0xC00E, 0xC00F, 0xC012, 0xC013, 0xC014, 0xC017, 0xC018, 0xC019, 0xC023,
            0xC024, 0xC025, 0xC026, 0xC027, 0xC028, 0xC029, 0xC02A
    };

    private static boolean listed(int[] suites, int suite) {
        return Arrays.binarySearch(suites, suite) >= 0;
    }

    /**
     * The oldest version the suite runs on, as a stream (TLS) version: 0x0304 for the TLS 1.3
     * suites, 0x0303 for those needing TLS 1.2, else 0x0300.
     */
    public static int getMinimumVersion(int suite) {
        if (listed(TLS13_SUITES, suite)) {
            return 0x0304;
        }
        if (listed(TLS12_SUITES, suite)) {
            return 0x0303;
        }
        return 0x0300;
    }

    /**
     * The stream version a version stands for: a datagram version maps to the stream version it
     * is built on (DTLS 1.0 to TLS 1.1, DTLS 1.2 to TLS 1.2).
     */
    private static int streamVersionOf(Session2 version) {
        int full = version.getFullVersion();
        switch (full) {
            case 0xFEFF:
                return 0x0302;
            case 0xFEFD:
                return 0x0303;
            default:
                return full;
        }
    }

    /**
     * Whether the suite may be negotiated at the given version: the version is not older than the
     * oldest one the suite runs on, and the suite is no TLS 1.3 suite at an older version.
     */
    public static boolean isSupportedCipherSuite(int suite, Session2 version) {
        if (version == null) {
            return false;
        }
        int negotiated = streamVersionOf(version);
        int minimum = getMinimumVersion(suite);
        return negotiated >= minimum && (minimum == 0x0304) == (negotiated >= 0x0304);
    }

    /** Whether the suite may be negotiated at the given version, as {@link #isSupportedCipherSuite} tells. */
    public static boolean isSuiteAllowed(int suite, Session2 version) {
        return isSupportedCipherSuite(suite, version);
    }

    /** Whether the suite's bulk cipher is a block cipher in CBC mode. */
    public static boolean isBlockCipherSuite(int suite) {
        return listed(CBC_SUITES, suite);
    }

    /**
     * Whether a server may agree to encrypt-then-MAC for the suite: only suites with a CBC block
     * cipher have a MAC to move.
     */
    public static boolean supportsExtendedMasterSecret(int suite) {
        return isBlockCipherSuite(suite);
    }

    /** Whether a server may agree to encrypt-then-MAC for the suite, as {@link #supportsExtendedMasterSecret} tells. */
    public static boolean isRenegotiationSafe(int suite) {
        return isBlockCipherSuite(suite);
    }

    /**
     * Refuses the certificate (certificate_unknown) when it has a key usage extension that lacks
     * the given usage bits.
     */
    public static void checkStream(CertificateStructure certificate, int keyUsageBits) throws IOException {
        ContextSource extensions = certificate.getTbsCertificate().getExtensions();
        if (extensions != null) {
            KeyUsage2 keyUsage = KeyUsage2.fromExtensions(extensions);
            if (keyUsage != null && !keyUsage.hasUsage(keyUsageBits)) {
                throw new CodedIoException((short) 46);
            }
        }
    }
}
