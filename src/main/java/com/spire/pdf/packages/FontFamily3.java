package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A font family as the font registry keeps it: its name, its faces by style (bold 1, italic 2,
 * both 3, regular 0), the bytes of a font file that were registered for it and not read yet,
 * and the data a placeholder family was registered with.
 */
public class FontFamily3 {
    private static final int STYLE_MASK = 3;

    private final String name;
    private final Hashtable faces = new Hashtable();
    private boolean placeholder;
    public byte[] fontData;
    public Object familyData;

    public FontFamily3(String name) {
        this.name = name;
    }

    /** The faces of the family, by style. */
    public Hashtable faces() {
        return faces;
    }

    public int size() {
        return faces.size();
    }

    /** Adds a face under its style, in place of one there; no face adds nothing. */
    public void addFace(TextLayoutContext face) {
        if (face != null) {
            faces.set_Item(Integer.valueOf(styleOf(face)), face);
        }
    }

    /**
     * The face of the style (bold and italic bits; others are not faces of their own). Unless
     * the style must match exactly, a family without that face gives its regular face, else any
     * face it has.
     */
    public TextLayoutContext getFace(int style, boolean exact) {
        TextLayoutContext face = (TextLayoutContext) faces.get_Item(Integer.valueOf(style & STYLE_MASK));
        if (face != null || exact) {
            return face;
        }
        face = (TextLayoutContext) faces.get_Item(Integer.valueOf(0));
        if (face == null && !faces.isEmpty()) {
            face = (TextLayoutContext) faces.values().iterator().next();
        }
        return face;
    }

    /** Keeps the bytes of a font file for the faces to be read from later. */
    public void loadData(byte[] data) {
        this.fontData = data;
    }

    public void setData(Object data) {
        this.familyData = data;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    /** Lets go of the faces and the font file bytes. */
    public void dispose() {
        faces.clear();
        fontData = null;
    }

    private static int styleOf(TextLayoutContext face) {
        return (face.isBold() ? 1 : 0) | (face.isItalic() ? 2 : 0);
    }
}
