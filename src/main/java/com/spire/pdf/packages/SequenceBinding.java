/*
 * Pairs two tokens through NamedPair, always with Sequencer.DEFAULT between them.
 */
package com.spire.pdf.packages;

public class SequenceBinding extends NamedPair {

    public SequenceBinding(Token3 one, Token3 other) {
        super(one, Sequencer.DEFAULT, other);
    }

}
