/*
 * Builds drawable PDF content (paths, shapes, text and transformed groups) for one document
 * context, fetching pens, fonts, glyph settings and clip shapes from the context's object table by
 * integer id. Shape builders take a geometry from PdfPathFactory and pass it through
 * applyAppearance, which sets the pen and the stroke rule. The text builders pick a font that can
 * encode the text, scale it once by a page-derived factor, and then either lay the text out in a
 * frame or place it glyph by glyph. The constructor reads the context's settings, session and
 * inspector, so these must already be set up.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/*
 * 
 * PDF元素工厂类，用于创建所有类型的PDF元素
 *
 */
@Alias
public class PdfElementFactory
{
    /**
     * Shared source of the page settings, the registry that adjusts bounds, the metadata target
     * and the object table behind getResources.
     */
    private DocumentContext3 context;
    /**
     * Factor applied to fonts in createTextElement; when it works out to exactly 1, fonts are left
     * unscaled.
     */
    private float scaleFactor = 1;
    /**
     * Same value as Integer.MAX_VALUE, which getFont treats as "no pen".
     */
    public static final int UNLIMITED = 2147483647;

    public PdfElementFactory(DocumentContext3 ctx)
    {
        this.context = ctx;
        PdfRectangle2 pageBox = ctx.getSettings().getPageBox();
        // Example: an inspector width of 612 and a page box height of 792 give 612 / 792 ≈ 0.773.
        // In high-DPI mode the width is first scaled by 96/72, giving 816 / 792 ≈ 1.030.
        if (context.getSession().isHighDpi())
            scaleFactor = (context.getInspector().pageSize.getWidth() * 96f / 72f) / context.getSettings().getPageBox().getHeight();
        else
            scaleFactor = context.getInspector().pageSize.getWidth() / pageBox.getHeight();
    }

    /**
     * A null element is skipped, so a factory result can be passed straight in. A MAX_VALUE pen
     * index or a null stroke mode passes null for that setting.
     */
    private void applyAppearance(DrawItem elem, int penIdx, KeyStrings strokeMode)
    {
        if (elem != null)
        {
            elem.setCellVisitor(getFont(penIdx));
            elem.setRule(resolveColor(strokeMode));
        }
    }

    private DefaultRule resolveColor(KeyStrings strokeMode)
    {
        return strokeMode == null ? null : strokeMode.getDefaultRule();
    }

    private CellVisitor getFont(int penIdx)
    {
        // Any id other than MAX_VALUE is looked up and cast, so an id that holds another type
        // throws ClassCastException.
        return penIdx == Integer.MAX_VALUE ? null : (CellVisitor) getResources().getObject(penIdx);
    }

    public DrawItem createPath(Point4[] points, boolean closed, int penIdx, KeyStrings strokeMode)
    {
        DrawItem drawItem = PdfPathFactory.fromPoints(points, closed);
        applyAppearance(drawItem, penIdx, strokeMode);
        return drawItem;
    }

    /**
     * The child's transform is built from the registry-adjusted frame and the given corners, and
     * the adjusted frame's path becomes its parent reference.
     */
    public PdfContentNode createTransformedGroup(DrawSource value, int formId, PdfRectangle2 frame, int showMask, Point4[] corners)
    {
        PdfRectangle2 rect = context.getRegistry().adjustBounds(frame, showMask);
        PdfContentNode group = new PdfContentNode();
        group.addChild(value.getContent());
        group.setExtraData(AffineMatrix8.fromPoints(rect, corners));
        group.setParentRef(DrawItem.fromBounds(rect));
        return group;
    }

    public DrawItem createRoundedPath(Point4[] points, int radius, int order, float smoothness, int penIdx)
    {
        DrawItem dItem = PdfPathFactory.fromRoundedPoints(points, radius, order, smoothness);
        applyAppearance(dItem, penIdx, null);
        return dItem;
    }

