package com.spire.pdf.packages;

public interface Sized
{
    int getSize();
    
    StreamMetadata getMetadata();

    /** The kind of the set. */
    int getKind();

    /** The number of entries in the set. */
    int getCount();
}
