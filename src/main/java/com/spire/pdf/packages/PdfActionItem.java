/*
 * A named item with a kind code passed to EnumBase, plus an optional codec and a string value.
 * Each factory fixes the kind: 17 for ofButton, 18 for ofNamedDest, 19 for ofField, 20 for
 * ofRange, 21 for ofCheck and 22 for ofText. ofRange sets a label and bounds in place of a value.
 */
package com.spire.pdf.packages;

public class PdfActionItem extends EnumBase{
	/**
	 * Set only by the six-argument constructor; items built by the factories keep 0.
	 */
	private int type;
	private String value;

	public PdfActionItem() {

	}

	public static PdfActionItem ofNamedDest(String name, PdfCodec2 identity, String dest) {
		PdfActionItem item = new PdfActionItem(name, 18);
		item.setCodec(identity);
		item.value = dest;
		return item;
	}

	public static PdfActionItem ofText(String name, String fid) {
		PdfActionItem item = new PdfActionItem(name, 22);
		item.value = fid;
		return item;
	}

	/**
	 * Stores min and max through EnumBase setters and leaves value null.
	 */
	public static PdfActionItem ofRange(String name, PdfCodec2 identity, long min, long max) {
		PdfActionItem item = new PdfActionItem(name, 20);
		item.setLabel(name);
		item.setCodec(identity);
		item.setMinimum(min);
		item.setMaximum(max);
		return item;
	}

	public static PdfActionItem ofField(String name, PdfCodec2 identity, String fieldValue) {
		PdfActionItem item = new PdfActionItem(name, 19);
		item.setCodec(identity);
		item.value = fieldValue;
		return item;
	}

	public static PdfActionItem ofCheck(String name, String fieldValue) {
		PdfActionItem item = new PdfActionItem(name, 21);
		item.value = fieldValue;
		return item;
	}

	public static PdfActionItem ofButton(String name, PdfCodec2 identity, String command) {
		PdfActionItem item = new PdfActionItem(name, 17);
		item.setCodec(identity);
		item.value = command;
		return item;
	}

	public int getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public PdfActionItem(String name, int type) {
		super(name, type);
	}

	/**
	 * Picks kind 17 or 18 from isButton and passes type to setKind. It stores id in the type
	 * field, so getType returns id, and name in value.
	 */
	public PdfActionItem(String value, boolean isButton, int type, int id, PdfCodec2 identity, String name) {
		super(value, isButton ? 17 : 18);
		setKind(type);
		setCodec(identity);
		this.type = id;
		this.value = name;
	}
}
