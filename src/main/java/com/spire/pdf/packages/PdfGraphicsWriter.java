/*
 * Writes a brush into page content through the PdfContentWriter that the page's ResourceRegistry
 * owns. writeElement dispatches on the brush kind. Solid colours go straight to the writer as a
 * colour line. Textures, hatches and path gradients all end in writeImage, while linear gradients
 * go through writePage, which writes a sampled shading stream and then nested pattern arrays. The
 * registry also supplies the running ids that name images, shadings and patterns, and it resolves
 * image bytes to an index.
 */
package com.spire.pdf.packages;

public class PdfGraphicsWriter
{
	/**
	 * Shared with the page: it hands out ids, resolves image bytes and owns the writer that
	 * getWriter fetches anew on every call.
	 */
	private ResourceRegistry registry;

	public PdfGraphicsWriter(ResourceRegistry pageRegistry)
	{
		registry = pageRegistry;
	}

	/** 
	 * Writes the brush with the writer for its type: a solid colour, a texture, a hatch, a
	 * linear or a path gradient.
	 * @param element element to write.
	 */
	public void writeElement(GStateData element)
	{
		// Each cast assumes the runtime class matches the reported kind, and a mismatch throws
		// ClassCastException; any kind not listed writes nothing.
		switch (element.getKind())
		{
			case SOLID:
				writeText((ColoredAnnotation)element);
				break;
			case TEXTURE:
				writeImageElement((AlphaEffect)element);
				break;
			case HATCH:
				writeFontElement((HatchFill)element);
				break;
			case LINEAR_GRADIENT:
				writePage((com.spire.pdf.packages.GradientPaint) element);
				break;
			case PATH_GRADIENT:
				writeAnnotation((ItemNode2) element);
				break;
			default:
				break;
		}
	}

	private void writeText(ColoredAnnotation element)
	{
		getWriter().writeNameLine(PdfContentWriter.colorToString((element).getColor()));
		getWriter().writeLine(NamedRangeBase.decodeXorString(""));
	}

	private void writeImageElement(AlphaEffect element)
	{
		writeImage(element.getImageData(),
				element.getBounds(),
				element.getMatrix());
	}

	private PdfContentWriter getWriter()
	{
		return registry.getOwner();
	}

