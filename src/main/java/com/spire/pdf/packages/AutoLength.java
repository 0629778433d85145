/*
 * Holds a CSS length that may instead be the keyword auto, and renders it back as text: either the
 * word auto or the wrapped length's own text.
 */
package com.spire.pdf.packages;

public class AutoLength extends Content {
	private CssLength value;
    private boolean auto;
	public AutoLength()
	{
	    super(Token3.defaultToken());
	    auto = true;
	}
	public AutoLength(Token3 token)
	{
	    super(token);
	    // Token kind 0x61 marks auto and leaves value null. Any other token is parsed as a length,
	    // and assignValue then clears the auto flag.
	    if (token.getKind() == 0x61)
	    {
		auto = true;
	    }
	    else
	    {
		LengthParser parser = new LengthParser(true);
		assignValue(CssLength.fromLength(parser.parse(token)));
	    }
	}
	private void assignValue(CssLength instance)
	{
	    value = instance;
	    auto = false;
	}
	public static AutoLength createAuto()
	{
	    return new AutoLength();
	}
	public boolean isAuto()
	{
	    return auto;
	}
	public CssLength getValue()
	{
	    return value;
	}
	@Override
	public String toText()
	{
	    StringBuilder sb = new StringBuilder();
		if (isAuto())
		{
			StringBuilderHelper.appendIfNotNull(sb, "auto");
		}
		else
		{
			StringBuilderHelper.appendObjectTo(sb, getValue());
		}
		return sb.toString();
	}
}
