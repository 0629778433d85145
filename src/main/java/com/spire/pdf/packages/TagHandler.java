package com.spire.pdf.packages;

/**
 * Sets and gets the fields (tags) of a TIFF file's current directory. A codec gives the file a
 * handler of its own for the tags it adds and hands the others on to this one, which keeps them
 * on the file.
 */
public class TagHandler {

    /** Sets the field of the kind to the values; true where it was set. */
    public boolean setAttribute(TextCodecs file, ContentKind kind, ValueWrapper2[] values) {
        file.emit(kind, (Object[]) values);
        return true;
    }

    /** The values of the field of the kind. */
    public ValueWrapper2[] getAttribute(TextCodecs file, ContentKind kind) {
        return file.getEntries(kind);
    }
}
