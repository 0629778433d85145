package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

/**
 * The writer of a PDF file: text and bytes written at the current position of
 * the output stream, PDF objects written through their own writeTo, the
 * document being saved, and seeking for the places that are filled in later.
 */
public class PdfContentStream2 implements PdfSink {

    private final InputSource sink;
    private PdfDocumentBase document;

    public PdfContentStream2(InputSource sink) {
        if (sink == null) {
            throw new NullPointerException("stream");
        }
        this.sink = sink;
    }

    /** The output stream written to. */
    public InputSource getSink() {
        return sink;
    }

    public InputSource getOutput() {
        return sink;
    }

    @Override
    public PdfDocumentBase getDocument() {
        return document;
    }

    @Override
    public void setDocument(PdfDocumentBase document) {
        this.document = document;
    }

    /** The current position in the output, where the next byte goes. */
    @Override
    public long getLength() {
        return sink.getPosition();
    }

    @Override
    public long getOffset() {
        return sink.getPosition();
    }

    /** Moves to the position, for a later write there. */
    @Override
    public void setPosition(long position) {
        sink.setPosition(position);
    }

    /** The length of everything written so far. */
    public long getSize() {
        return sink.getSize();
    }

    /** Writes the text, one byte a character. */
    public void writeString(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        writeBytes(bytes);
    }

    public void writeText(String text) {
        writeString(text);
    }

    public void writeBytes(byte[] data) {
        write(data, 0, data.length);
    }

    public void write(byte[] data, int offset, int count) {
        sink.write(data, offset, count);
    }

    public void writeRawByte(byte value) {
        sink.writeByte(value);
    }

    public void writeFloat(float value) {
        writeString(PdfNumber2.floatToString(value));
    }

    @Override
    public void setTitle(String text) {
        writeString(text);
    }

    @Override
    public void setData(byte[] data) {
        writeBytes(data);
    }

    @Override
    public void setChars(char[] chars) {
        writeString(new String(chars));
    }

    @Override
    public void setScale(float value) {
        writeString(PdfNumber2.format(value));
    }

    /** Writes the number as text. */
    @Override
    public void setSize(long value) {
        writeString(Long.toString(value));
    }

    /** Writes the object as PDF. */
    @Override
    public void setHandler(PdfObject3 object) {
        object.writeTo(this);
    }

    /** Ends writing: what is buffered reaches the stream, which stays the caller's to close. */
    public void close() {
        sink.flush();
    }
}
