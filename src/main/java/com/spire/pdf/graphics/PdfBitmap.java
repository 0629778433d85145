package com.spire.pdf.graphics;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.packages.ParameterKind;
import com.spire.pdf.packages.BitmapMask;
import com.spire.pdf.packages.BlockOptions;
import com.spire.pdf.packages.BufferAccess;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.ByteConverter2;
import com.spire.pdf.packages.ByteSource2;
import com.spire.pdf.packages.ColorPair2;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.ConformanceChecks;
import com.spire.pdf.packages.Dimensions;
import com.spire.pdf.packages.EnhancedMetafile;
import com.spire.pdf.packages.EncryptionMode;
import com.spire.pdf.packages.FontEntry;
import com.spire.pdf.packages.Image;
import com.spire.pdf.packages.Image2;
import com.spire.pdf.packages.ImageKind;
import com.spire.pdf.packages.ImageMessages;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.packages.LayoutState;
import com.spire.pdf.packages.LongWrapper;
import com.spire.pdf.packages.ParameterSet;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfColor;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.PdfVersionProfile;
import com.spire.pdf.packages.PngPredictor;
import com.spire.pdf.packages.Rectangle3;
import com.spire.pdf.packages.ResourceHandle;
import com.spire.pdf.packages.StringDecoderB;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;

import java.io.InputStream;

/**
 * PdfBitmap inherits from PdfImage and represents a raster image in PDF format.
 * <pre>
 *            InputStream inputStream = new FileInputStream(inputFile);
 *            PdfBitmap image = new PdfBitmap(inputStream, false);
 * </pre>
 *            
 */
public class PdfBitmap extends PdfImage {
  // JPEG markers as read in little-endian byte order.
  private static final int SOS_MARKER = 55807+256;
  private static final int APP0_MARKER= 55551+2048;
  private static final int EOI_MARKER= 55807;
  private static final int SOI_MARKER= 55551;

	private StringDecoderB mask;
	private int activeFrame;
	private int predictor;
	/** The name the image is known by in the resources of a page, "" where it has none. */
	private String tagName = "";
	private boolean isMaskImage;
	private boolean released;
	private long quality= 100;
	private boolean preserveSource= false;
	private String sourceUri= "";

	private InputSource rawData;
	private ColorSpaceType3 colorSpace;
	private Image2 source;
	private int bitsPerComponent;
	private ImageKind frameInfo;
	private int[] savedFrames;

    /**
	 * Constructor
	 * @param image obj which implements <code>Image</code> class
	 */
    public PdfBitmap(Image image) {

		this(PdfBitmap4.fromBuffer(image));
	}

    /**
	 * Constructor
	 *
	 *By default, the URI would be an empty string.
	 *
	 * @param image obj which implements <code>Image2</code> class
	 */
    private PdfBitmap(Image2 image) {
		super();

		if (image == null) {
			throw new NullPointerException("image");
		} else {
			Image2 img = image;
			if (image instanceof EnhancedMetafile) {
				img = new PdfBitmap4(image);
			}

			if (img.getFormat() == 8207) {
				this.rawData = new ByteArrayStream();
				img.saveTo(this.rawData, img.getVersionProfile());
				this.rawData.setPosition(0L);
				this.colorSpace = ColorSpaceType3.CMYK;
			}

			this.source = (PdfBitmap4) img;
			this.bitsPerComponent = this.bitsPerComponentFor(img.getFormat());
			ByteSource2[] sources = source.getSources();
			frameInfo = new ImageKind(sources[0]);
			int frameCount = this.getFrameCount();
			this.savedFrames = new int[frameCount];

			for (int i = 0; i < frameCount; ++i) {
				this.savedFrames[i] = -1;
			}

			if (img.getSourceUri() != null) {
				this.setSourceUri(img.getSourceUri().toString());
			}

		}
	}

    /**
	 * Constructor
	 * @param inputSource obj which implements <code>InputSource</code> class
	 */
    private PdfBitmap(InputSource inputSource) {
		this(PdfBitmap4.createFromStream(checkStream(inputSource)));
	}

    /**
	 *  As above.
	 * @param inputSource obj which implements <code>InputSource</code> class
	 * @param preserveSource An isPreserveSource is a parameter that specifies whether or not we should preserve the original source file format when encoding the images
	 */
    private PdfBitmap(InputSource inputSource,boolean preserveSource) {
		this(PdfBitmap4.createFromStream(checkStream(inputSource)));
		this.preserveSource= preserveSource;
	}

