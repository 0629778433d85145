/*
 * Holds one row of loosely typed values in a growable array, with one type code for the whole row.
 * That code decides how setValue and setValueFromString convert what they store and how getString
 * formats it back. Values go in by index through setValue, which sends strings to
 * setValueFromString and converts other objects with the private to* helpers. A failure in any of
 * these paths is printed and rethrown as DataException. Indexes are not checked against the array,
 * so callers grow it with ensureCapacity first; setValue and getValue are synchronized on the row.
 */
package com.spire.pdf.packages;

import com.spire.data.table.DataException;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataRow {
    private int type;
    private String typeName;
    private Object userData;
    private Object[] values;
    /**
     * Shared by every row: it sets the array length of new rows and of clearValues, and the
     * headroom that ensureCapacity adds; changing it only affects arrays made afterwards.
     */
    public static int defaultCapacity = 30;

    public DataRow() {
        this(0);
    }

    public DataRow(int type) {
        // An unknown code falls back to 0, under which setValue stores objects unchanged and
        // setValueFromString stores the string itself.
        if (!TypeInfo.isValidType(type)) {
            type = 0;
        }
        this.values = new Object[defaultCapacity];
        this.type = type;
        this.typeName = TypeInfo.typeNameOf(type);
    }

    private Boolean toBoolean(Object value) throws DataException {
        Boolean ret;
        if (value instanceof Boolean) {
            ret = (Boolean) value;
        } else if (value instanceof Number) {
            // Any non-zero number is true, e.g. 0.5 gives true, while 0 and -0.0 give false.
            ret = new Boolean(((Number) value).doubleValue() != 0);
        } else {
            // Anything other than a Boolean or a Number is refused, and the message ends with the
            // value's text.
            throw new DataException(ColorRange.decryptString("") + value.toString());
        }


        return ret;
    }

    private Date toDate(Object value) throws DataException {
        Date result = null;
        if (value instanceof Date) {
            result = (Date) value;
        } else if (value instanceof Number) {
            // A number is read as milliseconds since the epoch, as java.util.Date takes it.
            result = new Date(((Number) value).longValue());
        } else {
            throw new DataException(ColorRange.decryptString("") + value.toString());
        }
        return result;
    }

    private Number toNumber(Object value) throws DataException {
        try {
            // A non-number is parsed from its text as a double; a parse failure falls through to
            // the DataException below.
            return value instanceof Number ? ((Number) value) : new Double(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new DataException(FontTableHeader2.xorDecode("") + value.toString());
    }

    private byte[] toBytes(Object value) throws DataException {
        // Only a primitive byte array is accepted, and the same array reference is returned.
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        throw new DataException(FontTableHeader2.xorDecode("") + value.toString());
    }

    private void ignore(Object value) throws DataException {
    }

    public boolean isNull(int index) {
        // There is no bounds check: an index at or past the array length throws
        // ArrayIndexOutOfBoundsException.
        return this.values[index] == null;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return this.userData;
    }

    public String getString(int index) throws DataException {
        try {
            String str;
            Object value = getValue(index);
            if (value == null) {
                str = null;
            } else if (this.type != 8) {
                switch (this.type) {
                    case 9:
                        str = new SimpleDateFormat(FontTableHeader2.xorDecode("")).format((Time) value);
                        break;
                    case 10:
                        str = new SimpleDateFormat(ColorRange.decryptString("")).format((Timestamp) value);
                        break;
                    case 12:
                        byte[] bytes = (byte[]) value;
                        ByteCodec2 byteCodec2 = new ByteCodec2();
                        // The bytes go through ByteCodec2.transformBytes and are turned into text
                        // with the platform's default charset.
                        str = new String(byteCodec2.transformBytes(bytes));
                        break;
                    default:
                        str = value.toString();
                        break;
                }
            } else {
                str = new SimpleDateFormat(ColorRange.decryptString("")).format((java.sql.Date) value);
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataException(e.getMessage());
        }
    }

    public int getType() {
        return this.type;
    }

    public synchronized void setValue(int index, Object value) throws DataException {
        try {
            Object obj;
            // Null is stored as is for every type, so isNull reports it.
            if (value == null) {
                obj = null;
            } else if (value instanceof String) {
                String str = (String) value;
                // Strings are parsed by type rather than converted; the return skips the store
                // below because setValueFromString stores the value itself.
                setValueFromString(index, str);
                return;
            } else {
                switch (this.type) {
                    case 1:
                        obj = value.toString();
                        break;
                    case 2:
                        obj = toBoolean(value);
                        break;
                    case 3:
                        // Narrowing follows Java's rules: 70000 stored in a type 3 row becomes
                        // 70000 - 65536 = 4464, and 3.9 stored in a type 4 row becomes 3.
                        obj = new Short(toNumber(value).shortValue());
                        break;
                    case 4:
                        obj = new Integer(toNumber(value).intValue());
                        break;
                    case 5:
                        obj = new Long(toNumber(value).longValue());
                        break;
                    case 6:
                        obj = new Float(toNumber(value).floatValue());
                        break;
                    case 7:
                        obj = new Double(toNumber(value).doubleValue());
                        break;
                    case 8:
                        Date dateForSql = toDate(value);
                        // Types 8 to 10 keep only the millisecond instant of the converted Date,
                        // rewrapped in the matching SQL class.
                        obj = new java.sql.Date(dateForSql.getTime());
                        break;
                    case 9:
                        Date dateForDate = toDate(value);
                        obj = new Time(dateForDate.getTime());
                        break;
                    case 10:
                        Date dateForTimestamp = toDate(value);
                        obj = new Timestamp(dateForTimestamp.getTime());
                        break;
                    case 11:
                        obj = new Byte(toNumber(value).byteValue());
                        break;
                    case 12:
                        obj = toBytes(value);
                        break;
                    case 13:
                        // The conversion goes through the number's text, so a Double 1.5 becomes
                        // BigDecimal 1.5 rather than its binary expansion.
                        obj = new BigDecimal(toNumber(value).toString());
                        break;
                    default:
                        // Type 0 and unknown codes keep the object as given.
                        obj = value;
                        break;
                }
            }
            this.values[index] = obj;
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataException(e.getMessage());
        }
    }

    public String getTypeName() {
        return this.typeName;
    }

    /**
     * Maps a Java class to a row type code; Object and any class not listed give 0.
     */
    public void setTypeFromClass(Class cls) {
        int type = 0;
        if (cls != Object.class) {
            if (cls == String.class) {
                type = 1;
            } else if (cls == Boolean.class || cls == Boolean.TYPE) {
                type = 2;
            } else if (cls == Short.class) {
                type = 3;
            } else if (cls == Integer.class || cls == Integer.TYPE) {
                type = 4;
            } else if (cls == Long.class || cls == DecimalValue.class || cls == Long.TYPE) {
                type = 5;
            } else if (cls == BigDecimal.class) {
                type = 13;
            } else if (cls == Float.class) {
                type = 6;
            } else if (cls == Double.class) {
                type = 7;
            } else if (cls == java.sql.Date.class) {
                type = 8;
            } else if (cls == Time.class) {
                type = 9;
            } else if (cls == Timestamp.class) {
                type = 10;
            } else if (cls == Byte.class) {
                type = 11;
            } else if (cls == Byte[].class) {
                type = 12;
            }
        }
        // Only the code changes; typeName keeps its earlier value.
        setType(type);
    }

    public void setType(int i) {
        // Unlike the constructor, this takes any int without validation.
        this.type = i;
    }

    public synchronized Object getValue(int index) throws DataException {
        Object value;
        value = this.values[index];

        return value;
    }

    public void clearValues() {
        this.values = null;
        // Makes a fresh array of the current defaultCapacity, so a row grown by ensureCapacity
        // shrinks back and all its values are dropped.
        this.values = new Object[defaultCapacity];
    }

    public void ensureCapacity(int size) {
        // The array grows only when size is not already a valid index. The new length is
        // defaultCapacity + size, e.g. 30 + 30 = 60 for a 30-slot array, so index size becomes
        // valid with room to spare.
        if (size >= this.values.length) {
            Object[] objArr = new Object[defaultCapacity + size];
            System.arraycopy(this.values, 0, objArr, 0, this.values.length);
            this.values = null;
            this.values = objArr;
        }
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setValueFromString(int index, String s) throws DataException {
        Object obj = s;
        try {
            // Types 0, 1 and unknown codes keep the string itself.
            switch (this.type) {
                case 2:
                    // Only "true", in any case, gives true; any other text gives false without an
                    // error.
                    obj = Boolean.valueOf(s);
                    break;
                case 3:
                    obj = Short.valueOf(s);
                    break;
                case 4:
                    obj = Integer.valueOf(s);
                    break;
                case 5:
                // Type 13 also parses as Long, so the stored object is a Long, and text with a
                // fraction such as 1.5 ends as a DataException.
                case 13:
                    obj = Long.valueOf(s);
                    break;
                case 6:
                    obj = Float.valueOf(s);
                    break;
                case 7:
                    obj = Double.valueOf(s);
                    break;
                case 8:
                    // Dates, times and timestamps follow the JDBC escape formats yyyy-[m]m-[d]d,
                    // hh:mm:ss and yyyy-[m]m-[d]d hh:mm:ss[.f...].
                    obj = java.sql.Date.valueOf(s);
                    break;
                case 9:
                    obj = Time.valueOf(s);
                    break;
                case 10:
                    obj = Timestamp.valueOf(s);
                    break;
                case 11:
                    obj = Byte.valueOf(s);
                    break;
                case 12:
                    // The text is handed to ByteCodec2.parseBytes to get the bytes.
                    byte[] bytes = new ByteCodec2().parseBytes(s);
                    obj = bytes;
                    break;
            }
            // This method is not synchronized itself: called through setValue it runs under the
            // row's lock, but a direct call does not.
            this.values[index] = obj;
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataException(e.getMessage());
        }
    }
}
