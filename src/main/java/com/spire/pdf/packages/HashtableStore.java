/*
 * Parses a binary key/value resource container. Each constructor wraps the input in an InputReader
 * and calls readHeader, which checks the signature and version, loads the type-name table and
 * builds one FontKey per entry holding its name, the stream position of its value and its type
 * code. Values are read later by seeking to that position, either all at once through copyValues
 * or one at a time through readEntry and readStreamAt. After construction, each seek-and-read
 * sequence on the shared reader runs under the lock object, because every read depends on the
 * position set just before it. release drops the reader and tables, and after that iterator
 * refuses to run.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.DateTime;

/**
 * 从二进制流中读取带类型信息的键值条目
 */
public final class HashtableStore implements IResourceReader, IEnumerable, IDisposable {
    /**
     * Guards the reader's stream position; each method that seeks and then reads holds it for the
     * whole sequence.
     */
    private final Object lock = new Object();
    /**
     * Set from the header; the header loops and copyValues handle exactly this many entries.
     */
    public int entryCount = 0;

    /**
     * Filled only through setValues; nothing in this class reads the stream into it.
     */
    private KeyValue[] values;
    /**
     * One FontKey per entry, in header order: the name, the absolute position of the value (id)
     * and the type code (version). A code of -1 marks an entry that has no readable value.
     */
    private FontKey[] entries;
    private InputReader reader;
    /**
     * Type-name table from the header. Format 1 indexes it by the type code directly, and format 2
     * by the type code minus 64.
     */
    private String[] strings;
    /**
     * Added to each entry's stored value offset to get an absolute stream position.
     */
    private int baseOffset;
    /**
     * Stream position right after the header tables; name offsets are measured from here.
     */
    private long dataStart;
    private int stringCount = 0;
    /**
     * Either 1 or 2, because readHeader rejects any other value.
     */
    private int formatVersion;
    private int[] refIds;
    /**
     * A second lock object, separate from lock and exposed through getCacheLock; this class never
     * synchronizes on it itself.
     */
    private Object cacheLock = new Object();

    /**
     * Reads serialized objects for type codes that have no built-in decoding.
     */
    private PropertyHolder deserializer;

    /**
     * 使用输入源初始化HashtableStore实例
     *
     * @param source 输入流源
     */
    public HashtableStore(InputSource source) {
        // A null source throws NullValueException and an unreadable one throws ArgumentException,
        // both before anything is read.
        if (source == null) {
            throw new NullValueException("");
        }
        if (!source.canRead()) {
            throw new ArgumentException(ErrorText2.decodeString(""));
        }
        // Strings are read with the utf8Bom encoding. readHeader runs last because it needs both
        // the reader and the deserializer.
        this.reader = new InputReader(source, CodePageEncoding.utf8Bom());
        this.deserializer = new DefaultPropertyHolder(null, new TaggedValue4(12));
        this.readHeader();
    }

    /**
     * 使用文件路径初始化HashtableStore实例
     *
     * @param path 文件路径
     */
    public HashtableStore(String path) {
        // Same setup as the stream constructor, but without the null or readability checks on the
        // opened file.
        this.reader = new InputReader(new FileStream(path, 3, 1, 1));
        this.deserializer = new DefaultPropertyHolder(null, new TaggedValue4(12));
        this.readHeader();
    }

    /**
     * 获取实例使用的读取器
     *
     * @param store 存储实例
     * @return 读取器
     */
    public static InputReader getReader(HashtableStore store) {
        return store.reader;
    }

    /**
     * 一次性填充所有值到KeyValue数组
     *
     * @param store  存储实例
     * @param target 键值对数组
     */
    public static void fillValues(HashtableStore store, KeyValue[] target) {
        store.copyValues(target);
    }

    /**
     * 读取一个变长整数
     *
     * @return 读取的整数值
     */
    private int readVarInt() {
        // Reads a little-endian base-128 number: each byte adds its low 7 bits at the next shift,
        // and a set high bit means another byte follows. The bytes 0x96 0x01 give 22 + (1 << 7) =
        // 150. Java uses only the low five bits of an int shift, so a sixth byte would be ORed in
        // at shift 3.
        int result = 0;
        int shift = 0;

        byte current;
        do {
            current = (byte) this.reader.readByte();
            result |= (current & 255 & 127) << shift;
            shift += 7;
        } while ((current & 255 & 128) == 128);

        return result;
    }

