/*
 * Sorts placement requests into entry groups held in a list that is modified in place. Each
 * request is turned into an attribute map and offered to the existing groups whose key it matches.
 * A new group with a numbered id is created only when no group accepts it. The counter only grows,
 * so ids from one placer stay distinct.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class EntryPlacer {
    private int counter;
    private TypedChildList collection;

    public EntryPlacer(TypedChildList entries) {
        this.collection = entries;
    }

    /**
     * For text requests the last character is dropped, so empty text makes substring throw. X is
     * the top-left of the bounds mapped through the transform three parents up; the edge values
     * add the width and the request's spacing to it.
     */
    private ObjectKeyMap buildContext(PlacementRequest request) {
        ObjectKeyMap entry = new ObjectKeyMap();
        entry.put(AttrKey.FONT_NAME, request.getTextState().getFontName());
        entry.put(AttrKey.FONT_SIZE, request.getTextState().getFontSize());
        entry.put(AttrKey.COLOR, request.getTextState().getColor());
        entry.put(AttrKey.INDEX, request.getIndex());
        if (request.getKind() == Annotation3.KIND_TEXT) {
            entry.put(AttrKey.TEXT, request.getTextState().getText().substring(0, request.getTextState().getText().length() - 1));
        }
        Point4 transformed = request.getTextState().getParent().getParent().getParent().transform(new Point4(request.getTextState().getBounds().getLeft(), request.getTextState().getBounds().getTop()));
        entry.put(AttrKey.X, transformed.getX());
        entry.put(AttrKey.RIGHT_EDGE, transformed.getX() + request.getTextState().getBounds().getWidth() + request.getSpacing());
        entry.put(AttrKey.LEFT_EDGE, transformed.getX() + request.getTextState().getBounds().getWidth() + request.getSpacing());
        return entry;
    }

    /**
     * Pre-increments the counter, so the first id ends in 1, the second in 2.
     */
    private String nextId() {
        return new StringBuilder().insert(0, StringDecryptorAlt.decode("")).append(++this.counter).toString();
    }

    /**
     * group[0] receives the request index, so the array needs at least one slot.
     */
    public EntryGroup findOrCreate(PlacementRequest request, int[] group) {
        boolean matches;
        boolean belongsToGroup;
        EntryGroup found;
        group[0] = request.getIndex();
        ObjectKeyMap entry = buildContext(request);
        boolean placed = false;
        boolean isPlace = false;
        Iterator it = this.collection.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = (EntryGroup) it.next();
            if (request.matches(found.getKey())) {
                // A group that already has a child at this index accepts only if that child's
                // tryAdd does; otherwise the search moves on. A shorter group always accepts, but
                // gets a new child only when the request is on the same page. For example, index 2
                // against a two-child group takes the else branch.
                if (request.getIndex() < found.size()) {
                    if (((ElementChild) found.get(request.getIndex())).tryAdd(entry, found.getKind() == Annotation3.KIND_TEXT)) {
                        matches = true;
                        belongsToGroup = false;
                    } else {
                        matches = false;
                        belongsToGroup = false;
                    }
                } else {
                    matches = true;
                    belongsToGroup = request.isOnSamePage(found.getKey());
                }
                placed = matches;
                isPlace = belongsToGroup;
                if (matches) {
                    found.addRequest(request);
                    break;
                }
            }
        }
        if (placed) {
            if (isPlace) {
                found.add(new ElementChild(entry, request));
            }
        } else {
            found = new EntryGroup(nextId(), request);
            found.initialize(entry, request);
            this.collection.add(found);
        }
        return found;
    }
}
