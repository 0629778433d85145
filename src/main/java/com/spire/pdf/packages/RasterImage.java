package com.spire.pdf.packages;

import java.io.InputStream;

public class RasterImage extends DecodedImageData {

    private int width;
    private int height;
    private int stride;
    private byte[] pixelData;

    public RasterImage(BlockOptions block) {
        width = block.getWidth();
        height = block.getHeight();
        stride = block.getStride();
        int dataLength = block.getStride() * block.getHeight();
        pixelData = new byte[dataLength];
        BufferAccess.readBytes(block.getBuffer(), pixelData, 0, dataLength);
    }

    /** The height of the copied block, else of the frame in use. */
    public int getHeight() {
        return pixelData != null ? height : super.getHeight();
    }

    /** The width of the copied block, else of the frame in use. */
    public int getWidth() {
        return pixelData != null ? width : super.getWidth();
    }

    public byte[] getPixelData() {
        return pixelData;
    }

    public int getStride() {
        return stride;
    }

    /** The pixel format type. */
    public int getPixelFormat() {
        return pixelFormat;
    }

    /** A copy of the part of the image inside the rectangle. */
    public RasterImage getSubimage(int x, int y, int width, int height) {
        return fromBuffer(getImage().subImage(x, y, width, height));
    }

    /** The image the data holds. */
    public Image getBufferedImage() {
        return getImage();
    }
    /**
     * The pixel format type
     */
    public int pixelFormat = 0;
    /**
     * The color model
     */
    private ColorModel colorModel = null;
    /**
     * The renderer
     */
    private RasterRenderer renderer = new RasterRenderer(this);

