package com.spire.pdf.packages;

/** A piece of geometry that a node visitor (LiteralDecoder) is walked over: each kind hands itself to the visitor. */
public abstract class Geometry2 {

    public abstract void accept(LiteralDecoder visitor);
}
