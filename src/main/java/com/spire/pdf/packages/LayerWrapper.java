/*
 * Mirrors an optional-content configuration dictionary of a PDF: name, base visibility, lists of
 * layers forced on and off, intents and display order. Each constructor fills the fields, either
 * from defaults or through readFromDictionary. writeToDictionary copies the fields back, and
 * getElement, setting visibility and change notifications lead to it. A layer's visibility is the
 * base state overridden by membership in the on or off list. Layers are matched by comparing the
 * layer's element with each resolved list entry by identity.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.layer.PdfLayer;
import com.spire.pdf.graphics.layer.PdfVisibility;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.tables.table.DataColumn;

import java.util.EnumSet;

public class LayerWrapper implements
            IPdfWrapper {
    
    
    private String layerName;
    private PdfVisibility baseState;
    /**
     * Entries are references or NumericPair items resolved through context; every search ignores
     * any other entry type.
     */
    private PdfArray2 onList;
    private PdfArray2 offList;
    private EnumSet<LayerIntent> intents;
    private LayerOrder order;
    /**
     * The backing dictionary; each constructor registers a change handler on it that holds this
     * wrapper.
     */
    private PdfDictionary5 dictionary;
    /**
     * Resolves references found in the lists and in Order to the objects they point to.
     */
    private PdfDocumentWriter2 context;
    
    private void setLayerVisibility(PdfLayer layer, PdfVisibility visibility)
    {
        // The layer must be an IPdfWrapper; its element is the object matched by identity in the
        // lists.
        PdfObject3 layerObject = TypeUtil.safeCast(layer, IPdfWrapper.class).getElement();
        applyVisibility(layerObject, visibility);
    }
    private void removeFromLists(PdfObject3 layerObject)
    {
    
        // Only the first match in each list is removed; the break right after removeAt keeps the
        // shifted indices from being used.
        for (int i = 0; i < onList.size(); i++)
        {
            // Dictionaries stored directly in the list are not resolved and so never match.
            if (onList.getItem(i) instanceof NumericPair || onList.getItem(i) instanceof PdfReference2)
            {
                PdfDictionary5 dictionary = TypeUtil.safeCast(context.resolveObject(onList.getItem(i)), PdfDictionary5.class);
                if (dictionary != null)
                {
                    // Identity comparison, so a separate dictionary with equal contents does not
                    // match.
                    if (layerObject == dictionary)
                    {
                        onList.removeAt(i);
                        break;
                    }
                }
            }
        }
    
        for (int i = 0; i < offList.size(); i++)
        {
            if (offList.getItem(i) instanceof NumericPair || offList.getItem(i) instanceof PdfReference2)
            {
                PdfDictionary5 dictionary = TypeUtil.safeCast(context.resolveObject(offList.getItem(i)), PdfDictionary5.class);
                if (dictionary != null)
                {
                    if (layerObject == dictionary)
                    {
                        offList.removeAt(i);
                        break;
                    }
                }
            }
        }
    
    
    
    }
    /**
     * Any change notification rewrites every field into the dictionary, whatever the sender.
     */
    private void refreshOnEvent(Object sender, PdfObjectHolder holder)
    {
        writeToDictionary();
    }

    /**
     * Static entry point that lets handler objects trigger the private refresh.
     */
    public static void handleChange(LayerWrapper wrapper, Object sender, PdfObjectHolder holder)
    {
        wrapper.refreshOnEvent(sender, holder);
    }
    
    /**
     * Only On and Off write a key; for any other value an existing BaseState entry is left as it
     * is.
     */
    private void writeBaseState(PdfDictionary5 dictionary)
    {
        if (PdfVisibility.On == baseState)
        {
            dictionary.setItem("BaseState", new PdfName(""));
        }
        if (PdfVisibility.Off == baseState)
        {
            dictionary.setItem("BaseState", new PdfName("OFF"));
        }
    }
    private void writeName(PdfDictionary5 dictionary)
    {
        // A null or empty name writes nothing, so an earlier Name entry stays in the dictionary.
        if (!(StringUtils2.isNullOrEmpty(layerName)))
        {
            dictionary.setItem("Name", new PdfString(layerName));
        }
    }
    private void readIntent(PdfDictionary5 dictionary)
    {
        // Intent may be a single name or an array; a single name is wrapped so that both cases
        // share the loop below.
        PdfArray2 array = null;
        if (dictionary.containsKey("Intent"))
        {
            if (dictionary.get("Intent") instanceof PdfName)
            {
                array = new PdfArray2();
                array.add(dictionary.get("Intent"));
            }
    
            if (dictionary.get("Intent") instanceof PdfArray2)
            {
                array = TypeUtil.safeCast(dictionary.get("Intent"), PdfArray2.class);
            }
        }
    
        if (array != null)
        {
            // Each entry is cast to PdfName; any other entry type throws ClassCastException.
            for (Object obj : array)
            {
                PdfName name = (PdfName)obj;
                if ("View".equals(name.getValue()))
                {
                    // Flags are OR-ed into the current set, so names accumulate rather than
                    // replace, including over the constructor's initial Default.
                    int value = LayerIntent.toFlags(intents);
                    value |= LayerIntent.View.getValue();
                    intents = LayerIntent.fromFlags(value);
                }
                if ("Design".equals(name.getValue()))
                {
                    int value = LayerIntent.toFlags(intents);
                    value |= LayerIntent.Design.getValue();
                    intents = LayerIntent.fromFlags(value);
                }
            }
        }
        else
        {
            // With no Intent entry the set becomes View only, which replaces the initial value.
            intents = LayerIntent.fromFlags(LayerIntent.View.getValue());
        }
    }
    private void readOrder(PdfDictionary5 dictionary)
    {
        // Order may be an indirect object, so it is resolved before being wrapped.
        if (dictionary.containsKey("Order"))
        {
            PdfArray2 array = TypeUtil.safeCast(context.resolveObject(dictionary.get("Order")), PdfArray2.class);
            order = new LayerOrder(array, context);
        }
        else
        {
            order = new LayerOrder(context);
        }
    }
    
    private void writeOffList(PdfDictionary5 dictionary)
    {
        String FIELD2 = "OFF";
        dictionary.setItem(FIELD2, offList);
    }
    
    private void readBaseState(PdfDictionary5 dictionary)
    {
        // On is the result when BaseState is absent or holds neither recognised name.
        baseState = PdfVisibility.On;
    
        if (dictionary.containsKey("BaseState"))
        {
            // This local shadows the field, which is why the assignments below use this.baseState.
            PdfName baseState = TypeUtil.safeCast(dictionary.get("BaseState"), PdfName.class);
            if ("".equals(baseState.getValue()))
            {
                this.baseState = PdfVisibility.On;
            }
            if ("OFF".equals(baseState.getValue()))
            {
                this.baseState = PdfVisibility.Off;
            }
        }
    }
    private void writeOrder(PdfDictionary5 dictionary)
    {
    
        // The LayerOrder must be an IPdfWrapper; its element becomes the Order entry.
        dictionary.setItem("Order", TypeUtil.safeCast(order, IPdfWrapper.class).getElement());
    }
    public void applyFlag(PdfLayer layer, boolean flag)
    {
    
    }
    private void removeLayerFromLists(PdfLayer layer)
    {
        PdfObject3 layerObject = TypeUtil.safeCast(layer, IPdfWrapper.class).getElement();
        removeFromLists(layerObject);
    }
    private void writeIntent(PdfDictionary5 dictionary)
    {
        PdfArray2 array = new PdfArray2();
        // A flag counts as set when masking gives its own value back; with both set, both names
        // are written, and with neither, an empty array is written.
        if (LayerIntent.View.getValue() == (LayerIntent.toFlags(intents) & LayerIntent.View.getValue()))
        {
            array.add(new PdfName("View"));
        }
        if (LayerIntent.Design.getValue() == (LayerIntent.toFlags(intents) & LayerIntent.Design.getValue()))
        {
            array.add(new PdfName("Design"));
        }
        dictionary.setItem("Intent", array);
    }
    /**
     * Starts from the base state. The on list is searched only when that is not On, and the off
     * list only when the result so far is not Off. With base Off and the layer in both lists, the
     * result becomes On and then Off again; with base On and the layer in the off list, it becomes
     * Off.
     */
    private PdfVisibility computeVisibility(PdfObject3 layerObject)
    {
    
        PdfVisibility visibility = baseState;
    
        if (PdfVisibility.On != visibility)
        {
    
            for (int i = 0; i < onList.size(); i++)
            {
                if (onList.getItem(i) instanceof NumericPair || onList.getItem(i) instanceof PdfReference2)
                {
                    PdfDictionary5 dictionary = TypeUtil.safeCast(context.resolveObject(onList.getItem(i)), PdfDictionary5.class);
                    if (dictionary != null)
                    {
                        if (layerObject == dictionary)
                        {
                            visibility = PdfVisibility.On;
                            break;
                        }
                    }
                }
            }
        }
    
        if (PdfVisibility.Off != visibility)
        {
    
            for (int i = 0; i < offList.size(); i++)
            {
                if (offList.getItem(i) instanceof NumericPair || offList.getItem(i) instanceof PdfReference2)
                {
                    PdfDictionary5 dictionary = TypeUtil.safeCast(context.resolveObject(offList.getItem(i)), PdfDictionary5.class);
                    if (dictionary != null)
                    {
                        if (layerObject == dictionary)
                        {
                            visibility = PdfVisibility.Off;
                            break;
                        }
                    }
                }
            }
        }
    
        return visibility;
    
    
    }
    private void readOnList(PdfDictionary5 dictionary)
    {
        // readOnList and writeOnList must use the same key string.
        String FIELD1 = "";
        if (dictionary.containsKey(FIELD1))
        {
            // The resolved array object is kept, so writeOnList stores this same instance back.
            onList = TypeUtil.safeCast(context.resolveObject(dictionary.get(FIELD1)), PdfArray2.class);
        }
        else
        {
            onList = new PdfArray2();
        }
    }
    private void readOffList(PdfDictionary5 dictionary)
    {
        String FIELD2 = "OFF";
        if (dictionary.containsKey(FIELD2))
        {
            // The resolved array object is kept, so writeOffList stores this same instance back.
            offList = TypeUtil.safeCast(context.resolveObject(dictionary.get(FIELD2)), PdfArray2.class);
        }
        else
        {
            offList = new PdfArray2();
        }
    }
    
    /**
     * Each element is removed from both lists, one match per list.
     */
    private void removeAllFromLists(List<PdfObject3> list)
    {
        for (int i = 0; i < list.size(); i++)
        {
            removeFromLists(list.get_Item(i));
        }
    }
    
    private void setVisibilityAll(List<PdfObject3> list, PdfVisibility visibility)
    {
        for (int i = 0; i < list.size(); i++)
        {
            applyVisibility(list.get_Item(i), visibility);
        }
    }
    private void writeOnList(PdfDictionary5 dictionary)
    {
        String FIELD1 = "";
        dictionary.setItem(FIELD1, onList);
    }
    private boolean containsInOrder(PdfObject3 layerObject)
    {
        // A null or empty order array gives false.
        PdfArray2 orderArray = TypeUtil.safeCast(TypeUtil.safeCast(order, IPdfWrapper.class).getElement(), PdfArray2.class);
    
        if (orderArray != null && orderArray.size() > 0)
        {
            for (PdfObject3 item : (Iterable<PdfObject3>) orderArray)
            {
                if (item instanceof NumericPair || item instanceof PdfReference2)
                {
                    PdfDictionary5 dictionary = TypeUtil.safeCast(context.resolveObject(item), PdfDictionary5.class);
                    // Identity comparison, as in the visibility lists.
                    if (dictionary != null && dictionary == layerObject)
                    {
                        return true;
                    }
                }
            }
        }
    
        return false;
    
    
    }
    private void readName(PdfDictionary5 dictionary)
    {
        if (dictionary.containsKey("Name"))
        {
            // The Name entry must be a PdfString.
            layerName = TypeUtil.safeCast(dictionary.get("Name"), PdfString.class).getText();
        }
    }
    private void applyVisibility(PdfObject3 layerObject, PdfVisibility visibility)
    {
    
        // Any existing entry is removed and a fresh reference appended, so after the call the
        // layer sits at the end of the on list. One matching entry is also dropped from the off
        // list.
        if (PdfVisibility.On == visibility)
        {
    
            for (int i = 0; i < onList.size(); i++)
            {
                if (onList.getItem(i) instanceof NumericPair || onList.getItem(i) instanceof PdfReference2)
                {
                    PdfDictionary5 dictionary = TypeUtil.safeCast(context.resolveObject(onList.getItem(i)), PdfDictionary5.class);
                    if (dictionary != null)
                    {
                        if (layerObject == dictionary)
                        {
                            onList.removeAt(i);
                            break;
                        }
                    }
                }
            }
    
    
            // A new reference is added even if a matching entry was just removed, so the layer
            // stays listed but moves to the end.
            onList.add(new PdfReference2(layerObject));
    
            for (int i = 0; i < offList.size(); i++)
            {
                if (offList.getItem(i) instanceof NumericPair || offList.getItem(i) instanceof PdfReference2)
                {
                    PdfDictionary5 dictionary = TypeUtil.safeCast(context.resolveObject(offList.getItem(i)), PdfDictionary5.class);
                    if (dictionary != null)
                    {
                        if (layerObject == dictionary)
                        {
                            offList.removeAt(i);
                            break;
                        }
                    }
                }
            }
        }
    
        // Mirrors the On case: the layer moves to the end of the off list and is dropped from the
        // on list.
        if (PdfVisibility.Off == visibility)
        {
    
            for (int i = 0; i < offList.size(); i++)
            {
                if (offList.getItem(i) instanceof NumericPair || offList.getItem(i) instanceof PdfReference2)
                {
                    PdfDictionary5 dictionary = TypeUtil.safeCast(context.resolveObject(offList.getItem(i)), PdfDictionary5.class);
                    if (dictionary != null)
                    {
                        if (layerObject == dictionary)
                        {
                            offList.removeAt(i);
                            break;
                        }
                    }
                }
            }
    
            offList.add(new PdfReference2(layerObject));
    
            for (int i = 0; i < onList.size(); i++)
            {
                if (onList.getItem(i) instanceof NumericPair || onList.getItem(i) instanceof PdfReference2)
                {
                    PdfDictionary5 dictionary = TypeUtil.safeCast(context.resolveObject(onList.getItem(i)), PdfDictionary5.class);
                    if (dictionary != null)
                    {
                        if (layerObject == dictionary)
                        {
                            onList.removeAt(i);
                            break;
                        }
                    }
                }
            }
        }
    
    
    }
    /**
     * Creates custom layer
     */
    public LayerWrapper(String name, PdfDocumentWriter2 document)
    {
    // Initial intent set, replaced by View once the name has been accepted.
    intents = EnumSet.of(LayerIntent.Default);
        
        // A null name throws before context, the dictionary and the lists are assigned.
        if (name != null)
        {
            context = document;
            dictionary = new PdfDictionary5();
            layerName = name;
            baseState = PdfVisibility.On;
            onList = new PdfArray2();
            offList = new PdfArray2();
            intents = EnumSet.of(LayerIntent.View);
            order = new LayerOrder(context);
            this.dictionary.changedHandlers.add(new ForwardingHandler7(this));
        }
        else
        {
            throw new NullPointerException(DataColumn.decrypt(""));
        }
    
    }
    /**
     * Creates layer properties initialized from an existing dictionary
     */
    public LayerWrapper(PdfDictionary5 dictionary, PdfDocumentWriter2 document)
    {
    // Default stays only when readIntent finds an Intent entry and ORs its flags into it; without
    // that entry, readIntent replaces it with View.
    intents = EnumSet.of(LayerIntent.Default);
    
        // context must be set before readFromDictionary, which resolves the lists and Order
        // through it.
        this.context = document;
        this.dictionary = dictionary;
        readFromDictionary();
    
        this.dictionary.changedHandlers.add(new RefreshHandler(this));
    }
    
    /**
     * Removes layer from properties
     */
    
    public void removeLayer(PdfLayer layer)
    {
        // Removes the layer from both visibility lists and from the order.
        removeLayerFromLists(layer);
        order.removeLayer(layer);
    }
    /**
     * Resets layer's order in current group
     */
    public LayerOrder resetOrder()
    {
        // Discards the previous order; the Order entry is replaced at the next writeToDictionary.
        order = new LayerOrder(context);
        return order;
    }
    /**
     * Returns true if this layer is in the order list.
     */
    public boolean isInOrder(PdfLayer layer)
    {
        return containsInOrder(TypeUtil.safeCast(layer, IPdfWrapper.class).getElement());
    }
    /**
     * Returns visibility
     */
    public PdfVisibility getVisibility(PdfLayer layer)
    {
        PdfObject3 layerObject = TypeUtil.safeCast(layer, IPdfWrapper.class).getElement();
        return computeVisibility(layerObject);
    }
    /**
     * Sets visibility.
     * <param name = "layer" > Layer which visibility is to be set </param>
     * <param name = "visibility" > New visibility of current layer </param>
     */
    public void setVisibility(PdfLayer layer, PdfVisibility visibility)
    {
    // A null visibility is treated as On, and the layer is also added to the order.
    setLayerVisibility(layer, visibility == null ? PdfVisibility.On : visibility);
    order.addLayer(layer);
    
    }
    /**
     * Sets visibility without adding the layer to the order list
     */
    public void setVisibilityRaw(PdfLayer layer, PdfVisibility visibility)
    {
        // No null default here: null reaches applyVisibility, which then changes neither list.
        setLayerVisibility(layer, visibility);
    }
    /**
     * Write modifications to underlying PdfDictionary instance
     */
    
    public void writeToDictionary()
    {
        // Each field is written under the same key its matching read method reads from.
        writeName(dictionary);
        writeBaseState(dictionary);
        writeOnList(dictionary);
        writeOffList(dictionary);
        writeIntent(dictionary);
        writeOrder(dictionary);
    }
    /**
     * Read modifications from underlying PdfDictionary instance
     */
    public void readFromDictionary()
    {
        // Fills every field again from the dictionary and overwrites any unsaved changes.
        readName(dictionary);
        readBaseState(dictionary);
        readOnList(dictionary);
        readOffList(dictionary);
        readIntent(dictionary);
        readOrder(dictionary);
    }
    /**
     * Returns final version of underlying PdfDictionary instance
     */
    @Override
    public PdfObject3 getElement()
    {
        // Writes every field before returning, so the dictionary matches the current fields.
        writeToDictionary();
        return dictionary;
    }
}
