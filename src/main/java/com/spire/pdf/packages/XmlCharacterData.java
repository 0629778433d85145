/*
 * Keeps a text-only node's string in one field that every text accessor reads; a null string
 * becomes empty, and changing it through setValue raises a change event on the owner document.
 */
package com.spire.pdf.packages;

/**
 * A node that holds only text (text, CDATA and the like): its value is its text.
 */
public abstract class XmlCharacterData extends LinkedDomNode {
    private String data;

    protected XmlCharacterData(String data, EventSource2 ownerDocument) {
        super(ownerDocument);
        this.data = data == null ? "" : data;
    }

    public String getText() {
        return this.data;
    }

    @Override
    public String getValue() {
        return this.data;
    }

    @Override
    public void setValue(String value) {
        String oldValue = this.data;
        this.data = value == null ? "" : value;
        EventSource2 document = getOwnerDocument();
        if (document != null) {
            // The event carries the old and new text with code 2, and the parent is given as both
            // old and new parent because the node does not move.
            document.notifyNodeEvent(document.nodeChangedHandlers, this, getParentNode(), getParentNode(), oldValue, this.data, 2);
        }
    }

    @Override
    public String getInnerText() {
        return this.data;
    }

    @Override
    public void setInnerText(String text) {
        // Going through setValue means inner-text changes raise the same event.
        setValue(text);
    }
}
