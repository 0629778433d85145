/*
 * Writes an image taken from an ImageBase source as a stream object: writeDictionary puts the
 * dictionary entries, and writeBody then emits the image bytes followed by any palette writer and
 * embedded stream that writeDictionary created. The raw flag and the settings from getBookmarks()
 * choose the color space, the flag value and whether the body is the source bitmap saved again as
 * JPEG. Call writeDictionary first, because writeBody appends only the helpers that exist by then
 * and clears the source and helpers afterwards.
 */
package com.spire.pdf.packages;

public class EmbeddedStreamObject extends EmbeddedStreamBase {
    private EmbedStream embedStream;
    private PdfContentWriter2 writer;
    private ImageBase dataSource;
    private boolean raw;

    public EmbeddedStreamObject(ContextAccessor context, ImageBase dataSource) {
        this(context, dataSource, false);
    }

    public EmbeddedStreamObject(ContextAccessor context, ImageBase dataSource, boolean raw) {
        super(context);
        this.dataSource = dataSource;
        this.raw = raw;
    }

    /**
     * Raw mode wins over grayscale mode, and grayscale mode wins over the source's own value,
     * which is the same order resolveKind uses.
     */
    private int computeFilterFlags() {
        if(this.raw) {
            return 8;
        }
        return this.context.getBookmarks().getColorMode() == ColorMode.GRAYSCALE ? 1 : this.dataSource.computeFilterFlags();
    }

    private void writeFilterEntry(ArrayWriter dictionary) {
        String value;
        ColorSpaceType kind = this.resolveKind();
        if(kind != ColorSpaceType.getIndexed()) {
            value = StringUtils2.format(PathFactory.xorDecode(""), kind.getName());
            dictionary.putEntry(KeyStrings.decode(""), value);
            return;
        }

        // For an indexed space the palette has to be written first, because the entry uses the new
        // writer's reference and the highest palette index, for example 255 for a 256-color
        // palette.
        this.writeSegments();
        value = StringUtils2.format(PathFactory.xorDecode(""), kind.getName(), this.dataSource.getPalette().length - 1, this.writer.getReference());
        dictionary.putEntry(KeyStrings.decode(""), value);
    }

    /**
     * Scans a copy of the entries in order, and the first entry whose style contains the format's
     * lower-case name wins (JPEG gives "jpeg"); if nothing matches, it throws
     * IllegalArgumentException naming the format.
     */
    private static FontEntry findMatchingEncoding(ImageFormat family) {
        FontEntry[] entries = FontEntry.copyAllEntries();
        int count = 0;
        int index = 0;
        while(count < entries.length) {
            if(entries[index].getStyle().contains(family.name().toLowerCase())) {
                return entries[index];
            }

            ++count;
            index = count;
        }

        StringBuilder message = new StringBuilder().insert(0, KeyStrings.decode("")).append(family);
        throw new IllegalArgumentException(message.append(PathFactory.xorDecode("")).toString());
    }

    private ColorSpaceType resolveKind() {
        if(this.raw) {
            return ColorSpaceType.getDeviceGray();
        }
        // Pass-through images are declared RGB whatever the source reports, because their body
        // comes from writeDirect.
        return this.context.getBookmarks().getColorMode() == ColorMode.GRAYSCALE ? ColorSpaceType.getDeviceGray() : (this.isPassThrough() ? ColorSpaceType.getDeviceRgb() : this.dataSource.resolveKind());
    }

    /**
     * Saves the bitmap to output through the first JPEG-matching encoder, with one Quality
     * parameter; quality must lie between 0 and 100 inclusive.
     */
    public static void applyQuality(PdfBitmap4 bitmap, InputSource output, int quality) {
        Diagnostics2.assertTrue(bitmap != null);
        Diagnostics2.assertTrue(output != null);
        Diagnostics2.assertTrue(quality >= 0 && quality <= 100);
        FontEntry encoding = EmbeddedStreamObject.findMatchingEncoding(ImageFormat.JPEG);
        ParameterSet parameters = new ParameterSet(1);
        parameters.getItems()[0] = new ResourceHandle(ParameterKind.Quality, quality);
        bitmap.save(output, encoding, parameters);
    }

