package com.spire.pdf.packages;

/**
 * A style value of one or two lengths, each read from its token; one length stands for both.
 * The default is a zero length.
 */
public class ChainSegment extends Content {
    private final SizedFont first;
    private final SizedFont second;

    public ChainSegment(Token3 token, SizedFont length) {
        this(token, length, token, length);
    }

    public ChainSegment(Token3 firstToken, SizedFont first, Token3 secondToken, SizedFont second) {
        super(firstToken);
        this.first = first;
        this.second = second;
    }

    public static ChainSegment createDefault() {
        return new ChainSegment(Token3.empty(), new SizedFont(0.0f, ColorSpaces.DEFAULT));
    }
}
