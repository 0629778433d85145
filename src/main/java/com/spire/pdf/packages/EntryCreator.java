package com.spire.pdf.packages;

/** Makes the element registered under a name for an image layout ({@link RegisteredElement#createFor}). */
public interface EntryCreator {

    RegisteredElement create(ImageLayout layout);
}
