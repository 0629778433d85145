/*
 * Reading, getValue walks the records up to the message end, building each object as its record
 * arrives and registering it under its id. A member or element that only refers to an id is queued
 * as a fixup and filled in after the last record, so forward and cyclic references resolve.
 * Writing, setValue numbers the root and every object it reaches by identity and writes each as
 * its own top-level record, with members pointing to other objects written as references. Both
 * calls replace their working fields first, so calls on one instance must not overlap.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes an object graph in the .NET Remoting binary format ([MS-NRBF]): a stream
 * header, the records of the objects (classes with their members, strings, arrays, libraries,
 * references and nulls), then a message end. A class record's object is made from the class its
 * name gives, its fields set from the members of the same name; a class that can't be made is
 * read as the map of its members. Primitive values are read as their boxed Java values.
 */
public class DefaultPropertyHolder implements PropertyHolder {
    /**
     * Record type bytes as the stream gives them. Any type not listed here makes readRecord throw.
     */
    private static final int HEADER = 0;
    private static final int CLASS_WITH_ID = 1;
    private static final int SYSTEM_CLASS_WITH_MEMBERS = 2;
    private static final int CLASS_WITH_MEMBERS = 3;
    private static final int SYSTEM_CLASS_WITH_MEMBERS_AND_TYPES = 4;
    private static final int CLASS_WITH_MEMBERS_AND_TYPES = 5;
    private static final int OBJECT_STRING = 6;
    private static final int BINARY_ARRAY = 7;
    private static final int MEMBER_PRIMITIVE_TYPED = 8;
    private static final int MEMBER_REFERENCE = 9;
    private static final int OBJECT_NULL = 10;
    private static final int MESSAGE_END = 11;
    private static final int LIBRARY = 12;
    private static final int OBJECT_NULL_MULTIPLE_256 = 13;
    private static final int OBJECT_NULL_MULTIPLE = 14;
    private static final int ARRAY_SINGLE_PRIMITIVE = 15;
    private static final int ARRAY_SINGLE_OBJECT = 16;
    private static final int ARRAY_SINGLE_STRING = 17;

    // BinaryTypeEnumeration
    private static final int TYPE_PRIMITIVE = 0;
    /**
     * Member type codes. Codes 5 and 6 have no constant, so readMemberTypes reads no extra info
     * for them and readObject reads such members as records.
     */
    private static final int TYPE_STRING = 1;
    private static final int TYPE_OBJECT = 2;
    private static final int TYPE_SYSTEM_CLASS = 3;
    private static final int TYPE_CLASS = 4;
    private static final int TYPE_PRIMITIVE_ARRAY = 7;

    // PrimitiveTypeEnumeration
    private static final int BOOLEAN = 1;
    /**
     * Primitive type codes. Codes 4 and 17 have no constant, so readPrimitive returns null for
     * them without consuming bytes.
     */
    private static final int BYTE = 2;
    private static final int CHAR = 3;
    private static final int DECIMAL = 5;
    private static final int DOUBLE = 6;
    private static final int INT16 = 7;
    private static final int INT32 = 8;
    private static final int INT64 = 9;
    private static final int SBYTE = 10;
    private static final int SINGLE = 11;
    private static final int TIME_SPAN = 12;
    private static final int DATE_TIME = 13;
    private static final int UINT16 = 14;
    private static final int UINT32 = 15;
    private static final int UINT64 = 16;
    private static final int STRING = 18;

    /**
     * These three are only stored and handed back by the accessors; neither reading nor writing
     * uses them.
     */
    private ChainNode3 defaultState;
    private TaggedValue4 outputState;
    private StringDecoder13 inputState;

    public DefaultPropertyHolder(ChainNode3 defaultState, TaggedValue4 outputState) {
        this.defaultState = defaultState;
        this.outputState = outputState;
    }

    @Override
    public void setInputState(StringDecoder13 state) {
        this.inputState = state;
    }

    @Override
    public StringDecoder13 getInputState() {
        return inputState;
    }

    @Override
    public void setOutputState(TaggedValue4 state) {
        this.outputState = state;
    }

    @Override
    public TaggedValue4 getOutputState() {
        return outputState;
    }

    @Override
    public ChainNode3 getDefaultState() {
        return defaultState;
    }

    @Override
    public void setDefaultState(ChainNode3 state) {
        this.defaultState = state;
    }