    /**
     * Emits three bytes per palette entry, red then green then blue, each cast to its low 8 bits,
     * so a 4-color palette gives 12 bytes; any earlier writer is replaced.
     */
    private void writeSegments() {
        this.writer = new PdfContentWriter2(this.context);
        int count = 0;
        int index = 0;
        while(count < this.dataSource.getPalette().length) {
            this.writer.writeByte((byte) this.dataSource.getPalette()[index].getRed());
            this.writer.writeByte((byte) this.dataSource.getPalette()[index].getGreen());
            PdfContentWriter2 target = this.writer;
            Color3[] palette = this.dataSource.getPalette();
            count = index + 1;
            target.writeByte((byte) palette[index].getBlue());
            index = count;
        }
    }

    /**
     * True only when the object is not raw, the settings enable pass-through and the source has a
     * bitmap to save.
     */
    private boolean isPassThrough() {
        return !this.raw && (this.context.getBookmarks().isPassThroughEnabled()) && this.dataSource.getBitmap() != null ? true : false;
    }

    /**
     * Only JPEG compression is handled, and any other setting throws RuntimeException.
     */
    private void writeDirect() {
        switch(this.context.getBookmarks().getCompression()) {
            case JPEG: {
                EmbeddedStreamObject.applyQuality(this.dataSource.getBitmap(), this.getBuffer(), this.context.getBookmarks().getJpegQuality());
                return;
            }
            default: {
                throw new RuntimeException(KeyStrings.decode(""));
            }
        }
    }

    /**
     * Writes an image header, the raw data and a CRLF between two operators; it asserts the image
     * is not indexed, because this path writes no palette.
     */
    public static void writeHeader(PdfContentWriter2 contentWriter, ImageBase image) {
        contentWriter.writeOperator(PathFactory.xorDecode(""));
        contentWriter.writeNameValue(KeyStrings.decode(""), image.getWidth());
        contentWriter.writeNameValue(PathFactory.xorDecode(""), image.getHeight());
        Diagnostics2.assertTrue(image.resolveKind() != ColorSpaceType.getIndexed());
        contentWriter.writeNameValue(KeyStrings.decode(""), image.resolveKind().getAlternate());
        contentWriter.writeEntry(PathFactory.xorDecode(""), image.computeFilterFlags());
        contentWriter.writeText(KeyStrings.decode(""));
        contentWriter.writeByteRange(image.getRawData(), 0, image.getRawData().length);
        contentWriter.writeText("\r\n");
        contentWriter.writeOperator(PathFactory.xorDecode(""));
    }

    /**
     * Releases the base first and then each helper still held; after writeBody these fields are
     * null and are skipped.
     */
    @Override
    public void releaseResources() {
        super.releaseResources();
        if(this.dataSource != null) {
            this.dataSource.releaseResources();
        }

        if(this.writer != null) {
            this.writer.releaseResources();
        }

        if(this.embedStream != null) {
            this.embedStream.releaseResources();
        }
    }

    public ImageBase getDataSource() {
        return this.dataSource;
    }

    @Override
    public void writeDictionary(ArrayWriter dictionary) {
        dictionary.putEntry(KeyStrings.decode(""), PathFactory.xorDecode(""));
        dictionary.putEntry(KeyStrings.decode(""), PathFactory.xorDecode(""));
        dictionary.putInteger(KeyStrings.decode(""), this.dataSource.getWidth());
        dictionary.putInteger(PathFactory.xorDecode(""), this.dataSource.getHeight());
        this.writeFilterEntry(dictionary);
        dictionary.putInteger(KeyStrings.decode(""), this.computeFilterFlags());
        // The embedded stream is created here, and writeBody later writes its body after this
        // object's own body.
        if(this.dataSource.needsEmbedStream()) {
            this.embedStream = new EmbedStream(this.context, this.dataSource.getEncodedData(), this.dataSource.getWidth(), this.dataSource.getHeight());
            dictionary.putEntry(PathFactory.xorDecode(""), this.embedStream.getContent());
        }
    }

    @Override
    public boolean isFilterable() {
        return true;
    }

    @Override
    public void writeBody(ArrayWriter output) {
        // Pass-through saves the bitmap as JPEG into the buffer; otherwise raw mode writes the
        // encoded data and normal mode writes the raw pixel data.
        if(this.isPassThrough()) {
            this.writeDirect();
        }
        else {
            byte[] data = this.raw ? this.dataSource.getEncodedData() : this.dataSource.getRawData();
            this.writeByteRange(data, 0, data.length);
        }

        super.writeBody(output);
        if(this.writer != null) {
            this.writer.writeTo(output);
        }

        if(this.embedStream != null) {
            this.embedStream.writeBody(output);
        }

        // From here on getDataSource returns null and the helpers are gone.
        this.dataSource = null;
        this.writer = null;
        this.embedStream = null;
    }
}
