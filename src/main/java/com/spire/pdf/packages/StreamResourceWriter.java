/*
 * Builds one text document in content. Callers register fonts, graphics states and strings, each
 * deduplicated and given a positive id, and add body text with appendBody. writeDocument then
 * appends fixed pieces around the font section, the body, the string section and the state
 * section. reset empties content and the three tables but keeps fontCount, stateCount,
 * nextStringId, bodyBuilder and pdfVersion, so ids issued after a reset continue from the old
 * counters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StreamResourceWriter {
	private static final String EMPTY_PREFIX = "";
	private static final String EMPTY_SUFFIX = "";
	private static final String EMPTY_SEPARATOR = "";

	// the text written so far
	private StringBuilder content = new StringBuilder();

	public StreamResourceWriter() {
		this.write("");
	}

	public void write(String text) {
		this.content.append(text);
	}

	/**
	 * Replaces the buffer rather than appending; later write calls add to this new text.
	 */
	public void setContent(String text) {
		this.content = new StringBuilder(text);
	}

	/**
	 * Emits one block per registered state in insertion order: fill alpha, stroke alpha and blend
	 * mode, then one extra piece. When getMode() is 1 that piece is fixed; otherwise it is chosen
	 * by alignment. An alignment other than LEFT, CENTER or RIGHT adds nothing.
	 */
	private String buildStateSection() {
		StringBuilder sb = new StringBuilder();

		for (Iterator iterator = this.graphicsStates.iterator(); iterator.hasNext();) {
			StyleEntry state = (StyleEntry) iterator.next();
			TextAppender.appendIfNotNull(sb, (new StringBuilder()).insert(0, TextResources.decodeString(""))
					.append(state.getFillAlpha()).append(JpegEncoder.decodeString("")).append(state.getStrokeAlpha())
					.append(TextResources.decodeString("")).append(state.getBlendMode())
					.append(JpegEncoder.decodeString("")).toString());
			if (state.getMode() == 1)
				TextAppender.appendIfNotNull(sb, TextResources.decodeString(""));
			else
				switch (state.getAlign()) {
				case LEFT:
					TextAppender.appendIfNotNull(sb, JpegEncoder.decodeString(""));
					break;
				case CENTER:
					TextAppender.appendIfNotNull(sb, TextResources.decodeString(""));
					break;
				case RIGHT:
					TextAppender.appendIfNotNull(sb, JpegEncoder.decodeString(""));
				}

			TextAppender.appendIfNotNull(sb, TextResources.decodeString(""));
		}

		return sb.toString();
	}

	/**
	 * Emits one block per font in insertion order. Style-flag bits 1, 2 and 4 each add their own
	 * piece when set, so flags 5 add the first and third. Size, upper-cased colour name and family
	 * name follow.
	 */
	private String buildFontSection() {
		StringBuilder sb = new StringBuilder();

		for (Iterator iterator = this.fontEntries.iterator(); iterator.hasNext();) {
			FontEntry font = (FontEntry) iterator.next();
			TextAppender.appendIfNotNull(sb, TextResources.decodeString(""));
			if ((font.getStyleFlags() & 1) == 1)
				TextAppender.appendIfNotNull(sb, JpegEncoder.decodeString(""));

			if ((font.getStyleFlags() & 2) == 2)
				TextAppender.appendIfNotNull(sb, TextResources.decodeString(""));

			if ((font.getStyleFlags() & 4) == 4)
				TextAppender.appendIfNotNull(sb, JpegEncoder.decodeString(""));

			TextAppender.appendIfNotNull(sb, (new StringBuilder()).insert(0, TextResources.decodeString(""))
					.append(font.getSize()).append(JpegEncoder.decodeString("")).toString());
			TextAppender.appendIfNotNull(sb, (new StringBuilder()).insert(0, TextResources.decodeString(""))
					.append(font.getColor().getName().toUpperCase()).append(JpegEncoder.decodeString("")).toString());
			TextAppender.appendIfNotNull(sb, (new StringBuilder()).insert(0, TextResources.decodeString(""))
					.append(font.getFamilyName()).append(JpegEncoder.decodeString("")).toString());
			TextAppender.appendIfNotNull(sb, TextResources.decodeString(""));
			TextAppender.appendIfNotNull(sb, JpegEncoder.decodeString(""));
		}

		return sb.toString();
	}

	/**
	 * Concatenates the stored strings in the dictionary's iteration order; keys are not written.
	 */
	private String buildStringSection() {
		StringBuilder sb = new StringBuilder();
		Iterator iterator = this.stringTable.iterator();

		while (iterator.hasNext()) {
			KeyValuePair<Integer, String> pair = (KeyValuePair) iterator.next();
			TextAppender.appendIfNotNull(sb, (String) pair.getValue());
		}

		return sb.toString();
	}

	/**
	 * Compares a candidate entry with each existing one using FontEntry.equals. A match returns
	 * the existing id; otherwise the entry gets ++fontCount. Example: a first font gets 1, the
	 * same font again returns 1, and a different font gets 2.
	 */
	public int addFont(String fontFamilyName, int fontWeight, float fontSize, PdfColor fontColor) {
		boolean exists = false;
		int font_id = 0;
		FontEntry font = new FontEntry();
		font.setFamilyName(fontFamilyName);
		font.setWeight(fontWeight);
		font.setSize(fontSize);
		font.setColor(fontColor);
		Iterator iterator = this.fontEntries.iterator();

		while (iterator.hasNext()) {
			FontEntry fontEntry = (FontEntry) iterator.next();
			if (fontEntry.equals(font)) {
				exists = true;
				font_id = fontEntry.getId();
				break;
			}
		}

		if (!exists) {
			++this.fontCount;
			font.setId(this.fontCount);
			this.fontEntries.add(font);
			font_id = font.getId();
		}

		return font_id;
	}

	public void reset() {
		this.setContent("");
		this.fontEntries.clear();
		this.stringTable.clear();
		this.graphicsStates.clear();
	}

	/**
	 * All three sections are built at call time, so registrations must come first. Calling this
	 * twice appends the whole document twice. Each count written is size()+1, so two fonts give 3.
	 */
	public void writeDocument() {
		this.write((new StringBuilder()).insert(0, JpegEncoder.decodeString("")).append(this.fontEntries.size() + 1)
				.append(TextResources.decodeString("")).toString());
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(buildFontSection());
		this.write(TextResources.decodeString(""));
		this.write((new StringBuilder()).insert(0, JpegEncoder.decodeString("")).append(this.pdfVersion)
				.append(TextResources.decodeString("")).toString());
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		// The body collected by appendBody goes between the font section and the string section.
		this.write(bodyBuilder.toString());
		this.write(JpegEncoder.decodeString(""));
		this.write((new StringBuilder()).insert(0, TextResources.decodeString("")).append(this.stringTable.size() + 1)
				.append(JpegEncoder.decodeString("")).toString());
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(buildStringSection());
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write((new StringBuilder())
				.insert(0, JpegEncoder.decodeString("")).append(this.graphicsStates.size() + 1).append(TextResources.decodeString(""))
				.toString());
		this.write(JpegEncoder.decodeString(""));
		this.write(buildStateSection());
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
		this.write(JpegEncoder.decodeString(""));
		this.write(TextResources.decodeString(""));
	}

	/**
	 * Body text accumulates across calls, while the version keeps only the last value passed.
	 * Before any call the version stays at its default of 2.
	 */
	public void appendBody(String body, int pdfVersion) {
		TextAppender.appendIfNotNull(this.bodyBuilder, body);
		this.pdfVersion = pdfVersion;
	}

	/**
	 * Searches the table's values linearly for text equal to cell.getText(). A hit returns that
	 * key; a miss stores the text under nextStringId and advances it. Example: "A" gets 1, "B"
	 * gets 2, and "A" again returns 1.
	 */
	public int internString(TextCell cell) {
		boolean exists;
		int stringIndex;
		search: {
			exists = false;
			stringIndex = 1;
			Iterator iterator = this.stringTable.iterator();

			KeyValuePair pair;
			do {
				if (!iterator.hasNext())
					break search;

				pair = (KeyValuePair) iterator.next();
			} while (!cell.getText().equals(pair.getValue()));

			exists = true;
			stringIndex = (Integer) pair.getKey();
		}

		if (!exists) {
			this.stringTable.addItem(this.nextStringId, cell.getText());
			stringIndex = this.nextStringId++;
		}

		return stringIndex;
	}

	/**
	 * Uses the same deduplication as addFont, comparing with StyleEntry.equals and issuing new ids
	 * from ++stateCount.
	 */
	public int addGraphicsState(int fillAlpha, int strokeAlpha, int blendMode, CellAlign type) {
		boolean exists = false;
		int state_id = 0;
		StyleEntry state = new StyleEntry();
		state.setFillAlpha(fillAlpha);
		state.setStrokeAlpha(strokeAlpha);
		state.setBlendMode(blendMode);
		state.setAlign(type);
		Iterator iterator = this.graphicsStates.iterator();

		while (iterator.hasNext()) {
			StyleEntry dgs = (StyleEntry) iterator.next();
			if (dgs.equals(state)) {
				exists = true;
				state_id = dgs.getId();
				break;
			}
		}

		if (!exists) {
			++this.stateCount;
			state.setId(this.stateCount);
			this.graphicsStates.add(state);
			state_id = state.getId();
		}

		return state_id;
	}

	/**
	 * Holds the last font id issued, so the first new font gets 1.
	 */
	private int fontCount = 0;
	private List<FontEntry> fontEntries = new ArrayList();
	private int pdfVersion = 2;
	private StringBuilder bodyBuilder = new StringBuilder();
	/**
	 * The key the next new string will receive, starting at 1.
	 */
	private int nextStringId = 1;
	private Dictionary<Integer, String> stringTable = new Dictionary();
	private int stateCount = 0;
	private List<StyleEntry> graphicsStates = new ArrayList();
}
