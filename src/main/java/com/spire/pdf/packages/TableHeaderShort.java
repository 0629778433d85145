package com.spire.pdf.packages;

public final class TableHeaderShort {
	public int version;
	public short fieldA;
	public short fieldB;
	public int fieldC;
	public int fieldD;
	public int fieldE;
	public int fieldF;
	public int offsetX;
	public int countB;
	public int fieldG;
	public long length;
}
