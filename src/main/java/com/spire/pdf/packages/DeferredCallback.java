/*
 * Holds a graphics owner, an image and a rectangle so that an image draw can run later. Each run()
 * performs the draw again.
 */
package com.spire.pdf.packages;

/**
 * 延迟回调实体
 * 通过 run() 触发 LockedPdfGraphics.getDelegate(owner).drawImage(key, callback).
 */
public class DeferredCallback implements Action {
	public final LockedPdfGraphics owner;
	public final Image2 key;
	public final PdfRectangle2 callback;

	public DeferredCallback(LockedPdfGraphics owner, Image2 key, PdfRectangle2 callback) {
		this.owner = owner;
		this.key = key;
		this.callback = callback;
	}

	@Override
	public void run() {
		// The delegate is looked up from the owner at run time rather than at construction.
		LockedPdfGraphics.getDelegate(owner).drawImage(this.key, this.callback);
	}
}
