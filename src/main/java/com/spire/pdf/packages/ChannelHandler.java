/*
 * Contract for a handler that takes written bytes, flushes, resets, and exposes its state and
 * listener.
 */
package com.spire.pdf.packages;

public interface ChannelHandler {
    void flush();

    void reset();

    InputSource getState();

    void setListener(ParseContext context);

    void write(byte[] data);
}
