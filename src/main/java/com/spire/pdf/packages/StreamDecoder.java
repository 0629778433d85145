/*
 * Abstract base that reshapes image bytes until acceptsFilter accepts their format; here
 * acceptsFilter returns false unless a subclass overrides it. decodeIfNeeded leaves accepted bytes
 * alone and otherwise loads them into a PdfBitmap2 and re-encodes them. decodeStream keeps the
 * original format if it is accepted, writes a CMYK JPEG as plain JPEG when only JPEG is accepted,
 * and otherwise writes JPEG using chunkSize. decodeWith does the same through a supplied factory.
 */
package com.spire.pdf.packages;

public abstract class StreamDecoder
{

    /**
     * The initial 95 is always replaced by the constructor argument.
     */
    private int chunkSize = 95;
    private LogCategory factory;
    private StreamMetadata filter;

    public StreamDecoder(int chunkSize, StreamMetadata filter, LogCategory factory)
    {
        this.chunkSize = chunkSize;
        this.filter = filter;
        this.factory = factory;
    }

    public byte[] decodeIfNeeded(byte[] imageBytes)
    {
        // isEncoded asks acceptsFilter about the detected format, so with the base acceptsFilter
        // every input is decoded.
        if (!isEncoded(imageBytes))
        {
            try
            {
                PdfBitmap2 image = new PdfBitmap2(imageBytes);
                try
                {
                    imageBytes = decodeStream(image);
                }
                finally {
                    if(image!=null)
                        image.close();
                }

            }
            catch (Exception exception)
            {
                // Any failure yields an empty array here, whereas decodeWith returns the input
                // unchanged on failure.
                imageBytes = ByteCodec3.emptyArray();
            }
        }

        return imageBytes;
    }

    public byte[] decodeStream(PdfBitmap2 image)
    {
        ByteArrayStream ms = new ByteArrayStream();
        // Formats are tried in order: the image's own format, then plain JPEG for CMYK JPEG, then
        // the chunked JPEG fallback.
        if (acceptsFilter(image.getFormat()))
        {
            image.writeAs(ms, image.getFormat());
        }
        else if (image.getFormat() == Rect3.JPEG_CMYK
                && acceptsFilter(Rect3.JPEG))
        {
            image.writeAs(ms, Rect3.JPEG);
        }
        else
        {
            // Only in this fallback is a known format logged; Rect3.Unknown is skipped.
            image.writeJpegTo(ms, chunkSize);
            if (image.getFormat() != Rect3.Unknown)
            {
                FormatLogger.logFormat(image.getFormat());
            }
        }

        return ByteCodec3.readAllBytes(ms);
    }

    public boolean acceptsFilter(Rect3 format)
    {
        return false;
    }

    public byte[] decodeWith(byte[] imageBytes, ImageData2 factory)
    {
        try
        {
            // A null or unavailable factory returns the input untouched without attempting to
            // decode.
            if (factory == null || !factory.isAvailable())
            {
                return imageBytes;
            }

            PdfBitmap2 image = factory.createDecoder(imageBytes);
            try
            {
                imageBytes = decodeStream(image);
            }
            finally {
                if(image != null)
                    image.close();
            }
        }
        catch (Exception e)
        {
            // 解码失败时返回原始数据。
        }

        return imageBytes;
    }

    public boolean isEncoded(byte[] imageBytes)
    {
        Rect3 format = ImageFormatReader.detectFormat(imageBytes);

        return acceptsFilter(format);

    }
}
