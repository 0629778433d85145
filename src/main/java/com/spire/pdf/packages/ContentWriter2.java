/*
 * Serializes drawing state and content-stream operators along two independent paths, chosen by the
 * constructor. Built with a PclWriterContext, the private writers emit tagged records to the
 * context's output: a value, a MarkerType and a TypeTag. These records cover structures, pens,
 * brushes, colours and embedded image streams, and writeStructure, writeColorObject, applyColor
 * and the enable setters lead into this path. Built with a PdfStream, the public operator methods
 * format operands, separate them with spaces and end each operator through writeLine, which
 * appends CRLF. Each instance sets only one of writer and stream, so callers must use the methods
 * that go through the field their constructor set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfRGBColor;

import java.util.Iterator;

/**
 * Writes content stream operators and their operands to a PdfStream.
 */
public class ContentWriter2 implements PdfSink {
	/**
	 * Written as a short in two places: before the stream-flag marker of an embedded stream, and
	 * before the END marker that closes it.
	 */
	private static final short FLAG_VALUE = 1;

	/**
	 * The writer that supplies the output stream.
	 */
	private PclWriterContext writer;

	/**
	 * This constructor leaves stream null, so only the tagged-record methods that reach getOutput
	 * can be used on the instance.
	 */
	public ContentWriter2(final PclWriterContext writer) {
		this.writer = writer;
	}

	/**
	 * A null object, or one that reports isEmpty, is written as a non-extended null record rather
	 * than being skipped, so the reader still finds a slot for it.
	 */
	private void writeOptional(final GStateData object) {
		if (isEmptyObject(object)) {
			writeNull(false);
		} else {
			writeObjectWithFlag(object, false);
		}
	}

	/**
	 * Only the first function's colour is used. A null or zero-length function array falls back to
	 * Color3.DEFAULT instead of failing.
	 */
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

	/**
	 * The pen is written as its attributes followed by its brush with the extended tag. A missing
	 * pen, or one whose brush is empty, becomes an extended null record instead.
	 */
	private void writeOptionalStream(final CellVisitor stream) {
		if (ContentWriter2.isNullOrEmpty(stream)) {
			writeNull(true);
		} else {
			writeFont(stream);
			writeObjectWithFlag(stream.getBrush(), true);
		}
	}

	/**
	 * The output is fetched from writer on every call, so every tagged write depends on writer
	 * having been set by the first constructor.
	 */
	private ContentStreamWriter3 getOutput() {
		return writer.getOutput();
	}

	private static boolean isNullOrEmpty(final CellVisitor stream) {
		return stream == null || ContentWriter2.isEmptyObject(stream.getBrush());
	}

	/**
	 * Writes a font file.
	 */
	private void writeFontFile(final HatchFill fontFile) {
		// Any exception from encoding or writing the font file is printed and swallowed, so the
		// caller continues with nothing, or only part, written.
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
		// Each component is cast to byte, which keeps only its low eight bits; for example, a
		// component of 300 would be stored as 44.
		final byte[] rgbData = new byte[] { (byte) color.getRed(),
			(byte) color.getGreen(), (byte) color.getBlue() };
		getOutput().writeTaggedBytes(rgbData);
		getOutput().writeMarker(MarkerType.COLOR);
	}

