/*
 * Models one section of a PDF as a page-tree node: a dictionary of type Pages whose Kids array
 * holds references to the section's pages, alongside a parallel list of the page objects in the
 * same order. Pages enter through addPage, addPageWithRegistration, insertPage or createPage. Each
 * of these checks that the page is not already placed, binds it to the section, matches its attach
 * state, registers it with the document's page collection and fires the page-added event, which
 * also refreshes the Count entry. The section owns a cloned copy of its page settings and writes
 * MediaBox, Rotate and UserUnit entries from them, while page bounds and template offsets combine
 * those margins with section and document templates. Transition settings are merged from the
 * section and its document, and private helpers fit a page size to HTML content and cut bitmaps
 * into horizontal strips at white rows.
 */
package com.spire.pdf;

import android.graphics.PointF;
import android.graphics.RectF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.lang.Event;
import com.spire.pdf.actions.PdfJavaScript;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.htmlconverter.qt.Size;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.Alignment2;
import com.spire.pdf.packages.BlockOptions;
import com.spire.pdf.packages.BufferAccess;
import com.spire.pdf.packages.HtmlConvertOptions;
import com.spire.pdf.packages.Image2;
import com.spire.pdf.packages.LongWrapper;
import com.spire.pdf.packages.PageAddedEventSource;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfException2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfParseException;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.Rectangle3;
import com.spire.pdf.packages.SectionEnumerator;
import com.spire.pdf.packages.SectionEventHandler;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.TransitionCallback;
import com.spire.pdf.packages.TypeUtil;

import java.util.Iterator;

public class PdfSection implements IPdfWrapper, IEnumerable {

	/**
	 * Kids array of the page-tree dictionary; each entry is a PdfReference2 to a page, kept
	 * index-aligned with newPages, and its size is what getCount reports.
	 */
	private PdfArray2 kids;
	/**
	 * Number object stored under Count in the dictionary; changing it with setValue changes that
	 * entry, which is how raisePageAdded and onPagesChanged keep Count current.
	 */
	private PdfNumber2 count;
	/**
	 * The Pages dictionary returned by getElement; initialize builds it and registers the change
	 * and section handlers on it.
	 */
	private PdfDictionary5 pageTreeDictionary;
	private PdfSectionCollection parentCollection;
    private PdfSectionPageCollection pages;
    private PdfPageTransition transition;
    private PdfSectionTemplate template;
    private PdfDictionary5 resources;
    /**
     * Whether pages are currently attached; attachPages and detachPages flip it only when the
     * state changes, and newly added pages are attached or detached to match it.
     */
    private boolean isAttached;
    private PdfPageSettings pageSettings;
	/**
	 * Snapshot of the settings as they were at construction, compared against the current settings
	 * in getTransition2 to tell which transition properties changed since.
	 */
	private PdfPageSettings initialPageSettings;
	private boolean transitionResolved = false;
    private PdfPageNumber pageNumber;
    /**
     * Page objects in the same order as kids; insertPage, addPageWithRegistration, removePage and
     * removePageAt update both, so an index means the same page in each.
     */
    private List newPages = new List();
    private PageAddedEventHandler pageAddedHandler;
	private static int DEFAULT_CAPACITY = 10;
	public Event<PageAddedEventHandler> pageAdded = new PageAddedEventSource(this);
	public PdfDocumentBase document;
	
	/**
	 * Runs initialize before any settings exist, so this call writes no MediaBox.
	 */
	private PdfSection()
	{
		this.initialize();
	}
	/**
	 * Uses the document's page settings, which the next constructor clones.
	 */
	public PdfSection(PdfDocumentBase document) {
		this(document, document.getPageSettings());
	}
	
	/**
	 * The settings are deep-cloned so the section has its own copy, and a second clone keeps the
	 * starting values for transition merging. Calling initialize again replaces the dictionary,
	 * kids and count built by this(), and this time a MediaBox is written because pageSettings is
	 * now set.
	 */
	public PdfSection(PdfDocumentBase document, PdfPageSettings pageSettings)
	{
		this();
		this.document = document;
		this.pageSettings = (PdfPageSettings)pageSettings.deepClone();
		this.initialPageSettings = (PdfPageSettings)this.pageSettings.deepClone();
		this.initialize();
	}
	
