/*
 * Reads two numbers from a separator-split parameter token as a ratio, and matches a config whose
 * bounds width divided by height equals that ratio. If the parameter token's type is not 366, only
 * a stack trace is printed and parsing goes on; the iterator is closed even if parsing throws.
 */
package com.spire.pdf.packages;

public class AspectRatioFilter extends TypeBinding{

	private float numerator;
	
	private float denominator;
	
	public AspectRatioFilter(Token3 token, Token3 parameters) {
		super(token, parameters);
		int type = parameters.getType();
		if (type != 366) {
        	try {
				throw new ColorTokenException(parameters);
			} catch (ColorTokenException e) {
				e.printStackTrace();
			}
        }

        TokenIterator valueIterator = TokenStreams.of(parameters.getChildren(), TokenKind.SEPARATOR);
        try {
        	valueIterator.hasNext();
        	Token3 token1 = valueIterator.next();
        	LengthValue calcNumber = new LengthParser(true).parse(token1);
        	numerator = calcNumber.getValue();
        	valueIterator.hasNext();
        	token1 = valueIterator.next();
        	calcNumber = new LengthParser(true).parse(token1);
        	denominator = calcNumber.getValue();
		} finally {
			if (valueIterator != null) {
				valueIterator.close();
			}
		}
	}

	@Override
	public boolean matches(SettingsConfig c) {
		// The ratios are compared with ==, so only an exact float match counts: 16:9 matches 1920
		// by 1080 bounds, because both quotients round to the same float.
		float ra = numerator / denominator;
		float rd = (float) c.getBounds().getWidth() / c.getBounds().getHeight();
        return ra == rd;
	}

}
