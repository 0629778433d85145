/*
 * Public static int masks, each a single power of two; FLAG_1011 has the same value as FLAG_13.
 */
package com.spire.pdf.packages;

public class PdfAnnotationFlags2
{
	public static int FLAG_2 = 2;
	public static int FLAG_3 = 4;
	public static int FLAG_5 = 16;
	public static int FLAG_8 = 128;
	public static int FLAG_9 = 256;
	public static int FLAG_10 = 512;
	public static int FLAG_11 = 1024;
	public static int FLAG_12 = 2048;
	public static int FLAG_13 = 4096;
	public static int FLAG_14 = 8192;
	public static int FLAG_1011 = 4096;
}
