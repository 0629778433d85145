/*
 * Holds either normal or a length: the no-argument constructor or a token of type 103 sets normal,
 * and any other token is parsed by LengthParser into spec. describe writes "normal" or the length;
 * spec stays null in normal mode.
 */
package com.spire.pdf.packages;

/**
 * 表示一个 filter specifier，它可以是 normal 或 Length。
 */
public class FilterSpecifier extends Content {

	private boolean normalMode;
	private CssLength spec;

	public FilterSpecifier() {
		super(Token3.createEmpty());
		normalMode = true;
	}

	public FilterSpecifier(final Token3 value) {
		super(value);
		if (value.getType() == 103) {
			normalMode = true;
		} else {
			LengthParser lp = new LengthParser(true);
			spec = CssLength.fromLength(lp.parse(value));
		}
	}

	public static FilterSpecifier createDefault() {
		return new FilterSpecifier();
	}

	public boolean isNormal() {
		return normalMode;
	}
	
	public CssLength getSpec() {
		return spec;
	}

	@Override
	public String describe() {
		StringBuilder sb = new StringBuilder();

		if (isNormal()) {
			CssFormatter.appendText(sb, "normal");
		} else {
			CssFormatter.appendLength(sb, getSpec());
		}

		return sb.toString();
	}
}
