/*
 * Writes vector shapes, text, images and templates into a PDF content stream through a
 * ContentWriter2. It caches the last pen, brush, font, color space, text rendering mode, spacing
 * and scale it wrote, so repeated settings are not written again. Public overloads turn Android
 * PointF, RectF and SizeF values (or doubles) into internal types and pass them to a few private
 * workers. Shapes run through applyPaintState, a path-writing step and finishPath. Text runs
 * through layoutAndDrawText, drawLayoutResult and drawLines, and images and templates wrap a
 * matrix and a named resource in save and restore. Resource names come from
 * resources.createPainter(), and save and restore must be paired so the cached fields stay in step
 * with the stream's state nesting.
 */
package com.spire.pdf.graphics;

import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.RequiresApi;
import android.util.SizeF;

import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageLayer;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.colorspace.PdfSeparationColor;
import com.spire.pdf.packages.CalRgbColorSpace;
import com.spire.pdf.packages.CalRgbColorSpace2;
import com.spire.pdf.packages.CalibrationColorSpace;
import com.spire.pdf.packages.ClipBounds;
import com.spire.pdf.packages.ColorSpaceHolder;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.DoubleArrayColor;
import com.spire.pdf.packages.EnhancedMetafile;
import com.spire.pdf.packages.FieldPlacement;
import com.spire.pdf.packages.GraphicsTransform;
import com.spire.pdf.packages.GrayComplexColor;
import com.spire.pdf.packages.HtmlTagClose;
import com.spire.pdf.packages.IndexedComplexColor;
import com.spire.pdf.packages.MarkedContentItem;
import com.spire.pdf.packages.MarkerType;
import com.spire.pdf.packages.NewPageDrawListener;
import com.spire.pdf.packages.ObjectList2;
import com.spire.pdf.packages.OverflowException;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.ContentWriter2;
import com.spire.pdf.packages.PdfFontSubsetEmbedder;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.RectF2;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfPath2;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfStringSpan;
import com.spire.pdf.packages.PlacementList;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.RgbColor;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StringRunSplitter;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TextEncoder;
import com.spire.pdf.packages.StringEncoding;
import com.spire.pdf.packages.TextEncoding;
import com.spire.pdf.packages.TextLineBreaker;
import com.spire.pdf.packages.TextRenderingMode;
import com.spire.pdf.packages.TokenTable;
import com.spire.pdf.packages.TrueTypeFont;
import com.spire.pdf.packages.TransparencyKey;
import com.spire.pdf.packages.TransparencyState;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.ComplexScriptEncoder;
import com.spire.pdf.packages.WidgetDrawListener;
import com.spire.pdf.packages.PdfPageResources;
import com.spire.pdf.packages.BarcodeValidator;
import com.spire.pdf.packages.Callback2;
import com.spire.pdf.packages.ArrayUtil5;
import com.spire.pdf.packages.CanvasTask;

import java.util.Hashtable;
import java.util.List;

public final class PdfCanvas {
    private static final int MAX_TEXT_ITEMS = 15;

    private PdfPageLayer pageLayer;
    private ContentWriter2 contentStream;
    /**
     * Supplies, through createPainter(), the resource names written for fonts, images, templates,
     * color spaces and transparency states, and receives the markUsage calls. The main constructor
     * rejects a null task.
     */
    public CanvasTask resources;
    private SizeVector pageSize;
    /**
     * Snapshots pushed by save and popped by restore or popGraphicsState. Each snapshot holds the
     * canvas that made it, and restore(state) rejects a snapshot from another canvas.
     */
    private Stack<PdfGraphicsState> graphicsStateStack;
    /**
     * The color space used for the next paint. applyPenPaint, applyBrushPaint and applyPaintState
     * overwrite it, and ensureColorSpace reads it when writing the space names.
     */
    private ColorSpaceType3 colorSpace = ColorSpaceType3.RGB;
    /**
     * True once ensureColorSpace or ensureColorSpaceDefined has written the color-space pair.
     * Tiling and gradient brushes clear it so the pair is written again before their paint, and
     * resetState clears it for a new page.
     */
    private boolean colorSpaceWritten;
    /**
     * Pen, brush and font last written to the stream. The paint and font helpers compare against
     * these so that only changes are written, and popGraphicsState puts back the values held in
     * the popped snapshot.
     */
    private PdfBrush currentBrush;
    private PdfPen currentPen;
    private PdfFontBase currentFont;
    /**
     * Product of every matrix written by translateBy, rotateTransform, scaleTransform and
     * skewTransform. resetState sets it to null and getTransform creates it on first use. Gradient
     * brushes and pens are given a deep clone of it when they are written.
     */
    private GraphicsTransform transform;
    private boolean textRendering = false;
    /**
     * Last text rendering mode written by prepareTextState. resetState sets it to fromValue(-1),
     * so the first text drawn after a reset always writes its mode.
     */
    private TextRenderingMode paintMode = TextRenderingMode.FILL;
    /**
     * Despite its name, this holds the last character spacing written by prepareTextState (from
     * format.getCharacterSpacing()). save stores it as the snapshot's char spacing.
     */
    private float wordSpacing = 0.0F;
    /**
     * Holds the last word spacing written by prepareTextState, and save stores it as the
     * snapshot's word spacing. resetState sets it to -1 so that the first text always writes a
     * value, even 0.
     */
    private float leading = 0.0F;
    /**
     * Last text scale written by drawLayoutResult. The reset value of -100 never equals a format's
     * scale (100 by default), so the first text drawn writes the scale.
     */
    private float horizontalScale = 100.0F;
    /**
     * Clip or client rectangle. resetState sets it to the whole page, the beginClip methods narrow
     * it, and getClientSize reports its size.
     */
    private PdfRectangle2 currentBounds;
    /**
     * Format last passed to applyFontState. A change between sub-script, super-script and none
     * forces the font to be written again even when the font object is unchanged.
     */
    private PdfStringFormat currentStringFormat;
    /**
     * Cache of transparency states, created by setTransparency on first use and dropped by
     * resetState.
     */
    private Hashtable<TransparencyKey, TransparencyState> transparencyCache;
    /**
     * When true, save and flushPendingSave first write a restoreState and clear the flag.
     * resetState clears it without writing anything.
     */
    public boolean pendingSave;
    /**
     * Field placements drawn by notifyDrawListeners. getTemplateItems creates the list on first
     * use, and drawTemplateAt appends the placements of each template it draws.
     */
    private PlacementList templateItems;
    /**
     * Layout of the last string drawn by layoutAndDrawText or drawFormFieldString. It is stored
     * even when that layout is empty.
     */
    private PdfStringLayoutResult lastLayoutResult;

    /**
     * Leaves the writer, the resources and the state stack unset and does not run resetState. Only
     * fields with initializers have values after this constructor.
     */
    public PdfCanvas() {
    }

    /**
     * Both public constructors convert the Android size into a SizeVector. A raw PdfStream is
     * wrapped in a new ContentWriter2 before it reaches the private constructor.
     */
    @RequiresApi(api = 21)
    public PdfCanvas(SizeF size, CanvasTask canvasTask, PdfStream stream) {
        this(SizeVector.fromSizeF(size), canvasTask, stream);
    }

    public PdfCanvas(SizeF size, CanvasTask canvasTask, ContentWriter2 stream) {
        this(SizeVector.fromSizeF(size), canvasTask, stream);
    }

    private PdfCanvas(SizeVector size, CanvasTask canvasTask, PdfStream stream) {
        this(size, canvasTask, new ContentWriter2(stream));
    }

    /**
     * Checks the writer before the task, so a call with both null reports the writer. The size
     * must be stored before resetState, because resetState builds currentBounds from getPageSize()
     * and calls resources.createPainter().
     */
    private PdfCanvas(SizeVector size, CanvasTask canvasTask, ContentWriter2 stream) {
        if (stream == null) {
            throw new NullPointerException(TokenTable.decode(""));
        } else if (canvasTask == null) {
            throw new NullPointerException(HtmlTagClose.decode(""));
        } else {
            this.contentStream = stream;
            this.resources = canvasTask;
            this.pageSize = size;
            this.resetState();
        }
    }

    /**
     * Narrows the double arguments to float and converts the result to a java.util.List. The four
     * numbers are two opposite corners of the ellipse's box, in either order.
     */
    public static List<Float[]> arcBeziers(double x, double y, double width, double height, double startAngle, double sweepAngle) {
        return com.spire.ms.System.Collections.Generic.List.toJava(computeArcBeziers((float)x, (float)y, (float)width, (float)height, (float)startAngle, (float)sweepAngle));
    }

    // Splits an elliptical arc into cubic Bezier segments of at most 90 degrees each.
    // Every entry holds the start point, two control points and the end point.
    public static com.spire.ms.System.Collections.Generic.List<Float[]> computeArcBeziers(float left, float top, float right, float bottom, float startAngleDegrees, float sweepAngleDegrees) {
        // Orders the horizontal edges so that xMin <= xMax whichever way the caller passed them.
        // The vertical pair below is ordered the same way, so a box given as (10, 50, 110, 0) is
        // handled the same as (10, 0, 110, 50).
        float xMin;
        float xMax;
        if (left > right) {
            xMin = right;
            xMax = left;
        } else {
            xMin = left;
            xMax = right;
        }

        float yMin;
        float yMax;
        if (bottom > top) {
            yMin = top;
            yMax = bottom;
        } else {
            yMin = bottom;
            yMax = top;
        }

        // Sweeps longer than 90 degrees are split into equal segments, each keeping the sweep's
        // sign. For example, 270 gives ceil(270/90) = 3 segments of 90, 100 gives 2 segments of
        // 50, and exactly 90 stays one segment. The 360 degrees passed by drawEllipse become four
        // quarter curves.
        float sweepAngle = sweepAngleDegrees;
        int segments = 1;
        if (Math.abs(sweepAngleDegrees) > 90.0F) {
            segments = (int)Math.ceil(Math.abs(sweepAngleDegrees) / 90.0F);
            sweepAngle = sweepAngleDegrees / (float)segments;
        }

        // halfHeight is (yMin - yMax) / 2, so it is zero or negative. Every y below is centerY -
        // halfHeight * sine, which places a point at centerY plus the positive half-height times
        // the sine of its angle.
        float centerX = (xMin + xMax) / 2.0F;
        float centerY = (yMax + yMin) / 2.0F;
        float halfWidth = (xMax - xMin) / 2.0F;
        float halfHeight = (yMin - yMax) / 2.0F;
        // sweep is half of one segment's angle in radians (degrees * pi / 360). The factor 4/3 *
        // (1 - cos) / sin is how far along the tangent each control point sits, as a fraction of
        // the radius. For a 90-degree segment, sweep is pi/4 and (1 - 0.7071) / 0.7071 = 0.4142,
        // times 4/3 gives 0.5523. A zero sweep makes this 0/0; drawArc returns before reaching
        // here when its sweep is 0.
        float sweep = (float)((double)sweepAngle * 3.141592653589793D / 360.0D);
        float control = (float)Math.abs(1.3333333333333333D * (1.0D - Math.cos((double)sweep)) / Math.sin((double)sweep));
        com.spire.ms.System.Collections.Generic.List<Float[]> curves = new com.spire.ms.System.Collections.Generic.List<>();

        // Segment i runs from start + i * sweepAngle to start + (i + 1) * sweepAngle, converted to
        // radians. Each segment's end point equals the next segment's start point, so the curves
        // join without gaps.
        for(int i = 0; i < segments; ++i) {
            float segmentStart = (float)((double)((float)i * sweepAngle + startAngleDegrees) * 3.141592653589793D / 180.0D);
            float segmentEnd = (float)((double)((float)(i + 1) * sweepAngle + startAngleDegrees) * 3.141592653589793D / 180.0D);
            float cosStart = (float)Math.cos((double)segmentStart);
            float cosEnd = (float)Math.cos((double)segmentEnd);
            float sinStart = (float)Math.sin((double)segmentStart);
            float sinEnd = (float)Math.sin((double)segmentEnd);
            // For a positive sweep, the first control point leads forward along the tangent at the
            // start and the second trails back from the end. A negative sweep reverses the sign of
            // the tangent terms so the controls follow the opposite direction. Each array is x0,
            // y0, c1x, c1y, c2x, c2y, x1, y1, the order appendArc reads.
            if (sweepAngle > 0.0F) {
                curves.add(new Float[]{halfWidth * cosStart + centerX, centerY - halfHeight * sinStart, (cosStart - control * sinStart) * halfWidth + centerX, centerY - (sinStart + cosStart * control) * halfHeight, (control * sinEnd + cosEnd) * halfWidth + centerX, centerY - (sinEnd - control * cosEnd) * halfHeight, halfWidth * cosEnd + centerX, centerY - sinEnd * halfHeight});
            } else {
                curves.add(new Float[]{halfWidth * cosStart + centerX, centerY - halfHeight * sinStart, (control * sinStart + cosStart) * halfWidth + centerX, centerY - (sinStart - cosStart * control) * halfHeight, (cosEnd - control * sinEnd) * halfWidth + centerX, centerY - (control * cosEnd + sinEnd) * halfHeight, halfWidth * cosEnd + centerX, centerY - sinEnd * halfHeight});
            }
        }

        return curves;
    }

    /**
     * A true flag sends the text to the overload that can split it into spans. A false flag takes
     * the plain layout path, so both overloads receive the same pen, location and format.
     */
    private void drawStringWithPenPoint(String text, PdfFontBase font, PdfPen pen, Point4 location, PdfStringFormat format, boolean flag) {
        if (flag) {
            this.drawString(text, font, pen, location.getX(), location.getY(), format, flag);
        } else {
            this.drawString(text, font, pen, location.getX(), location.getY(), format);
        }

    }

    /**
     * Writes the rectangle with a winding (non-alternate) fill flag. drawLayoutResult calls it
     * inside a saved state, so its effect ends at the matching restore.
     */
    private void fillWinding(PdfRectangle2 bounds) {
        this.fillPathRect(bounds, PdfFillMode.Winding);
    }

    /**
     * Masks the type byte to its unsigned value and tests bit 0x80. processPathSegments calls this
     * after each segment with the type of the last point that segment consumed, and a set bit
     * calls writeEndText.
     */
    private void closePathIfFlagged(byte type) {
        if ((type & 255 & 128) == 128) {
            this.contentStream.writeEndText();
        }

    }

    /**
     * With the flag set, the text goes to drawStringWithSpans, which splits it into runs that each
     * have their own font and origin. Otherwise it is laid out once with no brush.
     */
    private void drawStringWithBounds(String text, PdfFontBase font, PdfPen pen, PdfRectangle2 bounds, PdfStringFormat format, boolean flag) {
        if (flag) {
            this.drawStringWithSpans(text, font, pen, (PdfBrush)null, bounds, format, flag);
        } else {
            this.layoutAndDrawText(text, font, pen, (PdfBrush)null, bounds, format);
        }

    }

    private void drawBrushStringBounds(String text, PdfFontBase font, PdfBrush brush, PdfRectangle2 bounds, PdfStringFormat format) {
        this.layoutAndDrawText(text, font, (PdfPen)null, brush, bounds, format);
    }

    /**
     * Adds a translation to target, creating target when it is null, with dy negated: dx 10 and dy
     * 20 become translate(10, -20). rotateMatrix, skewMatrix and shearMatrix negate their angles
     * the same way, so canvas values are applied with the opposite sign in the written matrix.
     */
    private GraphicsTransform translateFlipY(float dx, float dy, GraphicsTransform target) {
        if (target == null) {
            target = new GraphicsTransform();
        }

        target.translate(dx, negate(dy));
        return target;
    }

    private float computeAlignmentOffset(float lineWidth, float boxWidth, PdfStringFormat format) {
        float offset = 0.0F;
        if (boxWidth >= 0.0F && format != null && format.getAlignment() != PdfTextAlignment.Left) {
            switch(format.getAlignment()) {
                case Center:
                    offset = (boxWidth - lineWidth) / 2.0F;
                    break;
                case Right:
                    offset = boxWidth - lineWidth;
                    break;
                default:
                    break;
            }
        }

        return offset;
    }

    /**
     * Writes the font only when the flag forces it, when font is a different object from the
     * cached one, or when the sub/superscript setting differs from the cached format. The value
     * passed as the size is the metrics' getAscent(format). A null font changes nothing, so shape
     * calls leave the cached font in place.
     */
    private void applyFontState(PdfFontBase font, PdfStringFormat format, boolean flag) {
        if (font != null) {
            PdfSubSuperScript pdfSubSuperScript = format != null ? format.getSubSuperScript() : PdfSubSuperScript.None;
            PdfSubSuperScript pdfSubSuperScript1 = this.currentStringFormat != null ? this.currentStringFormat.getSubSuperScript() : PdfSubSuperScript.None;
            if (flag || font != this.currentFont || pdfSubSuperScript != pdfSubSuperScript1) {
                PdfName fontName = this.resources.createPainter().resourceNameFor(font);
                this.currentFont = font;
                this.currentStringFormat = format;
                float fontSize = font.getFontMetrics().getAscent(format);
                this.contentStream.writeFont(font, fontName, fontSize);
            }

        }
    }

    /**
     * A true flag reaches the span-splitting string path; a false flag reaches
     * drawBrushStringAtPoint. Both pass a null format.
     */
    private void drawPenBrushStringFlag(String text, PdfFontBase font, PdfPen pen, PdfBrush brush, Point4 location, boolean flag) {
        if (flag) {
            this.drawPenBrushStringAt(text, font, pen, brush, location, (PdfStringFormat)null, flag);
        } else {
            this.drawBrushStringAtPoint(text, font, pen, brush, location, (PdfStringFormat)null);
        }

    }

