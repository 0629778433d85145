/*
 * Contract for a flushable source that reports readiness and yields bytes or a stream.
 */
package com.spire.pdf.packages;

public interface ByteSource5 {
    void flush();

    byte[] toBytes();

    boolean isReady();

    TicketData getStream();
}
