package com.spire.pdf.packages;

/**
 * Something that holds one entry of a choice list, as a builder adds it to the items it builds.
 */
public interface EntryHolder {

    ChoiceEntry getEntry();
}