	/**
	 * Wraps the page in a reference and throws IllegalArgumentException if it is already placed.
	 * With a parent collection, every section in it is asked through containsPage and the scan
	 * stops at the first hit; without one, only this section's kids are searched.
	 */
	private PdfReference2 wrapNewPage(PdfNewPage newPage)
	{
		PdfReference2 rPage = new PdfReference2(newPage);
		boolean hasPage;
		if (this.parentCollection != null)
		{
			hasPage = false;
			Iterator iterator = this.getParent().iterator();
			while (iterator.hasNext())
			{
				hasPage |= ((PdfSection) iterator.next()).containsPage(newPage);
				if (hasPage)
					break;
			}
		}
		else
		{
			hasPage = this.kids.contains(rPage);
		}
		if (hasPage)
			throw new IllegalArgumentException(Size.decrypt(""));
		return rPage;
	}
	/**
	 * With a parent, returns the template-aware bounds from getPageBounds using the parent's
	 * document, and throws PdfParseException when that document is null. Without a parent, builds
	 * the rectangle from the page settings alone: with margins it is the content size placed at
	 * the left and top margins, otherwise the full page size at the origin.
	 */
	private PdfRectangle2 computeBounds(PdfPageBase _page, boolean includeMargins)
	{
		if (_page == null)
			throw new NullPointerException("page");
		PdfRectangle2 bounds;
		if (this.getParent() != null)
		{
			PdfDocumentBase document = this.getParent().getDocument();
			if (document == null)
				throw new PdfParseException(Size.decrypt(""));
			RectF boundsF = this.getPageBounds(document, _page, includeMargins);
			bounds = PdfRectangle2.fromRectF(boundsF);
		}
		else
		{
			SizeVector size = includeMargins ? SizeVector.fromSizeF(this.getPageSettings().getContentSize()) 
					: SizeVector.fromSizeF(this.getPageSettings().getSize());
			float x = includeMargins ? this.getPageSettings().getMargins().getLeft() : 0;
			float y = includeMargins ? this.getPageSettings().getMargins().getTop() : 0;
			Point4 location = new Point4(x, y);
			bounds = new PdfRectangle2(location, size);
		}
		return bounds;
	}
	/**
	 * Collects the document-level template elements whose foreground flag matches the requested
	 * layer. When stambs is true it gathers the document's top, bottom, left and right templates,
	 * each only if the section's matching ApplyDocument flag is set; when false it gathers the
	 * document stamps, only if ApplyDocumentStamps is set. The result is an empty array when
	 * nothing qualifies.
	 */
	private PdfPageTemplateElement[] getDocumentTemplateElements(PdfNewDocument _document,PdfNewPage _page, boolean stambs ,boolean foreground){
		if (_document == null)
			throw new NullPointerException(PdfJavaScript.decrypt(""));
		if (_page == null)
			throw new NullPointerException("page");
		List templates = new List();
		if (stambs)
		{
			// The first-page flag stays false unless the document template defines page templates;
			// in that case the document decides whether this page counts as its first.
			boolean first = false;
			if (_document.getTemplate().hasPageTemplates())
				first = _document.getTemplate().isFirstPage(_page);
			PdfPageTemplateElement topTemplate = _document.getTemplate().getTopTemplate(_page, first);
			if (this.getTemplate().getApplyDocumentTopTemplate() && topTemplate !=null 
					&& topTemplate.getForeground() == foreground)
				templates.add(topTemplate);
			PdfPageTemplateElement bottomTemplate = _document.getTemplate().getBottomTemplate(_page, first);
			if (this.getTemplate().getApplyDocumentBottomTemplate() && bottomTemplate!=null 
					&& bottomTemplate.getForeground() == foreground)
				templates.add(bottomTemplate);
			PdfPageTemplateElement leftTemplate = _document.getTemplate().getLeftTemplate(_page, first);
			if (this.getTemplate().getApplyDocumentLeftTemplate() && leftTemplate!=null 
					&& leftTemplate.getForeground() == foreground)
				templates.add(leftTemplate);
			PdfPageTemplateElement rightTemplate = _document.getTemplate().getRightTemplate(_page, first);
			if (this.getTemplate().getApplyDocumentRightTemplate() && rightTemplate!=null 
					&& rightTemplate.getForeground() == foreground)
				templates.add(rightTemplate);
		}
		else
		{
			if (this.getTemplate().getApplyDocumentStamps())
			{
				int count = _document.getTemplate().getStamps().getCount();
				for (int i = 0; i < count; i++)
				{
					PdfPageTemplateElement element = _document.getTemplate().getStamps().get(i);
					if (element.getForeground() == foreground)
						templates.add(element);
				}
			}
		}
		return (PdfPageTemplateElement[])templates.toArray(new PdfPageTemplateElement[0]);
	}	
	/**
	 * Refreshes Count, then rewrites the dictionary's page-setting entries relative to the owning
	 * document's settings; when the holder's document is not a PdfNewDocument, null is passed so
	 * all three entries are written.
	 */
	private void onPagesChanged(Object _sender, PdfObjectHolder holder)
	{
		this.count.setValue(this.getCount());
		PdfNewDocument _document = TypeUtil.tryCast(holder.getInner().getDocument(),PdfNewDocument.class);
		if (_document!=null)
			applySettingsTo(this.pageTreeDictionary, _document.getPageSettings());
		else
			applySettingsTo(this.pageTreeDictionary, null);
	}
	/**
	 * Starts from the full page size when includeMargins is true and from the content size
	 * otherwise, at the origin, then pushes each edge inward by the matching template offset. For
	 * example, a 600 by 800 page with margins of 40, a section top template 50 high and no other
	 * templates gives x 40, y 90, w 40 and h 40. The bounds are then 40,90 sized 520 by 670.
	 */
	private PdfRectangle2 computeTemplateBounds(PdfDocumentBase _document, PdfPageBase _page, boolean includeMargins)
	{
		if (_document == null)
            throw new NullPointerException(PdfJavaScript.decrypt(""));
		if (_page==null)
			throw new NullPointerException("page");
		PdfRectangle2 templateBounds = new PdfRectangle2();
		SizeVector size = includeMargins ? SizeVector.fromSizeF(this.getPageSettings().getSize()) 
				: SizeVector.fromSizeF(this.getPageSettings().getContentSize());
		templateBounds.setSize(size);
		// Section and document templates each decide first-page status for themselves; without
		// page templates the page is treated as a first page.
		boolean first1 = true;
        if (this.getTemplate().hasPageTemplates())
			first1 = this.getTemplate().isFirstPage(_page);
        boolean first2 = true;
        if (_document.getTemplate().hasPageTemplates())
			first2 = _document.getTemplate().isFirstPage(_page);
        float x = getLeftTemplateOffset(_document, _page, includeMargins, first1, first2);
        float y = getTopTemplateOffset(_document, _page, includeMargins, first1, first2);
        float w = getRightTemplateOffset(_document, _page, includeMargins, first1, first2);
        float h = getBottomTemplateOffset(_document, _page, includeMargins, first1, first2);
        templateBounds.setX(templateBounds.getX() + x);
        templateBounds.setY(templateBounds.getY() + y);
        templateBounds.setWidth(templateBounds.getWidth()-(x + w));
        templateBounds.setHeight(templateBounds.getHeight() - (h + y));
		return templateBounds;
	}	
	/**
	 * Writes page-level entries only where the section differs from the given settings, so pages
	 * inherit the rest; a null argument writes all three. MediaBox spans the section's location
	 * and size.
	 */
	private void applySettingsTo(PdfDictionary5 dict, PdfPageSettings alTa)
	{
		if (dict == null)
            throw new NullPointerException(PdfJavaScript.decrypt(""));
		if (alTa == null || !SizeVector.same(SizeVector.fromSizeF(this.getPageSettings().getSize()), SizeVector.fromSizeF(alTa.getSize())))
		{
			PdfRectangle2 mediaBox = new PdfRectangle2(Point4.fromPointF(this.getPageSettings().getLocation()), 
					SizeVector.fromSizeF(this.getPageSettings().getSize()));
			dict.put("MediaBox", PdfArray2.fromFloatRect(mediaBox));
		}
		if (alTa == null || this.getPageSettings().getRotate() != alTa.getRotate())
		{
			// The stored angle is the rotation value times 90, so a value of 1 is written as 90
			// and 3 as 270.
			int value = this.getPageSettings().getRotate().getValue() * 90;
			dict.put("Rotate", new PdfNumber2(value));
		}
		if (alTa == null || this.getPageSettings().getUnit() != alTa.getUnit())
		{
			// UserUnit is the size of one section unit expressed in points, as given by the unit
			// convertor.
			float val = new PdfUnitConvertor().convertUnits(1, 
					this.getPageSettings().getUnit(), 
					PdfGraphicsUnit.Point);
			dict.put("UserUnit", new PdfNumber2(val));
		}
	}
	
	
	/**
	 * Inserts at the given index in both kids and newPages, so the index must be a valid insert
	 * position in each; wrapNewPage rejects an already placed page before anything changes. The
	 * page then follows the section's attach state, is registered with the document's page
	 * collection, and the page-added event fires.
	 */
	public void insertPage(int page, PdfNewPage _page)
	{
		
		PdfReference2 reference = wrapNewPage(_page);
		if (!PdfDocumentBase.evaluationMode || findPageInSections(_page) != null)
		{ 
			this.newPages.insertItem(page, _page);
			this.kids.insert(page, reference);
			_page.setSection(this);
			if (this.isAttached)
				_page.attachPages();
			else
				_page.detachPages();
			document.getPages().addPageToSection(this, _page);
			this.raisePageAdded(_page);
		}
				
	}
	/**
	 * Walks every section of the parent collection, so the section must have a parent, and returns
	 * the page it was given.
	 */
	private PdfPageBase findPageInSections(PdfNewPage _page) {
		int page_idx=0;	
		Iterator iterator = this.parentCollection.iterator();
		while (iterator.hasNext())
			page_idx += ((PdfSection) iterator.next()).getPages().getCount();		
		return _page;
	}
	
