package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A transport that carries whole datagrams: what it receives and sends, and
 * the largest datagram it takes each way. Transports name the calls in their
 * own words, so each call hands on to its other name; a transport gives one
 * of them.
 */
public interface Transport {

    /** The largest datagram that can be received. */
    default int getMaxPayloadIpv4() throws IOException {
        return getReadLimit();
    }

    default int getReadLimit() throws IOException {
        return getMaxPayloadIpv4();
    }

    /** The largest datagram that can be sent. */
    default int getMaxPayloadIpv6() throws IOException {
        return getWriteLimit();
    }

    default int getWriteLimit() throws IOException {
        return getMaxPayloadIpv6();
    }

    /** Receives one datagram into the buffer, waiting at most the given milliseconds; its length. */
    default int receive(byte[] buffer, int offset, int length, int waitMillis) throws IOException {
        return read(buffer, offset, length, waitMillis);
    }

    default int read(byte[] buffer, int offset, int length, int waitMillis) throws IOException {
        return receive(buffer, offset, length, waitMillis);
    }

    /** Sends the given bytes as one datagram. */
    default void send(byte[] buffer, int offset, int length) throws IOException {
        write(buffer, offset, length);
    }

    default void write(byte[] buffer, int offset, int length) throws IOException {
        send(buffer, offset, length);
    }

    void close() throws IOException;
}
