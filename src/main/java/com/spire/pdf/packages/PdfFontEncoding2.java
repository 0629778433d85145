package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.ArrayList;
import java.util.Hashtable;

public class PdfFontEncoding2
{
	private CMapParser currentFont = null;
	/** Glyph encoding of a simple font */
	public EncodingMap4 glyphEncoding;
	/** Optional font differences mapping char codes to names */
	private IGenericDictionary<Character, String> differences;
	/** Font name given at construction */
	private String encodingName="";

	/** Optional internal byte-based encoding table for simple fonts (like StandardEncoding) */
	private int[] encodingTable;

	/** Extra decoder for multi-byte sequences of certain CMap encodings */
	private CodePageEncoding cmapDecoder=null;
	/** enum: {simple, composite} */
	private int fontType;
	/** Reference to descendant font for composite fonts */
	private CharFormatter descendantFont;
	public PdfFont2 objectReader;
	private static final Object lock = new Object();
	private static final int SIMPLE_TYPE = 0;
	private static final int COMPOSITE_TYPE = 1;
	
	/** Constructs an appropriate font encoding from an indirect font ref, or direct encoding construct */
	public PdfFontEncoding2(String subtype, PdfObject3 fontDict,PdfObject3 encObj, String inFontName,Hashtable<String,CMapParser> fontCache){

		this.encodingName=inFontName;
		String fontName = null;
		if(encObj instanceof PdfName){
			if(subtype.equals("Type0")) {
				fontType=COMPOSITE_TYPE;
				fontName = TypeUtil.cast(encObj,PdfName.class).getValue().replace(PathDataBuilder.xorDecode(""), "");
				// Case 1: Check font cache if we have a cmap stream read and loaded already.
				if(fontCache.containsKey(fontName)) {
					currentFont = (CMapParser) fontCache.get(fontName);
				}
				else {
					// Case 2: Check if we have the cmap file packaged as a resource. 
					currentFont = loadCachedFont(fontName,fontCache);
				}
				// Handle null return
				if(currentFont == null)
				{
					currentFont = new CMapParser();
				}
				loadDescendantFont(fontDict,fontName,fontCache);
			}else {
				fontType=SIMPLE_TYPE;
				differences = new Dictionary<>();
				// So it is a simple font, but still an ext. encoding file reference
				initEncoding(TypeUtil.cast(encObj,PdfName.class).getValue(),inFontName);
			}
		}
		else {
			// Not a name: an encoding dictionary or stream
			if(subtype.equals("Type3")) {
				// Type3 fonts: differences only
				loadDifferences(encObj, inFontName);
			}else {
				// Handle things including differences here.
				PdfObject3 encType = PdfFont2.getDictEntry(encObj,"Type");
				if(encType==null||!(encType instanceof PdfName)){
					loadDifferences(encObj, inFontName);
				}
				else{
					// read BaseEncoding and differences...
					String type=TypeUtil.cast(encType,PdfName.class).getValue();
					if(type.equals("Encoding")) {
						fontType = SIMPLE_TYPE;
						loadDifferences(encObj, inFontName);
					}
					else if(type.equals("CMap")) {
						fontType = COMPOSITE_TYPE;
						PdfStream cmapStream = null;
						if(encObj instanceof PdfStream)
							cmapStream = TypeUtil.cast(encObj, PdfStream.class);
						else if(encObj instanceof PdfReference2) {
							if(TypeUtil.cast(encObj, PdfReference2.class).getTarget() instanceof PdfStream)
								cmapStream = TypeUtil.cast(TypeUtil.cast(encObj, PdfReference2.class).getTarget(), PdfStream.class);
						}
						if(cmapStream != null) {
							// Reading CMapName from the CMap file
							String cMapName = PdfFont2.getNameEntry(TypeUtil.cast(cmapStream, PdfDictionary5.class), "CMapName");
							cmapStream.applyFilters();
							ByteArrayStream cmapbaos = cmapStream.getBuffer();
							if(cmapbaos.canRead() == false) {
								cmapbaos = new ByteArrayStream();
								cmapbaos.write(cmapStream.getRawBytes(),0,cmapStream.getRawBytes().length);
								cmapbaos.setPosition((long)0);
							}
							else {
								cmapbaos.setPosition((long)0);
							}
							// One CMap name selects the alternate parser mode
							if(StringExtensions3.unscramble("").equals(cMapName))
								currentFont = new CMapParser(cmapbaos,1);
							else
								currentFont = new CMapParser(cmapbaos);
						}
					}
					else
						throw new IllegalArgumentException(PathDataBuilder.xorDecode("")+fontType);
				}
			}
		}

		initCmapDecoder();
	}

