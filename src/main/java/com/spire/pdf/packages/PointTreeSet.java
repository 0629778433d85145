/*
 * Specialises SegmentedList for ChannelSetNode wrappers over NodeItem values, with a fixed count
 * of four. Its factory methods supply ChannelSetNode wrappers and ChunkCollection segments that
 * are empty, built from a context and editable flag, or seeded with a value.
 */
package com.spire.pdf.packages;

public class PointTreeSet extends SegmentedList<ChannelSetNode, NodeItem> {
    public PointTreeSet(ChannelSetNode views) {
        super(views);
    }

    public  PointTreeSet(AnnotationSettings context, boolean editable) {
        super(context, editable);
    }

    public PointTreeSet() {
        super();
    }

    @Override
    public ChannelSetNode createWrapper(AnnotationSettings context, int slotNumber, boolean isEditable) {
        return new ChannelSetNode(context, slotNumber, isEditable);
    }

    @Override
    public void init() {
        // init calls put with 0 for exactly the four indices 0 to 3, matching the count that
        // count() reports.
        put(0, 0);
        put(1, 0);
        put(2, 0);
        put(3, 0);
    }

    @Override
    public NodeVisitor<NodeItem> createSegmentFor(AnnotationSettings context, boolean editable) {
        return new ChunkCollection(context, editable);
    }

    @Override
    public NodeVisitor<NodeItem> createEmptySegment() {
        return new ChunkCollection();
    }

    @Override
    public NodeVisitor<NodeItem> newSegment(NodeItem value) {
        return new ChunkCollection(value);
    }

    @Override
    public int count() {
        return 4;
    }
}
