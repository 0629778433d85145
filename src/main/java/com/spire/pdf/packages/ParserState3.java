/*
 * Declares parser state queries: open and remaining-input checks, reset, current position and a
 * replaceable NodeTitle handler.
 */
package com.spire.pdf.packages;

public interface ParserState3
{
    boolean isOpen();
    
    void reset();
    
    boolean hasMore();
    
    NodeTitle getHandler();
    
    void setHandler(final NodeTitle p0);
    
    int getPosition();
}
