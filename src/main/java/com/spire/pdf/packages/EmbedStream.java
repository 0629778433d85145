package com.spire.pdf.packages;

/**
 * The soft mask of an embedded image: a grey image of the image's size whose samples, one byte
 * each, are the image's alpha.
 */
public class EmbedStream extends EmbeddedStreamBase {
    private final int width;
    private final int height;

    public EmbedStream(ContextAccessor context, byte[] alpha, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        writeByteRange(alpha, 0, alpha.length);
    }

    /** What the image's dictionary writes for its mask: the reference to this object. */
    public String getContent() {
        return getReference();
    }

    @Override
    public void writeDictionary(ArrayWriter dictionary) {
        dictionary.putEntry(KeyStrings.decode(""), PathFactory.xorDecode(""));
        dictionary.putEntry(KeyStrings.decode(""), PathFactory.xorDecode(""));
        dictionary.putInteger(KeyStrings.decode(""), this.width);
        dictionary.putInteger(PathFactory.xorDecode(""), this.height);
        dictionary.putEntry(KeyStrings.decode(""), PathFactory.xorDecode(""));
        dictionary.putInteger(KeyStrings.decode(""), 8);
    }

    @Override
    public boolean isFilterable() {
        return true;
    }
}
