package com.spire.pdf.packages;

public class MimeTypes2  {
	public static final String EMPTY_TYPE_A = "";
	public static final String EMPTY_TYPE_B = "";
	public static final String EMPTY_TYPE_C = "";
	public static final String XPS = "application/vnd.ms-xpsdocument";
	public static final String BMP =  "image/bmp";;
	public static final String GIF = "image/gif";
	public static final String JPEG = "image/jpeg";
	public static final String PNG = "image/png";
	public static final String TIFF = "image/tiff";;
	public static final String XML = "application/xml";
	public static final String INKML = "application/inkml+xml";
	public static final String RELATIONSHIPS = "application/vnd.openxmlformats-package.relationships+xml";
	public static final String OBFUSCATED_FONT = "application/vnd.openxmlformats-officedocument.obfuscatedFont";
	public static final String PDF = "application/pdf";
}
