/*
 * Keeps a PdfCanvas3, two flags and a ParseHandler, and answers the StateOperation flag queries
 * from the constructor's values, which nothing here changes afterwards.
 */
package com.spire.pdf.packages;

public class ParserOptions implements StateOperation{
	private PdfCanvas3 source;

    private boolean lenient;

    private boolean strict;

    private ParseHandler options;

    /** 
     创建ParserOptions对象的实例
    */
    public ParserOptions(PdfCanvas3 source, boolean strict, boolean lenient,ParseHandler parseResult)
    {
	// The parameter order is strict, then lenient, so swapping the two arguments silently swaps
	// the flags.
	this.source = source;
	this.lenient = lenient;
	this.strict = strict;
	this.options = parseResult;
    }

    /** 
     不支持此操作
    */
    @Override
    public ParseHandler getHandler()
    {
	// This override always throws, so callers that need the stored handler must use getOptions.
	throw new UnsupportedOperationException();
    }

    public ParseHandler getOptions(){
	return options;
    }

    @Override
    public boolean isLenient(){
	return lenient;
    }

    @Override
    public boolean isStrict(){
	return strict;
    }
}
