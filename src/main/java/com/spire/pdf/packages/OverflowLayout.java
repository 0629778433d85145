package com.spire.pdf.packages;

/**
 * The area a flow's content is kept to: its box, and the clip path that cuts away what the
 * content draws beyond it.
 */
public class OverflowLayout {
	private BoundsData element;

	public OverflowLayout(BoundsData element) {
		this.element = element;
	}

	/** The box of the area, in page space. */
	public BoundsData getElement() {
		return element;
	}

	/**
	 * The clip path of the area over the given bounds (in the flow's own space); null where the
	 * overflow is not hidden, so that the content is not cut.
	 */
	public DrawItem layout(RenderVisitor context, PdfRectangle2 bounds, RenderRequest request, boolean hidden) {
		return hidden ? DrawItem.fromRectangle(bounds) : null;
	}
}