	 /**
	  * Draws the section and document template elements for one layer of the page. In each
	  * getDocumentTemplateElements and getPageTemplateElements pair, the call with true yields
	  * edge templates and the call with false yields stamps. Later draws cover earlier ones, so in
	  * the foreground the document elements end up on top of the section's, and in the background
	  * the section elements end up on top of the document's.
	  */
	 public void drawPageTemplates(PdfNewPage _page,PdfPageLayer layer, PdfNewDocument _document, boolean foreground)
     {
         if(layer==null)
             throw new NullPointerException(Size.decrypt(""));
         if (_document == null)
             throw new NullPointerException(PdfJavaScript.decrypt(""));
         PdfPageTemplateElement[] documentStamps = getDocumentTemplateElements(_document, _page, true, foreground);
         PdfPageTemplateElement[] documentTemplates = getDocumentTemplateElements(_document, _page, false, foreground);
         PdfPageTemplateElement[] sectionStamps = getPageTemplateElements(_page, true, foreground);
         PdfPageTemplateElement[] sectionTemplates = getPageTemplateElements(_page, false, foreground);
         if (foreground)
         {
             drawTemplates(layer, _document, sectionStamps);
             drawTemplates(layer, _document, sectionTemplates);
             drawTemplates(layer, _document, documentStamps);
             drawTemplates(layer, _document, documentTemplates);
         }
         else
         {
             drawTemplates(layer, _document, documentStamps);
             drawTemplates(layer, _document, documentTemplates);
             drawTemplates(layer, _document, sectionStamps);
             drawTemplates(layer, _document, sectionTemplates);
         }
     }
	 /**
	  * Draws each element onto the layer in array order; a null or empty array draws nothing.
	  */
	 private void drawTemplates(PdfPageLayer layer, PdfNewDocument _document, PdfPageTemplateElement[] templates) {

         if (layer == null)
             throw new NullPointerException(Size.decrypt(""));
         if (_document==null)
             throw new NullPointerException(PdfJavaScript.decrypt(""));
         if (templates != null && templates.length > 0)
         {
        	 for(PdfPageTemplateElement template :templates){
        		 template.draw(layer, _document);
        	 }
         }
     }
	 /**
	  * Removes the page's reference from kids and the page from newPages; unlike removePageAt, it
	  * does not reset the page's section link.
	  */
	 public void removePage(PdfNewPage _page)
	 {
	     if (_page == null)
	         throw new NullPointerException("page");
	     PdfReference2 reference = new PdfReference2(_page);
	     this.kids.remove(reference);
	     this.newPages.removeItem(_page);
	 }
	 
	 /**
	  * Maps a point given relative to the section's content area into page space with y measured
	  * up from the bottom. X is shifted by the left edge of the bounds and y is flipped against
	  * the page height: with a page height of 800, a bounds top of 40 and y 100, the result is 800
	  * - 140 = 660. The passed point is changed in place and returned.
	  */
	 public Point4 toSectionPoint(PdfPageBase _page, Point4 point)
	 {
	     PdfRectangle2 bounds = PdfRectangle2.fromRectF(this.getBounds(_page, true));
	     point.setX((point.getX() + bounds.getLeft()));
	     point.setY(this.getPageSettings().getHeight() - (bounds.getTop() + point.getY()));
	     return point;
	 }
	 
	 /**
	  * Detaches every page only if the section is currently attached, then clears the flag, so
	  * repeated calls do nothing.
	  */
	 public void detachPages() {
		 if (this.isAttached) {
			 Iterator iterator = this.iterator();
			 while (iterator.hasNext()) {
				 ((PdfNewPage) iterator.next()).detachPages();
			 }
			 this.isAttached = false;
		 }
	 }
	 
	 public PdfDocumentBase getDocumentBase() {
	        return this.document;
	    }
	 
