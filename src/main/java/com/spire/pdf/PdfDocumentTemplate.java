/*
 * Holds a document's page template elements for the top, bottom, left and right places, each with
 * a general, an even-page and an odd-page slot, plus a stamp collection created on first use. Each
 * setter tags its element with a place through assignTemplateType, which rejects an element that
 * already has a type. Each lookup returns null unless the page is printable and a further page
 * flag for that place is set; otherwise it takes the even or odd slot for the page and falls back
 * to the general slot when that slot is empty. decryptString is a static helper that uses none of
 * this state.
 */
package com.spire.pdf;

import com.spire.pdf.packages.CrossPairFinder;

/**
 * A document's template. 
 */
public class PdfDocumentTemplate {
	/**
	 * Decodes a string by XOR-ing its characters, from the end, alternately
	 * with two keys.
	 */
	public static String decryptString(Object str)
    {   
        // The argument must be a String, otherwise the cast throws. Characters are processed in
        // pairs from the end: the last character is XOR-ed with '%' and the one before it with
        // 0x14, alternating backwards.
        String text = (String)str;
		int secondChar='%';
		int chang= '\u0014';
		
		char[] theString = new char[text.length()];
		// For length 3 the indexes run 2 ('%'), 1 (0x14), then 0 ('%'), where j=-1 ends the loop;
		// for an even length, index 0 gets 0x14.
		for(int i=text.length()-1;i>=0;i-=2){
			theString[i]=(char)(text.charAt(i)^secondChar);
			int j=i-1;
			if(j<0){
				break;
			}
			theString[j]=(char)(text.charAt(j)^chang);
		}
		return new String(theString);
    }
	
	/**
	 * A general slot is used for a page only when the matching even or odd slot is null.
	 */
	private PdfPageTemplateElement top;
	private PdfPageTemplateElement evenTop;
	private PdfPageTemplateElement oddTop;
	private PdfPageTemplateElement bottom;
	private PdfPageTemplateElement evenBottom;
	private PdfPageTemplateElement oddBottom;
	private PdfPageTemplateElement left;
	private PdfPageTemplateElement evenLeft;
	private PdfPageTemplateElement oddLeft;
	private PdfPageTemplateElement right;
	private PdfPageTemplateElement evenRight;
	private PdfPageTemplateElement oddRight;
	private PdfStampCollection stamps;

	/**
	 * Prepares the element to be used as a specified template type (top,
	 * bottom, etc.)
	 */
	private PdfPageTemplateElement assignTemplateType(
			PdfPageTemplateElement elem, TemplateType type) {
		// Null passes through untouched, so a setter can clear a slot. An element whose type is
		// not None throws, even when it is passed again to the same setter.
		if (elem != null) {
			if (elem.getType() != TemplateType.None) {
				throw new UnsupportedOperationException(
						CrossPairFinder.decodeString(""));
			}

			elem.setType(type);
		}

		return elem;
	}

	/**
	 * Returns null unless the page is printable and isKerningEnabled is true; otherwise takes the
	 * even or odd right slot, falling back to the general right slot.
	 */
	public PdfPageTemplateElement getRightTemplateFor(PdfPageBase page,
			boolean even) {
		if (page == null) {
			throw new NullPointerException("page");
		}

		if (!page.isPrintable() || !page.isKerningEnabled()) {
			return null;
		}

		if (even) {
			if (getEvenRight() != null)
				return getEvenRight();
			else {
				return getRight();
			}
		} else if (getOddRight() != null)
			return getOddRight();
		else {
			return getRight();
		}
	}

	/**
	 * Returns null unless the page is printable and allows templates; the slot choice then mirrors
	 * the other places.
	 */
	public PdfPageTemplateElement getBottomTemplateFor(PdfPageBase page,
			boolean even) {
		if (page == null) {
			throw new NullPointerException("page");
		}

		if (!page.isPrintable() || !page.isAllowTemplates()) {
			return null;
		}

		if (even) {
			if (getEvenBottom() != null)
				return getEvenBottom();
			else {
				return getBottom();
			}
		} else if (getOddBottom() != null)
			return getOddBottom();
		else {
			return getBottom();
		}
	}

	/**
	 * The page's 0-based index in the document's page list is shifted by one, so index 1, the
	 * second page, gives 2 and counts as even, while the first page counts as odd. A page with a
	 * document is looked up through its section's document.
	 */
	public boolean isEvenPage(PdfPageBase page) {
		if (page == null) {
			throw new NullPointerException("page");
		}

		if (page.hasDocument()) {
			int pageNum = page.getSection().getDocument().getPages().indexOf(page);

			return (((pageNum + 1) % 2 == 0));
		} else {
			int pageNum = page.getDocument().getPages().indexOf(page);

			return (((pageNum + 1) % 2 == 0));
		}
	}

	/**
	 * Returns null unless the page is printable and its background is visible; otherwise takes the
	 * even or odd left slot, falling back to the general left slot.
	 */
	public PdfPageTemplateElement getLeftTemplateFor(PdfPageBase page,
			boolean even) {
		if (page == null) {
			throw new NullPointerException("page");
		}

		if (!page.isPrintable() || !page.isBackgroundVisible()) {
			return null;
		}

		if (even) {
			if (getEvenLeft() != null)
				return getEvenLeft();
			else {
				return getLeft();
			}
		} else if (getOddLeft() != null)
			return getOddLeft();
		else {
			return getLeft();
		}
	}

