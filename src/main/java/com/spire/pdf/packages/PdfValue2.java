/*
 * Holds a CSS value in one of two forms: a simple keyword kind or a parsed length. The token-based
 * constructor picks the form from the token type, and getCssText writes either the keyword's
 * registered name or the length's text.
 */
package com.spire.pdf.packages;

public class PdfValue2 extends Content {

	private TokenKind valueType;

	private CssLength complexValue;

	private boolean simpleForm;

	public PdfValue2(TokenKind type) {
		super(Token3.createEmpty());
		valueType = type;
		simpleForm = true;
	}

	public PdfValue2(Token3 source) {
		super(source);
		// Type code 9 is parsed as a length through LengthParser; any other code is mapped
		// straight to a TokenKind and keeps the simple form.
		if (source.getType() != 9) {
			valueType = TokenKind.fromCode(source.getType());
			simpleForm = true;
		} else {
			complexValue = CssLength.fromLength((new LengthParser(true))
					.parse(source));
			simpleForm = false;
		}
	}

	public static PdfValue2 createDefault() {
		return new PdfValue2(TokenKind.DEFAULT);
	}

	@Override
	public String getCssText() {
		StringBuilder sb = new StringBuilder();
		if (isSimple())
			StrBuilder.appendIfNotNull(sb, ServiceLocator
					.getHandler(TypeUtil.typeOf(TokenKind.class))
					.nameOf(getValueType()));
		else
			StrBuilder.appendObjectTo(sb, getComplexValue());
		return sb.toString();
	}

	public boolean isSimple() {
		return simpleForm;
	}

	public TokenKind getValueType() {
		return valueType;
	}

	public CssLength getComplexValue() {
		return complexValue;
	}
}