	 /**
	  * getPageAt validates the index first, so an out-of-range index throws before either list
	  * changes; the removed page's section link is cleared afterwards.
	  */
	 public void removePageAt(int index) {
		 PdfNewPage np = this.getPageAt(index);
	     this.kids.removeAt(index);
	     this.newPages.removeAt(index);
	     if (np != null)
	         np.setSection(null);
	}
	 /**
	  * Configures HTML conversion layout: paginated output sets header style Width, while
	  * single-page output sets header style Width and footer style Height. Null options throw
	  * PdfException2.
	  */
	 public void setLayout(HtmlConvertOptions options, boolean layoutPag) {
     if (options == null)
         throw new PdfException2(Size.decrypt(""));
     if (layoutPag)
     {
         options.setLayoutType(PdfLayoutType.Paginate);
         options.setHeaderStyle(Alignment2.Width);
     }
     else
     {
         options.setLayoutType(PdfLayoutType.One_Page);
         options.setHeaderStyle(Alignment2.Width);
         options.setFooterStyle(Alignment2.Height);
     }

	}
	 /**
	  * Invokes the single handler installed through setPageAddedHandler, if any, with this section
	  * as the sender.
	  */
	 public void onPageAdded(PageAddedEventArgs args) {
	        if (pageAddedHandler != null)
	            pageAddedHandler.invoke(this, args);
	    }
	 /**
	  * Looks the page up in kids by comparing against a fresh reference to it; containsPage treats
	  * a negative result as absent.
	  */
	 public int indexOfPage(PdfNewPage _page)
	 {
	     PdfReference2 reference = new PdfReference2(_page);
	     return this.kids.indexOf(reference);
	 }
	 public PdfSectionCollection getParent() {
	     return this.parentCollection;
	}
	  @Override
	  @Alias
	  @Deprecated
	    public  PdfObject3 getElement()
	    {
	        return this.pageTreeDictionary;
	    }
	  /**
	   * Stores the parent and keeps the dictionary's Parent entry in step: a reference to the
	   * collection when set, removed when null.
	   */
	  public void setParent(PdfSectionCollection parentSectionCollection)
	  {
		  this.parentCollection = parentSectionCollection;
		  if (parentSectionCollection != null)
	          this.pageTreeDictionary.put("Parent", new PdfReference2(parentSectionCollection));
	      else
	    	  this.pageTreeDictionary.remove("Parent");
	  }
	/**
	 * Valid indexes run from 0 to getCount() minus one; anything else throws
	 * IllegalArgumentException. The page is read from newPages, which is in the same order as
	 * kids.
	 */
	public PdfNewPage getPageAt(int index)
	{
	    if (index < 0 || this.getCount()<=index)
	        throw new IllegalArgumentException(Size.decrypt(""));
	    return TypeUtil.tryCast(newPages.get_Item(index),PdfNewPage.class);
	}
	/**
	 * Template-aware bounds of a page in the given document, as computed by computeTemplateBounds.
	 */
	public RectF getPageBounds(PdfDocumentBase _document, PdfPageBase _page, boolean includeMargins){
		return PdfRectangle2.toRectF(this.computeTemplateBounds(_document, _page, includeMargins));
	}
	/** The bounds of a page of this section in the section's own document. */
	public RectF getPageBounds(PdfPageBase _page, boolean includeMargins){
		return getPageBounds(this.document, _page, includeMargins);
	}
	/**
	 * Attaches every page only when the section is currently detached, then sets the flag,
	 * mirroring detachPages.
	 */
	public void attachPages(){
		if (!this.isAttached){
			Iterator iterator = this.iterator();
			while (iterator.hasNext()){
				((PdfNewPage) iterator.next()).attachPages();
			}
			this.isAttached = true;
		}
	}
	/**
	 * Removes from the end, so each removePageAt index stays valid until the section is empty.
	 */
	public void clearPages() {
		while (this.getCount() > 0)
			this.removePageAt(this.getCount() - 1);
	}
	public int getCount()
	{
	     return this.kids.size();
	}
	/**
	 * Reaches the document through the parent collection, so setParent must have run; the document
	 * field returned by getDocumentBase is a separate link set by the constructor.
	 */
	public PdfDocumentBase getDocument(){
		return this.parentCollection.getDocument();
	}
	public List<PdfNewPage> getNewPages() {
	    return this.newPages;
	}
	public PdfPageNumber getPageNumber()
	{
	    return this.pageNumber;
	}
	/**
	 * Points the settings' section back-reference at this section on every read before returning
	 * them; the result is null only if no settings were given.
	 */
	public PdfPageSettings getPageSettings()
	{
	    if (this.pageSettings != null)
	    {
	        this.pageSettings.section = this;
	    }

	    return this.pageSettings;
	}	
	/**
	 * Created on first use and reused afterwards.
	 */
	public PdfSectionPageCollection getPages()
	{
	     if (this.pages == null)
	         this.pages = new PdfSectionPageCollection(this);
	     return this.pages;
	}
	/**
	 * Created lazily like getPages; setTemplate can replace it, and after setting null the next
	 * call creates a fresh empty template.
	 */
	public PdfSectionTemplate getTemplate()
	{
	    if (this.template == null)
	        this.template = new PdfSectionTemplate();
	    return this.template;
	}
	public boolean containsPage(PdfNewPage _page) {
		return  indexOfPage(_page) >= 0;
	}
	public RectF getBounds(PdfPageBase _page, boolean includeMargins){
		return PdfRectangle2.toRectF(this.computeBounds(_page, includeMargins));
	}
	@Override
	public IEnumerator iterator() {
        return new SectionEnumerator(this, this);
	}
	/**
	 * Passes null so MediaBox, Rotate and UserUnit are all rewritten, then stores the current
	 * MediaBox entry under CropBox.
	 */
	public void resetCropBox(PdfPageSettings pageSetttings){
		this.applySettingsTo(this.pageTreeDictionary, (PdfPageSettings)null);
		this.pageTreeDictionary.put("CropBox", this.pageTreeDictionary.get("MediaBox"));
	}
	
	public void addPage(PdfNewPage _page)
	{
		this.addPageWithRegistration(_page, true);
	}
	/**
	 * Gives the new page the document's page object source when it has none, then adds and
	 * registers it like addPage; getDocument needs a parent collection.
	 */
	public PdfNewPage createPage()
	{
		PdfNewPage p = new PdfNewPage();
		if (p.documentStore == null)
		{
			p.documentStore = this.getDocument().getPages().getObjectSource(); 
		}
		this.addPage(p);
		return p;
	}
	
	/**
	 * Same lookup as indexOfPage, but it accepts any PdfPageBase.
	 */
	public int indexOf(PdfPageBase _page)
	{
	     PdfReference2 reference = new PdfReference2(_page);
	     return this.kids.indexOf(reference);
	}
	/**
	 * Bottom inset for template bounds: the bottom margin when margins are included, plus the
	 * section bottom template's height, or plus the larger of the section and document bottom
	 * template heights when ApplyDocumentBottomTemplate is set. For example, a margin of 20 with a
	 * section template of 30 and a document template of 45 gives 65 with the flag and 50 without.
	 */
	public float getBottomTemplateOffset(PdfDocumentBase _document, PdfPageBase _page, boolean includeMargins, boolean first1, boolean first2){
		if (_document == null)
			throw new NullPointerException(PdfJavaScript.decrypt(""));
		if (_page == null)
			throw new NullPointerException("page");
		float marginsBottom = includeMargins ? this.getPageSettings().getMargins().getBottom() : 0;
		PdfPageTemplateElement template1 = this.getTemplate().getBottomTemplate(_page, first1);
		float offset1 = (template1 != null) ? template1.getHeight() : 0;
		PdfPageTemplateElement template2 = _document.getTemplate().getBottomTemplate(_page, first2);
		float offset2 = (template2 != null) ? template2.getHeight() : 0;
		if (this.getTemplate().getApplyDocumentBottomTemplate())
			return marginsBottom + Math.max(offset1, offset2);
		return marginsBottom + offset1;
	}

