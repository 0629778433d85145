/*
 * Supplies the concrete pieces for AbstractTreeContainer: TextStateFactory as the wrapper type and
 * ItemNode as the segment for RenderTargetAdapter values. Each factory method returns a new
 * object, and the settings-based segment passes 0 where createWrapper passes its int argument.
 */
package com.spire.pdf.packages;

public class TreeFactory extends AbstractTreeContainer<TextStateFactory, RenderTargetAdapter> {

    public TreeFactory() {
    }

    public TreeFactory(TextStateFactory typedCollection) {
        super(typedCollection);
    }

    public TreeFactory(AnnotationSettings settings, boolean strictMode) {
        super(settings, strictMode);
    }

    @Override
    public NodeVisitor<RenderTargetAdapter> newSegment(RenderTargetAdapter renderTargetAdapter) {
        return new ItemNode(renderTargetAdapter);
    }

    @Override
    public TextStateFactory createWrapper(AnnotationSettings annotationSettings, int i, boolean z) {
        return new TextStateFactory(annotationSettings, i, z);
    }

    @Override
    public NodeVisitor<RenderTargetAdapter> createSegmentFor(AnnotationSettings annotationSettings, boolean z) {
        return new ItemNode(annotationSettings, 0, z);
    }

    @Override
    public NodeVisitor<RenderTargetAdapter> createEmptySegment() {
        return new ItemNode();
    }
}
