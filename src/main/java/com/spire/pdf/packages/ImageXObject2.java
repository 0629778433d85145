/*
 * Holds one image prepared for output as JPEG and writes its description through a shared
 * ContentStreamWriter3. load records the source size and then decodes the bytes. JPEG input with
 * no decoder is kept as is. Any other input is decoded to a bitmap, flattened onto white if it has
 * alpha, and re-encoded as JPEG at quality 100. writeHeader, writeDictionary, writeData and
 * isValid read the fields that load sets, so load must be called first.
 */
package com.spire.pdf.packages;

public class ImageXObject2 {

    private SizeVector source;
    private int width;
    private int height;
    private byte[] jpegData;
    private ImageFilter filter;
    private ContentStreamWriter3 writer;


    public ImageXObject2(ContentStreamWriter3 w)
    {
        this.writer = w;
    }

    private int getEncodedWidth()
    {
        return PageSizes.toClampedInt(this.width);
    }

    private int getEncodedHeight()
    {
        return PageSizes.toClampedInt(this.height);
    }

    private int getSourceWidth()
    {
        return PageSizes.toClampedInt(this.source.getWidth());
    }

    private int getSourceHeight()
    {
        return PageSizes.toClampedInt(this.source.getHeight());
    }

    private void decode(byte[] data, ImageData2 ih)
    {
        // Dimensions come from the image header first, so the JPEG passthrough path has a width
        // and height without decoding any pixels.
        KeyType dim = ImageFormatReader.readImageInfo(data);

        Rect3 format = ImageFormatReader.detectFormat(data);
        boolean wantJpeg = (format == Rect3.JPEG);
        this.jpegData = wantJpeg ? data : null;
        // A decoder supplied through ih takes precedence over the built-in PdfBitmap2 decoding,
        // even for JPEG input.
        boolean useDecoder = (ih != null && ih.hasDecoder());
        this.width = dim.getWidth();
        this.height = dim.getHeight();

        // JPEG 数据且没有解码器时直接使用原始数据
        if (wantJpeg && !useDecoder)
        {
            this.filter = ImageFilter.JPEG;
            return;
        }

        // 否则解码图像并重新编码为 JPEG
        PdfBitmap2 bitmap = null;
        try
        {
            bitmap = useDecoder ? ih.decodeImage(data) : new PdfBitmap2(data);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        try
        {
            ByteArrayStream ms = new ByteArrayStream();
            try
            {
                // 有透明通道时先填充纯色背景
                if (bitmap.hasAlpha())
                {
                    // Filling with white flattens the alpha channel before encoding.
                    bitmap.fillWith(new Color3(com.spire.pdf.packages.ColorValue.White.toArgb()));
                }
                bitmap.writeJpegTo(ms, 100);
                this.jpegData = ms.toByteArray();
            }
            finally
            {
                if (ms != null) ms.close();
            }

            // The bitmap's own dimensions replace the header values read earlier, so the written
            // sizes match the re-encoded JPEG.
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
        }
        finally
        {
            // The bitmap is closed even when encoding throws.
            if (bitmap != null) bitmap.close();
        }

        this.filter = ImageFilter.JPEG;
    }

    public void writeHeader()
    {
        // Values and markers are written alternately in a fixed order; that call order is the byte
        // layout, so reordering the calls changes the output.
        getWriter().writeByteValue(this.filter.getCode());
        getWriter().writeMarker(MarkerType.FILTER);
        getWriter().writeIntValue(0);
        getWriter().writeMarker(MarkerType.HEIGHT);
        getWriter().writeIntValue(this.height);
        getWriter().writeMarker(MarkerType.BLOCK_HEIGHT);
    }

    public ContentStreamWriter3 getWriter()
    {
        return this.writer;
    }

    public void writeDictionary()
    {
        getWriter().writeByteValue((byte) 0);
        getWriter().writeMarker(MarkerType.START);
        getWriter().writeByteValue(ColorMode.DEVICE_RGB.getCode());
        getWriter().writeMarker(MarkerType.ENCODED_WIDTH);
        getWriter().writeIntValue(getEncodedWidth());
        getWriter().writeMarker(MarkerType.ENCODED_HEIGHT);
        getWriter().writeIntValue(getEncodedHeight());
        getWriter().writeMarker(MarkerType.SOURCE_SIZE);
        // The source size is written as one pair after its marker, unlike the separate width and
        // height values before it.
        getWriter().writeIntPair(getSourceWidth(), getSourceHeight());
        getWriter().writeMarker(MarkerType.FINISH);
    }

    /**
     * src must be set before decode, because getSourceWidth and getSourceHeight dereference it.
     */
    public void load(byte[] data, ImageData2 decoder, SizeVector src)
    {
        this.source = src;
        decode(data, decoder);
    }
    
    public boolean isValid()
    {
        // Only the low 16 bits of each size are tested, so a width of 65536 has low bits of 0 and
        // counts as invalid, just like 0.
        return ((getEncodedWidth() & 0xFFFF) != 0) &&
                ((getEncodedHeight() & 0xFFFF) != 0) &&
                ((getSourceWidth() & 0xFFFF) != 0) &&
                ((getSourceHeight() & 0xFFFF) != 0);
    }

    public void writeData()
    {
        getWriter().writeCompactBytes(this.jpegData);
    }
}