	/**
	 * A non-null page number turns on page labels in the parent collection, which must then be
	 * set; null only clears the stored value.
	 */
	public void setPageNumber(PdfPageNumber _pageNumber)
	{
	    if (_pageNumber != null)
	        this.getParent().enablePageLabels();
	    this.pageNumber = _pageNumber;
	}
	/**
	 * Unlike the constructor, keeps the given object itself rather than a clone, and rewrites
	 * MediaBox from its location and size straight away. Null throws NullPointerException.
	 */
	public void setPageSettings(PdfPageSettings pageSettings)
	{
		if (pageSettings == null)
			throw new NullPointerException(PdfJavaScript.decrypt(""));
		this.pageSettings = pageSettings;
		if (this.pageSettings != null)
		{
			PdfRectangle2 mediaBox = new PdfRectangle2(Point4.fromPointF(this.pageSettings.getLocation()), 
		             SizeVector.fromSizeF(this.pageSettings.getSize()));
		    this.pageTreeDictionary.put("MediaBox", PdfArray2.fromFloatRect(mediaBox));
		}
	}
	public void setTemplate(PdfSectionTemplate value)
	{
	    this.template = value;
	}
	/**
	 * True when any of the four element lists used by drawPageTemplates is non-empty for this
	 * layer, so a caller can skip drawing.
	 */
	public boolean hasTemplates(PdfNewDocument _document, PdfNewPage _page, boolean foreground)
	{
	    if (_document==null)
	        throw new NullPointerException(PdfJavaScript.decrypt(""));
	    if (_page==null)
	        throw new NullPointerException("page");
	    PdfPageTemplateElement[] documentStamps = this.getDocumentTemplateElements(_document, _page, true, foreground);
	    PdfPageTemplateElement[] documentTemplates = this.getDocumentTemplateElements(_document, _page, false, foreground);
	    PdfPageTemplateElement[] sectionStamps = this.getPageTemplateElements(_page, true, foreground);
	    PdfPageTemplateElement[] sectionTemplates = this.getPageTemplateElements(_page, false, foreground);
	    return documentStamps.length > 0 || documentTemplates.length > 0 || sectionStamps.length > 0 || sectionTemplates.length > 0;
	}

	/**
	 * Hands the page to the parent collection's addPageToDocument; the parent must be set.
	 */
	public void updatePage(PdfNewPage _page)
	{
		this.getParent().addPageToDocument(_page);
	}

	/**
	 * Left inset, computed like getBottomTemplateOffset but from the left margin and the template
	 * widths, honouring ApplyDocumentLeftTemplate.
	 */
	public float getLeftTemplateOffset(PdfDocumentBase _document, PdfPageBase _page, boolean includeMargins, boolean first1, boolean first2){
		if (_document==null)
			throw new NullPointerException(Size.decrypt(""));
		if (_page==null)
			throw new NullPointerException("page");
		float marginsLeft = includeMargins ? this.getPageSettings().getMargins().getLeft() : 0;
		PdfPageTemplateElement template1 = this.getTemplate().getLeftTemplate(_page, first1);
		float offset1 = (template1 != null) ? template1.getWidth() : 0;
		PdfPageTemplateElement template2 = _document.getTemplate().getLeftTemplate(_page, first2);
		float offset2 = (template2 != null) ? template2.getWidth() : 0;
		if (this.getTemplate().getApplyDocumentLeftTemplate())
			return marginsLeft + Math.max(offset1, offset2);
		return marginsLeft + offset1;
	}
	/**
	 * Same steps as insertPage but appends at the end; with registration false the page is not
	 * added to the document page collection, though the page-added event still fires.
	 */
	public void addPageWithRegistration(PdfNewPage _page, boolean registration)
	{
		PdfReference2 reference = wrapNewPage(_page);
		newPages.add(_page);
		kids.add(reference);
		_page.setSection(this);
		if (isAttached)
			_page.attachPages();
		else
			_page.detachPages();
		if (registration)
			document.getPages().addPageToSection(this, _page);
		raisePageAdded(_page);
	}
	/**
	 * PointF form of toSectionPoint.
	 */
	public PointF convertPoint(PdfPageBase _page, PointF p){
		return Point4.toPointF(this.toSectionPoint(_page, Point4.fromPointF(p)));
	}
	/**
	 * Top inset from the top margin and the template heights, honouring ApplyDocumentTopTemplate.
	 */
	public float getTopTemplateOffset(PdfDocumentBase _document, PdfPageBase _page, boolean includeMargins, boolean first1, boolean first2){
		if (_document == null)
            throw new NullPointerException(PdfJavaScript.decrypt(""));
		if (_page==null)
		     throw new NullPointerException("page");
		float marginsTop = includeMargins ? this.getPageSettings().getMargins().getTop() : 0;
		PdfPageTemplateElement template1 = this.getTemplate().getTopTemplate(_page, first1);
		float offset1 = (template1 != null) ? template1.getHeight() : 0;
		PdfPageTemplateElement template2 = _document.getTemplate().getTopTemplate(_page, first2);
		float offset2 = (template2 != null) ? template2.getHeight() : 0;
		if (this.getTemplate().getApplyDocumentTopTemplate())
			return marginsTop + Math.max(offset1, offset2);
		return marginsTop + offset1;
	}
	/**
	 * Right inset from the right margin and the template widths, honouring
	 * ApplyDocumentRightTemplate.
	 */
	public float getRightTemplateOffset(PdfDocumentBase _document, PdfPageBase _page, boolean includeMargins, boolean first1, boolean first2){
		if (_document==null)
			throw new NullPointerException(Size.decrypt(""));
		if (_page==null)
			throw new NullPointerException("page");
		float marginsRight = includeMargins ? this.getPageSettings().getMargins().getRight() : 0;
		PdfPageTemplateElement template1 = this.getTemplate().getRightTemplate(_page, first1);
		float offset1 = (template1 != null) ? template1.getWidth() : 0;
		PdfPageTemplateElement template2 = _document.getTemplate().getRightTemplate(_page, first2);
		float offset2 = (template2 != null) ? template2.getWidth() : 0;
		if (this.getTemplate().getApplyDocumentRightTemplate())
			return marginsRight + Math.max(offset1, offset2);
		return marginsRight + offset1;
	}
	/**
	 * Created on first request and put into the dictionary under Resources at that moment, so
	 * entries added to it later become part of the written dictionary.
	 */
	public PdfDictionary5 getResources()
	{
	    if (this.resources == null)
	    {
	        this.resources = new PdfDictionary5();
	        this.pageTreeDictionary.put("Resources", this.resources);
	    }
	    return this.resources;
	}
	/**
	 * Same steps as resetCropBox: all page-setting entries are rewritten, then MediaBox is copied
	 * into CropBox.
	 */
	public void resetCropBoxToMediaBox(){
		this.applySettingsTo(this.pageTreeDictionary, (PdfPageSettings)null);
	     this.pageTreeDictionary.put("CropBox", this.pageTreeDictionary.get("MediaBox"));
	}
	
