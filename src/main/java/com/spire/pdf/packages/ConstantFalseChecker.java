/*
 * A ContextChecker whose check ignores every argument and always returns false; the owner renderer
 * is only stored.
 */
package com.spire.pdf.packages;

public class ConstantFalseChecker implements ContextChecker {
	public final MetafileRenderer owner;

    public ConstantFalseChecker(MetafileRenderer owner2)
    {
        owner = owner2;
    }

	@Override
	public boolean check(EnhancedMetafile targetElement, Sample context,PdfCanvas2 canvas, AsyncOperation3 asyncOperation)
	{
		return false;
	}

}
