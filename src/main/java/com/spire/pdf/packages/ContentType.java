/*
 * Holds a MIME-style content type: a media type plus a dictionary of named parameters. The string
 * constructor splits a header on semicolons, checks the first piece through setMediaType and
 * passes each remaining piece to parseParameter. toString rebuilds a header from that state,
 * encoding non-ASCII values as quoted-printable. equals and hashCode both work from that rebuilt
 * string. Static helpers hold the encoding rules and a lazily created default encoding.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Specialized.StringDictionary;

public class ContentType {
    /**
     * Created on the first getDefaultEncoding call and reused after that.
     */
    public static CodePageEncoding defaultEncoding;
    public static char[] EQUALS_CHARS = { '=' };
    public static final char[] EMPTY_CHARS = {};
    /**
     * Uppercase digits indexed by a nibble value, used for quoted-printable escapes.
     */
    public static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
            'B', 'C', 'D', 'E', 'F' };

    private StringDictionary parameters;
    private String mediaType;

    /**
     * Starts as application/octet-stream with no parameters.
     */
    public ContentType() {
        parameters = new StringDictionary();
        mediaType = "application/octet-stream";
    }

    public ContentType(String header) {
        parameters = new StringDictionary();
        if (header == null)
            throw new NullValueException("contentType");
        if (header.length() == 0)
            throw new ArgumentException("contentType");

        // Piece 0 is the media type, which setMediaType rejects if it is empty after trimming or
        // has no slash after its first character.
        String[] parts = StringUtils2.splitOnChar(header, ';');
        setMediaType(StringUtils2.trimWhitespace(parts[0]));

        // index and i advance together, so each piece after the first is parsed once, in order; a
        // later parameter with the same name replaces an earlier one in the dictionary.
        int index = 1;
        for (int i = 1; i < ArrayBase2.asVector(parts).getLength(); i++) {
            parseParameter(StringUtils2.trimWhitespace(parts[index++]));
        }
    }

    private void parseParameter(String paramStr) {
        if (StringUtils2.isNullOrEmpty(paramStr))
            return;

        // Splits at most once on '=', so a value may itself contain '=': 'a=b=c' gives name 'a'
        // and value 'b=c'. A piece with no '=' gets an empty value.
        String[] nv = StringUtils2.splitOnCharsLimit(paramStr, EQUALS_CHARS, 2);
        String name = StringUtils2.trimWhitespace(nv[0]);
        String value = (ArrayBase2.asVector(nv).getLength() > 1)
                ? StringUtils2.trimWhitespace(nv[1])
                : "";

        int vLen = value.length();
        // A value of two or more characters that begins and ends with a double quote is cut to the
        // range starting at offset 1 with count vLen - 2.
        if (vLen >= 2 && value.charAt(0) == '"' && value.charAt(vLen - 1) == '"') {
            value = StringUtils2.substringRange(value, 1, vLen - 1 - 1);
        }

        parameters.set_Item(name, value);
    }

    /**
     * Returns 2 for the ASCII encoding, 1 when the code page matches that of utf8Bom, utf16LE or
     * utf32LE, and 0 otherwise.
     */
    public static int classifyEncoding(CodePageEncoding enc) {
        if (CodePageEncoding.asciiEncoding().equals(enc)) {
            return 2;
        }
        return (CodePageEncoding.utf8Bom().getCodePage() == enc.getCodePage()
                || CodePageEncoding.utf16LE().getCodePage() == enc.getCodePage()
                || CodePageEncoding.utf32LE().getCodePage() == enc.getCodePage())
                        ? 1
                        : 0;
    }

    /**
     * Bytes 33 to 126 pass through as characters except '?' (63), '=' (61) and '_' (95); every
     * other byte becomes '=' plus two uppercase hex digits, so a space (32) becomes '=20'.
     */
    public static String toQuotedPrintable(byte[] input) {
        StrBuilder result = new StrBuilder();
        for (byte b : input) {
            if (TypeUtil.toInt(b, 6) >= 33 && TypeUtil.toInt(b, 6) <= 126
                    && TypeUtil.toInt(Byte.valueOf(b), 6) != 63
                    && TypeUtil.toInt(Byte.valueOf(b), 6) != 61 && TypeUtil.toInt(Byte.valueOf(b), 6) != 95) {
                result.appendChar(TypeUtil.toChar(b, 6));
            } else {
                result.appendChar('=');
                result.appendChar(HEX_DIGITS[(TypeUtil.toInt(b, 6) >> 4) & 0x0F]);
                result.appendChar(HEX_DIGITS[TypeUtil.toInt(b, 6) & 0x0F]);
            }
        }
        return result.toString();
    }

    /**
     * Each double quote is first replaced by a decoded string; the result is wrapped in double
     * quotes only when indexOfAny finds a character of EMPTY_CHARS in it.
     */
    public static String quoteIfNeeded(String value) {
        String processed = StringUtils2.replaceText(value, "\"", ErrorCodeKeyB.decode(""));
        if (StringUtils2.indexOfAny(processed, EMPTY_CHARS) >= 0) {
            return StringUtils2.concatObjects(TypeUtil.box(Character.valueOf('"')), processed,
                    TypeUtil.box(Character.valueOf('"')));
        }
        return processed;
    }

    private boolean sameAs(ContentType other) {
        return (other != null) && StringUtils2.equalsNullSafe(this.toString(), other.toString());
    }

    public static CodePageEncoding getDefaultEncoding() {
        if (defaultEncoding == null) {
            defaultEncoding = new ByteStringDecoder(false);
        }
        return defaultEncoding;
    }

    /**
     * A null value, or any value under the ASCII encoding, is returned as is. Otherwise, at the
     * first character of 128 or above, the whole string is encoded with enc, turned into
     * quoted-printable and framed with enc's description between decoded strings. A value with
     * only lower characters comes back unchanged.
     */
    public static String encodeValue(String value, CodePageEncoding enc) {
        if (value == null
                || CodePageEncoding.asciiEncoding().equals(enc)) {
            return value;
        }
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) >= 128) {
                String qp = toQuotedPrintable(enc.encodeString(value));
                return StringUtils2.concatAll(
                        CollectionUtils.decodeString(""), enc.getDescription(),
                        ErrorCodeKeyB.decode(""), qp,
                        CollectionUtils.decodeString(""));
            }
        }
        return value;
    }

    /**
     * Returns the default encoding if any character is 128 or above, and null otherwise.
     */
    public static CodePageEncoding detectEncoding(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) >= 128) {
                return getDefaultEncoding();
            }
        }
        return null;
    }

    public String getCharset() {
        return parameters.get_Item(CollectionUtils.decodeString(""));
    }

    public void setCharset(String value) {
        parameters.set_Item(ErrorCodeKeyB.decode(""), value);
    }

    public String getCharsetName() {
        return getCharset();
    }

    public void setCharsetName(String value) {
        setCharset(value);
    }

    /** Where the content comes from, kept as the type's name parameter. */
    public void setLocation(String value) {
        setName(value);
    }

    /**
     * Rejects null, empty, a value whose first slash is missing or at index 0, and any value with
     * a semicolon: 'text/plain' is kept, while 'text' and '/plain' throw AddressParseException.
     */
    public void setMediaType(String value) {
        if (value == null)
            throw new NullValueException();
        if (value.length() < 1)
            throw new ArgumentException();
        if (StringUtils2.indexOfChar(value, '/') < 1)
            throw new AddressParseException();
        if (StringUtils2.indexOfChar(value, ';') != -1)
            throw new AddressParseException();
        mediaType = value;
    }

    public StringDictionary getParameters() {
        return parameters;
    }

    @Override
    public boolean equals(Object obj) {
        return sameAs(TypeUtil.cast(obj, ContentType.class));
    }

    public String getName() {
        return parameters.get_Item("name");
    }

    public void setTransferEncoding(String value) {
        parameters.set_Item(ErrorCodeKeyB.decode(""), value);
    }

    public void setName(String value) {
        parameters.set_Item("name", value);
    }

    /**
     * Hashes the same rebuilt string that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    public String getTransferEncoding() {
        return parameters.get_Item(CollectionUtils.decodeString(""));
    }

    public String getMediaType() {
        return mediaType;
    }

    /**
     * A transfer-encoding parameter, when present, names the encoding passed to encodeValue;
     * without one the utf8Bom encoding is used. Only parameters with a non-null, non-empty value
     * are written, each as a decoded prefix, the key, '=' and the encoded, possibly quoted value.
     */
    @Override
    public String toString() {
        StrBuilder sb = new StrBuilder();
        CodePageEncoding enc = (getTransferEncoding() != null)
                ? CodePageEncoding.forName(getTransferEncoding())
                : CodePageEncoding.utf8Bom();

        sb.append2(getMediaType());

        if (getParameters() != null && getParameters().getCount() > 0) {
            for (DictionaryEntry entry : (Iterable<DictionaryEntry>) parameters) {
                if (entry.getValue() != null && entry.getValue().toString().length() > 0) {
                    sb.append2(CollectionUtils.decodeString(""));
                    sb.appendObject(entry.getKey());
                    sb.append2("=");
                    sb.append2(
                            quoteIfNeeded(encodeValue(TypeUtil.cast(entry.getValue(), String.class), enc)));
                }
            }
        }

        return sb.toString();
    }
}
