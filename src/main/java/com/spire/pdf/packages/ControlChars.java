package com.spire.pdf.packages;

/**
 * Control character constants (static class)
 */
public class ControlChars {

	/**
	 * vertical tab
	 */
	public static final char VerticalTabChar = 0x0b;

	/**
	 * record separator
	 */
	public static final char RecordSeparatorChar = 0x1e;

	/**
	 * no-break space
	 */
	public static final char NoBreakSpaceChar = 0xa0;

	/**
	 * null
	 */
	public static final char NullChar = 0x00;

	/**
	 * end of text
	 */
	public static final char EtxChar = 0x03;

	/**
	 * tab
	 */
	public static final char TabChar = 0x09;

	/**
	 * acknowledge
	 */
	public static final char AckChar = 0x06;

	/**
	 * start of heading
	 */
	public static final char SohChar = 0x01;

	/**
	 * backspace
	 */
	public static final char BackspaceChar = 0x08;

	/**
	 * start of text
	 */
	public static final char StxChar = 0x02;

	/**
	 * enquiry
	 */
	public static final char EnqChar = 0x05;

	/**
	 * unit separator
	 */
	public static final char UnitSeparatorChar = 0x1f;

	/**
	 * form feed
	 */
	public static final char FormFeedChar = 0x0c;

	/**
	 * bell
	 */
	public static final char BelChar = 0x07;

	/**
	 * device control 3
	 */
	public static final char Dc3Char = 0x13;

	/**
	 * device control 4
	 */
	public static final char Dc4Char = 0x14;

	/**
	 * '('
	 */
	public static final char LeftParenChar = '(';

	/**
	 * negative acknowledge
	 */
	public static final char NakChar = 0x15;

	/**
	 * shift out
	 */
	public static final char SoChar = 0x0e;

	/**
	 * carriage return
	 */
	public static final char CarriageReturnChar = 0xd;

	/**
	 * end of transmission
	 */
	public static final char EotChar = 0x04;

	/**
	 * space
	 */
	public static final char SpaceChar = 0x20;
}
