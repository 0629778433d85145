package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfSectionCollection;
import com.spire.pdf.PdfViewerPreferences;
import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.widget.PdfFormWidget;
import com.spire.pdf.xmp.XmpMetadata;

import java.util.List;

/**
 * A document's catalog: the root dictionary, holding the page tree, the interactive form, the
 * viewer preferences and the name dictionary, and the document it belongs to.
 */
public class PdfDocumentObserver extends PdfDictionary5 {

    private PdfDocumentBase document;
    private PdfForm form;
    private PdfViewerPreferences viewerPreferences;
    private XmpMetadata metadata;

    /** Bindings told before the catalog is written; callers name them in two ways. */
    public final List<ObservableBinding> elementList = handlers;

    /** The catalog of a new document. */
    public PdfDocumentObserver() {
        setItem("Type", new PdfName("Catalog"));
    }

    /** The catalog of an opened document, holding the entries of the one read. */
    public PdfDocumentObserver(PdfDocumentBase document, PdfDictionary5 catalog) {
        super(catalog);
        this.document = document;
    }

    public PdfDocumentBase getDocument() {
        return document;
    }

    public PdfDocumentBase getDocumentBase() {
        return document;
    }

    public List<ObservableBinding> getCallbacks() {
        return handlers;
    }

    /** Marks the catalog changed, so that it is written again. */
    public void notifyChanged() {
        markModified();
    }

    /** Makes the sections the document's page tree. */
    public void attachSections(PdfSectionCollection sections) {
        setItem("Pages", new PdfReference2(sections));
    }

    // The interactive form.

    public PdfForm getForm() {
        return form;
    }

    public void setForm(PdfForm form) {
        this.form = form;
        setItem("AcroForm", form == null ? null : new PdfReference2(form));
    }

    /** Takes the form read from the file as the document's form. */
    public void addForm(PdfFormWidget form) {
        setForm(form);
    }

    public void clearForm() {
        setForm(null);
    }

    // Viewer preferences and names.

    public PdfViewerPreferences getViewerPreferences() {
        if (viewerPreferences == null) {
            setViewerPreferences(new PdfViewerPreferences(this));
        }
        return viewerPreferences;
    }

    public void setViewerPreferences(PdfViewerPreferences preferences) {
        this.viewerPreferences = preferences;
        setWrapper("ViewerPreferences", preferences);
    }

    /**
     * The document's XMP metadata, read once from the catalog's Metadata stream; null where the
     * catalog has none, or none that reads as XML.
     */
    public XmpMetadata getMetadata() {
        if (metadata == null) {
            PdfObject3 entry = PdfDocumentWriter2.dereference(get("Metadata"));
            if (entry instanceof PdfStream) {
                byte[] data = ((PdfStream) entry).getDecodedBytes();
                if (data != null && data.length > 0) {
                    try {
                        EventSource2 xml = new EventSource2();
                        xml.loadXml(new String(data, java.nio.charset.StandardCharsets.UTF_8));
                        metadata = new XmpMetadata(xml);
                    } catch (RuntimeException e) {
                        metadata = null;
                    }
                }
            }
        }
        return metadata;
    }

    public XmpMetadata getXmpMetadata() {
        return getMetadata();
    }

    /**
     * Marks the document as PDF/X-1a:2001: its output intent is the GTS_PDFX one for the
     * registered characterization CGATS TR 001 (SWOP), which needs no embedded profile.
     */
    public void markConformant() {
        PdfDictionary5 intent = new PdfDictionary5();
        intent.put("Type", new PdfName("OutputIntent"));
        intent.put("S", new PdfName("GTS_PDFX"));
        intent.put("OutputConditionIdentifier", new PdfString("CGATS TR 001"));
        intent.put("RegistryName", new PdfString("http://www.color.org"));
        PdfArray2 intents = new PdfArray2();
        intents.add(intent);
        put("OutputIntents", intents);
    }

    /** The dictionary of named destinations (Dests), or null when the catalog has none. */
    public PdfDictionary5 getNamesDictionary() {
        PdfObject3 names = PdfDocumentWriter2.dereference(get("Dests"));
        return names instanceof PdfDictionary5 ? (PdfDictionary5) names : null;
    }

    /** The catalog's name dictionary as a name tree; an empty one is made where the catalog has none. */
    public NameTree getNameTree() {
        PdfDictionary5 names = TypeUtil.asType(PdfDocumentWriter2.dereference(get("Names")), PdfDictionary5.class);
        if (names == null) {
            names = new PdfDictionary5();
            put("Names", names);
        }
        return new NameTree(names);
    }

    /** Gives the catalog a new, empty name dictionary in place of the one it had. */
    public void resetNameTree() {
        put("Names", new PdfDictionary5());
    }

    /** Writes the attachments into the name dictionary as its tree of embedded files. */
    public void addAttachments(PdfAttachmentCollection attachments) {
        getNameTree().register(attachments);
    }
}
