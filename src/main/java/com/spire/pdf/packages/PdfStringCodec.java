/*
 * Decodes and encodes text field values whose bytes may begin with a prefix that selects a
 * charset. decodeValue reads the direct type as it is, strips and applies a matching prefix for
 * the two encoded types, and logs and rejects any other type. encodeValue writes a String in the
 * primary charset when that round-trips, otherwise in the fallback charset, each preceded by its
 * prefix. One static table of prefixes and charset names serves both directions.
 */
package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;

public final class PdfStringCodec extends CodecBase
{
    private static final CharsetPrefix primaryCodec;
    private static final CharsetPrefix secondaryCodec;
    private static final CharsetPrefix fallbackCodec;
    private static final CharsetPrefix zeroPrefixCodec;
    /**
     * Match order for decoding: the first entry whose prefix begins the bytes decides the charset.
     */
    private static final CharsetPrefix[] codecs;
    // The field types the text may come in: ASCII (type 2), read as it is, or UNDEFINED (7) and
    // BYTE (1), whose leading bytes name the charset.
    private static final FixedWidthCodec directType = SignatureAttributes2.MESSAGE_DIGEST;
    private static final FixedWidthCodec encodedType = SignatureAttributes2.SIGNER_LOCATION;
    private static final FixedWidthCodec altEncodedType = SignatureAttributes2.SIGNING_TIME;

    public PdfStringCodec(String name, int children, FixedWidthCodec codec, int maxLength, CodecSettings settings) {
        super(name, children, codec, maxLength, settings);
    }

    public PdfStringCodec(String name, int children, FixedWidthCodec[] codecs, int maxLength, CodecSettings settings) {
        super(name, children, codecs, maxLength, settings);
    }

    @Override
    public Object decodeValue(CodecState state) throws CodecException {
        Object decode;
        // Field types are compared with the size member of the type constants.
        if (state.type == directType.size) {
            decode = directType.readValue(state);
        }
        else {
            // Any other type is logged with its count, value length and field type, then rejected.
            if (state.type != encodedType.size && state.type != altEncodedType.size) {
                DebugLog.log(PageRangeOptions.decode(""), state.type);
                DebugLog.log(KeyA.decode(""), state.count);
                DebugLog.log(PageRangeOptions.decode(""), state.getValueLength());
                DebugLog.log(KeyA.decode(""), String.valueOf(state.fieldType));
                throw new CodecException(PageRangeOptions.decode(""));
            }
            final byte[] extractBytes = state.fieldType.extractBytes(state);
            // Only values of at least 8 bytes are checked for a prefix; shorter ones are decoded
            // whole with the default charset.
            if (extractBytes.length >= 8) {
                int i = 0;
                int length = 0;
                // The leading bytes select the charset of the rest.
                while (i < PdfStringCodec.codecs.length) {
                    final CharsetPrefix ec = PdfStringCodec.codecs[length];
                    if (ByteArrays.rangeEquals(extractBytes, 0, ec.prefix, 0, ec.prefix.length)) {
                        try {
                            // The prefix is skipped, e.g. with an 8-byte prefix, a 20-byte value
                            // decodes 12 bytes starting at offset 8.
                            decode = new String(extractBytes, ec.prefix.length, extractBytes.length - ec.prefix.length, ec.charsetName);
                            return decode;
                        }
                        catch (UnsupportedEncodingException ex) {
                            throw new CodecException(ex.getMessage(), ex);
                        }
                    }
                    length = (i = length + 1);
                }
                // No prefix matched, so all bytes are decoded with the default charset; an
                // unsupported charset becomes a CodecException.
                try {
                    decode = new String(extractBytes, KeyA.decode(""));
                    return decode;
                }
                catch (UnsupportedEncodingException ex2) {
                    throw new CodecException(PageRangeOptions.decode(""));
                }
            }
            try {
                decode = new String(extractBytes, KeyA.decode(""));
                return decode;
            }
            catch (UnsupportedEncodingException ex3) {
                throw new CodecException(PageRangeOptions.decode(""));
            }
        }
        return decode;
    }

    @Override
    public byte[] encodeValue(FixedWidthCodec codec, Object value, int mode) throws PackageException {
        // Only Strings can be encoded; the error message includes the value and a description of
        // its type.
        if (!(value instanceof String)) {
            throw new PackageException(new StringBuilder().insert(0, KeyA.decode(""))
                    .append(value).append(PageRangeOptions.decode(""))
                    .append(DebugLog.describeType(value))
                    .append(KeyA.decode("")).toString());
        }
        byte[] array = null;
        final String s = (String)value;
        try {
            // Decoding the bytes again shows whether the charset lost characters, because
            // String.getBytes replaces unmappable characters.
            final byte[] bytes = s.getBytes(PdfStringCodec.primaryCodec.charsetName);
            final String s2 = new String(bytes, PdfStringCodec.primaryCodec.charsetName);
            // Use the primary charset only when it round-trips the text.
            if (s2.equals(s)) {
                array = new byte[bytes.length + PdfStringCodec.primaryCodec.prefix.length];
                System.arraycopy(PdfStringCodec.primaryCodec.prefix, 0, array, 0, PdfStringCodec.primaryCodec.prefix.length);
                System.arraycopy(bytes, 0, array, PdfStringCodec.primaryCodec.prefix.length, bytes.length);
            }
            else {
                // Fallback path: the text is encoded with the fallback charset whatever it
                // contains.
                final byte[] bytes2 = s.getBytes(PdfStringCodec.fallbackCodec.charsetName);
                // The result is prefix then body, e.g. a 3-byte prefix and a 10-byte body give a
                // 13-byte array.
                array = new byte[bytes2.length + PdfStringCodec.fallbackCodec.prefix.length];
                System.arraycopy(PdfStringCodec.fallbackCodec.prefix, 0, array, 0, PdfStringCodec.fallbackCodec.prefix.length);
                System.arraycopy(bytes2, 0, array, PdfStringCodec.fallbackCodec.prefix.length, bytes2.length);
            }
            return array;
        }
        catch (UnsupportedEncodingException ex) {
            throw new PackageException(ex.getMessage(), ex);
        }
    }

    @Override
    public boolean isTextual() {
        return true;
    }

    static {
        // secondaryCodec and zeroPrefixCodec are consulted only when decoding; encoding uses
        // primaryCodec and fallbackCodec.
        primaryCodec = new CharsetPrefix(new byte[0], KeyA.decode(""));
        secondaryCodec = new CharsetPrefix(new byte[0], PageRangeOptions.decode(""));
        fallbackCodec = new CharsetPrefix(new byte[0], "");
        zeroPrefixCodec = new CharsetPrefix(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 }, "");
        codecs = new CharsetPrefix[] { PdfStringCodec.primaryCodec, PdfStringCodec.secondaryCodec, PdfStringCodec.fallbackCodec, PdfStringCodec.zeroPrefixCodec };
    }
}
