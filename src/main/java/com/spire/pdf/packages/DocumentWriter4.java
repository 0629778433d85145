/*
 * Turns a PDF document into output written to an InputSource. export builds a Bookmarks target
 * carrying the format, buffer size and document information, and copies passwords and permission
 * bits when the source is encrypted. It then draws every page and embeds fonts through loadPages,
 * and runs each page's content through a PageFlipper and a ContentRecorder. Finally it flushes the
 * recorder and then the target. A separate path, reached through the static write, writes a full
 * TrueType font.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfDocumentInformation;

public class DocumentWriter4
{
    private int bufferSize = 80;

    public DocumentWriter4() {


    }

    public void export(PdfDocumentBase pdfDocument, InputSource inputSource,
             Pdf1A2001Level format)
    {
        /*
         * <summary>
         * 写入文档。
         * </summary>
         * <param name="pdfDocument">文档。</param>
         * <param name="inputSource">目标文档。</param>
         */
        Bookmarks destinationDocument = new Bookmarks();
        destinationDocument.setFormat(format);
        // The forwarder is an EventForwarder built around this writer.
        destinationDocument.forwarder = new EventForwarder(this);
        destinationDocument.setBufferSize(bufferSize);
        writeInformation(pdfDocument.getDocumentInformation(), destinationDocument);
        ContentRecorder odfWriter = new ContentRecorder(inputSource, destinationDocument);
        // Encryption settings are added only when a security object exists and reports encryption;
        // TextState is built from the recorder's context, which is why the recorder is created
        // first.
        if (pdfDocument.getSecurity() != null && pdfDocument.getSecurity().isEncrypted())
        {
            destinationDocument.setSettings(new EncryptionSettings());
            destinationDocument.setTextState(new TextState(odfWriter.getContext(), destinationDocument.getSettings()));
            destinationDocument.getTextState().setUserPassword(pdfDocument.getSecurity().getUserPassword());
            destinationDocument.getTextState().setOwnerPassword(pdfDocument.getSecurity().getOwnerPassword());
            destinationDocument.getTextState().permissions = pdfDocument.getSecurity().getHandler().getPermissionBits();
        }

        int pageCount = pdfDocument.getPages().getCount();

        // Pages are drawn and fonts registered before any page content is collected below.
        loadPages(pdfDocument, pageCount);
        List<ClipHandler> formVisitors = new List<ClipHandler>();
        // All page contents are gathered in one pass and visited in a second.
        for (int j = 0; j < pageCount; j++)
        {
            formVisitors.add(pdfDocument.getPageContent(j));
        }

        for (int j = 0; j < formVisitors.size(); j++)
        {
            ClipHandler content = formVisitors.get_Item(j);
            PageFlipper flippReader = new PageFlipper();
            // A fresh PageFlipper visits each content before the recorder accepts it.
            flippReader.visit(content);
            odfWriter.acceptFormVisitor(content);
        }



        // The recorder is flushed before the target it writes into.
        odfWriter.flush();
        inputSource.flush();
    }

    public static void write(DocumentWriter4 instance,
                             TextLayoutContext nameToByteDictionary, CmapRangeMap documentShapeMap,
                             InputSource target) throws Exception {
        // The public static entry point just forwards to the private writeDocument on the given
        // instance.
        instance.writeDocument(nameToByteDictionary,
                documentShapeMap,
                target);
    }

    private void writeDocument(TextLayoutContext nameToByteDictionary,
                               CmapRangeMap documentShapeMap, InputSource target) throws Exception {
        TrueTypeFontProcessor fontProvider = new TrueTypeFontProcessor();

        CmapRangeMap fontShapeMap = new CmapRangeMap();
        fontShapeMap.setRange(documentShapeMap.getFirstCode(),
                documentShapeMap.getLastCode());
        fontShapeMap.setCapacity(documentShapeMap.getCapacity());
        fontShapeMap.setMap(documentShapeMap.getMap());

        fontProvider.writeFullFont(nameToByteDictionary,
                documentShapeMap,
                target);
    }

    private void writeInformation(PdfDocumentInformation from, Bookmarks to)
    {

        // For each text field, a null or empty source value is replaced by a fixed placeholder
        // word; Creator, Keywords, Subject and Title follow the same pattern.
        if (StringUtils2.isNullOrEmpty(from.getAuthor()))
        {
            to.setAuthor("Author");
        }
        else
        {
            to.setAuthor(from.getAuthor());
        }
        // The creation date is converted with DateTime.fromJava, while the modification date below
        // is passed through as returned.
        to.setCreationDate(DateTime.fromJava(from.getCreationDate()));

        if (StringUtils2.isNullOrEmpty(from.getCreator()))
        {
            to.setCreator("Creator");
        }
        else
        {
            to.setCreator(from.getCreator());
        }

        if (StringUtils2.isNullOrEmpty(from.getKeywords()))
        {
            to.setKeywords("Keywords");
        }
        else
        {
            to.setKeywords(from.getKeywords());
        }

        to.setModificationDate(from.getModificationDate());
        // The producer is set to ByteCodec3.EMPTY whatever the source document holds.
        to.setProducer(ByteCodec3.EMPTY);

        if (StringUtils2.isNullOrEmpty(from.getSubject()))
        {
            to.setSubject("Subject");
        }
        else
        {
            to.setSubject(from.getSubject());
        }

        if (StringUtils2.isNullOrEmpty(from.getTitle()))
        {
            to.setTitle("Title");
        }
        else
        {
            to.setTitle(from.getTitle());
        }
    }

    private void loadPages(PdfDocumentBase doc, int pageCount)
    {
        // Default sources are set up first, then every page is drawn, then each family with a font
        // user object has that font saved to memory and registered, and only after that are all
        // fonts loaded.
        FontManager manager = doc.getDrawingState();
        manager.initDefaultSources();
        for (int i = 0; i < pageCount; i++)
        {
            doc.drawPageAt(i);
        }

        for (String name : manager.getFamilyNames().values()) {
            if (manager.getFontUserObject(name) != null)
            {
                // The cast assumes the user object is a PdfFontImpl; anything else throws
                // ClassCastException.
                PdfFontImpl font = (PdfFontImpl)manager.getFontUserObject(name);
                ByteArrayStream stream = new ByteArrayStream();
                try
                {
                    FontSaver.forFont(font, stream).save();
                    // The bytes are taken from the stream before the finally block closes it, and
                    // the stream is closed even if saving throws.
                    manager.registerFontData(name, stream.toByteArray(), true);
                }
                finally {
                    if(stream != null)
                        stream.close();
                }
            }
        }
        manager.loadAllFonts();
    }
}
