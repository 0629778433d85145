package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * A layer of the document: its optional content group dictionary (/Type /OCG, /Name), and the
 * name a page's /Properties holds it under where the layer was made here and that is known.
 */
public class LayerGroup2 implements IPdfWrapper {
    private final PdfDictionary5 dictionary;
    private final String key;

    public LayerGroup2(PdfDictionary5 dictionary, String key) {
        this.dictionary = dictionary;
        this.key = key;
    }

    /** A new group named {@code layerName}, to be found under {@code key}. */
    public static LayerGroup2 create(String layerName, String key) {
        PdfDictionary5 dictionary = new PdfDictionary5();
        dictionary.setValue("Type", new PdfName("OCG"));
        dictionary.setValue("Name", new PdfString(layerName == null ? "" : layerName));
        return new LayerGroup2(dictionary, key);
    }

    @Override
    public PdfObject3 getElement() {
        return dictionary;
    }

    /** The name a page's /Properties holds the layer under, or "" where it is not known. */
    public String getName() {
        return key == null ? "" : key;
    }

    public String getKey() {
        return key;
    }

    /** The layer's own name, its group's /Name, or null. */
    public String getLayerName() {
        PdfObject3 name = dictionary.getValue("Name");
        if (name instanceof PdfReference2) {
            name = ((PdfReference2) name).resolve();
        }
        return name instanceof PdfString ? ((PdfString) name).getText() : null;
    }
}
