/*
 * Turns the encoded bytes of a source image into the pixel stream of an image object and picks the
 * filter that must encode that stream. render decodes the bytes into a bitmap, crops it through
 * the ImageData2 context and may downscale it to the largest size any placement from addShape
 * needs. writeImage then copies or re-encodes a JPEG, flattens alpha onto a solid color, or writes
 * raw samples. Along the way the shared settings compression can change, and pixelFormat,
 * bitDepth, indexes, alphaChannel, image and modified are filled in, so addShape calls must come
 * before render and the getters and createEncoder are meaningful only after it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ImageRenderer2
{
	/**
	 * Size and resolution of the bitmap actually written; null until render runs.
	 */
	private KeyType image;
	private ColorSpaceType pixelFormat;
	private int bitDepth;
	/**
	 * Mask bytes, one per pixel, handed out by getAlphaChannel; null unless a mask survives
	 * writing.
	 */
	private byte[] alphaChannel;
	private Color3[] indexes;
	/**
	 * Set when samples are altered by flattening or premultiplying; callers can reset it through
	 * setModified.
	 */
	private boolean modified;
	/**
	 * AffineMatrix8 placements collected by addShape and read by computeTargetSize.
	 */
	private ArrayList shapes;
	private ImageData2 renderContext;
	private ImageSettings2 settings;
	/**
	 * Encoded source image; written verbatim to the output when canCopyDirect holds.
	 */
	private byte[] sourceBytes;
	/**
	 * Source pixels per placed unit, set by computeTargetSize and read by needsDownscale; 0 until
	 * computed.
	 */
	private double scaleX;
	private double scaleY;
	private boolean sourceReleased;
	
	/**
	 * CMYK output always forces FLATE. A DCT request survives only when the source bytes are
	 * detected as JPEG, so other formats asked for DCT become FLATE; other compression kinds pass
	 * through unchanged.
	 */
	private ImageRenderer2(byte[] source, ImageData2 context, ImageSettings2 settings)
	{
		this.shapes = new ArrayList();
		this.modified = false;
		this.sourceBytes = source;
		this.renderContext = context;
		this.settings = settings;
		if ( this.settings.isCmyk() )
		{
			this.initState();
			this.settings.setCompression(ImageCompressionKind.FLATE);
		}
		else if ( this.settings.getCompression() == ImageCompressionKind.DCT )
		{
			this.settings.setCompression((ImageFormatReader.detectFormat(this.sourceBytes) != Rect3.JPEG) 
				? ImageCompressionKind.FLATE : ImageCompressionKind.DCT);
		}
	}
	
	/**
	 * Handles transparency in decoded samples by color space: RGB samples are either premultiplied
	 * by their mask, which marks the result modified, or have fully transparent pixels turned
	 * white; gray is left alone; palette entries with zero alpha become white; any other space
	 * throws.
	 */
	private void applyDecode(ImageData imageData)
	{
		switch (imageData.getColorSpace())
		{
			case DeviceRGB:
			{
				if ( this.settings.shouldMultiplyAlpha() )
				{
					multiplyAlpha(imageData);
					this.modified = true;
					break;
				}
				fillTransparentWhite(imageData);
				break;
			}
			case DeviceGray:
			{
				break;
			}
			case Indexed:
			{
				replaceZeroIndexes(imageData);
				break;
			}
			default:
			{
				throw new IllegalStateException(ByteBufferWriter.decodeString(""));
			}
		}
	}
	
	/**
	 * Only when DCT output would copy the source bytes unchanged is the downscale tested: the
	 * region is resized, JPEG-encoded at the configured quality and accepted only if no larger
	 * than the source bytes. In every other case the answer is true, so the pixel-count test in
	 * needsDownscale decides alone.
	 */
	private boolean isSmallerThanSource(Dimensions actualSize, Dimensions targetSize, PdfBitmap2 source)
	{
		boolean result = true;
		if ( (this.settings.getCompression() == ImageCompressionKind.DCT) && this.canCopyDirect(source) )
		{
			PdfBitmap2 resized = source.drawOnto(new Rectangle3(IntPoint3.ZERO, actualSize), targetSize, source.getHorizontalResolution(), source.getVerticalResolution());
			try
			{
				ByteArrayStream stream = new ByteArrayStream();
				try
				{
					resized.writeJpegTo(stream, this.settings.getJpegQuality());
					// Equal size counts as smaller, so a tie still allows the downscale.
					result = (stream.getSize() <= this.sourceBytes.length);
				}
				finally
				{
					if ( stream != null )
					{
						stream.close();
					}
				}
			}
			finally
			{
				if ( resized != null )
				{
					resized.close();
				}
			}
		}
		return result;
	}
	
	/**
	 * Takes compression and JPEG quality from the element's settings; everything else keeps what a
	 * new ImageSettings2 starts with.
	 */
	public static ImageRenderer2 forPage(ContextAccessor pdfElement, byte[] imageBytes, ImageData2 imageObject)
	{
		ImageSettings2 settings = new ImageSettings2();
		settings.setCompression(pdfElement.getBookmarks().getCompression());
		settings.setJpegQuality(pdfElement.getBookmarks().getJpegQuality());
		return new ImageRenderer2(imageBytes, imageObject, settings);
	}
	
	/**
	 * Composites the bitmap over a solid backcolor and writes the result as JPEG, so alpha is not
	 * kept; afterwards the output is recorded as 8-bit RGB and marked modified.
	 */
	private void writeFlattened(PdfBitmap2 source, InputSource target, Color3 backcolor)
	{
		PdfBitmap2 aux = new PdfBitmap2(source.getWidth(), source.getHeight(), source.getHorizontalResolution(), source.getVerticalResolution(), 2498570);
		try
		{
			BitmapCanvas canvas = new BitmapCanvas(aux);
			try
			{
				// The background must be painted before the source is drawn so that the source
				// lands on top of it.
				canvas.fillRect(backcolor, 0.0F, 0.0F, source.getWidth(), source.getHeight());
			}
			finally
			{
				if ( canvas != null )
                {
                    canvas.close();
                }
			}
			Rectangle3 sourceRect = new Rectangle3(0, 0, source.getWidth(), source.getHeight());
			source.drawRegion(sourceRect, aux, sourceRect);
			aux.writeJpegTo(target, this.settings.getJpegQuality());
		}
		finally
		{
			if ( aux != null )
	        {
				aux.close();
	        }
		}
		this.pixelFormat = ColorSpaceType.getDeviceRgb();
		this.bitDepth = 8;
		this.modified = true;
	}
	
	/**
	 * Multiplies an unsigned channel by a factor in 0..1 with half-even rounding; 200 at factor
	 * 0.5 gives 100.
	 */
	private static byte scaleChannel(byte channel, double factor)
	{
		return (byte) (int) PdfMath.roundHalfEven((double)(channel & 255) * factor);
	}
	
	/**
	 * Sets each RGB triple whose mask byte is 0 to 255,255,255 (byte -1); data holds three bytes
	 * per pixel and the mask one, so the loop runs over the mask length. Partially transparent
	 * pixels are untouched.
	 */
	private static void fillTransparentWhite(ImageData imageData)
	{
		int index = 0;
		int opaque = 0;
		while ( index < imageData.getMask().length )
		{
			if ( imageData.getMask()[opaque] == 0 )
			{
				imageData.getData()[index * 3] = -1;
				imageData.getData()[index * 3 + 1] = -1;
				imageData.getData()[index * 3 + 2] = -1;
			}
			opaque = (index = index + 1);
		}
	}
	
	/**
	 * Returns mask bytes only for RGB bitmaps with alpha, otherwise null, which writeByMode treats
	 * as a reason to write the JPEG unflattened.
	 */
	private byte[] extractAlpha(PdfBitmap2 source)
	{
		return (source.detectFormat() == ColorSpace.RGB && source.hasAlpha()) ? source.getMaskBytes() : null;
	}
	
	/**
	 * When the samples carry a mask, RGB colors are composited over white, then the mask is
	 * emptied and the flag cleared, so writeDecoded afterwards neither calls applyDecode nor
	 * records an alpha channel for this data.
	 */
	private void prepareForOutput(ImageData imageData)
	{
		if ( imageData.isInverted() )
		{
			if ( imageData.getColorSpace() == ColorSpace.RGB )
			{
				screenAlpha(imageData);
			}
			imageData.setMask(ArrayUtils7.EMPTY_BYTES);
			imageData.setInverted(false);
			this.flushPending();
			return;
		}
	}
	
	private void placeholderStep()
	{
	}
	
	/**
	 * Writes uncompressed samples for the non-DCT paths; inverted is passed to toImageData, and
	 * the result's isInverted then drives the mask handling. Outside direct-write mode the mask is
	 * folded into the colors first.
	 */
	private void writeDecoded(PdfBitmap2 source, boolean inverted, InputSource target)
	{
		ImageData imageData = source.toImageData(inverted, false);
		if ( !this.settings.isDirectWrite() )
		{
			this.prepareForOutput(imageData);
		}
		if ( imageData.isInverted() )
		{
			this.applyDecode(imageData);
		}
		// With CMYK output, data for which isColorSpace holds is converted before the format is
		// recorded, so pixelFormat and bitDepth describe the converted samples.
		if ( this.settings.isCmyk() )
		{
			if ( imageData.isColorSpace() )
			{
				imageData = imageData.convertToCmyk();
			}
			else
			{
				this.placeholderStep();
			}
		}
		this.pixelFormat = ColorSpaceType.fromType(imageData.getColorSpace());
		this.bitDepth = imageData.getBitsPerComponent();
		// The palette is kept only for indexed data; for other spaces indexes keeps its earlier
		// value.
		if ( imageData.getColorSpace() == ColorSpace.Indexed )
		{
			this.indexes = imageData.getPalette();
		}
		if ( imageData.isInverted() )
		{
			this.alphaChannel = imageData.getMask();
		}
		target.write(imageData.getData(), 0, imageData.getData().length);
	}
	
	/**
	 * Decides whether resizing to targetSize is worth it. A nonzero threshold blocks it when
	 * either scale from computeTargetSize is at or below the threshold; with no shapes both scales
	 * stay 0, so any positive threshold blocks it.
	 */
	private boolean needsDownscale(Dimensions actualSize, Dimensions targetSize, PdfBitmap2 source)
	{
		boolean result;
		if ( (this.settings.getDownscaleThreshold() != 0) && ((this.scaleX <= this.settings.getDownscaleThreshold()) || (this.scaleY <= this.settings.getDownscaleThreshold())) )
		{
			result = false;
		}
		else
		{
			ColorSpace format = source.detectFormat();
			int scaledComponents;
			int actualComponents;
			// Component counts per pixel: indexed targets are counted with three components while
			// the indexed source counts one byte per pixel.
			switch (format)
			{
				case DeviceRGB:
				{
					scaledComponents = 3;
					actualComponents = 3;
					break;
				}
				case DeviceGray:
				{
					scaledComponents = 1;
					actualComponents = 1;
					break;
				}
				case Indexed:
				{
					scaledComponents = 3;
					actualComponents = 1;
					break;
				}
				default:
				{
					throw new IllegalStateException(ByteBufferWriter.decodeString(""));
				}
			}
			// The target must save more than 76800 component samples. Example: a 1000x1000 RGB
			// source has 3,000,000; a 500x500 target has 750,000, plus 76,800 gives 826,800, which
			// is smaller, so isSmallerThanSource makes the final call.
			result = (targetSize.getWidth() * targetSize.getHeight() * scaledComponents + 76800 < actualSize.getWidth() * actualSize.getHeight() * actualComponents)
					? this.isSmallerThanSource(actualSize, targetSize, source) : false;
		}
		return result;
	}
	
	/**
	 * Builds the bitmap that render writes. The source rectangle is the full size read from the
	 * image header, or the context's crop of it; the size from computeTargetSize is kept only if
	 * needsDownscale agrees. When cropping or downscaling, a new bitmap is drawn and the decoded
	 * original is closed in finally; otherwise the original is returned open and the caller owns
	 * it.
	 */
	private PdfBitmap2 decodeSource()
	{
		PdfBitmap2 result = null;
		PdfBitmap2 resized;
		try
		{
			result = new PdfBitmap2(this.sourceBytes);
			boolean requiresCropping = (this.renderContext != null) && this.renderContext.hasCropRect();
			KeyType imageInfo = ImageFormatReader.readImageInfo(this.sourceBytes);
			Rectangle3 sourceRect;
			if ( requiresCropping )
			{
				sourceRect = this.renderContext.crop(new Rectangle3(IntPoint3.ZERO, Dimensions.copyOf(imageInfo.getDimensions())));
			}
			else
			{
				sourceRect = new Rectangle3(IntPoint3.ZERO, Dimensions.copyOf(imageInfo.getDimensions()));
			}
			Dimensions desired = this.computeTargetSize(sourceRect.getSize());
			boolean shouldDownscale = this.needsDownscale(sourceRect.getSize(), desired, result);
			if ( !shouldDownscale )
			{
				desired = sourceRect.getSize();
			}
			if ( requiresCropping || shouldDownscale )
			{
				resized = result.drawOnto(sourceRect, desired, result.getHorizontalResolution(), result.getVerticalResolution());
				this.sourceReleased = false;
				return resized;
			}
			// True tells the finally block that the original bitmap is being returned and must
			// stay open.
			this.sourceReleased = true;
		}
		finally
		{
			if ( result != null && this.sourceReleased == false )
            {
                result.close();
            }
        }
        return result;
	}
	
	/**
	 * Maps an unsigned byte to 0..1; 255 gives 1.0 and 128 gives about 0.502.
	 */
	private static double normalizeByte(byte value)
	{
		return (double)(value & 255) / 255.0;
	}
	
	/**
	 * Indexed sources cannot take DCT here, so compression drops to FLATE in the shared settings,
	 * and createEncoder later sees that change.
	 */
	private void writeImage(PdfBitmap2 source, InputSource target)
	{
		if ( (source.detectFormat() == ColorSpace.Indexed) && (this.settings.getCompression() == ImageCompressionKind.DCT) )
		{
			this.settings.setCompression(ImageCompressionKind.FLATE);
		}
		// COMPRESSED kinds write decoded samples with inverted set, DCT goes to writeByMode, and
		// every other kind writes decoded samples with it cleared.
		switch (this.settings.getCompression())
		{
			case COMPRESSED:
			case COMPRESSED_ALT:
			{
				this.writeDecoded(source, true, target);
				return;
			}
			case DCT:
			{
				this.writeByMode(source, target);
				return;
			}
			default:
			{
				this.writeDecoded(source, false, target);
				return;
			}
		}
	}
	
	/**
	 * Opaque bitmaps go straight to writeRaw. With alpha outside direct-write mode the image is
	 * flattened onto white. In direct-write mode the RGB mask is kept in alphaChannel, and the
	 * image is flattened onto black only when alpha multiplication is requested and a mask exists.
	 */
	private void writeByMode(PdfBitmap2 source, InputSource target)
	{
		if ( source.hasAlpha() == false )
		{
			this.writeRaw(source, target);
		}
		else if ( this.settings.isDirectWrite() == false )
		{
			this.flushPending();
			this.writeFlattened(source, target, new Color3(Color3.White.toArgb()));
		}
		else
		{
			this.alphaChannel = this.extractAlpha(source);
			if ( this.alphaChannel == null || this.settings.shouldMultiplyAlpha() == false )
			{
				this.writeRaw(source, target);
			}
			else
			{
				this.writeFlattened(source, target, Color3.Black);
			}
		}
	}
	
	/**
	 * Premultiplies each non-opaque RGB triple by its mask byte over 255; channel 200 with mask
	 * 128 becomes round(200 * 0.50196) = 100.
	 */
	private static void multiplyAlpha(ImageData imageData)
	{
		int index = 0;
		int opaque = 0;
		while ( index < imageData.getMask().length )
		{
			if ( (imageData.getMask()[opaque] & 255) != 255 )
			{
				double normalized = normalizeByte(imageData.getMask()[opaque]);
				imageData.getData()[index * 3] = scaleChannel(imageData.getData()[index * 3], normalized);
				imageData.getData()[index * 3 + 1] = scaleChannel(imageData.getData()[index * 3 + 1], normalized);
				imageData.getData()[index * 3 + 2] = scaleChannel(imageData.getData()[index * 3 + 2], normalized);
			}
			opaque = (index = index + 1);
		}
	}
	
	private void flushPending()
	{
	}
	
	/**
	 * The argument is cast to String, so any other type throws ClassCastException; the result has
	 * the input's length and each character depends only on its own position counted from the end.
	 */
	public static String decryptString(Object string)
	{
		String text = (String) string;
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		// Characters are XOR-ed alternately with 0x52 and 0x42, starting from the last one.
		while ( index >= 0 )
		{
			char current = text.charAt(index);
			int next = index - 1;
			chars[index] = (char) (current ^ 0x52);
			if ( next < 0 )
			{
				break;
			}
			index = next - 1;
			chars[next] = (char) (text.charAt(next) ^ 0x42);
		}
		return new String(chars);
	}
	
	/**
	 * With fit-to-shapes on and shapes present, each matrix maps the unit square, and the longest
	 * placed width (corners 0 to 1) and height (corners 0 to 3) are kept. An axis shrinks only
	 * when maxSize divided by its scale is below 1. Example: 2000 px wide, widest placement 500,
	 * so scaleX is 4; with maxSize 2, 2 / 4 = 0.5 gives a target width of 1000. Otherwise
	 * actualSize is returned unchanged.
	 */
	private Dimensions computeTargetSize(Dimensions actualSize)
	{
		Dimensions adjustedSize = actualSize;
		if ( this.shapes.size() != 0 && (this.settings.isFitToShapes() == true) )
		{
			double maxWidth = 0.0;
			double maxHeight = 0.0;
			Iterator iterator = this.shapes.iterator();
			while ( iterator.hasNext() )
			{
				AffineMatrix8 matrix = (AffineMatrix8) iterator.next();
				Point4[] corners = matrix.corners(new PdfRectangle2(0.0f, 0.0f, 1.0f, 1.0f));
				double localWidth = GeometryUtil.distance(corners[0], corners[1]);
				double localHeight = GeometryUtil.distance(corners[0], corners[3]);
				if ( localWidth > maxWidth )
				{
					maxWidth = localWidth;
				}
				if ( localHeight > maxHeight )
				{
					maxHeight = localHeight;
				}
			}
			this.scaleX = actualSize.getWidth() / MathUtil2.nonZero(maxWidth);
			this.scaleY = actualSize.getHeight() / MathUtil2.nonZero(maxHeight);
			double adjusted = this.settings.getMaxSize() / this.scaleX;
			double scaled = this.settings.getMaxSize() / this.scaleY;
			adjustedSize = new Dimensions(
				(adjusted < 1.0) ? AngleUtils.truncateToInt(adjusted * (double) actualSize.getWidth()) : actualSize.getWidth(), 
				(scaled < 1.0) ? AngleUtils.truncateToInt(scaled * (double) actualSize.getHeight()) : actualSize.getHeight()
			);
		}
		return adjustedSize;
	}
	
	/**
	 * Takes JPEG quality and DPI from the pattern's context and turns strict mode off; compression
	 * stays as a new ImageSettings2 starts it.
	 */
	public static ImageRenderer2 forPattern(ResourceRegistry pattern, byte[] imageBytes, ImageData2 imageObject)
	{
		ImageSettings2 settings = new ImageSettings2();
		settings.setJpegQuality(pattern.getContext().getJpegQuality());
		settings.setDpi(pattern.getContext().getDpi());
		settings.setStrict(false);
		return new ImageRenderer2(imageBytes, imageObject, settings);
	}
	
	/**
	 * Composites a channel over white with coverage factor as 255 + (c - 255) * factor, rounded
	 * half even; channel 0 at 0.5 gives 127.5, which rounds to 128.
	 */
	private static byte fadeChannel(byte channel, double factor)
	{
		return (byte) (int) PdfMath.roundHalfEven(255.0 + (double)((channel & 255) - 255) * factor);
	}
	
	/**
	 * True only when the source bytes can be written as they are: a JPEG whose pixels are not
	 * indexed and need no RGB conversion, with quality exactly 100, since any other quality
	 * requires re-encoding.
	 */
	private boolean canCopyDirect(PdfBitmap2 source)
	{
		return source.getFormat() == Rect3.JPEG
		   && source.detectFormat() != ColorSpace.Indexed
		   && source.needsRgbConversion() == false
		   && this.settings.getJpegQuality() == 100;
	}
	
	/**
	 * Replaces each palette entry whose alpha is 0 with white; entries with any other alpha stay
	 * as they are.
	 */
	private static void replaceZeroIndexes(ImageData imageData)
	{
		int index = 0;
		int opaque = 0;
		while ( index < imageData.getPalette().length )
		{
			if ( imageData.getPalette()[opaque].alpha() == 0 )
			{
				imageData.getPalette()[opaque] = new Color3(Color3.WhiteRgb.toArgb());
			}
			opaque = (index = index + 1);
		}
	}
	
	private void initState()
	{
	}
	
	/**
	 * Composites each non-opaque RGB triple over white, using its mask byte as coverage through
	 * fadeChannel; a mask byte of 0 turns the pixel white.
	 */
	private static void screenAlpha(ImageData imageData)
	{
		int index = 0;
		int opaque = 0;
		while ( index < imageData.getMask().length )
		{
			if ( (imageData.getMask()[opaque] & 255) != 255 )
			{
				double normalized = normalizeByte(imageData.getMask()[opaque]);
				imageData.getData()[index * 3] = fadeChannel(imageData.getData()[index * 3], normalized);
				imageData.getData()[index * 3 + 1] = fadeChannel(imageData.getData()[index * 3 + 1], normalized);
				imageData.getData()[index * 3 + 2] = fadeChannel(imageData.getData()[index * 3 + 2], normalized);
			}
			opaque = (index = index + 1);
		}
	}
	
	/**
	 * Writes JPEG data: the untouched source bytes when canCopyDirect allows, otherwise a fresh
	 * encoding at the configured quality. The format is recorded after writing, so a format other
	 * than RGB or gray throws only once the bytes are already in target.
	 */
	private void writeRaw(PdfBitmap2 source, InputSource target)
	{
		if ( this.canCopyDirect(source) == true )
		{
			target.write(this.sourceBytes, 0, this.sourceBytes.length);
		}
		else
		{
			source.writeJpegTo(target, this.settings.getJpegQuality());
		}
		switch ( source.detectFormat() )
		{
			case DeviceRGB:
			{
				this.pixelFormat = ColorSpaceType.getDeviceRgb();
				this.bitDepth = 8;
				return;
			}
			case DeviceGray:
			{
				this.pixelFormat = ColorSpaceType.getDeviceGray();
				this.bitDepth = 8;
				return;
			}
			default:
			{
				throw new IllegalStateException(TableHolder.decodeText(""));
			}
		}
	}
	
	public Color3[] getIndexes()
	{
		return this.indexes;
	}
	
	public boolean isModified()
	{
		return this.modified;
	}
	
	public int getBitDepth()
	{
		return this.bitDepth;
	}
	
	public ColorSpaceType getPixelFormat()
	{
		return this.pixelFormat;
	}
	
	public KeyType getImage()
	{
		return this.image;
	}
	
	/**
	 * Records the size and resolution of the bitmap actually written in image, then writes it; the
	 * bitmap from decodeSource is closed here whether writing succeeds or throws.
	 */
	public void render(InputSource target)
	{
		PdfBitmap2 source = null;
		try
		{
			source = this.decodeSource();
			this.image = KeyType.create(source.getWidth(), source.getHeight(), source.getHorizontalResolution(), source.getVerticalResolution());
			this.writeImage(source, target);
		}
		finally
		{
			if ( source != null )
			{
				source.close();
			}
		}
	}
	
	public byte[] getAlphaChannel()
	{
		return this.alphaChannel;
	}
	
	public void setModified(boolean modified)
	{
		this.modified = modified;
	}
	
	/**
	 * Maps the final compression to its filter; DCT and JPEG both give DctDecodeFilter, COMPRESSED
	 * kinds need image so render must run first, None yields null and unlisted kinds throw.
	 */
	public ContentFilter2 createEncoder()
	{
		ContentFilter2 result;
		switch (this.settings.getCompression())
		{
			case DCT:
			{
				result = new DctDecodeFilter();
				break;
			}
			case COMPRESSED:
			case COMPRESSED_ALT:
			{
				result = new CompressedImageEncoder(this.settings.getCompression(), this.image);
				break;
			}
			case FLATE:
			{
				result = new FlateImageEncoder();
				break;
			}
			case JPEG:
			{
				result = new DctDecodeFilter();
				break;
			}
			case None:
			{
				result = null;
				break;
			}
			case RUN_LENGTH:
			{
				result = new RunLengthDecodeFilter();
				break;
			}
			default:
			{
				throw new IllegalStateException(TableHolder.decodeText(""));
			}
		}
		return result;
	}
	
	/**
	 * Only shapes added before render affect the target size computed there.
	 */
	public void addShape(AffineMatrix8 shape)
	{
		msArrayList.add(this.shapes, shape);
	}
}
