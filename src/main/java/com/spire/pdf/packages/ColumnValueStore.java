/*
 * Keeps one column's cells in a growable list indexed by row, and reads past the end answer the
 * default without growing it. Writes go through setObject, which pads the list up to the row and
 * then stores the value converted for the current type code. typeOf and classOf translate between
 * classes and codes. Changing the type does not convert cells already stored.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataException;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

/**
 * The values of one table column, one a row, with the column's data type (a java.sql.Types
 * code; 0, Types.NULL, takes any value as it is) and the default that new rows start with.
 * A value that is stored is converted to the column's type, or refused with a DataException.
 */
public class ColumnValueStore {
    private final ArrayList<Object> values = new ArrayList<Object>();
    private int dataType;
    /**
     * An explicit name that overrides the one derived from the type code; null means derive it.
     */
    private String dataTypeName;
    private Object defaultValue;

    public ColumnValueStore(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
        // Clearing the name makes getDataTypeName follow the new code rather than a name set for
        // an older type.
        this.dataTypeName = null;
    }

    /** Takes the type that values of the given class have. */
    public void setDataType(Class type) {
        // Must come after setDataType(int), which clears the name. For Short the code becomes
        // INTEGER, yet the name stays java.lang.Short.
        setDataType(typeOf(type));
        this.dataTypeName = type == null ? null : type.getName();
    }

    public String getDataTypeName() {
        if (dataTypeName != null) {
            return dataTypeName;
        }
        // Derived from the code: Types.NULL (0) and unknown codes map to Object, giving
        // java.lang.Object.
        Class type = classOf(dataType);
        return type == null ? null : type.getName();
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Adds rows, holding the default value, until the given row exists. */
    public void extendToRow(int row) {
        // Pads with the default current at the time, so a later setDefaultValue leaves padded rows
        // unchanged. extendToRow(4) on an empty store adds five cells, rows 0 to 4.
        while (values.size() <= row) {
            values.add(defaultValue);
        }
    }

    public boolean isNull(int row) {
        return getObject(row) == null;
    }

    public Object getObject(int row) {
        // Reading past the end returns the default without adding a row; a negative row reaches
        // ArrayList.get and throws IndexOutOfBoundsException.
        return row < values.size() ? values.get(row) : defaultValue;
    }

    public String getString(int row) throws DataException {
        Object value = getObject(row);
        return value == null ? null : value.toString();
    }

    public void setObject(int row, Object value) throws DataException {
        // Padding happens before conversion, so a value that convert refuses still leaves the list
        // grown to the row, holding defaults.
        extendToRow(row);
        values.set(row, convert(value));
    }

    public void setString(int row, String value) throws DataException {
        setObject(row, value);
    }

    private Object convert(Object value) throws DataException {
        if (value == null) {
            return null;
        }
        try {
            switch (dataType) {
                case Types.CHAR:
                case Types.VARCHAR:
                case Types.LONGVARCHAR:
                    return value.toString();
                case Types.BIT:
                case Types.BOOLEAN:
                    if (value instanceof Boolean) {
                        return value;
                    }
                    if (value instanceof Number) {
                        // Any nonzero integer part counts as true: 2.7 gives 2 and true, 0.5 gives
                        // 0 and false.
                        return ((Number) value).intValue() != 0;
                    }
                    String text = value.toString().trim();
                    if (text.equalsIgnoreCase("true")) {
                        return Boolean.TRUE;
                    }
                    if (text.equalsIgnoreCase("false")) {
                        return Boolean.FALSE;
                    }
                    // Other text is read as a decimal and truncated, so "1" gives true and "0.9"
                    // false. Text that is not a number throws NumberFormatException, which the
                    // catch below turns into a DataException.
                    return new BigDecimal(text).intValue() != 0;
                case Types.TINYINT:
                case Types.SMALLINT:
                case Types.INTEGER:
                    // Numbers are truncated (3.9 gives 3, and a long keeps only its low 32 bits),
                    // but text must be a plain integer, so "3.9" is refused.
                    return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
                case Types.BIGINT:
                    return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
                case Types.REAL:
                case Types.FLOAT:
                case Types.DOUBLE:
                    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
                case Types.NUMERIC:
                case Types.DECIMAL:
                    // A value that is not a BigDecimal goes through its toString, so a Double 0.1
                    // is stored as the decimal 0.1 it prints as.
                    return value instanceof BigDecimal ? value : new BigDecimal(value.toString().trim());
                case Types.DATE:
                case Types.TIME:
                case Types.TIMESTAMP:
                    // Only java.util.Date and its subclasses pass; text is not parsed, and
                    // anything else is refused with its class name as the message.
                    if (value instanceof Date) {
                        return value;
                    }
                    throw new DataException(value.getClass().getName());
                default:
                    return value;
            }
        } catch (NumberFormatException e) {
            // BigDecimal, Integer, Long and Double parsing all signal bad text by
            // NumberFormatException, so this one catch covers every numeric case.
            throw new DataException(e.getMessage(), e);
        }
    }

    /**
     * Short and Byte fold into INTEGER and Float into DOUBLE, so classOf does not always return
     * the class passed in. Any Date subclass becomes TIMESTAMP, and other classes JAVA_OBJECT.
     */
    private static int typeOf(Class type) {
        if (type == null || type == Object.class) {
            return Types.NULL;
        }
        if (type == String.class) {
            return Types.VARCHAR;
        }
        if (type == Boolean.class || type == boolean.class) {
            return Types.BOOLEAN;
        }
        if (type == Integer.class || type == int.class || type == Short.class || type == short.class
                || type == Byte.class || type == byte.class) {
            return Types.INTEGER;
        }
        if (type == Long.class || type == long.class) {
            return Types.BIGINT;
        }
        if (type == Double.class || type == double.class || type == Float.class || type == float.class) {
            return Types.DOUBLE;
        }
        if (type == BigDecimal.class) {
            return Types.DECIMAL;
        }
        if (Date.class.isAssignableFrom(type)) {
            return Types.TIMESTAMP;
        }
        return Types.JAVA_OBJECT;
    }

    private static Class classOf(int type) {
        switch (type) {
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.LONGVARCHAR:
                return String.class;
            case Types.BIT:
            case Types.BOOLEAN:
                return Boolean.class;
            case Types.TINYINT:
            case Types.SMALLINT:
            case Types.INTEGER:
                return Integer.class;
            case Types.BIGINT:
                return Long.class;
            case Types.REAL:
            case Types.FLOAT:
            case Types.DOUBLE:
                return Double.class;
            case Types.NUMERIC:
            case Types.DECIMAL:
                return BigDecimal.class;
            case Types.DATE:
            case Types.TIME:
            case Types.TIMESTAMP:
                return Date.class;
            default:
                return Object.class;
        }
    }
}
