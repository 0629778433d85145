package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// An instance is a laid-out cell of a chart's table or legend: the node that draws it and the size
// it takes. A cell is its key (the bordered series key of a data table, the symbol of a legend
// entry), if it has one, and its text beside it, wrapped to the width left, both centred on the
// cell's height.
public class LookupStrings2 {

    private final PdfContentNode node;

    private final SizeVector size;

    public LookupStrings2(PdfContentNode node, SizeVector size) {
        this.node = node;
        this.size = size;
    }

    public static String decodeString(String value) {
        return value;
    }

    public PdfContentNode getNode() {
        return node;
    }

    public SizeVector getSize() {
        return size;
    }

    /** A data table's row heading: its series key in the given border, the text after it. */
    public static LookupStrings2 create(String text, TextStyle font, PageResources resources, BorderStyle border,
                                        ContentGroup key, float padding, float maxWidth, DrawingContext page) {
        PdfRectangle2 box = key == null ? PdfRectangle2.EMPTY : new ContentStateTracker().computeMatrix(key);
        return layout(text, font, resources, key, box, key == null ? 0.0F : padding, maxWidth, page);
    }

    /** A legend entry: its symbol in the key box the legend's style gives, the text after it. */
    public static LookupStrings2 create(String text, TextStyle font, PageResources resources, StyleResult style,
                                        ContainerOp symbol, float padding, float maxWidth, DrawingContext page) {
        PdfRectangle2 box = symbol == null || style == null ? PdfRectangle2.EMPTY : style.getShape();
        return layout(text, font, resources, symbol, box, style == null || symbol == null ? 0.0F : style.getSymbolSpacing(),
                maxWidth, page);
    }

    private static LookupStrings2 layout(String text, TextStyle font, PageResources resources, ContainerOp key,
                                         PdfRectangle2 keyBox, float spacing, float maxWidth, DrawingContext page) {
        float keyWidth = keyBox.getWidth();
        float keyHeight = keyBox.getHeight();
        float textWidth = Math.max(maxWidth - keyWidth - spacing, 0.0F);
        RenderedContent textRun = RenderedContent.create(NumberFormatHelper.createTextDocument(text), font, resources,
                page.getMetrics().getTextStyle().getAttributes(), page.getMetrics().getTextStyle().getStyles(), textWidth,
                page, page.getMetrics().getTextRenderer(), false);
        float height = Math.max(keyHeight, textRun.getBounds().getHeight());
        PdfContentNode node = new PdfContentNode();
        if (key != null) {
            PdfContentNode keyNode = new PdfContentNode();
            keyNode.add(key);
            keyNode.setExtraData(new AffineMatrix8());
            keyNode.getMatrix().translate(-keyBox.getX(), (height - keyHeight) / 2.0F - keyBox.getY());
            node.add(keyNode);
        }
        PdfContentNode textNode = textRun.getShape();
        if (textNode.getMatrix() == null) {
            textNode.setExtraData(new AffineMatrix8());
        }
        textNode.getMatrix().translate(keyWidth + spacing, (height - textRun.getBounds().getHeight()) / 2.0F);
        node.add(textNode);
        return new LookupStrings2(node, new SizeVector(keyWidth + spacing + textRun.getBounds().getWidth(), height));
    }
}
