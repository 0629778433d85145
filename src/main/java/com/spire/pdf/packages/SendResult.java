package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.nio.ByteBuffer;

/**
 * The outcome of an asynchronous send on a channel: the number of bytes sent, or the failure.
 * It keeps the buffers of the send until it is done with.
 */
public class SendResult extends SocketResult {
    private final ByteBuffer data;

    public SendResult(Object state, Throwable error) {
        this(state, null, null, error);
    }

    /** A send of the given buffers, gathered into {@code data}. */
    public SendResult(Object state, IGenericList<ArraySegment<Byte>> buffers, ByteBuffer data, Throwable error) {
        super(state, error);
        this.data = data;
    }

    public int getTransferred() {
        return getBytes();
    }
}
