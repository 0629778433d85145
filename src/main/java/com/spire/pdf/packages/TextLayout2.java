/*
 * Wraps a text layout together with a caret navigator built over it, and answers metric, caret,
 * hit-test, selection and justification queries. Line metrics are built lazily: ensureLayout
 * prepares the layout, builds a LineBuilder and caches its metrics once. Most queries call
 * ensureLayout first, while caret stepping, outlines and selection bounds call only prepareLayout.
 * Caret lookups route positions through a DirectionResolver, by default the shared RESOLVER.
 * Justification rescales the wrapped layout, records the width and rebuilds the line builder.
 * Equality and hashing depend only on the wrapped layout.
 */
package com.spire.pdf.packages;

import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.Map;

public final class TextLayout2 implements Cloneable {

    /**
     * Shared default resolver used by the caret and line overloads that take no resolver of their
     * own.
     */
    public static final DirectionResolver RESOLVER = new DirectionResolver();

    private TextLayout source;
    private CaretNavigator engine;

    private GlyphBox metrics;

    /**
     * Set only by ensureLayout and never cleared, so the metrics cached on first use are kept for
     * the life of this object.
     */
    private boolean initialized = false;

    /**
     * A negative value means no width is set. setWrapWidth stores the requested width here, and
     * clone and getLastLineHeight read it.
     */
    public float wrapWidth = -1.0F;
    private LineBuilder lineSet;

    /**
     * Wraps the given layout as it is, without checks, and leaves the metrics to be built on first
     * use.
     */
    public TextLayout2(TextLayout sourceLayout) {
        this.source = sourceLayout;
        this.engine = new CaretNavigator(this.source);
    }

    /**
     * Rejects null text, a null font and empty text, then applies the font to the whole string
     * before building the layout.
     */
    public TextLayout2(String text, FontFace2 customFont, TextContext ctx) {
        if (text == null)
            throw new IllegalArgumentException(Messages8
                    .formatOneArg(PdfStreamReader.decode(""),
                            ExtendedPkixParameters.decodeString("")));

        if (customFont == null)
            throw new IllegalArgumentException(Messages8
                    .formatOneArg(PdfStreamReader.decode(""), ""));

        if (text.length() == 0)
            throw new IllegalArgumentException(Messages8
                    .formatOneArg(ExtendedPkixParameters.decodeString(""),
                            PdfStreamReader.decode("")));

        AttributedString attrText = new AttributedString(text);
        attrText.addAttribute(TextAttribute.FONT, customFont);
        source = new TextLayout(attrText.getIterator(), ctx);
        engine = new CaretNavigator(source);
    }

    /**
     * The attribute map is applied over the full range 0 to text.length().
     */
    public TextLayout2(
            String text,
            Map<? extends AttributedCharacterIterator.Attribute, ?> map,
            TextContext ctx) {

        if (text == null)
            throw new IllegalArgumentException(Messages8
                    .formatOneArg(ExtendedPkixParameters.decodeString(""),
                            PdfStreamReader.decode("")));

        if (map == null)
            throw new IllegalArgumentException(Messages8
                    .formatOneArg(ExtendedPkixParameters.decodeString(""),
                            PdfStreamReader.decode("")));

        if (text.length() == 0)
            throw new IllegalArgumentException(Messages8
                    .formatOneArg(ExtendedPkixParameters.decodeString(""),
                            PdfStreamReader.decode("")));

        AttributedString astr = new AttributedString(text);
        astr.addAttributes(map, 0, text.length());
        source = new TextLayout(astr.getIterator(), ctx);
        engine = new CaretNavigator(source);
    }

    /**
     * An iterator whose begin and end indices are equal holds no text and is rejected, like the
     * empty string in the other constructors.
     */
    public TextLayout2(AttributedCharacterIterator iterator, TextContext fallback) {
        if (iterator == null)
            throw new IllegalArgumentException(Messages8.formatOneArg(ExtendedPkixParameters.decodeString(""), ""));

        if (iterator.getBeginIndex() == iterator.getEndIndex())
            throw new IllegalArgumentException(Messages8.formatOneArg(PdfStreamReader.decode(""), ""));

        source = new TextLayout(iterator, fallback);
        engine = new CaretNavigator(source);
    }

