package com.spire.pdf.packages;

/**
 * The kinds of node an XPath navigator stands on, by the numbers its getNodeType gives;
 * the node iterators name the current node's kind by them.
 */
public final class NodeTypeValues extends TypeRegistry4 {
    public static final int Root = 0;
    public static final int Element = 1;
    public static final int Attribute = 2;
    public static final int Namespace = 3;
    public static final int Text = 4;
    public static final int SignificantWhitespace = 5;
    public static final int Whitespace = 6;
    public static final int ProcessingInstruction = 7;
    public static final int Comment = 8;
    public static final int All = 9;

    static {
        TypeRegistry4.register(new TypeRegistration(NodeTypeValues.class, Integer.class));
    }

    private NodeTypeValues() {
    }
}
