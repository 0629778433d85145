/*
 * Lays out a run of glyph placements, called lines here, and serves their positions, codes, styles
 * and paths through PathSource. Each index has a visibility flag, and one extra point past the
 * last glyph marks where the run ends. Derived results are cached: the whole path, two bounding
 * rectangles and one path per line. setPoint, setLineStyle and setVisible replace or clear these
 * caches when they change a line. getLineCache builds missing per-line paths lazily through
 * adjustLineCaches, and getTotalBounds relies on it.
 */
package com.spire.pdf.packages;

public class TextLineLayout implements PathSource
{
    private Resource font;
    private GlyphPlacement[] lines;
    /**
     * One flag per line, all true after construction; hidden lines are left out of paths and
     * bounds scans.
     */
    private boolean[] visible;
    private Point4 endPoint;
    /**
     * Per-line paths, null until adjustLineCaches fills them or after a change clears one.
     */
    private PdfPath2[] lineCaches;
    private PdfRectangle2 cachedBounds;
    private PdfRectangle2 cachedTotalBounds;
    private PdfPath2 cachedPath;
    /**
     * Copy of the appearance last seen by getCachedBounds, compared to decide whether cachedBounds
     * can be reused.
     */
    private SignatureAppearance lastStyle;
    private FontData owner;

