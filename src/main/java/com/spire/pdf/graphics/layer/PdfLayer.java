package com.spire.pdf.graphics.layer;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.LayerActionWrapper;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfString;

/**
 * A layer of a document (an optional content group, /Type /OCG): its name and whether it is
 * shown. Its name is written into its dictionary as the dictionary is saved.
 */
public class PdfLayer implements IPdfWrapper {
    private final PdfDictionary5 dictionary;
    private String name;
    private PdfVisibility visibility;

    /** A layer over its group dictionary, shown or not. */
    public PdfLayer(PdfDictionary5 dictionary, PdfVisibility visibility) {
        this.dictionary = dictionary;
        this.visibility = visibility;
        PdfObject3 entry = dictionary.get("Name");
        this.name = entry instanceof PdfString ? ((PdfString) entry).getValue() : "";
        dictionary.handlers.add(new LayerActionWrapper(this));
    }

    public String getName() {
        return name;
    }

    public PdfVisibility getVisibility() {
        return visibility;
    }

    @Override
    public PdfObject3 getElement() {
        return dictionary;
    }

    /** Writes the layer's type and name into its dictionary as it is saved. */
    public static void handleBinding(PdfLayer layer, Object data, PdfObjectHolder holder) {
        layer.dictionary.setName("Type", "OCG");
        layer.dictionary.setItem("Name", new PdfString(layer.name));
    }
}
