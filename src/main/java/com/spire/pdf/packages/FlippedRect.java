package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record EMR_INTERSECTCLIPRECT (30): intersects the clip with a
 * rectangle. A rectangle given with a negative width or height is turned
 * into the same rectangle with a positive one before it is used.
 */
public final class FlippedRect extends SixteenByteRecord {


    public IntRect flipped;

    @Override
    public int available()
    {
        return 30;
    }

    @Override
    public void write(byte[] data, int off, int length) throws PdfException9, IOException
    {
        super.write(data,off,length);

        if(value.width < 0)
        {
            flipped = new IntRect(value.x, value.y, value.width, value.height);

            flipped.x += flipped.width;
            flipped.width = -flipped.width;
        }

        if(value.height < 0)
        {
            if(flipped == null)
            {
                flipped = new IntRect(value.x, value.y, value.width, value.height);
            }
            flipped.y += flipped.height;
            flipped.height = -flipped.height;
        }

        if(flipped == null)
            flipped = value;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int m) throws PdfException9
    {
        processor.combineTransformedClip(flipped,1);
        super.visit(processor,context,m);
    }
}
