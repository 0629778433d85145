/*
 * Holds a tree of ObjectIdentifier2 constants: a primary chain of two levels under rootNode,
 * fifteen branches under baseNode, which itself hangs from rootNode, and one separate
 * standaloneNode. The two static helpers return their argument unchanged.
 */
package com.spire.pdf.packages;

public interface Labels
{
    final ObjectIdentifier2 rootNode = new ObjectIdentifier2(SyntaxException.decodeString(""));
    /**
     * Each branch call extends the identifier it is called on; interface fields initialize in
     * declaration order, so a parent must be declared above its children.
     */
    final ObjectIdentifier2 primaryNode = rootNode.branch("");
    final ObjectIdentifier2 secondaryNode = primaryNode.branch("");

    final ObjectIdentifier2 baseNode = rootNode.branch(ErrorContextException.decodeLiteral(""));
    final ObjectIdentifier2 firstBranch = baseNode.branch("");
    final ObjectIdentifier2 secondBranch = baseNode.branch("");
    final ObjectIdentifier2 thirdBranch = baseNode.branch(SyntaxException.decodeString(""));

    final ObjectIdentifier2 fourthBranch = baseNode.branch("");
    /**
     * Built directly rather than by branching, so it does not hang under rootNode or baseNode.
     */
    final ObjectIdentifier2 standaloneNode = new ObjectIdentifier2(SyntaxException.decodeString(""));

    final ObjectIdentifier2 fifthBranch = baseNode.branch(ErrorContextException.decodeLiteral(""));
    final ObjectIdentifier2 sixthBranch = baseNode.branch(SyntaxException.decodeString(""));

    final ObjectIdentifier2 seventhBranch = baseNode.branch(ErrorContextException.decodeLiteral(""));
    final ObjectIdentifier2 eighthBranch = baseNode.branch(SyntaxException.decodeString(""));
    
    final ObjectIdentifier2 ninthBranch = baseNode.branch(ErrorContextException.decodeLiteral(""));
    final ObjectIdentifier2 tenthBranch = baseNode.branch(SyntaxException.decodeString(""));
    
    final ObjectIdentifier2 eleventhBranch = baseNode.branch(ErrorContextException.decodeLiteral(""));
    final ObjectIdentifier2 twelfthBranch = baseNode.branch(SyntaxException.decodeString(""));

    final ObjectIdentifier2 thirteenthBranch = baseNode.branch(ErrorContextException.decodeLiteral(""));
    final ObjectIdentifier2 fourteenthBranch = baseNode.branch(SyntaxException.decodeString(""));

    final ObjectIdentifier2 fifteenthBranch = baseNode.branch(ErrorContextException.decodeLiteral(""));

    /**
     * Returns its argument as is; decodeString below does the same.
     */
    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
