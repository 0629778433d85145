/*
 * Composite image surface over an ordered list of PdfPageBuilder children, one of which is the
 * inner element. Size, stride and resolution queries read the inner element through
 * requireInnerElement, which throws when there is none. Most setters and effects are passed on to
 * every child. Children join through addChild or addRange, which set their parent to this group,
 * and setInnerElement accepts only such a child. applyStream wraps the input with zIndex and
 * renderTo writes a header followed by each child in list order. Removal is refused for the inner
 * element or the last remaining child, and most members first run throwIfDisposed.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * 组件
 * 管理其子元素
 */
public final class ElementGroup extends AbstractBitmapSurface {
    /**
     * List order is the order renderTo writes the children, and the order toArray and getPages
     * return them.
     */
    private final List<PdfPageBuilder> children = new List<>();
    /**
     * Child that stands for the whole group in getWidth, getHeight, getStride, the clip region and
     * the document resolution; set only through setInnerElement or disposeManaged.
     */
    private PdfPageBuilder innerElement;
    /**
     * Starts at 0x4949 and is replaced by the inner element's document byte order in the
     * constructors; applyStream passes it to ShapeHandlerFactory.create.
     */
    private int zIndex = 0x4949;

    /** The text elements of the marked-content sequence that the group stands for while a page's content is read. */
    private final java.util.List<TextElementBase> textElements = new java.util.ArrayList<TextElementBase>();

    /** A group with no frames: the marked-content sequence that a page's text elements are added to. */
    public ElementGroup() {
        // With no children and no inner element, the size and resolution getters throw from
        // requireInnerElement until a child is added and made inner.
        this.setDelegate(new DelegatingWriter(this));
    }

    public ElementGroup(PdfPageBuilder innerElement) {
        if (innerElement == null) {
            throw new NullValueException(CodecException.decode(""));
        }
        // addChild must come before setInnerElement: it sets the child's parent to this group, and
        // without that the parent check in setInnerElement would throw.
        addChild(innerElement);
        this.zIndex = innerElement.getDocument().getByteOrder();
        setInnerElement(innerElement);
        this.setDelegate(new DelegatingWriter(this));
    }

    public ElementGroup(PdfPageBuilder[] innerElements) {
        if (innerElements == null) {
            throw new NullValueException(TextDecoderB2.decodeText(""));
        }
        // An empty array leaves the group with no inner element and zIndex at its default.
        if (innerElements.length > 0) {
            // addRange sets every parent first, so the first element then passes setInnerElement's
            // parent check.
            addRange(innerElements);
            setInnerElement(innerElements[0]);
            zIndex = requireInnerElement().getDocument().getByteOrder();
        }
        this.setDelegate(new DelegatingWriter(this));
    }

    /**
     * Writes the header, then each child through PdfPageBuilder.writePage. The flag is true only
     * for the final child: with three children, indexes 0 and 1 pass false and index 2 passes
     * true.
     */
    private void renderTo(PrimitiveStream stream) {
        throwIfDisposed();

        stream.getBaseStream().readFrom(0L, 0);

        TiffDirectory2.writeHeader(stream);

        for (int index = 0; index < children.size(); ++index) {
            PdfPageBuilder element = children.get_Item(index);
            PdfPageBuilder.writePage(element, stream, index == children.size() - 1, element.getDocument(), element.getResources());
        }
    }

    public static PdfPageBuilder getInnerElement(ElementGroup o) {
        return o.innerElement;
    }

    /**
     * Static wrapper that only runs the disposed check on the given group; checkState below does
     * the same.
     */
    public static void verifyState(ElementGroup o) {
        o.throwIfDisposed();
    }

    public static void checkState(ElementGroup o) {
        o.throwIfDisposed();
    }

