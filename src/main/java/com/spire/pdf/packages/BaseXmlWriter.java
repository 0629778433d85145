package com.spire.pdf.packages;

/**
 * The markup output that a forwarding writer hands each event on to, once it has escaped what
 * the event carries: elements, text, comments, processing instructions and names.
 */
public interface BaseXmlWriter {

    void drawTextBlock(String blockId, String blockType, String font, String text);

    void writeTag(String tagName);

    void writeText(String text);

    void drawLine(String lineId, String lineType, String font);

    void flushPending();

    void startLayer();

    void emitText(String text);

    void flushOperators();

    void writeOperatorValue(String blockId, String blockType, String value, String extra);

    void writeLink(String target, String data);

    void writeComment(String comment);

    void writeNamePart(String name);
}
