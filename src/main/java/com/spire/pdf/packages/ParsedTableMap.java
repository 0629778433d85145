/*
 * Reads an offset table of SegmentCollection items into an EnumMap keyed by TableKey. The single
 * header field holds the offset of a default collection, which readFirstValue reads. Each indexed
 * item is fetched with getItem and paired with the TableKey built from its stored key value.
 */
package com.spire.pdf.packages;

import java.util.EnumMap;
import java.util.Map;

public class ParsedTableMap extends TaggedOffsetTable<SegmentCollection> {

  private static final int VALUE_ONE = 1;
  private static final int VALUE_ZERO = 0;

  private static final int DEFAULT_FLAG = VALUE_ZERO;

  public ParsedTableMap(AnnotationSettings reader, int len, boolean enableManageObject) {
    super(reader, len, enableManageObject);
  }

  private TableKey toKeyAt(int index) {

    int value = readKeyValue(index);
    TableKey key = TableKey.fromValue(value);
    return key;
  }

  /**
   * The default collection is put first, then the indexed items. An EnumMap keeps one value per
   * key, so a later item with the same key replaces an earlier one, including the DEFAULT entry if
   * an item's key is also DEFAULT.
   */
  public Map<TableKey, SegmentCollection> buildMap() {
    Map<TableKey, SegmentCollection> result = new EnumMap<TableKey, SegmentCollection>(TableKey.class);

    SegmentCollection value = readFirstValue();
    if (value != null) {
      result.put(TableKey.DEFAULT, value);
    }
    for (int i = VALUE_ZERO; i < size(); i++) {
      TableKey key;
      try {
        // If TableKey rejects an item's key value, the problem is printed to standard error and
        // that item is skipped; the remaining items are still added.
        key = toKeyAt(i);
      } catch (IllegalArgumentException exp) {

        System.err.println(DnStringUtil.unmask("") + exp.getMessage());
        continue;
      }

      SegmentCollection keyValue = getItem(i);

      result.put(key, keyValue);
    }
    return result;
  }

  public SegmentCollection readFirstValue() {
    int code = readOffset(VALUE_ZERO);
    SegmentCollection value = null;
    // An offset of 0 means there is no default collection and null is returned. Otherwise the
    // source is sliced at that offset to build a new collection.
    if (code != VALUE_ZERO) {
      AnnotationSettings reader = source.slice(code);
      value = new SegmentCollection(reader, enableManageObject);
    }
    return value;
  }

  @Override
  public int getHeaderFieldCount() {
    // The one header field is the default-collection offset that readFirstValue reads at position
    // 0.
    return VALUE_ONE;
  }

  @Override
  public SegmentCollection createItem(AnnotationSettings type, boolean enableManageObject) {
    SegmentCollection node = new SegmentCollection(type, enableManageObject);
    return node;
  }

}