    /**
	 * Constructor with the inputStream parameter
	 *By default, the URI would be an empty string.
	 *The setSourceUri method is used to set the image URI to a user-defined value.
	 *<pre>
	 * InputStream stream = new FileInputStream(tempFile);
	 * PdfBitmap bitmap = new PdfBitmap(stream);
	 * bitmap.setSourceUri("your uri user-defined changes");
	 *</pre>
	 * @param inputStream InputStream objects refer to all byte streams
	 */
    public PdfBitmap(InputStream inputStream) {

		 this(InputSource.fromInputStream(inputStream));
	}

    /**
	 * Constructor with the parameters of the inputStream, PreserveSource
     * PreserveSource is a parameter that specifies whether or not we should preserve the original source file format when encoding the images
	 *
	 * @param inputStream InputStream objects refer to all byte streams
	 * @param preserveSource is a parameter that specifies whether or not we should preserve the original source file format when encoding the images
	 *
	 */
    public PdfBitmap(InputStream inputStream,boolean preserveSource) {

		 this(InputSource.fromInputStream(inputStream),preserveSource);
	}

    /**
	 * Constructor
	 *  By default, the URI would be an empty string.
	 *  The setSourceUri method is used to set the image URI to a user-defined value.
	 * @param uri
	 */
	public PdfBitmap(String uri) {
		this(new PdfBitmap4(uri));
	}

	/**
	  *Marks single frame as completely processed and done.
	 *
	 * @param frame frame index
	 * @return If the page is already saved.
	 */
	private boolean markFrameSaved(int frame)
	{
	    boolean saved = false;

	    for (int i = 0, j = getFrameCount(); i < j; ++i)
	    {
	        if (savedFrames[i] == -1)
	        {
	        	savedFrames[i] = frame;
	            break;
	        }

	        if (savedFrames[i] == frame)
	        {
	            saved = true;
	            break;
	        }
	    }

	    return saved;
	}

	/**
     * Create an image from image2
     */
    public static PdfBitmap fromImage2(Image2 image) {
        PdfBitmap pdfBitmap = new PdfBitmap(image);
		return pdfBitmap;
    }

	/**
	 * Whether the source uses an indexed pixel format.
	 *
	 * @return Return the pixel state.
	 */
	private boolean isUncompressedRaw()
	{
	    PdfBitmap4 bitmap =TypeUtil.cast(source, PdfBitmap4.class);

	    return bitmap.getFormat() == 196865
	        || bitmap.getFormat() == 197634
	        || bitmap.getFormat() == 198659;
	}

	/**
	 * Set color space options.
	 */
	private void writeColorSpace()
	{
	    PdfStream stream = getResource();

	    switch (colorSpace)
		{
	        default:
	            stream.put("Decode", new PdfArray2(new float[]{ 0F, 1F, 0F, 1F, 0F, 1F }));
	            stream.put("ColorSpace", stream.nameOf("DeviceRGB"));
	            break;

	        case CMYK:
	            stream.put("Decode", new PdfArray2(new float[]{ 1F, 0F, 1F, 0F, 1F, 0F, 1F, 0F }));
	            stream.put("ColorSpace", stream.nameOf("DeviceCMYK"));
	            break;

	        case GRAY:
	            stream.put("Decode", new PdfArray2(new float[]{ 0F, 1F }));
	            stream.put("ColorSpace", stream.nameOf("DeviceGray"));
	            break;

	        case Indexed: {
	            PdfStream table = new PdfStream();
	            PdfColor[] buffer = source.getColorTable().toArray();
	            int entryCount = buffer.length;

	            // One palette entry per color entry.
	            byte[] bytes = new byte[entryCount * 3];

	            for (int i = 0; i < entryCount; ++i)
	            {
	                bytes[i * 3] = buffer[i].getRed();
	                bytes[i * 3 + 1] = buffer[i].getGreen();
	                bytes[i * 3 + 2] = buffer[i].getBlue();
	            }

	            table.setContent(bytes);

	            PdfArray2 mapping = new PdfArray2();
	            mapping.add(new PdfName("Indexed"));
	            mapping.add(new PdfName("DeviceRGB"));
	            mapping.add(new PdfNumber2(entryCount - 1));
	            mapping.add(new PdfReference2(table));

	            stream.put("ColorSpace", mapping);
	            break;
	        }
		}
	}