    /**
     * Rebuilds the per-line cache array. It first settles one ascent and one descent shared by all
     * lines, then checks each visible line's box of that height, then widens boxes stacked along
     * one axis towards their neighbours, and finally copies the array into lineCaches.
     */
    private void adjustLineCaches()
    {
        float greatestAscend = (float)0;
        float greatestDescend = (float)0;
        // With a font, the extents come from a new StrokeStyle2: thickness as the ascent and
        // startX as the descent, made positive.
        if (this.font != null)
        {
            final StrokeStyle2 fontBase = new StrokeStyle2();
            greatestAscend = fontBase.getThickness();
            greatestDescend = fontBase.getStartX();
            if (greatestDescend < (float)0)
            {
                greatestDescend = -greatestDescend;
            }
        }
        // Without a usable ascent, visible lines are scanned instead. Example: bounds with y -8
        // and height 10 give ascent 8 and descent 2, and the largest value of each wins.
        if (greatestAscend == 0f)
        {
            greatestAscend = (float)0;
            greatestDescend = (float)0;
            for (int i = 0; i < this.getLineCount(); ++i)
            {
                if (this.visible[i])
                {
                    final TextLine line = this.getLineAt(i);
                    if (line != null)
                    {
                        final PdfRectangle2 lineBounds = line.getBounds();
                        final float ascend = -lineBounds.getY();
                        final float descend = lineBounds.getHeight() - ascend;
                        if (ascend > greatestAscend)
                        {
                            greatestAscend = ascend;
                        }
                        if (descend > greatestDescend)
                        {
                            greatestDescend = descend;
                        }
                    }
                }
            }
        }
        final PdfPath2[] results = new PdfPath2[this.getLineCount()];
        final boolean[] skipline = new boolean[this.getLineCount()];
        for (int i = 0; i < this.getLineCount(); ++i)
        {
            if (!this.visible[i])
            {
                results[i] = null;
            }
            else
            {
                this.getLineStyle(i);
                final TextLine line = this.getLineAt(i);
                // Each line's box starts at x 0, spans the line's advance, and reaches from the
                // shared ascent above the baseline to the shared descent below it.
                final PdfRectangle2 l2 = new PdfRectangle2((float)0, -greatestAscend, line.getAdvance(), greatestAscend + greatestDescend);
                // A line whose box has x and y both at most 0 inherits the previous line's skip
                // flag; the first such line is flagged.
                if (l2.getY() <= (float)0 && l2.getX() <= (float)0)
                {
                    if (i > 0)
                    {
                        skipline[i] = skipline[i - 1];
                    }
                    else
                    {
                        skipline[i] = true;
                    }
                }
            }
        }
        // Union of the cached line boxes; its shape decides which axis the lines are spread along.
        PdfPath2 result = new PdfPath2();
        for (int j = 0; j < this.getLineCount(); ++j)
        {
            if (results[j] != null)
            {
                final PdfRectangle2 r = PathSource.toPdfRectangle(results[j].getBoundingBox());
                result.addRectBox(PathSource.toRectF2(r));
            }
        }
        PdfRectangle2 totalBounds = PathSource.toPdfRectangle(result.getBoundingBox());
        // Both thresholds compare against -1.5, so a branch runs only when the union reports a
        // height, or else a width, below that value.
        if (totalBounds.getHeight() < -1.0F * 1.5)
        {
            for (int j = 0; j < this.getLineCount(); ++j)
            {
                if (!skipline[j] && results[j] != null)
                {
                    final PdfRectangle2 r2 = PathSource.toPdfRectangle(results[j].getBoundingBox());
                    final float x = r2.getX();
                    float w = r2.getWidth();
                    if (j < this.getLineCount() - 1 && results[j + 1] != null)
                    {
                        final PdfRectangle2 r3 = PathSource.toPdfRectangle(results[j + 1].getBoundingBox());
                        if (r3.getX() > x)
                        {
                            final float margin = r3.getX() - x;
                            // Closes gaps that are close to the line's own width. With w 10 and
                            // the next box starting 11 further on, the margin 11 lies between 8.5
                            // and 11.5, so 0.5 is added here and the next box is moved back and
                            // widened by 0.5.
                            if (margin < w * 1.15)
                            {
                                if (margin > w * 0.85)
                                {
                                    final float addedWidth = (margin - w) * 0.5F;
                                    w += addedWidth;
                                    r3.setX(r3.getX() - addedWidth);
                                    r3.setY(r3.getY());
                                    r3.setWidth(addedWidth + r3.getWidth());
                                    r3.setHeight(r3.getHeight());
                                }
                            }
                        }
                    }
                    // The padded box keeps the line's x and width but takes the full vertical span
                    // of the union, and is added to the line's path.
                    final PdfRectangle2 nr = new PdfRectangle2(x, totalBounds.getY(), w, totalBounds.getHeight());
                    results[j].addRectBox(PathSource.toRectF2(nr));
                }
            }
        }
        else if (totalBounds.getWidth() < -1.0F * 1.5)
        {
            for (int j = 0; j < this.getLineCount(); ++j)
            {
                if (!skipline[j] && results[j] != null)
                {
                    final PdfRectangle2 r2 = PathSource.toPdfRectangle(results[j].getBoundingBox());
                    final float y = r2.getY();
                    float h = r2.getHeight();
                    if (j < this.getLineCount() - 1 && results[j + 1] != null)
                    {
                        final PdfRectangle2 r3 = PathSource.toPdfRectangle(results[j + 1].getBoundingBox());
                        if (r3.getY() > y)
                        {
                            // Same gap rule as above, applied along y to heights.
                            final float margin = r3.getY() - y;
                            if (margin < h * 1.15)
                            {
                                if (margin > h * 0.85)
                                {
                                    final float addedWidth = (margin - h) * 0.5F;
                                    h += addedWidth;
                                    r3.setX(r3.getX());
                                    r3.setY(r3.getY() - addedWidth);
                                    r3.setWidth(r3.getWidth());
                                    r3.setHeight(addedWidth + r3.getHeight());
                                }
                            }
                        }
                    }
                    final PdfRectangle2 nr = new PdfRectangle2(totalBounds.getX(), y, totalBounds.getWidth(), h);
                    results[j].addRectBox(PathSource.toRectF2(nr));
                }
            }
        }
        // Copies exactly getLineCount entries, so lineCaches must be as long as lines, which the
        // constructor ensures.
        System.arraycopy(results, 0, this.lineCaches, 0, this.getLineCount());
    }