    public PdfContentNode createTextElement(String text, PdfRectangle2 frame, int flags, KeyStrings borderData, int fontId)
    {
        // An unknown font id makes the whole call return null.
        FontSizedMetrics font = (FontSizedMetrics) getResources().getObject(fontId);
        if (font == null)
            return null;
        
        // Each fallback lookup keeps the requested size and style. A candidate is taken only if it
        // can encode the whole text; if none can, the original font stays.
        if (!font.getFontData().canEncode(text))
        {
            FontSizedMetrics foundFont = FontFactory.getInstance()
                    .findFont(StringTable4.decodeString(""), font.getFontSize(), font.getStyleFlags(), "Microsoft Sans Serif");
            if (foundFont != null && foundFont.getFontData().canEncode(text))
                font = foundFont;
            else
            {
                foundFont = FontFactory.getInstance()
                        .findFont(TextConstants.decodeString(""), font.getFontSize(), font.getStyleFlags(), "Microsoft Sans Serif");
                if (foundFont != null && foundFont.getFontData().canEncode(text))
                    font = foundFont;
                else
                {
                    foundFont = FontFactory.getInstance()
                            .findFont(StringTable4.decodeString(""), font.getFontSize(), font.getStyleFlags(), "Microsoft Sans Serif");
                    if (foundFont != null && foundFont.getFontData().canEncode(text))
                        font = foundFont;
                }
            }
        }
        // Fonts are shared resources in the table, so the isScaled check stops a font reused
        // across calls from being scaled again.
        if (scaleFactor != 1 && !font.isScaled())
            font.scale(scaleFactor);
        
        // Missing glyph settings fall back to a default instance, so the bit tests below always
        // have an object to test.
        GlyphMetrics fontAttribute = (GlyphMetrics) getResources().getObject(flags);
        if (fontAttribute == null)
            fontAttribute = new GlyphMetrics();
        DefaultRule color = borderData.getDefaultRule();
        String unicodeMode = StringLookupTable.lookupHighRangeCodes(16412);
        // Bit 0 stores the looked-up mode string as document metadata before layout.
        if (fontAttribute.isBitSet0())
            context.setMetadata(TextConstants.decodeString(""), unicodeMode);
        PdfFormItem tbox = new PdfFormItem(text, fontAttribute, color, font, frame.isEmpty());
        // An empty frame, or bit 12, lays out from the frame origin with width and height of
        // Float.MAX_VALUE, so the frame size does not limit the layout.
        PdfRectangle2 bounds = (frame.isEmpty() || fontAttribute.isBitSet12()) ? new PdfRectangle2(frame.getOrigin(), new SizeVector(Float.MAX_VALUE, Float.MAX_VALUE)) : frame;
        if (fontAttribute.isBitSet1())
            bounds = new PdfRectangle2(bounds.getOrigin(), new SizeVector(bounds.getWidth(), bounds.getHeight()));
        LayoutBuilder l = new LayoutBuilder();
        l.layout(tbox, new LayoutBounds(bounds));
        PdfContentNode resultNode = l.getBounds();
        // Bit 1 turns the laid-out text by 90 degrees about the frame origin. A node without a
        // transform first gets a new default matrix, so the rotation has something to act on.
        if (fontAttribute.isBitSet1())
        {
            if (resultNode.getTransform() == null)
                resultNode.setExtraData(new AffineMatrix8());

            resultNode.getTransform().rotateAround(90, frame.getOrigin());
            // The shift is the frame height, or the font's total height when the frame height is 0
            // or less.
            resultNode.getTransform().setTranslation(
                    frame.getHeight() > 0 ? frame.getHeight() : font.getTotalHeight(),
                    0,
                    1);
        }
        // Unless bit 14 is set or the frame is empty, the result is nested under a wrapper whose
        // parent reference is the frame's rectangle path.
        if (!fontAttribute.isBitSet14() && !frame.isEmpty())
        {
            PdfContentNode wrapper = new PdfContentNode();
            wrapper.setParentRef(DrawItem.fromBounds(frame));
            wrapper.addChild(resultNode);
            return wrapper;
        }
        else
        {
            return resultNode;
        }
    }

    public PdfContentNode createTextOnPath(String content, FontSizedMetrics metrics, Point4[] points, KeyStrings borderData, int layoutFlag, AffineMatrix8 baseline)
    {
        PdfContentNode textNode = null;
        // A singular baseline cannot be inverted for the point mapping below, so it yields null.
        if (baseline.determinant() == 0)
            return null;
        
        // Empty content leaves textNode null, so the result is also null when there is no text.
        if (ByteCodec3.isNonEmpty(content))
        {
            DefaultRule color = borderData.getDefaultRule();
            // Flag 0x2 rotates the baseline by 90 degrees and moves the points left by the font
            // descent before the inverse mapping.
            if ((layoutFlag & 0x2) != 0)
            {
                baseline.rotate(90);
                AffineMatrix8 shift = new AffineMatrix8(1, 0, 0, 1, -metrics.getDescentValue(), 0);
                shift.transformPoints(points);
            }
            // The points are mapped into baseline space because the node carries the baseline as
            // its transform, which maps each run back to its given position.
            baseline.invert().transformPoints(points);
            ArrayList locations = new ArrayList();
            // Flag 0x4 uses only the first point and advances each glyph by the previous
            // character's width. With widths 5 and 7, the glyphs start at x, x+5 and x+12.
            if ((layoutFlag & 0x4) != 0)
            {
                Point4 location = points[0];
                Iterator iterator = new CharEnumerator(content).iterator();
                while (iterator.hasNext())
                {
                    int unicode = (Integer) iterator.next();
                    msArrayList.add(locations, location);
                    float width = metrics.getCharWidth(unicode);
                    location = new Point4(location.getX() + width, location.getY());
                }
            }
            else
            {
                // Otherwise the points are indexed per UTF-16 unit. For "a", then a supplementary
                // character, then "b", the glyphs take points 0, 1 and 3.
                int pIdx = 0;
                Iterator iterator = new CharEnumerator(content).iterator();
                while (iterator.hasNext())
                {
                    int unicode = (Integer) iterator.next();
                    msArrayList.add(locations, points[pIdx]);
                    pIdx += CharCodeUtils.isSupplementary(unicode) ? 2 : 1;
                }
            }
            textNode = new PdfContentNode();
            textNode.setExtraData(baseline);
            int gIdx = 0;
            // One text run is made per code point, at the location gathered for it above in the
            // same order.
            Iterator iterator = new CharEnumerator(content).iterator();
            while (iterator.hasNext())
            {
                int unicode = (Integer) iterator.next();
                Point4 location = (Point4) locations.get(gIdx);
                PdfTextRun tr = new PdfTextRun(metrics, color, location, CharCodeUtils.toCharSequence(unicode), 0);
                textNode.addChild(tr);
                gIdx++;
            }
        }
        return textNode;
    }

