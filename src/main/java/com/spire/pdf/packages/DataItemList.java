/*
 * Collects text and binary entries, each wrapped as TextOrBytes, in a list that is recreated if
 * null, and hands them out as a PdfValueBase array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class DataItemList extends FontSet {
	public ArrayList items = new ArrayList();

	@Override
	public PdfValueBase[] toItemArray() {
		PdfValueBase[] result;
		// A null or zero-capacity list yields an empty array; the cast below requires each stored
		// item to be a PdfValueBase.
		if (items != null && items.getCapacity() != 0) {
			result = new PdfValueBase[items.size()];
			for (int i = 0, k = i; k < items.size(); k++) {
				PdfValueBase item = (PdfValueBase) items.get_Item(k);
				result[i++] = item;
			}
		} else {
			result = new PdfValueBase[0];
		}

		return result;
	}

	public void addBinaryItem(Byte[] data) {
		if (items == null) {
			items = new ArrayList();
		}

		items.add(new TextOrBytes(data));
	}

	public void addTextItem(String text) {
		if (items == null) {
			items = new ArrayList();
		}

		items.add(new TextOrBytes(text));
	}
}
