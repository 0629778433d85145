package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of placed entries that an {@link EntryPlacer} keeps: named by its id, with one slot
 * ({@link ElementChild}) for each index of the requests placed in it. The request placed last
 * is its key, which the next requests are matched against.
 */
public class EntryGroup extends ElementNode {
    private final List<PlacementRequest> requests = new ArrayList<PlacementRequest>();

    public EntryGroup(String id, PlacementRequest request) {
        super(null);
        getAttributes().put(AttrKey.Name, id);
        this.requests.add(request);
    }

    /** Opens the group's first slot with the entry of the request. */
    public void initialize(ObjectKeyMap entry, PlacementRequest request) {
        add(new ElementChild(entry, request));
    }

    public void addRequest(PlacementRequest request) {
        this.requests.add(request);
    }

    /** The request placed in the group last. */
    public PlacementRequest getKey() {
        return this.requests.get(this.requests.size() - 1);
    }

    /** The kind of the entries the group holds: that of the request that opened it. */
    public int getKind() {
        return this.requests.get(0).getKind();
    }

    /** The slot at the index. */
    public ElementList3 get(int index) {
        return elementAt(index);
    }
}
