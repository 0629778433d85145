/*
 * Links a finished asynchronous step to a following read. failed forwards the Throwable to
 * failureHandler. completed reaches the owner through supplier and queues the read with a
 * DataWriteCallback as its handler.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;

// On success, stores the reply and hands a new buffer of bufferSize bytes to the owner's channel.
public class ReadCallback implements ResultHandler<NioSocketChannel, Object> {

    public final NativeCipherImpl channel;
    public final Context7 supplier;
    public final int bufferSize;
    public final FailureListener failureHandler;
    public final CompletionCallback listener;

    public ReadCallback(NativeCipherImpl channelArg, Context7 supplierArg, int bufferSizeArg,
                        FailureListener failureHandlerArg, CompletionCallback listenerArg) {
        this.channel = channelArg;
        this.supplier = supplierArg;
        this.bufferSize = bufferSizeArg;
        this.failureHandler = failureHandlerArg;
        this.listener = listenerArg;
    }

    @Override
    public void failed(Throwable e, Object data) {
        failureHandler.onFailure(e);
    }

    @Override
    public void completed(NioSocketChannel reply, Object data) {
        // The owner comes from supplier.getTransport(), not from the channel field, so both the
        // reply and the new read are tied to that transport.
        NativeCipherImpl owner = (NativeCipherImpl) supplier.getTransport();
        NativeCipherImpl.setReply(owner, reply);
        byte[] byteArr = new byte[bufferSize];
        final ByteBuffer byteBuffer = ByteBuffer.wrap(byteArr, 0, bufferSize);

        // DataWriteCallback gets byteArr itself, which the ByteBuffer wraps without copying, so it
        // sees whatever the read writes into the buffer.
        NativeCipherImpl.getChannel(owner).read(byteBuffer, null, new DataWriteCallback(this, byteArr));
    }

}
