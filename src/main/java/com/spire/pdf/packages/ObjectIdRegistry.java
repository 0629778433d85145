/*
 * Assigns sequential long ids to objects, starting at 1, in a Hashtable that uses the shared
 * identityComparer for both hashing and comparison. getOrAssignId returns a stored id or stores
 * the next one. getIdIfPresent only looks up, returning 0 when nothing is stored. allocateId hands
 * out an id without storing anything. All three draw from one nextId counter, so an instance never
 * hands out the same id twice.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

@Marker
public class ObjectIdRegistry
{
    public static IdentityComparer identityComparer;
    private Hashtable idsByObject;
    private long nextId;
    
    public ObjectIdRegistry() {
        this.idsByObject = new Hashtable(ObjectIdRegistry.identityComparer, ObjectIdRegistry.identityComparer);
        this.nextId = 1L;
    }
    
    /**
     * bCreated needs at least one element; element 0 is set to true only when a new id was stored.
     */
    public long getOrAssignId(final Object obj, final boolean[] bCreated) {
        if (obj == null) {
            throw new NullValueException("obj");
        }
        final Object vId = this.idsByObject.get_Item(obj);
        if (vId != null) {
            bCreated[0] = false;
            return (long)vId;
        }
        bCreated[0] = true;
        this.idsByObject.addItem(obj, this.nextId);
        return this.nextId++;
    }
    
    public long allocateId() {
        return this.nextId++;
    }
    
    public long getIdIfPresent(final Object obj, final boolean[] bCreated) {
        if (obj == null) {
            throw new NullValueException("obj");
        }
        final Object vId = this.idsByObject.get_Item(obj);
        if (vId != null) {
            bCreated[0] = false;
            return (long)vId;
        }
        // Reports true here even though nothing is stored; 0 is never a valid id because numbering
        // starts at 1.
        bCreated[0] = true;
        return 0L;
    }
    
    static {
        ObjectIdRegistry.identityComparer = new IdentityComparer(null);
    }
}
