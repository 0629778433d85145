package com.spire.pdf.packages;

/**
 * The page of a Word binary document's section: its size (sprmSXaPage, sprmSYaPage) and its
 * text columns (sprmSCcolumns, sprmSDxaColumns), in twips as the section's properties give them.
 * The size is written to the section's page master, the columns to its body region.
 */
public class SectionPage {
    private int width;
    private int height;
    private int columns = 1;
    // Word's default space between columns: half an inch
    private int columnSpacing = 720;

    /** Takes the property when it sets the page or its columns; tells whether it did. */
    public boolean readProperty(TaggedValue property) {
        byte[] content = property.getContent();
        switch (OpcodeKind.fromCode(property.getHeader().getCode())) {
            case PAGE_WIDTH_TWIPS:
                width = readShort(content);
                return true;
            case PAGE_HEIGHT_TWIPS:
                height = readShort(content);
                return true;
            case COLUMN_COUNT:
                // the count is stored less one
                columns = readShort(content) + 1;
                return true;
            case COLUMN_SPACING:
                columnSpacing = readShort(content);
                return true;
            default:
                return false;
        }
    }

    private static int readShort(byte[] content) {
        return (content[0] & 0xFF) | (content[1] & 0xFF) << 8;
    }

    /** Writes the page's size to its page master, in points. */
    public void write(BlockElement element, Options3 options) {
        if (width > 0) {
            element.addAttribute(new XslFoElement("page-width", ValueFormatter.format(width / 20.0F) + "pt"));
        }
        if (height > 0) {
            element.addAttribute(new XslFoElement("page-height", ValueFormatter.format(height / 20.0F) + "pt"));
        }
    }

    /** Writes the text columns to the body region, when there are more than one. */
    public void writeText(BlockElement element, Options3 options, String name) {
        if (columns > 1) {
            element.addAttribute(new XslFoElement("column-count", Integer.toString(columns)));
            element.addAttribute(new XslFoElement("column-gap", ValueFormatter.format(columnSpacing / 20.0F) + "pt"));
        }
    }
}
