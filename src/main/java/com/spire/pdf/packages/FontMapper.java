/*
 * Passes the font and both encodings to its base mapper and answers each sample lookup with
 * PrimaryKeyFactory.fromShortC applied to the code.
 */
package com.spire.pdf.packages;

/**
 * Font mapper that maps codes through {@link PrimaryKeyFactory}.
 */
public class FontMapper extends FontMapperBase
{
    public FontMapper(PdfBitmap4 pdFont, BlockLayout pdCMapEncoding,
                      BlockOptions singleByteCMapEncoding)
    {
        super(pdFont, pdCMapEncoding, singleByteCMapEncoding);
    }

    @Override
    public int lookupSample(int cid)
    {
        return PrimaryKeyFactory.fromShortC(cid);
    }
}
