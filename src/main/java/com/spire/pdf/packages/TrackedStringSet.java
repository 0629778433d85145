/*
 * String collection tied to a WorkerPool: mutations and most queries first call checkNotDisposed
 * on the pool, and adds, removals and clears are reported to HandlerRegistry only while the pool
 * is running. Since addItem skips strings already present, the list holds no duplicates.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;

public class TrackedStringSet implements IGenericCollection<String>, IGenericEnumerable<String> {
    private List<String> items = new List();
    private WorkerPool owner;

    public TrackedStringSet(WorkerPool workerPool) {
        this.owner = workerPool;
    }

    @Override
    public boolean containsItem(String item) {
        this.owner.checkNotDisposed();
        return this.items.containsItem(item);
    }

    public IEnumerator getEnumerator() {
        return this.items.iterator();
    }

    @Override
    public boolean removeItem(String item) {
        this.owner.checkNotDisposed();
        if (item == null) {
            // A null item is rejected with NullValueException before anything changes.
            throw new NullValueException(StringCatalog.decode(""));
        } else {
            boolean result = this.items.removeItem(item);
            // The registry is told only when something was actually removed and the pool is
            // running.
            if (result && this.owner.isRunning()) {
                HandlerRegistry.registerSingle(item, this.owner);
            }

            return result;
        }
    }

    @Override
    public void copyToTArray(String[] array, int index) {
        this.owner.checkNotDisposed();
        this.items.copyToTArray(array, index);
    }

    @Override
    public void clear() {
        this.owner.checkNotDisposed();
        this.items.clear();
        // The list is cleared even when the pool is not running; registerAll runs only for a
        // running pool.
        if (this.owner.isRunning()) {
            HandlerRegistry.registerAll(this.owner);
        }

    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public IGenericEnumerator<String> iterator() {
        return this.items.iterator();
    }

    @Override
    public void addItem(String item) {
        this.owner.checkNotDisposed();
        // Validation comes before the duplicate check, so an invalid string fails even if already
        // present; a valid duplicate is ignored and not reported again.
        ServerUri.validate(item);
        if (!this.items.containsItem(item)) {
            this.items.addItem(item);
            if (this.owner.isRunning()) {
                HandlerRegistry.register(item, this.owner);
            }

        }
    }

    public void copyTo(ArrayBase2 array, int index) {
        this.owner.checkNotDisposed();
        ((ICollection) this.items).copyTo(array, index);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    public boolean isFixedSize() {
        return false;
    }
}
