/*
 * Adapts a PdfTextRun to BaseIterator. Name, color, metrics and anchor are read from the run, and
 * position is passed to it. The bounds are cached in matrix when a run is attached and are changed
 * by mergeFrom and clearMatrix. Fill and stroke flags come from the run's style bits, though
 * isFilled and isStroked report fixed values. Most enumeration members throw IllegalStateException
 * instead of enumerating.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * Element that delegates to a {@link PdfTextRun} and keeps a copy of its bounds.
 */

public class StyledPath extends BaseIterator {

    public static float DEFAULT_SCALE = 0.3f;

    private static int defaultLevel = 1;

    private PdfRectangle2 matrix;

    private StyleFlags flags = StyleFlags.DEFAULT;

    private ComponentSet listener = null;

    private PdfTextRun delegate;

    public StyledPath(PdfTextRun delegate, LayoutMode mode) {
        this.delegate = delegate;
        initMatrix(mode);
        initFlags();
    }

    private void initMatrix(LayoutMode mode) {
        // The cache is a Clone of the run's bounds, whereas getTransform hands out the run's own
        // bounds object.
        matrix = delegate.getBounds().Clone();
    }

    private void initFlags() {
        // Zero style bits set NONE. Bit 1 adds FILLED and bit 2 adds STROKED onto the current
        // flags, so style 3 on a new object gives DEFAULT plus both. attach calls this again
        // without a reset, so earlier bits remain unless the new style is 0.
        if (delegate.getMetrics().getStyleFlags() == 0){
            flags = StyleFlags.NONE;
        }
        if ((delegate.getMetrics().getStyleFlags() & 1) == 1){
            flags = StyleFlags.combine(flags.getBits() | StyleFlags.FILLED.getBits());
        }
        if ((delegate.getMetrics().getStyleFlags() & 2) == 2){
            flags = StyleFlags.combine(flags.getBits() | StyleFlags.STROKED.getBits());
        }
    }

    @Override
    public PdfRectangle2 getMatrix() {
        // Returns Clone() of the cache rather than the cached field itself.
        return matrix.Clone();
    }


    public void attach(PdfTextRun value,LayoutMode mode) {
        delegate = value;

        initMatrix(mode);

        initFlags();
    }

    @Override
    public float getWidth() {
        // Width here is the run's font size, not the bounds width that getLength gives.
        return delegate.getMetrics().getFontSize();
    }

    @Override
    public float getDefaultScale() {
        return DEFAULT_SCALE;
    }

    @Override
    public boolean isFilled() {
        return true;
    }

    @Override
    public boolean isStroked() {
        return false;
    }

    @Override
    public float getLevel() {
        // The static defaultLevel starts at 1 and nothing in the class changes it, so every
        // instance reports 1.0.
        return (float) defaultLevel;
    }

    public float getBoundsHeight() {
        return delegate.getBoundsHeight();
    }

    @Override
    public void setMatrix(PdfRectangle2 value) {
        // Only the run is updated. The cached matrix keeps its bounds until attach, mergeFrom or
        // clearMatrix.
        delegate.setMatrix(value);
    }

    @Override
    public void setStyleHandler(ClipHandler value) {

    }

    public void mergeFrom(StyledPath value)
    {
        // A run named by a single space first takes its color from the other path's owner. The run
        // then takes the other path's name and width, and the cache becomes the union of both
        // bounds.
        if (" ".equals(delegate.getName())) {
            delegate.setColor(value.getOwner());
        }
        delegate.setNameWidth(value.getName(), value.getMatrix().getWidth());

        // rectangle union
        matrix = PdfRectangle2.union(this.getMatrix(), value.getMatrix());
    }
    public void clearMatrix()
    {
        delegate.clearMatrix();
        // The cache is reset to a new empty rectangle after the run clears its own.
        matrix = new PdfRectangle2();
    }

    public FontSizedMetrics getStyle() {
        return delegate.getMetrics();
    }

    @Override
    public Color3 getColor() {
        return delegate.getColor();
    }

    @Override
    public String getName()
    {
        return delegate.getName();
    }

    @Override
    public PdfRectangle2 getTransform()
    {
        return delegate.getBounds();
    }

    @Override
    public void setPosition(Point4 value) {
        delegate.setPosition(value);
    }


    public Object getCurrent() {
        // getCurrent, hasNext, iterator and reset all throw IllegalStateException with this
        // object's text appended. next returns null and remove does nothing.
        throw new IllegalStateException(IterationTexts.decodeString("") + this.toString());
    }

    @Override
    public boolean hasNext() {
        throw new IllegalStateException(IterationTexts.decodeString("")+ this.toString());
    }

    @Override
    public IEnumerator iterator() {
        throw new IllegalStateException(EnumerationTexts.decodeString("") + this.toString());
    }

    @Override
    public Object next() {
        return null;
    }

    @Override
    public void remove() {

    }

    @Override
    public void reset() {
        throw new IllegalStateException(EnumerationTexts.decodeString("") + this.toString());
    }

    public ComponentSet getListener()
    {
        return listener;
    }

    public void setListener(ComponentSet value)
    {
        listener = value;
    }

    @Override
    public Point4 getAnchor() {
        return delegate.getAnchor();
    }

    @Override
    public Point4 getCenter()
    {
        // The center of the cached bounds is x + width / 2 and y + height / 2, so x 10 with width
        // 20 gives 20.
        return new Point4(getMatrix().getWidth() / 2.0f + getMatrix().getX(), getMatrix().getHeight() / 2.0f + getMatrix().getY());
    }

    public FontSizedMetrics getOptions()
    {
        return delegate.getMetrics();
    }

    @Override
    public String getLabel()
    {
        return delegate.getMetrics().getFontName();
    }

    public float getOpacity()
    {
        return delegate.getOpacity();
    }

    @Override
    public StyleFlags getFlags() {
        return flags;
    }

    @Override
    public float getLength()
    {
        return getMatrix().getWidth();
    }

    @Experimental
    public PdfTextRun getDelegate()
    {
        return delegate;
    }

    public ColorValue getOwner() {
        return delegate.getOwner();
    }
}
