/*
 * Walks a layout tree as a Visitor, handing each node kind to its own writer along with itself, so
 * writers can reach the pipeline context, the storage document and the line separator.
 * visitContentBuffer numbers frames from 1 before each accepts this visitor. Page and frame
 * writing read the layout mode from the change tracker's current settings. Exceptions from the
 * page, text and group writers are printed and swallowed, so the walk goes on past a failing node.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class PdfVisitor implements Visitor {
    private Pipeline context;
    private StructuredStorageWriter document;
    private ChangeTracker changeTracker;
    private RtfTableWriter tableWriter = new RtfTableWriter();
    private PdfTextWriter2 textWriter = new PdfTextWriter2();
    public PageWriter pageWriter = new PageWriter();
    private FrameWriter frameWriter = new FrameWriter();
    private TextStyleWriter styleWriter = new TextStyleWriter();
    private FontAttributeWriter fontAttributeWriter = new FontAttributeWriter();
    /**
     * Defaults to a lone carriage return; setLineSeparator replaces it for later writes.
     */
    private String lineSeparator = "\r";
    
    public PdfVisitor(Pipeline context, StructuredStorageWriter document, ChangeTracker changeTracker) {
        this.context = context;
        this.document = document;
        this.changeTracker = changeTracker;
    }
    
    @Override
    public void visitContentBuffer(ContentBuffer item) {
        Iterator iterator = item.getItems().iterator();
        // Numbering starts at 1: the first frame gets 1, the third gets 3.
        int index = 1;
        while (iterator.hasNext()) {
            // Every item must be a FrameState or the cast throws ClassCastException.
            FrameState frame = (FrameState) iterator.next();
            frame.setIndex(index);
            frame.accept(this);
            index ++;
        }
        
    }

    public Pipeline getContext() {
        return this.context;
    }

    @Override
    public void visitObjectEntry(ObjectEntry3 objectEntry) {
        try {
            // The mode is passed by ordinal, so the settings enum and LayoutMode must list their
            // values in matching order.
            pageWriter.write(objectEntry, LayoutMode.fromValue(changeTracker.getState().getSettings().getMode().ordinal()), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    @Override
    public void visitTextElement(TextElement2 textElement) {
        try {
            textWriter.writeTextBlock(textElement, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    public String getLineSeparator() {
        return lineSeparator;
    }

    @Override
    public void visitParagraph(Paragraph paragraph) {
        styleWriter.writeProperties(paragraph, this);
    }

    @Override
    public void visitClipRegion(ClipRegion clipRegion) {
        fontAttributeWriter.writeFontAttributes(clipRegion, this);
    }

    @Override
    public void visitGroupState(GroupState groupState) {
        try {
            tableWriter.writeGroup(groupState, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    public StructuredStorageWriter getDocument() {
        return this.document;
    }

    @Override
    public void visitFrameState(FrameState frameState) {
        // Frame, paragraph and clip-region writing are not wrapped in try blocks, so their
        // exceptions reach the caller.
        frameWriter.writeFrame(frameState, LayoutMode.fromValue(changeTracker.getState().getSettings().getMode().ordinal()), this);
    }
    
    public void setLineSeparator(String value) {
        lineSeparator = value;
    }

}