    public DrawItem createCurvedPath(Point4[] points, float smooth, int drawUtil, KeyStrings borderData)
    {
        DrawItem dPath = PdfPathFactory.fromCurvedPoints(points, smooth);
        applyAppearance(dPath, drawUtil, borderData);
        return dPath;
    }

    /**
     * An unknown source id returns null. The copy, not the stored shape, gets the new appearance.
     */
    public DrawItem copyElement(int srcId, int drawUtil, KeyStrings strokeMode)
    {
        DrawItem shape = (DrawItem) getResources().getObject(srcId);
        if (shape == null)
        {
            return null;
        }
        DrawItem newShape = shape.copy();
        applyAppearance(newShape, drawUtil, strokeMode);
        return newShape;
    }

    public DrawItem createRectElement(PdfRectangle2 rect, int drawUtil, KeyStrings strokeMode)
    {
        DrawItem dRect = PdfPathFactory.fromRect(rect);
        applyAppearance(dRect, drawUtil, strokeMode);
        return dRect;
    }

    public PdfContentNode createTransformedText(DrawSource content, int boundsId, PdfRectangle2 frame, int transFlags, PdfRectangle2 showRect)
    {
        PdfRectangle2 bounds = context.getRegistry().adjustBounds(frame, transFlags);
        PdfContentNode t = new PdfContentNode();
        t.addChild(content.getContent());
        // Unlike createTransformedGroup, the matrix maps the adjusted bounds rectangle onto
        // showRect.
        AffineMatrix8 matrix = AffineMatrix8.rectToRect(bounds, showRect);
        t.setExtraData(matrix);
        t.setParentRef(DrawItem.fromBounds(bounds));
        return t;
    }

    public DrawItem createEllipseElement(PdfRectangle2 bounds, float distTo, float ins, int index, KeyStrings strokeMode)
    {
        DrawItem dEllipse = PdfPathFactory.fromEllipse(bounds, distTo, ins);
        applyAppearance(dEllipse, index, strokeMode);
        return dEllipse;
    }

    public DrawItem createPolylineElement(PdfRectangle2[] points, int index, KeyStrings strokeMode)
    {
        DrawItem dPath = new DrawItem();
        // Each rectangle becomes one node of a single DrawItem. An empty array still gives a
        // styled item, but with no nodes.
        for (PdfRectangle2 rect : points)
        {
            dPath.addItem(NodeFactory2.fromRect(rect));
        }
        applyAppearance(dPath, index, strokeMode);
        return dPath;
    }

    public DrawItem createRoundRectElement(PdfRectangle2 rect, float radX, float radY, int penIdx, KeyStrings strokeMode)
    {
        DrawItem dRect = PdfPathFactory.fromRoundRect(rect, radX, radY);
        applyAppearance(dRect, penIdx, strokeMode);
        return dRect;
    }

    public DrawItem createPolygonElement(Point4[] points, int penIdx, KeyStrings strokeMode)
    {
        DrawItem dPolygon = PdfPathFactory.fromPolygon(points);
        applyAppearance(dPolygon, penIdx, strokeMode);
        return dPolygon;
    }

    public DrawItem createImageElement(int shapeId, KeyStrings strokeMode)
    {
        // An unknown shape id returns null. Only the stroke rule is applied here, never a pen.
        ClipShape clip = (ClipShape) getResources().getObject(shapeId);
        if (clip == null)
        {
            return null;
        }
        DrawItem cd = ClipDrawFactory.fromClipShape(clip);
        cd.setRule(resolveColor(strokeMode));
        return cd;
    }

    public ObjectTable getResources()
    {
        // Every id lookup in this class goes through this table.
        return context.getEventHub();
    }
}
