/*
 * Builds a new PDF document in memory and writes it to a stream. The constructor wires, in order,
 * a metadata store, a writer store bound to this document, a catalog registered in that store,
 * then sections and pages. writeStream runs the save pipeline: it publishes the conformance level,
 * guarantees a page and adds conformance entries to the catalog. It then writes outlines and page
 * labels, saves through the document store, reports progress, notifies listeners and closes the
 * file stream. The conformance level also lives in a static table keyed by thread id and guarded
 * by lock2, shared with the static saving flag and default font by every instance.
 */
package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.ConditionDecoder;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.ConformanceChecks;
import com.spire.pdf.packages.DocumentWriter3;
import com.spire.pdf.packages.PdfStreamListener;
import com.spire.pdf.packages.PageChangeListener;
import com.spire.pdf.packages.ProducerDecoder;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.PdfDocumentObserver;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.IccProfile2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.Fraction3;
import com.spire.pdf.packages.ObjectIndex;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfContentStream2;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.widget.PdfPageCollection;

import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Iterator;

public class PdfNewDocument extends PdfDocumentBase implements Cloneable {
	/**
	 * Static, so one lock serialises default-font creation and every access to the per-thread
	 * conformance table across all documents.
	 */
	private static final Object lock2 = new Object();
	/**
	 * Shared by all documents: prepareForSave sets it and clearState resets it, whichever document
	 * calls them.
	 */
	public static boolean saving=false;
	private PdfAttachmentCollection attachments;
	private PageChangeListener pageChangeListener;
	/**
	 * Maps a thread id, as a decimal string, to a conformance code; setConformanceLevel writes it,
	 * getThreadConformance reads or seeds it, and clearThreadConformance removes the calling
	 * thread's entry.
	 */
	private static Hashtable<String, Integer> conformanceLevels = new Hashtable<String, Integer>();
	private  static PdfFontBase defaultFont = null;
	private PdfBookmarkCollection bookmarks;
	private static boolean enabled = false;
	/**
	 * Only when enablePageLabels has set this does writePageLabels build the catalog's PageLabels
	 * entry.
	 */
	private boolean pageLabelsEnabled = false;
	private boolean tagged = false;
	public int pageCount;
	public PdfArray2 pageLabelNumbers = new PdfArray2();
	/** How many optional content groups (layers) the OCProperties list holds. */
	public int layerCount = 0;
	public int pageLabelIndex = 0;
	public int sectionIndex = 0;
	public int objectCounter = 0;
	private ColorSpaceType3 colorSpace;
	/**
	 * Changed only through applyConformance, from the constructor or setConformance.
	 */
	private PdfConformanceLevel conformance = PdfConformanceLevel.None;
	public PdfArray2 documentInfoEntries = new PdfArray2();
	public PdfArray2 outputIntents = new PdfArray2();
	public PdfArray2 namedDestinations = new PdfArray2();
    public PdfArray2 attachmentEntries = new PdfArray2();
	
	public PdfNewDocument()
	{
		// The store must exist before the catalog, because the catalog is added to it below.
		ObjectIndex store = new ObjectIndex();
		setMetadataStore(store);
		documentStore = new PdfDocumentWriter2();
		documentStore.setDocument(this);
		this.setDocumentStore(documentStore);
		PdfDocumentObserver catalog = new PdfDocumentObserver();
		this.setCatalog(catalog);
		// The catalog is registered without a key, so the writer can find it when it emits
		// objects.
		store.addUnkeyed(catalog);
		sections = new PdfSectionCollection(this);
		// Pages are created after sections and share the writer store; the catalog is then linked
		// to the sections, which must already exist.
		pages = new PdfPageCollection(this, documentStore);
		catalog.attachSections(sections);
	}
	
	
	public PdfNewDocument(PdfConformanceLevel pdfConformanceLevel ) {
		this();
		// Runs after this(), so the catalog that addOutputIntent writes into already exists.
		applyConformance(pdfConformanceLevel);
	}


	public static PdfFontBase getDefaultFont() {
		synchronized(lock2)
		{
		// The null check sits inside the lock so concurrent callers cannot each create a font; all
		// get the same Helvetica 8 instance.
		if(defaultFont == null)
		{
			defaultFont = new PdfFont(PdfFontFamily.Helvetica, 8f);
		}
		}
		return defaultFont;
	}
	
	public static boolean isEnabled()
    {
        return PdfNewDocument.enabled;
    }
	
	private void refreshSections()
    {
        getSections().completeSections();
    }
	
