package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.util.Date;

/**
 * The settings a document is written with: the standard it is to conform
 * to, its information (title, author, subject, keywords, creator, producer,
 * language and dates), its encryption, where it goes and how it reports
 * progress, and the flags the writer sets for PDF/A and PDF/X output.
 */
public class Bookmarks {

    /** Tells the writer's owner how far the writing has got. */
    public EventForwarder forwarder;
    /** Where the written bytes go. */
    public OutputSink outputSink;
    /** Whether pages keep their layout exactly as recorded. */
    public boolean strictLayout;

    private Pdf1A2001Level format = Pdf1A2001Level.None;
    private int bufferSize;
    private String title;
    private String author;
    private String subject;
    private String keywords;
    private String creator;
    private String producer;
    private String language;
    private DateTime creationDate;
    private Date modificationDate;
    private EncryptionSettings settings;
    private TextState textState;
    private boolean pdfA;
    private boolean pdfA1;
    private boolean pdfA2;
    private boolean pdfA3;
    private boolean pdfX;
    private boolean tagged;
    /** How images are compressed when written; lossless unless set. */
    private ImageCompressionKind compression = ImageCompressionKind.FLATE;
    /** The quality, 0 to 100, of images written with JPEG coding. */
    private int jpegQuality = 95;
    /** The colour space images are written in: device RGB unless gray output is asked for. */
    private ColorMode colorMode = ColorMode.DEVICE_RGB;
    /** How content streams are encoded when written; Flate unless set. */
    private ContentFilterType contentFilterType = ContentFilterType.Flate;
    /** How page content streams are encoded when written; Flate unless set. */
    private ContentFilterType pageContentFilterType = ContentFilterType.Flate;
    /** The level the compressed content filter codes at. */
    private ImageCodecMode filterLevel;

    public void setFormat(Pdf1A2001Level format) {
        this.format = format;
    }

    /** The conformance level the format asks for. */
    public ConformanceLevel getConformance() {
        if (format == null) {
            return ConformanceLevel.None;
        }
        switch (format) {
            case PdfA1A:
                return ConformanceLevel.PdfA1A;
            case PdfA1B:
                return ConformanceLevel.PdfA1B;
            case PdfA2A:
                return ConformanceLevel.PdfA2A;
            case PdfX1A2001:
                return ConformanceLevel.PdfX;
            default:
                return ConformanceLevel.None;
        }
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getLanguage() {
        return language;
    }

    public void setCreationDate(DateTime creationDate) {
        this.creationDate = creationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public EncryptionSettings getSettings() {
        return settings;
    }

    public void setSettings(EncryptionSettings settings) {
        this.settings = settings;
    }

    public TextState getTextState() {
        return textState;
    }

    public void setTextState(TextState textState) {
        this.textState = textState;
    }

    public EncryptionSettings getSecurityOptions() {
        return settings;
    }

    public void setPdfA(boolean pdfA) {
        this.pdfA = pdfA;
    }

    public void setPdfA1(boolean pdfA1) {
        this.pdfA1 = pdfA1;
    }

    public void setPdfA2(boolean pdfA2) {
        this.pdfA2 = pdfA2;
    }

    public void setPdfA3(boolean pdfA3) {
        this.pdfA3 = pdfA3;
    }

    public void setPdfX(boolean pdfX) {
        this.pdfX = pdfX;
    }

    public void setTagged(boolean tagged) {
        this.tagged = tagged;
    }

    public ImageCompressionKind getCompression() {
        return compression;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    public ColorMode getColorMode() {
        return colorMode;
    }

    /** Whether images are written straight from their bitmaps, coded as JPEG at the set quality. */
    public boolean isPassThroughEnabled() {
        return compression == ImageCompressionKind.JPEG;
    }

    /** The encryption the document is written with, null where it is not encrypted. */
    public EncryptionSettings getSecurityHandler() {
        return getSecurityOptions();
    }

    public ContentFilterType getContentFilterType() {
        return contentFilterType;
    }

    public void setContentFilterType(ContentFilterType contentFilterType) {
        this.contentFilterType = contentFilterType;
    }

    public ContentFilterType getPageContentFilterType() {
        return pageContentFilterType;
    }

    public ImageCodecMode getFilterLevel() {
        return filterLevel;
    }

    /** The encoding settings as they stand, for {@link #restoreState(KxaKind)} to put back. */
    public KxaKind saveState() {
        return new KxaKind(compression, jpegQuality, colorMode, contentFilterType, pageContentFilterType, filterLevel);
    }

    /** Puts back the encoding settings that {@link #saveState()} took. */
    public void restoreState(KxaKind state) {
        this.compression = state.compression;
        this.jpegQuality = state.jpegQuality;
        this.colorMode = state.colorMode;
        this.contentFilterType = state.contentFilterType;
        this.pageContentFilterType = state.pageContentFilterType;
        this.filterLevel = state.filterLevel;
    }
}
