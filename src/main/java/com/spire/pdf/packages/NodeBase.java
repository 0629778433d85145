package com.spire.pdf.packages;

/**
 * A text-holding node whose subclasses check a new value before storing it as their text.
 */
public abstract class NodeBase extends XmlCharacterData {
    protected NodeBase(String text, EventSource2 ownerDocument) {
        super(text, ownerDocument);
    }

    protected void setText(String text) {
        super.setValue(text);
    }
}
