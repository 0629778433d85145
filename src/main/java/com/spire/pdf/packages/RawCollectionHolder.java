package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.type1.internals.parsing.objects.ArrayItemRawCollection;

public class RawCollectionHolder
{
	private ArrayItemRawCollection items;
	
	public RawCollectionHolder() {
		setItems(new ArrayItemRawCollection());
	}

	/**
	 * Decodes a string by XOR-ing its characters, from the end, alternately with two keys.
	 */
	public static String xorDecode(Object encoded) {
		String text = (String) encoded;
		char[] chars = new char[text.length()];
		for (int i = text.length() - 1; i >= 0; i -= 2) {
			chars[i] = (char) (text.charAt(i) ^ 0x6c);
			if (i > 0) {
				chars[i - 1] = (char) (text.charAt(i - 1) ^ 0x1f);
			}
		}
		return new String(chars);
	}

	public ArrayItemRawCollection getItems() {
		return items;
	}

	public void setItems(ArrayItemRawCollection items) {
		this.items = items;
	}

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}
