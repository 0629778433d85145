package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PageLayerDefine;

import java.util.ArrayList;

/**
 * The layers of a document as its /OCProperties /OCGs array lists them: the array itself
 * ({@link #layerRefs}) and a {@link LayerGroup2} for each group in it ({@link #layerEntries}).
 * Layers are found by the name a page's /Properties holds them under (their key) or by their own
 * name.
 */
public class LayerTree {
    public final PdfArray2 layerRefs;
    public final ArrayList<LayerGroup2> layerEntries = new ArrayList<LayerGroup2>();

    public LayerTree(PdfArray2 ocgs) {
        this.layerRefs = ocgs != null ? ocgs : new PdfArray2();
        for (int i = 0; i < this.layerRefs.size(); i++) {
            PdfObject3 item = this.layerRefs.getItem(i);
            PdfObject3 target = item instanceof PdfReference2 ? ((PdfReference2) item).resolve() : item;
            if (target instanceof PdfDictionary5) {
                this.layerEntries.add(new LayerGroup2((PdfDictionary5) target, null));
            }
        }
    }

    /** Makes a new layer and lists it; gives the reference to its group. */
    public PdfObject3 createLayer(String layerName, String key, boolean visible) {
        LayerGroup2 group = LayerGroup2.create(layerName, key);
        PdfReference2 reference = new PdfReference2(group);
        this.layerRefs.add(reference);
        this.layerEntries.add(group);
        return reference;
    }

    /** The layer found under {@code key}, or else named {@code key}, or null. */
    public LayerGroup2 getLayerEntry(String key) {
        for (LayerGroup2 group : this.layerEntries) {
            if (key != null && key.equals(group.getKey())) {
                return group;
            }
        }
        return findLayerEntry(key);
    }

    /** The first layer named {@code name}, or found under it, or null. */
    public LayerGroup2 findLayerEntry(String name) {
        for (LayerGroup2 group : this.layerEntries) {
            if (name != null && name.equals(group.getLayerName())) {
                return group;
            }
        }
        for (LayerGroup2 group : this.layerEntries) {
            if (name != null && name.equals(group.getKey())) {
                return group;
            }
        }
        return null;
    }

    public boolean containsLayer(String key) {
        return getLayerEntry(key) != null;
    }

    /** The own name of the layer found under {@code key} or named so, or null. */
    public String resolveLayerName(String key) {
        LayerGroup2 group = getLayerEntry(key);
        return group != null ? group.getLayerName() : null;
    }

    /**
     * Takes the layer named {@code name} (or found under it) off the list and gives the item that
     * listed it, for the caller to take off the other lists too; null where there is none.
     */
    public PdfObject3 detachLayer(String name) {
        LayerGroup2 group = findLayerEntry(name);
        if (group == null) {
            return null;
        }
        PdfObject3 item = itemFor(group);
        this.layerEntries.remove(group);
        if (item != null) {
            this.layerRefs.remove(item);
        }
        return item;
    }

    /** The layers, each shown, with the item that lists it as its reference. */
    public List<PageLayerDefine> getLayerDefines() {
        List<PageLayerDefine> defines = new List<PageLayerDefine>();
        for (int i = 0; i < this.layerEntries.size(); i++) {
            LayerGroup2 group = this.layerEntries.get(i);
            String layerName = group.getLayerName();
            String id = group.getKey() != null ? group.getKey() : layerName;
            defines.add(PageLayerDefine.create(id, layerName, true, itemFor(group)));
        }
        return defines;
    }

    /** The item of {@link #layerRefs} that lists the group, or null. */
    private PdfObject3 itemFor(LayerGroup2 group) {
        PdfObject3 dictionary = group.getElement();
        for (int i = 0; i < this.layerRefs.size(); i++) {
            PdfObject3 item = this.layerRefs.getItem(i);
            PdfObject3 target = item instanceof PdfReference2 ? ((PdfReference2) item).resolve() : item;
            if (target == dictionary) {
                return item;
            }
        }
        return null;
    }
}
