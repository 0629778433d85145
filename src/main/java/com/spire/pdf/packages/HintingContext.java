/*
 * Holds one hint collection for the life of the context and decodes masked strings.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

public class HintingContext {
	private HintCollection hintCollection = new HintCollection();

	/**
	 * Walks from the last character toward the first, XORing characters with 0x50 and 0x23 in
	 * turn, so the last character always takes 0x50.
	 */
	public static String decodeString(Object encoded) {

		char[] ch = ((String) encoded).toCharArray();
		int i = ch.length - 1;
		while (i >= 0) {
			ch[i] = ((char) (0x50 ^ ch[i]));
			i--;
			if (i < 0) {
				break;
			}

			ch[i] = ((char) (0x23 ^ ch[i]));
			i--;
		}

		return new String(ch);
	}

	public HintCollection getHintCollection() {
		return this.hintCollection;
	}

}
