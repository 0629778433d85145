package com.spire.pdf.packages;

public class TokenSlice {
	public FontKey2 owner;
	public TextContext source;
	public char[] buffer;
	public int start;
	public int end;
	public int length;
	public int markPosition = 0;
	public byte kind = 0;

	public TokenSlice(byte kind, FontKey2 owner, TextContext source, char[] buffer, int start, int end) {
		this.owner = owner;
		this.source = source;
		this.buffer = buffer;
		this.start = start;
		this.end = end;
		this.kind = kind;
		this.length = end - start;
	}
}
