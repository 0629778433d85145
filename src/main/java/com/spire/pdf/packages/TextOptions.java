package com.spire.pdf.packages;

public class TextOptions {
	public boolean enabled;
	public String name;
	public String value;
	public int index;

	private TextOptions() {}
}
