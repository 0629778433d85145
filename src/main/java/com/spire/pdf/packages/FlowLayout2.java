package com.spire.pdf.packages;

public class FlowLayout2 extends com.spire.pdf.packages.AbstractLayoutRenderer
{
	private com.spire.pdf.packages.OverflowLayout overflowLayout;
	/** The figure the flow is drawn as. */
	private ElementFigure box;
	/** What the flow's group carries beside its drawing. */
	private ElementResources resources;

	@Override
	public  ContainerOp visit(com.spire.pdf.packages.RenderVisitor layoutContext) {
		layoutContext.getState().push(getElement());
		try {
			com.spire.pdf.packages.RenderRequest renderer = createRenderer(layoutContext);
			PdfContentNode content = getBox().createContent(renderer);
			if (getOverflowLayout() != null) {
				PdfRectangle2 bounds = getElement().getBounds();
				PdfRectangle2 localBounds = new PdfRectangle2(0.0f, 0.0f, bounds.getWidth(), bounds.getHeight());
				PdfRectangle2 overflowBounds = getOverflowLayout().getElement().getBounds();
				PdfRectangle2 clipBounds = localBounds;
				// Position the overflow area relative to this element unless it is empty
				if (!overflowBounds.isEmpty()) {
					clipBounds = new PdfRectangle2(overflowBounds.getX() - bounds.getX(), overflowBounds.getY() - bounds.getY(), overflowBounds.getWidth(), overflowBounds.getHeight());
				}
				content.setClipPath(getOverflowLayout().layout(layoutContext, clipBounds, renderer, true));
			}
			layoutChildren(layoutContext.getState(), content);
			return getResources().wrap(content, layoutContext.getTag());
		} finally {
			layoutContext.getState().pop();
		}
	}

	@Override
	public boolean isScaled() {
		return com.spire.pdf.tables.table.DataColumnCollection.decrypt("").equals(getBox().getType());
	}

	public void setOverflowLayout(com.spire.pdf.packages.OverflowLayout value) {
		overflowLayout = value;
	}

	public com.spire.pdf.packages.OverflowLayout getOverflowLayout() {
		return overflowLayout;
	}

	/** The box the flow takes: its bounding box, pushed for its children while it is laid out. */
	public BoundsData getElement() {
		return getBbox();
	}

	/** The figure the flow is drawn as; a plain box where none was given. */
	public ElementFigure getBox() {
		if (box == null) {
			box = new ElementFigure();
		}
		return box;
	}

	/** What the flow's group carries beside its drawing. */
	public ElementResources getResources() {
		if (resources == null) {
			resources = new ElementResources();
		}
		return resources;
	}
}
