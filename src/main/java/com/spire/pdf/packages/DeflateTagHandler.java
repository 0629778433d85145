package com.spire.pdf.packages;

/**
 * The tag handler of the Deflate (zlib) codec: it keeps the compression level the file's
 * Deflate setting gives (0 to 9, -1 for the default) on the codec, which deflates at that level;
 * other tags go on to the file.
 */
public class DeflateTagHandler extends TagHandler {

    @Override
    public boolean setAttribute(TextCodecs file, ContentKind kind, ValueWrapper2[] values) {
        if (kind == ContentKind.DEFLATE_SETTING) {
            ZlibFilter codec = TypeUtil.tryCast(file.target, ZlibFilter.class);
            if (codec != null) {
                codec.flushMode = values[0].toInt();
            }
        }
        return super.setAttribute(file, kind, values);
    }

    @Override
    public ValueWrapper2[] getAttribute(TextCodecs file, ContentKind kind) {
        if (kind == ContentKind.DEFLATE_SETTING) {
            ZlibFilter codec = TypeUtil.tryCast(file.target, ZlibFilter.class);
            if (codec != null) {
                return new ValueWrapper2[] { new ValueWrapper2(codec.flushMode) };
            }
        }
        return super.getAttribute(file, kind);
    }
}
