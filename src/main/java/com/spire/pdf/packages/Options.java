package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A parsed style sheet: its rules in order, the font faces it declares, the tokens it could not
 * understand, its character-set version, its page descriptor, the sheets it refers to, its
 * scripted actions and its prefix declarations. A sheet that another one imports is merged into
 * it.
 */
public class Options {
    /** The unknown tokens of a sheet, in the order they came. */
    public static class UnknownTokens extends ArrayList<UnknownToken> {
        public void addEntry(UnknownToken token) {
            add(token);
        }
    }

    /** The font faces a sheet declares. */
    public static class FontFaces extends ArrayList<FontRecord> {
        public void append(FontRecord font) {
            add(font);
        }
    }

    /** The scripted actions a sheet declares. */
    public static class Scripts extends ArrayList<ObjectSource> {
        public void addScript(ObjectSource script) {
            add(script);
        }
    }

    /** The page descriptor of a sheet. */
    public static class PageDescriptor {
        private ArrayMap descriptor;

        public void setMetadata(ArrayMap descriptor) {
            this.descriptor = descriptor;
        }
    }

    private final List<StyledElement> rules = new List<StyledElement>();
    private final UnknownTokens unknownTokens = new UnknownTokens();
    private final FontFaces fonts = new FontFaces();
    private final PageDescriptor metadata = new PageDescriptor();
    private final List<MetadataSource> media = new List<MetadataSource>();
    private final Scripts scripts = new Scripts();
    private final Map<String, String> declarations = new HashMap<String, String>();
    private String version;

    public List<StyledElement> getRules() {
        return rules;
    }

    public UnknownTokens getUnknownTokens() {
        return unknownTokens;
    }

    public FontFaces getFonts() {
        return fonts;
    }

    public PageDescriptor getMetadata() {
        return metadata;
    }

    /** The sheets this one refers to. */
    public List<MetadataSource> getMedia() {
        return media;
    }

    public Scripts getScripts() {
        return scripts;
    }

    /** The prefixes the sheet declares, with what they stand for. */
    public Map<String, String> getDeclarations() {
        return declarations;
    }

    /** The character-set version the sheet gives. */
    public void setVersion(String version) {
        this.version = version;
    }
}