    private void release(boolean closeReader) {
        // Closes the reader only when asked, but clears the fields either way, so later calls that
        // need them fail.
        if (closeReader && this.reader != null) {
            this.reader.close();
        }

        this.reader = null;
        this.refIds = null;
        this.entries = null;
        this.strings = null;
        this.values = null;
    }

    /**
     * 读取指定条目的类型名称和原始数据字节
     */
    private void readEntry(int entryIndex, String[] typeName, byte[][] data) {
        FontKey entry = this.entries[entryIndex].Clone();
        int typeCode = entry.version;
        // An entry with type code -1 has no value to read and throws AddressParseException.
        if (typeCode == -1) {
            throw new AddressParseException(PrimitiveType.decodeString(""));
        } else {
            synchronized (this.lock) {
                // The seek, the value read and the rewind below must all run under lock, because a
                // seek by another thread in between would move the shared position.
                this.reader.getStream().readFrom(entry.id, 0);
                long start = this.reader.getStream().getPosition();
                if (this.formatVersion == 2) {
                    // Codes of 64 and above name a type from the strings table at index code - 64,
                    // so code 66 maps to strings[2], and an index past the table throws. Lower
                    // codes take their name from ResourceTypeCode.
                    if (typeCode >= 64) {
                        int typeIndex = typeCode - 64;
                        if (typeIndex < this.strings.length) {
                            typeName[0] = this.strings[typeIndex];
                        } else {
                            throw new AddressParseException(ErrorText2.decodeString(""));
                        }
                    } else {
                        typeName[0] = StringUtils2.concatAll(PrimitiveType.decodeString(""), TypeRegistry4.getName(ResourceTypeCode.class, typeCode));
                    }
                    // The value is decoded only to learn how many bytes it spans; the decoded
                    // object is discarded.
                    this.readTypedValue(typeCode);
                } else {
                    typeName[0] = ErrorText2.decodeString("");
                    // Format 1 stores the strings-table index directly as the type code.
                    RuntimeType2 type = RuntimeType2.getType(this.strings[typeCode], true);
                    this.readValueOfType(type);
                }

                // 读取值后回退，再按读过的长度取出原始字节
                int length = (int) (this.reader.getStream().getPosition() - start);
                this.reader.getStream().readFrom(-length, 1);
                // For a value spanning 12 bytes, the stream moves back 12 and copies out those
                // same 12 bytes, which leaves the position where the value ended.
                data[0] = new byte[length];
                this.reader.getStream().read(data[0], 0, length);
            }
        }
    }

    /**
     * 获取缓存锁对象
     *
     * @param store 存储实例
     * @return 缓存锁对象
     */
    public static Object getCacheLock(HashtableStore store) {
        return store.cacheLock;
    }

    /**
     * 读取条目名称及其值的位置和类型码
     */
    private void readEntryHeader(long nameOffset, FontKey[] result) {
        // nameOffset is relative to dataStart, the position right after the header tables.
        long namePosition = this.dataStart + nameOffset;
        this.reader.getStream().readFrom(namePosition, 0);
        // The name is a varint byte count followed by that many UTF-16LE bytes, so a count of 10
        // gives a 5-character name.
        int nameLength = this.readVarInt();
        byte[] nameBytes = new byte[nameLength];
        this.reader.read(nameBytes, 0, nameLength);
        String name = TextEncoding.utf16LE().decodeString(nameBytes);
        // Right after the name sits a 4-byte value offset relative to baseOffset. At that position
        // the type code is stored as a varint, and the value begins immediately after it; that
        // later position is the one kept in the FontKey.
        long valuePosition = this.reader.readInt() + baseOffset;
        this.reader.getStream().readFrom(valuePosition, 0);
        int typeCode = this.readVarInt();
        result[0] = new FontKey(name, this.reader.getStream().getPosition(), typeCode);
    }

