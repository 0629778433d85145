package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The object table of a metafile being played: the records create pens, brushes, fonts, palettes
 * and regions in it, each taking the lowest free index, select them by index and delete them,
 * which frees the index again.
 */
public class ResourceMap {
    private final ArrayList<Object> objects = new ArrayList<Object>();

    public ResourceMap() {
    }

    /** A table for a player; one that starts from the default state starts empty. */
    public ResourceMap(boolean create) {
        if (create) {
            initDefaults();
        }
    }

    /** Empties the table. */
    public void initDefaults() {
        this.objects.clear();
    }

    /** Empties the table and gives it as many free slots as the header says the records use at once. */
    public void initFrom(int objectCount) {
        this.objects.clear();
        for (int i = 0; i < objectCount; i++) {
            this.objects.add(null);
        }
    }

    /** Puts the object at the lowest free index and returns that index. */
    public int addOperation(Object object) {
        for (int i = 0; i < this.objects.size(); i++) {
            if (this.objects.get(i) == null) {
                this.objects.set(i, object);
                return i;
            }
        }
        this.objects.add(object);
        return this.objects.size() - 1;
    }

    /** The object at the index, or null where there is none. */
    public Object getResource(int index) {
        return index >= 0 && index < this.objects.size() ? this.objects.get(index) : null;
    }

    /** Deletes the object at the index, freeing the index. */
    public void removeResource(int index) {
        if (index >= 0 && index < this.objects.size()) {
            this.objects.set(index, null);
        }
    }
}