	private void addOutputIntent()
    {
        PdfDictionary5 outputIntent = new PdfDictionary5();
        // Builds one OutputIntent dictionary whose DestOutputProfile is an indirect reference to a
        // fresh ICC profile.
        outputIntent.setEntry("Info", new PdfString(ProducerDecoder.decodeString("")));
        outputIntent.setEntry("", new PdfName(""));
        outputIntent.setEntry("OutputConditionIdentifier", new PdfString(ConditionDecoder.decodeString("")));
        outputIntent.setEntry("Type", new PdfName("OutputIntent"));
        IccProfile2 profile = new IccProfile2();
        outputIntent.setEntry("DestOutputProfile",new PdfReference2(profile));
        PdfArray2 intents = new PdfArray2();
        intents.add(outputIntent);
        // The catalog entry is replaced by a one-element array, so a second call swaps the intent
        // rather than appending a second one.
        this.getCatalog().setEntry("OutputIntents", intents);
    }
	
	 // The conformance level is kept per thread, keyed by the thread id.
	 public static PdfConformanceLevel getThreadConformance() {
	        synchronized (lock2) {
	            if (PdfNewDocument.conformanceLevels == null) {
	                PdfNewDocument.conformanceLevels = new Hashtable<String, Integer>();
	            }
	            // The thread id becomes the table key as text; a thread with id 17 uses the key
	            // "17".
	            String currentThread = Integer.toString((int)Thread.currentThread().getId());
	            // A thread's first read seeds None, so the table keeps an entry per reading thread
	            // until clearThreadConformance runs on it.
	            if (!PdfNewDocument.conformanceLevels.containsKey(currentThread))
	            {
	            	PdfConformanceLevel none = PdfConformanceLevel.None;
                    PdfNewDocument.conformanceLevels.put(currentThread, none.getCode());
	            }
	            return  PdfConformanceLevel.fromCode(PdfNewDocument.conformanceLevels.get(currentThread));
	        }
	    }
	 
	 private void ensureOnePage()
     {
         // A document with no pages gets one blank page, so the written file always has at least
         // one.
         if(getPages().getCount() == 0)
             getPages().add();
     }
	 
	 private void finishSections()
     {
         getSections().prepareSections();
     }
	 
	 public static void clearThreadConformance() {
	        synchronized (lock2) {
	            String currentThread = Integer.toString((int)Thread.currentThread().getId());
	            if (PdfNewDocument.conformanceLevels.containsKey(currentThread))
	            {
	                PdfNewDocument.conformanceLevels.remove(currentThread);
	            }
	        }
	    }
	 
	 private void writePageLabels()
     {
         if(pageLabelsEnabled)
         {
             // An existing PageLabels dictionary is reused, but its Nums array is always replaced,
             // so stale labels never survive a second write.
             PdfDictionary5 pageLabels = ((PdfDictionary5)TypeUtil.cast(getCatalog().getEntry("PageLabels"), PdfDictionary5.class));
             if(pageLabels == null)
             {
                 pageLabels = new PdfDictionary5();
                 getCatalog().setEntry("PageLabels", pageLabels);
             }
             PdfArray2 nums = new PdfArray2();
             pageLabels.setEntry("Nums", nums);
             // Each section adds a pair: its first page index, then its label. For sections of 3
             // and 2 pages, Nums becomes [0 label1 3 label2] as previousCount goes 0, 3, 5.
             int previousCount = 0;
             Iterable<PdfSection> sections2 = (Iterable<PdfSection>) getSections();
             for(Iterator<PdfSection> iterator = sections2.iterator(); iterator.hasNext();)
             {
                 PdfSection section = (PdfSection)iterator.next();
                 IPdfWrapper label = section.getPageNumber();
                 // A section without its own page number gets a default PdfPageNumber, so every
                 // pair has a label.
                 if(label == null)
                     label = new PdfPageNumber();
                 nums.add(new PdfNumber2(previousCount));
                 nums.add(label.getElement());
                 previousCount += section.getCount();
             }

         }
     }
	 	
	 public static void setConformanceLevel(PdfConformanceLevel conformanceLevel) {
	        synchronized (lock2) {
	           if (conformanceLevels == null)
	            {
	               conformanceLevels = new Hashtable<String, Integer>();
	            }
	            String currentThread = Integer.toString((int)Thread.currentThread().getId());
	            // Only the calling thread's entry is overwritten; other threads keep their levels.
	            conformanceLevels.put(currentThread, conformanceLevel.getCode());
	        }
	    }
	 
	 public static void setEnabled(boolean value)
	    {
	        PdfNewDocument.enabled = value;
	    }

