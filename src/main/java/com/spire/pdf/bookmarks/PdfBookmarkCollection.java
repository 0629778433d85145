/*
 * Keeps an ordered list of outline entries and mirrors their links in a PDF outline dictionary
 * with First, Last and Count entries. Entries come from two places. add and insert chain each new
 * bookmark to its neighbours and then rebuild the dictionary through updateDictionary.
 * loadWidgetChain follows the First and Next references of an existing dictionary through the
 * shared ObjectResolver. Removal works on a lazily built cache in bookmarks, filled by whichever
 * of remove or removeAt runs first, and rewrites the First, Last, Next and Prev references around
 * the removed entry; reset drops the caches and reloads the entries from the dictionary.
 */
package com.spire.pdf.bookmarks;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.BitOps;
import com.spire.pdf.packages.Experimental;
import com.spire.pdf.packages.ObjectResolver;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.tables.table.DataColumn;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.util.Iterator;

/**
 *
 * @remarks PdfBookmarkCollection is a collection used to store and manage PdfBookmark.
 */
public class PdfBookmarkCollection implements IPdfWrapper, IEnumerable
{
	/**
	 * Direct entries in display order; updateDictionary rebuilds the outline dictionary from this
	 * list, and removeAt also edits the parent's list of a removed entry.
	 */
	private List<PdfBookmarkCollection> children = new List<PdfBookmarkCollection>();
	/**
	 * Outline dictionary this collection wraps; the two-argument constructor replaces this empty
	 * default.
	 */
	public PdfDictionary5 dictionary = new PdfDictionary5();
	/**
	 * Resolves references such as First and Next into dictionaries; its document decides whether
	 * snapshot is kept and whether the page bookmark map is rebuilt.
	 */
	private ObjectResolver context = new ObjectResolver();
	public List<PdfBookmarkCollection> getChildren()
	{
		return children;
	}

