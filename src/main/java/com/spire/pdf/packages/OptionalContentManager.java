/*
 * Works with a document's optional content (layers) through the catalog's OCProperties dictionary.
 * The constructor picks up an existing dictionary, its layer tree, configuration, base state and
 * the Order, ON and OFF arrays. The lookup methods call ensureProperties, which creates an empty
 * structure when none exists. addLayer registers a layer in these arrays and in a page's
 * resources, and getLayers works out visibility from the base state and the arrays.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PageLayerDefine;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.util.Hashtable;
import java.util.Iterator;

public class OptionalContentManager implements IPdfWrapper {
    private PdfDocumentWidget widget;
    private PdfDictionary5 ocProperties;
    private LayerTree layers;
    private PdfDictionary5 ocConfig;
    private PdfName baseState;
    private PdfArray2 orderArray;
    private PdfArray2 onArray;
    private PdfArray2 offArray;
 
    public OptionalContentManager(PdfDocumentWidget widget) {
        // When OCProperties is absent, every field except widget stays null until ensureProperties
        // runs.
        PdfDictionary5 properties = TypeUtil.cast(widget.getDocumentStore().getRootDictionary().getValue("OCProperties"), PdfDictionary5.class);
        this.widget = widget;
        if (properties != null) {
            this.ocProperties = properties;
 
            this.layers = new LayerTree(TypeUtil.cast(this.ocProperties.getValue(""), PdfArray2.class));
            this.ocConfig = TypeUtil.cast(this.ocProperties.getValue(""), PdfDictionary5.class);
            this.baseState = TypeUtil.cast(this.ocProperties.getValue(""), PdfName.class);
            if (this.ocConfig != null) {
                // Order may be stored inline or as an indirect reference; the reference is
                // resolved so orderArray holds the array itself.
                if (this.ocConfig.getValue("Order") instanceof PdfArray2) {
                    this.orderArray = TypeUtil.cast(this.ocConfig.getValue("Order"), PdfArray2.class);
                } else if (this.ocConfig.getValue("Order") instanceof PdfReference2) {
                    this.orderArray = TypeUtil.cast(TypeUtil.cast(this.ocConfig.getValue("Order"), PdfReference2.class).resolve(), PdfArray2.class);
                }
 
                this.onArray = TypeUtil.cast(this.ocConfig.getValue(""), PdfArray2.class);
                this.offArray = TypeUtil.cast(this.ocConfig.getValue("OFF"), PdfArray2.class);
            }
        }
    }
 
    /**
     * Creates an empty layer array wrapped by a new LayerTree, plus a configuration dictionary,
     * and stores both in a new OCProperties set on the catalog. baseState and the three arrays
     * stay null; addLayer creates the arrays when it first needs them.
     */
    private void ensureProperties() {
        if (this.ocProperties == null) {
            this.widget.getDocumentStore().getRootDictionary();
            this.ocProperties = new PdfDictionary5();
            PdfArray2 array = new PdfArray2();
            this.layers = new LayerTree(array);
            this.ocConfig = new PdfDictionary5();
            this.widget.getCatalog().setEntry("OCProperties", this.ocProperties);
            this.ocProperties.setValue("", array);
            this.ocProperties.setValue("", this.ocConfig);
            this.ocConfig.setValue("Name", new PdfString(NameDecoder.decode("")));
        }
 
    }
 
    /**
     * Returns the first stored item (a dictionary, or the reference to one) whose dictionary has a
     * PdfString Name equal to name. Returning the stored item lets callers remove exactly that
     * array element. A null array or no match gives null.
     */
    private PdfObject3 findConfigByName(PdfArray2 array, String name) {
        if (array == null) {
            return null;
        }
        Iterator iterator = array.iterator();
        while (iterator.hasNext()) {
            PdfObject3 item = (PdfObject3) iterator.next();
            PdfDictionary5 dictionary;
            if (item instanceof PdfDictionary5) {
                dictionary = TypeUtil.cast(item, PdfDictionary5.class);
            } else if (item instanceof PdfReference2) {
                dictionary = TypeUtil.cast(TypeUtil.cast(item, PdfReference2.class).resolve(), PdfDictionary5.class);
            } else {
                dictionary = null;
            }
 
            if (dictionary != null && dictionary.getValue("Name") instanceof PdfString && StringUtils2.equalsNullSafe(TypeUtil.cast(dictionary.getValue("Name"), PdfString.class).getText(), name)) {
                return item;
            }
        }
 
        return null;
    }
 
    public LayerGroup2 getLayer(String name) {
        this.ensureProperties();
        return this.layers.getLayerEntry(name);
    }
 
    /**
     * Indexes each define under its reference and under its key if the key is non-empty, so one
     * define can appear twice. A later define with the same reference or key replaces an earlier
     * one.
     */
    public Hashtable<Object, PageLayerDefine> buildLayerMap() {
        List<PageLayerDefine> defines = this.getLayers();
        Hashtable<Object, PageLayerDefine> map = new Hashtable<>();
        Iterator iterator = defines.iterator();
        while (iterator.hasNext()) {
            PageLayerDefine define = (PageLayerDefine) iterator.next();
            if (define.getReference() != null) {
                map.put(define.getReference(), define);
            }
 
            if (define.getKey() != null && !"".equals(define.getKey())) {
                map.put(define.getKey(), define);
            }
        }
 
        return map;
    }
 
    /**
     * Removes the detached layer from whichever of Order, ON and OFF exist. This method does not
     * call ensureProperties, so layers is set only if the document had OCProperties or an earlier
     * call created them.
     */
    public void removeLayerRefs(String name) {
        PdfObject3 layer = this.layers.detachLayer(name);

        if (layer != null && orderArray != null)
            orderArray.remove(layer);
        if (layer != null && onArray != null)
            onArray.remove(layer);
        if (layer != null && offArray != null)
            offArray.remove(layer);
    }
 
    @Override
    public PdfObject3 getElement() {
        // Null until the document's OCProperties is found or created.
        return this.ocProperties;
    }
 
    /**
     * Does nothing if a layer with this key already exists; hasLayer also ensures the structure
     * exists. Otherwise the layer is appended to Order and to ON if visible or OFF if hidden, and
     * is then bound to key in the page's resources as a PdfReference2.
     */
    public void addLayer(String layerName, String key, boolean visible, PdfPageBase page) {
        if (!this.hasLayer(key)) {
            PdfObject3 layer = this.layers.createLayer(layerName, key, visible);
            if (this.orderArray == null) {
                this.orderArray = new PdfArray2();
                this.ocConfig.setValue("Order", this.orderArray);
            }

            this.orderArray.add(layer);
            if (visible) {
                if (this.onArray == null) {
                    this.onArray = new PdfArray2();
                    this.ocConfig.setValue("", this.onArray);
                }

                this.onArray.add(layer);
            } else {
                if (this.offArray == null) {
                    this.offArray = new PdfArray2();
                    this.ocConfig.setValue("OFF", this.offArray);
                }

                this.offArray.add(layer);
            }

            page.getResources().addProperty(key, TypeUtil.cast(layer, PdfReference2.class));
        }
    }
 
    public List<PageLayerDefine> getLayers() {
        this.ensureProperties();
        List<PageLayerDefine> defines = this.layers.getLayerDefines();
        // The match is case-insensitive, and a null base state takes the else branch. Example:
        // with base Off, ON holding r1, and layers r1 and r2, r1 is displayed and r2 is hidden.
        if (this.baseState != null && this.baseState.getText().equalsIgnoreCase("Off")) {
            // base state is off: only layers listed as on are displayed
            Hashtable onItems = new Hashtable();
            if (this.onArray != null) {
                for (int i = 0; i < this.onArray.size(); ++i) {
                    onItems.put(this.onArray.getItem(i), this.onArray.getItem(i));
                }
            }

            Iterator iterator = defines.iterator();

            while (iterator.hasNext()) {
                PageLayerDefine define = (PageLayerDefine) iterator.next();
                // Reset first, so whatever LayerTree reported, only layers whose reference is in
                // ON are shown.
                define.setDisplayed(false);
                if (define.getReference() != null && onItems.containsKey(define.getReference())) {
                    define.setDisplayed(true);
                }
            }
        } else {
            // Layers keep the displayed value from LayerTree; only those whose reference is in OFF
            // are hidden.
            Hashtable offItems = new Hashtable();
            if (this.offArray != null) {
                for (int i = 0; i < this.offArray.size(); ++i) {
                    offItems.put(this.offArray.getItem(i), this.offArray.getItem(i));
                }
            }

            Iterator iterator = defines.iterator();

            while (iterator.hasNext()) {
                PageLayerDefine define = (PageLayerDefine) iterator.next();
                if (define.getReference() != null && offItems.containsKey(define.getReference())) {
                    define.setDisplayed(false);
                }
            }
        }

        return defines;
    }
 
    public String getLayerName(String name) {
        this.ensureProperties();
        return this.layers.resolveLayerName(name);
    }
 
    public boolean hasLayer(String name) {
        this.ensureProperties();
        return this.layers.containsLayer(name);
    }
 
    public LayerGroup2 findLayer(String name) {
        this.ensureProperties();
        return this.layers.findLayerEntry(name);
    }
 
    public void removeLayer(String name) {

        // Each loop repeats its lookup after every removal, so all matches go. A null ON or Order
        // array is skipped because findConfigByName returns null for it.
        for (LayerGroup2 group = this.layers.findLayerEntry(name); group != null; group = this.layers.findLayerEntry(name)) {
            PdfReference2 reference = new PdfReference2(group);
            this.layers.layerRefs.remove(reference);
            this.layers.layerEntries.remove(group);
        }

        for (PdfObject3 item = this.findConfigByName(this.onArray, name); item != null; item = this.findConfigByName(this.onArray, name)) {
            this.onArray.remove(item);
        }

        for (PdfObject3 item = this.findConfigByName(this.orderArray, name); item != null; item = this.findConfigByName(this.orderArray, name)) {
            this.orderArray.remove(item);
        }
    }


}
