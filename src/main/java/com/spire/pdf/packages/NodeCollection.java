/*
 * SegmentedList of NodeWrapper items whose segment factory methods each return a TreeFactory. Its
 * wrapper factory builds a NodeWrapper from settings, an index and a flag. init and count together
 * fix the collection's layout at two positions.
 */
package com.spire.pdf.packages;

public class NodeCollection extends SegmentedList<NodeWrapper, TextStateFactory> {
    public NodeCollection(AnnotationSettings annotationSettings, boolean flag, boolean flag2) {
        super(annotationSettings, flag);
    }

    public NodeCollection() {
    }

    public NodeCollection(NodeWrapper wrapper) {
        super(wrapper);
    }

    @Override // com.spire.pdf.packages.SegmentedList
    public NodeVisitor<TextStateFactory> newSegment(TextStateFactory treeFactory) {
        return new TreeFactory(treeFactory);
    }

    @Override // com.spire.pdf.packages.SegmentedList
    public NodeVisitor<TextStateFactory> createSegmentFor(AnnotationSettings annotationSettings, boolean flag) {
        return new TreeFactory(annotationSettings, flag);
    }

    @Override // com.spire.pdf.packages.SegmentedList
    public void init() {
        // The two put calls, for positions 0 and 1, match the fixed count of 2 that count reports.
        put(0, 0);
        put(1, 0);
    }

    @Override // com.spire.pdf.packages.SegmentedList
    public int count() {
        // The count is constant and does not depend on what init stored.
        return 2;
    }

    @Override // com.spire.pdf.packages.SegmentedList
    public NodeVisitor<TextStateFactory> createEmptySegment() {
        return new TreeFactory();
    }

    @Override // com.spire.pdf.packages.SegmentedList
    public NodeWrapper createWrapper(AnnotationSettings annotationSettings, int i, boolean flag) {
        return new NodeWrapper(annotationSettings, i, flag);
    }
}
