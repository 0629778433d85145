package com.spire.pdf.packages;

/**
 * The value of a multi-part style property as the token it was written with; an empty token
 * where none is written.
 */
public class ItemListNode extends Content {

    public ItemListNode(Token3 token) {
        super(token);
    }

    public static ItemListNode createDefault() {
        return new ItemListNode(Token3.empty());
    }
}
