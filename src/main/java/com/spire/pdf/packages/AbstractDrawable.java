/*
 * Abstract base for pixel surfaces. It keeps a parent link, a visibility flag and a palette, and
 * subclasses supply width, height, stride, pixel writes and palette application. Size and position
 * queries check for disposal and then build their results from getWidth and getHeight. The static
 * clipping helpers trim a requested rectangle to the surface and check that a caller's buffer is
 * large enough. setPaint wraps each palette change in two hooks that subclasses can override.
 */
package com.spire.pdf.packages;

/**
 * 绘图基类。
 */
public abstract class AbstractDrawable extends StreamSource3 implements Sized2 {
    private AbstractDrawable parent;
    private boolean visible = true;
    private ColorPalette paint;

    public AbstractDrawable() {
    }

    public AbstractDrawable(final ColorPalette paint) {
        this.paint = paint;
    }

    /**
     * 获取位深。
     */
    public int getBitDepth() {
        // The depth always comes from the shared default colour info, not from this instance's
        // palette or stride, so a subclass with another depth must override this.
        return ColorInfo.DEFAULT.getBitCount();
    }

    /**
     * 包含区域大小。
     */
    @Override
    public IntSize2 getBrush() {
        // Fails on a disposed surface before asking the subclass for its dimensions.
        this.throwIfDisposed();
        return new IntSize2(this.getWidth(), this.getHeight());
    }

    /**
     * 修剪缓冲区到边界。
     */
    public static Rectangle clipBufferToBounds(final Rectangle bounds, final int[] buffer, final int width, final int height) {
        if (buffer == null) {
            throw new NullValueException(ExceptionStrings.decode(""));
        }

        // Passes clipToBounds a copy of bounds, so the caller's rectangle is not changed.
        // clipToBounds throws if none of the request lies on the surface.
        final Rectangle clippedBounds = clipToBounds(bounds.Clone(), width, height).Clone();
        // The buffer needs one int per clipped pixel. A clipped area of 4 by 3 needs at least 12
        // entries, and a longer buffer is accepted.
        if (buffer.length < (clippedBounds.getWidth() * clippedBounds.getHeight())) {
            throw new ArgumentException(
                    StringUtils2.format(MessageStrings.decode(""), new Object[]{
                            clippedBounds.getWidth() * clippedBounds.getHeight(),
                            buffer.length}));
        }

        return clippedBounds;
    }

    /**
     * 修剪包含边界到大小。
     */
    public static Rectangle clipToBounds(final Rectangle bounds, final int width, final int height) {
        // The surface rectangle starts at the origin and uses absolute width and height, so a
        // negative dimension counts as its magnitude.
        final Rectangle clippedBounds = Rectangle.intersect(
                bounds.Clone(),
                new Rectangle(new IntPoint4(), new IntSize2(PdfMath.absInt(width), PdfMath.absInt(height)))).Clone();
        // An empty overlap throws instead of being returned, so callers never get a rectangle with
        // zero or negative width or height.
        if ((clippedBounds.getWidth() <= 0) || (clippedBounds.getHeight() <= 0)) {
            throw new ArgumentException(MessageStrings.decode(""));
        }

        return clippedBounds;
    }

    /**
     * 应用颜色面板到像素。
     */
    public abstract void applyPaint(ColorPalette srcPaint, boolean dstPixels);

    /**
     * 提供修剪缓冲区到边界的入口。
     */
    public Rectangle clipBuffer(final Rectangle bounds, final int[] buffer) {
        return clipBufferToBounds(bounds.Clone(), buffer, this.getWidth(), this.getHeight());
    }

    /**
     * 包含区域位置。
     */
    @Override
    public Rectangle getFont() {
        this.throwIfDisposed();
        return new Rectangle(IntPoint4.getZero().Clone(), this.getBrush().Clone());
    }

    /**
     * 每行字节数。
     */
    public abstract int getStride();

    /**
     * 宽度。
     */
    @Override
    public abstract int getWidth();

    @Override
    public void disposeManaged() {
        this.parent = null;
        this.paint = null;
        super.disposeManaged();
    }

    /**
     * 颜色面板。
     */
    public ColorPalette getPaint() {
        return this.paint;
    }

    /**
     * 高度。
     */
    @Override
    public abstract int getHeight();

    /**
     * 父对象。
     */
    public AbstractDrawable getParent() {
        return this.parent;
    }

    /**
     * 获取值以显示是否可见。
     */
    public boolean getVisible() {
        return this.visible;
    }

    public boolean isTransparent() {
        return false;
    }

    /**
     * 提供修剪包含边界入口。
     */
    public Rectangle clipToSize(final Rectangle bounds) {
        return clipToBounds(bounds.Clone(), this.getWidth(), this.getHeight());
    }

    /**
     * 设置值对象到颜色面板。
     */
    public void setPaint(final ColorPalette value) {
        // The comparison is by reference. Assigning the same palette instance fires neither hook,
        // while an equal but distinct instance fires both.
        if (this.paint != value) {
            final ColorPalette oldPaint = this.paint;
            // The changing hook runs while the old palette is still installed, and the changed
            // hook runs after the assignment.
            this.onPaintChanging(oldPaint, value);
            this.paint = value;
            this.onPaintChanged(oldPaint, value);
        }
    }

    public void onPaintChanging(final ColorPalette oldPaint, final ColorPalette newPaint) {
    }

    public void setPixel(final int x, final int y) {
        // Writes pixel value 1 through the subclass's setPixelValue.
        this.setPixelValue(x, y, 1);
    }

    public void setOpacity(final int opacity) {
    }

    public abstract void setPixelValue(int x, int y, int pixel);

    public void setSmoothing(final boolean smoothing) {
    }

    public void onPaintChanged(final ColorPalette oldPaint, final ColorPalette newPaint) {
    }

    public void setParent(final AbstractDrawable parent) {
        this.parent = parent;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    /**
     * 设置包含每行字节数。
     */
    public abstract void setStride(int stride);
}
