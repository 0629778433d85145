/*
 * Keeps a table's columns in an ordered list plus a map from each name, lower-cased and trimmed,
 * to its list position, so name lookups ignore case and surrounding spaces. Each add or remove
 * rebuilds the whole map, because positions after the change shift. Adding sets a column's table
 * link and removing clears it. Both DataColumn-taking add methods refuse a column whose normalized
 * name is already present. extendToRow passes the table's row growth on to each column in turn.
 */
package com.spire.pdf.tables.table;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class DataColumnCollection {

    /**
     * Given to each column added, so the column can reach this collection when it is renamed.
     */
    private DataTable table;

    /**
     * Keys are normalized names and values are Integer positions in columns; the map must stay in
     * step with the list, which is why changes to the list end in rebuildIndex.
     */
    private HashMap indexByName = new HashMap();

    private List columns = new Vector();


    public DataColumnCollection(DataTable table) {
        this.table = table;
    }

    // Decodes a string whose characters were XOR-ed with two alternating keys, working from the end.
    public static String decrypt(Object obj) {
        String str = (String) obj;
        int length = str.length();
        int j = length - 1;
        char[] cArr = new char[length];
        while (j >= 0) {
            // Same backward walk as DataColumn.decrypt, but with keys alternating 53 and 59.
            cArr[j] = (char) (str.charAt(j) ^ 53);
            j += -1;
            if (j < 0) {
                break;
            }
            cArr[j] = (char) (str.charAt(j) ^ 59);
            j += -1;
        }
        return new String(cArr);
    }

    // Maps each lower-cased, trimmed column name to its position.
    public void rebuildIndex() {
        // Clearing first keeps names of removed columns from lingering. If two columns share a
        // normalized name, put overwrites, so the later position wins; for example, "Name" at 0
        // and " name " at 2 leave "name" mapped to 2.
        this.indexByName.clear();
        int len = this.columns.size();
        int i = 0;
        int j = 0;
        while (i < len) {
            DataColumn column = (DataColumn) this.columns.get(j);
            this.indexByName.put(column.getColumnName().toLowerCase().trim(), new Integer(j));
            i = j + 1;
            j = i;
        }
    }

    public void add(int index, DataColumn column) {
        // The duplicate check uses the normalized name, so an existing "Price" blocks adding
        // "price ". The index must be between 0 and size(), or the list insert throws
        // IndexOutOfBoundsException.
        if (get(column.getColumnName()) == null) {
            this.columns.add(index, column);
            column.setTable(this.table);
            rebuildIndex();
        } else {
            get(column.getColumnName()).equals(column);
        }
    }

    public void add(String columnName, Class datatype) {
        // No duplicate check on this path: a repeated name is appended, and rebuildIndex then
        // points the name at the newer column.
        DataColumn dc = new DataColumn(columnName);
        dc.setDataType(datatype);
        this.columns.add(dc);
        dc.setTable(this.table);
        rebuildIndex();
    }

    public boolean add(DataColumn column) {
        boolean result;
        // On append, returns the list's add result. Otherwise returns whether the existing column
        // equals the argument, so re-adding the same instance reports true and inserts nothing.
        if (get(column.getColumnName()) == null) {
            result = this.columns.add(column);
            column.setTable(this.table);
            rebuildIndex();
        } else {
            result = get(column.getColumnName()).equals(column);
        }
        return result;
    }

    public void clear() {
        // Removed columns keep their table link here, unlike the remove methods.
        this.columns.clear();
        this.indexByName.clear();
    }

    public DataColumn get(int index) {
        return (DataColumn) this.columns.get(index);
    }

    public DataColumn get(String name) {
        int colIndex = getColumnIndex(name);
        DataColumn res;
        // getColumnIndex reports an absent name as -1, which becomes null here.
        if (colIndex > -1) {
            res = get(colIndex);
        } else {
            res = null;
        }
        return res;
    }

    public int getColumnIndex(String name) {
        int res;
        // Uses the same normalization as rebuildIndex, so " ID " and "id" both look up "id"; a
        // null name throws NullPointerException.
        if (this.indexByName.containsKey(name.toLowerCase().trim())) {
            res = Integer.parseInt(this.indexByName.get(name.toLowerCase().trim()).toString());
        } else {
            res = -1;
        }
        return res;
    }

    public void renameIndexKey(String oldKey, String value) {
        // Only an existing entry is moved, and it keeps its position. If the old name was never
        // indexed, nothing changes. The new key replaces any entry already stored under it.
        String key = oldKey.toLowerCase().trim();
        if (this.indexByName.containsKey(key)) {
            Integer index = (Integer) this.indexByName.get(key);
            this.indexByName.remove(key);
            this.indexByName.put(value.toLowerCase().trim(), index);
        }
    }

    public void extendToRow(int row) {
        int len = this.columns.size();
        int i = 0;
        int j = 0;
        while (i < len) {
            // Each column's storage is grown so that the given row index is valid.
            i = j + 1;
            get(j).extendToRow(row);
            j = i;
        }
    }

    public DataColumn remove(int index) {
        // An out-of-range index makes Vector.remove throw rather than return null.
        DataColumn column = (DataColumn) this.columns.remove(index);
        if (column != null) {
            column.setTable(null);
        }
        // Later columns shift down by one, so the map must be rebuilt; for example, removing index
        // 1 from [A, B, C] moves C from 2 to 1.
        rebuildIndex();
        return column;
    }

    public DataColumn remove(String columnName) {
        int index = getColumnIndex(columnName);
        DataColumn res;
        if (index > -1) {
            res = remove(index);
        } else {
            res = null;
        }
        return res;
    }

    public boolean remove(DataColumn column) {
        // Removes the first element equal to the argument; the index is rebuilt even when nothing
        // was removed.
        boolean result = this.columns.remove(column);
        if (result) {
            column.setTable(null);
        }
        rebuildIndex();
        return result;
    }

    public int size() {
        return this.columns.size();
    }

}
