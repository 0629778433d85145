package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The body of one TLS handshake message as it is written (RFC 5246, 7.4): it starts with the
 * message type and room for the 24-bit length; finishing it fills in the length and hands the
 * whole message to the protocol to send.
 */
public class HandshakeWriter extends ByteArrayOutputStream {
    private final TlsHandshakeProtocol protocol;

    public HandshakeWriter(TlsHandshakeProtocol protocol, short handshakeType) {
        super(64);
        this.protocol = protocol;
        write(handshakeType & 0xFF);
        this.count += 3;
    }

    /** Fills in the length of the body and sends the message. */
    public void finish() throws IOException {
        int length = this.count - 4;
        this.buf[1] = (byte) (length >>> 16);
        this.buf[2] = (byte) (length >>> 8);
        this.buf[3] = (byte) length;
        this.protocol.writeHandshakeMessage(this.buf, 0, this.count);
    }
}
