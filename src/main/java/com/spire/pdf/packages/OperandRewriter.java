/*
 * Whitens drawing colors inside a color range: as each item starts, solid pen and brush paints
 * whose color the filter contains become white, and at finish the filter is set on the canvas
 * render state.
 */
package com.spire.pdf.packages;

public class OperandRewriter extends EmptyListener {
	private ColorRange filter;

	public OperandRewriter(ColorRange filter) {
		super();
		this.filter = filter;
	}

	private CellVisitor rewriteCopy(CellVisitor operandCopy) {
		// The brush is swapped on the duplicate, so the pen object passed in is not modified here.
		CellVisitor copy = operandCopy.duplicate();
		copy.setBrush(rewriteOperand(operandCopy.getBrush()));
		return copy;
	}

	private GStateData rewriteOperand(GStateData operand) {
		// Only solid paints are checked; other kinds pass through unchanged.
		if (operand.getKind() == GStateData.Type.SOLID) {
			ColoredAnnotation colored = (ColoredAnnotation) operand;
			if (filter.containsColor(colored.getColor())) {
				operand = new ColoredAnnotation(Color3.WhiteRgb);
			}
		}
		return operand;
	}

	@Override
	public void onStarted(DrawItem item) {
		if (item.getPen() != null) {
			item.setPen(rewriteCopy(item.getPen()));
		}
		if (item.getBrush() != null) {
			item.setBrush(rewriteOperand(item.getBrush()));
		}
	}

	@Override
	public void onFinished(RenderCanvas canvas) {
		canvas.getRenderState().setColorFilter(filter);
	}
}
