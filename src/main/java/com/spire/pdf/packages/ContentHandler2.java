package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Walks the element tree that page layout builds (see {@link ElementList3}): each kind of node
 * opens itself, hands its children on and closes itself through these calls, and text, images,
 * frames and paragraphs come in between. The HTML renderers and the page content renderer take it.
 */
public interface ContentHandler2 {
    // The column layout and its blocks.
    int getItemCount();

    void startColumns();

    void startBlock(String width, String y);

    void endBlock();

    void markBlock(ElementList3 block, float y, int index);

    void endColumns();

    void flush();

    // The kinds of node.
    void beginContainer(float value, ObjectKeyMap attributes, boolean flag);

    void endContainer();

    void beginGroup(ObjectKeyMap attributes, PdfRectangle2 bounds);

    void endGroup();

    void beginRegion(RectF2 rect);

    void endRegion();

    void beginElement(float scale, ObjectKeyMap attributes);

    void endScaledElement();

    void startElement(ObjectKeyMap attributes);

    void endElement();

    void beginStyleSet(ObjectKeyMap attributes);

    void endStyleSet();

    // Frames, paragraphs and what they hold.
    void beginFrame(float width, float height, ObjectKeyMap attributes);

    void setFrameSize(float width, float height);

    void flushFrame();

    void setParagraphMargins(float left, float top, float right, float bottom);

    void showText(String text, String fontName, float fontSize, boolean bold, boolean italic, PdfColor color, ObjectKeyMap attributes);

    void showTextWithNewlines(String text, String fontName, float fontSize, boolean bold, boolean italic, PdfColor color, ObjectKeyMap attributes);

    void showTextRun(String text, String fontName, float fontSize, boolean bold, boolean italic, PdfColor color, ObjectKeyMap attributes);

    void showTextBlock(String text, FontSizedMetrics font, PdfColor color, ObjectKeyMap attributes);

    void showStyledText(String text, FontSizedMetrics font, PdfColor color, ObjectKeyMap attributes);

    void showStyledTextNewlines(String text, FontSizedMetrics font, PdfColor color, ObjectKeyMap attributes);

    void addImage(Point4 position, SizeVector size, byte[] data, boolean isForm, boolean isSmask, boolean delayDraw, ObjectKeyMap attributes);

    void onMarkedContent(int index, ObjectKeyMap attributes);

    void onAnnotation(Annotation3 start, String name);

    void renderItems(PdfContentNode group, Hashtable hints);
}
