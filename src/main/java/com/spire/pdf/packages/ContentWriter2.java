package com.spire.pdf.packages;

public class ContentWriter2 {
	private static final short FLAG_VALUE = 1;

	/**
	 * The writer that supplies the output stream.
	 */
	private DefaultLabels writer;

	public ContentWriter2(final DefaultLabels writer) {
		this.writer = writer;
	}

	private void writeOptional(final GStateData object) {
		if (isEmptyObject(object)) {
			writeNull(false);
		} else {
			writeObjectWithFlag(object, false);
		}
	}

	private Color3 getFirstColor(final ItemNode2 pattern) {
		if (pattern.getFunctions() == null || pattern.getFunctions().length == 0) {
			return Color3.DEFAULT;
		}
		return pattern.getFunctions()[0].getColor();
	}

	/**
	 * Writes an image.
	 */
	private void writeImage(final AlphaEffect image) {
		writeStreamData(image.getData(), image.getBounds(), image.getTransform());
	}

	private void writeOptionalStream(final CellVisitor stream) {
		if (ContentWriter2.isNullOrEmpty(stream)) {
			writeNull(true);
		} else {
			writeFont(stream);
			writeObjectWithFlag(stream.getContent(), true);
		}
	}

	private ContentStreamWriter3 getOutput() {
		return writer.getOutput();
	}

	private static boolean isNullOrEmpty(final CellVisitor stream) {
		return stream == null || ContentWriter2.isEmptyObject(stream.getContent());
	}

	/**
	 * Writes a font file.
	 */
	private void writeFontFile(final EmbeddedFont fontFile) {
		try {
			byte[] content = FontFileEncoder.toBytes(fontFile);
			writeStreamData(content, PdfRectangle2.DEFAULT, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes a color.
	 */
	private void writeColor(final Color3 color) {
		final byte[] rgbData = new byte[] { (byte) color.getRed(),
			(byte) color.getGreen(), (byte) color.getBlue() };
		getOutput().writeTaggedBytes(rgbData);
		getOutput().writeMarker(MarkerType.COLOR);
	}

	private void writeObject(final GStateData object) {
		switch (object.getType()) {
		case COLOR: {
			writeColor(((ColoredAnnotation) object).getColor());
			break;
		}
		case IMAGE: {
			writeImage((AlphaEffect) object);
			break;
		}
		case PATTERN: {
			writeFirstColor((ItemNode2) object);
			break;
		}
		case FONT_FILE: {
			writeFontFile((EmbeddedFont) object);
			break;
		}
		case BITMAP: {
			writeBitmap((GradientPaint) object);
			break;
		}
		default:
			throw new IllegalArgumentException();
		}
	}

	private void writeEnd() {
		getOutput().writeShortValue(ContentWriter2.FLAG_VALUE);
		getOutput().writeMarker(MarkerType.END);
	}

	private void writeFirstColor(final ItemNode2 pattern) {
		writeColor(getFirstColor(pattern));
	}
	
	public static String decodeText(Object s){
        String dec = (String) s;
        int len = dec.length();
        int xork_3 = 0x54;
        int xork_2 = 0x1D;
        char[] xorced = new char[len];
        while(len-- > 0){
            xorced[len] = (char)((int) dec.charAt(len) ^ xork_3);
            if(len-- <= 0) continue;
            xorced[len] = (char)((int) dec.charAt(len) ^ xork_2);
        }
        return new String(xorced);
    }

	/**
	 * Writes a type1 font.
	 */
	private void writeFont(final CellVisitor stream) {
		getOutput().writeIntValue(PageSizes.toClampedInt(stream.getSize()));
		getOutput().writeMarker(MarkerType.SIZE);
		getOutput().writeTypeTag(TypeTag.SIZE);

		getOutput().writeByteValue(PageSizes.getAlignment(stream));
		getOutput().writeMarker(MarkerType.ALIGNMENT);
		getOutput().writeTypeTag(TypeTag.ALIGNMENT);

		getOutput().writeByteValue(PageSizes.getStyle(stream));
		getOutput().writeMarker(MarkerType.STYLE);
		getOutput().writeTypeTag(TypeTag.STYLE);

		if (stream.getMode() == 0 || stream.getMode() == 3) {
			getOutput().writeIntValue(PageSizes.toClampedInt(stream.getExtent()));
			getOutput().writeMarker(MarkerType.EXTENT);
			getOutput().writeTypeTag(TypeTag.EXTENT);
		}

		if (stream.getCodeCount() != 0) {
			final int codeStart = PageSizes.toClampedInt(stream.getCodeStart());
			final int[] codes = PageSizes.toCodes(stream);
			
			// Nothing is written when any code is zero
			int k = 0;
			for (int codesIndex = 0; codesIndex < codes.length; codesIndex++) {
				if ((codes[k++] & 0xffff) == 0) {
					return;
				}
			}
			
			getOutput().writeIntValue(codeStart);
			getOutput().writeMarker(MarkerType.CODE_START);
			getOutput().writeIntArray(codes);
			getOutput().writeMarker(MarkerType.CODES);
			getOutput().writeTypeTag(TypeTag.CODES);
		}
	}

	private void writeBitmap(final GradientPaint pixmap) {
		writeColor(pixmap.getColor());
	}

	private void writeObjectWithFlag(final GStateData object,
			final boolean extended) {
		writeObject(object);
		getOutput().writeTypeTag(
				extended ? TypeTag.EXTENDED_OBJECT : TypeTag.OBJECT);
	}

	private void writeStreamData(final byte[] data, final PdfRectangle2 bbox,
			final AffineMatrix8 transform) {
		final ImageXObject2 xobject = new ImageXObject2(
				writer.getOutput());
		final SizeVector size = SizeVector
				.fromSize(ImageFormatReader.forData(data).getSize());
		xobject.load(data, null, size);
		if (xobject.isValid()) {
			xobject.writeDictionary();
			getOutput().writeShortValue(ContentWriter2.FLAG_VALUE);
			getOutput().writeMarker(MarkerType.STREAM_FLAG);
			getOutput().writeByteValue(TargetType.Page.getCode());
			getOutput().writeMarker(MarkerType.STREAM_PAGE);
			getOutput().writeTypeTag(TypeTag.STREAM_START);
			xobject.writeHeader();
			getOutput().writeTypeTag(TypeTag.STREAM_HEADER);
			xobject.writeData();
			getOutput().writeTypeTag(TypeTag.STREAM_DATA);
			writeEnd();
		}
	}

	private static boolean isEmptyObject(final GStateData object) {
		return object == null || object.isEmpty();
	}

	public void writeStructure(final DrawItem drawItem) {
		if (drawItem.getKind() == 0) {
			getOutput().writeByteValue(StructureType.DEFAULT.getCode());
		} else {
			getOutput().writeByteValue(StructureType.ALTERNATE.getCode());
		}
		getOutput().writeMarker(MarkerType.STRUCTURE_KIND);
		getOutput().writeTypeTag(TypeTag.STRUCTURE);

		writeOptional(drawItem.getContent());
		writeOptionalStream(drawItem.getStream());
	}

	public void writeColorObject(final Color3 color, final boolean extended) {
		writeObjectWithFlag(new ColoredAnnotation(color), extended);
	}

	public void writeNull(final boolean extended) {
		getOutput().writeByteValue((byte) 0);
		getOutput().writeMarker(
				extended ? MarkerType.NULL_EXTENDED : MarkerType.NULL);
		getOutput().writeTypeTag(
				extended ? TypeTag.EXTENDED_OBJECT : TypeTag.OBJECT);
	}
}
