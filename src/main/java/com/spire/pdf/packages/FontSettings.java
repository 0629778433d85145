/*
 * A mutable holder of font options tied to a FontFactory: name, size, an auto-fit flag,
 * FilterOptions styles and a table of string attributes. Defaults are "Arial", size 4 and auto-fit
 * on. Each instance starts with its own empty styles and attributes, which the setters can replace
 * outright.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class FontSettings extends ConfigHolder {

	private boolean autoFit = true;
	private String fontName = "Arial";
	private float fontSize = 4;
	private FontFactory owner;
	private FilterOptions styles;
	private Hashtable<String, String> attributes;

	public FontSettings(FontFactory owner) {
		this.owner = owner;
		styles = new FilterOptions();
		attributes = new Hashtable<String, String>();
	}

	public void setFontName(String value) {
		fontName = value;
	}

	public float getFontSize() {
		return fontSize;
	}

	public FilterOptions getStyles() {
		return styles;
	}

	/**
	 * Returns the stored table itself, so entries a caller adds or removes are seen by every later
	 * reader of these settings.
	 */
	public Hashtable<String, String> getAttributes() {
		return attributes;
	}

	public FontFactory getOwner() {
		return owner;
	}

	public void setStyles(FilterOptions style) {
		styles = style;
	}

	public void setAttributes(Hashtable<String, String> value) {
		attributes = value;
	}

	public void setFontSize(float value) {
		fontSize = value;

	}

	public void setAutoFit(boolean value) {
		autoFit = value;
	}

	public String getFontName() {
		return fontName;
	}

	public boolean isAutoFit() {
		return autoFit;
	}

}