    public void insertChild(int index, PdfPageBuilder child) {
        throwIfDisposed();
        if (child == null) {
            throw new NullValueException(CodecException.decode(""));
        }
        // A child with no parent, or one already parented to this group, is accepted.
        if (child.getParent() != this && child.getParent() != null) {
            throw new ArgumentException(TextDecoderB2.decodeText(""));
        }
        // An index equal to the size is rejected, so with three children the valid positions are 0
        // to 2; appending goes through addChild.
        if (children.size() <= index || index < 0) {
            throw new ArgumentException(CodecException.decode(""));
        }
        children.insertItem(index, child);
    }

    @Override
    public int getWidth() {
        throwIfDisposed();
        return requireInnerElement().getWidth();
    }

    public void layoutChildren(int width, int height) {
        throwIfDisposed();
        for (PdfPageBuilder element : children) {
        }
    }

    /**
     * True only if every child is readable; a group with no children returns true. toArray throws
     * once the group is disposed.
     */
    @Override
    public final boolean isReadable() {
        for (PdfPageBuilder element : this.toArray()) {
            if (!element.isReadable()) {
                return false;
            }
        }
        return true;
    }

    public void addRange(PdfPageBuilder[] items) {
        throwIfDisposed();
        if (items == null) {
            throw new NullValueException(TextDecoderB2.decodeText(""));
        }

        // Every item is checked before anything changes, so a null or foreign-parented item at any
        // position leaves the group as it was.
        for (PdfPageBuilder element : items) {
            if (element == null) {
                throw new NullValueException(CodecException.decode(""));
            }
            if (element.getParent() != this && element.getParent() != null) {
                throw new ArgumentException(TextDecoderB2.decodeText(""));
            }
        }

        for (PdfPageBuilder child : items) {
            child.setParent(this);
        }
        // The children are added in array order after the loop above has set all their parents.
        children.addRange(CollectionHelper.fromArray(items));
    }

    @Override
    public void setClipRegion(ImageParams2 clip) {
        // Passes the same clip to every child; getClipRegion below reads it back only from the
        // inner element.
        for (PdfPageBuilder child : children) {
            child.setClipRegion(clip);
        }
    }

    @Override
    public ImageParams2 getClipRegion() {
        // Reads the field directly rather than through requireInnerElement, so with no inner
        // element this throws NullPointerException instead of InvalidStateException.
        return innerElement.getClipRegion();
    }

    @Override
    public void disposeManaged() {
        // Each child is disposed before the list is cleared, and the base cleanup runs last, after
        // the inner element is dropped.
        throwIfDisposed();
        for (PdfPageBuilder child : children) {
            child.dispose();
        }
        children.clear();
        innerElement = null;

        super.disposeManaged();
    }

    public void applyState(ExifTagSet state) {
        // Sets the resources on the inner element alone; getBrush2 reads them back from it.
        innerElement.setResources(state);
    }

    @Override
    public int getHeight() {
        throwIfDisposed();
        return requireInnerElement().getHeight();
    }

    public void setInnerElement(PdfPageBuilder value) {
        throwIfDisposed();
        // Null is allowed and clears the inner element; any other value must already be a child
        // whose parent is this group.
        if (value != null && value.getParent() != this) {
            throw new InvalidStateException(TextDecoderB2.decodeText(""));
        }
        innerElement = value;
    }

    public void rotateChildren(int angle) {
        // Passes the value to each child's setStride, over a snapshot of the children.
        for (PdfPageBuilder pdfPageBuilder : this.toArray()) {
            pdfPageBuilder.setStride(angle);
        }
    }

    @Override
    public void setRegion(Rectangle value) {
        throwIfDisposed();
        // Rejects an empty rectangle or any negative coordinate or size before any child is
        // touched.
        if (value.isEmpty()
                || value.getX() < 0
                || value.getY() < 0
                || value.getWidth() < 0
                || value.getHeight() < 0) {
            throw new ArgumentException(TextDecoderB2.decodeText(""), CodecException.decode(""));
        }

        for (int i = 0; i < (children.size()); i++) {
            try {
                PdfPageBuilder child = children.get_Item(i);
                // Each child gets its own clone of the rectangle.
                child.setRegion(value.Clone());
            } catch (RuntimeException exception) {
                // If child i fails, children before it keep the new region, and the thrown error
                // carries i appended to its message.
                throw new InvalidStateException(
                        StringHelper.concatAll(TextDecoderB2.decodeText(""), NumberFormatter.toDecimalString(i)),
                        exception
                );
            }
        }
    }