	private void writeFontElement(HatchFill element)
	{
		// If rasterizing throws, the trace is printed and this empty array is passed to writeImage
		// with the default rectangle and no matrix.
		byte[] imageData = new byte[0];
		try
		{
			imageData = ElementRasterizer.rasterize(element);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		writeImage(imageData, PdfRectangle2.DEFAULT_RECT, null);
	}

	private void writeAnnotation(ItemNode2 annotation)
	{
		// A path gradient is first converted to an AlphaEffect, then written exactly like a
		// texture.
		writeImageElement(ElementConverter2.renderToBytes(annotation));
	}
	
	/**
	 * Serialises the shading through a new PdfContentWriter over an in-memory stream; toByteArray
	 * takes the bytes before finally closes the stream.
	 */
	private static byte[] renderToBytes(SampledShading shading) {
		ByteArrayStream stream = new ByteArrayStream();
		try
		{
			shading.writeTo(new PdfContentWriter(stream));
			return stream.toByteArray();
		} 
		finally {
			if(stream != null)
				stream.close();
		}		
	}
	
	private void writePage(GradientPaint element)
	{
		// One id is used to format both the shading name and the pattern name, so the pattern can
		// refer to its shading.
		int id = registry.nextId(); 
		String shaderName = StringUtils2.format(ContentStream4.xorDecode(""), id);
		String patternName = StringUtils2.format(NamedRangeBase.decodeXorString(""), id);
		
		SampledShading shader = SampledShading.fromGradient(element);
		// The shading's serialised bytes go out as their own object under shaderName before the
		// pattern arrays that cite it.
		getWriter().writeFontDescriptor(renderToBytes(shader), null, shaderName);
		// Three nested beginArray calls are closed by the three endArray calls below; the pairs
		// must stay balanced.
		getWriter().beginArray();
		{
			getWriter().writeNamedInt(ContentStream4.xorDecode(""), 2);
			getWriter().writeSeparator();
			getWriter().writeNameLine(NamedRangeBase.decodeXorString(""));
			getWriter().beginArray();
			{
				getWriter().writeNamedInt(ContentStream4.xorDecode(""), 2);
				// The gradient's two end points are written in the order x0, y0, x1, y1.
				Point4[] endPoints = CollectionUtils2.sourcePair(element);

				getWriter().writeNamedFloatArray(NamedRangeBase.decodeXorString(""),
						new float[] {
						endPoints[0].getX(),
						endPoints[0].getY(),
						endPoints[1].getX(),
						endPoints[1].getY()
				});

				getWriter().writeNamedBooleanArray(ContentStream4.xorDecode(""), new boolean[] {true, true});

				getWriter().writeNamedBoolean(NamedRangeBase.decodeXorString(""), false);

				getWriter().writeNamedString(ContentStream4.xorDecode("")
						, NamedRangeBase.decodeXorString(""));
				getWriter().writeLine(ContentStream4.xorDecode(""));
				getWriter().beginArray();
				{
					getWriter().writeNamedInt(NamedRangeBase.decodeXorString(""), 0);
					// The domain, range, sample count and bits per sample all come from the
					// shading built from this gradient.
					getWriter().writeNamedFloatArray(ContentStream4.xorDecode(""), shader.getInputRange());
					getWriter().writeNamedFloatArray(NamedRangeBase.decodeXorString(""), shader.getOutputRange());
					getWriter().writeNamedIntArray(ContentStream4.xorDecode(""),
							new int[] {shader.getSampleCount()});
					getWriter().writeNamedInt(NamedRangeBase.decodeXorString(""), shader.getSampleBits());
					getWriter().writeNamedString(ContentStream4.xorDecode(""), shaderName );
				}
				getWriter().endArray();
			}
			getWriter().endArray();
		}
		getWriter().endArray();
		getWriter().writeText("");
		// A gradient without a matrix gets a default AffineMatrix8.
		getWriter().writeRect(element.getMatrix() == null ? new AffineMatrix8() : element.getMatrix());

		getWriter().writeNameLine("");
		getWriter().writeLine(NamedRangeBase.decodeXorString(""));
		// The pattern name is written twice, each time after its own decoded line, as the image
		// name is in writeImage.
		getWriter().writeNamedPair(ContentStream4.xorDecode(""), patternName);
		getWriter().writeLine(NamedRangeBase.decodeXorString(""));
		getWriter().writeNamedPair(ContentStream4.xorDecode(""), patternName);
	}

	private void writeImage(byte[] content, PdfRectangle2 bounds, AffineMatrix8 matrix)
	{
		// A fresh id is taken on every call, separate from the index that resolveName returns for
		// the bytes.
		String imageName = StringUtils2.format(NamedRangeBase.decodeXorString(""), registry.nextId());
		String imageIndex = registry.resolveName(content, null); 

		// The width and height read from the bytes fill in an empty bounds and are written as the
		// image's pixel size.
		KeyType imageInfo = ImageFormatReader.readImageInfo(content);

		getWriter().beginArray();
		{
			getWriter().writeNamedInt(ContentStream4.xorDecode(""), 1);
			getWriter().writeNamedInt(NamedRangeBase.decodeXorString(""), 1);
			getWriter().writeNamedInt(ContentStream4.xorDecode(""), 1);
			// an empty rectangle falls back to the image size
			PdfRectangle2 box = bounds.isEmpty()
					? new PdfRectangle2(0.0F, 0.0F, imageInfo.getWidth(), imageInfo.getHeight())
							: bounds;
			getWriter().writeNamedMatrix(NamedRangeBase.decodeXorString(""), new RectF2(box.getLocation(), box.getSize()));

			getWriter().writeNamedInt(ContentStream4.xorDecode(""), imageInfo.getWidth());
			getWriter().writeNamedInt(NamedRangeBase.decodeXorString(""), imageInfo.getHeight());

			// The registry index is wrapped between two decoded strings to form the reference.
			getWriter().writeNamedString(ContentStream4.xorDecode(""), 
					new StringBuilder().insert(0, NamedRangeBase.decodeXorString(""))
							.append(imageIndex)
							.append(ContentStream4.xorDecode("")).toString());
		}
		getWriter().endArray();
		getWriter().writeText("");

		// A null matrix is replaced by a default AffineMatrix8.
		getWriter().writeRect(matrix == null ? new AffineMatrix8() : matrix);
		getWriter().writeNameLine("");
		getWriter().writeLine(NamedRangeBase.decodeXorString(""));
		getWriter().writeLine(StringUtils2.format(ContentStream4.xorDecode(""), imageName));
		getWriter().writeLine(NamedRangeBase.decodeXorString(""));
		getWriter().writeLine(StringUtils2.format(ContentStream4.xorDecode(""), imageName));
	}
}
