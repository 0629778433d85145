package com.spire.pdf.packages;

/**
 * The callback of a chunk read by an inflating stream: when the compressed bytes have been read,
 * it hands the request back to the stream, which inflates them and reads on or completes it.
 */
public class ChunkCallback extends CompletionCallback {

    public final FlateInputStream stream;

    public ChunkCallback(FlateInputStream stream) {
        this.stream = stream;
    }

    @Override
    public void invoke(TaskHandle handle) {
        FlateInputStream.dispatchRequest(this.stream, handle);
    }
}
