/*
 * Builds the filled border strip of a line for a shading. The constructor converts the colour and
 * creates a PS graphics context. appendSegments records the two end points of the line across the
 * given area and traces a closed four-point path between the line and the y0 or x0 edge. When
 * advance is true, the path element and an annotation carrying the owner colour are appended to
 * the shading's segments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class ShapeBorder extends LineGeometry {
	public ShapeBorder(float x1, float y1, float x2, float y2, float slope, float curve, PdfColor color) {
		super(x1, y1, x2, y2, slope, curve, Color3.fromEpc(color));
		path = PlatformFactory.createGraphicsContext(OperatorKind.PS);
	}

	@Override
	public void appendSegments(Shading shading, float width, float height, boolean advance) {
		// A zero quadratic coefficient means the line does not depend on y, so it spans the full
		// height at x and the strip closes at x0.
		if (quadratic == 0f) {
			// vertical line
			points[0] = new Point4(x, 0f);
			points[1] = new Point4(x, height);
			path.moveTo(x, 0f);
			path.lineTo(x, height);
			path.lineTo(x0, height);
			path.lineTo(x0, 0f);
		} else if (slope == 0f) {
			// horizontal line
			points[0] = new Point4(0f, y);
			points[1] = new Point4(width, y);
			path.moveTo(0f, y);
			path.lineTo(width, y);
			path.lineTo(width, y0);
			path.lineTo(0f, y0);
		} else {
			// Solving for y at x = 0 and x = width: with m = -10, quadratic = 2, slope = 1 and
			// width = 4, y1 = 5 and y2 = 3.
			float m = computeIntercept(x, y, slope, quadratic);
			float y1 = -m / quadratic;
			float y2 = -(m + slope * width) / quadratic;
			// Stored end points are rounded half-even, while the path keeps the unrounded values.
			points[0] = new Point4(0f, (float) PdfMath.roundHalfEven(y1));
			points[1] = new Point4(width, (float) PdfMath.roundHalfEven(y2));
			// The edge is shifted by one unit, upward when the strip closes at 0 and downward
			// otherwise.
			if (y0 == 0f) {
				path.moveTo(0f, y1 + 1f);
				path.lineTo(width, y2 + 1f);
				path.lineTo(width, y0);
				path.lineTo(0f, y0);
			} else {
				path.moveTo(0f, y1 - 1f);
				path.lineTo(width, y2 - 1f);
				path.lineTo(width, y0);
				path.lineTo(0f, y0);
			}
		}
		if (advance) {
			msArrayList.add(shading.segments, path.getElement());
			msArrayList.add(shading.segments, new ColoredAnnotation(ColorValue.fromColor(owner)));
		}
	}
}
