/*
 * Adapts a drawing API built on pens, brushes, paths, regions and matrices onto a PdfCanvas. Each
 * public draw or fill call first runs flushIfDirty to emit a pending clip, then turns the Pen or
 * Brush2 into a PdfPen or PdfBrush while pushing alpha and blend settings to the canvas, and then
 * makes the matching PdfCanvas call. A PdfCanvas2 delegate, created in saveInitialState, mirrors
 * the transform, clip, page unit and scale so that they can be queried. Transform calls update
 * both canvases, while clip calls update only the delegate and set transformDirty. Saved states
 * live in a Hashtable keyed by delegate tokens, so a later restore can return the PdfCanvas to the
 * matching PdfGraphicsState. saveInitialState must run before any method that reaches getDelegate.
 */
package com.spire.pdf.packages;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfBlendMode;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfDashStyle;
import com.spire.pdf.graphics.PdfFillMode;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfLinearGradientBrush;
import com.spire.pdf.graphics.PdfLinearGradientMode;
import com.spire.pdf.graphics.PdfPath;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfTilingBrush;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.graphics.PdfWordWrapType;

import java.util.HashMap;

public class PdfCanvasRenderer {
    /**
     * Rectangle most recently passed to setClipRect, returned by getLastBounds.
     */
    private PdfRectangle2 lastBounds;
    private PdfCanvas canvas;
    /**
     * Set only through the constructors; in drawRotatedText a true value clears the right-to-left
     * flag of the string format in point mode.
     */
    private boolean rightToLeft;
    private boolean compact;
    private Object tag;
    /**
     * Offscreen 1×1 canvas created in saveInitialState; it is null until then. It holds the
     * mirrored transform, clip, unit and scale, and restoreInitial and dispose dispose it.
     */
    private PdfCanvas2 delegate;

	/**
	 * Set by clip changes, setOffset and both restore methods; while true, flushIfDirty emits the
	 * clip path before each draw. Within this class it is only ever set to true.
	 */
	private boolean transformDirty;

    /**
     * Created lazily by getCache when no map was handed to the six-argument constructor.
     */
    private HashMap<String, CacheEntry> cache;
    private String[] fontNames;
    private boolean needsRestore = true;
    private PdfGraphicsState initialState;
    /**
     * Maps the token returned by the delegate (GraphicsState4 or GraphicsContainer2) to the
     * PdfGraphicsState that the PdfCanvas saved at the same moment, so restoreState(token) and
     * restoreSaved can pop both sides together.
     */
    private Hashtable savedStates = new Hashtable();

    private PdfRectangle2 clipRegion;
    private PdfUnitConvertor unitConvertor;
    private PdfUnitConvertor fontUnitConvertor;


    /**
     * Built by setDisplayOffset and applied to the canvas only inside saveInitialState, so it has
     * effect only if set before that call.
     */
    private GraphicsTransform displayMatrix;
    /**
     * Starts true, so the first restoreState after saveInitialState skips the canvas restore and
     * leaves the initial saved state in place; the save methods set it again for the same reason.
     */
    private boolean stateDirty = true;

	private boolean smoothing;
	/**
	 * Passed to PdfBitmap.setQuality for every bitmap image drawn; the constructors can replace
	 * the default of 100.
	 */
	private long imageQuality = 100;
	private List<String> lines = new List<String>();

	private boolean clipEnabled;

	private Hashtable styleCache = new Hashtable();

	/**
	 * Used together with fillAlpha and blendMode only when transparencyEnabled is true, in place
	 * of the alpha of the brush or pen colour.
	 */
	private float strokeAlpha = 1.0f;

	private float fillAlpha = 1.0f;
	/**
	 * Chooses between the configured strokeAlpha, fillAlpha and blendMode (true) and the per-brush
	 * or per-pen alpha with Normal blending (false) in applyBrush, createTransparentPen and
	 * drawPolyline.
	 */
	private boolean transparencyEnabled = false;
	private static Image2 defaultImage = new PdfBitmap4(1, 1);
	private PdfBlendMode blendMode = PdfBlendMode.Normal;
	/**
	 * True only during drawClosedPolyline, which makes drawPolyline add a segment from the last
	 * point back to the first.
	 */
	private boolean closed = false;
	private boolean pathFlag = false;
	/**
	 * Computed by setClipRect; when the new rectangle misses the current clip, drawClipPath emits
	 * an empty path so that nothing drawn afterwards shows.
	 */
	private boolean clipDirty = false;
	/**
	 * Set by restoreState(token) so that the next restoreState() skips popping the canvas, since
	 * the token restore has already returned it to a saved state.
	 */
	private boolean restorePending;

	public boolean isRightToLeft() {
		return rightToLeft;
	}

	/**
	 * Reads the page scale from the delegate, so it needs saveInitialState to have run;
	 * setWorldTransform uses it to scale the flipped matrix.
	 */
	public float getScaleFactor() {
		return getDelegate().getPageScale();
	}

	public boolean isTransparencyEnabled() {
		return transparencyEnabled;
	}

    /**
     * Only the canvas is required; the delegate stays null here and is created later by
     * saveInitialState.
     */
    public PdfCanvasRenderer(PdfCanvas canvas) {
        if (canvas == null) {
            throw new NullPointerException(StringResources.decodeString(""));
        }
        this.canvas = canvas;
    }

	/**
	 * i is stored as imageQuality and b as rightToLeft; the longer constructors chain through this
	 * one.
	 */
	public PdfCanvasRenderer(PdfCanvas canvas, long i, boolean b) {
		this(canvas);
		this.imageQuality = i;
		this.rightToLeft = b;
	}

	/**
	 * Replaces the default empty line list with the caller's list, which getTextLines then
	 * returns.
	 */
	public PdfCanvasRenderer(PdfCanvas canvas, long i, boolean b,
			List<String> lines) {
		this(canvas, i,b);
		this.lines = lines;

	}

	public PdfCanvasRenderer(PdfCanvas canvas, long i, boolean b,
			List<String> lines, boolean compact) {
		this(canvas, i, b, lines);
		this.compact = compact;
	}

    /**
     * The map given here becomes the cache returned by getCache instead of a lazily created one.
     */
    public PdfCanvasRenderer(PdfCanvas canvas, long i, boolean b,
			List<String> lines, boolean compact, HashMap<String, CacheEntry> hashtable) {
		this(canvas, i, b, lines,compact) ;
		this.cache = hashtable;
	}


	/**
	 * Composes a scale by (scale, -scale), the given matrix and a y flip, which conjugates the
	 * matrix by a y-axis flip and applies the page scale. With the identity matrix and scale 2 the
	 * result is scale(2, -2)·scale(1, -1), a uniform scale of 2.
	 */
	private static GraphicsTransform buildFlipTransform(Matrix5 matrix, float scale) {
		GraphicsTransform transform = new GraphicsTransform();
		GraphicsTransform gt_n =  new GraphicsTransform();

		gt_n.setElements(matrix);
		transform.scale(scale, -scale);
		transform.multiply(gt_n);
		transform.scale(1, -1);
		return transform;
	}

    /**
     * Returns null when the delegate's clip is empty or rectangular, so only other clips produce a
     * path. That path is a single box over the clip bounds, in mode 1, which toFillMode maps to
     * Winding.
     */
    private PdfPath2 getClipPath() {
		PdfPath2 path = null;
		ClipShape region = getDelegate().getClip();
		if (!region.isEmptyWith(getDelegate()) && !region.isRectangularWith(getDelegate())) {
			path = new PdfPath2(1);
			PdfRectangle2 clip = region.getClipRect(getDelegate());
			path.addRectBox(new RectF2(clip.getLocation(), clip.getSize()));
		}
		return path;
	}

