package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What an XPS document writer keeps while it writes a package: its options and document
 * information, the page part being written, the names given to link targets, the ids of the
 * page's local resources, and the fonts the pages use (each a part of the package, known by its
 * URI) that are written as parts when the document is finished.
 */
public class WriterContext {
    private static final String FONT_CONTENT_TYPE = "application/vnd.ms-opentype";
    private static final String PAGE_CONTENT_TYPE = "application/vnd.ms-package.xps-fixedpage+xml";

    private final XpsPackage xpsPackage;
    private WriterOptions options;
    private DocumentInfoWrapper documentInfo = new DocumentInfoWrapper();
    private FontPart currentPagePart;
    private final Set<String> linkTargetNames = new HashSet<String>();
    private final List<String> resourceNames = new ArrayList<String>();
    private final Hashtable fonts = new Hashtable();
    private final Map<TextLayoutContext, String> fontUris = new IdentityHashMap<TextLayoutContext, String>();

    public WriterContext(XpsPackage xpsPackage, int imageQuality) {
        this.xpsPackage = xpsPackage;
    }

    public XpsPackage getPackage() {
        return xpsPackage;
    }

    public WriterOptions getOptions() {
        return options;
    }

    public void setOptions(WriterOptions options) {
        this.options = options;
    }

    public DocumentInfoWrapper getDocumentInfo() {
        return documentInfo;
    }

    public void setDocumentInfo(DocumentInfoWrapper documentInfo) {
        this.documentInfo = documentInfo;
    }

    /** Adds the part of the page with the given number; it is the current page part until the next. */
    public void beginPage(int pageNumber) {
        this.currentPagePart = new FontPart("/Documents/1/Pages/" + pageNumber + ".fpage", PAGE_CONTENT_TYPE);
        this.xpsPackage.getParts().addPart(this.currentPagePart);
        this.resourceNames.clear();
    }

    public FontPart getCurrentPagePart() {
        return currentPagePart;
    }

    /**
     * A name for a link target made from the given text: a valid XML name (letters, digits and
     * underscores, not starting with a digit) that no other target of the document has.
     */
    public String createLinkTargetName(String text) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            name.append(Character.isLetterOrDigit(c) || c == '_' ? c : '_');
        }
        if (name.length() == 0 || Character.isDigit(name.charAt(0))) {
            name.insert(0, '_');
        }
        String base = name.toString();
        String result = base;
        for (int i = 1; this.linkTargetNames.contains(result); i++) {
            result = base + "_" + i;
        }
        this.linkTargetNames.add(result);
        return result;
    }

    /** The id of a local resource of the current page, given in the order the page first uses them. */
    public int getResourceId(String name) {
        int index = this.resourceNames.indexOf(name);
        if (index < 0) {
            this.resourceNames.add(name);
            index = this.resourceNames.size() - 1;
        }
        return index;
    }

    /** The fonts the pages use: their URIs and the glyph writers of their fonts. */
    public Hashtable getFonts() {
        return fonts;
    }

    /** The URI of the font's part in the package; the font is added the first time it is asked. */
    public String resolveFontUri(TextLayoutContext font) {
        String uri = this.fontUris.get(font);
        if (uri == null) {
            uri = "/Resources/Fonts/" + (this.fontUris.size() + 1) + ".ttf";
            this.fontUris.put(font, uri);
            this.fonts.put(uri, font.createWriter(false));
        }
        return uri;
    }

    /**
     * The Unicode string of a run of text in the font: the text where the font maps each of its
     * characters, else empty (the run is not written).
     */
    public String resolveFontReference(TextLayoutContext font, String text) {
        if (text == null || text.length() == 0 || !font.canEncode(text)) {
            return "";
        }
        resolveFontUri(font);
        return text;
    }

    /** The glyph indices of the characters of a Unicode string in the font, separated by ';'. */
    public String resolveGlyphMapping(TextLayoutContext font, String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        StringBuilder indices = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            GlyphEntry glyph = font.getGlyph(codePoint);
            if (indices.length() > 0 || i > 0) {
                indices.append(';');
            }
            indices.append(glyph == null ? 0 : glyph.getGlyphIndex());
            i += Character.charCount(codePoint);
        }
        return indices.toString();
    }

    /** Writes the part of each font the pages used. */
    public void finish() {
        for (Map.Entry<TextLayoutContext, String> entry : this.fontUris.entrySet()) {
            byte[] data = entry.getKey().getFontData();
            FontPart part = new FontPart(entry.getValue(), FONT_CONTENT_TYPE);
            if (data != null) {
                part.getStream().write(data, 0, data.length);
            }
            this.xpsPackage.getParts().addPart(part);
        }
    }
}