    @Override
    public int[] getLineCodes(int startIndex, int count, int[] codes)
    {
        if (count < 0)
        {
            codes = new int[0];
        }
        else if (startIndex < 0)
        {
            codes = new int[0];
        }
        else if (startIndex + count > this.lines.length)
        {
            codes = new int[0];
        }
        else
        {
            if (codes == null)
            {
                codes = new int[count];
            }
            for (int i = startIndex; i < startIndex + count; ++i)
            {
                final int code = this.lines[i].getGlyphCode();
                codes[i - startIndex] = code;
            }
        }
        return codes;
    }

    /**
     * Bounds of the line's cached path; reading it may trigger adjustLineCaches.
     */
    @Override
    public PdfRectangle2 getLineBounds(int lineIndex)
    {
        return PathSource.toPdfRectangle(this.getLineCache(lineIndex).getBoundingBox());
    }

    /**
     * Like getLineCodes, but it counts points, one more than there are lines, and writes x and y
     * pairs.
     */
    @Override
    public float[] getPointCoords(int startIndex, int count, float[] coords)
    {
        if (count < 0 || startIndex < 0 || startIndex + count > this.lines.length + 1)
        {
            coords = new float[0];
        }
        else
        {
            if (coords == null)
            {
                coords = new float[count * 2];
            }
            // The index one past the last line refers to the end point
            if (startIndex + count == this.lines.length + 1)
            {
                coords[(count - 1) * 2] = this.endPoint.getX();
                coords[(count - 1) * 2 + 1] = this.endPoint.getY();
                --count;
            }
            for (int i = startIndex; i < startIndex + count; ++i)
            {
                final Point4 point = this.lines[i].getPosition();
                coords[(i - startIndex) * 2] = point.getX();
                coords[(i - startIndex) * 2 + 1] = point.getY();
            }
        }
        return coords;
    }

    /**
     * All lines start visible and every cache starts empty. The end point sits after the last
     * glyph, at its position shifted right by that glyph's advance x with the same y; with no
     * lines it stays null.
     */
    public TextLineLayout(final Resource font, final GlyphPlacement[] lines, final FontData owner)
    {
        this.font = font;
        this.lines = lines;
        this.owner = owner;
        this.cachedPath = new PdfPath2();
        this.cachedBounds = new PdfRectangle2();
        this.cachedTotalBounds = new PdfRectangle2();
        this.lineCaches = new PdfPath2[lines.length];
        this.visible = new boolean[lines.length];
        for (int i = 0; i < lines.length; ++i)
        {
            this.visible[i] = true;
        }
        if (lines.length > 0)
        {
            this.endPoint = lines[lines.length - 1].getPosition();
            this.endPoint = new Point4(this.endPoint.getX() + lines[lines.length - 1].getAdvance().getX(), this.endPoint.getY());
        }
    }

    /**
     * Index lines.length means the end point; other out-of-range indexes give a new default point
     * instead of failing.
     */
    @Override
    public Point4 getPoint(int pointIndex)
    {
        Point4 result;
        if (pointIndex == this.lines.length)
        {
            result = this.endPoint;
        }
        else if (pointIndex >= 0 && pointIndex <= this.lines.length - 1)
        {
            result = this.lines[pointIndex].getPosition();
        }
        else
        {
            result = new Point4();
        }
        return result;
    }

    @Override
    public PdfRectangle2 getBounds()
    {
        return PathSource.toPdfRectangle(this.buildPath().getBoundingBox());
    }

    /**
     * Out-of-range indexes give a new empty TextLine. With a font, every line except the last is
     * adjusted by the kerning and spacing for its glyph pair with the next line; the last line, or
     * every line when there is no font, returns the stored text line.
     */
    public TextLine getLineAt(int lineIndex)
    {
        TextLine result = null;
        if (lineIndex < 0 || lineIndex > this.lines.length - 1)
        {
            result = new TextLine();
        }
        else if (lineIndex < this.lines.length - 1 && this.font != null)
        {
            final float kern = this.font.getKerning(this.lines[lineIndex].getGlyphCode(), this.lines[lineIndex + 1].getGlyphCode());
            final float spacing = this.font.getSpacing(this.lines[lineIndex].getGlyphCode(), this.lines[lineIndex + 1].getGlyphCode());
            result = this.lines[lineIndex].applyKerning(kern, spacing);
        }
        else
        {
            result = this.lines[lineIndex].textLine;
        }
        return result;
    }

