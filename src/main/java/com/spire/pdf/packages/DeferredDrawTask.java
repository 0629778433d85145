package com.spire.pdf.packages;

/**
 * A task that decodes a segment when executed.
 */
public class DeferredDrawTask extends Task {
    /**
     * The object that performs the decoding.
     */
    public final AsyncOperation6 renderer;

    /**
     * The region passed to the decoder.
     */
    public final FilterHost region;

    /**
     * The index array passed to the decoder.
     */
    public final int[] indices;

    /**
     * The start index passed to the decoder.
     */
    public final int startIndex;

    /**
     * The length passed to the decoder.
     */
    public final int length;

    /**
     * Creates the task.
     *
     * @param renderer The object that performs the decoding.
     * @param mergeable Passed to the base task.
     * @param callback Passed to the base task.
     * @param tag Passed to the base task.
     * @param region The region passed to the decoder.
     * @param indices The index array passed to the decoder.
     * @param startIndex The start index passed to the decoder.
     * @param length The length passed to the decoder.
     * @param flags The flags passed to the decoder.
     */
    public DeferredDrawTask(AsyncOperation6 renderer, MergeableValue mergeable, CompletionCallback callback, Object tag, FilterHost region, int[] indices, int startIndex, int length, int flags) {
        super(mergeable, callback, tag);
        this.renderer = renderer;
        this.region = region;
        this.indices = indices;
        this.startIndex = startIndex;
        this.length = length;
        this.flags = flags;
    }

    /**
     * The flags passed to the decoder.
     */
    public final int flags;

    /**
     * Decodes the segment.
     */
    @Override
    public void execute() {
        renderer.decodeSegment(region, indices, startIndex, length, flags);
    }
}
