package com.spire.pdf.packages;

/**
 * A PNG chunk of which one image may hold several (the text chunks): unlike a named single
 * chunk, it has content of its own, and each instance stands for itself. Its kind is the
 * ordering rule the chunk list keeps it by.
 */
public abstract class DocumentEntryBase extends RegisteredElement {

    public DocumentEntryBase(String name, ImageLayout layout) {
        super(name, layout);
    }

    @Override
    public final boolean hasContent() {
        return true;
    }

    public abstract ObjectType2 getKind();

    @Override
    public ObjectType2 getValueNode() {
        return getKind();
    }
}
