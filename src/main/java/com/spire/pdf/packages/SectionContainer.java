/*
 * Container of indexed items whose child factory always makes SectionNode instances, and whose
 * default is narrowed to SectionNode.
 */
package com.spire.pdf.packages;

public class SectionContainer extends ContainerBase<IndexedItem>
{

	public SectionContainer( AnnotationSettings ms, boolean immutable ) {
		super( ms, immutable );
	}


	@Override
	public SectionNode createChild(AnnotationSettings ms, boolean immutable) {
		return new SectionNode( ms, immutable );
	}


	@Override
	public SectionNode createDefault() {
		// The cast holds only when the base class builds its default as a SectionNode.
		return (SectionNode) super.createDefault();
	}
}