    /**
     * The layout is prepared before the LineBuilder is created from it, and the metrics come from
     * that builder. The flag makes every later call return at once.
     */
    private void ensureLayout() {
        if (!initialized) {
            source.prepareLayout();
            lineSet = new LineBuilder(source);
            metrics = lineSet.buildMetrics();
            initialized = true;
        }
    }

    public byte getBidiLevel() {
        ensureLayout();
        return (byte) metrics.getKind();
    }

    /**
     * Index -1 and the index just past the last character lie outside the text and report the base
     * level; for a 5-character text, getLevelAt(5) returns the base level. Any other index goes to
     * the layout unchecked.
     */
    public byte getLevelAt(int index) {
        if (index != -1 && index != getLength()) {
            return source.getLevelAt(index);
        }
        return (byte) source.getBaseLevel();
    }

    public CaretPosition getCharPosition(int pos) {
        return getCaret(pos, RESOLVER);
    }

    /**
     * The outline is taken after prepareLayout. tx is applied only when both it and the outline
     * are non-null, so a null tx returns the outline untransformed.
     */
    public GraphicsCanvas getLine(AffineMatrix3 tx) {
        source.prepareLayout();
        GeneralPath line = source.getOutline();

        if (line != null && tx != null) {
            line.transform(tx);
        }

        return line;
    }

    public boolean isSameSource(TextLayout2 layout) {
        if (layout == null) {
            return false;
        } else {
            return source.equals(layout.source);
        }
    }

    /**
     * Valid indices run from 0 to the character count inclusive, since the end position is a legal
     * caret index.
     */
    public GraphicsCanvas[] getLinesWith(int index0, ClipBounds rect, DirectionResolver resolver) {
        if (index0 < 0 || index0 > source.getCharCount()) {
            throw new IllegalArgumentException(Messages8.translate(ExtendedPkixParameters.decodeString("")));
        } else {
            ensureLayout();
            return engine.getSegmentPair(index0, rect, resolver, this);
        }
    }

    /**
     * Start and limit may come in either order: the lower one is passed first, and bounds are
     * checked on the ordered pair. For example, start 7 and limit 2 check 2 >= 0 and 7 <= count,
     * then ask for the path from 2 to 7.
     */
    public GraphicsCanvas getBoundsBetween(int start, int limit, ClipBounds rect) {
        ensureLayout();
        GraphicsCanvas shape;
        if (start > limit) {
            if (limit < 0 || start > source.getCharCount()) {
                throw new IllegalArgumentException(Messages8.translate(ExtendedPkixParameters.decodeString("")));
            }

            shape = engine.getSelectionPath(limit, start, rect, this);
        } else {
            if (start < 0 || limit > source.getCharCount()) {
                throw new IllegalArgumentException(Messages8.translate(PdfStreamReader.decode("")));
            }

            shape = engine.getSelectionPath(start, limit, rect, this);
        }

        return shape;
    }

    /**
     * The indices are put in order before use but are not range-checked.
     */
    public GraphicsCanvas getSpan(int i0, int i1) {
        ensureLayout();
        return i0 < i1 ? source.getRangeShape(i0, i1) : source.getRangeShape(i1, i0);
    }

    /**
     * Returns 0 when nothing is visible, and the full height when the last visible character is
     * the final one. Once a wrap width is set, it returns that width. Otherwise the range is
     * narrowed to end just after the last visible character, measured and then restored; with
     * begin 0 and last visible index 6, the range becomes 0 to 7.
     */
    public float getLastLineHeight() {
        float result = 0.0F;
        ensureLayout();
        int lastIndex = source.getLastVisibleIndex();
        if (lastIndex >= 0) {
            if (lastIndex == this.getLength() - 1) {
                result = this.getHeight();
            } else if (wrapWidth >= 0.0F) {
                result = wrapWidth;
            } else {
                // measure only up to the last visible character, then restore the full range
                source.setRange(source.getIterator().getBeginIndex(), lastIndex + source.getIterator().getBeginIndex() + 1);
                source.prepareLayout();
                result = lineSet.buildMetrics().getHeight();
                source.restoreRange();
            }
        }

        return result;
    }