	/**
	 * Dispatches on the object's reported type to one of five writers. Both gradient kinds reduce
	 * to a single colour record, and any other type throws IllegalArgumentException.
	 */
	private void writeObject(final GStateData object) {
		switch (object.getType()) {
		case SOLID: {
			writeColor(((ColoredAnnotation) object).getColor());
			break;
		}
		case TEXTURE: {
			writeImage((AlphaEffect) object);
			break;
		}
		case PATH_GRADIENT: {
			writeFirstColor((ItemNode2) object);
			break;
		}
		case HATCH: {
			writeFontFile((HatchFill) object);
			break;
		}
		case LINEAR_GRADIENT: {
			writeBitmap((GradientPaint) object);
			break;
		}
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Closes an embedded stream block that writeStreamData opened, using the same flag value and
	 * an END marker.
	 */
	private void writeEnd() {
		getOutput().writeShortValue(ContentWriter2.FLAG_VALUE);
		getOutput().writeMarker(MarkerType.END);
	}

	private void writeFirstColor(final ItemNode2 pattern) {
		writeColor(getFirstColor(pattern));
	}
	
	/**
	 * Walks the string from its last character to its first, XOR-ing characters alternately with
	 * the two keys, the last one with 0x54. For a length of 3, index 2 takes 0x54, index 1 takes
	 * 0x1D and index 0 takes 0x54. Because XOR undoes itself, applying the method twice returns
	 * the input. A non-String argument fails on the cast.
	 */
	public static String decodeText(Object s){
        String dec = (String) s;
        int len = dec.length();
        int xork_3 = 0x54;
        int xork_2 = 0x1D;
        char[] xorced = new char[len];
        while(len-- > 0){
            xorced[len] = (char)((int) dec.charAt(len) ^ xork_3);
            // The second decrement inside the loop body lets one pass handle two characters. When
            // the first character has just been handled, len reaches -1 and the loop ends.
            if(len-- <= 0) continue;
            xorced[len] = (char)((int) dec.charAt(len) ^ xork_2);
        }
        return new String(xorced);
    }

	/**
	 * Writes a type1 font.
	 */
	private void writeFont(final CellVisitor stream) {
		// Width, alignment and style are always written, each as a value, then its marker, then
		// its type tag. The miter-limit and dash records that follow depend on the pen's settings.
		getOutput().writeIntValue(PageSizes.toClampedInt(stream.getWidth()));
		getOutput().writeMarker(MarkerType.SIZE);
		getOutput().writeTypeTag(TypeTag.SIZE);

		getOutput().writeByteValue(PageSizes.getAlignment(stream));
		getOutput().writeMarker(MarkerType.ALIGNMENT);
		getOutput().writeTypeTag(TypeTag.ALIGNMENT);

		getOutput().writeByteValue(PageSizes.getStyle(stream));
		getOutput().writeMarker(MarkerType.STYLE);
		getOutput().writeTypeTag(TypeTag.STYLE);

		// The miter limit is emitted only for line-join values 0 and 3. Any other join omits the
		// EXTENT record entirely.
		if (stream.getLineJoin() == 0 || stream.getLineJoin() == 3) {
			getOutput().writeIntValue(PageSizes.toClampedInt(stream.getMiterLimit()));
			getOutput().writeMarker(MarkerType.EXTENT);
			getOutput().writeTypeTag(TypeTag.EXTENT);
		}

		if (stream.getDashCount() != 0) {
			// The dash offset and codes are computed before the check, but nothing is written
			// until every code passes it.
			final int codeStart = PageSizes.toClampedInt(stream.getDashOffset());
			final int[] codes = PageSizes.toCodes(stream);
			
			// Nothing is written when any code is zero
			int k = 0;
			for (int codesIndex = 0; codesIndex < codes.length; codesIndex++) {
				// Only the low 16 bits are tested. So both {3, 0} and {65536} suppress the whole
				// dash record, and the return ends writeFont because this is its last step.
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

	/**
	 * The object's own records come first and the closing tag second. The extended flag selects
	 * EXTENDED_OBJECT, which marks pen-side objects, instead of OBJECT.
	 */
	private void writeObjectWithFlag(final GStateData object,
			final boolean extended) {
		writeObject(object);
		getOutput().writeTypeTag(
				extended ? TypeTag.EXTENDED_OBJECT : TypeTag.OBJECT);
	}

	/**
	 * The data's pixel size is read from the encoded bytes by ImageFormatReader before loading.
	 * The block then goes out in this order: dictionary, flag, page target, start tag, header,
	 * data, and the END record from writeEnd.
	 */
	private void writeStreamData(final byte[] data, final PdfRectangle2 bbox,
			final AffineMatrix8 transform) {
		final ImageXObject2 xobject = new ImageXObject2(
				writer.getOutput());
		final SizeVector size = SizeVector
				.fromSize(ImageFormatReader.forData(data).getSize());
		xobject.load(data, null, size);
		// If the image cannot be loaded as valid, nothing at all is written, not even a null
		// record.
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

	/**
	 * A fill mode of 0 selects the DEFAULT structure code and any other value selects ALTERNATE.
	 * The content (brush) record follows as non-extended, then the pen record as extended.
	 */
	public void writeStructure(final DrawItem drawItem) {
		if (drawItem.getFillMode() == 0) {
			getOutput().writeByteValue(StructureType.DEFAULT.getCode());
		} else {
			getOutput().writeByteValue(StructureType.ALTERNATE.getCode());
		}
		getOutput().writeMarker(MarkerType.STRUCTURE_KIND);
		getOutput().writeTypeTag(TypeTag.STRUCTURE);

		writeOptional(drawItem.getContent());
		writeOptionalStream(drawItem.getPen());
	}

	/**
	 * The colour is wrapped so that it passes through the same dispatch as every other object.
	 */
	public void writeColorObject(final Color3 color, final boolean extended) {
		writeObjectWithFlag(new ColoredAnnotation(color), extended);
	}

	/** Sets the pen (stroke) or the brush (fill) to the colour. */
	public void applyColor(final Color3 color, final boolean stroke) {
		// A stroke colour gets the extended tag, the same one that writeNull(true) uses for a null
		// pen.
		writeColorObject(color, stroke);
	}

	/** A disabled fill sets the null brush. */
	public void setFillEnabled(final boolean enabled) {
		// Enabling writes nothing, so the previously written brush stays in effect.
		if (!enabled) {
			writeNull(false);
		}
	}

	/** A disabled stroke sets the null pen. */
	public void setStrokeEnabled(final boolean enabled) {
		// As with fill, enabling the stroke leaves the last pen record untouched.
		if (!enabled) {
			writeNull(true);
		}
	}

	/**
	 * A null record is a zero byte followed by the marker and tag for its side. The extended side
	 * uses NULL_EXTENDED and EXTENDED_OBJECT.
	 */
	public void writeNull(final boolean extended) {
		getOutput().writeByteValue((byte) 0);
		getOutput().writeMarker(
				extended ? MarkerType.NULL_EXTENDED : MarkerType.NULL);
		getOutput().writeTypeTag(
				extended ? TypeTag.EXTENDED_OBJECT : TypeTag.OBJECT);
	}


    /**
     * Set only by the PdfStream constructor; every operator method below writes into it.
     */
    private PdfStream stream;

    /**
     * This constructor leaves writer null, so the tagged-record methods cannot be used on the
     * instance.
     */
    public ContentWriter2(PdfStream stream) {
        if (stream == null)
            throw new NullPointerException("stream");
    
        this.stream = stream;
    }

    /**
     * Width and height go through writeCoordinates too, so the height is passed through
     * PdfCanvas.negate exactly as y is.
     */
    public void writeRect(float x, float y, float width, float height) {
        writeCoordinates(x, y);
        writeCoordinates(width, height);
        writeLine("");
    }

    /**
     * Each number is followed by a space, so the operator text that writeLine adds can come
     * straight after the last operand.
     */
    private void writeCoordinates(float x, float y) {
        stream.writeString(PdfNumber2.format(x));
        stream.writeString(" ");
        y = PdfCanvas.negate(y);
        stream.writeString(PdfNumber2.format(y));
        stream.writeString(" ");
    }

    /** Writes the given content operators as they stand, as one line. */
    public void write(String text) {
        writeLine(text);
    }

    /**
     * Ends every operator line with CRLF. Most operators finish through here, after their operands
     * have been written on the same line.
     */
    private void writeLine(String text) {
        stream.writeString(text);
        stream.writeString("\r\n");
    }

    /**
     * The PdfString is written as its encoded bytes, not as formatted text, followed by the
     * operator line.
     */
    public void showText(PdfString text) {
        checkText(text);

        writeTextBytes(text);
        writeLine("");
    }

    private void checkText(PdfString text) {
        if (text == null)
            throw new NullPointerException("text");
    }

    private void writeTextBytes(PdfString text) {
        if (text == null)
            throw new NullPointerException("text");
        
        // A null argument is passed to toEncodedBytes, so the encoding is left to PdfString's own
        // choice.
        byte[] encoded = text.toEncodedBytes(null);
        stream.writeBytes(encoded);
    }

    public void setLineWidth(float width) {
        stream.writeString(PdfNumber2.format(width));
        stream.writeString(" ");
        writeLine("");
    }

    /**
     * A null or empty name is rejected with NullPointerException before anything is written, so
     * the stream is not left holding half an operator.
     */
    public void writeName(String name) {
        if (name == null || StringUtils2.areEqual(name, ""))
            throw new NullPointerException(CollectionFactory.decode(""));
            
        stream.writeString("");
        stream.writeString(name);
        stream.writeString(" ");
        writeLine("");
    }

    /**
     * Two coordinate pairs are written, and includeK selects which of two operator texts ends the
     * line.
     */
    public void writeCurveTo(float x1, float y1, float x2, float y2, boolean includeK) {
        writeCoordinates(x1, y1);
        writeCoordinates(x2, y2);

        String operName = "";

        if (includeK)
            operName = "";

        writeLine(operName);
    }

    /**
     * Null or empty text writes nothing. Otherwise a prefix, a space and the text are built into
     * one string and written as a single line.
     */
    public void appendText(String text) {
        if (text == null)
            return;

        if (text.length() > 0) {
            StringBuilder append_str = new StringBuilder();
            StrBuilder.appendIfNotNull(append_str, "");
            StrBuilder.appendIfNotNull(append_str, " ");
            StrBuilder.appendIfNotNull(append_str, text);
            writeLine(append_str.toString());
        }
    }

    /**
     * Each array element is written through its toString followed by a space. A null array or a
     * null phase is skipped, and pattern picks the closing operator.
     */
    public void writeDashPattern(IList dashArray, PdfName dashPhase, boolean pattern) {
        if (dashArray != null) {
            int size = dashArray.size();
            for (int i = 0; i < size; i++) {
                stream.writeString(dashArray.get_Item(i).toString());
                stream.writeString(" ");
            }
        }

        if (dashPhase != null) {
            stream.writeString(dashPhase.toString());
            stream.writeString(" ");
        }

        String operName = pattern
                ? ""
                : "";

        writeLine(operName);
    }

    public void writeMoveTo(Point4 point) {
        writePoint(point);
        writeLine("");
    }

    private void writePoint(Point4 point) {
        writeCoordinates(point.getX(), point.getY());
    }

    /**
     * Builds its own line instead of calling writeLine: the operator text, an extra suffix only
     * when nonZeroWinding is set, then CRLF.
     */
    public void writeStrokeFlag(boolean nonZeroWinding) {
        stream.writeString("");
        if (nonZeroWinding)
            stream.writeString("");
        stream.writeString("\r\n");
    }

    public void showBytes(byte[] text, boolean intXX) {
        checkBytes(text);
        writeHexOrBytes(text, intXX);
        writeLine("");
    }

    private void checkBytes(byte[] text) {
        if (text == null)
            throw new NullPointerException("text");
    }

    /**
     * With intXX set, the bytes are turned into text through PdfString.fromLatin1 and written as a
     * string. Otherwise the raw bytes go to the stream unchanged between the delimiters.
     */
    private void writeHexOrBytes(byte[] text, boolean intXX) {
        char start;
        char end;

        if (intXX) {
            start = "".charAt(0);
            end = "".charAt(1);
        } else {
            start = "".charAt(0);
            end = "".charAt(1);
        }

        stream.writeChar(start);
        if (intXX)
            stream.writeString(PdfString.fromLatin1(text));
        else
            stream.writeBytes(text);
        stream.writeChar(end);
    }

    @Override
    public PdfDocumentBase getDocument() {
        // This sink reports no owning document.
        return null;
    }

    /**
     * The text is checked first, so a null or empty string throws before any coordinate reaches
     * the stream.
     */
    public void drawString(float x, float y, String text, boolean intXX) {
        checkString(text);
        writeCoordinates(x, y);
        writeDelimited(text, intXX);
        writeLine("");
    }

    /**
     * Null throws NullPointerException, while an empty string throws IllegalArgumentException.
     */
    private void checkString(String text) {
        if (text == null)
            throw new NullPointerException("text");
    
        if (StringUtils2.areEqual(text, ""))
            throw new IllegalArgumentException(EncodedStrings.decode(""));
    }

    private void writeDelimited(String text, boolean intXX) {
        char start;
        char end;

        if (intXX) {
            start = "".charAt(0);
            end = "".charAt(1);
        } else {
            start = "".charAt(0);
            end = "".charAt(1);
        }

        stream.writeChar(start);
        stream.writeString(text);
        stream.writeChar(end);
    }

    /**
     * A PdfString is written as its encoded bytes. Strings and byte arrays are handed on by cast,
     * and any other type throws IllegalArgumentException.
     */
    private void writeObject(Object obj) {
        if (obj instanceof PdfString) {
            writeTextBytes(TypeUtil.cast(obj, PdfString.class));
        } else if (obj instanceof String) {
            writeObject(TypeUtil.cast(obj, String.class));
        } else {
            if (!(obj instanceof byte[]))
                throw new IllegalArgumentException(CollectionFactory.decode(""));

            writeObject(TypeUtil.cast(obj, byte[].class));
        }
    }

    public void writeStroke() {
        writeLine("");
    }

    public void writeNamedOperand(NamedOperand operand) {
        stream.writeString("");
        stream.writeString(operand.getName());
        stream.writeString(" ");
        writeLine("");
    }

    /**
     * As a PdfSink method, this writes the given text straight into the stream. Any exception is
     * printed and not rethrown.
     */
    @Override
    public void setTitle(String stream) {
        try {
            this.stream.writeString(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void appendCubicCurve(float x1, float y1, float x2, float y2, float x3, float y3) {
        writeCoordinates(x1, y1);
        writeCoordinates(x2, y2);
        writeCoordinates(x3, y3);
        writeLine("");
    }

    public void writeClosePath() {
        writeLine("");
    }

    public void writeLineWithName(String value) {
        stream.writeString(value);
        stream.writeString(" ");
        stream.writeString("");
        stream.writeString("\r\n");
    }

    public void writeTextMode(boolean nonZeroWinding) {
        stream.writeString("");
        if (nonZeroWinding)
            stream.writeString("");
        stream.writeString(" ");
        stream.writeString("");
        stream.writeString("\r\n");
    }

    public void writeIntOperand(int value) {
        stream.writeString(Integer.toString(value));
        stream.writeString(" ");
        writeLine("");
    }

    @Override
    public void setPosition(long position) {
        // The position is written as decimal text rather than moving anything; exceptions are
        // printed and swallowed.
        try {
            stream.writeString(Long.toString(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setData(byte[] data) {
        // The bytes are copied into the stream as they are, with no separator or line end.
        try {
            stream.writeBytes(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The string is wrapped as a PdfName and then written by writeNameAndSpace.
     */
    public void writeNameOperator(String stream){
        this.writeNameAndSpace(new PdfName(stream));    
    }

    public void writeFillFlag(boolean nonZeroWinding){
        stream.writeString("");
        if (nonZeroWinding)
            stream.writeString("");
        stream.writeString("\r\n");
    }

    public void writeFill(){
        writeLine("");
    }

    @Override
    public void setChars(char[] data) {
        try {
            stream.writeString(new String(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null transform throws NullPointerException. Otherwise its toString text is the operand.
     */
    public void writeObjectLine(GraphicsTransform transform) {
        if (transform == null)
            throw new NullPointerException(CollectionFactory.decode(""));

        stream.writeString(transform.toString());
        stream.writeString(" ");
        writeLine("");
    }

    @Override
    public long getLength() {
        // Both length and offset are read from the stream's underlying buffer, not counted by this
        // class.
        return stream.getBuffer().getLength();
    }

    @Override
    public void setHandler(PdfObject3 handler) {
        // The handler writes itself into this sink, so its output goes through the PdfSink methods
        // above.
        handler.writeTo(this);
    }

    public void writeBytesOperator(byte[] text, boolean intXX){
        checkBytes(text);
        writeHexOrBytes(text, intXX);
        writeLine("");
    }

    /**
     * Both values are wrapped as PDF objects, which then write themselves back through this sink
     * via writeTo.
     */
    public void writeDashArray(float[] dashArray, float dashPhase){
        PdfArray2 array = new PdfArray2(dashArray);
        PdfNumber2 phase = new PdfNumber2(dashPhase);
        writeArrayOperand(array, phase);
    }

    /**
     * A null or empty value throws IllegalArgumentException. The value and number are then
     * formatted into one string, and a further decoded string is written after it.
     */
    public void writeFormattedString(String value, int number){
        if (StringUtils2.isNullOrEmpty(value))
            throw new IllegalArgumentException(EncodedStrings.decode(""));

        stream.writeString(StringUtils2.format(
                CollectionFactory.decode(""),
                value,
                number));

        stream.writeString(EncodedStrings.decode(""));
    }

    public void writeMoveOperator(float x, float y){
        writeCoordinates(x, y);
        writeLine("");
    }

    public void writeIntLine(int value){
        stream.writeString(Integer.toString(value));
        stream.writeString(" ");
        writeLine("");
    }

    public void writeFloatOperand(float value){
        stream.writeString(PdfNumber2.format(value));
        stream.writeString(" ");
        writeLine("");
    }

    public void writeLineToPoint(float x, float y){
        writeCoordinates(x, y);
        writeLine("");
    }

    @Override
    public void setScale(float size) {
        try {
            stream.writeString(PdfNumber2.format(size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeRectangleOf(PdfRectangle2 bounds){
        writeRect(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Delegates to the same move operator that writeMoveCoords writes.
     */
    public void writePointOperator(Point4 point){
        writeMoveCoords(point.getX(), point.getY());
    }

    public void writeNewPath(){
        writeLine("");
    }

    public void writeFillColor(PdfRGBColor color, ColorSpaceType3 space, boolean schemes, boolean b, boolean color2space, boolean e){
        // An empty colour writes nothing. Otherwise the line is the text that PdfRGBColor formats
        // from schemes, followed by CRLF.
        if (!color.isEmpty()) {
            stream.writeString(color.formatGreen(schemes));
            stream.writeString("\r\n");
        }
    }

    public void writeNameLine(PdfName name){
        if (name == null)
            throw new NullPointerException("name");

        stream.writeString(name.toString());
        stream.writeString(" ");
        writeLine("");
    }

    public void writeEndContent() {
        // This sink is passed to the stream, which then loads its raw bytes through it.
        stream.loadRawBytes(this);
    }

    public void writeLineCap(int value){
        stream.writeString(PdfNumber2.format(value));
        stream.writeString(" ");
        writeLine("");
    }

    /**
     * The first operator line is written before the flag line, so this method produces two lines
     * in a row.
     */
    public void writeClipFlag(boolean nonzeroWinding){
        writeLine("");
        stream.writeString("");
        if (nonzeroWinding)
            stream.writeString("");
        stream.writeString("\r\n");
    }

    public void writeRestoreState(){
        writeLine("");
    }

    /**
     * Writes the value, a space and a fixed operator, then CRLF directly rather than through
     * writeLine.
     */
    public void writeStringLine(String stream){
        this.stream.writeString(stream);
        this.stream.writeString(" ");
        this.stream.writeString("");
        this.stream.writeString("\r\n");
    }

    public void writeNameWithFlag(String stream, boolean scheme){
        writeNameFlag(new PdfName(stream), scheme);
    }

    public void writeArray(PdfArray2 array){
        // A null array throws NullPointerException. Otherwise the array writes itself through this
        // sink and is followed by the operator line.
        if (array == null)
            throw new NullPointerException(CollectionFactory.decode(""));

        array.writeTo(this);
        writeLine("");
    }

    /**
     * The array and the number each write themselves through this sink, with spaces between them
     * and before the operator.
     */
    private void writeArrayOperand(PdfArray2 array, PdfNumber2 number) {
        array.writeTo(this);
        stream.writeString(" ");
        number.writeTo(this);
        stream.writeString(" ");
        writeLine("");
    }

    public void writeColorSpaceOperator(PdfColorSpaces scheme, PdfName colorspace){
        // Only scheme is null-checked. The colour-space name is then written twice, each time on
        // its own operator line.
        if (scheme == null)
            throw new NullPointerException(EncodedStrings.decode(""));

        stream.writeString(colorspace.toString());
        stream.writeString(" ");
        writeLine("");

        stream.writeString(colorspace.toString());
        stream.writeString(" ");
        writeLine("");
    }

    /**
     * The operands are written in order, each followed by a space, and the operator name closes
     * the line. For example, operands {"1", "2"} with the name "x" give "1 2 x\r\n".
     */
    public void writeStringArray(ContentOperator2 operator){
        String[] array = operator.getOperands();
        int size = array.length;
        for (int i = 0; i < size; i++) {
            stream.writeString(array[i]);
            stream.writeString(" ");
        }
        String value = operator.getOperatorName();
        writeLine(value);
    }

    public void flushStream(){
        // Calls reset on the stream and writes nothing.
        this.stream.reset();
    }

    public void writeFloatLine(float value){
        stream.writeString(PdfNumber2.format(value));
        stream.writeString(" ");
        stream.writeString("");
        stream.writeString("\r\n");
    }

    public void writeMoveLine(float x, float y){
        writeCoordinates(x, y);
        writeLine("");
    }

    public void writeLinePoint(Point4 point) {
        writeLineToPoint(point.getX(), point.getY());
    }

    public void writeNameOperand(PdfName name){
        // Rejects a null name, or one equal to the empty string, with NullPointerException.
        if (name == null || PdfName.areEqual(name, "")) {
            throw new NullPointerException(EncodedStrings.decode(""));
        }

        stream.writeString(name.toString());
        stream.writeString(" ");
        writeLine("");
    }

    public void writeNameFlag(PdfName name, boolean nonZeroWinding){
        if (name == null)
            throw new NullPointerException("name");
        // The flag selects which of two operator texts follows the name on the same line.
        String wind = nonZeroWinding ? "" : "";
        stream.writeString(name.toString());
        stream.writeString(" ");
        stream.writeString(wind);
        stream.writeString("\r\n");
    }

    public void writeFont(PdfFontBase font, PdfName name, float size){
        // The font object is only null-checked. What is written is the resource name and size,
        // followed by the operator.
        if(font == null)
            throw new NullPointerException("font");
        stream.writeString(name.toString());
        stream.writeString(" ");
        stream.writeString(PdfNumber2.format(size));
        stream.writeString(" ");
        writeLine("");
    }

    @Override
    public void setDocument(PdfDocumentBase document) {
        try {
            // Nothing is changed. A new exception is thrown, caught and printed, and the call
            // returns normally.
            Exception ex = new Exception(EncodedStrings.decode(""));
            throw ex;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeSaveState(){
        writeLine("");
    }

    public void writeMiterLimit(float value){
        stream.writeString(PdfNumber2.format(value));
        stream.writeString(" ");
        writeLine("");
    }


    public void writeCurve(Point4 p2, Point4 p3, Point4 curve){
        // Arguments are forwarded in order: p2 and p3 as the first two pairs, and curve as the
        // final pair.
        appendCubicCurve(p2.getX(), p2.getY(), p3.getX(), p3.getY(), curve.getX(), curve.getY());
    }

    @Override
    public void setSize(long size) {
        try {
            // Like setDocument, this only prints a stack trace and returns, leaving the stream's
            // size unchanged.
            Exception ex = new Exception(CollectionFactory.decode(""));
            throw ex;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeStrokeColor(PdfRGBColor color, ColorSpaceType3 space, boolean schemes) {
        // Nothing is written for an empty colour. Otherwise the line is PdfRGBColor's formatting
        // of the colour for the given space.
        if (!color.isEmpty()) {
            stream.writeString(color.formatColorSpace(space, schemes));
            stream.writeString("\r\n");
        }
    }

    public void writeSetName(String name){
        if (name == null || StringUtils2.areEqual(name, ""))
            throw new NullPointerException("name");

        stream.writeString("");
        stream.writeString(name);
        stream.writeString(" ");
        writeLine("");
    }

    public void writeEndText() {
        writeLine("");
    }

    public void writeBeginText() {
        writeLine("");
    }

    public void writeFlatness(float value){
        stream.writeString(PdfNumber2.format(value));
        stream.writeString(" ");
        writeLine("");
    }

    public void writeCloseStroke() {
        writeLine("");
    }

    public void writeEndClip(){
        writeLine("");
    }

    public void writeFontSize(FontResource fontResource, int size){
        writeFormattedString(fontResource.getName(), size);
    }

    public void writeMoveCoords(float x, float y){
        writeCoordinates(x, y);
        writeLine("");
    }

    public void showBytesAt(float x, float y, byte[] text, boolean intXX){
        checkBytes(text);
        writeCoordinates(x, y);
        writeHexOrBytes(text, intXX);
        writeLine("");
    }

    public void writeObjectArray(IList iArray){
        // A null list throws NullPointerException. The elements are written between opening and
        // closing text, followed by the operator line.
        if (iArray == null)
            throw new NullPointerException(EncodedStrings.decode(""));

        stream.writeString("");
        Iterator it = iArray.iterator();

        while (it.hasNext()) {
            Object obj = it.next();
            // A null element throws IllegalArgumentException partway through, after earlier
            // elements have already been written.
            if (obj == null)
                throw new IllegalArgumentException(CollectionFactory.decode(""));

            if (obj instanceof PdfNumber2) {
                // A PdfNumber2 is written through intValue and an Integer through toString, each
                // followed by a space. Any other element goes to writeObject.
                stream.writeString(Integer.toString(TypeUtil.cast(obj, PdfNumber2.class).intValue()));
                stream.writeString(" ");
            } else if (obj instanceof Integer) {
                stream.writeString(obj.toString());
                stream.writeString(" ");
            } else
                writeObject(obj);
        }

        stream.writeString("");
        writeLine("");
    }

    public void writeRise(float value){
        stream.writeString(PdfNumber2.format(value));
        stream.writeString(" ");
        writeLine("");
    }

    public void writeFillColorN(PdfRGBColor color, ColorSpaceType3 space, boolean schemes, boolean b, boolean color2space){
        // As with the other colour writers, an empty colour writes nothing. The text here comes
        // from formatColorSpaceScaled.
        if (!color.isEmpty()) {
            stream.writeString(color.formatColorSpaceScaled(space, schemes));
            stream.writeString("\r\n");
        }
    }

    public void writeFlag(boolean nonZeroWinding){
        stream.writeString("");
        if (nonZeroWinding)
            stream.writeString("");
        stream.writeString("\r\n");
    }

    public void writeFillStroke(){
        writeLine("");
    }

    public void writeCurveFlag(Point4 p2, Point4 p3, boolean intK){
        writeCurveTo(p2.getX(), p2.getY(), p3.getX(), p3.getY(), intK);
    }

    public void writeTextWithFlag(String text, boolean intXX){
        checkString(text);
        writeDelimited(text, intXX);
        writeLine("");
    }

    public void writeTextAt(float x, float y, PdfString text){
        checkText(text);
        writeCoordinates(x, y);

        writeTextBytes(text);
        writeLine("");
    }

    public void writeText(PdfString text){
        checkText(text);
        writeTextBytes(text);
        writeLine("");
    }

    public void writeNameAndSpace(PdfName value){
        stream.writeString(value.toString());
        stream.writeString(" ");
        writeLine("");
    }

    @Override
    public long getOffset() {
        return stream.getBuffer().getOffset();
    }

    public void writeColorValues(PdfRGBColor color, ColorSpaceType3 space, boolean schemes) {
        // schemes picks between two operator texts for the end of the line.
        String operName = schemes
                ? ""
                : "";

        // Components are written in the colour-space order: gray alone, R G B, or C M Y K, each
        // formatted by PdfNumber2. Any other space throws IllegalArgumentException.
        switch (space) {
            case GRAY:
                stream.writeString(PdfNumber2.format(color.getGray()));
                break;
            case RGB:
                stream.writeString(PdfNumber2.format(color.getRed()));
                stream.writeString(" ");
                stream.writeString(PdfNumber2.format(color.getGreen()));
                stream.writeString(" ");
                stream.writeString(PdfNumber2.format(color.getBlue()));
                stream.writeString(" ");
                break;
            case CMYK:
                stream.writeString(PdfNumber2.format(color.getC()));
                stream.writeString(" ");
                stream.writeString(PdfNumber2.format(color.getM()));
                stream.writeString(" ");
                stream.writeString(PdfNumber2.format(color.getY()));
                stream.writeString(" ");
                stream.writeString(PdfNumber2.format(color.getK()));
                stream.writeString(" ");
                break;
            default:
                throw new IllegalArgumentException(EncodedStrings.decode(""));
        }

        writeLine(operName);
    }

    public void writeMoveToPoint(Point4 point){
        writePoint(point);
        writeLine("");
    }

    public void writeStrokeColorN(PdfRGBColor color, ColorSpaceType3 space, boolean schemes, boolean b){
        if (!color.isEmpty()) {
            stream.writeString(color.formatColorSpaceRounded(space, schemes));
            stream.writeString("\r\n");
        }
    }

    public void writeFloatOperator(float value){
        stream.writeString(PdfNumber2.format(value));
        stream.writeString(" ");
        writeLine("");
    }

    public void writeObjectOperator(GraphicsTransform transform){
        stream.writeString(transform.toString());
        stream.writeString(" ");
        writeLine("");
    }

    public void writeFontByName(PdfFontBase font, String fontName, float size){
        writeFont(font, new PdfName(fontName), size);
    }

    /** Begins a marked-content sequence of the tag whose property list gives its marked-content id. */
    public void writeIntegerOperator(MarkerType tag, int markedContentId){
        // The tag's enum name becomes a PDF name and the id goes into an inline property
        // dictionary. For example, id 5 writes " <</MCID 5>> " after the name.
        stream.writeString("/" + tag.name());
        stream.writeString(" <</MCID " + markedContentId + ">> ");
        writeLine("");
    }

    /** Begins a marked-content sequence of the tag, with no property list (BMC). */
    public void beginMarkedContent(String tag){
        // With a tag of "Span", the line begins "/Span " and the operator follows on the same
        // line.
        stream.writeString("/" + tag + " ");
        writeLine("");
    }

    /** Ends the marked-content sequence begun last (EMC). */
    public void endMarkedContent(){
        writeLine("");
    }

    public void writeIntegerOperator(TextRenderingMode mode){
        // The mode is written as its integer value, which is what the operator takes as its
        // operand.
        stream.writeString(Integer.toString(mode.getValue()));
        stream.writeString(" ");
        writeLine("");
    }

    public void writeFloatValue(float value){
        stream.writeString(PdfNumber2.format(value));
        stream.writeString(" ");
        writeLine("");
    }

    public void writeTextFlag(String text, boolean intXX){
        checkString(text);
        writeDelimited(text, intXX);
        writeLine("");
    }

    public PdfStream getStream() {
        // Returns the same stream the constructor received, so callers can keep writing into it
        // directly.
        return stream;
    }

    // The callers reach several of the operators above under other names; each of these writes one.

    public void beginText() {
        writeBeginText();
    }

    public void endText() {
        writeEndText();
    }

    public void saveState() {
        writeSaveState();
    }

    public void restoreState() {
        writeRestoreState();
    }

    public void appendRectangle(PdfRectangle2 bounds) {
        writeRectangleOf(bounds);
    }

    public void appendRectangle(float x, float y, float width, float height) {
        writeRect(x, y, width, height);
    }

    public void strokePath() {
        writeStroke();
    }

    public void writeFillOnly() {
        writeFill();
    }

    public void fillPath(boolean nonZeroWinding) {
        writeFillFlag(nonZeroWinding);
    }

    public void endPath() {
        writeNewPath();
    }

    public void writeString(PdfString text) {
        showText(text);
    }

    public void writeBytes(byte[] text, boolean hex) {
        showBytes(text, hex);
    }

    /** Writes the bytes into the stream as they are. */
    public void writeBytes(byte[] data) {
        // This goes through setData, so a write failure is printed rather than thrown.
        setData(data);
    }

    /** Writes an operator with its operands. */
    public void appendToken(ContentOperator2 operator) {
        writeStringArray(operator);
    }

    /** Ends the text object that the drawn lines were written in. */
    public void writeText() {
        writeEndText();
    }

    /** Sets the word spacing. */
    public void writeWordSpacing(float spacing) {
        writeFloatOperator(spacing);
    }

    /** Sets the fill or, with stroke, the stroke colour space by name. */
    public void writeNameAndSpace(String name, boolean stroke) {
        writeNameWithFlag(name, stroke);
    }

    /** Fills, by the even-odd rule where asked, and strokes the path. */
    public void writeFillStroke(boolean evenOdd) {
        writeFlag(evenOdd);
    }

    /** Closes the path and fills it, by the even-odd rule where asked. */
    public void writeFillMode(boolean evenOdd) {
        // The close-path line is written before the fill line, and the flag picks the fill
        // operator's variant.
        writeClosePath();
        writeFillFlag(evenOdd);
    }

    /** Applies the named graphics state parameter dictionary of the resources. */
    public void writeGraphicsState(PdfName name) {
        // A null name throws NullPointerException before anything reaches the stream.
        if (name == null)
            throw new NullPointerException("name");

        stream.writeString(name.toString());
        stream.writeString(" ");
        writeLine("");
    }

    /** Sets the gray level that fills paint with. */
    public void setGrayFill(String level) {
        // The level is written exactly as given, with no number formatting, so the caller must
        // pass valid operand text.
        stream.writeString(level);
        stream.writeString(" ");
        writeLine("");
    }

    /** Sets the gray level that strokes paint with. */
    public void setGrayStroke(String level) {
        stream.writeString(level);
        stream.writeString(" ");
        writeLine("");
    }

    /** Sets the stroke, or else the fill, colour in the given colour space. */
    public void setColorAndSpace(PdfRGBColor color, ColorSpaceType3 space, boolean stroke) {
        writeColorValues(color, space, stroke);
    }

    /** Writes the text that selects a field's font (its resource name and size) on a line of its own. */
    public void setFontResource(String fontText) {
        // The text becomes a whole operator line, so it must already hold its operands and
        // operator.
        writeLine(fontText);
    }

    /** Writes the text that selects a font by name on a line of its own. */
    public void setFontName(String fontText) {
        writeLine(fontText);
    }

    /** Clips what follows to the rectangle. */
    public void setClipRect(PdfRectangle2 bounds) {
        // The order matters: the rectangle is appended, then the clip line, then endPath ends the
        // path.
        appendRectangle(bounds);
        writeEndClip();
        endPath();
    }

    /** Moves the text position by the given offsets. */
    public void moveText(int x, float y) {
        // The integer x is widened to float and written through the same coordinate path as y.
        writeMoveOperator(x, y);
    }
}
