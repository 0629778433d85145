/*
 * Handles tag id 2052348020 by returning a new DefaultChunkEncoder, without reading from the
 * reader.
 */
package com.spire.pdf.packages;

public class ProviderFactory extends PrimitiveType

{
    @Override
    public int getTagId() { return 2052348020; }

    @Override
    public AbstractChunkEncoder parseBody(TokenReader2 reader)
    {
        return new DefaultChunkEncoder();
    }
}
