/*
 * Lays out one piece of cell content into a PdfContentNode and records its size. create merges the
 * background style's attributes and format with the cell's own and applies them to every child of
 * the laid-out body. It then adds an optional cell box around the content and moves the result to
 * the origin. empty gives a blank node with PdfRectangle2.EMPTY bounds, and isEmpty looks only at
 * bounds.
 */
package com.spire.pdf.packages;

public class RenderedContent {
	private PdfContentNode shape;
	private PdfRectangle2 bounds;

	private RenderedContent(PdfContentNode shape, PdfRectangle2 bounds) {
		this.shape = shape;
		this.bounds = bounds;
	}

	public static RenderedContent create(DocumentTree rendererElement, TextStyle backgroundColor, PageResources borderStyle,
			AttributeSet cellAttributes, StateBag cellStyles, float width, DrawingContext fontProvider,
			ElementRenderer2 parentLayoutRenderer, boolean showInnerBorders) {
		AttributeSet combinedAttr;
		if (backgroundColor != null) {
			combinedAttr = backgroundColor.getAttributes();
		} else {
			combinedAttr = new AttributeSet();
		}
		combinedAttr.addAll(cellAttributes);
		StateBag combinedStyles;
		if (backgroundColor != null) {
			combinedStyles = backgroundColor.getFormat().getStyle();
		} else {
			combinedStyles = new StateBag();
		}
		combinedStyles.copyFrom(cellStyles);
		// Type 0 elements are rewrapped and passed to a recursive call, which gets the original
		// cellAttributes and cellStyles and merges them again.
		if (rendererElement.getType() == 0) {
			return create(NumberFormatHelper.wrapContent(rendererElement.getSource()), backgroundColor, borderStyle,
					cellAttributes, cellStyles, width, fontProvider, parentLayoutRenderer, showInnerBorders);
		} else {
			// The layout area is width wide and as tall as the page.
			PdfRectangle2 clipRect = new PdfRectangle2(0.0F, 0.0F, width, fontProvider.getPageSize().getHeight());
			ContentLayout docRenderer;
			docRenderer = new ContentLayout();
			docRenderer.load(rendererElement.getContent());
			if (backgroundColor != null) {
				docRenderer.getBody().getStyle().setBackground(backgroundColor.getBackground());
			}
			for (PdfChild elem : (Iterable<PdfChild>) docRenderer.getBody().getChildren()) {
				elem.getResources().copyFrom(combinedStyles);
				elem.getResources().getExtras().addAll(combinedAttr);
			}
			LayoutContext rendererContext = new LayoutContext(0.0, 0.0, null, null, parentLayoutRenderer.getGraphicsContext(),
					new LayoutOptions());
			ContainerOp content = docRenderer.layout(new FontSource(fontProvider.getMeta()), clipRect, rendererContext, true);
			ContentStateTracker analyzer = new ContentStateTracker();
			PdfRectangle2 bbox;
			bbox = analyzer.computeMatrix(content);
			// content bounds widened by half the border width on the left and right, and on the height
			PdfRectangle2 cellRect;
			// Example: bbox (10, 5, 100, 20) with defaultLineWidth 2 gives borderW 1 and cellRect
			// (9, 5, 102, 22).
			float borderW = fontProvider.getMetrics().defaultLineWidth / 2.0f;
			cellRect = new PdfRectangle2(bbox.getX() - borderW, bbox.getY(),
					bbox.getWidth() + borderW * 2f, borderW * 2f + bbox.getHeight());
			DrawItem cellBox;
			cellBox = DrawItem.fromRect(cellRect);
			cellBox.setFormat(NumberFormatHelper.resolveCellFormat(borderStyle, parentLayoutRenderer, 0, cellBox));
			PageResources innerBorderStyle = null;
			// With inner borders hidden, a fresh PageResources supplies the border, while the
			// format still comes from borderStyle.
			if (!showInnerBorders) {
				innerBorderStyle = new PageResources();
			} else {
				innerBorderStyle = borderStyle;
			}
			cellBox.setBorder(NumberFormatHelper.resolveCellBorder(innerBorderStyle, parentLayoutRenderer, 0));
			PdfContentNode shape = new PdfContentNode();
			// The cell box goes into the node only when it has something to draw, and always ahead
			// of the content.
			if (NumberFormatHelper.hasContent(cellBox)) {
				shape.add(cellBox);
			}
			shape.add(content);
			shape.setExtraData(new AffineMatrix8());
			// shift the shape so that its bounds start at the origin
			shape.getMatrix().translate(-bbox.getX(), -bbox.getY());
			// Reported bounds are the content box at the origin without the border widening; in
			// the example above they are (0, 0, 100, 20).
			RenderedContent result = new RenderedContent(shape, new PdfRectangle2(0.0F, 0.0F, bbox.getWidth(), bbox.getHeight()));
			return result;
		}
	}

	public static RenderedContent empty() {
		return new RenderedContent(new PdfContentNode(), PdfRectangle2.EMPTY);
	}

	public PdfContentNode getShape() {
		return this.shape;
	}

	public PdfRectangle2 getBounds() {
		return this.bounds;
	}

	public boolean isEmpty() {
		return this.bounds.isEmpty();
	}
}
