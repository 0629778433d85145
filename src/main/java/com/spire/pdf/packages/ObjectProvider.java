/*
 * Holds one DrawingContext and hands out writer and renderer objects built on it. Each object is
 * created on its first request and then cached in its own field, so later calls return the same
 * instance. Nothing is built in the constructor, so requests can come in any order and only
 * requested objects are ever created. Several getters return the same type but keep separate
 * fields, so getTextStyle, getSettings and getLayout each yield a distinct LinkWriter; callers
 * that need shared state must use the same getter.
 */
package com.spire.pdf.packages;

public class ObjectProvider
{

    /**
     * Public and mutable, set once per provider from MathUtil2.scale(5.0); no getter here reads
     * it.
     */
    public float defaultLineWidth = MathUtil2.scale(5.0);

    /**
     * Cached by getLayoutSet; several fields here are read by getters with unrelated names, so
     * find a field's getter before renaming or reusing it.
     */
    private ScanTableCoder textWriter;

    private DrawingContext document;

    private PageTableEntry pageTableEntry;

    /**
     * Cached by getGraphics, separate from the other ScanTableCoder fields.
     */
    private ScanTableCoder scanTableCoder;

    private StreamWriter3 streamWriter3;

    /**
     * Cached by getPathStyle; getPathStyle, getLayoutSet, getGraphics and the four style and fill
     * getters each own a separate ScanTableCoder.
     */
    private ScanTableCoder pageWriter;

    private FormWriter formWriter;

    private FontWriter fontWriter;

    private StyleDefaults styleDefaults;

    private LinkWriter linkWriter;

    private ShadingWriter shadingWriter;

    private ReportResourceWriter resourceWriter;

    private XObjectWriter xObjectWriter;

    private TrailerWriter trailerWriter;

    private FontDescriptorWriter fontDescriptorWriter;

    private EncryptionWriter encryptionWriter;

    /**
     * Cached by getSettings, a LinkWriter distinct from those of getTextStyle, getLayout, getFont
     * and getDefaultFormat.
     */
    private LinkWriter infoWriter;

    private StreamPipeline streamPipeline;

    /**
     * The two OutlineWriter fields differ only in the flag passed at construction: getSegmentStyle
     * builds this one with false, getOutlineWriter the other with true.
     */
    private OutlineWriter outlineWriterFalse;

    private OutlineWriter outlineWriterTrue;

    private LinkWriter patternWriter;

    private ActionWriter actionWriter;

    private ShadingWriter2 shadingWriter2;

    private LinkWriter labelFont;

    private LinkWriter labelFormat;

    private ScanTableCoder primaryStyle;

    private ScanTableCoder secondaryStyle;

    private ScanTableCoder negativeFill;

    private ScanTableCoder positiveFill;

    /**
     * Stores the context only; every getter passes this same reference to the objects it builds,
     * so they all share one document.
     */
    public ObjectProvider(DrawingContext document)
    {
        this.document = document;
    }

    public PageTableEntry getRow()
    {
        // Null means not yet requested; the first call builds the entry and later calls return the
        // cached one.
        if (pageTableEntry == null)
        {
            pageTableEntry = new PageTableEntry(document);
        }

        return pageTableEntry;
    }

    public StreamWriter3 getImageWriter()
    {
        if (streamWriter3 == null)
        {
            streamWriter3 = new StreamWriter3(document);
        }
        return streamWriter3;
    }

    public ScanTableCoder getPathStyle()
    {
        if (pageWriter == null)
        {
            pageWriter = new ScanTableCoder(document);
        }
        return pageWriter;
    }

    public ScanTableCoder getLayoutSet()
    {
        if (textWriter == null)
        {
            textWriter = new ScanTableCoder(document);
        }
        return textWriter;
    }

    public ScanTableCoder getGraphics() {
        if (this.scanTableCoder == null) {
            this.scanTableCoder = new ScanTableCoder(this.document);
        }

        return this.scanTableCoder;
    }

    /**
     * Builds the OutlineWriter with flag true; getSegmentStyle caches the false variant
     * separately, so the two never share an instance.
     */
    public OutlineWriter getOutlineWriter()
    {
        if (outlineWriterTrue == null)
        {
            outlineWriterTrue = new OutlineWriter(document, true);
        }
        return outlineWriterTrue;
    }

    public FontWriter getHeader() {
        if (fontWriter == null) {
            fontWriter = new FontWriter(document);
        }
        return fontWriter;
    }

