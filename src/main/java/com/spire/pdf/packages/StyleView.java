package com.spire.pdf.packages;

/** A typed view over a PropertyNode's entries, as its siblings read them (see ObjectResolverBase). */
public class StyleView extends ObjectResolverBase {

    public StyleView(PropertyNode context) {
        super(context);
    }
}