	/**
	 *Convert a 32bpps image to a monochrome image of 1bpp.
	 *
	 * @param bitmap2 That needs to be compressed bitmap.
	 * @return The compressed image.
	 */
	private static PdfBitmap4 packToBitmap1(PdfBitmap4 bitmap2)
	{
	    int width = bitmap2.getWidth();
	    int height = bitmap2.getHeight();
	    PdfBitmap4 temp = new PdfBitmap4(width, height, 196865);
	    BlockOptions block = temp.renderRegion(new Rectangle3(0, 0, width, height), 3, temp.getFormat());
	    BlockOptions block2 = bitmap2.renderRegion(new Rectangle3(0, 0, width, height), 3, bitmap2.getFormat());

	    LongWrapper addressDest = block.getAddress();
	    LongWrapper addressSrc = block2.getAddress();
	    int byteCount = width * height * 4;
	    int srcSkip = block2.getStride();

	    int padding = (width % 8 != 0) ? (width / 8 + 1) : (width / 8);
	    int destSkip = block.getStride() - padding;

	    for (int y = 0, j = 0, k = 0; y < height; y++)
	    {
	        byte b = 0;
	        int r = 1;

	        for (int i = 0; i < width * 4; i += 4, ++r)
	        {
	            if (r > 8)
	            {
	                r = 1;
	                BufferAccess.writeByteAt(addressDest, k++, b);
	            }

	            if (BufferAccess.readByteAt(addressSrc, j + i + 3) == 0)
	            {
	                b = setBitValue(b, 9 - r, true);
	            }
	            else
	            {
	                b = setBitValue(b, 9 - r, false);
	            }
	        }

	        // Flush the partially filled last byte of the row.
	        if (r > 1)
	        {
	            BufferAccess.writeByteAt(addressDest, k++, b);
	        }

	        k += destSkip;
	        j += srcSkip;
	    }

	    temp.attachFrame(block);
	    bitmap2.attachFrame(block2);
	    return temp;
	}

	/**
	 *Looks up the codec info whose format matches the given one.
	 *
	 * @param format The format to look for.
	 * @return The matching codec, or null.
	 */
	private FontEntry findCodecByKoc(ByteSource2 format)
	{
	    FontEntry encoder = null;
	    FontEntry[] encoders = FontEntry.copyAllEntries();

	    for(int i = 0; i<encoders.length; i++)
		{
		    FontEntry e=encoders[i];
	        if (ByteSource2.matches(e.getDescentMetrics(), format))
	        {
	            encoder = encoders[i];
	            break;
	        }
	    }

	    return encoder;
	}

	/**
	 *  Extracts the alpha channel as a bitmap.
	 *
	 * @param bitmap 32bpp source image.
	 * @return 8bpp image holding the alpha values.
	 */
	public static PdfBitmap4 extractAlphaPlane(PdfBitmap4 bitmap )
	{
	    int width = bitmap.getWidth();
	    int height = bitmap.getHeight();
	    PdfBitmap4 temp = new PdfBitmap4(width, height, 198659);
	    BlockOptions block = bitmap.renderRegion(new Rectangle3(0, 0, width, height), 3, bitmap.getFormat());
	    BlockOptions block2 = temp.renderRegion(new Rectangle3(0, 0, width, height), 3, temp.getFormat());

	    LongWrapper addressDest = block2.getAddress();
	    LongWrapper addressSrc = block.getAddress();

	    int byteCount = width * height * 4;
	    int destSkip = block2.getStride() - temp.getWidth();
	    int srcSkip = block.getStride();

	    for (int y = 0, i = 0, j = 0; y < height; y++)
	    {
	        for (int x = 0; x < width * 4; x += 4, ++i)
	        {
	            byte b = BufferAccess.readByteAt(addressSrc, j + x + 3);
	            if (b != 0)
	            {
	                BufferAccess.writeByteAt(addressDest, i, b);
	            }
	        }

	        if (block2.getStride() != width)
	        {
	            i += destSkip;
	        }

	        j += srcSkip;
	    }

	    temp.attachFrame(block2);
	    bitmap.attachFrame(block);

	    return temp;
	}

	/**
	 *Drops stateful parts of the bitmap.
	 *
	 * @param disposing unused.
	 */
	private void disposeSource(boolean disposing)
	{
	    if (!released)
	    {
	        source = null;
	        released = true;
	    }
	}

