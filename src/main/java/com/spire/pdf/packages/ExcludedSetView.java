/*
 * Tracks which identifiers of a given set are marked removed, without the class ever changing that
 * set, and carries a done flag. As a chain link it reports no successor and ignores any attempt to
 * set one.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

public class ExcludedSetView implements ChainLink
{
    private Set all;
    private Set removed;
    private boolean done;
    private int level;
    
    @Override
    public ChainLink getNext() {
        return null;
    }
    
    public ExcludedSetView(final Set all) {
        this.removed = new HashSet();
        this.all = all;
    }
    
    public Set getUnremoved() {
        // Copying first keeps the given set intact; with nothing marked removed, the result is a
        // full copy.
        final Set set = new HashSet(this.all);
        set.removeAll(this.removed);
        return set;
    }
    
    public void markRemoved(final ObjectIdentifier2 objectIdentifier2) {
        this.removed.add(objectIdentifier2);
    }
    
    @Override
    public void setNext(final ChainLink chainLink) {
    }
    
    public boolean isDone() {
        return this.done;
    }
    
    public void setDone(final boolean done) {
        this.done = done;
    }
}
