package com.spire.pdf.packages;

public interface ParserState3
{
    boolean isOpen();
    
    void reset();
    
    boolean hasMore();
    
    ParserHandler getHandler();
    
    void setHandler(final ParserHandler p0);
    
    int getPosition();
}
