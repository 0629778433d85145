package com.spire.pdf.packages;

/**
 * Builds text records through TextWriterBase. It appends fixed decoded lines interleaved with
 * caller-supplied ids, offsets, names and a running sequence number. The constructor writes an
 * opening line. Each writeEntry or writeObject call appends one complete record in a fixed line
 * order, and writeEndLine closes the output. Records appear in the order the methods are called.
 */
public class ContentStreamWriter4 extends TextWriterBase {

	private static final String emptyTextA = "";
	private static final String emptyTextB = "";
	private static final String emptyTextC = "";
	/**
	 * Incremented before each record is written, so the first record carries 2, the next 3, and so
	 * on.
	 */
	private int sequence = 1;

	/**
	 * The base class gets its own initial value, then one header line is appended before any
	 * record.
	 */
	public ContentStreamWriter4() {
		super("");
		appendLine("");
	}

	/**
	 * Writes the node id and offset, the function id and offset, the image id and offset, and the
	 * children id and offset, in that order. After them come the sequence number with the
	 * normalized node name, then entryType, all between fixed lines.
	 */
	public void writeEntry(int entryType, String nodeName, int nodeId,
			int functionId, int imageXObjectID, int nodeChildrenId,
			long nodeOffset, long functionOffset, long imageXObjectOffset,
			long nodeChildrenOffset) {
		sequence = sequence + 1;
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		// Each value line is a decoded prefix, the number and a decoded suffix. The other lines in
		// this method follow the same pattern.
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode("")).append(
				nodeId).append(BitStuffingWriter.xorChars("")).toString());
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode(""))
				.append(nodeOffset).append(BitStuffingWriter.xorChars("")).toString());
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode("")).append(
				functionId).append(BitStuffingWriter.xorChars("")).toString());
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode(""))
				.append(functionOffset).append(BitStuffingWriter.xorChars("")).toString());
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode("")).append(
				imageXObjectID).append(BitStuffingWriter.xorChars("")).toString());
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode(""))
				.append(imageXObjectOffset).append(BitStuffingWriter.xorChars("")).toString());
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode("")).append(
				nodeChildrenId).append(BitStuffingWriter.xorChars("")).toString());
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode(""))
				.append(nodeChildrenOffset).append(BitStuffingWriter.xorChars("")).toString());
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		// Only the normalized form of nodeName is written here; the raw name never appears in this
		// record.
		appendLine(new StringBuilder().insert(0, BitStuffingWriter.xorChars(""))
				.append(sequence).append(StringDecoder1.decode(""))
				.append(FilePathResolver.normalize(nodeName))
				.append(BitStuffingWriter.xorChars("")).toString());
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter
				.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		// entryType is written as a plain decimal number.
		appendLine(new StringBuilder().insert(0, BitStuffingWriter.xorChars(""))
				.append(entryType).append(StringDecoder1.decode("")).toString());
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
	}

	/**
	 * Writes a shorter record: the offsets pair, the id pair, the sequence number with the tag
	 * name, entryType and the id pair again. Each part sits between fixed lines.
	 */
	public void writeObject(int entryType, String tagName, long xObjectOffset,
			long functionOffset, int xObjectId, int functionId) {
		// Shares the counter with writeEntry, so both kinds of record draw numbers from one
		// sequence.
		sequence = sequence + 1;
		appendLine(StringDecoder1
				.decode(""));
		// Both offsets share one line, separated by a decoded string.
		appendLine(new StringBuilder().insert(0, BitStuffingWriter.xorChars(""))
				.append(xObjectOffset).append(StringDecoder1.decode(""))
				.append(functionOffset)
				.append(BitStuffingWriter.xorChars("")).toString());
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode("")).append(
				xObjectId).append(BitStuffingWriter.xorChars("")).append(functionId)
				.append(StringDecoder1.decode("")).toString());
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1
				.decode(""));
		// Unlike writeEntry, the record holds the normalized tagName and then the raw tagName on
		// the same line.
		appendLine(new StringBuilder().insert(0, BitStuffingWriter.xorChars(""))
				.append(sequence).append(StringDecoder1.decode(""))
				.append(FilePathResolver.normalize(tagName))
				.append(BitStuffingWriter.xorChars("")).append(tagName)
				.append(StringDecoder1.decode("")).toString());
		appendLine(BitStuffingWriter
				.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode("")).append(
				entryType).append(BitStuffingWriter.xorChars("")).toString());
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		// The same xObjectId and functionId pair written earlier in this record is written again
		// here.
		appendLine(new StringBuilder().insert(0, StringDecoder1.decode("")).append(
				xObjectId).append(BitStuffingWriter.xorChars("")).append(
				functionId).append(StringDecoder1.decode("")).toString());
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
		appendLine(StringDecoder1.decode(""));
		appendLine(BitStuffingWriter.xorChars(""));
	}

	/**
	 * Hands the closing text to writeEnd; call it once, after the last record.
	 */
	public void writeEndLine() {
		writeEnd("");
	}

}
