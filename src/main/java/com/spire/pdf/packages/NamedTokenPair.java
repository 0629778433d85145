package com.spire.pdf.packages;

/**
 * Named pair of Token3.
 */
public class NamedTokenPair extends NamedPair {
    /**
     * Initializes a new instance of the <see cref="NamedTokenPair" /> class.
     *
     * @param first  The first Token3.
     * @param second The second Token3.
     */
    public NamedTokenPair(Token3 first, Token3 second) {
        super(first, Sequencer.fontMatrix, second);
    }
}
