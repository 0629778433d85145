/*
 * Defines a Charset whose decoders and encoders are ReplacementDecoder and ReplacementEncoder
 * instances built over this charset. The canonical name and aliases are fixed in the constructor.
 * contains accepts only other CustomCharset instances, so Charset code treats only this type as
 * contained.
 */
package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

public class CustomCharset extends Charset {

	public CustomCharset() {
		super(ErrorText2.decodeString(""), new String[] { (StringDecoderB3.reverseString("")),(ErrorText2.decodeString("")),(StringDecoderB3.reverseString("")),(ErrorText2.decodeString("")),(StringDecoderB3.reverseString("")),(ErrorText2.decodeString("")),(StringDecoderB3.reverseString("")),(ErrorText2.decodeString("")),(StringDecoderB3.reverseString("")),"",(ErrorText2.decodeString("")),(StringDecoderB3.reverseString("")),(ErrorText2.decodeString("")),(StringDecoderB3.reverseString("")) });
	}


	// Decodes an obfuscated string, XOR-ing the characters from the end with two alternating keys.
	public static String decodeString(final Object value) {
		final String text = (String) value;
		final int length = text.length();
		final char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (text.charAt(i) ^ 0x47);
			final int next = i - 1;
			if (next < 0) {
				break;
			}
			i = next - 1;
			chars[next] = (char) (text.charAt(next) ^ 7);
		}
		return new String(chars);
	}

	@Override
	public boolean contains(Charset cs) {
		// Membership depends on type alone: any CustomCharset, this one included, is contained,
		// and every other charset is not.
		return (cs instanceof CustomCharset);
	}

	@Override
	public CharsetDecoder newDecoder() {
		// Each call builds a fresh decoder, as Charset requires, because coders keep state between
		// calls.
		return new ReplacementDecoder(this);
	}

	@Override
	public CharsetEncoder newEncoder() {
		// A fresh encoder each call, with null passed as its second argument.
		return new ReplacementEncoder(this, null);
	}

	public String getDisplayName() {
		return ErrorText2.decodeString("");
	}


}
