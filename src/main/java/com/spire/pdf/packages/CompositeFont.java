/*
 * A font built from an ordered list of component fonts that act as one font. Each component is
 * paired, by index, with an excluded character range. For a given character the code picks the
 * first component whose range does not contain it and which has a glyph for it. Metrics and
 * bounding boxes are merged from all components. Single-valued properties such as scale, units per
 * em, encoding and the missing glyph come from the first font. The merged metrics are built in the
 * constructor and rebuilt lazily if they are cleared. Several cached fields use -1 to mean "not
 * computed yet".
 */
package com.spire.pdf.packages;

public class CompositeFont extends FontBase {
    public int fontCount;
    public CharRange[] excludedRanges;
    public FontBase[] fonts;
    public int cachedValue;
    public GlyphMetrics2 metrics;
    public String familyName;
    public int cachedLength;
    public String fullName;
    public String[] aliases;

    public CompositeFont(String familyName, String name, int style, int type, CharRange[] excludedRanges, FontBase[] fonts) {
        // The -1 sentinels and the null metrics must be set before buildMetrics runs. fonts must
        // contain at least one entry, and excludedRanges needs at least fonts.length entries,
        // because the lookups index both arrays up to fontCount.
        this.cachedValue = -1;
        this.metrics = null;
        this.cachedLength = -1;
        this.type = type;
        this.name = name;
        this.familyName = familyName;
        this.style = style;
        this.fullName = name;
        this.postScriptName = name;
        this.excludedRanges = excludedRanges;
        this.fonts = fonts;
        this.fontCount = this.fonts.length;
        this.buildMetrics("", (TextContext) null);
        this.pending = false;
    }

    // Combines the metrics of all component fonts into a single set.
    private void buildMetrics(String text, TextContext context) {
        // Component 0 supplies the starting values, so it must be non-null. In the constructor,
        // text is empty and context is null, so the stored length is 0.
        LayoutMetrics first = this.fonts[0].deriveMetrics(text, context, (AffineMatrix3) null);
        float boundsWidth = (float) this.fonts[0].getBoundingBox(context).getWidth();
        // With a single font, that font's own metrics object is stored directly. The cast requires
        // it to be a GlyphMetrics2.
        if (this.fontCount == 1) {
            this.metrics = (GlyphMetrics2) first;
        } else {
            float[] coordinates = first.getCoordinates();
            int length = text.length();
            int columnCount = first.getColumnCount();
            float right = first.getRight();
            float width = first.getWidth();
            float top = first.getTop();
            float bottom = first.getBottom();
            float y = first.getY();
            first.getHeight();
            float left = first.getLeft();
            float x = first.getX();

            // For each further component, right, width, top, y, left, x and the bounding-box width
            // keep the largest value seen, and bottom keeps the smallest. The result is an
            // envelope that covers every component.
            for (int i = 1; i < this.fontCount; ++i) {
                LayoutMetrics other = this.fonts[i].deriveMetrics(text, context, (AffineMatrix3) null);
                if (right < other.getRight()) {
                    right = other.getRight();
                }

                if (width < other.getWidth()) {
                    width = other.getWidth();
                }

                if (top < other.getTop()) {
                    top = other.getTop();
                }

                if (bottom > other.getBottom()) {
                    bottom = other.getBottom();
                }

                if (y < other.getY()) {
                    y = other.getY();
                }

                if (left < other.getLeft()) {
                    left = other.getLeft();
                }

                if (x < other.getX()) {
                    x = other.getX();
                }

                float otherBoundsWidth = (float) this.fonts[i].getBoundingBox(context).getWidth();
                if (boundsWidth < otherBoundsWidth) {
                    boundsWidth = otherBoundsWidth;
                }

                // The coordinates are merged entry by entry, keeping the smaller value, into the
                // array that the first font's metrics returned. Every other component must return
                // at least as many coordinates.
                for (int j = 0; j < coordinates.length; ++j) {
                    float[] otherCoordinates = other.getCoordinates();
                    if (coordinates[j] > otherCoordinates[j]) {
                        coordinates[j] = otherCoordinates[j];
                    }
                }
            }

            // The ninth argument is the sum left + x + y of the merged values. For example, left
            // 3, x 2 and y 10 give 15.
            this.metrics = new GlyphMetrics2(length, columnCount, coordinates, right, width, top, bottom, y, left + x + y, left, x, boundsWidth);
        }

    }

    @Override
    public LayoutMetrics getMetrics() {
        // Rebuilds with empty text and no context if the metrics have been cleared.
        if (this.metrics == null) {
            this.buildMetrics("", (TextContext) null);
        }

        return this.metrics;
    }

    public ClipBounds measureChars(char[] chars, int start, int end, TextContext context) {
        if (this.metrics == null) {
            this.buildMetrics("", context);
        }

        LayoutMetrics layoutMetrics = this.metrics;
        // The rectangle starts at y = -left from the merged metrics. Its width is the sum of
        // integer advances for chars[start] through chars[end - 1], so a range with start >= end
        // gives width 0.
        float y = -layoutMetrics.getLeft();
        float height = layoutMetrics.getHeight();

        float width;
        for (width = 0.0F; start < end; ++start) {
            width += (float) this.getCharAdvance(chars[start]);
        }

        return new FloatRectangle(0.0F, y, width, height);
    }

    @Override
    public int getCharAdvance(char c) {
        // The advance comes from whichever component supplies the glyph, as chosen by getGlyph,
        // and is truncated to int.
        return (int) this.getGlyph(c).getAdvance().getWidth();
    }

