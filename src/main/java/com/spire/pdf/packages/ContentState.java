package com.spire.pdf.packages;

import java.util.Locale;

/**
 * The state of an element a content writer has opened: the type of the element, which names
 * the tag it is written under.
 */
public class ContentState {

    private final ElementType elementType;

    public ContentState(ElementType elementType) {
        this.elementType = elementType;
    }

    public ElementType getElementType() {
        return elementType;
    }

    /** What a copy of this state is made from: the type of the element. */
    public ElementType getStateData() {
        return elementType;
    }

    /** The element's tag as the writer writes it: its type's name in lower case. */
    public String getName() {
        return elementType.name().toLowerCase(Locale.ROOT);
    }
}
