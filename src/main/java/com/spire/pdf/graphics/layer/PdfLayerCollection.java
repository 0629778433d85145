package com.spire.pdf.graphics.layer;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.LayerCollectionAdapter;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfReference2;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a document (the catalog's /OCProperties): the optional content groups in /OCGs
 * and, in the default configuration /D, those shown (/ON) and hidden (/OFF). The lists are
 * written again from the layers as the properties are saved.
 */
public class PdfLayerCollection implements IPdfWrapper {
    private final PdfDictionary5 properties;
    private final List<PdfLayer> layers = new ArrayList<PdfLayer>();

    /** The layers of a document that has none yet. */
    public PdfLayerCollection(PdfDocumentBase document, PdfDocumentWriter2 store) {
        this(new PdfDictionary5(), document, store);
    }

    /** The layers that the optional content properties of a document hold. */
    public PdfLayerCollection(PdfDictionary5 properties, PdfDocumentBase document, PdfDocumentWriter2 store) {
        this.properties = properties;
        PdfArray2 groups = array(properties.get(""));
        PdfArray2 off = array(config().get("OFF"));
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                PdfObject3 group = PdfDocumentWriter2.resolve(groups.get(i));
                if (group instanceof PdfDictionary5) {
                    layers.add(new PdfLayer((PdfDictionary5) group, contains(off, group) ? PdfVisibility.Off : PdfVisibility.On));
                }
            }
        }
        properties.handlers.add(new LayerCollectionAdapter(this));
    }

    public PdfLayer get(int index) {
        return layers.get(index);
    }

    public int getCount() {
        return layers.size();
    }

    @Override
    public PdfObject3 getElement() {
        return properties;
    }

    /** Writes /OCGs and the /ON and /OFF lists of /D from the layers. */
    public static void handleLayerChange(PdfLayerCollection collection, Object source, PdfObjectHolder holder) {
        PdfArray2 groups = new PdfArray2();
        PdfArray2 on = new PdfArray2();
        PdfArray2 off = new PdfArray2();
        for (PdfLayer layer : collection.layers) {
            PdfReference2 reference = new PdfReference2(layer);
            groups.add(reference);
            (layer.getVisibility() == PdfVisibility.Off ? off : on).add(reference);
        }
        collection.properties.setItem("", groups);
        PdfDictionary5 config = collection.config();
        config.setItem("", on);
        config.setItem("OFF", off);
        collection.properties.setItem("", config);
    }

    public static void handleLayerEvent(PdfLayerCollection collection, Object source, PdfObjectHolder holder) {
        handleLayerChange(collection, source, holder);
    }

    /** The default configuration, made where there is none. */
    private PdfDictionary5 config() {
        PdfObject3 config = PdfDocumentWriter2.resolve(properties.get(""));
        return config instanceof PdfDictionary5 ? (PdfDictionary5) config : new PdfDictionary5();
    }

    private static PdfArray2 array(PdfObject3 entry) {
        PdfObject3 value = PdfDocumentWriter2.resolve(entry);
        return value instanceof PdfArray2 ? (PdfArray2) value : null;
    }

    private static boolean contains(PdfArray2 array, PdfObject3 group) {
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                if (PdfDocumentWriter2.resolve(array.get(i)) == group) {
                    return true;
                }
            }
        }
        return false;
    }
}
