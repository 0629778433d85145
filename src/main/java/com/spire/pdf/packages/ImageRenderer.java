/*
 * Turns a layout element into a JPEG image block and encodes it as JPEG bytes. writeHeader builds
 * the block through buildImageBlock, which fills pixels through readPixels or ImageCopier, then
 * applies density settings and tag entries before JpegImage.writeJpegImage writes into the shared
 * buffer under a RenderLock. If setOutput supplied an InputSource, that becomes the buffer.
 * Otherwise writeHeader creates a ByteArrayStream and copies its contents to a BitDataWriter
 * output. A non-InputSource output must therefore be set before the first writeHeader, because
 * setOutput throws once the buffer exists.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ImageRenderer extends BaseWriter {

    /**
     * Passed to the string decoders as property keys and messages, and compared against tag names
     * in applyTagEntries.
     */
    private final String blankText = "";
    /**
     * Stays non-null once set, either by setOutput or by the first writeHeader, so later calls
     * reuse the same stream.
     */
    private InputSource buffer;
    private java.lang.Object output;

    public ImageRenderer(WriterConfig renderer) {
        super(renderer);
    }

    // Reads the raw 4-byte samples of the image, inverting each component before packing it into an int.
    private int[] readPixels(Image image, JpegImage imageData) {
        // Both branches assume the raster's first chunk holds four bytes per pixel in row order,
        // width * height * 4 bytes in all.
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels;
        if (isRgbFormat(imageData)) {
            pixels = new int[width * height];
            byte[] buffer = ((ChunkedByteBuffer2) image.getRaster().getDataBuffer()).getFirstChunk();
            int ptr1 = 0;
            int ptr2 = 0;
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    int      c = buffer[ptr2++];
                    int      m = buffer[ptr2++];
                    int      y = buffer[ptr2++];
                    int      k = buffer[ptr2++];
                    // Packs the first byte into the top 8 bits: the bytes 0, 255, 16, 0 become
                    // 0xFF00EFFF.
                    pixels[ptr1++] = (255-(c&0xff))<<24 | (255-(m&0xff))<<16 | (255-(y&0xff))<<8 | (255-(k&0xff));
                }
            }
        }
        else if (isCmykFormat(imageData)) {
            PixelBlitter codec = new PixelBlitter();
            pixels = new int[width * height];
            byte[] buffer = ((ChunkedByteBuffer2) image.getRaster().getDataBuffer()).getFirstChunk();
            byte[] in = new byte[4];
            byte[] out = new byte[4];
            int ptr1 = 0;
            int ptr2 = 0;
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // Inverts each component before the blitter rather than after it, so transform
                    // receives inverted samples.
                    in[0] = (byte) (255 - (buffer[ptr2++] & 0xff));
                    in[1] = (byte) (255 - (buffer[ptr2++] & 0xff));
                    in[2] = (byte) (255 - (buffer[ptr2++] & 0xff));
                    in[3] = (byte) (255 - (buffer[ptr2++] & 0xff));
                    codec.transform(in, 0, out, 0);
                    pixels[ptr1++] = (out[0] & 0xff) << 24 | (out[1] & 0xff) << 16 | (out[2] & 0xff) << 8 | (out[3] & 0xff);
                    // Advances the image data by 2 for each pixel converted.
                    imageData.getImageData().advance(2);
                }
            }
        }
        else {
            pixels = ImageCopier.copyPixels(image);
        }
        return pixels;
    }

    private JpegImage buildImageBlock(ImageRequest state) {
        LayoutElement image = state.getElement();
        ElementBase layerList = state.getNode();
        int width = image.getWidth();
        int height = image.getHeight();
        JpegImage imageData = null;
        // An ImageRenderState node supplies an existing block whose whole area is overwritten, and
        // any other node gets a new block. Both paths cast the element to Image.
        if (layerList != null && layerList instanceof ImageRenderState) {
            imageData = ((ImageRenderState) layerList).getImageBlock();
            int[] pixels = readPixels((Image) image, imageData);
            imageData.writePixels(new Rectangle(0, 0, width, height), pixels);
        } else {
            int[] pixels = ImageCopier.copyPixels((Image) image);
            imageData = new JpegImage(width, height, pixels);
        }
        ImageSettings current = applyImageSettings(imageData, image);
        imageData.setImageAttributes(current);
        return imageData;
    }

    private ImageSettings applyImageSettings(JpegImage imageData, LayoutElement image) {
        // Reuses the block's own colour info when present, so earlier settings survive and only
        // the densities change.
        ImageSettings current = imageData.getColorInfo() != null ? imageData.getColorInfo() : new ImageSettings();
        Object xDensity = image.getProperty(ByteSegment3.unscramble(blankText));
        Object yDensity = image.getProperty(ErrorText2.decodeString(blankText));
        // Float densities are truncated by shortValue, so 72.9f is stored as 72.
        if (xDensity != Image.UNSET) current.setDensityX(((Float)xDensity).shortValue());
        if (yDensity != Image.UNSET) current.setDensityY(((Float)yDensity).shortValue());
        // Density units are set to 1 when either density is present, even if the other stays
        // unset.
        if (xDensity != Image.UNSET || yDensity != Image.UNSET) current.setDensityUnits((byte)1);
        return current;
    }

    private void applyTagEntries(LayoutElement image, EncodeSettings current) {
        final Object tags = image.getProperty(ErrorText2.decodeString(blankText));
        if (tags.equals(Image.UNSET))
            return;
        // Each tag is an Object array holding a name at index 0 and an Integer at index 1, and
        // only tags whose name matches blankText are added.
        for (Object raw : (Object[])tags) {
            Object[] array = (Object[])raw;
            if (!array[0].toString().equals(blankText)) continue;
            current.addEntry((Integer)array[1]);
        }
    }

    public static boolean isRgbFormat(JpegImage imageData) {
        // Both format checks return false when Bits.isSupported() is false, so readPixels then
        // falls back to ImageCopier.
        return Bits.isSupported() && imageData.getImageData().getComponents() == ((byte)2);
    }

    public static boolean isCmykFormat(JpegImage imageData) {
        return Bits.isSupported() && imageData.getImageData().getComponents() == ((byte)3);
    }

    @Override
    public void writeHeader(ElementBase layer, ImageRequest state, WriteOptions param) throws IOException {
        // True only when this call created the buffer, and only that case copies the bytes to
        // output afterwards.
        boolean clear = false;
        if (buffer == null) {
            buffer = new ByteArrayStream();
            clear = true;
        }
        // Runs after the buffer may have been allocated, so a null state still leaves a buffer in
        // place.
        if (state == null) throw new IllegalArgumentException(ByteSegment3.unscramble(blankText));
        JpegImage imageData = buildImageBlock(state);
       RenderLock lockbuffer = new RenderLock(buffer);
        try {
            // dispose in the finally block runs even when encoding throws.
            lockbuffer.acquire();
            EncodeSettings current;
            if (imageData.getImageData() == null) {
                current = new EncodeSettings();
            } else {
                current = imageData.getImageData();
                // Existing encode settings are reused, with the block's image reference and
                // thumbnail attached before writing.
                current.setImageRef(imageData.getImageRef());
                current.setThumbnail(imageData.getThumbnail());
            }
            applyTagEntries(state.getElement(), current);
            JpegImage.writeJpegImage(imageData, lockbuffer.getOutputStream(), imageData.getColorInfo(), imageData.getSourceData(), current);
        }
        finally {
            lockbuffer.dispose();
        }
        // Copy the internally buffered result to the output writer
        if (clear && output != null && output instanceof BitDataWriter) {
            byte[] data = new byte[4096];
            // Rewinds the buffer to position 0 so the copy starts at the first encoded byte, then
            // moves 4096-byte chunks until read returns 0 or less.
            buffer.setPosition(0);
            while (true) {
                int read = buffer.read(data, 0, data.length);
                if (read <= 0) {
                    break;
                }
                ((BitDataWriter)output).write(data, 0, read);
            }
        }
    }

    @Override
    public void setOutput(java.lang.Object output) {
        this.output = output;
        if (output instanceof InputSource) {
            buffer = (InputSource)output;
        }
        else if (this.buffer != null) {
            // Rejects a non-InputSource output once a buffer exists.
            throw new IllegalArgumentException(ErrorText2.decodeString(blankText));
        }
    }

    @Override
    public ElementBase getPrimaryParams(WriteOptions param){
        return null;
    }
    @Override
    public ElementBase createDefaultParams(TextRun5 pageWrite, WriteOptions param){
        // The only parameter hook that returns an object, and it is the node type that
        // buildImageBlock checks for.
        return new ImageRenderState(null);
    }
    @Override
    public ElementBase transformParams(ElementBase state1, TextRun5 pageWrite, WriteOptions param){
        return null;
    }
    @Override
    public ElementBase prepareParams(ElementBase state, WriteOptions param){
        return null;
    }
}
