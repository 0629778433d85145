package com.spire.pdf.packages;

public class SymbolBinding extends Callback2 {
	private ValueNode nameSource;
	private ValueNode valueSource;
	private ValueNode altSource;
	private String explicitName;
	private String explicitLabel;
	private int index;

	public SymbolBinding(ValueNode node, ValueNode value, ValueNode label, String nonHtmlName, String nonHtmlKey,
			int i) {
		this.nameSource = node;
		this.valueSource = value;
		this.altSource = label;
		this.explicitName = nonHtmlName;
		this.explicitLabel = nonHtmlKey;
		this.index = i;
	}

	public String getLabel() {
		return this.explicitLabel != null ? this.explicitLabel : this.nameSource.getValue();
	}

	public int getIndex() {
		return this.index;
	}

	public String getName() {
		return this.explicitName != null ? this.explicitName : this.nameSource.getValue();
	}

	public ValueNode getAltSource() {
		return this.altSource;
	}

	public ValueNode getNameSource() {
		return this.nameSource;
	}

	public ValueNode getValueSource() {
		return this.valueSource;
	}
}
