package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.LinearGradientBrush;

/**
 * The parser a chart markup parser reads the parts of a layout node with (its resources, border,
 * title, text, extent and number layout): the content stream parser, under the names the markup
 * parser gives its readers, the "into" ones filling the object the node already has.
 */
public class BlockParser extends ContentStreamParser {

    public BlockParser(ResourceProvider2 resourceProvider) {
        super(resourceProvider);
    }

    /** Reads the resources entries of the element the reader stands on into the page resources. */
    public void parseInto(TokenReader3 reader, PageResources resources) {
        readResources(reader, resources);
    }

    /** Reads a border element into the node's border settings, as readBorderSettings reads a new one. */
    public void parseBorderInto(TokenReader3 reader, BorderSettings settings) {
        beginParse(reader);
        while (this.reader.hasMore("")) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 18: settings.setResources(new PageResources()); readResources(this.reader, settings.getResources()); break;
                case 19: settings.setParams(readParamSetOrNull(this.reader)); break;
                case 22: settings.setVisible(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                case 23: readNodeInto(this.reader, settings.getNode()); break;
                case 53: settings.setStatus(readStatusInfo(this.reader)); break;
                default: skipUnknown();
            }
        }
    }

    /** The node's title settings, or null where the element gives none. */
    public NodeTitle parseHandler(TokenReader3 reader) {
        beginParse(reader);
        return readOwnerSettings();
    }

    /** The text profile of the node. */
    public ProfileSetting parseText(TokenReader3 reader) {
        return readProfile(reader);
    }

    /** Reads an extent element into the node's text style, as readTextStyle reads a new one. */
    public void parseExtent(TokenReader3 reader, TextStyle style) {
        beginParse(reader);
        while (this.reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 18: readResources(this.reader, style.getResources()); break;
                case 19: style.setParams(readParamSetOrNull(this.reader)); break;
                case 23: readNodeInto(this.reader, style.getNode()); break;
                case 53: style.setStatus(readStatusInfo(this.reader)); break;
                case 96: style.setFont(readProfile(this.reader)); break;
                default: skipUnknown();
            }
        }
    }

    /** The number layout of the node. */
    public NumericFormat parseLayout(TokenReader3 reader) {
        return readNumericFormat(reader);
    }
}
