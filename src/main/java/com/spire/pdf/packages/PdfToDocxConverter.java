/*
 * Converts a zero-based, inclusive page range of a PDF document into DOCX bytes and writes them to
 * a caller-supplied stream. convertAll and convertRange store the document and hand off to
 * convertPages. convertPages builds a DocxWriter configured by createDocument, prepares fonts
 * through flushResources, adds each page's content and then copies the writer's output into the
 * target stream. The flowMode and compressImages settings must be set before a conversion starts,
 * because createDocument and flushResources read them during the run.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfDocumentInformation;

import java.util.Iterator;

/**
 * Used to convert PDF to Microsoft Word DOCX.
 */
public class PdfToDocxConverter {
    //region Fields

    private int imageQuality = 0x50;
    private boolean flowMode;
    private boolean compressImages = false;

    private PdfDocumentBase document;

    //endregion

    //region Methods

    private DocxWriter createDocument(DocumentInfoWrapper documentProperties, boolean msDocx, boolean flowMode) {
        // The layout mode comes from the flowMode argument, which is taken from the document's
        // convert options, while setDirty below receives this converter's own flowMode field, so
        // the two can differ.
        ChangeTracker state = new ChangeTracker();

        if (flowMode)
        {
            state.getState().setMode(Mode.FLOW);
        }
        else
        {
            state.getState().setMode(Mode.FIXED);
        }

        state.getState().setSpacing(1.5f);
        state.getState().setStrictLayout(false);
        state.getState().setKeepFormatting(true);

        // The tracker's dirty and closed flags take the converter's flow-mode and compress-images
        // settings as they stand at call time.
        state.setDirty(isFlowMode());
        state.setClosed(isCompressImages());

        state.getState().format.setMsDocx(msDocx);

        DocxWriter result = new DocxWriter();
        result.setChangeTracker(state);

        return result;
    }

    /**
     * Both page bounds are zero-based and inclusive; a startPage greater than endPage adds no
     * pages, but fonts are still prepared and the output is still copied.
     */
    private void convertPages(PdfDocumentBase document, InputSource stream, int startPage, int endPage) {
        int pdfPages = document.getPages().getCount();
        DocumentInfoWrapper dp = buildProperties(document.getDocumentInformation());

        DocxWriter result = createDocument(dp, true, document.getConvertOptions().getConvertToWordUsingFlow());
        result.setEmbedChineseFont(document.getConvertOptions().getPdfToDocEmbedChineseFont());

        ArrayList imgList = new ArrayList();

        // Fonts are prepared from every page of the document, not only the requested range, and
        // this happens before any page is added to the writer.
        flushResources(document, pdfPages);

        for (int pageIndex = startPage; pageIndex <= endPage; pageIndex++) {
            ClipHandler page = document.getPageContentInternal(pageIndex, true);

            // The second argument is the page's 1-based position within the range and the third is
            // the range length; for example, startPage 3 and endPage 5 give positions 1, 2 and 3
            // of 3.
            result.addPage(page, pageIndex - startPage + 1, endPage - startPage + 1);
        }

        // The watermark setting is applied only after all pages have been added.
        result.getSettings().setDrawWatermark(document.canDrawWatermark());

        // rewind the produced document before copying it out
        InputSource stream_out = result.getOutputStream();
        stream_out.seek(0L, 0);

        byte[] buf = new byte[4096];
        int readed = 0;
        // Copies in 4096-byte chunks until a read returns zero or less; the target stream is
        // flushed but not closed, so the caller keeps ownership of it.
        while ((readed = stream_out.read(buf, 0, buf.length)) > 0)
            stream.write(buf, 0, readed);
        stream.flush();


        imgList.clear();
    }

    private void flushResources(PdfDocumentBase document, int numPages) {
        FontManager sources = document.getDrawingState();
        sources.initDefaultSources();

        // Draws every page so that the drawing state collects the fonts in use; the second
        // argument is true only when flow mode is off.
        for (int i = 0; i < numPages; i++)
            document.drawPage(i, !isFlowMode());

        // save every used font and register its data again
        Iterator iter = sources.getFamilyNames().values().iterator();
        String name;
        while (iter.hasNext()) {
            name = (String) iter.next();
            // Family names with no font user object are skipped and keep whatever data they
            // already had.
            if (sources.getFontUserObject(name) != null) {
                PdfFontImpl fonti = (PdfFontImpl) sources.getFontUserObject(name);

                ByteArrayStream buffer = new ByteArrayStream();
                try {
                    FontSaver saver = FontSaver.forFont(fonti, buffer);
                    saver.save();

                    // The serialized bytes are registered again under the same name; the finally
                    // block disposes the buffer even if saving throws.
                    sources.registerFontData(name, buffer.toByteArray(), true);
                } finally {
                    if (buffer != null)
                        buffer.dispose();
                }
            }

        }

        // Fonts are loaded only once every font has been registered again.
        sources.loadAllFonts();
    }

    private DocumentInfoWrapper buildProperties(PdfDocumentInformation information) {
        DocumentInfoWrapper result = new DocumentInfoWrapper();

        result.setAuthor(information.getAuthor());
        // The creation date is converted from the Java date type to DateTime; the other fields are
        // copied unchanged.
        result.setCreationDate(DateTime.fromJava(information.getCreationDate()));
        result.setCreator(information.getCreator());
        result.setKeywords(information.getKeywords());
        result.setSubject(information.getSubject());
        result.setTitle(information.getTitle());

        return result;
    }

    //endregion

    //region Properties

    public void setImageQuality(int value) {
        this.imageQuality = value;
    }

    public boolean isFlowMode() {
        return this.flowMode;
    }

    //endregion

    public void convertRange(PdfDocumentBase document, InputSource stream, int startPage, int endPage) {

        this.document = document;
        convertPages(document, stream, startPage, endPage);
    }

    //region Properties(2)

    public void setFlowMode(boolean value) {
        this.flowMode = value;
    }

    public boolean isCompressImages() {
        return this.compressImages;
    }

    public void setCompressImages(boolean value) {
        this.compressImages = value;
    }

    //endregion

    //region ToPdf

    /**
     * Converts document to docx
     */
    public void convertAll(PdfDocumentBase document, InputSource stream) {
        // The last index is the page count minus one, so a document with no pages gives an end
        // index of -1 and no pages are added.
        convertRange(document, stream, 0, document.getPages().getCount() - 1);
    }

    //endregion
}
