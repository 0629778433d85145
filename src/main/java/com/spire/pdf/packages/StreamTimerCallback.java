package com.spire.pdf.packages;

/**
 * The tick of a stream's one-shot timer: hands the tick to the stream, which closes itself.
 */
public class StreamTimerCallback implements TickHandler {
    private final DeflateStream stream;

    public StreamTimerCallback(DeflateStream stream) {
        this.stream = stream;
    }

    @Override
    public void invoke(Object sender, ReferenceNode args) {
        DeflateStream.dispatchEvent(stream, sender, args);
    }
}
