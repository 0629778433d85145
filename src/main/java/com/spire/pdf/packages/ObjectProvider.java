package com.spire.pdf.packages;

public class ObjectProvider
{

    public float defaultLineWidth = MathUtil2.scale(5.0);

    private TextWriter textWriter;

    private DrawingContext document;

    private PageTableEntry pageTableEntry;

    private ScanTableCoder scanTableCoder;

    private StreamWriter3 streamWriter3;

    private PageWriter pageWriter;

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

    private InfoWriter infoWriter;

    private StreamPipeline streamPipeline;

    private OutlineWriter outlineWriterFalse;

    private OutlineWriter outlineWriterTrue;

    private PatternWriter patternWriter;

    private ActionWriter actionWriter;

    private ShadingWriter2 shadingWriter2;

    public ObjectProvider(DrawingContext document)
    {
        this.document = document;
    }

    public PageTableEntry getFontWriter()
    {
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

    public PageWriter getPageWriter()
    {
        if (pageWriter == null)
        {
            pageWriter = new PageWriter(document);
        }
        return pageWriter;
    }

    public TextWriter getTextWriter()
    {
        if (textWriter == null)
        {
            textWriter = new TextWriter(document);
        }
        return textWriter;
    }

    public ScanTableCoder getColorWriter() {
        if (this.scanTableCoder == null) {
            this.scanTableCoder = new ScanTableCoder(this.document);
        }

        return this.scanTableCoder;
    }

    public OutlineWriter getOutlineWriterTrue()
    {
        if (outlineWriterTrue == null)
        {
            outlineWriterTrue = new OutlineWriter(document, true);
        }
        return outlineWriterTrue;
    }

    public FontWriter getAnnotationWriter() {
        if (fontWriter == null) {
            fontWriter = new FontWriter(document);
        }
        return fontWriter;
    }

    public FormWriter getFormWriter() {
        if (formWriter == null) {
            formWriter = new FormWriter(document);
        }
        return formWriter;
    }

    public LinkWriter getLinkWriter() {
        if (linkWriter == null) {
            linkWriter = new LinkWriter(document);
        }
        return linkWriter;
    }

    public ShadingWriter getStreamWriter() {
        if (shadingWriter == null) {
            shadingWriter = new ShadingWriter(document);
        }
        return shadingWriter;
    }

    public StyleDefaults getCatalogWriter() {
        if (this.styleDefaults == null) {
            this.styleDefaults = new StyleDefaults(this.document);
        }

        return this.styleDefaults;
    }

    public ReportResourceWriter getResourceWriter() {
        if (this.resourceWriter == null) {
            this.resourceWriter = new ReportResourceWriter(this.document);
        }

        return this.resourceWriter;
    }

    public XObjectWriter getXObjectWriter() {
        if (this.xObjectWriter == null) {
            this.xObjectWriter = new XObjectWriter(this.document);
        }

        return this.xObjectWriter;
    }

    public EncryptionWriter getEncryptionWriter() {
        if (encryptionWriter == null) {
            encryptionWriter = new EncryptionWriter(document);
        }

        return encryptionWriter;
    }

    public FontDescriptorWriter getFontDescriptorWriter() {
        if (fontDescriptorWriter == null) {
            fontDescriptorWriter = new FontDescriptorWriter(document);
        }

        return fontDescriptorWriter;
    }

    public TrailerWriter getTrailerWriter() {
        if (trailerWriter == null) {
            trailerWriter = new TrailerWriter(document);
        }

        return trailerWriter;
    }

    public InfoWriter getInfoWriter() {
        if (infoWriter == null) {
            infoWriter = new InfoWriter(document);
        }

        return infoWriter;
    }

    public StreamPipeline getXrefWriter() {
        if (streamPipeline == null) {
            streamPipeline = new StreamPipeline(document);
        }
        return streamPipeline;
    }

    public OutlineWriter getOutlineWriterFalse() {
        if (outlineWriterFalse == null) {
            outlineWriterFalse = new OutlineWriter(document, false);
        }
        return outlineWriterFalse;
    }

    public PatternWriter getPatternWriter() {
        if (patternWriter == null) {
            patternWriter = new PatternWriter(document);
        }
        return patternWriter;
    }

    public ActionWriter getActionWriter() {
        if (actionWriter == null) {
            actionWriter = new ActionWriter(document);
        }

        return actionWriter;
    }

    public ShadingWriter2 getShadingWriter() {
        if (shadingWriter2 == null) {
            shadingWriter2 = new ShadingWriter2(document);
        }

        return shadingWriter2;
    }
}
