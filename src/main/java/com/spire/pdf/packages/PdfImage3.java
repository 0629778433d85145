/*
 * Turns a PDF image dictionary and its stream into a decoded bitmap. decodeImage, reached through
 * getImage and decodeAsImage, first runs openDecodedStream, which applies the Filter chain in
 * order to a copy of the stream bytes and sets the hasFilters, isFlateDecoded and
 * isRunLengthEncoded flags. It then tries a direct DCT read, decodeRawImage, a JPXDecode read and
 * decodeByColorMode, which falls back to decodeImageStream and its colour-space specific decoders.
 * Lazy getters cache width, height, bits per component, filter names and the colour space name,
 * and reading the colour space name also fills colorMode, rowBytes and the palette fields through
 * resolveColorSpace, so those fields only hold values after it has run. The static changeEvent is
 * shared by all instances: while it has listeners, decoding is handed to the handler stored by
 * registerDefaultHandler instead.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.lang.Event;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public class PdfImage3 {
    private static AbstractTask2 sharedHandler;
    private static Event<AbstractTask2> listeners;
    /**
     * Handler that decodeImage invokes whenever changeEvent has listeners; registerDefaultHandler
     * sets it, and being static it is shared by every instance of the class.
     */
    private static AbstractTask2 defaultHandler;
    /**
     * One event list for all instances: addListener and removeListener change it through any
     * instance, and decodeImage only asks whether it is empty before handing the work to
     * defaultHandler.
     */
    public static Event<AbstractTask2> changeEvent = new HandlerEvent();
    // Filter and color space names; the switch statements below work on their indices
    private static final KeywordTable filterNames = new KeywordTable("", "Indexed", "", "ICCBased", StringTable.decode(""), "LZWDecode", "FlateDecode", "", "JBIG2Decode", "DeviceGray", "", "DeviceCMYK", "DeviceRGB", InflaterState2.decode(""), "", "", "DCTDecode", "", "", "", "RunLengthDecode", "", "ASCIIHexDecode", "", "", "", "", "JPXDecode");
    private PdfColorSpace colorSpace;
    /**
     * Cached Height and, below, Width; 0 counts as not read yet, so the getters parse the
     * dictionary again whenever the stored value is 0.
     */
    private float height;
    /**
     * Bytes of the image stream, fetched lazily from the dictionary by getDecodedData; the JBIG2
     * branch of decodeImageStream replaces them with its own re-encoded output through
     * setDecodedData, and later reads see that output.
     */
    private InputSource decodedData;
    /**
     * Colour lookup bytes of an Indexed space, filled by resolveColorSpace from the fourth array
     * item; decodeIndexed uses them as the palette, and decodeRawImage takes the first three bytes
     * of a six-byte one as a colour.
     */
    private byte[] paletteBytes;
    /**
     * Set when openDecodedStream hands the data to CcittFaxDecoder; decodeByColorMode reads it
     * together with isFlateDecoded to choose the row-by-row path for the ICCBased case.
     */
    private boolean isRunLengthEncoded;
    /**
     * Cached BitsPerComponent; as with width and height, 0 means not read yet.
     */
    private int bitsPerComponent;
    private boolean isImageMask;
    private float width;
    /**
     * Filtered bytes of an ICCBased stream, kept by resolveColorSpace and passed to
     * RldBufferedAccessor.setProfile in decodeByColorMode.
     */
    private byte[] indexedPalette;
    /**
     * True after decodeMonoBitmap built the pixels itself; decodeImage clears it at its start, so
     * it describes the latest decode only.
     */
    private boolean directPixels;
    /**
     * Set by setSoftMask and passed on by decodeAsImage as the soft-mask argument of decodeImage.
     */
    private boolean softMaskImage;
    /**
     * Set by the Flate branch of openDecodedStream; the Indexed and ICCBased cases of
     * decodeByColorMode read it, so openDecodedStream has to run before them, as decodeImage
     * arranges.
     */
    private boolean isFlateDecoded;
    /**
     * Base space and, below, tint function of the array space handled at index 13 of
     * resolveColorSpace; decodeIndexed combines them in a FilteredWrapper for colour mode 4.
     */
    private PdfColorSpace indexBaseSpace;
    /**
     * Cached first filter name; null means not read yet, and setFilterName can preset it so the
     * dictionary is not consulted.
     */
    private String filterName;
    private PdfFunction indexLookup;
    /**
     * Three white point numbers read by resolveColorSpace in its index 0 branch; the index 0 case
     * of decodeByColorMode multiplies each sample by them to get red, green and blue.
     */
    private float[] whitePoint;
    /**
     * Bytes in one packed sample row, computed by resolveColorSpace as (width × bits × channels +
     * 7) / 8; width 10, 8 bits and 3 channels give (240 + 7) / 8 = 30. decodeByColorMode uses it
     * to check that the data is whole rows and to split it.
     */
    private int rowBytes;
    /**
     * Cached filter names in the order openDecodedStream applies them; null means not read yet,
     * and setFilterChain can preset it.
     */
    private String[] filterChain;
    /**
     * Cached colour space name; reading it runs resolveColorSpace, which also sets colorMode,
     * rowBytes and the palette fields as a side effect.
     */
    private String colorSpaceName;
    /**
     * Value 1 turns off the downscaling of large bitmaps in decodeImageStream; any other value
     * leaves it on.
     */
    private int resampleMode = 0;
    /**
     * Set by openDecodedStream to whether the filter chain has any entries; decodeByColorMode
     * reads it for Indexed data.
     */
    private boolean hasFilters = false;
    /**
     * When true, decodeImageStream skips rewriting the first two palette entries for a 1-bit
     * Decode array; decodeRawImage sets it on the mask image it decodes.
     */
    private boolean decodeSuppressed = false;

    public boolean enabled = true;
    /**
     * Set from outside; with 1 bit per component it makes decodeByColorMode skip
     * fixupDecodedImage, and fixupDecodedImage itself tests it for JBIG2 masks.
     */
    private boolean decodeInverted = false;
    /**
     * The image stream dictionary; most getters and every decoder read it, and getDecodedData
     * casts it to PdfStream for the bytes.
     */
    private PdfDictionary5 dictionary;
    /**
     * Supplies the resources used to look up named colour spaces and the base or fill colour used
     * by createDefaultColor.
     */
    private RenderContext3 renderContext;
    /**
     * Channel layout picked by resolveColorSpace: decodeIndexed maps 0 to DeviceGray, 1 to
     * DeviceCMYK, 2 and 3 to DeviceRGB and 4 to the FilteredWrapper of indexBaseSpace and
     * indexLookup; 3 marks an Indexed space whose palette was read over an RGB base.
     */
    private int colorMode;
    /**
     * Colour set by setColorContext; createDefaultColor prefers it to the render context's colours
     * whenever it is set and not empty.
     */
    private PdfColor stencilColor;

    /**
     * Leaves the dictionary and render context null, while most decoding methods read both.
     */
    public PdfImage3() {
    }

    /**
     * Keeps the image dictionary, cast from the given object, and the render context that supplies
     * resources and fill colours; nothing is parsed until a getter or decode method asks for it.
     */
    public PdfImage3(RenderContext3 renderContext, PdfObject3 left) {
        this.dictionary = TypeUtil.cast(left, PdfDictionary5.class);
        this.renderContext = renderContext;
    }

    /**
     * Collects the filter names from the Filter entry: a single name, a string such as
     * "[/FlateDecode /DCTDecode]" that is stripped of '/', '[' and ']' and split on spaces into
     * FlateDecode and DCTDecode, an array of names, or a reference to such an array. A reference
     * that resolves to a single name adds nothing, and a missing dictionary or entry gives an
     * empty array.
     */
    private String[] readFilterChain() {
        List<String> list = new List<>();
        if (this.dictionary != null && this.dictionary.containsKey("Filter")) {
            if (this.dictionary.get("Filter") instanceof PdfName) {
                list.add(TypeUtil.cast(this.dictionary.get("Filter"), PdfName.class).getValue());
            }

            if (this.dictionary.get("Filter") instanceof PdfString) {
                Collections.addAll(list, StringUtils2.split(TypeUtil.cast(this.dictionary.get("Filter"), PdfString.class).getText().replace("/", "").replace("[", "").replace("]", ""), ' '));
            }

            if (this.dictionary.get("Filter") instanceof PdfArray2) {
                PdfArray2 pdfArray = TypeUtil.cast(this.dictionary.get("Filter"), PdfArray2.class);
                // Each array item is cast to a name, and the list keeps the array order, which is
                // the order openDecodedStream applies the filters in.
                for (int i = 0; i < pdfArray.size(); ++i) {
                    String selectedFilter = TypeUtil.cast(pdfArray.getItem(i), PdfName.class).getValue();
                    list.add(selectedFilter);
                }
            }

            if (this.dictionary.get("Filter") instanceof PdfReference2) {
                PdfObject3 filterArray = TypeUtil.cast(this.dictionary.get("Filter"), PdfReference2.class).resolve();
                if (filterArray instanceof PdfArray2) {
                    PdfArray2 array = TypeUtil.cast(filterArray, PdfArray2.class);
                    for (int i = 0; i < array.size(); ++i) {
                        String selectedFilter = TypeUtil.cast(array.getItem(i), PdfName.class).getValue();
                        list.add(selectedFilter);
                    }
                }
            }
        }

        return list.toArray(new String[0]);
    }

    /**
     * Fallback decoder used by decodeByColorMode when its colour-space case gives no image. It
     * tries, in turn, the 1-bit decoder, decodeRawImage, a packed 4-bit RGB converter or a general
     * image load, and then the DeviceGray and DeviceRGB decoders chosen by filter name; the stream
     * is rewound before each attempt because each reads from the start.
     */
    private Image2 decodeImageStream(InputSource stream) {
        Image2 bitmap;
        // Image masks, and 1-bit images without a mask, go to decodeMonoBitmap first; it can
        // return null, in which case the stream is rewound and the general path below runs.
        if (this.getBitsPerComponent() == 1 && this.getMaskSource() == null || this.isImageMask()) {
            // Reads the whole stream into memory at once, since the bit unpacking works on an
            // array.
            byte[] decodedData = new byte[(int) stream.getSize()];
            stream.read(decodedData, 0, decodedData.length);
            bitmap = this.decodeMonoBitmap(this.dictionary, (int) this.getWidth(), (int) this.getHeight(), decodedData);
            if (bitmap != null) {
                return bitmap;
            }
        }

        // Rewinds because the 1-bit attempt above may have consumed the stream.
        stream.setPosition(0L);
        bitmap = this.decodeRawImage(stream);
        if (bitmap == null) {
            // A library exception in the first try leaves this block at once, skipping the
            // downscale, mask and Decode steps, and control goes straight to the colour-space
            // decoders below.
            postProcess:
            {
                try {
                    // Four-bit DeviceRGB samples are unpacked by PackedImageConverter using the
                    // dictionary's own Width and Height; otherwise, when filters are present, the
                    // last filter name decides whether the stream is loaded as an encoded image
                    // file.
                    if (this.getBitsPerComponent() == 4 && this.getColorSpaceName().contains("DeviceRGB")) {
                        PackedImageConverter compactImage = new PackedImageConverter(stream, (int) this.parseWidth(), (int) this.parseHeight());
                        bitmap = compactImage.toRgbImage();
                    } else if (this.getFilterChain().length > 0) {
                        String filterName = this.getFilterChain()[this.getFilterChain().length - 1];
                        if (!filterName.startsWith("") && !filterName.startsWith("")) {
                            try {
                                stream.setPosition(0L);
                                bitmap = Image2.load(stream, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (com.spire.ms.System.Exception e) {
                    break postProcess;
                }

                try {
                    // Bitmaps whose width × height × getPixelCostFactor exceeds 52,428,800 are
                    // shrunk: for 8000 × 8000 at factor 4 the cost is 256,000,000, computeScale
                    // returns about 0.4526 and the thumbnail is about 3620 × 3620. Resample mode 1
                    // keeps the full size.
                    if (this.getResampleMode() != 1 && bitmap != null) {
                        double costFactor = this.getPixelCostFactor(bitmap.getPixelFormat());
                        if (bitmap.getWidth() * bitmap.getHeight() * costFactor > 5.24288E7D) {
                            double scale = this.computeScale(bitmap, costFactor);
                            bitmap = bitmap.getThumbnailImage((int) (bitmap.getWidth() * scale), (int) (scale * bitmap.getHeight()), null, LongWrapper.EMPTY);
                        }
                    }

                    // A soft mask stream is decoded into a ColorGrid and merged by
                    // ConformanceChecks.applySoftMask together with its Matte entry; each branch
                    // here returns, so the Decode step and the later decoders do not run for such
                    // images.
                    if (this.getMaskSource() != null && this.getMaskSource() instanceof PdfStream) {
                        PdfImage3 maskImage = new PdfImage3(this.renderContext, this.getMaskSource());
                        byte[] matte = ConformanceChecks.toByteArray(TypeUtil.cast(this.getMaskSource(), PdfStream.class).get("Matte"));
                        String[] maskFilters = maskImage.getFilterChain();
                        if (maskFilters.length == 1 && maskFilters[0].contains("")) {
                            ColorGrid mask;
                            if (bitmap.getWidth() == maskImage.getWidth() && bitmap.getHeight() == maskImage.getHeight()) {
                                mask = maskImage.decodeToGrayBitmap(maskImage.openStream(), true);
                                return ConformanceChecks.applySoftMask((PdfBitmap4) TypeUtil.cast(bitmap, Image2.class), mask, matte);
                            }
                            mask = maskImage.decodeWithColorSpace(this.resolveNamedColorSpace(this.getColorSpaceName()), maskImage.openStream(), bitmap.getWidth(), bitmap.getHeight(), true);
                            return ConformanceChecks.applySoftMask((PdfBitmap4) TypeUtil.cast(bitmap, Image2.class), mask, matte);
                        }
                        ColorGrid mask = maskImage.decodeToBitmap(maskImage.openStream(), true);
                        return ConformanceChecks.applySoftMask((PdfBitmap4) TypeUtil.cast(bitmap, Image2.class), mask, matte);
                    }

                    // For 1-bit images whose Decode array starts with 1, palette entries 0 and 1
                    // are rewritten with namedColor164 and namedColor35, the reverse of the
                    // pairing decodeMonoBitmap uses by default; decodeSuppressed turns this step
                    // off.
                    if (this.getBitsPerComponent() == 1 && this.dictionary.containsKey("Decode") && bitmap != null && bitmap instanceof Image2 && !this.decodeSuppressed) {
                        PdfArray2 decode = TypeUtil.cast(this.dictionary.get("Decode"), PdfArray2.class);
                        if (decode != null && decode.size() > 0 && TypeUtil.cast(decode.getItem(0), PdfNumber2.class).intValue() == 1) {
                            LookupTables pal = bitmap.getPalette();
                            pal.getEntries()[0] = PdfColor.namedColor164();
                            pal.getEntries()[1] = PdfColor.namedColor35();
                            bitmap.setPalette(pal);
                        }
                    }
                } catch (com.spire.ms.System.Exception e) {
                    // fall through to the color space specific decoders below
                }
            }

            // DeviceGray data that no earlier step decoded is handled by its first filter name:
            // LZWDecode goes through decodePredictedStream, FlateDecode and index 7 through
            // decodeToBitmap, and JBIG2Decode is decoded and stored back as the decoded data.
            if ("DeviceGray".equals(this.getColorSpaceName()) && bitmap == null) {
                switch (filterNames.indexOf(this.getFilterName())) {
                    case 5:
                        stream.setPosition(0L);
                        try {
                            bitmap = ConformanceChecks.imageFromStream(this.decodePredictedStream(stream).toStream());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                    case 7:
                        stream.setPosition(0L);
                        try {
                            bitmap = ConformanceChecks.imageFromStream(this.decodeToBitmap(stream, false).toStream());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // This branch reads the stream buffer from getDecodedData rather than the
                    // given stream, and leaves bitmap null: its result is a grayscale encoded
                    // image stored with setDecodedData, which openDecodedStream and getRawImage
                    // read on their next call.
                    case 8: {
                        ByteArrayStream jpeg2000Codestream = TypeUtil.cast(this.getDecodedData(), ByteArrayStream.class);
                        Owner jbig2Decoder = new Owner();
                        ByteArrayStream jbig2Globals = new ByteArrayStream();
                        // Globals come from DecodeParms: a dictionary holding a JBIG2Globals
                        // reference, or else the first dictionary of a DecodeParms array, whose
                        // globals stream is inflated first when its own Filter is FlateDecode.
                        // They are given to the decoder only when non-empty, and only when
                        // DecodeParms exists at all.
                        if (this.dictionary.containsKey("DecodeParms")) {
                            PdfDictionary5 decodeParms = TypeUtil.cast(this.dictionary.get("DecodeParms"), PdfDictionary5.class);
                            if (decodeParms != null) {
                                if (decodeParms.containsKey("JBIG2Globals")) {
                                    jbig2Globals = TypeUtil.cast(TypeUtil.cast(decodeParms.get("JBIG2Globals"), PdfReference2.class).resolve(), PdfStream.class).getBuffer();
                                }
                            } else {
                                decodeParms = TypeUtil.cast(TypeUtil.cast(this.dictionary.get("DecodeParms"), PdfArray2.class).getItem(0), PdfDictionary5.class);
                                if (decodeParms.containsKey("JBIG2Globals")) {
                                    PdfDictionary5 jbig2Parms = TypeUtil.cast(TypeUtil.cast(decodeParms.get("JBIG2Globals"), PdfReference2.class).resolve(), PdfDictionary5.class);
                                    String jbig2Filter = jbig2Parms != null && jbig2Parms.containsKey("Filter") ? TypeUtil.cast(jbig2Parms.get("Filter"), PdfName.class).getValue() : "";
                                    jbig2Globals = TypeUtil.cast(TypeUtil.cast(decodeParms.get("JBIG2Globals"), PdfReference2.class).resolve(), PdfStream.class).getBuffer();
                                    if ("FlateDecode".equals(jbig2Filter)) {
                                        jbig2Globals.setPosition(0L);
                                        // skip the two byte zlib header
                                        jbig2Globals.readByte();
                                        jbig2Globals.readByte();
                                        DeflateStream2 inflater = new DeflateStream2(jbig2Globals, 1, true);
                                        byte[] inflated = new byte[4096];
                                        jbig2Globals = new ByteArrayStream();

                                        int read;
                                        while ((read = inflater.read(inflated, 0, 4096)) > 0) {
                                            jbig2Globals.write(inflated, 0, read);
                                        }
                                    }
                                }
                            }

                            if (jbig2Globals.getSize() > 0L) {
                                // Trims the capacity to the written size so the buffer handed to
                                // the decoder matches the written length.
                                jbig2Globals.setCapacity((int) jbig2Globals.getSize());
                                jbig2Decoder.setSourceBytes(jbig2Globals.getBuffer());
                            }
                        }

                        jbig2Decoder.parse(jpeg2000Codestream.getBuffer());
                        byte[] decodedBytes = jbig2Decoder.getPrimaryValue(0).toBytes(true);
                        // Builds the target bitmap in the fixed pixel format 196865 and copies the
                        // decoder's packed bytes into it row by row.
                        PdfBitmap4 decodedBitmap = new PdfBitmap4((int) this.getWidth(), (int) this.getHeight(), 196865);
                        BlockOptions blockData = decodedBitmap.lockBits(new Rectangle3(0, 0, (int) this.getWidth(), (int) this.getHeight()), 3, decodedBitmap.getPixelFormat());
                        int scanL = (int) this.getHeight();
                        int scanStride = blockData.getStride();
                        LongWrapper scan0 = blockData.getScan0();
                        int bpp = Image2.getPixelFormatSize(decodedBitmap.getPixelFormat());
                        int bytes = bpp / 8;
                        // Row length in bytes: whole bytes per pixel times the width, or for
                        // formats under 8 bits per pixel the bit count rounded up, so a width of
                        // 10 at 1 bit gives 10 / 8 = 1 plus 1 for the remainder, 2 bytes.
                        int rowDataBytes = (int) this.getWidth() * bytes;
                        if (bytes == 3) {
                            rowDataBytes = (int) this.getWidth() * bytes;
                        } else if (bytes == 0) {
                            rowDataBytes = (int) this.getWidth() * bpp / 8;
                            if (bpp * (int) this.getWidth() % 8 != 0) {
                                ++rowDataBytes;
                            }
                        } else if (bytes == 1) {
                            rowDataBytes = decodedBitmap.getWidth();
                        }

                        long lineAddress = blockData.getScan0().toLong();
                        int srcOffset = 0;

                        // Each row copies rowDataBytes from the packed source but advances the
                        // target by the bitmap stride, which may include padding, so the source
                        // rows are taken as tightly packed.
                        for (int y = 0; y < this.getHeight(); ++y) {
                            BufferAccess.writeBytes(decodedBytes, srcOffset, new LongWrapper(lineAddress), rowDataBytes);
                            srcOffset += rowDataBytes;
                            lineAddress += (long) blockData.getStride();
                        }

                        decodedBitmap.unlockBits(blockData);
                        Image2 converted = TypeUtil.cast(decodedBitmap, Image2.class);
                        ByteArrayStream outputStream = new ByteArrayStream();
                        converted.save(outputStream, PdfVersionProfile.grayscaleFormat());
                        outputStream.setPosition(0L);
                        this.setDecodedData(outputStream);
                        this.getDecodedData().setPosition(0L);
                        break;
                    }
                    default:
                        break;
                }

                // When nothing decoded yet and the chain has several filters ending in
                // FlateDecode, decodeToBitmap is tried on the stream as a last DeviceGray attempt.
                if (bitmap == null && this.filterChain.length > 1 && "FlateDecode".equals(this.filterChain[this.filterChain.length - 1])) {
                    stream.setPosition(0L);

                    try {
                        bitmap = ConformanceChecks.imageFromStream(this.decodeToBitmap(stream, false).toStream());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (bitmap != null) {
                    return bitmap;
                }
            }

            // DeviceRGB data whose first filter is FlateDecode or index 7 is read as interleaved
            // samples by decodeRgbStream.
            if (("DeviceRGB".equals(this.getColorSpaceName()) || "".equals(this.getColorSpaceName())) && bitmap == null) {
                switch (filterNames.indexOf(this.getFilterName())) {
                    case 6:
                    case 7:
                        bitmap = this.decodeRgbStream(stream);
                        break;
                    default:
                        break;
                }
            }
        }

        return bitmap;
    }

    /**
     * Adjusts a decoded image mask so its set pixels take the stencil or fill colour from
     * createDefaultColor. For the three palette formats tested, a palette whose first entry has
     * red 0 gets entry 0 set to that colour and entry 1 to transparent black; format 2498570 is
     * rewritten pixel by pixel, and format 137224 has namedColor164 made transparent.
     */
    private void fixupDecodedImage(Image2 bitmap) {
        PdfBitmap4 pdfBitmap = (PdfBitmap4) TypeUtil.cast(bitmap, Image2.class);
        if (pdfBitmap != null) {
            if (pdfBitmap.getPixelFormat() == 196865 || pdfBitmap.getPixelFormat() == 197634 || pdfBitmap.getPixelFormat() == 198659) {
                LookupTables pal = pdfBitmap.getPalette();
                if (pal.getEntries().length > 1) {
                    if (pal.getEntries()[0].getRed() == 0) {
                        if (pal.getEntries()[0].getRed() == 0) {
                            pal.getEntries()[0] = this.createDefaultColor(1.0D);
                            pal.getEntries()[1] = PdfColor.fromArgb(0, 0, 0, 0);
                        } else if (pal.getEntries()[1].getRed() == 0) {
                            pal.getEntries()[1] = this.createDefaultColor(1.0D);
                            pal.getEntries()[0] = PdfColor.fromArgb(0, 0, 0, 0);
                        } else if (this.isImageMask() && "JBIG2Decode".equals(this.getFilterName()) && !this.decodeInverted) {
                            if (pal.getEntries()[0].getRed() != 0 || this.dictionary.containsKey("Type")) {
                                pal.getEntries()[1] = PdfColor.fromArgb(0, 0, 0, 0);
                            } else {
                                pal.getEntries()[0] = PdfColor.fromArgb(0, 0, 0, 0);
                            }
                        }
                    }

                    pdfBitmap.setPalette(pal);
                }
            }

            // Works on a copy of the locked bytes, 4 per pixel, written in blue, green, red, alpha
            // order: a pixel whose first byte is 0 gets the default colour at full alpha, any
            // other pixel gets alpha 0, and the copy is written back before unlocking.
            if (pdfBitmap.getPixelFormat() == 2498570) {
                BlockOptions data = pdfBitmap.lockBits(new Rectangle3(0, 0, (int) this.getWidth(), (int) this.getHeight()), 3, 2498570);
                byte[] pixels = new byte[data.getStride() * (int) this.getHeight()];
                BufferAccess.readBytes(data.getScan0(), pixels, 0, pixels.length);
                PdfColor c = this.createDefaultColor(1.0D);

                for (int row = 0; row < this.getHeight(); ++row) {
                    for (int col = 0; col < this.getWidth(); ++col) {
                        if (pixels[data.getStride() * row + col * 4] == 0) {
                            pixels[data.getStride() * row + col * 4] = c.getBlue();
                            pixels[data.getStride() * row + col * 4 + 1] = c.getGreen();
                            pixels[data.getStride() * row + col * 4 + 2] = c.getRed();
                            pixels[data.getStride() * row + col * 4 + 3] = -1;
                        } else {
                            pixels[data.getStride() * row + col * 4 + 3] = 0;
                        }
                    }
                }

                BufferAccess.writeBytes(pixels, 0, data.getScan0(), pixels.length);
                pdfBitmap.unlockBits(data);
            } else if (pdfBitmap.getPixelFormat() == 137224) {
                pdfBitmap.makeTransparent(PdfColor.namedColor164());
            }
        }

    }

    /**
     * Locks the bitmap as 4 bytes per pixel using this image's width and height, reads the first
     * three bytes of each pixel as components from 0 to 1, and converts them to RGB with the given
     * space. The result is an opaque ColorGrid serialised to a stream, or null when serialisation
     * fails.
     */
    private ByteArrayStream convertImageColors(PdfColorSpace pdfColorSpace, int w, int h, PdfBitmap4 raw) {
        byte[] color1 = new byte[3];
        BlockOptions data = raw.lockBits(new Rectangle3(0, 0, (int) this.getWidth(), (int) this.getHeight()), 3, 2498570);
        int scanL = (int) this.getHeight();
        int scanStride = data.getStride();
        LongWrapper scan0 = data.getScan0();
        byte[] pixels = new byte[data.getStride() * (int) this.getHeight()];
        BufferAccess.readBytes(data.getScan0(), pixels, 0, pixels.length);
        raw.unlockBits(data);
        ColorGrid rawdata = new ColorGrid(w, h);

        for (int row = 0; row < h; ++row) {
            for (int col = 0; col < w; ++col) {
                int posi = row * scanStride + col * 4;

                try {
                    float[] colors = pdfColorSpace.toRgb(new float[]{toUnitFloat(pixels[posi]), toUnitFloat(pixels[posi + 1]), toUnitFloat(pixels[posi + 2])});
                    color1[0] = (byte) (int) (colors[0] * 255.0F);
                    color1[1] = (byte) (int) (colors[1] * 255.0F);
                    color1[2] = (byte) (int) (colors[2] * 255.0F);
                    rawdata.setPixel(col, row, color1[0], color1[1], color1[2], (byte) -1);
                } catch (com.spire.ms.System.Exception e) {
                    // pixels that cannot be converted are left unset
                }
            }
        }

        ByteArrayStream outputStream;
        try {
            outputStream = rawdata.toStream();
        } catch (Exception e) {
            outputStream = null;
            e.printStackTrace();
        }
        return outputStream;
    }

    /**
     * Re-reads the original encoded bytes as an image, copies its pixel rows, inverts them for
     * Decode [1 0], and converts each sample through the given colour space into an opaque
     * ColorGrid stream, or null when serialisation fails. openDecodedStream uses it for DCT data
     * in colour spaces its direct path does not cover.
     */
    private ByteArrayStream decodeRawSamples(PdfColorSpace pdfColorSpace, int w, int h, byte[] originalDataBuffered) {
        byte[] color = new byte[3];
        PdfBitmap4 rawdata1 = TypeUtil.cast(Image2.fromStream(new ByteArrayStream(originalDataBuffered)), PdfBitmap4.class);
        BlockOptions data = rawdata1.lockBits(new Rectangle3(0, 0, (int) this.getWidth(), (int) this.getHeight()), 3, rawdata1.getPixelFormat());
        int scanL = (int) this.getHeight();
        int scanStride = data.getStride();
        LongWrapper scan0 = data.getScan0();
        int bpc = Image2.getPixelFormatSize(rawdata1.getPixelFormat());
        int bytes = bpc / 8;
        int rowDataBytes = (int) this.getWidth() * bytes;
        // Sets the row length used to index the copied bytes: packed width × 3 for 3 bytes per
        // pixel, the rounded-up bit width for formats under 8 bits, the lock stride for 1 byte,
        // and width × bytes otherwise; width 10 at 1 bit gives 2 bytes.
        if (bytes == 3) {
            scanStride = (int) this.getWidth() * bytes;
        } else if (bytes == 0) {
            scanStride = (int) this.getWidth() * bpc / 8;
            if ((int) this.getWidth() * bpc % 8 != 0) {
                ++scanStride;
            }
        } else if (bytes == 1) {
            rowDataBytes = rawdata1.getWidth();
            if (scanStride == rowDataBytes) {
                scanStride = rowDataBytes;
            }
        } else {
            scanStride = rowDataBytes;
        }

        long lineAddress = data.getScan0().toLong();
        byte[] pixels = new byte[scanStride * h];
        BufferAccess.readBytes(scan0, pixels, 0, pixels.length);
        rawdata1.unlockBits(data);
        ColorGrid rawdata = new ColorGrid(w, h);
        new List<>();
        if (this.dictionary.containsKey("Decode") && TypeUtil.cast(this.dictionary.get("Decode"), PdfArray2.class).size() == 2
                && TypeUtil.cast(TypeUtil.cast(this.dictionary.get("Decode"), PdfArray2.class).getItem(0), PdfNumber2.class).intValue() == 1
                && TypeUtil.cast(TypeUtil.cast(this.dictionary.get("Decode"), PdfArray2.class).getItem(1), PdfNumber2.class).intValue() == 0) {
            // Decode [1 0] inverts the samples
            for (int posi = 0; posi < pixels.length; ++posi) {
                // Computes 255 minus the unsigned value, and the byte cast keeps it in range: 0
                // becomes 255 and 200, stored as -56, becomes 55.
                pixels[posi] = (byte) -(pixels[posi] - 255);
            }
        }

        for (int row = 0; row < h; ++row) {
            for (int col = 0; col < w; ++col) {
                int posi = row * scanStride + col;
                byte pixel1 = pixels[posi];
                float[] colors;
                // The byte count per pixel of the loaded image chooses how samples are read: 0
                // unpacks single bits, 1 takes one gray sample, 3 builds a three-component colour;
                // other sizes leave the pixels unset.
                switch (bytes) {
                    case 0:
                        for (int bit = 0; bit < 8; ++bit) {
                            if (col + bit < w) {
                                colors = pdfColorSpace.toRgb(new float[]{this.toUnitFloat((byte) ((pixel1 & 0xff) >> 7 - bit & 1))});
                                color[0] = (byte) (int) (colors[0] * 255.0F);
                                color[1] = (byte) (int) (colors[1] * 255.0F);
                                color[2] = (byte) (int) (colors[2] * 255.0F);
                                rawdata.setPixel(col + bit, row, color[0], color[1], color[2], (byte) -1);
                            }
                        }
                        break;
                    case 1:
                        colors = pdfColorSpace.toRgb(new float[]{this.toUnitFloat(pixel1)});
                        color[0] = (byte) (int) (colors[0] * 255.0F);
                        color[1] = (byte) (int) (colors[1] * 255.0F);
                        color[2] = (byte) (int) (colors[2] * 255.0F);
                        rawdata.setPixel(col, row, color[0], color[1], color[2], (byte) -1);
                        break;
                    case 3:
                        colors = new float[3];
                        colors[0] = this.toUnitFloat(pixel1);
                        colors[1] = this.toUnitFloat(pixels[posi]);
                        posi++;
                        colors[2] = this.toUnitFloat(pixels[posi]);
                        colors = pdfColorSpace.toRgb(colors);
                        color[0] = (byte) (int) (colors[0] * 255.0F);
                        color[1] = (byte) (int) (colors[1] * 255.0F);
                        color[2] = (byte) (int) (colors[2] * 255.0F);
                        rawdata.setPixel(col, row, color[0], color[1], color[2], (byte) -1);
                        break;
                    default:
                        break;
                }
            }
        }

        ByteArrayStream outputStream;
        try {
            outputStream = rawdata.toStream();
        } catch (Exception e) {
            outputStream = null;
            e.printStackTrace();
        }
        return outputStream;
    }

    /**
     * Resolves a colour space object to its name and, as a side effect, sets rowBytes, colorMode,
     * whitePoint, paletteBytes, indexedPalette or the index base and function for the later
     * decoders. References are resolved and a bracketed string is parsed as an array first; arrays
     * dispatch on their first name, and plain names and strings on themselves.
     */
    private String resolveColorSpace(PdfObject3 object, boolean paletteData) {
        String space = "";
        if (object instanceof PdfReference2) {
            object = TypeUtil.cast(object, PdfReference2.class).resolve();
        }

        if (object instanceof PdfString) {
            String text = TypeUtil.cast(object, PdfString.class).getText();
            if (text.length() > 0 && text.charAt(0) == '[' && text.charAt(text.length() - 1) == ']') {
                // substring(1, length − 1) drops both brackets, so "[/DeviceRGB]" is parsed from
                // "/DeviceRGB" into an array holding that name.
                object = this.parseContentArray(text.substring(1, text.length() - 2 + 1));
            }
        }

        if (!(object instanceof PdfName) && !(object instanceof PdfString)) {
            PdfArray2 array;
            if (object instanceof PdfArray2) {
                array = TypeUtil.cast(object, PdfArray2.class);
            } else {
                array = TypeUtil.cast(TypeUtil.cast(object, PdfReference2.class).resolve(), PdfArray2.class);
            }

            if (array != null) {
                if (array.getItem(0) instanceof PdfName) {
                    space = TypeUtil.cast(array.getItem(0), PdfName.class).getValue();
                } else {
                    space = "";
                }

                switch (filterNames.indexOf(space)) {
                    case 0:
                        // Index 0 is one channel, so width 10 at 1 bit gives (10 + 7) / 8 = 2 row
                        // bytes; a two-item array also copies three WhitePoint numbers from its
                        // dictionary.
                        this.rowBytes = (int) (this.getWidth() * this.getBitsPerComponent() + 7.0F) / 8;
                        this.colorMode = 0;
                        if (array.size() == 2) {
                            PdfDictionary5 dict = new PdfDictionary5();
                            if (array.getItem(1) instanceof PdfDictionary5) {
                                dict = TypeUtil.cast(array.getItem(1), PdfDictionary5.class);
                            } else if (array.getItem(1) instanceof PdfReference2) {
                                dict = TypeUtil.cast(TypeUtil.cast(array.getItem(1), PdfReference2.class).resolve(), PdfDictionary5.class);
                            }

                            if (dict != null && dict.containsKey("WhitePoint") && dict.get("WhitePoint") instanceof PdfArray2) {
                                PdfArray2 whitePointArray = TypeUtil.cast(dict.get("WhitePoint"), PdfArray2.class);
                                this.whitePoint = new float[whitePointArray.size()];
                                this.whitePoint[0] = TypeUtil.cast(whitePointArray.getItem(0), PdfNumber2.class).floatValue();
                                this.whitePoint[1] = TypeUtil.cast(whitePointArray.getItem(1), PdfNumber2.class).floatValue();
                                this.whitePoint[2] = TypeUtil.cast(whitePointArray.getItem(2), PdfNumber2.class).floatValue();
                            }
                        }
                        break;
                    case 1:
                    case 2:
                        // Indexed palettes are read only when paletteData is true. The base space
                        // at item 1 is resolved with paletteData false, which sets colorMode from
                        // the base (0 for gray, 1 for CMYK, 2 for RGB, 4 for an index 13 array)
                        // and keeps a nested Indexed base from reading a palette of its own.
                        if (paletteData) {
                            PdfObject3 colorSpace = array.getItem(1);
                            String colorSpaceType;
                            if (colorSpace instanceof PdfReference2) {
                                colorSpace = TypeUtil.cast(array.getItem(1), PdfReference2.class).resolve();
                                colorSpaceType = this.resolveColorSpace(colorSpace, false);
                            } else {
                                colorSpaceType = this.resolveColorSpace(array.getItem(1), false);
                            }

                            if ("DeviceRGB".equals(colorSpaceType)) {
                                this.colorMode = 2;
                            }

                            PdfObject3 deco;
                            // Gray bases and index 13 bases take the lookup from item 3, either a
                            // string of bytes or a stream whose filters are applied before its
                            // bytes are kept.
                            if (this.colorMode == 0 || this.colorMode == 4) {
                                if (array.getItem(3) instanceof PdfReference2) {
                                    deco = TypeUtil.cast(array.getItem(3), PdfReference2.class).resolve();
                                } else {
                                    deco = array.getItem(3);
                                }

                                if (deco instanceof PdfString) {
                                    byte[] palettes1 = ((PdfString) deco).getRawBytes();
                                    // When the text starts with the prefix returned by
                                    // InflaterState2.decode, the first 10 raw bytes are dropped
                                    // and the rest kept as the palette; otherwise the string's
                                    // bytes are used whole.
                                    if (TypeUtil.cast(deco, PdfString.class).getText().startsWith(InflaterState2.decode(""))) {
                                        this.paletteBytes = new byte[palettes1.length - 10];
                                        System.arraycopy(palettes1, 10, this.paletteBytes, 0, palettes1.length - 10);
                                    } else {
                                        this.paletteBytes = ((PdfString) deco).getBytes();
                                    }
                                } else if (deco instanceof PdfStream) {
                                    TypeUtil.cast(deco, PdfStream.class).applyFilters();
                                    this.paletteBytes = TypeUtil.cast(deco, PdfStream.class).getRawBytes();
                                }

                                this.rowBytes = (int) (this.getWidth() * this.getBitsPerComponent() + 7.0F) / 8;
                            }

                            if (this.colorMode == 1) {
                                if (array.getItem(3) instanceof PdfReference2) {
                                    deco = TypeUtil.cast(array.getItem(3), PdfReference2.class).resolve();
                                } else {
                                    deco = array.getItem(3);
                                }

                                if (deco instanceof PdfString) {
                                    byte[] palettes2 = ((PdfString) deco).getRawBytes();
                                    if (TypeUtil.cast(deco, PdfString.class).getText().startsWith(StringTable.decode(""))) {
                                        this.paletteBytes = new byte[palettes2.length - 10];
                                        System.arraycopy(palettes2, 10, this.paletteBytes, 0, palettes2.length - 10);
                                    } else {
                                        this.paletteBytes = ((PdfString) deco).getBytes();
                                    }
                                } else if (deco instanceof PdfStream) {
                                    TypeUtil.cast(deco, PdfStream.class).applyFilters();
                                    this.paletteBytes = TypeUtil.cast(deco, PdfStream.class).getRawBytes();
                                }

                                this.rowBytes = (int) (this.getWidth() * this.getBitsPerComponent() + 7.0F) / 8;
                            }

                            // RGB bases read the lookup the same way and then switch colorMode to
                            // 3; decodeIndexed still maps 3 to DeviceRGB, and decodeRawImage tests
                            // for 3 before using a six-byte palette.
                            if (this.colorMode == 2) {
                                if (array.getItem(3) instanceof PdfReference2) {
                                    deco = TypeUtil.cast(array.getItem(3), PdfReference2.class).resolve();
                                } else {
                                    deco = array.getItem(3);
                                }

                                if (deco instanceof PdfString) {
                                    byte[] palettes1 = ((PdfString) deco).getRawBytes();
                                    if (TypeUtil.cast(deco, PdfString.class).getText().startsWith(InflaterState2.decode(""))) {
                                        this.paletteBytes = new byte[palettes1.length - 10];
                                        System.arraycopy(palettes1, 10, this.paletteBytes, 0, palettes1.length - 10);
                                    } else {
                                        this.paletteBytes = ((PdfString) deco).getBytes();
                                    }
                                } else if (deco instanceof PdfStream) {
                                    TypeUtil.cast(deco, PdfStream.class).applyFilters();
                                    this.paletteBytes = TypeUtil.cast(deco, PdfStream.class).getRawBytes();
                                }

                                this.rowBytes = (int) (this.getWidth() * this.getBitsPerComponent() + 7.0F) / 8;
                                this.colorMode = 3;
                            }
                        }
                        break;
                    // ICCBased: the number read from the profile stream, 1, 3 or 4, sets the row
                    // size and colour mode 0, 2 or 1, and the filtered profile bytes are kept in
                    // indexedPalette; other numbers change neither. Width 10 at 8 bits with 3
                    // gives (240 + 7) / 8 = 30 row bytes.
                    case 3: {
                        PdfStream palette;
                        if (array.getItem(1) instanceof PdfStream) {
                            palette = TypeUtil.cast(array.getItem(1), PdfStream.class);
                        } else {
                            palette = TypeUtil.cast(TypeUtil.cast(array.getItem(1), PdfReference2.class).resolve(), PdfStream.class);
                        }

                        int components = TypeUtil.cast(ConformanceChecks.lookup(palette, ""), PdfNumber2.class).intValue();
                        if (components == 1) {
                            this.rowBytes = (int) (this.getWidth() * this.getBitsPerComponent() + 7.0F) / 8;
                            palette.applyFilters();
                            this.colorMode = 0;
                            this.indexedPalette = palette.getRawBytes();
                        } else if (components == 3) {
                            this.rowBytes = (int) (this.getWidth() * this.getBitsPerComponent() * 3.0F + 7.0F) / 8;
                            this.colorMode = 2;
                            palette.applyFilters();
                            this.indexedPalette = palette.getRawBytes();
                        } else if (components == 4) {
                            this.rowBytes = (int) (this.getWidth() * this.getBitsPerComponent() * 4.0F + 7.0F) / 8;
                            this.colorMode = 1;
                            palette.applyFilters();
                            this.indexedPalette = palette.getRawBytes();
                        }

                        space = TypeUtil.cast(array.getItem(0), PdfName.class).getValue();
                        break;
                    }
                    // Index 13: item 2 is parsed as the base space and item 3 as a function, both
                    // kept for mode 4 of decodeIndexed; a parse failure is printed and the mode is
                    // still set to 4.
                    case 13:
                        try {
                            this.indexBaseSpace = PdfColorSpace.parseSimple(array.getItem(2), null);
                            this.indexLookup = PdfFunction.create(array.getItem(3));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        this.colorMode = 4;
                        break;
                    // Index 14 accepts 1, 8 or 16 bits per component and then treats rows as three
                    // channels; other depths keep the previous mode and row size.
                    case 14:
                        if (this.getBitsPerComponent() == 1 || this.getBitsPerComponent() == 8 || this.getBitsPerComponent() == 16) {
                            this.rowBytes = (int) (this.getWidth() * this.getBitsPerComponent() * 3.0F + 7.0F) / 8;
                            this.colorMode = 2;
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            if (object instanceof PdfName) {
                space = TypeUtil.cast(object, PdfName.class).getValue();
            } else {
                space = TypeUtil.cast(object, PdfString.class).getText();
            }

            if (!StringUtils2.isNullOrEmpty(space) && space.charAt(0) == '/') {
                StringUtils2.trimStart(space, '/');
            }

            switch (filterNames.indexOf(space)) {
                // DeviceGray and index 10 are one channel: width 10 at 8 bits gives (80 + 7) / 8 =
                // 10 row bytes.
                case 9:
                case 10:
                    this.rowBytes = ((int) this.getWidth() * this.getBitsPerComponent() + 7) / 8;
                    this.colorMode = 0;
                    break;
                // DeviceCMYK sets only the mode; rowBytes keeps whatever value an earlier call
                // left.
                case 11:
                    this.colorMode = 1;
                    break;
                case 12:
                    this.rowBytes = ((int) this.getWidth() * this.getBitsPerComponent() * 3 + 7) / 8;
                    this.colorMode = 2;
                    break;
                default:
                    break;
            }
        }

        return space;
    }

    /**
     * Returns the first filter name only, following one reference to a name or an array; unlike
     * readFilterChain it ignores string values, and gives an empty name when the entry is missing
     * or of another type.
     */
    private String readFilterName() {
        if (this.dictionary != null && this.dictionary.containsKey("Filter")) {
            PdfObject3 filters = this.dictionary.get("Filter");
            if (filters instanceof PdfReference2) {
                filters = TypeUtil.cast(this.dictionary.get("Filter"), PdfReference2.class).resolve();
            }

            if (filters instanceof PdfName) {
                return TypeUtil.cast(filters, PdfName.class).getValue();
            }

            if (filters instanceof PdfArray2) {
                return TypeUtil.cast(TypeUtil.cast(filters, PdfArray2.class).getItem(0), PdfName.class).getValue();
            }
        }

        return "";
    }

    /**
     * Builds a new buffer holding 255 minus each input value, three bytes per loop step, so 0x10
     * becomes 0xEF; the loop runs while more than three bytes lie past the current group.
     */
    private byte[] invertRgbBytes(byte[] original) {
        int count = 0;
        int posi = 0;
        byte[] buff = new byte[original.length];

        for (int rnum = (int) this.getWidth() * (int) this.getHeight() * 4; count + 3 < original.length; posi += 3) {
            double r = (double) (original[count] & 255 & 255);
            double g = (double) (original[count + 1] & 255 & 255);
            double b = (double) (original[count + 2] & 255 & 255);
            buff[posi] = (byte) (255.0D - r);
            buff[posi + 1] = (byte) (255.0D - g);
            buff[posi + 2] = (byte) (255.0D - b);
            count += 3;
        }

        return buff;
    }

    /**
     * Reads BitsPerComponent as an integer, or 0 when the dictionary or entry is missing.
     */
    private int readBitsPerComponent() {
        return this.dictionary != null && this.dictionary.containsKey("BitsPerComponent") ? TypeUtil.cast(this.dictionary.get("BitsPerComponent"), PdfNumber2.class).intValue() : 0;
    }

    /**
     * Hands the ColorSpace entry to resolveColorSpace with palette reading on, so reading the name
     * also loads the palette and mode fields; the recursion argument is not used.
     */
    private String readColorSpaceName(PdfDictionary5 left, boolean recursion) {
        return left != null && left.containsKey("ColorSpace") ? this.resolveColorSpace(left.get("ColorSpace"), true) : "";
    }

    /**
     * Maps a byte as unsigned onto 0 to 1: -1, that is 255, gives 1.0 and 128 gives about 0.502.
     */
    private float toUnitFloat(byte value) {
        return (float) (value & 255) / 255.0F;
    }

    /**
     * Turns interleaved samples into a 4-byte-per-pixel bitmap. The sample width comes from the
     * data size: w × h bytes gives 1, w × h × 4 or one byte more gives 4, anything else 3, so for
     * 10 × 10 a size of 100, 300, 400 or 401 means 1, 3, 4 and 4 channels. Colour-key arrays, soft
     * masks and the Matte entry then adjust each pixel.
     */
    private Image2 decodeRgbStream(InputSource stream) {
        int w = (int) this.getWidth();
        int h = (int) this.getHeight();
        // Scale from a sample to 0 to 1, 1 / 255 for 8 bits; only the CMYK conversion below uses
        // it.
        double range = 1.0D / (double) ((1 << this.getBitsPerComponent()) - 1);
        int pixelWidth = 3;
        if (stream.getSize() == (long) (w * h)) {
            pixelWidth = 1;
        }

        if (stream.getSize() == (long) (w * h * 4) || stream.getSize() == (long) (w * h * 4 + 1)) {
            // Integer division turns both 400 and 401 bytes for 100 pixels into 4, so one trailing
            // byte is tolerated.
            pixelWidth = (int) (stream.getSize() / (long) (w * h));
        }

        byte[] length = new byte[(int) stream.getSize()];
        stream.read(length, 0, length.length);
        byte[] mask = null;
        // A six-number Mask array becomes a colour key, one byte per number, which
        // ConformanceChecks.colorKeyAlpha turns into each pixel's alpha.
        if (this.getMaskSource() != null && this.getMaskSource() instanceof PdfArray2) {
            PdfArray2 maskArray = TypeUtil.cast(this.getMaskSource(), PdfArray2.class);
            if (TypeUtil.cast(this.getMaskSource(), PdfArray2.class).size() == 6) {
                mask = new byte[6];
                for (int round = 0; round < 6; ++round) {
                    mask[round] = (byte) TypeUtil.cast(maskArray.getItem(round), PdfNumber2.class).intValue();
                }
            }
        }

        byte[] matte = null;
        Image2 raw = null;
        ColorGrid softMask = null;
        if (this.getMaskSource() != null && this.getMaskSource() instanceof PdfStream) {
            PdfImage3 maskImage = new PdfImage3(this.renderContext, this.getMaskSource());
            matte = ConformanceChecks.toByteArray(TypeUtil.cast(this.getMaskSource(), PdfStream.class).get("Matte"));
            String[] maskFilters = maskImage.getFilterChain();
            if (maskFilters.length == 1 && maskFilters[0].contains("")) {
                softMask = maskImage.decodeToGrayBitmap(maskImage.openStream(), true);
            } else if (maskFilters.length == 1 && maskFilters[0].contains("JBIG2Decode")) {
                raw = maskImage.getImage();
            } else {
                softMask = maskImage.decodeToBitmap(maskImage.openStream(), true);
            }
        }

        Rgb8Pixel color = new Rgb8Pixel();
        PdfBitmap4 pdfBitmap = new PdfBitmap4(w, h);
        // Each row of the locked bitmap is read, filled pixel by pixel in blue, green, red, alpha
        // order and written back; idx walks the source by pixelWidth bytes and never resets per
        // row, so source rows carry no padding.
        BlockOptions data = pdfBitmap.lockBits(new Rectangle3(0, 0, pdfBitmap.getWidth(), pdfBitmap.getHeight()), 2, 2498570);
        int scanL = data.getStride() - w * 4;
        int stride = data.getStride() * h;
        int idx = 0;
        String space = this.getColorSpaceName();
        boolean grayScale = false;
        if ("DeviceGray".equalsIgnoreCase(space) || "".equalsIgnoreCase(space)) {
            grayScale = true;
        }

        for (int row = 0; row < h; ++row) {
            LongWrapper address = new LongWrapper(data.getScan0().toLong() + data.getStride() * row);
            byte[] col = new byte[data.getStride()];
            BufferAccess.readBytes(address, col, 0, data.getStride());

            for (int c1 = 0; c1 < w; ++c1) {
                int idx2 = c1 * 4;
                byte red;
                byte green;
                byte blue;
                // One-channel data repeats the sample in all three colour bytes; otherwise the
                // first three bytes of the sample are taken as red, green and blue.
                if (pixelWidth == 1) {
                    blue = length[idx];
                    green = blue;
                    red = blue;
                } else {
                    red = length[idx];
                    green = length[idx + 1];
                    blue = length[idx + 2];
                }

                // A soft mask keeps the pixel's colour bits and takes the alpha bits from the mask
                // pixel at the same position.
                if (softMask != null) {
                    color = color.fromArgbInt(PdfColor.fromArgb(255, red & 255, green & 255, blue & 255).toArgb() & 0xffffff
                            | softMask.getPixel(c1, row).toArgb() & ~0xffffff);
                } else if (raw != null) {
                    int default_color1 = PdfColor.fromArgb(255, red & 255, green & 255, blue & 255).toArgb();
                    int col2_;
                    int row_;
                    // A JBIG2 mask no larger than the image is read at the same position, a larger
                    // one at the scaled position, so column 5 of a 10-wide image maps to column 10
                    // of a 20-wide mask; mask alpha 0 leaves the pixel as a new Rgb8Pixel.
                    if (raw.getWidth() <= w && raw.getHeight() <= h) {
                        row_ = row;
                        col2_ = c1;
                    } else {
                        // scale the position into the mask's size
                        col2_ = (int) (1.0F * c1 * raw.getWidth() / w);
                        row_ = (int) (1.0F * row * raw.getHeight() / h);
                    }

                    if (TypeUtil.cast(raw, PdfBitmap4.class).getPixel(col2_, row_).getAlpha() != 0) {
                        color = color.fromArgbInt(default_color1);
                    } else {
                        color = new Rgb8Pixel();
                    }
                } else {
                    byte c;
                    if (mask == null) {
                        c = -1;
                    } else {
                        c = ConformanceChecks.colorKeyAlpha(red, green, blue, mask);
                    }

                    // Four-channel DeviceCMYK samples are scaled by range and converted by
                    // ConformanceChecks.cmykToRgb; other four-channel data, and one-channel data
                    // outside DeviceGray, are inverted as 255 minus the value, so 0 becomes 255.
                    // Three-channel data is used as read.
                    if (pixelWidth == 4) {
                        if ("DeviceCMYK".equals(this.colorSpaceName)) {
                            double c_ = (length[idx] & 255) * range;
                            double m = (length[idx + 1] & 255) * range;
                            double y = (length[idx + 2] & 255) * range;
                            double k = (length[idx + 3] & 255) * range;
                            double[] r2 = new double[]{0.0D};
                            double[] g2 = new double[]{0.0D};
                            double[] b2 = new double[]{0.0D};
                            ConformanceChecks.cmykToRgb(c_, m, y, k, r2, g2, b2);
                            color = color.fromArgb(c & 255, (int) r2[0], (int) g2[0], (int) b2[0]);
                        } else {
                            color = color.fromArgb(c & 255, 255 - (red & 255), 255 - (green & 255), 255 - (blue & 255));
                        }
                    } else if (pixelWidth == 1) {
                        if (grayScale) {
                            color = color.fromArgb(c & 255, red & 255, green & 255, blue & 255);
                        } else {
                            color = color.fromArgb(c & 255, 255 - (red & 255), 255 - (green & 255), 255 - (blue & 255));
                        }
                    } else {
                        color = color.fromArgb(c & 255, red & 255, green & 255, blue & 255);
                    }
                }

                if (matte != null) {
                    color = ConformanceChecks.applyMatte(color, matte);
                }

                col[idx2] = color.getBlue();
                col[idx2 + 1] = color.getGreen();
                col[idx2 + 2] = color.getRed();
                col[idx2 + 3] = color.getAlpha();
                idx += pixelWidth;
            }

            LongWrapper tmpaddress = new LongWrapper(data.getScan0().toLong() + data.getStride() * row);
            BufferAccess.writeBytes(col, 0, tmpaddress, data.getStride());
        }

        pdfBitmap.unlockBits(data);
        return pdfBitmap;
    }

    /**
     * Unpacks 1-bit rows into ARGB ints, most significant bit first: bit 0 gives the background
     * colour and bit 1 the foreground colour. It returns null for JBIG2Decode data, and for
     * buffers under w × h / 8 bytes depending on the filter name, so the caller falls back; on
     * success it sets directPixels.
     */
    private Image2 decodeMonoBitmap(PdfDictionary5 dictionary, int w, int h, byte[] fileBuffer) {
        int x = (8 - w % 8) % 8;
        PdfBitmap4 result;
        if (fileBuffer.length < w * h / 8 && !"".equals(this.getFilterName()) || "JBIG2Decode".equals(this.getFilterName())) {
            result = null;
        } else {
            PdfColor bgColor = PdfColor.namedColor35();
            PdfColor fgColor = PdfColor.namedColor164();
            PdfArray2 decode = null;
            if (dictionary.get("Decode") != null && dictionary.get("Decode") instanceof PdfArray2) {
                decode = TypeUtil.cast(dictionary.get("Decode"), PdfArray2.class);
            }

            if (dictionary.get("") != null && dictionary.get("") instanceof PdfArray2) {
                decode = TypeUtil.cast(dictionary.get(""), PdfArray2.class);
            }

            // A Decode whose first item is an array picks colours from that pair: [1 0] makes the
            // background transparent white, [0 1] makes the foreground transparent white; a flat
            // Decode starting with 1 swaps the two default named colours.
            if (decode != null && decode.size() > 0) {
                PdfObject3 decodeObj = decode.getItem(0);
                if (decodeObj instanceof PdfArray2) {
                    PdfArray2 decodeArray0 = TypeUtil.cast(decodeObj, PdfArray2.class);
                    if (decodeArray0 != null && decodeArray0.size() > 0 && decodeArray0.getItem(0) instanceof PdfNumber2) {
                        int decodeByte0I = TypeUtil.cast(decodeArray0.getItem(0), PdfNumber2.class).intValue();
                        int decodeByte1I = TypeUtil.cast(decodeArray0.getItem(1), PdfNumber2.class).intValue();
                        if (decodeByte0I == 1 && decodeByte1I == 0) {
                            bgColor = PdfColor.fromArgb(0, 255, 255, 255);
                            if (dictionary.get(InflaterState2.decode("")) != null && dictionary.get(StringTable.decode("")) instanceof PdfNumber2) {
                                fgColor = PdfColor.fromArgbInt(TypeUtil.cast(dictionary.get(InflaterState2.decode("")), PdfNumber2.class).intValue());
                            } else {
                                fgColor = PdfColor.namedColor35();
                            }
                        } else if (decodeByte0I == 0 && decodeByte1I == 1) {
                            if (dictionary.get(StringTable.decode("")) != null && dictionary.get(InflaterState2.decode("")) instanceof PdfNumber2) {
                                bgColor = PdfColor.fromArgbInt(TypeUtil.cast(dictionary.get(StringTable.decode("")), PdfNumber2.class).intValue());
                            } else {
                                bgColor = PdfColor.namedColor35();
                            }

                            fgColor = PdfColor.fromArgb(0, 255, 255, 255);
                        }
                    }
                } else if (decode.getItem(0) instanceof PdfNumber2 && TypeUtil.cast(decode.getItem(0), PdfNumber2.class).intValue() == 1) {
                    bgColor = PdfColor.namedColor164();
                    fgColor = PdfColor.namedColor35();
                }
            }

            int bgColor_ = bgColor.toArgb();
            int fgColor_ = fgColor.toArgb();
            PdfColor ca = this.createDefaultColor(1.0D);
            Image bpm;
            // Type 1 is chosen only when both colours are fully opaque, alpha byte -1, and the
            // background equals createDefaultColor; any other case uses type 2.
            if (bgColor.getAlpha() == -1 && fgColor.getAlpha() == -1 && ca.getAlpha() == bgColor.getAlpha() && ca.getRed() == bgColor.getRed()
                    && ca.getGreen() == bgColor.getGreen() && ca.getBlue() == bgColor.getBlue()) {
                bpm = new Image(w, h, 1);
            } else {
                bpm = new Image(w, h, 2);
            }

            int[] pixels = new int[w * h];
            int posi = 0;
            int posi2 = -1;
            // Each row restarts on a new byte, so padding bits at the end of a row are skipped:
            // with width 10 a row reads two bytes and uses 10 of their 16 bits. When the buffer
            // runs out, the remaining pixels stay 0.
            for (int y = 0; y < h; ++y) {
                for (int x1 = 0; x1 < w; x1 += 8) {
                    if (posi <= fileBuffer.length - 1) {
                        byte value = fileBuffer[posi];
                        posi++;
                        for (int offset = 0; offset < 8; ++offset) {
                            if (x1 + offset < w) {
                                posi2++;
                                pixels[posi2] = ((value & 255) >> 7 - offset & 1) == 0 ? bgColor_ : fgColor_;
                            }
                        }
                    }
                }
            }

            bpm.setRGB(0, 0, w, h, pixels, 0, w);
            result = PdfBitmap4.fromRasterImage(bpm);
            this.directPixels = true;
        }

        return result;
    }

    /**
     * Reads Height, resolving a reference to a number; a non-reference entry is read directly, and
     * a missing dictionary or entry gives 0.
     */
    private float parseHeight() {
        float scaleY = 0.0F;
        if (this.dictionary != null && this.dictionary.containsKey("Height")) {
            PdfReference2 reference = TypeUtil.cast(this.dictionary.get("Height"), PdfReference2.class);
            if (reference != null) {
                scaleY = TypeUtil.cast(reference.resolve(), PdfNumber2.class).floatValue();
            } else {
                scaleY = TypeUtil.cast(this.dictionary.get("Height"), PdfNumber2.class).floatValue();
            }
        }

        return scaleY;
    }

    /**
     * Decodes raw interleaved data through decodeRgbStream when its size is w × h × 3 or w × h ×
     * 4, each with one spare byte allowed, or w × h for DeviceGray; for 10 × 10 that is 300, 301,
     * 400, 401, or 100. Other sizes yield an image only from a 1-bit DeviceGray soft mask stream,
     * otherwise null.
     */
    private Image2 decodeRawImage(InputSource stream) {
        int w = (int) this.getWidth();
        int h = (int) this.getHeight();
        Image2 image;
        if (stream.getSize() != (long) (w * h * 3) && stream.getSize() != (long) (w * h * 4) && stream.getSize() != (long) (w * h * 3 + 1)
                && stream.getSize() != (long) (w * h * 4 + 1) && (stream.getSize() != (long) (w * h) || !"DeviceGray".equals(this.getColorSpaceName()))) {
            if (this.getMaskSource() != null && this.getMaskSource() instanceof PdfStream) {
                PdfImage3 softImage = new PdfImage3(this.renderContext, this.getMaskSource());
                // JBIG2 masks decode through getImage with decodeSuppressed set; other 1-bit masks
                // are unpacked here and painted in opaque black or, for a six-byte RGB Indexed
                // palette, in its first three bytes.
                if (softImage.getBitsPerComponent() == 1 && "DeviceGray".equals(softImage.getColorSpaceName())) {
                    if ("JBIG2Decode".equals(softImage.getFilterName())) {
                        softImage.decodeSuppressed = true;
                        image = softImage.getImage();
                    } else {
                        PdfColor fg = PdfColor.fromArgb(255, 0, 0, 0);
                        if ("Indexed".equals(this.getColorSpaceName()) && this.colorMode == 3 && this.paletteBytes != null && this.paletteBytes.length == 6) {
                            fg = PdfColor.fromArgb(255, this.paletteBytes[0], this.paletteBytes[1], this.paletteBytes[2]);
                        }

                        softImage.getFilterChain();
                        InputSource softStream = softImage.openStream();
                        softStream.setPosition(0L);
                        int lengthparam = (int) softStream.getSize();
                        byte[] linearray = new byte[lengthparam];
                        softStream.read(linearray, 0, lengthparam);
                        // expand every byte into eight one-bit samples
                        byte[] binaryData = new byte[lengthparam * 8];
                        byte[] bytes = new byte[8];
                        int index = 0;

                        // Expands each byte into eight samples: 0xA0 gives 1, 0, 1, 0, 0, 0, 0, 0,
                        // because bytes[7] takes the lowest bit and each shift fills the next slot
                        // towards index 0.
                        for (int offset = 0; offset < lengthparam; ++offset) {
                            byte value = linearray[offset];
                            bytes[7] = (byte) (value & 255 & 1);

                            for (int current = 6; current >= 0; --current) {
                                value = (byte) ((value & 255) >> 1);
                                bytes[current] = (byte) (value & 255 & 1);
                            }

                            System.arraycopy(bytes, 0, binaryData, index, 8);
                            bytes = new byte[8];
                            index += 8;
                        }

                        int maskWidth = (int) softImage.getWidth();
                        int maskHeight = (int) softImage.getHeight();
                        // q is the number of samples per mask row, the total over the mask height;
                        // a mask pixel is painted only when it and the next two samples are all 1,
                        // otherwise it is transparent white, and pixels too close to the end of
                        // the data stay unset.
                        int q = binaryData.length / maskHeight;
                        ColorGrid bmask = new ColorGrid(maskWidth, maskHeight);

                        for (int decodeRow = 0; decodeRow < maskHeight; ++decodeRow) {
                            for (int decodeFlag = 0; decodeFlag < maskWidth; ++decodeFlag) {
                                if (decodeRow * q + decodeFlag + 2 < binaryData.length) {
                                    int red = binaryData[decodeRow * q + decodeFlag] & 255;
                                    int green = binaryData[decodeRow * q + decodeFlag + 1] & 255;
                                    int blue = binaryData[decodeRow * q + decodeFlag + 2] & 255;
                                    if (red == 1 && green == 1 && blue == 1) {
                                        bmask.setColor(decodeFlag, decodeRow, fg);
                                    } else {
                                        bmask.setColor(decodeFlag, decodeRow, PdfColor.fromArgb(0, 255, 255, 255));
                                    }
                                }
                            }
                        }

                        try {
                            image = Image2.fromStream(bmask.toStream());
                        } catch (Exception e) {
                            e.printStackTrace();
                            image = null;
                        }

                        // Disposes the grid once its stream has been loaded into the image.
                        bmask.dispose();
                    }
                } else {
                    image = null;
                }
            } else {
                image = null;
            }
        } else {
            image = this.decodeRgbStream(stream);
        }

        return image;
    }

    /**
     * Returns the JBIG2Globals data: inflated through FlateEncoder when the globals stream's own
     * Filter is FlateDecode; for other names either the raw buffer or a new empty stream, as the
     * StringUtils2.areEqual test decides.
     */
    private ByteArrayStream readJbig2Globals(PdfDictionary5 decodeParms) {
        ByteArrayStream jbig2Globals = new ByteArrayStream();
        PdfDictionary5 jbig2Parms = TypeUtil.cast(TypeUtil.cast(decodeParms.get("JBIG2Globals"), PdfReference2.class).resolve(), PdfDictionary5.class);
        ByteArrayStream globalsData = TypeUtil.cast(jbig2Parms, PdfStream.class).getBuffer();
        String jbig2Filter;
        if (jbig2Parms.containsKey("Filter")) {
            jbig2Filter = TypeUtil.cast(jbig2Parms.get("Filter"), PdfName.class).getValue();
        } else {
            jbig2Filter = "";
        }

        ByteArrayStream jbig2GlobalsEncoded;
        if ("FlateDecode".equals(jbig2Filter)) {
            globalsData.setPosition(0L);
            jbig2GlobalsEncoded = TypeUtil.cast(new FlateEncoder().decode(globalsData), ByteArrayStream.class);
        } else {
            jbig2GlobalsEncoded = StringUtils2.areEqual(jbig2Filter, "") ? globalsData : jbig2Globals;
        }

        return jbig2GlobalsEncoded;
    }

    /**
     * Expands packed palette indices into a 4-byte-per-pixel bitmap. Samples of bpc bits come from
     * a bit buffer that restarts each row while byteIndex runs on through the data, so rows are
     * byte-aligned; each index is coloured through lookupPixelColor once and cached by value.
     */
    private Image2 decodeIndexed(int w, int h, int bpc, byte[] buffer, byte[] map, int colorMode) {
        PdfBitmap4 bm = new PdfBitmap4(w, h);
        BlockOptions data = bm.lockBits(new Rectangle3(0, 0, bm.getWidth(), bm.getHeight()), 2, 2498570);
        HashMap<Integer, Rgb8Pixel> colorCache = new HashMap<>();
        boolean masked = false;
        PdfArray2 maskArray = null;
        // A Mask entry is cast to an array; with a two-number range, indices inside it are left as
        // a new Rgb8Pixel instead of being looked up, so Mask [0 0] does this for index 0.
        if (this.dictionary.containsKey("Mask")) {
            masked = true;
            maskArray = TypeUtil.cast(this.dictionary.get("Mask"), PdfArray2.class);
        }

        PdfColorSpace pdfColorSpace = null;
        switch (colorMode) {
            case 0:
                pdfColorSpace = PdfColorSpace.forName("DeviceGray");
                break;
            case 1:
                pdfColorSpace = PdfColorSpace.forName("DeviceCMYK");
                break;
            case 2:
            case 3:
                pdfColorSpace = PdfColorSpace.forName("DeviceRGB");
                break;
            case 4:
                pdfColorSpace = new FilteredWrapper(this.indexBaseSpace, this.indexLookup);
                break;
            default:
                break;
        }

        // sS is the padding between the last 4-byte pixel of a row and the stride; index skips it
        // after each row so every row starts at its stride offset.
        int sL = w * 4;
        int sS = data.getStride() - sL;
        int st = data.getStride() * h;
        byte[] line = new byte[st];
        BufferAccess.readBytes(data.getScan0(), line, 0, st);
        int index = 0;
        int byteIndex = 0;

        for (int row = 0; row < h; ++row) {
            int bitBuffer = 0;
            int bitCount = 0;

            for (int col = 0; col < w; ++col) {
                // For bpc 4 and byte 0xAB, the first column loads the byte and takes 0xA, the xor
                // leaves 0x0B with 4 bits, and the second column takes 0xB without reading another
                // byte.
                if (bitCount < bpc) {
                    int next = buffer[byteIndex] & 255;
                    bitCount += 8;
                    ++byteIndex;
                    bitBuffer = bitBuffer << 8 | next;
                }

                int value = bitBuffer >> bitCount - bpc;
                bitBuffer ^= value << bitCount - bpc;
                bitCount -= bpc;
                Rgb8Pixel color = new Rgb8Pixel();
                if ((!masked || maskArray == null || maskArray.size() != 2 || !(value >= TypeUtil.cast(maskArray.getItem(0), PdfNumber2.class).floatValue())
                        || !(value <= TypeUtil.cast(maskArray.getItem(1), PdfNumber2.class).floatValue())) && (!masked || maskArray == null
                        || byteIndex > maskArray.size() / 2 || !(value >= TypeUtil.cast(maskArray.getItem((byteIndex - 1) * 2), PdfNumber2.class).floatValue())
                        || !(value <= TypeUtil.cast(maskArray.getItem((byteIndex - 1) * 2 + 1), PdfNumber2.class).floatValue()))) {
                    if (colorCache.containsKey(value)) {
                        color = colorCache.get(value);
                    } else {
                        color = lookupPixelColor(map, pdfColorSpace, value, colorCache);
                    }
                }

                line[index] = color.getBlue();
                line[index + 1] = color.getGreen();
                line[index + 2] = color.getRed();
                line[index + 3] = color.getAlpha();
                index += 4;
            }

            index += sS;
        }

        BufferAccess.writeBytes(line, 0, data.getScan0(), st);
        bm.unlockBits(data);
        colorCache.clear();
        return bm;
    }

    /**
     * Converts palette entry i through the given space and caches it under i. CMYK spaces read
     * four bytes per entry scaled to 0 to 1, or three when a FilteredWrapper's range has three
     * pairs, with i first rescaled by colours / 4; RGB and gray spaces pass three or one raw 0 to
     * 255 bytes and use the output unscaled. A null space gives a new Rgb8Pixel.
     */
    private static Rgb8Pixel lookupPixelColor(byte[] buffer, PdfColorSpace pdfColorSpace, int i, HashMap<Integer, Rgb8Pixel> colorCache) {
        float r = 0.0F;
        float g = 0.0F;
        float b = 0.0F;
        Rgb8Pixel color = new Rgb8Pixel();
        Rgb8Pixel result;
        if (!colorCache.containsKey(i)) {
            if (pdfColorSpace != null) {
                float[] columns;
                switch (pdfColorSpace.getKind()) {
                    case CMYK: {
                        int colors = 4;
                        if (pdfColorSpace != null && pdfColorSpace instanceof FilteredWrapper) {
                            // Range length over 2 is the channel count: 6 gives 3, and index 8
                            // becomes 8 × 3 / 4 = 6, which is also the key the result is cached
                            // under.
                            colors = TypeUtil.cast(pdfColorSpace, FilteredWrapper.class).getFilter().getRange().length / 2;
                            i = i * colors / 4;
                        }

                        if (colors == 3) {
                            if (i * 3 < buffer.length && i * 3 + 2 < buffer.length) {
                                columns = new float[]{buffer[i * 3] & 255, buffer[i * 3 + 1] & 255, buffer[i * 3 + 2] & 255, 1.0F};
                            } else {
                                // out of range: use the last palette entry
                                columns = new float[]{buffer[buffer.length - 3] & 255, buffer[buffer.length - 2] & 255, buffer[buffer.length - 1] & 255, 1.0F};
                            }

                            // Scaling to 0 to 1 happens only when some component exceeds 1, so an
                            // entry of only 0s and 1s is passed on as it is.
                            if (columns[0] > 1.0F || columns[1] > 1.0F || columns[2] > 1.0F) {
                                columns[0] /= 255.0F;
                                columns[1] /= 255.0F;
                                columns[2] /= 255.0F;
                            }
                        } else {
                            if (i * 4 < buffer.length && i * 4 + 3 < buffer.length) {
                                columns = new float[]{buffer[i * 4] & 255, buffer[i * 4 + 1] & 255, buffer[i * 4 + 2] & 255, buffer[i * 4 + 3] & 255};
                            } else {
                                columns = new float[]{buffer[buffer.length - 4] & 255, buffer[buffer.length - 3] & 255, buffer[buffer.length - 2] & 255, buffer[buffer.length - 1] & 255};
                            }

                            columns[0] /= 255.0F;
                            columns[1] /= 255.0F;
                            columns[2] /= 255.0F;
                            columns[3] /= 255.0F;
                        }

                        columns = pdfColorSpace.toRgb(columns);
                        b = columns[2] * 255.0F;
                        g = columns[1] * 255.0F;
                        r = columns[0] * 255.0F;
                        break;
                    }
                    case RGB: {
                        // out of range: use the last palette entry
                        int entry = i * 3 + 2 < buffer.length ? i * 3 : buffer.length - 3;
                        columns = pdfColorSpace.toRgb(new float[]{buffer[entry] & 255, buffer[entry + 1] & 255, buffer[entry + 2] & 255});
                        b = columns[2];
                        g = columns[1];
                        r = columns[0];
                        break;
                    }
                    case GRAY:
                        columns = pdfColorSpace.toRgb(new float[]{buffer[Math.min(i, buffer.length - 1)] & 255});
                        b = columns[2];
                        g = columns[1];
                        r = columns[0];
                        break;
                    default:
                        break;
                }

                result = color.fromArgb(255, (int) b & 255, (int) g & 255, (int) r & 255);
            } else {
                result = new Rgb8Pixel();
            }

            colorCache.put(i, result);
        } else {
            result = colorCache.get(i);
        }

        return result;
    }

    /**
     * Parses the inner text of a bracketed array string into PDF objects, splitting on spaces and
     * newlines: '/Name' becomes a name, a token starting with a number character a PdfNumber2, and
     * '<...>' a string built from pairs of characters; tokens matching none of the forms are
     * dropped.
     */
    private PdfArray2 parseContentArray(String text) {
        PdfArray2 array = new PdfArray2();
        String[] split = StringUtils2.splitAny(text, ' ', '\n');

        for (String item : split) {
            if (!"".equals(item)) {
                if (item.startsWith("/")) {
                    array.add(new PdfName(item.substring(1)));
                } else if (item.startsWith(InflaterState2.decode("")) && item.endsWith(StringTable.decode(""))) {
                    array.add(new PdfString(item.substring(1, item.length() - 2 + 1)));
                } else if (CharClassifier.isNumberChar(item.charAt(0))) {
                    array.add(new PdfNumber2(Float.parseFloat(item)));
                } else if (item.startsWith("<") && item.endsWith(">")) {
                    // hex string: two digits per character
                    String s = item.substring(1, item.length() - 2 + 1);
                    String str = "";

                    // An odd trailing character is ignored: for "ABC" only the pair "AB" is
                    // converted.
                    for (int i = 0; i <= s.length() - 2; i += 2) {
                        str = StringUtils2.concat(str, (char) (int) LongFormatter.parse(s.substring(i, i + 2), 515));
                    }

                    array.add(new PdfString(str));
                }
            }
        }

        return array;
    }

    /**
     * Decodes the filtered stream by colour space index. The switch reads the colour space name,
     * which fills the mode, row size and palette fields, and the filter flags come from
     * openDecodedStream, which decodeImage runs first. Without a result it falls back to
     * decodeImageStream, and image masks are then passed through fixupDecodedImage.
     */
    private Image2 decodeByColorMode(InputSource data, boolean isSoftMask) {
        Image2 image = null;
        switch (filterNames.indexOf(this.getColorSpaceName())) {
            case 0:
                // Index 0 with exactly one byte per pixel: each byte times the three white point
                // numbers gives red, green and blue, so with WhitePoint [0.5 1 1] byte 200 becomes
                // 100, 200 and 200.
                if (data.getSize() == (long) ((int) this.getWidth() * (int) this.getHeight())) {
                    byte[] image_data = new byte[(int) data.getSize()];
                    data.read(image_data, 0, image_data.length);
                    ColorGrid bmp = new ColorGrid((int) this.getWidth(), (int) this.getHeight());
                    int posi = 0;

                    for (int row = 0; row < this.getHeight(); ++row) {
                        for (int col = 0; col < this.getWidth(); ++col) {
                            bmp.setPixel(col, row, (byte) (int) (this.whitePoint[0] * (image_data[posi] & 255)),
                                    (byte) (int) (this.whitePoint[1] * (image_data[posi] & 255)), (byte) (int) (this.whitePoint[2] * (image_data[posi] & 255)),
                                    (byte) -1);
                            ++posi;
                        }
                    }

                    try {
                        image = PdfBitmap4.fromRasterImage(ImageEncoder.read(bmp.toStream().openInputStream()));
                    } catch (Exception e) {
                        new RuntimeException(e);
                        image = null;
                    }

                    bmp.dispose();
                    return image;
                }
                break;
            case 1:
            case 2: {
                // Indexed data: when filters ran without Flate, or no palette was read, the data
                // goes to decodeIndexed only if it is exactly whole packed rows or the palette is
                // present at 1 bit, and is otherwise loaded as an encoded image; width 10 at 4
                // bits and height 5 needs (40 + 7) / 8 × 5 = 25 bytes. Flate-decoded data with a
                // palette always goes to decodeIndexed.
                if (!this.isFlateDecoded && this.hasFilters || this.paletteBytes == null) {
                    if (((int) this.getWidth() * this.getBitsPerComponent() + 7) / 8 * (int) this.getHeight() == data.getSize()) {
                        byte[] image_data = new byte[(int) data.getSize()];
                        data.setPosition(0L);
                        data.read(image_data, 0, image_data.length);
                        return this.decodeIndexed((int) this.getWidth(), (int) this.getHeight(), this.getBitsPerComponent(), image_data, this.paletteBytes, this.colorMode);
                    }

                    if (this.paletteBytes != null && this.getBitsPerComponent() == 1) {
                        byte[] image_data = new byte[(int) data.getSize()];
                        data.setPosition(0L);
                        data.read(image_data, 0, image_data.length);
                        return this.decodeIndexed((int) this.getWidth(), (int) this.getHeight(), this.getBitsPerComponent(), image_data, this.paletteBytes, this.colorMode);
                    }

                    image = Image2.load(data, true);
                    break;
                }

                byte[] image_data = new byte[(int) data.getSize()];
                data.setPosition(0L);
                data.read(image_data, 0, image_data.length);
                return this.decodeIndexed((int) this.getWidth(), (int) this.getHeight(), this.getBitsPerComponent(), image_data, this.paletteBytes, this.colorMode);
            }
            case 3: {
                // ICCBased data that was neither Flate nor CCITT decoded, or whose size is not a
                // whole number of rows, is loaded as an encoded image; otherwise it is rebuilt row
                // by row with the profile and palette bytes.
                if (!this.isFlateDecoded && !this.isRunLengthEncoded || data.getSize() % (long) this.rowBytes != 0L) {
                    image = Image2.load(data, true);
                    if (this.getMaskSource() != null && this.getMaskSource() instanceof PdfStream) {
                        PdfImage3 soft = new PdfImage3(this.renderContext, this.getMaskSource());
                        byte[] matte = ConformanceChecks.toByteArray(TypeUtil.cast(this.getMaskSource(), PdfStream.class).get("Matte"));
                        String[] maskFilters = soft.getFilterChain();
                        if (maskFilters.length == 1 && maskFilters[0].contains("")) {
                            return ConformanceChecks.applySoftMask((PdfBitmap4) TypeUtil.cast(image, Image2.class), soft.decodeToGrayBitmap(soft.openStream(), true), matte);
                        }

                        return ConformanceChecks.applySoftMask((PdfBitmap4) TypeUtil.cast(image, Image2.class), soft.decodeToBitmap(soft.openStream(), true), matte);
                    }
                    break;
                }

                byte[] image_data = new byte[(int) data.getSize()];
                data.setPosition(0L);
                data.read(image_data, 0, image_data.length);
                ByteArrayStream destDataStream = new ByteArrayStream();
                // The accessor is driven in a fixed order: begin with size, depth and mode, then
                // the optional profile and palette, then writeRows with rowBytes per row, then
                // finish, before the output is rewound and loaded.
                RldBufferedAccessor runlengthDecoder = new RldBufferedAccessor(destDataStream);
                runlengthDecoder.begin((int) this.getWidth(), (int) this.getHeight(), this.getBitsPerComponent(), this.colorMode);
                if (this.indexedPalette != null) {
                    runlengthDecoder.setProfile(this.indexedPalette);
                }

                if (this.paletteBytes != null) {
                    runlengthDecoder.setPalette(this.paletteBytes);
                }

                runlengthDecoder.writeRows(image_data, this.rowBytes);
                runlengthDecoder.finish();
                destDataStream.setPosition(0L);
                image = Image2.fromStream(destDataStream);
                if (this.getMaskSource() != null && this.getMaskSource() instanceof PdfStream) {
                    PdfImage3 soft = new PdfImage3(this.renderContext, this.getMaskSource());
                    byte[] matte = ConformanceChecks.toByteArray(TypeUtil.cast(this.getMaskSource(), PdfStream.class).get("Matte"));
                    String[] maskFilters = soft.getFilterChain();
                    if (maskFilters.length == 1 && maskFilters[0].contains("")) {
                        return ConformanceChecks.applySoftMask((PdfBitmap4) TypeUtil.cast(image, Image2.class), soft.decodeToGrayBitmap(soft.openStream(), true), matte);
                    }

                    return ConformanceChecks.applySoftMask((PdfBitmap4) TypeUtil.cast(image, Image2.class), soft.decodeToBitmap(soft.openStream(), true), matte);
                }
                break;
            }
            case 4:
            case 13:
                // Indices 4 and 13 go to decodeRgbStream only for one byte per pixel.
                if (data.getSize() == this.getWidth() * this.getHeight()) {
                    return this.decodeRgbStream(data);
                }
                break;
            default:
                break;
        }

        if (image == null) {
            image = this.decodeImageStream(data);
        }

        // Image masks are passed through fixupDecodedImage unless decodeInverted is set on an
        // image whose BitsPerComponent is 1.
        boolean b1BPC = false;
        if (this.dictionary.containsKey("BitsPerComponent") && this.decodeInverted && TypeUtil.cast(this.dictionary.get("BitsPerComponent"), PdfNumber2.class).intValue() == 1) {
            b1BPC = true;
        }

        if (this.isImageMask() && !b1BPC) {
            this.fixupDecodedImage(image);
        }

        return image;
    }

    /**
     * Stores the handler for all instances and returns it; decodeImage calls it only while
     * changeEvent has listeners.
     */
    public static AbstractTask2 registerDefaultHandler(AbstractTask2 handler) {
        defaultHandler = handler;
        return handler;
    }

    /**
     * Reads Width the same way parseHeight reads Height, 0 when missing.
     */
    private float parseWidth() {
        float scaleX = 0.0F;
        if (this.dictionary != null && this.dictionary.containsKey("Width")) {
            PdfReference2 reference = TypeUtil.cast(this.dictionary.get("Width"), PdfReference2.class);
            if (reference != null) {
                scaleX = TypeUtil.cast(reference.resolve(), PdfNumber2.class).floatValue();
            } else {
                scaleX = TypeUtil.cast(this.dictionary.get("Width"), PdfNumber2.class).floatValue();
            }
        }

        return scaleX;
    }

    /**
     * A stored 0 counts as unread, so a missing Height is looked up again on every call.
     */
    public float getHeight() {
        if (this.height == 0.0F) {
            this.height = this.parseHeight();
        }

        return this.height;
    }

    public void setResampleMode(int mode) {
        this.resampleMode = mode;
    }

    /**
     * A stored 0 counts as unread, so a missing BitsPerComponent is read again on every call.
     */
    public int getBitsPerComponent() {
        if (this.bitsPerComponent == 0.0F) {
            this.bitsPerComponent = this.readBitsPerComponent();
        }

        return this.bitsPerComponent;
    }

    /**
     * Main decode: clears directPixels, then either lets the registered handler produce an encoded
     * stream or decodes locally through openDecodedStream, a directly read DCT image,
     * decodeRawImage, a JPXDecode read and decodeByColorMode, in that order. Any exception gives
     * null, with a message printed when FeatureToggle is enabled.
     */
    public Image2 decodeImage(boolean isSoftMask) {
        try {
            this.directPixels = false;
            ImageTask args = new ImageTask(this);
            Image2 res;
            if (!changeEvent.isEmpty()) {
                defaultHandler.invoke(null, args);
                res = Image2.fromStream(args.getStream());
            } else {
                // The container collects an image that the DCT branch of openDecodedStream reads
                // directly; when it is filled, that image is used and the other decoders are
                // skipped.
                ImageIndex<Image> imrg = new ImageIndex<>(null);
                InputSource src = this.openDecodedStream(imrg);
                if (imrg != null && imrg.result != null) {
                    res = PdfBitmap4.fromRasterImage(imrg.result);
                } else {
                    src.setPosition(0L);
                    Image2 decoded = this.decodeRawImage(src);
                    // The source is closed once raw decoding succeeds; otherwise it stays open for
                    // the later attempts that read it.
                    if (decoded != null) {
                        src.close();
                    }

                    if (decoded == null && this.getFilterName().length() > 0 && "JPXDecode".equals(this.getFilterChain()[this.getFilterChain().length - 1])) {
                        try {
                            decoded = PdfBitmap4.fromRasterImage(ImageEncoder.read(src.openInputStream()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (this.getMaskSource() != null && this.getMaskSource() instanceof PdfStream) {
                            res = new PdfImage3(this.renderContext, this.getMaskSource()).getImage();
                            if (res.getWidth() <= decoded.getWidth() || res.getHeight() <= decoded.getHeight()) {
                                res = decoded;
                            }
                        } else {
                            res = decoded;
                        }
                    } else {
                        res = decoded;
                    }

                    if (res == null) {
                        res = this.decodeByColorMode(src, isSoftMask);
                    }

                    // A result whose cost by getPixelCostFactor exceeds 52,428,800 triggers
                    // HandleRegistry.release before it is returned.
                    if (res != null && this.getPixelCostFactor(res.getPixelFormat()) * (res.getWidth() * res.getHeight()) > 5.24288E7D) {
                        HandleRegistry.release();
                    }
                }
            }

            return res;
        } catch (Exception e) {
            if (FeatureToggle.getInstance().enabled) {
                System.out.println(new StringBuilder().insert(0, StringTable.decode(""))
                        .append(e.getMessage()).append("\n").append(e.getStackTrace()).toString());
            }

            return null;
        }
    }

    /** Sets the colour a stencil mask is painted in, as the content that draws the image gives it. */
    public void setColorContext(PdfColor color) {
        this.stencilColor = color;
    }

    /**
     * Colour for the set pixels of a stencil mask: the stencil colour when set, otherwise the
     * renderer's fill colour when a content renderer has a render state, otherwise the base
     * colour, each at full alpha. With no base colour it is black with alpha round(centerAlpha ×
     * 255), so 1.0 gives 255 and 0.5 gives 128.
     */
    public PdfColor createDefaultColor(double centerAlpha) {
        if (this.stencilColor != null && !this.stencilColor.isEmpty()) {
            return PdfColor.withAlpha(255, this.stencilColor);
        }
        return renderContext.getBaseColor() != PdfColor.Empty ? (renderContext instanceof PdfContentRenderer && ((PdfContentRenderer) renderContext).getRenderState() != null ? PdfColor.withAlpha(255, ((PdfContentRenderer) renderContext).getFillColor()) : PdfColor.withAlpha(255, renderContext.getBaseColor())) : PdfColor.fromArgb((byte) ((int) (centerAlpha * 255.0D + 0.5D)), 0, 0, 0);
    }

    public void setDecodedData(ByteArrayStream stream) {
        this.decodedData = stream;
    }

    /**
     * A stored 0 counts as unread, so a missing Width is looked up again on every call.
     */
    public float getWidth() {
        if (this.width == 0.0F) {
            this.width = this.parseWidth();
        }

        return this.width;
    }

    /**
     * Reads gray samples of bpp bits into a ColorGrid. With overrideInvert the sample becomes the
     * alpha of a white pixel; otherwise it is an opaque gray. 1- and 2-bit samples above 0 become
     * 255, and with overrideInvert the value is inverted for image masks or for a Decode array
     * starting with 1.
     */
    public ColorGrid decodeToBitmap(InputSource stream, boolean overrideInvert) {
        int w = (int) this.getWidth();
        int h = (int) this.getHeight();
        int bpp = this.getBitsPerComponent();
        ColorGrid bitmap = new ColorGrid(w, h);
        PdfArray2 decode = null;
        PdfDictionary5 dictionary = this.dictionary;
        if (dictionary.get("Decode") != null && dictionary.get("Decode") instanceof PdfArray2) {
            decode = TypeUtil.cast(dictionary.get("Decode"), PdfArray2.class);
        }

        if (dictionary.get("") != null && dictionary.get("") instanceof PdfArray2) {
            decode = TypeUtil.cast(dictionary.get(""), PdfArray2.class);
        }

        boolean inverted = false;
        if (decode != null && ObjectTable.toNumber(decode.getItem(0)).intValue() == 1) {
            inverted = true;
        }

        boolean invertedMask = this.isImageMask();
        if (bpp == 16) {
            for (int row = 0; row < h; ++row) {
                for (int col = 0; col < w; ++col) {
                    // keep the high byte of each 16-bit sample
                    byte x = (byte) ((stream.readByte() << 8 | stream.readByte()) >> 8);
                    PdfColor c;
                    if (overrideInvert) {
                        c = PdfColor.fromArgb(x & 255, 255, 255, 255);
                    } else {
                        c = PdfColor.fromArgb(255, x & 255, x & 255, x & 255);
                    }

                    bitmap.setPixel(col, row, c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
                }
            }
        } else {
            for (int row = 0; row < h; ++row) {
                int bitBuffer = 0;
                int bitCount = 0;

                for (int col = 0; col < w; ++col) {
                    // The bit buffer is reset per row, so rows start on a byte boundary; at 4
                    // bits, byte 0xAB gives 0xA and then 0xB.
                    if (bitCount < bpp) {
                        bitCount += 8;
                        bitBuffer = stream.readByte() | bitBuffer << 8;
                    }

                    byte value = (byte) (bitBuffer >> bitCount - bpp);
                    bitBuffer ^= (value & 255) << bitCount - bpp;
                    bitCount -= bpp;
                    if ((bpp == 1 || bpp == 2) && (value & 255) > 0) {
                        value = -1;
                    }

                    // For a 1-bit mask, bit 1 becomes 255 and is inverted to alpha 0, so set bits
                    // come out transparent.
                    if (overrideInvert && invertedMask) {
                        value = (byte) (255 - (value & 255));
                    } else if (overrideInvert && inverted) {
                        value = (byte) (255 - (value & 255));
                    }

                    PdfColor c;
                    if (overrideInvert) {
                        c = PdfColor.fromArgb(value & 255, 255, 255, 255);
                    } else {
                        c = PdfColor.fromArgb(255, value & 255, value & 255, value & 255);
                    }

                    bitmap.setPixel(col, row, c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
                }
            }
        }

        return bitmap;
    }

    public void setDirectPixels(boolean directPixels) {
        this.directPixels = directPixels;
    }

    /**
     * Presets the value returned by getFilterName, so the dictionary's Filter entry is not read
     * for it.
     */
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterChain(String[] filterChain) {
        this.filterChain = filterChain;
    }

    /**
     * Weight per pixel for the given pixel format, multiplied by width × height and compared with
     * 52,428,800 in decodeImageStream, computeScale and decodeImage; formats not listed count 4.
     */
    public double getPixelCostFactor(int format) {
        double factor;
        switch (format) {
            case 135173:
            case 135174:
            case 397319:
            case 1052676:
                factor = 2.0D;
                break;
            case 137224:
                factor = 3.0D;
                break;
            case 196865:
                factor = 0.125D;
                break;
            case 197634:
                factor = 0.5D;
                break;
            case 198659:
                factor = (double) 1.0F;
                break;
            case 1060876:
                factor = (double) 6.0F;
                break;
            case 1851406:
            case 3424269:
                factor = (double) 8.0F;
                break;
            default:
                factor = (double) 4.0F;
        }

        return factor;
    }

    /**
     * Read once from the dictionary and cached; setFilterChain can preset it.
     */
    public String[] getFilterChain() {
        if (this.filterChain == null) {
            this.filterChain = this.readFilterChain();
        }

        return this.filterChain;
    }

    /**
     * Colors from DecodeParms, given directly or by reference; 1 when the dictionary or the entry
     * is missing, or when DecodeParms is not a dictionary, as with an array.
     */
    public int getColors() {
        PdfDictionary5 decodeParms = null;
        int number;
        if (this.dictionary == null) {
            number = 1;
        } else {
            if (this.dictionary.get("DecodeParms") instanceof PdfReference2) {
                decodeParms = TypeUtil.cast(TypeUtil.cast(this.dictionary.get("DecodeParms"), PdfReference2.class).resolve(), PdfDictionary5.class);
            } else if (this.dictionary.get("DecodeParms") instanceof PdfDictionary5) {
                decodeParms = TypeUtil.cast(this.dictionary.get("DecodeParms"), PdfDictionary5.class);
            }

            if (decodeParms != null && decodeParms.containsKey("Colors")) {
                number = TypeUtil.cast(decodeParms.get("Colors"), PdfNumber2.class).intValue();
            } else {
                number = 1;
            }
        }

        return number;
    }

    /**
     * Parses the name with the image dictionary as context; a parse exception is printed and null
     * returned. A FilteredWrapper result and any other result come back alike.
     */
    public PdfColorSpace resolveNamedColorSpace(String csName) {
        PdfColorSpace cs = null;

        try {
            cs = PdfColorSpace.parseSimple(new PdfName(csName), this.dictionary);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PdfColorSpace wrapper = TypeUtil.cast(cs, FilteredWrapper.class);
            if (wrapper != null) {
                return wrapper;
            }
        } catch (com.spire.ms.System.Exception e) {
            return cs;
        }

        return cs;
    }

    /**
     * Resolves and caches the colour space name. A name beginning with '/' is looked up in the
     * render context's ColorSpace resources or, only when those lack a ColorSpace dictionary, in
     * the page resources; the entry found is wrapped in a temporary dictionary so
     * readColorSpaceName can resolve it, which also refreshes the mode and palette fields. A
     * leading '/' is then stripped.
     */
    public String getColorSpaceName() {
        if (this.colorSpaceName == null) {
            this.colorSpaceName = this.readColorSpaceName(this.dictionary, true);
        }

        // a name starting with '/' refers to an entry of the resources' ColorSpace dictionary
        if (!StringUtils2.isNullOrEmpty(this.colorSpaceName) && this.colorSpaceName.charAt(0) == '/') {
            if (this.renderContext.getResources() != null && this.renderContext.getResources().containsKey("ColorSpace") && this.renderContext.getResources().get("ColorSpace") instanceof PdfDictionary5) {
                PdfDictionary5 colorSpaceResources1 = TypeUtil.cast(this.renderContext.getResources().get("ColorSpace"), PdfDictionary5.class);
                if (colorSpaceResources1.containsKey(StringUtils2.trimStart(this.colorSpaceName, '/'))) {
                    PdfDictionary5 tmpDict = new PdfDictionary5();
                    tmpDict.getItems().addItem(new PdfName("ColorSpace"), colorSpaceResources1.get(StringUtils2.trimStart(this.colorSpaceName, '/')));
                    this.colorSpaceName = this.readColorSpaceName(tmpDict, true);
                }
            } else if (this.renderContext.getPageResources() != null && this.renderContext.getPageResources().containsKey("ColorSpace")) {
                PdfDictionary5 colorSpaceResources = null;
                if (this.renderContext.getPageResources().get("ColorSpace") instanceof PdfDictionary5) {
                    colorSpaceResources = TypeUtil.cast(this.renderContext.getPageResources().get("ColorSpace"), PdfDictionary5.class);
                } else if (this.renderContext.getPageResources().get("ColorSpace") instanceof PdfReference2) {
                    colorSpaceResources = TypeUtil.cast(TypeUtil.cast(this.renderContext.getPageResources().get("ColorSpace"), PdfReference2.class).resolve(), PdfDictionary5.class);
                }

                if (colorSpaceResources != null && colorSpaceResources.containsKey(StringUtils2.trimStart(this.colorSpaceName, '/'))) {
                    PdfDictionary5 tmpDict = new PdfDictionary5();
                    tmpDict.getItems().addItem(new PdfName("ColorSpace"), colorSpaceResources.get(StringUtils2.trimStart(this.colorSpaceName, '/')));
                    this.colorSpaceName = this.readColorSpaceName(tmpDict, true);
                }
            }
        }

        if (!StringUtils2.isNullOrEmpty(this.colorSpaceName) && this.colorSpaceName.charAt(0) == '/') {
            this.colorSpaceName = StringUtils2.trimStart(this.colorSpaceName, '/');
        }

        return this.colorSpaceName;
    }

    public void setDecodeInverted(boolean decodeInverted) {
        this.decodeInverted = decodeInverted;
    }

    /**
     * Sets the flag when ImageMask is the boolean true or the string "true"; nothing in the class
     * clears it, so once true it stays true.
     */
    public boolean isImageMask() {
        PdfDictionary5 imageDict = this.dictionary;
        if (imageDict.get("ImageMask") != null) {
            if (imageDict.get("ImageMask") instanceof PdfBoolean && TypeUtil.cast(imageDict.get("ImageMask"), PdfBoolean.class).getValue()) {
                this.isImageMask = true;
            }

            if (imageDict.get("ImageMask") instanceof PdfString && "true".equals(TypeUtil.cast(imageDict.get("ImageMask"), PdfString.class).getText())) {
                this.isImageMask = true;
            }
        }

        if (imageDict.get(InflaterState2.decode("")) != null) {
            if (imageDict.get(StringTable.decode("")) instanceof PdfBoolean && TypeUtil.cast(imageDict.get(InflaterState2.decode("")), PdfBoolean.class).getValue()) {
                this.isImageMask = true;
            }

            if (imageDict.get(StringTable.decode("")) instanceof PdfString && "true".equals(TypeUtil.cast(imageDict.get(InflaterState2.decode("")), PdfString.class).getText())) {
                this.isImageMask = true;
            }
        }

        return this.isImageMask;
    }

    /**
     * Adds to the static event shared by all instances; while it is non-empty, decodeImage hands
     * decoding to defaultHandler.
     */
    public void addListener(AbstractTask2 listener) {
        changeEvent.add(listener);
    }

    /**
     * Loads the stream as an image, copies w × h bytes from its first row address, and derives
     * gray values from consecutive RGB bytes through a bit buffer; any library exception stops the
     * loop and returns the grid filled so far.
     */
    public ColorGrid decodeToGrayBitmap(InputSource stream, boolean overrideInvert) {
        int w = (int) this.getWidth();
        int h = (int) this.getHeight();
        PdfBitmap4 raw_ = TypeUtil.cast(Image2.fromStream(stream), PdfBitmap4.class);
        BlockOptions raw_data = raw_.lockBits(new Rectangle3(0, 0, w, h), 3, raw_.getPixelFormat());
        int data_size = raw_data.getStride();
        LongWrapper scan0 = raw_data.getScan0();
        byte[] bmp = new byte[w * h];
        BufferAccess.readBytes(scan0, bmp, 0, bmp.length);
        raw_.unlockBits(raw_data);
        int bpp = this.getBitsPerComponent();
        ColorGrid bitmap = new ColorGrid(w, h);

        for (int y = 0; y < h; ++y) {
            int x = 0;
            int a = 0;
            int c = 0;

            while (x < w) {
                try {
                    if (c < bpp) {
                        int r = bmp[c] & 255;
                        ++c;
                        int g = bmp[c] & 255;
                        int next = c + 1;
                        int b = bmp[next] & 255;
                        c = next + 1 + 8;
                        // luminance of the RGB sample
                        a = (byte) (int) (0.299 * r + 0.587 * g + 0.114 * b) & 255 | a << 8;
                    }

                    int bitv0 = a >> c - bpp;
                    a ^= (bitv0 & 255) << c - bpp;
                    c -= bpp;
                    PdfColor color;
                    if (overrideInvert) {
                        color = PdfColor.fromArgb(255, 255, 255, bitv0);
                    } else {
                        color = PdfColor.fromArgb(bitv0, bitv0, bitv0, 255);
                    }

                    bitmap.setPixel(x, y, color.getRed(), color.getGreen(), color.getBlue(), (byte) -1);
                    ++x;
                } catch (com.spire.ms.System.Exception e) {
                    e.getMessage();
                    return bitmap;
                }
            }
        }

        return bitmap;
    }

    /**
     * Undoes horizontal differencing and returns an opaque gray ColorGrid, one byte per pixel. For
     * 8 bits, the first Colors bytes of each row are kept and each later byte adds the byte Colors
     * positions back, wrapping at 256: with Colors 1, the row 10, 5, 3 becomes 10, 15, 18.
     */
    public ColorGrid decodePredictedStream(InputSource stream) {
        int bpp = this.getBitsPerComponent();
        int colors = this.getColors();
        int columns = this.getColumns();
        int w = (int) this.getWidth();
        int h = (int) this.getHeight();
        byte[] bmp = new byte[h * w];
        byte[] line = new byte[w];
        // The stream is read whole into bmp and rewound, so the 8-bit branch reads its rows again
        // from the start.
        stream.setPosition(0L);
        stream.read(bmp, 0, h * w);
        stream.setPosition(0L);
        long pos = 0L;
        int a = 0;
        int bitsOut = 0;
        int c = 0;
        int bitsIn = 0;
        if (bpp == 1) {
            byte first = (byte) (line[0] & 255);
            int bitv = first & 255 | 0;
            bmp[0] = (byte) ((first & 255 ^ bitv >> colors) & 255);
        } else if (bpp == 8) {
            for (int row = 0; row < h; ++row) {
                stream.read(line, 0, w);
                int col = 0;

                for (; col < colors; ++col) {
                    bmp[(int) pos] = line[col];
                    ++pos;
                }

                // horizontal differencing: add the sample one pixel to the left
                for (; col < w; ++col) {
                    bmp[(int) pos] = (byte) ((bmp[(int) (pos - colors)] & 255) + (line[col] & 255));
                    ++pos;
                }
            }
        } else {
            // Sub-byte depths keep one running sum per colour in pr, masked to bpp bits, and pack
            // the sums into output bytes as each byte fills.
            int[] pr = new int[colors + 1];
            int bitmask = (1 << bpp) - 1;
            int i = 0;

            for (int col = 0; col < columns; ++col) {
                for (int pc = 0; pc < colors; ++pc) {
                    if (c < bpp) {
                        int bityp0 = line[i] & 255;
                        ++i;
                        c += 8;
                        a = a << 8 | bityp0 & 255;
                    }

                    pr[pc] = pr[pc] + (a >> c - bpp) & bitmask;
                    c -= bpp;
                    bitsOut = bitsOut << bpp | pr[pc];
                    bitsIn += bpp;
                    if (bitsIn >= 8) {
                        bmp[(int) pos] = (byte) (bitsOut >> bitsIn - 8 & 255);
                        bitsIn -= 8;
                        ++pos;
                    }
                }
            }

            if (bitsIn > 0) {
                bmp[(int) pos] = (byte) ((bitsOut << 8 - bitsIn) + ((1 << 8 - bitsIn) - 1 & a));
            }
        }

        stream.setPosition(0L);
        ColorGrid bitmap = new ColorGrid(w, h);
        int posi = 0;

        for (int row = 0; row < h; ++row) {
            for (int col = 0; col < w; ++col) {
                int bityp0 = bmp[posi] & 255;
                int ivv0 = bmp[posi] & 255;
                byte cv = bmp[posi];
                ++posi;
                bitmap.setColor(col, row, PdfColor.fromArgb(255, bityp0, ivv0, cv & 255));
            }
        }

        return bitmap;
    }

    /**
     * Returns null; callers take their mask paths only when the result is a PdfStream or a
     * PdfArray2.
     */
    public PdfObject3 getMaskSource() {
        return null;
    }

    /**
     * Lazily takes the buffer of the dictionary cast to PdfStream; setDecodedData can replace it.
     */
    public ByteArrayStream getDecodedData() {
        if (this.decodedData == null) {
            this.decodedData = TypeUtil.cast(this.dictionary, PdfStream.class).getBuffer();
        }

        return (ByteArrayStream) this.decodedData;
    }

    /**
     * Loads the stream as an image and reads its rows: under 8 bits per pixel each bit is
     * converted through the given space, and at one byte per pixel gray values are built from byte
     * triples through a bit buffer, white with varying alpha byte for soft masks.
     */
    public ColorGrid decodeWithColorSpace(PdfColorSpace pdfColorSpace, InputSource stream, int w, int h, boolean isSoftMask) {
        byte[] color = new byte[3];
        PdfBitmap4 raw_ = TypeUtil.cast(Image2.fromStream(stream), PdfBitmap4.class);
        BlockOptions raw_data = raw_.lockBits(new Rectangle3(0, 0, w, h), 3, raw_.getPixelFormat());
        int data_size = raw_data.getStride();
        LongWrapper scan0 = raw_data.getScan0();
        int bpc = Image2.getPixelFormatSize(raw_.getPixelFormat());
        int bytes = bpc / 8;
        int rowDataBytes = bytes * w;
        if (bytes == 3) {
            rowDataBytes = bytes * w;
        } else if (bytes == 0) {
            rowDataBytes = w * bpc / 8;
            if (bpc * w % 8 != 0) {
                ++rowDataBytes;
            }
        } else if (bytes == 1) {
            rowDataBytes = w;
        }

        long lineAddress = raw_data.getScan0().toLong();
        byte[] pixels = new byte[rowDataBytes * h];
        BufferAccess.readBytes(scan0, pixels, 0, pixels.length);
        raw_.unlockBits(raw_data);
        ColorGrid rawdata = new ColorGrid(w, h);
        new List<>();

        for (int row = 0; row < h; ++row) {
            int channelpos = 0;
            int posi = 0;

            for (int col = 0; col < w; ++col) {
                byte pixel = pixels[posi];
                ++posi;
                switch (bytes) {
                    case 0:
                        for (int bit = 0; bit < 8; ++bit) {
                            if (col + bit < w) {
                                float[] columns = pdfColorSpace.toRgb(new float[]{this.toUnitFloat((byte) ((pixel & 255) >> 7 - bit & 1))});
                                color[0] = (byte) (int) (columns[0] * 255.0F);
                                color[1] = (byte) (int) (columns[1] * 255.0F);
                                color[2] = (byte) (int) (columns[2] * 255.0F);
                                rawdata.setPixel(col + bit, row, color[0], color[1], color[2], (byte) -1);
                            }
                        }
                        break;
                    case 1: {
                        if (posi < this.getBitsPerComponent()) {
                            int gval = pixels[posi] & 255;
                            int next = posi + 1;
                            int bval = pixels[next] & 255;
                            posi = next + 1 + 8;
                            channelpos = channelpos << 8 | (byte) (int) (0.299 * (pixel & 255) + 0.587 * gval + 0.114 * bval) & 255;
                        }

                        byte il = (byte) (channelpos >> posi - this.getBitsPerComponent());
                        channelpos ^= (il & 255) << posi - this.getBitsPerComponent();
                        posi -= this.getBitsPerComponent();
                        PdfColor iv;
                        if (isSoftMask) {
                            iv = PdfColor.fromArgb(255, 255, 255, il);
                        } else {
                            iv = PdfColor.fromArgb(il & 255, il & 255, il & 255, 255);
                        }

                        rawdata.setPixel(col, row, iv.getRed(), iv.getGreen(), iv.getBlue(), (byte) -1);
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        return rawdata;
    }

    public int getResampleMode() {
        return this.resampleMode;
    }

    public Image2 getImage() {
        return this.decodeImage(false);
    }

    /** Marks the image as a soft mask, read as one when it is decoded. */
    public void setSoftMask(boolean value) {
        this.softMaskImage = value;
    }

    /** Decodes the image, as a soft mask where it is marked as one. */
    /** The bytes a pixel of the given pixel format takes (a pixel of fewer than 8 bits counts as one byte). */
    public int getBytesPerPixel(int pixelFormat) {
        // A 1-bit format gives 1 byte, a 12-bit one 2 bytes and a 24-bit one 3 bytes.
        return (PdfBitmap4.bitsPerPixelFor(pixelFormat) + 7) / 8;
    }

    public Image2 decodeAsImage() {
        return this.decodeImage(this.softMaskImage);
    }

    public boolean isDecodeInverted() {
        return this.decodeInverted;
    }

    public boolean isDirectPixels() {
        return this.directPixels;
    }

    /**
     * Columns from DecodeParms, read the same way as getColors, with 1 as the default.
     */
    public int getColumns() {
        PdfDictionary5 decodeParms = null;
        int number;
        if (this.dictionary == null) {
            number = 1;
        } else {
            if (this.dictionary.get("DecodeParms") instanceof PdfReference2) {
                decodeParms = TypeUtil.cast(TypeUtil.cast(this.dictionary.get("DecodeParms"), PdfReference2.class).resolve(), PdfDictionary5.class);
            } else if (this.dictionary.get("DecodeParms") instanceof PdfDictionary5) {
                decodeParms = TypeUtil.cast(this.dictionary.get("DecodeParms"), PdfDictionary5.class);
            }

            if (decodeParms != null && decodeParms.containsKey("Columns")) {
                number = TypeUtil.cast(decodeParms.get("Columns"), PdfNumber2.class).intValue();
            } else {
                number = 1;
            }
        }

        return number;
    }

    /**
     * Applies the filter chain with no container, so the DCT branch never returns early with a
     * directly read image.
     */
    public InputSource openStream() {
        return this.openDecodedStream(null);
    }

    /**
     * Loads the decoded data bytes directly as an image file; a library exception gives null.
     */
    public Image2 getRawImage() {
        Image2 image = null;

        try {
            image = Image2.fromStream(this.getDecodedData());
        } catch (com.spire.ms.System.Exception e) {
            // not a directly readable image
        }

        return image;
    }

    /**
     * Scale that brings width × height × factor down to 52,428,800: the target pixel count is the
     * budget over the factor, its square root the target side, and the smaller of side / width and
     * side / height is returned so both sides fit. For 8000 × 8000 at factor 4 this gives
     * 13,107,200 pixels, a side of about 3620.4 and a scale of about 0.4526.
     */
    public double computeScale(Image2 image, double factor) {
        double budget = 5.24288E7D;
        double targetPixels = budget / factor;
        double targetSide = Math.sqrt(targetPixels);
        double scaleX = targetSide / (double) image.getWidth();
        double scaleY = targetSide / (double) image.getHeight();
        double scale = Math.min(scaleX, scaleY);
        return scale;
    }

    /**
     * Read once from the dictionary and cached; setFilterName can preset it.
     */
    public String getFilterName() {
        if (this.filterName == null) {
            this.filterName = this.readFilterName();
        }

        return this.filterName;
    }

    public void removeListener(AbstractTask2 listener) {
        changeEvent.remove(listener);
    }

    /**
     * Copies the raw stream bytes and applies the filters in chain order, each step replacing the
     * working stream, and sets hasFilters, isFlateDecoded and isRunLengthEncoded for
     * decodeByColorMode. DCT data may return early after placing a directly read image in the
     * given container; otherwise the working stream is rewound before it is returned.
     */
    public InputSource openDecodedStream(ImageIndex<Image> resultContainer) {
        byte[] tmpDest = this.getDecodedData().toByteArray();
        ByteArrayStream dictionary = new ByteArrayStream(tmpDest);
        if (this.getFilterChain() != null && this.getFilterChain().length > 0) {
            this.hasFilters = true;

            for (int fi = 0; fi < this.getFilterChain().length; ++fi) {
                // Each filter reads the previous filter's output from its beginning.
                dictionary.setPosition(0L);
                String selectedFilter = this.getFilterChain()[fi];
                if (!StringUtils2.isNullOrEmpty(selectedFilter)) {
                    switch (filterNames.indexOf(selectedFilter)) {
                        // LZWDecode and index 26 go through LzwDecoder2.
                        case 5:
                        case 26:
                            dictionary = (ByteArrayStream) new LzwDecoder2().decodeStream(dictionary);
                            break;
                        case 6:
                        case 17:
                            try {
                                this.isFlateDecoded = true;
                                int cols = 1;
                                int colors = 1;
                                int bpc = 8;
                                dictionary.setPosition(0L);
                                // Bits per component defaults to 8; a DecodeParms entry resets it
                                // to 8 and only its own BitsPerComponent changes it, so the
                                // image's value is used only when there is no DecodeParms.
                                if (this.dictionary.containsKey("BitsPerComponent")) {
                                    bpc = TypeUtil.cast(this.dictionary.get("BitsPerComponent"), PdfNumber2.class).intValue();
                                }

                                int px;
                                if (this.dictionary.containsKey("DecodeParms")) {
                                    bpc = 8;
                                    PdfObject3 dp = this.dictionary.get("DecodeParms");
                                    if (dp instanceof PdfReference2 && TypeUtil.cast(dp, PdfReference2.class).resolve() instanceof PdfDictionary5) {
                                        dp = TypeUtil.cast(TypeUtil.cast(dp, PdfReference2.class).resolve(), PdfDictionary5.class);
                                    }

                                    PdfDictionary5 parms;
                                    // DecodeParms may be a string parsed by
                                    // CcittFaxDecoder.parseDecodeParms, an array, or a dictionary;
                                    // Predictor defaults to 1 and Columns and Colors to 1 when
                                    // absent.
                                    if (dp instanceof PdfString) {
                                        parms = CcittFaxDecoder.parseDecodeParms(TypeUtil.cast(dp, PdfString.class));
                                    } else if (dp instanceof PdfArray2) {
                                        PdfArray2 array = TypeUtil.cast(dp, PdfArray2.class);
                                        parms = null;

                                        // the last dictionary in the array wins
                                        for (int index = 0; index < array.size(); ++index) {
                                            if (array.getItem(index) instanceof PdfDictionary5) {
                                                parms = TypeUtil.cast(array.getItem(index), PdfDictionary5.class);
                                            } else if (array.getItem(index) instanceof PdfReference2) {
                                                parms = TypeUtil.cast(TypeUtil.cast(array.getItem(index), PdfReference2.class).resolve(), PdfDictionary5.class);
                                            }
                                        }
                                    } else {
                                        parms = TypeUtil.cast(dp, PdfDictionary5.class);
                                    }

                                    if (parms != null) {
                                        px = parms.containsKey("Predictor") ? TypeUtil.cast(parms.get("Predictor"), PdfNumber2.class).intValue() : 1;
                                        if (parms.containsKey("Columns")) {
                                            cols = TypeUtil.cast(parms.get("Columns"), PdfNumber2.class).intValue();
                                        }

                                        if (parms.containsKey("Colors")) {
                                            colors = TypeUtil.cast(parms.get("Colors"), PdfNumber2.class).intValue();
                                        }

                                        if (parms.containsKey("BitsPerComponent")) {
                                            bpc = TypeUtil.cast(parms.get("BitsPerComponent"), PdfNumber2.class).intValue();
                                        }
                                    } else {
                                        px = 1;
                                    }
                                } else {
                                    px = 1;
                                }

                                PdfStreamFilter2 dec = new PdfStreamFilter2(dictionary, px, cols, colors, bpc);

                                try {
                                    dec.init();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The decoder output is drained in 4096-byte blocks into a new
                                // stream; a library exception anywhere in this branch keeps the
                                // previous working stream.
                                dec.setFlushMode(FlushMode.DECOMPRESS);
                                ByteArrayStream inflated = new ByteArrayStream();
                                byte[] decodeBuffer = new byte[4096];

                                int cnt;
                                while ((cnt = dec.read(decodeBuffer, 0, 4096)) > 0) {
                                    inflated.write(decodeBuffer, 0, cnt);
                                }

                                inflated.setPosition(0L);
                                dictionary = inflated;
                                break;
                            } catch (com.spire.ms.System.Exception e) {
                                break;
                            }
                        // JBIG2Decode: globals come from a DecodeParms dictionary or from the
                        // first dictionary of a DecodeParms array through readJbig2Globals; the
                        // decoded page is copied row by row into a bitmap of format 196865 and
                        // saved with bilevelFormat as the new working stream.
                        case 8: {
                            Owner jbig2Decoder = new Owner();
                            ByteArrayStream jbig2Globals = new ByteArrayStream();
                            if (this.dictionary.containsKey("DecodeParms")) {
                                PdfDictionary5 decodeParms = TypeUtil.cast(this.dictionary.get("DecodeParms"), PdfDictionary5.class);
                                if (decodeParms != null) {
                                    if (decodeParms.containsKey("JBIG2Globals")) {
                                        jbig2Globals = this.readJbig2Globals(decodeParms);
                                    }
                                } else {
                                    PdfDictionary5 jbig2Parms = TypeUtil.cast(TypeUtil.cast(this.dictionary.get("DecodeParms"), PdfArray2.class).getItem(0), PdfDictionary5.class);
                                    if (jbig2Parms.containsKey("JBIG2Globals")) {
                                        jbig2Globals = this.readJbig2Globals(jbig2Parms);
                                    }
                                }

                                if (jbig2Globals.getSize() > 0L) {
                                    jbig2Globals.setCapacity((int) jbig2Globals.getSize());
                                    jbig2Decoder.setSourceBytes(jbig2Globals.getBuffer());
                                }
                            }

                            jbig2Decoder.parse(dictionary.toByteArray());
                            byte[] decodedBytes = jbig2Decoder.getPrimaryValue(0).toBytes(true);
                            PdfBitmap4 decodedBitmap = new PdfBitmap4((int) this.getWidth(), (int) this.getHeight(), 196865);
                            BlockOptions blockData = decodedBitmap.lockBits(new Rectangle3(0, 0, (int) this.getWidth(), (int) this.getHeight()), 3, decodedBitmap.getPixelFormat());
                            int scanL = (int) this.getHeight();
                            int scanStride = blockData.getStride();
                            LongWrapper scan0 = blockData.getScan0();
                            int bpp = Image2.getPixelFormatSize(decodedBitmap.getPixelFormat());
                            int bytes = bpp / 8;
                            int rowDataBytes = (int) this.getWidth() * bytes;
                            if (bytes == 3) {
                                rowDataBytes = (int) this.getWidth() * bytes;
                            } else if (bytes == 0) {
                                rowDataBytes = (int) this.getWidth() * bpp / 8;
                                if (bpp * (int) this.getWidth() % 8 != 0) {
                                    ++rowDataBytes;
                                }
                            } else if (bytes == 1) {
                                rowDataBytes = decodedBitmap.getWidth();
                            }

                            long lineAddress = blockData.getScan0().toLong();
                            int srcOffset = 0;

                            for (int y = 0; y < this.getHeight(); ++y) {
                                BufferAccess.writeBytes(decodedBytes, srcOffset, new LongWrapper(lineAddress), rowDataBytes);
                                lineAddress = blockData.getStride() + lineAddress;
                                srcOffset += rowDataBytes;
                            }

                            decodedBitmap.unlockBits(blockData);
                            Image2 converted = TypeUtil.cast(decodedBitmap, Image2.class);
                            dictionary = new ByteArrayStream();
                            converted.save(dictionary, PdfVersionProfile.bilevelFormat());
                            converted.dispose();
                            dictionary.setPosition(0L);
                            break;
                        }
                        case 15:
                        case 16: {
                            // For DCT data the colour space picks the path: DeviceCMYK, DeviceGray
                            // or ICCBased images under 10000 × 10000 use the direct read or
                            // PdfImageDecoder; two names returned by StringTable.decode and
                            // InflaterState2.decode, under the same limit, go through
                            // decodeRawSamples with the bytes as they were before this filter;
                            // anything else leaves the data as it is.
                            if (!"DeviceCMYK".equals(this.getColorSpaceName()) && !"DeviceGray".equals(this.getColorSpaceName())
                                    && !"ICCBased".equals(this.getColorSpaceName()) || !(this.getWidth() < 10000.0F) || !(this.getHeight() < 10000.0F)) {
                                if (!StringTable.decode("").equals(this.getColorSpaceName()) && (!InflaterState2.decode("").equals(this.getColorSpaceName())
                                        || !(this.getWidth() < 10000.0F) || !(this.getHeight() < 10000.0F))) {
                                    break;
                                }

                                dictionary = this.decodeRawSamples(this.resolveNamedColorSpace(this.getColorSpaceName()), (int) this.getWidth(), (int) this.getHeight(), tmpDest);
                                break;
                            }

                            // With DCT as the only filter and a container given, ImageEncoder
                            // reads the image and the method returns the still-encoded stream at
                            // once; if that read throws, PdfImageDecoder is used instead.
                            if (this.getFilterChain().length == 1 && resultContainer != null) {
                                try {
                                    resultContainer.result = ImageEncoder.read(dictionary.openInputStream());
                                    dictionary.setPosition(0L);
                                    return dictionary;
                                } catch (Exception e) {
                                    // fall back to the decoder below
                                }
                            }

                            PdfImageDecoder decoder = new PdfImageDecoder(dictionary);
                            dictionary = new ByteArrayStream();
                            if (this.dictionary.containsKey("Decode")) {
                                PdfArray2 decode = TypeUtil.cast(this.dictionary.get("Decode"), PdfArray2.class);
                                if (decode == null && decode instanceof PdfObject3) {
                                    decode = (PdfArray2) TypeUtil.unwrap(TypeUtil.cast(this.dictionary.get("Decode"), PdfObject3.class));
                                }

                                if (decode != null) {
                                    int[] decodeMap = decode.toIntArray();
                                    int decodeMapLen = decode.size();
                                    int[] tmpDecodeMap = new int[decodeMapLen];
                                    Boolean doDecode = false;
                                    // Each Decode pair [min max] becomes ((max − min) × 256, min ×
                                    // maxValue); for 8 bits, [1 0] gives (−256, 255) and turns the
                                    // map on, while [0 1] gives (256, 0), the identity, and leaves
                                    // it off.
                                    int maxValue = (1 << this.getBitsPerComponent()) - 1;

                                    // each [min max] pair becomes a scale and an offset
                                    for (int index = 0; index < decodeMapLen; index += 2) {
                                        tmpDecodeMap[index] = (decodeMap[index + 1] - decodeMap[index]) * 256;
                                        tmpDecodeMap[index + 1] = decodeMap[index] * maxValue;
                                        if (tmpDecodeMap[index] != 256 || tmpDecodeMap[index + 1] != 0) {
                                            doDecode = true;
                                        }
                                    }

                                    if (doDecode) {
                                        decoder.setDecodeMap(tmpDecodeMap);
                                    }
                                }
                            }

                            try {
                                decoder.decodeTo(dictionary);
                            } catch (IOException e) {
                                throw new java.io.UncheckedIOException(e);
                            }
                            dictionary.setPosition(0L);
                            break;
                        }
                        case 18:
                        case 19: {
                            // Sets isRunLengthEncoded, which decodeByColorMode reads for the
                            // ICCBased row path, and decodes through CcittFaxDecoder.decodeBytes
                            // with the image dictionary; if that throws, the working stream
                            // becomes empty.
                            this.isRunLengthEncoded = true;
                            dictionary.setPosition(0L);
                            byte[] buff = dictionary.toByteArray();
                            byte[] decoded = new byte[0];

                            try {
                                decoded = CcittFaxDecoder.decodeBytes(this.dictionary, buff);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            dictionary = new ByteArrayStream(decoded);
                            dictionary.setPosition(0L);
                            break;
                        }
                        case 20:
                        case 21: {
                            dictionary.setPosition(0L);
                            byte[] decoded = new byte[0];

                            try {
                                // RunLengthDecode and index 21 go through RunLengthDecoder2; if
                                // decoding throws, the working stream becomes empty.
                                decoded = RunLengthDecoder2.decode(dictionary.toByteArray(), null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            dictionary = new ByteArrayStream(decoded);
                            dictionary.setPosition(0L);
                            break;
                        }
                        case 22:
                        case 23: {
                            // ASCIIHexDecode and index 23 go through AsciiHexDecoder; if decoding
                            // throws, the working stream becomes empty.
                            AsciiHexDecoder hexDecoder = new AsciiHexDecoder();
                            byte[] decoded = new byte[0];

                            try {
                                decoded = hexDecoder.decode(dictionary.toByteArray(), null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            dictionary = new ByteArrayStream(decoded);
                            dictionary.setPosition(0L);
                            break;
                        }
                        case 24:
                        case 25:
                            dictionary = (ByteArrayStream) new Ascii85Filter().decodeStream(dictionary);
                            // tmpDest is updated so that a later DCT step falling back to
                            // decodeRawSamples sees the Ascii85Filter output instead of the
                            // original bytes.
                            tmpDest = dictionary.toByteArray();
                            break;
                        // JPXDecode: the codestream is decoded with a CMYK flag for DeviceCMYK;
                        // two named spaces are converted through convertImageColors, and any other
                        // result is saved with colorFormat as the new working stream.
                        case 27: {
                            boolean useCMYK = false;
                            if ("DeviceCMYK".equals(this.getColorSpaceName())) {
                                useCMYK = true;
                            }

                            byte[] jpegPayload = new byte[(int) dictionary.getSize()];
                            dictionary.read(jpegPayload, 0, jpegPayload.length);
                            PdfBitmap4 pdfImage = null;

                            try {
                                pdfImage = (PdfBitmap4) Jpeg2000Codec.decodeCodestream(new ByteArrayStream(jpegPayload), useCMYK);
                            } catch (Exception e) {
                                // pdfImage stays null
                            }

                            dictionary = null;
                            if (StringTable.decode("").equals(this.getColorSpaceName()) || InflaterState2.decode("").equals(this.colorSpaceName)) {
                                dictionary = this.convertImageColors(this.resolveNamedColorSpace(this.getColorSpaceName()), pdfImage.getWidth(), pdfImage.getHeight(), pdfImage);
                            }

                            if (dictionary == null) {
                                dictionary = new ByteArrayStream();
                                pdfImage.save(dictionary, PdfVersionProfile.colorFormat());
                            }

                            pdfImage.dispose();
                            dictionary.setPosition(0L);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        } else {
            this.hasFilters = false;
        }

        dictionary.setPosition(0L);
        return dictionary;
    }
}
