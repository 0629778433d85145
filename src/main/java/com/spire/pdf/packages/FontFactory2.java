/*
 * Each getter asks the resolver for one ListKind key, supplies a default built by a matching
 * factory, and unwraps the entry's content twice to reach a SizedFont.
 */
package com.spire.pdf.packages;

/**
 * 按键读取字体条目, 缺省时使用对应的默认值
 */
public class FontFactory2 extends ObjectResolverBase {
	public FontFactory2(PropertyNode node) {
		super(node);
	}

	public SizedFont getBoldFont() {
		// The default argument is built on every call, even when the entry exists, because Java
		// evaluates arguments before the call.
		return this.getEntryOrDefault(ListKind.BOLD, BoldFontDefaults.createDefault()).getContent().getContent();
	}

	public SizedFont getItalicFont() {
		return this.getEntryOrDefault(ListKind.ITALIC, PathBuilder5.createDefault()).getContent().getContent();
	}

	public SizedFont getSymbolFont() {
		return this.getEntryOrDefault(ListKind.SYMBOL, DrawingValueList.createEmpty11()).getContent().getContent();
	}

	public SizedFont getSubsetFont() {
		return this.getEntryOrDefault(ListKind.SUBSET, DefaultShapeContainer.createDefault()).getContent().getContent();
	}

}