	 private void applyConformance(PdfConformanceLevel conformance)
     {
         // The level is stored both on the instance and in the thread table.
         this.conformance = conformance;
         setConformanceLevel(conformance);
         // Levels that ConformanceChecks accepts force a classic table, version 1.4 and an output
         // intent.
         if(ConformanceChecks.isConformant(conformance))
         {
         super.getFileStructure().setCrossReferenceType(PdfCrossReferenceType.Cross_Reference_Table);
         super.getFileStructure().setVersion(PdfVersion.Version_1_4);
         addOutputIntent();
         }
         else
             if(conformance == PdfConformanceLevel.Pdf_X_1_A_2001)
             {
                 super.getFileStructure().setVersion(PdfVersion.Version_1_3);
                 super.getFileStructure().setCrossReferenceType(PdfCrossReferenceType.Cross_Reference_Table);
                 super.getDocumentInformation().getInfo().toString();
                 super.getDocumentInformation().markConformant();
                 this.getCatalog().markConformant();
                 colorSpace = ColorSpaceType3.CMYK;
             }
     }
	 
	 public void setOptimized(boolean value)
	    {
	    }
	 
	 public void prepareForSave()
	    {
		 // The flag is static, so this marks every document as saving, not just this one.
		 PdfNewDocument.saving=true;	 
	     this.setOptimized(true);
	    }
	 
	 @Override
	 public void clearState(boolean object)
	    {
	        super.clearState(object);
	        // The level is reset to None and then the thread's entry is removed, so the next
	        // getThreadConformance on this thread seeds None afresh.
	        PdfNewDocument.setConformanceLevel(PdfConformanceLevel.None);
	        attachments = null;
	        pages = null;
	        sections = null;
	        pageSettings = null;
	        bookmarks = null;
	        pageLabelsEnabled = false;
	        tagged = false;
	        PdfNewDocument.clearThreadConformance();
	        saving = false;
	    }
	 
	 public void notifyPageChanged(Fraction3 percent )
	    {
	        // Without a listener, progress is silently dropped.
	        if(null != this.pageChangeListener)        	
	            this.pageChangeListener.onPageChanged(this, percent);
	    }
	 
	@Override
	public Object getSourceObject() {
		// An encrypted document is refused with an IllegalArgumentException; otherwise the result
		// comes from cloneDocument.
		if(getDocumentStore().getEncryptDict() != null)
			throw new IllegalArgumentException(ConditionDecoder.decodeString(""));
	    else
	            return cloneDocument();
    }
	
	public void enablePageLabels()
    {
        this.pageLabelsEnabled = true;
    }
	
	@Override
	public void writeStream(InputSource stream) {
		// A null stream fails before any document state is touched.
		if(stream == null)
        {
            throw new NullPointerException("stream");
        } else
        {
            // The thread's level is set to this document's level while writing, so code on this
            // thread can read it through getThreadConformance; it is reset to None once saving is
            // done.
            PdfNewDocument.setConformanceLevel(conformance);
            drawWatermarkStamp();
            // The page is added before page labels are built, so the section counts include it.
            ensureOnePage();
            if(ConformanceChecks.isConformant(getConformance()))
            {
                super.getDocumentInformation().getInfo().toString();
                // Only PDF/A-1a adds MarkInfo with Marked true; the other conformant levels skip
                // it.
                if(getConformance() == PdfConformanceLevel.Pdf_A_1_A)
                {
                    PdfDictionary5 markInfo = new PdfDictionary5();
                    markInfo.setEntry("Marked", new PdfBoolean(true));
                    getCatalog().setEntry("MarkInfo", markInfo);
                }
            }
            PdfContentStream2 fileStream = new PdfContentStream2(stream);
            fileStream.setDocument(this);
            // This applies only when getBookmarks was called and no bookmark was added; an
            // untouched collection stays null and is skipped.
            if(bookmarks != null && bookmarks.getCount() < 1)
                getCatalog().createEntry("Outlines");
            // Page labels must reach the catalog before the store saves it, or they would be
            // missing from the output.
            writePageLabels();
            getDocumentStore().save(fileStream);
            if(pageChangeListener !=null) {
            	// Completion is reported as count over count, so a 4-page document reports 4/4.
            	int i = getPages().getCount();
            	notifyPageChanged(new Fraction3(i, i));
            }
            // Listeners get the file stream before it is closed below.
            notifyEvent(new PdfStreamListener(fileStream));
            PdfNewDocument.setConformanceLevel(PdfConformanceLevel.None);
            fileStream.close();
        }
    }

