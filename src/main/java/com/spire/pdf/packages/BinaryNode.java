package com.spire.pdf.packages;

/**
 * A style value that is one token as it was written, kept as the token: what the
 * array and sequence values hold for each of their items. The default value holds
 * an empty token.
 */
public class BinaryNode extends Content {

    public BinaryNode(Token3 token) {
        super(token);
    }

    public static BinaryNode createDefault() {
        return new BinaryNode(Token3.createEmpty());
    }

    public static BinaryNode empty() {
        return createDefault();
    }

    public static BinaryNode emptyNode() {
        return createDefault();
    }
}
