/*
 * Per-writer registry that caches fonts and pattern appearances. getOrCreate normalizes the
 * fallback and base font names, builds a key from them, and returns one shared GlyphStringFilter
 * per key. resolveName returns a cached appearance name for a pattern and resource, or builds one
 * through a serializer created on first use. writeAll asks every cached font to write its text,
 * and nextId hands out sequential numbers starting at 0.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public class ResourceRegistry {

    private ByteArrayKeyCache cache = new ByteArrayKeyCache();
    /**
     * Font entries, keyed by the identifier from buildIdentifier.
     */
    private Hashtable entries = new Hashtable();
    private int counter;
    private PdfContentWriter owner;
    private QualitySettings context;
    private PageWriter2 serializer;

    public ResourceRegistry(PdfContentWriter owner, QualitySettings context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * The serializer is created on first use and receives this registry.
     */
    private PageWriter2 getSerializer() {
        if (serializer == null) {
            serializer = new PageWriter2(this);
        }
        return serializer;
    }

    /**
     * Returns true only if every character is '#', ',', an ASCII digit or an ASCII letter. An
     * empty string returns true.
     */
    private boolean isSimpleName(String str) {
        boolean flag = false;
        char[] carray = str.toCharArray();
        for (int i = 0; i < carray.length; i++) {
            if (carray[i] != '#' && carray[i] != ',' && (carray[i] < '0' || carray[i] > '9') && (carray[i] < 'A' || carray[i] > 'Z') && (carray[i] < 'a' || carray[i] > 'z')) {
                return flag;
            }
        }
        flag = true;
        return flag;
    }

    // Segments after '+', '-' or '_' that are not simple names are replaced by their formatted encoded bytes
    private String normalizeName(String raw) {
        String str;
        // The name is split on '+', '-' and '_'. The first segment is always kept as it is.
        String[] sArr = StringUtils2.splitOnChars(raw, '+', '-', '_');
        String s = "";
        // The search start moves forward with each match, so a segment that repeats finds its next
        // occurrence rather than the first one.
        int idx = 1;
        if (sArr.length > 1) {
            StringBuilder sb = new StringBuilder().insert(0, s).append(sArr[0]);
            s = sb.toString();
            for (int i = 1; i < sArr.length; i++) {
                if (!StringUtils2.isNullOrEmpty(sArr[i])) {
                    if (isSimpleName(sArr[i])) {
                        idx = raw.indexOf(sArr[i], idx);
                        // The character just before the segment is the separator that split it
                        // off, so it is written back in front. For example, "Arial-Bold" yields
                        // "Arial" + '-' + "Bold".
                        char c = raw.charAt(idx - 1);
                        StringBuilder sb1 = new StringBuilder().insert(0, s).append(c).append(sArr[i]);
                        s = sb1.toString();
                    } else {
                        String str2 = sArr[i];
                        // A segment with other characters is encoded to UTF-16LE. Each byte is
                        // then formatted with the decoded pattern and appended after the
                        // separator.
                        byte[] bArr = CodePageEncoding.utf16LE().encodeString(str2);
                        idx = raw.indexOf(sArr[i], idx);
                        char c = raw.charAt(idx - 1);
                        StringBuilder sb2 = new StringBuilder().insert(0, "").append(c);
                        str = sb2.toString();
                        for (int j = 0; j < bArr.length; j++) {
                            StringBuilder sb3 = new StringBuilder().insert(0, str).append("");
                            String str5 = StringUtils2.format(FormatDecoder.decode(""), bArr[j]);
                            str = sb3.append(str5).toString();
                        }
                        StringBuilder sb4 = new StringBuilder().insert(0, s).append(str);
                        s = sb4.toString();
                    }
                }
            }
        } else {
            // A name with no separator comes back unchanged.
            StringBuilder sb5 = new StringBuilder().insert(0, s).append(sArr[0]);
            s = sb5.toString();
        }
        return s;
    }

    public PdfContentWriter getOwner() {
        return owner;
    }

    public String resolveName(byte[] pattern, ImageData2 resource) {
        String name = (String) cache.getEntryByKey(pattern, resource);
        // A missing or empty cached name causes a new appearance to be built and cached under the
        // same pattern and resource.
        if (!ByteCodec3.isNonEmpty(name)) {
            ImageRenderer2 renderer2 = ImageRenderer2.forPattern(this, pattern, resource);
            String key = getSerializer().createAppearance(renderer2);
            cache.putEntry(pattern, resource, key);
            name = key;
        }
        return name;
    }

    public int nextId() {
        // Post-increment: the first call returns 0.
        return counter++;
    }

    public void writeAll(InputSource writer) throws Exception {
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            GlyphStringFilter glyphStringFilter = (GlyphStringFilter) ((DictionaryEntry) iterator.next()).getValue();
            glyphStringFilter.writeText(writer);
        }
    }

    public GlyphStringFilter getOrCreate(TextLayoutContext context) {
        String str = normalizeName(context.getFallbackName());
        String str1 = normalizeName(context.getBaseFontName());
        String key = context.buildIdentifier(str, str1);
        // As a side effect, the context's alt text becomes the normalized fallback name with
        // spaces removed.
        context.setAltText(str.replace(" ", ""));
        GlyphStringFilter font = (GlyphStringFilter) entries.get(key);
        // A font that already has this key is reused, so each key gets one GlyphStringFilter.
        if (font == null) {
            font = new GlyphStringFilter(context);
            entries.put(key, font);
        }
        return font;
    }

    public QualitySettings getContext() {
        return context;
    }
}
