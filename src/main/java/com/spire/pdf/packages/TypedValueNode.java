/*
 * A content node for a WindowTarget. From a token, kind 4 yields a NAMED target whose text is read
 * from the token, and any other kind maps through WindowTarget.fromKind. describe formats the text
 * into a decoded pattern for NAMED, and otherwise appends the name the registered WindowTarget
 * handler gives.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Visual;

public class TypedValueNode extends Content {
    private WindowTarget type;
    private String text;

    /**
     * Leaves text null, so describe on a NAMED node built this way formats null.
     */
    public TypedValueNode(WindowTarget type) {
        super(Token3.createEmpty());
        this.type = type;
    }

    public TypedValueNode(Token3 token) {
        super(token);
        if (token.getKind() == 4) {
            this.text = TokenReader.readString(token);
            this.type = WindowTarget.NAMED;
            return;
        }
        this.type = WindowTarget.fromKind(token.getKind());
    }

    public static TypedValueNode createDefault() {
        return new TypedValueNode(WindowTarget.DEFAULT);
    }

    public WindowTarget getType() {
        return this.type;
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();
        if (getType() == WindowTarget.NAMED) {
            StrBuilder.appendFormatTo(sb, Visual.decode(""), getText());
        } else {
            StrBuilder.appendIfNotNull(sb, ServiceLocator.getHandler(TypeUtil.typeOf(WindowTarget.class)).nameOf(getType()));
        }
        return sb.toString();
    }

    public String getText() {
        return this.text;
    }
}