    // ---- reading

    /** The layout of a class record: its name, member names, member types and their extra info. */
    private static final class ClassLayout {
        String name;
        String[] members;
        /**
         * types and extra run parallel to members. extra holds a boxed primitive code for
         * primitive members, a class name for class members, and null otherwise.
         */
        int[] types;
        Object[] extra;
    }

    /** A member or element whose object comes later in the stream. */
    private static final class Fixup {
        /**
         * slot is a member name when target is an object or map, and an Integer index when target
         * is an array; assign tells the two apart by type.
         */
        final Object target;
        final Object slot;
        final int id;

        Fixup(Object target, Object slot, int id) {
            this.target = target;
            this.slot = slot;
            this.id = id;
        }
    }

    /**
     * What a MEMBER_REFERENCE record reads as. readObject and readElements turn it into a fixup
     * instead of storing it.
     */
    private static final class Reference {
        final int id;

        Reference(int id) {
            this.id = id;
        }
    }

    /**
     * A run of null elements. readElements skips count slots, leaving them null, and getValue
     * never takes a run as its fallback result.
     */
    private static final class NullRun {
        final int count;

        NullRun(int count) {
            this.count = count;
        }
    }

    private InputSource in;
    /**
     * objects maps record ids to what those records built; layouts maps a class record's id to its
     * layout so later CLASS_WITH_ID records can reuse it.
     */
    private Map<Integer, Object> objects;
    private Map<Integer, ClassLayout> layouts;
    private List<Fixup> fixups;

    @Override
    public Object getValue(InputSource inputSource) {
        this.in = inputSource;
        this.objects = new HashMap<Integer, Object>();
        this.layouts = new HashMap<Integer, ClassLayout>();
        this.fixups = new ArrayList<Fixup>();
        // rootId stays 0 when no header comes. first keeps the first top-level value as the
        // fallback for when the root id names no object.
        int rootId = 0;
        Object first = null;
        boolean haveFirst = false;
        while (true) {
            // A stream that ends before its message end record throws from readByte.
            int type = readByte();
            if (type == MESSAGE_END) {
                break;
            }
            if (type == HEADER) {
                // The header's first int is the root id; the header id and the two version ints
                // after it are dropped.
                rootId = readInt();
                readInt();
                readInt();
                readInt();
                continue;
            }
            Object value = readRecord(type);
            // An OBJECT_NULL record sets first to null and ends the search. A null root, written
            // with root id 0, therefore reads back as null.
            if (!haveFirst && !(value instanceof NullRun)) {
                first = value;
                haveFirst = true;
            }
        }
        // References are filled only now, once every record has registered its id, so they may
        // point forward or back to an enclosing object. An id no record gave yields null.
        for (Fixup fixup : fixups) {
            assign(fixup.target, fixup.slot, objects.get(Integer.valueOf(fixup.id)));
        }
        Object root = objects.get(Integer.valueOf(rootId));
        // A root id found in objects wins. Otherwise a Reference left as first has nothing to
        // point at, so the result is null.
        return root != null ? root : first instanceof Reference ? null : first;
    }

