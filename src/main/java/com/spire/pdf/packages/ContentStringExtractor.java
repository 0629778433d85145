/*
 * Collects the text strings from a binary content stream. parseStrings builds a parser over the
 * bytes, and parse starts a fresh list and runs the base class's processing loop. The loop calls
 * processNextOperator for each record, which appends text from two record kinds.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

@Alias
public class ContentStringExtractor extends ContentStreamParser2 {

	private static final int TEXT_OPCODE = 15;

	private ArrayList<String> strings;

	private ContentStringExtractor(byte[] value) {
		super(new ParserInput(value));
	}

	private ArrayList<String> parse() {
		this.strings = new ArrayList<String>();
		process(new SizeVector(), false);
		return this.strings;
	}

	@Alias
	public static ArrayList<String> parseStrings(byte[] value) {
		return new ContentStringExtractor(value).parse();
	}

	@Override
	public boolean processNextOperator() {
		// Records with flags 1574 carry an opcode and an unsigned 16-bit length. Only opcode 15
		// reads text, and its last character is dropped, so a 5-byte string keeps 4 characters.
		if(getOpReader().getFlags() == 1574) {
			short opCode = getByteStream().readShort();
			int len = (getByteStream().readInt16() & 65535);
			if(opCode == TEXT_OPCODE) {
				String text = CodePageEncoding.asciiEncoding().decodeString(getByteStream().readBytes(len));
				msArrayList.add(this.strings, text.substring(0, (text.length() + -1) + 0));
			}

		} else if(getOpReader().getFlags() == 2610) {
			getByteStream().readRecord1();
			int len = (getByteStream().readInt16() & 65535);
			short type = getByteStream().readShort();
			if(type != 0) {
				getByteStream().readBoxForward();
			}

			if(len != 0) {
				String text = CodePageEncoding.asciiEncoding().decodeString(getByteStream().readBytes(len));
				msArrayList.add(this.strings, text);
			}

		}

		return true;
	}

}