	/**
	 * Cache used by remove and removeAt, built on the first of those calls and kept until reset;
	 * indices passed to removeAt refer to this list, not to children.
	 */
	private List<PdfBookmark> bookmarks=null;
	/**
	 * Copy of the entries, taken while it is still null by getCount (only for a PdfDocumentWidget
	 * document), remove or removeAt; clear empties it and reset sets it back to null.
	 */
	private List<PdfBookmarkCollection> snapshot=null;
	/**
	 * Resolves the First reference of the given collection's dictionary through this collection's
	 * resolver and wraps it; returns null when there is no dictionary or no First entry.
	 */
	private PdfBookmarkWidget createFirstWidget(PdfBookmarkCollection collection)
	 {	
		PdfBookmarkWidget bmw = null;
		PdfDictionary5 dic = collection.getDictionary();
		if (dic != null && dic.containsKey("First"))
		{
			PdfDictionary5 dictionaryWidget = BitOps.tryCast(this.getContext().resolveObject(dic.getItem("First")), PdfDictionary5.class);
			bmw = new PdfBookmarkWidget(dictionaryWidget, this.getContext());
		}
		return bmw;
	 }
	/**
	 * Appends each source item, cast to PdfBookmark, to target; a null source leaves target
	 * untouched.
	 */
	@SuppressWarnings({"unchecked","unused"})
	private void copyBookmarks(List source, List target)
	{
		if (source != null)
		{
			Iterator iter =  source.iterator();
			while (iter.hasNext())
			{				
				target.add(BitOps.tryCast(iter.next(),PdfBookmark.class));				
			}
		}
	}
	public ObjectResolver getContext()
	{
			return context;
	}
	public PdfBookmarkCollection()
	{

	}
	public PdfBookmarkCollection(PdfDictionary5 dictionary, ObjectResolver objectResolver)
		{
			this.dictionary = dictionary;
			// A null resolver keeps the default ObjectResolver created with the field, so
			// getContext never returns null.
			if (objectResolver != null)
			{
				context = objectResolver;
			}
		}
		public PdfDictionary5 getDictionary()
		{
			return dictionary;
		}
		public void clearNextLink()
		{
			dictionary.remove("Next");
			this.dictionary.markModified();
		}
		/** Reads the bookmarks of the outline dictionary anew, after its entries were changed. */
		public void reset()
		{
			// Both caches are set to null rather than emptied, so the next getCount, remove or
			// removeAt rebuilds them from the reloaded children.
			this.children.clear();
			this.bookmarks = null;
			this.snapshot = null;
			loadWidgetChain();
		}
		/**
		 * Walks the chain from First through each entry's Next and gives every entry this
		 * collection as its parent. It appends to children without clearing them, which is why
		 * reset clears first. The walk ends at the first null widget or at one without a
		 * dictionary.
		 */
		public void loadWidgetChain()
		{
			PdfBookmarkWidget bw = createFirstWidget(this);
			boolean has = bw != null;
			while (has &&bw.dictionary!=null)
			{
				bw.setParent(this);
				this.children.add(bw);
				bw = BitOps.tryCast(bw.getNext(),PdfBookmarkWidget.class);
				has = bw != null;
			}
		}
	        /**
	         * Obsolete; returns the underlying dictionary.
	         */
	        @Override
	        @Experimental
	        @Deprecated
	    public PdfObject3 getElement()
	    {
			return dictionary;			
		}
	    /**
	     * Writes Count as the number of direct children, and First and Last as references to the
	     * two ends of the list. With three children, Count becomes 3, First references get(0) and
	     * Last references get(2). An empty collection clears the whole dictionary, not only these
	     * three keys.
	     */
	    public void updateDictionary()
	    {

			if (this.getCount() > 0)
			{
				dictionary.setNumber("Count", this.getChildren().size());
				dictionary.setReference("First", new PdfReference2(this.get(0)));
				dictionary.setReference("Last", new PdfReference2(this.get(this.getCount() -1)));
			}
			else
			{
				dictionary.clear();
			}
			dictionary.markModified();
		}
	    /**
	     *Adds a bookmark with the specified text to the PdfBookmark Collection.
	     * @param text the title of the new bookmark
	     * @return the added bookmark
	     */
	    public PdfBookmark add(String text)
	    {
		  if (text == null)
		  {
				throw new NullPointerException("title");
		  }
		  PdfBookmark previousBookmark;
		  // The new entry goes at the end, so its Prev is the current last entry, or nothing when
		  // the list is empty. With entries A and B, the new entry C gets Prev B, and B gets Next
		  // C.
		  if (getCount() < 1)
		  {
			  previousBookmark = null;
		  }
		  else
		  {
			  previousBookmark = this.get(this.getCount()-1);
		  }
		  PdfBookmark bookmark = new PdfBookmark(text, this, previousBookmark, null);
		  if (previousBookmark != null)
		  {
			  previousBookmark.setNext(bookmark);
		  }
		  this.getChildren().add(bookmark);
		  // Runs after the list changes so that Count and Last include the new entry.
		  this.updateDictionary();
		  return bookmark;
     	}
	    /**
	     *Removes all the bookmarks from the PdfBookmark Collection.
	     */
	    public void clear()
		{
			// Only the list, snapshot and the First and Last keys are cleared; Count and the
			// bookmarks cache stay as they are.
			this.getChildren().clear();
			if (this.snapshot != null)
			{
				this.snapshot.clear();
			}
			dictionary.remove("First");
			dictionary.remove("Last");
		}
	   /**
	    *Whether or not the PdfBookmarkCollection contains a specific bookmark.
	    * @param bookmark the bookmark to look for
	    * @return true if the bookmark is in the collection
	    */
	    public boolean contains(PdfBookmark bookmark)
		{
	       return this.getChildren().contains(bookmark);
	    }
	    /**
	     *PdfBookmark node at specific position.
	     * @param index the position of the bookmark
	     * @return the bookmark at that position
	     */
		public PdfBookmark get(int index)
	    {		
	         // Entries are stored as PdfBookmarkCollection, so each one is cast back to
	         // PdfBookmark.
	         return BitOps.tryCast(this.getChildren().get_Item(index),PdfBookmark.class);
	    }
		/**
		 * Returns bookmarks' count
		 * @return the number of bookmarks
		 */
		 public int getCount()
			{
				// Both branches return the number of direct children; the widget branch also
				// copies children into snapshot the first time, while snapshot is still null.
				if (BitOps.tryCast(this.context.getDocument(),PdfDocumentWidget.class)==null)
				{
					return this.getChildren().size();
				}				
				else
				{					
					if (this.snapshot == null)
					{
						snapshot=new List<PdfBookmarkCollection>();
					    int index=0;
					    while(index < getChildren().size()) 
						{
							this.snapshot.add(this.getChildren().get_Item(index));
							index=index+1;
						}
						
					}
					return this.getChildren().size();
				}
			}
		 /**
		  *Inserts a bookmark into the PdfBookmarkCollection at the specific index. 
		  * @param index the position to insert at
		  * @param text the title of the new bookmark
		  * @return the inserted bookmark
		  */
		 public PdfBookmark insert(int index, String text)
		 {
			 if (text == null)
			 {
				throw new NullPointerException("title");
			 }
			 // index may equal getCount, which means append.
			 if (index < 0 || index > this.getCount())
			 {
				throw new IndexOutOfBoundsException();
			 }
			 if (text == null)
			 {
				throw new NullPointerException("title");
			 }
			 PdfBookmark bookmark = null;

			 // Appending is handed to add, which links only a previous neighbour.
			 if (index == this.getCount())
			 {
				   bookmark = this.add(text);
			 }
			 else
			 {
				 // Inserting between existing entries: in [A, B, C] with index 1, the new X gets
				 // Prev A and Next B, A's Next and B's Prev become X, and the list becomes [A, X,
				 // B, C].
				 PdfBookmark nextBookmark = this.get(index);
				 PdfBookmark previousBookmark;
				 if (index == 0)
				 {
					previousBookmark = null;
				 }
				 else
				 {
					 previousBookmark = this.get(index - 1);
				 }
				 bookmark = new PdfBookmark(text, this, previousBookmark, nextBookmark);
				 this.getChildren().add(index, bookmark);
				 if (previousBookmark != null)
				 {
					previousBookmark.setNext(bookmark);
				 }
				 nextBookmark.setPrev(bookmark);
				 // Rebuilds Count, First and Last; First changes only when index is 0.
				 this.updateDictionary();
			 }
			 return bookmark;
		 }
		 /**
		  *Returns an enumerator that iterates through a PdfBookmarkCollection.
		  */
         @Override
         @Experimental
         @Deprecated
		 public IEnumerator iterator()
		 {
			return this.getChildren().iterator();				
		 }
		 /**
		  *Removes a bookmark which matches the specified text
		  * @param title the title of the bookmark to remove
		  *@remarks If multiple bookmarks matches the text, only 'First' bookmark will be removed.
		  */
		public void remove(String title) {
				if (title == null) {
					throw new NullPointerException("title");
				}
				// Stays -1 when no title matches, which makes removeAt throw
				// IllegalArgumentException.
				int index = -1;
				if (bookmarks == null) {
					bookmarks = new List<PdfBookmark>();

					// The page-to-bookmark map is rebuilt only on the first call, when the cache
					// is filled, and only for a PdfDocumentWidget document.
					if (context.getDocument() instanceof PdfDocumentWidget) {
						BitOps.tryCast(context.getDocument(), PdfDocumentWidget.class).buildPageBookmarkMap();

					}
					// Collects the direct children and their own children
					for (int i = 0; i < this.getChildren().size(); i++) {
						// A direct child that is not a PdfBookmark aborts the call with an
						// exception.
						if (BitOps.tryCast(children.get_Item(i),PdfBookmark.class) != null) {
							bookmarks.add(BitOps.tryCast(children.get_Item(i),PdfBookmark.class));
						} else {
							throw new RuntimeException(DataColumn.decode(""));
						}
						// Only one level below is taken. For children A (with a1 and a2) and B,
						// the cache becomes [A, a1, a2, B], and the position found is passed
						// straight to removeAt.
						if (children.get_Item(i).getChildren().size() != 0) {
							for (int j = 0; j < children.get_Item(i).getChildren().size(); j++) {
								bookmarks.add(BitOps.tryCast(children.get_Item(i).getChildren().get_Item(j),PdfBookmark.class));
							}
						}
					}
					if (snapshot == null)
					{
						snapshot=new List<PdfBookmarkCollection>();
					    int index1=0;
					    while(index1 < bookmarks.size()) 
						{
							this.snapshot.add(this.bookmarks.get_Item(index1));
							index1=index1+1;
						}
						
					}
				}
				// Finds the first entry whose title equals title exactly; any later matches stay.
				for (int i = 0; i < bookmarks.size(); i++) {
					if (bookmarks.get_Item(i)instanceof PdfBookmarkWidget) {
						
						if (BitOps.tryCast(bookmarks.get_Item(i),PdfBookmarkWidget.class).getTitle().equals(title)) {
							index = i;
							break;
						}
					} else {

						if (bookmarks.get_Item(i) instanceof PdfBookmark) {
							if (BitOps.tryCast(bookmarks.get_Item(i),PdfBookmark.class).getTitle().equals(title)) {
								index = i;
								break;
							}

						}
					}
				}
				this.removeAt(index);

		}
		/**
		 *Removes a bookmark at specified index.
		 * @param index the position of the bookmark to remove
		 */
		public void removeAt(int index)
		{
			// Built here only if remove has not already built it, and then it holds direct
			// children only, so the meaning of index depends on which method ran first.
			if (bookmarks == null) 
			{
				bookmarks = new List<PdfBookmark>();
				PdfDocumentWidget docWidget = BitOps.tryCast(context.getDocument(), PdfDocumentWidget.class);
				if (docWidget != null)
				{
					docWidget.buildPageBookmarkMap();
				}
				for (int i = 0; i < this.getChildren().size(); i++) 
				{
					if(BitOps.tryCast(this.getChildren().get_Item(i),PdfBookmark.class) != null)
					{
						bookmarks.add(BitOps.tryCast(this.getChildren().get_Item(i),PdfBookmark.class));
					}
					else 
					{
						throw new RuntimeException(StringDecoder.decode(""));						
					}
				}
				if (snapshot == null)
				{
					snapshot=new List<PdfBookmarkCollection>();
				    int snapshotIndex=0;
				    while(snapshotIndex < bookmarks.size()) 
					{
						this.snapshot.add(this.bookmarks.get_Item(snapshotIndex));
						snapshotIndex=snapshotIndex+1;
					}
					
				}
			}
			// Checked against the cache size, not the size of the children list.
			if (index < 0 || index >= bookmarks.size())
			{
				throw new IllegalArgumentException();
			}
			if (index >= this.getChildren().size() && index >= this.bookmarks.size())
			{
				throw new IllegalArgumentException();
			}
			PdfBookmark tempbookmark = null;
			PdfBookmarkWidget tempbookmarkWidget = null;
			// The links around the entry are patched in the outline dictionaries before it leaves
			// the lists; the widget branch below repeats the same steps.
			if (bookmarks.get_Item(index)instanceof PdfBookmark)
			{
				tempbookmark = BitOps.tryCast(bookmarks.get_Item(index),PdfBookmark.class);
				// At position 0 this collection's own First is moved. It goes to the entry's Next
				// when there is one, and to the entry's own First when it has neither Next nor
				// Prev and there are other children. With a single child, First and Last are both
				// removed.
				if (index == 0)
				{

					if (tempbookmark.getDictionary().containsKey("Next"))
					{
						this.dictionary.setReference("First", tempbookmark.getDictionary().getItem("Next"));
					}
					else
					{
						if (tempbookmark.getDictionary().containsKey("Prev"))
						{
							this.dictionary.setReference("First", tempbookmark.getDictionary().getItem("Next"));
						}

						else
						{
							if (getChildren().size() > 1) 
							{
								this.dictionary.setReference("First", tempbookmark.getDictionary().getItem("First"));
							}
							else 
							{
								this.dictionary.remove("First");
								this.dictionary.remove("Last");
							}
						}
					}
				}
				else
				{
					// Entry heading its chain: the parent's First moves to its Next, and the next
					// entry loses its Prev.
					if (tempbookmark.getParent() != null && tempbookmark.getPrev() == null && tempbookmark.getNext() != null)
					{//first
						tempbookmark.getParent().getDictionary().setReference("First", tempbookmark.getDictionary().getItem("Next"));
						PdfDictionary5 nextBookmark = tempbookmark.getNext().getDictionary();
						nextBookmark.remove("Prev");						
					}
					else
					{
						// Entry in the middle: the previous entry's Next and the next entry's Prev
						// skip over it; the next entry is reached by resolving the Next reference
						// through the resolver.
						if (tempbookmark.getParent() != null && tempbookmark.getPrev() != null && tempbookmark.getNext() != null)
						{//within 
							PdfDictionary5 prevBookmark = tempbookmark.getPrev().getDictionary();
							prevBookmark.setReference("Next", tempbookmark.getDictionary().getItem("Next"));
							PdfReference2 re = BitOps.tryCast(tempbookmark.getDictionary().getItem("Next"),PdfReference2.class);
							if (re!= null)
							{
								PdfDictionary5 nextBookmark = BitOps.tryCast((this.context.resolveObject(re)),PdfDictionary5.class);
								nextBookmark.setReference("Prev", tempbookmark.getDictionary().getItem("Prev"));
							}
						}
						else
						{
							// Entry ending its chain: the previous entry loses its Next, and the
							// parent's Last moves to the removed entry's Prev.
							if (tempbookmark.getParent() != null && tempbookmark.getPrev() != null && tempbookmark.getNext() == null)
							{
								PdfDictionary5 prevBookmark = tempbookmark.getPrev().getDictionary();
								prevBookmark.remove("Next");
								tempbookmark.getParent().getDictionary().setReference("Last", tempbookmark.getDictionary().getItem("Prev"));
							}
							else
							{
							   // removes the last item in a bookmark collection
								tempbookmark.getParent().getDictionary().remove("First");
							}
						}
					}
				}
			}
			else
			{
				// Same patching as above, for entries held as PdfBookmarkWidget.
				if (bookmarks.get_Item(index)instanceof PdfBookmarkWidget)
				{
					tempbookmarkWidget = BitOps.tryCast(bookmarks.get_Item(index),PdfBookmarkWidget.class);
					if (index == 0)
					{					

						if (tempbookmarkWidget.getDictionary().containsKey("Next"))
						{
							this.dictionary.setReference("First", tempbookmarkWidget.getDictionary().getItem("Next"));
						}
						else
						{
							if (tempbookmarkWidget.getDictionary().containsKey("Prev"))
							{
								this.dictionary.setReference("First", tempbookmarkWidget.getDictionary().getItem("Next"));
							}
							else
							{
								if (getChildren().size() > 1)
								{
									this.dictionary.setReference("First", tempbookmarkWidget.getDictionary().getItem("First"));
								}
								else
								{
									this.dictionary.remove("First");
									this.dictionary.remove("Last");
								}
							}
						}
					}
					else
					{					

						if (tempbookmarkWidget.getParent() != null && tempbookmarkWidget.getPrev() == null && tempbookmarkWidget.getNext() != null)
						{//first
							tempbookmarkWidget.getParent().getDictionary().setReference("First", tempbookmarkWidget.getDictionary().getItem("Next"));							
							tempbookmarkWidget.getNext().getDictionary().remove("Prev");
						}
						else
						{
							if (tempbookmarkWidget.getParent() != null && tempbookmarkWidget.getPrev() != null && tempbookmarkWidget.getNext() != null)
							{//within 
								PdfDictionary5 prevBookmark = tempbookmarkWidget.getPrev().getDictionary();
								prevBookmark.setReference("Next", tempbookmarkWidget.getDictionary().getItem("Next"));
								PdfReference2 re = BitOps.tryCast(tempbookmarkWidget.getDictionary().getItem("Next"),PdfReference2.class);
								if (re != null)
								{
									PdfDictionary5 nextBookmark = BitOps.tryCast(this.context.resolveObject(re),PdfDictionary5.class);
									nextBookmark.setReference("Prev", tempbookmarkWidget.getDictionary().getItem("Prev"));
								}
							}
							else
							{
								if (tempbookmarkWidget.getParent() != null && tempbookmarkWidget.getPrev() != null && tempbookmarkWidget.getNext() == null)
								{
									PdfDictionary5 prevBookmark = tempbookmarkWidget.getPrev().getDictionary();
									prevBookmark.remove("Next");
									tempbookmarkWidget.getParent().getDictionary().setReference("Last", tempbookmarkWidget.getDictionary().getItem("Prev"));
								}
								else
								{
									tempbookmarkWidget.getParent().getDictionary().remove("First");
								}
							}
						}
					}
				}
			}				
			// The list may hold sub-bookmarks too, so the bookmark leaves its own parent's children.
			PdfBookmark removed = bookmarks.get_Item(index);
			removed.getParent().getChildren().remove(removed);
			// Dropping it from the cache shifts later indices down by one, so calling removeAt(2)
			// twice removes two different entries.
			bookmarks.removeAt(index);
			snapshot.remove(removed);
		}
}
