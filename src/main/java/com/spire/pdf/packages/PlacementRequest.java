package com.spire.pdf.packages;

/**
 * An entry an {@link EntryPlacer} is asked to place: the text element it is made from, its
 * index among the entries of its page, its kind and the spacing that follows it. Entries of the
 * same kind are placed together; the element's third ancestor is the page it stands on.
 */
public class PlacementRequest {
    private final BaseIterator textState;
    private final int index;
    private final int kind;
    private final float spacing;

    public PlacementRequest(BaseIterator textState, int index, int kind, float spacing) {
        this.textState = textState;
        this.index = index;
        this.kind = kind;
        this.spacing = spacing;
    }

    public BaseIterator getTextState() {
        return textState;
    }

    public int getIndex() {
        return index;
    }

    public int getKind() {
        return kind;
    }

    public float getSpacing() {
        return spacing;
    }

    /** Whether the entry may be placed with the other: they are of the same kind. */
    public boolean matches(PlacementRequest other) {
        return other != null && other.kind == this.kind;
    }

    /** Whether the entry stands on the same page as the other. */
    public boolean isOnSamePage(PlacementRequest other) {
        return pageOf(this.textState) == pageOf(other.textState);
    }

    private static BaseIterator pageOf(BaseIterator element) {
        return element.getParent().getParent().getParent();
    }
}
