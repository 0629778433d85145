/*
 * Exposes a multi-frame image decoded from a stream as a PdfImage whose resource is an image
 * XObject for the active frame. The path and byte array constructors end in the stream
 * constructor, which creates the decoder and one null flag per frame in savedFrames. Size, depth,
 * color type and resolutions are read from the decoder's entries on each call. save builds the
 * resource for the active frame once and flags it; release closes the decoder and drops the flags,
 * after which the other methods throw.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfImage;

public final class MultiFrameImage extends com.spire.pdf.graphics.PdfImage {
    private TextCodecs decoder;
    private List<Boolean> savedFrames;

    public MultiFrameImage(InputSource cs) {
        decoder = TextCodecs.create(StringHelper2.toStream(cs), "");
        // The array holds nulls, which save treats as not yet written.
        Boolean[] frames = new Boolean[decoder.getFrameCount()];
        savedFrames = new List<Boolean>();
        savedFrames.addRange(frames);
    }

    public MultiFrameImage(String path) {
        this(FileUtil.readAllBytes(path));
    }

    public MultiFrameImage(byte[] buff) {
        this(new com.spire.pdf.packages.ByteArrayStream(buff));
    }

    public int getBitsPerComponent() {
        // Reads the first value of the decoder's entry; the other getters below follow the same
        // pattern.
        return decoder.getEntries(ContentKind.BITS_PER_COMPONENT)[0].asInt();
    }

    public void release() {
        if (decoder != null) {
            decoder.close();
            decoder = null;
        }
        if (savedFrames != null) {
            savedFrames.clear();
            savedFrames = null;
        }
    }

    @Override
    public float getHorizontalResolution() {
        return decoder.getEntries(ContentKind.HORIZONTAL_RESOLUTION)[0].asFloat();
    }

    @Override
    public void setInterpolation(int value) {
        // The value is not stored; the call only makes sure the active frame is written.
        save();
    }

    public ColorType getColorType() {
        return ColorType.fromValue(decoder.getEntries(ContentKind.COLOR_TYPE)[0].asInt());
    }

    @Override
    public int getActiveFrame() {
        return decoder.getActiveFrame();
    }

    @Override
    public int getHeight() {
        return decoder.getEntries(ContentKind.HEIGHT)[0].asInt();
    }

    @Override
    public int getWidth() {
        return decoder.getEntries(ContentKind.WIDTH)[0].asInt();
    }

    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    public SizeVector getCachedSize() {
        // Computed on every call from pixel size and both resolutions through convertSize.
        return SizeVector.fromSizeF(convertSize(getWidth(), getHeight(), getHorizontalResolution(), getVerticalResolution()));
    }

    @Override
    public void save() {
        // Boolean.TRUE.equals handles the initial null flags, so an unsaved frame is built and a
        // saved one is skipped.
        if (!Boolean.TRUE.equals(savedFrames.get_Item(getActiveFrame()))) {
            setResource(new PdfStream());
            getResource().put("Type", new PdfName("XObject"));
            getResource().put("Subtype", new PdfName("Image"));
            getResource().put("Width", new PdfNumber2(getWidth()));
            getResource().put("Height", new PdfNumber2(getHeight()));
            getResource().put("BitsPerComponent", new PdfNumber2(getBitsPerComponent()));
            switch (getColorType()) {
            case GRAYSCALE:
            case GRAYSCALE_INVERTED:
                // Decode [1 0] reverses the gray range, so sample 0 is read as white.
                if (getColorType() == ColorType.GRAYSCALE_INVERTED) {
                    getResource().put("Decode", new PdfArray2(new int[] { 1, 0 }));
                }
                getResource().put("ColorSpace", new PdfName("DeviceGray"));
                break;
            // Every color type other than the two grayscale ones is written as DeviceRGB.
            default:
                getResource().put("ColorSpace", new PdfName("DeviceRGB"));
                break;
            }
            ByteArrayStream stream = new ByteArrayStream();
            try {
                // One reused buffer of getRowSize bytes is filled per row, and rows are appended
                // in order from row 0.
                int rowSize = decoder.getRowSize();
                byte[] row = new byte[rowSize];
                for (int y = 0; y < getHeight(); ++y) {
                    decoder.readRow(row, y);
                    stream.write(row, 0, rowSize);
                }
                getResource().setContent(com.spire.pdf.packages.ByteStreamUtil.deflate(stream.toByteArray()));
                // Length is the size of the deflated bytes, not of the raw rows.
                getResource().put("Length", new PdfNumber2(getResource().getRawBytes().length));
                getResource().put("Filter", new PdfName("FlateDecode"));
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
            getResource().setPendingFilter(false);
            // Flagged only after the content is complete, so an exception while reading rows
            // leaves the frame unflagged.
            savedFrames.set_Item(getActiveFrame(), true);
        }
    }

    @Override
    public void setActiveFrame(int frameIndex) {
        // The cast to short wraps indices above 32767.
        decoder.setFrame((short) frameIndex);
    }

    @Override
    public float getVerticalResolution() {
        return decoder.getEntries(ContentKind.VERTICAL_RESOLUTION)[0].asFloat();
    }

    @Override
    public Image2 getImageData() {
        // No image object is given; pixel data comes from the decoder in save.
        return null;
    }
}
