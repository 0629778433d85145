package com.spire.pdf.packages;

public final class DocumentInfo4
{
	 public int widthValue;
	  public int heightValue;
	  public int bitsPerComponent;
	  public int flagsValue;
	  public int leftValue;
	  public int topValue;
	  public PdfRectangle3 colorSpace;
	  public int countValue;
	  public long offsetValue;
	  public int sizeValue;
	  public int rowValue;
	  public int columnValue;
	  public int pageValue;
	  public int levelValue;
	  public AffineMatrix4 filter;
	  public int extraValue;
	  public long lengthValue2;
	  public DocumentInfo4() {}
}