    public PdfPageBuilder requireInnerElement() {
        throwIfDisposed();
        if (innerElement == null) {
            throw new InvalidStateException(CodecException.decode(""));
        }
        return innerElement;
    }

    @Override
    public double getDefaultDpi() {
        // Uses the X resolution of the inner element's document as a float, falling back to the
        // base default when it is null; getNominalDpi does the same with the Y resolution.
        return requireInnerElement().getDocument().getXResolution() == null ? super.getDefaultDpi() : requireInnerElement().getDocument().getXResolution().floatValue();
    }

    @Override
    public void applyStream(InputSource stream) {
        throwIfDisposed();
        PrimitiveStream primitiveStream = ShapeHandlerFactory.create(stream, this.zIndex);
        renderTo(primitiveStream);
    }

    @Override
    public void setSubRegion(int x, int y, int width, int height) {
        throwIfDisposed();

        for (int i = 0; i < children.size(); i++) {
            try {
                PdfPageBuilder child = children.get_Item(i);
                child.setSubRegion(x, y, width, height);
            } catch (RuntimeException exception) {
                throw new InvalidStateException(
                        StringHelper.concatAll(CodecException.decode(""), NumberFormatter.toDecimalString(i)),
                        exception
                );
            }
        }
    }

    public void setZIndex(int value) {
        throwIfDisposed();
        zIndex = value;
    }

    public ExifTagSet getBrush2() {
        return innerElement.getResources();
    }

    @Override
    public double getNominalDpi() {
        return requireInnerElement().getDocument().getYResolution() == null ? super.getNominalDpi() : requireInnerElement().getDocument().getYResolution().floatValue();
    }

    /**
     * Sets the X resolution to dpiX and keeps the current Y resolution, or the base nominal value
     * when Y is null.
     */
    @Override
    public void setSpacing(double dpiX) {
        if (requireInnerElement().getDocument().getYResolution() == null) {
            setOffset(dpiX, super.getNominalDpi());
        } else {
            setOffset(dpiX, requireInnerElement().getDocument().getYResolution().floatValue());
        }
    }

    @Override
    public int getStride() {
        throwIfDisposed();
        return requireInnerElement().getStride();
    }

    public void resizeTo(int pixelFormat, int width, int height) {
        // Scale factors are target over current group size: a pixelFormat of 50 against a group
        // height of 100 gives scaleX 0.5.
        double scaleX = DataConverter.toDouble(pixelFormat, 9) / getHeight();
        double scaleY = DataConverter.toDouble(width, 9) / getWidth();

        for (PdfPageBuilder child : children) {
            // Each child's size is scaled and has 0.5 added before conversion. With scaleX 0.5, a
            // 30-high child gives 15.5, which goes to DataConverter.doubleToIntChecked. The third
            // argument, height, is passed unchanged.
            child.setPixelValue(DataConverter.doubleToIntChecked(child.getHeight() * scaleX + 0.5, 14), DataConverter.doubleToIntChecked(child.getWidth() * scaleY + 0.5, 14), height);
        }
    }

    @Override
    public void setStride(int value) {
        requireInnerElement().setStride(value);
    }

    /**
     * Stores x as the X resolution and y as the Y resolution of the inner element's document, each
     * through Fraction2.fromDouble.
     */
    @Override
    public void setOffset(double x, double y) {
        requireInnerElement().getDocument().setXResolution(Fraction2.fromDouble(ValueConverter.convertDouble(Double.valueOf(x))));
        requireInnerElement().getDocument().setYResolution(Fraction2.fromDouble(ValueConverter.convertDouble(Double.valueOf(y))));
    }

