/*
 * Holds a primary Key3, a secondary Key3 and a list of FormFieldRecord entries, and presents them
 * through FieldSource. createDescriptors yields one descriptor for the primary key. createItems
 * yields the secondary key followed by one item per entry, in list order. invokeEntry has one
 * stored entry write its properties onto a BlockElement.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class EntryTable3 implements FieldSource {
    private Key3 secondaryKey;
    private Key3 primaryKey;
    /**
     * getEntries returns this list itself, and there is no add method here, so callers fill it
     * through that reference; each element must be a FormFieldRecord because invokeEntry and
     * createItems cast them.
     */
    private ArrayList entries = new ArrayList();

    public ArrayList getEntries() {
        return entries;
    }

    public Key3 getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Key3 key3) {
        this.primaryKey = key3;
    }

    public Key3 getSecondaryKey() {
        return secondaryKey;
    }

    public void setSecondaryKey(Key3 key3) {
        this.secondaryKey = key3;
    }

    /**
     * Returns without doing anything when the list is empty; otherwise index goes straight to get,
     * with no range check here.
     */
    public void invokeEntry(BlockElement blockElement, Options3 options3, int index) {
        if (this.entries.size() == 0)
            return; 
        FormFieldRecord record = (FormFieldRecord)this.entries.get(index);
        record.writeProperties(blockElement, options3);
    }

    @Override
    public Attribute3[] createDescriptors() {
        // The key is read when this is called, so it is null if setPrimaryKey has not been called
        // yet.
        return new Attribute3[] { new Attribute3(ItemMessages.unscramble(""), getPrimaryKey()) };
    }

    @Override
    public Attribute2[] createItems() {
        java.util.ArrayList<Attribute2> list = new java.util.ArrayList<Attribute2>();
        msArrayList.add(list, new Attribute2(StringLabels.unscramble(""), getSecondaryKey()));
        for (Iterator<FormFieldRecord> iterator = this.entries.iterator(); iterator.hasNext(); ) {
            FormFieldRecord formFieldRecord = iterator.next();
            msArrayList.add(list, new Attribute2(ItemMessages.unscramble(""), formFieldRecord));
        } 
        // Example: with two entries the array has three items, the secondary key at index 0 and
        // the entries at 1 and 2; with no entries it holds only the secondary key.
        return (Attribute2[])msArrayList.toArray(list, Attribute2.class);
    }
}
