package com.spire.pdf.packages;

/**
 * The fonts of a Word run, as its character properties give them ([MS-DOC] sprmCRgFtc0,
 * sprmCRgFtc1, sprmCRgFtc2, sprmCFtcBi and the hint sprmCIdctHint): the font used for ASCII text,
 * for East Asian text, for other text and for complex-script text, each an index into the
 * document's font table, and which of them the run's text is shown in.
 */
public class CharacterPropertyChain implements AnnotationSource {
    private static final int NONE = -1;

    private int asciiFont = NONE;
    private int eastAsiaFont = NONE;
    private int otherFont = NONE;
    private int complexScriptFont = NONE;
    private int hint = NONE;
    private RunFormatting formatting;

    /** Takes the property when it names one of the run's fonts; tells whether it did. */
    public boolean tryRead(Pipeline context, TaggedValue property) {
        OpcodeKind kind = OpcodeKind.fromCode(property.getHeader().getId());
        byte[] content = property.getContent();
        switch (kind) {
            case FONT_PRIMARY:
                asciiFont = BigEndianReader.bytesToUnsignedShort(content, 0);
                break;
            case FONT_SECONDARY:
                eastAsiaFont = BigEndianReader.bytesToUnsignedShort(content, 0);
                break;
            case FONT_OTHER:
                otherFont = BigEndianReader.bytesToUnsignedShort(content, 0);
                break;
            case FONT_ALTERNATE:
                complexScriptFont = BigEndianReader.bytesToUnsignedShort(content, 0);
                break;
            case ALTERNATE_FONT_FLAG:
                hint = content.length > 0 ? content[0] & 0xFF : 0;
                break;
            default:
                return false;
        }
        if (context != null) {
            formatting = context.getFormatting();
        }
        return true;
    }

    /** The name of the font at the given index of the font table, or the index as text. */
    private String fontName(int index) {
        if (index == NONE) {
            return null;
        }
        String name = formatting != null ? formatting.getFontName(index) : null;
        return name != null ? name : String.valueOf(index);
    }

    /** Writes the run's fonts as attributes of its element. */
    public void writeProperties(BlockElement element, Options3 options) {
        Attribute2[] attributes = getAttributes();
        for (int i = 0; i < attributes.length; i++) {
            if (attributes[i].getValue() != null) {
                element.addAttribute(new Attribute3(attributes[i].getName(), attributes[i].getValue()));
            }
        }
    }

    @Override
    public Attribute2[] getAttributes() {
        return new Attribute2[] {
            new Attribute2("ascii", fontName(asciiFont)),
            new Attribute2("eastAsia", fontName(eastAsiaFont)),
            new Attribute2("hAnsi", fontName(otherFont)),
            new Attribute2("cs", fontName(complexScriptFont)),
            new Attribute2("hint", hint == NONE ? null : String.valueOf(hint))
        };
    }
}
