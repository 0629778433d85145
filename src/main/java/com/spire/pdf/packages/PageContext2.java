/*
 * A mutable holder for one page's state during layout. The owning TextWidgetLayouter is fixed at
 * construction, while the page, both rectangles, the ready flag and the label are public and set
 * directly by callers.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;

/**
 * Representation of context for single page.
 *
 */
public final class PageContext2 { 

	public final  TextWidgetLayouter owner;
        
	/**
	 * pdf page
	 */
	public PdfPageBase page;

	public PdfRectangle2 firstLayer;
	public PdfRectangle2 secondLayer;
	public boolean ready;
	public  String label;

        public PageContext2(TextWidgetLayouter owner) {
            this.owner = owner;
        }

}