	/**
	 *Looks up the codec info for a given mime type.
	 *
	 * @param mime The type of resource.
	 * @return The matching codec, or null.
	 */
	private FontEntry findCodecByMime(String mime)
	{
	    FontEntry encoder = null;
	    FontEntry[] encoders = FontEntry.copyAllEntries();

	    for(int i = 0; i<encoders.length; i++)
		{
		    FontEntry e=encoders[i];
	        if (StringUtils2.equalsNullSafe(e.getStyle(), mime))
	        {
	            encoder = encoders[i];
	            break;
	        }
	    }

	    return encoder;
	}

	/**
	 *Makes an 8bpp alpha map image from the pixels of the image.
	 *
	 * @param image Realistic image.
	 * @return  ImageData,return image data.
	 */
	public static Image convertMaskToImage(Image image )
	{
	    PdfBitmap4 source = PdfBitmap4.fromBuffer(image);
	    PdfBitmap4 alphaChannel = packMaskFromPixels(source);

	    return PdfBitmap4.getBuffer(alphaChannel);
	}

	/**
	 * Create an image from input stream.
	 */
    public static PdfBitmap fromStream2(InputSource stream) {
        return new PdfBitmap(stream);
    }

	/**
	 *Sets a single bit in a byte value.
	 *
	 * @param b The given bits.
	 * @param bitNumber The number of the bits.
	 * @param value ,bool value, true or false.
	 * @return val.
	 */
	private static byte setBitValue(byte b, int bitNumber, boolean value)
	{
	    byte val;

	    if (bitNumber > 8|| bitNumber < 1)
	    {
	        throw new IllegalArgumentException(LayoutState.format(""));
	    }

	    bitNumber = (bitNumber >= 2) ? (2 << (bitNumber - 2)) : bitNumber;

	    if (value)
	    {
	        val = (byte)((b & 0xFF) | bitNumber);
	    }
	    else
	    {
	        val = (byte)((b & 0xFF) & ~bitNumber);
	    }

	    return val;
	}

	/**
	 *Detects color space from markers.
	 *
	 * @param stream Source of data for the instance.
	 * @return the detected color space, or the current one.
	 */
	private ColorSpaceType3 detectColorSpace(ByteArrayStream stream)
	{
	    ColorSpaceType3 v = this.colorSpace;

	    byte[] f = stream.getBuffer();
	    int length = (f == null) ? 0 : f.length;

	    // it's SOI
	    int offset = 0;

	    if (offset + 2 <= length && ByteConverter2.bytesToUnsignedShort(f, offset) == SOI_MARKER)
	    {
	        offset+= 2;

	        // it's APPn
	        if (offset + 2 <= length && (ByteConverter2.bytesToUnsignedShort(f, offset) & 0xF0FF)== APP0_MARKER)
	        {
	            for (;;)
	            {
	                offset+=2;
	                if (offset + 2 > length)
	                {
	                    break;
	                }
	                int fields = ByteConverter2.bytesToUnsignedShort(f, offset) & 0xFFFF;
	                fields = (fields >>> 8 & 0xFFFF) | ((fields << 8) & 0xFFFF);

	                offset += fields;

	                if (offset + 2 > length)
	                {
	                    break;
	                }

	                int a = ByteConverter2.bytesToUnsignedShort(f, offset);

	                if (a == SOS_MARKER)
	                {
	                    offset += 4;

	                    if (offset >= length)
	                    {
	                        break;
	                    }

	                    switch (f[offset])
	                    {
	                        case 1:
	                            return ColorSpaceType3.GRAY;

	                        case 3:
	                            return ColorSpaceType3.RGB;

	                        case 4:
	                            return ColorSpaceType3.CMYK;
	                    }
	                }
	                else if (a == EOI_MARKER)
					{
	                    break;
	                }
	            }
	        }
	    }

	    return v;
	}



    /**
	 * Finds  how many bits per component.
	 *
	 * @param format Image pixel format.
	 * @return Image bits per component.
	 */
	private int bitsPerComponentFor(int format)
	{
	    int bitsPerComponent;

	    switch ((int)format)
		{
	        case 1060876:
	        case 1851406:
	        case 3424269:
	            bitsPerComponent = 16;
	            break;

	        case 197634:
	            bitsPerComponent = 4;
	            break;

	        case 196865:
	        case 1052676:
	            bitsPerComponent = 1;
	            break;

	        default:
	            bitsPerComponent = 8;
	            break;
	    }

	    return bitsPerComponent;
	}