    private Object readRecord(int type) {
        switch (type) {
            // Reuses the layout an earlier class record registered under the id that follows the
            // object id.
            case CLASS_WITH_ID: {
                int id = readInt();
                ClassLayout layout = layouts.get(Integer.valueOf(readInt()));
                return readObject(id, layout);
            }
            case SYSTEM_CLASS_WITH_MEMBERS:
            // Without member types every member is TYPE_OBJECT, so readObject reads each one as a
            // record of its own.
            case CLASS_WITH_MEMBERS: {
                int id = readInt();
                ClassLayout layout = readClassInfo();
                layout.types = new int[layout.members.length];
                layout.extra = new Object[layout.members.length];
                for (int i = 0; i < layout.types.length; i++) {
                    layout.types[i] = TYPE_OBJECT;
                }
                // Only the non-system form carries a library id after the member names; it is read
                // and dropped.
                if (type == CLASS_WITH_MEMBERS) {
                    readInt();
                }
                // Registered under this record's own id, which later CLASS_WITH_ID records name.
                layouts.put(Integer.valueOf(id), layout);
                return readObject(id, layout);
            }
            case SYSTEM_CLASS_WITH_MEMBERS_AND_TYPES:
            case CLASS_WITH_MEMBERS_AND_TYPES: {
                int id = readInt();
                ClassLayout layout = readClassInfo();
                readMemberTypes(layout);
                if (type == CLASS_WITH_MEMBERS_AND_TYPES) {
                    readInt();
                }
                layouts.put(Integer.valueOf(id), layout);
                return readObject(id, layout);
            }
            case OBJECT_STRING: {
                int id = readInt();
                String value = readString();
                objects.put(Integer.valueOf(id), value);
                return value;
            }
            case BINARY_ARRAY:
                return readBinaryArray();
            case MEMBER_PRIMITIVE_TYPED:
                // A primitive standing alone as a record: its type byte, then its value.
                return readPrimitive(readByte());
            case MEMBER_REFERENCE:
                return new Reference(readInt());
            case OBJECT_NULL:
                return null;
            // A library record only names a library. Its id and name are dropped, and the record
            // that follows is read and returned in its place, so a class record after one reads as
            // usual.
            case LIBRARY:
                readInt();
                readString();
                return readRecord(readByte());
            // The short form counts its nulls in one byte, at most 255; the long form counts them
            // in an int.
            case OBJECT_NULL_MULTIPLE_256:
                return new NullRun(readByte());
            case OBJECT_NULL_MULTIPLE:
                return new NullRun(readInt());
            case ARRAY_SINGLE_PRIMITIVE: {
                int id = readInt();
                int length = readInt();
                Object array = readPrimitiveArray(readByte(), length);
                // Registered after its values are read, since a primitive array holds no
                // references.
                objects.put(Integer.valueOf(id), array);
                return array;
            }
            case ARRAY_SINGLE_OBJECT:
            case ARRAY_SINGLE_STRING: {
                int id = readInt();
                // A string array is made as String[], so it can be assigned to a String[] field.
                // The array is registered before its elements are read.
                Object[] array = type == ARRAY_SINGLE_STRING ? new String[readInt()] : new Object[readInt()];
                objects.put(Integer.valueOf(id), array);
                readElements(array);
                return array;
            }
            default:
                throw new IllegalStateException("Unsupported record type " + type);
        }
    }

    private ClassLayout readClassInfo() {
        ClassLayout layout = new ClassLayout();
        layout.name = readString();
        // A member count, then that many length-prefixed names.
        layout.members = new String[readInt()];
        for (int i = 0; i < layout.members.length; i++) {
            layout.members[i] = readString();
        }
        return layout;
    }

    private void readMemberTypes(ClassLayout layout) {
        int count = layout.members.length;
        layout.types = new int[count];
        layout.extra = new Object[count];
        for (int i = 0; i < count; i++) {
            // All the type bytes come first, then each member's extra info in the same order.
            layout.types[i] = readByte();
        }
        for (int i = 0; i < count; i++) {
            switch (layout.types[i]) {
                case TYPE_PRIMITIVE:
                case TYPE_PRIMITIVE_ARRAY:
                    // Primitive and primitive-array members carry one primitive code, system
                    // classes a name, and classes a name plus a library id that is dropped.
                    layout.extra[i] = Integer.valueOf(readByte());
                    break;
                case TYPE_SYSTEM_CLASS:
                    layout.extra[i] = readString();
                    break;
                case TYPE_CLASS:
                    layout.extra[i] = readString();
                    readInt();
                    break;
                default:
                    break;
            }
        }
    }

    /** Makes the object of a class record and reads its members into it. */
    private Object readObject(int id, ClassLayout layout) {
        // Registered before its members are read. Members given as references become fixups; all
        // others are assigned at once.
        Object target = create(layout.name);
        objects.put(Integer.valueOf(id), target);
        for (int i = 0; i < layout.members.length; i++) {
            Object value;
            // A primitive member has no record byte; its value follows directly, in the type its
            // layout gives.
            if (layout.types[i] == TYPE_PRIMITIVE) {
                value = readPrimitive(((Integer) layout.extra[i]).intValue());
            } else {
                value = readRecord(readByte());
            }
            if (value instanceof Reference) {
                fixups.add(new Fixup(target, layout.members[i], ((Reference) value).id));
            } else {
                assign(target, layout.members[i], value);
            }
        }
        return target;
    }