	@Override
	public boolean hasFont(String name) {
		throw new UnsupportedOperationException();
	}

	@Override
    public boolean hasXmpMetadata()
    {
        return tagged;
    }

	@Override
    public PdfPageBase importPageCore(PdfDocumentBase doc, PdfPageBase loadedPage, List resultSize)
    {
        return getPages().importPage(doc, loadedPage, resultSize);
    }

	@Override
	public PdfForm _getForm() {
		return getOrCreateForm();
	}

	// Merges the AcroForm font resources of the source document into this form, then adds the fields.
	@Override
	public void copyFieldsToPage(PdfDocumentBase doc, PdfPageBase tmpPage, List<PdfField> coll) 
	{
		
		// The source AcroForm may be a reference or a direct dictionary; both are resolved to a
		// dictionary, and any other form is ignored.
		if (doc.getCatalog().hasEntry("AcroForm")){
			PdfDictionary5 acroForm = null;
			if (doc.getCatalog().getEntry("AcroForm") instanceof PdfReference2)
			{
				acroForm = TypeUtil.cast(TypeUtil.cast(doc.getCatalog().getEntry("AcroForm"), 
						PdfReference2.class).getTarget(), PdfDictionary5.class);
			}
			else if (doc.getCatalog().getEntry("AcroForm") instanceof PdfDictionary5)
			{
				acroForm = TypeUtil.cast(doc.getCatalog().getEntry("AcroForm"), 
						PdfDictionary5.class);
			}
			if (acroForm != null)
			{
				if (acroForm.hasEntry(""))
				{
					PdfDictionary5 resource = TypeUtil.cast(acroForm.getEntry(""), PdfDictionary5.class);
					if (resource != null && resource.hasEntry("Font"))
					{
						PdfDictionary5 resourceFonts = TypeUtil.cast(resource.getEntry("Font"), PdfDictionary5.class);
						// When the Font entry is not a direct dictionary, it is resolved through
						// its reference target.
						if (resourceFonts == null)
						{
							resourceFonts = TypeUtil.cast(TypeUtil.cast(resource.getEntry("Font"), PdfReference2.class).getTarget(), PdfDictionary5.class);
						}
						Dictionary<PdfName, PdfObject3> fonts = resourceFonts.getEntries();
						if (this.getOrCreateForm().getDictionary() !=null)
						{
							// If this form already has a resource dictionary, source fonts are
							// merged key by key and this form's font wins a name clash; otherwise
							// the source resource dictionary is put in whole.
							if (this.getOrCreateForm().getDictionary().hasEntry(""))
							{
								PdfDictionary5 targetResource = TypeUtil.cast(this.getOrCreateForm().getDictionary().getEntry(""), PdfDictionary5.class);
								PdfDictionary5 targetFonts = TypeUtil.cast(targetResource.getEntry("Font"), PdfDictionary5.class);
								// The target Font entry can also be a reference, which is then
								// resolved before merging.
								if (targetFonts == null && targetResource.getEntry("Font") instanceof PdfReference2)
								{
									targetFonts = TypeUtil.cast(TypeUtil.cast(targetResource.getEntry("Font"), PdfReference2.class).getTarget(), PdfDictionary5.class);
								}
								
								for (KeyValuePair<PdfName, PdfObject3> font:fonts) {
									if (!targetFonts.getEntries().containsKey(font.getKey()))
										targetFonts.getEntries().addItem(font.getKey(), font.getValue());
								}
								targetFonts.markDirty();
							}
							else
							{
								this.getOrCreateForm().getDictionary().putItem("", resource);
								this.getOrCreateForm().getDictionary().markDirty();	
							}
						}
					}
					else if ( acroForm.getEntry("") instanceof PdfReference2)
					{
						resource = TypeUtil.cast(TypeUtil.cast(acroForm.getEntry(""), PdfReference2.class).getTarget(), PdfDictionary5.class);
						if(resource!=null && resource.hasEntry("Font"))
						{
							Dictionary<PdfName, PdfObject3> fonts = TypeUtil.cast(resource.getEntry("Font"), PdfDictionary5.class).getEntries();
							if (this.getOrCreateForm().getDictionary() !=null)
							{
								if (this.getOrCreateForm().getDictionary().hasEntry(""))
								{
									PdfDictionary5 targetFonts = TypeUtil.cast(TypeUtil.cast(this.getOrCreateForm().getDictionary().getEntry(""), PdfDictionary5.class).getEntry("Font"), PdfDictionary5.class);
									
									for (KeyValuePair<PdfName, PdfObject3> font:fonts) {
										if (!targetFonts.getEntries().containsKey(font.getKey()))
											targetFonts.getEntries().addItem(font.getKey(), font.getValue());
									}
									targetFonts.markDirty();
								}
								else
								{
									this.getOrCreateForm().getDictionary().putItem("", resource);
									this.getOrCreateForm().getDictionary().markDirty();	
								}
							}
						}
					}
				}
				// Once resources are merged, the source form's fields-added flag, NeedAppearances
				// and SigFlags overwrite this form's values.
				this.getOrCreateForm().setFieldsAdded(doc._getForm().isFieldsAdded());
				this.getOrCreateForm().setNeedAppearances(doc._getForm().getNeedAppearances());
				this.getOrCreateForm().setSigFlags(doc._getForm().getSigFlags());				
			}			
		}

		for(int count = coll.size(),k=0;k<count;k++)
        {
            PdfField field = coll.get_Item(k);
            if(field.getDictionary2().hasEntry(""))
                field.getDictionary2().createEntry("");
            // Each field is added together with the target page, in list order.
            getOrCreateForm().getFields().addWithPage(field, tmpPage);
        }		
	}
	