    /**
     * Lays out the text in the box size, fills in a missing box width or height from the layout,
     * then draws. The caller's bounds object is modified. The result is kept in lastLayoutResult
     * even when it is empty, so getLastLayoutResult reports the last attempt.
     */
    private void layoutAndDrawText(String text, PdfFontBase font, PdfPen pen, PdfBrush brush, PdfRectangle2 bounds, PdfStringFormat format) {
        if (text == null) {
            throw new NullPointerException("");
        } else if (font == null) {
            throw new NullPointerException("font");
        } else {
            // Font encoding is applied before layout so that the widths the layouter measures
            // match the characters that are written.
            text = applyFontEncoding(font, text);
            PdfStringLayouter pdfStringLayouter = new PdfStringLayouter();
            PdfStringLayoutResult pdfStringLayoutResult1 = pdfStringLayouter.layout(text, font, format, SizeVector.toSizeF(bounds.getSize()));
            if (!pdfStringLayoutResult1.isEmpty()) {
                // Point-anchored text arrives with zero width and height. For example, at (100,
                // 50) with Center alignment and a layout 80 x 12, alignedBounds gives x = 60 and
                // width 80. Only the zero or negative dimensions are replaced, so an explicit box
                // keeps its size.
                PdfRectangle2 pdfRectangle2 = this.alignedBounds(SizeVector.fromSizeF(pdfStringLayoutResult1.getActualSize()), bounds.getX(), bounds.getY(), format);
                if (bounds.getWidth() <= 0.0F) {
                    bounds.setX(pdfRectangle2.getX());
                    bounds.setWidth(pdfRectangle2.getWidth());
                }

                if (bounds.getHeight() <= 0.0F) {
                    bounds.setY(pdfRectangle2.getY());
                    bounds.setHeight(pdfRectangle2.getHeight());
                }

                this.drawLayoutResult(pdfStringLayoutResult1, font, pen, brush, bounds, format);
            }

            // The Text usage mark is recorded even when the layout is empty and nothing was drawn.
            this.resources.createPainter().markUsage("Text");
            this.lastLayoutResult = pdfStringLayoutResult1;
        }
    }

    /**
     * Passes a null pen, so finishPath takes its brush-only branch.
     */
    private void fillPolygonPoints(PdfBrush brush, Point4[] points) {
        this.fillPolygonWithPen((PdfPen)null, brush, points);
    }

