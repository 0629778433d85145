package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Keeps a byte array next to its decoded text, the charsets for each direction and any error met
 * while encoding or decoding; the charsets are stored as CodePageEncoding values and turned back
 * into Java charsets when read.
 */
public class EncodedText {
	private CodePageEncoding decodeCharset;
	private CodePageEncoding encodeCharset;
	private byte[] bytes;
	private Exception encodeError;
	private String text;
	private Exception decodeError;

	/**
	 * Uses the default charset as the encode charset.
	 */
	public EncodedText(byte[] bytes) {
		this(bytes, CodePageEncoding.toJavaCharset(CodePageEncoding.defaultCharset()));
		this.bytes = bytes;
	}

	/**
	 * Only the encode charset is set here; the decode charset stays null until setDecodeCharset is
	 * called.
	 */
	public EncodedText(byte[] bytes, Charset charset) {
		CodePageEncoding encoding = CodePageEncoding.forCharset(charset);
		this.bytes = bytes;
		this.encodeCharset = encoding;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

	public void setDecodeCharset(Charset charset) {
		this.decodeCharset = CodePageEncoding.forCharset(charset);
	}

	public Charset getDecodeCharset() {
		return CodePageEncoding.toJavaCharset(this.decodeCharset);
	}

	public void setEncodeError(Exception error) {
		this.encodeError = error;
	}

	public Exception getDecodeError() {
		return this.decodeError;
	}

	public byte[] getBytes() {
		return this.bytes;
	}

	public void setDecodeError(Exception error) {
		this.decodeError = error;
	}

	public Charset getEncodeCharset() {
		return CodePageEncoding.toJavaCharset(this.encodeCharset);
	}

	public Exception getEncodeError() {
		return this.encodeError;
	}

    /**
     * This and the next three static methods return their argument unchanged.
     */
    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String xorDecode(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
