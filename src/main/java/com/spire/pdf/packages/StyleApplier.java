/*
 * Writes a ChunkHeader followed by StyleOptions, and doEncode reads them back in the same order.
 */
package com.spire.pdf.packages;

public class StyleApplier extends PdfNodeEncoder {
	private ChunkHeader layout = new ChunkHeader();
	private StyleOptions styles = new StyleOptions();

	public StyleOptions getStyles() {
		return styles;
	}

	public void setStyles(StyleOptions fpdfStyles) {
		styles = fpdfStyles;
	}
	public void setLayout(ChunkHeader layout) {
		this.layout = layout;
	}
	@Override
	public void doAccept(PdfDataWriter writer) {
		this.getLayout().writeData(writer);
		this.getStyles().writeData(writer);
	}

	@Override
	public void doEncode(InputReader reader) {
		this.getLayout().readData(reader);
		// The reader is expected to also be a ValueHolder holding a Boolean. The active flag is
		// set before the styles read their own data.
		ValueHolder holder = TypeUtils.tryCast(reader, ValueHolder.class);
		getStyles().setActive((Boolean)holder.getValue());
		getStyles().readData(reader);
	}
	public ChunkHeader getLayout() {
		return layout;
	}
}
