package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * One level of a list in a Word binary document, as a list or a level override holds it: the
 * level's number, the number text, the paragraph style the level is linked to, and the
 * paragraph and character properties the level's paragraphs take.
 */
public class FormFieldRecord implements AnnotationSource {
    private static final int NO_STYLE = 0x0FFF;

    private Key3 flags;
    private NamedValue2 nameTable;
    private NamedValue2 stringTable;
    private Properties2 context;
    private Content content;

    /** Reads the level {@code index} from its record; {@code styleIndex} is the style linked to it. */
    public void initFromDescriptor(Pipeline stream, ReadableSection section, int index, short styleIndex) throws Exception {
        int style = styleIndex & 0xFFFF;
        this.flags = new Key3(index);
        this.nameTable = new NamedValue2(style != NO_STYLE && style < stream.getSections().getBlocks().size()
                ? BlockNames.getName((StyleRecord)stream.getSections().getBlocks().get(style)) : null);
        byte[] text = section.getTrailer().getData();
        int length = text == null ? 0 : Math.min(section.getTrailer().getLength(), text.length / 2);
        StringBuilder label = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            label.append((char)((text[2 * i] & 0xFF) | ((text[2 * i + 1] & 0xFF) << 8)));
        }
        this.stringTable = new NamedValue2(label.toString());
        this.context = new Properties2();
        this.context.parse(stream, section.getFirstList(), style, null, null, -1);
        this.content = new Content();
        this.content.parseAnnotations(stream, section.getSecondList(), true, style);
    }

    /** Writes the level's paragraph and character properties on the element. */
    public void writeProperties(BlockElement element, Options3 options) {
        if (this.context != null) {
            this.context.writeAttributes(element, options);
        }
        if (this.content != null) {
            this.content.writeProperties(element, options);
        }
    }

    /** The level's number in its list. */
    public Key3 getFlags() {
        return this.flags;
    }

    /** The name of the paragraph style linked to the level (a null name when none is). */
    public NamedValue2 getNameTable() {
        return this.nameTable;
    }

    /** The level's number text. */
    public NamedValue2 getStringTable() {
        return this.stringTable;
    }

    /** The level's paragraph properties. */
    public Properties2 getContext() {
        return this.context;
    }

    @Override
    public Attribute2[] getNodes() {
        ArrayList list = new ArrayList();
        msArrayList.add(list, new Attribute2("", this.flags));
        msArrayList.add(list, new Attribute2("", this.nameTable));
        msArrayList.add(list, new Attribute2("", this.stringTable));
        msArrayList.add(list, new Attribute2("", this.context));
        msArrayList.add(list, new Attribute2("", this.content));
        return (Attribute2[])msArrayList.toArray(list, Attribute2.class);
    }

    @Override
    public Attribute2[] getAttributes() {
        return new Attribute2[0];
    }
}
