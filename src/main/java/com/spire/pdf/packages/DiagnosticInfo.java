package com.spire.pdf.packages;

/**
 * Holds the kind, position and offsets of a diagnostic, with an optional cause, in public fields
 * read through plain getters. toString formats them for display.
 */
public final class DiagnosticInfo{
	public int kind;
	public int startLine;
	public int startColumn;
	public int code;
	public int startOffset;
	public int endOffset;
	public RuntimeType2 cause;

	public int getCode() {
		return code;
	}
	public int getKind() {
		return kind;
	}
	public int getStartOffset() {
		return startOffset;
	}
	public int getStartLine() {
		return startLine;
	}
	public int getStartColumn() {
		return startColumn;
	}
	public int getEndOffset() {
		return endOffset;
	}
	public RuntimeType2 getCause() {
		return cause;
	}

	@Override
	public String toString() {
		String str = StringUtils2.format(Label2.unscramble(""), kind, startLine, startColumn, startOffset, endOffset);
		if (cause != null) {
			// A non-null cause is appended before the code, so for kind 1 the code ends the text.
			str = StringUtils2.format(StringUnscrambler.unscramble(""), str, cause);
		}
		if (kind == 1) { // kind 1 also reports the code
			str = StringUtils2.formatWithCulture(CultureInfo.getCachedInvariant(), Label2.unscramble(""), str, code);
		}
		return str;
	}
}
