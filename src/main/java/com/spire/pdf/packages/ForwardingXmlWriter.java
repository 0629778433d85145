/*
 * Content writer that hands most calls on to a wrapped BaseXmlWriter, rewriting some arguments
 * first. Tag names and link types have marker substrings replaced while any remain, names are
 * split at markers into several parts, and font declarations are turned into links. beginLayer
 * maps onto the delegate's startLayer, while endLayer does nothing.
 */
package com.spire.pdf.packages;

public class ForwardingXmlWriter extends AbstractContentWriter {
    private BaseXmlWriter delegate;

    public ForwardingXmlWriter(BaseXmlWriter writer) {
        this.delegate = writer;
    }

    @Override
    public void drawTextBlock(String blockId, String blockType, String font, String text) {
        this.delegate.drawTextBlock(blockId, blockType, font, text);
    }

    @Override
    public void writeTag(String tagName) {
        String result = tagName;

        // Repeats the replacement while the marker is still found in the current text.
        while (StringUtils2.indexOfString(tagName, MarkupStrings.decode("")) >= 0) {
            tagName = StringUtils2.replaceText(result, DerWriter.decodeString(""), MarkupStrings.decode(""));
            result = tagName;
        }

        String target = result;
        if (StringUtils2.endsWithInvariant(result, "")) {
            target = StringUtils2.concatChar(result, ' ');
        }

        this.delegate.writeTag(target);
    }

    @Override
    public void writeText(String text) {
        this.delegate.writeText(text);
    }

    @Override
    public void drawLine(String lineId, String lineType, String font) {
        this.delegate.drawLine(lineId, lineType, font);
    }

    @Override
    public void flushPending() {
        this.delegate.flushPending();
    }

    @Override
    public void beginLayer() {
        this.delegate.startLayer();
    }

    @Override
    public void emitText(String text) {
        this.delegate.emitText(text);
    }

    @Override
    public void endLayer() {
    }

    @Override
    public void flushOperators() {
        this.delegate.flushOperators();
    }

    /**
     * Forwards only when the font is non-null, passing null as the delegate's fourth argument; a
     * null font drops the operator.
     */
    @Override
    public void writeOperator(String blockId, String blockType, String font) {
        String valueToWrite = font;

        if (valueToWrite != null) {
            this.delegate.writeOperatorValue(blockId, blockType, font, null);
        }
    }

    @Override
    public void writeFont(CodePageEncoding encoding, int textType) {
        String typeString = "";
        // Types 1 and 2 select different suffixes; any other type leaves the suffix empty. Case 2
        // falls into an empty default, which adds nothing.
        switch (textType) {
            case 1:
                typeString = MarkupStrings.decode("");
                break;
            case 2:
                typeString = DerWriter.decodeString("");
            default:
        }

        // The declaration goes straight to the delegate under the name "xml", bypassing this
        // class's own writeLink rewriting; with an encoding, its canonical name sits between the
        // prefix and the suffix.
        if (encoding == null) {
            this.delegate.writeLink("xml", StringUtils2.concatAll(MarkupStrings.decode(""), typeString));
        } else {
            this.delegate.writeLink("xml", StringUtils2.concatAll(DerWriter.decodeString(""), encoding.getCanonicalName(), "", typeString));
        }
    }

    @Override
    public void writeLink(String itemName, String itemType) {
        String result = itemType;

        while (StringUtils2.indexOfString(itemType, DerWriter.decodeString("")) >= 0) {
            itemType = StringUtils2.replaceText(result, MarkupStrings.decode(""), DerWriter.decodeString(""));
            result = itemType;
        }

        this.delegate.writeLink(itemName, result);
    }

    @Override
    public void writeComment(String comment) {
        this.delegate.writeComment(comment);
    }

    @Override
    public void writeName(String path) {
        // Each found marker ends a part two characters after its start; that part is written and
        // the remainder handled recursively, so a path without markers is written as one part.
        int index = StringUtils2.indexOfString(path, MarkupStrings.decode(""));
        if (index >= 0) {
            this.delegate.writeNamePart(StringUtils2.substringRange(path, 0, index + 2));
            this.writeName(StringUtils2.substringFrom(path, index + 2));
        } else {
            this.delegate.writeNamePart(path);
        }

    }
}
