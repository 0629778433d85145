/*
 * Wraps either an input source or a string as a resource, and every constructor rejects a null
 * source or string after the superclass constructor has run. The static factories encode a string
 * into bytes, wrap those bytes in an in-memory stream, build an instance from that stream and set
 * its priority to 0. A content stream is held apart from the input and is set and read only
 * through setContents and getContents.
 */
package com.spire.pdf.packages;

public class ParsedText extends ResourceBase {

    /**
     * Unrelated to the wrapped input; nothing here sets it except setContents.
     */
    private ContentStream5 contents;

    public ParsedText(InputSource inputSource) {
        super(inputSource);
        if (inputSource == null) {
            throw new NullValueException();
        }
    }

    public ParsedText(InputSource inputSource, ContentType contentType) {
        super(inputSource, contentType);
        if (inputSource == null) {
            throw new NullValueException();
        }
    }

    public ParsedText(InputSource inputSource, String s) {
        super(inputSource, s);
        if (inputSource == null) {
            throw new NullValueException();
        }
    }

    public ParsedText(String value) {
        super(value);
        if (value == null) {
            throw new NullValueException();
        }
    }

    public ParsedText(String s, ContentType contentType) {
        super(s, contentType);
        if (s == null) {
            throw new NullValueException();
        }
    }

    public ParsedText(String s, String s1) {
        super(s, s1);
        if (s == null) {
            throw new NullValueException();
        }
    }

    /**
     * Encodes with the default charset, so the resource is built from bytes rather than from the
     * string; the content type goes to the matching stream constructor.
     */
    public static ParsedText createWithFont(String value, ContentType contentType) {
        if (value == null) {
            throw new NullValueException();
        }
        
        ByteArrayStream m = new ByteArrayStream(CodePageEncoding.defaultCharset().encodeString(value));
        ParsedText ps = new ParsedText(m, contentType);
        ps.setPriority(0);
        return ps;
    }

    /**
     * Same as createWithFont but uses the stream-only constructor, with no content type.
     */
    public static ParsedText createFromText(String value) {
        if (value == null) {
            throw new NullValueException();
        }
        
        ByteArrayStream m = new ByteArrayStream(CodePageEncoding.defaultCharset().encodeString(value));
        ParsedText ps = new ParsedText(m);
        ps.setPriority(0);

        return ps;
    }

    /**
     * Uses the caller's encoding instead of the default charset, and passes type to the
     * constructor taking an input source and a string.
     */
    public static ParsedText createWithEncoding(String value, CodePageEncoding encoding, String type) {
        if (value == null) {
            throw new NullValueException();
        }
        
        ByteArrayStream m = new ByteArrayStream(encoding.encodeString(value));
        ParsedText ps = new ParsedText(m, type);
        ps.setPriority(0);
        return ps;
    }

    public void setContents(ContentStream5 contents) {
        this.contents = contents;
    }

    public ContentStream5 getContents() {
        return contents;
    }
}