    private void drawEllipseBounds(PdfPen pen, PdfBrush brush, PdfRectangle2 bounds) {
        this.drawEllipse(pen, brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Draws a finished layout. It optionally writes a bounding rectangle in a saved state, sets up
     * text state, scale and start position, writes each line, then adds underline and strikeout.
     * An empty result writes nothing. Null result or font throw before any output.
     */
    private void drawLayoutResult(PdfStringLayoutResult result, PdfFontBase font, PdfPen pen, PdfBrush brush, PdfRectangle2 bounds, PdfStringFormat format) {
        if (result == null) {
            throw new NullPointerException("result");
        } else if (font == null) {
            throw new NullPointerException("font");
        } else if (!result.isEmpty()) {
            // The bounding rectangle is written only when a format exists, its line limit is off
            // and clipping is not disabled. Because flag requires a non-null format, format is
            // safe to read inside the block below.
            boolean flag = format != null && !format.getLineLimit();
            boolean flag2 = format == null || !format.getNoClip();
            boolean flag3 = flag && flag2;
            PdfGraphicsState pdfGraphicsState = null;
            if (flag3) {
                pdfGraphicsState = this.save();
                // The rectangle starts at the box origin with the layout's size and takes the box
                // width when it is positive. It is then moved down for Middle or Bottom alignment.
                // For example, with a box at (0, 0) of 200 x 100, a layout 150 x 30 and Middle,
                // the rectangle is (0, 35, 200, 30).
                PdfRectangle2 pdfRectangle2 = new PdfRectangle2(bounds.clone().getLocation(), SizeVector.fromSizeF(result.getActualSize()).Clone());
                if (bounds.getWidth() > 0.0F) {
                    pdfRectangle2.setWidth(bounds.getWidth());
                }

                if (format.getLineAlignment() == PdfVerticalAlignment.Middle) {
                    pdfRectangle2.setY(pdfRectangle2.getY() + (bounds.getHeight() - pdfRectangle2.getHeight()) / 2.0F);
                } else if (format.getLineAlignment() == PdfVerticalAlignment.Bottom) {
                    pdfRectangle2.setY(pdfRectangle2.getY() + (bounds.getHeight() - pdfRectangle2.getHeight()));
                }

                this.fillWinding(pdfRectangle2);
            }

            this.prepareTextState(font, pen, brush, format);
            // The text scale defaults to 100 without a format and is written only when it differs
            // from the cached value.
            float scale = format != null ? format.getTextScale() : 100.0F;
            if (scale != this.horizontalScale) {
                this.contentStream.writeFloatOperator(scale);
                this.horizontalScale = scale;
            }

            // Line spacing falls back to the font height when the format gives none or 0. The
            // descent below subtracts the subscript offset for sub-script text and the font
            // descent otherwise, so the baseline is placed within the first line's height.
            float lineSpacing = format != null && format.getLineSpacing() != 0.0F ? format.getLineSpacing() : font.getHeight();
            boolean isSubScript = format != null && format.getSubSuperScript() == PdfSubSuperScript.Sub_Script;
            float descent = isSubScript ? lineSpacing - (font.getHeight() + font.getFontMetrics().getSubscriptOffset(format)) : lineSpacing - font.getFontMetrics().getDescent(format);
            float topOffset = font.getFontMetrics().getTopOffset(format);
            // Moves to the box's left edge at y - descent + topOffset, the baseline of the first
            // line.
            this.contentStream.writeMoveOperator(bounds.clone().getX(), bounds.clone().getY() - descent + topOffset);
            // When the line spacing equals the font size, the value written is size + size /
            // height. For example, size 12 and height 13.8 give about 12.87. Otherwise the spacing
            // itself is written.
            if (lineSpacing == font.getSize()) {
                this.contentStream.writeRise(font.getSize() + font.getSize() / font.getHeight());
            } else {
                this.contentStream.writeRise(lineSpacing);
            }

            // A non-zero vertical offset for Middle or Bottom alignment moves the text down before
            // the lines. After the lines, a move of -(offset - lineHeight) is written, so the net
            // vertical movement from the two moves is one line height.
            float verticalOffset = this.computeVerticalOffset(SizeVector.fromSizeF(result.getActualSize()).Clone().getHeight(), bounds.clone().getHeight(), format);
            if (verticalOffset != 0.0F) {
                this.contentStream.writeMoveOperator(0.0F, verticalOffset);
            }

            this.drawLines(result, font, format, bounds.clone());
            if (verticalOffset != 0.0F) {
                this.contentStream.writeMoveOperator(0.0F, -(verticalOffset - result.getLineHeight()));
            }

            this.contentStream.writeText();
            // Under PDF/A-1a conformance for the current thread, a new-path operator follows the
            // text end.
            if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_A) {
                this.contentStream.writeNewPath();
            }

            // Underline and strikeout are drawn after the text has ended, as separate line paths.
            if (!result.isEmpty()) {
                this.drawUnderlineAndStrike(pen, brush, result, font, bounds, format);
            }

            // The restore pairs with the save above and happens only when that save happened.
            if (flag3) {
                this.restore(pdfGraphicsState);
            }

        }
    }

    /**
     * Unlike the translate, rotate and skew helpers, scaling keeps the signs of its arguments.
     */
    private GraphicsTransform scaleMatrix(float x, float y, GraphicsTransform target) {
        if (target == null) {
            target = new GraphicsTransform();
        }

        target.scale(x, y);
        return target;
    }

    private void drawPenString(String text, PdfFontBase font, PdfPen pen, Point4 location) {
        this.drawStringAt(text, font, pen, location, (PdfStringFormat)null);
    }

    private void drawPenStringBounds(String text, PdfFontBase font, PdfPen pen, PdfRectangle2 bounds) {
        this.drawFormattedText(text, font, pen, bounds, (PdfStringFormat)null);
    }

    /**
     * Chooses the color space from the pen's complex color, then writes the pen through
     * applyStrokeDelta or, for a plain color, applyStrokeDeltaSimple. RGB colors select RGB and
     * gray colors select GRAY. Array colors go by their base space, with a name check for holder
     * spaces; separation and indexed colors select GRAY. The cached pen is replaced by a deep
     * clone only when the pen reports that it wrote something.
     */
    private void applyPenPaint(PdfPen pen, boolean flag) {
        boolean flag2 = false;
        boolean flag3 = false;
        if (pen != null) {
            PdfPen pdfPen = (PdfPen) TypeUtil.cast(pen, PdfPen.class);

            if (pdfPen != null && pdfPen.getComplexColor() != null) {
                DoubleArrayColor wb;
                if (pdfPen.getComplexColor() instanceof RgbColor) {
                    this.setColorSpace(ColorSpaceType3.RGB);
                } else if (pdfPen.getComplexColor() instanceof GrayComplexColor) {
                    this.setColorSpace(ColorSpaceType3.GRAY);
                } else if (pdfPen.getComplexColor() instanceof DoubleArrayColor) {
                    wb = (DoubleArrayColor) TypeUtil.cast(pdfPen.getComplexColor(), DoubleArrayColor.class);
                    if (wb.getSpaceInfo().getBaseColorSpace() != null) {
                        if (wb.getSpaceInfo().getBaseColorSpace() instanceof CalRgbColorSpace) {
                            flag3 = true;
                            this.setColorSpace(ColorSpaceType3.GRAY);
                        } else if (wb.getSpaceInfo().getBaseColorSpace() instanceof CalibrationColorSpace) {
                            this.setColorSpace(ColorSpaceType3.RGB);
                            flag3 = true;
                        } else if (wb.getSpaceInfo().getBaseColorSpace() instanceof CalRgbColorSpace2) {
                            this.setColorSpace(ColorSpaceType3.RGB);
                            flag3 = true;
                        } else if (wb.getSpaceInfo().getBaseColorSpace() instanceof ColorSpaceHolder) {
                            String str = ((ColorSpaceHolder) TypeUtil.cast(wb.getSpaceInfo().getBaseColorSpace(), ColorSpaceHolder.class)).getColorSpaceType().getName();
                            if ("RGB".equals(str)) {
                                this.setColorSpace(ColorSpaceType3.RGB);
                                flag3 = true;
                            } else if (HtmlTagClose.decode("").equals(str)) {
                                this.setColorSpace(ColorSpaceType3.GRAY);
                                flag3 = true;
                            } else if ("".equals(str)) {
                                this.setColorSpace(ColorSpaceType3.CMYK);
                                flag3 = true;
                            } else {
                                flag3 = true;
                            }
                        } else {
                            flag3 = true;
                        }
                    } else {
                        this.setColorSpace(ColorSpaceType3.RGB);
                        flag3 = true;
                    }
                } else if (pdfPen.getComplexColor() instanceof PdfSeparationColor) {
                    flag3 = true;
                    this.setColorSpace(ColorSpaceType3.GRAY);
                } else if (pdfPen.getComplexColor() instanceof IndexedComplexColor) {
                    flag2 = true;
                    this.setColorSpace(ColorSpaceType3.GRAY);
                }
            }

            // Calibrated, holder, separation and array colors (flag3) and indexed colors (flag2)
            // both take applyStrokeDelta with a final true. Pens without a complex color, or with
            // RGB or gray colors, take the simpler call.
            if (flag3 || flag2) {
                if (flag3) {
                    if (pen.applyStrokeDelta(this.currentPen, this.contentStream, this.resources, flag, this.getColorSpace(), this.getTransform().deepClone(), true)) {
                        this.currentPen = pen.deepClone();
                    }
                } else if (flag2) {
                    if (pen.applyStrokeDelta(this.currentPen, this.contentStream, this.resources, flag, this.getColorSpace(), this.getTransform().deepClone(), true)) {
                        this.currentPen = pen.deepClone();
                    }
                }
            } else if (pen.applyStrokeDeltaSimple(this.currentPen, this.contentStream, this.resources, flag, this.getColorSpace(), this.getTransform().deepClone())) {
                this.currentPen = pen.deepClone();
            }
        }

    }

    private void fillPieBounds(PdfBrush brush, PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        this.drawPie(brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
    }

    /**
     * Writes a rectangle, then a fill flag that is true only for Alternate (even-odd) mode.
     */
    private void fillPathRect(PdfRectangle2 bounds, PdfFillMode fillMode) {
        this.contentStream.writeRectangleOf(bounds.clone());
        this.contentStream.writeFillFlag(fillMode == PdfFillMode.Alternate);
    }

    /**
     * Every caller of this helper fills with the winding rule. Polygons and ellipses pass true,
     * and arcs and rectangles pass false, which selects the other operator in each branch of
     * finishPath.
     */
    private void strokeAndFill(PdfPen pen, PdfBrush brush, boolean flag) {
        this.finishPath(pen, brush, PdfFillMode.Winding, flag);
    }

    private void drawBrushStringFlag(String text, PdfFontBase font, PdfBrush brush, PdfRectangle2 bounds, boolean flag) {
        if (flag) {
            this.drawBrushStringWithFlag(text, font, brush, bounds, (PdfStringFormat)null, flag);
        } else {
            this.drawBrushStringBounds(text, font, brush, bounds, (PdfStringFormat)null);
        }

    }

    /**
     * Turns an anchor point into a box. For a 80 x 12 layout anchored at (100, 50), Center gives x
     * = 60, Right gives x = 20, Middle gives y = 44 and Bottom gives y = 38. With a null format,
     * the anchor is the top-left corner.
     */
    private PdfRectangle2 alignedBounds(SizeVector size, float x, float y, PdfStringFormat format) {
        PdfRectangle2 pdfRectangle2 = new PdfRectangle2(x, y, size.getWidth(), size.getHeight());
        if (format != null) {
            switch(format.getAlignment()) {
                case Center:
                    pdfRectangle2.setX(pdfRectangle2.getX() - pdfRectangle2.getWidth() / 2.0F);
                    break;
                case Right:
                    pdfRectangle2.setX(pdfRectangle2.getX() - pdfRectangle2.getWidth());
                    break;
                default:
                    break;
            }

            switch(format.getLineAlignment()) {
                case Middle:
                    pdfRectangle2.setY(pdfRectangle2.getY() - pdfRectangle2.getHeight() / 2.0F);
                    break;
                case Bottom:
                    pdfRectangle2.setY(pdfRectangle2.getY() - pdfRectangle2.getHeight());
                    break;
                default:
                    break;
            }
        }

        return pdfRectangle2;
    }

    /**
     * Writes one line word by word in its own text block, moving the text position between words
     * so that each gap gets the extra spacing. Null words or font throw before anything is
     * written.
     */
    private void drawJustifiedLines(String[] encodedWords, String[] words, PdfFontBase font, PdfStringFormat format, float wordSpace) {
        if (encodedWords == null) {
            throw new NullPointerException(HtmlTagClose.decode(""));
        } else if (words == null) {
            throw new NullPointerException(TokenTable.decode(""));
        } else if (font == null) {
            throw new NullPointerException("font");
        } else {
            this.contentStream.writeBeginText();
            float firstLineIndent = 0.0F;
            float paragraphIndent = 0.0F;

            try {
                // Indents are cleared while measuring and restored afterwards.
                if (format != null) {
                    firstLineIndent = format.getFirstLineIndent();
                    paragraphIndent = format.getParagraphIndent();
                    format.setFirstLineIndent(0.0F);
                    format.setParagraphIndent(0.0F);
                }

                // Each gap advances by the space width plus wordSpace plus character spacing. The
                // format's word spacing is added only when wordSpace is 0. For words 10 and 12
                // wide, a space 3 wide, wordSpace 5 and no character spacing: the first advance is
                // 10 + 3 + 5 = 18, and the position moves 18 before the second word.
                float spaceAdvance = font.getCharWidth(' ', format) + wordSpace;
                float characterSpacing = format != null ? format.getCharacterSpacing() : 0.0F;
                float wordSpacing = format != null && wordSpace == 0.0F ? format.getWordSpacing() : 0.0F;
                float leftPosition = spaceAdvance + (wordSpacing + characterSpacing);
                float advanceX = 0.0F;
                int length = encodedWords.length;
                float totalAdvance = 0.0F;

                for(int wordIndex = 0; wordIndex < length; ++wordIndex) {
                    String encodedWord = encodedWords[wordIndex];
                    String word = words[wordIndex];
                    float wordWidth = 0.0F;
                    // The advance from the previous word is applied before the current word. This
                    // keeps the first word at the line's starting position.
                    if (advanceX != 0.0F) {
                        this.contentStream.writeMoveOperator(advanceX, 0.0F);
                    }

                    // An empty word, for example from two adjacent spaces, shows nothing and has
                    // width 0. The next advance still adds one gap, so repeated spaces keep their
                    // width.
                    if (word.length() > 0) {
                        wordWidth = 0.0F + font.measureString(word, format).getWidth() + characterSpacing;
                        PdfString pdfString = this.createTextRun(encodedWord);
                        this.contentStream.showText(pdfString);
                    }

                    // No advance follows the last word. totalAdvance therefore sums only the moves
                    // actually written, 18 in the two-word example.
                    if (wordIndex != length - 1) {
                        advanceX = wordWidth + leftPosition;
                        totalAdvance += advanceX;
                    }
                }

                // Moving back by the total returns the text position to the line start, so
                // drawLines' move by -totalOffset lands where it expects.
                if (totalAdvance > 0.0F) {
                    this.contentStream.writeMoveOperator(-totalAdvance, 0.0F);
                }
            } finally {
                if (format != null) {
                    format.setFirstLineIndent(firstLineIndent);
                    format.setParagraphIndent(paragraphIndent);
                }

            }

        }
    }

    private SizeVector getPageSize() {
        return this.pageSize;
    }

    private void fillRectBounds(PdfBrush brush, PdfRectangle2 bounds) {
        this.drawRectBounds((PdfPen)null, brush, bounds);
    }

    /**
     * A line is stretched only if all of these hold: the format asks for Justify, the box width is
     * non-negative and wider than the line, the text has a space but does not start with one, and
     * its line type includes Layout_Break. A one-word line, a line starting with a space, or a
     * line ending its paragraph without Layout_Break is left as is.
     */
    private boolean isJustifiedLine(LineInfo lineInfo, float rightBoundary, PdfStringFormat format) {
        String text = lineInfo.getText();
        float lineWidth = lineInfo.getWidth();
        boolean flag = format != null && format.getAlignment() == PdfTextAlignment.Justify;
        boolean flag2 = rightBoundary >= 0.0F && lineWidth < rightBoundary;
        boolean flag3 = TextLineBreaker.countChar(text, TextLineBreaker.SPACE) > 0 && text.charAt(0) != ' ';
        boolean flag4 = (LineType.getLineTypeValue(lineInfo.getLineType()) & LineType.Layout_Break.getValue()) > 0;
        return flag && flag2 && flag3 && flag4;
    }

    /**
     * Both skew angles are negated before they reach the matrix.
     */
    private GraphicsTransform skewMatrix(float x, float y, GraphicsTransform target) {
        if (target == null) {
            target = new GraphicsTransform();
        }

        target.skew(negate(x), negate(y));
        return target;
    }

    private void drawBrushStringPointFlag(String text, PdfFontBase font, PdfBrush brush, Point4 location, PdfStringFormat format, boolean flag) {
        if (flag) {
            this.drawString(text, font, brush, location.getX(), location.getY(), format, flag);
        } else {
            this.drawString(text, font, brush, location.getX(), location.getY(), format);
        }

    }

    /**
     * Restores every cached field from the snapshot and writes a restoreState. The saved transform
     * replaces the running one, so later transform calls build on the restored matrix.
     */
    private PdfGraphicsState popGraphicsState() {
        PdfGraphicsState pdfGraphicsState = (PdfGraphicsState)this.graphicsStateStack.pop();
        this.transform = pdfGraphicsState.getMatrix();
        this.currentBrush = pdfGraphicsState.getBrush();
        this.currentPen = pdfGraphicsState.getPen();
        this.currentFont = pdfGraphicsState.getFont();
        this.colorSpace = pdfGraphicsState.getColorSpace();
        // The snapshot's char spacing goes back into wordSpacing and its word spacing into
        // leading, matching how save stored them.
        this.wordSpacing = pdfGraphicsState.getCharSpacing();
        this.leading = pdfGraphicsState.getWordSpacing();
        this.horizontalScale = pdfGraphicsState.getHorizontalScaling();
        this.paintMode = pdfGraphicsState.getTextRenderingMode();
        this.contentStream.restoreState();
        return pdfGraphicsState;
    }

    private void drawBrushStringAt(String s, PdfFontBase font, PdfBrush brush, Point4 location, PdfStringFormat format) {
        this.drawString(s, font, brush, location.getX(), location.getY(), format);
    }

    private void drawBrushStringInBounds(String text, PdfFontBase font, PdfBrush brush, PdfRectangle2 bounds) {
        this.drawBrushStringBounds(text, font, brush, bounds, (PdfStringFormat)null);
    }

    private void drawBrushStringNoFormat(String text, PdfFontBase font, PdfBrush brush, Point4 location) {
        this.drawBrushStringAt(text, font, brush, location, (PdfStringFormat)null);
    }

    /**
     * Marks the string raw with RAW encoding, for text already encoded against a TrueType font.
     * createPlainTextRun sets only the encoding.
     */
    private PdfString createTextRun(String text) {
        if (text == null) {
            throw new NullPointerException(TokenTable.decode(""));
        } else {
            PdfString pdfString = new PdfString(text);
            pdfString.setRaw(true);
            pdfString.setEncoding(StringEncoding.RAW);
            return pdfString;
        }
    }

    /**
     * Splits the line, returns the raw words through wordsHolder[0], and returns the font-encoded
     * form of each word at the same index. drawJustifiedLines needs both arrays, one to measure
     * and one to write.
     */
    private String[] splitLineWords(String line, PdfTrueTypeFont pdfTrueTypeFont, String[][] wordsHolder) {
        if (line == null) {
            throw new NullPointerException("line");
        } else if (pdfTrueTypeFont == null) {
            throw new NullPointerException(HtmlTagClose.decode(""));
        } else {
            wordsHolder[0] = StringUtils2.splitOnChars(line, (char[])null);
            String[] encodedWords = new String[wordsHolder[0].length];
            int l = wordsHolder[0].length;
            int i = 0;

            for(int j = 0; i < l; ++i) {
                String encodedWord = this.encodeText((String)wordsHolder[0][i], pdfTrueTypeFont);
                encodedWords[j++] = encodedWord;
            }

            return encodedWords;
        }
    }

    /**
     * True only for right-to-left formats. Callers then drop the first-line and paragraph indent
     * from the line position.
     */
    private boolean isWordSpacingApplied(PdfStringFormat pdfStringFormat) {
        return pdfStringFormat != null && pdfStringFormat.getRightToLeft();
    }

    private void drawPenBrushStringAt(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, Point4 location, PdfStringFormat format, boolean flag) {
        if (flag) {
            this.drawString(s, font, pen, brush, location.getX(), location.getY(), format, flag);
        } else {
            this.drawString(s, font, pen, brush, location.getX(), location.getY(), format);
        }

    }

    /**
     * Starts at the first point and draws lines to each later point. An empty array writes
     * nothing, not even paint state. Polygons pass true to finishPath.
     */
    private void fillPolygonWithPen(PdfPen pen, PdfBrush brush, Point4[] points) {
        // Tiling and gradient brushes clear colorSpaceWritten and take the canvas's current color
        // space, so the space is written again for this paint.
        if (brush instanceof PdfTilingBrush) {
            this.colorSpaceWritten = false;
            ((PdfTilingBrush)TypeUtil.cast(brush, PdfTilingBrush.class)).getGraphics().setColorSpace(this.getColorSpace());
        } else if (brush instanceof PdfGradientBrush) {
            this.colorSpaceWritten = false;
            ((PdfGradientBrush)TypeUtil.cast(brush, PdfGradientBrush.class)).setColorSpace(this.getColorSpace());
        }

        int length = points.length;
        if (length > 0) {
            this.applyPenBrushState(pen, brush, (PdfFontBase)null);
            this.contentStream.writePointOperator(points[0]);
            int i = 1;

            for(int j = 1; i < length; ++j) {
                this.contentStream.writeLinePoint(points[j]);
                ++i;
            }

            this.strokeAndFill(pen, brush, true);
        }
    }

    private void drawRectBounds(PdfPen pen, PdfBrush brush, PdfRectangle2 bounds) {
        this.drawRectangle(pen, brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Picks and writes the color space, then writes the pen, brush and font in that order, with no
     * delta-only option. The brush decides the space when present; the pen decides only when there
     * is no brush. A complex color writes its own named space. Otherwise the space comes from the
     * page's document, if any, and ensureColorSpace writes it.
     */
    private void applyPaintState(PdfPen pen, PdfBrush brush, PdfFontBase font, PdfStringFormat format) {
        if (brush instanceof PdfGradientBrush) {
            this.colorSpaceWritten = false;
            ((PdfGradientBrush)TypeUtil.cast(brush, PdfGradientBrush.class)).setColorSpace(this.getColorSpace());
        }

        if (brush instanceof PdfTilingBrush) {
            this.colorSpaceWritten = false;
            ((PdfTilingBrush)TypeUtil.cast(brush, PdfTilingBrush.class)).getGraphics().setColorSpace(this.getColorSpace());
        }

        if (brush != null) {
            PdfSolidBrush pdfSolidBrush = (PdfSolidBrush)TypeUtil.cast(brush, PdfSolidBrush.class);
            if (pdfSolidBrush != null) {
                if (pdfSolidBrush.getComplexColor() != null) {
                    this.writeColorSpaces(pdfSolidBrush.getComplexColor().getSpaceType());
                } else {
                    if (this.pageLayer != null) {
                        // The document's color space is taken for a new page unless the section
                        // document's class name equals a decoded constant, and for a widget page.
                        // When neither applies, the current colorSpace is kept.
                        if (this.pageLayer.getPage() instanceof PdfNewPage && !TokenTable.decode("").equals(((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getSection().getDocument().getClass().getName())) {
                            this.setColorSpace(((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getDocument().getColorSpace());
                            this.colorSpace = ((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getDocument().getColorSpace();
                        } else if (this.pageLayer.getPage() instanceof PdfPageWidget) {
                            this.setColorSpace(((PdfPageWidget)TypeUtil.cast(this.pageLayer.getPage(), PdfPageWidget.class)).getDocument().getColorSpace());
                            this.colorSpace = ((PdfPageWidget)TypeUtil.cast(this.pageLayer.getPage(), PdfPageWidget.class)).getDocument().getColorSpace();
                        }
                    }

                    this.ensureColorSpace(this.colorSpace);
                }
            } else {
                if (this.pageLayer != null) {
                    if (this.pageLayer.getPage() instanceof PdfNewPage && !HtmlTagClose.decode("").equals(((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getSection().getDocument().getClass().getName())) {
                        this.setColorSpace(((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getDocument().getColorSpace());
                        this.colorSpace = ((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getDocument().getColorSpace();
                    } else if (this.pageLayer.getPage() instanceof PdfPageWidget) {
                        this.setColorSpace(((PdfPageWidget)TypeUtil.cast(this.pageLayer.getPage(), PdfPageWidget.class)).getDocument().getColorSpace());
                        this.colorSpace = ((PdfPageWidget)TypeUtil.cast(this.pageLayer.getPage(), PdfPageWidget.class)).getDocument().getColorSpace();
                    }
                }

                this.ensureColorSpace(this.colorSpace);
            }
        } else if (pen != null) {
            PdfPen pdfPen = (PdfPen)TypeUtil.cast(pen, PdfPen.class);
            if (pdfPen != null) {
                if (pdfPen.getComplexColor() != null) {
                    this.writeColorSpaces(pdfPen.getComplexColor().getSpaceType());
                } else {
                    if (this.pageLayer != null) {
                        if (this.pageLayer.getPage() instanceof PdfNewPage && !TokenTable.decode("").equals(((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getSection().getDocument().getClass().getName())) {
                            this.setColorSpace(((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getDocument().getColorSpace());
                            this.colorSpace = ((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getDocument().getColorSpace();
                        } else if (this.pageLayer.getPage() instanceof PdfPageWidget) {
                            this.setColorSpace(((PdfPageWidget)TypeUtil.cast(this.pageLayer.getPage(), PdfPageWidget.class)).getDocument().getColorSpace());
                            this.colorSpace = ((PdfPageWidget)TypeUtil.cast(this.pageLayer.getPage(), PdfPageWidget.class)).getDocument().getColorSpace();
                        }
                    }

                    this.ensureColorSpace(this.colorSpace);
                }
            } else {
                if (this.pageLayer != null) {
                    if (this.pageLayer.getPage() instanceof PdfNewPage && !HtmlTagClose.decode("").equals(((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getSection().getDocument().getClass().getName())) {
                        this.setColorSpace(((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getDocument().getColorSpace());
                        this.colorSpace = ((PdfNewPage)TypeUtil.cast(this.pageLayer.getPage(), PdfNewPage.class)).getDocument().getColorSpace();
                    } else if (this.pageLayer.getPage() instanceof PdfPageWidget) {
                        this.setColorSpace(((PdfPageWidget)TypeUtil.cast(this.pageLayer.getPage(), PdfPageWidget.class)).getDocument().getColorSpace());
                        this.colorSpace = ((PdfPageWidget)TypeUtil.cast(this.pageLayer.getPage(), PdfPageWidget.class)).getDocument().getColorSpace();
                    }
                }

                this.ensureColorSpace(this.colorSpace);
            }
        }

        // Pen, brush and font are each written only if their own checks find a change. A null pen,
        // brush or font writes nothing for that item.
        this.applyPenPaint(pen, false);
        this.applyBrushPaint(brush, false);
        this.applyFontState(font, format, false);
    }

    /**
     * Moves to the first curve's start point and appends every curve, so the arc forms one
     * subpath. A box with no curves writes nothing.
     */
    private void appendArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        com.spire.ms.System.Collections.Generic.List<Float[]> arcList = computeArcBeziers(left, top, right, bottom, startAngle, sweepAngle);
        if (arcList.size() != 0) {
            Float[] controlPoints = (Float[])arcList.get_Item(0);
            this.contentStream.writeMoveCoords(controlPoints[0], controlPoints[1]);

            for(int i = 0; i < arcList.size(); ++i) {
                controlPoints = (Float[])arcList.get_Item(i);
                this.contentStream.appendCubicCurve(controlPoints[2], controlPoints[3], controlPoints[4], controlPoints[5], controlPoints[6], controlPoints[7]);
            }

        }
    }

    /**
     * Writes DeviceRGB twice, once with each flag value, then marks the space as written until a
     * tiling or gradient brush or a reset clears the flag.
     */
    private void ensureColorSpaceDefined() {
        if (!this.colorSpaceWritten) {
            this.contentStream.writeNameAndSpace("DeviceRGB", true);
            this.contentStream.writeNameAndSpace("DeviceRGB", false);
            this.colorSpaceWritten = true;
        }

    }

    private void drawImageBounds(PdfImage image, PdfRectangle2 bounds) {
        if (image == null) {
            throw new NullPointerException("image");
        } else {
            this.drawImage(image, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        }
    }

    private void drawLineSegment(PdfPen pen, Point4 from, Point4 to) {
        this.drawLine(pen, from.getX(), from.getY(), to.getX(), to.getY());
    }

    /**
     * Writes one line for a Unicode TrueType font. Right-to-left text is first passed through a
     * charset-specific encoder if one exists. Lines with word spacing or Justify are written word
     * by word with the computed gap. Other lines are encoded and written as one string.
     */
    private void drawWordSpacedText(LineInfo lineInfo, PdfRectangle2 bounds, PdfFontBase font, PdfStringFormat format) {
        if (font == null) {
            throw new NullPointerException("font");
        } else {
            String text = lineInfo.getText();
            lineInfo.getWidth();
            boolean flag = format != null && format.getRightToLeft();
            boolean flag2 = format != null && (format.getWordSpacing() != 0.0F || format.getAlignment() == PdfTextAlignment.Justify);
            PdfTrueTypeFont pdfTrueTypeFont = (PdfTrueTypeFont)TypeUtil.cast(font, PdfTrueTypeFont.class);
            float wordSpacingValue = this.computeWordSpacing(lineInfo, bounds.getWidth(), format);
            // A ComplexScriptEncoder is called with true and other encoders with false. A null
            // encoder leaves the text unchanged.
            if (flag) {
                TextEncoder encoder = TextEncoder.forCharset(text);
                if (encoder != null) {
                    if (encoder instanceof ComplexScriptEncoder) {
                        text = encoder.encodeText(text, true);
                    } else {
                        text = encoder.encodeText(text, false);
                    }
                }
            }

            // computeWordSpacing has already written the word spacing value. Its result is also
            // passed as wordSpace, so drawJustifiedLines adds it to each explicit move.
            if (flag2) {
                String[][] wordsHolder = new String[][]{null};
                String[] encodedWords = this.splitLineWords(text, pdfTrueTypeFont, wordsHolder);
                this.drawJustifiedLines(encodedWords, wordsHolder[0], font, format, wordSpacingValue);
            } else {
                PdfString pdfString = this.createTextRun(this.encodeText(text, pdfTrueTypeFont));
                this.contentStream.writeString(pdfString);
            }

        }
    }

    /**
     * Indent applies only to lines whose type has the First_Paragraph_Line bit. The first line of
     * the layout uses the first-line indent and later paragraph starts use the paragraph indent. A
     * positive box width caps it, so an indent of 30 in a 20-wide box becomes 20.
     */
    private float computeFirstLineIndent(LineInfo lineInfo, PdfStringFormat format, PdfRectangle2 bounds, boolean isFirstLine) {
        float indent = 0.0F;
        boolean hasParagraph = (LineType.getLineTypeValue(lineInfo.getLineType()) & LineType.First_Paragraph_Line.getValue()) > 0;
        if (format != null && hasParagraph) {
            indent = isFirstLine ? format.getFirstLineIndent() : format.getParagraphIndent();
            if (bounds.clone().getWidth() > 0.0F) {
                indent = Math.min(bounds.clone().getWidth(), indent);
            }
        }

        return indent;
    }

    /**
     * Static entry point that lets a listener ask this canvas to draw its template fields.
     */
    public static void dispatchDrawing(PdfCanvas canvas, Object argument, Callback2 callback2) {
        canvas.notifyDrawListeners(argument, callback2);
    }

    /**
     * The angle is negated, so a canvas rotation of 90 becomes a matrix rotation of -90.
     */
    private GraphicsTransform rotateMatrix(float angle, GraphicsTransform target) {
        if (target == null) {
            target = new GraphicsTransform();
        }

        target.rotate(negate(angle));
        return target;
    }

    /**
     * Builds the arc as a path object, copies its points and types into a PdfPath that carries the
     * pen, strokes it through drawPath, then disposes the builder.
     */
    private void drawArcPath(PdfPen pen, PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        PdfPath2 pdfPath = new PdfPath2();
        pdfPath.addArcInBounds(new RectF2(bounds.getLocation(), bounds.getSize()), startAngle, sweepAngle);
        Point4[] points = pdfPath.getPoints();
        this.drawPath(pen, new PdfPath(pen, Point4.toPointFArray(points), (Byte[])ArrayUtil5.copyOf(pdfPath.getPointTypes(), (Byte[])null)));
        pdfPath.dispose();
    }

    /**
     * computeWordSpacing is called for the word-spacing value it writes; its return value is not
     * needed because the line is written as one string.
     */
    private void drawPlainText(LineInfo lineInfo, PdfRectangle2 bounds, PdfFontBase font, PdfStringFormat format) {
        if (font == null) {
            throw new NullPointerException("font");
        } else {
            this.computeWordSpacing(lineInfo, bounds.getWidth(), format);
            PdfString pdfString = this.createPlainTextRun(lineInfo.getText());
            this.contentStream.writeString(pdfString);
        }
    }

    private void drawPenStringWithFlag(String text, PdfFontBase font, PdfPen pen, Point4 location, boolean flag) {
        if (flag) {
            this.drawStringWithPenPoint(text, font, pen, location, (PdfStringFormat)null, flag);
        } else {
            this.drawStringAt(text, font, pen, location, (PdfStringFormat)null);
        }

    }

    /**
     * Draws each recorded field at its placement point, scaled by the placement's factors. With no
     * list created yet, nothing happens.
     */
    private void notifyDrawListeners(Object argument, Callback2 callback2) {
        if (this.templateItems != null) {
            for (FieldPlacement placement : (Iterable<FieldPlacement>)this.templateItems) {
                placement.getField().draw(this, Point4.toPointF(placement.getStyle()), placement.getScaleX(), placement.getScaleY());
            }
        }
    }

    private void drawEllipseBrush(PdfBrush brush, PdfRectangle2 bounds) {
        this.drawEllipse((PdfPen)null, brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Splits the paragraph into tokens and drops some empty ones. lastWasBreak starts true, so
     * leading empty tokens are all kept. After a word, the first empty token is dropped and a
     * second one is kept. For example, the tokens a, "", "", b give a, "", b.
     */
    private String[] splitTextLines(String paragraph) {
        ObjectList2 tokens = (new BarcodeValidator(HtmlTagClose.decode(""))).splitWords(paragraph);
        int tokenCount = tokens.size();
        com.spire.ms.System.Collections.Generic.List<String> lineList = new com.spire.ms.System.Collections.Generic.List<>();
        boolean lastWasBreak = true;
        int index = 0;

        // Consecutive empty tokens are collapsed into one.
        for(int i = 0; index < tokenCount; ++i) {
            String word = tokens.get(i).getValue();
            if (!StringUtils2.equalsNullSafe(word, "") || lastWasBreak) {
                if (!StringUtils2.equalsNullSafe(word, "")) {
                    lastWasBreak = false;
                }

                lineList.add(word);
            } else {
                lastWasBreak = true;
            }

            ++index;
        }

        String[] lines = (String[])lineList.toArray(new String[0]);
        return lines;
    }

    /**
     * Writes a deep clone of the brush and caches it when it reports output. A gradient clone has
     * its matrix multiplied by the canvas transform, or replaced by it when it has none. A solid
     * brush with a complex color picks the space like applyPenPaint and uses writeClipped,
     * writeCombined or writeFill. Every other brush uses writeStroke.
     */
    private void applyBrushPaint(PdfBrush brush, boolean onlyDelta) {
        boolean complexPen = false;
        boolean complexPaint = false;
        if (brush != null) {
            PdfBrush clonedBrush = brush.deepClone();
            PdfGradientBrush gradientBrush = (PdfGradientBrush)TypeUtil.cast(clonedBrush, PdfGradientBrush.class);
            if (gradientBrush != null) {
                GraphicsTransform graphicsTransform = gradientBrush.getMatrix();
                GraphicsTransform graphicsTransform2 = this.getTransform().deepClone();
                if (graphicsTransform != null) {
                    graphicsTransform.multiplyBy(graphicsTransform2);
                } else {
                    graphicsTransform = graphicsTransform2;
                }

                gradientBrush.setMatrix(graphicsTransform);
            }

            PdfSolidBrush pdfSolidBrush = (PdfSolidBrush)TypeUtil.cast(brush, PdfSolidBrush.class);
            DoubleArrayColor wb;
            if (pdfSolidBrush != null) {
                if (pdfSolidBrush.getComplexColor() != null) {
                    if (pdfSolidBrush.getComplexColor() instanceof RgbColor) {
                        this.setColorSpace(ColorSpaceType3.RGB);
                    } else if (pdfSolidBrush.getComplexColor() instanceof GrayComplexColor) {
                        this.setColorSpace(ColorSpaceType3.GRAY);
                    } else if (pdfSolidBrush.getComplexColor() instanceof DoubleArrayColor) {
                        wb = (DoubleArrayColor)TypeUtil.cast(pdfSolidBrush.getComplexColor(), DoubleArrayColor.class);
                        if (wb.getSpaceInfo().getBaseColorSpace() != null) {
                            if (wb.getSpaceInfo().getBaseColorSpace() instanceof CalRgbColorSpace) {
                                complexPaint = true;
                                this.setColorSpace(ColorSpaceType3.GRAY);
                            } else if (wb.getSpaceInfo().getBaseColorSpace() instanceof CalibrationColorSpace) {
                                this.setColorSpace(ColorSpaceType3.RGB);
                                complexPaint = true;
                            } else if (wb.getSpaceInfo().getBaseColorSpace() instanceof CalRgbColorSpace2) {
                                this.setColorSpace(ColorSpaceType3.RGB);
                                complexPaint = true;
                            } else if (wb.getSpaceInfo().getBaseColorSpace() instanceof ColorSpaceHolder) {
                                String str = ((ColorSpaceHolder)TypeUtil.cast(wb.getSpaceInfo().getBaseColorSpace(), ColorSpaceHolder.class)).getColorSpaceType().getName();
                                if ("RGB".equals(str)) {
                                    this.setColorSpace(ColorSpaceType3.RGB);
                                    complexPaint = true;
                                } else if (TokenTable.decode("").equals(str)) {
                                    this.setColorSpace(ColorSpaceType3.GRAY);
                                    complexPaint = true;
                                } else if ("".equals(str)) {
                                    this.setColorSpace(ColorSpaceType3.CMYK);
                                    complexPaint = true;
                                } else {
                                    complexPaint = true;
                                }
                            } else {
                                complexPaint = true;
                            }
                        } else {
                            complexPaint = true;
                            this.setColorSpace(ColorSpaceType3.RGB);
                        }
                    } else if (pdfSolidBrush.getComplexColor() instanceof PdfSeparationColor) {
                        complexPaint = true;
                        this.setColorSpace(ColorSpaceType3.GRAY);
                    } else if (pdfSolidBrush.getComplexColor() instanceof IndexedComplexColor) {
                        this.setColorSpace(ColorSpaceType3.GRAY);
                        complexPen = true;
                    }

                    // Calibrated, holder, separation and array colors use writeClipped, indexed
                    // colors use writeCombined, and RGB or gray colors use writeFill.
                    if (complexPaint || complexPen) {
                        if (complexPaint) {
                            if (clonedBrush.writeClipped(this.currentBrush, this.contentStream, this.resources, onlyDelta, this.getColorSpace(), true, true)) {
                                this.currentBrush = clonedBrush;
                            }
                        } else if (complexPen) {
                            if (clonedBrush.writeCombined(this.currentBrush, this.contentStream, this.resources, onlyDelta, this.getColorSpace(), true, true, true)) {
                                this.currentBrush = clonedBrush;
                            }
                        }
                    } else if (clonedBrush.writeFill(this.currentBrush, this.contentStream, this.resources, onlyDelta, this.getColorSpace(), true)) {
                        this.currentBrush = clonedBrush;
                    }
                } else if (clonedBrush.writeStroke(this.currentBrush, this.contentStream, this.resources, onlyDelta, this.getColorSpace())) {
                    this.currentBrush = clonedBrush;
                }
            } else if (clonedBrush.writeStroke(this.currentBrush, this.contentStream, this.resources, onlyDelta, this.getColorSpace())) {
                this.currentBrush = clonedBrush;
            }
        }

    }

    /**
     * Passes the location and size to the float overload of drawImage, which applies the canvas's
     * transform.
     */
    private void drawImageAt(PdfImage image, Point4 location, SizeVector size) {
        if (image == null) {
            throw new NullPointerException("image");
        } else {
            this.drawImage(image, location.getX(), location.getY(), size.getWidth(), size.getHeight());
        }
    }

    /**
     * Draws a template as a named object under its own matrix, then copies the template's field
     * placements into this canvas. The passed location may be overwritten when the page's crop and
     * media boxes call for it. The usage marks are recorded even though only the template name is
     * written.
     */
    @RequiresApi(api = 21)
    private void drawTemplateAt(PdfTemplate pdfTemplate, Point4 p4, SizeVector sizeVector) {
        if (pdfTemplate == null) {
            throw new NullPointerException(HtmlTagClose.decode(""));
        } else {
            float scaleX = 1.0F;
            float scaleY = 1.0F;
            boolean isCropAndMediaExist = false;
            // Scale maps the template size onto the requested size: a 100-wide template drawn 200
            // wide gives scaleX 2. A zero or negative template size leaves that factor at 1.
            if (pdfTemplate.getWidth() > 0.0F) {
                scaleX = sizeVector.getWidth() / pdfTemplate.getWidth();
            }

            if (pdfTemplate.getHeight() > 0.0F) {
                scaleY = sizeVector.getHeight() / pdfTemplate.getHeight();
            }

            // A bounding box with positive width and height replaces both factors with box size
            // over template size, and the requested size then stops affecting the scale. For
            // example, a 50-wide box on a 100-wide template gives 0.5.
            if (pdfTemplate.getBBox() != null && pdfTemplate.getBBox().getWidth() > 0.0F && pdfTemplate.getBBox().getHeight() > 0.0F) {
                scaleX = 1.0F;
                scaleY = 1.0F;
                if (pdfTemplate.getWidth() > 0.0F) {
                    scaleX = pdfTemplate.getBBox().getWidth() / pdfTemplate.getWidth();
                }

                if (pdfTemplate.getHeight() > 0.0F) {
                    scaleY = pdfTemplate.getBBox().getHeight() / pdfTemplate.getHeight();
                }
            }

            boolean flag2 = scaleX != 1.0F || scaleY != 1.0F;
            // This translation is written before the save below, so it stays in effect after the
            // restore. It happens when the CropBox's items 0 and 3 are positive and the MediaBox's
            // items 0 and 1 are negative, and the location is then set to (-cropLeft, cropTop).
            if (this.pageLayer != null && this.getPage().getPageDictionary().containsKey("CropBox") && this.getPage().getPageDictionary().containsKey("MediaBox")) {
                PdfArray2 cropBox = (PdfArray2)TypeUtil.cast(this.getPage().getPageDictionary().get("CropBox"), PdfArray2.class);
                PdfArray2 mediaBox = (PdfArray2)TypeUtil.cast(this.getPage().getPageDictionary().get("MediaBox"), PdfArray2.class);
                float mediaLeft = ((PdfNumber2)TypeUtil.cast(mediaBox.getItem(0), PdfNumber2.class)).getValue();
                float mediaTop = ((PdfNumber2)TypeUtil.cast(mediaBox.getItem(1), PdfNumber2.class)).getValue();
                float cropLeft = ((PdfNumber2)TypeUtil.cast(cropBox.getItem(0), PdfNumber2.class)).getValue();
                float cropTop = ((PdfNumber2)TypeUtil.cast(cropBox.getItem(3), PdfNumber2.class)).getValue();
                if (cropLeft > 0.0F && cropTop > 0.0F && mediaLeft < 0.0F && mediaTop < 0.0F) {
                    this.translateBy(cropLeft, -cropTop);
                    p4.setX(-cropLeft);
                    p4.setY(cropTop);
                }
            }

            PdfGraphicsState pdfGraphicsState = this.save();
            GraphicsTransform graphicsTransform = new GraphicsTransform();
            if (this.pageLayer != null) {
                if (this.getPage().getPageDictionary().containsKey("CropBox") && this.getPage().getPageDictionary().containsKey("MediaBox")) {
                    PdfArray2 cropBox = (PdfArray2)TypeUtil.cast(this.getPage().getPageDictionary().get("CropBox"), PdfArray2.class);
                    PdfArray2 mediaBox = (PdfArray2)TypeUtil.cast(this.getPage().getPageDictionary().get("MediaBox"), PdfArray2.class);
                    PdfRectangle2 cropRectangle = cropBox.toRect();
                    PdfRectangle2 mediaRectangle = mediaBox.toRect();
                    isCropAndMediaExist = PdfRectangle2.intersects(cropRectangle, mediaRectangle);
                }

                // The vertical offset includes the target height when both page margins are
                // non-negative or the crop and media boxes intersect. A negative template margin y
                // is added in that case and subtracted in the other. Without a page layer, the
                // height is added.
                if (this.getPage().getMargins2().getX() >= 0.0F && this.getPage().getMargins2().getY() >= 0.0F || isCropAndMediaExist) {
                    if (pdfTemplate.getMargins2().y < 0.0F) {
                        this.translateFlipY(p4.getX(), p4.getY() + sizeVector.getHeight() + pdfTemplate.getMargins2().y, graphicsTransform);
                    } else {
                        this.translateFlipY(p4.getX(), p4.getY() + sizeVector.getHeight(), graphicsTransform);
                    }
                } else if (pdfTemplate.getMargins2().y < 0.0F) {
                    this.translateFlipY(p4.getX(), p4.getY() - pdfTemplate.getMargins2().y, graphicsTransform);
                } else {
                    this.translateFlipY(p4.getX(), p4.getY(), graphicsTransform);
                }
            } else {
                this.translateFlipY(p4.getX(), p4.getY() + sizeVector.getHeight(), graphicsTransform);
            }

            if (flag2) {
                this.scaleMatrix(scaleX, scaleY, graphicsTransform);
            }

            // The matrix and the template name are written inside the saved state, so the matrix
            // affects only this template.
            this.contentStream.writeObjectLine(graphicsTransform);
            PdfName pdfName = this.resources.createPainter().resourceNameFor(pdfTemplate);
            this.contentStream.writeNameOperand(pdfName);
            this.restore(pdfGraphicsState);
            // Each placement recorded on the template's own canvas is shifted by the drawing
            // location and scaled by requested size over template size. A zero template size gives
            // a factor of 0. notifyDrawListeners later draws the copied placements at these
            // positions.
            PdfCanvas pdfCanvas = pdfTemplate.getGraphics();
            if (pdfCanvas != null) {
                for (FieldPlacement placement : (Iterable<FieldPlacement>)pdfCanvas.getTemplateItems()) {
                    Point4 pc1 = new Point4(placement.getStyle().getX() + p4.getX(), placement.getStyle().getY() + p4.getY());
                    float sw = pdfTemplate.getSize().getWidth() == 0.0F ? 0.0F : sizeVector.getWidth() / pdfTemplate.getSize().getWidth();
                    float sh = pdfTemplate.getSize().getHeight() == 0.0F ? 0.0F : sizeVector.getHeight() / pdfTemplate.getSize().getHeight();
                    this.getTemplateItems().add(new FieldPlacement(placement.getField(), pc1, sw, sh));
                    this.getPage().getPageDictionary().clearDictionary();
                }
            }

            this.resources.createPainter().markUsage("ImageB");
            this.resources.createPainter().markUsage("ImageC");
            this.resources.createPainter().markUsage("ImageI");
            this.resources.createPainter().markUsage("Text");
        }
    }

    /**
     * Applies the font parser's character substitutions, encodes the result and reads it back as
     * Latin-1, giving one char per encoded byte for a raw PdfString. It also passes the text to
     * setFontAlias before encoding.
     */
    private String encodeText(String text, PdfTrueTypeFont font) {
        if (text == null) {
            throw new NullPointerException("text");
        } else if (font == null) {
            throw new NullPointerException(TokenTable.decode(""));
        } else {
            TrueTypeFont trueTypeFont = ((PdfFontSubsetEmbedder)TypeUtil.cast(font.getFontEngine(), PdfFontSubsetEmbedder.class)).getFontParser();
            font.setFontAlias(text);
            return PdfString.fromLatin1(PdfString.encodeText(trueTypeFont.applyCharSubstitutions(text), false));
        }
    }

    // Decodes an obfuscated string by XOR-ing its characters, alternating two keys from the end.
    public static String decryptString(Object paramObject) {
        // Walks from the last index down in pairs. The last character is XORed with 0x2F, the one
        // before with 0x15, and so on. For a length of 3, indexes 2, 1 and 0 use 0x2F, 0x15 and
        // 0x2F. The result has the input's length, and a non-String argument fails the cast.
        String str = (String)paramObject;
        int i = str.length();
        char[] arrayOfChar = new char[i];
        for (int j = i - 1; j >= 0; j--) {
            arrayOfChar[j] = ((char)(str.charAt(j) ^ 0x2F));
            j--;
            if (j < 0) {
                break;
            }
            arrayOfChar[j] = ((char)(str.charAt(j) ^ 0x15));
        }
        return new String(arrayOfChar);
    }

    /**
     * Sets only RAW encoding, leaving the string unmarked as raw. drawPlainText uses it for fonts
     * that are neither CJK nor Unicode TrueType.
     */
    private PdfString createPlainTextRun(String text) {
        if (text == null) {
            throw new NullPointerException(HtmlTagClose.decode(""));
        } else {
            PdfString pdfString = new PdfString(text);
            pdfString.setEncoding(StringEncoding.RAW);
            return pdfString;
        }
    }

    /**
     * CJK standard fonts write the line as escaped encoded bytes rather than a PdfString.
     * computeWordSpacing still runs for the spacing value it writes.
     */
    private void drawCjkText(LineInfo lineInfo, PdfRectangle2 bounds, PdfFontBase font, PdfStringFormat format) {
        if (font == null) {
            throw new NullPointerException("font");
        } else {
            this.computeWordSpacing(lineInfo, bounds.getWidth(), format);
            byte[] bytes = this.encodeLineBytes(lineInfo.getText());
            this.contentStream.writeBytes(bytes, false);
        }
    }

    /**
     * Standard PdfFont text and non-Unicode TrueType text are normalized. Unicode TrueType fonts
     * and other font types pass through unchanged.
     */
    public static String applyFontEncoding(PdfFontBase font, String text) {
        PdfTrueTypeFont trueTypeFont = (PdfTrueTypeFont)TypeUtil.cast(font, PdfTrueTypeFont.class);
        if (font instanceof PdfFont || trueTypeFont != null && !trueTypeFont.isUnicode()) {
            text = PdfFont.normalizeText(text);
        }

        return text;
    }

    private void strokePolygon(PdfPen pen, Point4[] points) {
        this.fillPolygonWithPen(pen, (PdfBrush)null, points);
    }

    private void drawFormattedText(String text, PdfFontBase font, PdfPen pen, PdfRectangle2 bounds, PdfStringFormat format) {
        this.layoutAndDrawText(text, font, pen, (PdfBrush)null, bounds, format);
    }

    /**
     * Stores the rectangle as the BBox entry of the writer's stream dictionary.
     */
    private void setTemplateBBox(PdfRectangle2 bounds) {
        this.contentStream.getStream().put("BBox", PdfArray2.fromFloatRect(bounds.clone()));
    }

    /**
     * Advances the shared index past two more points. Each must have type 3 in its low four bits,
     * or IllegalArgumentException is thrown. The two points come back through the one-element
     * arrays, and indexHolder ends on the second one.
     */
    private void parsePathSegments(Point4[] pathPoints, Byte[] pathTypes, int[] indexHolder, Point4[] controlPoint1, Point4[] controlPoint2) {
        String message = HtmlTagClose.decode("");
        ++indexHolder[0];
        if ((pathTypes[indexHolder[0]] & 255 & 15) != 3) {
            throw new IllegalArgumentException(message);
        } else {
            controlPoint1[0] = pathPoints[indexHolder[0]];
            ++indexHolder[0];
            if ((pathTypes[indexHolder[0]] & 255 & 15) != 3) {
                throw new IllegalArgumentException(message);
            } else {
                controlPoint2[0] = pathPoints[indexHolder[0]];
            }
        }
    }

    /**
     * Only the shear amount is negated; the reference point is passed unchanged.
     */
    private GraphicsTransform shearMatrix(float sx, Point4 point, GraphicsTransform target) {
        if (target == null) {
            target = new GraphicsTransform();
        }

        target.shear(negate(sx), point);
        return target;
    }

    /**
     * For a stretched line, the gap per space is (box width - line width) / spaces. Any format
     * word spacing already inside the measured width is removed first. For a 200 box, a 170 line
     * and 3 spaces, the gap is 10. With format spacing 2, the effective width is 164 and the gap
     * is 12. isJustifiedLine requires a space, so the divisor is positive. Other Justify lines
     * reset the spacing to 0.
     */
    private float computeWordSpacing(LineInfo lineInfo, float availableWidth, PdfStringFormat format) {
        float wordSpacing = 0.0F;
        String text = lineInfo.getText();
        float lineWidth = lineInfo.getWidth();
        boolean justified = this.isJustifiedLine(lineInfo, availableWidth, format);
        boolean hasWordSpacing = format != null && format.getWordSpacing() != 0.0F;
        int spaceCount = TextLineBreaker.countChar(text, TextLineBreaker.SPACE);
        if (justified) {
            float effectiveWidth = hasWordSpacing ? lineWidth - (float)spaceCount * format.getWordSpacing() : lineWidth;
            wordSpacing = (availableWidth - effectiveWidth) / (float)spaceCount;
            this.contentStream.writeWordSpacing(wordSpacing);
        } else if (format != null && format.getAlignment() == PdfTextAlignment.Justify) {
            this.contentStream.writeWordSpacing(0.0F);
        }

        return wordSpacing;
    }

    private void drawBrushStringSimple(String text, PdfFontBase font, PdfBrush brush, Point4 location, boolean flag) {
        if (flag) {
            this.drawBrushStringPointFlag(text, font, brush, location, (PdfStringFormat)null, flag);
        } else {
            this.drawBrushStringAt(text, font, brush, location, (PdfStringFormat)null);
        }

    }

    private void strokeEllipseBounds(PdfPen pen, PdfRectangle2 bounds) {
        this.drawEllipse(pen, (PdfBrush)null, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * The body is empty, so the calls from drawLine and drawBezier write nothing.
     */
    private void drawSegmentNoop(PdfPen pen, float x1, float y1, float x2, float y2) {
    }

    private void drawImageAtPoint(PdfImage image, Point4 location) {
        if (image == null) {
            throw new NullPointerException("image");
        } else {
            this.drawImage(image, location.getX(), location.getY());
        }
    }

    /**
     * For 90, 270 or 180 degree templates, a state is saved and the canvas is translated and
     * rotated before drawing. The moves are (height, 0) for 90, (width, height) for 180, and the
     * crop offsets with the width for 270. Other angles draw without a saved state. The template
     * is drawn at its own size, then the saved state is restored.
     */
    @RequiresApi(api = 21)
    private void drawTemplateRotated(PdfTemplate pdfTemplate, Point4 location) {
        if (pdfTemplate == null) {
            throw new NullPointerException(TokenTable.decode(""));
        } else {
            PdfGraphicsState state = null;
            if (pdfTemplate.getRotateAngle() == PdfPageRotateAngle.Rotate_Angle_90) {
                state = this.save();
                this.translateBy(pdfTemplate.getHeight(), 0.0F);
                this.rotateTransform(90.0F);
            } else if (pdfTemplate.getRotateAngle() == PdfPageRotateAngle.Rotate_Angle_270) {
                state = this.save();
                this.translateBy(-pdfTemplate.cropOffsetX, pdfTemplate.getWidth() - pdfTemplate.cropOffsetY);
                this.rotateTransform(270.0F);
            } else if (pdfTemplate.getRotateAngle() == PdfPageRotateAngle.Rotate_Angle_180) {
                state = this.save();
                this.translateBy(pdfTemplate.getWidth(), pdfTemplate.getHeight());
                this.rotateTransform(180.0F);
            }

            this.drawTemplateAt(pdfTemplate, location, SizeVector.fromSizeF(pdfTemplate.getSize()));
            if (state != null) {
                this.restore(state);
            }

        }
    }

    /**
     * Draws one underline and one strikeout line per layout line with a pen derived from the
     * text's pen or brush. Nothing is drawn when the font has neither style or no pen can be made.
     * Each line moves the y positions down by the layout's line height.
     */
    private void drawUnderlineAndStrike(PdfPen pen, PdfBrush brush, PdfStringLayoutResult result, PdfFontBase font, PdfRectangle2 bounds, PdfStringFormat format) {
        if (result == null) {
            throw new NullPointerException("result");
        } else if (font == null) {
            throw new NullPointerException("font");
        } else if (font.getUnderline() || font.getStrikeout()) {
            PdfPen underlinePen = this.createUnderlinePen(pen, brush, font, format);
            if (underlinePen != null) {
                float verticalOffset = this.computeVerticalOffset(result.getActualSize().getHeight(), bounds.clone().getHeight(), format);
                if (format != null && format.getSubSuperScript() == PdfSubSuperScript.Sub_Script) {
                    verticalOffset += font.getHeight() - font.getFontMetrics().getUnderlineOffset(format);
                }

                float baseline = font.getFontMetrics().getTopOffset(format) + (bounds.clone().getY() + verticalOffset + font.getFontMetrics().getDescent(format));
                // Underline y is the baseline plus 1.5 pen widths. The pen width is ascent / 20,
                // so an ascent of 10 gives a 0.5 pen and an underline 0.75 below the baseline.
                // Strikeout y adds half the underline offset to the box top.
                float underlineY = 1.5F * underlinePen.getWidth() + baseline;
                float strikeY = verticalOffset + bounds.clone().getY() + font.getFontMetrics().getUnderlineOffset(format) / 2.0F + 1.5F * underlinePen.getWidth();
                LineInfo[] lines = result.getLines();
                int l = result.getLineCount();

                for(int i = 0; i < l; ++i) {
                    LineInfo lineInfo = lines[i];
                    lineInfo.getText();
                    float lineWidth = lineInfo.getWidth();
                    float alignmentOffset = this.computeAlignmentOffset(lineWidth, bounds.clone().getWidth(), format);
                    float indent = this.computeFirstLineIndent(lineInfo, format, bounds.clone(), i == 0);
                    float startOffset = alignmentOffset + (this.isWordSpacingApplied(format) ? 0.0F : indent);
                    float startX = bounds.clone().getX() + startOffset;
                    // A stretched line is underlined across the full box width minus the indent,
                    // and other lines across their measured width minus the indent.
                    float endX = !this.isJustifiedLine(lineInfo, bounds.clone().getWidth(), format) ? startX + lineWidth - indent : startX + bounds.clone().getWidth() - indent;
                    if (font.getUnderline()) {
                        this.drawLine(underlinePen, startX, underlineY, endX, underlineY);
                        underlineY += result.getLineHeight();
                    }

                    if (font.getStrikeout()) {
                        this.drawLine(underlinePen, startX, strikeY, endX, strikeY);
                        strikeY += result.getLineHeight();
                    }
                }
            }

        }
    }

    private void drawBrushStringWithFlag(String text, PdfFontBase font, PdfBrush brush, PdfRectangle2 bounds, PdfStringFormat format, boolean flag) {
        if (flag) {
            this.drawStringWithSpans(text, font, (PdfPen)null, brush, bounds, format, flag);
        } else {
            this.layoutAndDrawText(text, font, (PdfPen)null, brush, bounds, format);
        }

    }

    private void fillPieWithPen(PdfPen pen, PdfBrush brush, PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        this.drawPie(pen, brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
    }

    /**
     * With the flag set, the string is parsed into runs that each carry a font and an origin. Each
     * run is laid out from a zero-size box at its origin, so each run is placed by its origin
     * rather than by the passed bounds.
     */
    private void drawStringWithSpans(String text, PdfFontBase font, PdfPen pen, PdfBrush brush, PdfRectangle2 bounds, PdfStringFormat format, boolean flag) {
        if (flag) {
            for (PdfStringSpan span : StringRunSplitter.parseRuns(text, new Point4(bounds.getX(), bounds.getY()), font)) {
                this.layoutAndDrawText(span.getText(), span.getFont(), pen, brush, new PdfRectangle2(span.getOrigin().getX(), span.getOrigin().getY(), 0.0F, 0.0F), format);
            }
        } else {
            this.layoutAndDrawText(text, font, pen, brush, bounds, format);
        }

    }

    /**
     * Prepares text state before the first line. It writes the paint state, an optional PDF/A-1a
     * Span marker and writeClosePath. It then writes the rendering mode, character spacing and
     * word spacing, each only when it differs from its cached value.
     */
    private void prepareTextState(PdfFontBase font, PdfPen pen, PdfBrush brush, PdfStringFormat format) {
        if (font == null) {
            throw new NullPointerException("font");
        } else {
            if (brush instanceof PdfTilingBrush) {
                this.colorSpaceWritten = false;
                ((PdfTilingBrush)TypeUtil.cast(brush, PdfTilingBrush.class)).getGraphics().setColorSpace(this.getColorSpace());
            } else if (brush instanceof PdfGradientBrush) {
                this.colorSpaceWritten = false;
                ((PdfGradientBrush)TypeUtil.cast(brush, PdfGradientBrush.class)).setColorSpace(this.getColorSpace());
            }

            this.applyPaintState(pen, brush, font, format);
            // Under PDF/A-1a conformance, the page's tab index is advanced. A Span marker with the
            // page's rotation index is written and recorded among the page's template elements.
            if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_A) {
                this.getPage().setTabIndex(this.getPage().getRotationIndex() + 1);
                this.contentStream.writeIntegerOperator(MarkerType.Span, this.getPage().getRotationIndex());
                this.getPage().getTemplateElements().add(new MarkedContentItem(this.getPage(), MarkerType.Span));
            }

            this.contentStream.writeClosePath();
            TextRenderingMode renderingMode = this.resolvePaintMode(pen, brush, format);
            if (renderingMode != this.paintMode) {
                this.contentStream.writeIntegerOperator(renderingMode);
                this.paintMode = renderingMode;
            }

            // Without a format, both spacings are 0, so after a reset they are written once and
            // then skipped while they stay 0.
            float characterSpacing = format != null ? format.getCharacterSpacing() : 0.0F;
            if (characterSpacing != this.wordSpacing) {
                this.contentStream.writeFloatLine(characterSpacing);
                this.wordSpacing = characterSpacing;
            }

            float wordSpacing = format != null ? format.getWordSpacing() : 0.0F;
            if (wordSpacing != this.leading) {
                this.contentStream.writeWordSpacing(wordSpacing);
                this.leading = wordSpacing;
            }

        }
    }

    private void strokePieBounds(PdfPen pen, PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        this.drawPie(pen, (PdfBrush)null, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
    }

    /**
     * The matrix is written without being multiplied into the cached transform, unlike
     * translateBy; flipYTransformBottom does the same.
     */
    private void flipYTransform() {
        GraphicsTransform graphicsTransform = new GraphicsTransform();
        graphicsTransform.translate(this.getPageSize().getWidth(), 0.0F);
        graphicsTransform.scale(-1.0F, 1.0F);
        this.contentStream.writeObjectLine(graphicsTransform);
    }

    private void drawStringWithBoundsFlag(String text, PdfFontBase font, PdfPen pen, PdfRectangle2 bounds, boolean flag) {
        if (flag) {
            this.drawStringWithBounds(text, font, pen, bounds, (PdfStringFormat)null, flag);
        } else {
            this.drawFormattedText(text, font, pen, bounds, (PdfStringFormat)null);
        }

    }

    private void drawImageIndexed(PdfImage image, int index, Point4 location, SizeVector size) {
        if (image == null) {
            throw new NullPointerException("image");
        } else {
            this.drawImage(image, index, location.getX(), location.getY(), size.getWidth(), size.getHeight());
        }
    }

    private void strokeBezierPoints(PdfPen pen, Point4 startPoint, Point4 controlPoint1, Point4 controlPoint2, Point4 endPoint) {
        this.drawBezier(pen, startPoint.getX(), startPoint.getY(), controlPoint1.getX(), controlPoint1.getY(), controlPoint2.getX(), controlPoint2.getY(), endPoint.getX(), endPoint.getY());
    }

    /**
     * The pen width is a twentieth of the ascent. The text pen's color takes precedence over the
     * brush, and with neither the result is null.
     */
    private PdfPen createUnderlinePen(PdfPen pen, PdfBrush brush, PdfFontBase font, PdfStringFormat format) {
        if (font == null) {
            throw new NullPointerException("font");
        } else {
            float penWidth = font.getFontMetrics().getAscent(format) / 20.0F;
            PdfPen underlinePen = null;
            if (pen != null) {
                underlinePen = new PdfPen(pen.getColor(), penWidth);
            } else if (brush != null) {
                underlinePen = new PdfPen(brush, penWidth);
            }

            return underlinePen;
        }
    }

    private void applyPenBrushState(PdfPen pen, PdfBrush brush, PdfFontBase font) {
        this.applyPaintState(pen, brush, font, (PdfStringFormat)null);
    }

    /**
     * Ends the current path by which of pen and brush are present: both, pen only, brush only or
     * neither. setNonZero picks between two operators in each branch. The last branch, with
     * neither pen nor brush, writes writeRestoreState.
     */
    private void finishPath(PdfPen pen, PdfBrush brush, PdfFillMode fillMode, boolean setNonZero) {
        boolean hasPen = pen != null;
        boolean hasBrush = brush != null;
        boolean alternateFill = fillMode == PdfFillMode.Alternate;
        if (hasPen && hasBrush) {
            if (setNonZero) {
                this.getContentStream().writeFillStroke(alternateFill);
            } else {
                this.getContentStream().writeFlag(alternateFill);
            }
        } else if (hasPen || hasBrush) {
            if (hasPen) {
                if (setNonZero) {
                    this.getContentStream().writeCloseStroke();
                } else {
                    this.getContentStream().writeFillOnly();
                }
            } else {
                if (!hasBrush) {
                    throw new RuntimeException(TokenTable.decode(""));
                }

                if (setNonZero) {
                    this.getContentStream().writeClipFlag(alternateFill);
                } else {
                    this.getContentStream().writeFillMode(alternateFill);
                }
            }
        } else {
            this.getContentStream().writeRestoreState();
        }

    }

    /**
     * Size of currentBounds, the whole page until a beginClip call narrows it.
     */
    private SizeVector getClientBounds() {
        return this.currentBounds.getSize();
    }

    /**
     * Writes each point by the low four bits of its type: 0 moves, 1 draws a line, 3 starts a
     * curve using this point and the next two. Any other value throws OverflowException. For the
     * types 0, 1, 3, 3, 3|0x80, points 2 to 4 form one curve and the flag on point 4 triggers
     * closePathIfFlagged.
     */
    private void processPathSegments(Point4[] points, Byte[] types) {
        byte type = 0;
        int length = points.length;
        int i = 0;

        for(int j = 0; j < length; j = i) {
            type = types[i];
            Point4 current = points[i];
            switch(type & 255 & 15) {
                case 0:
                    this.contentStream.writePointOperator(current);
                    break;
                case 1:
                    this.contentStream.writeLinePoint(current);
                    break;
                case 3:
                    int[] indexHolder = new int[]{i};
                    Point4[] firstHolder = new Point4[]{(Point4)null};
                    Point4[] secondHolder = new Point4[]{(Point4)null};
                    this.parsePathSegments(points, types, indexHolder, firstHolder, secondHolder);
                    i = indexHolder[0];
                    Point4 controlPoint2 = firstHolder[0];
                    Point4 endPoint = secondHolder[0];
                    this.contentStream.writeCurve(current, controlPoint2, endPoint);
                    break;
                default:
                    throw new OverflowException(TokenTable.decode(""));
            }

            // The index now points at the segment's last consumed point, so the close flag read
            // here is that point's. The loop's next start is one past it.
            type = types[i];
            ++i;
            this.closePathIfFlagged(type);
        }

    }

    /**
     * Flushes the stream, resets every cached setting for the new size, then writes the initial
     * text matrix. The reset must precede initTextMatrix, which multiplies into the fresh
     * transform.
     */
    private void resetPageSize(SizeVector size) {
        this.pageSize = size;
        this.contentStream.flushStream();
        this.resetState();
        this.initTextMatrix();
    }

    /**
     * Encodes the line and escapes the resulting bytes for a literal string.
     */
    private byte[] encodeLineBytes(String line) {
        if (line == null) {
            throw new NullPointerException("line");
        } else {
            return PdfString.escapeBytes(PdfString.encodeText(line, false));
        }
    }

    /**
     * Writes the space pair only if it has not been written since the flag was last cleared. It
     * reads the colorSpace field. GRAY writes DeviceGray; any other space writes a decoded prefix
     * joined to the space's getName().
     */
    private void ensureColorSpace(ColorSpaceType3 space) {
        PdfPageResources pdfCanvasPainter = this.resources.createPainter();
        if (!this.colorSpaceWritten) {
            if (this.colorSpace == ColorSpaceType3.GRAY) {
                this.contentStream.writeNameAndSpace("DeviceGray", true);
                this.contentStream.writeNameAndSpace("DeviceGray", false);
                this.colorSpaceWritten = true;
            } else {
                this.contentStream.writeNameAndSpace(new StringBuilder().insert(0, HtmlTagClose.decode("")).append(this.colorSpace.getName()).toString(), true);
                this.contentStream.writeNameAndSpace(new StringBuilder().insert(0, TokenTable.decode("")).append(this.colorSpace.getName()).toString(), false);
                this.colorSpaceWritten = true;
            }
        }

    }

    private void strokeRectBounds(PdfPen pen, PdfRectangle2 bounds) {
        this.drawRectBounds(pen, (PdfBrush)null, bounds);
    }

    private PdfRectangle2 computeLineBounds(int lineIndex, PdfStringLayoutResult result, PdfFontBase font, PdfRectangle2 bounds, PdfStringFormat format) {
        if (result == null) {
            throw new NullPointerException("result");
        } else if (font == null) {
            throw new NullPointerException("font");
        } else {
            PdfRectangle2 lineBounds = new PdfRectangle2();
            if (!result.isEmpty() && lineIndex < result.getLineCount() && lineIndex >= 0) {
                LineInfo lineInfo = result.getLines()[lineIndex];
                float verticalOffset = this.computeVerticalOffset(result.getActualSize().getHeight(), bounds.clone().getHeight(), format);
                float lineTop = verticalOffset + bounds.clone().getY() + result.getLineHeight() * (float)lineIndex;
                float lineWidth = lineInfo.getWidth();
                float alignmentOffset = this.computeAlignmentOffset(lineWidth, bounds.clone().getWidth(), format);
                float indent = this.computeFirstLineIndent(lineInfo, format, bounds, lineIndex == 0);
                float startOffset = alignmentOffset + (this.isWordSpacingApplied(format) ? 0.0F : indent);
                float lineLeft = bounds.clone().getX() + startOffset;
                float finalWidth = !this.isJustifiedLine(lineInfo, bounds.clone().getWidth(), format) ? lineWidth - indent : bounds.clone().getWidth() - indent;
                float lineHeight = result.getLineHeight();
                lineBounds = new PdfRectangle2(lineLeft, lineTop, finalWidth, lineHeight);
            }

            return lineBounds;
        }
    }

    private void drawPenBrushStringSimple(String text, PdfFontBase font, PdfPen pen, PdfBrush brush, Point4 location) {
        this.drawBrushStringAtPoint(text, font, pen, brush, location, (PdfStringFormat)null);
    }

    /**
     * Converts the path's points and type bytes and writes them as move, line and curve segments.
     */
    private void writePath(PdfPath path) {
        PointF[] pointFs = path.toPointFArray();
        Byte[] bytes = path.toTypeArray();
        Point4[] points = Point4.fromPointFArray(pointFs);
        this.processPathSegments(points, bytes);
    }

    /**
     * Writes every layout line on successive text lines. Each line is shifted by its alignment and
     * indent, then moved back so the next starts from the left edge. CJK standard fonts take the
     * byte path, Unicode TrueType fonts the word-aware path, and other fonts plain strings.
     */
    private void drawLines(PdfStringLayoutResult result, PdfFontBase font, PdfStringFormat format, PdfRectangle2 bounds) {
        if (result == null) {
            throw new NullPointerException("result");
        } else if (font == null) {
            throw new NullPointerException("font");
        } else {
            LineInfo[] lines = result.getLines();
            PdfTrueTypeFont trueTypeFont = (PdfTrueTypeFont)TypeUtil.cast(font, PdfTrueTypeFont.class);
            boolean unicode = trueTypeFont != null && trueTypeFont.isUnicode();
            int l = lines.length;
            int i = 0;

            for(int j = 0; i < l; ++j) {
                LineInfo lineInfo = lines[j];
                String text = lineInfo.getText();
                float lineWidth = lineInfo.getWidth();
                // An empty or null line writes only writeBeginText, with no horizontal shift.
                if (text != null && text.length() != 0) {
                    float alignmentOffset = this.computeAlignmentOffset(lineWidth, bounds.clone().getWidth(), format);
                    float indent = this.computeFirstLineIndent(lineInfo, format, bounds.clone(), j == 0);
                    if (this.isWordSpacingApplied(format)) {
                        indent = 0.0F;
                    }

                    float totalOffset = alignmentOffset + indent;
                    if (totalOffset != 0.0F) {
                        this.contentStream.writeMoveOperator(totalOffset, 0.0F);
                    }

                    if (font instanceof PdfCjkStandardFont) {
                        this.drawCjkText(lineInfo, bounds.clone(), font, format);
                    } else if (unicode) {
                        this.drawWordSpacedText(lineInfo, bounds.clone(), font, format);
                    } else {
                        this.drawPlainText(lineInfo, bounds.clone(), font, format);
                    }

                    if (totalOffset != 0.0F) {
                        this.contentStream.writeMoveOperator(-totalOffset, 0.0F);
                    }
                } else {
                    this.contentStream.writeBeginText();
                }

                ++i;
            }

            this.resources.createPainter().markUsage("Text");
        }
    }

    /**
     * Stores the rectangle as the client bounds, writes it between two decoded markers with
     * writeEndText and a non-alternate fill flag, then translates to its corner. Later drawing
     * coordinates are then relative to the rectangle.
     */
    private void beginClipRegion(PdfRectangle2 bounds) {
        this.currentBounds = bounds;
        this.contentStream.appendText(HtmlTagClose.decode(""));
        this.contentStream.writeRectangleOf(bounds);
        this.contentStream.writeEndText();
        this.contentStream.writeFillFlag(false);
        this.contentStream.appendText(TokenTable.decode(""));
        this.translateBy(bounds.getX(), bounds.getY());
    }

    private boolean alwaysAccept(PdfRectangle2[] ignored) {
        return true;
    }

    /**
     * Combines translate(0, page height) with scale(1, -1) and writes the result. It does not
     * change the cached transform.
     */
    private void flipYTransformBottom() {
        GraphicsTransform matrix = new GraphicsTransform();
        matrix.translate(0.0F, this.getPageSize().getHeight());
        matrix.scale(1.0F, -1.0F);
        this.contentStream.writeObjectLine(matrix);
    }

    /**
     * A null space writes nothing; otherwise its resource name and the space are written.
     */
    private void writeColorSpaces(PdfColorSpaces colorSpaces) {
        if (colorSpaces != null) {
            PdfName name = this.resources.createPainter().resourceNameFor(colorSpaces);
            this.contentStream.writeColorSpaceOperator(colorSpaces, name);
        }

    }

    /**
     * Clears every cached value so that the next drawing writes its full state. The sentinels are
     * a rendering mode from -1, spacings of -1 and a scale of -100, which text settings normally
     * never equal. Client bounds become the whole page, and the stack is replaced, discarding any
     * saved states.
     */
    private void resetState() {
        this.pendingSave = false;
        this.currentPen = null;
        this.currentBrush = null;
        this.currentFont = null;
        this.colorSpace = ColorSpaceType3.RGB;
        this.colorSpaceWritten = false;
        this.transform = null;
        this.paintMode = TextRenderingMode.fromValue(-1);
        this.wordSpacing = -1.0F;
        this.leading = -1.0F;
        this.horizontalScale = -100.0F;
        this.transparencyCache = null;
        this.currentStringFormat = null;
        this.currentBounds = new PdfRectangle2(Point4.origin(), this.getPageSize());
        this.graphicsStateStack = new Stack<>();
        this.resources.createPainter().markUsage("PDF");
    }

    private void drawStringAt(String text, PdfFontBase font, PdfPen pen, Point4 location, PdfStringFormat format) {
        this.drawString(text, font, pen, location.getX(), location.getY(), format);
    }

    public static float negate(float number) {
        return -number;
    }

    /**
     * Pen and brush give FILL_STROKE, pen alone STROKE, brush alone FILL, and neither None. When
     * the format's getTrimLeadingSpaces is true, the CLIP bit is OR-ed into the chosen mode.
     */
    private TextRenderingMode resolvePaintMode(PdfPen pen, PdfBrush brush, PdfStringFormat format) {
        TextRenderingMode mode = TextRenderingMode.None;
        if (pen != null && brush != null) {
            mode = TextRenderingMode.FILL_STROKE;
        } else if (pen != null) {
            mode = TextRenderingMode.STROKE;
        } else if (brush != null) {
            mode = TextRenderingMode.FILL;
        }

        if (format != null && format.getTrimLeadingSpaces()) {
            mode = TextRenderingMode.fromValue(mode.getValue() | TextRenderingMode.CLIP.getValue());
        }

        return mode;
    }

    /**
     * Narrows the doubles and returns computeVerticalOffset's result, despite the width-like
     * parameter names.
     */
    public float computeOffset(double lineWidth, double boxWidth, PdfStringFormat format) {
        return this.computeVerticalOffset((float)lineWidth, (float)boxWidth, format);
    }

    public void setTemplateBBoxRect(RectF rect) {
        this.setTemplateBBox(PdfRectangle2.fromRectF(rect));
    }

    public PdfPageLayer getPageLayer() {
        return this.pageLayer;
    }

    /**
     * Converts the Android rectangle and hands it to beginClipRegion, which translates the canvas
     * to its corner.
     */
    public void beginClip(RectF rect) {
        this.beginClipRegion(PdfRectangle2.fromRectF(rect));
    }

    public void fillRectMode(RectF rect, PdfFillMode fillMode) {
        this.fillPathRect(PdfRectangle2.fromRectF(rect), fillMode);
    }

    public void fillRectWinding(RectF rect) {
        this.fillRectMode(rect, PdfFillMode.Winding);
    }

    public void setPageSize(SizeF size) {
        this.resetPageSize(SizeVector.fromSizeF(size));
    }

    public RectF getTextBounds(int lineIndex, PdfStringLayoutResult result, PdfFontBase font, RectF rect, PdfStringFormat format) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(rect);
        PdfRectangle2 lineBounds = this.computeLineBounds(lineIndex, result, font, bounds, format);
        return PdfRectangle2.toRectF(lineBounds);
    }

    /**
     * The clip box is the page minus the given margins. On a 600 x 800 page with clipX 50, clipY
     * 40, right 30 and bottom 20, it is (50, 40, 520, 740). The canvas is translated by x and y,
     * not by the clip origin.
     */
    public void beginClipRect(float x, float y, float clipX, float clipY, float rightMargin, float bottomMargin) {
        float clipWidth = this.getPageSize().getWidth() - clipX - rightMargin;
        float clipHeight = this.getPageSize().getHeight() - clipY - bottomMargin;
        this.currentBounds = new PdfRectangle2(clipX, clipY, clipWidth, clipHeight);
        this.contentStream.appendText(HtmlTagClose.decode(""));
        this.contentStream.writeRectangleOf(this.currentBounds);
        this.contentStream.writeEndText();
        this.contentStream.writeFillFlag(false);
        this.contentStream.appendText(TokenTable.decode(""));
        this.translateBy(x, y);
    }

    /**
     * Attaches the layer and registers a draw listener on its page. A PdfNewPage gets
     * NewPageDrawListener, and any other page is cast to PdfPageWidget and gets
     * WidgetDrawListener.
     */
    public void setPageLayer(PdfPageLayer layer) {
        this.pageLayer = layer;
        PdfNewPage newPage = (PdfNewPage)TypeUtil.cast(layer.getPage(), PdfNewPage.class);
        if (newPage != null) {
            newPage.drawListeners.add(new NewPageDrawListener(this));
        } else {
            PdfPageWidget widget = (PdfPageWidget)TypeUtil.cast(layer.getPage(), PdfPageWidget.class);
            widget.drawListeners.add(new WidgetDrawListener(this));
        }

    }

    public void markContent(String text) {
        this.contentStream.appendText(text);
    }

    /**
     * Creates the list on first use, so the returned list stays the same object until it is
     * replaced.
     */
    public PlacementList getTemplateItems() {
        if (this.templateItems == null) {
            this.templateItems = new PlacementList();
        }

        return this.templateItems;
    }

    public void drawLayoutResultRect(PdfStringLayoutResult result, PdfFontBase font, PdfPen pen, PdfBrush brush, RectF rect, PdfStringFormat format) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(rect);
        this.drawLayoutResult(result, font, pen, brush, bounds, format);
    }

    /**
     * Writes a decoded operator, then translateBy(0, -page height). Because translateBy negates
     * dy, the written matrix moves by +page height.
     */
    public void initTextMatrix() {
        this.contentStream.appendText(HtmlTagClose.decode(""));
        this.translateBy(0.0F, negate(this.getPageSize().getHeight()));
    }

    public void rotateTransform2(double degrees) {
        this.rotateTransform((float)degrees);
    }

    /**
     * Vertical shift of a block inside the box. With a 30-high layout in a 100-high box, Middle
     * gives 35 and Bottom gives 70. Top, a null format or a negative box height give 0.
     */
    public float computeVerticalOffset(float lineHeight, float boxHeight, PdfStringFormat format) {
        float offset = 0.0F;
        if (boxHeight >= 0.0F && format != null && format.getLineAlignment() != PdfVerticalAlignment.Top) {
            switch(format.getLineAlignment()) {
                case Middle:
                    offset = (boxHeight - lineHeight) / 2.0F;
                    break;
                case Bottom:
                    offset = boxHeight - lineHeight;
                    break;
                default:
                    break;
            }
        }

        return offset;
    }

    /**
     * Requires setPageLayer to have run; the layer is read directly.
     */
    public PdfPageBase getPage() {
        return this.pageLayer.getPage();
    }

    public void drawArc(PdfPen pen, double left, double top, double right, double bottom, double startAngle, double sweepAngle) {
        this.drawArc(pen, (float)left, (float)top, (float)right, (float)bottom, (float)startAngle, (float)sweepAngle);
    }

    /**
     * right and bottom are added to left and top, so here they act as a width and a height. A zero
     * sweep writes nothing at all, not even pen state.
     */
    public void drawArc(PdfPen pen, float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        if (sweepAngle != 0.0F) {
            this.applyPenBrushState(pen, (PdfBrush)null, (PdfFontBase)null);
            this.appendArc(left, top, left + right, top + bottom, startAngle, sweepAngle);
            this.strokeAndFill(pen, (PdfBrush)null, false);
        }

    }

    public void drawArc(PdfPen pen, RectF bounds, double startAngle, double sweepAngle) {
        this.drawArcPath(pen, PdfRectangle2.fromRectF(bounds), (float)startAngle, (float)sweepAngle);
    }

    public void drawBezier(PdfPen pen, double p1x, double p1y, double p2x, double p2y, double p3x, double p3y, double p4x, double p4y) {
        this.drawBezier(pen, (float)p1x, (float)p1y, (float)p2x, (float)p2y, (float)p3x, (float)p3y, (float)p4x, (float)p4y);
    }

    /**
     * Writes pen state, a move to the first point and one cubic curve, then the pen-only end
     * operator writeFillOnly.
     */
    public void drawBezier(PdfPen pen, float p1x, float p1y, float p2x, float p2y, float p3x, float p3y, float p4x, float p4y) {
        this.applyPenBrushState(pen, (PdfBrush)null, (PdfFontBase)null);
        this.drawSegmentNoop(pen, p3x, p3y, p4x, p4y);
        this.drawSegmentNoop(pen, p2x, p2y, p3x, p1y);
        ContentWriter2 writer = this.getContentStream();
        writer.writeMoveCoords(p1x, p1y);
        writer.appendCubicCurve(p2x, p2y, p3x, p3y, p4x, p4y);
        writer.writeFillOnly();
    }

    public void drawBezier(PdfPen pen, PointF startPoint, PointF controlPoint1, PointF controlPoint2, PointF endPoint) {
        Point4 start = Point4.fromPointF(startPoint);
        Point4 control1 = Point4.fromPointF(controlPoint1);
        Point4 control2 = Point4.fromPointF(controlPoint2);
        Point4 end = Point4.fromPointF(endPoint);
        this.strokeBezierPoints(pen, start, control1, control2, end);
    }

    public void drawEllipse(PdfBrush brush, double x, double y, double width, double height) {
        this.drawEllipse(brush, (float)x, (float)y, (float)width, (float)height);
    }

    public void drawEllipse(PdfBrush brush, float x, float y, float width, float height) {
        this.drawEllipse((PdfPen)null, brush, x, y, width, height);
    }

    public void drawEllipse(PdfBrush brush, RectF bounds) {
        PdfRectangle2 rect = PdfRectangle2.fromRectF(bounds);
        this.drawEllipseBrush(brush, rect);
    }

    public void drawEllipse(PdfPen pen, double x, double y, double width, double height) {
        this.drawEllipse(pen, (float)x, (float)y, (float)width, (float)height);
    }

    public void drawEllipse(PdfPen pen, float x, float y, float width, float height) {
        this.drawEllipse(pen, (PdfBrush)null, x, y, width, height);
    }

    public void drawEllipse(PdfPen pen, RectF bounds) {
        PdfRectangle2 rect = PdfRectangle2.fromRectF(bounds);
        this.strokeEllipseBounds(pen, rect);
    }

    public void drawEllipse(PdfPen pen, PdfBrush brush, double x, double y, double width, double height) {
        this.drawEllipse(pen, brush, (float)x, (float)y, (float)width, (float)height);
    }

    /**
     * For a tiling brush, colorSpaceWritten is set to true here, and the brush's graphics take the
     * current color space. The ellipse is four 90-degree curves from appendArc, and the path is
     * ended with setNonZero true.
     */
    public void drawEllipse(PdfPen pen, PdfBrush brush, float x, float y, float width, float height) {
        if (brush instanceof PdfTilingBrush) {
            this.colorSpaceWritten = true;
            PdfTilingBrush tilingBrush = (PdfTilingBrush)TypeUtil.cast(brush, PdfTilingBrush.class);
            tilingBrush.getGraphics().setColorSpace(this.getColorSpace());
        }

        this.applyPenBrushState(pen, brush, (PdfFontBase)null);
        this.appendArc(x, y, x + width, y + height, 0.0F, 360.0F);
        this.strokeAndFill(pen, brush, true);
    }

    public void drawEllipse(PdfPen pen, PdfBrush brush, RectF bounds) {
        PdfRectangle2 rect = PdfRectangle2.fromRectF(bounds);
        this.drawEllipseBounds(pen, brush, rect);
    }

    /**
     * Works like layoutAndDrawText but skips font encoding and aligns a missing box size through
     * computeFormRect. The caller's bounds may be changed, and the layout is kept even when empty.
     */
    public void drawFormFieldString(String text, PdfFontBase font, PdfPen pen, PdfBrush brush, PdfRectangle2 bounds, PdfStringFormat format) {
        if (text == null) {
            throw new NullPointerException("");
        } else if (font == null) {
            throw new NullPointerException("font");
        } else {
            PdfStringLayouter layouter = new PdfStringLayouter();
            PdfStringLayoutResult layoutResult = layouter.layout(text, font, format, SizeVector.toSizeF(bounds.getSize()));
            if (!layoutResult.isEmpty()) {
                PdfRectangle2 aligned = PdfRectangle2.fromRectF(this.computeFormRect(layoutResult.getActualSize(), bounds.getX(), bounds.getY(), format));
                if (bounds.getWidth() <= 0.0F) {
                    bounds.setX(aligned.getX());
                    bounds.setWidth(aligned.getWidth());
                }

                if (bounds.getHeight() <= 0.0F) {
                    bounds.setY(aligned.getY());
                    bounds.setHeight(aligned.getHeight());
                }

                this.drawLayoutResult(layoutResult, font, pen, brush, bounds, format);
            }

            this.resources.createPainter().markUsage("Text");
            this.lastLayoutResult = layoutResult;
        }
    }

    public void drawImage(PdfImage image, double x, double y) {
        this.drawImage(image, (float)x, (float)y);
    }

    public void drawImage(PdfImage image, double x, double y, double width, double height) {
        this.drawImage(image, (float)x, (float)y, (float)width, (float)height);
    }

    public void drawImage(PdfImage image, float x, float y) {
        if (image == null) {
            throw new NullPointerException("image");
        } else {
            SizeVector size = SizeVector.fromSizeF(image.getPhysicalDimension());
            this.drawImage(image, x, y, size.getWidth(), size.getHeight());
        }
    }

    /**
     * Calls image.save() before saving the canvas state. The matrix anchors the image at (x, y +
     * height), with y negated, then scales it. Metafile images are scaled by target size over
     * their own size; others by the raw width and height. For a 100 x 50 bitmap at (10, 20) drawn
     * 200 x 100, the matrix is translate(10, -120) then scale(200, 100).
     */
    public void drawImage(PdfImage image, float x, float y, float width, float height) {
        if (image == null) {
            throw new NullPointerException("image");
        } else {
            image.save();
            PdfGraphicsState state = this.save();
            GraphicsTransform matrix = new GraphicsTransform();
            this.translateFlipY(x, y + height, matrix);
            if (image.getImageData() instanceof EnhancedMetafile) {
                this.scaleMatrix(width / image.getWidth(), height / image.getHeight(), matrix);
            } else {
                this.scaleMatrix(width, height, matrix);
            }

            this.contentStream.writeObjectLine(matrix);
            PdfName imageName = this.resources.createPainter().resourceNameFor(image);
            this.contentStream.writeNameOperand(imageName);
            this.restore(state);
            this.resources.createPainter().markUsage("ImageB");
            this.resources.createPainter().markUsage("ImageC");
            this.resources.createPainter().markUsage("ImageI");
            this.resources.createPainter().markUsage("Text");
        }
    }

    public void drawImage(PdfImage image, int index, double x, double y, double width, double height) {
        this.drawImage(image, index, (float)x, (float)y, (float)width, (float)height);
    }

    /**
     * Casts the image to PdfBitmap and sets its interpolation to index. Unlike the overload above,
     * it does not call image.save() before drawing.
     */
    public void drawImage(PdfImage image, int index, float x, float y, float width, float height) {
        if (image == null) {
            throw new NullPointerException("image");
        } else {
            PdfBitmap bitmap = (PdfBitmap)TypeUtil.cast(image, PdfBitmap.class);
            bitmap.setInterpolation(index);
            PdfGraphicsState state = this.save();
            GraphicsTransform matrix = new GraphicsTransform();
            this.translateFlipY(x, y + height, matrix);
            if (image.getImageData() instanceof EnhancedMetafile) {
                this.scaleMatrix(width / image.getWidth(), height / image.getHeight(), matrix);
            } else {
                this.scaleMatrix(width, height, matrix);
            }

            this.contentStream.writeObjectLine(matrix);
            PdfName imageName = this.resources.createPainter().resourceNameFor(image);
            this.contentStream.writeNameOperand(imageName);
            this.restore(state);
            this.resources.createPainter().markUsage("ImageB");
            this.resources.createPainter().markUsage("ImageC");
            this.resources.createPainter().markUsage("ImageI");
            this.resources.createPainter().markUsage("Text");
        }
    }

    public void drawImage(PdfImage image, int index, PointF point, SizeF size) {
        Point4 location = Point4.fromPointF(point);
        SizeVector sizeVector = SizeVector.fromSizeF(size);
        this.drawImageIndexed(image, index, location, sizeVector);
    }

    public void drawImage(PdfImage image, PointF point) {
        Point4 location = Point4.fromPointF(point);
        this.drawImageAtPoint(image, location);
    }

    public void drawImage(PdfImage image, PointF point, SizeF size) {
        Point4 location = Point4.fromPointF(point);
        SizeVector sizeVector = SizeVector.fromSizeF(size);
        this.drawImageAt(image, location, sizeVector);
    }

    public void drawImage(PdfImage image, RectF rect) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(rect);
        this.drawImageBounds(image, bounds);
    }

    public void drawLine(PdfPen pen, double x1, double y1, double x2, double y2) {
        this.drawLine(pen, (float)x1, (float)y1, (float)x2, (float)y2);
    }

    /**
     * Writes pen state, a move and a line, then ends with writeFillOnly, the same pen-only
     * operator finishPath picks when setNonZero is false.
     */
    public void drawLine(PdfPen pen, float x1, float y1, float x2, float y2) {
        this.applyPenBrushState(pen, (PdfBrush)null, (PdfFontBase)null);
        this.drawSegmentNoop(pen, x1, y1, x2, y2);
        this.drawSegmentNoop(pen, x2, y2, x1, y1);
        ContentWriter2 writer = this.getContentStream();
        writer.writeMoveCoords(x1, y1);
        writer.writeLineToPoint(x2, y2);
        writer.writeFillOnly();
        this.resources.createPainter().markUsage("PDF");
    }

    public void drawLine(PdfPen pen, PointF p0Input, PointF p1Input) {
        Point4 from = Point4.fromPointF(p0Input);
        Point4 to = Point4.fromPointF(p1Input);
        this.drawLineSegment(pen, from, to);
    }

    public void drawPath(PdfBrush brush, PdfPath path) {
        this.drawPath((PdfPen)null, brush, path);
    }

    /**
     * Tiling and gradient brushes clear the written color-space flag first. The path is ended with
     * its own fill mode and setNonZero false.
     */
    public void drawPath(PdfPen pen, PdfBrush brush, PdfPath path) {
        if (brush instanceof PdfTilingBrush) {
            this.colorSpaceWritten = false;
            ((PdfTilingBrush)TypeUtil.cast(brush, PdfTilingBrush.class)).getGraphics().setColorSpace(this.getColorSpace());
        } else if (brush instanceof PdfGradientBrush) {
            this.colorSpaceWritten = false;
            ((PdfGradientBrush)TypeUtil.cast(brush, PdfGradientBrush.class)).setColorSpace(this.getColorSpace());
        }

        this.applyPenBrushState(pen, brush, (PdfFontBase)null);
        this.writePath(path);
        this.finishPath(pen, brush, path.getFillMode(), false);
    }

    public void drawPath(PdfPen pen, PdfPath path) {
        this.drawPath(pen, (PdfBrush)null, path);
    }

    public void drawPie(PdfBrush brush, double x, double y, double right, double bottom, double startAngle, double sweepAngle) {
        this.drawPie(brush, (float)x, (float)y, (float)right, (float)bottom, (float)startAngle, (float)sweepAngle);
    }

    public void drawPie(PdfBrush brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        this.drawPie((PdfPen)null, brush, x, y, width, height, startAngle, sweepAngle);
    }

    public void drawPie(PdfBrush brush, RectF bounds, double startAngle, double sweepAngle) {
        PdfRectangle2 rect = PdfRectangle2.fromRectF(bounds);
        this.fillPieBounds(brush, rect, (float)startAngle, (float)sweepAngle);
    }

    public void drawPie(PdfPen pen, double x, double y, double right, double bottom, double startAngle, double sweepAngle) {
        this.drawPie(pen, (float)x, (float)y, (float)right, (float)bottom, (float)startAngle, (float)sweepAngle);
    }

    public void drawPie(PdfPen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        this.drawPie(pen, (PdfBrush)null, x, y, width, height, startAngle, sweepAngle);
    }

    public void drawPie(PdfPen pen, RectF bounds, double startAngle, double sweepAngle) {
        PdfRectangle2 rect = PdfRectangle2.fromRectF(bounds);
        this.strokePieBounds(pen, rect, (float)startAngle, (float)sweepAngle);
    }

    public void drawPie(PdfPen pen, PdfBrush brush, double x, double y, double right, double bottom, double startAngle, double sweepAngle) {
        this.drawPie(pen, brush, (float)x, (float)y, (float)right, (float)bottom, (float)startAngle, (float)sweepAngle);
    }

    /**
     * Builds the pie as a path of points and types, draws it with the given pen and brush, then
     * disposes the builder.
     */
    public void drawPie(PdfPen pen, PdfBrush brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        PdfPath2 piePath = new PdfPath2();
        piePath.addEllipseSegment(x, y, width, height, startAngle, sweepAngle);
        Point4[] points = piePath.getPoints();
        PdfPath path = new PdfPath(Point4.toPointFArray(points), (Byte[])ArrayUtil5.copyOf(piePath.getPointTypes(), (Byte[])null));
        this.drawPath(pen, brush, path);
        piePath.dispose();
    }

    public void drawPie(PdfPen pen, PdfBrush brush, RectF bounds, double startAngle, double sweepAngle) {
        PdfRectangle2 rect = PdfRectangle2.fromRectF(bounds);
        this.fillPieWithPen(pen, brush, rect, (float)startAngle, (float)sweepAngle);
    }

    public void drawPolygon(PdfBrush brush, PointF[] points) {
        Point4[] converted = Point4.fromPointFArray(points);
        this.fillPolygonPoints(brush, converted);
    }

    public void drawPolygon(PdfPen pen, PdfBrush brush, PointF[] points) {
        Point4[] converted = Point4.fromPointFArray(points);
        this.fillPolygonWithPen(pen, brush, converted);
    }

    /**
     * Converts each point separately, then passes a null brush so the polygon is only stroked.
     */
    public void drawPolygon(PdfPen pen, PointF[] points) {
        Point4[] converted = new Point4[points.length];
        for (int i = 0; i < points.length; ++i) {
            converted[i] = Point4.fromPointF(points[i]);
        }
        this.strokePolygon(pen, converted);
    }

    public void drawRectangle(PdfBrush brush, double x, double y, double width, double height) {
        this.drawRectangle(brush, (float)x, (float)y, (float)width, (float)height);
    }

    public void drawRectangle(PdfBrush brush, float x, float y, float width, float height) {
        this.drawRectangle((PdfPen)null, brush, x, y, width, height);
    }

    public void drawRectangle(PdfBrush brush, RectF rect) {
        this.drawRectangle((PdfPen)null, brush, rect);
    }

    public void drawRectangle(PdfPen pen, double x, double y, double x1, double y1) {
        this.drawRectangle(pen, (float)x, (float)y, (float)x1, (float)y1);
    }

    public void drawRectangle(PdfPen pen, float x, float y, float x1, float y1) {
        this.drawRectangle(pen, (PdfBrush)null, x, y, x1, y1);
    }

    public void drawRectangle(PdfPen pen, RectF rect) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(rect);
        this.drawRectBounds(pen, (PdfBrush)null, bounds);
    }

    public void drawRectangle(PdfPen pen, PdfBrush brush, double x, double y, double width, double height) {
        this.drawRectangle(pen, brush, (float)x, (float)y, (float)width, (float)height);
    }

    /**
     * A solid brush whose color is empty is treated as no brush, so only the pen is written. The
     * rectangle is ended with setNonZero false, unlike polygons and ellipses.
     */
    public void drawRectangle(PdfPen pen, PdfBrush brush, float x, float y, float width, float height) {
        if (brush instanceof PdfTilingBrush) {
            this.colorSpaceWritten = false;
            ((PdfTilingBrush)TypeUtil.cast(brush, PdfTilingBrush.class)).getGraphics().setColorSpace(this.getColorSpace());
        } else if (brush instanceof PdfGradientBrush) {
            this.colorSpaceWritten = false;
            ((PdfGradientBrush)TypeUtil.cast(brush, PdfGradientBrush.class)).setColorSpace(this.getColorSpace());
        }

        if (brush instanceof PdfSolidBrush && ((PdfSolidBrush)TypeUtil.cast(brush, PdfSolidBrush.class)).getColor().isEmpty()) {
            brush = null;
        }

        this.applyPenBrushState(pen, brush, (PdfFontBase)null);
        this.getContentStream().appendRectangle(x, y, width, height);
        this.strokeAndFill(pen, brush, false);
    }

    public void drawRectangle(PdfPen pen, PdfBrush brush, RectF rect) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(rect);
        this.drawRectBounds(pen, brush, bounds);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, double x, double y) {
        this.drawString(s, font, brush, (float)x, (float)y);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, double x, double y, PdfStringFormat format) {
        this.drawString(s, font, brush, (float)x, (float)y, format);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, double x, double y, PdfStringFormat format, boolean flag) {
        this.drawString(s, font, brush, (float)x, (float)y, format, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, double x, double y, boolean flag) {
        this.drawString(s, font, brush, (float)x, (float)y, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, float x, float y) {
        this.drawString(s, font, brush, x, y, (PdfStringFormat)null);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, float x, float y, PdfStringFormat format) {
        this.drawString(s, font, (PdfPen)null, brush, x, y, format);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, float x, float y, PdfStringFormat format, boolean flag) {
        if (flag) {
            this.drawString(s, font, (PdfPen)null, brush, x, y, format, flag);
        } else {
            this.drawString(s, font, (PdfPen)null, brush, x, y, format);
        }

    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, float x, float y, boolean flag) {
        if (flag) {
            this.drawString(s, font, brush, x, y, (PdfStringFormat)null, flag);
        } else {
            this.drawString(s, font, brush, x, y, (PdfStringFormat)null);
        }

    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, PointF point) {
        this.drawString(s, font, brush, point, (PdfStringFormat)null);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, PointF point, PdfStringFormat format) {
        Point4 location = Point4.fromPointF(point);
        this.drawBrushStringAt(s, font, brush, location, format);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, PointF point, PdfStringFormat format, boolean flag) {
        Point4 location = Point4.fromPointF(point);
        this.drawBrushStringPointFlag(s, font, brush, location, format, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, PointF point, boolean flag) {
        Point4 location = Point4.fromPointF(point);
        this.drawBrushStringSimple(s, font, brush, location, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, RectF rect) {
        this.drawString(s, font, brush, rect, (PdfStringFormat)null);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, RectF rect, PdfStringFormat format) {
        this.drawString(s, font, (PdfPen)null, brush, rect, format);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, RectF rect, PdfStringFormat format, boolean flag) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(rect);
        this.drawBrushStringWithFlag(s, font, brush, bounds, format, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfBrush brush, RectF rect, boolean flag) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(rect);
        this.drawBrushStringFlag(s, font, brush, bounds, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, double x, double y) {
        this.drawString(s, font, pen, (float)x, (float)y);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, double x, double y, PdfStringFormat format) {
        this.drawString(s, font, pen, (float)x, (float)y, format);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, double x, double y, PdfStringFormat format, boolean flag) {
        this.drawString(s, font, pen, (float)x, (float)y, format, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, double x, double y, boolean flag) {
        this.drawString(s, font, pen, (float)x, (float)y, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, float x, float y) {
        this.drawString(s, font, pen, x, y, (PdfStringFormat)null);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, float x, float y, PdfStringFormat format) {
        this.drawString(s, font, pen, (PdfBrush)null, x, y, format);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, float x, float y, PdfStringFormat format, boolean flag) {
        if (flag) {
            this.drawString(s, font, pen, (PdfBrush)null, x, y, format, flag);
        } else {
            this.drawString(s, font, pen, (PdfBrush)null, x, y, format);
        }

    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, float x, float y, boolean flag) {
        if (flag) {
            this.drawString(s, font, pen, x, y, (PdfStringFormat)null, flag);
        } else {
            this.drawString(s, font, pen, x, y, (PdfStringFormat)null);
        }

    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PointF point) {
        this.drawString(s, font, pen, point, (PdfStringFormat)null);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PointF point, PdfStringFormat format) {
        Point4 location = Point4.fromPointF(point);
        this.drawStringAt(s, font, pen, location, format);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PointF point, PdfStringFormat format, boolean flag) {
        Point4 location = Point4.fromPointF(point);
        this.drawStringWithPenPoint(s, font, pen, location, format, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PointF point, boolean flag) {
        Point4 location = Point4.fromPointF(point);
        this.drawPenStringWithFlag(s, font, pen, location, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, RectF rect) {
        this.drawString(s, font, pen, rect, (PdfStringFormat)null);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, RectF rect, PdfStringFormat format) {
        this.drawString(s, font, pen, (PdfBrush)null, rect, format);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, RectF rect, PdfStringFormat format, boolean flag) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(rect);
        this.drawStringWithBounds(s, font, pen, bounds, format, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, double x, double y) {
        this.drawString(s, font, pen, brush, (float)x, (float)y);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, double x, double y, PdfStringFormat format) {
        this.drawString(s, font, pen, brush, (float)x, (float)y, format);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, double x, double y, PdfStringFormat format, boolean flag) {
        this.drawString(s, font, pen, brush, (float)x, (float)y, format, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, double x, double y, boolean flag) {
        this.drawString(s, font, pen, brush, (float)x, (float)y, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, float x, float y) {
        this.drawString(s, font, pen, brush, x, y, (PdfStringFormat)null);
    }

    /**
     * Point-anchored text uses a zero-size box, which layoutAndDrawText fills from the layout's
     * size and the format's alignment.
     */
    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, float x, float y, PdfStringFormat format) {
        PdfRectangle2 bounds = new PdfRectangle2(x, y, 0.0F, 0.0F);
        this.layoutAndDrawText(s, font, pen, brush, bounds, format);
    }

    /**
     * The flag selects span splitting; each span is then laid out from its own origin.
     */
    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, float x, float y, PdfStringFormat format, boolean flag) {
        PdfRectangle2 bounds = new PdfRectangle2(x, y, 0.0F, 0.0F);
        if (flag) {
            this.drawStringWithSpans(s, font, pen, brush, bounds, format, flag);
        } else {
            this.layoutAndDrawText(s, font, pen, brush, bounds, format);
        }

    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, float x, float y, boolean flag) {
        if (flag) {
            this.drawString(s, font, pen, brush, x, y, (PdfStringFormat)null, flag);
        } else {
            this.drawString(s, font, pen, brush, x, y, (PdfStringFormat)null);
        }

    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, PointF point) {
        this.drawString(s, font, pen, brush, point, (PdfStringFormat)null);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, PointF point, PdfStringFormat format) {
        Point4 location = Point4.fromPointF(point);
        this.drawBrushStringAtPoint(s, font, pen, brush, location, format);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, PointF point, PdfStringFormat format, boolean flag) {
        Point4 location = Point4.fromPointF(point);
        this.drawPenBrushStringAt(s, font, pen, brush, location, format, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, PointF point, boolean flag) {
        Point4 location = Point4.fromPointF(point);
        this.drawPenBrushStringFlag(s, font, pen, brush, location, flag);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, RectF rect, PdfStringFormat format) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(rect);
        this.layoutAndDrawText(s, font, pen, brush, bounds, format);
    }

    public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, RectF rect, PdfStringFormat format, boolean flag) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(rect);
        this.drawStringWithSpans(s, font, pen, brush, bounds, format, flag);
    }

    /**
     * Converts the clip bounds into a PdfRectangle2 and draws with a null format.
     */
    public void drawString(String s, PdfFontBase font, PdfPen pen, ClipBounds bounds, boolean flag) {
        this.drawStringWithBoundsFlag(s, font, pen, new PdfRectangle2(bounds), flag);
    }

    @RequiresApi(api = 21)
    public void drawTemplate(PdfTemplate template, PointF point) {
        Point4 location = Point4.fromPointF(point);
        this.drawTemplateRotated(template, location);
    }

    @RequiresApi(api = 21)
    public void drawTemplate(PdfTemplate template, PointF point, SizeF size) {
        Point4 location = Point4.fromPointF(point);
        SizeVector sizeVector = SizeVector.fromSizeF(size);
        this.drawTemplateAt(template, location, sizeVector);
    }

    /**
     * Rejects a null path, then writes it with its own fill mode and no pen or brush state.
     */
    public void drawPathDefault(PdfPath path) {
        if (path == null) {
            throw new NullPointerException("path");
        } else {
            PdfFillMode fillMode = path.getFillMode();
            this.drawPathWithMode(path, fillMode);
        }
    }

    public ContentWriter2 getContentStream() {
        return this.contentStream;
    }

    /** The content stream, as the writer of marked-content sequences. */
    public ContentWriter2 getMarkedContent() {
        return this.contentStream;
    }

    @RequiresApi(api = 21)
    public SizeF getClientSize() {
        SizeVector size = this.getClientBounds();
        return SizeVector.toSizeF(size);
    }

    public ColorSpaceType3 getColorSpace() {
        return this.colorSpace;
    }

    public SizeF getSize() {
        SizeVector size = this.getPageSize();
        return SizeVector.toSizeF(size);
    }

    /**
     * Writes the pending restoreState only when the flag is set, then clears it.
     */
    public void flushPendingSave() {
        if (this.pendingSave) {
            this.contentStream.restoreState();
            this.pendingSave = false;
        }

    }

    public void drawBrushStringAtPoint(String text, PdfFontBase font, PdfPen pen, PdfBrush brush, Point4 location, PdfStringFormat format) {
        this.drawString(text, font, pen, brush, location.getX(), location.getY(), format);
    }

    public void beginClipCoords(double x, double y, double clipX, double clipY, double rightMargin, double bottomMargin) {
        this.beginClipRect((float)x, (float)y, (float)clipX, (float)clipY, (float)rightMargin, (float)bottomMargin);
    }

    public PdfStringFormat getStringFormat() {
        return this.currentStringFormat;
    }

    /**
     * Writes the translation (with dy negated) and multiplies it into the running transform. This
     * keeps getTransform in step with the stream, and gradient brushes and pens rely on that when
     * they are written.
     */
    public void translateBy(float dx, float dy) {
        GraphicsTransform matrix = new GraphicsTransform();
        this.translateFlipY(dx, dy, matrix);
        this.contentStream.writeObjectLine(matrix);
        this.getTransform().multiplyBy(matrix);
    }

    /**
     * When the page has both boxes and they intersect, a decoded operator is written and the
     * canvas is moved by the page height, as initTextMatrix does.
     */
    public void initClipForPage(PdfPageBase page) {
        page.getPageDictionary();
        boolean boxesMatch = false;
        if (page.getPageDictionary().containsKey("CropBox") && page.getPageDictionary().containsKey("MediaBox")) {
            PdfArray2 cropBox = (PdfArray2)TypeUtil.cast(page.getPageDictionary().get("CropBox"), PdfArray2.class);
            PdfArray2 mediaBox = (PdfArray2)TypeUtil.cast(page.getPageDictionary().get("MediaBox"), PdfArray2.class);
            PdfRectangle2 cropRectangle = cropBox.toRect();
            PdfRectangle2 mediaRectangle = mediaBox.toRect();
            boxesMatch = PdfRectangle2.intersects(cropRectangle, mediaRectangle);
        }

        if (boxesMatch) {
            this.contentStream.appendText(TokenTable.decode(""));
            this.translateBy(0.0F, negate(this.getPageSize().getHeight()));
        }
    }

    /**
     * Writes the matrix without changing the cached transform. Later gradient and pen writes
     * therefore do not see it.
     */
    public void applyTransform(GraphicsTransform matrix) {
        this.contentStream.writeObjectLine(matrix);
    }

    /**
     * Creates the transform on first use after construction, a reset or a null setMatrix.
     */
    public GraphicsTransform getTransform() {
        if (this.transform == null) {
            this.transform = new GraphicsTransform();
        }

        return this.transform;
    }

    /**
     * Writes the path and a fill flag only, without pen or brush state. The canvas's current paint
     * settings therefore apply to it.
     */
    public void drawPathWithMode(PdfPath path, PdfFillMode fillMode) {
        if (path == null) {
            throw new NullPointerException("path");
        } else {
            this.writePath(path);
            this.contentStream.writeFillFlag(fillMode == PdfFillMode.Alternate);
        }
    }

    /**
     * Pops one snapshot if any exist; on an empty stack it does nothing and writes nothing.
     */
    public void restore() {
        if (this.graphicsStateStack.size() > 0) {
            this.popGraphicsState();
        }

    }

    /**
     * Pops until the given snapshot has been removed. With A, B and C saved in that order,
     * restore(B) pops C and then B and leaves A. A snapshot not on the stack changes nothing. A
     * null or foreign snapshot throws.
     */
    public void restore(PdfGraphicsState state) {
        if (state == null) {
            throw new NullPointerException(TokenTable.decode(""));
        } else if (state.getCanvas() != this) {
            throw new IllegalArgumentException(HtmlTagClose.decode(""));
        } else {
            if (this.graphicsStateStack.contains(state)) {
                while(this.graphicsStateStack.size() != 0) {
                    PdfGraphicsState pdfGraphicsState = this.popGraphicsState();
                    if (pdfGraphicsState == state) {
                        break;
                    }
                }
            }

        }
    }

    public void rotateTransform(float angle) {
        GraphicsTransform graphicsTransform = new GraphicsTransform();
        this.rotateMatrix(angle, graphicsTransform);
        this.contentStream.writeObjectLine(graphicsTransform);
        this.getTransform().multiplyBy(graphicsTransform);
    }

    /**
     * Records the cached settings and a clone of the transform in a snapshot, pushes it, then
     * writes saveState. Any pending restore is written first, before the new save. The returned
     * snapshot is the token to pass to restore(state).
     */
    public PdfGraphicsState save() {
        PdfGraphicsState pdfGraphicsState = new PdfGraphicsState(this, this.getTransform().deepClone());
        pdfGraphicsState.setBrush(this.currentBrush);
        pdfGraphicsState.setPen(this.currentPen);
        pdfGraphicsState.setFont(this.currentFont);
        pdfGraphicsState.setColorSpace(this.colorSpace);
        pdfGraphicsState.setCharSpacing(this.wordSpacing);
        pdfGraphicsState.setWordSpacing(this.leading);
        pdfGraphicsState.setHorizontalScaling(this.horizontalScale);
        pdfGraphicsState.setTextRenderingMode(this.paintMode);
        this.graphicsStateStack.push(pdfGraphicsState);
        if (this.pendingSave) {
            this.contentStream.restoreState();
            this.pendingSave = false;
        }

        this.contentStream.saveState();
        return pdfGraphicsState;
    }

    public void scaleTransform(double sx, double sy) {
        this.scaleTransform((float)sx, (float)sy);
    }

    public void scaleTransform(float sx, float sy) {
        GraphicsTransform graphicsTransform = new GraphicsTransform();
        this.scaleMatrix(sx, sy, graphicsTransform);
        this.contentStream.writeObjectLine(graphicsTransform);
        this.getTransform().multiplyBy(graphicsTransform);
    }

    public void setColorSpace(ColorSpaceType3 space) {
        this.colorSpace = space;
    }

    public void setTransparency(double alpha) {
        this.setTransparency((float)alpha);
    }

    public void setTransparency(double alpha, double alphaStroke) {
        this.setTransparency((float)alpha, (float)alphaStroke);
    }

    public void setTransparency(double alpha, double alphaStroke, PdfBlendMode blendMode) {
        this.setTransparency((float)alpha, (float)alphaStroke, blendMode);
    }

    public void setTransparency(float alpha) {
        this.setTransparency(alpha, alpha, PdfBlendMode.Normal);
    }

    public void setTransparency(float alpha, float alphaStroke) {
        this.setTransparency(alpha, alphaStroke, PdfBlendMode.Normal);
    }

    /**
     * Reuses one TransparencyState per equal key, so repeated calls with the same alphas and blend
     * mode pass the same state object to resourceNameFor. Key equality depends on TransparencyKey,
     * which also holds this canvas.
     */
    public void setTransparency(float alpha, float alphaStroke, PdfBlendMode blendMode) {
        if (this.transparencyCache == null) {
            this.transparencyCache = new Hashtable<>();
        }

        TransparencyState state = null;
        TransparencyKey key = new TransparencyKey(this, alpha, alphaStroke, blendMode);
        if (this.transparencyCache.containsKey(key)) {
            state = (TransparencyState)TypeUtil.cast(this.transparencyCache.get(key), TransparencyState.class);
        }

        if (state == null) {
            state = new TransparencyState(alpha, alphaStroke, blendMode);
            this.transparencyCache.put(key, state);
        }

        PdfName stateName = this.resources.createPainter().resourceNameFor(state);
        this.getContentStream().writeGraphicsState(stateName);
    }

    public void skewTransform(float angleX, float angleY) {
        GraphicsTransform graphicsTransform = new GraphicsTransform();
        this.skewMatrix(angleX, angleY, graphicsTransform);
        this.contentStream.writeObjectLine(graphicsTransform);
        this.getTransform().multiplyBy(graphicsTransform);
    }

    /**
     * Replaces the running transform without writing anything to the stream; null makes
     * getTransform create a new one.
     */
    public void setMatrix(GraphicsTransform transform) {
        this.transform = transform;
    }

    public void translateTransform(double dx, double dy) {
        this.translateBy((float)dx, (float)dy);
    }

    /**
     * Returns the box that anchoring a layout of this size at (x, y) gives under the format's
     * alignment, as drawFormFieldString uses.
     */
    public RectF computeFormRect(SizeF size, double x, double y, PdfStringFormat format) {
        SizeVector sizeVector = SizeVector.fromSizeF(size);
        PdfRectangle2 bounds = this.alignedBounds(sizeVector, (float)x, (float)y, format);
        return PdfRectangle2.toRectF(bounds);
    }

    public PdfStringLayoutResult getLastLayoutResult() {
        return this.lastLayoutResult;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }
}