	/**
	 * Get the glyphs for the chars in an encoded string.
	 * @param text The mapped text
	 * 
	 * @return {@link List[Glyph]}
	 */
	public IGenericList<Glyph2> getGlyphList(PdfFont2 loadedFont,String text){
		IGenericList<Glyph2> outglyphs = new List<Glyph2>(text.length()) ;

		for(int i=0; i < text.length(); i++){
			outglyphs.addItem(createGlyph(loadedFont,text.charAt(i)));
		}

		return outglyphs;
	}
	
	/**
	 * Tries to load a CMap font into the font cache, uses a synchronised block of code.
	 * @param key String
	 * @param fontCache {@link Hashtable[String,CMapParser]}
	 */
	public CMapParser loadCachedFont(String key, Hashtable<String,CMapParser> fontCache) {
		synchronized(lock) {
			if(fontCache.containsKey(key)==false) {
				// Try to load this from CMap directory
				CMapParser cparser = new CMapParser();
				CMapTableLoader resloader = cparser.openCMapLoader();
				if(resloader!=null&&resloader.getEntries().containsKey((PathDataBuilder.xorDecode("")+key))) {
					CMapResource safeRes=(CMapResource)resloader.getEntries().get((StringExtensions3.unscramble("")+key));
					if(safeRes!=null){
						currentFont=new CMapParser(safeRes.getStream());
						safeRes.dispose();
						resloader.dispose();
						fontCache.put(key, currentFont);
					}
				}
			}
			else {
				currentFont = (CMapParser) fontCache.get(key);
			}

			return currentFont;
		}
	}
	
	/**
	 * Map an entire string using the current CMap table.
	 * @param loadedFont 
	 * @param raw The encoded text
	 * 
	 * @return String object, mapped by the current CMap table.
	 */

	public String mapTextThroughCMap(PdfFont2 loadedFont,String raw) {
		String ret = "";
		switch(fontType) {
		// Simple CMap compliant font
		case SIMPLE_TYPE:
			ret = raw;
			break;
        case COMPOSITE_TYPE:
			ret = currentFont.toUnicode(raw);
			break;
		}
		return ret;
	}
	
	/**
	 * Use the appropriate method to map char codes to glyphs
	 * @param loadedFont - Current font passed by font reference
	 * @param text The mapped text
	 *
	 * @return {@link List[Glyph]} from font, fontEncoding and text string
	 */

	public IGenericList getGlyphs(PdfFont2 loadedFont,String text){
		IGenericList outlist = null;
			switch(fontType){
				case SIMPLE_TYPE:{
					outlist = this.getGlyphList(loadedFont,text);
				}
				break;
				case COMPOSITE_TYPE:{
					outlist = getCMapGlyphs(loadedFont,text);
				}
				break;
			}
		return outlist;
	}
	
	private Glyph2 createGlyph(PdfFont2 loadedFont,char code){
		Glyph2 result;
		// Keep only the low byte of the code.
		char untaintedCode = (char) (code & 0xff);
		
		if(differences != null && differences.containsKey(untaintedCode)){
			result = loadedFont.getGlyph(untaintedCode, differences.get_Item(untaintedCode), FontEncoding.DEFAULT);
		}
		else {
			if (encodingTable != null) {
				int intCode = encodingTable[untaintedCode];
				String name = null;
				if((loadedFont instanceof EmbeddedFont) == false ) {
					if(intCode == 0 && glyphEncoding != null) {
						name = glyphEncoding.getName(untaintedCode );
					}else {
						name = FontEncodingTable.lookupName(intCode);
					}
				}else {
					if( glyphEncoding != null) {
						name = glyphEncoding.getName(untaintedCode );
					}else {
						name = FontEncodingTable.getNameOfCode(intCode);
					}
				}
				result = loadedFont.getGlyph(untaintedCode, name,FontEncoding.ENCODED);
			}else {
				result = loadedFont.getGlyph(untaintedCode, null, FontEncoding.DEFAULT);
			}
		}
		return result;
	}
	
