/*
 * Keeps a list of pending RegisteredElement items and moves those that fit a level into a sink.
 * transferMatching tests each pending item with isApplicable, writes each match, adds it to the
 * inherited matched list, counts its name, stamps it with the level and drops it from the pending
 * list. Name lookups run checkPrefixes over the pending items only, and findUnique rejects
 * ambiguous results.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ItemCollection6 extends ImageKeyLookup {

    /**
     * Pending items in insertion order; transferMatching removes each item it writes.
     */
    private final List<RegisteredElement> items = new ArrayList<RegisteredElement>();
    /**
     * How many items of each name have been transferred so far. A later item with a counted name
     * is refused unless it has content.
     */
    private HashMap<String, Integer> counts = new HashMap<String, Integer>();

    public ItemCollection6(ImageLayout root) {
        super(root);
    }

    /**
     * Level 2 is decided by name alone, any other even level throws, and an odd level must fall in
     * a window [min, max] taken from the item's value node.
     */
    private static boolean isApplicable(RegisteredElement item, int level) {
        // lower bound used when the item is not dirty
        int baseMin = 3;
        boolean result;
        if (level == 2) {
            result = item.name.equals("");
        } else if (level % 2 == 0)
            throw new PdfRuntimeException2(ParamsKeySpec.decodeString(""));
        else {
            int min, max;
            // Fixed nodes give the window 1..1, range nodes 1..3 (3..3 when wide), and all others
            // 1..5.
            if (item.getValueNode().isFixed())
                min = max = baseMin = 1;
            else if (item.getValueNode().isRange()) {
                min = item.getValueNode().isWide() ? 3 : 1;
                max = 3;
            } else {
                max = baseMin = 5;
                min = 1;
            }
            // A clean item loses the low end of its window: a clean range item matches only level
            // 3, and a clean plain item only level 5.
            if (!item.isDirty())
                min = baseMin;
            // A compressed chunk with a positive index uses that index as min, which may exceed
            // max; index 7 with max 5 then matches level 7 only.
            if (Hex.isCompressedChunk(item)
                    && item.getIndex() > 0)
                min = item.getIndex();
            // Same as min <= level <= max, except that level == min still matches when min > max.
            result = level == min || level > min && level <= max;
        }
        return result;
    }

    public List<? extends RegisteredElement> getAll(String name) {
        return findAll(name, null);
    }

    public boolean remove(RegisteredElement item) {
        return items.remove(item);
    }

    public List<? extends RegisteredElement> findAll(String name, String alt) {
        return checkPrefixes(items, name, alt);
    }

    public boolean add(RegisteredElement item) {
        return items.add(item);
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder(toString());
        sb.append(StringDecoder.decodeString(""));
        // Each transferred item is listed with the level stamped on it by transferMatching.
        for (RegisteredElement container : matched)
            sb.append(container).append(ParamsKeySpec.decodeString("")).append(container.getIndex())
                    .append("\n");
        if (!items.isEmpty()) {
            sb.append(StringDecoder.decodeString(""));
            for (RegisteredElement item : items)
                sb.append(item).append("\n");
        }
        return sb.toString();
    }

    public List<RegisteredElement> getItems() {
        return items;
    }

    public RegisteredElement find(String name) {
        return findOne(name, false);
    }

    @Override
    public String toString() {
        return StringDecoder.decodeString("") + matched.size() + ParamsKeySpec.decodeString("")
                + items.size();
    }

    public List<RegisteredElement> findOthers(RegisteredElement except) {
        return Hex.filterMatching(items, new OthersFilter(this, except));
    }

    public int transferMatching(BufferedSink sink, int level) {
        // An explicit iterator is needed because matches are removed during the walk; calling
        // items.remove here would throw ConcurrentModificationException.
        Iterator<RegisteredElement> iter = items.iterator();
        int count = 0;
        while (iter.hasNext()) {
            RegisteredElement item = iter.next();
            if (isApplicable(item, level)) {
                // Critical names are refused, apart from one exempt name.
                if (Hex.isCritical(item.name)
                        && !item.name.equals(""))
                    throw new PdfRuntimeException2(StringDecoder.decodeString("") + item);
                if (counts.containsKey(item.name)
                        && !item.hasContent())
                    throw new PdfRuntimeException2(ParamsKeySpec.decodeString("") + item);
                // The item is written before it is recorded, so if writeTo throws it stays pending
                // and uncounted.
                item.writeTo(sink);
                matched.add(item);
                counts.put(item.name, counts.containsKey(item.name)
                        ? (counts.get(item.name)).intValue() + 1
                        : 1);
                // The index is set after recording, so describe reports the level at which each
                // item was moved.
                item.setIndex(level);
                iter.remove();
                ++count;
            }
        }
        return count;
    }

    public RegisteredElement findOne(String name, boolean dup) {
        return findUnique(name, null, dup);
    }

    /**
     * No match gives null. Several matches throw when dup is set or the first match has no
     * content; otherwise the last one wins. For example, two matches, dup false and a first match
     * with content returns the second.
     */
    public RegisteredElement findUnique(String name, String alt, boolean dup) {
        List<? extends RegisteredElement> all = findAll(name, alt);
        RegisteredElement result;
        if (all.isEmpty())
            result = null;
        else if (all.size() > 1 && (dup || !all.get(0).hasContent()))
            throw new PdfRuntimeException5(StringDecoder.decodeString("")
                    + name);
        else
            result = all.get(all.size() - 1);
        return result;
    }
}
