package com.spire.pdf.packages;

public final class LetterCharFilter extends AbstractCloneableNode {
    public LetterCharFilter() {
        super(null);
    }

    @Override
    public boolean isLetterChar(int codePoint) {
        return Character.isLetter(codePoint);
    }
}
