/*
 * Describes a boolean-typed value that is simple, not partial and not recursive. decode defers to
 * parseValue, which normalizes the text, converts it with ValueConverter.toBoolean and wraps the
 * result in a ValueResult.
 */
package com.spire.pdf.packages;

public class BooleanTypeDescriptor extends DefaultTextOptions
{

	@Override
	public boolean isPartial()
	{
		return false;
	}
	
	@Override
	public boolean isSimple()
	{
		return true;
	}

	@Override
	public RuntimeType2 getFilterType()
	{
		return RuntimeType2.of(boolean.class);
	}
	
	@Override
	public Object decode(String txt, ParseContext2 context, Context2 system) 
	{
		return parseValue(txt, context, system);
	}

	@Override
	public ParseResult2 parseValue(String txt, ParseContext2 context, Context2 system)
	{
		boolean b1 = ValueConverter.toBoolean(normalize(txt));
		return new ValueResult<Boolean>(b1);
	}

	@Override
	public int getOffset()
	{
		return 2;
	}

	@Override
	public int getDecodedLength()
	{
		// The result depends on the global RuntimeFlags.extendedMode, so the reported length can
		// change while the program runs.
		return RuntimeFlags.extendedMode ? 12 : 0;
	}

	public BooleanTypeDescriptor()
	{
		defaultFlags = 2;
	}

	@Override
	public int getDefaultFlags()
	{
		return defaultFlags;
	}

	@Override
	public int getOptions()
	{
		return 13;
	}

	@Override
	public boolean isRecursive()
	{
		return false;
	}
}