    /**
     * Reads any rank as one flat array in stream order. The element count is the product of the
     * lengths, e.g. rank 2 with lengths 3 and 4 gives 12 elements.
     */
    private Object readBinaryArray() {
        int id = readInt();
        int arrayType = readByte();
        int rank = readInt();
        int length = 1;
        for (int i = 0; i < rank; i++) {
            length *= readInt();
        }
        // Array types 3 and above carry one lower bound per rank; these are dropped, so the result
        // is indexed from zero.
        if (arrayType >= 3) {
            for (int i = 0; i < rank; i++) {
                readInt();
            }
        }
        int elementType = readByte();
        Object array;
        // Primitive elements come packed without record bytes; every other element is read as one
        // record.
        if (elementType == TYPE_PRIMITIVE) {
            array = readPrimitiveArray(readByte(), length);
            objects.put(Integer.valueOf(id), array);
            return array;
        }
        // The element type's extra info is skipped: a name for system classes, a code for
        // primitive arrays, and a name and library id for classes.
        if (elementType == TYPE_SYSTEM_CLASS || elementType == TYPE_PRIMITIVE_ARRAY) {
            readExtra(elementType);
        } else if (elementType == TYPE_CLASS) {
            readString();
            readInt();
        }
        Object[] elements = elementType == TYPE_STRING ? new String[length] : new Object[length];
        objects.put(Integer.valueOf(id), elements);
        readElements(elements);
        return elements;
    }

    private void readExtra(int elementType) {
        if (elementType == TYPE_SYSTEM_CLASS) {
            readString();
        } else {
            readByte();
        }
    }

    private void readElements(Object[] array) {
        // i advances by each record's share of slots: one for a value or reference, count for a
        // null run. E.g. a run of 3 at i = 2 leaves slots 2 to 4 null and resumes at 5.
        int i = 0;
        while (i < array.length) {
            Object value = readRecord(readByte());
            if (value instanceof NullRun) {
                i += ((NullRun) value).count;
            } else if (value instanceof Reference) {
                fixups.add(new Fixup(array, Integer.valueOf(i), ((Reference) value).id));
                i++;
            } else {
                array[i++] = value;
            }
        }
    }

    private Object readPrimitiveArray(int primitiveType, int length) {
        // Byte, boolean, int, double and float codes give Java primitive arrays; any other code
        // gives an Object[] of values from readPrimitive.
        switch (primitiveType) {
            case BYTE: {
                byte[] bytes = new byte[length];
                readFully(bytes);
                return bytes;
            }
            case BOOLEAN: {
                boolean[] values = new boolean[length];
                for (int i = 0; i < length; i++) {
                    values[i] = readByte() != 0;
                }
                return values;
            }
            case INT32: {
                int[] values = new int[length];
                for (int i = 0; i < length; i++) {
                    values[i] = readInt();
                }
                return values;
            }
            case DOUBLE: {
                double[] values = new double[length];
                for (int i = 0; i < length; i++) {
                    values[i] = Double.longBitsToDouble(readLong());
                }
                return values;
            }
            case SINGLE: {
                float[] values = new float[length];
                for (int i = 0; i < length; i++) {
                    values[i] = Float.intBitsToFloat(readInt());
                }
                return values;
            }
            default: {
                Object[] values = new Object[length];
                for (int i = 0; i < length; i++) {
                    values[i] = readPrimitive(primitiveType);
                }
                return values;
            }
        }
    }

    private Object readPrimitive(int primitiveType) {
        switch (primitiveType) {
            case BOOLEAN:
                return Boolean.valueOf(readByte() != 0);
            case BYTE:
                return Byte.valueOf((byte) readByte());
            case CHAR:
                return Character.valueOf(readChar());
            case DECIMAL:
                // A decimal comes as its text, parsed by BigDecimal.
                return new DecimalValue(new BigDecimal(readString()));
            case DOUBLE:
                return Double.valueOf(Double.longBitsToDouble(readLong()));
            case INT16:
                // The cast sign-extends, so the bytes FF FF give -1.
                return Short.valueOf((short) readShort());
            case INT32:
                return Integer.valueOf(readInt());
            case INT64:
            case TIME_SPAN:
                // A TimeSpan keeps its 64-bit count as a Long.
                return Long.valueOf(readLong());
            case SBYTE:
                return Byte.valueOf((byte) readByte());
            case SINGLE:
                return Float.valueOf(Float.intBitsToFloat(readInt()));
            case DATE_TIME:
                // The top two bits are cleared, and only the low 62 bits reach the DateTime.
                return new com.spire.ms.System.DateTime(readLong() & 0x3FFFFFFFFFFFFFFFL);
            case UINT16:
                // The unsigned types widen to stay non-negative: FFFF reads as 65535 and FFFFFFFF
                // as 4294967295. UInt64 has no wider type here, so values of 2^63 or more read as
                // negative.
                return Integer.valueOf(readShort() & 0xFFFF);
            case UINT32:
                return Long.valueOf(readInt() & 0xFFFFFFFFL);
            case UINT64:
                return Long.valueOf(readLong());
            case STRING:
                return readString();
            default:
                // Unlisted codes read no bytes and give null.
                return null;
        }
    }

