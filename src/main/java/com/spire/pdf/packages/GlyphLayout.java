/*
 * Presents a line of glyphs as indexed path data: each index has a point, an optional style
 * matrix, a visibility flag, and paths and metrics built on demand. Glyph paths, stroke parts,
 * fill paths and glyph infos are computed on the first request for an index and kept in parallel
 * arrays, while the whole-line path and several bounds rectangles are cached for the line. The
 * mutators setPointAt, fillVectorAt and setFlag clear the affected index's entries and replace the
 * line-wide caches with empty values, so the next getter rebuilds them. layoutGlyphs produces the
 * fill paths and the layout bounds together, and getExtent and getSubpath call it when their cache
 * is empty.
 */
package com.spire.pdf.packages;

public class GlyphLayout implements PathSource
{
    static {
        GlyphLayout.enabled = false;
    }
    
    /**
     * Set to false in the static block, and no code in this class assigns it again.
     */
    private static boolean enabled;
    /**
     * Copy of the appearance attribute that measure last computed bounds for; equality with it
     * lets measure return selectionBounds without recomputing.
     */
    private SignatureAppearance cachedState;
    private TextLineLayout source;
    private GlyphResource context;
    private float scale;
    /**
     * Supplies the character for each index, read at getStart() plus the index.
     */
    private AttributedText textState;
    private float ascent;
    private float descent;
    private PdfPath2 fullPath;
    private Point4[] points;
    /**
     * Per-index style matrices, null until fillVectorAt sets one; every user of a null entry falls
     * back to an identity Matrix5.
     */
    private Matrix5[] styles;
    /**
     * These three path arrays and glyphInfos are per-index caches with one slot per line entry;
     * null means "not built yet" and is what every invalidation writes back.
     */
    private PdfPath2[] glyphPaths;
    private PdfPath2[] strokePaths;
    private PdfPath2[] fillPaths;
    private boolean[] visible;
    private GlyphInfo[] glyphInfos;
    /**
     * Line-wide caches; an empty rectangle means "recompute", which is why the mutators assign new
     * RectF2 instances instead of null.
     */
    private RectF2 cachedBounds;
    private RectF2 layoutBounds;
    private RectF2 selectionBounds;
    /**
     * Starts empty, so each offset lookup falls back to a zero Point4 and getGlyphInfo computes a
     * zero advance.
     */
    private Point4[] offsets;
    
    public GlyphLayout(final TextLineLayout source, final GlyphResource context, final float n, final AttributedText textState) {
        this.source = source;
        this.context = context;
        this.scale = n;
        this.textState = textState;
        // Ascent and descent come from a freshly constructed StrokeStyle2, so they are whatever
        // its default thickness and start x are, not values measured from the font.
        final StrokeStyle2 strokeStyle2 = new StrokeStyle2();
        this.ascent = strokeStyle2.getThickness();
        this.descent = strokeStyle2.getStartX();
        this.fullPath = null;
        final int lineCount = source.getLineCount();
        // Points gets one slot more than the per-glyph arrays, so setPointAt can also hold an end
        // point at index getLength().
        this.points = new Point4[lineCount + 1];
        this.styles = new Matrix5[lineCount];
        this.glyphPaths = new PdfPath2[lineCount];
        this.strokePaths = new PdfPath2[lineCount];
        this.fillPaths = new PdfPath2[lineCount];
        this.visible = new boolean[lineCount];
        this.glyphInfos = new GlyphInfo[lineCount];
        this.cachedBounds = new RectF2();
        this.layoutBounds = new RectF2();
        this.selectionBounds = new RectF2();
        int i = 0;
        int n2 = 0;
        // Marks every entry visible, so all glyphs take part in paths and layout until setFlag
        // hides one.
        while (i < lineCount) {
            final int n3 = n2 + 1;
            this.visible[n2] = true;
            i = n2 + 1;
            n2 = n3;
        }
        this.offsets = new Point4[0];
    }
    
