/*
 * Decodes one JPEG image from a stream given through setInput or the constructor, either into an
 * Image via readImage or into raw 8-bit samples via decodeTo. Nothing is parsed until the first
 * call that needs the image. ensureLoaded then parses once, fills in defaults for colour type 2,
 * flags type 3 and, in the feature-flagged modes, wraps the image's delegate in a PatternWriter.
 * The parsed colour type sets kind, which selects the candidate image types. Every per-image query
 * accepts any non-negative index and describes the single image.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class PdfImageDecoder extends ImagePageSourceBase
{
    /**
     * Indexed by kind. Slots 1, 2, 4 and 6 are filled whenever the class loads, slots 5 and 10
     * only when a colour space is available, and the rest stay null.
     */
    private static final TextRun5[] sharedNames;
    /**
     * Set in updateKind from the colour type: 0 gives 1, 1 gives 3, 2 gives 4, 3 gives 11, 4 gives
     * 2, and any other type gives 0.
     */
    private int                   kind;
    private InputSource           source;
    private JpegImage             image;
    /**
     * Set only after ensureLoaded succeeds; setInput leaves it unchanged.
     */
    private boolean               initialized;
    /**
     * Null until setDecodeMap is called; components whose pair lies past the array's end are left
     * unmapped.
     */
    private int[]                 decodeMap;

    public PdfImageDecoder(final PageSourceOptions pageSourceOptions) {
        super(pageSourceOptions);
        this.kind = 0;
        this.source = null;
        this.image = null;
        this.initialized = false;
    }
    
    /** A decoder of the JPEG bytes a DCT-filtered PDF image stream holds. */
    public PdfImageDecoder(final ByteArrayStream stream) {
        // setInput throws IllegalArgumentException here unless it can form an input source from
        // the stream.
        this((PageSourceOptions)null);
        this.setInput(stream);
    }

    /** Takes a scale (x256) and an offset for each colour component, as the image's Decode array gives them. */
    public void setDecodeMap(final int[] decodeMap) {
        this.decodeMap = decodeMap;
    }

    /** Writes the decoded samples, 8 bits a component, row after row, each mapped through the decode map. */
    public void decodeTo(final ByteArrayStream output) throws IOException {
        this.ensureLoaded();
        final int colorType = this.image.getImageData().getColorType();
        // Colour type 0 gives one component, types 2 and 3 give four, and every other type gives
        // three.
        final int components = colorType == 0 ? 1 : (colorType == 2 || colorType == 3 ? 4 : 3);
        if (components == 4) {
            // the samples as they stand (the readers' raw route), each pixel packed K, C, M, Y (YCCK: K, Y, Cb, Cr)
            this.image.setDelegate(new PatternWriter((RegionWriter)this.image.getDelegate(), this.image.getDefaultPalette()));
        }
        // count assumes the returned array holds width × height packed ints, row after row.
        final int[] pixels = this.image.getPixels(this.image.getFont());
        final int count = this.image.getWidth() * this.image.getHeight();
        // For example, a 100 × 50 image with three components needs 15000 bytes.
        final byte[] samples = new byte[count * components];
        int n = 0;
        for (int i = 0; i < count; i++) {
            final int pixel = pixels[i];
            for (int c = 0; c < components; c++) {
                int value;
                if (components == 1) {
                    value = pixel & 0xFF;
                } else if (components == 3) {
                    // For c = 0, 1 and 2 the shifts are 16, 8 and 0, so the bytes are written from
                    // high to low.
                    value = pixel >> (16 - 8 * c) & 0xFF;
                } else if (colorType == 3 && c < 3) {
                    // YCCK (Adobe transform 2): C, M and Y are 255 less the red, green and blue of Y, Cb and Cr
                    final byte y = (byte)(pixel >> 16), cb = (byte)(pixel >> 8), cr = (byte)pixel;
                    // The converter result is masked to 0..255 before the subtraction, so the
                    // value stays within that range.
                    value = 255 - ((c == 0 ? YCbCrConverter.toRed(y, cb, cr) : c == 1 ? YCbCrConverter.toGreen(y, cb, cr) : YCbCrConverter.toBlue(y, cb, cr)) & 0xFF);
                } else {
                    // The top byte is written last: c = 0, 1 and 2 take the bytes at shifts 16, 8
                    // and 0, and c = 3 the byte at shift 24.
                    value = pixel >> (c == 3 ? 24 : 16 - 8 * c) & 0xFF;
                }
                // Component c uses the pair at 2c and 2c+1. With scale 128 and offset 10, a sample
                // of 200 becomes 200 × 128 / 256 + 10 = 110, and the result is then clamped to
                // 0..255.
                if (this.decodeMap != null && 2 * c + 1 < this.decodeMap.length) {
                    value = value * this.decodeMap[2 * c] / 256 + this.decodeMap[2 * c + 1];
                    value = value < 0 ? 0 : (value > 255 ? 255 : value);
                }
                samples[n++] = (byte)value;
            }
        }
        output.write(samples, 0, samples.length);
    }

    /**
     * Parses at most once. Every failure throws before initialized is set, so a later call tries
     * again; without a source it fails with IllegalArgumentException.
     */
    private void ensureLoaded() throws IOException {
        if (!this.initialized) {
            if (this.source == null) {
                throw new IllegalArgumentException(GlyphInfo2.decryptString(""));
            }
            final ExifSerializer circularViewBuffer = new ExifSerializer(this.source);
            final JpegParser jpegParser = new JpegParser();
            this.image = (JpegImage)jpegParser.parse(circularViewBuffer, null);
            if (this.image == null) {
                throw new IOException(ReaderMessages.decode(""));
            }
            // Missing image reference and thumbnail are filled with default profiles, so
            // getImageTypes can pass both to createPairCodec.
            if (this.image.getImageData().getColorType() == 2) {
                if (this.image.getImageRef() == null) {
                    this.image.setImageRef(IccProfiles.createSwopProfile());
                }
                if (this.image.getThumbnail() == null) {
                    this.image.setThumbnail(IccProfiles.createSrgbProfile());
                }
            }
            if (this.image.getImageData().getColorType() == 3) {
                this.image.setFlagged(true);
            }
            // usesRgbMode and usesGrayMode dereference image, so they can only be evaluated once
            // parsing has succeeded.
            if (this.usesRgbMode() || this.usesGrayMode()) {
                this.image.setDelegate(new PatternWriter((RegionWriter)this.image.getDelegate(), this.image.getDefaultPalette()));
            }
            this.updateKind(this.image);
            this.initialized = true;
        }
    }
    
    // Stores each packed pixel as four inverted bytes, or copies the pixels unchanged.
    private void invertPixels(final Image image, final int[] array) {
        final int height = image.getHeight();
        final int width = image.getWidth();
        // In either flagged mode each int yields four bytes, top byte first, each stored as 255
        // minus its value; for example, 0x00FF8040 becomes 255, 0, 127, 191.
        if (this.usesRgbMode()) {
            // The raster's first chunk must hold at least 4 × width × height bytes.
            final byte[] firstChunk = ((ChunkedByteBuffer2)image.getRaster().getDataBuffer()).getFirstChunk();
            int i = 0;
            int j = 0;
            int n = 0;
            int n2 = 0;
            while (i < height) {
                int k = 0;
                int n3 = 0;
                while (k < width) {
                    final int n4 = array[n2++];
                    final int n5 = n + 1;
                    firstChunk[n] = (byte)(255 - (n4 >> 24 & 0xFF));
                    final int n6 = n5 + 1;
                    firstChunk[n5] = (byte)(255 - (n4 >> 16 & 0xFF));
                    final int n7 = n6 + 1;
                    firstChunk[n6] = (byte)(255 - (n4 >> 8 & 0xFF));
                    n = n7 + 1;
                    firstChunk[n7] = (byte)(255 - (n4 >> 0 & 0xFF));
                    k = ++n3;
                }
                i = ++j;
            }
        }
        else if (this.usesGrayMode()) {
            final byte[] firstChunk2 = ((ChunkedByteBuffer2)image.getRaster().getDataBuffer()).getFirstChunk();
            int i = 0;
            int j = 0;
            int n = 0;
            int n2 = 0;
            while (i < height) {
                int k = 0;
                int n3 = 0;
                while (k < width) {
                    final int n4 = array[n2++];
                    final int n5 = n + 1;
                    firstChunk2[n] = (byte)(255 - (n4 >> 24 & 0xFF));
                    final int n6 = n5 + 1;
                    firstChunk2[n5] = (byte)(255 - (n4 >> 16 & 0xFF));
                    final int n7 = n6 + 1;
                    firstChunk2[n6] = (byte)(255 - (n4 >> 8 & 0xFF));
                    n = n7 + 1;
                    firstChunk2[n7] = (byte)(255 - (n4 >> 0 & 0xFF));
                    k = ++n3;
                }
                i = ++j;
            }
        }
        else {
            ImageCopier.copyPixels(array, image);
        }
    }
    
    /**
     * Builds a property table. It gets two resolution entries when both scales are non-zero after
     * a missing axis is filled from the other, a fixed 8207 entry in the flagged modes, and then
     * every property the image already has, which replaces any earlier entry under the same key.
     * With an empty table the image is returned as is; otherwise a new Image shares its colour
     * model and raster.
     */
    private Image buildParams(final Image image, final JpegImage jpegImage) {
        float n = this.computeScaleX(jpegImage);
        float n2 = this.computeScaleY(jpegImage);
        // For example, x = 0 and y = 300 both become 300; if both are 0, no resolution entries are
        // added.
        if (n == 0.0 && n2 != 0.0) {
            n = n2;
        }
        if (n2 == 0.0 && n != 0.0) {
            n2 = n;
        }
        final Hashtable hashtable = new Hashtable();
        if (n * n2 != 0.0f) {
            hashtable.put(GlyphInfo2.decryptString(""), n);
            hashtable.put(ReaderMessages.decode(""), n2);
        }
        if (this.usesRgbMode() || this.usesGrayMode()) {
            hashtable.put(GlyphInfo2.decryptString(""), 8207);
        }
        if (image.getPropertyNames() != null) {
            for (final String s : image.getPropertyNames()) {
                hashtable.put(s, image.getProperty(s));
            }
        }
        if (!hashtable.isEmpty()) {
            return new Image(image.getColorModel(), image.getRaster(), image.isAlphaPremultiplied(), hashtable);
        }
        return image;
    }
    
    private void checkIndex(final int n) {
        if (n < 0) {
            throw new IndexOutOfBoundsException(ReaderMessages.decode(""));
        }
    }
    
    private void updateKind(final JpegImage jpegImage) {
        switch (jpegImage.getImageData().getColorType()) {
            case 0: {
                this.kind = 1;
                break;
            }
            case 1: {
                this.kind = 3;
                break;
            }
            case 2: {
                this.kind = 4;
                break;
            }
            case 3: {
                this.kind = 11;
                break;
            }
            case 4: {
                this.kind = 2;
                break;
            }
            default: {
                this.kind = 0;
                break;
            }
        }
    }
    
    private boolean usesRgbMode() {
        return FeatureFlags.isEnabled() && this.image.getImageData().getColorType() == 2;
    }
    
    private TextRun5 getSharedName(final int n) {
        return (n > 0 && n < 12) ? PdfImageDecoder.sharedNames[n] : null;
    }
    
    // Horizontal resolution from the TIFF or JFIF header, or 0 when none is given.
    private float computeScaleX(final JpegImage jpegImage) {
        final TiffImage sourceData = jpegImage.getSourceData();
        // TIFF values are used only when both resolutions exist. Unit 2 is taken as is and unit 3
        // is multiplied by 2.54, so 100 becomes 254. Any other unit falls through to the JFIF
        // density, where units 1 and 2 are treated the same way.
        if (sourceData != null && sourceData.getXResolution() != null && jpegImage.getSourceData().getYResolution() != null) {
            float n = jpegImage.getSourceData().getXResolution().getValue();
            if (sourceData.getResolutionUnit() == 2) {
                return n;
            }
            if (sourceData.getResolutionUnit() == 3) {
                return n * 2.54f;
            }
        }
        final ImageSettings colorInfo = jpegImage.getColorInfo();
        if (colorInfo != null) {
            float n = colorInfo.getDensityX();
            if (colorInfo.getDensityUnits() == 1) {
                return n;
            }
            if (colorInfo.getDensityUnits() == 2) {
                return n * 2.54f;
            }
        }
        return 0.0f;
    }
    
    // Vertical resolution from the TIFF or JFIF header, or 0 when none is given.
    private float computeScaleY(final JpegImage jpegImage) {
        final TiffImage sourceData = jpegImage.getSourceData();
        // Same tests, units and 2.54 factor as computeScaleX, read on the vertical axis.
        if (sourceData != null && sourceData.getXResolution() != null && jpegImage.getSourceData().getYResolution() != null) {
            float n = jpegImage.getSourceData().getYResolution().getValue();
            if (sourceData.getResolutionUnit() == 2) {
                return n;
            }
            if (sourceData.getResolutionUnit() == 3) {
                return n * 2.54f;
            }
        }
        final ImageSettings colorInfo = jpegImage.getColorInfo();
        if (colorInfo != null) {
            float n = colorInfo.getDensityY();
            if (colorInfo.getDensityUnits() == 1) {
                return n;
            }
            if (colorInfo.getDensityUnits() == 2) {
                return n * 2.54f;
            }
        }
        return 0.0f;
    }
    
    private boolean usesGrayMode() {
        return FeatureFlags.isEnabled() && this.image.getImageData().getColorType() == 3;
    }
    
    @Override
    public int getImageCount(final boolean b) throws IOException {
        this.ensureLoaded();
        return 1;
    }
    
    @Override
    public ElementBase getImageMetadata(final int n) throws IOException {
        this.checkIndex(n);
        this.ensureLoaded();
        return new ImageRenderState(this.image);
    }
    
    @Override
    public ElementBase getStreamMetadata() throws IOException {
        return null;
    }
    
    @Override
    public int getImageHeight(final int n) throws IOException {
        this.checkIndex(n);
        this.ensureLoaded();
        return this.image.getHeight();
    }
    
    @Override
    public Image readImage(final int n, final RenderOptions renderOptions) throws IOException {
        this.checkIndex(n);
        this.ensureLoaded();
        final int[] pixels = this.image.getPixels(this.image.getFont());
        final Image eqb = this.createImage(renderOptions, this.getImageTypes(n), this.getImageWidth(n), this.getImageHeight(n));
        this.invertPixels(eqb, pixels);
        return this.buildParams(eqb, this.image);
    }
    
    @Override
    public int getImageWidth(final int n) throws IOException {
        this.checkIndex(n);
        this.ensureLoaded();
        return this.image.getWidth();
    }
    
    @Override
    public Iterator<TextRun5> getImageTypes(final int n) throws IOException {
        this.checkIndex(n);
        this.ensureLoaded();
        final TextRun5 sharedName = this.getSharedName(this.kind);
        final ArrayList list = new ArrayList(1);
        // Worked cases: colour type 0 (kind 1) lists slots 1 then 2; type 1 (kind 3) lists slots 2
        // and 1, plus 5 when a colour space exists; type 3 (kind 11) gets null from getSharedName,
        // so it lists the plain codec in gray mode, then slot 2; kind 0 yields an empty list.
        switch (this.kind) {
            case 1: {
                list.add(sharedName);
                list.add(this.getSharedName(2));
                break;
            }
            case 2: {
                list.add(sharedName);
                break;
            }
            case 3: {
                list.add(this.getSharedName(2));
                list.add(this.getSharedName(1));
                if (ColorSpaceHolder.getColorSpace() != null) {
                    list.add(this.getSharedName(5));
                    break;
                }
                break;
            }
            case 4: {
                if (this.usesRgbMode()) {
                    list.add(CodecFactory.createPairCodec(this.image.getImageRef(), this.image.getThumbnail()));
                }
                list.add(sharedName);
                break;
            }
            case 5:
            case 11: {
                if (this.usesGrayMode()) {
                    list.add(CodecFactory.createPlainCodec());
                }
                if (sharedName != null) {
                    list.add(sharedName);
                }
                list.add(this.getSharedName(2));
                break;
            }
            case 6: {
                list.add(sharedName);
                break;
            }
            case 7: {
                list.add(this.getSharedName(6));
                break;
            }
            case 10: {
                if (sharedName != null) {
                    list.add(sharedName);
                    break;
                }
                break;
            }
        }
        return list.iterator();
    }
    
    @Override
    public void setInput(final Object o) {
        if (o instanceof InputSource) {
            this.source = (InputSource)o;
            this.source.setPosition(0L);
        }
        else if (o instanceof DataInput) {
            try {
                this.source = FeatureFlags.openInput((DataInput)o);
            }
            catch (IOException ex) {
                this.source = null;
            }
        }
        if (this.source == null) {
            throw new IllegalArgumentException(ReaderMessages.decode(""));
        }
    }
    
    static {
        // Filled once when the class loads; slots 5 and 10 depend on a colour space being
        // available at that time.
        sharedNames = new TextRun5[12];
        PdfImageDecoder.sharedNames[1] = CodecFactory.createRampTable(8);
        PdfImageDecoder.sharedNames[2] = TextRun5.fromImageType(5);
        PdfImageDecoder.sharedNames[6] = TextRun5.fromImageType(6);
        PdfImageDecoder.sharedNames[4] = TextRun5.fromImageType(1);
        if (ColorSpaceHolder.getColorSpace() != null) {
            PdfImageDecoder.sharedNames[5] = TextRun5.createInterleaved(ColorSpaceHolder.getColorSpace(), BandOffsetTables.offsets[2], 0, false, false);
            PdfImageDecoder.sharedNames[10] = TextRun5.createInterleaved(ColorSpaceHolder.getColorSpace(), BandOffsetTables.offsets[3], 0, true, false);
        }
    }
}
