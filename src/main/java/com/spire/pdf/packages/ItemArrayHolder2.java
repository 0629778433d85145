package com.spire.pdf.packages;

public class ItemArrayHolder2 {
	private Block2[] items;
	public ItemArrayHolder2(int itemCount) {
		items = new Block2[itemCount];
	}
	public void setItems(Block2[] items) {
		this.items = items;
	}
	public Block2[] getItems() {
		return items;
	}

	// XORs the characters with two alternating keys, working back from the last one.
	public static String decodeString(Object encoded) {
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ 0x11);
			int previous = index - 1;
			if (previous < 0) {
				break;
			}
			index = previous - 1;
			chars[previous] = (char) (text.charAt(previous) ^ 0x72);
		}
		return new String(chars);
	}

	/** The blocks held, under the name the tile encoder reads them by. */
	public Block2[] getBlocks() {
		return items;
	}
}
