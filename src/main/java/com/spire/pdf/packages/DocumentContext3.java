/*
 * Per-document context that keeps the parser settings and session and builds the stream reader,
 * its timeout tracker, an event table, the viewer, inspector, element factory, renderer and
 * registry. The viewer, inspector, element factory and renderer each receive this context, so they
 * reach shared pieces such as the store and session through its getters. The title and metadata
 * setters write into the session's default format and set the session's flag B.
 */
package com.spire.pdf.packages;

@Alias
public class DocumentContext3 {
	
	private ParserInput settings;
	private ReverseLookupTable2 session;
	private StreamReader4 store;
	private TimeoutTracker cache;
	private ObjectTable eventHub;
	private PathReader viewer;
	private DocumentInspector inspector;
	private PdfElementFactory printer;
	private Messages3 renderer;
	private DocumentRegistry registry;

	private boolean dirty;
	
	/**
	 * Order matters: the store needs settings, the cache wraps the store, and four components
	 * receive this before registry and dirty are assigned, so those components must not read
	 * either one during construction.
	 */
	public DocumentContext3(ParserInput settings, SizeVector dimensions, ReverseLookupTable2 session) {
		this.settings = settings;
		this.session = session;
		this.store = new StreamReader4(settings.getInput());
		this.cache = new TimeoutTracker(this.store);
		this.eventHub = new ObjectTable();
		this.viewer = new PathReader(this);
		this.inspector = new DocumentInspector(this,dimensions);
		this.printer = new PdfElementFactory(this);
		this.renderer = new Messages3(this);
		this.registry = new DocumentRegistry();
		// dirty starts from the session's flag B but later changes only through setDirty; the
		// setters below set the session flag instead.
		this.dirty = session.isFlagB();
	}
	
	public DocumentRegistry getRegistry() {
		return this.registry;
	}
	
	public void setZoomLevel(int level) {
    StringLookupTable.lookupHighRangeCodes(level);
    getSession().setFlagB(true);
  }
  
  public void setTitle(String title) {
    getDocument().set(MetadataCategory.DEFAULT, MetadataScope.DEFAULT, title);
    getSession().setFlagB(true);
  }
	
	public StreamReader4 getStore() {
		return this.store;
	}

	public void resetIndex(int val) {}

	public ReverseLookupTable2 getSession() {
		return this.session;
	}
	
	public TimeoutTracker getCache() {
		return this.cache;
	}
	
	public Messages3 getRenderer() {
		return this.renderer;
	}
	
	public PdfElementFactory getPrinter() {
		return this.printer;
	}
	
	public void setDirty(boolean value) {
		this.dirty = value;
	}
	
	public StreamMetadata getDocument() {
		return this.getSession().getDefaultFormat();
	}
	
	public ParserInput getSettings() {
		return this.settings;
	}	
	
    public DocumentInspector getInspector() {
    	return this.inspector;
    }
    
    public PathReader getViewer() {
    	return this.viewer;
    }	

    public boolean isDirty() {
    	return this.dirty;
    }

    public void setMetadata(String key, String value) {
    	getDocument().setPair(MetadataCategory.DEFAULT, MetadataScope.DEFAULT, key, value);
		getSession().setFlagB(true);
    }
    
    public ObjectTable getEventHub() {
    	return this.eventHub;
    }
}
