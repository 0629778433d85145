/*
 * Exposes a font program's named glyphs, metrics and encoding through the PdfPageProperties
 * interface. Glyphs are found by name through the tables' indexMap or by numeric id, and each
 * lookup builds a new Glyph. To build it, the entry's data is decrypted with the private
 * dictionary and then parsed by an ObjectParser driven by a GlyphLoadHandler. The metrics model,
 * character mapper and both name-info objects are created lazily on first request with
 * double-checked locking. String widths combine the character mapper or metrics model with
 * CMapRegistry glyph names.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import java.util.Locale;

public class GlyphFont implements PdfPageProperties {

	/**
	 * Each lazily built field has its own lock, so building one never waits on another: tlLock
	 * guards glyphMapping, blLock fontMapping, wlLock cmapTable and rfLock metricsHolder.
	 */
	private final Object tlLock = new Object();
	private final Object blLock = new Object();
	private final Object wlLock = new Object();
	private final Object rfLock = new Object();
	
	private FontEntry3 owner;
	private FontNameInfo fontMapping;
	private FontCharMapper cmapTable;
	private ArrayList cachedEntries;
	private GraphModelImpl metricsHolder;
	private int pendingCount;
	private FontProgram fontProgram = new FontProgram();
	private FontNameInfo glyphMapping;
	/**
	 * Shared by every loadGlyph call, which always steps it back afterwards.
	 */
	private SegmentedByteBuffer byteBuffer = new SegmentedByteBuffer();
	
	// layout
	private FontLayoutImpl fontInfo = new FontLayoutImpl(this);

	public GlyphFont(FontEntry3 owner) {
		this.owner = owner;
		cachedEntries = new ArrayList();
		pendingCount = 0;
	}
	
	@Override
	public FontEntry3 getEncryption() {
		return owner;
	}

	/** The font file entry the glyphs come from. */
	public FontEntry3 getOwner() {
		return owner;
	}

	@Override
	public ElementType4 getPermissions() {
		return FontCatalog.getDefault();
	}
	
	/**
	 * Returns null for names missing from indexMap; otherwise the mapped Integer is unboxed and
	 * used as an index into the entries array.
	 */
	public Glyph getGlyphByName(String keyName) {
		return getFontProgram().getTables().indexMap.containsKey(keyName) ?
				loadGlyph(((Integer)getFontProgram().getTables()
						.indexMap.get(keyName))) : null;
	}
	
	public void setFontMapping(FontNameInfo fontMapping) {
		this.fontMapping = fontMapping;
	}

	@Override
	public GlyphRef[] getFields() {
		// Yields null, not an empty array, when tables or entries are absent; otherwise index i
		// names entry i, the same id loadGlyph accepts.
		GlyphRef[] fontRefs = null;
		if (getFontProgram().getTables() != null && getFontProgram().getTables().entries != null){
			fontRefs = new GlyphRef[
			                        getFontProgram().getTables().entries.length];
			NamedTable[] elements = getFontProgram().getTables().entries;
			for (int i = 0; i < elements.length; i++) {
				fontRefs[i] = new GlyphName(elements[i].getKey());
			}
		}
        return fontRefs;
	}

	/**
	 * Lazily creates the glyph metrics model.
	 */
	@Override
	public GraphModel getPage() {
		if (metricsHolder == null)
			synchronized (rfLock) {
				if (metricsHolder == null)
					metricsHolder = new GraphModelImpl(this);
			}
		return metricsHolder;
	}
	
	/**
	 * Gets the width of a string at the given font size.
	 */
	@Override
	public double getDoubleOrDefault(String s, double fontSize)
	{
		double W = 0;
		char c;
		// The cast holds because getDocument only ever builds a FontCharMapper.
		FontCharMapper charmap = (FontCharMapper)getDocument();
		Hashtable md = charmap.getCharMap();
		for (int i=0;i<s.length();i++)
		{
			c = s.charAt(i);
			String[] names = CMapRegistry.getInstance().getGlyphNames(c);
			// Names are tried in order and the first usable one ends the search, so a character
			// with no usable name adds nothing to the width.
			for (String name:names)
			{
			// Subclasses of FontAdapter measure through the metrics model, treating width 0 as not
			// found; others map the name to a code through the char map and load that glyph by id.
			if (this instanceof FontAdapter)
			{
				double w = getPage().getWidth(new GlyphName(name));
				if (w != 0)
				{
					W = w + W;
					break;
				}
			}else
			{
			if(md.containsKey(name))
			{
				int code = (int)md.get(name);
				Glyph w = findAnnotation(new IntWrapper(code));
				if (w != null){
			W = w.getAdvanceWidth() + W;
			break;
			}}
			}}
		}
		// Advances are in 1000-unit glyph space: a summed advance of 500 at size 12 gives 6.0.
		W =  (W * (double)fontSize / 1000);
		return W;
	}

	@Override
	public FontLayout getLayout() {
		return fontInfo;
	}

	public void setFontProgram(FontProgram fontProgram) {
		this.fontProgram = fontProgram;
	}
	
	@Override
	public FontNameInfo getBorderColor() {
		if (fontMapping == null) {
			synchronized (blLock) {
				// Built from the encoding name unless setFontMapping supplied a value first.
				if (fontMapping == null){

					fontMapping = new FontNameInfo(this.getSubject());
				}
			}
		}
		return fontMapping;
	}

	@Override
	public String getTitle() {
		return getFontProgram().getMetrics().getFontFamily();
	}

	@Override
	public int getPageCount() {
		return fontStyleFlags();
	}
	
	// 4 for bold, 2 for italic or oblique, 1 if neither.
	private int fontStyleFlags(){
		String s;
		int flags = 0;
		s = getFontProgram().getMetrics().getFullName();
		double angle = getFontProgram().getFontData().getItalicAngle();
		if (s!=null)
		{
			// Locale.ROOT keeps the match independent of the default locale; a nonzero italic
			// angle also sets bit 2, but only when a full name exists, e.g. "Sans Bold Oblique"
			// gives 4 | 2 = 6.
			s = s.toLowerCase(Locale.ROOT);
			if (s.contains("bold"))
				flags = 4;
			if (angle!=0 || (s.contains("italic")) || (s.contains("oblique")))
				flags = flags | 2;
		}
		if (flags==0)
		{
			flags = 1;
		}
		return flags;
	}
	
	public ArrayList getCachedEntries(){
		return cachedEntries;
	}

	@Override
	public Glyph findAnnotation(GlyphRef gname) {

		Glyph g = null;
		// Name references are tried first, integer ids second, and any other GlyphRef type throws
		// UnsupportedGlyphException.
		GlyphName crif = TypeUtil.tryCast(gname, GlyphName.class);
		if (crif != null)
			g = getGlyphByName(crif.getName());
		else {
			IntWrapper annotationIntref = TypeUtil.tryCast(gname,
					IntWrapper.class);
			if (annotationIntref != null) {
				int refValue = annotationIntref.getValue();
				g = loadGlyph(refValue);
			} else
				throw new UnsupportedGlyphException(
						"Glyph ID is not supported for this font type.");
		}
		return g;
	}

	public FontProgram getFontProgram() {
		return fontProgram;
	}

	@Override
	public String getAuthor() {
		return getFontProgram().getMetrics().getFullName();
	}

	@Override
	public FontNameInfo getFillColor() {
		if (glyphMapping == null) {
			synchronized (tlLock) {
				// Separate from fontMapping, though both start from the encoding name.
				if (glyphMapping == null)
					glyphMapping = new FontNameInfo(this.getSubject());
			}
		}
		return glyphMapping;
	}

	@Override
	public String getSubject() {
		return getFontProgram().getEncoding().getEncodingName();
	}

	public void setGlyphMapping(FontNameInfo glyphMapping) {
		this.glyphMapping = glyphMapping;
	}
	
	@Override
	public GlyphMapper getDocument() {
		if (cmapTable == null) {
			synchronized (wlLock) {
				if (cmapTable == null)
					cmapTable = new FontCharMapper(this);
			}
		}
		return cmapTable;
	}
	
	private Glyph loadGlyph(int glyphId) {
		// glyphId must lie within the entries array, or indexing throws.
		NamedTable glyphEntry = getFontProgram().getTables().entries[glyphId];
		
		Glyph glyph = new Glyph();
		// The parser receives the private dictionary's subroutines, and the handler fills the new
		// glyph as parsing runs.
		ObjectParser glyphParser = new ObjectParser(getFontProgram().getPrivateDict().getSubrs());
		glyphParser.setState(new GlyphLoadHandler(glyphParser, this, glyph));
		
		try {
			byteBuffer.setData(getFontProgram().getPrivateDict().decrypt(glyphEntry.getData()));
			glyphParser.run(byteBuffer);
		} finally {
			// Runs even when parsing throws, so the shared buffer is stepped back on every path.
			byteBuffer.stepBack();
		}
		
		return glyph;
	}

	@Override
	public FontFormat getFormat() {
		return FontFormat.DEFAULT;
	}
}
