/*
 * Maps characters to glyph indices and back for one PdfFontImpl, using its cmap and post tables.
 * The first cmap subtable is looked up once and kept in glyphTable for later character lookups.
 * getGlyph defers to getFallbackGlyph. getGlyphInFont instead chooses subtables by the Span passed
 * as context, and getCharForGlyph goes through glyph names.
 */
package com.spire.pdf.packages;

public class FontGlyphMapper
	implements GlyphMapper
{      
    
    public FontGlyphMapper(PdfFontImpl font)
    {
        fontSource = font;
    }
    
    private BufferCursor2 loadGlyphTable()
    {
    	// Loaded lazily. If the font has no cmap, glyphTable stays null and the check runs again
    	// on every call.
    	if (glyphTable == null)
    	{
    		if (fontSource.getTableDirectory().getCmap() != null)
    			glyphTable = fontSource.getTableDirectory().getCmap().findFirstSubtable();
    	}
    	
    	return glyphTable;
    }
    
    @Override
    public GlyphRef getGlyph(char ch)
    {
    	GlyphRef index = getFallbackGlyph(ch);
        return index;
    }

    @Override
    public GlyphRef getFallbackGlyph(char ch)
    {
    	GlyphRef index = null;
    	BufferCursor2 cs = loadGlyphTable();
    	if (cs != null)
    	{
    		int temp = cs.indexOfChar(ch);
    	
            // retry in the symbol range 0xF000-0xF0FF for single-byte characters
            if ((temp == 0) && (ch < 0X100))
            {            
            	temp = cs.indexOfChar((char)(ch + 0XF000));
            }
            
            // With no cmap subtable the result is null. Otherwise a failed lookup still gives
            // IntWrapper(0). For example, an unmatched 'A' (0x41) is retried as 0xF041, and if
            // that also gives 0 the result is 0.
            index = new IntWrapper(temp);
    	}
        return index;
    }
    
    @Override
    public void putCharMapping(int glyph, char c)
    {
        // The arguments reach shiftGlyphs as character first and glyph second, the reverse of this
        // method's parameter order.
        fontSource.getTableDirectory().getCmap().shiftGlyphs(c, glyph);
    
    }

    @Override
    public GlyphRef getGlyphInFont(GlyphContext context, char ch)
    {
    	GlyphRef value = null;
    	// Only a Span context is used; any other context gives null. Of the subtables returned for
    	// the span's start and end, only the first is searched.
    	Span fontRange = TypeUtil.tryCast(context, Span.class);
        if(fontRange != null)
        {
        	BufferCursor2[] t = fontSource.getTableDirectory().getCmap().getSubtables(
        			fontRange.getStart(), 
        			fontRange.getEnd());
        	
        	value = new IntWrapper(t[0].indexOfChar(ch));
        }
        
		return value;
    }

    @Override
    public char getCharForGlyph(GlyphRef index)
    {
    	// The reverse lookup goes from glyph index to post-table glyph name to the first code in
    	// the shared CMapRegistry. A missing post table, a reference that is not an IntWrapper, or
    	// the name ".notdef" all give char 0.
    	int c = 0;
    	IntWrapper reference = TypeUtil.tryCast(index, IntWrapper.class);
    	if(reference != null)
    	{
	        if (fontSource.getTableDirectory().getPost() != null) 
	        {
	            String name = fontSource.getTableDirectory().getPost().getGlyphName(reference.getValue());
	            if (!(".notdef".equals(name)))
	            {
	            	c = CMapRegistry.getInstance().getFirstCode(name);
	            }
	        }
    	}
    	
        return (char)c;
    }
    
    private char[] glyphCache = null;
    private BufferCursor2 glyphTable = null;

    private PdfFontImpl fontSource;
}
