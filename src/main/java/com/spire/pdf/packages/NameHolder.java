/*
 * Extends NamedBase with two public mutable fields, a label and an array of names, and no logic.
 */
package com.spire.pdf.packages;

public class NameHolder
	extends NamedBase
{

	public String label;

	public String[] names;
}