    /**
     * 按类型码读取一个值
     */
    private Object readTypedValue(int typeCode) {
        Object value;
        // Codes 0–16 are built-in scalar types and codes 32–33 are byte payloads. Any other code
        // is treated as a user type at strings[code - 64], so a code from 17 to 31 or from 34 to
        // 63 gives a negative index and throws ArrayIndexOutOfBoundsException.
        switch (typeCode) {
            case 0:
                value = null;
                break;
            case 1:
                value = this.reader.readString();
                break;
            case 2:
                value = this.reader.readSmallString();
                break;
            case 3:
                // The unsigned 16-bit value is returned as a char.
                value = (char) (this.reader.readUShort() & 0xffff);
                break;
            case 4:
                value = this.reader.readByte();
                break;
            case 5:
                value = this.reader.readSignedByte();
                break;
            case 6:
                value = this.reader.readShort();
                break;
            case 7:
                value = this.reader.readUShort();
                break;
            case 8:
                value = this.reader.readInt();
                break;
            case 9:
                value = this.reader.readUnsignedInt();
                break;
            case 10:
                value = this.reader.readLong();
                break;
            case 11:
                value = this.reader.readLongValue();
                break;
            case 12:
                value = this.reader.readFloat();
                break;
            case 13:
                value = this.reader.readDouble();
                break;
            case 14:
                value = this.reader.readDecimal();
                break;
            case 15:
                value = new DateTime(this.reader.readLong());
                break;
            case 16:
                value = new CallbackHandle(this.reader.readLong());
                break;
            case 32:
                // Code 32 is a 4-byte count followed by that many bytes.
                int byteCount = this.reader.readInt();
                value = this.reader.readBytes(byteCount);
                break;
            case 33:
                // Code 33 has a 4-byte unsigned length, which is narrowed to int; the bytes are
                // then copied into a new ByteArrayStream.
                int streamLength = (int) this.reader.readUnsignedInt();
                byte[] streamBytes = new byte[streamLength];
                this.reader.read(streamBytes, 0, streamBytes.length);
                value = new ByteArrayStream(streamBytes);
                break;
            default:
                int typeIndex = typeCode - 64;
                RuntimeType2 type = RuntimeType2.getType(this.strings[typeIndex], true);
                value = this.readObjectOfType(type);
        }

        return value;
    }

    /**
     * 按运行时类型读取一个值
     */
    private Object readValueOfType(RuntimeType2 type) {
        Object value;
        // Types are compared by identity against TypeUtil's runtime type for each Java type, in
        // order. The first match decides how many bytes are read, and any type that matches none
        // goes to the deserializer.
        if (type == TypeUtil.toRuntimeType(String.class)) {
            value = this.reader.readString();
        } else if (type == TypeUtil.toRuntimeType(Integer.TYPE)) {
            value = this.reader.readInt();
        } else if (type == TypeUtil.toRuntimeType(Byte.TYPE)) {
            value = this.reader.readByte() & 255;
        } else if (type == TypeUtil.toRuntimeType(Double.TYPE)) {
            value = this.reader.readDouble();
        } else if (type == TypeUtil.toRuntimeType(Short.TYPE)) {
            value = this.reader.readShort();
        } else if (type == TypeUtil.toRuntimeType(Long.TYPE)) {
            value = this.reader.readLong();
        } else if (type == TypeUtil.toRuntimeType(Byte.TYPE)) {
            value = this.reader.readSignedByte();
        } else if (type == TypeUtil.toRuntimeType(Float.TYPE)) {
            value = this.reader.readFloat();
        } else if (type == TypeUtil.toRuntimeType(CallbackHandle.class)) {
            value = new CallbackHandle(this.reader.readLong());
        } else if (type == TypeUtil.toRuntimeType(Integer.TYPE)) {
            value = this.reader.readUShort() & 0xffff;
        } else if (type == TypeUtil.toRuntimeType(Long.TYPE)) {
            value = this.reader.readUnsignedInt() & 0xffffffffL;
        } else if (type == TypeUtil.toRuntimeType(Long.TYPE)) {
            value = this.reader.readLongValue();
        } else if (type == TypeUtil.toRuntimeType(DecimalValue.class)) {
            value = this.reader.readDecimal();
        } else if (type == TypeUtil.toRuntimeType(DateTime.class)) {
            value = new DateTime(this.reader.readLong());
        } else {
            value = this.readObjectOfType(type);
        }

        return value;
    }

    /**
     * 获取存储中的所有值
     *
     * @param store 存储实例
     * @return 值的数组
     */
    public static KeyValue[] getValues(HashtableStore store) {
        return store.values;
    }