    @Override
    public ClipBounds getBoundingBox(TextContext context) {
        // With one font, its own bounds are returned unchanged. Otherwise the merged rectangle has
        // x = 0, the smallest y, the largest width and the largest height among the non-null
        // components. Null components are skipped, but fonts[0] must be present.
        ClipBounds bounds = this.fonts[0].getBoundingBox(context);
        float y = (float) bounds.getY();
        float width = (float) bounds.getWidth();
        float height = (float) bounds.getHeight();
        if (this.fontCount != 1) {
            for (int i = 1; i < this.fontCount; ++i) {
                float newHeight;
                if (this.fonts[i] != null) {
                    ClipBounds other = this.fonts[i].getBoundingBox(context);
                    float otherY = (float) other.getY();
                    float otherWidth = (float) other.getWidth();
                    newHeight = (float) other.getHeight();
                    if (otherY < y) {
                        y = otherY;
                    }

                    if (otherWidth > width) {
                        width = otherWidth;
                    }

                    if (!(newHeight > height)) {
                        newHeight = height;
                    }
                } else {
                    newHeight = height;
                }

                height = newHeight;
            }

            bounds = new FloatRectangle(0.0F, y, width, height);
        }

        return bounds;
    }

    @Override
    public int getHeightMetric() {
        return this.metrics.getIntMinX();
    }

    /**
     * Returns the index of the first component whose excluded range does not contain c and which
     * contains c. If none qualifies, it returns the caller's fallback. The variables i and index
     * always move together.
     */
    public int findFontIndex(char c, int fallback) {
        int i = 0;
        int index = 0;

        int result;
        while (true) {
            if (i >= this.fontCount) {
                result = fallback;
                break;
            }

            if (!this.excludedRanges[index].contains(c) && this.fonts[index].containsChar(c)) {
                result = index;
                break;
            }

            i = index + 1;
            ++index;
        }

        return result;
    }

    @Override
    public void release() {
    }

    /**
     * Same search as findFontIndex, with -1 as the fallback. containsChar depends on this -1.
     */
    public int indexOfFont(char c) {
        int i = 0;
        int index = 0;

        int result;
        while (true) {
            if (i >= this.fontCount) {
                result = -1;
                break;
            }

            if (!this.excludedRanges[index].contains(c) && this.fonts[index].containsChar(c)) {
                result = index;
                break;
            }

            i = index + 1;
            ++index;
        }

        return result;
    }

    @Override
    public float getScale() {
        return this.fonts[0].getScale();
    }

    @Override
    public int getCharWidth(int c) {
        return this.getCharAdvance((char) c);
    }

    @Override
    public int getTotalLength() {
        // The total is computed once, as the sum over every component, and then reused. The -1
        // sentinel is what triggers the first computation.
        if (this.cachedLength == -1) {
            this.cachedLength = 0;

            for (int i = 0; i < this.fontCount; ++i) {
                this.cachedLength += this.fonts[i].getTotalLength();
            }
        }

        return this.cachedLength;
    }

    @Override
    public TestNameStrings getMissingGlyph() {
        return this.fonts[0].getMissingGlyph();
    }

    @Override
    public String getStyleName() {
        return this.fullName;
    }

    @Override
    public String getPostScriptName() {
        return this.postScriptName;
    }

    @Override
    public boolean containsChar(char c) {
        return this.indexOfFont(c) != -1;
    }

    @Override
    public TestNameStrings getGlyph(char c) {
        int i = 0;
        int index = 0;

        while (i < this.fontCount) {
            // Characters below 32 skip the containsChar test, so they go to the first component
            // whose excluded range does not cover them. If no component qualifies, the missing
            // glyph of the first font is returned.
            if (!this.excludedRanges[index].contains(c) && (c < 32 || this.fonts[index].containsChar(c))) {
                return this.fonts[index].getGlyph(c);
            }

            i = index + 1;
            ++index;
        }

        return this.getMissingGlyph();
    }

    @Override
    public int getUnitsPerEm() {
        return this.fonts[0].getUnitsPerEm();
    }

    @Override
    public FontEncoding getEncoding() {
        return this.fonts[0].getEncoding();
    }

    @Override
    public String getFamilyName() {
        return this.familyName;
    }

    @Override
    public LayoutMetrics deriveMetrics(String text, TextContext context, AffineMatrix3 transform) {
        // The metrics must already be built. The clone is changed, so the cached metrics stay as
        // they are, and its index is set to the text length.
        GlyphMetrics2 derived = (GlyphMetrics2) this.metrics.clone();
        derived.setIndex(text.length());
        AffineMatrix3 contextTransform = null;
        if (context != null) {
            contextTransform = context.getFontMatrix();
        }

        // A non-identity explicit transform has the context font matrix combined into it in place,
        // which changes the caller's object, and then its scale factors are applied. Otherwise a
        // non-identity context matrix alone sets the scale. With neither, the clone is returned
        // unscaled.
        if (transform != null && !transform.isIdentity()) {
            if (contextTransform != null) {
                transform.preConcatenate(contextTransform);
            }

            derived.scaleBy((float) transform.getScaleX(), (float) transform.getScaleY());
        } else if (contextTransform != null && !contextTransform.isIdentity()) {
            derived.scaleBy((float) contextTransform.getScaleX(), (float) contextTransform.getScaleY());
        }

        return derived;
    }

    @Override
    public String toString() {
        // The excluded ranges are appended as an array object, so the output shows the array's
        // default Object form rather than its contents.
        return new String((new StringBuilder(0)).insert(0, this.getClass().getName()).append(JpegDecoder.decode("")).append(this.name).append(StringDecoderH.decode("")).append(this.style).append(JpegDecoder.decode("")).append(this.excludedRanges).append("").toString());
    }
}