    @Override
    public PdfPath2 getLinePath(int lineIndex)
    {
        PdfPath2 result = null;
        if (lineIndex < 0 || lineIndex > this.lines.length - 1)
        {
            result = new PdfPath2();
        }
        else
        {
            result = this.lines[lineIndex].path;
        }
        return result;
    }

    /**
     * Built only when cachedPath is null, by appending each visible line's path without connecting
     * the pieces; the same object is returned on later calls.
     */
    @Override
    public PdfPath2 buildPath()
    {
        if (this.cachedPath == null)
        {
            this.cachedPath = new PdfPath2();
            for (int i = 0; i < this.lines.length; ++i)
            {
                if (this.visible[i])
                {
                    final PdfPath2 linePath = this.lines[i].path;
                    if (linePath != null)
                    {
                        this.cachedPath.appendPath(linePath, false);
                    }
                }
            }
        }
        return this.cachedPath;
    }

    /**
     * Ignores invalid indexes; otherwise it stores the style and resets the whole-layout caches
     * and this line's path cache.
     */
    @Override
    public void setLineStyle(int lineIndex, final Matrix5 style)
    {
        if (lineIndex >= 0 && lineIndex <= this.lines.length - 1)
        {
            this.cachedPath = new PdfPath2();
            this.cachedBounds = new PdfRectangle2();
            this.cachedTotalBounds = new PdfRectangle2();
            this.lines[lineIndex].style = style;
            this.lineCaches[lineIndex] = null;
        }
    }

    /**
     * Only when the stored total bounds are empty does it refresh every line's cache through
     * getLineCache before storing the result.
     */
    @Override
    public PdfRectangle2 getTotalBounds()
    {
    	if (this.cachedTotalBounds.isEmpty())
        {
            final PdfPath2 result = new PdfPath2();
            for (int i = 0; i < this.getLineCount(); ++i)
            {
                this.getLineCache(i);
            }
            this.cachedTotalBounds = PathSource.toPdfRectangle(result.getBoundingBox());
        }
        return this.cachedTotalBounds;
    }

    /**
     * Clamps the range to the existing lines, inclusive at both ends. A placement with glyph code
     * -1 counts as one character and any other as its text length. Example: codes -1 and 7 with
     * text "ab" over 0 to 1 give 3; a start past the end gives 0.
     */
    public int countCharsInRange(int startIndex, int endIndex)
    {
        int result = 0;
        if (startIndex < 0)
        {
            startIndex = 0;
        }
        if (endIndex > this.lines.length - 1)
        {
            endIndex = this.lines.length - 1;
        }
        for (int index = startIndex; index <= endIndex; ++index)
        {
            final GlyphPlacement l = this.lines[index];
            if (l.getGlyphCode() == -1)
            {
                ++result;
            }
            else
            {
                result += l.getText().length();
            }
        }
        return result;
    }

    /**
     * Invalid indexes yield a new default Matrix5 rather than null.
     */
    @Override
    public Matrix5 getLineStyle(int lineIndex)
    {
        Matrix5 result = null;
        if (lineIndex >= 0 && lineIndex <= this.lines.length - 1)
        {
            result = this.lines[lineIndex].style;
        }
        else
        {
            result = new Matrix5();
        }
        return result;
    }

    /**
     * Applies a translation by (x, y) to the cached path and returns that same object, not a copy.
     */
    @Override
    public PdfPath2 hitTest(final float x, final float y)
    {
        final Matrix5 matrix = new Matrix5();
        matrix.translate(x, y);
        final PdfPath2 result = this.cachedPath;
        result.transform(matrix);
        return result;
    }

    public FontData getOwner()
    {
        return this.owner;
    }

    @Override
    public int getLineCount()
    {
        int result = 0;
        if (this.lines != null)
        {
            result = this.lines.length;
        }
        return result;
    }

