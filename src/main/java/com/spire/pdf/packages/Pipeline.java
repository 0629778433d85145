package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import java.util.Stack;

/**
 * The Word binary document a conversion writes: the text and the paragraph and run property tables the
 * visitors append to, the style state and stack, the storage it is written to and read back from.
 */
public class Pipeline {
    private ChangeTracker options;
    private boolean deferred;
    private StructuredStorageWriter writer;
    private StructuredStorageWriter output;
    private final ArrayList visitors = new ArrayList();
    private final DocumentText text = new DocumentText();
    private final java.util.ArrayList<Integer> paragraphEnds = new java.util.ArrayList<Integer>();
    private final ParagraphPropertyTable paragraphProperties = new ParagraphPropertyTable();
    private final RunFormatting formatting = new RunFormatting();
    private final PipelineState state = new PipelineState();
    private final Stack<Integer> styleStack = new Stack<Integer>();
    private final ParagraphBlock currentBlock = new ParagraphBlock();
    private final SectionCollection sections = new SectionCollection();
    private final CrossRefTable xref = new CrossRefTable();
    private final FieldTable fieldTable = new FieldTable();
    private final RecordTable3 listOverrides = new RecordTable3();

    /** The items of the pages the document holds. */
    public final PageItemList pages = new PageItemList();

    /** The document the visitors write into: this pipeline. */
    public Pipeline getContext() {
        return this;
    }

    public ChangeTracker getOptions() {
        return this.options;
    }

    public void setOptions(ChangeTracker value) {
        this.options = value;
    }

    public void setDeferred(boolean value) {
        this.deferred = value;
    }

    public StructuredStorageWriter getWriter() {
        return this.writer;
    }

    public void setWriter(StructuredStorageWriter value) {
        this.writer = value;
    }

    public void setOutput(StructuredStorageWriter value) {
        this.output = value;
    }

    /** The storage the document was written to, whose streams are read back. */
    public StructuredStorageWriter getStore() {
        return this.output;
    }

    /** The main text as a stream whose offset is the character position the next anchor takes. */
    public DocumentText getStream() {
        return this.text;
    }

    public void addVisitor(Visitor visitor) {
        msArrayList.add(this.visitors, visitor);
    }

    public DocumentText getText() {
        return this.text;
    }

    public DocumentText getTextBuffer() {
        return this.text;
    }

    /** The main text, read a character position at a time. */
    public DocumentText getContents() {
        return this.text;
    }

    public java.util.ArrayList<Integer> getParagraphEnds() {
        return this.paragraphEnds;
    }

    public ParagraphPropertyTable getParagraphProperties() {
        return this.paragraphProperties;
    }

    public RunFormatting getFormatting() {
        return this.formatting;
    }

    public PipelineState getState() {
        return this.state;
    }

    public Stack<Integer> getStyleStack() {
        return this.styleStack;
    }

    public ParagraphBlock getCurrentBlock() {
        return this.currentBlock;
    }

    public SectionCollection getSections() {
        return this.sections;
    }

    public CrossRefTable getXref() {
        return this.xref;
    }

    public FieldTable getFieldTable() {
        return this.fieldTable;
    }

    /** The list override table: for each override, the list it overrides and its level overrides. */
    public RecordTable3 getDocumentStructure() {
        return this.listOverrides;
    }
}
