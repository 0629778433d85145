/*
 * Builds a block of text lines for a table-like output through writeLine. writeEntry records each
 * cell reference in lines, queues tracked cells in pendingTexts and saves a range annotation when
 * a cell spans several columns. Later calls emit what was gathered: writeStrings flushes the
 * pending texts before its strings, and writeAnnotations lists the saved ranges. writeWidths
 * writes one line per column, and writeMinimumWidth and writeObjectOffset write single values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class PdfContentWriter6 extends TextWriterBase {
	private static final String Marker1 = "";
	private static final String Marker2 = "";
	private static final String Marker3 = "";

	/**
	 * Every cell reference written by writeEntry, including the extra columns a span covers;
	 * getLines returns this same list.
	 */
	private List lines = new List();
	/**
	 * Cell references from writeEntry for tracked cells, joined into one line and cleared by
	 * flushPending.
	 */
	public List pendingTexts = new List();

	/**
	 * Range lines built by writeEntry for multi-column cells; writeAnnotations writes them but
	 * doesn't clear them.
	 */
	private List annotations = new List();

	public PdfContentWriter6() {

		super("");
		writeLine("");

	}

	/**
	 * Writes nothing when the queue is empty, yet clears it in both cases.
	 */
	private void flushPending() {
		if (pendingTexts.size() > 0) {
			writeLine(PdfHelper.decodeString(""));

			Iterator tIt = pendingTexts.iterator();
			String combined = "";
			while (tIt.hasNext()) {
				String item = (String) tIt.next();
				combined = combined + item + " ";
			}
			// The join leaves one trailing space, which the trim removes: ["A1", "B2"] becomes "A1
			// B2 " and then "A1 B2".
			combined = StringUtils2.trimWhitespace(combined);
			writeLine(LabelText.decodeString("") + combined + PdfHelper.decodeString(""));
			writeLine(LabelText.decodeString(""));
		}
		pendingTexts.clear();
	}

	public void writeMinimumWidth(long value, float width) {
		// The mask prints value as an unsigned 32-bit number, so -1 appears as 4294967295; width
		// is divided by 1.3333 and rounded to four places, so 20 gives about 15.0004.
		writeLine(LabelText.decodeString("") + (value & 0xffffffffL) + PdfHelper.decodeString("")
				+ PdfMath.roundDecimalWithScale(DataConverter.floatToDecimal(Float.valueOf(width / 1.3333F)), 4, (short) 1)
				+ LabelText.decodeString(""));

	}

	public void beginSection() {
		writeLine(PdfHelper.decodeString(""));

	}

	public void endSection() {
		writeLine(PdfHelper.decodeString(""));

	}

	public void writeNamedInt(String key, int value) {
		writeLine(LabelText.decodeString("") + key + PdfHelper.decodeString("") + value + LabelText.decodeString(""));

	}

	/**
	 * Pending texts are flushed between the two opening lines and the given strings, so their line
	 * always comes first and the queue is empty afterwards.
	 */
	public void writeStrings(List strings) {

		writeLine(PdfHelper.decodeString(""));
		writeLine(LabelText.decodeString(""));

		flushPending();

		Iterator it = strings.iterator();
		while (it.hasNext()) {
			writeLine((String) it.next());
		}

		writeEnd("");

	}

	public void endBlock() {
		writeLine(LabelText.decodeString(""));

	}

	/**
	 * Writes a header with the count, one line per saved annotation and a closing line, or nothing
	 * if none were saved.
	 */
	public void writeAnnotations() {
		if (annotations.size() > 0) {
			writeLine(LabelText.decodeString("") + annotations.size() + PdfHelper.decodeString(""));

			Iterator tIt = annotations.iterator();
			while (tIt.hasNext()) {
				writeLine((String) tIt.next());
			}
			writeLine(LabelText.decodeString(""));
		}

	}

	public void writeObjectOffset(long value) {
		writeLine(LabelText.decodeString("") + (value & 0xffffffffL) + PdfHelper.decodeString(""));

	}

	public void writeEmptyBlock() {
		writeLine(PdfHelper.decodeString(""));
		writeLine(LabelText.decodeString(""));
		writeLine(PdfHelper.decodeString(""));
		writeLine(LabelText.decodeString(""));
		writeLine(PdfHelper.decodeString(""));
		writeLine(LabelText.decodeString(""));

	}

	/**
	 * Returns the live list, not a copy, so the caller sees later additions.
	 */
	public List getLines() {
		return lines;
	}

	public void writeWidths(Dictionary<Integer, ColumnInfo> widths) {
		if (widths.size() > 0) {
			// Keys are zero-based column indices and are written plus one, so key 0 appears as
			// column 1.
			writeLine(PdfHelper.decodeString(""));

			Iterator iter = widths.iterator();

			while (iter.hasNext()) {
				KeyValuePair entry = (KeyValuePair) iter.next();

				// The rounded width / 8 is compared to the float 0.07 widened to double; a width
				// of 0.5 gives 0.0625 and gets the line without a value.
				if (PdfMath.PDFRound(((ColumnInfo) entry.getValue()).getWidth() / (float) 8, 4, (short) 1) > 0.07000000029802322) {
					// Columns over the threshold also get (width + 3) / 8 to four places, so a
					// width of 13 gives 2.0.
					writeLine(LabelText.decodeString("") + (((Integer) entry.getKey()).intValue() + 1)
							+ PdfHelper.decodeString("") + (((Integer) entry.getKey()).intValue() + 1)
							+ LabelText.decodeString("")
							+ PdfMath.roundDecimalWithScale(
									DataConverter.floatToDecimal(
											Float.valueOf((((ColumnInfo) entry.getValue()).getWidth() + 3.0F) / 8.0F)),
									4, (short) 1)
							+ PdfHelper.decodeString(""));
				} else {
					writeLine(LabelText.decodeString("") + (((Integer) entry.getKey()).intValue() + 1)
							+ PdfHelper.decodeString("") + (((Integer) entry.getKey()).intValue() + 1)
							+ LabelText.decodeString(""));
				}
			}
			writeLine(PdfHelper.decodeString(""));
		}

	}

	/**
	 * linkInfo maps column indices to cells whose text may be merged into value; groupIndex is a
	 * one-element array used as a counter shared across calls, taken and incremented whenever a
	 * cell first joins a group.
	 */
	public void writeEntry(Dictionary<Integer, CellSpan> linkInfo, CellSpan value, CellSpan value2, int linkIndex, int[] groupIndex) {

		// The reference is the column letters of the start column followed by the row number.
		String index = "" + (TableConstants.indexToLetters((value.getStartColumn())) + value.getRow());

		if (value.isTracked()) {
			pendingTexts.add(index);
		}

		writeLine(PdfHelper.decodeString("") + index + LabelText.decodeString(""));
		writeLine(PdfHelper.decodeString("") + linkIndex + LabelText.decodeString(""));

		writeLine(PdfHelper.decodeString(""));

		lines.add(index);

		int start = value.getEndColumn();
		int end = value.getStartColumn();
		// If a following cell begins at or before this cell's end column, the span is cut to stop
		// one column before it: start 2, end 5 and a next cell at 4 leave only column 3 to cover.
		if (value2 != null)
			if (start >= value2.getStartColumn()) {
				start = value2.getStartColumn() - 1;

			}
		String lastIndex;

		// Only a cell that still spans beyond its start column writes covered-column lines and an
		// annotation; single-column cells stop after the three header lines.
		if (start > end) {
			lastIndex = "";
			for (int i = end + 1; i <= start; i++) {
				lastIndex = "" + (TableConstants.indexToLetters(i) + value.getRow());
				writeLine(LabelText.decodeString("") + lastIndex + PdfHelper.decodeString(""));

				lines.add(lastIndex);

				// Texts of covered columns are appended in column order; a cell's first non-empty
				// covered text assigns it the next group id, and later ones only append.
				if (linkInfo.containsKey(i)) {
					if (!StringUtils2.isNullOrEmpty(((CellSpan) linkInfo.get_Item(i)).getText())) {
						if (value.getGroupId() == 0) {
							value.setGrouped(true);
							value.setGroupId(groupIndex[0]);

							value.appendText(((CellSpan) linkInfo.get_Item(i)).getText());

							groupIndex[0]++;
						} else
							value.appendText(((CellSpan) linkInfo.get_Item(i)).getText());
					}

				}
			}
			// The annotation joins the starting reference with the last covered reference, which
			// here is the final column of the clamped span.
			annotations.add(LabelText.decodeString("") + index + "" + lastIndex + PdfHelper.decodeString(""));
		}

	}

}
