/*
 * Exposes an internal list of EngineFactory items through the generic collection and enumerable
 * interfaces. isReadOnly returns true, so addItem, clear and removeItem throw
 * UnsupportedFeatureException before touching the list. getItem, containsItem, size, copyToTArray
 * and iterator pass straight through to the list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.List;

public class ReadOnlyEngineFactoryCollection implements IGenericCollection<EngineFactory>, IGenericEnumerable<EngineFactory> {
    private List<EngineFactory> items = new List<>();

    public EngineFactory getItem(int index) {
        // The index is not checked here; range handling is left to the underlying List.
        return this.items.get_Item(index);
    }

    @Override //IGenericCollection
    public void addItem(EngineFactory item) {
        // The check goes through isReadOnly rather than throwing outright, so a subclass that
        // overrides it to return false would make these mutators work.
        if(isReadOnly()) {
            throw new UnsupportedFeatureException(TextCodec.decodeText(""));
        }
        this.items.addItem(item);
    }

    @Override //IGenericCollection
    public void clear() {
        if(isReadOnly()) {
            throw new UnsupportedFeatureException(ErrorMessages3.decode(""));
        }
        this.items.clear();
    }

    @Override // IGenericCollection
    public void copyToTArray(EngineFactory[] array, int destinationIndex) {
        this.items.copyToTArray(array, destinationIndex);
    }

    @Override // IGenericCollection
    public boolean isReadOnly() {
        return true;
    }

    @Override // IGenericEnumerable
    public IGenericEnumerator<EngineFactory> iterator() {
        // Hands out the list's own iterator; this class adds no wrapper around it.
        return this.items.iterator();
    }

    @Override
    public boolean removeItem(EngineFactory item) {
        if(isReadOnly()) {
            throw new UnsupportedFeatureException(TextCodec.decodeText(""));
        }
        return this.items.removeItem(item);
    }

    @Override
    public boolean containsItem(EngineFactory item) {
        return this.items.containsItem(item);
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
