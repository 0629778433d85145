package com.spire.pdf.packages;

/**
 * Transformer that always throws a NotImplementedException.
 */
public final class UnsupportedTransformer
    implements Transformer
{
    @Override
    public GraphicsCanvas apply(GraphicsCanvas bitmap)
    {
        throw new NotImplementedException(ByteStreamReader.xorDecode(""));
    }
}