	/**
	 * Writes the image data and the /Filter entry.
	 */
	private void writeImageData()
	{
	    PdfArray2 filterValue = new PdfArray2();
	    PdfVersionProfile profile = source.getVersionProfile();

	    if (profile.equals(PdfVersionProfile.getQuaternaryInstance()) )
		{
	        writeFilterFor(filterValue);
	    }
	    else if (profile.equals(PdfVersionProfile.getPrimaryInstance()))
	    {
	        if (PdfBitmap4.hasAlpha(source.getFormat()) && !getPngDirectToJpeg())
	        {
	            if (ConformanceChecks.isCmykAllowed(PdfNewDocument.getThreadConformance()))
	            {
	                handleAlphaSource(TypeUtil.cast(source, PdfBitmap4.class));
	            }
	            else
	            {
	                setMask(new BitmapMask(new PdfBitmap(extractAlphaPlane((PdfBitmap4)source))));
	            }
	        }

	        writeFilterFor(filterValue);
	    }
	    else if (profile.equals(PdfVersionProfile.getQuinaryAltInstance()))
	    {
	        source.selectFrame(frameInfo, activeFrame);
	        writeRawPixels();
	    }
	    else if (profile.equals(PdfVersionProfile.getQuinaryInstance()))
	    {
	        writeFilterFor(filterValue);
	    }
	    else if (profile.equals(PdfVersionProfile.getTertiaryInstance()))
	    {
	        source.selectFrame(frameInfo, activeFrame);

	        if (PdfBitmap4.hasAlpha(source.getFormat()))
	        {
	            setMask(new BitmapMask(new PdfBitmap(extractAlphaPlane((PdfBitmap4)source))));
	        }
	        writeFilterFor(filterValue);
	    }
	    else if (profile.equals(PdfVersionProfile.getSecondaryInstance()))
	    {
	        writeFilterFor(filterValue);
	    }
	    else
	    {
	        writeFilterFor(filterValue);
	    }

	    if (filterValue.size() > 0)
	    {
	        getResource().put("Filter", filterValue);
	    }
	}

	/**
	 * Extracts the alpha channel of the image as an image.
	 * @param image Realistic image.
	 * @return  ImageData,return image data.
	 */
	public static Image encodeAlphaMask(Image image )
	{
	    PdfBitmap4 source = PdfBitmap4.fromBuffer(image);
	    PdfBitmap4 alphaChannel = extractAlphaPlane(source);

	    return PdfBitmap4.getBuffer(alphaChannel);
	}

	/**
	 *Writes the image entries of the XObject dictionary.
	 */
	private void writeImageDict()
	{
	    PdfStream stream = getResource();
	    PdfName xobjectName = stream.nameOf("XObject");
	    if (TypeUtil.cast(stream, PdfDictionary5.class).containsKey("Filter"))
	    {
	        setPredictor(1);
	    }
	    stream.put("Type", xobjectName);
	    stream.put("Subtype", stream.nameOf("Image"));
	    stream.put("Width", new PdfNumber2(source.getWidth()));
	    stream.put("Height", new PdfNumber2(source.getHeight()));
	    stream.put("BitsPerComponent", new PdfNumber2(bitsPerComponent));
	}

	/**
	 * Writes the image data encoded as JPEG.
	 */
	private void writeJpegData()
	{
	    ByteArrayStream destination = super.getResource().getBuffer();

	    if (rawData != null)
	    {
	        byte[] b = new byte[(int)rawData.getSize()];
	        rawData.setPosition(0L);
	        rawData.read(b, 0, (int)rawData.getSize());
	        super.getResource().setBuffer(new ByteArrayStream(b));

	        rawData.dispose();
	    }
	    else
	    {
	        if ((source.getWidth() * source.getHeight()) > 10485760 &&
				(quality > 75) && !preserveSource)
	        {
	            source.saveTo(destination, PdfVersionProfile.getQuaternaryInstance());
	        }
	        else
	        {
	            FontEntry codec = findCodecByMime("image/jpeg");
	            ParameterSet parms = new ParameterSet(1);

	            parms.getItems()[0] = new ResourceHandle(
					ParameterKind.Quality, (int) quality);

	            source.save(destination, codec,parms);
	        }

	        colorSpace = detectColorSpace(destination);
	    }

	    bitsPerComponent = 8;
	}

