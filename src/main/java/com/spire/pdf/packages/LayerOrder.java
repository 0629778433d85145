package com.spire.pdf.packages;

import com.spire.pdf.graphics.layer.PdfLayer;
import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * The Order array of an optional content configuration: the layers in the order a viewer lists
 * them. It holds references to the layers' dictionaries; nested arrays group layers under a
 * heading.
 */
public class LayerOrder implements IPdfWrapper {

    private final PdfArray2 array;
    private final PdfDocumentWriter2 context;

    /** Wraps an Order array read from a document. */
    public LayerOrder(PdfArray2 array, PdfDocumentWriter2 context) {
        this.array = array == null ? new PdfArray2() : array;
        this.context = context;
    }

    /** Starts an empty Order array. */
    public LayerOrder(PdfDocumentWriter2 context) {
        this(null, context);
    }

    @Override
    public PdfObject3 getElement() {
        return this.array;
    }

    /** Adds the layer at the end of the order, unless it is listed already. */
    public void addLayer(PdfLayer layer) {
        PdfObject3 element = elementOf(layer);
        if (element == null || indexIn(this.array, element) >= 0) {
            return;
        }
        this.array.add(new PdfReference2(element));
    }

    /** Takes the layer out of the order, wherever it is listed. */
    public void removeLayer(PdfLayer layer) {
        PdfObject3 element = elementOf(layer);
        if (element != null) {
            removeFrom(this.array, element);
        }
    }

    private static PdfObject3 elementOf(PdfLayer layer) {
        return layer == null ? null : layer.getElement();
    }

    private PdfObject3 resolve(PdfObject3 item) {
        if (item instanceof NumericPair || item instanceof PdfReference2) {
            return this.context != null ? this.context.resolveObject(item) : PdfDocumentWriter2.resolve(item);
        }
        return item;
    }

    private int indexIn(PdfArray2 list, PdfObject3 element) {
        for (int i = 0; i < list.size(); i++) {
            if (resolve(list.getItem(i)) == element) {
                return i;
            }
        }
        return -1;
    }

    private void removeFrom(PdfArray2 list, PdfObject3 element) {
        for (int i = list.size() - 1; i >= 0; i--) {
            PdfObject3 item = resolve(list.getItem(i));
            if (item == element) {
                list.removeAt(i);
            } else if (item instanceof PdfArray2) {
                removeFrom((PdfArray2) item, element);
            }
        }
    }
}
