/*
 * A raster image whose EncodeSettings pick the JPEG colour mode and carry Exif data, colour info
 * and profiles. applyStream hands everything to writeJpegImage. That method writes the start
 * marker, then a density header or an Exif APP1 segment, then any mode-specific ICC profile and
 * Adobe segments, then the pixels through a tiled predictor, and finally the end marker. The DPI
 * getters prefer the Exif resolutions and fall back to header densities. applyOrientation turns
 * the Exif orientation into a rotate-flip and then resets it to 1.
 */
package com.spire.pdf.packages;

public final class JpegImage extends RasterGraphics
{
	/**
	 * Shared state for most accessors. Its mode chooses the pixel format through fromMode, both
	 * for encoding and for getDefaultPalette.
	 */
	private EncodeSettings imageData;
	private boolean flagged;
	private TransformWrapper thumbnail;
	private TransformWrapper imageRef;
	private int width;
	private int height;
	
	public JpegImage(int h, int v)
	{
		this(new EncodeSettings(), h, v);
	}

	/**
	 * initialize must run first because it creates the imageData that the switch writes to. Format
	 * codes map to modes as 0→0, 1→4, 3→1, 4→2 and 5→3; format 2 and any other code throw.
	 */
	public JpegImage(int x, int y, int format, SurfaceDelegate surface)  
	{
		initialize(surface, x, y);
		switch(format) {
		case 0:
			imageData.setMode(0);
			break;
		case 1:
			imageData.setMode(4);
			break;
		case 3:
			imageData.setMode(1);
			break;
		case 4:
			imageData.setMode(2);
			break;
		case 5:
			imageData.setMode(3);
			break;
		default:
			throw new CalendarException(FixedByteArrayOutputStream.decryptString(""));
		}
	}
	/**
	 * Copies the given pixels into an RGBA int raster sized by the new width and height, gives it
	 * the current paint, and hands it to finishDraw.
	 */
	public JpegImage(int x, int y, int [] pixels)
	{
		this(x, y);
	  ByteIntRaster intSurfaceRGBA = new ByteIntRaster(getWidth(), getHeight(), pixels);
        intSurfaceRGBA.setPaint(getPaint());
        finishDraw(intSurfaceRGBA);
	}
	public JpegImage(EncodeSettings jpegImage, int h, int v) 
	{
		imageData = jpegImage;
		width = h;
		height = v;
	}
	private void initialize(SurfaceDelegate surface, int h, int v) {
		this.setDelegate(surface);
		this.width = h;
		this.height = v;
	  this.imageData = new EncodeSettings();
	}
	/**
	 * A null Exif block writes nothing, so no APP1 segment appears in the output.
	 */
	public static void writeAppSegment(ShortWritingStream output, TiffImage se)
	{
		if (se != null)
		{
			byte[] seBuffer = encodeSegment(se);
			output.write(seBuffer, 0, seBuffer.length);
		}
	}
	/**
	 * The length counts the six identifier bytes plus the two-byte length field, hence
	 * block.length + 8. Example: a 100-byte block gives 108. The 0xFFF7 limit (65527) keeps that
	 * sum at or below 0xFFFF.
	 */
	public static byte[] encodeSegment(TiffImage se)
	{
		byte[] block = se.toByteArray();
		if (block.length > 0xFFF7)
			throw new ImageFormatException(ProviderKeysB.decodeString(""));
		
		SwappedPrimitiveStream idOutput = new SwappedPrimitiveStream(new ByteArrayStream());
		idOutput.writeByte((byte) 0xFF);
		idOutput.writeByte((byte) 0xE1);
		
		int size = block.length + 8;
		idOutput.writeShort(TypeUtil.encodeLength(size,9));
		idOutput.write(new byte[] {0x45, 0x78, 0x69, 0x66, 0, 0}); // the Exif identifier, "Exif" and two zeros
		
		idOutput.write(block);
		
		return idOutput.toByteArray();
	}
	/**
	 * The segment order matters: start marker first, then the header or Exif block, then profile
	 * and Adobe segments, then pixel data, then the end marker. The header, the Exif block and
	 * jpegImage may be changed by this call.
	 */
	public static void writeJpegImage(AbstractBitmapSurface input, InputSource target, ImageSettings header, TiffImage se,
			EncodeSettings jpegImage)
	{
		ShortWritingStream out = new ShortWritingStream(target);
		writeStartOfImage(out);

		// With a surface, its DPI goes into the Exif resolutions, using unit 2 (inches in Exif),
		// whenever Exif data exists. Only without Exif is a header created if needed and given the
		// densities.
		if (jpegImage.getSurface() != null)
		{
			if (se != null)
			{
				se.setXResolution(new Fraction2((long) TypeUtil.scaledValue(Double
						.valueOf(jpegImage.getSurface().getDefaultDpi()), 14), 1));
				se.setYResolution(new Fraction2((long) TypeUtil.scaledValue(Double
						.valueOf(jpegImage.getSurface().getNominalDpi()), 14), 1));
				se.setResolutionUnit(2);
			}
			else
			{
				if (header == null)
				{
					header = new ImageSettings();
				}
				header.setDensityX(TypeUtil.scaledShort(jpegImage.getSurface()
						.getDefaultDpi(), 14));
				header.setDensityY(TypeUtil.scaledShort(jpegImage.getSurface()
						.getNominalDpi(), 14));
			}
		}
	
		// A header is written only if the caller passed one or the surface branch created one.
		if (header != null)
		{
			ImageSettings.write(header, out);
		}
		writeAppSegment(out, se);

		// Mode 3 writes an ICC profile, either the settings' own or a SWOP profile, followed by an
		// Adobe segment with transform flag 2. It then stores that profile back as imageRef and
		// sets an sRGB thumbnail if none is set, so later calls see the stored profile.
		if (jpegImage.getMode() == 3)  
		{
			InputSource profile;
			if (jpegImage.getImageRef() != null)
			{
				profile = jpegImage.getImageRef().getSource();
			}
			else
			{
        profile = IccProfiles.createSwopProfile().getSource(); 
			}
			KeyStringsA.writeProfile(profile, target);
 
			AdobeSegment aSegment = new AdobeSegment();
			aSegment.setVersion(100);
			aSegment.setColorTransform(0);
			aSegment.setFlags(0);
			aSegment.setTransformFlag((byte) 2);
			AdobeSegment.write(target, aSegment);

			jpegImage.setImageRef(new TransformWrapper(profile));
			if (jpegImage.getThumbnail() == null)
			{
				jpegImage.setThumbnail(IccProfiles.createSrgbProfile());
			}
		}

		// Mode 4 writes only an Adobe segment, with transform flag 0 and no profile.
		if (jpegImage.getMode() == 4) 
		{
			AdobeSegment aSegment = new AdobeSegment();
			aSegment.setVersion(100);
			aSegment.setColorTransform(0);
			aSegment.setFlags(0);
			aSegment.setTransformFlag((byte) 0);
			AdobeSegment.write(target, aSegment);
		}

		ContextSettings opts = new ContextSettings();
		PixelFormat converter = fromMode(jpegImage.getMode()); 
	
		TileEncoder factory = new TileEncoder(input.getFont().Clone(), jpegImage,
				out, converter);
		TiledImageWriter tiledOutput = new TiledImageWriter(out, jpegImage,
				input, converter, factory);
	
		opts.setConverter(converter);
		// Write pixels as JPEG stream
		PredictionEncoder rasterOutput = PredictionEncoder.createPredictor(
				tiledOutput, jpegImage);
		// The bulk path needs a ready input, no clip and a mode other than 3. Its row stride is
		// width times channel count; example: 640 wide with 3 channels gives 1920. Otherwise
		// pixels are pushed through the predictor, wrapped in a converting sink when the input has
		// alpha.
		if (input.isReady() && input.getClipRegion() == null && jpegImage.getMode() != 3)
		{
			opts.setMode(null);  
			opts.setBuffer(input.getColorSpace());  
			opts.setLength(input.getResolution());  
			opts.setCount(input.getPixelFormat()); 
			opts.setTable(input.getRenderOptions());  
			opts.setOffset(input.getWidth() * opts.getConverter().getChannelCount());
			input.render(input.getFont().Clone(), opts, tiledOutput); 
		}
		else
		{
			if (input.hasAlpha())  
			{
			    ConvertingPixelSink sub = new ConvertingPixelSink(input.getCompression(),
						input.getBitDepth(), rasterOutput);
				input.drawPixels(input.getFont().Clone(), sub);
			}
			else
			{
				input.drawPixels(input.getFont().Clone(), rasterOutput);
			}
		}
		writeEndOfImage(out);
	}
	/**
	 * Does nothing with the value.
	 */
	public static void ignoreWarning(String value)
	{
	}
	public static void writeEndOfImage(ShortWritingStream output)
	{
		output.writeByte((byte) 0xFF);
		output.writeByte((byte) 0xD9); // end of image marker
	}
	public static void writeStartOfImage(ShortWritingStream output)
	{
		output.writeByte((byte) 0xFF);
		output.writeByte((byte) 0xD8); // start of image marker
	}
	/**
	 * The descriptor serves both as the surface delegate and as the source of the width and
	 * height.
	 */
	private void initFrom(ImageDescriptor ob)
	{
		initialize(ob, ob.getDimensions().getWidth(), ob.getDimensions().getHeight());
	}
	/**
	 * Only modes 0 to 4 are mapped; any other mode throws. getBitsPerPixel and getStride depend on
	 * this mapping.
	 */
	public static PixelFormat fromMode(int mode)
	{
		PixelFormat rtn;
		switch(mode) 
		{
		case 3:
			rtn = PixelFormat.createRgba8888Variant5();
			break;
		case 0:
			rtn = PixelFormat.createGray8Variant0();
			break;
		case 1:
			rtn = PixelFormat.createRgb888Variant3();
			break;
		case 4:
			rtn = PixelFormat.createRgb888Variant1();
			break;
		case 2:
			rtn = PixelFormat.createRgba8888Variant4();
			break;
		default:
			throw new CalendarException(FixedByteArrayOutputStream.decryptString(""));
		}
		return rtn;
	}
	@Override
	public int getHeight()
	{
		return height;
	}
	public void setImageAttributes(ImageSettings imageAttributes)
	{
		imageData.setImageAttributes(imageAttributes);
	}
	public EncodeSettings getImageData()
	{
		return imageData;
	}
	@Override
	public int getWidth()
	{
		return width;
	}
	public void setOutputImage(TransformWrapper outputImage)
	{
		imageData.setImageRef(outputImage);
	}
	@Override
	public PixelFormat getDefaultPalette()
	{
		return JpegImage.fromMode(imageData.getMode()); 
	}
	public TransformWrapper getThumbnail()
	{
		return thumbnail;
	}
	public void setSourceData(TiffImage se)
	{
		imageData.setSourceData(se);
	}
	/**
	 * Exif X resolution is used only when the Exif data has both X and Y set. Otherwise the
	 * header's X density is used, or 0 when there is no header.
	 */
	@Override
	public double getDefaultDpi()
	{
		return (getSourceData() == null
				|| getSourceData().getXResolution() == null
				|| getSourceData().getYResolution() == null) ? (getColorInfo() == null ? 0
				: getColorInfo().getDensityX())
				: getSourceData().getXResolution().doubleValue();
	}
	public void setTitle(String title)
	{
		imageData.setTitle(title);
	}
	@Override
	public void applyStream(InputSource output)
	{
		writeJpegImage(this, output, getColorInfo(), getSourceData(), imageData);
	}
	public TiffImage getSourceData()
	{
		return imageData.getSourceData();
	}
	/**
	 * Spacing and rotation are never applied; both setters throw.
	 */
	@Override
	public void setSpacing(double yScale)
	{
		throw new InvalidStateException(ProviderKeysB.decodeString(""));
	}
	/**
	 * Each channel is counted as 8 bits. Example: a 3-channel format gives 24.
	 */
	public int getBitsPerPixel()
	{
		return getDefaultPalette().getChannelCount() * 8;
	}
	public void setThumbnail(TransformWrapper thumbnail)
	{
		this.thumbnail = thumbnail;
	}
	@Override
	public void setRotation(double rotation)
	{
		throw new InvalidStateException(FixedByteArrayOutputStream.decryptString(""));
	}
	public boolean isFlagged()
	{
		return flagged;
	}
	public void setEmbeddedThumbnail(TransformWrapper embeddedThumbnail)
	{
		imageData.setThumbnail(embeddedThumbnail);
	}
	public TransformWrapper getEmbeddedThumbnail()
	{
		return imageData.getImageRef();
	}
	/**
	 * These fields are separate from the imageRef and thumbnail in imageData, and the writer reads
	 * only imageData's.
	 */
	public void setImageRef(TransformWrapper imageRef)
	{
		this.imageRef = imageRef;
	}
	public TransformWrapper getImageRef()
	{
		return imageRef;
	}
	public ImageSettings getColorInfo()
	{
		return imageData.getColorInfo();
	}
	public void setFlagged(boolean fgl)
	{
		this.flagged = fgl;
	}
	public String getTag()
	{
		return imageData.getTag();
	}
	@Override
	public double getNominalDpi()
	{
		// Mirrors getDefaultDpi using the Y values: Exif Y when both resolutions exist, else
		// header density Y, else 0.
		return (getSourceData() == null
				|| getSourceData().getXResolution() == null
				|| getSourceData().getYResolution() == null) ? (getColorInfo() == null ? 0
				: getColorInfo().getDensityY())
				: getSourceData().getYResolution().doubleValue();
	}
	/**
	 * Only the stored size changes; no pixels are resampled here.
	 */
	@Override
	public void applySize(int w, int h)
	{
		this.width = w;
		this.height = h;
	}
	public TransformWrapper getSourceThumbnail()
	{
		return imageData.getThumbnail();
	}
	/** Whether the pixels are held in memory, by the raster the image draws into. */
	@Override
	public boolean isReadable()
	{
		return hasRasterDelegate();
	}
	/** Brings the pixels into memory, so the image no longer reads its source for them. */
	@Override
	public void detachStream()
	{
		ensureRaster();
	}
	/** The bits a pixel of the image takes, as the drawable states them. */
	@Override
	public int getStride()
	{
		return getBitsPerPixel();
	}
	/**
	 * Rotates and flips the image by the type (the rotate-flip modes of {@link #rotateFlip(int)});
	 * the orientation an Exif block states is applied so.
	 */
	@Override
	public void setStride(int rotateFlipType)
	{
		rotateFlip(rotateFlipType);
	}
	/**
	 * Orientations 1 to 8 are handled and any other value throws; 1 leaves the image as it is.
	 * Example: orientation 6 calls setStride(1). Resetting to 1 afterwards makes a second call do
	 * nothing.
	 */
	public void applyOrientation()
	{
		if (getSourceData() != null)
		{

			switch (getSourceData().getOrientation())
			{
				case 1:
					break;
				case 2:
					setStride(4);
					break;
				case 3:
					setStride(12);
					break;
				case 4:
					setStride(8);
					break;
				case 5:
					setStride(5);
					break;
				case 6:
					setStride(1);
					break;
				case 7:
					setStride(9);
					break;
				case 8:
					setStride(13);
					break;
				default:
					throw new CalendarException();
			}
			getSourceData().setOrientation(1);
		}
	}
}
