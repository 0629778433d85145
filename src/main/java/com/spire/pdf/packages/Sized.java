package com.spire.pdf.packages;

public interface Sized
{
    int getSize();
    
    StreamMetadata getMetadata();
}
