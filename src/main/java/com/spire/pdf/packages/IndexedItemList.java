/*
 * Holds points and integer indexes as two parallel lists; add appends to both together, so
 * getItems()[i] and getIndexes()[i] always come from the same call. The enabled flag starts false
 * and is only stored.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

@Alias
public class IndexedItemList {
    private boolean enabled;

    private ArrayList items;

    private ArrayList indexes;

    @Alias
    public IndexedItemList() {
        this.items = new ArrayList();
        this.indexes = new ArrayList();
    }

    @Alias
    public Point4[] getItems() {
        return (Point4[]) ArrayList.toJava(this.items).toArray(new Point4[0]);
    }

    @Alias
    public int[] getIndexes() {
        // Unboxes each stored Integer into a new array, so changing the result does not touch the
        // list.
        int[] indexes = new int[this.indexes.size()];
        for (int i = 0; i < this.indexes.size(); i++)
            indexes[i] = ((Integer) this.indexes.get(i)).intValue();
        return indexes;
    }

    @Alias
    public void add(Point4 item, int index) {
        msArrayList.add(this.items, item);
        msArrayList.add(this.indexes, Integer.valueOf(index));
    }

    @Alias
    public boolean isEnabled() {
        return this.enabled;
    }

    @Alias
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
