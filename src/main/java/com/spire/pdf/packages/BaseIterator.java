package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

/**
 * An element of a page's laid-out content (a run of text, a path, an image, or a
 * group of them) as layout walks, groups and sorts it: its bounds and position, its
 * text and font, its style, the group it belongs to, and how it is drawn through a
 * clip handler. A group walks its members as an enumerator.
 *
 * The element kinds give these under different names; each name here hands on to
 * the next one of its kind, and the last one gives what an element with nothing to
 * say has (empty bounds, no text, a size of 0), so an element gives whichever name
 * it has and the others reach it.
 */
public abstract class BaseIterator implements IEnumerator, IEnumerable, Comparable {
    private BaseIterator parent;
    private BaseIterator neighbour;

    // Walking: a single element has no members to walk; a group walks its own.

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new java.util.NoSuchElementException();
    }

    @Override
    public IEnumerator iterator() {
        return this;
    }

    // Bounds: getBounds, getMatrix; the others read them.

    public PdfRectangle2 getBounds() {
        return getMatrix();
    }

    public PdfRectangle2 getMatrix() {
        return new PdfRectangle2();
    }

    public PdfRectangle2 getGeometry() {
        return getBounds();
    }

    public PdfRectangle2 getSize() {
        return getBounds();
    }

    public PdfRectangle2 getRectangle() {
        return getBounds();
    }

    public PdfRectangle2 getDescriptor() {
        return getBounds();
    }

    /** The area the element is drawn in, as it was transformed onto the page. */
    public PdfRectangle2 getTransform() {
        return getBounds();
    }

    public void setMatrix(PdfRectangle2 bounds) {
        setBounds(bounds);
    }

    /** Sets the bounds, for elements that keep their own. */
    public void setBounds(PdfRectangle2 bounds) {
    }

    /** The bounds as a plain rectangle. */
    public RectF2 getBox() {
        PdfRectangle2 bounds = getBounds();
        return new RectF2(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    public PdfRectangle2 getClipBounds() {
        return getExtent();
    }

    /** The clip the element is drawn within; empty when it has none. */
    public PdfRectangle2 getExtent() {
        return new PdfRectangle2();
    }

    /** Sets the clip, for elements that keep one. */
    public void setClipBounds(PdfRectangle2 clip) {
    }

    public float getLength() {
        return getBounds().getWidth();
    }

    /** The width the element's content takes, which may reach past its bounds. */
    public float getContentWidth() {
        return getLength();
    }

    /** The width of the line the element is stroked with; 0 for one that is not stroked. */
    public float getLineWidth() {
        return 0.0f;
    }

    // Position: getAnchor, getPosition, getStartPoint; the top-left corner of the bounds last.

    public Point4 getAnchor() {
        return getPosition();
    }

    public Point4 getPosition() {
        return getStartPoint();
    }

    public Point4 getStartPoint() {
        PdfRectangle2 bounds = getBounds();
        return new Point4(bounds.getX(), bounds.getY());
    }

    public Point4 getOrigin() {
        return getAnchor();
    }

    public Point4 getPoint() {
        return getPosition();
    }

    public Point4 getEndPoint() {
        PdfRectangle2 bounds = getBounds();
        return new Point4(bounds.getX() + bounds.getWidth(), bounds.getY());
    }

    public Point4 getCenter() {
        PdfRectangle2 bounds = getBounds();
        return new Point4(bounds.getWidth() / 2.0f + bounds.getX(), bounds.getHeight() / 2.0f + bounds.getY());
    }

    public float getBaseline() {
        PdfRectangle2 bounds = getBounds();
        return bounds.getY() + bounds.getHeight();
    }

    /** The point, given in the element's own space, in the space of the page; an element with no transform of its own leaves it where it is. */
    public Point4 transform(Point4 point) {
        return point;
    }

    // Sort keys, read by the element comparators: the edges of the bounds, the
    // baseline and the size layout weighs the element by.

    /** The left edge. */
    public LayoutKey getSortKey() {
        return new LayoutKey(getBounds().getX());
    }

    /** The top edge. */
    public LayoutKey getSpec() {
        return new LayoutKey(getBounds().getY());
    }

    /** The right edge. */
    public LayoutKey getHeader() {
        PdfRectangle2 bounds = getBounds();
        return new LayoutKey(bounds.getX() + bounds.getWidth());
    }

    /** The right edge, which the right-to-left order reads. */
    public LayoutKey getKey() {
        return getHeader();
    }

    /** The bottom edge. */
    public LayoutKey getMetrics() {
        PdfRectangle2 bounds = getBounds();
        return new LayoutKey(bounds.getY() + bounds.getHeight());
    }

    /** Elements sort in reading order along a line: by their left edge, then their top edge. */
    @Override
    public int compareTo(Object other) {
        int byLeft = Float.compare(getSortKey().getValue(), ((BaseIterator) other).getSortKey().getValue());
        return byLeft != 0 ? byLeft : Float.compare(getSpec().getValue(), ((BaseIterator) other).getSpec().getValue());
    }

    /** Where the element stands in reading order down the page: its baseline. */
    public double getTimeStamp() {
        return getBaseline();
    }

    /** The size layout weighs the element by. */
    public float getValue() {
        return getWidth();
    }

    // Moving: setPosition, setOrigin, translate.

    public void setPosition(Point4 position) {
        setOrigin(position);
    }

    public void setOrigin(Point4 position) {
        Point4 origin = getOrigin();
        translate(new Point4(position.getX() - origin.getX(), position.getY() - origin.getY()));
    }

    /** Moves the element by the offset, for elements that can move. */
    public void translate(Point4 offset) {
    }

    /** Moves the element to the position. */
    public void moveBy(Point4 position) {
        setPosition(position);
    }

    // Text: getText, getName; font: getLabel, getFontName.

    public String getText() {
        return getName();
    }

    public String getName() {
        return "";
    }

    public String getDescription() {
        return getText();
    }

    /** What the element holds: its text, or an image's bytes. */
    public Object getData() {
        return getText();
    }

    /** The name of the element's font. */
    public String getLabel() {
        return getFontName();
    }

    public String getFontName() {
        return "";
    }

    /** The element's size as layout weighs it: its font size for text. */
    public float getWidth() {
        return getFontSize();
    }

    public float getFontSize() {
        return 0.0f;
    }

    public float getMetric() {
        return getWidth();
    }

    public float getDefaultScale() {
        return getCharacterSpacing();
    }

    public float getCharacterSpacing() {
        return 0.0f;
    }

    public float getWordSpacing() {
        return 0.0f;
    }

    public float getHorizontalScale() {
        return 1.0f;
    }

    public float getLevel() {
        return 1.0f;
    }

    // Style.

    /** The colour the element is filled with; none for an element that gives none. */
    public Color3 getColor() {
        return null;
    }

    public StyleFlags getFlags() {
        return StyleFlags.NONE;
    }

    public Object getStyle() {
        return getFlags();
    }

    public StyleFlags getKind() {
        return getFlags();
    }

    public boolean isFilled() {
        return false;
    }

    public boolean isStroked() {
        return false;
    }

    public boolean isBold() {
        return false;
    }

    public boolean isItalic() {
        return false;
    }

    public boolean isVertical() {
        return false;
    }

    public boolean isComposite() {
        return false;
    }

    /** Whether layout takes the element into account: an excluded one it passes over. */
    public boolean isIncluded() {
        return !(this instanceof ExcludedItem);
    }

    /** Forgets what the element worked out from its parts, for elements that cache it. */
    public void invalidate() {
    }

    // The group the element belongs to.

    public BaseIterator getParent() {
        return parent;
    }

    public void setParent(BaseIterator parent) {
        this.parent = parent;
    }

    /** Gives the element back to the group that owns it. */
    public void setOwner(BaseIterator owner) {
        setParent(owner);
    }

    /** The element laid out beside this one, if any. */
    public BaseIterator getNeighbour() {
        return neighbour;
    }

    public void setNeighbour(BaseIterator neighbour) {
        this.neighbour = neighbour;
    }

    // Drawing: setStyleHandler, setClipHandler, accept.

    public void setStyleHandler(ClipHandler handler) {
        setClipHandler(handler);
    }

    public void setClipHandler(ClipHandler handler) {
        accept(handler);
    }

    /** Draws the element through the handler, for elements that draw anything. */
    public void accept(ClipHandler handler) {
    }
}