	/**
	 * Writes the mask entries of the image dictionary.
	 */
	private void writeMask()
	{
	    if (mask != null)
	    {
	        if (mask instanceof ColorPair2)
	        {
	            PdfArray2 colorMask = new PdfArray2();
	            ColorPair2 backingMask = TypeUtil.cast(mask, ColorPair2.class);
	            PdfRGBColor color1 = backingMask.getPrimaryColor();
	            PdfRGBColor color2 = backingMask.getSecondaryColor();
	            colorMask.add(new PdfNumber2(color1.getR() & 0x00FF));
	            colorMask.add(new PdfNumber2(color1.getG() & 0x00FF));
	            colorMask.add(new PdfNumber2(color1.getB() & 0x00FF));
	            colorMask.add(new PdfNumber2(color2.getR() & 0x00FF));
	            colorMask.add(new PdfNumber2(color2.getG() & 0x00FF));
	            colorMask.add(new PdfNumber2(color2.getB() & 0x00FF));

	            getResource().put("Mask", colorMask);
	        }
	        else
	        {
	            BitmapMask backingMask = TypeUtil.cast(mask, BitmapMask.class);
	            PdfBitmap bitmap = backingMask.getBitmap();
	            bitmap.isMaskImage = true;

	            if (backingMask.isSoftMask())
	            {
	                bitmap.save();
	                bitmap.getResource().put("ColorSpace", new PdfName("DeviceGray"));

	                if (PdfNewDocument.saving)
	                {
	                    // Create array contains black color values.
	                    bitmap.getResource().put(
	                    	"Matte", new PdfArray2(new int[] { 0, 0, 0 }));
	                }

	                getResource().put("SMask", new PdfReference2(bitmap));
	            }
	            else
	            {
	                bitmap.save();
	                bitmap.getResource().put("ImageMask", new PdfBoolean(true));
	                getResource().put("Mask", new PdfReference2(bitmap));
	            }
	        }
	    }
	}

	/**
	 * Set Decode Characteristics.
	 */
	private void writeDecodeParms()
	{
	    if (bitsPerComponent == 1 && source.getVersionProfile().equals
			(PdfVersionProfile.getQuinaryAltInstance()))
	    {
	        PdfStream stream = getResource();
	        stream.put("Filter", new PdfName(""));

	        PdfDictionary5 d = new PdfDictionary5();

	        d.put("", new PdfNumber2(-1));
	        d.put("Columns", new PdfNumber2(getWidth()));
	        d.put("Rows", new PdfNumber2(getHeight()));
	        d.put("BlackIs1", new PdfBoolean(true));

	        stream.put("DecodeParms", d);

	        stream.setPendingFilter(false);
	    }
	}

	/**
	 *Make a 8bpp alpha map from the  32bpps image.
	 *
	 * @param source It needs to be image.
	 * @return  temp,new image from 32bmp.
	 */
	public static PdfBitmap4 packMaskFromPixels(PdfBitmap4 source)
	{
	    int width = source.getWidth();
	    int height = source.getHeight();
	    PdfBitmap4 temp = new PdfBitmap4(width, height, 198659);
	    BlockOptions block = temp.renderRegion(new Rectangle3(0, 0, width, height), 3, temp.getFormat());
	    LongWrapper addressDest = block.getAddress();

	    int destSkip = block.getStride() - temp.getWidth();
	    byte b = 0;

	    for (int y = 0, i = 0; y < height; y++)
	    {
	        for (int x = 0; x < width; ++x, ++i)
	        {
	            b = source.getPixel(x, y).getAlpha();

	            if (b != 0)
	            {
	                BufferAccess.writeByteAt(addressDest, i, b);
	            }
	        }

	        if (block.getStride() != width)
	        {
	            i += destSkip;
	        }
	    }

	    temp.attachFrame(block);

	    return temp;
	}

	/**
	 * Does nothing with the given bitmap.
	 *
	 * @param source bitmap
	 */
	private void handleAlphaSource(PdfBitmap4 source)
	{

	}

	/**
	 *Indicate the appropriate encoding.
	 */
	private void writeFilterFor(PdfArray2 filterValue)
	{
	    if (isMaskImage && this.source != null &&(source.getHorizontalResolution() <= 96.0F || ("" + source.getFormat()).indexOf("Index") >= 0))
	    {
	        writeRawPixels();
	    }
	    else
	        if (isUncompressedRaw())
	        {
	            writeIndexedPixels();
	            getResource().setMode(EncryptionMode.NONE);
	        }
	        else
	        {
	            writeJpegData();
	            filterValue.add(new PdfName("DCTDecode"));
	            getResource().setPendingFilter(false);
	        }
	}

