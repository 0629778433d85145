package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Writes what the binary object format (.NET Remoting: Binary Format, MS-NRBF) records of types
 * and values: the binary type code of a member's type and the extra information that code takes,
 * the library (assembly) records the types come from, and member values (primitives inline,
 * strings as string records, other objects as references to records written later).
 */
public class TypeWriter {
    /** BinaryTypeEnumeration (MS-NRBF 2.1.2.2). */
    private static final int PRIMITIVE = 0;
    private static final int STRING = 1;
    private static final int OBJECT = 2;
    private static final int SYSTEM_CLASS = 3;
    private static final int CLASS = 4;
    private static final int OBJECT_ARRAY = 5;
    private static final int STRING_ARRAY = 6;
    private static final int PRIMITIVE_ARRAY = 7;

    /** RecordTypeEnumeration (MS-NRBF 2.1.2.1). */
    private static final int BINARY_OBJECT_STRING = 6;
    private static final int MEMBER_REFERENCE = 9;
    private static final int OBJECT_NULL = 10;
    private static final int BINARY_LIBRARY = 12;

    private final Map<String, Integer> libraries = new HashMap<String, Integer>();
    private final Map<Object, Integer> objectIds = new IdentityHashMap<Object, Integer>();
    private final Deque<Object> pending = new ArrayDeque<Object>();
    private int nextId = 1;

    /** PrimitiveTypeEnumeration (MS-NRBF 2.1.2.3) of a Java class, or 0 where it is none. */
    private static int primitiveCode(Class type) {
        if (type == Boolean.class || type == boolean.class) return 1;
        if (type == Byte.class || type == byte.class) return 2;
        if (type == Character.class || type == char.class) return 3;
        if (type == BigDecimal.class) return 5;
        if (type == Double.class || type == double.class) return 6;
        if (type == Short.class || type == short.class) return 7;
        if (type == Integer.class || type == int.class) return 8;
        if (type == Long.class || type == long.class) return 9;
        if (type == Float.class || type == float.class) return 11;
        if (type == DateTime.class) return 13;
        if (type == String.class) return 18;
        return 0;
    }

    private static int binaryTypeOf(RuntimeType2 type) {
        Class javaClass = type.getJavaClass();
        if (javaClass == String.class) {
            return STRING;
        }
        if (type.isArray()) {
            RuntimeType2 element = type.getElementType();
            if (element.getJavaClass() == String.class) {
                return STRING_ARRAY;
            }
            return primitiveCode(element.getJavaClass()) != 0 ? PRIMITIVE_ARRAY : OBJECT_ARRAY;
        }
        if (primitiveCode(javaClass) != 0) {
            return PRIMITIVE;
        }
        if (javaClass == Object.class) {
            return OBJECT;
        }
        return type.getAssembly() == null ? SYSTEM_CLASS : CLASS;
    }

    /** Writes the binary type code of a member of the type. */
    public static void writeTypeCode(PdfDataWriter out, RuntimeType2 type) {
        out.writeByte((byte) binaryTypeOf(type));
    }

    /** Writes what the binary type code of the type takes after it: a primitive code, a class name, a library. */
    public void writeTypeInfo(PdfDataWriter out, RuntimeType2 type) {
        switch (binaryTypeOf(type)) {
            case PRIMITIVE:
                out.writeByte((byte) primitiveCode(type.getJavaClass()));
                break;
            case PRIMITIVE_ARRAY:
                out.writeByte((byte) primitiveCode(type.getElementType().getJavaClass()));
                break;
            case SYSTEM_CLASS:
                out.writeString(type.getFullName());
                break;
            case CLASS:
                out.writeString(type.getFullName());
                out.writeInt(writeAssembly(out, type.getAssembly()));
                break;
            default:
                break;
        }
    }

    /** The id of the assembly's library record; the record is written the first time the assembly comes. */
    public int writeAssembly(PdfDataWriter out, ClassPathResources assembly) {
        if (assembly == null) {
            return 0;
        }
        Integer id = this.libraries.get(assembly.getName());
        if (id == null) {
            id = Integer.valueOf(this.nextId++);
            this.libraries.put(assembly.getName(), id);
            out.writeByte((byte) BINARY_LIBRARY);
            out.writeInt(id.intValue());
            out.writeString(assembly.getName());
        }
        return id.intValue();
    }

    /**
     * Writes a member value of the type: a primitive as itself, null as a null record, a string as a
     * string record, any other object as a reference to the record it gets when it is written.
     */
    public void writeValue(PdfDataWriter out, RuntimeType2 type, Object value) {
        if (value == null) {
            out.writeByte((byte) OBJECT_NULL);
            return;
        }
        if (binaryTypeOf(type) == PRIMITIVE) {
            writePrimitive(out, value);
            return;
        }
        if (value instanceof String) {
            out.writeByte((byte) BINARY_OBJECT_STRING);
            out.writeInt(this.nextId++);
            out.writeString((String) value);
            return;
        }
        Integer id = this.objectIds.get(value);
        if (id == null) {
            id = Integer.valueOf(this.nextId++);
            this.objectIds.put(value, id);
            this.pending.add(value);
        }
        out.writeByte((byte) MEMBER_REFERENCE);
        out.writeInt(id.intValue());
    }

    private static void writePrimitive(PdfDataWriter out, Object value) {
        if (value instanceof Boolean) {
            out.writeBoolean(((Boolean) value).booleanValue());
        } else if (value instanceof Byte) {
            out.writeByte(((Byte) value).byteValue());
        } else if (value instanceof Character) {
            out.writeChar(((Character) value).charValue());
        } else if (value instanceof Double) {
            out.writeDouble(((Double) value).doubleValue());
        } else if (value instanceof Short) {
            out.writeShort(((Short) value).shortValue());
        } else if (value instanceof Integer) {
            out.writeInt(((Integer) value).intValue());
        } else if (value instanceof Long) {
            out.writeLong(((Long) value).longValue());
        } else if (value instanceof Float) {
            out.writeFloat(((Float) value).floatValue());
        } else if (value instanceof DateTime) {
            out.writeLong(((DateTime) value).getTicks());
        } else {
            out.writeString(value.toString());
        }
    }
}
