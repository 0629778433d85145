/*
 * Writes raster images as TIFF data, either one image at a time through writeHeader or as a
 * sequence through startImage, repeated writePage calls and finish. For each image, createFrame
 * builds a TiffDirectory and has configureFrame fill in photometric, sample, colour map,
 * resolution and strip tags from the image's colour and sample models. It then wraps the directory
 * and pixels in a PdfPageBuilder. The byte order it settles on travels back through a one-element
 * int array and becomes the first short of the header, followed by 42 and the offset 8. setOutput
 * must supply the sink before anything is written.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class TiffImageWriter2 extends BaseWriter {
    /**
     * Target of all output; set by setOutput and required by startImage and writeHeader.
     */
    private InputSource sink;
    /**
     * True from startImage until finish; writePage refuses to run otherwise.
     */
    private boolean started = false;
    /**
     * Holds the byte order returned by createFrame between writePage calls; finish resets it to 0,
     * which lets createFrame choose the order itself.
     */
    private int pageIndex = 0;
    /**
     * Set by startImage so that only the first writePage opens pageStream and writes the header.
     */
    private boolean pendingPage = false;
    private PrimitiveStream pageStream = null;

    private long[] stripOffsets = null;

    /**
     * Scans an array of [ByteSource2 key, Integer code] pairs and stops at the first key equal to
     * a fixed key, translating its code: 2 gives 5, 3 gives 3, 4 gives 4, 5 gives 2. Any other
     * code, or no matching key, returns defaultPredictor. configureFrame stores the result as the
     * compression value.
     */
    private int mapPredictor(Object stateRef, int defaultPredictor) {
        ByteSource2 aKey = new ByteSource2(ContentDisposition.decryptString(""));
        Object[] predArray = (Object[]) stateRef;
        int predValue = defaultPredictor;
        for (Object entry : predArray)
        {
            Object[] pair = (Object[]) entry;
            ByteSource2 key = (ByteSource2)pair[0];
            int codecType = (int)pair[1];
            if (key.equals(aKey))
            {
                switch (codecType)
                {
                    case 2:
                        predValue = 5;
                        break;
                    case 3:
                        predValue = 3;
                        break;
                    case 4:
                        predValue = 4;
                        break;
                    case 5:
                        predValue = 2;
                        break;
                    default:
                        break;
                }
                return predValue;
            }
        }
        return predValue;
    }

    /**
     * Rewrites currentMeta in place for the node's colour and sample models and returns the same
     * object. Existing photometric, rows-per-strip, resolution and sample-format fields are kept
     * where they fit the image; the other tags are derived.
     */
    private TiffDirectory configureFrame(LayoutElement node, TiffDirectory currentMeta) {
        ColorModel acm = node.getOwner();
        SampleModel csm = node.getRoot();
        // Planar configuration 1 stores the samples of each pixel together.
        if (currentMeta.getPlanarConfig() != 1) {
            currentMeta.setPlanarConfig(1);
        }
        short[] eS = null;
        int photometricInterpretation = -1;
        // Tag 262 is the photometric interpretation; a palette value (3) survives only for an
        // indexed colour model, and -1 marks it to be chosen below.
        if (currentMeta.getField(262) != null) {
            photometricInterpretation = currentMeta.getPhotometric();
            if (photometricInterpretation == 3 && !(acm instanceof IndexedImage)) {
                photometricInterpretation = -1;
            }
        }
        int[] sampleSize = csm.getSampleSizes();
        int alphaIndex = 0;
        int bitsPerSample = csm.getNumBands();
        // An alpha band is counted in alphaIndex instead of bitsPerSample; the extra-sample code
        // is 1 for premultiplied alpha and 2 otherwise.
        if (bitsPerSample > 1 && acm != null && acm.isAlpha()) {
            alphaIndex = 1;
            bitsPerSample--;
            eS = new short[1];
            if (acm.isPremultiplied()) {
                eS[0] = 1;
                alphaIndex = 1;
            } else {
                eS[0] = 2;
            }
        }
        Object stateValue = node.getProperty(ContentDisposition.decryptString(""));
        int codecType = 0;
        // A set value must be an Integer: 48 forces three samples without alpha, 32 forces three
        // samples plus alpha, and any other code keeps the band count.
        if (!stateValue.equals(Image.NOT_SET)) {
            codecType = ((Integer)stateValue).intValue();
        }
        int numSamples = 0;
        if (codecType == 48) {
            numSamples = 3;
            alphaIndex = 0;
            bitsPerSample = 3;
        } else if (codecType == 32) {
            numSamples = 3;
            alphaIndex = 1;
            bitsPerSample = 3;
        } else {
            numSamples = bitsPerSample;
        }
        // Three samples default to RGB (2) unless a valid value was already kept.
        if (numSamples == 3) {
            if (photometricInterpretation == -1) {
                photometricInterpretation = 2;
            }
        } else if (csm.getNumBands() == 1 && acm instanceof IndexedImage) {
            IndexedImage icm = (IndexedImage)acm;
            int r0 = icm.getGreen(0);
            int r1 = icm.getGreen(1);
            if (icm.getPaletteSize() == 2 && r0 == icm.getBlue(0) &&
                    r0 == icm.getAlpha(0) && r1 == icm.getBlue(1) &&
                    r1 == icm.getAlpha(1) && (r0 == 0 || r0 == 255) &&
                    (r1 == 0 || r1 == 255) && r0 != r1) {
                photometricInterpretation =
                        (r0 == 0) ? photometricInterpretation : photometricInterpretation;
                if (photometricInterpretation != 1 && photometricInterpretation != 0) {
                    photometricInterpretation = r0 == 0 ? 1 : 0;
                }
            } else {
                photometricInterpretation = 3;
            }
        } else {
            // Other models default to 1, and colour-space type 3 maps to 6, 9 to 5 and 1 to 8; a
            // kept photometric value still wins.
            int tm = 1;
            if (acm != null) {
                switch (acm.getColorSpace().getColorSpaceType()) {
                    case 3:
                        tm = 6;
                        break;
                    case 9:
                        tm = 5;
                        break;
                    case 1:
                        tm = 8;
                        break;
                    default:
                        break;
                }
            }
            if (photometricInterpretation == -1) {
                photometricInterpretation = tm;
            }
        }
        currentMeta.setPhotometric(photometricInterpretation);
        // The compression value is replaced only when this property is set; mapPredictor receives
        // the current compression as its fallback.
        Object encodingValue = node.getProperty(Vector3D2.decodeXor(""));
        if (!encodingValue.equals(Image.NOT_SET)) {
            currentMeta.setCompression(
                mapPredictor(encodingValue, currentMeta.getCompression()));
        }
        // The predictor is kept only for 8-bit first samples with value 1 or 2; anything else
        // resets it to 1.
        int curPred = currentMeta.getPredictor();
        if (sampleSize[0] != 8 || (curPred != 1 && curPred != 2)) {
            currentMeta.setPredictor(1);
        }
        boolean needYCC = false;
        boolean hasYCC = false;
        if (numSamples == 3
                && sampleSize[0] == 8 && sampleSize[1] == 8
                && sampleSize[2] == 8) {
            // Tag 34665 must be present: 8-bit three-sample data needs YCC when it is uncompressed
            // RGB or YCbCr or uses compression 6. Only the compression 6 case sets hasYCC, which
            // later puts the whole image in one strip.
            if (currentMeta.getField(34665) != null) {
                if (currentMeta.getCompression() == 1 &&
                        (photometricInterpretation == 2 || photometricInterpretation == 6)) {
                    needYCC = true;
                } else if (currentMeta.getCompression() == 6) {
                    needYCC = true;
                }
            }
        }
        if (needYCC && currentMeta.getCompression() == 6) {
            hasYCC = true;
        }
        // Takes the largest sample depth and rounds it up to 4, 8, 16 or 32: 3 becomes 4, 12
        // becomes 16 and 20 becomes 32, while 1, 2, 4, 8 and 16 stay.
        int ss = 0;
        for (int i = 0; i < numSamples; i++) {
            ss = Math.max(ss, sampleSize[i]);
        }
        if (ss == 3) {
            ss = 4;
        } else if (ss > 4 && ss < 8) {
            ss = 8;
        } else if (ss > 8 && ss < 16) {
            ss = 16;
        } else if (ss > 16) {
            ss = 32;
        }
        // tS has one entry per sample including alpha; with three or four entries a depth of 16
        // drops to 8.
        int[] tS = new int[numSamples + alphaIndex];
        if (tS.length == 3 && ss == 16) {
            ss = 8;
        }
        if (tS.length == 4 && ss == 16) {
            ss = 8;
        }
        for (int i = 0; i < tS.length; i++) {
            tS[i] = (short)ss;
        }
        // Four 8-bit entries under photometric 0 or 1 collapse into a single 16-bit entry.
        if ((photometricInterpretation == 1 || photometricInterpretation == 0) &&
                tS.length == 4 && tS[0] == 8 && tS[1] == 8 && tS[2] == 8 && tS[3] == 8) {
            tS = new int[] {16};
        }
        // A lone 1-bit sample removes tag 258 unless it already records exactly one 1-bit sample.
        if (tS.length == 1 && tS[0] == 1) {
            int[] cTS = currentMeta.getBitsPerSample();
            if (cTS == null || cTS.length != 1 || cTS[0] != 1) {
                currentMeta.removeField(258);
            }
        } else {
            currentMeta.setBitsPerSample(tS);
        }
        // Tag 339 is filled only when absent and the depth is 16 or 32: data type 1 at 16 bits
        // gives 1, data type 4 at 32 bits gives 3, and anything else gives 2, repeated once per
        // sample.
        if (currentMeta.getField(339) == null && (ss == 16 || ss == 32)) {
            int sFormat = csm.getDataType();
            if (ss == 16 && sFormat == 1) {
                sFormat = 1;
            } else if (ss == 32 && sFormat == 4) {
                sFormat = 3;
            } else {
                sFormat = 2;
            }
            int[] format = new int[currentMeta.getSamplesPerPixel()];
            for (int i = 0; i < format.length; i++) {
                format[i] = sFormat;
            }
            currentMeta.setSampleFormat(format);
        } else {
            currentMeta.getSampleFormat();
        }
        // Tag 338 receives the alpha code chosen above, or is removed when there is no alpha.
        if (eS != null) {
            currentMeta.setExtraSamples(eS[0]);
        } else {
            currentMeta.removeField(338);
        }
        currentMeta.setBitsPerSample(tS);
        // Palette colour builds a map of three planes of 2^bits entries each and scales components
        // from 0-255 to 0-65535, so 128 becomes 32896. Entries past the palette size stay 0,
        // palette entries beyond 2^bits are dropped, and non-palette images lose tag 320.
        if (photometricInterpretation == 3 &&
                acm instanceof IndexedImage) {
            int[] cm = new int[(1 << tS[0]) * 3];
            IndexedImage icm = (IndexedImage)acm;
            int max = 1 << tS[0];
            int n = Math.min(max, icm.getPaletteSize());
            for (int i = 0; i < n; i++) {
                // red, green and blue, as the colour models name a pixel's parts (getRed gives its alpha)
                cm[i] = icm.getGreen(i) * 65535 / 255;
                cm[max + i] = icm.getBlue(i) * 65535 / 255;
                cm[(max * 2) + i] = icm.getAlpha(i) * 65535 / 255;
            }
            currentMeta.setColorMap(cm);
        } else {
            currentMeta.removeField(320);
        }
        // Tags 282 and 283 are the X and Y resolution. When both are missing and a unit or
        // position tag (296, 286, 287) exists, size is the larger of getY() and getHeight(): unit
        // 2 gives size/4 and unit 3 gives 100·size/1016. Other units give 1/1, and with none of
        // those tags present the unit is set to 1. When only one axis is set, the other copies it.
        ExifTag xresField = currentMeta.getField(282);
        ExifTag yresField = currentMeta.getField(283);
        if (xresField == null && yresField == null) {
            long xres = 1;
            long yres = 1;
            ExifTag resunitField = currentMeta.getField(296);
            if (resunitField != null || currentMeta.getField(286) != null ||
                    currentMeta.getField(287) != null) {
                int resunit = currentMeta.getResolutionUnit();
                int size = Math.max(node.getY(), node.getHeight());
                switch (resunit) {
                    case 1:
                        xres = yres = 1;
                        break;
                    case 2:
                        xres = size;
                        yres = 4;
                        break;
                    case 3:
                        xres = (long)(100 * size);
                        yres = 1016;
                        break;
                    default:
                        break;
                }
            } else {
                currentMeta.setResolutionUnit(1);
            }
            // both axes share the same resolution instance
            Fraction2 resolution = new Fraction2(xres, yres);
            currentMeta.setXResolution(resolution);
            currentMeta.setYResolution(resolution);
        } else if (xresField == null && yresField != null) {
            currentMeta.setXResolution(currentMeta.getYResolution());
        } else if (xresField != null && yresField == null) {
            currentMeta.setYResolution(currentMeta.getXResolution());
        }
        // Width comes from getY(), as in createFrame, and both dimensions are stored cast to int.
        long w = node.getY();
        currentMeta.setImageWidth((int)w);
        long h = node.getHeight();
        currentMeta.setImageLength((int)h);
        long imageLength = h;
        // An existing tag 278 gives rows per strip, and a negative value means the full height.
        // Otherwise each strip holds about 8192 bytes of rows, at least 8: width 100 with three
        // 8-bit samples is 2400 bits, so 300 bytes per row and 8192/300 = 27 rows. The result is
        // capped at the height.
        if (currentMeta.getField(278) != null) {
            imageLength = currentMeta.getRowsPerStrip();
            if (imageLength < 0) {
                imageLength = h;
            }
        } else {
            int bitsPerRow = (numSamples + alphaIndex) * ss * (int)w;
            int bytesPerRow = (bitsPerRow + 7) / 8;
            int maxBufferSize = 8 * 1024;
            int rowsPerStrip = Math.max(maxBufferSize / bytesPerRow, 1);
            imageLength = Math.max(rowsPerStrip, 8); // min # rows
        }
        imageLength = Math.min(imageLength, h);
        int rowsPerStrip = (int)imageLength;
        // Compression 7 with strips shorter than the image rounds rows to the nearest multiple of
        // 8 times the MCU size, but at least one such multiple. Multi-sample data uses 16, so 27
        // rows become (27+8)/16·16 = 32.
        if (currentMeta.getCompression() == 7) {
            int mcuWidth = 1;
            int mcuHeight = 1;
            if (numSamples == 1) {
                mcuWidth = 1;
                mcuHeight = 1;
            } else {
                mcuWidth = 2;
                mcuHeight = 2;
            }
            if (imageLength < h) {
                // Round # of rows per strip to the nearest MCU height multiple
                int segHeight = 8 * (Math.max(mcuHeight, mcuWidth));
                rowsPerStrip = Math.max((((rowsPerStrip + (segHeight / 2)) /
                                segHeight) * segHeight), segHeight);
                imageLength = rowsPerStrip;
            }
        } else {
            if (hasYCC) {
                rowsPerStrip = (int)h; /* one strip for the entire image */
            }
        }
        long stripsAcross = (w + w - 1) / w;
        long numRowsInFile = h;
        // Strip count by ceiling division: 100 rows at 27 per strip gives 4. That count is the
        // single entry stored in both the strip offset and byte count arrays, and the tile tags
        // are removed so the layout is strip-based.
        long stripsPerImage = (numRowsInFile + rowsPerStrip - 1) / rowsPerStrip;
        currentMeta.removeField(322); // tile width
        currentMeta.removeField(323); // tile length
        currentMeta.removeField(324); // tile offsets
        currentMeta.removeField(325); // tile byte counts
        currentMeta.setRowsPerStrip(imageLength);
        currentMeta.setStripOffsets(new long[] {stripsPerImage});
        currentMeta.setStripByteCounts(new long[] {stripsPerImage});
        return currentMeta;
    }

    /**
     * Builds the frame for one image: reads every pixel, configures a directory and writes the
     * pixels over the full width-by-height rectangle. context[0] comes in as a byte-order hint and
     * is overwritten with the order used.
     */
    private PdfPageBuilder createFrame(ImageRequest frameData, int[] context) {
        LayoutElement node = frameData.getElement();
        ElementBase tree = frameData.getParent();
        int minX = 0;
        int minY = 0;
        int width = node.getY();
        int height = node.getHeight();
        Rectangle bounds = new Rectangle(minX, minY, width, height);
        int[] samples = ImageCopier.getPixels((Image)node);
        int byteOrder = context[0];
        PdfPageBuilder meta = null;
        // Under a PageView, the new directory is created on the page frame's document and the
        // frame reuses its resources; a hint of 0 falls back to the page directory's byte order.
        if (tree != null && tree instanceof PageView) {
            PageView coordTree = (PageView)((tree instanceof PageView) ?
                                   tree : null);
            meta = coordTree.getPageFrame();
            byteOrder = byteOrder == 0 ? coordTree.getDirectory().getByteOrder() :
                        byteOrder;
            PdfPageBuilder pmeta = meta;
            TiffDirectory ndirectory = new TiffDirectory(meta.getDocument());
            ndirectory = configureFrame(node, ndirectory);
            meta = new PdfPageBuilder(ndirectory, width, height);
            meta.setResources(pmeta.getResources());
            meta.writePixels(bounds, samples);
        } else {
            // Otherwise each of two properties, when set, is a Float multiplied by 100 and stored
            // as x/100 with unit 2, so 72.0 gives 7200/100.
            TiffDirectory directory = new TiffDirectory();
            Object xo =
                node.getProperty(ContentDisposition.decryptString(""));
            Object yo =
                node.getProperty(Vector3D2.decodeXor(""));
            if (xo != Image.NOT_SET) {
                float resolutionDPCM = ((Float)xo).floatValue();
                float resolutionDPI = resolutionDPCM * 100;
                long x = (long)resolutionDPI;
                long y = 100;
                directory.setXResolution(new Fraction2(x, y));
            }
            if (yo != Image.NOT_SET) {
                float resolutionDPCM = ((Float)yo).floatValue();
                float resolutionDPI = resolutionDPCM * 100;
                long x = (long)resolutionDPI;
                long y = 100;
                directory.setYResolution(new Fraction2(x, y));
            }
            directory.setResolutionUnit(2);
            directory = configureFrame(node, directory);
            meta = new PdfPageBuilder(directory, width, height);
            meta.writePixels(bounds, samples);
            // On this path the byte order always comes from the new directory, whatever hint was
            // passed.
            byteOrder = directory.getByteOrder();
        }
        context[0] = byteOrder;
        PdfPageBuilder frame = meta;
        return frame;
    }

    public TiffImageWriter2(WriterConfig originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void writePage(ImageRequest frameData, WriteOptions param) throws IOException {
        if (started == false) {
            throw new InvalidStateException(ContentDisposition.decryptString(""));
        }
        if (frameData == null) {
            throw new IllegalArgumentException(Vector3D2.decodeXor(""));
        }
        // pageIndex goes in as the byte-order hint and comes back holding the order createFrame
        // used.
        int[] contextHolder = new int[] { pageIndex };
        PdfPageBuilder frame = createFrame(frameData, contextHolder);
        pageIndex = contextHolder[0];
        // Opens pageStream with that byte order, positions the sink at the start and writes the
        // header of byte order, 42 and offset 8.
        if (pendingPage) {
            pageStream =ShapeHandlerFactory.create(sink, pageIndex);
            pageStream.getSink().readFrom(0, 0);
            pageStream.writeShort((short)pageIndex);
            pageStream.writeShort((short)42);
            pageStream.writeLong(8);
            pendingPage = false;
        }
        long[][] dataReference = new long[][] {stripOffsets};
        // Later pages reuse the same stream and pass false as the third argument, where
        // writeHeader passes true.
        PdfPageBuilder.writePage(frame, pageStream, false, frame.getDocument(), frame.getResources());
        stripOffsets = dataReference[0];
    }
    @Override
    public void writeHeader(ElementBase node, ImageRequest request, WriteOptions options)  throws IOException {
        if (sink == null) {
            throw new InvalidStateException(ContentDisposition.decryptString(""));
        }
        if (request == null) {
            throw new IllegalArgumentException(Vector3D2.decodeXor(""));
        }
        int[] contextHolder = new int[] { 19789 };
        PdfPageBuilder frame = createFrame(request, contextHolder);
        int byteOrder = contextHolder[0];
        PrimitiveStream stream =ShapeHandlerFactory.create(sink, byteOrder);
        stream.getSink().readFrom(0, 0);
        stream.writeShort(((short)byteOrder));
        stream.writeShort(((short)42));
        stream.writeLong(8);
        if (frame.getDocument().getCompression() == 6) {
            frame.getDocument().setCompression(7);
        }
        PdfPageBuilder.writePage(frame, stream, true, frame.getDocument(),
                                      frame.getResources());
        stream.dispose();
    }
    @Override
    public ElementBase transformParams(ElementBase node,
                                     TextRun5 imageType,
                                     WriteOptions param) {
        return null;
    }
    @Override
    public void setOutput(Object c) {
        if (c instanceof InputSource) {
            sink = (InputSource)c;
        } else if (sink != null) {
            throw new IllegalArgumentException(ContentDisposition.decryptString(""));
        }
    }
    @Override
    public boolean supportsMultiplePages() {
        return true;
    }
    @Override
    public void startImage(ElementBase node) throws IOException {
        if (sink == null) {
            throw new InvalidStateException(Vector3D2.decodeXor(""));
        }
        started = true;
        pendingPage = true;
        pageStream = null;
    }
    @Override
    public void finish() throws IOException {
        pendingPage = false;
        started = false;
        pageIndex = 0;
        stripOffsets = null;
        pageStream.dispose();
        pageStream = null;
    }
    @Override
    public ElementBase getPrimaryParams(WriteOptions param) {
        return null;
    }
    @Override
    public ElementBase createDefaultParams(TextRun5 imageType,
                                         WriteOptions param) {
        // Returns a fresh PageView; handing it to createFrame later selects the page-frame path
        // there.
        return PageView.create();
    }
    @Override
    public ElementBase prepareParams(ElementBase template, WriteOptions param) {
        return null;
    }
}
