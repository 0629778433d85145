package com.spire.pdf.packages;

/**
 * The handshake side of a TLS connection's record layer on its stream: the subclass makes the
 * handshake messages it sends and handles those that arrive; this class keeps the stream and
 * the connection's state, and writes the alerts it is told to send.
 */
public abstract class MessageHandlerBase {
    private static final byte CONTENT_TYPE_ALERT = 21;

    private final InputSource stream;
    public final TlsConnectionState session;

    public MessageHandlerBase(InputSource stream, TlsConnectionState session) {
        this.stream = stream;
        this.session = session;
    }

    public TlsConnectionState getContext() {
        return session;
    }

    /** Makes the handshake message of the given type that this side sends. */
    public abstract BaseTable createMessage(byte messageType);

    /** Handles a handshake message that arrived: its type, length and body. */
    public abstract void handleRecord(RecordReader record);

    /** Writes an alert record (level, then description) in the connection's protocol version. */
    public void sendAlert(byte level, byte description) {
        short version = session.getMacLength();
        byte[] record = new byte[] {
                CONTENT_TYPE_ALERT, (byte) (version >> 8), (byte) version, 0, 2, level, description };
        stream.write(record, 0, record.length);
        stream.flush();
    }
}