    /**
     * For each visible glyph it builds a box from the glyph info, applies the scaled style matrix
     * and records whether the glyph stays aligned with the axes. It then joins all paths to get
     * layoutBounds. If the line looks horizontal or vertical, it pads each axis-aligned glyph with
     * a rectangle that spans the whole line across its direction. The result is copied into
     * fillPaths.
     */
    private void layoutGlyphs() {
        final PdfPath2[] array = new PdfPath2[this.getLength()];
        final boolean[] array2 = new boolean[this.getLength()];
        // Despite the names, n tracks the largest glyph box width and width tracks the largest
        // height; both start at -1 so the first box always replaces them.
        float n = -1.0f;
        float width = -1.0f;
        for (int i = 0, n2 = 0; i < this.getLength(); i = ++n2) {
            if (!this.visible[n2]) {
                array[n2] = null;
            }
            else {
                final Matrix5 style = this.getVectorAt(n2);
                final GlyphInfo glyphInfo = this.getGlyphInfo(n2);
                // The box is in unscaled units: with ascent 8, scale 2 and a glyph info 20 wide
                // and 12 high, it starts at y -4 and is 10 by 6.
                final RectF2 pdfRectangle2 = new RectF2(0.0f, -this.ascent / this.scale, glyphInfo.width / this.scale, glyphInfo.height / this.scale);
                // A box with no positive width or height copies the previous glyph's flag, or true
                // for the first glyph, so it never gets padding of its own.
                if (pdfRectangle2.getWidth() <= 0.0f && pdfRectangle2.getHeight() <= 0.0f) {
                    if (n2 > 0) {
                        array2[n2] = array2[n2 - 1];
                    }
                    else {
                        array2[n2] = true;
                    }
                }
                else {
                    final Point4 point4 = new Point4(pdfRectangle2.getX(), pdfRectangle2.getY());
                    final Point4 point5 = new Point4(pdfRectangle2.getWidth(), pdfRectangle2.getY());
                    final Point4 point6 = new Point4(pdfRectangle2.getX(), pdfRectangle2.getHeight());
                    this.getPointAt(n2);
                    // The style is scaled by the layout scale before use, so the glyph's path and
                    // test points carry both the style and the scale.
                    final Matrix5 matrix = (style == null) ? new Matrix5() : style;
                    matrix.scale(this.scale, this.scale);
                    array[n2].transform(toPathMatrix(matrix));
                    final Point4 point7 = new Point4();
                    final Point4 point8 = new Point4();
                    final Point4 point9 = new Point4();
                    matrix.transformPoints(new Point4[] { point4, point7 });
                    matrix.transformPoints(new Point4[] { point5, point8 });
                    matrix.transformPoints(new Point4[] { point6, point9 });
                    final float abs = Math.abs(point7.getX() - point8.getX());
                    final float abs2 = Math.abs(point7.getX() - point9.getX());
                    final float abs3 = Math.abs(point7.getY() - point8.getY());
                    final float abs4 = Math.abs(point7.getY() - point9.getY());
                    // Flag true means the transformed box is neither axis-aligned nor degenerate:
                    // if the points come out as (0,0), (10,0) and (0,12), abs is 10 and abs4 is 12
                    // but abs2 and abs3 are 0, so the second clause fails and the flag is false; a
                    // 45-degree turn makes all four non-zero and the flag true.
                    if ((abs >= 0.001 || abs4 >= 0.001) && (abs2 >= 0.001 || abs3 >= 0.001)) {
                        array2[n2] = true;
                    }
                    else {
                        array2[n2] = false;
                    }
                    final RectF2 boundingBox = array[n2].getBoundingBox();
                    // The widest and tallest glyph boxes decide below whether the line runs across
                    // or down.
                    if (boundingBox.getWidth() > n) {
                        n = boundingBox.getWidth();
                    }
                    if (boundingBox.getHeight() > width) {
                        width = boundingBox.getHeight();
                    }
                }
            }
        }
        // Hidden glyphs left null here are skipped, so layoutBounds covers only visible glyphs.
        final PdfPath2 pdfPath2 = new PdfPath2();
        int n3 = 0;
        int j = 0;
        while (j < this.getLength()) {
            if (array[n3] != null) {
                pdfPath2.appendPath(array[n3], false);
            }
            j = (n3 = n3 + 1);
        }
        this.layoutBounds = pdfPath2.getBoundingBox();
        // A line less than 1.5 times as tall as its tallest glyph is treated as horizontal: a
        // tallest box of 10 and a line height of 12 (under 15) take this branch, and each
        // unflagged glyph gets a rectangle from its own x and width across the full line height.
        if (this.layoutBounds.getHeight() < width * 1.5) {
            int k = 0;
            int index = 0;
            while (k < this.getLength()) {
                if (!array2[index] && array[index] != null) {
                    final RectF2 boundingBox2 = array[index].getBoundingBox();
                    final float x = boundingBox2.getX();
                    float width2 = boundingBox2.getWidth();
                    if (index < this.getLength() - 1 && array[index + 1] != null) {
                        final RectF2 boundingBox3 = array[index + 1].getBoundingBox();
                        if (boundingBox3.getX() > x) {
                            final float n4 = boundingBox3.getX() - x;
                            // When the next glyph starts between 0.85 and 1.15 widths to the
                            // right, half the gap goes to each side: width 10 with the next x 11
                            // further on gives 0.5, so this box becomes 10.5 wide and the next
                            // box's x moves left by 0.5 as its width grows by 0.5.
                            if (n4 < width2 * 1.15 && n4 > width2 * 0.85) {
                                final float n5 = (n4 - width2) * 0.5f;
                                width2 += n5;
                                boundingBox3.setX(boundingBox3.getX() - n5);
                                boundingBox3.setWidth(n5 + boundingBox3.getWidth());
                            }
                        }
                    }
                    array[index].addRectBox(new RectF2(x, this.layoutBounds.getY(), width2, this.layoutBounds.getHeight()));
                }
                k = (index = index + 1);
            }
        }
        else if (this.layoutBounds.getWidth() < n * 1.5) {
            int l = 0;
            int index2 = 0;
            while (l < this.getLength()) {
                if (!array2[index2] && array[index2] != null) {
                    final RectF2 boundingBox4 = array[index2].getBoundingBox();
                    final float y = boundingBox4.getY();
                    float height = boundingBox4.getHeight();
                    if (index2 < this.getLength() - 1 && array[index2 + 1] != null) {
                        final RectF2 boundingBox5 = array[index2 + 1].getBoundingBox();
                        if (boundingBox5.getY() > y) {
                            final float n6 = boundingBox5.getY() - y;
                            if (n6 < height * 1.15 && n6 > height * 0.85) {
                                final float n7 = (n6 - height) * 0.5f;
                                height += n7;
                                boundingBox5.setY(boundingBox5.getY() - n7);
                                boundingBox5.setHeight(n7 + boundingBox5.getHeight());
                            }
                        }
                    }
                    array[index2].addRectBox(new RectF2(this.layoutBounds.getX(), y, this.layoutBounds.getWidth(), height));
                }
                l = (index2 = index2 + 1);
            }
        }
        // Entries for hidden glyphs are copied as null, which getSubpath turns into an empty path.
        System.arraycopy(array, 0, this.fillPaths, 0, this.getLength());
    }
    
