package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ItemCollection6 extends ImageKeyLookup {

    private final List<com.spire.pdf.packages.ContentObject> items = new ArrayList<ContentObject>();
    private HashMap<String, Integer> counts = new HashMap<String, Integer>();

    public ItemCollection6(ImageLayout root) {
        super(root);
    }

    private static boolean isApplicable(com.spire.pdf.packages.ContentObject item, int level) {
        // lower bound used when the item is not dirty
        int baseMin = 3;
        boolean result;
        if (level == 2) {
            result = item.name.equals("");
        } else if (level % 2 == 0)
            throw new PdfRuntimeException2(ParamsKeySpec.decodeString(""));
        else {
            int min, max;
            if (item.getValueNode().isFixed())
                min = max = baseMin = 1;
            else if (item.getValueNode().isRange()) {
                min = item.getValueNode().isWide() ? 3 : 1;
                max = 3;
            } else {
                max = baseMin = 5;
                min = 1;
            }
            if (!item.isDirty())
                min = baseMin;
            if (Hex.isCompressedChunk(item)
                    && item.getIndex() > 0)
                min = item.getIndex();
            result = level == min || level > min && level <= max;
        }
        return result;
    }

    public List<? extends com.spire.pdf.packages.ContentObject> getAll(String name) {
        return findAll(name, null);
    }

    public boolean remove(com.spire.pdf.packages.ContentObject item) {
        return items.remove(item);
    }

    public List<? extends com.spire.pdf.packages.ContentObject> findAll(String name, String alt) {
        return checkPrefixes(items, name, alt);
    }

    public boolean add(com.spire.pdf.packages.ContentObject item) {
        return items.add(item);
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder(toString());
        sb.append(StringDecoder.decodeString(""));
        for (com.spire.pdf.packages.ContentObject container : matched)
            sb.append(container).append(ParamsKeySpec.decodeString("")).append(container.getIndex())
                    .append("\n");
        if (!items.isEmpty()) {
            sb.append(StringDecoder.decodeString(""));
            for (com.spire.pdf.packages.ContentObject item : items)
                sb.append(item).append("\n");
        }
        return sb.toString();
    }

    public List<com.spire.pdf.packages.ContentObject> getItems() {
        return items;
    }

    public com.spire.pdf.packages.ContentObject find(String name) {
        return findOne(name, false);
    }

    @Override
    public String toString() {
        return StringDecoder.decodeString("") + matched.size() + ParamsKeySpec.decodeString("")
                + items.size();
    }

    public List<com.spire.pdf.packages.ContentObject> findOthers(com.spire.pdf.packages.ContentObject except) {
        return Hex.filterMatching(items, new OthersFilter(this, except));
    }

    public int transferMatching(BufferedSink sink, int level) {
        Iterator<ContentObject> iter = items.iterator();
        int count = 0;
        while (iter.hasNext()) {
            ContentObject item = iter.next();
            if (isApplicable(item, level)) {
                if (Hex.isCritical(item.name)
                        && !item.name.equals(""))
                    throw new PdfRuntimeException2(StringDecoder.decodeString("") + item);
                if (counts.containsKey(item.name)
                        && !item.hasContent())
                    throw new PdfRuntimeException2(ParamsKeySpec.decodeString("") + item);
                item.writeTo(sink);
                matched.add(item);
                counts.put(item.name, counts.containsKey(item.name)
                        ? (counts.get(item.name)).intValue() + 1
                        : 1);
                item.setIndex(level);
                iter.remove();
                ++count;
            }
        }
        return count;
    }

    public com.spire.pdf.packages.ContentObject findOne(String name, boolean dup) {
        return findUnique(name, null, dup);
    }

    public com.spire.pdf.packages.ContentObject findUnique(String name, String alt, boolean dup) {
        List<? extends com.spire.pdf.packages.ContentObject> all = findAll(name, alt);
        com.spire.pdf.packages.ContentObject result;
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