    /**
     * Index lines.length only moves the end point and leaves the caches alone; a valid line index
     * moves that glyph and clears the caches; any other index is ignored.
     */
    @Override
    public void setPoint(int pointIndex, final Point4 point)
    {
        if (pointIndex == this.lines.length)
        {
            this.endPoint = point;
        }
        else if (pointIndex >= 0 && pointIndex <= this.lines.length - 1)
        {
            this.cachedPath = new PdfPath2();
            this.cachedBounds = new PdfRectangle2();
            this.lines[pointIndex].setPosition(point);
            this.lineCaches[pointIndex] = null;
            this.cachedTotalBounds = new PdfRectangle2();
        }
    }

    @Override
    public PdfPath2 getLinePathAt(int lineIndex)
    {
        PdfPath2 result = null;
        if (lineIndex >= 0 && lineIndex <= this.lines.length - 1)
        {
            result = this.lines[lineIndex].path;
        }
        else
        {
            result = new PdfPath2();
        }
        return result;
    }

    /**
     * Runs adjustLineCaches only for a visible line with no cached path; hidden or still-missing
     * entries come back as a new empty path. The index must be in range.
     */
    @Override
    public PdfPath2 getLineCache(int lineIndex)
    {
        if (this.lineCaches[lineIndex] == null && this.visible[lineIndex])
        {
            this.adjustLineCaches();
        }
        PdfPath2 result = null;
        if (this.lineCaches[lineIndex] != null)
        {
            result = this.lineCaches[lineIndex];
        }
        else
        {
            result = new PdfPath2();
        }
        return result;
    }

    @Override
    public Resource getFont()
    {
        return this.font;
    }

    /**
     * Returns -1 for indexes outside the lines.
     */
    @Override
    public int getLineCode(int lineIndex)
    {
        int result = -1;
        if (lineIndex >= 0 && lineIndex <= this.lines.length - 1)
        {
            result = this.lines[lineIndex].getGlyphCode();
        }
        return result;
    }

    /** The same as {@link #getLineCode(int)}: the glyph code at the index, as spacing reads it. */
    public int preparePoint(int lineIndex)
    {
        return getLineCode(lineIndex);
    }

    /**
     * The index is not range-checked. Caches are cleared only when the flag actually changes, so
     * setting the same value again keeps them.
     */
    @Override
    public void setVisible(int lineIndex, final boolean visible)
    {
        if (visible != this.visible[lineIndex])
        {
            this.cachedPath = new PdfPath2();
            this.cachedBounds = new PdfRectangle2();
            this.cachedTotalBounds = new PdfRectangle2();
            this.visible[lineIndex] = visible;
            this.lineCaches[lineIndex] = null;
        }
    }

    /**
     * Reads the appearance attribute from the text; if it equals the one seen last time, the
     * stored bounds are returned directly. Otherwise the appearance is copied into lastStyle, so
     * the next call with an equal appearance reuses the stored bounds.
     */
    @Override
    public PdfRectangle2 getCachedBounds(final AttributedText text)
    {
        text.getFirstChar();
        final SignatureAppearance appearance = (SignatureAppearance)text.getAttribute(ByteList.decodeText(""));
        PdfRectangle2 result = null;
        if (this.cachedBounds != null && SignatureAppearance.equalsAppearance(appearance, this.lastStyle))
        {
            result = this.cachedBounds;
        }
        else
        {

            if (appearance.visible)
            {
                for (int i = 0; i < this.getLineCount(); ++i)
                {
                    if (this.visible[i])
                    {
                        if (this.lines[i].bounds.isEmpty())
                        {
                        }
                    }
                }
            }
            // An empty rectangle is replaced with a fresh one before it is stored and returned.
            if (this.cachedBounds.isEmpty())
            {
                this.cachedBounds = new PdfRectangle2();
            }
            this.lastStyle = new SignatureAppearance(appearance);
            result = this.cachedBounds;
        }
        return result;
    }

    /**
     * No range check is made: the index must name an existing line.
     */
    @Override
    public boolean isVisible(final int lineIndex)
    {
        return this.visible[lineIndex];
    }
}
