/*
 * Captures an image draw at one IntPoint3 and forwards target's delegate, source and options to
 * drawImage when run() is called.
 */
package com.spire.pdf.packages;

public class DrawTextSingleAction implements Action { 
		public final LockedPdfGraphics target;
		public final Image2 source;
		public final IntPoint3 options;
		
		public DrawTextSingleAction(LockedPdfGraphics target, Image2 source, IntPoint3 options) {
			this.target = target;
			this.source = source;
			this.options = options;
		}

		@Override
		public void run() { 
			LockedPdfGraphics.getDelegate(target).drawImage(source, options);
		}
	}