	 /**
	  * Section-level counterpart of getDocumentTemplateElements: stambs true gathers the section's
	  * own top, bottom, left and right templates, and false gathers its stamps, keeping only those
	  * whose foreground flag matches. No Apply flags are consulted.
	  */
	 private PdfPageTemplateElement[] getPageTemplateElements(PdfNewPage _page, boolean stambs, boolean foreground)
     {
         if (_page == null)
             throw new NullPointerException("page");
         List templates = new List();
         if (stambs)
         {
             boolean first = false;
             if (this.getTemplate().hasPageTemplates())
                 first = this.getTemplate().isFirstPage(_page);
             PdfPageTemplateElement topTemplate = this.getTemplate().getTopTemplate(_page, first);
             if (topTemplate != null && topTemplate.getForeground() == foreground)
                 templates.add(topTemplate);
             PdfPageTemplateElement bottomTemplate = this.getTemplate().getBottomTemplate(_page, first);
             if (bottomTemplate != null && bottomTemplate.getForeground() == foreground)
                 templates.add(bottomTemplate);
             PdfPageTemplateElement leftTemplate = this.getTemplate().getLeftTemplate(_page, first);
             if (leftTemplate != null && leftTemplate.getForeground() == foreground)
                 templates.add(leftTemplate);
             PdfPageTemplateElement rightTemplate = this.getTemplate().getRightTemplate(_page, first);
             if (rightTemplate != null && rightTemplate.getForeground() == foreground)
                 templates.add(rightTemplate);
         }
         else
         {
             int count = this.getTemplate().getStamps().getCount();
             for (int i = 0; i < count; i++)
             {
                 PdfPageTemplateElement element = this.getTemplate().getStamps().get(i);
                 if (element.getForeground() == foreground)
                     templates.add(element);
             }
         }
         return (PdfPageTemplateElement[])templates.toArray(new PdfPageTemplateElement[0]);
     }
	
	/**
	 * Fits the page to HTML content by comparing the content size with the client area, which is
	 * the page size minus margins. Expand mode grows any direction that is not fixed when the
	 * content is larger, and shrink mode then narrows a direction where the client area exceeds
	 * the content by at least 1.0. If either changed, the new client size plus margins becomes the
	 * page settings' width and height. The client size is returned whether or not it changed.
	 */
	private SizeVector fitPageSize(HtmlConvertOptions options, SizeVector contentSize)
	{
		SizeVector pageSize = SizeVector.fromSizeF(this.getPageSettings().getSize());
		SizeVector clientSize = new SizeVector(pageSize);
		if (this.getPageSettings().getMargins() != null)
		{
			PdfMargins margins = this.getPageSettings().getMargins();
			clientSize.setWidth(clientSize.getWidth() - margins.getLeft() - margins.getRight());
			clientSize.setHeight(clientSize.getHeight() - margins.getTop() - margins.getBottom());
		}
		SizeVector newSize = new SizeVector();
		// grow the client area to the content, unless that direction is fixed
		switch (options.getExpandMode())
		{
			case Width:
				if (options.getFixedMode() != Alignment2.Width && options.getFixedMode() != Alignment2.Both
						&& contentSize.getWidth() > clientSize.getWidth())
				{
					// With a 600 by 800 page, margins of 50 and content 650 wide, the client area
					// is 500 by 700, so newSize becomes 650 by 700 and the page is later set to
					// 750 by 800.
					newSize = new SizeVector(clientSize);
					newSize.setWidth(contentSize.getWidth());
				}
				break;
			case Height:
				if (options.getFixedMode() != Alignment2.Height && options.getFixedMode() != Alignment2.Both
						&& contentSize.getHeight() > clientSize.getHeight())
				{
					newSize = new SizeVector(clientSize);
					newSize.setHeight(contentSize.getHeight());
				}
				break;
			case Both:
				if (options.getFixedMode() != Alignment2.Both)
				{
					if (options.getFixedMode() != Alignment2.Width && contentSize.getWidth() > clientSize.getWidth())
					{
						newSize = new SizeVector(clientSize);
						newSize.setWidth(contentSize.getWidth());
					}
					if (options.getFixedMode() != Alignment2.Height && contentSize.getHeight() > clientSize.getHeight())
					{
						// When the width was not grown, newSize is still empty, so it is first
						// seeded from the client size before the height is set.
						if (newSize.isZero())
							newSize = new SizeVector(clientSize);
						newSize.setHeight(contentSize.getHeight());
					}
				}
				break;
			default:
				break;
		}
		// shrink the client area to the content when it is at least one point smaller
		switch (options.getShrinkMode())
		{
			case Width:
				if (clientSize.getWidth() - contentSize.getWidth() >= 1.0F)
				{
					// Shrinking starts again from a fresh copy of the client size, so any growth
					// chosen by the expand step is replaced here.
					newSize = new SizeVector(clientSize);
					newSize.setWidth(contentSize.getWidth());
				}
				break;
			case Height:
				if (clientSize.getHeight() - contentSize.getHeight() >= 1.0F)
				{
					newSize = new SizeVector(clientSize);
					newSize.setHeight(contentSize.getHeight());
				}
				break;
			case Both:
				if (clientSize.getWidth() - contentSize.getWidth() >= 1.0F)
				{
					newSize = new SizeVector(clientSize);
					newSize.setWidth(contentSize.getWidth());
				}
				if (clientSize.getHeight() - contentSize.getHeight() >= 1.0F)
				{
					if (newSize.isZero())
						newSize = new SizeVector(clientSize);
					newSize.setHeight(contentSize.getHeight());
				}
				break;
			default:
				break;
		}
		// A non-zero newSize means a change was made; the margins are added back to turn it into a
		// page size.
		if (!newSize.isZero())
		{
			SizeVector newPageSize = new SizeVector(newSize);
			if (this.getPageSettings().getMargins() != null)
			{
				PdfMargins margins = this.getPageSettings().getMargins();
				newPageSize.setWidth(newPageSize.getWidth() + margins.getLeft() + margins.getRight());
				float height = newPageSize.getHeight() + margins.getTop();
				newPageSize.setHeight(margins.getBottom() + height);
			}
			this.getPageSettings().setWidth(newPageSize.getWidth());
			this.getPageSettings().setHeight(newPageSize.getHeight());
		}
		else
		{
			// Nothing changed: the current client area is returned and the page settings are left
			// alone.
			newSize = clientSize;
		}
		return newSize;
	}
	
