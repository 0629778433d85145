/*
 * Writes the Image carried by an ImageRequest to an InputSource that setOutput must supply first,
 * or writeHeader throws. writeHeader reads two image properties into imageType and markerCode, and
 * these fields persist for the rest of the call. For imageType 48 or 64 the work goes to a
 * ContentWriter6 writing to a stream opened on the target. Every other type is converted by
 * Bits.convert when needsColorConversion holds, then wrapped in an ImageRenderer3 with header data
 * from createImageInfo. The four parameter factory methods here all return null.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ImageStreamWriter extends BaseWriter
{
	private int imageType;
	private int markerCode;
	private InputSource streamTarget = null;

	public ImageStreamWriter(WriterConfig configuration)
	{
		super(configuration);
	}
	/**
	 * Opens a new output stream on the target for each call and closes it once the header is
	 * written.
	 */
	private void writeImageContent(ElementBase imageResource, ImageRequest request, WriteOptions options) throws IOException
	{
		BufferedSink cachedOutputStream = new CachedOutputStream(streamTarget.openOutputStream());
		ContentWriter6 abstractContentAsm = new ContentWriter6(this.originatingProvider);
		abstractContentAsm.setOutput(cachedOutputStream);
		abstractContentAsm.writeHeader(imageResource, request, options);
		cachedOutputStream.close();
	}
	/**
	 * Picks version 3 with a palette copied from the indexed color map, version 2 for an opaque
	 * model, or version 6 when the model has alpha. Bit depth comes from the pixel size for
	 * indexed models and from component 0 otherwise.
	 */
	private ImageSource2 createImageInfo(Image image, ElementBase imageResource)
	{
		ImageSource2 item = new ImageSource2();
		if (image.getColorModel() instanceof IndexedImage)
		{
			item.setVersion(3);
			item.setBitDepth((byte)image.getColorModel().getPixelSize());
			IndexedImage indexedBitsImageState = (IndexedImage)image.getColorModel();
			int[] array = new int[indexedBitsImageState.getMapSize()];
			indexedBitsImageState.getRGBs(array);
			CodePointArray array2 = new CodePointArray(array);
			item.setPalette(array2);
		}
		else if (!image.getColorModel().hasAlpha())
		{
			item.setVersion(2);
			item.setBitDepth((byte)image.getColorModel().getComponentSize(0));
		}
		else
		{
			item.setVersion(6);
			item.setBitDepth((byte)image.getColorModel().getComponentSize(0));
		}
		Vector2D controlPoint = new Vector2D();
		Object valueX = image.getProperty(ImageKeyLookup.decodeString(""));
		Object valueY = image.getProperty(AbstractDocumentWriter.decodeString(""));
		// An axis whose property equals Image.encryptionKey stays at 0.0; any other value must be
		// a Number or the cast throws.
		if (valueX != Image.encryptionKey)
		{
			controlPoint.setValueX(((Number)valueX).doubleValue());
		}
		if (valueY != Image.encryptionKey)
		{
			controlPoint.setValueY(((Number)valueY).doubleValue());
		}
		// Resolution is attached only when at least one axis is nonzero, so an image with neither
		// property gets none.
		if (controlPoint.getValueX() != 0.0 || controlPoint.getValueY() != 0.0)
		{
			item.setResolution(controlPoint);
		}
		return item;
	}
	/**
	 * Depends on imageType and markerCode, so it is valid only after writeHeader has set them for
	 * the current image.
	 */
	private boolean needsColorConversion(Image image)
	{
		return imageType == 16 || (imageType == 32 && image.getColorModel().getTransparency() == 3
				&& markerCode == 139273) || markerCode == 8207;
	}
	private void writeImageObject(Image image, ElementBase imageResource)
	{
		ImageRenderer3 imageObject = new ImageRenderer3(image.getWidth(), image.getHeight());
		ImageSource2 item = createImageInfo(image, imageResource);
		imageObject.setPalette(item.getPalette());
		imageObject.setHasAlpha(image.getColorModel().hasAlpha());
		// The pixel region is the renderer's full bounds, so it matches the image width and height
		// given above.
		imageObject.setPixels(imageObject.getBounds(), ImageCopier.getPixels(image));
		ImageRenderer3.write(streamTarget, imageObject, item);
	}
	private Image resolveImageHandler(Image image)
	{
		return needsColorConversion(image) ? Bits.convert(image) : image;
	}

	@Override
	public void writeHeader(ElementBase imageResource, ImageRequest request, WriteOptions options) throws IOException
	{
		// Both checks run before the image is read, so a missing target or request fails without
		// touching any state.
		if (streamTarget == null)
		{
			throw new InvalidStateException(ImageKeyLookup.decodeString(""));
		}
		if (request == null)
		{
			throw new IllegalArgumentException(AbstractDocumentWriter.decodeString(""));
		}
		Image image = (Image)request.getContent();
		// When the property equals Image.encryptionKey, the fallback is the color model's pixel
		// size; otherwise the property must be an Integer or the cast throws.
		imageType = (image.getProperty(ImageKeyLookup.decodeString("")).equals(Image.encryptionKey) ?
				image.getColorModel().getPixelSize() : (Integer)image.getProperty(AbstractDocumentWriter.decodeString("")));
		// Uses the same sentinel test as imageType, with 139273 as the fallback code.
		markerCode = (image.getProperty(ImageKeyLookup.decodeString("")).equals(Image.encryptionKey) ? 139273
				: (Integer)image.getProperty(AbstractDocumentWriter.decodeString("")));
		if (imageType == 48 || imageType == 64)
		{
			writeImageContent(imageResource, request, options);
		}
		else
		{
			writeImageObject(resolveImageHandler(image), request.getMetadata());
		}
	}

	@Override
	public ElementBase getPrimaryParams(WriteOptions options)
	{
		return null;
	}

	@Override
	public ElementBase createDefaultParams(TextRun5 resource, WriteOptions options)
	{
		return null;
	}

	@Override
	public ElementBase transformParams(ElementBase resource, TextRun5 currentNode,
			WriteOptions options)
	{
		return null;
	}

	@Override
	public ElementBase prepareParams(ElementBase resource, WriteOptions options)
	{
		return null;
	}

	@Override
	public void setOutput(Object targetStream)
	{
		// A null argument is ignored and keeps any earlier target, while any non-InputSource
		// object throws.
		if (targetStream instanceof InputSource)
		{
			streamTarget = (InputSource)targetStream;
		}
		else if (targetStream != null)
		{
			throw new IllegalArgumentException(AbstractDocumentWriter.decodeString(""));
		}
	}
}