    /**
     * Initializes a new instance of the RasterImage class with the specified dimension.
     *
     * @param width  the image width
     * @param height the image height
     */
    public RasterImage(int width, int height) {
        this(width, height, 2498570);
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified dimension and the pixel format type.
     *
     * @param width  the image width
     * @param height the image height
     * @param format the pixel format type
     */
    public RasterImage(int width, int height, int format) {
        super(RasterImage.createBuffer(width, height, format), PdfVersionProfile.getSecondaryInstance());
        this.pixelFormat = format;
        final int[] masks = FlagConstants6.getMaskParts(format);
        int mask1 = masks[0];
        int mask2 = masks.length > 1 ? masks[1] : 0;
        int mask3 = masks.length > 2 ? masks[2] : 0;
        int mask4 = masks.length > 3 ? masks[3] : 0;
        colorModel = new BitfieldColorModel(DecodedImageData.bitsFor(format), mask1, mask2, mask3, mask4);
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified dimension and graphic information.
     *
     * @param width  the image width
     * @param height the image height
     * @param info   the graphics information
     */
    public RasterImage(int width, int height, PdfCanvas2 info) {
        this(width, height, 2498570);
        if (info == null || width <= 0 || height <= 0)
            throw new ArgumentException();
        getState().setOpacity(info.getDpiX());
        getState().setFlatness(info.getDpiY());
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified image state.
     *
     * @param state the element state
     */
    public RasterImage(ElementState state) {
        super.addState(state, false);
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified decoded image.
     *
     * @param data the decoded image data
     */
    public RasterImage(DecodedImageData data) {
        this(data, data.getSize());
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified decoded image and dimension.
     *
     * @param data   the decoded image data
     * @param width  the image width
     * @param height the image height
     */
    public RasterImage(DecodedImageData data, int width, int height) {
        super(RasterImage.scaleSmooth(data, width, height), PdfVersionProfile.getSecondaryInstance());
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified decoded image and dimension.
     *
     * @param data the decoded image data
     * @param size the dimension
     */
    public RasterImage(DecodedImageData data, IntSize size) {
        this(data, size.getWidth(), size.getHeight());
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified class type and resource name.
     *
     * @param type      the runtime type
     * @param imageName the image name
     */
    public RasterImage(RuntimeType2 type, String imageName) {
        Class cls = type.getJavaClass();
        if (imageName == null)
            throw new ArgumentException(KeyConstants.decodeKey("") + imageName + StringDecoder21.decodeString("") + cls.toString() +
                "");

        InputStream pResourceStream = cls.getResourceAsStream(imageName);
        cls.getResourceAsStream(imageName);
        if (pResourceStream == null)
            throw new ArgumentException(KeyConstants.decodeKey("") + imageName + StringDecoder21.decodeString("") + cls.toString() +
                "");

        // Create the stream buffer sink
        StreamBuffer3 sink = new StreamBuffer3(pResourceStream);
        // Load the resource stream into the RasterImage.
        loadFromStream(sink, null);
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified sink.
     *
     * @param sink the input source
     */
    public RasterImage(InputSource sink) {
        this(checkSource(sink), false, null);
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified sink.
     *
     * @param sink  the input source
     * @param alias not used
     */
    public RasterImage(InputSource sink, boolean alias) {
        this(checkSource(sink), alias, null);
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified sink.
     *
     * @param sink   the input source
     * @param alias  not used
     * @param format the format profile, or null to detect it from the data
     */
    public RasterImage(InputSource sink, boolean alias, PdfVersionProfile format) {
        if (format == null)
            loadFromSource(sink, detectFormat(sink));
        else
            loadFromSource(sink, format);
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified sink.
     *
     * @param sink   the raster sampler
     * @param format the format profile
     */
    public RasterImage(Sampler sink, PdfVersionProfile format) {
        super(sink, format);
    }

    /**
     * Initializes a new instance and checks that the resulting pixel format matches the expected one.
     *
     * @param source_hws the raster sampler
     * @param format     the format profile
     * @param hws        the expected pixel format
     */
    private RasterImage(Sampler source_hws, PdfVersionProfile format, int hws) {
        this(source_hws, format);
        if (hws != getFormat())
            throw new NotImplementedException(KeyConstants.decodeKey(""));
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified file name.
     *
     * @param fileName the file name
     */
    public RasterImage(String fileName) {
        this(checkString(fileName), false, null);
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified file name.
     *
     * @param fileName the file name
     * @param alias    not used
     */
    public RasterImage(String fileName, boolean alias) {
        this(checkString(fileName), alias, null);
    }

    /**
     * Initializes a new instance of the RasterImage class with the specified file name.
     *
     * @param fileName the file name
     * @param alias    not used
     * @param format   the format profile
     */
    public RasterImage(String fileName, boolean alias, PdfVersionProfile format) {
        FileStream buffer = null;
        InputStream source = null;
        try {
            try {
                buffer = new FileStream(fileName, 3, 1);
            } catch (FileAccessException fe) {
                throw new ArgumentException(StringDecoder21.decodeString("") + fileName +
                    "");
            }
            source = buffer.openInputStream();
            StreamBuffer3 sink = new StreamBuffer3(source);
            // Load the stream into the RasterImage.
            loadFromStream(sink, format);
        } finally {
            if (buffer != null)
                buffer.close();
        }
    }

    /**
     * Loads the image frames from the input source.
     *
     * @param source the input source
     * @param format the format profile
     */
    private void loadFromSource(InputSource source, PdfVersionProfile format) {
        ImageLoader loader = null;
        try {
            if (format == null)
                loader = ImageLoader.loadFromSource(source);
            else
                loader = ImageLoader.getLoaderForDocType(format);
            if (loader == null && format == null)
                throw new ArgumentException(KeyConstants.decodeKey(""), "");
            else if (loader == null)
                throw new NullValueException(StringDecoder21.decodeString("") +
                    format.toString());

            loader.setInput(source);
            if (loader.getDocTypeValue().equals(PdfVersionProfile.getSeptenaryInstance()) && format == null) {
                // keep only the last frame
                ElementState previous = loader.buildFrame();
                ElementState first = previous;
                if (first != null) {
                    do {
                        ElementState frame = loader.nextFrame();
                        previous = first;
                        first = frame;
                    } while (first != null);
                }
                readMetadata(previous);
                super.addState(previous, false);
            } else {
                ElementState frame = loader.buildFrame();
                readMetadata(frame);
                super.addState(frame, false);

                while ((frame = loader.nextFrame()) != null)
                    super.addState(frame, true);
            }

            availableCapacity |= 0x12000;
        } catch (PdfException re) {
            throw re;
        } finally {
            if (loader != null)
                loader.dispose();
        }
    }

    /**
     * Generates a duplicate instance of this RasterImage.
     *
     * @param rasterImage the source raster image
     * @return the new RasterImage
     */
    public static RasterImage copyOf(RasterImage rasterImage) {
        RasterFilter flt = new RasterFilter(new AffineMatrix3(),
            2);
        Image bufOut = flt.compute(RasterImage.getBuffer(rasterImage), null);
        return new RasterImage(bufOut, rasterImage.getFormatType());
    }

    /**
     * Gets the view.
     *
     * @param src    the source image
     * @param width  the image width
     * @param height the image height
     * @return the new view
     */
    private static Sampler createView(DecodedImageData src, int width, int height) {
        if (src == null)
            throw new NullValueException(KeyConstants.decodeKey(""));

        Sampler buf = null;
        Image buffer = null;
        if (src.getWidth() != width || src.getHeight() != height) {
            buf = src.getState().getContent().createView(width, height, 4);
            buffer = CodecFactory2.createEncoder(buf.indexOf(null), buf.lastIndexOf(null),
                2498570);
        } else {
            buf = ((Sampler) (src.getState().getContent()));
            buffer = CodecFactory2.createEncoder(width, height, 2498570);
        }

        FontMetrics g = buffer.getGraphics();
        g.drawImage(buf, 0, 0, null);
        g.dispose();
        buf = buffer;
        return buf;
    }

    /**
     * Check the x and y in image if x and y not in image return false.
     * @param x X position
     * @param y Y position
     * @return True if x and y in image range
     */
    private boolean containsPoint(int x, int y) {
        return this.isInBounds(x, y, this.getWidth(), this.getHeight());
    }

    /**
     * Reads the metadata.
     *
     * @param frame the image state
     */
    private void readMetadata(ElementState frame) {
        if (frame != null && frame.getProperty(KeyConstants.decodeKey("")) != null) {
            this.pixelFormat = (Integer) frame.getProperty(StringDecoder21.decodeString(""));
        }
    }

    /**
     * Scales a bitmap smoothly.
     *
     * @param src    the source image
     * @param width  the image width
     * @param height the image height
     * @return the new view
     */
    private static Sampler scaleSmooth(DecodedImageData src, int width, int height) {
        if (src == null)
            throw new NullValueException(StringDecoder21.decodeString(""));

        Sampler buf = null;
        Image buffer = null;
        // determine scale parameters
        final double sx = (double) width / src.getWidth();
        final double sy = (double) height / src.getHeight();

        boolean hasScaled = (src.getWidth() != width || src.getHeight() != height);
        boolean useMagicFlt = DecodedImageData.isIndexed(src.getFormat());

        if (hasScaled && !useMagicFlt) {
            buf = src.getState().getContent().createView(width, height, 4);
            buffer = CodecFactory2.createEncoder(buf.indexOf(null), buf.lastIndexOf(null),
                2498570);
        } else {
            buf = ((Sampler) (src.getState().getContent()));
            buffer = CodecFactory2.createEncoder(src.getWidth(), src.getHeight(), 2498570);
        }

        FontMetrics g = buffer.getGraphics();
        g.drawImage(buf, 0, 0, null);
        g.dispose();
        buf = buffer;
        if (hasScaled && useMagicFlt) {
            RasterFilter flt = new RasterFilter(AffineMatrix3.getScaleInstance(sx, sy),
                2);
            buffer = flt.compute(((Image) (buf)), null);
            buf = buffer;
            if (sx < 1f || sy < 1f) {
                buffer = (Image) UnitConverter.blurImage(new RasterImage(buffer,
                    PdfVersionProfile.getSecondaryInstance())).getState().getContent();
                buf = buffer;
            }
        }
        return buf;
    }

    /**
     * Gets a value indicating whether this RasterImage is closed.
     */
    private boolean isClosed() {
        return this.renderer.isDisposed();
    }

    /**
     * Loads the image from the stream sink.
     *
     * @param input the stream buffer
     * @param format the format profile
     */
    private void loadFromStream(StreamBuffer3 input, PdfVersionProfile format) {
        ImageLoader loader = null;
        try {
            if (format == null)
                loader = ImageLoader.loadFromStream(input);
            else
                loader = ImageLoader.getLoaderForDocType(format);

            if (loader == null && format == null)
                throw new ArgumentException(KeyConstants.decodeKey(""), "");
            else if (loader == null)
                throw new NullValueException(StringDecoder21.decodeString("") +
                    format.toString());

            loader.setInput(input);
            if (loader.getDocTypeValue().equals(PdfVersionProfile.getSeptenaryInstance()) && format == null) {
                // keep only the last frame
                ElementState previous = loader.buildFrame();
                ElementState first = previous;
                if (first != null) {
                    do {
                        ElementState frame = loader.nextFrame();
                        previous = first;
                        first = frame;
                    } while (first != null);
                }
                readMetadata(previous);
                super.addState(previous, false);
            } else {
                ElementState frame = loader.buildFrame();
                readMetadata(frame);
                super.addState(frame, false);

                while ((frame = loader.nextFrame()) != null)
                    super.addState(frame, true);
            }

            availableCapacity |= 0x12000;
        } catch (PdfException re) {
            throw re;
        } finally {
            if (loader != null)
                loader.dispose();
        }
    }

    /**
     * Produces a default interoperability buffer for drawing the bitmap.
     *
     * @param width  the image width
     * @param height the image height
     * @param format the format profile
     * @return the new buffer
     */
    public static Image createBuffer(int width, int height, int format) {
        return CodecFactory2.createEncoder(width, height, format);
    }

    /**
     * Gets the bitmap's underlying buffer.
     *
     * @param rasterImage the source raster image
     * @return the image
     */
    public static Image getBuffer(RasterImage rasterImage) {
        return (rasterImage == null ? null : rasterImage.getImage());
    }

    /**
     * Check the source data, if source is null throw exception.
     * @param sink inputsource to be check
     * @return sink data after check.
     */
    private static InputSource checkSource(InputSource sink) {
        if (sink == null)
            throw new ArgumentException(KeyConstants.decodeKey(""));

        sink.setPosition(0);
        return sink;
    }

    /**
     * Returns the bits per pixel for the format.
     *
     * @param format the pixel format
     * @return the bits per pixel
     */
    private static int bitsPerPixel(int format) {
        return DecodedImageData.bitsFor(format);
    }

    /**
     * Creates a new bitmap from the specific buffer.
     *
     * @param buffer the image buffer
     * @return the new RasterImage
     */
    public static RasterImage fromBuffer(Image buffer) {
        return ((buffer == null) ? null :
            ((buffer.getImageType() != 6 && buffer.getImageType() !=
                7) ? new RasterImage(buffer, PdfVersionProfile.getQuinaryInstance()) :
                new RasterImage(buffer, PdfVersionProfile.getPrimaryInstance())));
    }

    /**
     * Detects the image format from the header bytes.
     *
     * @param source the image stream
     * @return PdfVersionProfile enum, or null if the format is not recognized
     */
    private PdfVersionProfile detectFormat(InputSource source) {
        long oldPosition = source.getLength();

        PdfVersionProfile format = null;
        byte[] header = new byte[8];
        source.setPosition(0);
        source.read(header, 0, 8);
        if ((header[0] == 'B') && (header[1] == 'M'))
            format = PdfVersionProfile.getQuinaryInstance();
        else if ((header[0] == (byte) 137) && (header[1] == 80) && (header[2] == 78) &&
            (header[3] == 71) && (header[4] == 13) && (header[5] == 10) && (header[6] == 26) &&
            (header[7] == 10))
            format = PdfVersionProfile.getPrimaryInstance();
        else if (((header[0] == (byte) 255) && (header[1] == (byte) 216)))
            format = PdfVersionProfile.getQuaternaryInstance();
        else if ((header[0] == 71) && (header[1] == 73) && (header[2] == 70) &&
            (header[3] == 56) && (header[4] == 55 || header[4] == 57) &&
            (header[5] == 97))
            format = PdfVersionProfile.getTertiaryInstance();
        else if ((header[0] == 73) && (header[1] == 73) && (header[2] == 42) &&
            (header[3] == 0) || (header[0] == 77) && (header[1] == 77) &&
            (header[2] == 0) && (header[3] == 42))
            format = PdfVersionProfile.getQuinaryAltInstance();
        else if (((header[0] == 0) && (header[1] == 0) && (header[3] == 0)) &&
            ((header[2] == 1) || (header[2] == 2)) && (header[4] > 0))
            format = PdfVersionProfile.getSeptenaryInstance();
        else
            return null;

        source.setPosition(oldPosition);
        return format;
    }

    /**
     * Check point(x, y) and bounds in image.
     * @param x The X position
     * @param y The Y position
     * @param width The bounds width
     * @param height The bounds height
     * @return True if the point in bounds
     */
    private boolean isInBounds(int x, int y, int width, int height) {
        return x >= 0 && x < width && y >= 0 && y < height;
    }

    /**
     * Copies the image into a new frame, leaving out the pixels that match the given color.
     *
     * @param color    the color
     * @param isXmpRaw true to leave out matching pixels even when the color is fully transparent
     */
    private void fillWith(PdfColor color, boolean isXmpRaw) {
        RasterImage tar = new RasterImage(getWidth(), getHeight(), 2498570);
        Image src = getImage();
        Image trg = tar.getImage();
        final int maxX = src.getWidth() + src.getMinX();
        final int maxY = src.getHeight() + src.getMinY();
        for (int y = src.getMinY(); y < maxY; y++) {
            for (int x = src.getMinX(); x < maxX; x++) {
                final int argb = src.getSample(x, y);
                int rgb = argb;
                if (!DecodedImageData.hasAlpha(getFormat()))
                    rgb = 0xFF000000 | argb;
                // if the fill color and the pixel color are the same,
                // and the alpha channel is not to be filled, then don't set the pixel
                if (!(color.getArgb() == rgb && (color.getAlpha() != 0 || isXmpRaw))) {
                    trg.setArgb(x, y, rgb);
                }
            }
        }
        super.addState(tar.getState(), false);
    }

    /**
     * Crop frame to new format.
     * @param rect The rectangle
     * @param format New format type
     * @param frame Element state to be crop
     * @return crop frame
     */
    private ElementState cropFrame(PdfRectangle2 rect, int format, ElementState frame) {
        Image img = (Image) frame.getContent();
        Image cropped = null;
        if (getFormat() == format) {
            cropped = Bits.extract(img, (int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(),
                (int) rect.getHeight());
        } else {
            // crop and convert new format
            cropped = CodecFactory2.createEncoder((int) rect.getWidth(),
                (int) rect.getHeight(), format);
            FontMetrics cg = cropped.getGraphics();
            try {
                // draw the source shifted so that the region lands at the origin
                cg.drawImage(img, -(int) rect.getX(), -(int) rect.getY(), null);
            } finally {
                cg.dispose();
            }
        }
        ElementState current = frame.copy(false);
        current.setContent(cropped);
        return current;
    }

    /**
     * Creates a 32-bit ARGB buffer of the given size.
     * @param width The image width
     * @param height The image height
     * @param format The pixel format, used for the premultiplied flag
     * @return An interoperability buffer for drawing raster Image
     */
    private static Image createPaletteBuffer(int width, int height, int format) {
        BitfieldColorModel cm = null;
        int[] masks = null;
        if (DecodedImageData.hasAlpha(format)) {
            cm = new BitfieldColorModel(32, 0x00FF0000, 0x0000FF00, 0x000000FF, 0xFF000000);
            masks = new int[]{cm.getRedMask(), cm.getGreenMask(),
                              cm.getBlueMask(), cm.getAlphaMask()};
        } else {
            cm = new BitfieldColorModel(32, 0x00FF0000, 0x0000FF00, 0x000000FF, 0xFF000000);
            masks = new int[]{cm.getRedMask(), cm.getGreenMask(),
                              cm.getBlueMask(), cm.getAlphaMask()};
        }
        BlockCallback data = KeyParams.createRaster(new ShortRaster(3, width, height, masks),
            new IntBandRaster(new int[width * height], width * height, 0), new Point7(0, 0));

        return new Image(cm, data, DecodedImageData.isPremultiplied(format), null);
    }

    /**
     * Checks that the name is not null.
     * @param name String to be check
     * @return The string after check
     */
    private static String checkString(String name) {
        if (name == null) {
            throw new NullValueException(StringDecoder21.decodeString(""));
        }

        return name;
    }

    /**
     * Writes the current frame as a 24-bit RGB frame.
     *
     * @param rawstream the output stream buffer
     * @param loader    the image loader
     * @param format    the format profile
     * @param st        the image state
     */
    private void encodeTo(BufferedSink rawstream, ImageLoader loader, PdfVersionProfile format,
                          ElementState st) {
        final int pf = this.getFormat();
        ColorModel cm = ((Image) ((Sampler) getState().getContent())).getColorModel();
        RasterBuffer rsrc = ((Image) ((Sampler) getState().getContent())).getRaster().getDataBuffer();
        BitfieldColorModel scm = (BitfieldColorModel) cm;
        BitfieldColorModel tcm = new BitfieldColorModel(32, 0x00FF0000, 0x0000FF00, 0x000000FF);
        int[] bitPos = new int[]{tcm.getRedMask(), tcm.getGreenMask(), tcm.getBlueMask()};
        InterleavedSampleModel tr = new InterleavedSampleModel(rsrc.getWidth(), getWidth(), getHeight(), 32, getWidth() * 32
            , new int[]{16, 8, 0});
        Image cimg = new Image(tcm, KeyParams.createBandedRaster(rsrc, getWidth(),
            getHeight(), getWidth() * 32, new int[]{0, 1, 2},
            new int[]{16, 8, 0}, null), DecodedImageData.isPremultiplied(pf), null);
        ElementState ew = new ElementState(cimg, st.getContentArray(), format,
            st.getOpacity(), st.getFlatness(), st.getClipPath());
        ew.setOwner(ew.getOwner());
        loader.setInput(rawstream);
        loader.writeFrame(ew);
    }

    /**
     * Renders the single pixel at (x, y) into a raster block and attaches it to the renderer.
     *
     * @param x      the X position
     * @param y      the Y position
     * @param format the pixel format
     * @return the rendered raster block
     */
    private RasterBlock createFrame(int x, int y, int format) {
        RasterBlock node = this.renderRegion(new Rectangle3(x, y, 1, 1), 1, format);
        this.attachFrame(node);
        return node;
    }

    /**
     * Checks whether the pixel reader has more pixels to read.
     * @param pixelReader The pixel reader
     * @return True if the reader has buffered bits left or its position is inside the region.
     */
    public static boolean hasMore(PixelReader pixelReader) {
        if (pixelReader == null) {
            return false;
        }

        if (pixelReader.bitPos >= 0) {
            return true;
        }

        if (pixelReader.row < pixelReader.region.getY() + pixelReader.region.getHeight() &&
            pixelReader.column < pixelReader.region.getX() + pixelReader.region.getWidth()) {
            return true;
        }
        return false;
    }

    /**
     * Copies the region in the current pixel format.
     *
     * @param region the source region
     * @return the copied raster image
     */
    public RasterImage copyRegion(Rectangle3 region) {
        return copyRegionAs(region, getFormat());
    }

    /**
     * Copies a region from this rasterimage and returns the copy as a RasterImage.
     *
     * @param region the source region
     * @param format the pixel format
     * @return the copied raster image
     */
    public RasterImage copyRegionAs(Rectangle3 region, int format) {
        return cropFrames(new PdfRectangle2(region.getX(), region.getY(), region.getWidth(), region.getHeight()), format);
    }

    /**
     * Attaches the frame.
     *
     * @param frame the raster block
     */
    public synchronized void attachFrame(RasterBlock frame) {
        this.renderer.attachFrame(frame);
    }

    /**
     *
     * @param source
     * The sources.
     *
     * @return
     * A copy of the passed samplers, each with its own copy of the raster data,
     * or null if source is null.
     *
     * @exception NullValueException
     * A given sampler is not an image.
     */
    @Override
    public Sampler[] copySamplers(Sampler[] source) {
        final Sampler[] result = (source == null) ? null : new Sampler[source.length];
        if (result != null) {
            for (int i = 0; i < result.length; i++) {
                Image img = source[i] instanceof Image ? (Image)source[i] : null;
                if (img == null) {
                    throw new NullValueException("src", StringUtils2.format(
                        KeyConstants.decodeKey(""), source[i].toString()));
                }

                result[i] = new Image(
                    img.getColorModel(), img.copyRaster(null),
                    img.isPremultiplied(), null);
            }
        }
        return result;
    }

    /**
     * Prepares a raster block for the region.
     *
     * @param indeterRegion the region
     * @param width    passed to the renderer
     * @param height   passed to the renderer
     * @param getRGBFormat passed to the renderer
     * @return the prepared raster block
     */
    public synchronized RasterBlock prepareRegion(Rectangle3 indeterRegion, int width,
            int height, boolean getRGBFormat) {
        return this.renderer.prepareRegion(indeterRegion, width, height, getRGBFormat);
    }

    /**
     * Renders the region.
     *
     * @param indeterRegion the region
     * @param width    passed to the renderer
     * @param height   passed to the renderer
     * @return the raster block
     */
    public synchronized RasterBlock renderRegion(Rectangle3 indeterRegion, int width, int height) {
        return this.prepareRegion(indeterRegion, width, height, false);
    }

    /**
     * Method for cropping from a decoded frame.
     */
    public RasterImage cropFrames(PdfRectangle2 bounds, int format) {
        RasterImage ri = null;
        for (ElementState frame : this.getFrames()) {
            ElementState m = this.cropFrame(bounds, format, frame);
            if (ri == null)
                ri = new RasterImage(m);
            else
                ri.addState(m, true);
        }
        return ri;
    }

    /**
     * Gets a pixel.
     *
     * @param x the X position
     * @param y the Y position
     * @return the PDF color
     */
    public PdfColor getPixel(int x, int y) {

        if (!this.containsPoint(x, y)) {
            throw new CalendarException(KeyConstants.decodeKey("") + x + StringDecoder21.decodeString("") +
                y + KeyConstants.decodeKey("") + this.getWidth() + "" + this.getHeight() + StringDecoder21.decodeString(""));
        }

        if (this.isClosed()) {
            throw new InvalidStateException(KeyConstants.decodeKey(""));
        }


        int format = this.getFormat();
        PdfColor col = null;
        if (format == 397319) {
            col = PdfColor.fromArgbInt(PrimaryKeyFactory.fromShortA(((short[]) (short[])
                this.getImage().getRaster().getDataElements(x, y, null))[0] & 0xFFFF));

        } else if (format == 135173) {
            col = PdfColor.fromArgbInt(PrimaryKeyFactory.fromShortB(((short[]) (short[])this.
                getImage().getRaster().getDataElements(x, y, null))[0] & 0xFFFF));

        } else if (format == 135174) {
            col = PdfColor.fromArgbInt(PrimaryKeyFactory.fromShortC(((short[]) (short[])this.
                getImage().getRaster().getDataElements(x, y, null))[0] & 0xFFFF));
        } else if (format == 925707) {
            byte[] buf = (byte[]) (byte[])
                this.createFrame(x, y, this.getFormat()).
                    getPixelData().getBandRaster().getFirstRow();
            final int alpha = buf[3] & 0xff;
            final float q = 255f / alpha;
            col = PdfColor.fromArgbInt(
                alpha << 24
                    | (int) ((buf[2] & 0xff) * q) << 16
                    | (int) ((buf[1] & 0xff) * q) << 8
                    | (int) ((buf[0] & 0xff) * q));

        } else if (format == 139273) {
            col = PdfColor.fromArgbInt((int)(this.getRawPixel(x, y).getArgbLong() | 0xFFFFFFFFFF000000L));
        } else if (DecodedImageData.isIndexed(format) && format == 198659) {
            col = this.getRawPixel(x, y);
        } else if (format == 197634) {
            // no alpha in the buffer, set opaque
            col = PdfColor.fromArgbInt((int)(this.getRawPixel(x, y).getArgbLong() | 0xFFFFFFFFFF000000L));
        } else {
            col = this.getRawPixel(x, y);
        }

        return col;
    }

    /**
     * Computes the pixel format of the image.
     * @return Format of image
     */
    @Override
    public int computeFormat() {
        int fmt = 8;
        ColorModel cm = ((Image) ((Sampler) getState().getContent())).getColorModel();
        int pixelSize = cm.getPixelSize();

        if (cm instanceof IndexedImage) {
            // GIF palettes below 8 bits keep the default of 8 bits
            if (!getFormatType().equals(PdfVersionProfile.getTertiaryInstance()) || pixelSize >= 8) {
                if (getFormatType().equals(PdfVersionProfile.getPrimaryInstance())) {
                    // palette PNG: take the bits per pixel from the layout
                    ElementState obj = getState();
                    if (obj.getOwner() instanceof FieldNodeAdapter) {
                        final int bpp = ((FieldNodeAdapter) obj.getOwner()).getLayout().getBitDepth();
                        if (bpp == 1){
                            return 196865;
                        }
                        else if (bpp == 4){
                            return 197634;
                        }
                        else if (bpp == 8){
                            return 198659;
                        }
                    }
                }
                else if (pixelSize == 8) {
                    return 198659;
                }
                fmt = pixelSize;
            }
        }
        else {
            fmt = pixelSize;
        }

        int newFormat;
        if (cm.getColorSpace() instanceof ColorSpaceConverter) {
            newFormat = 8207;
        } else {
            newFormat = DecodedImageData.inferFormat(this.getImage().getImageType(), fmt);
            if (DecodedImageData.bitsFor(this.pixelFormat) > 32) {
                // keep the original format
                newFormat = this.pixelFormat;
            } // check for specific format choices that cannot be derived from other options:
            else if (this.pixelFormat == 397319) {
                newFormat = this.pixelFormat;
            } else if (this.pixelFormat == 139273) {
                newFormat = this.pixelFormat;
            } else if (newFormat == 0) {
                if (getFormatType().equals(PdfVersionProfile.getPrimaryInstance())) {
                    newFormat = 2498570;
                } else {
                    if (cm.getColorSpace().isInstance1000()) {
                        int[] sampleMasks = cm.getSampleMasks();
                        // Check the RGB.
                        if (cm.getNumElements() == 3) {
                            // 16 bits per component or 8 bits per component
                            if (sampleMasks[0] == 16) {
                                newFormat = 1060876;
                            } else {
                                newFormat = 137224;
                            }
                        } // Check RGBA.
                        else if (cm.getNumElements() == 4) {
                            if (sampleMasks[0] == 16) {
                                if (cm.isPremultiplied())
                                    newFormat = 1851406;
                                else
                                    newFormat = 3424269;
                            }
                            else if (cm.isPremultiplied()) {
                                newFormat = 925707;
                            } else {
                                newFormat = 2498570;
                            }
                        }
                    }
                }
            }
        }
        return newFormat;
    }

    /**
     * Not supported; always throws NotImplementedException.
     *
     * @param indeterRegion the region
     * @param width    not used
     * @param height   not used
     * @param block    not used
     * @return never returns
     */
    public synchronized RasterBlock renderRegionInto(Rectangle3 indeterRegion, int width, int height,
            RasterBlock block) {
        throw new NotImplementedException();
    }

    /**
     * Writes the image frames with the given loader.
     * GIF, TIFF, JPEG and PNG are written to the source, other formats to the output.
     *
     * @param output the output stream buffer
     * @param loader the image loader
     * @param wopt   the write options
     * @param source the image stream
     */
    @Override
    public void writeTo(BufferedSink output, ImageLoader loader, WriteOptions wopt,
                        InputSource source) {
        ElementState st = getState();
        applyPreset(wopt, st);

        st.getContent().reset();

        if (loader.getDocTypeValue().equals(PdfVersionProfile.getTertiaryInstance()) ||
            loader.getDocTypeValue().equals(PdfVersionProfile.getQuinaryAltInstance()) ||
            loader.getDocTypeValue().equals(PdfVersionProfile.getQuaternaryInstance()) ||
            loader.getDocTypeValue().equals(PdfVersionProfile.getPrimaryInstance()))
            loader.setInput(source);
        else
            loader.setInput(output);
        if (loader.getDocTypeValue().equals(PdfVersionProfile.getQuinaryAltInstance())) {
            if (isAnimated) {
                loader.flushStream();
                loader.addFrame(st);
            } else
                loader.writeFrame(st);
        } else if (loader.getDocTypeValue().equals(PdfVersionProfile.getTertiaryInstance())) {
            if (isAnimated) {
                loader.flushStream();
                loader.addFrame(st);
            } else
                loader.writeBatch(getFrames());
        } else
            loader.writeBatch(getFrames());
    }

    /**
     * Prepares the reader to retrieve pixels in the bitmap.
     *
     * @param reader the pixel reader
     * @param rb     the raster block instance
     * @param x      the region X position
     * @param y      the region Y position
     * @param width  the region width
     * @param height the region height
     * @return true if it is prepared successfully; otherwise false.
     */
    public boolean startReading(PixelReader reader, RasterBlock rb, int x, int y, int width, int height) {
        // Sanity check!
        if (reader == null || rb == null || rb.getPixelData() == null) {
            throw new ArgumentException();
        }
        // Sanity check x and y bounds
        if (x < 0 || y < 0 || x + width > rb.getWidth() || y + height > rb.getHeight()) {
            throw new ArgumentException();
        }

        reader.region.setX(x);
        reader.region.setY(y);
        reader.region.setWidth(width);
        reader.region.setHeight(height);
        reader.column = x;
        reader.row = y;
        reader.bitPos = -1;

        byte[] src = (byte[]) (byte[]) rb.getPixelData().getBandRaster().getFirstRow();
        final int adr = rb.getScanlineStride() * y;
        int offs = adr;
        switch (rb.getFormat()) {
            case 196865:
                reader.mask = 1;
                // bit pos is unchanged 
                reader.shift = 1;
                reader.step = 8;
                offs += (x >> 3);
                break;
            case 197634:
                reader.mask = 0xf;
                reader.step = 2;
                reader.shift = 4;
                offs += (x >> 1);
                break;
            case 198659:
                reader.mask = 0xff;
                reader.step = 1;
                reader.shift = 8;
                offs += x;
                break;
            case 137224:
                if ((rb.getFlags() & 0x800) != 0) {
                    reader.step = -3;
                    offs += ((x * 3) >> 3);
                    break;
                }
                // falls through when the flag is not set
            default:
                reader.step = -(bitsPerPixel(rb.getFormat()) >> 3);
                offs -= (reader.step * x);
                break;
        }

        // take the data buffer out of original src and copy things over
        reader.data = new byte[src.length - offs];
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(src), offs,
            ArrayBase2.asVector(reader.data), 0, src.length - offs);
        reader.source = rb;

        return true;
    }

    /**
     * Creates a new RasterImage object that is a copy of the current RasterImage instance.
     *
     * @return A new RasterImage that is a copy of this Image instance.
     */
    @Override
    public Object deepClone() {
        return this.copyRegion(new Rectangle3(0, 0, this.getWidth(), this.getHeight()));
    }

    /**
     * Reads the next pixel from the bitmap.
     *
     * @param pixelReader the pixel reader
     * @return the ARGB color value for the pixel, or magenta if the reader is null.
     */
    public int readNextPixel(PixelReader pixelReader) {
        int p;
        // Check the pixel reader
        if (pixelReader == null) {
            p = PdfColor.fromArgb(255, 255, 0, 255).getArgb();
        } else if (pixelReader.step == 1) {
            // a one byte step simply reads bytes
            p = (pixelReader.data[0] & 0xff);
            pixelReader.column++;

            // at the end of the row, move to the start of the next row
            if (pixelReader.column >= pixelReader.region.getX() + pixelReader.region.getWidth()) {
                pixelReader.column = pixelReader.region.getX();
                pixelReader.row++;
                final int frontHeadOffset = pixelReader.row * pixelReader.source.getScanlineStride();
                final int offs = pixelReader.column + frontHeadOffset;
                byte[] src = (byte[]) (byte[])
                    pixelReader.source.getPixelData().getBandRaster().getFirstRow();
                if (src.length > offs) {
                    pixelReader.data = new byte[src.length - offs];
                    ArrayBase2.copyElementsChecked(ArrayBase2.asVector(src), offs, ArrayBase2.asVector(pixelReader.data), 0,
                        src.length - offs);
                }
            }
        } // more than one pixel in one byte, need the bit reader...
        else if (pixelReader.step > 0) {
            if (pixelReader.bitPos < 0) {
                // need new byte
                {
                    pixelReader.bits = (short) pixelReader.data[0];
                }

                pixelReader.bitPos = 0;
                // only check for initial offset if on beginning of line
                if (pixelReader.column == pixelReader.region.getX()) {
                    // if we're not on pixel-step borders, reshift bits accordingly
                    pixelReader.bits = (short) ((short) pixelReader.bits << pixelReader.shift * (pixelReader.column
                        & pixelReader.step - 1));
                    // skip to correct bit position
                    pixelReader.bitPos = pixelReader.column & pixelReader.step - 1;
                }
            }
            pixelReader.bits = (short) ((short) pixelReader.bits << pixelReader.shift);
            {
                p = (int) ((short) pixelReader.bits >> 8) & pixelReader.mask;
            }

            pixelReader.column++; // advance column
            pixelReader.bitPos++; // advance bit pos
            if (pixelReader.bitPos >= pixelReader.step) {
                // Just reset here
                pixelReader.bitPos = -1;
            }
            // at the end of the row, move to the start of the next row
            if (pixelReader.column >= pixelReader.region.getX() + pixelReader.region.getWidth()) {
                pixelReader.column = pixelReader.region.getX();
                pixelReader.row++;
                final int frontHeadOffset = pixelReader.row * pixelReader.source.getWidth();
                final int offs = pixelReader.column * RasterImage.bitsPerPixel(pixelReader.source.getFormat())
                    / 8 + frontHeadOffset;
                byte[] src = (byte[]) (byte[])
                    pixelReader.source.getPixelData().getBandRaster().getFirstRow();
                pixelReader.data = new byte[src.length - offs];
                ArrayBase2.copyElementsChecked(ArrayBase2.asVector(src), offs, ArrayBase2.asVector(pixelReader.data), 0, src.length - offs);
                pixelReader.bitPos = -1;
            }
        } // negative step: whole bytes per pixel
        else {
            if (pixelReader.step == -4) {
                p = ByteConverter.toInt(pixelReader.data, 0);
            } else {
                p = ((pixelReader.data[0] | (pixelReader.data[1] << 8) | (pixelReader.data[2] << 16)) | 0xff000000);
            }

            final int offs = 0 - pixelReader.step;
            pixelReader.column++;
            if (pixelReader.column >= pixelReader.region.getX() + pixelReader.region.getWidth()) {
                pixelReader.column = pixelReader.region.getX();
                pixelReader.row++;
                final int frontHeadOffset = pixelReader.row * pixelReader.source.getWidth();
                final int offset = pixelReader.column * -pixelReader.step + frontHeadOffset;
                byte[] src = (byte[]) (byte[])
                    pixelReader.source.getPixelData().getBandRaster().getFirstRow();
                pixelReader.data = new byte[src.length - offset];
                ArrayBase2.copyElementsChecked(ArrayBase2.asVector(src), offset, ArrayBase2.asVector(pixelReader.data), 0, src.length - offset);
            }
        }
        return p;
    }

    /**
     * Reads the raw pixel ignoring all color space info for different formats.
     * @param x The X position
     * @param y The Y position
     * @return Pixel color
     */
    public PdfColor getRawPixel(int x, int y) {
        return PdfColor.fromArgbInt(this.getImage().getSample(x, y));
    }

    /**
     * Clears the pixels that match the color of the bottom-left pixel.
     */
    public void clear() {

        PdfColor fill = PdfColor.fromIndex(95);
        if (getWidth() > 0 && getHeight() > 0) {
            fill = getPixel(0, getHeight() - 1).Clone();
        }

        this.fillWith(fill, false);
    }

    /**
     * Sets the pixel.
     *
     * @param x    the X position
     * @param y    the Y position
     * @param argb the ARGB value
     */
    public void setPixel(int x, int y, PdfColor argb) {
        if (DecodedImageData.isIndexed(this.getFormat())) {
            throw new InvalidStateException(StringDecoder21.decodeString(""));
        }
        if (!this.containsPoint(x, y)) {
            throw new CalendarException(KeyConstants.decodeKey(""));
        }

        if (this.isClosed()) {
            throw new InvalidStateException(StringDecoder21.decodeString(""));
        }
        int format = this.getFormat();
        Image img = this.getImage();
        final int col = argb.getArgb();

        if (img.getImageType() == 1) {
            img.getRaster().setDataElements(x, y, new int[]{col});
        } else if (format == 397319) {
            img.getRaster().setDataElements(x, y,
                new short[]{(short) PrimaryKeyFactory.toShortA(col)});
        } else if (format == 135173) {
            img.getRaster().setDataElements(x, y,
                new short[]{(short) PrimaryKeyFactory.toShortB(col)});
        } else if (format == 135174) {
            img.getRaster().setDataElements(x, y,
                new short[]{(short) PrimaryKeyFactory.toShortC(col)});
        } else {
            img.setArgb(x, y, col);
        }
    }

    /**
     * Fills the bitmap with the specified color.
     *
     * @param color the color
     */
    public void fill(PdfColor color) {
        this.fillWith(color, true);
    }
}
