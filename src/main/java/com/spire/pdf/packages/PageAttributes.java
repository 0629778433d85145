package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The metrics of a font as its metrics file gives them: its names, ascent, descent, cap and x
 * heights, stem widths, italic angle, pitch and bounding box, the code and box of each glyph,
 * and the kerning of glyph pairs.
 */
public class PageAttributes {
    public double transientCount;
    public double leading;

    private String familyName;
    private String styleName;
    private String fullName;
    private double ascent;
    private double descent;
    private double capHeight;
    private double xHeight;
    private double stemV;
    private double stemH;
    private double italicAngle;
    private boolean fixedPitch;
    private RawPointF boundingBox;
    private final Map<GlyphName, Integer> glyphCodes = new LinkedHashMap<GlyphName, Integer>();
    private final Map<GlyphName, RawPointF> glyphBoxes = new LinkedHashMap<GlyphName, RawPointF>();
    private final Map<GlyphName, Map<GlyphName, Double>> kerning = new LinkedHashMap<GlyphName, Map<GlyphName, Double>>();

    public void setFamilyName(String name) {
        familyName = name;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setStyleName(String name) {
        styleName = name;
    }

    public void setFullName(String name) {
        fullName = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setAscent(double value) {
        ascent = value;
    }

    public double getAscent() {
        return ascent;
    }

    public void setDescent(double value) {
        descent = value;
    }

    public double getDescent() {
        return descent;
    }

    public void setCapHeight(double value) {
        capHeight = value;
    }

    public double getCapHeight() {
        return capHeight;
    }

    public void setXHeight(double value) {
        xHeight = value;
    }

    public void setStemV(double value) {
        stemV = value;
    }

    public double getStemV() {
        return stemV;
    }

    public void setStemH(double value) {
        stemH = value;
    }

    public void setItalicAngle(double value) {
        italicAngle = value;
    }

    public double getItalicAngle() {
        return italicAngle;
    }

    public void setFixedPitch(boolean value) {
        fixedPitch = value;
    }

    public void setBoundingBox(RawPointF box) {
        boundingBox = box;
    }

    public RawPointF getBoundingBox() {
        return boundingBox;
    }

    /** Adds a glyph: its code and its box (null where the metrics give none). */
    public void addGlyph(GlyphName name, int code, RawPointF box) {
        glyphCodes.put(name, code);
        if (box != null) {
            glyphBoxes.put(name, box);
        }
    }

    public RawPointF getGlyphBox(GlyphName name) {
        return glyphBoxes.get(name);
    }

    /** Adds the kerning between a glyph and the one after it. */
    public void addKerning(GlyphName first, GlyphName second, double amount) {
        Map<GlyphName, Double> pairs = kerning.get(first);
        if (pairs == null) {
            pairs = new LinkedHashMap<GlyphName, Double>();
            kerning.put(first, pairs);
        }
        pairs.put(second, amount);
    }

    /** The kerning between the glyphs, 0 where there is none. */
    public double getKerning(GlyphName first, GlyphName second) {
        Map<GlyphName, Double> pairs = kerning.get(first);
        Double amount = pairs == null ? null : pairs.get(second);
        return amount == null ? 0.0 : amount;
    }
}
