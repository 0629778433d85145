/*
 * Lazily creates IndexedItem objects that carry an index. createItem builds each item with the
 * current index, and setIndex also pushes a new index onto the current item through getOrCreate.
 */
package com.spire.pdf.packages;

public class IndexedObjectFactory extends LazyCachedSource<IndexedItem> {
    private int index = -1;


    public IndexedObjectFactory(PageContext owner, AnnotationSettings options) {
        super(owner, options);
    }

    public IndexedObjectFactory(PageContext owner, ByteBuffer3 wrapper) {
        super(owner, wrapper);
    }

    public static IndexedObjectFactory create6(PageContext owner, ByteBuffer3 wrapper) {
        return new IndexedObjectFactory(owner, wrapper);
    }

    public void setIndex(int value) {
        // Negative values are rejected before anything changes, and the field starts at -1, so an
        // item created before any setIndex call gets -1.
        if (value < 0) {
            throw new IllegalArgumentException(ResourceLoader2.unscramble(""));
        }
        // The field is set before getOrCreate runs, so an item first created by that call already
        // gets the new index.
        index = value;
        IndexedItem.assignIndex(getOrCreate(), value);
    }

    @Override
    public IndexedItem createItem(AnnotationSettings owner) {
        return new IndexedItem(getSettings(), owner, index, null);
    }
}
