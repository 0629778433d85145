/*
 * Accepts a config only when its measure size is at most the length parsed from the file token at
 * construction. An equal size passes.
 */
package com.spire.pdf.packages;

public class RangeFilter extends TypeBinding {

	private SizedFont filterSize;

	public RangeFilter(Token3 prefix, Token3 file) {
		super(prefix, file);
		this.filterSize =  new LengthParser().parse(file);
	}

	@Override
	public boolean accepts(SettingsConfig file) {
		return file.getMeasure().getSize() <= filterSize.getSize();
	}
}