	// Searches upward from the last row for a row that is (almost) entirely white;
	// the rows above it form the returned chunk.
	private PdfBitmap4 extractImageChunk(byte[] buffer, int w, int h, int padding, int[] linesHandled)
	{
	    // copySize first covers the whole strip of h rows, including the padding of each row; it
	    // is reduced if a white row is found.
	    int copySize = w * h * 3 + h * padding;
	    int row = h - 1;
	    int nonWhiteCount = 0;
	    int lastRow;
	    while (true)
	    {
	        if (row < 0)
	        {
	            lastRow = row;
	            break;
	        }
	        // A pixel is white only when its three bytes are all 255. nonWhiteCount is kept across
	        // rows, and a row is rejected once more than three non-white pixels have been counted,
	        // after which the counter starts over.
	        int pixels = 0;
	        int position = row * w * 3;
	        while (pixels < w)
	        {
	            int next = position + 1;
	            boolean isWhite = false;
	            if ((buffer[position] & 0xff) == 255)
	            {
	                int g = buffer[next++] & 0xff;
	                if (g == 255)
	                {
	                    int b = buffer[next++] & 0xff;
	                    isWhite = b == 255;
	                }
	            }
	            if (!isWhite && ++nonWhiteCount > 3)
	            {
	                nonWhiteCount = 0;
	                break;
	            }
	            pixels++;
	            position = next + padding;
	        }
	        // The whole row passed, so it becomes the cut line: rows 0 to row-1 form the chunk,
	        // and that many lines are added to linesHandled. For h 100 and a white row at 60, the
	        // chunk is 60 rows and linesHandled grows by 60.
	        if (pixels == w)
	        {
	            lastRow = row - 1;
	            linesHandled[0] += lastRow + 1;
	            copySize = (lastRow + 1) * w * 3 + (lastRow + 1) * padding;
	            row = lastRow;
	            break;
	        }
	        row--;
	    }
	    // No usable white row was found, so the full h rows are taken and counted.
	    if (row == -1)
	    {
	        linesHandled[0] += h;
	        lastRow = h - 1;
	    }
	    // Builds a bitmap of the chosen height, copies copySize bytes of the strip into its
	    // rendered block, then attaches that block to the bitmap.
	    PdfBitmap4 chunk = new PdfBitmap4(w, lastRow + 1);
	    BlockOptions bits = chunk.renderRegion(new Rectangle3(0, 0, w, lastRow + 1), 3, 137224);
	    BufferAccess.writeBytes(buffer, 0, bits.getBuffer(), copySize);
	    chunk.attachFrame(bits);
	    return chunk;
	}
	/**
	 * Notifies this section's handler first, then the document's page collection when a parent
	 * exists, and finally updates Count from kids.
	 */
	private void raisePageAdded(PdfNewPage newPage) {
	    PageAddedEventArgs args = new PageAddedEventArgs(newPage);
	    onPageAdded(args);

	    PdfSectionCollection sectionc = this.getParent();
	    if (sectionc != null)
	    {
	        sectionc.getDocument().getPages().raisePageAdded(args);
	    }
	    this.count.setValue(this.getCount());
	   
	}
	/**
	 * Static entry points that forward to the private handlers, with the section passed
	 * explicitly.
	 */
	public static void clearTransitionHandler(PdfSection _this, Object sender, PdfObjectHolder e) {
		_this.clearTransition(sender, e);
	}
	public static void handlePagesChanged(PdfSection _this, Object sender, PdfObjectHolder e) {
		_this.onPagesChanged(sender, e);
	}
    /**
     * Installs the single handler used by onPageAdded, replacing any earlier one, and returns it.
     */
    public static PageAddedEventHandler setPageAddedHandler(PdfSection _this,PageAddedEventHandler handler){
    	_this.pageAddedHandler = handler;
    	return _this.pageAddedHandler;
    }
	
	/**
	 * Builds a fresh Pages dictionary with Count, Type and Kids entries and registers
	 * TransitionCallback and SectionEventHandler on it. The count and kids objects themselves are
	 * stored in the dictionary, so later changes to them show up there. MediaBox is written only
	 * when pageSettings is already set.
	 */
	private void initialize() {
	    this.kids = new PdfArray2();
	    this.pageTreeDictionary = new PdfDictionary5();
	    this.pageTreeDictionary.changeHandlers.add(new TransitionCallback(this));
		this.pageTreeDictionary.sectionHandlers.add(new SectionEventHandler(this));
	    this.count = new PdfNumber2(0);
	    this.pageTreeDictionary.put("Count", count);
	    this.pageTreeDictionary.put("Type", new PdfName("Pages"));
	    this.pageTreeDictionary.put("Kids", this.kids);
		
	    if (this.pageSettings != null)
	    {
	        PdfRectangle2 mediaBox = new PdfRectangle2(Point4.fromPointF(this.pageSettings.getLocation()), 
	             SizeVector.fromSizeF(this.pageSettings.getSize()));
			this.pageTreeDictionary.put("MediaBox", PdfArray2.fromFloatRect(mediaBox));
	    }
	}

