package com.spire.pdf.packages;

/**
 * A parsed entity of a document type: the text it stands for and the name of the source it was
 * declared in, which the scanner reads as input of its own when the entity is referenced.
 */
public class SourceInput {
    private final String sourceName;
    private final String text;
    private NodeContext owner;

    public SourceInput(String sourceName, String text) {
        this.sourceName = sourceName;
        this.text = text;
    }

    /** The text the entity stands for. */
    public String getText() {
        return text;
    }

    /** The source the entity was declared in. */
    public String getSourceName() {
        return sourceName;
    }

    /** Makes the entity one of the declarations of the given document type. */
    public void attachTo(NodeContext owner) {
        this.owner = owner;
    }
}
