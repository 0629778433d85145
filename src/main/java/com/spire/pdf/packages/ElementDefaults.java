/*
 * Supplies a settings node with ten public string lists, all filled once in the constructor. It
 * also holds a PdfPath2 context made there and a fixed node kind. Each list is built from an array
 * literal, so the constructor fixes its size and order. Entries are plain literals or values
 * returned by the RenderContext2 and CffFontStrings decode helpers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ElementDefaults extends SettingsNode {

	public ArrayList INDEX_TABLE_STYLENAMES;
	public ArrayList INDEX_TABLE_COLUMNNAMES;
	public ArrayList INDEX_TABLE_FIELDNAMES;
	public ArrayList INDEX_TABLE_ANNOTATIONS;
	public ArrayList INDEX_TABLE_TYPES;
	public ArrayList OPENING_SETS;
	public ArrayList CLOSING_SETS;
	public ArrayList RECONCILIATIONS;
	public ArrayList WORKING_TABLES;
	public ArrayList PENDING_SETS;

	/**
	 * Not reassigned in this class, so getKind reports NodeKind.None.
	 */
	private NodeKind state = NodeKind.None;
	private PdfPath2 styles;

	public ElementDefaults() {
		styles = new PdfPath2();

		// The index tables hold five style names, three column names, seven field names, five
		// annotations and two types.
		INDEX_TABLE_STYLENAMES = ArrayList.fromJava(msArrayList.ctor(new String[]{"", "", "", "", ""}));
		INDEX_TABLE_COLUMNNAMES = ArrayList.fromJava(msArrayList.ctor(new String[]{"", "", ""}));
		INDEX_TABLE_FIELDNAMES = ArrayList.fromJava(msArrayList.ctor(new String[]{"", "", "", "", "", "", ""}));
		INDEX_TABLE_ANNOTATIONS = ArrayList.fromJava(msArrayList.ctor(new String[]{"", "", "", "", ""}));
		INDEX_TABLE_TYPES = ArrayList.fromJava(msArrayList.ctor(new String[]{"", ""}));
		// OPENING_SETS gets three entries, CLOSING_SETS four, RECONCILIATIONS ten and PENDING_SETS
		// seven.
		OPENING_SETS = ArrayList.fromJava(msArrayList.ctor(new String[]{RenderContext2.decodeText(""),
				CffFontStrings.decode(""), RenderContext2.decodeText("")}));
		CLOSING_SETS = ArrayList.fromJava(msArrayList.ctor(new String[]{"", CffFontStrings.decode(""),
				RenderContext2.decodeText(""), CffFontStrings.decode("")}));
		RECONCILIATIONS = ArrayList.fromJava(msArrayList.ctor(new String[]{RenderContext2.decodeText(""),
				CffFontStrings.decode(""), RenderContext2.decodeText(""), CffFontStrings.decode(""),
				RenderContext2.decodeText(""), CffFontStrings.decode(""), RenderContext2.decodeText(""),
				CffFontStrings.decode(""), RenderContext2.decodeText(""), CffFontStrings.decode("")}));
		// WORKING_TABLES is the longest list, mixing literals with both helpers' results in a
		// fixed order.
		WORKING_TABLES = ArrayList.fromJava(msArrayList.ctor(new String[]{RenderContext2.decodeText(""),
				CffFontStrings.decode(""), "", "", RenderContext2.decodeText(""), CffFontStrings.decode(""),
				RenderContext2.decodeText(""), CffFontStrings.decode(""), "",
				RenderContext2.decodeText(""), "", CffFontStrings.decode(""), RenderContext2.decodeText(""),
				CffFontStrings.decode(""), RenderContext2.decodeText(""), "", CffFontStrings.decode(""),
				RenderContext2.decodeText(""), "", CffFontStrings.decode(""), RenderContext2.decodeText(""), "",
				"", CffFontStrings.decode(""), RenderContext2.decodeText(""), CffFontStrings.decode(""),
				RenderContext2.decodeText(""), CffFontStrings.decode(""), RenderContext2.decodeText(""),
				CffFontStrings.decode(""), RenderContext2.decodeText(""), CffFontStrings.decode(""),
				RenderContext2.decodeText(""), CffFontStrings.decode(""), RenderContext2.decodeText(""),
				CffFontStrings.decode(""), RenderContext2.decodeText(""), "", CffFontStrings.decode(""), RenderContext2.decodeText(""),
				CffFontStrings.decode(""), RenderContext2.decodeText(""), CffFontStrings.decode(""), RenderContext2.decodeText(""),
				CffFontStrings.decode(""), RenderContext2.decodeText(""), CffFontStrings.decode(""),
				RenderContext2.decodeText(""), CffFontStrings.decode(""), RenderContext2.decodeText(""),
				CffFontStrings.decode(""), RenderContext2.decodeText(""), CffFontStrings.decode(""),
				RenderContext2.decodeText(""), CffFontStrings.decode(""), RenderContext2.decodeText(""), CffFontStrings.decode(""),
				RenderContext2.decodeText(""), ""}));
		PENDING_SETS = ArrayList.fromJava(msArrayList.ctor(new String[]{"", CffFontStrings.decode(""),
				RenderContext2.decodeText(""), CffFontStrings.decode(""), RenderContext2.decodeText(""), CffFontStrings.decode(""),
				RenderContext2.decodeText("")}));
	}

	/**
	 * Returns the PdfPath2 made in the constructor, the same object on every call.
	 */
	@Override
	public PdfPath2 getContext() {
		return styles;
	}

	@Override
	public NodeKind getKind() {
		return state;
	}

}
