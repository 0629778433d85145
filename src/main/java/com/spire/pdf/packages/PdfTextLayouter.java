package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

import java.util.HashMap;
import java.util.Iterator;

public class PdfTextLayouter {
    private static Hashtable fontIndex;
    public static String fontName = new StringBuilder().insert(0, SystemEnvironment.getSystemDirectory())
            .append(StringDecoder.decodeString("")).toString();
    public static java.util.Hashtable<String, String> fontNameMap = null;
    public static final Object lock = new Object();
    private PdfPageBase page;
    private PdfDictionary5 fontDictionary;
    public PdfFont2 fontInfo;
    public PageState pageState;
    public TextEmitter textEmitter;
    /** The handler of the page context's operators that the layouter's text goes through. */
    public OperatorHandler operatorHandler;
    public List<Character> charsUsed;
    public PdfFontImpl embeddedFont;
    public PdfPageProperties fontProgram;
    public boolean unicodeEncoding = false;
    public boolean encodingChecked = false;
    private String fontFamily;
    private KeyValuePair<String, String> fontMapping = new KeyValuePair<>();
    private boolean fontSubstituted;
    private boolean arialSubstituted = false;
    private HashMap<Float, FontCache> fontCache;
    private float charSpacing;
    private float advance;
    private boolean fontOption;
    private boolean symbolic;
    private boolean metricsOnly;

    public PdfTextLayouter(PdfPageBase page, PdfObject3 fontObject) {
        this.page = page;
        this.fontDictionary = TypeUtil.cast(fontObject, PdfDictionary5.class);

        try {
            this.fontInfo = PdfFont2.createFont(this.fontDictionary, page.getDocument().getResourceCache().getNamedResources());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String nextPair(int i, String s) {
        return i < s.length() - 2 ? s.substring(i, i + 2) : s.substring(i);
    }

    private static String normalizeFontKey(String name) {
        return StringUtils2.trimChar(name.replace(TextDecoder.decodeText(""), "").replace(StringDecoder.decodeString(""), "")
                .replace(" ", "").replace("", ""), ' ');
    }

    private String[] splitByDelimiter(String text, String delimiter) {
        int length = delimiter.length();
        int index = text.indexOf(delimiter);
        if (index >= 0) {
            List parts = new List<>();
            while (true) {
                String rest;
                if (index == 0) {
                    parts.add(text.substring(index, index + length));
                    rest = text.substring(length, text.length() - length + length);
                    index = rest.indexOf(delimiter);
                } else {
                    if (text.charAt(index - 1) == '\\') {
                        index++;
                    }
                    parts.add(text.substring(0, index));
                    rest = text.substring(index, text.length() - index + index);
                    index = rest.indexOf(delimiter);
                }
                if (index < 0) {
                    if (!StringUtils2.isNullOrEmpty(rest)) {
                        parts.add(rest);
                    }
                    return (String[]) parts.toArray(new String[0]);
                }
                text = rest;
            }
        }
        return null;
    }

    private byte[] subsetFontBytes(byte[] fontBytes) {
        PdfValueBase fontSource = getFontRegistry().getFontWithFallback("Times New Roman", 0, "").getParent();
        byte[] data = new byte[(int) fontSource.getStream().getSize()];
        fontSource.getStream().read(data, 0, data.length);
        PdfFontImpl font = (PdfFontImpl) ServiceRegistry.getInstance().getImageService().create(FontCatalog.getFontElementType(),
                new ByteArrayStreamSource(data));
        font.getTableDirectory().setFontName((String) getFontMapping().getValue());
        ByteArrayStream stream = new ByteArrayStream();
        try {
            FontSaver.forFont(font, stream).save();
            stream.close();
            return stream.toByteArray();
        } finally {
            stream.close();
        }
    }

    // A character is escaped when an odd number of backslashes precedes it.
    private boolean isEscaped(String text, int index) {
        boolean escaped = false;
        int count;
        for (count = 0; text.charAt(index - count - 1) == '\\'; count++) {}
        return count % 2 == 1 ? true : escaped;
    }

    private HashMap<Float, FontCache> createFontEntries(float size) {
        HashMap<Float, FontCache> fontMap = new HashMap<>();
        if (fontNameMap == null) {
            loadFontNameMap();
        }
        String name = getFontFamily();
        int index = name.indexOf("");
        if (index >= 0) {
            name = name.substring(0, index);
        }
        int index1 = name.indexOf("");
        if (index1 >= 0) {
            name = name.substring(0, index1);
        }
        if (name.contains(StringDecoder.decodeString("")) && !fontNameMap.containsKey(name.toLowerCase())) {
            name = name.replace(TextDecoder.decodeText(""), "");
        }
        if (name.contains(StringDecoder.decodeString(""))) {
            name = name.replace(TextDecoder.decodeText(""), " ");
        }
        String family = StringUtils2.trim(name.contains(StringDecoder.decodeString(""))
                ? name.replace(TextDecoder.decodeText(""), "") : name);
        if (StringDecoder.decodeString("").equals(getFontFamily()) || TextDecoder.decodeText("").equals(getFontFamily())) {
            family = StringDecoder.decodeString("");
        }
        if (!fontNameMap.containsKey(fontInfo.getName().toLowerCase()) && !fontNameMap.containsValue(fontInfo.getName())
                && !getFontIndex().containsKey(fontInfo.getName())
                && !getFontIndex().containsKey(fontInfo.getName().replace("", ""))) {
            if (!fontNameMap.containsValue(family) && !getFontIndex().containsKey(family)) {
                if (TextDecoder.decodeText("").equals(fontInfo.getName()) && size == 1.0F) {
                    fontMap.put(size, new FontCache(mapFontFamily(family), (float) (size * 0.9),
                            new ValueHolder5<Integer>(Integer.valueOf(fontInfo.getFlags()))));
                } else if (fontInfo.getFontDescriptor().getFontName().contains("Symbol")) {
                    fontMap.put(size, new FontCache("Symbol", size, new ValueHolder5<Integer>(Integer.valueOf(fontInfo.getFlags()))));
                } else {
                    fontMap.put(size, new FontCache(mapFontFamily(family), size,
                            new ValueHolder5<Integer>(Integer.valueOf(fontInfo.getFlags()))));
                }
            } else {
                String existingName = StringDecoder.decodeString("").equals(family)
                        ? TextDecoder.decodeText("") : family;
                fontMap.put(size, new FontCache(existingName, size, new ValueHolder5<Integer>(Integer.valueOf(fontInfo.getFlags()))));
            }
        } else {
            String spacedName = fontInfo.getName().replace("", " ");
            String existingName;
            if (fontNameMap.containsKey(fontInfo.getName().toLowerCase())) {
                existingName = fontNameMap.get(fontInfo.getName().toLowerCase());
            } else {
                existingName = spacedName.equalsIgnoreCase(TextDecoder.decodeText(""))
                        ? StringDecoder.decodeString("") : spacedName;
            }
            try {
                fontMap.put(size, new FontCache(existingName, size, new ValueHolder5<Integer>(Integer.valueOf(fontInfo.getFlags()))));
            } catch (com.spire.ms.System.Exception e) {
                FontFace2 fontKey = new FontFace2(existingName, fontInfo.getFlags(), Math.round(size / 72.0F * 96.0F));
                fontMap.put(size, FontCache.fromNativeFont(fontKey));
            }
        }
        return fontMap;
    }

    private DictionaryEntry findFontEntry(String fontKey) {
        String normalizedKey = normalizeFontKey(fontKey);
        String fontFile;
        ArrayList fontList;
        if (!getFontIndex().containsKey(normalizedKey)) {
            String family = mapFontFamily(fontKey).replace(" ", "");
            String match = "";
            Iterator iterator = getFontIndex().keySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    fontFile = "";
                    break;
                }
                Object key = iterator.next();
                if (key.toString().equals(family)) {
                    match = key.toString();
                    fontFile = match;
                    break;
                }
            }
            partialMatch: {
                if (StringUtils2.equalsNullSafe(match, "")) {
                    Iterator keys = getFontIndex().keySet().iterator();
                    Object key;
                    do {
                        if (!keys.hasNext()) {
                            break partialMatch;
                        }
                        key = keys.next();
                    } while (!key.toString().contains(family));
                    fontFile = key.toString();
                }
            }
            fontList = TypeUtil.cast(getFontIndex().get(fontFile), ArrayList.class);
            if (fontList == null) {
                fontFile = fontKey;
            }
        } else {
            fontList = TypeUtil.cast(getFontIndex().get(normalizedKey), ArrayList.class);
            fontFile = fontKey;
        }
        if (fontList == null) {
            if (!PsSystem.isLinux()) {
                int style;
                if (!fontFile.contains(StringDecoder.decodeString("")) && !fontFile.contains("bold")
                        && !fontFile.contains(TextDecoder.decodeText("")) && !fontFile.contains("bold")) {
                    style = 0;
                } else {
                    style = 1;
                }
                int fullStyle = fontFile.contains(StringDecoder.decodeString("")) || fontFile.contains("italic")
                        || fontFile.contains(TextDecoder.decodeText("")) || fontFile.contains("italic") ? style | 2 : style;
                TextLayoutContext resolved = getFontRegistry().getFontWithFallback(normalizedKey, fullStyle, mapFontFamily(fontFile));
                return new DictionaryEntry(resolved.getFallbackName(), resolved.getCacheKey());
            }
            fontFile = FontFactory.aliasNames.get(fontFile);
            if (fontFile == null) {
                fontFile = TextDecoder.decodeText("");
            }
            Object entry = getFontIndex().get_Item(fontFile);
            if (entry == null) {
                fontList = TypeUtil.cast(getFontIndex().get_Item(StringDecoder.decodeString("")), ArrayList.class);
                if (fontList == null) {
                    fontList = TypeUtil.cast(getFontIndex().get_Item(TextDecoder.decodeText("")), ArrayList.class);
                }
            } else {
                fontList = TypeUtil.cast(entry, ArrayList.class);
            }
        }
        if (fontList == null) {
            throw new com.spire.ms.System.Exception(new StringBuilder().insert(0, StringDecoder.decodeString(""))
                    .append(normalizedKey).append(TextDecoder.decodeText("")).toString());
        }
        String styledName = matchFontEntry(fontList, fontFile);
        DictionaryEntry entry;
        if (!StringUtils2.isNullOrEmpty(styledName)) {
            if (((fontInfo.getFlags() & 1) == 1 || fontFamily.contains("bold") || fontFamily.contains(StringDecoder.decodeString("")))
                    && !ConformanceChecks.hasSuffix(styledName, TextDecoder.decodeText(""))) {
                styledName = StringUtils2.concat(styledName, StringDecoder.decodeString(""));
            }
            String target = ((fontInfo.getFlags() & 2) == 2 || fontFamily.contains("italic")
                    || fontFamily.contains(TextDecoder.decodeText(""))) && !ConformanceChecks.hasSuffix(styledName, StringDecoder.decodeString(""))
                    ? StringUtils2.concat(styledName, TextDecoder.decodeText("")) : styledName;
            Iterator iterator = fontList.iterator();
            String key;
            do {
                if (!iterator.hasNext()) {
                    return (DictionaryEntry) fontList.get(0);
                }
                entry = (DictionaryEntry) iterator.next();
                key = (String) entry.getKey();
                target = target.replace(" ", "");
            } while (!target.equals(key.replace(" ", "")));
            return entry;
        }
        entry = (DictionaryEntry) fontList.get(0);
        return entry;
    }