	/**
	 * Get the default widths of the glyphs of a simple font
	 * @param loadedFont - Current font passed by font reference
	 * @param untaintedCode The mapped text
	 *
	 * @return {@link Float}
	 */

	public List<Float> getSimpleWidths(PdfFont2 loadedFont,String untaintedCode){
		List<Float> ret = new List<Float>(untaintedCode.length());
		for(int i = 0; i < untaintedCode.length(); i++) {
			char code = untaintedCode.charAt(i);
			ret.add(loadedFont.getGlyphWidth(code,null));
		}
		
		return ret;
	}
	
	public List<Float> getScaledWidths(PdfFont2 loadedFont,String mappedString,String rawString, float scaling){
		List<Float> ret = null;
		switch(fontType) {
			case SIMPLE_TYPE:
				ret = getSimpleWidths(loadedFont,mappedString);
				break;
			case COMPOSITE_TYPE:
				ret = getCMapWidths(loadedFont,mappedString,rawString);
				break;
		}
		for(int i = 0; i < ret.size(); i++) {
			float tmp = ((Float)ret.get_Item(i)).floatValue();
			ret.set_Item(i, tmp*scaling);
		}
		return ret;
	}

	// --------------------------------------------------------
	/**
	 *  Loads the appropriate decoder for multi-byte character streams, according to the CMap name.
	 */
	private void initCmapDecoder() {

		if(currentFont != null){
			if(StringExtensions3.unscramble("").equals(currentFont.getCmapName())||
			   PathDataBuilder.xorDecode("").equals(currentFont.getCmapName())||
			   StringExtensions3.unscramble("").equals(currentFont.getCmapName())	){
				cmapDecoder = CodePages.encodingByName(PathDataBuilder.xorDecode(""));
			}
			else if(
					StringExtensions3.unscramble("").equals(currentFont.getCmapName())||
					PathDataBuilder.xorDecode("").equals(currentFont.getCmapName())	)
			{
				// Code page 932 (Japanese)
				cmapDecoder = CodePages.encodingByCodePage(932);
			}
		}
	}
	// --------------------------------------------------------
	/*
	 * Formats chars for use as map keys (incl. Upper Case)
	 */
	private String formatCharCode(char code,boolean isShort) {
		String out = StringUtils2.format(PathDataBuilder.xorDecode(""),(int)code);
		if(!isShort) {
			for(int i = out.length(); i < 4; i++){
				// Pad up to 4 digits
				out = ""+out;
			}
		}
		return out;
	}
	// --------------------------------------------------------
	/** Sets the glyph encoding and code table of a simple font from its base encoding name */
	private void initEncoding(String baseName,String inFontName) {
		if(inFontName == null)
			inFontName="";
		if("".equals(baseName) && inFontName.equalsIgnoreCase("Symbol")){
			baseName="SymbolEncoding";
		}
		if("".equals(baseName) && inFontName.equalsIgnoreCase("ZapfDingbats")){
			baseName="ZapfDingbatsEncoding";
		}
		EncodingType type = FontEncodingTable.resolveType(baseName);
		if(type == EncodingType.STANDARD) {
			glyphEncoding = new StandardEncodingImpl();
		}
		if(type == EncodingType.WIN_ANSI) {
			glyphEncoding = new WinAnsiEncodingImpl();
		}
		if(type == EncodingType.BUILT_IN) {
			 glyphEncoding = new GlyphNameTable3();
		}
		if(type == EncodingType.SYMBOL_A || type == EncodingType.SYMBOL_B ||
		   type == EncodingType.SYMBOL_C || type == EncodingType.SYMBOL_D ) {
			glyphEncoding = CodeTableRegistry.getTable(type);
		}
		
		if(type == EncodingType.ZAPF_DINGBATS){
			this.glyphEncoding = new NameTable7();
		}
			
		if(baseName.equals("MacRomanEncoding"))
			encodingTable = FontEncodingTable.macRomanTable;
		else if(baseName.equals(PathDataBuilder.xorDecode("")))
			encodingTable = FontEncodingTable.symbolTable;
		else if(baseName.equals("WinAnsiEncoding"))
			encodingTable = FontEncodingTable.operandStack;
		else if(baseName.equals("StandardEncoding"))
			encodingTable = FontEncodingTable.nestingDepth;
	}
	// --------------------------------------------------------
	/** Load differences from the font's Encoding Dict */
	public void loadDifferences(PdfObject3 encObj,String inFontName) {
		// Initialize it here
		differences = new Dictionary<Character, String>();
		// Get BaseEncoding
		PdfObject3 baseEnc = PdfFont2.getDictEntry(encObj, "BaseEncoding");
		String baseName="";
		if(baseEnc!=null)
			baseName = TypeUtil.cast(baseEnc,PdfName.class).getValue();
		initEncoding(baseName,inFontName);

		// Differences
		PdfObject3 differencesObj = PdfFont2.getDictEntry(encObj, "Differences");
		if(differencesObj != null)
		{
			PdfArray2 arr = TypeUtil.cast(differencesObj,PdfArray2.class);
			if(arr==null){
				// Reference to Array?
				arr = TypeUtil.cast(TypeUtil.cast(differencesObj,PdfReference2.class).getTarget(),PdfArray2.class);
			}
			int characterStart=-1;
			for(int i = 0; i < arr.size(); i++)
			{
				if(arr.getItem(i) instanceof PdfNumber2){
					characterStart =TypeUtil.cast(arr.getItem(i),PdfNumber2.class).intValue();
				}
				else if(arr.getItem(i) instanceof PdfName) {
					differences.set_Item((char)characterStart++, TypeUtil.cast(arr.getItem(i),PdfName.class).getValue());
				}
				else
					throw new IllegalArgumentException(StringExtensions3.unscramble("")+arr.getItem(i));
			}
		}
	}
	// --------------------------------------------------------
	/** Loads the CMap of a Type0/Composite font's descendant font from its CIDSystemInfo,
	 * 	when the descendant font has no ToUnicode entry.
	 */
	private void loadDescendantFont(PdfObject3 fontDict, String baseFontName,Hashtable<String,CMapParser> fontCache) {
		// Find the child descendant font for character identification
		PdfObject3 descFont = PdfFont2.getDictEntry(fontDict,"DescendantFonts");

		PdfArray2 arr = null;
		if(descFont instanceof PdfReference2){
			arr = TypeUtil.cast(TypeUtil.cast(descFont,PdfReference2.class).getTarget(), PdfArray2.class);
		}
		else
			arr = TypeUtil.cast(descFont,PdfArray2.class);
		if(arr!=null&&arr.size()>0) {
			// Get the CIDSystemInfo
			PdfObject3 obj = (PdfObject3)PdfFont2.getDictEntry(((PdfObject3)arr.getItem(0)), "CIDSystemInfo");
			if(PdfFont2.getDictEntry(((PdfObject3)arr.getItem(0)), "ToUnicode")!=null) {
				// Has a ToUnicode entry: nothing to load here
			}else {
				// Predefined CMap name built from the CIDSystemInfo registry and ordering
				String predefinedFont =  StringUtils2.format(StringExtensions3.unscramble(""),PdfFont2.getNameEntry(obj,"Registry"),PdfFont2.getNameEntry(obj,"Ordering") );
				predefinedFont = predefinedFont.replace(PathDataBuilder.xorDecode(""), "");
				predefinedFont = predefinedFont.replace(StringExtensions3.unscramble(""), "");
				if(PathDataBuilder.xorDecode("").equals(predefinedFont)) {
					predefinedFont=StringExtensions3.unscramble("");
				}
				if(FontRegistry2.getInstance().isBuiltInFont(baseFontName)||FontRegistry2.getInstance().isKnownCidFamily(predefinedFont)) {
					String cmapKey = predefinedFont + PathDataBuilder.xorDecode("");
					if(StringExtensions3.unscramble("").equals(predefinedFont)||PathDataBuilder.xorDecode("").equals(predefinedFont)) {
						// Nothing to load for these names
						
					}
					else {
						if(fontCache.containsKey(cmapKey))
						{
							this.descendantFont = new CharFormatter((CMapParser)fontCache.get(cmapKey));
						}
						else{
							CMapParser predCMap = null;
							CMapTableLoader resloader = new CMapParser().openCMapLoader();
							if(resloader!=null){
								CMapResource safeRes=(CMapResource)resloader.getEntries().get(StringExtensions3.unscramble("")+cmapKey);
								if(safeRes!=null){
									predCMap= new CMapParser(safeRes.getStream());
									safeRes.dispose();
									resloader.dispose();
								}else{
									predCMap= new CMapParser();
								}
							}else{
								predCMap= new CMapParser();
							}

							fontCache.put(cmapKey, predCMap);
							this.descendantFont = new CharFormatter(predCMap);
						}
					}
				}
			}
		}
	}
	// -----------------------------------------------------------------------
	/**
	 * Decodes a char code through the CMap decoder, the descendant font's CMap, or as it is.
	 * @param rawChar
	 * 
	 * @return String
	 */
	private String decodeCharToString(char rawChar) {
		String out = "";
		int raw = rawChar;
		byte[] input = reverseCharBytes( (char) raw);
			if(cmapDecoder!=null){
				String decodedVals = cmapDecoder.decodeString(input);
				// Of a multi-char result only the second char is kept
				if(decodedVals.length() > 1)
					out = StringUtils2.concatChar(out, decodedVals.charAt(1));
				else
					out = StringUtils2.concat2(out, decodedVals);
			}else if(descendantFont != null && ( getFontProgram().getCmapName().equalsIgnoreCase("Identity-H")|| getFontProgram().getCmapName().equalsIgnoreCase("") || 
					 getFontProgram().getCmapName().equalsIgnoreCase(StringExtensions3.unscramble("")) ||
					 getFontProgram().getCmapName().equalsIgnoreCase(PathDataBuilder.xorDecode(""))))
			{
				int byteLength = descendantFont.cmapParser.computeByteLength();
				String hexReturn= IntegerHelper.formatIntWithPattern(raw, ""+(byteLength*2));
				out = StringUtils2.concat2(out, descendantFont.cmapParser.decodeHexCode(hexReturn));
			}else if(this.getFontProgram()!=null&&this.getFontProgram().getCmapName().equalsIgnoreCase("Identity-H")
					&&encodingName!=null&&!encodingName.equalsIgnoreCase(StringExtensions3.unscramble(""))) {
				// Redirect the code through the glyph map, if it has an entry
				char redirectedCode =  (char) ((FontEncodingTable.glyphMap.containsKey(raw)) ?
						FontEncodingTable.glyphMap.get(raw).intValue() : raw);
				out = StringUtils2.concatChar(out, redirectedCode);
			}else{
				
				out = StringUtils2.concatChar(out, (char) raw);
			}
		return out;
	}
	