    /** The object of the named class, or a map of its members where the class can't be made. */
    private static Object create(String name) {
        // The class is loaded by its record name and made with its no-argument constructor, even a
        // private one. A missing class or constructor, or any failure while making it, gives a
        // LinkedHashMap, which keeps the members in stream order.
        try {
            Constructor<?> constructor = Class.forName(name).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            return new LinkedHashMap<String, Object>();
        }
    }

    @SuppressWarnings("unchecked")
    private static void assign(Object target, Object slot, Object value) {
        // An Integer slot is an array index from readElements; Array.set stores into Object[] and
        // String[] alike.
        if (slot instanceof Integer) {
            Array.set(target, ((Integer) slot).intValue(), value);
            return;
        }
        String name = (String) slot;
        if (target instanceof Map) {
            ((Map<String, Object>) target).put(name, value);
            return;
        }
        // Members are matched to fields by name through the superclasses; a member with no field
        // of that name is dropped.
        Field field = findField(target.getClass(), name);
        if (field == null) {
            return;
        }
        try {
            field.setAccessible(true);
            // Field.set unwraps a boxed value for a primitive field, so an Integer fits an int
            // field, while a Long sent to an int field throws.
            field.set(target, value);
        } catch (Exception e) {
            // a member of a type the field doesn't take is left out
        }
    }

    private static Field findField(Class<?> type, String name) {
        // The nearest declaration wins, starting at the object's own class.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private int readByte() {
        // A negative value from the source counts as the end of the stream. Every number read goes
        // through here, so a short stream throws instead of producing a value.
        int b = in.readByte();
        if (b < 0) {
            throw new IllegalStateException("Unexpected end of the serialized stream");
        }
        return b;
    }

    private void readFully(byte[] bytes) {
        int done = 0;
        while (done < bytes.length) {
            // read may return fewer bytes than asked, so this loops; zero or less counts as the
            // end.
            int n = in.read(bytes, done, bytes.length - done);
            if (n <= 0) {
                throw new IllegalStateException("Unexpected end of the serialized stream");
            }
            done += n;
        }
    }

    private int readShort() {
        // Little-endian: the first byte is the lowest.
        return readByte() | readByte() << 8;
    }

    private int readInt() {
        return readByte() | readByte() << 8 | readByte() << 16 | readByte() << 24;
    }

    private long readLong() {
        // The low word is masked so its sign does not spill into the high word.
        return (readInt() & 0xFFFFFFFFL) | (long) readInt() << 32;
    }

    /** A character as UTF-8 gives it: its first byte tells how many follow. */
    private char readChar() {
        int first = readByte();
        // Example: bytes C3 A9. C3 is at least C0, so one more byte follows, and the two decode to
        // é. A four-byte sequence decodes to a surrogate pair, and only its first char is kept.
        int count = first >= 0xF0 ? 3 : first >= 0xE0 ? 2 : first >= 0xC0 ? 1 : 0;
        byte[] bytes = new byte[count + 1];
        bytes[0] = (byte) first;
        for (int i = 1; i <= count; i++) {
            bytes[i] = (byte) readByte();
        }
        return new String(bytes, StandardCharsets.UTF_8).charAt(0);
    }