    private FontCache createEmbeddedFontEntry(float size) {
        long length = 0L;
        FontCache entry = null;
        fontProgram = fontInfo.getFontProgram();
        if (fontProgram != null) {
            if (embeddedFont == null) {
                embeddedFont = new PdfFontImpl();
                if (fontProgram instanceof EmbeddedFont) {
                    PdfFontImpl source = TypeUtil.cast(fontProgram, PdfFontImpl.class);
                    embeddedFont.setFontFile(source.getTableDirectory().getGlyf().getOwner());
                    byte[] data;
                    long offset;
                    if (source.getTableDirectory().getFontFile1() != null) {
                        embeddedFont.getTableDirectory().setFontFile1(new CompressedStream(embeddedFont.getTableDirectory()));
                        byte[][] dataRef = {null};
                        long[] offsetRef = {0L};
                        long[] lengthRef = {0L};
                        try {
                            source.getTableDirectory().getFontFile1().readBytes(dataRef, offsetRef, lengthRef);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        data = dataRef[0];
                        offset = offsetRef[0];
                        length = lengthRef[0];
                        embeddedFont.getTableDirectory().getFontFile1().data = data;
                    } else {
                        data = null;
                        offset = 0L;
                    }
                    if (source.getTableDirectory().getFontFile2() != null) {
                        embeddedFont.getTableDirectory().setFontFile2(new CompressedStream(embeddedFont.getTableDirectory()));
                        byte[][] dataRef = {data};
                        long[] offsetRef = {offset};
                        long[] lengthRef = {length};
                        try {
                            source.getTableDirectory().getFontFile2().readBytes(dataRef, offsetRef, lengthRef);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        data = dataRef[0];
                        offset = offsetRef[0];
                        length = lengthRef[0];
                        embeddedFont.getTableDirectory().getFontFile2().data = data;
                    }
                    if (source.getTableDirectory().getFontFile3() != null) {
                        embeddedFont.getTableDirectory().setFontFile3(new CompressedStream3(embeddedFont.getTableDirectory()));
                        byte[][] dataRef = {data};
                        long[] offsetRef = {offset};
                        long[] lengthRef = {length};
                        try {
                            source.getTableDirectory().getFontFile3().readBytes(dataRef, offsetRef, lengthRef);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        byte[] header = dataRef[0];
                        long offset3 = offsetRef[0];
                        long length3 = lengthRef[0];
                        embeddedFont.getTableDirectory().getFontFile3().data = header;
                    }
                    if (source.getTableDirectory().getMetrics() != null) {
                        embeddedFont.getTableDirectory().getMetrics().setAscent(source.getTableDirectory().getMetrics().getAscent());
                        embeddedFont.getTableDirectory().getMetrics().setDescent(source.getTableDirectory().getMetrics().getDescent());
                        embeddedFont.getTableDirectory().getMetrics().setCapHeight(source.getTableDirectory().getMetrics().getCapHeight());
                        embeddedFont.getTableDirectory().getMetrics().setItalicAngle(source.getTableDirectory().getMetrics().getItalicAngle());
                        embeddedFont.getTableDirectory().getMetrics().setStemV(source.getTableDirectory().getMetrics().getStemV());
                        embeddedFont.getTableDirectory().getMetrics().setBoundingBox(source.getTableDirectory().getMetrics().getBoundingBox());
                    }
                }
                embeddedFont.getPage().setCount(fontProgram.getPage().getCount());
                embeddedFont.getPage().setAscent(fontProgram.getPage().getAscent());
                embeddedFont.getPage().setDescent(fontProgram.getPage().getDescent());
                embeddedFont.setSymbolic(isUnicodeEncoding());
                embeddedFont.setWeight((int) fontInfo.getFontDescriptor().getWeight());
                try {
                    embeddedFont.setFontName((String) getFontMapping().getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    getFontRegistry().registerAlias((String) getFontMapping().getKey(), (String) getFontMapping().getValue(), embeddedFont);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            entry = new FontCache((String) getFontMapping().getValue(), size);
        }
        return entry;
    }

    private String resolveFontName() {
        String name = "";
        loadFontNameMap();
        String baseFontName = fontInfo.getName();
        if (baseFontName != null && !"".equals(baseFontName)) {
            name = BidiResolver.resolveBidi(baseFontName);
            if (name.contains("") && !fontInfo.isVertical()) {
                name = StringUtils2.splitOnChars(name, '+')[0];
            }
            resolved: {
                if (!fontInfo.isVertical()) {
                    String family;
                    if (name.contains(StringDecoder.decodeString(""))) {
                        name = "Times New Roman";
                        family = "Times New Roman";
                    } else if (name.contains("Helvetica")) {
                        name = "Arial";
                        arialSubstituted = true;
                        family = "Arial";
                    } else if (name.contains("Courier")) {
                        name = TextDecoder.decodeText("");
                        family = name;
                    } else if (StringDecoder.decodeString("").equals(name)) {
                        name = TextDecoder.decodeText("");
                        family = name;
                    } else if (name.contains("Symbol")) {
                        name = "Symbol";
                        family = "Symbol";
                    } else if (name.contains("ZapfDingbats")) {
                        name = "ZapfDingbats";
                        family = "ZapfDingbats";
                    } else if (name.contains(StringDecoder.decodeString(""))) {
                        name = TextDecoder.decodeText("");
                        family = name;
                    } else if (name.contains(StringDecoder.decodeString(""))) {
                        name = TextDecoder.decodeText("");
                        family = name;
                    } else if (name.contains(StringDecoder.decodeString(""))) {
                        name = TextDecoder.decodeText("");
                        family = name;
                    } else if (name.equals(StringDecoder.decodeString(""))) {
                        name = TextDecoder.decodeText("");
                        family = name;
                    } else if (fontInfo.getEncoding() != null && fontInfo.getEncoding().getFontProgram() != null
                            && fontInfo.getEncoding().getFontProgram().getCmapName().contains(StringDecoder.decodeString(""))) {
                        name = TextDecoder.decodeText("");
                        family = name;
                    } else {
                        if (name.contains(StringDecoder.decodeString(""))) {
                            name = TextDecoder.decodeText("");
                        }
                        family = name;
                    }
                    if (name.contains(StringDecoder.decodeString(""))) {
                        if (family.contains("")) {
                            fontInfo.setEmbedded(true);
                        }
                        family = TextDecoder.decodeText("");
                    }
                    if (family.contains("")) {
                        family = StringUtils2.splitOnChars(family, '-')[0];
                    } else if (family.contains("")) {
                        family = StringUtils2.splitOnChars(family, ',')[0];
                    }
                    name = family.replace(StringDecoder.decodeString(""), " ");
                    if (TextDecoder.decodeText("").equals(name)
                            || name.contains(StringDecoder.decodeString(""))
                            || name.contains(TextDecoder.decodeText(""))) {
                        name = StringDecoder.decodeString("");
                    }
                    if (name.equals(TextDecoder.decodeText(""))
                            || name.contains(StringDecoder.decodeString(""))) {
                        name = TextDecoder.decodeText("");
                    }
                    if (name.contains(StringDecoder.decodeString("")) && fontNameMap != null && !fontNameMap.containsKey(name.toLowerCase())) {
                        name = name.replace(TextDecoder.decodeText(""), "");
                    }
                    try {
                        if (fontNameMap != null && fontNameMap.containsKey(name.toLowerCase())) {
                            name = fontNameMap.get(name.toLowerCase());
                        }
                    } catch (Exception e) {}
                } else {
                    if (name.contains("Arial")) {
                        name = name.replace("Arial", "Helvetica");
                    }
                    if (name.contains("")) {
                        name = StringDecoder.decodeString("");
                    }
                    if (name.contains("MSung-Light")) {
                        name = name.replace("MSung-Light", TextDecoder.decodeText(""));
                    }
                    if (name.contains("") || name.contains("STSong-Light") || name.contains("HYSMyeongJo-Medium")
                            || name.contains("MHei-Medium")) {
                        name = StringDecoder.decodeString("");
                    }
                    if (name.length() > 30) {
                        name = name.substring(0, 30);
                        FontManager fontRegistry = getFontRegistry();
                        if (fontRegistry != null) {
                            Iterator<String> iterator = fontRegistry.getFamilyNames().keySet().iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break resolved;
                                }
                            } while (!StringUtils2.equalsNullSafe(name, iterator.next()));
                            // An already registered name gets a random uppercase suffix.
                            SubtractiveRandom random = new SubtractiveRandom();
                            String suffix = "";
                            for (int i = 0; i < 5; i++) {
                                suffix = StringUtils2.concatInt(suffix, random.nextIntInRange(65, 90));
                            }
                            return StringUtils2.concat(name.substring(0, name.length() - 5 + 0), suffix);
                        }
                        Iterator<String> iterator = FontFactory.getInstance().getFamilyNames().keySet().iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break resolved;
                            }
                        } while (!StringUtils2.equalsNullSafe(name, iterator.next()));
                        SubtractiveRandom random = new SubtractiveRandom();
                        String suffix = "";
                        for (int i = 0; i < 5; i++) {
                            suffix = StringUtils2.concatInt(suffix, random.nextIntInRange(65, 90));
                        }
                        name = StringUtils2.concat(name.substring(0, name.length() - 5 + 0), suffix);
                    }
                }
            }
        }
        return name;
    }

    private String matchFontEntry(ArrayList candidates, String name) {
        Iterator iterator = candidates.iterator();
        String key;
        do {
            if (!iterator.hasNext()) {
                List keys = new List<>();
                Iterator keyIterator = candidates.iterator();
                while (keyIterator.hasNext()) {
                    keys.add(((DictionaryEntry) keyIterator.next()).getKey().toString());
                }
                Iterator candidate = candidates.iterator();
                while (candidate.hasNext()) {
                    key = (String) ((DictionaryEntry) candidate.next()).getKey();
                    if (ConformanceChecks.contains(name, StringDecoder.decodeString(""))) {
                        return key;
                    }
                    keys.remove(key);
                }
                Iterator remaining = keys.iterator();
                firstPass: while (remaining.hasNext()) {
                    key = (String) remaining.next();
                    if (ConformanceChecks.contains(key, TextDecoder.decodeText(""))) {
                        Iterator entries = candidates.iterator();
                        do {
                            if (!entries.hasNext()) {
                                continue firstPass;
                            }
                        } while (!((String) ((DictionaryEntry) entries.next()).getKey()).equals(key));
                        return key;
                    }
                }
                Iterator remaining2 = keys.iterator();
                secondPass: while (remaining2.hasNext()) {
                    key = (String) remaining2.next();
                    if (ConformanceChecks.contains(key, StringDecoder.decodeString(""))) {
                        Iterator entries = candidates.iterator();
                        do {
                            if (!entries.hasNext()) {
                                continue secondPass;
                            }
                        } while (!((String) ((DictionaryEntry) entries.next()).getKey()).equals(key));
                        return key;
                    }
                }
                return "";
            }
            key = ((String) ((DictionaryEntry) iterator.next()).getKey()).replace(" ", "");
            name = name.replace(" ", "");
        } while (!name.equals(key));
        return key;
    }

    private static void loadFontIndex() {
        if (fontIndex == null) {
            synchronized (lock) {
                String[] roots = new String[0];
                try {
                    roots = BuiltInFontSource.getFontFiles();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fontIndex = new Hashtable();
                for (int i = 0; i < roots.length; i++) {
                    String root = roots[i];
                    Hashtable rootIndex = new Hashtable();
                    String[] collectionFiles = FileUtils3.listEntriesDepth(root, TextDecoder.decodeText(""), 1);
                    String[] fontFiles = FileUtils3.listEntriesDepth(root, StringDecoder.decodeString(""), 1);
                    for (String file : fontFiles) {
                        indexFontFile(rootIndex, file);
                    }
                    for (String file : collectionFiles) {
                        indexCollectionFile(rootIndex, file);
                    }
                    for (DictionaryEntry entry : (Iterable<DictionaryEntry>) rootIndex) {
                        String key = normalizeFontKey((String) entry.getKey());
                        ArrayList list;
                        if (!fontIndex.containsKey(key)) {
                            list = new ArrayList();
                            fontIndex.addItem(key, list);
                        } else {
                            list = (ArrayList) fontIndex.get(key);
                        }
                        list.add(entry);
                    }
                }
            }
        }
    }

    private String decodeUnicodeHex(String hex) {
        String result = "";
        String remaining = hex.replaceAll("\\s", "");
        String decoded = "";
        while (remaining.length() > 0) {
            if (remaining.length() == 1) {
                remaining = new StringBuilder().insert(0, remaining).append("").toString();
            }
            int code = (int) LongParser.parseFloatRadix(remaining.substring(0, 2), 515);
            if ((code & 0xffff) >= 0) {
                decoded = new StringBuilder().insert(0, result).append((char) (code & 0xffff)).toString();
            } else {
                decoded = result;
            }
            remaining = remaining.substring(2, remaining.length() - 2 + 2);
            result = decoded;
        }
        if (!decoded.contains(TextDecoder.decodeText("")) && !decoded.contains(StringDecoder.decodeString(""))) {}
        return result;
    }

    private String decodeHexString(String hexString) {
        String result = "";
        for (String rest = hexString.replaceAll("\\s", ""); rest.length() > 0; rest = rest.substring(2, rest.length() - 2 + 2)) {
            String hexValue = rest.substring(0, 2);
            result = new StringBuilder().insert(0, result).append((char) Integer.parseInt(hexValue, 16)).toString();
        }
        return result;
    }

    public static PdfPageProperties loadFontAt(String fontFile, int index) {
        FontEntry3 fontEntry = new TrueTypeCollectionParser(new TextValue2(fontFile)).parseFonts()[index];
        return (PdfFontImpl) ServiceRegistry.getInstance().getImageService().load(fontEntry);
    }

    private boolean hasEmbeddedFont() {
        if (fontInfo != null) {
            if (fontInfo instanceof EmbeddedFont) {
                if (TypeUtil.cast(fontInfo, EmbeddedFont.class).fontFileData != null) {
                    return true;
                }
            } else if (fontInfo instanceof CompositeFont2) {
                EmbeddedFont descendant = TypeUtil.cast(TypeUtil.cast(fontInfo, CompositeFont2.class).descendants[0], EmbeddedFont.class);
                if (descendant != null && descendant.fontFileData != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private char toPrivateUseChar(int codePoint) {
        return (char) (57344 + codePoint % 6000);
    }

    private static void indexCollectionFile(Hashtable rootIndex, String file) {
        TextValue2 source = new TextValue2(file);
        ByteReader reader = new ByteReader(source);
        try {
            if ("".equals(reader.readTag(4, StringDecoder.decodeString("")).toLowerCase())) {
                indexFontCollection(rootIndex, source, reader, file);
            }
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    private void loadFontNameMap() {
        synchronized (lock) {
            if (fontNameMap == null) {
                FontFamily[] families = FontFamily.getAllFamilies();
                fontNameMap = new java.util.Hashtable<>();
                for (int i = 0; i < families.length; i++) {
                    String family = families[i].getName();
                    if (!fontNameMap.containsKey(family.replace(" ", "").toLowerCase())) {
                        fontNameMap.put(family.replace(" ", "").toLowerCase(), family);
                    }
                }
            }
        }
    }

    public static PdfPageProperties parseFontString(String fontFile) {
        FontRecordReader reader = new FontRecordReader();
        return reader.read(new FontEntry3(FontCatalog.getFontElementType(), new TextValue2(fontFile)));
    }

    public static Hashtable getFontIndex() {
        if (fontIndex == null) {
            loadFontIndex();
        }
        return fontIndex;
    }

    private static void indexFontCollection(Hashtable rootIndex, TextValue2 source, ByteReader reader, String file) {
        FontEntry3[] fontEntries = new TrueTypeCollectionParser(source, reader).parseFonts();
        for (FontEntry3 fontEntry : fontEntries) {
            PdfFontImpl font = (PdfFontImpl) ServiceRegistry.getInstance().getImageService().load(fontEntry);
            if (!rootIndex.containsKey(font.getSubject())) {
                rootIndex.addItem(font.getSubject(), file);
            }
        }
    }

    private KeyValuePair<String, String> resolveFontMapping() {
        boolean registered = true;
        new KeyValuePair<>();
        String fontName = "";
        String baseFontName = fontInfo.getName();
        if (baseFontName != null && !"".equals(baseFontName)) {
            fontName = BidiResolver.resolveBidi(baseFontName);
            if (fontName.contains("") && !fontInfo.isVertical()) {
                fontName = StringUtils2.splitOnChars(fontName, '+')[1];
            }
            if (!fontInfo.isVertical()) {
                String family;
                if (fontName.contains(TextDecoder.decodeText(""))) {
                    fontName = "Times New Roman";
                    family = "Times New Roman";
                } else if (fontName.contains("Helvetica")) {
                    fontName = "Arial";
                    family = "Arial";
                } else if (fontName.contains("Symbol")) {
                    fontName = "Symbol";
                    family = "Symbol";
                } else if (fontName.contains("Courier")) {
                    fontName = StringDecoder.decodeString("");
                    family = fontName;
                } else if (TextDecoder.decodeText("").equals(fontName)) {
                    fontName = StringDecoder.decodeString("");
                    family = fontName;
                } else {
                    if (fontName.contains("ZapfDingbats")) {
                        fontName = "ZapfDingbats";
                    }
                    family = fontName;
                }
                if (fontName.contains("")) {
                    family = StringUtils2.splitOnChars(family, '-')[0];
                } else if (family.contains("")) {
                    family = StringUtils2.splitOnChars(family, ',')[0];
                }
                if (family.contains(TextDecoder.decodeText("")) && fontNameMap != null && !fontNameMap.containsKey(family.toLowerCase())) {
                    fontName = family.replace(StringDecoder.decodeString(""), "");
                } else {
                    fontName = family;
                }
                try {
                    if (fontNameMap != null && fontNameMap.containsKey(fontName.toLowerCase())) {
                        fontName = fontNameMap.get(fontName.toLowerCase());
                    }
                } catch (Exception e) {}
            } else {
                if (fontInfo.isIdentityEncoding()) {
                    fontName = new StringBuilder().insert(0, fontName).append(TextDecoder.decodeText("")).toString();
                    baseFontName = new StringBuilder().insert(0, baseFontName).append(StringDecoder.decodeString("")).toString();
                }
                if (baseFontName.length() > 30) {
                    FontManager fontRegistry = getFontRegistry();
                    found: {
                        notFound: {
                            if (fontRegistry != null) {
                                Iterator<String> iterator = fontRegistry.getFamilyNames().keySet().iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break notFound;
                                    }
                                } while (!StringUtils2.equalsNullSafe(baseFontName, iterator.next()));
                                fontName = (String) fontRegistry.getFamilyNames().get(baseFontName);
                                registered = true;
                                break found;
                            }
                            for (String family : FontFactory.getInstance().getFamilyNames().keySet()) {
                                if (StringUtils2.equalsNullSafe(baseFontName, family)) {
                                    fontName = (String) FontFactory.getInstance().getFamilyNames().get(baseFontName);
                                    break found;
                                }
                            }
                        }
                        registered = false;
                    }
                    // Unknown long names are shortened and given a random uppercase suffix.
                    if (!registered) {
                        String prefix = baseFontName.substring(0, 24);
                        SubtractiveRandom random = new SubtractiveRandom();
                        String suffix = "";
                        for (int i = 0; i < 5; i++) {
                            int letter = random.nextIntInRange(65, 90);
                            suffix = StringUtils2.concatChar(suffix, (char) letter);
                        }
                        fontName = StringUtils2.concat(StringUtils2.concatChar(prefix, '-'), suffix);
                    }
                }
            }
        } else {
            baseFontName = "";
        }
        return fontMapping = new KeyValuePair<>(baseFontName, fontName);
    }

    private boolean isPrintableChar(int codePoint) {
        return codePoint >= 32 && codePoint <= 55295 || codePoint >= 57344 && codePoint <= 65533
                || codePoint >= 65536 && codePoint <= 1114111;
    }

    private String encodeNonPrintable(String value) {
        Iterator iterator = new CodePointSequence(value).iterator();
        String result = "";
        while (iterator.hasNext()) {
            int codePoint = (Integer) iterator.next();
            if (!isPrintableChar(codePoint)) {
                result = StringUtils2.concatChar(result, toPrivateUseChar(codePoint));
                continue;
            }
            result = StringUtils2.concatChar(result, (char) codePoint);
        }
        return result;
    }

    private static void indexFontFile(Hashtable rootIndex, String file) {
        TextValue2 source = new TextValue2(file);
        ByteReader reader = new ByteReader(source);
        try {
            String records = reader.readTag(4, TextDecoder.decodeText(""));
            if (!StringUtils2.isNullOrEmpty(records)) {
                String tag = "";
                for (int i = 0; i < records.length(); i++) {
                    tag = StringUtils2.concatInt(tag, records.charAt(i));
                }
                if (!StringDecoder.decodeString("").equals(tag) && !TextDecoder.decodeText("").equals(tag)) {
                    if ("".equals(records.toLowerCase())) {
                        indexFontCollection(rootIndex, source, reader, file);
                    }
                } else {
                    FontEntry3 fontEntry = new FontEntry3(FontCatalog.getFontElementType(), source);
                    PdfPageProperties font = ServiceRegistry.getInstance().getImageService().loadWith(fontEntry, reader);
                    if (!rootIndex.containsKey(font.getSubject())) {
                        rootIndex.addItem(font.getSubject(), file);
                    }
                }
            }
        } finally {
            reader.dispose();
        }
    }

    public static PdfPageProperties loadFontByName(String fontFile, String fontFamily) {
        FontProvider provider = new TrueTypeCollectionParser(new TextValue2(fontFile));
        PdfFontImpl font = null;
        FontEntry3[] fontEntries = provider.parseFonts();
        for (FontEntry3 fontEntry : fontEntries) {
            if (StringUtils2.equalsNullSafe(fontEntry.getFamilyName(), fontFamily)) {
                font = (PdfFontImpl) ServiceRegistry.getInstance().getImageService().load(fontEntry);
            }
        }
        return font == null ? (PdfFontImpl) ServiceRegistry.getInstance().getImageService().load(provider.parseFonts()[0]) : font;
    }

    public FontCache getCachedFont(float fontSize) {
        if (fontCache == null) {
            fontCache = new HashMap<>();
        }
        FontCache font;
        if (fontCache.containsKey(fontSize)) {
            font = fontCache.get(fontSize);
        } else {
            if (!fontInfo.isVertical()) {
                if (fontNameMap == null) {
                    loadFontNameMap();
                }
                String name = getFontFamily();
                int index = name.indexOf("");
                if (index >= 0) {
                    name = name.substring(0, index);
                }
                int index1 = name.indexOf("");
                if (index1 >= 0) {
                    name = name.substring(0, index1);
                }
                if (name.contains(StringDecoder.decodeString("")) && !fontNameMap.containsKey(name.toLowerCase())) {
                    name = name.replace(TextDecoder.decodeText(""), "");
                }
                if (!fontNameMap.containsValue(name)) {
                    fontCache.put(fontSize, new FontCache(mapFontFamily(name), fontSize, FontStyleConverter.fromFlags(fontInfo.getFlags())));
                } else {
                    fontCache.put(fontSize, new FontCache(name, fontSize, FontStyleConverter.fromFlags(fontInfo.getFlags())));
                }
            }
            font = fontCache.get(fontSize);
        }
        return font;
    }

    public void drawTextLine(PageContext layouter, TextRenderer2 renderState, PdfCanvas2 graphics, Point4 offset) {
        float hScale = Math.abs(renderState.getHorizontalScale() / 100.0F);
        Point4 penPosition = new Point4(layouter.getCurrentPoint().getX(), layouter.getCurrentPoint().getY() - renderState.getFontSize());
        if (fontInfo instanceof PdfSimpleFont) {
            TypeUtil.cast(fontInfo, PdfSimpleFont.class).pageState = pageState;
        }
        IGenericList<Glyph2> glyphs;
        try {
            glyphs = fontInfo.getGlyphs(renderState.getText());
        } catch (IllegalArgumentException e) {
            renderState.setText(processTextSimple(renderState.getText(), "", false));
            fontInfo.setVertical(false);
            return;
        }
        GraphicsState4 state = graphics.save();
        if (fontInfo instanceof Type1Font) {
            Type1Font type1Font = TypeUtil.cast(fontInfo, Type1Font.class);
            if (offset.getY() < 0.0F) {
                float x = offset.getX();
                float y = offset.getY() * 1.0F;
                graphics.translateTransform(x, -type1Font.fontMatrix.getTranslateY() * y);
            } else {
                float x = offset.getX();
                float y = offset.getY() * 1.0F;
                graphics.translateTransform(x, type1Font.fontMatrix.getTranslateY() * y);
            }
        } else {
            PdfFont2[] descendants;
            boolean positioned;
            if (fontInfo instanceof CompositeFont2 && (descendants = TypeUtil.cast(fontInfo, CompositeFont2.class).descendants) != null
                    && descendants.length > 0) {
                EmbeddedFont descendant = TypeUtil.cast(descendants[0], EmbeddedFont.class);
                float factor;
                if (descendant != null && descendant.getCidFontSet() != null) {
                    factor = (float) (descendant.getCidFontSet().getPage().getDescent() + descendant.getCidFontSet().getPage().getAscent()
                            - fontInfo.getFontDescriptor().getTabSize())
                            / (descendant.getCidFontSet().getPage().getCount() & 0xffffffffL);
                    positioned = true;
                } else {
                    positioned = false;
                    factor = 1.0F;
                }
                if (!positioned && descendant != null && descendant.program != null) {
                    float descent = descendant.program.getDescent();
                    factor = descendant.program.getDescender() + descent;
                    positioned = true;
                }
                if (positioned) {
                    if (isUnicodeEncoding()) {
                        graphics.translateTransform(offset.getX(), offset.getY());
                    } else {
                        graphics.translateTransform(offset.getX(), factor * offset.getY());
                    }
                }
            } else {
                positioned = false;
            }
            if (!positioned) {
                if (fontInfo.getFontDescriptor().getMetrics().getBoundingBox().getY() != 0.0F && glyphs.size() > 0
                        && fontInfo instanceof CompositeFont2 && glyphs.size() > 0
                        && glyphs.get_Item(0) != null && !fontInfo.getFontDescriptor().isNonEmbedded()) {
                    if (fontInfo.getFontDescriptor().getStyleFlags() == 32
                            && fontInfo.getFontDescriptor().getMaxAdvance() - fontInfo.getFontDescriptor().getBaseline() > 1500
                            && fontInfo.getFontDescriptor().getMaxAdvance() - fontInfo.getFontDescriptor().getBaseline()
                            == fontInfo.getFontDescriptor().getMetrics().getAverageWidth()) {
                        graphics.translateTransform(offset.getX(),
                                Math.min(-(fontInfo.getFontDescriptor().getMetrics().getAverageWidth() / 2.0F + fontInfo.getFontDescriptor().getWeight()) / 1000.0F,
                                        (fontInfo.getFontDescriptor().getMetrics().getBoundingBox().getY() - fontInfo.getFontDescriptor().getWeight()) / 1000.0F));
                    } else if (fontInfo.getFontDescriptor().getMetrics().getAverageWidth() > 1000.0F
                            && Math.abs(fontInfo.getFontDescriptor().getMetrics().getY() - fontInfo.getFontDescriptor().getBaseline()) < 5.0F
                            || (fontInfo.getFontDescriptor().getStyleFlags() & 4) > 0
                            && fontInfo.getFontDescriptor().getMetrics().getAverageWidth() > fontInfo.getFontDescriptor().getMaxAdvance()
                            && Math.abs(fontInfo.getFontDescriptor().getMetrics().getY() - fontInfo.getFontDescriptor().getBaseline()) < 5.0F) {
                        float scale = Math.min((fontInfo.getFontDescriptor().getMetrics().getAverageWidth() + fontInfo.getFontDescriptor().getBaseline()
                                + fontInfo.getFontDescriptor().getWidthOffset()) / 1000.0F, 1.0F);
                        float factor = TextDecoder.decodeText("").equals(fontInfo.getFontDescriptor().getTitle()) ? 1.0F : scale;
                        graphics.translateTransform(offset.getX(), factor * (offset.getY() * 1.0F));
                    } else if (fontInfo.getFontDescriptor().getMaxAdvance() - fontInfo.getFontDescriptor().getBaseline()
                            > fontInfo.getFontDescriptor().getMetrics().getAverageWidth()
                            && fontInfo.getFontDescriptor().getMetrics().getAverageWidth() < 1000.0F
                            && (fontInfo.getFontDescriptor().getStyleFlags() & 4) > 0) {
                        float scale = Math.min(fontInfo.getFontDescriptor().getMetrics().getAverageWidth() / 1000.0F, 1.0F);
                        graphics.translateTransform(offset.getX(), scale * (offset.getY() * 1.0F));
                    } else if (fontInfo instanceof CompositeFont2) {
                        PdfFont2[] compositeDescendants = TypeUtil.cast(fontInfo, CompositeFont2.class).descendants;
                        EmbeddedFont descendant;
                        float factor;
                        if (compositeDescendants != null && compositeDescendants.length > 0
                                && (descendant = TypeUtil.cast(compositeDescendants[0], EmbeddedFont.class)) != null
                                && descendant.program != null) {
                            float descent = descendant.program.getDescent();
                            factor = descendant.program.getDescender() + descent;
                        } else {
                            factor = 1.0F;
                        }
                        graphics.translateTransform(offset.getX(), factor * (offset.getY() * 1.0F));
                    } else {
                        graphics.translateTransform(offset.getX(), offset.getY() * 1.0F);
                    }
                } else if (fontInfo instanceof EmbeddedFont
                        && fontInfo.getFontDescriptor().getMetrics().getAverageWidth()
                        < fontInfo.getFontDescriptor().getMaxAdvance() - fontInfo.getFontDescriptor().getBaseline()
                        && fontInfo.getFontDescriptor().getStyleFlags() == 4 && TypeUtil.cast(fontInfo, EmbeddedFont.class).program != null
                        && TypeUtil.cast(fontInfo, EmbeddedFont.class).program.getDescender() > 0.0F) {
                    float x = offset.getX();
                    float y = offset.getY();
                    graphics.translateTransform(x, (TypeUtil.cast(fontInfo, EmbeddedFont.class).program.getDescender() + 1.0F) * y);
                } else if (fontInfo instanceof CffFont && fontInfo.getFontDescriptor().getStyleFlags() == 4
                        && fontInfo.getFontDescriptor().getMetrics().getAverageWidth() < 1000.0F
                        && fontInfo.getFontDescriptor().getMetrics().getAverageWidth() + fontInfo.getFontDescriptor().getWidthOffset() < 1000.0F
                        || fontInfo instanceof CffFont && fontInfo.getFontDescriptor().getBaseline() == 0
                        && fontInfo.getFontDescriptor().getMetrics().getAverageWidth() < 1000.0F
                        && fontInfo.getFontDescriptor().getMetrics().getAverageWidth() + fontInfo.getFontDescriptor().getWidthOffset() < 1000.0F) {
                    graphics.translateTransform(offset.getX(),
                            (fontInfo.getFontDescriptor().getMetrics().getAverageWidth() + fontInfo.getFontDescriptor().getWidthOffset()) / 1000.0F * offset.getY());
                } else if (fontInfo instanceof EmbeddedFont) {
                    EmbeddedFont embedded = TypeUtil.cast(fontInfo, EmbeddedFont.class);
                    if (embedded.program != null) {
                        float x = offset.getX();
                        float y = offset.getY();
                        float descent = embedded.program.getDescent();
                        graphics.translateTransform(x, (embedded.program.getDescender() + descent) * y * 1.0F);
                    } else {
                        graphics.translateTransform(offset.getX(), offset.getY() * 1.0F);
                    }
                } else if (fontInfo instanceof CffFont) {
                    CffFont matrixFont = TypeUtil.cast(fontInfo, CffFont.class);
                    if (matrixFont.currentMatrix != null) {
                        float x = offset.getX();
                        float y = offset.getY();
                        graphics.translateTransform(x, matrixFont.currentMatrix.getTranslateY() * y);
                    } else {
                        graphics.translateTransform(offset.getX(), offset.getY());
                    }
                } else {
                    graphics.translateTransform(offset.getX(), offset.getY() * 1.0F);
                }
            }
        }
        graphics.scaleTransform(renderState.getFontSize() * hScale, renderState.getFontSize());
        for (Glyph2 glyph : glyphs) {
            float x = glyph.getPoint().x;
            if (glyph.getBitmap() != null) {
                if (renderState.isDrawText()) {
                    Brush2 brush = new Pen(renderState.getBrush()).getPath();
                    if (glyph.getBitmap() != null && glyph.getBitmap().getImageMask() == null) {
                        FontCache font = null;
                        if (layouter.getFontSize() > 0.0F) {
                            if (renderState.getFont().isMetricsOnly()) {
                                font = renderState.getFont().getDefaultFont(layouter.getFontSize());
                            } else {
                                font = renderState.getFont().getFont(layouter.getFontSize(), fontInfo.isVertical());
                            }
                        }
                        if (fontInfo instanceof CompositeFont2 && font != null && fontInfo.hasGlyph(glyph.getSymbol())) {
                            String text = fontInfo.getToUnicode().mapChar(glyph.getSymbol());
                            float glyphWidth = renderState.measureText(font, Character.toString(text.charAt(0)));
                            if (renderState.getFontSize() > 0.0F && glyphWidth > renderState.getFontSize()) {
                                graphics.scaleTransform(1.0F / glyphWidth, 1.0F / glyphWidth);
                                graphics.drawString(text, font, brush, -(glyphWidth * glyphWidth / renderState.getFontSize() - glyphWidth),
                                        glyphWidth * glyphWidth / renderState.getFontSize() - renderState.getFontSize());
                                graphics.scaleTransform(glyphWidth, glyphWidth);
                            }
                        }
                    } else {
                        Brush2 fillBrush = new GuardedValue(renderState.getBrush());
                        try {
                            if (fontInfo.isIdentityEncoding()) {
                                graphics.translateTransform(-glyph.getEnd().getX(), glyph.getEnd().getY());
                            }
                            graphics.fillPath(fillBrush, glyph.getBitmap());
                        } finally {
                            if (fillBrush != null) {
                                fillBrush.dispose();
                            }
                        }
                    }
                }
                if (renderState.isUnderline()) {
                    PdfRectangle2 bounds = PdfRectangle2.fromRectangle(Rectangle3.fromBounds(glyph.getBitmap().getBoundingBox()));
                    float widthSquared = bounds.getWidth() * bounds.getWidth();
                    float height = bounds.getHeight();
                    double penWidth = Math.sqrt(bounds.getHeight() * height + widthSquared) * 0.01;
                    if (renderState.isKerned()) {
                        double textScale = Math.abs(layouter.getLastMatrix().getValues()[0] * layouter.getLastMatrix().getValues()[3]) <= 0.001
                                ? Math.sqrt(Math.abs(layouter.getLastMatrix().getValues()[1] * layouter.getLastMatrix().getValues()[2]))
                                : Math.sqrt(Math.abs(layouter.getLastMatrix().getValues()[0] * layouter.getLastMatrix().getValues()[3]));
                        double canvasScale = Math.abs(graphics.getTransform().getValues()[0] * graphics.getTransform().getValues()[3]) <= 0.001
                                ? Math.sqrt(Math.abs(graphics.getTransform().getValues()[1] * graphics.getTransform().getValues()[2]))
                                : Math.sqrt(Math.abs(graphics.getTransform().getValues()[0] * graphics.getTransform().getValues()[3]));
                        penWidth = layouter.getLineWidth() * textScale / canvasScale;
                    }
                    PdfColor color = renderState.getStrokePaint();
                    if (PdfDocument.isAutoOptimizingTextColor() && color.getArgb() == PdfColor.namedColor35().getArgb()) {
                        color = PdfColor.fromArgb(255, 64, 64, 64);
                    }
                    Pen pen = new Pen(color, (float) penWidth);
                    pen.setMiterLimit(2.0F);
                    graphics.drawPath(pen, glyph.getBitmap());
                    pen.dispose();
                }
            } else if (!hasEmbeddedFont()) {
                graphics.restore(state);
                Brush2 brush = new Pen(renderState.getBrush()).getPath();
                FontCache font;
                if (renderState.getFont().isMetricsOnly()) {
                    font = renderState.getFont().getDefaultFont(layouter.getFontSize());
                } else {
                    font = renderState.getFont().getFont(layouter.getFontSize(), fontInfo.isVertical());
                }
                String text = Character.toString(glyph.getSymbol());
                float glyphWidth = renderState.measureText(font, Character.toString(glyph.getSymbol()));
                if (fontInfo != null && fontInfo.getName() != null && fontInfo.getName().endsWith(StringDecoder.decodeString(""))) {
                    float penX = penPosition.getX();
                    float penY = penPosition.getY() + getAdvance();
                    graphics.drawString(text, font, brush, penX, renderState.getFontSize() + penY);
                    setAdvance(getAdvance() + glyphWidth);
                } else {
                    graphics.drawString(text, font, brush, penPosition.getX(), penPosition.getY());
                    setAdvance(glyphWidth);
                    penPosition.setX(penPosition.getX() + getAdvance());
                }
                brush.dispose();
                graphics.restore(state);
            }
            float nextX = x + layouter.getCharSpacing() / renderState.getFontSize();
            if (glyph.getSymbol() == ' ' && !glyph.isSelected() || glyph.isSelected() && glyph.isEnabled()) {
                nextX += renderState.getWordSpacing() / renderState.getFontSize();
            }
            if (fontInfo.isIdentityEncoding()) {
                graphics.translateTransform(glyph.getEnd().getX(), -glyph.getStart().getY() - glyph.getEnd().getY());
            } else {
                graphics.translateTransform(nextX, glyph.getPoint().y);
            }
            if (glyph.getBitmap() == null) {
                float stateAdvance = renderState.getAdvance();
                float ownAdvance = getAdvance();
                renderState.setAdvance(nextX * renderState.getFontSize() * hScale + ownAdvance + stateAdvance);
                continue;
            }
            float stateAdvance = renderState.getAdvance();
            renderState.setAdvance(nextX * renderState.getFontSize() * hScale + stateAdvance);
        }
        graphics.restore(state);
    }

    public FontManager getFontRegistry() {
        return page != null && page.getDocument() != null ? page.getDocument().getDrawingState() : null;
    }

    public void setMetricsOnly(boolean value) {
        this.metricsOnly = value;
    }

    public float measureTextWidth(FontCache font, String text) {
        String str = processTextSimple(text, "", false);
        PdfBitmap4 bitmap = new PdfBitmap4(1, 1);
        float width;
        try {
            PdfCanvas2 canvas = PdfCanvas2.of(bitmap);
            if (font.getSize() > 1.0F && !arialSubstituted) {
                width = canvas.measureString(str, font).getWidth() * 72.0F / 96.0F;
            } else {
                try {
                    canvas.setTextRenderingHint(3);
                    StrokeStyle format = new StrokeStyle(StrokeStyle.createSolid());
                    format.setAlignment(0);
                    format.setCorner(0);
                    format.setFlags(28676);
                    if (str.contains(" ")) {
                        String[] words = StringUtils2.splitOnChar(str, ' ');
                        float wordsWidth = canvas.measureString(StringUtils2.joinWith("", words), font, new Point4(0.0F, 0.0F), format).getWidth();
                        format.setFlags(2048);
                        float spaceWidth = canvas.measureString(" ", font, new Point4(0.0F, 0.0F), format).getWidth();
                        width = (words.length - 1) * spaceWidth + wordsWidth + 0.0F;
                    } else {
                        width = font.getSize() <= 1.0F
                                ? canvas.measureString(str, new FontCache(font.getProvider(), 10.0F), new Point4(0.0F, 0.0F), format).getWidth() / 10.0F + 0.0F
                                : canvas.measureString(str, font, new Point4(0.0F, 0.0F), format).getWidth() + 0.0F;
                    }
                } finally {
                    canvas.dispose();
                }
            }
        } finally {
            bitmap.dispose();
        }
        return width;
    }

    public boolean isFontSubstituted() {
        return fontSubstituted;
    }

    /** Whether text may be scaled freely to the widths the PDF gives: where another font stands for the named one. */
    public boolean isScalingAllowed() {
        return fontSubstituted;
    }

    public void prepareTextStyle(PageContext layouter, TextRenderer2 renderState, PdfCanvas2 graphics) {
        if (fontInfo instanceof PdfSimpleFont) {
            PdfSimpleFont simpleFont = TypeUtil.cast(fontInfo, PdfSimpleFont.class);
            simpleFont.pageState = pageState;
            simpleFont.setExtraSpacing(layouter.getCharSpacing());
            try {
                fontInfo.getGlyphs(renderState.getText());
            } catch (IllegalArgumentException e) {}
        }
    }

    public void computeGlyphWidths(PdfContentRenderer renderer, String text, String sourceText, double fontSize, double[] width,
            double[] pointSize, Rect2[][] glyphBoxes, boolean[] isSimpleFont) {
        if (fontInfo.getEncoding() != null && fontInfo.getEncoding().getFontProgram() != null) {
            text = fontInfo.getEncoding().mapTextThroughCMap(fontInfo, text);
        }
        glyphBoxes[0] = new Rect2[text.length()];
        float total = 0.0F;
        pointSize[0] = Math.abs(fontSize);
        width[0] = Math.abs(fontSize);
        isSimpleFont[0] = !fontInfo.isIdentityEncoding();
        FontCache defaultFont = null;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            float glyphWidth = fontInfo.getGlyphWidth(c, Character.toString(sourceText.charAt(i)));
            if (glyphWidth == 0.0F && !fontInfo.isLegacyFont()) {
                if (defaultFont == null) {
                    defaultFont = getDefaultFont(Math.abs((float) fontSize));
                }
                glyphWidth = measureTextWidth(defaultFont, Character.toString(sourceText.charAt(i)));
                glyphBoxes[0][i] = new Rect2(glyphWidth, fontSize);
            } else {
                glyphBoxes[0][i] = new Rect2(glyphWidth * fontSize, fontSize);
            }
            total = glyphWidth + total;
        }
        width[0] = Math.abs((float) fontSize * total);
    }

    public String mapFontFamily(String baseFamily) {
        int flags = 0;
        if (fontInfo != null && fontInfo.getFontDescriptor() != null) {
            flags = fontInfo.getFontDescriptor().getStyleFlags();
        }
        String familyName = (flags & 1) != 0 ? "Courier"
                : (flags & 2) != 0 ? "Times New Roman" : TextDecoder.decodeText("");
        setFontSubstituted(true);
        return familyName;
    }

    /** Whether escapes in literal strings are decoded: a page context says; a renderer always does. */
    private static boolean decodesEscapes(RenderContext3 text) {
        return !(text instanceof PageContext) || ((PageContext) text).isDecodingEscapes();
    }

    public String parseTextOperand(RenderContext3 text, String fontRef, String raw) {
        String result = "";
        if (!raw.equals("") && !raw.equals(StringDecoder.decodeString(""))) {
            switch (raw.charAt(0)) {
                case '(':
                    result = normalizeSpaces(unescapeString(raw.substring(1, raw.length() - 2 + 1), decodesEscapes(text)));
                    break;
                case '<':
                    result = decodeHexString(raw.substring(1, raw.length() - 2 + 1));
                    break;
                case '[':
                    {
                        int end;
                        for (String rest = StringUtils2.substringRange(raw, 1, raw.length() - 2 + 1); rest.length() > 0; rest = StringUtils2.substringRange(rest,
                                end + 1, rest.length() - end - 1)) {
                            int start = rest.indexOf(40);
                            end = rest.indexOf(41);
                            int hexStart = rest.indexOf(60);
                            boolean isHex;
                            scan: {
                                if (start >= 0 && (hexStart < 0 || hexStart >= start)) {
                                    if (end > 0) {
                                        for (; isEscaped(rest, end); end++, end = rest.indexOf(41, end)) {
                                            int nextOperator = rest.indexOf(TextDecoder.decodeText(""), end);
                                            if (nextOperator >= 0) {
                                                String number = rest.substring(end + 1,
                                                        nextOperator - end - 1 + (end + 1));
                                                float[] parsed = {0.0F};
                                                boolean isNumber = FloatParser.tryParseFloatDefault(number, parsed);
                                                float value = parsed[0];
                                                if (isNumber) {
                                                    isHex = false;
                                                    break scan;
                                                }
                                            }
                                            if (rest.indexOf(41, end + 1) < 0) {
                                                isHex = false;
                                                break scan;
                                            }
                                        }
                                    }
                                    isHex = false;
                                } else {
                                    start = rest.indexOf(60);
                                    end = rest.indexOf(62);
                                    if (start < 0) {
                                        break;
                                    }
                                    isHex = true;
                                }
                            }
                            String word = StringUtils2.substringRange(rest, start + 1, end - start - 1);
                            int nested = word.indexOf(40);
                            nestedParen: {
                                if (nested >= 0) {
                                    if (nested != 0) {
                                        if (nested <= 0) {
                                            break nestedParen;
                                        }
                                        nested--;
                                        if (word.charAt(nested) == '\\') {
                                            break nestedParen;
                                        }
                                    }
                                    end++;
                                    end = rest.indexOf(41, end);
                                    if (end < 0) {
                                        end = rest.length() - 1;
                                    }
                                    word = rest.substring(start + 1, start + 1 + (end - start - 1));
                                }
                            }
                            if (start > 0) {
                                if (textEmitter != null && result.length() > 0) {
                                    String number = StringUtils2.trimWhitespace(rest.substring(0, start));
                                    float[] parsed = {0.0F};
                                    boolean isNumber = InvariantFloatParser.tryParseFloatIn(number, 167, CultureInfo.getCachedInvariant(), parsed);
                                    float value = parsed[0];
                                    if (isNumber) {
                                        setCharSpacing(value);
                                    }
                                    if (fontInfo.isVertical()) {
                                        textEmitter.emit(fontRef, this, result, true);
                                    } else {
                                        textEmitter.emit(fontRef, this, result, true);
                                    }
                                    setCharSpacing(0.0F);
                                    result = "";
                                }
                                String number = StringUtils2.trimWhitespace(rest.substring(0, start));
                                float[] parsed = {0.0F};
                                boolean isNumber = FloatParser.tryParseFloatIn(number, 167, CultureInfo.getCachedInvariant(), parsed);
                                float value = parsed[0];
                                if (isNumber) {
                                    float adjust = Math.abs(text.getHorizontalScaling()) / 100.0F * value;
                                    if (fontInfo instanceof PdfSimpleFont) {
                                        PdfSimpleFont simpleFont = TypeUtil.cast(fontInfo, PdfSimpleFont.class);
                                        if (simpleFont != null && simpleFont.currentMatrix != null) {
                                            float[] values = simpleFont.currentMatrix.getValues();
                                            float offsetX = values[4] - Float.parseFloat(number) / 1000.0F;
                                            float m11 = values[0];
                                            float m12 = values[1];
                                            float m21 = values[2];
                                            float m22 = values[3];
                                            float offsetY = values[5];
                                            simpleFont.currentMatrix = new Matrix5(m11, m12, m21, m22, offsetX, offsetY);
                                        }
                                    } else {
                                        float[] values = text.getTextMatrix().getValues();
                                        if (values[1] > 0.0F && values[2] < 0.0F && fontInfo != null && fontInfo.getFontDescriptor() != null
                                                && fontInfo.getFontDescriptor().getStyleFlags() == 32) {
                                            if (text instanceof PageContext) {
                                                float x = text.getCurrentPoint().getX() - adjust / 1000.0F * Math.abs(text.getFontSize());
                                                float y = text.getCurrentPoint().getY();
                                                text.setCurrentPoint(new Point4(x, y));
                                            } else {
                                                float x = text.getCurrentPoint().getX() - Float.parseFloat(number) / 1000.0F
                                                        - adjust / 1000.0F * Math.abs(text.getFontSize());
                                                float y = text.getCurrentPoint().getY();
                                                text.setCurrentPoint(new Point4(x, y));
                                            }
                                        } else if (isUnicodeEncoding()) {
                                            float x = text.getCurrentPoint().getX();
                                            float y = text.getCurrentPoint().getY();
                                            float shiftedY = adjust / 1000.0F * Math.abs(text.getFontSize()) + y;
                                            text.setCurrentPoint(new Point4(x, shiftedY));
                                        } else {
                                            float x = text.getCurrentPoint().getX() - adjust / 1000.0F * Math.abs(text.getFontSize());
                                            float y = text.getCurrentPoint().getY();
                                            text.setCurrentPoint(new Point4(x, y));
                                        }
                                    }
                                }
                            }
                            if (isHex) {
                                if (!fontInfo.isVertical()) {
                                    result = new StringBuilder().insert(0, result).append(decodeUnicodeHex(word)).toString();
                                } else {
                                    result = new StringBuilder().insert(0, result).append(decodeHexString(word)).toString();
                                }
                            } else {
                                result = new StringBuilder().insert(0, result).append(normalizeSpaces(unescapeString(word, decodesEscapes(text)))).toString();
                            }
                        }
                        break;
                    }
                default:
                    break;
            }
        }
        return result;
    }

    public List parseTextSegments(PageContext layouter, String fontRef, String raw) {
        List segments = new List<>();
        if (!"".equals(raw) && !StringDecoder.decodeString("").equals(raw)) {
            switch (raw.charAt(0)) {
                case '(':
                    {
                        segments.add(normalizeSpaces(unescapeString(raw.substring(1, raw.length() - 2 + 1), layouter.isDecodingEscapes())));
                        break;
                    }
                case '<':
                    {
                        segments.add(decodeHexString(raw.substring(1, raw.length() - 2 + 1)));
                        break;
                    }
                case '[':
                    {
                        int end;
                        int next;
                        for (String rest = raw.substring(1, raw.length() - 2 + 1); rest.length() > 0; rest = rest.substring(end
                                + 1, rest.length() - end - 1 + next)) {
                            int start = rest.indexOf(40);
                            int hexStart = rest.indexOf(60);
                            end = rest.indexOf(41);
                            boolean isHex;
                            scan: {
                                if (start >= 0 && (hexStart < 0 || hexStart >= start)) {
                                    if (end > 0) {
                                        for (; rest.charAt(end - 1) == '\\'; end++, end = rest.indexOf(41, end)) {
                                            int nextOperator = rest.indexOf(TextDecoder.decodeText(""), end);
                                            if (nextOperator >= 0) {
                                                String number = rest.substring(end + 1,
                                                        nextOperator - end - 1 + (end + 1));
                                                float[] parsed = {0.0F};
                                                boolean isNumber = FloatParser.tryParseFloatDefault(number, parsed);
                                                float value = parsed[0];
                                                if (isNumber) {
                                                    isHex = false;
                                                    break scan;
                                                }
                                            }
                                            if (rest.indexOf(41, end + 1) < 0) {
                                                isHex = false;
                                                break scan;
                                            }
                                        }
                                    }
                                    isHex = false;
                                } else {
                                    start = rest.indexOf(60);
                                    end = rest.indexOf(62);
                                    if (start < 0) {
                                        break;
                                    }
                                    isHex = true;
                                }
                            }
                            String word = rest.substring(start + 1, start + 1 + (end - start - 1));
                            int nested = word.indexOf(40);
                            nestedParen: {
                                if (nested >= 0) {
                                    if (nested != 0) {
                                        if (nested <= 0) {
                                            break nestedParen;
                                        }
                                        nested--;
                                        if (word.charAt(nested) == '\\') {
                                            break nestedParen;
                                        }
                                    }
                                    end++;
                                    end = rest.indexOf(41, end);
                                    if (end < 0) {
                                        end = rest.length() - 1;
                                    }
                                    word = rest.substring(start + 1, end - start - 1 + (start + 1));
                                }
                            }
                            if (isHex) {
                                segments.add(new StringBuilder().insert(0, "").append(decodeHexString(word)).toString());
                            } else {
                                segments.add(normalizeSpaces(new StringBuilder().insert(0, "").append(unescapeString(word, layouter.isDecodingEscapes())).toString()));
                            }
                            next = end + 1;
                        }
                        break;
                    }
                default:
                    break;
            }
        }
        return segments;
    }

    public FontCache getDefaultFont(float fontSize) {
        if (fontCache == null) {
            fontCache = new HashMap<>();
        }
        FontCache font;
        if (fontCache.containsKey(fontSize)) {
            font = fontCache.get(fontSize);
        } else {
            if (fontNameMap == null) {
                loadFontNameMap();
            }
            String name = getFontFamily();
            int index = name.indexOf("");
            if (index >= 0) {
                name = name.substring(0, index);
            }
            int index1 = name.indexOf("");
            if (index1 >= 0) {
                name = name.substring(0, index1);
            }
            if (name.contains(StringDecoder.decodeString("")) && !fontNameMap.containsKey(name.toLowerCase())) {
                name = name.replace(TextDecoder.decodeText(""), "");
            }
            if (!fontNameMap.containsValue(name)) {
                fontCache.put(fontSize, new FontCache(mapFontFamily(name), fontSize, new ValueHolder5<Integer>(Integer.valueOf(fontInfo.getFlags()))));
            } else {
                fontCache.put(fontSize, new FontCache(name, fontSize, new ValueHolder5<Integer>(Integer.valueOf(fontInfo.getFlags()))));
            }
            font = fontCache.get(fontSize);
        }
        return font;
    }

    public void setAdvance(float advance) {
        this.advance = advance;
    }

    public String processTextSimple(String raw, String fontRef, boolean replaceNonPrintable) {
        return processText(raw, fontRef, replaceNonPrintable, true);
    }

    public boolean isArialSubstituted() {
        return arialSubstituted;
    }

    public boolean isUnicodeEncoding() {
        boolean result = false;
        if (!encodingChecked) {
            encodingChecked = true;
            if (fontDictionary == null) {
                return result;
            }
            PdfObject3 encodingObject = PdfFont2.getDictEntry(fontDictionary, "Encoding");
            if (encodingObject == null || !(encodingObject instanceof PdfName)) {
                return result;
            }
            String encodingName = TypeUtil.cast(encodingObject, PdfName.class).getText();
            unicodeEncoding = encodingName != null && encodingName.endsWith("");
        }
        result = unicodeEncoding;
        return result;
    }

    public float computeCharWidths(String text, String decodedText, double fontSize, float scale, List<Float>[] out) {
        float absScale = Math.abs(scale);
        float total = 0.0F;
        if (fontInfo.getEncoding() != null && fontInfo.getEncoding().getFontProgram() != null) {
            decodedText = fontInfo.getEncoding().mapTextThroughCMap(fontInfo, text);
        }
        out[0] = new List<>();
        FontCache defaultFont = null;
        for (int i = 0; i < decodedText.length(); i++) {
            char c = decodedText.charAt(i);
            float glyphWidth = fontInfo.getGlyphWidth(c, null);
            if (glyphWidth <= 0.0F) {
                if (defaultFont == null) {
                    defaultFont = getDefaultFont(Math.abs((float) fontSize));
                }
                float measured = measureTextWidth(defaultFont, Character.toString(decodedText.charAt(i)));
                out[0].add(Float.valueOf(measured * absScale));
            } else {
                out[0].add(Float.valueOf((float) (glyphWidth * fontSize * absScale)));
            }
            Float width = out[0].get_Item(i);
            total += width;
        }
        return total;
    }

    public String parseTextArray(String fontRef, String raw, float[] width, List<String>[] out, List<Float>[] kerning) {
        String result = "";
        width[0] = 0.0F;
        out[0] = new List<>();
        kerning[0] = new List<>();
        switch (raw.charAt(0)) {
            case '(':
                result = normalizeSpaces(unescapeString(raw.substring(1, raw.length() - 2 + 1), false));
                break;
            case '<':
                result = decodeHexString(raw.substring(1, raw.length() - 2 + 1));
                break;
            case '[':
                {
                    int end;
                    int next;
                    for (String rest = raw.substring(1, raw.length() - 2 + 1); rest.length() > 0; rest = rest.substring(end
                            + 1, rest.length() - end - 1 + next)) {
                        int start = rest.indexOf(40);
                        int hexStart = rest.indexOf(60);
                        end = rest.indexOf(41);
                        boolean isHex;
                        scan: {
                            if (start >= 0 && (hexStart < 0 || hexStart >= start)) {
                                if (end > 0) {
                                    for (; rest.charAt(end - 1) == '\\'; end++, end = rest.indexOf(41, end)) {
                                        int nextOperator = rest.indexOf(TextDecoder.decodeText(""), end);
                                        if (nextOperator >= 0) {
                                            String number = rest.substring(end + 1,
                                                    nextOperator - end - 1 + (end + 1));
                                            float[] parsed = {0.0F};
                                            boolean isNumber = FloatParser.tryParseFloatDefault(number, parsed);
                                            float value = parsed[0];
                                            if (isNumber) {
                                                isHex = false;
                                                break scan;
                                            }
                                        }
                                        if (rest.indexOf(41, end + 1) < 0) {
                                            isHex = false;
                                            break scan;
                                        }
                                    }
                                }
                                isHex = false;
                            } else {
                                start = rest.indexOf(60);
                                end = rest.indexOf(62);
                                if (start < 0) {
                                    break;
                                }
                                isHex = true;
                            }
                        }
                        String word = rest.substring(start + 1, start + 1 + (end - start - 1));
                        int nested = word.indexOf(40);
                        nestedParen: {
                            if (nested >= 0) {
                                if (nested != 0) {
                                    if (nested <= 0) {
                                        break nestedParen;
                                    }
                                    nested--;
                                    if (word.charAt(nested) == '\\') {
                                        break nestedParen;
                                    }
                                }
                                end++;
                                end = rest.indexOf(41, end);
                                if (end < 0) {
                                    end = rest.length() - 1;
                                }
                                word = rest.substring(start + 1, start + 1 + (end - start - 1));
                            }
                        }
                        if (start > 0) {
                            String number = rest.substring(0, start);
                            float[] parsed = {0.0F};
                            boolean isNumber = InvariantFloatParser.tryParseFloatIn(number, 167, CultureInfo.getCachedInvariant(), parsed);
                            float value = parsed[0];
                            if (isNumber) {
                                width[0] += -(value / 1000.0F);
                                kerning[0].add(Float.valueOf(-(value / 1000.0F)));
                            }
                        }
                        if (isHex) {
                            result = new StringBuilder().insert(0, result).append(decodeHexString(word)).toString();
                            out[0].add(decodeHexString(word));
                        } else {
                            result = new StringBuilder().insert(0, result).append(normalizeSpaces(unescapeString(word, false))).toString();
                            out[0].add(normalizeSpaces(unescapeString(word, false)));
                        }
                        next = end + 1;
                    }
                    break;
                }
            default:
                break;
        }
        return result;
    }

    public KeyValuePair<String, String> getFontMapping() {
        return fontMapping.getValue() == null ? resolveFontMapping() : fontMapping;
    }

    public String parseTextArrayObjects(String fontRef, String raw, float[] width, List[] out) {
        String result = "";
        width[0] = 0.0F;
        out[0] = new List<>();
        if (!"".equals(raw) && !StringDecoder.decodeString("").equals(raw)) {
            switch (raw.charAt(0)) {
                case '(':
                    {
                        result = normalizeSpaces(unescapeString(raw.substring(1, raw.length() - 2 + 1), false));
                        out[0].add(new PdfString(result));
                        break;
                    }
                case '<':
                    {
                        result = decodeHexString(raw.substring(1, raw.length() - 2 + 1));
                        out[0].add(new PdfString(result));
                        break;
                    }
                case '[':
                    {
                        int end;
                        int next;
                        for (String rest = raw.substring(1, raw.length() - 2 + 1); rest.length() > 0; rest = rest.substring(end
                                + 1, rest.length() - end - 1 + next)) {
                            int start = rest.indexOf(40);
                            int hexStart = rest.indexOf(60);
                            end = rest.indexOf(41);
                            boolean isHex;
                            scan: {
                                if (start >= 0 && (hexStart < 0 || hexStart >= start)) {
                                    if (end > 0) {
                                        for (; isEscaped(rest, end); end++, end = rest.indexOf(41, end)) {
                                            int nextOperator = rest.indexOf(TextDecoder.decodeText(""), end);
                                            if (nextOperator >= 0) {
                                                String number = rest.substring(end + 1,
                                                        nextOperator - end - 1 + (end + 1));
                                                float[] parsed = {0.0F};
                                                boolean isNumber = FloatParser.tryParseFloatDefault(number, parsed);
                                                float value = parsed[0];
                                                if (isNumber) {
                                                    isHex = false;
                                                    break scan;
                                                }
                                            }
                                            if (rest.indexOf(41, end + 1) < 0) {
                                                isHex = false;
                                                break scan;
                                            }
                                        }
                                    }
                                    isHex = false;
                                } else {
                                    start = rest.indexOf(60);
                                    end = rest.indexOf(62);
                                    if (start < 0) {
                                        break;
                                    }
                                    isHex = true;
                                }
                            }
                            String word = rest.substring(start + 1, start + 1 + (end - start - 1));
                            int nested = word.indexOf(40);
                            nestedParen: {
                                if (nested >= 0) {
                                    if (nested != 0) {
                                        if (nested <= 0) {
                                            break nestedParen;
                                        }
                                        nested--;
                                        if (word.charAt(nested) == '\\') {
                                            break nestedParen;
                                        }
                                    }
                                    end++;
                                    end = rest.indexOf(41, end);
                                    if (end < 0) {
                                        end = rest.length() - 1;
                                    }
                                    word = rest.substring(start + 1, start + 1 + (end - start - 1));
                                }
                            }
                            if (start > 0) {
                                start += 0;
                                String number = rest.substring(0, start);
                                float[] parsed = {0.0F};
                                boolean isNumber = FloatParser.tryParseFloatIn(number, 167, CultureInfo.getCachedInvariant(), parsed);
                                float value = parsed[0];
                                if (isNumber) {
                                    width[0] += -(value / 1000.0F);
                                    out[0].add(new PdfNumber2(value));
                                }
                            } else if (start == 0) {
                                out[0].add(new PdfNumber2(0));
                            }
                            if (isHex) {
                                result = new StringBuilder().insert(0, result).append(decodeHexString(word)).toString();
                                List list = out[0];
                                String decoded = decodeHexString(word);
                                list.add(new PdfString(decoded));
                            } else {
                                result = new StringBuilder().insert(0, result).append(unescapeString(word, false)).toString();
                                List list = out[0];
                                String decoded = normalizeSpaces(unescapeString(word, false));
                                list.add(new PdfString(decoded));
                            }
                            next = end + 1;
                        }
                        break;
                    }
                default:
                    break;
            }
        }
        return result;
    }

    public void registerGlyphs(String text, String sourceText, FontManager registry) {
        if (charsUsed == null) {
            charsUsed = new List<>();
        }
        PdfFontImpl font;
        if (fontInfo != null && fontInfo.isVertical()) {
            if (registry != null) {
                font = (PdfFontImpl) registry.getFontUserObject((String) getFontMapping().getValue());
            } else {
                font = (PdfFontImpl) FontFactory.getInstance().getFamilyData((String) getFontMapping().getValue());
            }
        } else {
            font = null;
        }
        if (font != null) {
            String mappedText = fontInfo.getEncoding() != null && fontInfo.getEncoding().getFontProgram() != null
                    ? fontInfo.getEncoding().mapTextThroughCMap(fontInfo, sourceText) : sourceText;
            for (int i = 0; i < text.length(); i++) {
                if (charsUsed.indexOf(Character.valueOf(text.charAt(i))) < 0) {
                    charsUsed.add(Character.valueOf(text.charAt(i)));
                    new IntWrapper(0);
                    GlyphRef glyphRef = fontInfo.getGlyphOutline(mappedText.charAt(i));
                    if (glyphRef == null || GlyphRef.matches(glyphRef, IntWrapper.ZERO) || GlyphRef.matches(glyphRef, GlyphName.notDef)) {
                        glyphRef = fontProgram.getDocument().getGlyph(text.charAt(i));
                    }
                    if (glyphRef == null || GlyphRef.matches(glyphRef, IntWrapper.ZERO) || GlyphRef.matches(glyphRef, GlyphName.notDef)) {
                        if (text.length() == sourceText.length()) {
                            glyphRef = fontProgram.getDocument().getGlyph(sourceText.charAt(i));
                        } else {
                            glyphRef = fontProgram.getDocument().getGlyph(text.charAt(i));
                        }
                    }
                    if (glyphRef == null || GlyphRef.matches(glyphRef, IntWrapper.ZERO) || GlyphRef.matches(glyphRef, GlyphName.notDef)) {
                        glyphRef = fontProgram.getDocument().getFallbackGlyph(text.charAt(i));
                    }
                    if (glyphRef != null && (!(glyphRef instanceof GlyphName) || TypeUtil.cast(glyphRef, GlyphName.class).getName() != null)
                            && !GlyphRef.matches(glyphRef, IntWrapper.ZERO) && !GlyphRef.matches(glyphRef, GlyphName.notDef)) {
                        Glyph glyph;
                        Glyph foundGlyph;
                        try {
                            glyph = fontProgram.findAnnotation(glyphRef);
                            foundGlyph = glyph;
                        } catch (Exception e) {
                            e.printStackTrace();
                            glyph = null;
                            foundGlyph = null;
                        }
                        if (glyph == null) {
                            GlyphRef fallbackRef = fontProgram.getDocument().getFallbackGlyph(text.charAt(i));
                            if (fallbackRef instanceof GlyphName && TypeUtil.cast(fallbackRef, GlyphName.class).getName() != null) {
                                foundGlyph = fontProgram.findAnnotation(fallbackRef);
                            }
                        }
                        if (foundGlyph != null) {
                            GlyphRef existing = font.getDocument().getGlyph(text.charAt(i));
                            if (existing == null || GlyphRef.matches(existing, IntWrapper.ZERO) || GlyphRef.matches(existing, GlyphName.notDef)) {
                                int index = font.addFontObject(foundGlyph);
                                font.getDocument().putCharMapping(index, text.charAt(i));
                            }
                        } else {
                            charsUsed.removeItem(text.charAt(i));
                        }
                    } else {
                        charsUsed.removeItem(text.charAt(i));
                    }
                }
            }
        }
    }

    public FontCache getFontCacheEntry(float fontSize) {
        if (fontCache == null) {
            fontCache = new HashMap<>();
        }
        FontCache font;
        if (fontCache.containsKey(fontSize)) {
            font = fontCache.get(fontSize);
        } else {
            if (fontInfo.isVertical()) {
                fontCache.put(fontSize, createEmbeddedFontEntry(fontSize));
            } else {
                fontCache = createFontEntries(fontSize);
            }
            font = fontCache.get(fontSize);
        }
        return font;
    }

    public float getCharSpacing() {
        return charSpacing;
    }

    public FontCache getFont(float fontSize, boolean isVertical) {
        FontCache font = getFontCacheEntry(fontSize);
        fontInfo.setVertical(isVertical);
        return font;
    }

    public String computeSpaceWidths(String fontRef, String raw, float[] width, float[] adjoinSpaceHolder) {
        String spaceToFill = " ";
        if (fontInfo != null && fontInfo.getEncoding() != null && fontInfo.getEncoding().getFontType() == 1) {
            spaceToFill = StringDecoder.decodeString("");
        }
        width[0] = 0.0F;
        adjoinSpaceHolder[0] = 0.0F;
        float spaceWidth = fontInfo.getGlyphWidth(' ', null);
        if (spaceWidth <= 0.0F || spaceWidth == 1.0F) {
            spaceWidth = 0.4F;
        }
        String result;
        switch (raw.charAt(0)) {
            case '(':
                result = normalizeSpaces(unescapeString(raw.substring(1, raw.length() - 2 + 1), false));
                break;
            case '<':
                result = decodeHexString(raw.substring(1, raw.length() - 2 + 1));
                break;
            case '[':
                {
                    int hexIndex = raw.indexOf(60);
                    String prefix = "";
                    if (hexIndex - 1 > 0) {
                        hexIndex--;
                        prefix = StringUtils2.substringRange(raw, 1, hexIndex);
                    }
                    String rest = StringUtils2.substringRange(raw, 1, raw.length() - 2).trim();
                    result = "";
                    int shift = 0;
                    int end;
                    for (; rest.length() > 0; rest = StringUtils2.substringRange(rest, end + 1, rest.length() - end - 1)) {
                        int start = rest.indexOf(40);
                        int hexStart = rest.indexOf(60);
                        end = rest.indexOf(41);
                        boolean isHex;
                        scan: {
                            if (start >= 0 && (hexStart < 0 || hexStart >= start)) {
                                if (end > 0) {
                                    for (; rest.charAt(end - 1) == '\\'; end++, end = rest.indexOf(41,
                                            end)) {
                                        int nextOperator = rest.indexOf(TextDecoder.decodeText(""), end);
                                        if (nextOperator >= 0) {
                                            String number = rest.substring(end + 1,
                                                    nextOperator - end - 1 + (end + 1));
                                            float[] parsed = {0.0F};
                                            boolean isNumber = FloatParser.tryParseFloatDefault(number, parsed);
                                            float value = parsed[0];
                                            if (isNumber) {
                                                isHex = false;
                                                break scan;
                                            }
                                        }
                                        if (rest.indexOf(41, end + 1) < 0) {
                                            isHex = false;
                                            break scan;
                                        }
                                    }
                                }
                                isHex = false;
                            } else {
                                start = rest.indexOf(60);
                                end = rest.indexOf(62);
                                if (start < 0) {
                                    break;
                                }
                                isHex = true;
                            }
                        }
                        String word = StringUtils2.substringRange(rest, start + 1, end - start - 1);
                        int nested = word.indexOf(40);
                        nestedParen: {
                            if (nested >= 0) {
                                if (nested != 0) {
                                    if (nested <= 0) {
                                        break nestedParen;
                                    }
                                    nested--;
                                    if (word.charAt(nested) == '\\') {
                                        break nestedParen;
                                    }
                                }
                                end++;
                                end = rest.indexOf(41, end);
                                if (end < 0) {
                                    end = rest.length() - 1;
                                }
                                word = rest.substring(start + 1, start + 1 + (end - start - 1));
                            }
                        }
                        if (isHex) {
                            // A large negative kerning before a hex string moves the decoded text back over earlier output.
                            if ((hexStart > 0
                                    && Float.valueOf(NumberConvert.parseFloatDefault(StringUtils2.trimWhitespace(rest.substring(0, hexStart + 0)))) instanceof Float
                                    ? NumberConvert.parseFloatDefault(StringUtils2.trimWhitespace(rest.substring(0, hexStart + 0)).replace(StringDecoder.decodeString(""), "")
                                    .replace(TextDecoder.decodeText(""), "")) : 0.0F) / 1000.0F >= 0.98) {
                                shift = decodeHexString(word).length() + shift;
                                result = result.length() - shift - 2 >= 0 && result.charAt(result.length() - shift - 2) == '\0'
                                        && result.charAt(result.length() - shift - 1) == '\u0001'
                                        ? new StringBuilder().insert(0, result.substring(0, result.length() - shift - 2 + 0))
                                        .append(decodeHexString(word)).append(result.substring(result.length() - shift)).toString()
                                        : result.length() - shift >= 0
                                        ? new StringBuilder().insert(0, result.substring(0, result.length() - shift + 0))
                                        .append(decodeHexString(word)).append(result.substring(result.length() - shift)).toString()
                                        : new StringBuilder().insert(0, result).append(decodeHexString(word)).toString();
                            } else {
                                result = new StringBuilder().insert(0, result).append(decodeHexString(word)).toString();
                            }
                            if (!"".equals(prefix)) {
                                start += 0;
                                String number = rest.substring(0, start);
                                if (!StringUtils2.isNullOrEmpty(number)) {
                                    number = number.replace(StringDecoder.decodeString(""), "");
                                    number = number.replace(TextDecoder.decodeText(""), "");
                                    float current = adjoinSpaceHolder[0];
                                    adjoinSpaceHolder[0] = -(NumberConvert.parseFloatDefault(number) / 1000.0F) + current;
                                }
                            }
                        } else {
                            if (!fontInfo.isVertical()) {
                                String number = rest.substring(0, rest.indexOf(StringDecoder.decodeString("")));
                                float[] parsed = {0.0F};
                                FloatParser.tryParseFloatDefault(number, parsed);
                                if (parsed[0] / 1000.0F >= spaceWidth) {
                                    result = new StringBuilder().insert(0, result).append(spaceToFill).toString();
                                }
                            }
                            if (start > 0) {
                                String number = rest.substring(0, start);
                                float[] parsed = {0.0F};
                                boolean isNumber = FloatParser.tryParseFloatIn(number, 167, CultureInfo.getCachedInvariant(), parsed);
                                float value = parsed[0];
                                if (isNumber) {
                                    if (spaceWidth <= 0.0F) {
                                        spaceWidth = 0.4F;
                                    }
                                    String spaces = "";
                                    if (!fontInfo.hasGlyph(' ')) {
                                        int count = (int) PdfMath.roundToScale(-value / 1000.0F / spaceWidth, 0);
                                        for (int i = 0; i < count; i++) {
                                            spaces = StringUtils2.concat(spaces, spaceToFill);
                                        }
                                    }
                                    result = new StringBuilder().insert(0, result).append(spaces).append(normalizeSpaces(unescapeString(word, false)))
                                            .toString();
                                    width[0] += -(value / 1000.0F);
                                } else {
                                    result = new StringBuilder().insert(0, result).append(normalizeSpaces(unescapeString(word, false))).toString();
                                }
                            } else {
                                result = new StringBuilder().insert(0, result).append(normalizeSpaces(unescapeString(word, false))).toString();
                            }
                        }
                    }
                    break;
                }
            default:
                result = "";
                break;
        }
        return result;
    }

    public boolean isMetricsOnly() {
        return metricsOnly;
    }

    // Resolves escape sequences, including octal codes of up to three digits.
    public String unescapeString(String raw, boolean doOctalConversion) {
        if (raw.contains(TextDecoder.decodeText(""))) {
            String result = "";
            String rest = raw;
            while (rest.contains(StringDecoder.decodeString("")) && rest.indexOf(TextDecoder.decodeText(""), 0) >= 0) {
                String digits = "";
                int index = rest.indexOf(StringDecoder.decodeString(""), 0);
                result = StringUtils2.concat(result, rest.substring(0, index + 1 + 0));
                rest = rest.substring(index + 1, rest.length() - index - 1 + (index + 1));
                if (StringUtils2.equalsNullSafe(rest, "")) {
                    break;
                }
                if (rest.indexOf(TextDecoder.decodeText(""), 0) == 0) {
                    rest = rest.substring(1, rest.length() - 1 + 1);
                    continue;
                }
                for (int k = 0; k < 3 && rest.charAt(0) <= '8' && rest.charAt(0) >= '0'; k++) {
                    if (k < rest.length()) {
                        char c = rest.charAt(k);
                        if (c > '7' || c < '0') {
                            break;
                        }
                        digits = StringUtils2.concat(digits, Character.toString(c));
                    }
                }
                if (!"".equals(digits)) {
                    String head = result.substring(0, result.length() - 1 + 0);
                    int length = digits.length();
                    result = StringUtils2.concat(head, Character.toString((char) (int) NumberConvert.parseLongRadixFallback(digits, 8)));
                    rest = rest.substring(length, rest.length() - length + length);
                }
            }
            return StringUtils2.concat(result, rest);
        }
        return raw;
    }

    public boolean containsStyleMarker(String fontRef) {
        boolean result = false;
        if (!StringUtils2.isNullOrEmpty(fontRef)) {
            if (fontRef.contains(TextDecoder.decodeText(""))) {
                result = true;
            } else if (fontRef.contains(StringDecoder.decodeString(""))) {
                result = true;
            } else if (fontRef.contains(TextDecoder.decodeText(""))) {
                result = true;
            }
        }
        return result;
    }

    public double measureStringWidth(String glyphs, float fontSize, float pointSize) {
        float total = 0.0F;
        float absSize = Math.abs(pointSize);
        float widthSum = 0.0F;
        for (int i = 0; i < glyphs.length(); i++) {
            float glyphWidth = fontInfo.getGlyphWidth(glyphs.charAt(i), null);
            if (glyphWidth <= 0.0F) {
                break;
            }
            widthSum += glyphWidth;
        }
        float width = widthSum * fontSize * absSize;
        double result;
        if (width > 0.0F) {
            result = width;
        } else if (fontInfo.isVertical()) {
            IGenericList<Glyph2> glyphList;
            try {
                glyphList = fontInfo.getGlyphs(glyphs);
            } catch (IllegalArgumentException e) {
                return 0.0F;
            }
            Iterator iterator = glyphList.iterator();
            while (iterator.hasNext()) {
                total += ((Glyph2) iterator.next()).getPosition().getX() * fontSize * absSize;
            }
            result = total;
        } else {
            FontCache font = getFontCacheEntry(fontSize);
            PdfBitmap4 image = new PdfBitmap4(1, 1);
            float measured;
            try {
                PdfCanvas2 canvas = PdfCanvas2.of(image);
                try {
                    measured = canvas.measureString(glyphs, font, Point4.empty(), new StrokeStyle()).getWidth();
                } finally {
                    canvas.dispose();
                }
            } finally {
                image.dispose();
            }
            result = measured;
        }
        return result;
    }

    public String normalizeSpaces(String word) {
        if (word.contains("")) {
            word = word.replace("", StringDecoder.decodeString(""));
        }
        return word.contains("") ? word.replace("", TextDecoder.decodeText("")) : word;
    }

    public String processText(String raw, String fontRef, boolean replaceNonPrintable, boolean forMeasurement) {
        List<String> charCodes = new List<>();
        if (fontInfo.getEncoding() != null) {
            if (fontInfo.isVertical() && fontInfo.getEncoding().getFontProgram() != null
                    && "".equals(fontInfo.getEncoding().getFontProgram().getCmapName()) || !fontInfo.isVertical()
                    && fontInfo.getEncoding().getFontProgram() != null
                    && (fontInfo.getEncoding().getFontProgram().getCmapName().equals(StringDecoder.decodeString(""))
                    || fontInfo.getEncoding().getFontProgram().getCmapName().equals(TextDecoder.decodeText("")))
                    && fontInfo.getToUnicode() == null && fontInfo.getEncoding().getDifferences() == null) {
                raw = fontInfo.getEncoding().mapTextThroughCMap(fontInfo, raw);
            } else {
                raw = fontInfo.getEncoding().mapTextWithList(fontInfo, raw, charCodes);
            }
        }
        String result;
        if (fontInfo.getEncoding() != null && !fontInfo.isVertical() && !(fontInfo instanceof PdfSimpleFont)
                && fontInfo.getEncoding().getDifferences() != null && fontInfo.getEncoding().getDifferences().size() > 0) {
            raw = fontInfo.getEncoding().decodeEscapes(raw);
            if (fontInfo.getName() != null && fontInfo.getName().equalsIgnoreCase("ZapfDingbats")) {
                result = fontInfo.getEncoding().encodeString(raw);
            } else {
                result = raw;
            }
        } else if (fontInfo.getToUnicode() != null) {
            result = fontInfo.decodeText(raw, true, forMeasurement, charCodes);
        } else if (fontInfo.getEncoding() != null && fontInfo.getEncoding().getDifferences() != null
                && fontInfo.getEncoding().getDifferences().size() > 0) {
            result = fontInfo.getEncoding().decodeEscapes(raw);
        } else {
            if (fontInfo.getEncoding() != null) {
                raw = fontInfo.getEncoding().encodeString(raw);
            }
            result = raw;
        }
        return replaceNonPrintable && fontInfo.isVertical() ? encodeNonPrintable(result) : result;
    }

    public float getAdvance() {
        return advance;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void onReset() {}

    public String stripLineBreaks(String text) {
        return text.replace("\n", "").replace("\r", "");
    }

    public PdfPageProperties loadFontForName(String name) {
        PdfPageProperties font;
        if (fontProgram == null) {
            String fontFile;
            String key;
            if (FileUtil.isExistingFile(name)) {
                fontFile = name;
                key = name;
            } else {
                fontFile = (String) findFontEntry(name).getValue();
                key = fontFile;
            }
            String extension = FilePathResolver.getExtension(fontFile);
            font = StringDecoder.decodeString("").equals(extension.toLowerCase()) && !StringUtils2.equalsNullSafe(key, name)
                    ? loadFontByName(key, name) : null;
            if (TextDecoder.decodeText("").equals(extension.toLowerCase()) && !StringUtils2.equalsNullSafe(key, name)) {
                font = loadFontAt(key, 0);
            }
            if (StringDecoder.decodeString("").equals(extension.toLowerCase())) {
                font = parseFontString(key);
            }
            fontProgram = font;
            embeddedFont = TypeUtil.cast(font, PdfFontImpl.class);
        } else {
            font = null;
        }
        return font;
    }

    public String getFontFamily() {
        if (fontFamily == null) {
            fontFamily = resolveFontName();
        }
        return fontFamily;
    }

    public void drawRawText(String value) {
        TypeUtil.cast(fontInfo, PdfSimpleFont.class).pageState = pageState;
        try {
            fontInfo.getGlyphs(value);
        } catch (IllegalArgumentException e) {}
    }

    public void commitFontToRegistry(FontManager registry) {
        long length = 0L;
        if (fontProgram == null) {
            fontProgram = fontInfo.getFontProgram();
        }
        if (embeddedFont == null && fontProgram != null) {
            embeddedFont = new PdfFontImpl();
            if (fontProgram instanceof PdfFontImpl) {
                PdfFontImpl source = TypeUtil.cast(fontProgram, PdfFontImpl.class);
                if (source.getTableDirectory().getCharSet() != null) {
                    embeddedFont.getTableDirectory().setCharSet(source.getTableDirectory().getCharSet());
                }
                embeddedFont.setFontFile(source.getTableDirectory().getGlyf().getOwner());
                byte[] data = null;
                long offset;
                if (source.getTableDirectory().getFontFile1() != null) {
                    embeddedFont.getTableDirectory().setFontFile1(new CompressedStream(embeddedFont.getTableDirectory()));
                    byte[][] dataRef = {null};
                    long[] offsetRef = {0L};
                    long[] lengthRef = {0L};
                    source.getTableDirectory().getFontFile1().readBytes(dataRef, offsetRef, lengthRef);
                    data = dataRef[0];
                    offset = offsetRef[0];
                    length = lengthRef[0];
                    embeddedFont.getTableDirectory().getFontFile1().data = data;
                } else {
                    offset = 0L;
                }
                if (source.getTableDirectory().getFontFile2() != null) {
                    embeddedFont.getTableDirectory().setFontFile2(new CompressedStream(embeddedFont.getTableDirectory()));
                    byte[][] dataRef = {data};
                    long[] offsetRef = {offset};
                    long[] lengthRef = {length};
                    source.getTableDirectory().getFontFile2().readBytes(dataRef, offsetRef, lengthRef);
                    data = dataRef[0];
                    offset = offsetRef[0];
                    length = lengthRef[0];
                    embeddedFont.getTableDirectory().getFontFile2().data = data;
                }
                if (source.getTableDirectory().getFontFile3() != null) {
                    embeddedFont.getTableDirectory().setFontFile3(new CompressedStream3(embeddedFont.getTableDirectory()));
                    byte[][] dataRef = {data};
                    long[] offsetRef = {offset};
                    long[] lengthRef = {length};
                    source.getTableDirectory().getFontFile3().readBytes(dataRef, offsetRef, lengthRef);
                    byte[] header = dataRef[0];
                    long offset3 = offsetRef[0];
                    long length3 = lengthRef[0];
                    embeddedFont.getTableDirectory().getFontFile3().data = header;
                }
                if (source.getTableDirectory().getMetrics() != null) {
                    embeddedFont.getTableDirectory().getMetrics().setAscent(source.getTableDirectory().getMetrics().getAscent());
                    embeddedFont.getTableDirectory().getMetrics().setDescent(source.getTableDirectory().getMetrics().getDescent());
                    embeddedFont.getTableDirectory().getMetrics().setCapHeight(source.getTableDirectory().getMetrics().getCapHeight());
                    embeddedFont.getTableDirectory().getMetrics().setItalicAngle(source.getTableDirectory().getMetrics().getItalicAngle());
                    embeddedFont.getTableDirectory().getMetrics().setStemV(source.getTableDirectory().getMetrics().getStemV());
                    embeddedFont.getTableDirectory().getMetrics().setBoundingBox(source.getTableDirectory().getMetrics().getBoundingBox());
                }
            }
        }
        embeddedFont.getPage().setCount(fontProgram.getPage().getCount());
        embeddedFont.getPage().setAscent(fontProgram.getPage().getAscent());
        embeddedFont.getPage().setDescent(fontProgram.getPage().getDescent());
        embeddedFont.setFontName((String) getFontMapping().getValue());
        embeddedFont.setVertical(fontInfo.isVertical());
        embeddedFont.setSymbolic(isUnicodeEncoding());
        embeddedFont.setWeight((int) fontInfo.getFontDescriptor().getWeight());
        String subType = fontInfo.getSubtype();
        embeddedFont.setTrueType("TrueType".equalsIgnoreCase(subType));
        embeddedFont.setFontName((String) getFontMapping().getValue());
        if (registry != null) {
            registry.registerAlias((String) getFontMapping().getKey(), (String) getFontMapping().getValue(), embeddedFont);
        } else {
            FontFactory.getInstance().registerAlias((String) getFontMapping().getKey(), (String) getFontMapping().getValue(), embeddedFont);
        }
    }

    public boolean isType1Font() {
        return !(fontInfo instanceof PdfSimpleFont);
    }

    public void setCharSpacing(float charSpacing) {
        this.charSpacing = charSpacing;
    }

    public void setFontSubstituted(boolean fontSubstituted) {
        this.fontSubstituted = fontSubstituted;
    }

    public void setFontOption(boolean value) {
        fontOption = value;
    }

    /** Whether the font's glyphs are symbols: set so, or so flagged by its descriptor. */
    public boolean isSymbolic() {
        return symbolic || (fontInfo != null && (fontInfo.getFlags() & FontDescriptor.FLAG_SYMBOLIC) != 0);
    }

    public void setSymbolic(boolean value) {
        symbolic = value;
    }
}
