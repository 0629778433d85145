/*
 * Pairs an element kind with a replaceable format, starting from a DefaultElementFormat.
 */
package com.spire.pdf.packages;

public abstract class StyledElement {
    private ElementKind kind;
    private ElementFormat format;

    public StyledElement(ElementKind kind) {
        this.kind = kind;
        this.format = new DefaultElementFormat();
    }

    public ElementFormat getFormat() {
        return format;
    }

    public void setFormat(ElementFormat format) {
        this.format = format;
    }

    public ElementKind getKind() {
        return this.kind;
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();

        // Page and Other elements get a kind-specific prefix; any other kind renders the format
        // alone.
        if (ElementKind.Page == this.getKind()) {
            StrBuilder.appendIfNotNull(builder, ErrorTracker.decodeString(""));
        } else if (ElementKind.Other == this.getKind()) {
            StrBuilder.appendIfNotNull(builder, StringTable4.decodeString(""));
        }
        // The format is appended after any prefix.
        StrBuilder.appendObjectTo(builder, format);

        return builder.toString();
    }
}
