/*
 * Collects content-stream text in an in-memory ByteArrayStream, through a LocaleTextB writer that
 * wraps it, and later serializes itself as a stream object: dictionary, optional filtering by a
 * ContentFilter2, then the stream bytes. The many write methods only forward to that writer, so
 * all of them must run before writeTo. writeTo chooses one of two serialization paths, and the
 * filter is built lazily from the bookmarks' filter settings unless one is supplied with
 * setParentResources.
 */
package com.spire.pdf.packages;

public class PdfContentWriter2 extends PdfObjectStream {
    private boolean emitOptional;
    private ByteArrayStream buffer;
    private LocaleTextB writer;
    private ContentFilter2 parentResources;

    public PdfContentWriter2(ContextAccessor context) {
        this(context, false);
    }

    /**
     * Writes entry.
     * @param arrayWriter array writer
     */
    @Override
    public void writeTo(ArrayWriter arrayWriter) {
        // With a security handler present the grouped form also runs the bytes through TextState's
        // key and stream steps; otherwise the simple form writes them unchanged.
        if (this.context.getBookmarks().getSecurityHandler() != null) {
            this.writeGroupedForm(arrayWriter);
        } else {
            this.writeSimpleForm(arrayWriter);
        }

    }

    public PdfContentWriter2(ContextAccessor context, boolean emitOptional) {
        super(context);
        this.emitOptional = emitOptional;
        this.buffer = new ByteArrayStream();
        // The writer wraps this buffer, so every write method below lands in it.
        this.writer = new LocaleTextB(this.buffer);
    }

    /**
     * Empty hook called right after the dictionary opens, so entries written here come before the
     * length keys.
     */
    public void writeContent(ArrayWriter arrayWriter) {
    }

    private ContentFilterType selectResourceContext() {
        // Chooses the page-level filter type only when isPageLevel is true, which in this class it
        // never is.
        return !this.isPageLevel() ? this.context.getBookmarks().getContentFilterType() : this.context.getBookmarks().getPageContentFilterType();
    }

    public ContentFilter2 getParentResources() {
        // Created on first use and cached; if create returns null, each call tries again and both
        // write paths skip filtering.
        if (this.parentResources == null) {
            this.parentResources = ContentFilter2.create(this.selectResourceContext(), this.context.getBookmarks().getFilterLevel());
        }

        return this.parentResources;
    }

    public boolean isPageLevel() {
        return false;
    }

    public void writeGroupedForm(ArrayWriter arrayWriter) {
        ByteArrayStream byteArrayStream = this.buffer;
        if (this.getParentResources() != null) {
            // Filtering yields a new stream, so the length keys below describe the filtered bytes
            // rather than the raw buffer.
            byteArrayStream = this.getParentResources().transform(this.buffer);
        }

        arrayWriter.addItem(this);
        arrayWriter.beginDictionary();
        this.writeContent(arrayWriter);
        arrayWriter.writeKeyValue(EncodedStrings.decode(""), byteArrayStream.getSize());
        if (this.emitOptional) {
            arrayWriter.writeKeyValue(BitStream.decode(""), byteArrayStream.getSize());
        }

        if (this.getParentResources() != null) {
            this.getParentResources().writeDescription(arrayWriter);
        }

        arrayWriter.endDictionary();
        arrayWriter.write(EncodedStrings.decode(""));
        // Keys are generated and bound to this object before the stream bytes are processed and
        // copied to the output.
        TextState textState = this.context.getTextState();
        textState.generateEncryptionKeys();
        textState.computeObjectKey(this);
        textState.encryptStream(byteArrayStream);
        byteArrayStream.writeTo(arrayWriter.getStream());
        arrayWriter.write(BitStream.decode(""));
        arrayWriter.endSection();
    }

    public void writeSimpleForm(ArrayWriter arrayWriter) {
        ByteArrayStream byteArrayStream = this.buffer;
        if (this.getParentResources() != null) {
            byteArrayStream = this.getParentResources().transform(this.buffer);
        }

        arrayWriter.addItem(this);
        arrayWriter.beginDictionary();
        this.writeContent(arrayWriter);
        arrayWriter.writeKeyValue(EncodedStrings.decode(""), byteArrayStream.getSize());
        if (this.emitOptional) {
            // Here the second key gets the raw buffer's size while the first gets the filtered
            // size.
            arrayWriter.writeKeyValue(BitStream.decode(""), this.buffer.getSize());
        }

        if (this.getParentResources() != null) {
            this.getParentResources().writeDescription(arrayWriter);
        }

        arrayWriter.endDictionary();
        arrayWriter.write(EncodedStrings.decode(""));
        byteArrayStream.writeTo(arrayWriter.getStream());
        arrayWriter.write(BitStream.decode(""));
        arrayWriter.endSection();
        // The buffer is disposed and nulled, so this form can run only once per object and
        // getBuffer returns null afterwards.
        this.buffer.dispose();
        byteArrayStream.dispose();
        this.buffer = null;
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Nulling the writer means any write method called after this fails, so release only once
        // writing is done.
        this.buffer = null;
        this.writer = null;
        this.parentResources = null;
    }