	public PdfForm getOrCreateForm()
    {
        // The form is created lazily, with NeedAppearances true both on the object and in its
        // dictionary, so viewers regenerate field appearances.
        if(this.getCatalog().getForm() == null)
        {
        	this.getCatalog().setForm(new PdfForm());
        	this.getCatalog().getForm().setNeedAppearances(true);
        	this.getCatalog().getForm().getDictionary().putItem("NeedAppearances", new PdfBoolean(true));
        }
        return this.getCatalog().getForm();
    }

	@Override
	public PdfAttachmentCollection getAttachments() {
		// Created on first access and registered in the catalog's name tree just once.
		if(attachments == null)
        {
            attachments = new PdfAttachmentCollection();
            this.getCatalog().getNameTree().register(attachments);
        }
        return attachments;
	}

	@Override
	public PdfBookmarkCollection getBookmarks() {
		 // Created on first access; the catalog's Outlines entry then points at it through an
		 // indirect reference.
		 if(null == bookmarks)
	        {
	            bookmarks = new PdfBookmarkCollection();
	            getCatalog().setEntry("Outlines", new PdfReference2(bookmarks));
	        }
	        return bookmarks;
	}

	@Override
	public ColorSpaceType3 getColorSpace() {
		// Only RGB, CMYK and GRAY pass; any other value, including the null a new document starts
		// with, reads as RGB.
		return (colorSpace == ColorSpaceType3.RGB || colorSpace == ColorSpaceType3.CMYK 
				|| colorSpace==ColorSpaceType3.GRAY) ? colorSpace : ColorSpaceType3.RGB;
	}

	@Override
	public PdfConformanceLevel getConformance() {
		return conformance;
	}

	@Override
	public PdfPageNumber getPageLabel() {
		return null;
	}

	
	public void save(java.io.OutputStream stream) {
		// The document is first written to an in-memory buffer and then copied to the caller's
		// stream by DocumentWriter3.
		final ByteArrayStream ms = new ByteArrayStream();
		writeStream(ms);
		DocumentWriter3.write(ms, stream);
		ms.close();
	}
	
	@Override
	public void setColorSpace(ColorSpaceType3 value) {
		// Values other than RGB, CMYK or GRAY are stored as RGB.
		if (value == ColorSpaceType3.RGB || value == ColorSpaceType3.CMYK 
				|| value == ColorSpaceType3.GRAY) 
			colorSpace = value ;
		else
			colorSpace=ColorSpaceType3.RGB;
	}

	@Override
	public void setConformance(PdfConformanceLevel value) {
		// The level is reapplied; switching to a level with no branch does not remove entries
		// added by an earlier level.
		applyConformance(value);
		
	}

	@Override
	public void setPageLabel(PdfPageNumber value) {
		throw new UnsupportedOperationException();		
	}
	
	public Object cloneDocument() {
		try {
			// The class implements Cloneable, so CloneNotSupportedException should not arise; it
			// is wrapped unchecked.
			return clone();
		} catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }		
	}
	
	public void notifyPageAdded(PdfNewPage page1)
    {
        if(null != this.pageChangeListener)
        {
        	PdfPageCollection pages2 = getPages();
            {
            	// Progress is the page's index over the page count, so the third of five pages
            	// reports 2/5.
            	int i = pages2.indexOf(page1);
                int j = getPages().getCount();
                notifyPageChanged(new Fraction3(i, j));
            }
        }
    }

}
