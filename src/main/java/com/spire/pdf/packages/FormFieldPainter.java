/*
 * Paints the appearance of PDF form fields (check boxes, radio buttons, list boxes, text boxes,
 * single text lines, push buttons and image fields) onto a PdfCanvas. Every rectangle, brush, pen,
 * border style and line width comes from a GraphicsStyle. Most public draw methods check their
 * arguments, paint the background, and let drawBorder or drawEllipseBorder stroke the outline.
 * They then add bevel polygons or arcs for Beveled and Inset borders and draw the text or image
 * content. Pens are cached by color and width, and a few brushes and a centered string format are
 * created lazily; all of this static state is guarded by the monitor of penCache.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.fields.PdfListFieldItem;
import com.spire.pdf.fields.PdfListFieldItemCollection;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFillMode;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfPath;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfSubSuperScript;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;

import java.util.Hashtable;

/// <summary>
/// Provides different methods to draw form element with different
/// border and background effects.
/// </summary>
public class FormFieldPainter {

    /**
     * Pens shared by every caller across threads, keyed by a string formatted from color and
     * width. Entries are added on first use and never removed, so the cache grows with each
     * distinct color and width pair. Its monitor also guards the lazy brushes and
     * centerStringFormat.
     */
    private static Hashtable<String,PdfPen> penCache = new Hashtable<String,PdfPen>();
    /**
     * Lazily filled from PdfBrushes by the getters below, under the penCache lock, so each is
     * fetched at most once.
     */
    private static PdfBrush blackBrush = null;
    private static PdfBrush whiteBrush = null;
    private static PdfBrush silverBrush = null;
    private static PdfBrush grayBrush = null;

    /**
     * Returns the pen stored under the key built from color and width, creating and storing one on
     * a miss. Lookup and insert share one synchronized block, so two threads cannot both create a
     * pen for the same key. The returned pen is shared, so callers must not change it.
     */
    private static PdfPen getCachedPen(PdfRGBColor color, float width) {
        synchronized (penCache) {
            String key = StringUtils2.format(DestinationMessages.decode(""), color, width);
            PdfPen pen = penCache.get(key);
            if (pen == null) {
                pen = new PdfPen(color, width);
                penCache.put(key, pen);
            }

            return pen;
        }
    }

    /**
     * Each of the four brush getters follows the same pattern: the first call takes the library
     * brush, and later calls return the stored one.
     */
    private static PdfBrush getBlackBrush() {
        synchronized (penCache) {
            if (blackBrush == null)
                blackBrush = PdfBrushes.getBlack();
            return blackBrush;
        }
    }

    private static PdfBrush getWhiteBrush() {
        synchronized (penCache) {
            if (whiteBrush == null)
                whiteBrush = PdfBrushes.getWhite();
            return whiteBrush;
        }
    }

    private static PdfBrush getSilverBrush() {
        synchronized (penCache) {
            if (silverBrush == null)
                silverBrush = PdfBrushes.getSilver();
            return silverBrush;
        }
    }

    private static PdfBrush getGrayBrush() {
        synchronized (penCache) {
            if (grayBrush == null)
                grayBrush = PdfBrushes.getGray();
            return grayBrush;
        }
    }

    /**
     * Shared background routine for list boxes, text fields, image fields and the background-only
     * and text-area calls. It fills the field rectangle according to the value from getDashStyle,
     * strokes the border, then overlays bevels. The fill comes first so the border and bevels stay
     * on top of it.
     */
    private static void drawBackground(PdfCanvas canvas, GraphicsStyle style) {

        // ACTIVE, HIGHLIGHT, NORMAL and ROLLOVER all fill unconditionally; a value matching none
        // of the cases gets no fill but still gets a border.
        switch (style.getDashStyle())
        {
            case ACTIVE:
            case HIGHLIGHT:
            case NORMAL:
            case ROLLOVER:
            {
                // Fill rectangle with colors of the field.
                canvas.drawRectangle(style.getFillBrush(), PdfRectangle2.toRectF(style.getColorSpace()) );
                break;
            }
            case DISABLED:
            {
                // A disabled field is filled only while isEnabled reports true; otherwise the
                // canvas shows through under the border.
                if (style.isEnabled())
                    canvas.drawRectangle(style.getFillBrush(), PdfRectangle2.toRectF(style.getColorSpace()));
                break;
            }
            case PRESSED:
            {
                // Pressed fields are first outlined with the style pen over the whole rectangle,
                // so the enabled fill is painted over that outline.
                canvas.drawRectangle(style.getPen(), PdfRectangle2.toRectF(style.getColorSpace()));
                if (style.isEnabled())
                    canvas.drawRectangle(style.getFillBrush(), PdfRectangle2.toRectF(style.getColorSpace()));
                break;
            }
        }

        // The border also receives the fill brush, so for non-underline styles its inset rectangle
        // is filled a second time inside the outline.
        drawBorder(canvas, style.getColorSpace(), style.getPen(), style.getBorderStyle(),
                style.getLineWidth(), style.getFillBrush());

        // Beveled uses white for the upper-left band and the style shadow for the lower-right,
        // while Inset uses gray and silver. Underline and any other style get no bevel.
        switch (style.getBorderStyle())
        {
            case Beveled:
                drawTopLeftBevel(canvas, style.getColorSpace(), style.getLineWidth(), getWhiteBrush());
                drawBottomRightBevel(canvas, style.getColorSpace(), style.getLineWidth(), style.getShadowBrush());
                break;
            case Inset:
                drawTopLeftBevel(canvas, style.getColorSpace(), style.getLineWidth(), getGrayBrush());
                drawBottomRightBevel(canvas, style.getColorSpace(), style.getLineWidth(), getSilverBrush());
                break;
            case Underline:
                break;
        }
    }

    /**
     * Strokes the field outline in one of two shapes: a single line along the bottom for
     * Underline, or a rectangle inset by half the line width and filled with fillBrush for every
     * other style.
     */
    private static void drawBorder(PdfCanvas canvas, PdfRectangle2 colorSpace, PdfPen pen,
                                   PdfBorderStyle borderStyle, float lineWidth, PdfBrush fillBrush)
    {
        // Nothing is drawn without a pen, with a zero, negative or NaN width, or when the pen
        // color reports empty; the !(lineWidth > 0) form is what lets NaN take this exit.
        if (pen == null || !(lineWidth > 0) || pen.getColor().isEmpty())
            return;

        PdfRectangle2 rect = null;

        // The line sits half a line width above the bottom edge so the whole stroke stays inside
        // the field: for y 0, height 20 and width 2 it is drawn at y 19.
        if (borderStyle == PdfBorderStyle.Underline) {
            //underline border style
            canvas.drawLine(pen, colorSpace.getX(), colorSpace.getY() + colorSpace.getHeight() - lineWidth / 2, colorSpace.getX() + colorSpace.getWidth(), colorSpace.getY() + colorSpace.getHeight() - lineWidth / 2);
        } else {
            //default border style
            rect = new PdfRectangle2(colorSpace.getX() + lineWidth / 2, colorSpace.getY() + lineWidth / 2, colorSpace.getWidth() - lineWidth, colorSpace.getHeight() - lineWidth);
            // Insetting by lineWidth/2 on each side keeps the centered stroke within colorSpace:
            // (0, 0, 100, 20) with width 2 becomes (1, 1, 98, 18), whose outer stroke edge lands
            // on the field edge.
            canvas.drawRectangle(pen, fillBrush, PdfRectangle2.toRectF(rect));
        }
    }


    /**
     * Fills a six-point polygon forming an L-shaped band between one and two line widths inside
     * the left and top edges. For (0, 0, 100, 20) and width 1 the points are (1,1), (1,19),
     * (2,18), (2,2), (98,2), (99,1), so the band ends on diagonals at its two far corners.
     */
    private static void drawTopLeftBevel(PdfCanvas canvas, PdfRectangle2 colorSpace, float lineWidth, PdfBrush brush)
    {
        PdfPath path = new PdfPath(); //draw topleft bevel
        Point4[] points = new  Point4[]{
                new Point4(colorSpace.getX() + lineWidth, colorSpace.getY() + lineWidth),
                new Point4(colorSpace.getX() + lineWidth, colorSpace.getMaxY() - lineWidth),
                new Point4(colorSpace.getX() + lineWidth * 2, colorSpace.getMaxY() - lineWidth * 2),
                new Point4(colorSpace.getX() + lineWidth * 2, colorSpace.getY() + lineWidth * 2),
                new Point4(colorSpace.getMaxX() - lineWidth * 2, colorSpace.getY() + lineWidth * 2),
                new Point4(colorSpace.getMaxX() - lineWidth, colorSpace.getY() + lineWidth)
        };

        path.addPolygon(Point4.toPointFArray(points));
        canvas.drawPath(brush, path);
    }

    /**
     * Fills the matching L-shaped band along the bottom and right edges. For (0, 0, 100, 20) and
     * width 1 it yields (1,19), (2,18), (98,18), (98,2), (99,1), (99,19), meeting the top-left
     * band on the same diagonals (1,19)-(2,18) and (98,2)-(99,1).
     */
    private static void drawBottomRightBevel(PdfCanvas canvas, PdfRectangle2 colorSpace, float lineWidth, PdfBrush brush)
    {
        PdfPath path = new PdfPath();
        Point4[] points = new Point4[]{
                new Point4(colorSpace.getX() + lineWidth, colorSpace.getMaxY() - lineWidth),
                new Point4(colorSpace.getX() + lineWidth * 2, colorSpace.getMaxY() - lineWidth * 2),
                new Point4(colorSpace.getMaxX() - lineWidth * 2, colorSpace.getMaxY() - lineWidth * 2),
                new Point4(colorSpace.getMaxX() - lineWidth * 2, colorSpace.getY() + lineWidth * 2),
                new Point4(colorSpace.getX() + colorSpace.getWidth() - lineWidth, colorSpace.getY() + lineWidth),
                new Point4(colorSpace.getMaxX() - lineWidth, colorSpace.getMaxY() - lineWidth)
        };

        //draw bottomright bevel
        path.addPolygon(Point4.toPointFArray(points));
        canvas.drawPath(brush, path);
    }



    /// <summary>
    /// Paints a checkbox.
    /// </summary>
    public static void drawCheckBox(PdfCanvas canvas, GraphicsStyle style, String text, RadioCheckState state, PdfFontBase font) {
        // Paints in order: a background fill chosen by state, the border, bevels whose colors flip
        // for the shadow states, then the check glyph for checked states only. canvas, style and
        // text must be non-null; font may be null.
        if (canvas == null) {
            throw new NullPointerException("");
        }
        if (style == null) {
            throw new NullPointerException(DestinationMessages.decode(""));
        }
        if (text == null) {
            throw new NullPointerException(ErrorText.decode(""));
        }

        // Fill the background.
        switch (state)
        {
            case CHECKED:
            case UNCHECKED:
                canvas.drawRectangle(style.getFillBrush(), PdfRectangle2.toRectF(style.getColorSpace()));
                break;

            // Shadow states fill with the fill brush for Beveled and Underline borders and with
            // the shadow brush for every other style.
            case CHECKED_SHADOW:
            case UNCHECKED_SHADOW:
                if (style.getBorderStyle() == PdfBorderStyle.Beveled ||
                        style.getBorderStyle() == PdfBorderStyle.Underline)
                    canvas.drawRectangle(style.getFillBrush(), PdfRectangle2.toRectF(style.getColorSpace()));
                else
                    canvas.drawRectangle(style.getShadowBrush(),PdfRectangle2.toRectF(style.getColorSpace()));
                break;
        }

        // Draw Border rectangle.
        drawBorder(canvas, style.getColorSpace(), style.getPen(), style.getBorderStyle(),
                style.getLineWidth(), style.getFillBrush());

        // In the shadow states the bevel colors are swapped relative to the normal states. Beveled
        // puts the shadow on the upper-left and white on the lower-right, and Inset uses black and
        // white instead of gray and silver.
        if (state == RadioCheckState.CHECKED_SHADOW || state == RadioCheckState.UNCHECKED_SHADOW)
        {
            // Draw inner color.
            switch (style.getBorderStyle())
            {
                case Beveled:
                    drawTopLeftBevel(canvas, style.getColorSpace(), style.getLineWidth(), style.getShadowBrush());
                    drawBottomRightBevel(canvas, style.getColorSpace(), style.getLineWidth(), getWhiteBrush());
                    break;
                case Inset:
                    drawTopLeftBevel(canvas, style.getColorSpace(), style.getLineWidth(), getBlackBrush());
                    drawBottomRightBevel(canvas, style.getColorSpace(), style.getLineWidth(), getWhiteBrush());
                    break;
                case Underline:
                    break;
            }
        }
        else
        {
            switch (style.getBorderStyle())
            {
                case Beveled:
                    drawTopLeftBevel(canvas, style.getColorSpace(), style.getLineWidth(), getWhiteBrush());
                    drawBottomRightBevel(canvas, style.getColorSpace(), style.getLineWidth(), style.getShadowBrush());
                    break;
                case Inset:
                    drawTopLeftBevel(canvas, style.getColorSpace(), style.getLineWidth(), getGrayBrush());
                    drawBottomRightBevel(canvas, style.getColorSpace(), style.getLineWidth(), getSilverBrush());
                    break;
                case Underline:
                    break;
            }
        }

        // Only the checked states draw text, centered in the whole field rectangle with the shared
        // center format and the stroke brush.
        switch (state) {
            case CHECKED:
            case CHECKED_SHADOW:
                PdfFontBase fontToUse;
                if (font == null)
                {
                    // Without a font the size is 40 percent of the field height truncated to int:
                    // a height of 20 gives 8 and 25 gives 10, so fields under 2.5 units high get
                    // size 0.
                    int size = (int)(style.getColorSpace().getHeight() * 0.40);

                    fontToUse = new PdfFont(PdfFontFamily.Zapf_Dingbats, size);
                }
                else {
                    fontToUse = font;
                }

                canvas.drawString(text, fontToUse, style.getStrokeBrush(), PdfRectangle2.toRectF(style.getColorSpace()), getCenterStringFormat());
                break;
        }
    }
    /// Draw round button
    public static void drawRadioButton(PdfCanvas canvas, GraphicsStyle style, String text, RadioCheckState state) {
        // Uses the same state scheme as a check box but with ellipses and arcs; unlike
        // drawCheckBox it performs no argument checks.
        switch (state)
        {
            case CHECKED:
            case UNCHECKED:
                canvas.drawEllipse(style.getFillBrush(), PdfRectangle2.toRectF(style.getColorSpace()));
                break;

            case CHECKED_SHADOW:
            case UNCHECKED_SHADOW:
                // Shadow states fill with the fill brush for Beveled and Underline and with the
                // shadow brush otherwise, as in drawCheckBox.
                if (style.getBorderStyle() == PdfBorderStyle.Beveled ||
                        style.getBorderStyle() == PdfBorderStyle.Underline)
                    canvas.drawEllipse(style.getFillBrush(), PdfRectangle2.toRectF(style.getColorSpace()));
                else
                    canvas.drawEllipse(style.getShadowBrush(), PdfRectangle2.toRectF(style.getColorSpace()));
                break;
        }


        // The outline ellipse comes first, then drawRoundBorder adds the two-tone arcs just inside
        // it for Beveled and Inset styles.
        drawEllipseBorder(canvas, style.getColorSpace(), style.getPen(), style.getLineWidth());
        drawRoundBorder(canvas,style, state);



        switch (state)
        {
            case CHECKED:
            case CHECKED_SHADOW:
                float fSize;

                switch (style.getBorderStyle())
                {
                    case Beveled:
                    case Inset:
                        // Beveled and Inset reserve four line widths, other styles two, and the
                        // remainder is divided by 1.5. Height 20 with width 1 gives 16 / 1.5 ≈
                        // 10.67 for Beveled and 18 / 1.5 = 12 for Solid.
                        fSize = (style.getColorSpace().getHeight() - 4 * style.getLineWidth()) / 1.5F;
                        break;
                    default:
                        fSize = (style.getColorSpace().getHeight() - 2 * style.getLineWidth()) / 1.5F;
                        break;
                }

                // An empty field rectangle forces size 0 instead of the negative size the formula
                // would give for a positive line width.
                if (PdfRectangle2.equals(style.getColorSpace(), PdfRectangle2.EMPTY))
                    fSize = 0;

                // Unlike drawCheckBox, the glyph font here is always a new Zapf_Dingbats font; no
                // caller font is accepted.
                canvas.drawString(text, new PdfFont(PdfFontFamily.Zapf_Dingbats, fSize), style.getStrokeBrush(), PdfRectangle2.toRectF(style.getColorSpace()), getCenterStringFormat());
                break;
        }
    }

    /// <summary>
    /// Draws the items of a list box, highlighting the selected ones.
    /// </summary>
    public static void drawListBoxItems(PdfCanvas canvas, GraphicsStyle style, PdfListFieldItemCollection items, int[] indexes, PdfFontBase font, PdfStringFormat format)
    {
        // Paints the background once, then lays each item out as a row, highlighting rows whose
        // index appears in indexes. canvas, style, items and font must be non-null, and indexes is
        // iterated, so it must be non-null too.
        if (canvas == null)
            throw new NullPointerException("");
        if (style == null)
            throw new NullPointerException(DestinationMessages.decode(""));
        if (items == null)
            throw new NullPointerException(ErrorText.decode(""));
        if (font == null)
            throw new NullPointerException("font");


        drawBackground(canvas, style);

        int itemCount = items.getCount();

        for (int i = 0; i < itemCount; ++i) {
            PdfListFieldItem item = items.getItem(i);

            Point4 currentLocation = Point4.origin();
            float lineWidth = style.getLineWidth();
            // A Solid border always uses a 1.5 line width for layout, whatever the style's own
            // width.
            if(style.getBorderStyle() == PdfBorderStyle.Solid)
                lineWidth =1.5f;

            float doubleLineWidth = lineWidth * 2;


            // Beveled and Inset need room for the bevel band, so they get double the left indent
            // and one extra line width on top.
            boolean borderStyle = style.getBorderStyle() == PdfBorderStyle.Inset || style.getBorderStyle() == PdfBorderStyle.Beveled;

            // Rows are spaced by font size plus one line width. With line width 1 and font size
            // 10, item 2 starts at (4, 24) for Inset or Beveled and at (2, 23) otherwise; a Solid
            // border uses 1.5, so its item 1 starts at (3, 13).
            if (borderStyle) {
                currentLocation.setX( doubleLineWidth * 2 );
                currentLocation.setY((lineWidth  * (i + 2) ) + font.getSize() * i);
            } else {
                currentLocation.setX(doubleLineWidth);
                currentLocation.setY((lineWidth * (i + 1)) + font.getSize() * i);
            }

            PdfBrush brush = style.getStrokeBrush();
            PdfRectangle2 rect = style.getColorSpace().Clone();
            // Usable row width excludes one double line width: a 100-wide field with line width 1
            // leaves 98.
            float rectWidth = rect.getWidth() - doubleLineWidth;
            // Height is trimmed by two line widths for Beveled and Inset styles and by one
            // otherwise, so 60 becomes 58 or 59 with line width 1.
            if(borderStyle)
                rect.setHeight(rect.getHeight() - doubleLineWidth);
            else
                rect.setHeight(rect.getHeight() - lineWidth);

            canvas.fillRectMode(PdfRectangle2.toRectF(rect) , PdfFillMode.Winding);

            boolean selected=false;

            // A linear scan that stops at the first match, so duplicate indexes do no harm and
            // out-of-range ones never match.
            for (int index : indexes) {
                if (index == i)
                {
                    selected = true;
                    break;
                }
            }

            if (selected)
            {
                // The highlight starts one line width inside the rectangle, or two for Beveled and
                // Inset, which also lose another double line width. At x 0, width 100 and line
                // width 1, an Inset field highlights from x 2 over 96 units.
                float rectX = rect.getX() + lineWidth;
                if (borderStyle)
                {
                    rectX += lineWidth;
                    rectWidth -= doubleLineWidth;
                }

                // The selected row gets a fixed-color solid fill, and its text switches to a
                // second fixed color instead of the stroke brush.
                canvas.drawRectangle(new PdfSolidBrush(new PdfRGBColor((byte)(255),(byte)(153),(byte)(193),(byte)(218))), rectX,
                        currentLocation.getY(), rectWidth, font.getHeight());

                brush = new PdfSolidBrush(new PdfRGBColor((byte)(255),(byte)(0),(byte)(0),(byte)(0)));
            }

            // Items without display text show their value instead.
            String itemText = item.getText() != null ? item.getText() : item.getValue();
            // Text width is the row width minus the left indent, so the selection shrink also
            // narrows the text box: the Inset example gives 94 unselected and 92 selected.
            PdfRectangle2 textBounds = new PdfRectangle2(currentLocation.getX(), currentLocation.getY(), rectWidth - currentLocation.getX(), font.getHeight());

            canvas.drawFormFieldString(itemText, font, null, brush, textBounds, format);

        }
    }



    /// <summary>
    /// Paints the text of a text box.
    /// </summary>
    public static void drawTextField(PdfCanvas canvas, GraphicsStyle style, String text,
                                     PdfFontBase font, PdfStringFormat format, boolean repositionY,
                                     boolean faceToBottom) {

        // Paints text inside padded bounds, optionally shifted by a baseline offset, and on pages
        // carrying a Rotate entry draws it under a rotation. canvas, style, text and font must be
        // non-null. format must also be non-null when the unrotated branch runs, since its
        // alignment is read.
        if (canvas == null) {
            throw new NullPointerException("");
        }
        if (style == null) {
            throw new NullPointerException(ErrorText.decode(""));
        }
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (font == null) {
            throw new NullPointerException("font");
        }


        drawBackground(canvas, style);

        // Horizontal padding is four line widths per side for Beveled and Inset and two otherwise.
        // With x 0, width 100 and line width 1, the bounds become x 4 and width 92, or x 2 and
        // width 96.
        PdfRectangle2 textBounds = style.getColorSpace().Clone();
        if (style.getBorderStyle() == PdfBorderStyle.Beveled || style.getBorderStyle() == PdfBorderStyle.Inset) {
            textBounds.setX(textBounds.getX() + 4 * style.getLineWidth());
            textBounds.setWidth(textBounds.getWidth() - 8 * style.getLineWidth());
        } else {
            textBounds.setX(textBounds.getX() + 2 * style.getLineWidth());
            textBounds.setWidth(textBounds.getWidth() - 4 * style.getLineWidth());
        }

        // repositionY moves the bounds by delta: the gap between the line height and the ascent,
        // or for subscript text between the line height and font height plus descent.
        if (repositionY) {
            float height;
            // A non-zero line spacing in the format overrides the font height as the line height.
            if (format != null && format.getLineSpacing() != 0)
                height = format.getLineSpacing();
            else
                height = font.getHeight();
            boolean isSub = format != null && format.getSubSuperScript() == PdfSubSuperScript.Sub_Script;

            float ascent = font.getMetrics().getAscent(format);
            float descent = font.getMetrics().getDescent(format);

            float delta = isSub ? (height - (font.getHeight() + descent)) : (height - ascent);

            // When the padded bounds sit exactly at the origin the new Y is -(Y - delta),
            // otherwise Y + delta; with Y 0 both come to delta.
            if (!Point4.notEquals(textBounds.getLocation(), Point4.origin()))
                textBounds.setY(-(textBounds.getY() - delta));
            else
                textBounds.setY(delta + textBounds.getY());
        }
        // isToLeft is set when the page or its parent dictionary has a Rotate key. parentDict is
        // kept only in the parent case, and a non-null parentDict later skips the bounds
        // remapping.
        boolean isToLeft = false;
        PdfDictionary5 parentDict = null;
        // The Rotate lookup runs only for canvases bound to a page layer and a page; other
        // canvases always take the unrotated branch.
        if (canvas.getPageLayer() != null && canvas.getPage() != null) {
            if (canvas.getPage().getDictionary().containsKey("Rotate"))
                isToLeft = true;
            else {
                PdfDictionary5 pageDic = new PdfDictionary5();
                // The page's Parent entry is resolved through its reference to reach the parent
                // dictionary.
                pageDic = TypeUtil.cast(TypeUtil.cast(canvas.getPage().getDictionary().get("Parent"),PdfReference2.class).getObject(),PdfDictionary5.class);
                if (pageDic != null) {
                    if (pageDic.containsKey("Rotate")) {
                        isToLeft = true;
                        parentDict = pageDic;
                    }
                }
            }
        }
        // Rotation is applied only for a positive getOrder on a rotated page. The canvas state is
        // saved first so restore can undo the translation and rotation below.
        if (style.getOrder() > 0 && isToLeft) {
            PdfGraphicsState state = canvas.save();

            // For 90 with the Rotate key on the page itself, the bounds are remapped and width and
            // height swap. On an 800-high canvas, (10, 50, 100, 20) becomes (730, 10, 20, 100),
            // and the origin is translated down by the canvas height.
            if (style.getOrder() == 90 && parentDict == null) {
                float Tempwidth = textBounds.getX();
                textBounds.setX(canvas.getSize().getHeight() - (textBounds.getY() + textBounds.getHeight()));
                textBounds.setY(Tempwidth);
                Tempwidth = textBounds.getHeight();
                textBounds.setHeight(textBounds.getWidth());
                textBounds.setWidth(Tempwidth);
                canvas.translateBy(0,canvas.getSize().getHeight());
            }
            // For 180 the bounds are mirrored in both axes and the origin moves by the full canvas
            // size: on a 600 by 800 canvas, (10, 50, 100, 20) becomes (490, 730, 100, 20).
            if (style.getOrder() == 180 && parentDict == null) {
                textBounds.setX(canvas.getSize().getWidth() - (textBounds.getX() + textBounds.getWidth()));
                textBounds.setY(canvas.getSize().getHeight() - (textBounds.getY() + textBounds.getHeight()));
                canvas.translateBy(canvas.getSize().getWidth(), canvas.getSize().getHeight());
            }
            // For 270, X takes the old Y and Y becomes the canvas width minus the old right edge,
            // with width and height swapped: on a 600-wide canvas, (10, 50, 100, 20) becomes (50,
            // 490, 20, 100).
            if (style.getOrder() == 270 && parentDict == null) {
                float x = textBounds.getX();
                textBounds.setX(textBounds.getY());
                textBounds.setY(canvas.getSize().getWidth()  - (x + textBounds.getWidth()));
                float Tempwidth = textBounds.getHeight();
                textBounds.setHeight(textBounds.getWidth());
                textBounds.setWidth(Tempwidth);
                canvas.translateBy(canvas.getSize().getWidth() ,0);
            }

            // Every positive order is rotated by its negative. This includes values other than 90,
            // 180 and 270 and the inherited-Rotate case, where the bounds were not remapped.
            canvas.rotateTransform(-style.getOrder());

            canvas.drawString(text, font, style.getStrokeBrush(), PdfRectangle2.toRectF(textBounds), format);

            // Restoring here undoes the translation and rotation, so later drawing on this canvas
            // is unaffected.
            canvas.restore(state);

        } else {
            // Left-aligned text is nudged 1 unit right and right-aligned text 1.5 units left;
            // other alignments keep the padded bounds.
            switch (format.getAlignment()) {

                case Left:
                    textBounds.setX(textBounds.getX() + 1.0F);
                    break;
                case Right:
                    textBounds.setX(textBounds.getX() - 1.5F);
                    break;

            }
            canvas.drawString(text, font, style.getStrokeBrush(), PdfRectangle2.toRectF(textBounds), format);
        }
    }


    /// <summary>
    /// Paints the image of an image field.
    /// </summary>
    public static void drawImageField(PdfCanvas canvas, GraphicsStyle style,
                                      PdfImage image, PdfStringFormat format) {

        // Paints the field background, border and bevels, then draws the image over the whole
        // field rectangle, covering the bevels. canvas, style and image must be non-null.
        if (canvas == null) {
            throw new NullPointerException("");
        }
        if (style == null) {
            throw new NullPointerException(DestinationMessages.decode(""));
        }
        if (image == null) {
            throw new NullPointerException(ErrorText.decode(""));
        }

        drawBackground(canvas, style);

        canvas.drawImage(image, PdfRectangle2.toRectF(style.getColorSpace()) );
    }



    /// <summary>
    /// Paints a single line text box.
    /// </summary>
    public static void drawTextLine(PdfCanvas canvas, GraphicsStyle style, String text, PdfFontBase font, PdfStringFormat format)
    {
        // Unlike drawTextField, the text is drawn over the full field rectangle with no padding,
        // baseline shift or rotation handling.
        if (canvas == null)
            throw new NullPointerException("");
        if (style == null)
            throw new NullPointerException(ErrorText.decode(""));
        if (text == null)
            throw new NullPointerException("text");
        if (font == null)
            throw new NullPointerException("font");

        drawBackground(canvas, style);

        canvas.drawString(text, font, style.getStrokeBrush() , PdfRectangle2.toRectF(new PdfRectangle2(new Point4(style.getColorSpace().getX(), style.getColorSpace().getY()) , style.getColorSpace().getSize())), format);
    }

    /**
     * Strokes two half-circle arcs inside the radio outline for Beveled and Inset styles, the
     * upper-left one in one pen and the lower-right one in the other; the colors flip for the
     * shadow states.
     */
    private static void drawRoundBorder(PdfCanvas canvas, GraphicsStyle style, RadioCheckState state) {
        PdfPen brushLeftTop = null;
        PdfPen brushRightBottom = null;
        float penLineWidth = style.getLineWidth();
        PdfRectangle2 rect =style.getColorSpace().Clone();
        // The arc rectangle shrinks by 1.5 line widths per side, so a 20 by 20 field at (0, 0)
        // with line width 1 gives (1.5, 1.5, 17, 17), just inside the outline ellipse.
        rect.inflate(-penLineWidth*1.5F, -penLineWidth*1.5F);

        // The shadow brush is cast to PdfSolidBrush before the border style is checked, so every
        // style passed here needs a solid shadow brush.
        PdfRGBColor shadowClr = ((PdfSolidBrush)style.getShadowBrush()).getColor();

        switch (style.getBorderStyle()) {
            case Beveled:
                switch (state) {
                    case CHECKED:
                    case UNCHECKED:
                        brushLeftTop = getCachedPen(new PdfRGBColor((byte) 255, (byte) 255, (byte) 255), penLineWidth);
                        brushRightBottom = getCachedPen(shadowClr, penLineWidth);

                        break;

                    case CHECKED_SHADOW:
                    case UNCHECKED_SHADOW:
                        brushLeftTop = getCachedPen(shadowClr, penLineWidth);
                        brushRightBottom = getCachedPen(new PdfRGBColor((byte) 255, (byte) 255, (byte) 255), penLineWidth);
                        break;
                }
                break;
            case Inset:
                switch (state) {
                    case CHECKED:
                    case UNCHECKED:
                        // Inset uses two fixed-color pens in the normal states and black pens for
                        // both arcs in the shadow states.
                        brushLeftTop = getCachedPen(new PdfRGBColor((byte) 255, (byte) 128, (byte) 128, (byte) 128), penLineWidth);
                        brushRightBottom = getCachedPen(new PdfRGBColor((byte) 255, (byte) 192, (byte) 192, (byte) 192), penLineWidth);

                        break;
                    case CHECKED_SHADOW:
                    case UNCHECKED_SHADOW:
                        brushLeftTop = getCachedPen(new PdfRGBColor((byte) 0, (byte) 0, (byte) 0), penLineWidth);
                        brushRightBottom = getCachedPen(new PdfRGBColor((byte) 0, (byte) 0, (byte) 0), penLineWidth);

                        break;
                }
                break;
        }
        // Styles other than Beveled and Inset leave both pens null, so no arcs are drawn.
        if (brushLeftTop != null && brushRightBottom != null) {
            // The first arc starts at 135 degrees and the second at -45, each sweeping 180, so
            // together they close the circle, split along a diagonal.
            canvas.drawArc(brushLeftTop, PdfRectangle2.toRectF(rect), 135.0, 180.0);
            canvas.drawArc(brushRightBottom, PdfRectangle2.toRectF(rect), -45.0, 180.0);
        }
    }


    /**
     * A lazily created centered format shared by the check and radio glyphs. It is guarded by the
     * penCache monitor, and callers must not change it.
     */
    private static PdfStringFormat centerStringFormat = null;

    private static PdfStringFormat getCenterStringFormat() {
        synchronized (penCache) {
            if (centerStringFormat == null) {
                centerStringFormat = new PdfStringFormat(PdfTextAlignment.Center, PdfVerticalAlignment.Middle);
            }

            return centerStringFormat;
        }
    }


    /**
     * Paints a push button: background fill, border, caption text, then bevels drawn over the
     * caption's edges. canvas, style, text and font must be non-null.
     */
    public static void drawPushButton(PdfCanvas canvas, GraphicsStyle style, String text, PdfFontBase font, PdfStringFormat format) {
        if (canvas == null)
            throw new NullPointerException("");
        if (style == null)
            throw new NullPointerException(DestinationMessages.decode(""));
        if (text == null)
            throw new NullPointerException("text");
        if (font == null)
            throw new NullPointerException("font");


        // Inset buttons fill with the shadow brush; all other styles use the fill brush.
        switch (style.getBorderStyle())
        {
            case Inset:

                canvas.drawRectangle(style.getShadowBrush(), PdfRectangle2.toRectF(style.getColorSpace()));

                break;
            default:
                canvas.drawRectangle(style.getFillBrush(), PdfRectangle2.toRectF(style.getColorSpace()));
                break;
        }

        drawBorder(canvas, style.getColorSpace(), style.getPen(), style.getBorderStyle(), style.getLineWidth(), style.getFillBrush());

        // The caption rectangle starts at (lineWidth, lineWidth) in canvas coordinates rather than
        // at an offset from the field's own X and Y. It spans the field size minus one line width,
        // so 100 by 20 with width 1 gives (1, 1, 99, 19).
        PdfRectangle2 rect = new PdfRectangle2(style.getLineWidth(), style.getLineWidth(), style.getColorSpace().getSize().getWidth() - style.getLineWidth(), style.getColorSpace().getSize().getHeight() - style.getLineWidth());

        canvas.drawString(text, font, style.getStrokeBrush(), PdfRectangle2.toRectF(rect), format);

        // Bevels come after the caption, so they paint over any text that reaches the border band.
        switch (style.getBorderStyle())
        {
            case Beveled:
                drawTopLeftBevel(canvas, style.getColorSpace(), style.getLineWidth(), style.getShadowBrush());
                drawBottomRightBevel(canvas, style.getColorSpace(), style.getLineWidth(), getWhiteBrush());
                break;
            case Inset:
                drawTopLeftBevel(canvas, style.getColorSpace(), style.getLineWidth(), getGrayBrush());
                drawBottomRightBevel(canvas, style.getColorSpace(), style.getLineWidth(), getSilverBrush());
                break;
            // Styles without their own case still get a shadow-colored top-left band, but no
            // lower-right band.
            default:
                drawTopLeftBevel(canvas, style.getColorSpace(), style.getLineWidth(), style.getShadowBrush());
                break;
        }
    }

    /// <summary>
    /// Paints the background, border and bevels of a field.
    /// </summary>
    public static void drawBackgroundOnly(PdfCanvas canvas, GraphicsStyle style) {
        // Exposes drawBackground with argument checks for callers that paint their own content.
        if (canvas == null)
            throw new NullPointerException("");
        if (style == null)
            throw new NullPointerException(DestinationMessages.decode(""));


        drawBackground(canvas, style);
    }

    /**
     * Validates both arguments and paints the background, border and bevels through
     * drawBackground.
     */
    public static void prepareTextArea(PdfCanvas canvas, GraphicsStyle style) {
        if (canvas == null) {
            throw new NullPointerException("");
        }
        if (style == null) {
            throw new NullPointerException(ErrorText.decode(""));
        }

        drawBackground(canvas, style);

        PdfRectangle2 textBounds = style.getColorSpace().Clone();
        if (style.getBorderStyle() == PdfBorderStyle.Beveled || style.getBorderStyle() == PdfBorderStyle.Inset) {
            textBounds.setX(textBounds.getX() + 4 * style.getLineWidth());
            textBounds.setWidth(textBounds.getWidth() - 8 * style.getLineWidth());
        } else {
            textBounds.setX(textBounds.getX() + 2 * style.getLineWidth());
            textBounds.setWidth(textBounds.getWidth() - 4 * style.getLineWidth());
        }
    }


    /**
     * Draws a check box with no caller font, so the glyph uses the default Zapf_Dingbats size of
     * 40 percent of the field height.
     */
    public static void drawCheckMark(PdfCanvas canvas, GraphicsStyle style, String text, RadioCheckState state) {
        drawCheckBox(canvas, style, text, state, null);
    }

    /**
     * Strokes the outline ellipse inset by half the line width, like the rectangle in drawBorder,
     * and skips an empty field rectangle; unlike drawBorder it does not check the pen or width
     * first.
     */
    private static void drawEllipseBorder(PdfCanvas canvas, PdfRectangle2 colorSpace, PdfPen pen,float lineWidth) {
        if (!PdfRectangle2.equals(colorSpace, PdfRectangle2.EMPTY))
            canvas.drawEllipse(pen, PdfRectangle2.toRectF(new PdfRectangle2(colorSpace.getX() + lineWidth / 2, colorSpace.getY() + lineWidth / 2, colorSpace.getWidth() - lineWidth, colorSpace.getHeight() - lineWidth)));
    }
}