    /** A string after its length in bytes, seven bits a byte, low bits first. */
    private String readString() {
        int length = 0;
        int shift = 0;
        int b;
        do {
            b = readByte();
            // Example: length bytes C8 01 give 0x48 plus 1 shifted left by 7, that is 72 + 128 =
            // 200.
            length |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        // The length counts UTF-8 bytes, not chars.
        byte[] bytes = new byte[length];
        readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // ---- writing

    private ByteArrayOutputStream out;
    /**
     * written maps objects by identity, not equals, to their ids. Two equal but distinct objects
     * get two records, and one object reached twice gets one. pending holds objects numbered but
     * not yet written.
     */
    private IdentityHashMap<Object, Integer> written;
    private List<Object> pending;
    private int nextId;
    private int libraryId;

    @Override
    public void setValue(InputSource inputSource, Object value) {
        this.out = new ByteArrayOutputStream();
        this.written = new IdentityHashMap<Object, Integer>();
        this.pending = new ArrayList<Object>();
        // Ids start at 1, so the root, numbered first, gets the id the header names; libraryId
        // counts up once per class record.
        this.nextId = 1;
        this.libraryId = 0;
        out.write(HEADER);
        // Header: root id 1, or 0 for a null root, then header id -1 and the version ints 1 and 0.
        writeInt(value == null ? 0 : 1);
        writeInt(-1);
        writeInt(1);
        writeInt(0);
        if (value == null) {
            out.write(OBJECT_NULL);
        } else {
            // Numbering the root queues it, and writing each queued object may number and queue
            // the objects it refers to. The loop therefore ends once every reachable object is
            // written, in the order each was first reached.
            idOf(value);
            while (!pending.isEmpty()) {
                writeObject(pending.remove(0));
            }
        }
        out.write(MESSAGE_END);
        byte[] bytes = out.toByteArray();
        inputSource.write(bytes, 0, bytes.length);
    }

    private int idOf(Object value) {
        Integer id = written.get(value);
        if (id == null) {
            id = Integer.valueOf(nextId++);
            written.put(value, id);
            pending.add(value);
        }
        return id.intValue();
    }

    private void writeObject(Object value) {
        int id = written.get(value).intValue();
        // byte[] and int[] have their own packed forms, reference arrays are written element by
        // element, other primitive arrays go through writePrimitive, and everything else is
        // written as a class.
        if (value instanceof String) {
            out.write(OBJECT_STRING);
            writeInt(id);
            writeString((String) value);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            out.write(ARRAY_SINGLE_PRIMITIVE);
            writeInt(id);
            writeInt(bytes.length);
            out.write(BYTE);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof int[]) {
            int[] values = (int[]) value;
            out.write(ARRAY_SINGLE_PRIMITIVE);
            writeInt(id);
            writeInt(values.length);
            out.write(INT32);
            for (int v : values) {
                writeInt(v);
            }
        } else if (value instanceof Object[]) {
            Object[] values = (Object[]) value;
            // A String[] is tagged as a string array so it reads back as String[]. Its elements
            // still go through writeMember, so each string becomes a reference to its own record.
            out.write(value instanceof String[] ? ARRAY_SINGLE_STRING : ARRAY_SINGLE_OBJECT);
            writeInt(id);
            writeInt(values.length);
            for (Object element : values) {
                writeMember(element);
            }
        } else if (value.getClass().isArray() && value.getClass().getComponentType().isPrimitive()) {
            // For the remaining primitive arrays, e.g. double[] with code DOUBLE, each element is
            // written with that one code.
            int code = primitiveCode(value.getClass().getComponentType());
            int length = Array.getLength(value);
            out.write(ARRAY_SINGLE_PRIMITIVE);
            writeInt(id);
            writeInt(length);
            out.write(code);
            for (int i = 0; i < length; i++) {
                writePrimitive(code, Array.get(value, i));
            }
        } else {
            writeClass(id, value);
        }
    }

    /** A class record with its members' types: primitives inline, the others as records. */
    private void writeClass(int id, Object value) {
        // Fields of the class and of each superclass up to Object, own class first, leaving out
        // static and transient ones.
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    fields.add(field);
                }
            }
        }
        // Each class record gets a fresh library record naming its package, which the reader
        // drops.
        int library = ++libraryId;
        out.write(LIBRARY);
        writeInt(library);
        Package p = value.getClass().getPackage();
        writeString(p != null ? p.getName() : "");
        out.write(CLASS_WITH_MEMBERS_AND_TYPES);
        writeInt(id);
        writeString(value.getClass().getName());
        writeInt(fields.size());
        for (Field field : fields) {
            writeString(field.getName());
        }
        for (Field field : fields) {
            // Primitive and boxed-primitive fields are typed primitive, String fields string, and
            // all others object. Only primitive fields carry extra info, their code, as
            // readMemberTypes expects.
            int code = primitiveCode(field.getType());
            out.write(code != 0 ? TYPE_PRIMITIVE : field.getType() == String.class ? TYPE_STRING : TYPE_OBJECT);
        }
        for (Field field : fields) {
            int code = primitiveCode(field.getType());
            if (code != 0) {
                out.write(code);
            }
        }
        // The library id closes the class info, matching the int readRecord drops for
        // CLASS_WITH_MEMBERS_AND_TYPES.
        writeInt(library);
        // Values go out in field order: primitive-typed fields inline with no record byte, all
        // others through writeMember.
        for (Field field : fields) {
            Object member;
            try {
                field.setAccessible(true);
                member = field.get(value);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read field " + field.getName(), e);
            }
            int code = primitiveCode(field.getType());
            if (code != 0) {
                writePrimitive(code, member);
            } else {
                writeMember(member);
            }
        }
    }

    /** A member that is not a primitive field: a null, a boxed value, or a reference to a record. */
    private void writeMember(Object member) {
        // A boxed value held in an Object field or array, e.g. an Integer, goes inline as
        // MEMBER_PRIMITIVE_TYPED with INT32. Strings, arrays and objects go as references,
        // numbered and queued if new.
        int code = member == null ? 0 : primitiveCode(member.getClass());
        if (member == null) {
            out.write(OBJECT_NULL);
        } else if (code != 0) {
            out.write(MEMBER_PRIMITIVE_TYPED);
            out.write(code);
            writePrimitive(code, member);
        } else {
            out.write(MEMBER_REFERENCE);
            writeInt(idOf(member));
        }
    }

    /**
     * 0 is used by no primitive code here, so it means not primitive; String also gives 0.
     */
    private static int primitiveCode(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return BOOLEAN;
        }
        if (type == byte.class || type == Byte.class) {
            return BYTE;
        }
        if (type == char.class || type == Character.class) {
            return CHAR;
        }
        if (type == double.class || type == Double.class) {
            return DOUBLE;
        }
        if (type == short.class || type == Short.class) {
            return INT16;
        }
        if (type == int.class || type == Integer.class) {
            return INT32;
        }
        if (type == long.class || type == Long.class) {
            return INT64;
        }
        if (type == float.class || type == Float.class) {
            return SINGLE;
        }
        return 0;
    }

    /**
     * Writes the bare value in the little-endian form readPrimitive expects; codes with no case
     * write nothing.
     */
    private void writePrimitive(int code, Object value) {
        switch (code) {
            case BOOLEAN:
                out.write(((Boolean) value).booleanValue() ? 1 : 0);
                break;
            case BYTE:
                out.write(((Byte) value).byteValue());
                break;
            case CHAR: {
                // A char goes out as its UTF-8 bytes, which readChar sizes from the first byte.
                byte[] bytes = String.valueOf(((Character) value).charValue()).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                break;
            }
            case DOUBLE:
                writeLong(Double.doubleToLongBits(((Double) value).doubleValue()));
                break;
            case INT16: {
                short s = ((Short) value).shortValue();
                // ByteArrayOutputStream.write keeps only the low 8 bits, so these two writes give
                // the low byte and then the high byte.
                out.write(s);
                out.write(s >> 8);
                break;
            }
            case INT32:
                writeInt(((Integer) value).intValue());
                break;
            case INT64:
                writeLong(((Long) value).longValue());
                break;
            case SINGLE:
                writeInt(Float.floatToIntBits(((Float) value).floatValue()));
                break;
            default:
                break;
        }
    }

    private void writeInt(int value) {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private void writeLong(long value) {
        writeInt((int) value);
        writeInt((int) (value >> 32));
    }

    /**
     * Example: for length 200, which is at least 0x80, the byte 0x48 | 0x80 = C8 is written and 1
     * remains, written as 01. A length under 128 takes one byte.
     */
    private void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while (length >= 0x80) {
            out.write(length & 0x7F | 0x80);
            // The unsigned shift lets the loop end for any non-negative length.
            length >>>= 7;
        }
        out.write(length);
        out.write(bytes, 0, bytes.length);
    }
}
