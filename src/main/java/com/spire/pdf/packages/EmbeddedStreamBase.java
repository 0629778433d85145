package com.spire.pdf.packages;

/**
 * A stream object of a written document: a dictionary that its kind writes and a body of bytes
 * written into its buffer. A filterable stream's body goes through the document's content filter,
 * which names itself in the dictionary. Writing the object writes it numbered, its dictionary
 * with the body's length, then the body.
 */
public abstract class EmbeddedStreamBase extends PdfObjectStream {
    private ByteArrayStream buffer = new ByteArrayStream();

    protected EmbeddedStreamBase(ContextAccessor context) {
        super(context);
    }

    /** The buffer the body is written into. */
    public InputSource getBuffer() {
        return this.buffer;
    }

    /** Adds bytes to the body. */
    public void writeByteRange(byte[] data, int offset, int length) {
        this.buffer.write(data, offset, length);
    }

    /** Writes the entries of the stream's dictionary that its kind gives. */
    public abstract void writeDictionary(ArrayWriter dictionary);

    /** Whether the body goes through the document's content filter. */
    public boolean isFilterable() {
        return false;
    }

    /** Writes the object: numbered, its dictionary with the body's length, then the body. */
    public void writeBody(ArrayWriter output) {
        ContentFilter2 filter = isFilterable()
                ? ContentFilter2.create(this.context.getBookmarks().getContentFilterType(), this.context.getBookmarks().getFilterLevel())
                : null;
        ByteArrayStream body = filter != null ? filter.transform(this.buffer) : this.buffer;
        output.addItem(this);
        output.beginDictionary();
        writeDictionary(output);
        output.writeKeyValue("Length", body.getSize());
        if (filter != null) {
            filter.writeDescription(output);
        }
        output.endDictionary();
        output.write("stream\r\n");
        body.writeTo(output.getStream());
        output.write("\r\nendstream");
        output.endSection();
    }

    @Override
    public void writeTo(ArrayWriter writer) {
        writeBody(writer);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        this.buffer = null;
    }
}
