/*
 * Holds three XML nodes, optional explicit name and label strings, and an index for one binding.
 * getName and getLabel return the explicit string when it is non-null and otherwise fall back to
 * nameSource's value. With neither explicit string set, both therefore return the same text.
 */
package com.spire.pdf.packages;

public class SymbolBinding extends Callback2 {
	private XmlNode nameSource;
	private XmlNode valueSource;
	private XmlNode altSource;
	private String explicitName;
	private String explicitLabel;
	private int index;

	public SymbolBinding(XmlNode node, XmlNode value, XmlNode label, String nonHtmlName, String nonHtmlKey,
			int i) {
		this.nameSource = node;
		this.valueSource = value;
		this.altSource = label;
		this.explicitName = nonHtmlName;
		this.explicitLabel = nonHtmlKey;
		this.index = i;
	}

	public String getLabel() {
		// With explicitLabel null, nameSource must be non-null, or this dereference throws
		// NullPointerException.
		return this.explicitLabel != null ? this.explicitLabel : this.nameSource.getValue();
	}

	public int getIndex() {
		return this.index;
	}

	public String getName() {
		return this.explicitName != null ? this.explicitName : this.nameSource.getValue();
	}

	public XmlNode getAltSource() {
		return this.altSource;
	}

	public XmlNode getNameSource() {
		return this.nameSource;
	}

	public XmlNode getValueSource() {
		return this.valueSource;
	}
}
