package com.spire.pdf.packages;

/** A typed view over a PropertyNode's entries, as its siblings read them (see ObjectResolverBase). */
public class DocumentRef extends ObjectResolverBase {

    public DocumentRef(PropertyNode context) {
        super(context);
    }
}
