/*
 * A character reader over an in-memory string that tracks a position and the fixed length. Each
 * read first checks that the text is still present and throws a disposed-object exception once
 * release has dropped it. Reading at the end gives -1 from the char reads and null from readLine.
 */
package com.spire.pdf.packages;

@Marker
public class StringCharReader extends ByteReader2 {

	public static char[] lineSeparators;
	private String text;
	private int position;
	private int length;

	public StringCharReader(String text) {
		if (text == null) {
			throw new NullValueException("");
		}
		this.text = text;
		position = 0;
		length = text.length();
	}
	
	public static void throwIfClosed() {
		throw new DisposedObjectException(
				KeyConverter5.decodeText(""), 
				FieldArith.decodeString(""));
	}

	@Override
	public void closeReader() {
		release(true);
	}

	@Override
	public void release(boolean closing) {
		text = null;
		super.release(closing);
	}

	@Override
	public int peekChar() {
		if (text == null) {
			throwIfClosed();
		}
		if (position >= length) {
			return -1;
		}
		return text.charAt(position);
	}

	@Override
	public String readLine() {
		if (text == null) {
			throwIfClosed();
		}
		
		String line = null;
		if (position < text.length()) {
			// Builds the shared separator set of LF and CR on first use.
			if (lineSeparators == null) {
				lineSeparators = new char[] { '\n', '\r' };
			}
			int index = StringUtils2.indexOfAnyFrom(
					text, lineSeparators, position);
			if (index == -1) {
				// When no separator is left, the rest of the text is the last line and the
				// position moves to the end.
				line = readAll();
			} else {
				// A CR directly followed by LF counts as one break. For "a\r\nb", the first line
				// is "a" and the position moves from 0 to 3.
				boolean skip = text.charAt(index) == '\r' && 
						index + 1 < text.length() && 
						text.charAt(index + 1) == '\n';
				
				line = StringUtils2.substringRange(
						text, position, index - position);
				
				position = index + (skip ? 2 : 1);
			}
		}
		return line;
	}

	@Override
	public int read(@NonNull @Nullable2 char[] buffer, int index, int count) {
		if (text == null) {
			throwIfClosed();
		}
		if (buffer == null) {
			throw new NullValueException(FieldArith.decodeString(""));
		}
		if (buffer.length - index < count) {
			throw new ArgumentException();
		}
		if (index < 0 || count < 0) {
			throw new CalendarException();
		}
		
		// Clamps count to the characters left. With length 10, position 8 and count 5, only 2
		// characters are copied and 2 is returned.
		if (position > (length - count)) {
			count = length - position;
		}
		StringUtils2.getCharsRange(text, position, buffer, index, count);
		position += count;
		return count;
	}

	@Override
	public int readChar() {
		if (text == null) {
			throwIfClosed();
		}
		if (position >= length) {
			return -1;
		}
		return text.charAt(position++);
	}

	@Override
	public String readAll() {
		if (text == null) {
			throwIfClosed();
		}
		String line = StringUtils2.substringRange(
				text, position, length - position);
		position = length;
		return line;
	}
}
