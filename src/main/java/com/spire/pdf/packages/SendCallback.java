package com.spire.pdf.packages;

import java.nio.ByteBuffer;

/**
 * Completes a socket operation's send: sends what the channel left of the buffer, then gives the
 * operation the number of bytes sent, or the failure, and tells its listener.
 */
public class SendCallback implements ResultHandler<Integer, Object> {
    public final NativeCipherImpl owner;
    public final AsyncOperationArgs state;
    public final ByteBuffer buffer;
    private int sent;

    public SendCallback(NativeCipherImpl owner, AsyncOperationArgs state, ByteBuffer buffer) {
        this.owner = owner;
        this.state = state;
        this.buffer = buffer;
    }

    @Override
    public void onResult(Integer count, Object context) {
        sent += count;
        if (buffer.hasRemaining()) {
            NativeCipherImpl.getChannel(owner).sendAsync(buffer, context, this);
            return;
        }
        this.state.setResultCode(sent);
        this.state.setErrorCode(0);
        this.state.notifyListener(this.state);
    }

    @Override
    public void onError(Throwable error, Object context) {
        this.state.setResultCode(0);
        this.state.setErrorCode(10061);
        this.state.notifyListener(this.state);
    }
}
