/*
 * Wraps an SvgMarkupWriter with chainable append methods. Most methods write a prefix string from
 * CoordinateValue or KeyType, then the given value, then a closing string, and return this so
 * calls can be chained. finish writes a closing string and hands back the wrapped writer.
 * beginBlock sets the writer's in-block state before writing its opening marker.
 */
package com.spire.pdf.packages;

public class PdfObjectWriter {
    private SvgMarkupWriter writer;

    public PdfObjectWriter(SvgMarkupWriter writer) {
        this.writer = writer;
    }

    public PdfObjectWriter appendFloat(float value) {
        // writeFloat formats the float itself; the surrounding strings go through the wrapped
        // writer's plain write.
        writer.write(CoordinateValue.decodeString("")).writeFloat(value).write("");
        return this;
    }

    public PdfObjectWriter append(String text) {
        writer.write(text);
        return this;
    }

    public PdfObjectWriter appendTag(String value) {
        writer.write(KeyType.decodeString("")).write("")
                .write("");
        return this;
    }

    public PdfObjectWriter appendBoolean(boolean value) {
        // A false value writes nothing at all.
        if (value) {
            writer.write(CoordinateValue.decodeString("")).write(KeyType.decodeString(""))
                    .write("");
        }
        return this;
    }

    /**
     * After finish, further output should go to the returned writer, though this wrapper still
     * refers to it.
     */
    public SvgMarkupWriter finish() {
        append("");
        return writer;
    }

    public PdfObjectWriter beginBlock() {
        // The in-block flag is set before the marker is written, so the marker itself is emitted
        // in block mode.
        writer.setInBlock(true);
        this.append(CoordinateValue.decodeString(""));
        return this;
    }

    public PdfObjectWriter appendObject(ColorValue value) {
        writer.write(KeyType.decodeString("")).writeValue(value)
                .write("");
        return this;
    }

    public PdfObjectWriter appendNamedValue(String name) {
        writer.write(CoordinateValue.decodeString("")).write(name)
                .write("");
        return this;
    }

    public PdfObjectWriter appendStringValue(String value) {
        writer.write(KeyType.decodeString("")).write(value)
                .write("");
        return this;
    }

    public PdfObjectWriter appendLiteral(String value) {
        writer.write(KeyType.decodeString("")).write(value)
                .write("");
        return this;
    }

    public PdfObjectWriter appendFormat(String format, Object... args) {
        // Format and arguments go straight to writeFormat, with no prefix or closing string.
        writer.writeFormat(format, args);
        return this;
    }

    public PdfObjectWriter appendReference(ColorValue value) {
        writer.write(CoordinateValue.decodeString("")).writeValue(value)
                .write("");
        return this;
    }
}
