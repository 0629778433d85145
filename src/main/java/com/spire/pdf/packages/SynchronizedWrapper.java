/*
 * Wraps a GlyphFont delegate and forwards most queries to it. It also registers itself as the
 * flush, write and add listener on its own ComponentVisitor. Each event runs between
 * beginOperation and endOperation on an OperationGuard. Write and add events pass the entry's key
 * to the guard as a glyph name resolved by resolveName. findAnnotation consults the visitor's
 * accepts before doing the base lookup.
 */
package com.spire.pdf.packages;

public class SynchronizedWrapper extends GlyphFont implements Element3, FlushListener, WriteListener, AddListener {
	/**
	 * Set only by setDelegate. requireDelegate reads it once without the lock and again inside it
	 * before throwing.
	 */
	private boolean initialized;
	private Object lock = new Object();
	private ComponentVisitor handlers;
	private GlyphFont delegate;
	private OperationGuard rwLock;
	
	public SynchronizedWrapper(GlyphFont delegate) {
		super(delegate.getOwner());
		
		setDelegate(delegate);
		this.handlers = new ComponentVisitor();
		this.handlers.flushHandler.registerFlush(this);
		this.handlers.writeHandler.registerWrite(this);
		this.handlers.addHandler.registerAdd(this);
		this.rwLock = new OperationGuard();
		this.rwLock.endOperation();
	}

	private PdfPageProperties requireDelegate() {
		if(initialized == false) 
		{
			synchronized(lock) 
			{
				if (initialized == false)
					throw new UnsupportedOperationException();
			}
		}
		return delegate;
	}
	
	public void setDelegate(GlyphFont d) {
		delegate = d;
		initialized = true;
	}
	
	@Override
	public void onFlush(Object source) {
		// The finally block calls endOperation even when flushAll throws, keeping begin and end
		// paired. The write and add handlers follow the same pattern.
		try {
			this.rwLock.beginOperation();
			this.rwLock.flushAll();
		} finally {
			this.rwLock.endOperation();
		}
	}
	
	@Override
	public void onWriteEntry(Object source, EntryEvent arg) {
		try {
			this.rwLock.beginOperation();
			this.rwLock.updateEntry(resolveName(arg.key));
		} finally {
			this.rwLock.endOperation();
		}
	}
	
	public OperationGuard getLock() {
		return this.rwLock;
	}
	
	@Override
	public void onAddEntry(Object source, EntryEvent arg) {
		try {
			this.rwLock.beginOperation();
			this.rwLock.addEntry(resolveName(arg.key));    
		} finally {
			this.rwLock.endOperation();
		}
	}

	/**
	 * An IntWrapper key is treated as a character code and looked up as a fallback glyph in the
	 * delegate's document, giving its name or null if the result is not a GlyphName. A GlyphName
	 * key gives its own name. Any other key gives the name of GlyphName.notDef.
	 */
	public String resolveName(GlyphRef k) {
		IntWrapper i = TypeUtil.castTo((k), IntWrapper.class); 
		if( i != null ) {
			GlyphName glyph = (GlyphName)TypeUtil.castTo(
					(getDocument().getFallbackGlyph((char) ((IntWrapper)i).getValue()))
					, GlyphName.class);
			
			return ( glyph != null ) ? glyph.getName() : null;
		}
		else {
			GlyphName key = (GlyphName)TypeUtil.castTo((k), GlyphName.class);
			return ( key != null ) ? ((GlyphName)key).getName() : GlyphName.notDef.getName();
		}
	}

    /**
     * These getters read the delegate field directly, except getDelegate, which goes through
     * requireDelegate.
     */
    @Override
    public String getTitle() {return delegate.getTitle();}
    @Override
    public PdfPageProperties getDelegate() {return requireDelegate();}
	@Override
	public int getPageCount() {return delegate.getPageCount();}
	@Override
	public Glyph findAnnotation(GlyphRef name) {
	    return getContext().accepts(name) ? super.findAnnotation(name) : null;
	}
	@Override
	public String getAuthor() {return delegate.getAuthor();}
	@Override
	public ComponentVisitor getContext() {return handlers;}
	@Override
	public FontNameInfo getFillColor() {return delegate.getFillColor();}
	@Override
	public String getSubject() {return delegate.getSubject();}
	
    @Override
    public GlyphMapper getDocument() {return delegate.getDocument();}
}
