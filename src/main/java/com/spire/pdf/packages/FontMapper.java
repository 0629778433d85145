package com.spire.pdf.packages;

/**
 * Font mapper that maps codes through {@link PrimaryKeyFactory}.
 */
public class FontMapper extends FontMapperBase
{
    public FontMapper(RasterImage pdFont, BlockLayout pdCMapEncoding,
                      BlockOptions singleByteCMapEncoding)
    {
        super(pdFont, pdCMapEncoding, singleByteCMapEncoding);
    }

    @Override
    public int mapCodePoint(int cid)
    {
        return PrimaryKeyFactory.create(cid);
    }
}
