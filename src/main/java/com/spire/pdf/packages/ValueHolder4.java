/*
 * Holds one mutable string, which stays null until setValue is called.
 */
package com.spire.pdf.packages;

public class ValueHolder4
{
	private String value;

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