    /**
     * Sets the Y resolution to offset and keeps the current X resolution, or the base default when
     * X is null.
     */
    @Override
    public void setRotation(double offset) {
        if (requireInnerElement().getDocument().getXResolution() == null) {
            setOffset(super.getDefaultDpi(), offset);
        } else {
            setOffset(requireInnerElement().getDocument().getXResolution().floatValue(), offset);
        }
    }

    /** The frames of the image, its pages, in order. */
    public PdfPageBuilder[] getPages() {
        return toArray();
    }

    /**
     * Returns a fresh array copied from the list, so callers that loop over it are not affected by
     * later adds or removes.
     */
    public PdfPageBuilder[] toArray() {
        throwIfDisposed();
        PdfPageBuilder[] array = new PdfPageBuilder[children.size()];
        children.copyToTArray(array, 0);
        return array;
    }

    public void removeChild(PdfPageBuilder child) {
        throwIfDisposed();
        if (child == null) {
            throw new NullValueException(CodecException.decode(""));
        }
        // The child must belong to this group, must not be the inner element, and cannot be the
        // only child left.
        if (child.getParent() != this) {
            throw new CalendarException(TextDecoderB2.decodeText(""), CodecException.decode(""));
        }
        if (requireInnerElement() == child) {
            throw new InvalidStateException(TextDecoderB2.decodeText(""));
        }
        if (children.size() <= 1) {
            throw new InvalidStateException(CodecException.decode(""));
        }

        children.removeItem(child);
    }

    @Override
    public void setPixelValue(int x, int y, int width) {
        throwIfDisposed();
        for (PdfPageBuilder child : children) {
            child.setPixelValue(x, y, width);
        }
    }

    public void refreshChildren(int width, int height) {
        throwIfDisposed();
        for (PdfPageBuilder child : children) {
        }
    }

    public void mergeFrom(ElementGroup source) {
        // Each non-null child of source is copied with PdfPageBuilder.clonePage and added through
        // addChild, so the copy becomes parented to this group.
        for (int i = 0, count = source.children.size(); i < count; i++) {
            PdfPageBuilder element = source.children.get_Item(i);
            if (element != null) {
                addChild(PdfPageBuilder.clonePage(element));
            }
        }
    }

    @Override
    public final void detachStream() {
        // Runs over a snapshot from toArray; applyGamma below passes its arguments to every child
        // the same way.
        for (PdfPageBuilder element : toArray()) {
            element.detachStream();
        }
    }

    @Override
    public void applyGamma(float alpha, boolean format, int opacity) {
        for (PdfPageBuilder element : toArray()) {
            element.applyGamma(alpha, format, opacity);
        }
    }

    @Override
    public void writeRows(Rectangle rect, int[] rows) {
        throwIfDisposed();
        // Only the inner element receives the rows; other children are left as they are.
        requireInnerElement().writeRegion(rect.Clone(), rows);
    }

    public void addChild(PdfPageBuilder child) {
        throwIfDisposed();
        // A child parented to another group is rejected; otherwise its parent is set to this group
        // before it is appended.
        if (child.getParent() != null && child.getParent() != this) {
            throw new InvalidStateException(CodecException.decode(""));
        }
        child.setParent(this);
        children.addItem(child);
    }

    public void addChild(TextElementBase element) {
        // Text elements go to their own list, apart from the page children, and skip the disposed
        // check.
        textElements.add(element);
    }

    public int getZIndex() {
        throwIfDisposed();
        return zIndex;
    }

    public PdfPageBuilder removeChildAt(int index) {
        throwIfDisposed();
        // The index must lie in 0 to size-1, and the same rules as removeChild apply before the
        // child is removed and returned.
        if (index < 0 || index >= children.size()) {
            throw new ArgumentException(TextDecoderB2.decodeText(""));
        }

        PdfPageBuilder o = children.get_Item(index);

        if (requireInnerElement() == o) {
            throw new InvalidStateException(TextDecoderB2.decodeText(""));
        }
        if (children.size() <= 1) {
            throw new InvalidStateException(CodecException.decode(""));
        }
        children.removeAt(index);
        return o;
    }
}
