/*
 * Rebuilds index values for an output context in three steps. findMatchingNode looks up the
 * IndexedOffsetTable whose id equals CellFlags.INDEX_FLAG in the document's table stored under
 * TABLE_KEY. buildIndexMap translates that table's entries through the source node's index map.
 * remapPageIndices passes the resulting map to a StringDecoderI over the sink and runs it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TagNodeMapper extends CodeSet {

	public TagNodeMapper() {
		super(FontKeys.TABLE_KEY);
	}

	/**
	 * Returns the first matching node, or null if none matches; the cast assumes any node with
	 * that id is an IndexedOffsetTable.
	 */
	private static IndexedOffsetTable findMatchingNode(
			Document2 document) {
		EntryTable2 nodes = (EntryTable2) document
				.getTable(FontKeys.TABLE_KEY);
		IndexedOffsetTable indexedOffsetTableNode = null;
		Iterator iterator = nodes.iterator();

		while (iterator.hasNext()) {
			IndexedBase node = (IndexedBase) iterator.next();
			if (node.getId() == CellFlags.INDEX_FLAG.getValue()) {
				indexedOffsetTableNode = (IndexedOffsetTable) node;
				break;
			}
		}

		return indexedOffsetTableNode;
	}

	public static Map<Integer, Integer> buildIndexMap(ContextNode2 node,
			Document2 document) {
		IndexedOffsetTable table = findMatchingNode(document);
		if (table == null)
			throw new RuntimeException(ErrorMessages6.decode(""));
		Map<Integer, Integer> nodeIds = node.getIndexMap();
		Map<Integer, Integer> mapOfIntegerKeys = new HashMap<Integer, Integer>();
		Iterator iterator = table.iterator();

		// Example: a table entry 5 that looks up to 12, with the source map sending 12 to 30,
		// yields 5 → 30. Entries whose looked-up value is absent from the source map are dropped,
		// not given a default.
		while (iterator.hasNext()) {
			Integer nodeKey = (Integer) iterator.next();
			int indexKey = table.lookupValue(nodeKey);
			if (nodeIds.containsKey(Integer.valueOf(indexKey))) {
				mapOfIntegerKeys.put(nodeKey,
						(Integer) nodeIds.get(Integer.valueOf(indexKey)));
			}
		}

		return mapOfIntegerKeys;
	}

	@Override
	public boolean remapPageIndices(ContextNode2 source, Document2 doc, TableOutputContext sink)
			throws IOException {
		StringDecoderI nodeMapper = new StringDecoderI(sink,
				buildIndexMap(source, doc));
		nodeMapper.execute();
		// Always returns true; failures surface only as exceptions from buildIndexMap or execute.
		return true;
	}

}