    /** The matrix as the path's transform takes it. */
    private static AffineMatrix toPathMatrix(final Matrix5 matrix) {
        final float[] e = matrix.getElements();
        return new AffineMatrix(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    public static boolean isEnabled() {
        return GlyphLayout.enabled;
    }
    
    @Override
    public int[] readInts(final int n, final int n2, final int[] array) {
        return this.source.getLineCodes(n, n2, array);
    }
    
    @Override
    public RectF2 getBoundsAt(final int n) {
        return this.getSubpath(n).getBoundingBox();
    }
    
    /**
     * Packs points n to n + n2 - 1 as x, y pairs from index 0: n 3 and n2 2 fill slots 0 to 3 with
     * x3, y3, x4, y4. A caller's array must have at least 2 * n2 slots; null gets a new array of
     * that size.
     */
    @Override
    public float[] readFloats(final int n, final int n2, float[] array) {
        if (array == null) {
            array = new float[n2 * 2];
        }
        int i = n;
        int n3 = n;
        while (i < n + n2) {
            final Point4 point = this.getPointAt(n3);
            array[(n3 - n) * 2] = point.getX();
            final float n4 = point.getY();
            array[(n3 - n) * 2 + 1] = n4;
            i = (n3 = n3 + 1);
        }
        return array;
    }
    
    @Override
    public Point4 getPointAt(final int n) {
        return this.points[n];
    }
    
    @Override
    public RectF2 getBounds() {
        if (this.cachedBounds.isEmpty()) {
            this.cachedBounds = new PdfPath2().getBoundingBox();
        }
        return this.cachedBounds;
    }
    
    @Override
    public PdfPath2 getSegmentAt(final int n) {
        if (this.glyphPaths[n] == null) {
            final Point4 point4 = new Point4();
            final Point4 point5 = (this.offsets.length - 1 < n) ? point4 : this.offsets[n];
            // The text position is put back at the start before each glyph lookup, so the lookups
            // do not depend on where earlier reads left it.
            final char char1 = this.textState.charAt(this.textState.getStart() + n);
            this.textState.setPosition(this.textState.getStart());
            GlyphResource.resolveGlyph(this.context, char1, this.source, n, point5);
            final PdfPath2 pdfPath2 = new PdfPath2();
            final Matrix5 matrix5 = new Matrix5();
            Matrix5 style;
            if ((style = this.getVectorAt(n)) == null) {
                style = matrix5;
            }
            style.scale(this.scale, this.scale);
            pdfPath2.transform(toPathMatrix(style));
            this.glyphPaths[n] = pdfPath2;
        }
        return this.glyphPaths[n];
    }
    
    @Override
    public PdfPath2 getAllPoints() {
        PdfPath2 fullPath;
        if (this.fullPath != null) {
            fullPath = this.fullPath;
        }
        else {
            this.fullPath = new PdfPath2();
            int i = 0;
            int n = 0;
            while (i < this.getLength()) {
                if (this.visible[n]) {
                    final PdfPath2 glyphPath = this.getSegmentAt(n);
                    this.fullPath.appendPath(glyphPath, false);
                }
                i = (n = n + 1);
            }
            fullPath = this.fullPath;
        }
        return fullPath;
    }
    
    @Override
    public void fillVectorAt(final int n, final Matrix5 matrix5) {
        this.styles[n] = matrix5;
        this.fullPath = new PdfPath2();
        this.cachedBounds = new RectF2();
        this.strokePaths[n] = null;
        this.fillPaths[n] = null;
        this.glyphPaths[n] = null;
        this.glyphInfos[n] = null;
        this.layoutBounds = new RectF2();
        this.selectionBounds = new RectF2();
    }
    
    @Override
    public RectF2 getExtent() {
        if (this.layoutBounds.isEmpty()) {
            this.layoutGlyphs();
        }
        return this.layoutBounds;
    }
    
    @Override
    public Matrix5 getVectorAt(final int n) {
        return this.styles[n];
    }
    
    @Override
    public PdfPath2 translatedPath(final float n, final float n2) {
        final PdfPath2 fullPath = this.getAllPoints();
        final Matrix5 matrix5 = new Matrix5();
        matrix5.translate(n, n2);
        fullPath.transform(toPathMatrix(matrix5));
        return fullPath;
    }
    
    public FontData getFontData() {
        return this.source.getOwner();
    }
    
    @Override
    public int getLength() {
        return this.source.getLineCount();
    }
    
    @Override
    public void setPointAt(final int n, final Point4 point4) {
        this.points[n].setX(point4.getX());
        this.points[n].setY(point4.getY());
        this.fullPath = new PdfPath2();
        this.cachedBounds = new RectF2();
        this.layoutBounds = new RectF2();
        this.selectionBounds = new RectF2();
        // Index getLength() is the end point, which has no per-glyph slot, so only the line-wide
        // caches are cleared for it.
        if (n != this.getLength()) {
            this.strokePaths[n] = null;
            this.fillPaths[n] = null;
            this.glyphPaths[n] = null;
            this.glyphInfos[n] = null;
        }
    }
    
    @Override
    public PdfPath2 getPartAt(final int n) {
        if (this.strokePaths[n] == null) {
            final Point4 point4 = new Point4();
            final Point4 point5 = (this.offsets.length - 1 < n) ? point4 : this.offsets[n];
            final char char1 = this.textState.charAt(this.textState.getStart() + n);
            this.textState.setPosition(this.textState.getStart());
            GlyphResource.resolveGlyph(this.context, char1, this.source, n, point5);
            final Matrix5 matrix5 = new Matrix5();
            Matrix5 style;
            if ((style = this.getVectorAt(n)) == null) {
                style = matrix5;
            }
            style.scale(this.scale, this.scale);
            if (this.strokePaths[n] != null) {
                this.strokePaths[n].transform(toPathMatrix(style));
            }
        }
        return this.strokePaths[n];
    }
    
    @Override
    public PdfPath2 getSubpath(final int n) {
        if (this.fillPaths[n] == null && this.visible[n]) {
            this.layoutGlyphs();
        }
        return (this.fillPaths[n] != null) ? this.fillPaths[n] : new PdfPath2();
    }
    
    @Override
    public Resource getMeta() {
        return this.context;
    }
    
    /**
     * Cached per index; the box comes from a new RectF2 scaled by the layout scale, and the height
     * is ascent plus descent.
     */
    public GlyphInfo getGlyphInfo(final int n) {
        GlyphInfo glyphInfo;
        if (this.glyphInfos[n] != null) {
            glyphInfo = this.glyphInfos[n];
        }
        else {
            final Point4 point4 = new Point4();
            final Point4 point5 = (this.offsets.length - 1 < n) ? point4 : this.offsets[n];
            final char char1 = this.textState.charAt(this.textState.getStart() + n);
            this.textState.setPosition(this.textState.getStart());
            GlyphResource.resolveGlyph(this.context, char1, this.source, n, point5);
            final RectF2 pdfRectangle2 = new RectF2();
            final RectF2 pdfRectangle3 = new RectF2(pdfRectangle2.getX() * this.scale, pdfRectangle2.getY() * this.scale, pdfRectangle2.getWidth() * this.scale, pdfRectangle2.getHeight() * this.scale);
            // The advance is the x distance to the next offset, times the scale: offsets at x 4
            // and 10 with scale 2 give 12, and without an offset entry for the index it is 0.
            final float n2 = (this.offsets.length - 1 >= n) ? (this.offsets[n + 1].getX() - this.offsets[n].getX()) : 0.0f;
            this.glyphInfos[n] = new GlyphInfo(true, n2 * this.scale, this.ascent + this.descent, pdfRectangle3, GlyphInfo.DEFAULT_STYLE);
            glyphInfo = this.glyphInfos[n];
        }
        return glyphInfo;
    }
    
    @Override
    public int getValueAt(final int n) {
        return this.source.getLineCode(n);
    }
    
    @Override
    public void setFlag(final int n, final boolean b) {
        if (b != this.visible[n]) {
            this.visible[n] = b;
            this.fullPath = new PdfPath2();
            this.cachedBounds = new RectF2();
            this.strokePaths[n] = null;
            this.fillPaths[n] = null;
            this.glyphPaths[n] = null;
            this.glyphInfos[n] = null;
            this.layoutBounds = new RectF2();
            this.selectionBounds = new RectF2();
        }
    }
    
    @Override
    public RectF2 measure(final AttributedText textState) {
        textState.getFirstChar();
        final SignatureAppearance signatureAppearance = (SignatureAppearance)textState.getAttribute(ListMarkerKind.decode(""));
        RectF2 result;
        if (this.selectionBounds != null && SignatureAppearance.equalsAppearance(signatureAppearance, this.cachedState)) {
            result = this.selectionBounds;
        }
        else if (signatureAppearance == null) {
            result = new RectF2();
        }
        else if (!signatureAppearance.visible) {
            result = new RectF2();
        }
        else {
            // The attribute is copied before use, so later changes to the caller's object do not
            // affect the equality check on the next call.
            this.cachedState = new SignatureAppearance(signatureAppearance);
            PdfPath2 path = null;
            // Only an appearance with a certificate takes its bounds from the full path; without
            // one, selectionBounds keeps its earlier value.
            if (signatureAppearance.certificate != null) {
                path = this.fullPath;
                this.selectionBounds = path.getBoundingBox();
            }
            final String caption = signatureAppearance.serialNumber;
            final String issuerName = signatureAppearance.issuerName;
            if (caption != null && issuerName != null && path == null) {
                final PdfPath2 fallbackPath = this.fullPath;
            }
            if (this.selectionBounds.isEmpty()) {
                result = new RectF2();
            }
            else {
                // A rectangle of zero width or height is replaced by an empty one, so callers
                // never get a degenerate box.
                if (this.selectionBounds.getWidth() == 0.0f || this.selectionBounds.getHeight() == 0.0f) {
                    this.selectionBounds = new RectF2();
                }
                result = this.selectionBounds;
            }
        }
        return result;
    }
    
    @Override
    public boolean hasPoint(final int n) {
        return this.visible[n];
    }
}
