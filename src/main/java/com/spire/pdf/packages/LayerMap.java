/*
 * Holds a page's layer content in one of two forms: pending descriptors that give an offset,
 * length and data for each keyed entry, or LayerEntry objects keyed the same way. getLayers turns
 * descriptors into entries on first use by slicing the current source, and getDescriptors goes the
 * other way by laying entries out one after another from offset 4, after the header int that
 * fillBuffer writes. getCount, getDescriptors and fillBuffer all walk the layer list and each map
 * in its iteration order, so sizes, offsets and written bytes line up. A change notification or
 * reset drops both forms and deactivates the collection.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LayerMap extends AbstractWrapperCollection<LayerMapItem>
{
    private List<Map<Integer, LayerEntry<? extends LayerContent>>> layers;
    private List<Map<Integer, Element2>> pendingLayers;
    /**
     * Both constructors set this to 131072, and fillBuffer writes it as the first int of the
     * output.
     */
    private final int maxSize;
    
    public LayerMap(final PageContext pageContext, final AnnotationSettings annotationSettings) {
        super(pageContext, annotationSettings);
        this.maxSize = 131072;
    }
    
    public LayerMap(final PageContext pageContext, final ByteBuffer3 byteBuffer3) {
        super(pageContext, byteBuffer3);
        this.maxSize = 131072;
    }
    
    public static LayerMap createWithSettings(final PageContext pageContext, final AnnotationSettings annotationSettings) {
        return new LayerMap(pageContext, annotationSettings);
    }
    
    /**
     * Settings of null give an empty list, however many descriptors there are. Each map is rebuilt
     * as a TreeMap, so entries come out in ascending key order.
     */
    private static List<Map<Integer, LayerEntry<? extends LayerContent>>> convertDescriptors(final AnnotationSettings settings, final List<Map<Integer, Element2>> list) {
        final List<Map<Integer, LayerEntry<? extends LayerContent>>> list2 = new ArrayList<Map<Integer, LayerEntry<? extends LayerContent>>>(list.size());
        if (settings != null) {
            final Iterator<Map<Integer, Element2>> iterator = list.iterator();
            while (iterator.hasNext()) {
                final Map<Integer, LayerEntry<? extends LayerContent>> map = new TreeMap<Integer, LayerEntry<? extends LayerContent>>();
                for (final Map.Entry<Integer, Element2> entry : iterator.next().entrySet()) {
                    final Element2 element2 = entry.getValue();
                    final LayerEntry<? extends LayerContent> layerEntry = LayerEntry.create(settings.slice(element2.getOffset(), element2.getLength()), element2.getData());
                    map.put(entry.getKey(), layerEntry);
                }
                list2.add(map);
            }
        }
        return list2;
    }
    
    public static LayerMap createWithBuffer(final PageContext pageContext, final ByteBuffer3 byteBuffer3) {
        return new LayerMap(pageContext, byteBuffer3);
    }
    
    private List<Map<Integer, LayerEntry<? extends LayerContent>>> getLayers() {
        // Entries are built only once; after that the descriptor list is ignored until reset or
        // setPendingLayers clears the built form.
        if (this.layers == null) {
            if (this.pendingLayers == null) {
                // Reached when neither form has been set, for example after reset.
                throw new IllegalStateException(StringResolver.decodeString(""));
            }
            this.layers = convertDescriptors(this.currentSource(), this.pendingLayers);
            this.activate();
        }
        return this.layers;
    }
    
    public void setLayers(final List<Map<Integer, LayerEntry<? extends LayerContent>>> layers) {
        this.layers = layers;
        this.activate();
    }
    
    public void reset() {
        this.pendingLayers = null;
        this.layers = null;
        this.setActive(false);
    }
    
    @Override
    public int getCount() {
        // The result is 0 while entries have not been built, even if descriptors are pending.
        int n = 0;
        if (this.layers != null && !this.layers.isEmpty()) {
            boolean b2 = true;
            int n2 = 4;
            final Iterator<Map<Integer, LayerEntry<? extends LayerContent>>> iterator = this.layers.iterator();
            while (iterator.hasNext()) {
                final Iterator<Map.Entry<Integer, LayerEntry<? extends LayerContent>>> iterator2 = iterator.next().entrySet().iterator();
                while (iterator2.hasNext()) {
                    final int count = iterator2.next().getValue().getCount();
                    n2 += Math.abs(count);
                    // A zero count also makes the total negative: counts 10, 0 and -6 give 4 + 10
                    // + 0 + 6 = 20, reported as -20.
                    b2 = (count > 0 && b2);
                }
            }
            // A negative count marks a layer set with an entry of unknown size.
            n = (b2 ? 1 : -1) * n2;
        }
        return n;
    }
    
    @Override
    public void notifyChanged() {
        this.reset();
    }
    
    public List<Map<Integer, Element2>> getDescriptors() {
        // Returns stored descriptors as they are, a new empty list when there are none, or, once
        // entries exist, fresh unmodifiable descriptors derived from them.
        List<Map<Integer, Element2>> pendingLayers;
        if (this.layers == null) {
            if (this.pendingLayers == null) {
                pendingLayers = new ArrayList<Map<Integer, Element2>>(0);
            }
            else {
                pendingLayers = this.pendingLayers;
            }
        }
        else {
            final List<Map<Integer, Element2>> list = new ArrayList<Map<Integer, Element2>>(this.layers.size());
            // Offsets run on across all maps from 4: counts 10 and 6 in the first map and 8 in the
            // second give offsets 4, 14 and 20.
            int n = 4;
            final Iterator<Map<Integer, LayerEntry<? extends LayerContent>>> iterator = this.layers.iterator();
            while (iterator.hasNext()) {
                final Map<Integer, Element2> map = new TreeMap<Integer, Element2>();
                int n2 = 0;
                final Iterator<Map.Entry<Integer, LayerEntry<? extends LayerContent>>> iterator2 = iterator.next().entrySet().iterator();
                while (iterator2.hasNext()) {
                    final Map.Entry<Integer, LayerEntry<? extends LayerContent>> entry = iterator2.next();
                    final LayerEntry<? extends LayerContent> layerEntry = entry.getValue();
                    final int count = layerEntry.getCount();
                    final Element2 value = new Element2(entry.getKey(), n + n2, count, layerEntry.getData());
                    map.put(entry.getKey(), value);
                    n2 += count;
                }
                list.add(Collections.unmodifiableMap(map));
                n += n2;
            }
            pendingLayers = Collections.unmodifiableList(list);
        }
        return pendingLayers;
    }
    
    @Override
    public int fillBuffer(final ByteBuffer3 byteBuffer3) {
        int n = byteBuffer3.putIntAt(0, this.maxSize) + 0;
        final Iterator<Map<Integer, LayerEntry<? extends LayerContent>>> iterator = this.layers.iterator();
        while (iterator.hasNext()) {
            final Iterator<Map.Entry<Integer, LayerEntry<? extends LayerContent>>> iterator2 = iterator.next().entrySet().iterator();
            while (iterator2.hasNext()) {
                n += iterator2.next().getValue().fillBuffer(byteBuffer3.slice(n));
            }
        }
        return n;
    }
    
    public void setPendingLayers(final List<Map<Integer, Element2>> pendingLayers) {
        // Clearing first drops any built entries, so getLayers rebuilds from the new descriptors.
        this.reset();
        this.pendingLayers = pendingLayers;
    }
    
    @Override
    public boolean hasCapacity() {
        // True only when entries have been built or set, which fillBuffer needs.
        return this.layers != null;
    }
    
    public List<Map<Integer, LayerEntry<? extends LayerContent>>> getLayerMaps() {
        return this.getLayers();
    }
    
    @Override
    public LayerMapItem createItem(final AnnotationSettings annotationSettings) {
        return new LayerMapItem(this.getSettings(), annotationSettings);
    }
}