    public ByteArrayStream getBuffer() {
        return this.buffer;
    }

    public void setParentResources(ContentFilter2 parentResources) {
        this.parentResources = parentResources;
    }

    public void writeText(String text) {
        this.writer.writeText(text);
    }

    public void writeEscapedText(String text) {
        this.writer.writeEscapedText(text);
    }

    public void writePair(Point4 point) {
        // X and y are separated by one space, with nothing written before or after the pair.
        this.writer.writeNumber(point.getX());
        this.writer.writeSpace();
        this.writer.writeNumber(point.getY());
    }

    public void writeOperatorWithOperands(String op, Object operand1, Object operand2) {
        this.writer.writeOperatorWithOperands(op, operand1, operand2);
    }

    public void writeBytes(byte[] bytes) {
        this.writer.writeBytes(bytes);
    }

    /** Writes {@code length} bytes of {@code bytes} from {@code offset} as they are (an inline image's data). */
    public void writeByteRange(byte[] bytes, int offset, int length) {
        // The whole-array case skips the copy; otherwise copyOfRange copies the slice,
        // zero-padding any part past the array end and throwing for a negative length.
        if (offset == 0 && length == bytes.length) {
            this.writer.writeBytes(bytes);
        } else {
            this.writer.writeBytes(java.util.Arrays.copyOfRange(bytes, offset, offset + length));
        }
    }

    public void writeTransform(Matrix5 matrix, String op) {
        DebugLog.assertTrue(matrix != null);
        this.writeTransformArray(matrix.getElements(), op);
    }

    public void writeTransformArray(float[] matrix, String operator) {
        // Elements map in order to a through f; a null array or one not six long trips the
        // assertion.
        DebugLog.assertTrue(matrix != null && matrix.length == 6);
        this.writeMatrixOperator(matrix[0], matrix[1], matrix[2], matrix[3], matrix[4], matrix[5], operator);
    }

    public void writeOperator(String operator) {
        this.writer.writeOperator(operator);
    }

    public void writeMatrixOperator(float a, float b, float c, float d, float e, float f, String pathPaintOp) {
        DebugLog.assertTrue(pathPaintOp != null && !StringUtils2.equalsNullSafe(pathPaintOp, ""));
        // Produces one string of the six formatted numbers and the operator, each separated by a
        // single space, and writes it as one operator.
        this.writeOperator((new StringBuilder()).insert(0, LocaleTextB.formatNumber(a)).append(" ").append(LocaleTextB.formatNumber(b)).append(" ").append(LocaleTextB.formatNumber(c)).append(" ").append(LocaleTextB.formatNumber(d)).append(" ").append(LocaleTextB.formatNumber(e)).append(" ").append(LocaleTextB.formatNumber(f)).append(" ").append(pathPaintOp).toString());
    }

    public void writeName(String value) {
        this.writer.writeName(value);
    }

    public void writeNameValue(String name, Object value) {
        this.writer.writeNameValue(name, value);
    }

    public void writeTripleValue(String opName, Object operand1, Object value) {
        this.writer.writeTripleValue(opName, operand1, value);
    }

    /** An operator after its one number operand, on a line of its own. */
    public void writeOperand(String operator, int operand) {
        // For operand 3 and operator op the line is 3 op.
        this.writer.writeLine(operand + " " + operator);
    }

    public void writeOperandValue(String name, Object operands) {
        this.writer.writeOperandValue(name, operands);
    }

    public void writeOperatorArgs(String name, Object value, Object operands) {
        this.writer.writeOperatorArgs(name, value, operands);
    }

    public void writeEntry(String lastScanToken, Object shadingType) {
        this.writer.writeEntry(lastScanToken, shadingType);
    }

    public void writeByte(byte b) {
        this.writer.writeByte(b);
    }

    public void writeRawBytes(byte[] bytes, int offset, int length) {
        this.writer.writeRawBytes(bytes, offset, length);
    }
}
