/*
 * Holds a value together with the start and end indices and the XfaRootNode it was created with;
 * all of these are fixed at construction, while the name is set separately.
 */
package com.spire.pdf.packages;

public class PositionedToken extends Callback2 {
    private int startIndex;
    private int endIndex;
    private XfaRootNode owner;
    private Object value;
    private String name;

    public PositionedToken(XfaRootNode owner, int startIndex, int endIndex, Object value) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    /**
     * The name is null until set and can be replaced at any time.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public XfaRootNode getOwner() {
        return this.owner;
    }

    public int getEndIndex() {
        return this.endIndex;
    }

    public int getStartIndex() {
        return this.startIndex;
    }
}
