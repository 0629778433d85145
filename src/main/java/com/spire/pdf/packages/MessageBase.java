package com.spire.pdf.packages;

/**
 * A message of the NTLM authentication protocol: the eight-byte NTLMSSP signature, the
 * message type as a 32-bit little-endian number, and the fields of the type; the flags are
 * the negotiation flags the message carries.
 */
public abstract class MessageBase {

    private static final byte[] SIGNATURE = {'N', 'T', 'L', 'M', 'S', 'S', 'P', 0};

    private final int type;
    private int flags;

    protected MessageBase(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** A message of the given length with its signature and type written. */
    protected byte[] createHeader(int size) {
        byte[] bytes = new byte[size];
        System.arraycopy(SIGNATURE, 0, bytes, 0, SIGNATURE.length);
        bytes[8] = (byte) type;
        bytes[9] = (byte) (type >> 8);
        bytes[10] = (byte) (type >> 16);
        bytes[11] = (byte) (type >> 24);
        return bytes;
    }

    /** Checks that the bytes are a message of this type; subclasses read their fields after. */
    public void decode(byte[] bytes) {
        if (bytes == null) {
            throw new NullValueException("bytes");
        }
        if (bytes.length < 12) {
            throw new ArgumentException("bytes");
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (bytes[i] != SIGNATURE[i]) {
                throw new ArgumentException("bytes");
            }
        }
        int read = (bytes[8] & 0xFF) | (bytes[9] & 0xFF) << 8 | (bytes[10] & 0xFF) << 16 | (bytes[11] & 0xFF) << 24;
        if (read != type) {
            throw new ArgumentException("bytes");
        }
    }

    /** The message as it is sent. */
    public abstract byte[] getBytes();
}