	/*
	 *  Maps a char through a dictionary keyed by its formatted code - unused for now
	 */
	private char mapCharThroughDictionary(Dictionary<String,String> cmapObjectRaw, char rawChar,boolean isShort) {
		char cmappedChar = rawChar;
		String formattedCharCode = formatCharCode(rawChar,isShort);
		if(cmapObjectRaw != null && cmapObjectRaw.size() != 0 && (cmapObjectRaw.containsKey(formattedCharCode)||cmapObjectRaw.containsKey(formattedCharCode.toUpperCase())) )
		{
			String result ="";
			if(cmapObjectRaw.containsKey(formattedCharCode))
				result = cmapObjectRaw.get_Item(formattedCharCode);
			else
				result = cmapObjectRaw.get_Item(formattedCharCode.toUpperCase());
			// Only apply result if it is a single char.
			if(result.length() == 1)
			{
				cmappedChar = result.charAt(0);
			}
		}
		return cmappedChar;
	}

	/*
	 *  Maps text through the CMap, collecting into the given list
	 */
	public String mapTextWithList(PdfFont2 loadedFont,String text, List list) {
		String ret = "";

		switch(fontType) {
			case SIMPLE_TYPE:
				ret = text;
				break;
			case COMPOSITE_TYPE:
				ret = currentFont.toUnicodeCollecting(text, list);
				break;
		}
		return ret;
	}
	
