/*
 * Supplies the factories a SegmentedList uses: segments are ContextNode objects and element
 * wrappers are NodeItem objects, built from settings, from a layout or empty.
 */
package com.spire.pdf.packages;

public class ChunkCollection extends SegmentedList<NodeItem, SequentialFieldLayout> {
	public ChunkCollection() {
	}

	public ChunkCollection(AnnotationSettings settings, boolean copyOnWrite) {
		super(settings, copyOnWrite);
	}

	public ChunkCollection(NodeItem item) {
		super(item);
	}

	@Override
	public NodeVisitor<SequentialFieldLayout> createSegmentFor(AnnotationSettings settings, boolean copyOnWrite) {
		// Segments built from settings always start at index 0.
		return new ContextNode(settings, 0, copyOnWrite);
	}

	@Override
	public NodeVisitor<SequentialFieldLayout> createEmptySegment() {
		return new ContextNode();
	}

	@Override
	public NodeItem createWrapper(AnnotationSettings settings, int index, boolean copyOnWrite) {
		return new NodeItem(settings, index, copyOnWrite);
	}

	@Override
	public NodeVisitor<SequentialFieldLayout> newSegment(SequentialFieldLayout config) {
		return new ContextNode(config);
	}

	/** A rule set has no header fields before its count of rules. */
	@Override
	public void init() {
	}

	/**
	 * The count is always zero, whatever the segments hold.
	 */
	@Override
	public int count() {
		return 0;
	}
}
