package com.spire.pdf.bookmarks;

import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.exporting.xps.schema.Table;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.packages.BitOps;
import com.spire.pdf.packages.FontFileContext;
import com.spire.pdf.packages.ObjectResolver;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;

/**
 *
 * @remarks PdfBookmark is a bookmark entry which is itself a collection of child bookmarks.
 */
public class PdfBookmark extends PdfBookmarkCollection
{
	private PdfBookmarkCollection parent;
	private PdfBookmark next;
	private PdfBookmark prev;
	private PdfTextStyle displayStyle;
	private PdfAction action;
	private PdfDestination destination;
	private PdfRGBColor color;
	
	public PdfBookmark(PdfDictionary5 dictionary, ObjectResolver context)
	{
		super(dictionary, context);
	}
	public PdfBookmark(String title, PdfBookmarkCollection parent, PdfBookmark previous, PdfBookmark next)
	{
		if (parent == null) 
		{
			throw new NullPointerException("parent");
		}
		if (title == null) 
		{
			throw new NullPointerException("title");
		}
		this.parent = parent;
		this.setPrev(previous);
		this.setNext(next);
		this.setTitle(title);
	}
	public PdfBookmark(String title, PdfBookmarkCollection parent, PdfBookmark previous, PdfBookmark next, PdfDestination destination)
	{
			this(title, parent, previous, next);
			if (destination == null) 
			{
				throw new NullPointerException(FontFileContext.decode(""));
			}
			this.setDestination(destination);
	}
	private void applyDisplayStyle()
	{
		if (this.displayStyle == PdfTextStyle.Regular)
		{
			this.getDictionary().remove("");
		}
		else
		{
			this.getDictionary().setNumber("", this.displayStyle.getValue());
		}
	}
	private void applyColor()
	{
		PdfDictionary5 dic = getDictionary();
		PdfArray array = BitOps.tryCast(dic.getItem(""), PdfArray.class);
		if (array == null || !this.color.isEmpty())
		{
			dic.setProperty("", this.color.getRgbComponents());
		}
		else
		{
			dic.remove("");
		}
	}
	public void setParent(PdfBookmarkCollection owner)
	{
		this.parent = owner;
	}
	public void setPrev(PdfBookmark value)
	{
		if (prev != value)
		{
			this.prev = value;
			this.getDictionary().setReference("Prev", new PdfReference2(value));
		}		
	}
	/**
	 *Gets an object that represents the Next of a PdfBookmark.
	 * @return  The Next of a PdfBookmark.
	 */
	public PdfBookmark getNext()
	{
		return next;
	}
	/**
	 *Gets an object that represents the Prev of a PdfBookmark.
	 * @return The Prev of a PdfBookmark.
	 */
	public PdfBookmark getPrev()
	{
		return prev;
	}	
	/**
	 *Returns  an object that represents the Parent of a PdfBookmarkCollection.
	 * @return an object that represents the Parent of a PdfBookmarkCollection.
	 */
	public PdfBookmarkCollection getParent()
	{
		return parent;
	}	
	/**
	 *Gets the action and associated with the bookmark.
	 * @return The action and associated with the bookmark.
	 */
	public PdfAction getAction()
	{
		return action;
	}
	/**
	 *Gets the color value with which the text of a bookmark is displayed.
	 *@return a color value with which the text of a bookmark is displayed.
	 */
	public PdfRGBColor getColor()
	{
		return color;
	}
	/**
	 *Gets the destination that the bookmark to goes to when clicked.
	 * @return The destination that the bookmark to goes to when clicked.
	 */
	public PdfDestination getDestination()
	{
		return destination;
	}
	/**
	 * Gets style of text of a bookmark is displayed.
	 * @return Style of text of a bookmark is displayed.
	 */
	public PdfTextStyle getDisplayStyle()
	{
		return displayStyle;
	}
	/**
	 *Gets the policy of expanding or collapsing the closer panel of the bookmark window each time viewer opens the document.
	 * @return Expanding or collapsing the closer panel.
	 */
	public boolean getExpandBookmark()
	{
		return (getDictionary().getItem("Count") instanceof PdfNumber2) ? (BitOps.tryCast(getDictionary().getItem("Count"), PdfNumber2.class).getIntValue() > 0) : false;
	}
	/**
	 *Gets the title of a bookmark.
	 * @return The title of a bookmark.
	 */
	public String getTitle()
	{
		PdfString title = BitOps.tryCast(getDictionary().getItem("Title"), PdfString.class);
		return (title != null) ? title.getText() : null;
	}
	/**
	 *Sets the next bookmark of the current bookmark in the specified PdfBookmarkCollection.
	 * @param value The next bookmark of the current bookmark in the specified PdfBookmarkCollection.
	 */
	public void setNext(PdfBookmark value)
	{
		if (this.next != value)
		{
			this.next = value;
			this.getDictionary().setReference("Next", new PdfReference2(value));
		}
	}
	/**
	 * Sets the action associated with a bookmark
	 * @param value The action and associated with a bookmark.
	 */
	public void setAction(PdfAction value)
	{
		if (this.action != value)
		{
			this.action = value;
			if (PdfNewDocument.getThreadConformance() != PdfConformanceLevel.Pdf_X_1_A_2001)
			{
				getDictionary().setReference("", new PdfReference2(this.action.getDictionary()));
			}
			if (getDictionary().containsKey("Dest"))
			{
				this.destination = null;
				getDictionary().remove("Dest");
			}
		}
	}
	/**
	 * Sets the color of the text of a bookmark.
	 *@param value is an object that represents a color.
	 */
	public void setColor(PdfRGBColor value)
	{
		if (this.color != value)
		{
			this.color = value;
			this.applyColor();
		}
	}
	/**
	 * Sets the destination that the bookmark goes to when clicked
	 * @param value The destination of the bookmark.
	 */
	public void setDestination(PdfDestination value)
	{
		if (value == null)
		{
			throw new NullPointerException(Table.decode(""));
		}
		this.destination = value;
		getDictionary().setElement("Dest", value);
		if (getDictionary().containsKey(""))
		{
			this.action = null;
			getDictionary().remove("");
		}
	}
	/**
	 * Sets the style displaying a bookmark's text 
	 * @param value style displaying a bookmark's text
	 */
	public void setDisplayStyle(PdfTextStyle value)
	{
		if (this.displayStyle != value)
		{
			this.displayStyle = value;
			this.applyDisplayStyle();
		}
	}
	/**
	 * Sets whether the bookmark is shown expanded, by the sign of its Count entry.
	 * @param value true to expand, false to collapse.
	 */
	public void setExpandBookmark(boolean value)
	{
		if (getDictionary().getItem("Count") instanceof PdfNumber2)
		{
			int count = BitOps.tryCast(getDictionary().getItem("Count"), PdfNumber2.class).getIntValue();
			if (value)
			{
				getDictionary().setProperty("Count", new PdfNumber2(Math.abs(count)));
			}
			else
			{
				getDictionary().setProperty("Count", new PdfNumber2(-Math.abs(count)));
			}
		}
	}
	/**
	 *  Sets the title of a bookmark.
	 * @param value The Title used to set an object named Title.
	 */
	public void setTitle(String value)
	{
		if (value == null)
		{
			throw new NullPointerException("Title");
		}
		this.getDictionary().setString("Title", value);
	}
}
