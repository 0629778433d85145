package com.spire.pdf.packages;

/**
 * The parser of an enhanced metafile whose EMF+ records come with their EMF equivalents (EMF+
 * dual): the metafile is drawn from its EMF records, which show the same drawing, the EMF+ records
 * riding in comments that the EMF parse passes over.
 */
@Experimental
public class DefaultLayoutPart extends PageLayoutPart {

    public DefaultLayoutPart(ParserInput stream, ReverseLookupTable2 globals) {
        super(stream, globals);
    }
}
