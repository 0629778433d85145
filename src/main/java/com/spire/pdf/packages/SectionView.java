package com.spire.pdf.packages;

/** A typed view over a PropertyNode's entries, as its siblings read them (see ObjectResolverBase). */
public class SectionView extends ObjectResolverBase {

    public SectionView(PropertyNode context) {
        super(context);
    }
}
