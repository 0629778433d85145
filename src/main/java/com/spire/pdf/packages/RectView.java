package com.spire.pdf.packages;

/** A typed view over a PropertyNode's entries, as its siblings read them (see ObjectResolverBase). */
public class RectView extends ObjectResolverBase {

    public RectView(PropertyNode context) {
        super(context);
    }
}
