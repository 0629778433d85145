package com.spire.pdf.packages;

public final class TableHeader4 {
	public int version;
	public int fieldA;
	public int fieldB;
	public int fieldC;
	public int fieldD;
	public int offsetX;
	public int countB;
	public int flagsB;
	public int countY;
	public int flagsA;
	public int fieldE;
	public int fieldF;
	public long fieldG;
	public long length;
	public PdfRectangle3 infoBlock;
}