	/**
	 *Writes the raw rows of an indexed image.
	 */
	private void writeIndexedPixels()
	{
	    if (!isUncompressedRaw())
	    {
	        throw new RuntimeException(ImageMessages.format(""));
	    }

	    PdfBitmap4 source = (PdfBitmap4) this.source;
	    int bitsPerPixel = PdfBitmap4.bitsPerPixelFor(source.getFormat());
	    int byteCount = (int) Math.ceil(bitsPerPixel * source.getWidth() / 8F);
	    int bits = source.getHeight();
	    ByteArrayStream stream = new ByteArrayStream();

	    try
	    {
	        byte[] bytes = new byte[byteCount];
	        BlockOptions block = source.renderRegion(new Rectangle3(0, 0, source.getWidth(), source.getHeight()),
					3, this.source.getFormat());

	        int stride = block.getStride();
	        LongWrapper address = block.getAddress();

	        for (int i = 0; i < bits; i++)
	        {
	            BufferAccess.readBytes(address, bytes, 0, bytes.length);

	            if (LongWrapper.byteLength() == 4)
	            {
	                address = new LongWrapper(address.asLong() + stride);
	            }
	            else
	            {
	                address = new LongWrapper(address.toLong() + stride);
	            }

	            stream.write(bytes, 0, bytes.length);
	        }

	        source.attachFrame(block);

	        ByteArrayStream target = getResource().getBuffer();
	        byte[] buffer = stream.toArray();
	        target.write(buffer, 0, buffer.length);
	        this.colorSpace = ColorSpaceType3.Indexed;
	    }
	    finally
	    {
	        if (stream != null)
	        {
	            stream.close();
	        }
	    }
	}

    /**
	 * Create an image from inputStream, use preserveSource parameter
     * preserveSource is a parameter that specifies whether or not we should preserve the original source file format when encoding the images
	 * @param inputSource
	 * @param preserveSource
	 * @return image
	 */
    public static PdfBitmap fromStreamWithFlag(InputSource inputSource, boolean preserveSource) {
        PdfBitmap pdfBitmap = new PdfBitmap(inputSource, preserveSource);
        return pdfBitmap;
    }

	/**
	 *Writes uncompressed pixel data, dropping any alpha channel.
	 */
	private void writeRawPixels()
	{
	    PdfBitmap4 source = (PdfBitmap4) this.source;
	    int width = this.source.getWidth();
	    int height = this.source.getHeight();
	    BlockOptions block = source.renderRegion(new Rectangle3(0, 0, width, height), 3, this.source.getFormat());

	    int bitsPerPixel = PdfBitmap4.bitsPerPixelFor(source.getFormat());
	    int bytesPerPixel = bitsPerPixel / 8;

	    int byteCount = bytesPerPixel * width;

	    if (bytesPerPixel == 3)
	    {
	        byteCount = bytesPerPixel * width;
	    }
	    else if (bytesPerPixel == 0)
	    {
	        byteCount = (width * bitsPerPixel) / 8;

	        if ((bitsPerPixel * width) % 8 != 0)
	        {
	            byteCount++;
	        }
	    }
	    else if (bytesPerPixel == 1)
	    {
	        byteCount = source.getWidth();
	    }

	    byte[] bytes = new byte[byteCount];
	    ByteArrayStream stream = new ByteArrayStream();

	    LongWrapper address = block.getAddress();
	    int stride = block.getStride();

	    for (int i = 0; i < height; ++i)
	    {
	        BufferAccess.readBytes(address, bytes, 0, bytes.length);

	        if (LongWrapper.byteLength() == 4)
	        {
	            address = new LongWrapper(address.asLong() + stride);
	        }
	        else
	        {
	            address = new LongWrapper(address.toLong() + stride);
	        }

	        stream.write(bytes, 0, bytes.length);
	    }

	    byte[] temp = null;

	    switch (bytesPerPixel)
		{
	        case 0:
	            colorSpace = ColorSpaceType3.GRAY;
	            temp = stream.toArray();
	            if (!isMaskImage)
	            {
					//Prepare predictor.
	                PngPredictor predictor = new PngPredictor();
	                temp = predictor.encode(temp, width, height);
	            }
	            break;

	        case 1:
	            colorSpace = ColorSpaceType3.Indexed;
	            temp = stream.toArray();
	            break;

	        case 2:
	            colorSpace = ColorSpaceType3.RGB;
	            temp = stream.toArray();
	            break;

	        case 3:
	            colorSpace = ColorSpaceType3.RGB;
	            temp = stream.toArray();

			// BGR -> RGB
	            byteCount = (int)stream.getSize();

	            for (int i = 0, j = 0; i < byteCount; j += 3)
	            {
	                byte swap = temp[j + 2];
	                temp[j + 2] = temp[j];
	                temp[j] = swap;
	                i = j + 3;
	            }
	            break;

	        case 4:
	            colorSpace = ColorSpaceType3.RGB;
	            temp = new byte[width * height * 3];
	            byteCount = width * height * 4;
	            byte[] t2 = stream.getBuffer();

			// BGRA -> RGB, alpha dropped
	            for (int i = 0, j = 0; i < byteCount; i += 4, j += 3)
	            {
					//	alpha is at [i + 3]
	                temp[j + 2] = t2[i];
	                temp[j + 1] = t2[i + 1];
	                temp[j] = t2[i + 2];
	            }
	            break;
	    }

	    ByteArrayStream state = getResource().getBuffer();
	    state.write(temp, 0, temp.length);

	    source.attachFrame(block);
	    stream.close();
	}

