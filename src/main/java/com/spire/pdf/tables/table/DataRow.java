/*
 * Views one row position of a DataTable: the row holds only the table and a row index. Its getters
 * and setters resolve a column by position or by case-insensitive name through the table's
 * DataColumnCollection, then pass this row index to that column. Numeric getters convert through
 * getNumber and date getters through getDateTime. A stored null becomes 0, false or null depending
 * on the getter. Setters box primitives and hand them to setObject, leaving further type handling
 * to the column store.
 */
package com.spire.pdf.tables.table;

import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.packages.JpegEncoder;
import com.spire.pdf.packages.SequenceCursor;
import com.spire.pdf.packages.TypeConverter;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class DataRow {

    private DataTable table;

    /**
     * The slot this row occupies in each column's store, normally taken from
     * DataTable.allocateRowIndex.
     */
    private int rowIndex = -1;

    private int marker;

    public DataRow(DataTable table, int rowIndex) {
        this.table = table;
        this.rowIndex = rowIndex;
    }

    private DataColumn getColumnByName(String name) {
        // Returns null for a name the collection does not know.
        return getTable().getColumns().get(name);
    }

    private int getColumnIndex2(String name) {
        // Returns -1 for an unknown name; index-based accessors given -1 then fail when the Vector
        // is read at that position.
        return getTable().getColumns().getColumnIndex(name);
    }

    /**
     * Numbers are returned unchanged; a Boolean becomes Integer 1 or 0. A String is parsed as a
     * BigDecimal, so "12.50" gives 12.50 and non-numeric text throws NumberFormatException. Any
     * other object is parsed from its toString by Double.valueOf.
     */
    private synchronized Number getNumber(int col) throws DataException {
        Object obj = getObject(col);
        if (obj == null || (obj instanceof BigDecimal) || (obj instanceof Number)) {
            return (Number) obj;
        }
        if (obj instanceof Boolean) {
            return new Integer(((Boolean) obj).booleanValue() ? 1 : 0);
        } else if (obj instanceof String) {
            return new BigDecimal((String) obj);
        } else {
            return Double.valueOf(obj.toString());
        }
    }

    private DataColumn getColumnAt(int col) {
        return getTable().getColumns().get(col);
    }

    public void setTable(DataTable table) {
        this.table = table;
    }

    /**
     * One element per column, in column order, each read through getObject.
     */
    public Object[] getArrayList() throws DataException {
        int len = this.table.getColumns().size();
        Object[] vals = new Object[len];
        int i = 0;
        int j = 0;
        while (i < len) {
            Object obj = getObject(j);
            i = j + 1;
            vals[j] = obj;
            j = i;
        }
        return vals;
    }

    public BigDecimal getBigDecimal(int col) throws DataException {
        Number obj = getNumber(col);
        if (obj == null || (obj instanceof BigDecimal)) {
            return (BigDecimal) obj;
        } else if (obj instanceof Number) {
            // new BigDecimal(double) keeps the exact binary value, so a stored Double 0.1 yields
            // 0.1000000000000000055511151231257827021181583404541015625; a Boolean true arrives as
            // Integer 1 and yields 1.
            return new BigDecimal(obj.doubleValue());
        } else {
            return null;
        }
    }

    public BigDecimal getBigDecimal(String columnName) throws DataException {
        return getBigDecimal(getColumnIndex2(columnName));
    }

    public boolean getBoolean(int col) throws DataException {
        Object obj = getObject(col);
        // Null reads as false and any nonzero number as true, so 0.5 gives true; a String, even
        // "true", throws DataException.
        if (obj == null) {
            return false;
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        } else if (obj instanceof Number) {
            return ((Number) obj).doubleValue() != 0.0d;
        } else {
            throw new DataException(JpegEncoder.decodeString(""));
        }
    }

    public boolean getBoolean(String columnName) throws DataException {
        return getBoolean(getColumnIndex2(columnName));
    }

    public byte getByte(int col) throws DataException {
        Object obj = getObject(col);
        if (obj == null) {
            return 0;
        } else if (obj instanceof Number) {
            // byteValue keeps the low 8 bits, so Integer 300 gives 44.
            return ((Number) obj).byteValue();
        } else if (obj instanceof String) {
            // Takes the first byte in the platform default charset; an empty string throws
            // ArrayIndexOutOfBoundsException.
            return ((String) obj).getBytes()[0];
        } else if (obj instanceof byte[]) {
            return ((byte[]) obj)[0];
        } else {
            throw new DataException(JpegEncoder.decodeString(""));
        }
    }

    public byte getByte(String columnName) throws DataException {
        return getByte(getColumnIndex2(columnName));
    }

    public byte[] getBytes(int col) throws DataException {
        Object obj = getObject(col);
        if (obj == null) {
            // A null value is returned as null.
            return (byte[]) obj;
        } else if (obj instanceof byte[]) {
            return (byte[]) obj;
        } else if (obj instanceof String) {
            return ((String) obj).getBytes();
        } else if (obj instanceof Number) {
            // Encodes the number's decimal text, so Integer 42 gives the bytes of "42".
            return ((Number) obj).toString().getBytes();
        } else if (obj instanceof BigDecimal) {
            return ((BigDecimal) obj).toString().getBytes();
        } else {
            throw new DataException(SequenceCursor.decodeString(""));
        }
    }

    public byte[] getBytes(String columnName) throws DataException {
        return getBytes(getColumnIndex2(columnName));
    }

    public Date getDate(int col) throws DataException {
        java.util.Date obj = getDateTime(col);
        if (obj != null) {
            // The java.sql.Date keeps the full millisecond value, including the time of day.
            return new Date(obj.getTime());
        } else {
            return null;
        }
    }

    public Date getDate(String columnName) throws DataException {
        return getDate(getColumnIndex2(columnName));
    }

    /**
     * A Number is read as epoch milliseconds. A String is parsed by TypeConverter.stringToDate,
     * and any parse failure is swallowed, giving null. Other types throw DataException.
     */
    public java.util.Date getDateTime(int col) throws DataException {
        Object obj = getObject(col);
        java.util.Date res;
        if (obj == null) {
            res = (java.util.Date) obj;
        } else if (obj instanceof Number) {
            res = new java.util.Date(((Number) obj).longValue());
        } else if (obj instanceof java.util.Date) {
            res = (java.util.Date) obj;
        } else if (obj instanceof String) {
            res = null;
            try {
                res = TypeConverter.stringToDate(obj.toString());
            } catch (Exception err) {
            }
        } else {
            throw new DataException(SequenceCursor.decodeString(""));
        }
        return res;
    }

    public double getDouble(int col) throws DataException {
        Number obj = getNumber(col);
        // A stored null reads as 0.0, and a Boolean as 1.0 or 0.0 through getNumber.
        if (obj != null) {
            return obj.doubleValue();
        } else {
            return 0.0d;
        }
    }

    public double getDouble(String columnName) throws DataException {
        return getDouble(getColumnIndex2(columnName));
    }

    public float getFloat(int col) throws DataException {
        Number obj = getNumber(col);
        if (obj != null) {
            return obj.floatValue();
        } else {
            return 0.0f;
        }
    }

    public float getFloat(String columnName) throws DataException {
        return getFloat(getColumnIndex2(columnName));
    }

    public int getInt(int col) throws DataException {
        Number obj = getNumber(col);
        if (obj != null) {
            // intValue truncates and narrows, so "7.9" gives 7 and a Long beyond the int range
            // wraps.
            return obj.intValue();
        } else {
            return 0;
        }
    }

    public int getInt(String columnName) throws DataException {
        return getInt(getColumnIndex2(columnName));
    }

    public long getLong(int col) throws DataException {
        Number obj = getNumber(col);
        if (obj != null) {
            return obj.longValue();
        } else {
            return 0L;
        }
    }

    public long getLong(String columnName) throws DataException {
        return getLong(getColumnIndex2(columnName));
    }

    public synchronized Object getObject(int col) throws DataException {
        // synchronized locks only this DataRow object; the column store it reads is shared by
        // every row of the table.
        return getColumnAt(col).getObject(this.rowIndex);
    }

    public synchronized Object getObject(String columnName) throws DataException {
        return getColumnByName(columnName).getObject(this.rowIndex);
    }

    public short getShort(int col) throws DataException {
        Number obj = getNumber(col);
        if (obj != null) {
            return obj.shortValue();
        } else {
            return 0;
        }
    }

    public short getShort(String columnName) throws DataException {
        return getShort(getColumnIndex2(columnName));
    }

    public String getString(int col) throws DataException {
        // String conversion is left to the column store instead of going through getObject.
        return getColumnAt(col).getString(this.rowIndex);
    }

    public String getString(String columnName) throws DataException {
        return getColumnByName(columnName).getString(this.rowIndex);
    }

    public DataTable getTable() {
        return this.table;
    }

    public Time getTime(int col) throws DataException {
        java.util.Date obj = getDateTime(col);
        if (obj != null) {
            return new Time(obj.getTime());
        } else {
            return null;
        }
    }

    public Time getTime(String columnName) throws DataException {
        return getTime(getColumnIndex2(columnName));
    }

    public Timestamp getTimestamp(int col) throws DataException {
        java.util.Date obj = getDateTime(col);
        if (obj != null) {
            return new Timestamp(obj.getTime());
        } else {
            return null;
        }
    }

    public Timestamp getTimestamp(String columnName) throws DataException {
        return getTimestamp(getColumnIndex2(columnName));
    }

    public java.util.Date getDateTime2(String columnName) throws DataException {
        // Goes through getDate, so the result is a java.sql.Date carrying the stored milliseconds.
        return getDate(getColumnIndex2(columnName));
    }

    public boolean isNull(int col) {
        return getColumnAt(col).isNull(this.rowIndex);
    }

    public boolean isNull(String columnName) throws DataException {
        return getColumnByName(columnName).isNull(this.rowIndex);
    }

    public void setBigDecimal(int col, BigDecimal value) throws DataException {
        setObject(col, value);
    }

    public void setBigDecimal(String columnName, BigDecimal value) throws DataException {
        setObject(columnName, value);
    }

    public void setBoolean(int col, boolean booleanValue) throws DataException {
        // Primitives are boxed so that every typed setter ends in the single setObject path.
        setObject(col, new Boolean(booleanValue));
    }

    public void setBoolean(String columnName, boolean booleanValue) throws DataException {
        setObject(columnName, new Boolean(booleanValue));
    }

    public void setByte(int col, byte[] byteValue) throws DataException {
        // Stores the whole array, the same as setBytes.
        setObject(col, byteValue);
    }

    public void setByte(String columnName, byte[] byteValue) throws DataException {
        setObject(columnName, byteValue);
    }

    public void setBytes(int col, byte[] byteArray) throws DataException {
        setObject(col, byteArray);
    }

    public void setBytes(String columnName, byte[] byteArray) throws DataException {
        setObject(columnName, byteArray);
    }

    public void setDate(int col, Date dateTime) throws DataException {
        setObject(col, dateTime);
    }

    public void setDate(String columnName, Date dateTime) throws DataException {
        setObject(columnName, dateTime);
    }

    public void setDateTime(int col, java.util.Date date) throws DataException {
        setObject(col, date);
    }

    public void setDateTime(String columnName, java.util.Date date) throws DataException {
        setObject(columnName, date);
    }

    public void setDouble(int col, double doubleValue) throws DataException {
        setObject(col, new Double(doubleValue));
    }

    public void setDouble(String columnName, double doubleValue) throws DataException {
        setObject(columnName, new Double(doubleValue));
    }

    public void setFloat(int col, float floatValue) throws DataException {
        setObject(col, new Float(floatValue));
    }

    public void setFloat(String columnName, float floatValue) throws DataException {
        setObject(columnName, new Float(floatValue));
    }

    public void setInt(int col, int intValue) throws DataException {
        setObject(col, new Integer(intValue));
    }

    public void setInt(String columnName, int intValue) throws DataException {
        setObject(columnName, new Integer(intValue));
    }

    public void setLong(int col, long longValue) throws DataException {
        setObject(col, new Long(longValue));
    }

    public void setLong(String columnName, long longValue) throws DataException {
        setObject(columnName, new Long(longValue));
    }

    public void setObject(int col, Object value) throws DataException {
        getColumnAt(col).setObject(this.rowIndex, value);
    }

    public void setObject(String columnName, Object value) throws DataException {
        getColumnByName(columnName).setObject(this.rowIndex, value);
    }

    public void setPdfImage(int col, PdfImage pdfImage) throws DataException {
        // The image object is stored as-is.
        setObject(col, pdfImage);
    }

    public void setShort(int col, short shortValue) throws Exception {
        setObject(col, new Short(shortValue));
    }

    public void setShort(String columnName, short shortValue) throws DataException {
    }

    public void setString(int col, String value) throws DataException {
        // Uses the store's setString so the column, not the row, decides how text is converted.
        getColumnAt(col).setString(this.rowIndex, value);
    }

    public void setString(String columnName, String value) throws DataException {
        getColumnByName(columnName).setString(this.rowIndex, value);
    }

    public void setTime(int col, Time time) throws DataException {
        setObject(col, time);
    }

    public void setTime(String columnName, Time time) throws DataException {
        setObject(columnName, time);
    }

    public void setTimestamp(int col, Timestamp timestamp) throws DataException {
        setObject(col, timestamp);
    }

    public void setTimestamp(String columnName, Timestamp timestamp) throws DataException {
        setObject(columnName, timestamp);
    }

}