	/**
	 * Resolves the transition from the section's and the document's settings. If only one side has
	 * one, a deep clone of that side's transition is used. If both do, each property takes the
	 * document's value when the document matches the current section value while the initial
	 * section value does not; otherwise it takes the initial section value. For example, initial
	 * duration 1, current 2 and document 2 give 2, while a current value still equal to the
	 * initial one keeps the initial value.
	 */
	public PdfPageTransition getTransition2() {
		if (!this.transitionResolved)
	    {
	        if (this.pageSettings.peekTransition() == null)
	        {
	            if (this.getDocument().getPageSettings().peekTransition() != null)
	            {
	                transition = (PdfPageTransition)this.getDocument().getPageSettings().getTransition().deepClone();
	            }
	        }
	        else if (this.getDocument().getPageSettings().peekTransition() == null)
	        {
	            transition = (PdfPageTransition)this.pageSettings.getTransition().deepClone();
	        }
	        else
	        {
	            this.transition = new PdfPageTransition();
	            PdfPageTransition myTransition = this.initialPageSettings.getTransition();
	            PdfPageTransition documentTransition = this.getDocument().getPageSettings().getTransition();
	            boolean flag2 = myTransition.getPageDuration() == this.pageSettings.getTransition().getPageDuration();
	            boolean flag3 = documentTransition.getPageDuration() == this.pageSettings.getTransition().getPageDuration();
	            this.transition.setPageDuration(((flag3) && (!flag2)) ? documentTransition.getPageDuration() : myTransition.getPageDuration());
	            flag2 = myTransition.getDimension() == this.pageSettings.getTransition().getDimension();
	            flag3 = documentTransition.getDimension() == this.pageSettings.getTransition().getDimension();
	            this.transition.setDimension(((flag3) && (!flag2)) ? documentTransition.getDimension() : myTransition.getDimension());
	            flag2 = myTransition.getDirection() == this.pageSettings.getTransition().getDirection();
	            flag3 = documentTransition.getDirection() == this.pageSettings.getTransition().getDirection();
	            this.transition.setDirection(((flag3) && (!flag2)) ? documentTransition.getDirection() : myTransition.getDirection());
	            flag2 = myTransition.getMotion() == this.pageSettings.getTransition().getMotion();
	            flag3 = documentTransition.getMotion() == this.pageSettings.getTransition().getMotion();
	            this.transition.setMotion(((flag3) && (!flag2)) ? documentTransition.getMotion() : myTransition.getMotion());
	            flag2 = myTransition.getScale() == this.pageSettings.getTransition().getScale();
	            flag3 = documentTransition.getScale() == this.pageSettings.getTransition().getScale();
	            this.transition.setScale(((flag3) && (!flag2)) ? documentTransition.getScale() : myTransition.getScale());
	            flag2 = myTransition.getStyle() == this.pageSettings.getTransition().getStyle();
	            flag3 = documentTransition.getStyle() == this.pageSettings.getTransition().getStyle();
	            this.transition.setStyle(((flag3) && (!flag2)) ? documentTransition.getStyle() : myTransition.getStyle());
	            flag2 = myTransition.getDuration() == this.pageSettings.getTransition().getDuration();
	            flag3 = documentTransition.getDuration() == this.pageSettings.getTransition().getDuration();
	            this.transition.setDuration(((flag3) && (!flag2)) ? documentTransition.getDuration() : myTransition.getDuration());
	        }
	       
	    }
	    return this.transition;
	}
	/**
	 * Drops the cached transition; it is reached through clearTransitionHandler.
	 */
	private void clearTransition(Object sender, PdfObjectHolder e) {
		this.transition = null;
	}
	
	 /**
	  * Splits a bitmap into strips of at most maxHeight rows, cutting at white rows found by
	  * extractImageChunk. The rendered pixels are read into one array, and each pass copies a
	  * window of up to maxHeight rows that starts after the lines already handled. At the end the
	  * window shrinks to what remains and marks the last pass. A null bitmap gives an empty list.
	  */
	 private List<Image2> splitImage(PdfBitmap4 orig, int maxHeight) {
	        List<Image2> images = new List<Image2>();
	        if (null != orig)
	        {
	            int width = orig.getWidth();
	            int height = orig.getHeight();
	            int size = width * height * 3;
	            BlockOptions bits = orig.renderRegion(new Rectangle3(0, 0, width, height), 3, 137224);
	            LongWrapper imgPtr = bits.getBuffer();
	            // Padding bytes per row: the stride minus three bytes per pixel.
	            int cropLoopConst = bits.getStride() - (width * 3);
	            byte[] byteArray = new byte[height * cropLoopConst + size];
	            BufferAccess.readBytes(imgPtr, byteArray, 0, size);
	            int linesDone = 0;
	            int lastHeight = 0;
	            boolean moreImgParts = true;
	            // Bytes in one window; for example, width 101 with stride 304 gives padding 1, so
	            // maxHeight 50 needs 50*303 + 50 = 15200 bytes.
	            long read_counter = maxHeight * width * 3 + cropLoopConst * maxHeight;
	            long lastPos = 0;

	            while (linesDone < height && moreImgParts)
	            {
	                byte[] b = new byte[(int)read_counter];
	                if (byteArray.length - lastPos < read_counter)
	                {
	                    read_counter = byteArray.length - lastPos;
	                    moreImgParts = false;
	                }
	                java.lang.System.arraycopy(byteArray, (int)lastPos, b, 0, (int)read_counter);
	                int[] handled = { lastHeight };
	                PdfBitmap4 theSplit = extractImageChunk(b, width, maxHeight, cropLoopConst, handled);
	                // handled starts at the running line total, so after the call it holds the
	                // total lines consumed, from which the next window's start offset is computed.
	                linesDone = handled[0];
	                images.add(theSplit);
	                lastPos = linesDone * width * 3 + linesDone * cropLoopConst;
	                lastHeight = linesDone;
	            }
	            // Hands the rendered block back to the source bitmap once all strips are built.
	            orig.attachFrame(bits);

	        }
	        return images;
	   
	    }
	 /**
	  * Copies rows from offsetY up to endY, with endY clamped to the bitmap height; a height of
	  * 500, offsetY 400 and endY 600 give 100 rows.
	  */
	 private PdfBitmap4 cropImage(PdfBitmap4 src, int offsetY, int endY)
	 {
	     int endPosition = endY > src.getHeight() ? src.getHeight() : endY;
	     return src.copyRegionAs(new Rectangle3(0, offsetY, src.getWidth(), endPosition - offsetY), 2498570);
	 }

}
