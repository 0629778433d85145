package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * The NewSessionTicket handshake message (RFC 5077): the lifetime hint, in seconds, that the
 * server gives its ticket, and the ticket itself, which the client keeps unread to resume the
 * session with.
 */
public class NewSessionTicket {
    public NewSessionTicket(long ticketLifetimeHint, byte[] ticket) {
    }

    /** Reads the message body: a four-byte lifetime hint, then the ticket with a two-byte length. */
    public static NewSessionTicket parse(InputStream input) throws IOException {
        long high = CryptoFactory.readUint16(input);
        long lifetimeHint = (high << 16) | CryptoFactory.readUint16(input);
        byte[] ticket = CryptoFactory.readBytes(input);
        return new NewSessionTicket(lifetimeHint, ticket);
    }
}
