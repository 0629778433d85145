package com.spire.pdf.packages;

/**
 * A run of text in the element tree of a laid out line: its text, what kind of
 * segment it is (plain, or a part of a split line), its attributes, and the
 * offset in the source text it starts at. It has no children: walked, it hands its text to the
 * content handler with the font name, size and colour its attributes give.
 */
public class Segment4 extends ElementList3 {
    private final String text;
    private final ElementType3 type;
    private final int offset;

    public Segment4(String text, ElementType3 type, ObjectKeyMap attributes, int offset) {
        super(attributes);
        this.text = text;
        this.type = type;
        this.offset = offset;
    }

    public String getText() {
        return text;
    }

    @Override
    public void accept(ContentHandler2 handler) {
        float size = 0.0f;
        if (getAttributes().containsKey(AttrKey.FONT_SIZE)) {
            size = (Float) getAttributes().get(AttrKey.FONT_SIZE);
        }
        PdfColor color = PdfColor.Empty;
        if (getAttributes().containsKey(AttrKey.COLOR)) {
            color = ((Color3) getAttributes().get(AttrKey.COLOR)).toPdfColor();
        }
        handler.showTextWithNewlines(text, (String) getAttributes().get(AttrKey.FONT_NAME), size, false, false, color,
                getAttributes());
    }
}
