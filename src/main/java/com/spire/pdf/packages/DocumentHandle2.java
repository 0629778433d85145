/*
 * Declares a named, sized document resource that is opened by path with read and write flags and
 * hands out reader and writer streams.
 */
package com.spire.pdf.packages;

public interface DocumentHandle2
{
    void open(final String path, final boolean readMode, final boolean writeMode);
    
    void close();
    
    void flush();
    
    DocumentStream openStream();
    
    DocumentStream openWriter();
    
    boolean isReadable();
    
    boolean isWritable();
    
    int getMode();
    
    String getName();
    
    long getSize();
}
