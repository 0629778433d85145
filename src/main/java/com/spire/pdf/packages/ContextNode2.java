package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The glyphs a font subset keeps: their original indices in ascending order, and the map from
 * each original index to its new index in the subset.
 */
public class ContextNode2 {
    private final List<Integer> indices;
    private final Map<Integer, Integer> indexMap = new HashMap<Integer, Integer>();

    public ContextNode2(List<Integer> glyphIndices) {
        indices = new ArrayList<Integer>(glyphIndices);
        Collections.sort(indices);
        for (int i = 0; i < indices.size(); i++) {
            indexMap.put(indices.get(i), i);
        }
    }

    public List<Integer> getIndices() {
        return indices;
    }

    public Map<Integer, Integer> getIndexMap() {
        return indexMap;
    }
}
