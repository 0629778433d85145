package com.spire.pdf.packages;

/** A typed view over a PropertyNode's entries, as its siblings read them (see ObjectResolverBase). */
public class StreamRef extends ObjectResolverBase {

    public StreamRef(PropertyNode context) {
        super(context);
    }
}