    /**
     * 读取所有条目的名称和值
     */
    private void copyValues(KeyValue[] target) {
        // index and counter advance together, so each entry is written to target at its own
        // position, 0 to entryCount-1; target must hold at least entryCount slots.
        int index = 0;
        int counter = 0;
        FontKey entry = new FontKey();
        // Holds lock across all entries, so the seeks for one value cannot interleave with another
        // thread's.
        synchronized (this.lock) {
            while (counter < entryCount) {
                entries[index].CloneTo(entry);
                // An entry with no readable value still gets a KeyValue with its name and a null
                // value.
                if (entry.version == -1) {
                    target[index] = new KeyValue(entry.name, null);
                } else {
                    reader.getStream().readFrom(entry.id, 0);
                    Object value;
                    if (formatVersion == 2) {
                        value = readTypedValue(entry.version);
                    } else {
                        RuntimeType2 type = RuntimeType2.getType(strings[entry.version], true);
                        value = readValueOfType(type);
                    }
                    target[index] = new KeyValue(entry.name, value);
                }
                int next = index + 1;
                counter += 1;
                index = next;
            }
        }
    }

    /**
     * 读取并验证头部信息，并加载条目表
     */
    private void readHeader() {
        try {
            // Layout: signature, header version, header size, then either skipped header bytes or
            // two type-name strings, then format version, entry count, string table, padding,
            // reference ids, name offsets and base offset.
            int magic = reader.readInt();
            if (magic != ResourceManager.SIGNATURE) {
                throw new ArgumentException(StringUtils2.format(PrimitiveType.decodeString(""), Integer.valueOf(magic)));
            }

            int headerVersion = reader.readInt();
            int headerSize = reader.readInt();
            // A header newer than schemaVersion is skipped by its size instead of being checked,
            // so the fields after it are still found.
            if (headerVersion > ResourceManager.schemaVersion) {
                reader.getStream().readFrom(headerSize, 1);
            } else {
                String readerType = reader.readString();
                if (!StringUtils2.startsWithInvariant(readerType, "") && !StringUtils2.startsWithInvariant(readerType, ErrorText2.decodeString(""))) {
                    throw new UnsupportedFeatureException(StringUtils2.concatAll(PrimitiveType.decodeString(""), readerType));
                }

                String setType = reader.readString();
                String fullName = TypeUtil.toRuntimeType(ResourceSet2.class).getFullName();
                String shortName = StringUtils2.replaceText(fullName, ErrorText2.decodeString(""), "");
                if (!StringUtils2.startsWithInvariant(setType, fullName) && !StringUtils2.startsWithInvariant(setType, shortName) && !StringUtils2.startsWithInvariant(setType, "") && !StringUtils2.startsWithInvariant(setType, PrimitiveType.decodeString(""))) {
                    throw new UnsupportedFeatureException(StringUtils2.concatAll(ErrorText2.decodeString(""), setType));
                }
            }

            formatVersion = reader.readInt();
            if (formatVersion != 1 && formatVersion != 2) {
                throw new UnsupportedFeatureException(StringUtils2.concatAll(PrimitiveType.decodeString(""), IntegerHelper.toDecimalString(formatVersion)));
            }

            entryCount = reader.readInt();
            stringCount = reader.readInt();
            strings = new String[stringCount];
            for (int i = 0; i < stringCount; i++) {
                strings[i] = reader.readString();
            }

            // 对齐到8字节边界的填充字节
            int misalignment = (int) (reader.getStream().getPosition() & 7L);
            // A position of 45 gives 45 & 7 = 5, so 3 padding bytes bring it to 48; an aligned
            // position gets no padding.
            int paddingLength = 0;
            if (misalignment != 0) {
                paddingLength = 8 - misalignment;
            }

            for (int i = 0; i < paddingLength; i++) {
                // Each padding byte must equal the character at i % 3 of a fixed check string, or
                // the header is rejected.
                if ((reader.readByte() & 255) != ErrorText2.decodeString("").charAt(i % 3)) {
                    throw new ArgumentException(PrimitiveType.decodeString(""));
                }
            }

            // The entry tables come as entryCount ints of reference ids, followed by entryCount
            // name offsets.
            refIds = new int[entryCount];
            for (int i = 0; i < entryCount; i++) {
                refIds[i] = reader.readInt();
            }

            long[] nameOffsets = new long[entryCount];
            for (int i = 0; i < entryCount; i++) {
                nameOffsets[i] = (long) reader.readInt();
            }
            baseOffset = reader.readInt();
            // dataStart and savedPosition hold the same position; it is recorded here, before
            // readEntryHeader moves the stream around.
            dataStart = reader.getStream().getPosition();
            long savedPosition = reader.getStream().getPosition();
            FontKey[] newEntries = new FontKey[entryCount];
            for (int i = 0; i < entryCount; i++) {
                newEntries[i] = new FontKey();
            }

            // entries must hold real FontKey objects before the loop, because each one is the
            // CloneTo target for the header just read.
            entries = newEntries;

            for (int i = 0; i < entryCount; i++) {
                FontKey[] holder = new FontKey[]{entries[i]};
                readEntryHeader(nameOffsets[i], holder);
                holder[0].CloneTo(entries[i]);
            }
            // Returns to the end of the header tables, so the stream is left where it was before
            // the entry names were visited.
            reader.getStream().readFrom(savedPosition, 0);
        } catch (StreamEndException e) {
            // A stream that ends early anywhere in the header surfaces as ArgumentException with
            // the cause attached.
            throw new ArgumentException(ErrorText2.decodeString(""), e);
        }
    }

