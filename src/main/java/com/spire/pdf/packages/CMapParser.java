package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class CMapParser {
    private static final String BEGIN_RESOURCE_MARKER = "%%BeginResource:";
    private static final String BEGIN_CID_CHAR = "begincidchar";
    private static final String BEGIN_NOTDEF_RANGE = "beginnotdefrange";
    private static final String USE_CMAP = "usecmap";
    private static final String END_CID_CHAR = "endcidchar";
    private static final String BEGIN_CID_RANGE = "begincidrange";
    private static final String END_CODESPACE_RANGE = "endcodespacerange";
    private static final String BEGIN_CODESPACE_RANGE = "begincodespacerange";
    private static final String END_BF_RANGE = "endbfrange";
    private static final String WMODE_KEY = "/WMode";
    private static final String END_CID_RANGE = "endcidrange";
    private static final String BEGIN_BF_CHAR = "beginbfchar";
    private static final String END_BF_CHAR = "endbfchar";
    private static final String BEGIN_BF_RANGE = "beginbfrange";
    private static String whitespaces;
    private static final KeywordTable KEYWORDS;
    private boolean loadingUseCmap = false;
    private int byteWidth = 0;
    private boolean widthAdjustable = true;
    private boolean mapFourByteCodes = false;
    private boolean suppressMappings = false;
    private CMapCode spaceCode = new CMapCode(32, 4);
    public Hashtable<CMapCode, ArrayList<CMapCode>> forwardMap = new Hashtable<CMapCode, ArrayList<CMapCode>>();
    private Hashtable<CMapCode, ArrayList<CMapCode>> reverseMap = new Hashtable<CMapCode, ArrayList<CMapCode>>();
    private CodeSpaceRanges codeSpaceRanges = new CodeSpaceRanges();
    private CharMappingTable mappingTable = new CharMappingTable();
    private String cmapName;
    private boolean horizontal;
    private String registry;
    private String ordering;
    private int supplement;
    
    public CMapParser() {
        this.cmapName = "";
        this.horizontal = true;
        this.registry = "Adobe";
        this.ordering = "";
        this.supplement = 0;
    }
    
    public CMapParser(final String cMapName, final boolean horizontal, final String registry, final String ordering, final int supplement) {
        this.cmapName = cMapName;
        this.horizontal = horizontal;
        this.registry = registry;
        this.ordering = ordering;
        this.supplement = supplement;
    }
    
    public CMapParser(final String name) {
        this.loadNamedCMap(name);
    }
    
    public static InputSource openCMapResource(final String s) {
        final String resourceName = FontTableDirectory.decryptString("");
        final InputSource loadContextResourceStream = ClassPathResources.getInstance().loadContextResourceStream(resourceName);
        CMapResource cMapResource;
        try {
            final CMapTableLoader cMapTableLoader = new CMapTableLoader();
            cMapTableLoader.load(loadContextResourceStream, false);
            cMapResource = (CMapResource)cMapTableLoader.getTable().get(new StringBuilder().insert(0, KeyStrings.decryptString("")).append(s).toString());
        }
        finally {
            if (loadContextResourceStream != null) {
                loadContextResourceStream.close();
            }
        }
        return cMapResource != null ? cMapResource.openStream() : null;
    }
    
    public String decodeHexCode(final String s) {
        String concat = "";
        final CMapCode cMapCode = new CMapCode(Integer.parseInt(s, 16), s.length());
        if (this.forwardMap.containsKey(cMapCode)) {
            for (final CMapCode mapped : this.forwardMap.get(cMapCode)) {
                concat = StringUtils2.concatChar(concat, mapped.value);
            }
        }
        else {
            concat = StringUtils2.concatChar("", (char)parseCodeValue(s));
        }
        return concat;
    }
    
    public CMapTableLoader openCMapLoader() {
        synchronized (CMapParser.class) {
            final String resourceName = KeyStrings.decryptString("");
            final InputSource loadContextResourceStream = ClassPathResources.getInstance().loadContextResourceStream(resourceName);
            CMapTableLoader charMappingLoader;
            try {
                charMappingLoader = new CMapTableLoader();
                charMappingLoader.load(loadContextResourceStream, false);
            }
            finally {
                if (loadContextResourceStream != null) {
                    loadContextResourceStream.close();
                }
            }
            return charMappingLoader;
        }
    }
    
    private void loadNamedCMap(final String input) {
        final InputSource cMapResource = openCMapResource(input);
        try {
            if (cMapResource == null) {
                throw new IllegalArgumentException(StringUtils2.format(FontTableDirectory.decryptString(""), input));
            }
            this.parseCMap(cMapResource);
        }
        finally {
            if (cMapResource != null) {
                cMapResource.close();
            }
        }
    }
    
    public CMapParser(final InputSource source) {
        this();
        try {
            this.parseCMap(source);
        }
        catch (Exception ex) {
            // unreadable CMap data leaves the mappings read so far
        }
    }
    
    public CMapParser(final InputSource source, final boolean mapFourByteCodes, final boolean suppressMappings) {
        try {
            this.mapFourByteCodes = mapFourByteCodes;
            this.suppressMappings = suppressMappings;
            this.parseCMap(source);
        }
        catch (com.spire.ms.System.Exception ex) {
            // unreadable CMap data leaves the mappings read so far
        }
    }
    
    public CMapParser(final InputSource source, final int byteWidth) {
        this(source);
        this.byteWidth = byteWidth;
        this.widthAdjustable = false;
    }
    
    public CMapParser(final InputSource source, final String s) {
        this(s);
        this.parseCMap(source);
    }
    
    private void parseCMap(final InputSource source) throws com.spire.ms.System.Exception {
        final DecodingLineReader decodingLineReader = new DecodingLineReader(source);
        try {
            try {
                String source2 = "";
                while (!isEof(decodingLineReader)) {
                    final String token = this.readToken(decodingLineReader);
                    switch (CMapParser.KEYWORDS.indexOf(token)) {
                        case 0: {
                            if (source2.startsWith(FontTableDirectory.decryptString(""))) {
                                source2 = source2.substring(3);
                            }
                            this.readCidChar(decodingLineReader, Integer.parseInt(source2), CMapParser.END_CODESPACE_RANGE);
                            break;
                        }
                        case 1: {
                            Integer.parseInt(source2);
                            break;
                        }
                        case 2: {
                            this.readBfChar(decodingLineReader, Integer.parseInt(source2), CMapParser.END_BF_CHAR);
                            break;
                        }
                        case 3: {
                            this.readBfRange(decodingLineReader, Integer.parseInt(source2), CMapParser.END_BF_RANGE);
                            break;
                        }
                        case 4: {
                            this.readCidChar(decodingLineReader, Integer.parseInt(source2), CMapParser.END_CID_CHAR);
                            break;
                        }
                        case 5: {
                            this.readCidRange(decodingLineReader, Integer.parseInt(source2), CMapParser.END_CID_RANGE);
                            break;
                        }
                        case 6: {
                            this.loadingUseCmap = true;
                            try {
                                this.loadNamedCMap(StringUtils2.trimStart(StringUtils2.trimWhitespace(source2), '/'));
                            }
                            finally {
                                this.loadingUseCmap = false;
                            }
                            break;
                        }
                        case 7: {
                            final String token2 = this.readToken(decodingLineReader);
                            if (token2 != null && !StringUtils2.equalsNullSafe(token2, "") && !this.loadingUseCmap) {
                                this.horizontal = (Integer.parseInt(token2) == 0);
                            }
                            break;
                        }
                        case 8: {
                            if ("CMap".equals(this.readToken(decodingLineReader)) && !this.suppressMappings) {
                                this.cmapName = StringUtils2.trimChars(this.readToken(decodingLineReader), '(', ')');
                                if (this.cmapName.contains("Identity")) {
                                    this.byteWidth = 2;
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    source2 = token;
                }
            }
            catch (Exception ex) {
                // errors at the end of the data are reported, earlier ones end parsing quietly
                if (isEof(decodingLineReader)) {
                    throw new com.spire.ms.System.Exception(KeyStrings.decryptString(""), ex);
                }
            }
        }
        finally {
            if (decodingLineReader != null) {
                decodingLineReader.closeReader();
            }
        }
        final CMapCode spaceCode = new CMapCode(32, 2);
        if (this.forwardMap.containsKey(spaceCode)) {
            this.spaceCode = spaceCode;
        }
    }
    
    private void readCidRange(final DecodingLineReader decodingLineReader, final int n, final String s) {
        int i = 0;
        while (i < n) {
            final String hexValue = this.readDelimited(decodingLineReader, '<', '>');
            final String hexValue2 = this.readDelimited(decodingLineReader, '<', '>');
            int parseStyled = NumberParser.parseStyled(hexValue, 515);
            final int parseStyled2 = NumberParser.parseStyled(hexValue2, 515);
            this.skipWhitespace(decodingLineReader);
            if (decodingLineReader.peekChar() == 91) {
                decodingLineReader.readChar();
                while (parseStyled <= parseStyled2) {
                    final String hexValue3 = this.readDelimited(decodingLineReader, '<', '>');
                    final CMapCode cMapCode = new CMapCode(Integer.parseInt(hexValue3, 16), hexValue3.length());
                    final CMapCode cMapCode2 = new CMapCode(parseStyled, hexValue.length());
                    this.removeExisting(cMapCode2);
                    parseStyled++;
                    this.addMapping(cMapCode2, cMapCode, true);
                }
            }
            else if (decodingLineReader.peekChar() == 60) {
                final String hexValue4 = this.readDelimited(decodingLineReader, '<', '>');
                final int length = hexValue4.length();
                if (length <= 8) {
                    final int int1 = Integer.parseInt(hexValue4, 16);
                    int n3 = parseStyled;
                    while (n3 <= parseStyled2) {
                        final CMapCode cMapCode3 = new CMapCode(n3 - parseStyled + int1, length);
                        final CMapCode cMapCode4 = new CMapCode(n3, hexValue.length());
                        final int n4 = n3 + 1;
                        this.removeExisting(cMapCode4);
                        this.addMapping(cMapCode4, cMapCode3, true);
                        n3 = n4;
                    }
                }
                else {
                    if (parseStyled != parseStyled2) {
                        throw new UnsupportedOperationException(KeyStrings.decryptString(""));
                    }
                    final CMapCode cMapCode5 = new CMapCode(parseStyled, hexValue.length());
                    this.removeExisting(cMapCode5);
                    this.addMapping(cMapCode5, new CMapCode(Integer.parseInt(hexValue4, 16), hexValue4.length()), true);
                }
            }
            else {
                final int int2 = Integer.parseInt(this.readToken(decodingLineReader));
                int n5 = parseStyled;
                while (n5 <= parseStyled2) {
                    final CMapCode cMapCode6 = new CMapCode(n5, hexValue.length());
                    final CMapCode cMapCode7 = new CMapCode(n5 - parseStyled + int2, 4);
                    final int n6 = n5 + 1;
                    this.removeExisting(cMapCode6);
                    this.addMapping(cMapCode6, cMapCode7, true);
                    n5 = n6;
                }
            }
            ++i;
        }
        // skip up to the closing keyword
        while (!StringUtils2.equalsNullSafe(this.readToken(decodingLineReader), s) && !isEof(decodingLineReader)) {}
    }
    
    private void readNotdefRange(final DecodingLineReader decodingLineReader, final int n, final String s) throws com.spire.ms.System.Exception {
        int i = 0;
        while (i < n) {
            final String hexValue = this.readDelimited(decodingLineReader, '<', '>');
            final String hexValue2 = this.readDelimited(decodingLineReader, '<', '>');
            this.skipWhitespace(decodingLineReader);
            final int int1 = Integer.parseInt(this.readToken(decodingLineReader));
            ++i;
            this.mappingTable.addEntry(hexValue, hexValue2, (char)int1);
        }
        // skip up to the closing keyword
        while (!StringUtils2.equalsNullSafe(this.readToken(decodingLineReader), s) && !isEof(decodingLineReader)) {}
    }
    
    private void readBfChar(final DecodingLineReader decodingLineReader, final int n, final String s) {
        int i = 0;
        while (i < n) {
            final String hexValue = this.readDelimited(decodingLineReader, '<', '>');
            this.skipWhitespace(decodingLineReader);
            final CMapCode cMapCode = new CMapCode(Integer.parseInt(hexValue, 16), hexValue.length());
            this.removeExisting(cMapCode);
            if (decodingLineReader.peekChar() != 60) {
                final int int2 = Integer.parseInt(String.valueOf(NumberParser.parseInt(this.readToken(decodingLineReader))));
                this.addMapping(cMapCode, new CMapCode(int2, hexValue.length()), true);
            }
            else {
                final String hexValue2 = this.readDelimited(decodingLineReader, '<', '>');
                boolean first = true;
                int n3 = 0;
                while (n3 < hexValue2.length()) {
                    final int int1 = Integer.parseInt(hexValue2.substring(n3, Math.min(4, hexValue2.length() - n3) + n3), 16);
                    this.addMapping(cMapCode, new CMapCode(int1, 4), first);
                    n3 += 4;
                    first = false;
                }
            }
            ++i;
        }
        // skip up to the closing keyword
        while (!StringUtils2.equalsNullSafe(this.readToken(decodingLineReader), s) && !isEof(decodingLineReader)) {}
    }
    
    private void removeExisting(final CMapCode key) {
        if (this.suppressMappings && this.forwardMap != null) {
            this.forwardMap.remove(key);
        }
    }

    private void readBfRange(final DecodingLineReader decodingLineReader, final int n, final String s) {
        int i = 0;
        while (i < n) {
            final String hexValue = this.readDelimited(decodingLineReader, '<', '>');
            final String hexValue2 = this.readDelimited(decodingLineReader, '<', '>');
            int n3 = parseCodeValue(hexValue);
            final int n4 = parseCodeValue(hexValue2);
            this.skipWhitespace(decodingLineReader);
            if (decodingLineReader.peekChar() == 91) {
                decodingLineReader.readChar();
                while (n3 <= n4) {
                    final String hexValue3 = this.readDelimited(decodingLineReader, '<', '>');
                    final CMapCode cMapCode = new CMapCode(n3, hexValue.length());
                    this.removeExisting(cMapCode);
                    boolean first = true;
                    int n5 = 0;
                    while (n5 < hexValue3.length()) {
                        final String part = hexValue3.substring(n5, Math.min(4, hexValue3.length() - n5) + n5);
                        final CMapCode cMapCode2 = new CMapCode(Integer.parseInt(part, 16), 4);
                        this.addMapping(cMapCode, cMapCode2, first);
                        n5 += 4;
                        first = false;
                    }
                    ++n3;
                }
            }
            else if (decodingLineReader.peekChar() == 60) {
                final String hexValue4 = this.readDelimited(decodingLineReader, '<', '>');
                String substring;
                String s2;
                // the last four digits are incremented, any leading digits are copied as they are
                if (hexValue4.length() > 4) {
                    substring = hexValue4.substring(0, hexValue4.length() - 4);
                    s2 = hexValue4.substring(hexValue4.length() - 4);
                }
                else {
                    substring = "";
                    s2 = hexValue4;
                }
                final int int1 = Integer.parseInt(s2, 16);
                int n8 = n3;
                while (n8 <= n4) {
                    final CMapCode cMapCode3 = new CMapCode(n8, hexValue.length());
                    this.removeExisting(cMapCode3);
                    boolean first = true;
                    int n11 = 0;
                    while (n11 < substring.length()) {
                        final CMapCode cMapCode4 = new CMapCode(Integer.parseInt(substring.substring(n11, Math.min(4, hexValue4.length() - n11) + n11), 16), 4);
                        this.addMapping(cMapCode3, cMapCode4, first);
                        n11 += 4;
                        first = false;
                    }
                    final CMapCode cMapCode5 = new CMapCode(n8 - n3 + int1, s2.length());
                    final int n12 = n8 + 1;
                    this.addMapping(cMapCode3, cMapCode5, first);
                    n8 = n12;
                }
            }
            else {
                final int int2 = Integer.parseInt(this.readToken(decodingLineReader));
                int n13 = n3;
                while (n13 <= n4) {
                    final CMapCode cMapCode6 = new CMapCode(n13, hexValue.length());
                    final CMapCode cMapCode7 = new CMapCode(n13 - n3 + int2, 4);
                    final int n14 = n13 + 1;
                    this.removeExisting(cMapCode6);
                    this.addMapping(cMapCode6, cMapCode7, true);
                    n13 = n14;
                }
            }
            ++i;
        }
        // skip up to the closing keyword
        while (!StringUtils2.equalsNullSafe(this.readToken(decodingLineReader), s) && !isEof(decodingLineReader)) {}
    }
    
    public void addCodeMapping(final CMapCode cMapCode, final CMapCode cMapCode2, final CMapCode key, final boolean b) {
        CMapCode source = cMapCode;
        if (this.mapFourByteCodes && source.length == '\u0004') {
            source = source.normalized();
        }
        final int n = (cMapCode2 != null) ? (cMapCode2.length / 2) : (key.length / 2);
        if (this.widthAdjustable && n > this.byteWidth) {
            this.byteWidth = n;
        }
        if (!this.forwardMap.containsKey(source)) {
            this.forwardMap.put(source, new ArrayList<CMapCode>());
        }
        if (!b) {
            msArrayList.add(this.forwardMap.get(source), key);
        }
        else {
            this.forwardMap.get(source).add(0, key);
        }
        if (!this.reverseMap.containsKey(key)) {
            this.reverseMap.put(key, new ArrayList<CMapCode>());
        }
        if (!b) {
            msArrayList.add(this.reverseMap.get(key), source);
        }
        else {
            this.reverseMap.get(key).add(0, source);
        }
    }
    
    public void addMapping(final CMapCode cMapCode, final CMapCode cMapCode2, final boolean b) {
        this.addCodeMapping(cMapCode, null, cMapCode2, b);
    }
    
    private String lookupUnicode(final CMapCode key) {
        final String source = "";
        if (this.forwardMap.containsKey(key)) {
            final ArrayList<CMapCode> list = this.forwardMap.get(key);
            for (int i = 0; i < list.size(); i++) {
                final ArrayList<CMapCode> list2 = this.reverseMap.get(list.get(i));
                if (list2 != null) {
                    // prefer the shorter of the first two source codes
                    return StringUtils2.concatChar("", (char)((list2.size() > 1 && list2.get(1).length < list2.get(0).length) ? list2.get(1).value : list2.get(0).value));
                }
            }
            return source;
        }
        return source;
    }
    
    private void skipWhitespace(final DecodingLineReader decodingLineReader) {
        while (!isEof(decodingLineReader) && this.isWhitespace(decodingLineReader)) {
            decodingLineReader.readChar();
        }
    }
    
    private String readDelimited(final DecodingLineReader decodingLineReader, final char c, final char c2) {
        while (decodingLineReader.peekChar() != c && !isEof(decodingLineReader)) {
            decodingLineReader.readChar();
        }
        decodingLineReader.readChar();
        this.skipWhitespace(decodingLineReader);
        final StringBuilder sb = new StringBuilder();
        while (!isEof(decodingLineReader) && !this.isWhitespace(decodingLineReader) && decodingLineReader.peekChar() != c2) {
            sb.append((char)decodingLineReader.readChar());
        }
        if (!isEof(decodingLineReader)) {
            this.skipWhitespace(decodingLineReader);
            if (!isEof(decodingLineReader)) {
                decodingLineReader.readChar();
            }
        }
        return sb.toString().replace(" ", "");
    }
    
    private void readCidChar(final DecodingLineReader decodingLineReader, final int n, final String s) throws com.spire.ms.System.Exception {
        int i = 0;
        while (i < n) {
            final String hexValue = this.readDelimited(decodingLineReader, '<', '>');
            this.skipWhitespace(decodingLineReader);
            String hexValue2;
            if (decodingLineReader.peekChar() != 60) {
                hexValue2 = IntegerHelper.formatIntWithPattern(Integer.parseInt(this.readToken(decodingLineReader)), "");
            }
            else {
                hexValue2 = this.readDelimited(decodingLineReader, '<', '>');
            }
            if (s.equals(CMapParser.END_CODESPACE_RANGE)) {
                this.codeSpaceRanges.addRange(hexValue, hexValue2);
            }
            else if (hexValue.length() <= 4) {
                final CMapCode cMapCode = new CMapCode(Integer.parseInt(hexValue, 16), hexValue.length());
                this.removeExisting(cMapCode);
                this.addCodeMapping(cMapCode, cMapCode, new CMapCode(Integer.parseInt(hexValue2, 16), hexValue.length()), true);
            }
            ++i;
        }
        // skip up to the closing keyword
        while (!StringUtils2.equalsNullSafe(this.readToken(decodingLineReader), s) && !isEof(decodingLineReader)) {}
    }
    
    private String readToken(final DecodingLineReader decodingLineReader) {
        final StringBuilder sb = new StringBuilder();
        int i = 1;
        while (!isEof(decodingLineReader) && !this.isWhitespace(decodingLineReader)) {
            // after a keyword prefix, a digit or '<' starts the next token
            if (i == 0 && this.isNumericStart(decodingLineReader)) {
                break;
            }
            sb.append((char)decodingLineReader.readChar());
            if (i != 0 && (sb.length() == 3 || sb.length() == 5)) {
                final String string = sb.toString();
                if (!string.equalsIgnoreCase(FontTableDirectory.decryptString("")) && !string.equalsIgnoreCase("end")) {
                    continue;
                }
                i = 0;
            }
        }
        if (!isEof(decodingLineReader) && !this.isNumericStart(decodingLineReader)) {
            decodingLineReader.readChar();
        }
        return StringUtils2.trimWhitespace(sb.toString());
    }
    
    private boolean isNumericStart(final DecodingLineReader decodingLineReader) throws com.spire.ms.System.Exception {
        final char c = (char)decodingLineReader.peekChar();
        return (c >= '0' && c <= '9') || c == '<';
    }
    
    private boolean isWhitespace(final DecodingLineReader decodingLineReader) {
        return containsText(CMapParser.whitespaces, StringUtils2.repeat((char)decodingLineReader.peekChar(), 1));
    }
    
    private String formatHex(final int value, final int n) {
        String upperCase;
        if (n > 4) {
            upperCase = IntegerHelper.formatIntWithPattern(value, new StringBuilder().insert(0, "").append(n).toString());
        }
        else {
            upperCase = Integer.toHexString(value).toUpperCase();
            while (upperCase.length() < n) {
                upperCase = new StringBuilder().insert(0, "0").append(upperCase).toString();
            }
        }
        return upperCase;
    }
    
    public boolean containsCode(final CMapCode key) {
        return this.forwardMap.containsKey(key);
    }
    
    public String decodeWithFlags(final String s, final List<Boolean> list) {
        String source = "";
        int n = 0;
        int i = 0;
        int index = 0;
        while (index < s.length()) {
            final char c = s.charAt(index);
            n += 2;
            i = i * 256 + c;
            final CMapCode cMapCode = new CMapCode(i, n);
            int pending;
            if (this.forwardMap.containsKey(cMapCode)) {
                if (list != null) {
                    if (cMapCode.equals(this.spaceCode)) {
                        list.add(true);
                    }
                    else {
                        list.add(false);
                    }
                }
                final Iterator<CMapCode> iterator = this.forwardMap.get(cMapCode).iterator();
                source = iterator.hasNext() ? StringUtils2.concatChar(source, iterator.next().value) : source;
                ++index;
                pending = 0;
                i = 0;
                n = 0;
            }
            else if (this.codeSpaceRanges.containsCode(i, n)) {
                if (list != null) {
                    if (cMapCode.equals(this.spaceCode)) {
                        list.add(true);
                    }
                    else {
                        list.add(false);
                    }
                }
                ++index;
                source = StringUtils2.concatChar(source, (char)i);
                pending = 0;
                i = 0;
                n = 0;
            }
            else {
                ++index;
                pending = n;
            }
            if (pending > 4) {
                throw new com.spire.ms.System.Exception(FontTableDirectory.decryptString(""));
            }
        }
        return source;
    }
    
    public String decodeFirstMatch(final String s) {
        String pendingHex = "";
        int n = 0;
        String source = "";
        while (n < s.length()) {
            final char c = s.charAt(n);
            String hex = new StringBuilder().insert(0, pendingHex).append(CharFormatter.toHex(c)).toString();
            final CMapCode cMapCode = new CMapCode(Integer.parseInt(hex, 16), hex.length());
            if (this.forwardMap.containsKey(cMapCode)) {
                final Iterator<CMapCode> iterator = this.forwardMap.get(cMapCode).iterator();
                source = iterator.hasNext() ? StringUtils2.concatChar(source, iterator.next().value) : source;
                ++n;
                pendingHex = "";
                hex = "";
            }
            else if (this.codeSpaceRanges.containsHex(hex)) {
                final int code = parseCodeValue(hex);
                ++n;
                source = StringUtils2.concatChar(source, (char)code);
                hex = "";
                pendingHex = "";
            }
            else {
                ++n;
                pendingHex = hex;
            }
            if (hex.length() > 4) {
                throw new com.spire.ms.System.Exception(KeyStrings.decryptString(""));
            }
        }
        return source;
    }
    
    public String toUnicodeCollecting(final String text, final List list) {
        String source = "";
        String pendingHex = "";
        int n = 0;
        while (n < text.length()) {
            final char c = text.charAt(n);
            String hex = new StringBuilder().insert(0, pendingHex).append(CharFormatter.toHex(c)).toString();
            final CMapCode cMapCode = new CMapCode(Integer.parseInt(hex, 16), hex.length());
            if (this.forwardMap.containsKey(cMapCode)) {
                if (list != null) {
                    list.add(hex);
                }
                ++n;
                source = StringUtils2.concat(source, this.lookupUnicode(cMapCode));
                hex = "";
                pendingHex = "";
            }
            else if (this.codeSpaceRanges.containsHex(hex)) {
                if (list != null) {
                    list.add(hex);
                }
                source = StringUtils2.concatChar(source, (char)parseCodeValue(hex));
                hex = "";
                ++n;
                pendingHex = "";
            }
            else {
                ++n;
                pendingHex = hex;
            }
            if (hex.length() > 4) {
                throw new com.spire.ms.System.Exception(FontTableDirectory.decryptString(""));
            }
        }
        return source;
    }
    
    public String charToUnicode(final char c) {
        String source = "";
        if (c < '\u0100') {
            final CMapCode cMapCode = new CMapCode(c, 2);
            if (this.forwardMap.containsKey(cMapCode)) {
                source = this.mapCodeToChars(cMapCode, false);
            }
            else {
                final CMapCode cMapCode2 = new CMapCode(c, 4);
                if (this.forwardMap.containsKey(cMapCode2)) {
                    source = this.mapCodeToChars(cMapCode2, false);
                }
            }
        }
        else {
            final CMapCode cMapCode = new CMapCode(c, 4);
            if (this.forwardMap.containsKey(cMapCode)) {
                source = this.mapCodeToChars(cMapCode, false);
            }
        }
        return source;
    }
    
    public String mapChar(final char c) {
        return this.charToUnicode(c);
    }
    
    public String mapCodeToChars(final CMapCode key, final boolean appendAll) {
        String source = "";
        if (this.forwardMap.containsKey(key)) {
            final Iterator<CMapCode> iterator = this.forwardMap.get(key).iterator();
            // without appendAll only the first mapped value is used
            while (iterator.hasNext()) {
                source = StringUtils2.concatChar(source, iterator.next().value);
                if (!appendAll) {
                    break;
                }
            }
        }
        return source;
    }
    
    public String toUnicode(final String s) {
        return this.decodeWithFlags(s, null);
    }
    
    public List<Boolean> splitAtSpaces(final String s) {
        final List<Boolean> list = new ArrayList<Boolean>();
        String pendingHex = "";
        int n = 0;
        while (n < s.length()) {
            final char c = s.charAt(n);
            String hex = new StringBuilder().insert(0, pendingHex).append(CharFormatter.toHex(c)).toString();
            final CMapCode cMapCode = new CMapCode(Integer.parseInt(hex, 16), hex.length());
            if (this.forwardMap.containsKey(cMapCode)) {
                if (cMapCode.equals(this.spaceCode)) {
                    list.add(true);
                }
                else {
                    list.add(false);
                }
                hex = "";
                ++n;
                pendingHex = "";
            }
            else if (this.codeSpaceRanges.containsHex(hex)) {
                if (cMapCode.equals(this.spaceCode)) {
                    list.add(true);
                }
                else {
                    list.add(false);
                }
                hex = "";
                ++n;
                pendingHex = "";
            }
            else {
                ++n;
                pendingHex = hex;
            }
            if (hex.length() > 4) {
                throw new com.spire.ms.System.Exception(KeyStrings.decryptString(""));
            }
        }
        return list;
    }
    
    public static boolean containsText(final String s, final String anObject) {
        return !StringUtils2.isNullOrEmpty(anObject) && !StringUtils2.isNullOrEmpty(s) && s.indexOf(anObject) >= 0;
    }
    
    public boolean containsHexCode(final String s) {
        final CMapCode key = new CMapCode(Integer.parseInt(s, 16), s.length());
        return this.forwardMap.containsKey(key);
    }
    
    public static boolean isEof(final DecodingLineReader decodingLineReader) {
        return decodingLineReader.atEnd();
    }
    
    public static int parseCodeValue(final String s) {
        int n;
        if (s.length() <= 4) {
            n = Integer.parseInt(s, 16);
        }
        else {
            n = NumberParser.parseStyled(s, 515);
        }
        return n;
    }
    
    public String getCmapName() {
        return this.cmapName;
    }
    
    public boolean isHorizontal() {
        return this.horizontal;
    }
    
    public String getRegistry() {
        return this.registry;
    }
    
    public String getOrdering() {
        return this.ordering;
    }
    
    public int getSupplement() {
        return this.supplement;
    }
    
    public int getByteWidth() {
        return this.byteWidth;
    }
    
    public boolean containsChar(final char c) {
        boolean b;
        if (c < '\u0100') {
            final CMapCode key = new CMapCode(c, 2);
            b = this.forwardMap.containsKey(key);
            if (!b) {
                final CMapCode key2 = new CMapCode(c, 4);
                b = this.forwardMap.containsKey(key2);
            }
        }
        else {
            final CMapCode key3 = new CMapCode(c, 4);
            b = this.forwardMap.containsKey(key3);
        }
        return b;
    }
    
    public static boolean isBuiltInCMap(final String s) {
        final InputSource cMapResource = openCMapResource(s);
        final boolean b = cMapResource != null;
        if (cMapResource != null) {
            cMapResource.close();
        }
        return b;
    }
    
    public void reparse(final InputSource source) {
        this.forwardMap.clear();
        this.parseCMap(source);
    }
    
    public int computeByteLength() {
        int i = this.byteWidth;
        if (this.codeSpaceRanges != null) {
            i = this.codeSpaceRanges.getByteCount();
            if (i <= 0) {
                i = this.byteWidth;
            }
        }
        return i;
    }
    
    static {
        CMapParser.whitespaces = "";
        KEYWORDS = new KeywordTable(new String[] { BEGIN_CODESPACE_RANGE, BEGIN_NOTDEF_RANGE, BEGIN_BF_CHAR, BEGIN_BF_RANGE, BEGIN_CID_CHAR, BEGIN_CID_RANGE, USE_CMAP, WMODE_KEY, BEGIN_RESOURCE_MARKER });
    }
}
