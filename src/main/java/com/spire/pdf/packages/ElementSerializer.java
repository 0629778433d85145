package com.spire.pdf.packages;

/**
 * The serializer an element node makes of itself: it stands for the element it was made for.
 */
public class ElementSerializer {
    private final DocumentNode2 element;

    public ElementSerializer(DocumentNode2 element) {
        this.element = element;
    }
}
