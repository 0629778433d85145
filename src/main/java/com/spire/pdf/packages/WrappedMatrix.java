/*
 * Transform that forwards tile decoding and reading to its delegate unchanged, and whose toString
 * reports componentCount and the per-component offsets, maxValues and fontMatrix values.
 */
package com.spire.pdf.packages;

public class WrappedMatrix extends BaseTransform
{

    public WrappedMatrix(Context3 ctx, Options5 opt)
    {
        super(ctx, opt);
    }

    public static Context3 create( Context3 ctx,
         Options5 opt)
    {
        // Factory that returns the new wrapper typed as a Context3.
        return new WrappedMatrix(ctx, opt);
    }

    @Override
    public Block decodeTile(
        Block type, int elemIndex)
    {
        return delegate.decodeTile(type, elemIndex);
    }

    @Override
    public String toString()
    {
        // nRep holds the component count; indexBuf collects offsets, bandBuf collects maxValues
        // and positionBuf collects fontMatrix, each opened by a decoded prefix.
        StringBuilder nRep
                = StrBuilder.appendIfNotNull(new StringBuilder(AdaptiveTree.decodeString("")), DataConverter.integerToString
                        (componentCount));
        StringBuilder positionBuf = new StringBuilder(ContentStream4.xorDecode(""));
        StringBuilder indexBuf = new StringBuilder(AdaptiveTree.decodeString(""));
        StringBuilder bandBuf  = new StringBuilder(ContentStream4.xorDecode(""));
        for (int i = 0; i < componentCount; i++)
        {
            // A separator goes before every value except the first; with componentCount 2 each
            // buffer holds value 0, a separator, then value 1.
            if (i != 0)
            {
                StrBuilder.appendIfNotNull(indexBuf, AdaptiveTree.decodeString(""));
                StrBuilder.appendIfNotNull(bandBuf, ContentStream4.xorDecode(""));
                StrBuilder.appendIfNotNull(positionBuf, AdaptiveTree.decodeString(""));
            }
            StrBuilder.appendIfNotNull(indexBuf, DataConverter.integerToString(offsets[i]));
            StrBuilder.appendIfNotNull(bandBuf, DataConverter.integerToString(maxValues[i]));
            StrBuilder.appendIfNotNull(positionBuf, DataConverter.integerToString(fontMatrix[i]));
        }
        // Each buffer is closed with a decoded suffix; with componentCount 0 a buffer holds only
        // its prefix and suffix.
        StrBuilder.appendIfNotNull(indexBuf, ContentStream4.xorDecode(""));
        StrBuilder.appendIfNotNull(bandBuf, AdaptiveTree.decodeString(""));
        StrBuilder.appendIfNotNull(positionBuf, ContentStream4.xorDecode(""));

        StringBuilder nWrappedMatrix = new StringBuilder(AdaptiveTree.decodeString(""));
        StrBuilder.appendObjectTo(nWrappedMatrix, nRep);
        // Each of the three lines is preceded by indent and two spaces, and they follow the count
        // line in the order offsets, maxValues, fontMatrix.
        StrBuilder.appendObjectTo(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(nWrappedMatrix, indent), "  "), indexBuf);
        StrBuilder.appendObjectTo(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(nWrappedMatrix, indent), "  "), bandBuf);
        StrBuilder.appendObjectTo(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(nWrappedMatrix, indent), "  "), positionBuf);

        return StrBuilder.appendIfNotNull(nWrappedMatrix, "").toString();
    }

    @Override
    public Block readTile(
        Block type, int elemIndex)
    {
        return delegate.readTile(type, elemIndex);
    }
}
