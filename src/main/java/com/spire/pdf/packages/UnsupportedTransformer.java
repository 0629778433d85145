package com.spire.pdf.packages;

/**
 * Stroke that always throws a NotImplementedException.
 */
public final class UnsupportedTransformer
    implements Stroke
{
    @Override
    public GraphicsCanvas apply(GraphicsCanvas bitmap)
    {
        throw new NotImplementedException(ByteStreamReader.xorDecode(""));
    }
}
