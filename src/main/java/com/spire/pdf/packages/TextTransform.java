/*
 * Contract for a per-character mapping with names, a label and characters.
 */
package com.spire.pdf.packages;

public interface TextTransform {
	public abstract char mapChar(char c);

	public abstract String[] getNames();

	public String getLabel();

	public char[] getChars();
}