    public FormWriter getFooter() {
        if (formWriter == null) {
            formWriter = new FormWriter(document);
        }
        return formWriter;
    }

    public LinkWriter getTextStyle() {
        if (linkWriter == null) {
            linkWriter = new LinkWriter(document);
        }
        return linkWriter;
    }

    public ShadingWriter getLineRenderer() {
        if (shadingWriter == null) {
            shadingWriter = new ShadingWriter(document);
        }
        return shadingWriter;
    }

    public StyleDefaults getOptions() {
        if (this.styleDefaults == null) {
            this.styleDefaults = new StyleDefaults(this.document);
        }

        return this.styleDefaults;
    }

    public ReportResourceWriter getTextRenderer() {
        if (this.resourceWriter == null) {
            this.resourceWriter = new ReportResourceWriter(this.document);
        }

        return this.resourceWriter;
    }

    public XObjectWriter getTableGrid() {
        if (this.xObjectWriter == null) {
            this.xObjectWriter = new XObjectWriter(this.document);
        }

        return this.xObjectWriter;
    }

    /**
     * Lazily built like the rest; the EncryptionWriter is created only if this getter is called.
     */
    public EncryptionWriter getInlineGrid() {
        if (encryptionWriter == null) {
            encryptionWriter = new EncryptionWriter(document);
        }

        return encryptionWriter;
    }

    public FontDescriptorWriter getBorderStyles() {
        if (fontDescriptorWriter == null) {
            fontDescriptorWriter = new FontDescriptorWriter(document);
        }

        return fontDescriptorWriter;
    }

    public TrailerWriter getGridRenderer() {
        if (trailerWriter == null) {
            trailerWriter = new TrailerWriter(document);
        }

        return trailerWriter;
    }

    /**
     * Returns the infoWriter field, not linkWriter, so its LinkWriter is independent of the one
     * from getTextStyle.
     */
    public LinkWriter getSettings() {
        if (infoWriter == null) {
            infoWriter = new LinkWriter(document);
        }

        return infoWriter;
    }

    public StreamPipeline getStyles() {
        if (streamPipeline == null) {
            streamPipeline = new StreamPipeline(document);
        }
        return streamPipeline;
    }

    public OutlineWriter getSegmentStyle() {
        if (outlineWriterFalse == null) {
            outlineWriterFalse = new OutlineWriter(document, false);
        }
        return outlineWriterFalse;
    }

    /**
     * Returns the patternWriter field, its own LinkWriter.
     */
    public LinkWriter getLayout() {
        if (patternWriter == null) {
            patternWriter = new LinkWriter(document);
        }
        return patternWriter;
    }

    public ActionWriter getLineOptions() {
        if (actionWriter == null) {
            actionWriter = new ActionWriter(document);
        }

        return actionWriter;
    }

    public ShadingWriter2 getFillOptions() {
        if (shadingWriter2 == null) {
            shadingWriter2 = new ShadingWriter2(document);
        }

        return shadingWriter2;
    }

    /** The attributes and styles of a chart label's text. */
    public LinkWriter getFont() {
        // Same lazy pattern; labelFont and labelFormat are separate LinkWriter instances, though
        // they are built identically.
        if (labelFont == null) {
            labelFont = new LinkWriter(document);
        }
        return labelFont;
    }

    /** The renderer a chart label is laid out with. */
    public LinkWriter getDefaultFormat() {
        if (labelFormat == null) {
            labelFormat = new LinkWriter(document);
        }
        return labelFormat;
    }

    /** The renderer of the first plot's shapes (the pie of a pie-of-pie chart). */
    public ScanTableCoder getPrimaryStyle() {
        if (primaryStyle == null) {
            primaryStyle = new ScanTableCoder(document);
        }
        return primaryStyle;
    }

    /** The renderer of the second plot's shapes. */
    public ScanTableCoder getSecondaryStyle() {
        if (secondaryStyle == null) {
            secondaryStyle = new ScanTableCoder(document);
        }
        return secondaryStyle;
    }

    /** The renderer of the bars that go down (a stock chart's down bars). */
    public ScanTableCoder getNegativeFill() {
        // negativeFill and positiveFill are built identically from the document; only the field
        // chosen keeps them apart.
        if (negativeFill == null) {
            negativeFill = new ScanTableCoder(document);
        }
        return negativeFill;
    }

    /** The renderer of the bars that go up. */
    public ScanTableCoder getPositiveFill() {
        if (positiveFill == null) {
            positiveFill = new ScanTableCoder(document);
        }
        return positiveFill;
    }
}
