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

    private HandshakeUtils() {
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