	// --------------------------------------------------------
	/*
	 * 	Returns the bytes of the char in reverse order.
	 *	@return byte[]
	 */
	private byte[] reverseCharBytes(char rawChar) {
		byte[] bytes = ByteConverter2.charToBytes(rawChar);
		byte[] reversed = new byte[bytes.length];
		for(int i=0;i<reversed.length;i++){
			reversed[i]=bytes[bytes.length-1-i];
		}
		return reversed;
	}

	// --------------------------------------------------------
	/**
	 * This should deal with mapping the character code to the appropriate Unicode glyph.
	 * Different methods exist depending on what encoding is used - this varies with context.
	 */
	private String glyphStringForChar(char rawChar) {
		String glyphAsString = "";

		String rawGlyph = glyphEncoding.getName(rawChar);
		if(glyphEncoding instanceof GlyphNameTable3) {
			glyphAsString = StringUtils2.concatChar(glyphAsString,rawChar);
		}
		else if(glyphEncoding instanceof NameTable7) {
			if(PdfTextLayouter.fontNameMap != null && PdfTextLayouter.fontNameMap.containsKey(PathDataBuilder.xorDecode("").toLowerCase()))
			{
				// The raw code is kept as it is
				glyphAsString= StringUtils2.concatChar(glyphAsString, rawChar);
			}
			else {
				int code = ZapfDingbatsEncoding.getInstance().getFirstCode(rawGlyph);
				if( code > 0) {
					glyphAsString = StringUtils2.concatChar(glyphAsString, (char)code);
				}else {
					glyphAsString = StringUtils2.concatChar(glyphAsString,rawChar);
				}
			}
		}else {
			int[] codesForGlyphName = GlyphList.getCodesByName(rawGlyph);
			if(codesForGlyphName!=null&&codesForGlyphName.length>0&&codesForGlyphName[0]!=0) {
				// A glyph mapped to NBSP yields a space if it also maps to one, else nothing
				if(codesForGlyphName[0] == 160) {
					for(int code : codesForGlyphName) {
						if(code == 32) {
							return StringUtils2.concatChar(glyphAsString, (char)code);
						}
					}
					return glyphAsString;
				}

				// Otherwise use the first mapping
				glyphAsString = StringUtils2.concatChar(glyphAsString, (char)codesForGlyphName[0]);
			}else {
				// If all else fails, just set the Unicode equivalent to normal code point
				glyphAsString = StringUtils2.concat2(glyphAsString,Character.toString(rawChar));
			}
		}

		return glyphAsString;
	}
	// --------------------------------------------------------
	/**
	 * Respects the method in which a font's Encoding dictionary was initialized, and uses the encoding tables for that respective style.
	 */
	public String encodeString(String rawString){
		String encodedString = "";
		for(int i = 0; i < rawString.length(); i++){
			if(glyphEncoding != null){
				encodedString = StringUtils2.concat2(encodedString, glyphStringForChar(rawString.charAt(i)));
			}
			else{
				encodedString = StringUtils2.concat2(encodedString, decodeCharToString(rawString.charAt(i)));
			}
		}
		return encodedString;
	}
	// --------------------------------------------------------
	/**
	 * Gets a list of all the widths from the default CMap table.
	 */
	public List getCMapWidths(PdfFont2 loadedFont,String mapped,String unmapped) {
		List ret = new List();

		String decodedMapped = currentFont.toUnicode(mapped);
		try {

			for(int a = 0; a < decodedMapped.length(); a++)
			{
				char decodedChar = decodedMapped.charAt(a);
				String character = Character.toString(unmapped.charAt(a));
				ret.add(loadedFont.getGlyphWidth(decodedChar,character));
			}
		} catch (Exception ex) {
			// Stops at the first char that cannot be measured
		}
		return ret;
	}

