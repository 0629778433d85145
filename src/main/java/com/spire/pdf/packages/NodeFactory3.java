/*
 * Factory that wraps the given document in a new UnicodeStringObject.
 */
package com.spire.pdf.packages;

public final class NodeFactory3 implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout doc) {
        UnicodeStringObject result = new UnicodeStringObject(doc);
        return result;
    }
}