    public GraphicsCanvas[] getLines(int i) {
        return getLinesWith(i, null, RESOLVER);
    }

    /**
     * Uses the layout's own frame as the bounds for hitTestWith.
     */
    public CaretPosition hitTest(float x, float y) {
        return hitTestWith(x, y, getFrame());
    }

    /**
     * The index must lie in 0..count. Its caret is resolved against its other hit, stepped with
     * adjustCaret, and, if that gives a caret, resolved again against its visual neighbour. A null
     * from adjustCaret is returned as null.
     */
    public CaretPosition getCaret(int index, DirectionResolver resolver) {
        if (index >= 0 && index <= source.getCharCount()) {
            CaretPosition caret = CaretPosition.fromIndex(index);
            caret = this.adjustCaret(resolver.resolve(caret, caret.getOtherHit(), this));
            if (caret != null) {
                caret = resolver.resolve(this.toVisual(caret), caret, this);
            }

            return caret;
        } else {
            throw new IllegalArgumentException(Messages8.translate(ExtendedPkixParameters.decodeString("")));
        }
    }

    public ClipBounds getFrame() {
        ensureLayout();
        return source.getFrame();
    }

    /**
     * Calls prepareLayout directly rather than ensureLayout, so no metrics are built here.
     */
    public CaretPosition adjustCaret(CaretPosition caret) {
        source.prepareLayout();
        return engine.getPreviousCaret(caret);
    }

    public GraphicsCanvas[] getLinesIn(int start, ClipBounds area) {
        return getLinesWith(start, area, RESOLVER);
    }

    /**
     * A negative justification ratio throws, and a zero ratio leaves both the layout and wrapWidth
     * untouched. Otherwise the shift is ratio × (w − last line height); ratio 0.5, w 100 and a
     * last line height of 80 give 10. getLastLineHeight runs ensureLayout, so metrics exist when
     * the new LineBuilder receives them, and it is read before wrapWidth changes.
     */
    public void setWrapWidth(float w) {
        float width = source.getJustificationRatio();
        if (width < 0.0F)
            throw new IllegalStateException(Messages8.translate(ExtendedPkixParameters.decodeString("")));
        if (width != 0.0F) {
            float delta = width * (w - getLastLineHeight());
            source.applyJustification(delta);
            wrapWidth = w;
            lineSet = new LineBuilder(source);
            lineSet.applyMetrics(metrics);
        }
    }

    public CaretPosition toVisual(CaretPosition logical) {
        return engine.findAdjacentCaret(logical);
    }

    public int getLength() {
        return source.getCharCount();
    }

    /**
     * Ascent, descent and leading are read from the Y, width and X fields of the cached metrics
     * respectively.
     */
    public float getAscent() {
        ensureLayout();
        return metrics.getY();
    }

    /**
     * The clone wraps a clone of the layout with fresh lazy state, and reapplies the wrap width
     * only when one was set.
     */
    @Override
    public Object clone() {
        TextLayout2 cloned = new TextLayout2((TextLayout) source.clone());
        if (wrapWidth >= 0.0F)
            cloned.setWrapWidth(wrapWidth);
        return cloned;
    }

    public GraphicsCanvas getBoundsOf(CaretPosition position) {
        ensureLayout();
        return engine.caretQuad(position, this);
    }

    /**
     * equals and hashCode both depend only on the wrapped layout, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof TextLayout2) {
            return this.isSameSource((TextLayout2) other);
        } else {
            return false;
        }
    }

    public float getDescent() {
        ensureLayout();
        return metrics.getWidth();
    }

    /**
     * Points within the horizontal extent of r go to the layout's hitTest, and only there is y
     * used. Points outside that extent pick an end caret based on the text direction.
     */
    public CaretPosition hitTestWith(float x, float y, ClipBounds r) {
        CaretPosition pos = null;

        if (x > r.getMaxX()) {
            if (source.isRightToLeft()) {
                pos = CaretPosition.trailing(source.getCharCount() - 1);
            } else {
                pos = CaretPosition.leading(0);
            }
        } else if (x < r.getMinX()) {
            if (source.isRightToLeft()) {
                pos = CaretPosition.leading(0);
            } else {
                pos = CaretPosition.trailing(source.getCharCount() - 1);
            }
        } else {
            pos = source.hitTest(x, y);
        }

        return pos;
    }

