package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Collects the encoded items of a handshake message, then writes them behind their two-byte
 * length, the form the message is read back in.
 */
public class MessageBuffer extends ByteArrayOutputStream {
    public MessageBuffer(HandshakeMessage message) {
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        CryptoFactory.writeUint16(count, out);
        out.write(buf, 0, count);
    }
}
