package com.spire.pdf.packages;

/**
 * A TLS handshake message: its type, the connection it belongs to, and its body, read from the
 * bytes a record brought or written while the message is built (the reading and writing of
 * {@link RecordReader}).
 * <p>
 * Handling a message takes three steps, which subclasses give under names of their own: reading
 * or writing the body as SSL 3.0 does it ({@link #loadFromStream} and the others of its group),
 * the same as TLS does it ({@link #readCertificates} and its group), and taking the message into
 * the connection's record of the handshake ({@link #updateCertificates} and its group). In the
 * first two groups each name hands on to the next of its group, round to the first, so that a
 * call under any name reaches the one a subclass gives; a subclass gives at least one of each.
 * The names of the last group all do the work of this class, which a subclass adds to.
 */
public abstract class BaseTable extends RecordReader {
    private static final int SSL_3_0_BITS = 0x30;

    private final TlsConnectionState context;
    private final byte handshakeType;
    private final boolean outgoing;

    /** A message to be written and sent. */
    public BaseTable(TlsConnectionState context, byte handshakeType) {
        super();
        this.context = context;
        this.handshakeType = handshakeType;
        this.outgoing = true;
    }

    /** A message received, with the body its record brought. */
    public BaseTable(TlsConnectionState context, byte handshakeType, byte[] data) {
        super(data == null ? new byte[0] : data);
        this.context = context;
        this.handshakeType = handshakeType;
        this.outgoing = false;
    }

    public TlsConnectionState getContext() {
        return context;
    }

    public TlsConnectionState getState() {
        return context;
    }

    public TlsConnectionState getConnectionState() {
        return context;
    }

    /** Reads or writes the body, as the protocol of the connection does it. */
    public void parse() {
        if (context.getMinorVersionBits() == SSL_3_0_BITS) {
            loadFromStream();
        } else {
            readCertificates();
        }
    }

    /** Takes the message into the connection's record of the handshake. */
    public void process() {
        updateCertificates();
    }

    // The body as SSL 3.0 gives it.

    public void loadFromStream() {
        readFields();
    }

    public void readFields() {
        computeHandshakeHash();
    }

    public void computeHandshakeHash() {
        writeBody();
    }

    public void writeBody() {
        loadFromStream();
    }

    // The body as TLS gives it.

    public void readCertificates() {
        readTables();
    }

    public void readTables() {
        computeVerifyData();
    }

    public void computeVerifyData() {
        writeEncoded();
    }

    public void writeEncoded() {
        readCertificates();
    }

    // Taking the message into the handshake record: a message written here is added with its
    // type and 24-bit length, then its buffer is emptied; a received message is recorded by
    // the record layer that brought it.

    public void updateCertificates() {
        recordMessage();
    }

    public void applyTables() {
        recordMessage();
    }

    public void startHandshake() {
        recordMessage();
    }

    public void finish() {
        recordMessage();
    }

    private void recordMessage() {
        if (outgoing) {
            byte[] body = toArray();
            RecordReader handshake = context.getAlertState();
            handshake.writeByte(handshakeType);
            handshake.writeInt24(body.length);
            handshake.writeBytes(body);
            reset();
        }
    }

    /** Empties the body, to write it anew. */
    public void reset() {
        clear();
    }

    /** Reads one byte of the body. */
    public byte getInput() {
        return readByte();
    }

    /** Reads a 24-bit length. */
    public int readLength() {
        return readInt24();
    }

    /** Reads the next count bytes of the body. */
    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        int done = read(bytes, 0, count);
        if (done != count) {
            throw new RecordException((byte) 50, "handshake message too short");
        }
        return bytes;
    }

    public byte[] readBlock(int count) {
        return readBytes(count);
    }
}
