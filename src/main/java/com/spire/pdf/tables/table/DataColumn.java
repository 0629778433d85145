/*
 * Wraps a ColumnValueStore, passing row-indexed reads and writes and data-type settings straight
 * to it, while the column itself keeps the name, display label, read-only flag and a link to its
 * owning DataTable. Renaming through setColumnName also re-keys the owning table's name index, so
 * lookups by the new name work at once. extendToRow lets the table grow each column's storage
 * whenever it hands out a new row index.
 */
package com.spire.pdf.tables.table;

import com.spire.pdf.packages.BlockSource;
import com.spire.pdf.packages.ColumnValueStore;

public class DataColumn {

    /**
     * Set by DataColumnCollection when the column is added and set back to null when it is
     * removed; setColumnName uses it to reach the name index.
     */
    private DataTable table;

    private ColumnValueStore valueStore;

    private String columnName;

    private String label;

    private boolean readOnly;

    public DataColumn() {
        // With no name given, the column gets a generated name from randomName.
        this(randomName());
    }

    public DataColumn(int type) {
        this(randomName(), type);
    }

    public DataColumn(String name) {
        // With no type given, type code 0 is passed on to the ColumnValueStore.
        this(name, 0);
    }

    public DataColumn(String name, int type) {
        this.valueStore = new ColumnValueStore(type);
        this.columnName = name;
    }

    private static String randomName() {
        // Math.random is in [0, 1), so r is in [0, 100000) and the int cast truncates it to a
        // suffix from 0 to 99999; for example, r = 4271.9 gives the suffix 4271.
        double r = Math.random() * 100000d;
        return BlockSource.decodeString("") + (int) r;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }

    // Decodes a string whose characters were XOR-ed with two alternating keys, working from the end.
    public static String decrypt(Object obj) {
        // Characters are handled from the last index downward with keys alternating 53, 50, so the
        // last character always uses 53; in a 3-character string, indexes 2 and 0 use 53 and index
        // 1 uses 50. A null argument fails on length() and a non-String fails on the cast.
        String str = (String) obj;
        int length = str.length();
        int j = length - 1;
        char[] cArr = new char[length];
        while (j >= 0) {
            cArr[j] = (char) (str.charAt(j) ^ 53);
            j += -1;
            if (j < 0) {
                break;
            }
            cArr[j] = (char) (str.charAt(j) ^ 50);
            j += -1;
        }
        return new String(cArr);
    }

    public boolean isNull(int row) {
        return valueStore.isNull(row);
    }

    public String getString(int row) throws DataException {
        return valueStore.getString(row);
    }

    public void setObject(int row, Object obj) throws DataException {
        valueStore.setObject(row, obj);
    }

    public String getColumnName() {
        return this.columnName;
    }

    public int getDataType() {
        return getValueStore().getDataType();
    }

    public String getDataTypeName() {
        return this.valueStore.getDataTypeName();
    }

    public Object getDefaultValue() {
        return this.valueStore.getDefaultValue();
    }

    public String getLabel() {
        // Falls back to the column name while no label is set; setting the label to null brings
        // the fallback back.
        return this.label == null ? this.columnName : this.label;
    }

    public DataTable getTable() {
        return this.table;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public ColumnValueStore getValueStore() {

        return this.valueStore;
    }

    public Object getObject(int row) throws DataException {
        return valueStore.getObject(row);
    }

    public void reset() {
        this.reset();
    }

    public void extendToRow(int row) {
        this.valueStore.extendToRow(row);
    }

    public void setColumnName(String value) {
        // The old name must be captured first because renameIndexKey finds the entry by the
        // previous key; a column with no table only changes its own field.
        String oldKey = this.columnName;
        this.columnName = value;
        if (this.table != null) {
            this.table.getColumns().renameIndexKey(oldKey, value);
        }
    }

    public void setDataType(int dataType) {
        getValueStore().setDataType(dataType);
    }

    public void setDataType(Class datatype) {
        getValueStore().setDataType(datatype);
    }

    public void setDataTypeName(String dataTypeName) {
        getValueStore().setDataTypeName(dataTypeName);
    }

    public void setDefaultValue(Object defaultValue) {
        this.valueStore.setDefaultValue(defaultValue);
    }

    public void setLabel(String s) {
        this.label = s;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setTable(DataTable table) {
        this.table = table;
    }

    @Override
    public String toString() {
        return getColumnName();
    }

    public void setString(int row, String stringValue) throws DataException {
        // String conversion is left to the store's own setString rather than going through
        // setObject.
        this.valueStore.setString(row, stringValue);
    }

}