	// --------------------------------------------------------
	/*
	 *  Glyphs for composite font text decoded through the CMap
	 */
	public IGenericList<Glyph2> getCMapGlyphs(PdfFont2 loadedFont,String rawText) {
		IGenericList<Glyph2> outLine = new List<Glyph2>();

		ArrayList<Boolean> matchData = new ArrayList<Boolean>();
		String cmapinput = getFontProgram().decodeWithFlags(rawText, matchData);

		try
		{
			for(int j = 0; j < cmapinput.length(); j++)
			{
				Glyph2 g = loadedFont.getGlyph(cmapinput.charAt(j), null,FontEncoding.ENCODED);
				g.setSelected(true);
				if(matchData.get(j))
					g.setEnabled(true);
				outLine.addItem(g);
			}
		}catch(Exception ex)
		{
			// Stops at the first char that cannot be handled
		}
		return outLine;
	}

	// --------------------------------------------------------
	/*
	 * 	@return Dictionary[char, String]
	 */
	public IGenericDictionary<Character, String> getDifferences() {
		return differences;
	}
	// --------------------------------------------------------
	/**
	 * Returns the char code for this glyph name.
	 */
	public int getCodePoint(String name) {
		int ret = -1;
		if(glyphEncoding != null && (glyphEncoding instanceof GlyphNameTable3 || glyphEncoding instanceof NameTable7)) {
			ret = glyphEncoding.getCode(name);
		}else {
			ret = CMapRegistry.getInstance().getFirstCode(name);
		}

		if(ret <= 0) {
			if(name.length() == 1) {
				ret = name.charAt(0);
			}
			else if(name.startsWith(PathDataBuilder.xorDecode(""))) {
				int[] retSet = {ret};
				NumberParser.tryParseInt(name.substring(3), retSet);
				ret = retSet[0];
			}
			if(ret <= 0 && name.startsWith(StringExtensions3.unscramble(""))) {
				int[] retSet = {ret};
				NumberParser.tryParseInt(name.substring(4), retSet);
				ret = retSet[0];
			}
			if(ret <= 0 && name.startsWith("")) {
				int[] retSet = {ret};
				NumberParser.tryParseInt(name.substring(1), retSet);
				ret = retSet[0];
			}
		}
		return ret;
	}
	// --------------------------------------------------------
	public String decodeEscapes(String initial) {
		String ret = "";
		boolean prev = false;
		for(int i = 0; i < initial.length(); i++) {
			char c = initial.charAt(i);

			if(differences.containsKey(c))
			{
				int code = getCodePoint(differences.get_Item(c));
				if(code > 0)
					ret = StringUtils2.concatChar(ret, (char)code);
				else
					ret = StringUtils2.concatChar(ret, c);
				prev = false;
			}
			// Special case for newline and carriage return (shouldn't be escaped, but sometimes they are)
			else if(prev == true) {
				switch(c) {
					// New line
					case 'n': ret += (char) getCodePoint("\n"); break;
					case 'r': ret += (char) getCodePoint("\r"); break;
					case '(': case ')': case '\\': ret += c; break;
				}
				prev = false;
			}
			else {
				switch(c) {
					// For escapes like \(
					case '\\': prev = true; break;
					default: ret += c; break;
				}
			}
		}

		if("".equals(ret) == false)
			return ret;
		else
			return initial;
	}
	// --------------------------------------------------------
	public CMapParser getFontProgram() {
		return this.currentFont;
	}
	// --------------------------------------------------------
	/*
	 * Code table of the base encoding, if any
	 */
	public int[] getEncodingTable() {
		return encodingTable;
	}
	// --------------------------------------------------------
	public int getFontType() {
		return fontType;
	}
	public CharFormatter getDescendantFont() {
		return this.descendantFont;
	}

}
