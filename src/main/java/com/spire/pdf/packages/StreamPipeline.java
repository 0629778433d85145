/*
 * Prepares the text formats and index tables for drawing a document. The page format is a chain: a
 * format from the document's FormatSource, or a plain one, parented to a base format that holds
 * the size 1000, options, font name and encoder. The content format inherits from the page format,
 * scaled to 1.2 times its size and made bold. The font table keeps its default id and the resource
 * table gets id 1.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class StreamPipeline
{
    private static final int PAGE_CAPACITY = 1000;
    private TextFormat pageBuffer;
    private TextFormat contentBuffer;
    private IndexTable fontTable;
    private IndexTable resourceTable;

    public StreamPipeline(DrawingContext document) {
        this.pageBuffer = createBuffer(document.getSource().getFormatSource(), document);
        this.contentBuffer = new TextFormat();
        this.contentBuffer.setParent(pageBuffer);
        // content format is 1.2 times the page format's size and bold
        this.contentBuffer.setSize(new Percent((int) (pageBuffer.getSize().getValue() * 1.2)));
        this.contentBuffer.setBold(true);
        this.fontTable = new IndexTable();
        this.resourceTable = new IndexTable();
        this.resourceTable.setId(0x1);
    }

    /**
     * Returns the chain format, not the base one, so callers see the source's settings on top of
     * the base defaults.
     */
    private static TextFormat createBuffer(FormatSource source, DrawingContext document) {
        TextFormat buffer = new TextFormat();
        buffer.setSize(new Percent(PAGE_CAPACITY));
        buffer.setOptions(new FormatOptions());
        buffer.getFont().setName(document.getMeta().getStrings().getString(0x20001));
        // When document string 0x20001 gives no usable name, a fixed default font name is used
        // instead.
        if (!ByteCodec3.isNonEmpty(buffer.getFont().getName())) {
            buffer.getFont().setName(AppearanceKeys.decode(""));
        }
        buffer.setEncoder(createEncoder(document));

        TextFormat chain;
        if (source != null)
            chain = source.createFormat();
        else
            chain = new TextFormat();
        chain.setParent(buffer);
        return chain;
    }

    /**
     * When a brush source exists at index 0, it is added to the children of the font color space
     * node before that node is wrapped in a NodeRule.
     */
    private static RuleSource createEncoder(DrawingContext document) {
        LayoutNode2 source = document.getMetrics().getLayoutSet().getFontColorSpace(0);
        BrushSource multiEncoder = document.getMetrics().getLayoutSet().getBrushSource(0);
        if (multiEncoder != null)
            msArrayList.add(source.getChildren(), multiEncoder);
        return new NodeRule(source);
    }

    public TextFormat getContentBuffer() {
        return contentBuffer;
    }

    public TextFormat getPageBuffer() {
        return pageBuffer;
    }

    /**
     * True only when the page format's size value is exactly 1000, the value given to the base
     * format.
     */
    public boolean isFull() {
        return getPageBuffer().getSize().getValue() == PAGE_CAPACITY;
    }

    public IndexTable getFontTable() {
        return fontTable;
    }

    public IndexTable getResourceTable() {
        return resourceTable;
    }
}