    /**
	 * Convert image data imageData
	 * @return imageData
	 */
	public Image toImage() {
		Image2 imageData = this.getImageData();
		return imageData.toImage();
	}

	/**
	 * Releases the source image.
	 */
	public void release() {
		this.disposeSource(true);
	}

	/**
	 * Get the predictor value.
	 * @return predictor
	 */
	public int getPredictor() {
		return this.predictor;
	}

	/**
	 * Set uri
	 * @param uri
	 */
	public void setSourceUri(String uri) {
		this.sourceUri = uri;
	}

    /**
	 * write image data, mask and dictionary
	 */
    @Override
    public void save() {
		if (!markFrameSaved(getActiveFrame())) {
			setResourceFrom(new PdfStream());
			writeImageData();
			writeMask();
			writeColorSpace();
			writeImageDict();
			writeDecodeParms();
		}
	}

    /**
	 *Sets the image quality used for JPEG encoding and saves the image.
	 * @param value Image quality.
	 */
    @Override
    public void setInterpolation(int value) {
		quality = value;
		this.save();
    }

	/**
	 * Releases the source image.
	 */
	@Override
	public void finalize() {
		this.disposeSource(false);
	}

	/**
	 * Get frame index.
	 * @return frame index
	 */
	@Override
	public int getActiveFrame() {
        return activeFrame;
	}

	/**
	 * Get multiple frames.
	 * @return Countframs
	 */
	public int getFrameCount() {
		int countframs = source.countFrames(frameInfo);
        return countframs;
	}

	/**
	 * Get instance
	 * @return Image mask
	 */
	public StringDecoderB getMask() {

        return mask;
	}

	/**
	 * Get image quality and return the current quality
	 * @return quality
	 */
	public long getQuality() {
        return quality;
	}

	/**
	 * Set predictor
	 * @param predictor
	 */
	public void setPredictor(int predictor) {
		this.predictor = predictor;
	}

	/**
	 * Set current frame.
	 * @param value frame index
	 */
	@Override
	public void setActiveFrame(int value) {

        if (value < 0 || value >= getFrameCount())
        {
            throw new IllegalArgumentException(LayoutState.format(""));
        }

        activeFrame = value;
	}

	/**
	 * Set bitmap mask.
	 * @param value Image data.
	 */
	public void setMask(StringDecoderB value) {

        // Check if the mask is a softmask and it is the correct size
        if (value instanceof BitmapMask)
        {
        	BitmapMask g = TypeUtil.cast(value, BitmapMask.class);

            if (g.isSoftMask())
            {
            	PdfBitmap4 m = (PdfBitmap4)g.getBitmap().source;

                if (!Dimensions.sameSize(source.getDimensions(), m.getDimensions()))
                {
                    throw new IllegalArgumentException(ImageMessages.format(""));
                }
            }
        }

        mask = value;
	}

	/**
	 * Set quality
	 *  Initially, the default quality is set to 100, and the range is 0 to 100.
	 * @param q Quality range is 0 to 100.
	 */
	public void setQuality(long q) {
        if (q > 100 || q < 0)
        {
            throw new IllegalArgumentException(LayoutState.format("") + q);
        }

        quality = q;
	}

	/**
	 * The name the image is known by in the XObject resources of a page; "" for an image that
	 * is not taken from a page, whose replacement then keeps the name of the image it replaces.
	 */
	public String getTagName() {
		return this.tagName;
	}

	/**
	 *Gets the URI of the image file.
	 * @return URI of the image file.
	 */
	public String getSourceUri() {
		return this.sourceUri;
	}

    /**
	 *Gets the source image.
	 *
	 * @return the source image.
	 */
    @Override
    public Image2 getImageData() {
		return this.source;
    }

}
