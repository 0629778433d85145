/*
 * Maps hexadecimal code strings to characters, storing each code's parsed value and digit count.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class CharMappingTable {
	private List<CharMappingEntry> entries = new List<CharMappingEntry>();

	public CharMappingTable() {
	}

	public void addEntry(String unicode_ha, String unicode_la, char ch) {
		// 515: hexadecimal number style
		int key_ha = NumberParser.parseStyled(unicode_ha, 515);
		int key_la = NumberParser.parseStyled(unicode_la, 515);

		entries.add(new CharMappingEntry(key_ha, key_la, ch, unicode_ha.length()));
	}

	public String lookup(String unicode_ha) {
		int key_ha = NumberParser.parseStyled(unicode_ha, 515);
		// The parsed value and the string length go to each entry's matches in insertion order;
		// the first entry that accepts wins, and no match gives an empty string.
		for (int i = 0; i < entries.size(); ++i) {
			if (entries.get_Item(i).matches(key_ha, unicode_ha.length())) {
				return "" + entries.get_Item(i).getChar();
			}
		}
		return "";
	}
}