    public boolean isBidi() {
        return false;
    }

    public float[] getCharOffsets(CaretPosition caret) {
        ensureLayout();
        return engine.getCaretExtent(caret);
    }

    /**
     * Steps to the next caret after preparing the layout; findCaretWith uses it in the way
     * getCaret uses adjustCaret.
     */
    public CaretPosition findCaret(CaretPosition caret) {
        source.prepareLayout();
        return engine.getNextCaret(caret);
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }

    public float getLeading() {
        ensureLayout();
        return metrics.getX();
    }

    public void draw(FontMetrics g, float x, float y) {
        ensureLayout();
        source.draw(g, x, y);
    }

    public float getHeight() {
        ensureLayout();
        return metrics.getHeight();
    }

    public float[] getAdvances() {
        ensureLayout();
        return lineSet.getAdvances();
    }

    /**
     * Uses the layout's natural frame as the clip for the range bounds.
     */
    public GraphicsCanvas getRangeBounds(int start, int limit) {
        ensureLayout();
        return getBoundsBetween(start, limit, source.getNaturalFrame());
    }

    public boolean isRightToLeft() {
        return source.isRightToLeft();
    }

    public CaretPosition getCaretAt(int index) {
        return findCaretWith(index, RESOLVER);
    }

    public GraphicsCanvas getBoundsAt(CaretPosition position, ClipBounds area) {
        ensureLayout();
        return engine.caretQuad(position, this);
    }

    /**
     * Uses the same validation and resolution as getCaret, but steps with findCaret instead of
     * adjustCaret.
     */
    public CaretPosition findCaretWith(int index, DirectionResolver resolver) {
        if (index >= 0 && index <= this.source.getCharCount()) {
            CaretPosition caret = CaretPosition.fromIndex(index);
            caret = this.findCaret(resolver.resolve(caret, caret.getOtherHit(), this));
            if (caret != null) {
                caret = resolver.resolve(this.toVisual(caret), caret, this);
            }

            return caret;
        } else {
            throw new IllegalArgumentException(Messages8.translate(PdfStreamReader.decode("")));
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public int[] getRangeIndices(CaretPosition start, CaretPosition limit) {
        return engine.getSpanRanges(start,limit);
    }

    public float[] getCaretOffsetsIn(CaretPosition caret, ClipBounds area) {
        ensureLayout();
        return engine.getCaretExtent(caret);
    }

    /**
     * Prepares the layout and clips to its natural frame. getSelectionBoundsIn instead takes the
     * bounds from the caller and does not prepare the layout first.
     */
    public GraphicsCanvas getSelectionBounds(CaretPosition start, CaretPosition limit) {
        source.prepareLayout();
        return engine.getSelectionShape(start, limit, source.getNaturalFrame(), this);
    }

    /**
     * A negative ratio throws Error, and a zero ratio returns this same object. Otherwise a new
     * instance is built over a clone of the layout and justified to the given width.
     */
    public TextLayout2 justify(float justificationWidth) throws Error {
        float delta = source.getJustificationRatio();
        if (delta < 0.0F) {
            throw new Error(Messages8.translate(PdfStreamReader.decode("")));
        } else {
            TextLayout2 justifiedLayout = this;
            if (delta != 0.0F) {
                justifiedLayout = new TextLayout2((TextLayout)source.clone());
                justifiedLayout.setWrapWidth(justificationWidth);
            }

            return justifiedLayout;
        }
    }

    public GraphicsCanvas getSelectionBoundsIn(CaretPosition start, CaretPosition limit, ClipBounds r) {
        return engine.getSelectionShape(start, limit, r, this);
    }
}