	/**
	 * Fills a grid of floor(width / i) by floor(height / i) squares of side i with the pen colour;
	 * with the 8×8 tile and i = 4 from createPatternBrush, that is four 4×4 squares.
	 */
	private static void fillCheckerPattern(PdfCanvas pdfCanvas, PdfPen pdfPen, SizeVector size, int i) {
		int cols = (int) (size.getWidth() / i);
		int rows = (int) (size.getHeight() / i);
		PdfSolidBrush pdfBrush = new PdfSolidBrush(pdfPen.getColor());
		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < cols; x++) {
				pdfCanvas.drawRectangle(pdfBrush, (float) (i * x), (float) (i * y), i, i);
			}
		}
	}

	/**
	 * Draws one line from the tile centre to its bottom-right corner, which case 38 of
	 * createPatternBrush adds to the diagonal cross.
	 */
	private static void drawHalfDiagonal(PdfCanvas pdfCanvas, PdfPen pdfPen, SizeVector size) {
		pdfCanvas.drawLine(pdfPen, size.getWidth() / 2, size.getHeight() / 2, size.getWidth(), size.getHeight());
	}

	/**
	 * Path mode 1 gives Winding and any other mode gives Alternate; a null path throws.
	 */
	private PdfFillMode toFillMode(PdfPath2 path) {
		if (path == null) {
			throw new NullPointerException("");
		}
        return path.getMode() == 1 ? PdfFillMode.Winding: PdfFillMode.Alternate;
	}

	private void markStateDirty() {
		this.stateDirty = true;
	}
	/**
	 * Maps the integer through PdfDashStyle.fromValue; Custom, Dash, Dash_Dot, Dash_Dot_Dot and
	 * Dot pass through, and any other value becomes Solid.
	 */
	public static PdfDashStyle toDashStyle(int brushID) {
		PdfDashStyle style = PdfDashStyle.Solid;
		switch (PdfDashStyle.fromValue(brushID)) {
		case Custom:
			style = PdfDashStyle.Custom;
			break;
		case Dash:
			style = PdfDashStyle.Dash;
			break;
		case Dash_Dot:
			style = PdfDashStyle.Dash_Dot;
			break;
		case Dash_Dot_Dot:
			style = PdfDashStyle.Dash_Dot_Dot;
			break;
		case Dot:
			style = PdfDashStyle.Dot;
			break;
		default:
			style = PdfDashStyle.Solid;
			break;
		}
		return style;
	}
	/**
	 * Draws the main diagonal, two parallel diagonals that join the mid-points of the edges, and
	 * short segments across the top-left and bottom-right corners that extend one unit past the
	 * tile edge.
	 */
	private static void drawCrossMark(PdfCanvas pdfCanvas, PdfPen pdfPen, SizeVector size) {
		float y = size.getHeight() / 2;
		float x = size.getWidth() / 2;
		pdfCanvas.drawLine(pdfPen, 0, 0, 0 + size.getWidth(), 0 + size.getHeight());
		pdfCanvas.drawLine(pdfPen, 0, y, x, size.getHeight());
		pdfCanvas.drawLine(pdfPen, x, 0, size.getWidth(), y);

		pdfCanvas.drawLine(pdfPen, -1, -1, 1, 1);
		pdfCanvas.drawLine(pdfPen, size.getWidth() - 1, size.getHeight() - 1, size.getWidth() + 1, size.getHeight() + 1);
	}

	/**
	 * Builds a stroke pen from the Pen's colour, dash, cap, join, miter limit and width, and
	 * writes the stroke alpha in the range 0 to 1 into a[0]. If the Pen carries its own brush,
	 * that brush replaces the colour and supplies the alpha, except when it is a solid brush whose
	 * colour alpha is 0.
	 */
	private PdfPen createPen(Pen style, float[] a, boolean s) {

		PdfPen pen;
		// A colour that throws IllegalArgumentException falls back to PdfColor.Empty here, and the
		// alpha below falls back to 0, which createTransparentPen turns into a white pen.
		try {
			pen = new PdfPen(PdfRGBColor.fromEpc(style.getColor()));
		} catch (IllegalArgumentException e) {
			pen = new PdfPen(PdfRGBColor.fromEpc(PdfColor.Empty));
		}
		pen.setDashStyle(toDashStyle(style.getDashStyle()));
		// Dash offset and pattern are copied only for non-solid styles, so a solid pen keeps the
		// canvas defaults.
		if (pen.getDashStyle() != PdfDashStyle.Solid) {
			pen.setDashOffset(style.getDashPhase());
			pen.setDashPattern(style.getDashPatternCopy());
		}
		pen.setLineCap(toLineCap(style.getEndMarkerType()));
		pen.setLineCap(toLineCap(style.getStartMarkerType()));
		pen.setLineJoin(toLineJoin(style.getCapStyleValue()));
		pen.setMiterLimit(style.getMiterLimit());
		pen.setWidth(style.getWidth());
		try {
			// Masks the alpha to an unsigned byte before dividing; for example an alpha of 0x80
			// gives 128 / 255 ≈ 0.502.
			a [0] = (float) (0xff & style.getColor().getAlpha()) / 255;
		} catch (IllegalArgumentException e) {
			a[0] = 0;
		}
		if (style.getPath() != null) {
			float[] alpha_n = new float[] {0};

			PdfBrush pdfBrush = createBrush(style.getPath(), alpha_n);
			float a_n = alpha_n[0];
			PdfSolidBrush solidBrush_n = TypeUtil.safeCast(pdfBrush, PdfSolidBrush.class);
			// Keeps the colour pen only for a solid brush that is fully transparent; gradient,
			// tiling and visible solid brushes all replace it.
			if ((solidBrush_n != null && solidBrush_n.getColor().getAlpha() != 0) || solidBrush_n == null) {
				pen.setBrush(pdfBrush);
				a[0] = a_n;
			}
		}

		return pen;
	}

	/**
	 * Created once from the delegate and then reused, so it reflects the delegate as it was at
	 * first use.
	 */
	private PdfUnitConvertor getUnitConvertor() {
		if (unitConvertor == null) {
			unitConvertor = new PdfUnitConvertor(getDelegate());
		}
		return unitConvertor;
	}
	/**
	 * Returns null for a null style. Otherwise it emits three content markers built from the
	 * flags, alignment and corner, then builds a format from the same values: horizontal alignment
	 * from getAlignment, vertical from getCorner, right-to-left from flag bit 0x0001 and wrapping
	 * from flag bit 0x1000.
	 */
	private PdfStringFormat toStringFormat(StrokeStyle style) {
		PdfStringFormat stringFormat = null;
		if (style != null) {
			getCanvas().markContent(new StringBuilder().insert(0, StringResources.decodeString("")).append(style.getFlags()).append(CellStyle.decodeString("")).append(style.getFlags()).append(StringResources.decodeString("")).toString());
			getCanvas().markContent(new StringBuilder().insert(0, CellStyle.decodeString("")).append(style.getAlignment()).toString());
			getCanvas().markContent(new StringBuilder().insert(0, StringResources.decodeString("")).append(style.getCorner()).toString());
			stringFormat = new PdfStringFormat();
			stringFormat.setLineLimit(false);
			stringFormat.setAlignment(toTextAlignment(style.getAlignment()));
			stringFormat.setLineAlignment(toVerticalAlignment(style.getCorner()));
			float[] tabStops = new float[]{0};
			style.getDashPattern(tabStops);
			float tab = tabStops[0];
			// NoClip is always set true here, so the check just below always turns line limiting
			// off.
			stringFormat.setNoClip(true);
			stringFormat.setRightToLeft((style.getFlags() & 0x0001) != 0);
			if (stringFormat.getNoClip()) {
				stringFormat.setLineLimit(false);
			}
			stringFormat.setWordWrap(toWordWrap(style.getFlags()));
		}
		return stringFormat;
	}
	/**
	 * 0 maps to Top, 1 to Middle and 2 to Bottom; any other value falls back to Middle.
	 */
	public static PdfVerticalAlignment toVerticalAlignment(int alignment) {
		PdfVerticalAlignment verticalAlignment = PdfVerticalAlignment.Middle;
		switch (alignment) {
		case 2:
			verticalAlignment = PdfVerticalAlignment.Bottom;
			break;
		case 0:
			verticalAlignment = PdfVerticalAlignment.Top;
			break;
		case 1:
			verticalAlignment = PdfVerticalAlignment.Middle;
			break;
		}
		return verticalAlignment;
	}
	/**
	 * Draws a centred plus sign: one vertical and one horizontal line through the tile centre.
	 */
	private static void drawCrossLines(PdfCanvas pdfCanvas, PdfPen pdfPen, SizeVector size) {
		float x = size.getWidth() / 2;
		float y = size.getHeight() / 2;
		pdfCanvas.drawLine(pdfPen, x, 0, x, 0 + size.getHeight());
		pdfCanvas.drawLine(pdfPen, 0, y, 0 + size.getWidth(), y);
	}


	/**
	 * Converts element by element into a new array of the same length; a null array throws on
	 * colors.length.
	 */
	public static PdfRGBColor[] toRgbColors(PdfColor[] colors) {
		PdfRGBColor[] rgbColors = new PdfRGBColor[colors.length];
		int index = 0;
		for (PdfColor epc : colors) {
			rgbColors[index++] = PdfRGBColor.fromEpc(epc);
		}
		return rgbColors;
	}

	/**
	 * Built from the delegate like getUnitConvertor but kept in its own field; setUnit uses it for
	 * the x scale.
	 */
	private PdfUnitConvertor getFontUnitConvertor() {
		if (fontUnitConvertor == null) {
			fontUnitConvertor = new PdfUnitConvertor(getDelegate());
		}
		return fontUnitConvertor;
	}
    /**
     * Returns true when all points share one x, or all share one y, or each consecutive segment
     * has the same slope as the first segment. The array needs at least two points, since the
     * slope step reads pointArray[1]. Two points with different x and y return false, because the
     * slope loop starts at index 2. For (0,0),(1,2),(2,4) both slopes are 2, so the result is
     * true.
     */
    private boolean isLinearlySpaced(Point4[] pointArray) {
		boolean result = false;
		int length = pointArray.length;
		float pos = pointArray[0].getX();
		int idx = 1;
		for (int i = 1; i < length; i++) {
            if (pos != pointArray[idx].getX()) {
				result = false;
				break;
			}
			idx++;
			result = true;
		}
		if (!result) {
			pos = pointArray[0].getY();
			idx = 1;
			for (int i = 1; i < length; i++) {
                if (pos != pointArray[idx].getY()) {
					result = false;
					break;
				}
				idx++;
				result = true;
			}
		}
		if (!result) {
            float deltaX = pointArray[1].getX() - pointArray[0].getX();
            float deltaY = pointArray[1].getY() - pointArray[0].getY();
            float slope = deltaY / deltaX;
			idx = 2;
			for (int i = 2; i < length; i++) {
                float dx = pointArray[idx].getX() - pointArray[idx - 1].getX();
                float dy = pointArray[idx].getY() - pointArray[idx - 1].getY();
                float currentSlope = dy / dx;
                // Float.MIN_VALUE is the smallest positive float, so this tolerance is in effect
                // exact equality of the two slopes.
                if (Math.abs(slope - currentSlope) > Float.MIN_VALUE) {
					return false;
				}
				idx++;
				result = true;
			}
		}

		return result;
	}

	/**
	 * 0 maps to Flat, 1 to Square and 2 to Round; any other value falls back to Flat.
	 */
	public static LineCapStyle toLineCap(int style) {
		LineCapStyle capStyle = LineCapStyle.Flat;
		switch (style) {
		case 1:
			capStyle = LineCapStyle.Square;
			break;
		case 0:
			capStyle = LineCapStyle.Flat;
			break;
		case 2:
			capStyle = LineCapStyle.Round;
			break;
		}
		return capStyle;
	}
	/**
	 * Converts the brush and sets the canvas transparency before the caller draws with it. With
	 * transparencyEnabled the configured stroke and fill alpha and blend mode are used; otherwise
	 * the brush's own alpha goes into both slots with Normal blending.
	 */
	private PdfBrush applyBrush(Brush2 brush) {
		// This local shadows the blendMode field, so the else branch always uses Normal.
		PdfBlendMode blendMode = PdfBlendMode.Normal;
		float[] alpha_n = new float[] {0.0f};
		PdfBrush pdfBrush = createBrush(brush, alpha_n);
		float a_n = alpha_n[0];
		if (isTransparencyEnabled()) {
			getCanvas().setTransparency(getStrokeAlpha(), getFillAlpha(),
					getBlendMode());
		} else {
			getCanvas().setTransparency(a_n, a_n, blendMode);
		}
		return pdfBrush;
	}
	/**
	 * Conjugates the matrix by a y flip without any page scale; for example a translation of (0,
	 * 5) becomes a translation of (0, -5).
	 */
	private static GraphicsTransform buildFlippedTransform(Matrix5 nonflip) {

		GraphicsTransform transflip = new GraphicsTransform();
		GraphicsTransform tn = new GraphicsTransform();

		tn.setElements(nonflip);
		transflip.scale(1, -1);
		transflip.multiply(tn);
		transflip.scale(1, -1);
		return transflip;
	}
	/**
	 * 1 and 2 give Pixel, 4 Inch, 5 Document and 6 Millimeter; 0, 3 and every other value give
	 * Point.
	 */
	private PdfGraphicsUnit toGraphicsUnit(int unit) {
		PdfGraphicsUnit graphicsUnit;
		switch (unit) {
		case 0:
		default:
			graphicsUnit = PdfGraphicsUnit.Point;
			break;
		case 1:
		case 2:
			graphicsUnit = PdfGraphicsUnit.Pixel;
			break;
		case 3:
			graphicsUnit = PdfGraphicsUnit.Point;
			break;
		case 4:
			graphicsUnit = PdfGraphicsUnit.Inch;
			break;
		case 5:
			graphicsUnit = PdfGraphicsUnit.Document;
			break;
		case 6:
			graphicsUnit = PdfGraphicsUnit.Millimeter;
			break;
		}
		return graphicsUnit;
	}
	/**
	 * The outline width is the given width divided by 60; for a 12-point font that is a 0.2-point
	 * stroke.
	 */
	private PdfPen createPenFromBrush(PdfBrush brush, float width) {

		PdfPen pen = new PdfPen(brush, (width / 60));
		return pen;
	}

	/**
	 * Draws three vertical lines at x = 0, half the height and the height, each spanning the full
	 * height; on the 8×8 tile they sit at x = 0, 4 and 8.
	 */
	private static void drawVerticalLines(PdfCanvas g, PdfPen p, SizeVector s) {
		float x = s.getHeight() / 2;
		g.drawLine(p, 0, 0, 0, s.getHeight());
		g.drawLine(p, x, 0, x, s.getHeight());
		g.drawLine(p, s.getHeight(), 0, s.getHeight(), s.getHeight());
	}

	/**
	 * Empty; every draw method calls it as its last step.
	 */
	private void finishDraw() {

	}
	/**
	 * Draws the first segment of points as parallel stripes, one for each pair [start, end] in the
	 * dash fractions. Each stripe's width is (end − start) × pen width, and it is shifted across
	 * the line by a running offset. A line with equal x values is shifted in x, otherwise in y.
	 * The fractions array must have even length, since i + 1 is read for each i. Example:
	 * fractions {0, 0.25, 0.75, 1} and width 4 give a stripe of width 1 at offset 0, then offset
	 * (0.75 − 0.25)·4 + 1 = 3 and a second stripe of width 1.
	 */
	private void drawDashedSegments(Pen drawStyle, Point4[] points,boolean isXEqual, PdfPen pen){

		float offset = 0;
		int i =0;
		while (i<drawStyle.getDashFractions().length) {
			float w = drawStyle.getWidth();
			// Setting the width on the shared PdfPen changes it for the following stripe too, so
			// the width is recomputed on every pass before drawing.
			pen.setWidth((drawStyle.getDashFractions()[i + 1] - drawStyle
							.getDashFractions()[i]) * w);
			if (!isXEqual) {
				getCanvas().drawLine(pen, points[0].getX(), points[0].getY() + offset,
						points[1].getX(), points[1].getY() + offset);
			} else {
				getCanvas().drawLine(pen, points[0].getX() + offset, points[0].getY(),
						points[1].getX() + offset, points[1].getY());
			}
			// the gap to the next dash follows the current dash
			if (i + 1 < drawStyle.getDashFractions().length - 1) {
				offset = (drawStyle.getDashFractions()[i + 2] - drawStyle
						.getDashFractions()[i + 1]) * w + pen.getWidth() + offset;
			}
			i += 2;
		}
	}
	/**
	 * Draws the anti-diagonal from top-right to bottom-left, plus short segments across the
	 * top-left and bottom-right corners that reach one unit past the tile.
	 */
	private static void drawSlashCross(PdfCanvas pdfCanvas, PdfPen pdfPen, SizeVector size) {
		pdfCanvas.drawLine(pdfPen, size.getWidth(), 0, 0, size.getHeight());

		pdfCanvas.drawLine(pdfPen, -1, 1, 1, -1);
		pdfCanvas.drawLine(pdfPen, size.getWidth() - 1, size.getHeight() + 1, size.getWidth() + 1, size.getHeight() - 1);
	}
	/**
	 * Builds the same pen as createPen, including the brush override and the alpha written into
	 * a[0]; drawPolyline uses it and then applies the alpha itself.
	 */
	private PdfPen createPenFromStyle(Pen style, float[] a) {
		PdfPen pen;
		try {
			pen = new PdfPen(PdfRGBColor.fromEpc(style.getColor()));
		} catch (IllegalArgumentException e) {
			pen = new PdfPen(PdfRGBColor.fromEpc(PdfColor.Empty));
		}
		pen.setDashStyle(toDashStyle(style.getDashStyle()));
		if (pen.getDashStyle() != PdfDashStyle.Solid) {
			pen.setDashOffset(style.getDashPhase());
			pen.setDashPattern(style.getDashPatternCopy());
		}
		pen.setLineCap(toLineCap(style.getEndMarkerType()));
		pen.setLineCap(toLineCap(style.getStartMarkerType()));
		pen.setLineJoin(toLineJoin(style.getCapStyleValue()));
		pen.setMiterLimit(style.getMiterLimit());
		pen.setWidth(style.getWidth());
		try {
			a[0] = (float) (0xff & style.getColor().getAlpha()) / 255;
		} catch (IllegalArgumentException e) {
			a[0] = 0;
		}
		if (style.getPath() != null) {
			float[] alpha_n = new float[]{0};

			PdfBrush pdfBrush = createBrush(style.getPath(), alpha_n);
			float a_n = alpha_n[0];
			PdfSolidBrush solidBrush_n = TypeUtil.safeCast(pdfBrush, PdfSolidBrush.class);
			if ((solidBrush_n != null && solidBrush_n.getColor().getAlpha() != 0) || solidBrush_n == null) {
				pen.setBrush(pdfBrush);
				a[0] = a_n;
			}
		}

		return pen;
	}

	private String resolveNames(FontCache epfFont,String[] fontNames){
		return null;
	}

    private void markTransformDirty() {
		this.transformDirty = true;
	}

    private void markPathDirty() {
		this.transformDirty = true;
	}

    /**
     * Called at the start of most draw methods so that a clip changed since the last draw is
     * written to the canvas before the new content.
     */
    private void flushIfDirty() {
		if (this.transformDirty) {
			this.needsRestore = false;
			this.drawClipPath();
		}
	}
	/**
	 * Draws three horizontal lines at y = 0, half the height and the height; on the 8×8 tile they
	 * sit at y = 0, 4 and 8.
	 */
	private static void drawHorizontalLines(PdfCanvas g, PdfPen p, SizeVector s) {
		float y = s.getHeight() / 2;
		g.drawLine(p, 0, 0, s.getWidth(), 0);
		g.drawLine(p, 0, y, s.getWidth(), y);
		g.drawLine(p, 0, s.getHeight(), s.getWidth(), s.getHeight());
	}

    /**
     * Only flags 1, 2 and 3 select a suffix; any other value returns the empty string.
     */
    private String getStyleSuffix(int flags) {
		String suffix = "";
		if (flags == 1) {
			suffix = CellStyle.decodeString("");
		}else if (flags == 2) {
			suffix = StringResources.decodeString("");
		}else if (flags == 3) {
			suffix = CellStyle.decodeString("");
		}
		return suffix;
	}
	/**
	 * Emits the delegate's clip as a path when it is neither empty nor rectangular. Otherwise,
	 * when setClipRect recorded a clip that misses and the delegate's clip is empty, it emits a
	 * path of four points all at the origin, which encloses no area. A NonInvertibleException from
	 * that check is printed and dropped, so drawing continues.
	 */
	private void drawClipPath() {
		PdfPath2 clipPath = getClipPath();
		if (clipPath != null) {
            Point4[] points = clipPath.getPoints();
			PdfFillMode fillMode = toFillMode(clipPath);
			// The point types are copied into a new array before they are handed to PdfPath.
			Byte[] pointTypes = ArrayUtil5.copyOf(clipPath.getPointTypes(), (Byte[]) null);
			PdfPath path = new PdfPath(Point4.toPointFArray(points), pointTypes);
			getCanvas().drawPathWithMode(path, fillMode);
		} else {
			try {
				if (clipPath == null && clipDirty && getDelegate().isClipEmpty()) {
					Point4[] points = {new Point4(0, 0), new Point4(0, 0), new Point4(0, 0), new Point4(0, 0)};
					Byte[] pointTypes =  {};
					PdfPath path = new PdfPath(Point4.toPointFArray(points), pointTypes);
					getCanvas().drawPathWithMode(path, PdfFillMode.Winding);
				}
			} catch (NonInvertibleException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds a mask only when paletteFlags is 1 and at least one palette entry has an alpha below
	 * 255; for a three-entry palette with one entry at alpha 128 and flags 1, the mask is packed
	 * from the image pixels. Otherwise it returns null and no mask is set.
	 */
	private StringDecoderB buildAlphaMask(int paletteFlags,PdfBitmap4 image,PdfColor[] colors) {
		StringDecoderB mask = null;
        boolean hasTransparency = false;
        for (int idx = 0, i = 0, l = colors.length; i < l; i++, idx++) {
			if (paletteFlags == 1 && (0xff & colors[idx].getAlpha()) < 255) {
				hasTransparency = true;
			}
		}
		if (hasTransparency) {
			mask = new BitmapMask(PdfBitmap.fromImage2(PdfBitmap.packMaskFromPixels(image)));
		}
		return mask;
	}

	/**
	 * If a save or token restore left stateDirty or restorePending set, both flags are cleared and
	 * the canvas is not popped; otherwise the canvas returns to its last saved state. In both
	 * cases a new save follows, so one saved level stays open for the next call.
	 * setWorldTransform, resetTransform, scale and translateOrigin use this to drop the transform
	 * applied since the last save.
	 */
	private void restoreState() {
		clearPendingState();
		getCanvas().markContent(CellStyle.decodeString(""));
		
		if (stateDirty || restorePending) {
			stateDirty = false;
			restorePending = false;
		} else {
			getCanvas().restore();
		}
		getCanvas().save();
	}

    /**
     * Shifts pt in place and returns the same object. Center adds half the first size's width.
     * Right adds the amount by which that width exceeds the second size's width. Middle and Bottom
     * do the same vertically, and Left and Top leave pt unchanged. Example: first width 100,
     * second width 60 and Right alignment move x by 40.
     */
    private Point4 alignPoint(Point4 pt, SizeVector actualSize, SizeVector clipBounds, PdfStringFormat format) {
		switch (format.getAlignment()) {
		case Center:
			pt.setX(pt.getX() + actualSize.getWidth() / 2);
			break;
		case Right:
			if (actualSize.getWidth() > clipBounds.getWidth()) {
				pt.setX(pt.getX() + (actualSize.getWidth() - clipBounds.getWidth()));
			}
			break;
		}
		switch (format.getLineAlignment()) {
		case Middle:
			pt.setY(pt.getY() + actualSize.getHeight() / 2);
			break;
		case Bottom:
			if (actualSize.getHeight() > clipBounds.getHeight()) {
				pt.setY(pt.getY() + (actualSize.getHeight() - clipBounds.getHeight()));
			}
			break;
		}
		return pt;
	}
	/**
	 * Returns the pen's own brush when it has one, else a new solid brush in the pen colour, so
	 * endpoint markers match the stroke.
	 */
	private PdfBrush getPenBrush(PdfPen pen) {
		PdfBrush pdfBrush = pen.getBrush();
		if (pdfBrush == null) {
			pdfBrush = new PdfSolidBrush(pen.getColor());
		}
		return pdfBrush;
	}

	/**
	 * Draws the main diagonal plus short segments across the top-left and bottom-right corners
	 * that reach one unit past the tile.
	 */
	private static void drawDiagonalCross(PdfCanvas g, PdfPen p, SizeVector s) {
		g.drawLine(p, 0, 0, s.getWidth(), s.getHeight());
		g.drawLine(p, -1, -1, 1, 1);
		g.drawLine(p, s.getWidth() - 1, s.getHeight() - 1, s.getWidth() + 1, s.getHeight() + 1);
	}
	/**
	 * A null rectangle leaves the current clip region unchanged.
	 */
	private void setClipRegion(PdfRectangle2 rectangle) {
		if(rectangle!=null)
        clipRegion = rectangle;
	}

	/**
	 * 0 maps to Miter, 1 to Bevel and 2 to Round; any other value falls back to Miter.
	 */
	public static LineJoinStyle toLineJoin(int lineJoin) {
		LineJoinStyle joinStyle = LineJoinStyle.Miter;
		switch (lineJoin) {
		case 0:
			joinStyle = LineJoinStyle.Miter;
			break;
		case 1:
			joinStyle = LineJoinStyle.Bevel;
			break;
		case 2:
			joinStyle = LineJoinStyle.Round;
			break;

		}
		return joinStyle;
	}
	/**
	 * Draws a brick-like motif: horizontal lines at the top, middle and bottom, a vertical at the
	 * centre in the upper half, and verticals at the left and right edges in the lower half.
	 */
	private static void drawGrid(PdfCanvas pdfCanvas, PdfPen pdfPen, SizeVector size) {
		float x = size.getWidth() / 2;
		float y = size.getHeight() / 2;
		pdfCanvas.drawLine(pdfPen, 0, 0, 0 + size.getWidth(), 0);
		pdfCanvas.drawLine(pdfPen, 0, 0 + size.getHeight(), 0 + size.getWidth(), 0 + size.getHeight());
		pdfCanvas.drawLine(pdfPen, 0, y, 0 + size.getWidth(), y);
		pdfCanvas.drawLine(pdfPen, x, 0, x, y);
		pdfCanvas.drawLine(pdfPen, 0, y, 0, 0 + size.getHeight());
		pdfCanvas.drawLine(pdfPen, 0 + size.getWidth(), y, 0 + size.getWidth(), 0 + size.getHeight());
	}
	private PdfFontBase resolveFont(String fontFamilyName,FontCache epfFont){
		return null;
	}

	/**
	 * Every outline method gets its pen here, so white-pen substitution and transparency handling
	 * happen in one place.
	 */
	private PdfPen createStrokePen(Pen drawStyle) {
		PdfPen pen;
		pen = createTransparentPen(drawStyle, false);
		return pen;
	}

	/**
	 * Returns null when the tag is unset or not a CanvasTag.
	 */
	private CanvasTag getTypedTag() {
		return TypeUtil.safeCast(getTag(), CanvasTag.class);
	}

    /**
     * Does nothing when tipGeometry is null. Otherwise it takes the first segment (start) or the
     * last segment (end), translates the canvas to the tip point and rotates it by the segment
     * angle plus 90°. It then scales the geometry (x by half the pen width, y by the full width)
     * and strokes it as connected lines inside a save and restore. For example, dx = −3 and dy = 0
     * give atan(0) = 0 and, since dx is negative, an angle of π and a 270° rotation.
     */
    private void drawArrowTip(Pen pen,Point4[] points,Point4[] tipGeometry,boolean startPointArrow) {
		if (tipGeometry != null) {
			PdfGraphicsState state = getCanvas().save();
			Point4 nextPt_n = Point4.origin();
			Point4 prevPt_n = Point4.origin();
            if (startPointArrow) {
				nextPt_n = points[1];
				prevPt_n = points[0];
			} else {
				nextPt_n = points[points.length - 2];
				prevPt_n = points[points.length - 1];
			}
            float dx = nextPt_n.getX() - prevPt_n.getX();
            float dy = nextPt_n.getY() - prevPt_n.getY();
            float len = (float) Math.sqrt(dx * dx + dy * dy);
            float tanA = dx / dy;
            float angle = (float) Math.atan(dy / dx);
            if ( (dx / len) < 0)
			 angle = angle + (float) Math.PI;

			getCanvas().translateBy(prevPt_n.getX(), prevPt_n.getY());
			getCanvas().rotateTransform((float) ((angle * 180 / Math.PI)) + 90);

			Point4[] scaledGeometry = new Point4[tipGeometry.length];
			PdfPath2 tipPath = new PdfPath2();
			float width = pen.getWidth() / 2;

			scaledGeometry[0] = new Point4(tipGeometry[0].getX() * ((pen.getWidth()) - width),
					tipGeometry[0].getY() * pen.getWidth());
			for (int idx = 1; idx < tipGeometry.length; idx++) {
				scaledGeometry[idx] = new Point4(tipGeometry[idx].getX() * ((pen.getWidth() - width)),
						tipGeometry[idx].getY() * pen.getWidth());
				Point4 prevLinePt = scaledGeometry[idx - 1];
				Point4 nextLnPt = scaledGeometry[idx];
				tipPath.addLineBetween(prevLinePt, nextLnPt);
			}
			// This halves the width of the caller's Pen object itself, so the main stroke must be
			// drawn before the tip, as drawCurve does.
			pen.setWidth(width);
			drawPathWithPen(pen, tipPath);
			getCanvas().restore(state);
		}
	}

	/**
	 * When the computed alpha is 0 the styled pen is replaced by a plain white pen; otherwise the
	 * canvas transparency is set from the configured values when transparencyEnabled is true, or
	 * from the pen alpha with Normal blending.
	 */
	private PdfPen createTransparentPen(Pen drawStyle, boolean isExplicit) {
		float[] a = new float[]{0};
		PdfPen pen = createPen(drawStyle, a, isExplicit);
		float a_n = a[0];
		if (a_n == 0) {
			pen = new PdfPen(PdfBrushes.getWhite());
		} else if (isTransparencyEnabled()) {
			getCanvas().setTransparency(getStrokeAlpha(), getFillAlpha(), getBlendMode());

		} else {
			getCanvas().setTransparency(a_n, a_n, PdfBlendMode.Normal);

		}
		return pen;
	}

	/**
	 * Paints an 8×8 tiling brush. The secondary colour fills the whole tile when it is non-empty
	 * with a non-zero alpha, and a 1-point pen in the primary colour draws the motif chosen by the
	 * brush type. a[0] receives the primary alpha. Types 42 and 35 keep the tile with only its
	 * background. Any type not listed gives a solid brush in the primary colour and forces a[0] to
	 * 0.5.
	 */
	private PdfBrush createPatternBrush(ImageSymbol brush, float[] a) {
		PdfColor primary_color_epf = brush.getPrimaryColor();
		PdfColor secondary_color_epf = brush.getSecondaryColor();
		SizeVector patternSize_n = new SizeVector(8f,8f);
		PdfTilingBrush brush_n = new PdfTilingBrush(SizeVector.toSizeF(patternSize_n));
		PdfBrush result = brush_n;
		PdfCanvas patternGraphics_n = brush_n.getGraphics();
		PdfPen pdfPen_n = new PdfPen(PdfRGBColor.fromEpc(primary_color_epf),1f);
		float a_n = (float) (0xff&primary_color_epf.getAlpha())/255;
		a[0]=a_n;
		if (!(secondary_color_epf.isEmpty() || (secondary_color_epf.getAlpha() == 0))) {

			RectF rect_n = new RectF(0,0,patternSize_n.getWidth(),patternSize_n.getHeight());
			PdfSolidBrush sliderBrush_n = new PdfSolidBrush(PdfRGBColor.fromEpc(secondary_color_epf));
			patternGraphics_n.drawRectangle(sliderBrush_n, rect_n);
		}
		switch (brush.getType()) {
		case 0:
			drawHorizontalLines(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 2:
			drawDiagonalCross(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 3:
			drawSlashCross(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 4:
			drawCrossLines(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 5:
			drawDiagonalCross(patternGraphics_n, pdfPen_n, patternSize_n);
			drawSlashCross(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 18:
			drawCrossMark(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 19:
			drawDiamondCross(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 20:
			// Types 20, 21, 28 and 29 reuse the motifs of other types with a 2-point pen; types 30
			// to 33 use a dashed pen and types 43 and 44 a dotted pen.
			pdfPen_n.setWidth(2f);
			drawCrossMark(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 21:
			pdfPen_n.setWidth(2f);
			drawDiamondCross(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 24:
			drawVerticalLines(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 25:
			drawHorizontalLines(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 28:
			pdfPen_n.setWidth(2f);
			drawVerticalLines(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 29:
			pdfPen_n.setWidth(2f);
			drawHorizontalLines(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 30:
			pdfPen_n.setDashStyle(PdfDashStyle.Dash);
			drawCrossMark(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 31:
			pdfPen_n.setDashStyle(PdfDashStyle.Dash);
			drawDiamondCross(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 32:
			pdfPen_n.setDashStyle(PdfDashStyle.Dash);
			drawHorizontalLines(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 33:
			pdfPen_n.setDashStyle(PdfDashStyle.Dash);
			drawVerticalLines(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 42:
		case 0x23:
			break;
		case 38:
			drawDiagonalCross(patternGraphics_n, pdfPen_n, patternSize_n);
			drawHalfDiagonal(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 39:
			drawGrid(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 40:
			drawSparkle(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 43:
			pdfPen_n.setDashStyle(PdfDashStyle.Dot);
			drawCrossLines(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 44:
			pdfPen_n.setDashStyle(PdfDashStyle.Dot);
			drawDiagonalCross(patternGraphics_n, pdfPen_n, patternSize_n);
			drawSlashCross(patternGraphics_n, pdfPen_n, patternSize_n);
			break;
		case 50:
			fillCheckerPattern(patternGraphics_n, pdfPen_n, patternSize_n, 4);
			break;
		default:

			a[0] = 0.5f;
			result = null;
			break;
		}
		if (result == null) {
			result = new PdfSolidBrush(PdfRGBColor.fromEpc(primary_color_epf));
		}

		return result;
	}

	/**
	 * Draws the anti-diagonal, two lines that join the mid-points of the edges parallel to it, and
	 * short corner segments that reach one unit past the tile.
	 */
	private static void drawDiamondCross(PdfCanvas g, PdfPen p, SizeVector s) {
		float y = s.getHeight() / 2;
		float x = s.getWidth() / 2;
		g.drawLine(p, s.getWidth(), 0, 0, s.getHeight());
		g.drawLine(p, 0, y, x, 0);
		g.drawLine(p, x, s.getHeight(), s.getWidth(), y);
		g.drawLine(p, -1, 1, 1, -1);
		g.drawLine(p, s.getWidth() - 1, s.getHeight() + 1, s.getWidth() + 1, s.getHeight() - 1);
	}

    /**
     * Stores the frame size in bounds[0], replaces it with the measured text size when the text is
     * non-empty, and returns the horizontal shrink factor. The factor is below 1 only when the
     * frame width is positive, below Integer.MAX_VALUE and smaller than the measured width.
     * Example: frame width 100 and measured width 125 give 0.8. A line ending in a space turns on
     * trailing-space measuring in the caller's format.
     */
    private float measureTextScale(String textLiteral, PdfFontBase textFont, PdfRectangle2 textFrame, SizeVector[] bounds,PdfStringFormat format) {
        if (textLiteral == null)
            throw new NullPointerException("");
        if (textFont == null)
            throw new NullPointerException(StringResources.decodeString(""));
        float textScale = 1f;
        bounds[0] = textFrame.getSize();
        if (textLiteral.length() > 0) {
            if (format == null)
                format = new PdfStringFormat();
            if (textLiteral.endsWith(" "))
                format.setMeasureTrailingSpaces(true);
            bounds[0] = SizeVector.fromSizeF(textFont.measureString(textLiteral,format));
            if (textFrame.getWidth() > 0 && textFrame.getWidth() < Integer.MAX_VALUE && bounds[0].getWidth() > textFrame.getWidth() && bounds[0].getWidth() > 0) {
                textScale = textFrame.getWidth() / bounds[0].getWidth();
            }
        }
        return textScale;
    }


	/**
	 * 0 maps to Left, 1 to Center and 2 to Right; any other value falls back to Left.
	 */
	public static PdfTextAlignment toTextAlignment(int alignment) {
		PdfTextAlignment textAlignment = PdfTextAlignment.Left;
		switch (alignment) {
		case 1:
			textAlignment = PdfTextAlignment.Center;
			break;
		case 0:
			textAlignment = PdfTextAlignment.Left;
			break;
		case 2:
			textAlignment = PdfTextAlignment.Right;
			break;
		}
		return textAlignment;

	}

	/**
	 * Type 2 fills a circle whose width and height equal width, with its bounding box's top-left
	 * corner at the end point. Type 3 fills a triangle with two corners offset by width to either
	 * side of the end point and the third moved forward by width along the segment. Other types
	 * draw nothing. Example: start (0,0), end (10,0) and width 1 give corners (10,−1), (10,1) and
	 * (11,0).
	 */
	private void drawEndpointMarker(int markerType, Point4[] polyLinePoints,int startIdx, int endIdx, float width, PdfBrush brush){
		switch (markerType) {
		case 2:
			SizeVector sz_n = new SizeVector(width, width);
			PdfRectangle2 rect_n = new PdfRectangle2(polyLinePoints[endIdx], sz_n);
			getCanvas().drawEllipse(brush, PdfRectangle2.toRectF(rect_n));
			break;
		case 3:

			Point4 ptEnd_n = polyLinePoints[endIdx];
			Point4 ptStart_n = polyLinePoints[startIdx];
            float x2 = ptEnd_n.getX();
            float y2 = ptEnd_n.getY();
            float dx = x2 - ptStart_n.getX();
            float dy = y2 - ptStart_n.getY();
            float length = (float) Math.sqrt(dx * dx + dy * dy);
            float xt = (dy / length) * width;
            float yt = (dx / length) * width;
            Point4 pt1 = new Point4(x2 + xt, y2 - yt);
            Point4 pt2 = new Point4(x2 - xt, y2 + yt);
            Point4 pt3 = new Point4(x2 + yt, y2 + xt);
            PointF[] arrowHead_n = new PointF[]{ Point4.toPointF(pt1), Point4.toPointF(pt3), Point4.toPointF(pt2) };
			getCanvas().drawPolygon(brush, arrowHead_n);
			break;
		}

	}

	/**
	 * Empty; the transform and state methods call it before changing state.
	 */
	private void clearPendingState() {
	}

	/**
	 * Chooses the PdfBrush by the runtime type of the brush and writes its alpha in the range 0 to
	 * 1 into alpha_n[0], which starts at 1. Solid values use their colour alpha, shadings their
	 * start colour's alpha and radial paints their centre colour's alpha. Image and pattern
	 * brushes keep 1 unless createPatternBrush changes it. A brush of any other type throws
	 * IllegalArgumentException.
	 */
	private PdfBrush createBrush(Brush2 brush, float[] alpha_n) {
		PdfBrush pdfBrush = null;
		GuardedValue epfSolidBrush = TypeUtil.safeCast(brush, GuardedValue.class);
		ImagePaint epfImageBrush = TypeUtil.safeCast(brush, ImagePaint.class);
		ShadingPaint epfShadingBrush = TypeUtil.safeCast(brush, ShadingPaint.class);
		ImageSymbol epfTextureBrush = TypeUtil.safeCast(brush, ImageSymbol.class);
		RadialPaint epfPathBrush = TypeUtil.safeCast(brush, RadialPaint.class);
		float a = 1f;
		alpha_n[0] = a;
		if (epfSolidBrush != null) {
			pdfBrush = new PdfSolidBrush(PdfRGBColor.fromEpc(epfSolidBrush.getValue()));
			a = (float) (0xff & epfSolidBrush.getValue().getAlpha()) / 255;
			alpha_n[0] = a;
		} else if (epfImageBrush != null) {
			Image2 bitmap = epfImageBrush.getImage();

			 PdfImage image = PdfImage.fromImageData(bitmap);

			 PdfUnitConvertor pdfUnit = new PdfUnitConvertor();
			 float bmpWidth_n =4f;
			 float bmpHeight_n =4f;
			 bmpWidth_n = bitmap.getWidth();
			 bmpHeight_n = bitmap.getHeight();
			PdfTilingBrush pUnit_n ;

			// The tile size depends on the wrap mode: mode 1 doubles the width, mode 2 doubles the
			// height, mode 3 doubles both, and modes 4 and others use the bitmap size. The extra
			// room holds the transformed copies drawn below.
			if(epfImageBrush.getWrapMode()==1)
			{
				pUnit_n = new PdfTilingBrush(new SizeF((float)(2*bmpWidth_n),bmpHeight_n));
				pdfBrush = pUnit_n;
			}
			else if(epfImageBrush.getWrapMode()==3)
			{
				pUnit_n = new PdfTilingBrush(new SizeF((float)(2*bmpWidth_n),(float)(2*bmpHeight_n)));
				pdfBrush = pUnit_n;
			}
			else if(epfImageBrush.getWrapMode()==2)
			{
				pUnit_n = new PdfTilingBrush(new SizeF((float)(bmpWidth_n),(float)(2*bmpHeight_n)));
				pdfBrush = pUnit_n;
			}
			else if(epfImageBrush.getWrapMode()==4)
			{
				pUnit_n = new PdfTilingBrush(new SizeF((float)(bmpWidth_n),(float)(bmpHeight_n)));
				// A step of 10000 in each direction puts the next repeat of the tile 10000 units
				// away, so within normal page sizes the image appears once.
				pUnit_n.setStep(10000.0f,10000.0f);
				pdfBrush = pUnit_n;
			}
			else
			{
				pUnit_n = new PdfTilingBrush(new SizeF((float)(bmpWidth_n),(float)(bmpHeight_n)));
				pdfBrush = pUnit_n;
			}

			 if (image instanceof PdfBitmap) {

				PdfBitmap4 epfImageData_n = TypeUtil.safeCast(bitmap, PdfBitmap4.class);
				PdfBitmap pdfImage_n = TypeUtil.safeCast(image, PdfBitmap.class);
				// The transparency of the source bitmap is carried over as a mask on the PdfBitmap
				// before the bitmap is drawn into the tile.
				StringDecoderB decoderBase_n = buildBitmapMask(epfImageData_n);
				if (decoderBase_n != null) {
					pdfImage_n.setMask(decoderBase_n);
				}
				if(epfImageBrush.getWrapMode()==1)
				{

					 // Mode 1 draws the original at the origin and a copy transformed by
					 // rotateFlip(4) one bitmap width to the right.
					 PdfBitmap4 epfImageData_m = (PdfBitmap4)epfImageData_n.deepClone();
					 epfImageData_m.rotateFlip(4);
					 PdfImage turnImage = PdfImage.fromImageData(epfImageData_m);
					 ((PdfTilingBrush)pdfBrush).getGraphics().drawImage(pdfImage_n,Point4.toPointF(Point4.origin()),SizeVector.toSizeF(Dimensions.toSizeVector(bitmap.getSize())));
					 ((PdfTilingBrush)pdfBrush).getGraphics().drawImage(turnImage, Point4.toPointF(new Point4(bitmap.getWidth(),0)), SizeVector.toSizeF(Dimensions.toSizeVector(bitmap.getSize())));
				}
				else if(epfImageBrush.getWrapMode()==3)
				{
					 // Mode 3 fills the 2×2 tile: the original, a rotateFlip(4) copy to its right,
					 // a rotateFlip(6) copy below, and that copy transformed again by
					 // rotateFlip(4) at the bottom-right.
					 PdfBitmap4 epfImageData_m = (PdfBitmap4)epfImageData_n.deepClone();
					 epfImageData_m.rotateFlip(4);
					 PdfImage temp = PdfImage.fromImageData(epfImageData_m);
					((PdfTilingBrush)pdfBrush).getGraphics().drawImage(pdfImage_n,Point4.toPointF(Point4.origin()), SizeVector.toSizeF(Dimensions.toSizeVector(bitmap.getSize())));
					((PdfTilingBrush)pdfBrush).getGraphics().drawImage(temp, Point4.toPointF(new Point4(bitmap.getWidth(),0)), SizeVector.toSizeF(Dimensions.toSizeVector(bitmap.getSize())));

					PdfBitmap4 epfImageData_d = (PdfBitmap4)epfImageData_n.deepClone();
					 epfImageData_d.rotateFlip(6);
					 PdfImage tempdata = PdfImage.fromImageData(epfImageData_d);

					 ((PdfTilingBrush)pdfBrush).getGraphics().drawImage(tempdata, Point4.toPointF(new Point4(0,bitmap.getHeight())), SizeVector.toSizeF(Dimensions.toSizeVector(bitmap.getSize())));

					 PdfBitmap4 epfImageData_j = (PdfBitmap4)epfImageData_d.deepClone();
					 epfImageData_j.rotateFlip(4);
					 PdfImage temp_b = PdfImage.fromImageData(epfImageData_j);
					 ((PdfTilingBrush)pdfBrush).getGraphics().drawImage(temp_b, Point4.toPointF(new Point4(bitmap.getWidth(),bitmap.getHeight())), SizeVector.toSizeF(Dimensions.toSizeVector(bitmap.getSize())));
				}
				else if(epfImageBrush.getWrapMode()==2)
				{
					 // Mode 2 draws the original at the origin and a rotateFlip(6) copy one bitmap
					 // height below.
					 PdfBitmap4 epfImageData_d = (PdfBitmap4)epfImageData_n.deepClone();
					 epfImageData_d.rotateFlip(6);
					 PdfImage temp = PdfImage.fromImageData(epfImageData_d);
					((PdfTilingBrush)pdfBrush).getGraphics().drawImage(pdfImage_n, Point4.toPointF(Point4.origin()), SizeVector.toSizeF(Dimensions.toSizeVector(bitmap.getSize())));
					((PdfTilingBrush)pdfBrush).getGraphics().drawImage(temp, Point4.toPointF(new Point4(0,bitmap.getHeight())), SizeVector.toSizeF(Dimensions.toSizeVector(bitmap.getSize())));
				}
				else
				{
					((PdfTilingBrush)pdfBrush).getGraphics().drawImage(pdfImage_n, Point4.toPointF(Point4.origin()), SizeVector.toSizeF(Dimensions.toSizeVector(bitmap.getSize())));
					}
			}
			else
			{
				((PdfTilingBrush)pdfBrush).getGraphics().drawImage(image, Point4.toPointF(Point4.origin()), SizeVector.toSizeF(Dimensions.toSizeVector(bitmap.getSize())));
			}
		} else if (epfShadingBrush != null) {
			// The gradient runs horizontally across the shading's bounds from its first colour to
			// its second, with the shading's own matrix set on the brush.
			PdfRectangle2 bounds = epfShadingBrush.getBounds();
			PdfColor startColor = PdfColor.Empty;
			PdfColor endColor = PdfColor.Empty;
			PdfColor[] colors = epfShadingBrush.getColors();
			if (colors != null) {
				startColor = colors[0];
				endColor = colors[1];
			}
			// With wrap mode 1 and a start colour whose red, green and blue are all 0, the two
			// colours are swapped.
			if (startColor.getRed() == 0 && startColor.getBlue() == 0 && startColor.getGreen() == 0 && epfShadingBrush.getWrapMode() == 1) {
				startColor = colors[1];
				endColor = colors[0];
			}
			EpcArrayHolder colorBlend = null;
			// When both colours are empty or both are fully transparent, the colour blend supplies
			// the colours: its first item becomes both ends, and all its items and positions are
			// set on the brush below.
			if ((startColor.isEmpty() && endColor.isEmpty()) || ((startColor.getAlpha() == 0) && (endColor.getAlpha() == 0))) {
				colorBlend = epfShadingBrush.getColorBlend();
				startColor = (endColor = colorBlend.getItems()[0]);
			}
			PdfLinearGradientBrush linearGradientBrush =new PdfLinearGradientBrush( PdfRectangle2.toRectF(bounds), PdfRGBColor.fromEpc(startColor), PdfRGBColor.fromEpc(endColor),
			PdfLinearGradientMode.Horizontal);
			GraphicsTransform transform = new GraphicsTransform();
			transform.setElements(epfShadingBrush.getTransform());
			linearGradientBrush.setMatrix(transform);
			if (colorBlend != null) {
				PdfColor[] items = colorBlend.getItems();
				ColorShading blend = new ColorShading(items.length);
				blend.setColors(toRgbColors(items));
				blend.setPositions(colorBlend.getFloats());
				linearGradientBrush.setColorBlend(blend);
			} else {

				// Without a colour blend, a custom blend, when present, gives blend factors from
				// its secondary values and positions from its primary values.
				LockableFloatPair blendingMap = epfShadingBrush.getCustomBlend();
				if (blendingMap != null) {
					ColorBlendProvider providerblend = new ColorBlendProvider();
					providerblend.setFactors(ArrayUtil.unboxValues( blendingMap.getSecondary(), null));
					providerblend.setPositions(blendingMap.getPrimary());
					linearGradientBrush.setCustomBlend(providerblend);
				}

			}
			// Wrap modes 0 and 1 extend the gradient past its ends; other modes leave the default.
			if (epfShadingBrush.getWrapMode() == 0 || epfShadingBrush.getWrapMode() == 1) {
				linearGradientBrush.setExtend(ShadingExtend.Enabled);
			}
			a = (float) (0xff & startColor.getAlpha()) / 255;
			alpha_n[0] = a;
			pdfBrush = linearGradientBrush;
		} else if (epfTextureBrush != null) {
			pdfBrush = createPatternBrush(epfTextureBrush, alpha_n);
		} else if (epfPathBrush != null) {
			pdfBrush = new PdfSolidBrush(PdfRGBColor.fromEpc(PdfColor.defaultColor()));
			a = (float) (0xff & epfPathBrush.getCenterColor().getAlpha()) / 255;
			alpha_n[0] = a;
		} else {
			throw new IllegalArgumentException(new StringBuilder().insert(0, CellStyle.decodeString("")).append(brush).append(StringResources.decodeString("")).toString());
		}
		return pdfBrush;
	}

	private PdfRectangle2 getClipRegion() {
		return clipRegion;
	}

	/**
	 * Bit 0x1000 of the flags turns wrapping off; any other flag value gives word wrapping.
	 */
	private PdfWordWrapType toWordWrap(int flags) {
        PdfWordWrapType type = PdfWordWrapType.Word;
        if ((flags & 0x00001000) != 0)
			type = PdfWordWrapType.None;
		return type;
	}
	/**
	 * Draws a fixed set of segments in 0–9 tile coordinates after shifting by half a unit, and
	 * does not use s. One end point is offset from (6.5, 2.5) by √0.125 ≈ 0.354 in each axis.
	 */
	private static void drawSparkle(PdfCanvas g, PdfPen p, SizeVector s) {
		g.translateBy(-0.5f, -0.5f);
        g.drawLine(p, new PointF(0, 0), new PointF(0.5f, 0.5f));
        g.drawLine(p, new PointF(0, 1), new PointF(1, 0));
        g.drawLine(p, new PointF(0, 5), new PointF(5, 0));
        g.drawLine(p, new PointF(0, 4), new PointF(5, 9));
        g.drawLine(p, new PointF(2.5f, 2.5f), new PointF(9f, 9.0f));
        g.drawLine(p, new PointF(4, 0), new PointF(6.5f, 2.5f));
        g.drawLine(p, new PointF((float) (6.5 - Math.sqrt(0.5 * 0.25)), (float)  (2.5 + Math.sqrt(0.5 * 0.25))), new PointF(9f, 0));
        g.drawLine(p, new PointF(6.5f, 6.5f), new PointF(9f, 4));
        g.drawLine(p, new PointF(2.5f, 6.5f), new PointF(0.5f, 8.5f));
    }

	/**
	 * The first three pixel-format values read a palette and use buildAlphaMask; the other two
	 * extract an alpha plane into a mask. Any other format returns null and no mask is set.
	 */
	private StringDecoderB buildBitmapMask(PdfBitmap4 epfImageData_n) {
		StringDecoderB result = null;
		switch (epfImageData_n.getPixelFormat()) {
		case 0x00030101:
		case 0x00030402:
		case 0x00030803:
			PdfColor[] colors = epfImageData_n.getPalette().getEntries();
			int paletteFlags = epfImageData_n.getPalette().getFlags();
			result = buildAlphaMask(paletteFlags, epfImageData_n, colors);
			break;

		case 0x000E200B:
		case 0x0026200A:
			result = new BitmapMask(PdfBitmap.fromImage2(PdfBitmap.extractAlphaPlane(epfImageData_n)));
			break;
		}
		return result;
	}

	public void setTransparencyEnabled(boolean transparencyEnabled) {
		this.transparencyEnabled = transparencyEnabled;
	}

	/**
	 * Stores the page scale on the delegate, then restoreState drops the transform applied since
	 * the last save, and only then scales the canvas; applying the scale before the restore would
	 * have it discarded.
	 */
	public void scale(float factor) {
		getDelegate().setPageScale(factor);
		getCanvas().markContent(StringResources.decodeString(""));
		restoreState();
		getCanvas().scaleTransform(factor, factor);
	}

	/**
	 * Fills the ellipse inscribed in rect with the converted brush after any pending clip has been
	 * emitted.
	 */
	public void fillEllipse(Brush2 brush, PdfRectangle2 rect) {

        if (brush == null) {
            throw new NullPointerException(CellStyle.decodeString(""));
        }
		flushIfDirty();
		PdfBrush pdfBrush = applyBrush(brush);
		getCanvas().drawEllipse(pdfBrush,PdfRectangle2.toRectF(rect));
		finishDraw();

	}

	/**
	 * Replaces the delegate's transform and, after restoreState has reset the canvas to its last
	 * saved level, applies the matrix conjugated by a y flip and multiplied by the page scale. The
	 * transform therefore replaces the previous one rather than adding to it.
	 */
	public void setWorldTransform(Matrix5 epfMatrix) {
		clearPendingState();
		getDelegate().setTransform(epfMatrix);
		float scale = getScaleFactor();
		GraphicsTransform gt_n = buildFlipTransform(epfMatrix, scale);
		getCanvas().markContent(CellStyle.decodeString(""));
		restoreState();
		getCanvas().applyTransform(gt_n);
	}

	public Matrix5 getTransform() {
		return getDelegate().getTransform();
	}

	public boolean isClipEnabled() {
		return clipEnabled;
	}

	public void setClipEnabled(boolean clipEnabled) {
		this.clipEnabled = clipEnabled;
	}

	/**
	 * Strokes the pie outline within bounds, with angles passed straight to PdfCanvas.drawPie.
	 */
	public void drawPieOutline(Pen drawStyle,PdfRectangle2 bounds,float startAngle,float sweepAngle) {
		
		if (drawStyle == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		flushIfDirty();
		PdfPen pen = createStrokePen(drawStyle);
		PdfRectangle2 bounds_n = bounds;
		getCanvas().drawPie(pen, PdfRectangle2.toRectF( bounds_n ), startAngle, sweepAngle);
		finishDraw();
	}

	/**
	 * Moves the delegate's clip by the offset and the canvas by the negated offset, then calls
	 * restoreState, which pops and re-saves the canvas unless a save or token restore has left a
	 * flag set.
	 */
	public void translateOrigin(Origin epfOffset) {

		getCanvas().markContent(CellStyle.decodeString(""));
		getDelegate().translateClip(epfOffset.getX(), epfOffset.getY());
		getCanvas().translateBy(-epfOffset.getX(), -epfOffset.getY());
		restoreState();

	}

	/**
	 * Resolves the font, builds the format, and shrinks the text horizontally when it is wider
	 * than the box. It then draws either at an aligned point (box of zero size, or every bit of
	 * 0x7000 set with style, alignment and corner all 0) or inside the box. Outlined fonts are
	 * also stroked with a pen 1/60 of the font size.
	 */
	public void drawTextBox(String line, FontCache epfFont,Brush2 brush, PdfRectangle2 textBox, StrokeStyle stringFormat) {
		
		if (line == null) {
			throw new NullPointerException("");
		}
		if (epfFont == null) {
			throw new NullPointerException("");
		}
		if (brush == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		if (stringFormat == null) {
			throw new NullPointerException("");
		}
		flushIfDirty();
		PdfBrush pdfBrush = applyBrush(brush);
        PdfStringFormat format = toStringFormat(stringFormat);
		String actualLine = line;
		PdfFontBase pdfFont = resolveFont(line, epfFont);
		SizeVector[] bounds = new SizeVector[] {textBox.getSize()};
		float textScale =  measureTextScale(actualLine, pdfFont, textBox, bounds, format );
		SizeVector nBounds = bounds[0];
		if (textScale != 1) {
			if( format == null)
				format = new PdfStringFormat();
			format.setTextScale(textScale * 100);
		}
		// (int) 8192 * 3.5f evaluates to 28672.0, equal to 0x7000, so the masked flags must have
		// all three bits 0x1000, 0x2000 and 0x4000 set.
		boolean isStringFormatEmpty = (stringFormat.getFlags() & 0x7000) == (int) 8192 * 3.5f &&
				stringFormat.getStyle() == 0 && stringFormat.getAlignment() == 0
				&& stringFormat.getCorner() == 0;
		// When the box is wider than the text and the line splits into more than one piece, the
		// spare width is shared out as character spacing. Example: box 200, text 150 and 10
		// characters give 5 extra units per character.
		if (textBox.getWidth() > pdfFont.measureString(actualLine, format).getWidth()
				&& StringUtils2.splitOnChars(line, (char[]) null).length > 1) {
			TextLineBreaker.breakLines(line, TextLineBreaker.DEFAULT);
			float textWidth = pdfFont.measureString(actualLine, format).getWidth();
			float extraWidth = (float) (textBox.getWidth()) - textWidth;
			extraWidth = (float) extraWidth / actualLine.length();
			format.setCharacterSpacing(extraWidth);
		}
		if ((textBox.getWidth() == 0 && textBox.getHeight() == 0)|| isStringFormatEmpty) {
			Point4 pt = textBox.getLocation();
			pt = alignPoint(pt, textBox.getSize(),nBounds, format);
			if (pdfFont.isOutlined()) {
				getCanvas().drawString(actualLine, pdfFont,
						createPenFromBrush(pdfBrush, pdfFont.getSize()),
						pdfBrush, pt.getX(), pt.getY(), format);
			} else {
				getCanvas().drawString(actualLine, pdfFont, pdfBrush,Point4.toPointF(pt), format);
			}
		}else {
			// Dividing the width by the scale widens the box to match the horizontally scaled
			// text; for example a width of 100 with a scale of 0.8 becomes 125. A zero width takes
			// the measured width, or else a zero height takes the measured height.
			textBox.setWidth(textBox.getWidth()/textScale);
			if (textBox.getWidth() == 0) {
				textBox.setWidth(nBounds.getWidth());
			} else if (textBox.getHeight() == 0) {
				textBox.setHeight(nBounds.getHeight());
			}
			// A box whose width is still not positive draws nothing.
			if(textBox.getWidth() > 0){
			if (pdfFont.isOutlined()) {
				getCanvas().drawString(actualLine, pdfFont,
						createPenFromBrush(pdfBrush, pdfFont.getSize()),
						pdfBrush, PdfRectangle2.toRectF(textBox), format);
			} else {
				getCanvas().drawString(actualLine, pdfFont, pdfBrush,
						PdfRectangle2.toRectF(textBox), format);
			}
		}
		}
		finishDraw();
	}

	/**
	 * A null list, for example one passed to the longer constructors, is replaced by a new empty
	 * list on first access.
	 */
	public List<String> getTextLines() {
		if (lines == null) {
			lines = new List<String>();
		}
		return lines;
	}

	/**
	 * Drops the canvas reference, disposes and forgets the delegate, and clears the style cache;
	 * afterwards getCanvas returns null and any draw call fails.
	 */
	public void dispose() {
		if(canvas!=null)
		this.canvas=null;
        this.needsRestore = true;
		if(delegate!=null)
		{
			delegate.dispose();
		}
		this.delegate = null;
		if(fontNames!=null)
		{
            this.fontNames = null;
		}
		if (this.styleCache != null) {
			this.styleCache.clear();
			this.styleCache = null;
		}
    }

	/**
	 * Decides clipDirty before the clip changes. It is true only when the rectangle does not
	 * intersect a copy of the current clip and both the current clip bounds and the rectangle are
	 * non-empty. The rectangle is then combined into the delegate's clip with combineMode,
	 * recorded as the last bounds, and marked for emission on the next draw.
	 */
	public void setClipRect(PdfRectangle2 value, int combineMode) {
		ClipShape newClip = getDelegate().getClip().copy();
		try {
			boolean newRegion = !newClip.intersectsRectObj(value, getDelegate());
			PdfRectangle2 real_clip_rect = getDelegate().getClipBounds();
			if ((newRegion && (!real_clip_rect.isEmpty() &&  !value.isEmpty())) ) {
                this.clipDirty = true;
            } else {
                this.clipDirty = false;
			}
			newClip.dispose();
		} finally {
			if (newClip != null) {
				newClip.dispose();
			}
		}
		getDelegate().setClip(value, combineMode);
		setLastBounds(value);
		markTransformDirty();
	}

	/** Takes the rectangle out of the clip region (combine mode 4, exclude). */
	public void excludeClip(Rectangle rect) {
		setClipRect(new PdfRectangle2(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), 4);
	}

	/**
	 * Copies the path's points and point types into a PdfPath and strokes it with the converted
	 * pen.
	 */
	public void drawPathWithPen(Pen pen,PdfPath2 path) {
		if (pen == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		if (path == null) {
			throw new NullPointerException("");
		}
		flushIfDirty();
		PdfPen pdfPen = createStrokePen(pen);
		 PdfPath pathf = new PdfPath(Point4.toPointFArray(path.getPoints()), ArrayUtil5.copyOf(path.getPointTypes(), (Byte[]) null));
		 getCanvas().drawPath(pdfPen, pathf);
		finishDraw();
	}

	/**
	 * Stores the unit on the delegate and, for any unit other than 1, scales the canvas by how
	 * many pixels one such unit equals. Both factors come from converters built on the same
	 * delegate. The scale multiplies the current transform and is not reset first.
	 */
	public void setUnit(int unit) {
		getDelegate().setPageUnit(unit);
		float upp = 1.0f;
		float unitsPerPixel = 1.0f;
		if (unit != 1) {
			upp = getFontUnitConvertor().convertUnits(1, toGraphicsUnit(unit),PdfGraphicsUnit.Pixel);
			unitsPerPixel = getUnitConvertor().convertUnits(1,toGraphicsUnit(unit), PdfGraphicsUnit.Pixel);
		}
		getCanvas().markContent(CellStyle.decodeString(""));
		getCanvas().scaleTransform(upp, unitsPerPixel);
	}
	public PdfBlendMode getBlendMode() {
		return blendMode;
	}

    /**
     * Uses three corners: [0] top-left, [1] top-right and [2] bottom-left. x is the smaller x of
     * [0] and [2], the width is [1].x − [0].x and the height is [2].y − [0].y; for (10,20),
     * (110,20), (10,70) the target is 10, 20, 100, 50. When srcRect differs from the image size,
     * the image is first redrawn into an offscreen bitmap of the target size, or of the image size
     * if that size is not positive or creating the bitmap throws.
     */
    public void drawImageQuad(Image2 image, Point4[] rects, PdfRectangle2 srcRect, int srcUnit,PatternRef wrapMode) {
		if (image == null) {
			throw new NullPointerException("");
		}
        if (rects.length < 0 || rects.length > 3)
			throw new IllegalArgumentException(new StringBuilder().insert(0,StringResources.decodeString("")).append(rects).toString());


		flushIfDirty();

		Image2 pImage = TypeUtil.safeCast(image,Image2.class);
        float x = Math.min(rects[0].getX(), rects[2].getX());
        float y = rects[0].getY();
        float w = rects[1].getX() - rects[0].getX();
        float h = rects[2].getY() - rects[0].getY();

		if (image.getHeight() != srcRect.getHeight() || image.getWidth() != srcRect.getWidth()) {

			PdfBitmap4 bitmap = null;
			try {

				if (w > 0 && h > 0)
					bitmap = new PdfBitmap4((int) w, (int) h);
				else
					bitmap = new PdfBitmap4(image.getWidth(), image.getHeight());
			} catch (Exception ex) {
				bitmap = new PdfBitmap4(image.getWidth(), image.getHeight());
			}
			// The offscreen canvas applies the source rectangle, units and wrap mode; it is
			// disposed in the finally block even if drawing throws.
			PdfCanvas2 oc = PdfCanvas2.of(bitmap);
			
			try {
				oc.setSmoothingMode(7);
				oc.drawImage(image, rects, srcRect, srcUnit, wrapMode);
			} finally {
				if (oc != null) {
					oc.dispose();
				}

			}
			pImage = bitmap;

		}

		PdfImage nImage = PdfImage.fromImageData(pImage);
		if(pImage instanceof PdfBitmap4)
		{
			PdfBitmap tImg = TypeUtil.safeCast(nImage, PdfBitmap.class);

			tImg.setQuality(imageQuality);
		}
        PdfRectangle2 rect = new PdfRectangle2(x, y, w, h);
        getCanvas().drawImage(nImage, PdfRectangle2.toRectF(rect));
		finishDraw();
	}

	/**
	 * Multiplies the matrix into the delegate's transform with the given mode and applies the
	 * y-conjugated matrix to the canvas without page scale. No restoreState is done, so it
	 * composes with the current canvas transform.
	 */
	public void setTransformWithAxisFlip(Matrix5 epfMatrix,int axis) {
		if (epfMatrix == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		getDelegate().multiplyTransform(epfMatrix, axis);
		getCanvas().markContent(CellStyle.decodeString(""));
		GraphicsTransform gt_n = buildFlippedTransform(epfMatrix);
		getCanvas().applyTransform(gt_n);
	}

	/**
	 * Returns a new empty array on every call and does not read fontNames.
	 */
	public String[] getFontNames() {
		return new String[0];
	}

	/**
	 * Builds the display matrix from scratch: a scale by size unless size is zero, then a
	 * translation by (x, −y) unless location is empty.
	 */
	public void setDisplayOffset(Point4 location, SizeVector size) {
		displayMatrix = new GraphicsTransform();
		if (!size.isZero()) {
			displayMatrix.scaleBy(size);
		}
		if (!location.isEmpty()) {
			displayMatrix.translate(location.getX(), -location.getY());
		}
	}

	public void setSmoothing(boolean value) {
		this.smoothing = value;
		
	}
	public boolean isSmoothing() {
		return smoothing;
	}

	public Object getTag() {
		return tag;
	}

	/**
	 * Creates the 1×1 delegate, saves the canvas as the initial state that restoreInitial returns
	 * to, and then applies the display matrix. This must run before any method that uses
	 * getDelegate.
	 */
	public void saveInitialState() {
		this.delegate = PdfCanvas2.of(new PdfBitmap4(1, 1));
		
		getCanvas().markContent(CellStyle.decodeString(""));
		this.initialState = getCanvas().save();
		if (displayMatrix != null) {
			getCanvas().applyTransform(displayMatrix);
		}

	}

	/**
	 * Only the delegate's clip changes here; the canvas gets it on the next draw through
	 * flushIfDirty.
	 */
	public void setClipObject(ClipShape clipObject) {
		getDelegate().setClip(clipObject);
		markTransformDirty();
	}

	public void setClipSource(ClipSource clipSource) {
		getDelegate().setClipSource(clipSource);
		markTransformDirty();
	}

	public int getUnit() {
		return getDelegate().getPageUnit();
	}

    public PdfRectangle2 getLastBounds() {
		return this.lastBounds;
	}

	/**
	 * Collinear points are drawn as straight line segments and other points as a smooth curve with
	 * the given tension. Only the end of the curve gets an arrow tip, drawn after the line because
	 * drawArrowTip halves the pen width.
	 */
	public void drawCurve(Pen pen, Point4[] points, Point4[] tipGeometry, int startCap, int endCap, float tension) {
		PdfPath2 path = new PdfPath2();
		if (!isLinearlySpaced(points)) {
			path.addSmoothCurve(points, tension);
		} else {
			path.addLinePath(points);
		}
		drawPathWithPen(pen, path);
		drawArrowTip(pen, points, tipGeometry, false);
	}

	/**
	 * Sets transparency from the brush first, then draws according to the raster operation, with
	 * the value masked to 32 unsigned bits. SourceCopy draws the image, SourceAnd draws it with
	 * Multiply blending, PatternCopy fills destRect with the brush, DestinationCopy draws at
	 * transparency 0, and PatternBlend fills at 0.1. Any other value draws the image at 1.0, or
	 * fills with the brush at 0.5 when there is no image. Each non-copy case wraps its draw in a
	 * save and restore.
	 */
	public void drawImageWithRasterOp(Image2 image, Brush2 brush, PdfRectangle2 destRect, PdfRectangle2 srcRect, long rasterOp) {
		getCanvas().markContent(CellStyle.decodeString(""));
		flushIfDirty();
		applyBrush(brush);
		PdfBitmap bitmap = null;
		if (image != null) {
			bitmap = (PdfBitmap) PdfBitmap.fromImageData(image);
			bitmap.setQuality(imageQuality);
		}
		switch (RasterOperation.fromValue(0xffffffffL & rasterOp)) {
		case SourceCopy:
			if (image != null) {
				drawImageRect(image, destRect, srcRect, 2);
			}
			break;
		case SourceAnd:
			if (image != null) {
				getCanvas().save();
				getCanvas().setTransparency(1.1f, 1.1f, PdfBlendMode.Multiply);
				getCanvas().drawImage(bitmap, PdfRectangle2.toRectF(destRect));
				getCanvas().restore();
			}
			break;
		case PatternCopy:
			fillRectangles(brush, new PdfRectangle2[] {destRect});
			break;
		case DestinationCopy:
			if (image != null) {
				getCanvas().save();
				getCanvas().setTransparency(0.0f);
				getCanvas().drawImage(bitmap, PdfRectangle2.toRectF(destRect));
				getCanvas().restore();
			}
			break;
		case PatternBlend: {
			PdfBrush pdfBrush = applyBrush(brush);
			getCanvas().save();
			getCanvas().setTransparency(0.1f);
			getCanvas().drawRectangle(pdfBrush, PdfRectangle2.toRectF(destRect));
			getCanvas().restore();
			break;
		}
		default: {
			if (image != null) {
				getCanvas().save();
				getCanvas().setTransparency(1.0f);
				getCanvas().drawImage(bitmap, PdfRectangle2.toRectF(destRect));
				getCanvas().restore();
				break;
			}
			PdfBrush pdfBrush = applyBrush(brush);
			getCanvas().save();
			getCanvas().setTransparency(0.5f);
			getCanvas().drawRectangle(pdfBrush, PdfRectangle2.toRectF(destRect));
			getCanvas().restore();
			break;
		}
		}
		finishDraw();
	}

	public String getStyleName(int style) {
		String name;
		// bit 4 is ignored here
		switch (style & ~4) {
		// Example: style 5 has its 4 bit cleared and selects the same name as style 1.
		case 1:
			name = CellStyle.decodeString("");
			break;
		case 2:
			name = StringResources.decodeString("");
			break;
		case 3:
			name = CellStyle.decodeString("");
			break;
		default:
			name = "";
			break;
		}
		return name;
	}

	/**
	 * Fills the polygon with the converted brush; the PdfCanvas call decides how the points are
	 * closed and filled.
	 */
	public void fillPolygon(Brush2 brush, Point4[] points) {
		if (brush == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		if (points == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		flushIfDirty();
		PdfBrush pdfBrush = applyBrush(brush);
		PointF[] buff = Point4.toPointFArray(points);
		getCanvas().drawPolygon(pdfBrush, buff);
		finishDraw();
	}

	/**
	 * Draws the whole image into destRect, with bitmap quality taken from imageQuality.
	 */
	public void drawImageRect(Image2 image, PdfRectangle2 destRect, PdfRectangle2 srcRect, int srcUnit) {
		if (image == null) {
			throw new NullPointerException("");
		}
		flushIfDirty();
		PdfImage nImage = PdfImage.fromImageData(image);
		if (image instanceof PdfBitmap4) {
			TypeUtil.safeCast(nImage, PdfBitmap.class).setQuality(imageQuality);
		}
		getCanvas().drawImage(nImage, PdfRectangle2.toRectF(destRect));
		finishDraw();
	}

	/**
	 * Needs at least two points. It builds the pen with createPenFromStyle and applies alpha as
	 * createTransparentPen does. Plain pens draw each segment in turn, while pens with dash
	 * fractions go to drawDashedSegments, which uses only the first two points. The closing
	 * segment and endpoint markers are added afterwards at half the pen width.
	 */
	public void drawPolyline(Pen pen, Point4[] polyLinePoints) {
		if (pen == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		if (polyLinePoints == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		int count = polyLinePoints.length;
		if (count < 2) {
			throw new IllegalArgumentException(StringResources.decodeString(""));
		}
		flushIfDirty();
        boolean isXEqual = false;
        int idx = 0;
        // Whether the first two points share an x value decides the direction in which
        // drawDashedSegments shifts its stripes.
        if (polyLinePoints.length > 1 && pen.getDashFractions().length != 0)
            isXEqual = polyLinePoints[idx].getX() == polyLinePoints[idx + 1].getX();
		float[] a = new float[] { 0.0f };
		PdfPen pdfPen = createPenFromStyle(pen, a);
		float a_n = a[0];
		if (a_n == 0) {
			pdfPen = new PdfPen(PdfBrushes.getWhite());
		} else if (isTransparencyEnabled()) {
			getCanvas().setTransparency(getStrokeAlpha(), getFillAlpha(),
					getBlendMode());

		} else {
			getCanvas().setTransparency(a_n, a_n, PdfBlendMode.Normal);

		}
        Point4 pt = polyLinePoints[idx];
		if (pen.getDashFractions().length != 0 ){
			drawDashedSegments(pen, polyLinePoints, isXEqual, pdfPen);
		}else {
			for (int i = 1, j = 1; i < count; i++, j++) {
				Point4 nextPt = polyLinePoints[j];
				getCanvas().drawLine(pdfPen, Point4.toPointF(pt), Point4.toPointF(nextPt));
				pt = nextPt;
			}
		}
		if (closed) {
			getCanvas().drawLine(pdfPen, Point4.toPointF(polyLinePoints[count - 1]), Point4.toPointF(polyLinePoints[idx]));
		}
		PdfBrush pdfBrush = getPenBrush(pdfPen);
		float halfWidth = pen.getWidth() / 2;
		int markerType = pen.getStartMarkerType();
		if (count > 1 || markerType == 2) {
			// The marker from getStartMarkerType uses startIdx count − 2 and endIdx count − 1; the
			// count > 1 test always holds after the check above, and the same applies to the end
			// marker below.
			int startIdx = count - 2;
			int endIdx = count - 1;
			drawEndpointMarker(markerType, polyLinePoints, startIdx, endIdx, halfWidth, pdfBrush);
		}

		markerType = pen.getEndMarkerType();
		if (count > 1 || markerType == 2) {
			int startIdx = idx;
			int endIdx = idx + 1;
			drawEndpointMarker(markerType, polyLinePoints, startIdx, endIdx, halfWidth, pdfBrush);
		}
		finishDraw();
	}

    /**
     * Unlike fillPolygon, it neither emits a pending clip nor calls finishDraw.
     */
    public void fillPolygonRaw(Brush2 brush,Point4[] points,int count,float s) {
		if (brush == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}

		PdfBrush pdfBrush = applyBrush(brush);
		PointF[] buff = Point4.toPointFArray(points);
		getCanvas().drawPolygon(pdfBrush, buff);
	}

	/**
	 * Prepares the text like drawTextBox, but draws it by translating the canvas to the aligned
	 * point, rotating it by angle degrees and drawing at the origin inside a save and restore. No
	 * string format is passed to the rotated draw. When rightToLeft is set, the point-mode branch
	 * clears the format's right-to-left flag first.
	 */
	public void drawRotatedText(String line,FontCache epfFont,Brush2 brush,PdfRectangle2 textBox,StrokeStyle stringFormat,float angle) {
		if (line == null) {
			throw new NullPointerException("");
		}
		if (epfFont == null) {
			throw new NullPointerException("");
		}
		if (brush == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		if (stringFormat == null) {
			throw new NullPointerException("");
		}
		flushIfDirty();
		PdfBrush pdfBrush = applyBrush(brush);
        PdfStringFormat format = toStringFormat(stringFormat);
		String actualLine = line;
		PdfFontBase pdfFont = resolveFont(line, epfFont);
		SizeVector[] bounds = new SizeVector[] {textBox.getSize()};
		float textScale =  measureTextScale(actualLine, pdfFont, textBox, bounds, format );
		SizeVector nBounds = bounds[0];
		if (textScale != 1) {
			if( format == null)
				format = new PdfStringFormat();
			format.setTextScale(textScale * 100);
		}
		boolean isStringFormatEmpty = (stringFormat.getFlags() & 0x7000) == (int) 8192 * 3.5f &&
				stringFormat.getStyle() == 0 && stringFormat.getAlignment() == 0
				&& stringFormat.getCorner() == 0;
		if (textBox.getWidth() > pdfFont.measureString(actualLine, format).getWidth()
				&& StringUtils2.splitOnChars(line, (char[]) null).length > 1) {
			TextLineBreaker.breakLines(line, TextLineBreaker.DEFAULT);
			float textWidth = pdfFont.measureString(actualLine, format).getWidth();
			float extraWidth = (float) (textBox.getWidth()) - textWidth;
			extraWidth = (float) extraWidth / actualLine.length();
			format.setCharacterSpacing(extraWidth);
		}
		if ((textBox.getWidth() == 0 && textBox.getHeight() == 0)|| isStringFormatEmpty) {
			Point4 pt = textBox.getLocation();
			pt = alignPoint(pt, textBox.getSize(),nBounds, format);
			if (isRightToLeft()) {
				format.setRightToLeft(false);
			}
			getCanvas().save();
			getCanvas().translateBy(pt.getX(), pt.getY());
			getCanvas().rotateTransform(angle);
			if (pdfFont.isOutlined()) {
				getCanvas()
						.drawString(
								actualLine,
								pdfFont,
								createPenFromBrush(pdfBrush, pdfFont.getSize()),
								pdfBrush, Point4.toPointF( Point4.origin()));
			} else {
				getCanvas().drawString(actualLine, pdfFont, pdfBrush,
						Point4.toPointF(Point4.origin()));
			}
			getCanvas().restore();
		} else {
			textBox.setWidth(textBox.getWidth()/textScale);
			if (textBox.getWidth() == 0) {
				textBox.setWidth(nBounds.getWidth());
			} else if (textBox.getHeight() == 0) {
				textBox.setHeight(nBounds.getHeight());
			}
			Point4 actualCoOrdinate = alignPoint(textBox.getLocation(),textBox.getSize(), nBounds, format);
			// Angles below −180 are moved up by 180; for example −270 becomes −90.
			if (angle < 0 && -angle > 180)
					angle+=180;

			if(textBox.getWidth() > 0){
			getCanvas().save();
			getCanvas().translateBy(actualCoOrdinate.getX(),actualCoOrdinate.getY());
			getCanvas().rotateTransform(angle);
			if (pdfFont.isOutlined()) {
				getCanvas().drawString(actualLine, pdfFont,
						createPenFromBrush(pdfBrush, pdfFont.getSize()),
						pdfBrush, Point4.toPointF( Point4.origin()));
			} else {
				getCanvas().drawString(actualLine, pdfFont, pdfBrush,
								Point4.toPointF(Point4.origin()));
			}
			getCanvas().restore();
		}
		}
	
		finishDraw();
	}

	/**
	 * Mirrors the translation on the delegate, when one exists, with the given mode, and then
	 * moves the canvas by the same amount.
	 */
	public void translate(float x, float y, int mode) {
		getCanvas().markContent(StringResources.decodeString(""));
		if (getDelegate() != null)
			getDelegate().translateTransform(x, y, mode);
        getCanvas().translateBy(x, y);
	}

	public void setTag(Object uncastTag) {
		if (tag != uncastTag) {
			tag = uncastTag;
		}
	}

	/**
	 * Saves the canvas and the delegate together and keys the canvas state by the delegate token.
	 * stateDirty is set so that the next restoreState() does not pop the level just saved.
	 */
	public GraphicsState4 saveStateToken() {
		getCanvas().markContent(StringResources.decodeString(""));
		clearPendingState();
		markStateDirty();
		PdfGraphicsState nState_n = getCanvas().save();
		GraphicsState4 token = getDelegate().save();
		savedStates.put(token, nState_n);
		return token;
	}

	/**
	 * Returns the canvas to the state saved in saveInitialState, if any, and disposes the
	 * delegate.
	 */
	public void restoreInitial() {
		if (initialState != null) {
			getCanvas().markContent(StringResources.decodeString(""));
			getCanvas().restore(initialState);
		}
		if(delegate!=null)
		delegate.dispose();
	}

    /**
     * The closed flag is in effect only for this single drawPolyline call and is reset afterwards.
     */
    public void drawClosedPolyline(Pen drawStyle, Point4[] points, boolean closed) {
        this.closed = closed;
        drawPolyline(drawStyle, points);
        this.closed = false;
    }

	/**
	 * Applies the scale to the delegate with the given combine mode and to the canvas, without
	 * restoring first.
	 */
	public void scaleWithMode(float sx, float sy,int combineMode) {
		getCanvas().markContent(StringResources.decodeString(""));
		getDelegate().scaleTransform(sx, sy, combineMode);
		getCanvas().scaleTransform(sx, sy);
	}

	public float getFillAlpha() {
		return fillAlpha;
	}

	public void setClipWithMode(ClipShape value,
			int combineMode) {
		getDelegate().setClip(value, combineMode);
		markTransformDirty();
	}

	/**
	 * Drops the canvas transform back to the last saved level through restoreState and resets the
	 * delegate's transform to identity.
	 */
	public void resetTransform() {
		getCanvas().markContent(StringResources.decodeString(""));
		clearPendingState();
		restoreState();
		getDelegate().resetTransform();
	}

	public void setLastBounds(PdfRectangle2 lastBounds) {
		 this.lastBounds = lastBounds;
	}


	public void setBlendMode(PdfBlendMode blendMode) {
		this.blendMode = blendMode;
	}

	/**
	 * Only the delegate is translated; the canvas is not moved, and transformDirty makes the next
	 * draw emit the clip again.
	 */
	public void setOffset(float offsetX, float offsetY) {
		getDelegate().translateTransform(offsetX, offsetY);

		transformDirty = true;
	}

	/**
	 * Fills a pie of the ellipse within (x, y, width, height), with angles passed straight to
	 * PdfCanvas.drawPie.
	 */
	public void fillPie(Brush2 brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
		
		if (brush == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		flushIfDirty();
		PdfRectangle2 bounds = new PdfRectangle2(x, y, width, height);
		PdfBrush pdfBrush = applyBrush(brush);
		PdfRectangle2 bounds_n = bounds;
		getCanvas().drawPie(pdfBrush, PdfRectangle2.toRectF(bounds_n), startAngle, sweepAngle);
		finishDraw();

	}


	public void setFillAlpha(float fillAlpha) {
		this.fillAlpha = fillAlpha;
	}

	/**
	 * Strokes the polygon without emitting a pending clip and without calling finishDraw.
	 */
	public void drawPolygonWithPen(Pen drawStyle,Point4[] points,float angle,PdfFillMode fillMode) {
		
		if (drawStyle == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		
		PdfPen pdfPen;
		pdfPen = createStrokePen( drawStyle);
		 getCanvas().drawPolygon(pdfPen,Point4.toPointFArray(points));
	}

	/**
	 * For a tiling brush made from an ImagePaint, sets the pattern matrix. It copies the canvas
	 * transform, translates it by the paint's x offset and by −(y offset + gy), where gy is the
	 * image height times the y scale, and then scales by the paint's x and y scale. Modes 2 and 3
	 * subtract 2·gy because their tile is twice as tall. Example: height 50, y scale 2 and offset
	 * (10, 20) in mode 0 give a translation of (10, −120).
	 */
	public void fillPath( Brush2 brush,PdfPath2 path) {
		if (brush == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		if (path == null) {
			throw new NullPointerException("");
		}
		flushIfDirty();
		PdfBrush pdfBrush = applyBrush(brush);
		Point4[] points =path.getPoints();
		PdfPath pdfPath = new PdfPath(Point4.toPointFArray(points), ArrayUtil5.copyOf(path.getPointTypes(), (Byte[]) null));
		if (pdfBrush instanceof PdfTilingBrush && brush instanceof ImagePaint){
			ImagePaint epfTextureBrush = TypeUtil.safeCast(brush, ImagePaint.class);
			PdfRectangle2.fromRectF(pdfPath.getBounds());
			Matrix5 matrix5 = getCanvas().getTransform().getTransform().copy();
			float gy = (epfTextureBrush.getImage().getHeight() * epfTextureBrush
					.getTransform().getElements()[3]);			
			
			if(epfTextureBrush.getWrapMode()== 4 ||
					epfTextureBrush.getWrapMode()	==1 || epfTextureBrush.getWrapMode()==0	){
				matrix5.translate(epfTextureBrush.getTransform().getOffsetX(), -epfTextureBrush.getTransform().getOffsetY() - gy);
				}
			else if(epfTextureBrush.getWrapMode()==2	|| epfTextureBrush.getWrapMode()==3 )
			{
				matrix5.translate(epfTextureBrush.getTransform().getOffsetX(), -epfTextureBrush.getTransform().getOffsetY() - 2*gy);
			}
			matrix5.scale(epfTextureBrush.getTransform().getElements()[0],epfTextureBrush.getTransform().getElements()[3]);
            TypeUtil.safeCast(pdfBrush, PdfTilingBrush.class).setTransformMatrix(matrix5);

		}
		getCanvas().drawPath(pdfBrush, pdfPath);
		finishDraw();

	}
	/**
	 * Pops the canvas to the state saved with this token, if it is known, and closes the delegate
	 * container. setWorldTransform then reapplies the delegate's current transform; stateDirty is
	 * set first so the restoreState inside it does not pop again.
	 */
	public void restoreSaved(GraphicsContainer2 token) {
		if (token == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		getCanvas().markContent(CellStyle.decodeString(""));
		PdfGraphicsState nState_n = TypeUtil.safeCast(savedStates.get(token), PdfGraphicsState.class);
		if (nState_n != null) {
			getCanvas().restore(nState_n);

		}
		getDelegate().endContainer(token);
		transformDirty = true;
		needsRestore = true;
		stateDirty = true;
		setWorldTransform(getTransform());
	}

	/**
	 * Behaves like setWorldTransform, but first rejects a null matrix and emits an extra content
	 * marker.
	 */
	public void setTransformAndDraw(Matrix5 temp) {
		if (temp == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		getCanvas().markContent(CellStyle.decodeString(""));
		clearPendingState();
		setWorldTransform(temp);
	}

	/**
	 * Created on first use when no map was passed in.
	 */
	public HashMap<String, CacheEntry> getCache() {
		if (cache == null) {
			cache = new HashMap<String, CacheEntry>();
		}
		return cache;
	}

	public PdfCanvas getCanvas() {
		return canvas;
	}
	/**
	 * Strokes an arc within bounds, with angles passed straight to PdfCanvas.drawArc.
	 */
	public void drawArc2(Pen drawStyle,PdfRectangle2 bounds,float startAngle,float sweepAngle) {
		if (drawStyle == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		flushIfDirty();
		PdfPen pen = createStrokePen(drawStyle);
		PdfRectangle2 bounds_n = bounds;
		getCanvas().drawArc(pen, PdfRectangle2.toRectF( bounds_n ), startAngle, sweepAngle);
		finishDraw();
	}

	public void drawPolygonOutline(Pen drawStyle,Point4[] points) {
		if (drawStyle == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		
		if (points == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		flushIfDirty();
		PdfPen pdfPen = createStrokePen(drawStyle);
		 getCanvas().drawPolygon(pdfPen,Point4.toPointFArray(points));
		finishDraw();
	}

	/**
	 * The exception is not examined; the canvas returns to its initial state and the delegate is
	 * disposed.
	 */
	public void handleError(Exception ex) {
		restoreInitial();
	}

	/**
	 * Turns the region into rectangles using the delegate's current transform and fills them all
	 * with one brush.
	 */
	public void fillRegion( Brush2 brush,ClipShape region) {

		if (brush == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		if (region == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		flushIfDirty();
		fillRectangles(brush, region.getShapes(getDelegate().getTransform()));
		finishDraw();

	}

	/**
	 * Converts the brush once and reuses it for every rectangle; an empty array emits nothing but
	 * the pending clip.
	 */
	public void fillRectangles(Brush2 brush,PdfRectangle2[] rects) {
		if (brush == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		if (rects == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		flushIfDirty();
		PdfBrush pdfBrush = applyBrush(brush);
		for (int i = 0; i < rects.length; i++) {
			PdfRectangle2 rect = rects[i];
			getCanvas().drawRectangle(pdfBrush,PdfRectangle2.toRectF(rect));
		}
		finishDraw();
	}

	public void drawRectangles(Pen drawStyle, PdfRectangle2[] rects) {
		if (drawStyle == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		if (rects == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		flushIfDirty();
		// Every rectangle is stroked with the same pen, so transparency is set only once.
		PdfPen pdfPen = createStrokePen(drawStyle);
		for (int i = 0; i < rects.length; i++) {
			PdfRectangle2 rect = rects[i];
			getCanvas().drawRectangle(pdfPen, PdfRectangle2.toRectF(rect));
		}
		finishDraw();
	}

	public void drawEllipseOutline(Pen drawStyle, PdfRectangle2 rect) {
		if (drawStyle == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		flushIfDirty();
		PdfPen pdfPen = createStrokePen(drawStyle);
		getCanvas().drawEllipse(pdfPen, PdfRectangle2.toRectF(rect));
		finishDraw();
	}

	/**
	 * Draws connected cubic curves that share their end points: points 0–3, then 3–6, and so on.
	 * Seven points give two curves. With five points only the first curve is drawn and point 4 is
	 * ignored, because a curve is drawn only while three more points remain.
	 */
	public void drawBezierCurve(Pen drawStyle,Point4[] points) {
		if (drawStyle == null) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		if (points == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		if (points.length < 4) {
			throw new IllegalArgumentException(StringResources.decodeString(""));
		}
		flushIfDirty();
		PdfPen pdfPen = createStrokePen(drawStyle);
        Point4 ptStart = points[0];
		for (int i = 1, j = 1; i + 3 <= points.length; i = i + 3) {
			Point4 p1 = points[j++];
			Point4 p2 = points[j++];
			Point4 p3 = points[j++]; 

				
	        getCanvas().drawBezier(pdfPen, Point4.toPointF(ptStart),
	        		Point4.toPointF(p1),
	        		Point4.toPointF(p2), Point4.toPointF(p3));
			ptStart = p3;
		}
		finishDraw();

	}

	/**
	 * Null until saveInitialState runs, and after dispose.
	 */
	public PdfCanvas2 getDelegate() {
		return delegate;
	}

	/**
	 * Sets the canvas template's bounding box directly, without changing the delegate's clip.
	 */
	public void clipToRect(PdfRectangle2 rec){

		 canvas.setTemplateBBoxRect(PdfRectangle2.toRectF(rec));

    }

	/**
	 * Rotates the delegate with the given combine mode and the canvas by the same angle in
	 * degrees.
	 */
	public void rotate(float angle,int combineMode) {
		getCanvas().markContent(CellStyle.decodeString(""));
		getDelegate().rotateTransform(angle, combineMode);
		getCanvas().rotateTransform(angle);

	}

	/**
	 * Clears the delegate to the colour and fills its current clip bounds on the canvas with a
	 * solid brush of that colour, which is disposed afterwards.
	 */
	public void fillWithColor(PdfColor epfBackgroundColor) {

		getDelegate().clear(epfBackgroundColor);

		Brush2 brush = new GuardedValue(epfBackgroundColor);
		try {
			fillRectangles(brush,new PdfRectangle2[] { getDelegate().getClipBounds() });
		} finally {
			if (brush != null) {
				brush.dispose();
			}
		}


	}
	public boolean isCompact() {
		return compact;
	}
	/**
	 * Opens a delegate container and keys the canvas save by its token; restoreSaved consumes the
	 * pair.
	 */
	public GraphicsContainer2 saveStateWithToken() {
		clearPendingState();
		markStateDirty();
		getCanvas().markContent(CellStyle.decodeString(""));
		PdfGraphicsState nState_n = getCanvas().save();
		GraphicsContainer2 token = getDelegate().beginContainer();
		savedStates.put(token, nState_n);
		stateDirty = true;
		return token;
	}

	/**
	 * Pops the canvas to the state saved under the token, if present, and restores the delegate.
	 * restorePending makes the next restoreState() skip its pop, since this call has already
	 * popped.
	 */
	public void restoreState(GraphicsState4 token) {
	
		getCanvas().markContent(CellStyle.decodeString(""));
		PdfGraphicsState nState_n = TypeUtil.safeCast(savedStates.get(token), PdfGraphicsState.class);
		if (nState_n != null) {

			getCanvas().restore(nState_n);
		}
		getDelegate().restore(token);
		transformDirty = true;
		needsRestore = true;
		stateDirty = false;
		restorePending = true;
	}

	public void setPathClip(PdfPath2 p,int combineMode) {
		getDelegate().setClip(p, combineMode);
		markTransformDirty();

	}

	public void flush() {
		getDelegate().flush();
	}

	/**
	 * Like saveStateWithToken, but opens the container with the given rectangles and capture
	 * style, and does not set stateDirty a second time.
	 */
	public GraphicsContainer2 saveStateAt(PdfRectangle2 state, PdfRectangle2 bounds,int captureStyle) {
		clearPendingState();
		markStateDirty();
		getCanvas().markContent(StringResources.decodeString(""));
		PdfGraphicsState nState_n = getCanvas().save();
		GraphicsContainer2 token = getDelegate().beginContainer(state, bounds, captureStyle);
		savedStates.put(token, nState_n);
		return token;
	}

	/**
	 * Draws without a caller format. When the text is too wide, a format is built with the shrink
	 * factor as a text scale and the box is widened to match. A box of zero size draws at an
	 * aligned point, and a box with zero height takes the font height. bounds[0] starts null, but
	 * measureTextScale always fills it before it is read.
	 */
	public void drawTextLine(String line, FontCache epfFont,Brush2 brush, PdfRectangle2 textBox) {
		if (line == null) {
			throw new NullPointerException("");
		}
		if (epfFont == null) {
			throw new NullPointerException("");
		}
		if (brush == null) {
			throw new NullPointerException(CellStyle.decodeString(""));
		}
		flushIfDirty();
		PdfBrush pdfBrush = applyBrush(brush);

		String actualLine = line;
		PdfFontBase pdfFont = resolveFont(actualLine, epfFont);
		SizeVector[] bounds = new SizeVector[] {null};
		// With a null format and a non-empty line, measureTextScale measures with a new default
		// format.
		float textScale =  measureTextScale(actualLine, pdfFont, textBox, bounds, null );
		SizeVector nBounds = bounds[0];
		if(textScale!=1){

			PdfStringFormat format=new PdfStringFormat();
			format.setTextScale(textScale*100);
			textBox.setWidth(textBox.getWidth()/textScale);
			if (textBox.getWidth() == 0 && textBox.getHeight() == 0) {
				Point4 tSr_n = alignPoint(textBox.getLocation(), textBox.getSize(), nBounds, format);
			if (pdfFont.isOutlined()) {
				getCanvas().drawString(line, pdfFont,
						createPenFromBrush(pdfBrush, pdfFont.getSize()),
						pdfBrush, Point4.toPointF(tSr_n), format);
			} else {
				getCanvas().drawString(line, pdfFont, pdfBrush,
						Point4.toPointF(tSr_n), format);
			}
			}
			else {
			
			if (textBox.getHeight() == 0) {
				textBox.setHeight(epfFont.getHeight());
			}
			
			if (pdfFont.isOutlined()) {
				getCanvas().drawString(line, pdfFont,
						createPenFromBrush(pdfBrush, pdfFont.getSize()),
						pdfBrush, PdfRectangle2.toRectF(textBox) ,format);
				} else {
					getCanvas().drawString(line, pdfFont, pdfBrush,
							PdfRectangle2.toRectF(textBox), format);
				}
			}
		} else{
		if (textBox.getWidth() == 0 && textBox.getHeight() == 0) {
			Point4 tSr_n = alignPoint(textBox.getLocation(), textBox.getSize(), nBounds, new PdfStringFormat());
			if (pdfFont.isOutlined()) {
				getCanvas().drawString(line, pdfFont,
						createPenFromBrush(pdfBrush, pdfFont.getSize()),
						pdfBrush, Point4.toPointF(tSr_n));
			} else {
				getCanvas().drawString(line, pdfFont, pdfBrush,Point4.toPointF(tSr_n));
			}
		} else {
			if (textBox.getHeight() == 0) {
				textBox.setHeight(epfFont.getHeight());
			}
			if (pdfFont.isOutlined()) {
				getCanvas().drawString(line, pdfFont,createPenFromBrush(pdfBrush, pdfFont.getSize()),
						pdfBrush, PdfRectangle2.toRectF(textBox) ,null);
			} else {
				getCanvas().drawString(line, pdfFont, pdfBrush,
						PdfRectangle2.toRectF(textBox));
			}
		}
		
	  }
		finishDraw();
	}

	public void setStrokeAlpha(float strokeAlpha) {
		this.strokeAlpha = strokeAlpha;
	}

	/**
	 * Replaces the delegate's clip with the rectangle; the canvas gets it on the next draw.
	 */
	public void setClipBounds(PdfRectangle2 rect) {
		getDelegate().setClip(rect);
		markTransformDirty();
	}

	public float getStrokeAlpha() {
		return strokeAlpha;
	}

	/**
	 * Uses the same three-corner geometry as drawImageQuad, but draws the image as it is without
	 * an offscreen resample.
	 */
	public void drawImageWithinBounds(Image2 image,Point4[] points,PdfRectangle2 rects,int mode) {
		if (image == null) {
			throw new NullPointerException("");
		}
		if (points.length < 0 || points.length > 3)
			throw new IllegalArgumentException(new StringBuilder().insert(0,CellStyle.decodeString("")).append(points).toString());
		flushIfDirty();
		PdfImage nImage = PdfImage.fromImageData(image);
		if(image instanceof PdfBitmap4)
		{
			PdfBitmap tImg = TypeUtil.safeCast(nImage, PdfBitmap.class);
			tImg.setQuality(imageQuality);
		}
		 float x = Math.min(points[0].getX(), points[2].getX());
		 float y = points[0].getY();
		 float w = points[1].getX() - points[0].getX();
		 float h = points[2].getY() - points[0].getY();
		 PdfRectangle2 rect = new PdfRectangle2(x, y, w, h);
		 getCanvas().drawImage(nImage, PdfRectangle2.toRectF(rect) );
		finishDraw();
	}

	/**
	 * Passes straight to the delegate, which transforms coords in place between the coordinate
	 * spaces given by form and height.
	 */
	public void setCoordinates(int form, int height, Point4[] coords) {
		getDelegate().transformPoints(form,height, coords);

	}

	public void setClipBrush(ClipShape clipShape) {
		getDelegate().setClip(clipShape);
		markTransformDirty();
	}
}
