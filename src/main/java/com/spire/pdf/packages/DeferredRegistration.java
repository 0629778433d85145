/*
 * Holds the arguments of a drawString call so run can replay them later through the owner's
 * delegate.
 */
package com.spire.pdf.packages;

/**
 * Deferred text drawing command. See
 * {@link LockedPdfGraphics#getDelegate(LockedPdfGraphics)}.
 */
public class DeferredRegistration implements Action
{

	public final LockedPdfGraphics owner;
	public final String key;
	public final FontCache descriptor;
	public final Brush2 options;
	public final Point4 callback;

	public DeferredRegistration(LockedPdfGraphics owner, String text,
			FontCache font, Brush2 textOptions, Point4 stringDirectives)
	{
		this.owner = owner;
		this.key = text;
		this.descriptor = font;
		this.options = textOptions;
		this.callback = stringDirectives;
	}

	@Override
	public void run()
	{
		// The delegate is fetched when run executes, not at construction, so the owner's delegate
		// at that moment is the one that draws.
		LockedPdfGraphics.getDelegate(owner).drawString(key, descriptor, options, callback);
	}

}
