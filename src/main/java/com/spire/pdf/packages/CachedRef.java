/*
 * Records a stream's offset and length, and loads the stream from the resolver only on the first
 * getResolved call, reusing it afterwards.
 */
package com.spire.pdf.packages;

public class CachedRef {
    private TaskSchedulerBase resolver;
    private PdfStream resolved;
    private long offset;
    private long length;

    public long getOffset() {
        return offset;
    }

    public long getLength() {
        return length;
    }

    public PdfStream getResolved() {
        // A null result is not cached, so the resolver is asked again on the next call.
        if (resolved == null) {
            resolved = resolver.getNode(offset);
        }
        return resolved;
    }

    public CachedRef(long offset, long length, TaskSchedulerBase resolver) {
        this.offset = offset;
        this.length = length;
        this.resolver = resolver;
    }
}
