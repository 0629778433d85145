package com.spire.pdf.packages;

import java.io.IOException;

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

        if(rect.width < 0)
        {
            flipped = new IntRect(rect);

            flipped.x += flipped.width;
            flipped.width = -flipped.width;
        }

        if(rect.height < 0)
        {
            if(flipped == null)
            {
                flipped = new IntRect(rect);
            }
            flipped.y += flipped.height;
            flipped.height = -flipped.height;
        }

        if(flipped == null)
            flipped = rect;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int m) throws PdfException9
    {
        processor.combineTransformedClip(flipped,1);
        super.process(processor,context,m);
    }
}