    /**
     * 读取特定类型的对象
     *
     * @param expectedType 运行时类型
     * @return 读取的对象
     */
    private Object readObjectOfType(RuntimeType2 expectedType) {
        // The deserializer reads the next object from the current stream position. Its runtime
        // type must be exactly expectedType, so an instance of a subclass also throws
        // InvalidStateException.
        Object item = this.deserializer.getValue(this.reader.getStream());
        RuntimeType2 runtimeType = ObjectUtils.getRuntimeType(item);
        if (runtimeType == expectedType) {
            return item;
        } else {
            throw new InvalidStateException(PrimitiveType.decodeString(""));
        }
    }

    /**
     * 设置键值对数组
     *
     * @param store     存储实例
     * @param newValues 键值对数组
     * @return 键值对数组
     */
    public static KeyValue[] setValues(HashtableStore store, KeyValue[] newValues) {
        // Replaces the whole array and returns the new one.
        store.values = newValues;
        return store.values;
    }

    @Override
    public void close() {
        release(true);
    }

    @Override
    public IDictionaryEnumerator iterator() {
        // After close or dispose the reader is null, so enumeration throws InvalidStateException.
        if (reader == null) {
            throw new InvalidStateException(ErrorText2.decodeString(""));
        } else
            return new HashtableEnumerator(this);
    }

    /**
     * 根据键读取特定条目
     *
     * @param key      键
     * @param typeName 字符串数组
     * @param data     字节数组的数组
     */
    public void readByName(String key, String[] typeName, byte[][] data) {
        // A linear scan compares each entry's name with equalsNullSafe until one matches, and only
        // that entry is read. A null key is rejected, and no match throws ArgumentException.
        if (key == null)
            throw new NullValueException(PrimitiveType.decodeString(""));
        HashtableEnumerator enumerator = new HashtableEnumerator(this);
        while (enumerator.hasNext()) {
            String entryKey = (String) enumerator.getKey();
            if (StringUtils2.equalsNullSafe(entryKey, key)) {
                readEntry(enumerator.getIndex(), typeName, data);
                return;
            }
        }
        throw new ArgumentException(StringUtils2.format(ErrorText2.decodeString(""), key));
    }

    /**
     * 将类型码为33的条目内容复制到新的内存流中
     */
    public InputSource readStreamAt(String name, int entryIndex) {
        FontKey entry = entries[entryIndex].Clone();
        // Only code-33 entries can be streamed; any other code throws InvalidStateException with
        // the name in the message.
        if (entry.version == 33) {
            synchronized (lock) {
                reader.getStream().readFrom(entry.id, 0);
                // The length is read as a signed int here, and the data is copied in chunks of at
                // most 1024 bytes, so 2500 bytes go over as 1024, 1024 and 452.
                int remaining = reader.readInt();
                ByteArrayStream output = new ByteArrayStream(remaining);
                byte[] buffer = new byte[remaining < 1024 ? remaining : 1024];

                int readCount;
                for (; remaining > 0; remaining -= readCount) {
                    readCount = reader.read(buffer, 0, PdfMath.minInt(buffer.length, remaining));
                    // A read that returns 0 before the length is reached means the data is cut
                    // short, and it throws AddressParseException.
                    if (readCount != 0) {
                        output.write(buffer, 0, readCount);
                    } else {
                        throw new AddressParseException(PrimitiveType.decodeString(""));
                    }
                }
                // Rewinds the new stream so the caller reads from its first byte.
                output.readFrom(0L, 0);
                return output;
            }
        } else {
            throw new InvalidStateException(StringUtils2.format(ErrorText2.decodeString(""), name));
        }
    }

    /**
     * 释放资源
     */
    @Override
    @Experimental
    public void dispose() {
        this.release(true);
    }
}
