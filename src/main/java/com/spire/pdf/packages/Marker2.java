package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

/**
 * A section of a Word binary document: the property modifiers of its SEPX (the token the
 * section table keeps for it), kept in order as the container, and what they set, in the groups
 * the page layout writes: the page's size and columns, its margins, its borders, its document
 * grid, its page numbers, whether its first page has a page master of its own (title page) and
 * its header and footer stories.
 */
public class Marker2 {
    private ItemSequence3 container;
    private SectionPage page;
    private DestinationBuilder content;
    private CellBorders borders;
    private EncryptionOptions formProperties;
    private AttributeCollection textStyle;
    private FlagValue bookmarks;
    // the documents the library builds hold no header or footer stories (it writes no PlcfHdd),
    // so the sections read from them have none
    private HeaderFooterStory startRule;
    private HeaderFooterStory endRule;

    /** Reads the section's properties from its token; a section without one keeps the defaults. */
    public void init(Pipeline pipeline, Token token) throws Exception {
        container = new ItemSequence3();
        page = new SectionPage();
        content = new DestinationBuilder();
        borders = new CellBorders();
        formProperties = new EncryptionOptions();
        textStyle = new AttributeCollection();
        bookmarks = new FlagValue(false);
        if (token == null) {
            return;
        }
        byte[] data = token.getData();
        InputReader reader = new InputReader(new ByteArrayStream(data));
        while (reader.getInput().getPosition() < data.length) {
            TaggedValue property = new TaggedValue();
            property.read(reader);
            msArrayList.add(container.getItems(), property);
            if (OpcodeKind.fromCode(property.getHeader().getCode()) == OpcodeKind.TITLE_PAGE) {
                bookmarks = new FlagValue(property.getContent()[0] != 0);
                continue;
            }
            if (page.readProperty(property) || content.acceptProperty(property) || borders.addSide(property)) {
                continue;
            }
            if (!formProperties.parseRecord(property)) {
                textStyle.applyAttribute(property);
            }
        }
    }

    public void parse(Pipeline pipeline, Token token) throws Exception {
        init(pipeline, token);
    }

    /** The section's property modifiers, in order. */
    public ItemSequence3 getContainer() {
        return container;
    }

    /** The page's size, written to the page master. */
    public SectionPage getProperties() {
        return page;
    }

    /** The page's columns, written to the body region. */
    public SectionPage getText() {
        return page;
    }

    /** The page's margins and header and footer distances. */
    public DestinationBuilder getContent() {
        return content;
    }

    public CellBorders getBorders() {
        return borders;
    }

    /** The document grid. */
    public EncryptionOptions getFormProperties() {
        return formProperties;
    }

    /** The page numbers. */
    public AttributeCollection getTextStyle() {
        return textStyle;
    }

    /** Whether the first page has a page master of its own (the title page). */
    public FlagValue getBookmarks() {
        return bookmarks;
    }

    /** The section's header story, if it has one. */
    public HeaderFooterStory getStartRule() {
        return startRule;
    }

    /** The section's footer story, if it has one. */
    public HeaderFooterStory getEndRule() {
        return endRule;
    }
}
