/*
 * A final CodecBase that forwards both constructors, decode and encode unchanged to the base
 * class. Its only behaviour of its own is isSpecialized, which always returns true.
 */
package com.spire.pdf.packages;

public final class CodecHandler extends CodecBase {
    public CodecHandler(String key, int nodeType, FixedWidthCodec[] codecs, int maxSearchResult, CodecSettings rowStats) {
        super(key, nodeType, codecs, maxSearchResult, rowStats);
    }

    /**
     * Builds from plain int settings instead of a codec array and a statistics object.
     */
    public CodecHandler(String key, int nodeType, int types, int maxSearchResult, int scope) {
        super(key, nodeType, types, maxSearchResult, scope);
    }

    @Override
    public Object decode(CodecState tool) throws CodecException {
        return super.decode(tool);
    }

    @Override
    public byte[] encode(FixedWidthCodec codec, Object buffer, int mode) throws PackageException {
        return super.encode(codec, buffer, mode);
    }

    @Override
    public boolean isSpecialized() {
        return true;
    }
}
