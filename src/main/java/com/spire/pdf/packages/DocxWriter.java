package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.pdf.PdfDocumentBase;

/**
 * Writes the pages of a PDF document as a Word document. The pages are added one by one; when the
 * document is asked for, their content is laid out into columns, paragraphs, lines and images
 * (one layout for all the pages, flowing or with each page kept, as the conversion options say)
 * and handed to the Word document builder, which writes the document into a stream of its own.
 * The conversion options and the settings the pages are written with are those of the change
 * tracker the writer is given.
 */
public class DocxWriter {

    private ChangeTracker changeTracker = new ChangeTracker();
    private boolean embedChineseFont;
    private final ArrayList pages = new ArrayList();
    private ByteArrayStream output;

    public void setChangeTracker(ChangeTracker changeTracker) {
        this.changeTracker = changeTracker;
        this.output = null;
    }

    public void setEmbedChineseFont(boolean embedChineseFont) {
        this.embedChineseFont = embedChineseFont;
    }

    /**
     * Adds the content of a page, the pageNumber-th of pageCount, after the pages added before.
     */
    public void addPage(ClipHandler page, int pageNumber, int pageCount) {
        pages.add(page);
        output = null;
    }

    /** The settings the pages are written with: the change tracker's. */
    public ChangeState getSettings() {
        return changeTracker.getState();
    }

    /**
     * The Word document of the pages added, written when first asked for after a page was added;
     * the stream stands at its end.
     */
    public InputSource getOutputStream() {
        if (output == null) {
            ByteArrayStream stream = new ByteArrayStream();
            PdfContentRenderer2 builder = new PdfContentRenderer2(changeTracker, stream) {
                private boolean marked;

                // The evaluation mark opens the first page's content where no stamp was drawn on the
                // pages (flow mode): it is written here, in red, as the stamp is drawn on a page.
                @Override
                public void beginFrame(float width, float height, ObjectKeyMap attrs) {
                    super.beginFrame(width, height, attrs);
                    if (!marked && changeTracker.getState().isDrawWatermark()) {
                        marked = true;
                        startElement(new ObjectKeyMap());
                        showText(PdfDocumentBase.getWatermarkText(false), "Helvetica", 10F, false, false,
                                PdfColor.namedColor141(), new ObjectKeyMap());
                        endElement();
                    }
                }
            };
            builder.initContentBuffer();
            new RenderPipeline().render(pages, builder, createLayoutSettings());
            try {
                builder.runPipeline();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            output = stream;
        }
        return output;
    }

    // Flowing text is laid out flat; pages kept as they were are laid out in their structure.
    private ViewerSettings createLayoutSettings() {
        ViewerSettings settings = new ViewerSettings();
        settings.setAlignment(changeTracker.getState().getMode() == Mode.FLOW
                ? LayoutMode.FLAT : LayoutMode.STRUCTURED);
        return settings;
    }
}
