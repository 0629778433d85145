package com.spire.pdf.packages;

import java.io.IOException;

/**
 * One record of a metafile: it puts its parameters into record bytes, takes
 * them from record bytes, tells its type and sizes, and plays itself on a
 * content processor.
 *
 * The two record families name some operations differently; each such pair
 * of names hands on to the other, and a record gives one of each pair.
 */
public interface Sample {
    /** Puts the parameters into {@code data} from {@code offset} on: the offset after them. */
    int readFrom(byte[] data, int offset);

    /** Takes the parameters from the {@code length} bytes of {@code data} at {@code offset}. */
    void write(byte[] data, int offset, int length) throws PdfException9, IOException;

    /** The record type. */
    default int available() {
        return getPosition();
    }

    /** The record type (the function number of the older family). */
    default int getPosition() {
        return available();
    }

    /** The record type, as the playback callbacks hand it to the metafile. */
    default int getKind() {
        return getPosition();
    }

    default int getItem() {
        return getPosition();
    }

    default int getElement() {
        return getPosition();
    }

    default int getContent() {
        return getPosition();
    }

    /** The size of the parameters in bytes. */
    default int getBodySize() {
        return getBodyLength();
    }

    default int getBodyLength() {
        return getBodySize();
    }

    /** The size of the whole record, header and parameters. */
    default int getHeaderSize() {
        return size();
    }

    default int size() {
        return getHeaderSize();
    }

    /** Plays the record on the processor. */
    default void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        process(processor, context, index);
    }

    default void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        visit(processor, context, index);
    }
}