	public PdfPageTemplateElement getBottom() {
		return bottom;
	}

	public PdfPageTemplateElement getEvenBottom() {
		return evenBottom;
	}

	public PdfPageTemplateElement getEvenLeft() {
		return evenLeft;
	}

	public PdfPageTemplateElement getEvenRight() {
		return evenRight;
	}

	public PdfPageTemplateElement getEvenTop() {
		return evenTop;
	}

	public PdfPageTemplateElement getLeft() {
		return left;
	}

	public PdfPageTemplateElement getOddBottom() {
		return oddBottom;
	}

	public PdfPageTemplateElement getOddLeft() {
		return oddLeft;
	}

	public PdfPageTemplateElement getOddRight() {
		return oddRight;
	}

	public PdfPageTemplateElement getOddTop() {
		return oddTop;
	}

	public PdfPageTemplateElement getRight() {
		return right;
	}

	/**
	 * Created on first request, so this never returns null and every call returns the same
	 * collection.
	 */
	public PdfStampCollection getStamps() {
		if (stamps == null)
			stamps = new PdfStampCollection();

		return stamps;
	}

	public PdfPageTemplateElement getTop() {
		return top;
	}

	public void setBottom(PdfPageTemplateElement value) {
		bottom = assignTemplateType(value, TemplateType.Bottom);
	}

	public void setEvenBottom(PdfPageTemplateElement value) {
		evenBottom = assignTemplateType(value, TemplateType.Bottom);
	}

	public void setEvenLeft(PdfPageTemplateElement value) {
		evenLeft = assignTemplateType(value, TemplateType.Left);
	}

	public void setEvenRight(PdfPageTemplateElement value) {
		evenRight = assignTemplateType(value, TemplateType.Right);
	}

	public void setEvenTop(PdfPageTemplateElement value) {
		evenTop = assignTemplateType(value, TemplateType.Top);
	}

	public void setLeft(PdfPageTemplateElement value) {
		left = assignTemplateType(value, TemplateType.Left);
	}

	public void setOddBottom(PdfPageTemplateElement value) {
		oddBottom = assignTemplateType(value, TemplateType.Bottom);
	}

	public void setOddLeft(PdfPageTemplateElement value) {
		oddLeft = assignTemplateType(value, TemplateType.Left);
	}

	public void setOddRight(PdfPageTemplateElement value) {
		oddRight = assignTemplateType(value, TemplateType.Right);
	}

	public void setOddTop(PdfPageTemplateElement value) {
		oddTop = assignTemplateType(value, TemplateType.Top);
	}

	public void setRight(PdfPageTemplateElement value) {
		right = assignTemplateType(value, TemplateType.Right);
	}

	public void setTop(PdfPageTemplateElement value) {
		top = assignTemplateType(value, TemplateType.Top);
	}

	/**
	 * Only the eight even and odd slots count; a document with just general slots gives false.
	 */
	public boolean hasEvenOrOddTemplates() {
		return evenBottom != null || evenLeft != null || evenRight != null
				|| evenTop != null || oddBottom != null || oddLeft != null
				|| oddRight != null || oddTop != null;
	}

	/**
	 * Returns null unless the page is printable and allows top document templates; otherwise takes
	 * the even or odd top slot, falling back to the general top slot.
	 */
	public PdfPageTemplateElement getTopTemplateFor(PdfPageBase page,
			boolean even) {
		if (page == null) {
			throw new NullPointerException("page");
		}

		if (!page.isPrintable() || !page.getAllowContainTopDocTemplates()) {
			return null;
		}

		if (even) {
			if (getEvenTop() != null)
				return getEvenTop();
			else {
				return getTop();
			}
		} else if (getOddTop() != null)
			return getOddTop();
		else {
			return getTop();
		}
	}

	// The lookups under the names the sections use: whether there are even or odd page
	// templates, whether a page is even, and the template of a place for a page.

	public boolean hasPageTemplates() {
		return hasEvenOrOddTemplates();
	}

	public boolean isFirstPage(PdfPageBase page) {
		return isEvenPage(page);
	}

	public PdfPageTemplateElement getTopTemplate(PdfPageBase page, boolean even) {
		return getTopTemplateFor(page, even);
	}

	public PdfPageTemplateElement getBottomTemplate(PdfPageBase page, boolean even) {
		return getBottomTemplateFor(page, even);
	}

	public PdfPageTemplateElement getLeftTemplate(PdfPageBase page, boolean even) {
		return getLeftTemplateFor(page, even);
	}

	public PdfPageTemplateElement getRightTemplate(PdfPageBase page, boolean even) {
		return getRightTemplateFor(page, even);
	}

	public boolean hasTemplates() {
		return hasEvenOrOddTemplates();
	}

	public boolean appliesTo(PdfPageBase page) {
		return isEvenPage(page);
	}

	public PdfPageTemplateElement getTopElement(PdfPageBase page, boolean even) {
		return getTopTemplateFor(page, even);
	}

	public PdfPageTemplateElement getBottomElement(PdfPageBase page, boolean even) {
		return getBottomTemplateFor(page, even);
	}

	public PdfPageTemplateElement getLeftTemplateElement(PdfPageBase page, boolean even) {
		return getLeftTemplateFor(page, even);
	}

	public PdfPageTemplateElement getRightTemplateElement(PdfPageBase page, boolean even) {
		return getRightTemplateFor(page, even);
	}
}
