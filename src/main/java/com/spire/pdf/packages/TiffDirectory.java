/*
 * Keeps one image directory as a set of tagged fields, exposing typed getters and setters over
 * integer tags. Every write goes through a put helper that asks getOrCreateField for a field of
 * the right field type, stores the value in it and registers it with addField. addField keeps the
 * tag dictionary and the ordered field list in step. Reads look the tag up with getField and fall
 * back to a default when the field is missing, has another class or is empty. Bits per pixel, the
 * palette and the default maximum sample values are derived from other fields, and validate checks
 * photometric, bits-per-sample and compression combinations.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;

public class TiffDirectory extends TiffMetadataBase {
    /**
     * 构造器重载。
     */
    @Deprecated
    public TiffDirectory() {
    }

    /**
     * 构造器重载。
     *
     * @param directoryType 类型
     */
    public TiffDirectory(int directoryType) {
        // Uses the same byte order value the field initializer gives, so this overload and the
        // no-argument constructor start with the same byte order.
        this(directoryType, 0x4949);
    }

    /**
     * 构造器重载。
     *
     * @param directoryType 类型
     * @param byteOrder     字节顺序
     */
    public TiffDirectory(int directoryType, int byteOrder) {
        // Each preset stores a compression value and, for some types, photometric and bits per
        // sample. Types not listed here, such as 0 or 11, leave the directory empty. Because
        // setBitsPerSample also writes the samples count to tag 277, case 2 leaves
        // getSamplesPerPixel at 3 and case 3 leaves it at 4.
        switch (directoryType) {
            case 1:
                setCompression(5);
                break;
            case 2:
                setCompression(5);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 3:
                setCompression(5);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8, 8});
                setExtraSamples(2);
                break;
            case 4:
                setCompression(3);
                break;
            case 5:
                setCompression(4);
                break;
            case 6:
                setCompression(8);
                break;
            case 7:
                setCompression(8);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 8:
                setCompression(2);
                break;
            case 9:
                setCompression(7);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 10:
                setCompression(7);
                setPhotometric(6);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 12:
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 13:
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8, 8});
                setExtraSamples(2);
                break;
            default:
                break;
        }

        // The byte order is only stored here. None of the setters in the switch read it, so
        // assigning it after them changes nothing they wrote.
        this.byteOrder = byteOrder;
    }

    /**
     * 构造器重载。
     *
     * @param src 源
     */
    public TiffDirectory(TiffDirectory src) {
        // Only the fields are taken over, each through addFields, which stores a copy() of it.
        // byteOrder and usesAlpha start at their field defaults instead of src's values.
        if (src == null) {
            throw new NullValueException(ParserBuilder.decodeString(""));
        }
        if (src.fieldList != null) {
            this.addFields(src.fieldList.toArray(new ExifTag[0]));
        }
    }

    /**
     * 构造器重载。
     *
     * @param initialFields 初始字段
     */
    public TiffDirectory(ExifTag[] initialFields) {
        // Each element is stored as its copy(), so later changes to the array's fields don't reach
        // this directory.
        if (initialFields == null) {
            throw new NullValueException(BufferedInput.unscramble(""));
        }
        this.addFields(initialFields);
    }

    /**
     * Holds the fields by tag for lookup, while fieldList keeps them in insertion order for
     * getFields. addField, removeField and replaceAll are the only writers, and they update both
     * collections together.
     */
    private final Dictionary<Integer, ExifTag> fieldsByTag = new Dictionary<>();
    private final List<ExifTag> fieldList = new List<>();
    /**
     * Set by setColorPalette from the palette's hasAlpha and handed to every palette that
     * buildPalette creates.
     */
    private boolean usesAlpha;
    private int byteOrder = 0x4949;

    /**
     * Copies each tag before adding it. The constructors use this, while addAll and replaceAll
     * store the given objects as they are.
     */
    private void addFields(ExifTag[] filteredTags) {
        for (ExifTag filteredTag : filteredTags) {
            this.addField(filteredTag.copy());
        }
    }

    /**
     * The factory always builds a fresh field first, only to learn the field type used for this
     * tag. An existing field of the same type is returned so the caller can overwrite its value in
     * place. An existing field of another type is removed, and the fresh one is returned instead.
     * The caller must then pass the result to addField. A replaced tag is removed and added again,
     * so it moves to the end of fieldList.
     */
    private ExifTag getOrCreateField(int tag, TiffFieldFactory tiffField) {
        ExifTag tiffField2 = null;
        ExifTag created = tiffField.create(tag);
        if (this.fieldsByTag.containsKey(tag)) {
            ExifTag candidate = this.fieldsByTag.get_Item(tag);
            if (candidate.getFieldType() == created.getFieldType()) {
                tiffField2 = candidate;
            } else {
                this.removeField(tag);
            }
        }

        if (tiffField2 == null) {
            tiffField2 = created;
        }
        return tiffField2;
    }

    /**
     * Rebuilt from the color map on every call; a missing map, or one with fewer than three
     * entries, gives null.
     */
    private ColorPalette buildPalette() {
        ColorPalette colorPalette = null;
        int[] colorMap = getColorMap();
        if (colorMap != null) {
            boolean flag = false;
            for (int i = 0; i < colorMap.length; i++) {
                if (TypeUtil.toUInt16(colorMap[i], 8) > 255) {
                    flag = true;
                    break;
                }
            }

            // 16-bit entries are reduced to their high byte
            if (flag) {
                // Example: an entry of 0xFF00 becomes 0xFF. Once any entry exceeds 255, every
                // entry is reduced the same way, so an entry of 0x0080 becomes 0.
                int[] rgb48 = new int[colorMap.length];
                for (int ji = 0; ji < rgb48.length; ++ji) {
                    int val = TypeUtil.toUInt16(colorMap[ji], 8);
                    int val8 = (val >> 8) & 0xff;
                    rgb48[ji] = TypeUtil.toUInt16(val8, 9);
                }

                colorMap = rgb48;
            }

            // The map is read as three equal planes. For a 768-entry map, index is 256: red comes
            // from ji, green from ji+256 and blue from ji+512. Entries left over when the length
            // is not a multiple of 3 are ignored.
            int index = colorMap.length / 3;
            if (index > 0) {
                int[] data = new int[index];
                for (int ji = 0; ji < data.length; ++ji) {
                    int r = TypeUtil.toInt32(colorMap[ji], 8);
                    int g = TypeUtil.toInt32(colorMap[ji + index], 8);
                    int b = TypeUtil.toInt32(colorMap[(2 * index) + ji], 8);

                    data[ji] = PdfGraphicsUtils.packRgb(r, g, b);
                }
                colorPalette = new CodePointArray(data, this.usesAlpha);
            }
        }
        return colorPalette;
    }

    private void putString(int field, String value) {
        AsciiTiffField string = (AsciiTiffField) this.getOrCreateField(field, new AsciiFieldFactory());
        string.setText(value);
        this.addField(string);
    }

    /**
     * Same store pattern as the other put helpers: get or replace the field through
     * getOrCreateField, set the values, then register it with addField.
     */
    private void putShorts(int field, int[] value) {
        IntArrayValue uInt16Array = (IntArrayValue) this.getOrCreateField(field, new ShortFieldFactory());
        uInt16Array.setValues(value);
        this.addField(uInt16Array);
    }

    private void putRationals(int field, Fraction2[] rationalli) {
        ArrayObjectType rational = (ArrayObjectType) this.getOrCreateField(field, new RationalFieldFactory());
        rational.setItems(rationalli);
        this.addField(rational);
    }

    /**
     * Stores the values in the narrowest field type that holds the largest value, comparing them
     * as unsigned 32-bit numbers. Examples: {200} with trimToSingle becomes a byte field, while
     * {200} without it becomes a short field. {300} becomes a short field, and {300, 70000}
     * becomes a long field.
     */
    private void putLongs(int field, long[] value, boolean trimToSingle) {
        // Starting from 0 means an empty array takes the narrowest branch the flag allows.
        long max = 0L;

        for (long item : value) {
            if (TypeUtil.toUInt32(item, 10) > TypeUtil.toUInt32(max, 10)) {
                max = item;
            }
        }

        // field types: 1 byte, 3 short, 4 long
        if (trimToSingle && TypeUtil.toUInt32(max, 10) <= 255L) {
            byte[] flag = new byte[value.length];
            for (int i = 0; i < flag.length; ++i) {
                flag[i] = TypeUtil.toByte(value[i], 10);
            }
            // A field already stored under this tag with a different type is removed first, so
            // getOrCreateField inside putBytes creates a byte field.
            ExifTag existing = this.getField(field);
            if (existing != null && existing.getFieldType() != 1) {
                this.removeField(field);
            }

            this.putBytes(field, flag);
        } else if (TypeUtil.toUInt32(max, 10) <= TypeUtil.toUInt16(65535, 8)) {
            int[] temp = new int[value.length];

            for (int i = 0; i < temp.length; ++i) {
                temp[i] = TypeUtil.toUInt16(value[i], 10);
            }

            ExifTag existing = this.getField(field);
            if (existing != null && existing.getFieldType() != 3) {
                this.removeField(field);
            }

            this.putShorts(field, temp);
        } else {
            ExifTag existing = this.getField(field);
            if (existing != null && existing.getFieldType() != 4) {
                this.removeField(field);
            }

            this.putLongArray(field, value);
        }
    }

    private void putLongArray(int field, long[] value) {
        LongArrayValue uInt32Array = (LongArrayValue) this.getOrCreateField(field, new LongFieldFactory());
        uInt32Array.setValues(value);
        this.addField(uInt32Array);
    }

    private void putBytes(int field, byte[] value) {
        ByteTiffField uInt8Array = (ByteTiffField) this.getOrCreateField(field, new ByteFieldFactory());
        uInt8Array.setBytes(value);
        this.addField(uInt8Array);
    }

    /**
     * A non-null enumType restricts value to the constants TypeRegistry4 knows for that type; a
     * null enumType, as setBitsPerSample passes, skips the check. The value is stored as a
     * one-element short array.
     */
    private void putIntChecked(int field, RuntimeType2 enumType, int value) {
        if (enumType != null && !TypeRegistry4.isDefined(enumType, TypeUtil.box(Integer.valueOf(value)))) {
            throw new CalendarException("", BufferedInput.unscramble(""));
        }

        this.putShorts(field, new int[]{value});
    }

    /**
     * Returns defaultValue when the tag is missing, is not an IntArrayValue or holds no values;
     * otherwise returns the first value.
     */
    private int getIntOr(int fieldTag, int defaultValue) {
        ExifTag field = getField(fieldTag);
        IntArrayValue value = TypeUtil.asType(field, IntArrayValue.class);
        int[] values;
        return (value == null || (values = value.getValues()) == null || values.length <= 0) ? defaultValue : values[0];
    }

    private int[] getIntArray(int field) {
        IntArrayValue getIntArray = TypeUtil.asType(this.getField(field), IntArrayValue.class);
        return getIntArray != null ? getIntArray.getValues() : null;
    }

    /**
     * A null value throws NullValueException, and a length other than requiredCount throws
     * CalendarException with nameOfParam appended to the message.
     */
    private void checkCount(ArrayBase2 value, int requiredCount, String nameOfParam) {
        if (value == null) {
            throw new NullValueException(ParserBuilder.decodeString(""));
        }
        if (value.getLength() != requiredCount) {
            throw new CalendarException(BufferedInput.unscramble(""), StringUtils2.concatAll(ParserBuilder.decodeString(""), nameOfParam));
        }
    }

    /**
     * Example: with len 3 and fill 0, a missing tag gives {0, 0, 0}; a stored array is returned
     * unchanged whatever its length.
     */
    private long[] longsOrFill(int field, long fill, int len) {
        long[] value = this.getLongArray(field);
        if (value == null) {
            value = new long[len];
            for (int i = 0; i < value.length; ++i) {
                value[i] = fill;
            }
        }

        return value;
    }

    /**
     * Accepts any field whose value is an ArrayBase2, so byte, short and long storage all read
     * back as longs. This matches putLongs choosing the field type by size. A missing tag or a
     * non-array value gives null.
     */
    private long[] getLongArray(int field) {
        long[] array2 = null;
        ExifTag field2 = this.getField(field);
        if (field2 != null) {
            if (TypeUtil.isType(field2.getValue(), ArrayBase2.class)) {
                ArrayBase2 longs = TypeUtil.asType(field2.getValue(), ArrayBase2.class);
                array2 = new long[longs.getLength()];
                for (int i = 0; i < longs.getLength(); ++i) {
                    array2[i] = DataConverter.toLong(longs.getItemChecked(i));
                }
            }

        }

        return array2;
    }

    /**
     * Gives null when the tag is missing, is not an ArrayObjectType or holds no items; otherwise
     * gives the first rational.
     */
    private Fraction2 getRational(int tagID) {
        ArrayObjectType g6r = TypeUtil.asType(this.getField(tagID), ArrayObjectType.class);
        return (g6r == null || g6r.getItems() == null || g6r.getItems().length <= 0) ? null : g6r.getItems()[0];
    }

    /**
     * Unlike putLongs, this always stores a long field, however small the value.
     */
    private void putLongChecked(int field, RuntimeType2 enumType, long value) {
        if (enumType != null && !TypeRegistry4.isDefined(enumType, TypeUtil.box(Long.valueOf(value)))) {
            throw new CalendarException("", ParserBuilder.decodeString(""));
        }

        this.putLongArray(field, new long[]{value});
    }

    private void putRationalChecked(int field, RuntimeType2 enumType, Fraction2 value) {
        if (enumType != null && !TypeRegistry4.isDefined(enumType, value)) {
            throw new CalendarException("", BufferedInput.unscramble(""));
        }

        this.putRationals(field, new Fraction2[]{value});
    }

    /**
     * Only matches a LongArrayValue field, so a tag stored in another field class yields
     * defaultValue.
     */
    private long getFirstLongOr(int tagID, long defaultValue) {
        LongArrayValue value = TypeUtil.asType(this.getField(tagID), LongArrayValue.class);
        return (value == null || value.getValues() == null || value.getValues().length <= 0) ? defaultValue : value.getValues()[0];
    }

    /**
     * Each check runs only if the previous one passed: the field exists, has a value, the value is
     * an ArrayBase2, and it is not empty. Because it reads through ArrayBase2, width, length and
     * rows per strip read back correctly whichever width putLongs chose for them.
     */
    private long getUnsignedOr(int field, long defaultValue) {
        long unsignedOr;
        ExifTag field2 = this.getField(field);
        boolean flag = field2 != null;
        if (flag) {
            flag = (field2.getValue() != null);
        }

        if (flag) {
            flag = TypeUtil.isType(field2.getValue(), ArrayBase2.class);
        }

        if (flag) {
            flag = (TypeUtil.asType(field2.getValue(), ArrayBase2.class)).getLength() > 0;
        }

        if (flag) {
            unsignedOr = DataConverter.toLong((TypeUtil.asType(field2.getValue(), ArrayBase2.class)).getItemChecked(0));
        } else {
            unsignedOr = defaultValue;
        }

        return unsignedOr;
    }

    /**
     * A missing tag reads as {1}. The array is widened only when photometric is 2 and fewer
     * entries than samples per pixel are stored. The widened array is returned but not written
     * back.
     */
    public int[] getBitsPerSample() {
        int[] s;
        int[] ushorts = this.getIntArray(258);
        if (ushorts == null) {
            ushorts = new int[]{1};
        } else if (ushorts.length < (this.getSamplesPerPixel() & 0xffff) && this.getPhotometric() == 2) {
            // Stored entries are copied to the front. Entries not copied stay 0 unless the loop
            // below covers them.
            int[] temp = new int[this.getSamplesPerPixel() & 0xffff];
            ArrayBase2.copyFirst(ArrayBase2.asVector(ushorts), ArrayBase2.asVector(temp), ushorts.length);
            ExifTag field = this.getField(338);
            int httpCode = 0;
            if (TypeUtil.isType(field, IntArrayValue.class) && (s = TypeUtil.asType(field, IntArrayValue.class).getValues()) != null) {
                httpCode = s.length;
            }

            // extra samples are filled with 8 bits each
            while (httpCode > 0) {
                // Fills from the end. With a length of 4 and one extra-sample value, index 3
                // becomes 8, so a stored {8,8,8} reads as {8,8,8,8}.
                int goto6 = temp.length - httpCode;
                httpCode--;
                temp[goto6] = 8;
            }

            ushorts = temp;
        }

        return ushorts;
    }

    /**
     * Throws PdfErrorException on the first broken rule; isValid runs the same checks and returns
     * false instead.
     */
    public void ensureValid() {
        this.validate(false);
    }

    public boolean isValid() {
        return this.validate(true);
    }

    /**
     * 是否包含字段。
     *
     * @param tag tag
     * @return 是否包含
     */
    public boolean hasField(int tag) {
        return this.fieldsByTag.containsKey(tag);
    }

    public int getByteOrder() {
        return this.byteOrder;
    }

    public void setByteOrder(int value) {
        this.byteOrder = value;
    }

    /**
     * Returns the fields in fieldList order, which is the order their tags were first added.
     */
    public ExifTag[] getFields() {
        return this.fieldList.toArray(new ExifTag[0]);
    }

    /**
     * 获取字段。
     *
     * @param tag tag
     * @return 字段
     */
    public ExifTag getField(int tag) {
        ExifTag field = null;
        if (this.fieldsByTag.containsKey(Integer.valueOf(tag))) {
            field = this.fieldsByTag.get_Item(Integer.valueOf(tag));
        }

        return field;
    }

    /**
     * 移除字段。
     *
     * @param field 字段
     * @return 是否成功
     */
    public boolean removeField(int field) {
        // Removes the tag from both the dictionary and the list. Returns false, changing nothing,
        // when the tag is absent.
        boolean flag = false;
        if (this.fieldsByTag.containsKey(field)) {
            ExifTag value = this.fieldsByTag.get_Item(field);
            this.fieldsByTag.removeItemByKey(field);
            this.fieldList.removeItem(value);
            flag = true;
        }

        return flag;
    }

    /**
     * A tag already present keeps its position in fieldList while its dictionary entry is
     * overwritten; only a new tag is appended to the list.
     */
    public void addField(ExifTag byteOrder) {
        if (byteOrder == null) {
            throw new NullValueException(BufferedInput.unscramble(""));
        }

        if (!this.fieldsByTag.containsKey(byteOrder.getTag())) {
            this.fieldList.addItem(byteOrder);
        }

        this.fieldsByTag.set_Item(byteOrder.getTag(), byteOrder);
    }

    /**
     * Adds each field as given, without copying. A null array throws before anything is added.
     */
    public void addAll(ExifTag[] fields) {
        if (fields == null) {
            throw new NullValueException(ParserBuilder.decodeString(""));
        }
        for (ExifTag item : fields) {
            this.addField(item);
        }
    }

    /**
     * Clears both collections first, so a null array leaves the directory empty. The elements are
     * stored without copying.
     */
    public void replaceAll(ExifTag[] byteOrder) {
        this.fieldList.clear();
        this.fieldsByTag.clear();
        if (byteOrder != null) {
            for (ExifTag item : byteOrder) {
                this.addField(item);
            }
        }

    }

    public int getUsableFieldCount() {
        return TiffDirectory.countUsableFields(this.fieldList.toArray(new ExifTag[0]));
    }

    /**
     * Counts fields that are non-null, are not PrimitiveTypeDescriptor instances and report
     * isUsable; a null array counts as 0.
     */
    public static int countUsableFields(ExifTag[] items) {
        int num = 0;
        if (items != null) {
            for (ExifTag tiffField2 : items) {
                if (tiffField2 != null && !TypeUtil.isType(tiffField2, PrimitiveTypeDescriptor.class) && tiffField2.isUsable()) {
                    num += 1;
                }
            }
        }

        return num;
    }

    public Fraction2 getXResolution() {
        return this.getRational(282);
    }

    /**
     * Reads as 0 when tag 262 is missing or empty.
     */
    public int getPhotometric() {
        return TypeUtil.toUInt16(this.getIntOr(262, 0), 8);
    }

    /**
     * Sums getBitsPerSample, so a missing tag gives 1 and {8,8,8} gives 24.
     */
    public int getBitsPerPixel() {
        int num2 = 0;
        int[] bitsPerSample = this.getBitsPerSample();
        if (bitsPerSample != null) {
            for (int num : bitsPerSample) {
                num2 += TypeUtil.toInt32(Integer.valueOf(num), 8);
            }
        }

        return num2;
    }

    /**
     * Reads as 1 when tag 263 is missing or empty.
     */
    public int getThreshholding() {
        return TypeUtil.toUInt16(this.getIntOr(263, 1), 8);
    }

    public long getNewSubfileType() {
        return TypeUtil.toUInt32(this.getFirstLongOr(254, 0L), 10);
    }

    /**
     * Also writes the array length to tag 277, so bits per sample sets the samples per pixel. Call
     * it before setColorMap and the sample-value setters, whose length checks read that count.
     */
    public void setBitsPerSample(int[] sampleValue) {
        if (sampleValue == null) {
            throw new NullValueException("");
        } else if (sampleValue.length == 0) {
            throw new CalendarException("", ParserBuilder.decodeString(""));
        } else {
            this.putShorts(258, sampleValue);
            this.putIntChecked(277, null, sampleValue.length & 0xffff);
        }
    }

    /**
     * 获取压缩方式。
     *
     * @return 压缩方式
     */
    public int getCompression() {
        // Reads as 1 when tag 259 is missing or empty.
        return getIntOr(259, 1) & 0xffff;
    }

    /**
     * 获取填充顺序。
     *
     * @return 填充顺序
     */
    public int getFillOrder() {
        return getIntOr(266, 1) & 65535;
    }

    /**
     * 获取方向。
     *
     * @return 方向
     */
    public int getOrientation() {
        return TypeUtil.toUInt16(getIntOr(274, 1), 8);
    }

    public int getSamplesPerPixel() {
        // Reads as 1 when tag 277 is missing; setBitsPerSample is the only method in this class
        // that writes it.
        return getIntOr(277, 1);
    }

    /**
     * Builds a new palette from the stored color map on each call.
     */
    @Override
    public ColorPalette getColorPalette() {
        return buildPalette();
    }

    @Override
    public void setColorPalette(ColorPalette value) {
        // A null or empty palette removes the color map tag. Otherwise the map gets 2^bitsPerPixel
        // slots per color plane, and at most that many entries are copied; unfilled slots stay 0.
        // Example: 8 bits per pixel gives 256 slots and a 768-entry map. A 16-entry palette fills
        // slots 0..15, 256..271 and 512..527.
        if (value != null && value.getEntryCount() != 0) {
            int[] arr = value.getEntries();
            int length = value.getEntryCount();
            int bitsPerPixel = this.getBitsPerPixel();
            if (bitsPerPixel == 0) {
                throw new InvalidStateException(ParserBuilder.decodeString(""));
            }

            // color map holds all red, then all green, then all blue entries
            int num3 = (int) PdfMath.powDouble(2.0, bitsPerPixel);
            int[] numArray2 = new int[3 * num3];
            int num4 = PdfMath.minInt(length, num3);
            for (int i = 0; i < num4; ++i) {
                int rgb = arr[i];
                // Each channel is masked to 0..255 before storing, so the map entries are never
                // negative.
                numArray2[i] = (byte) ((rgb >> 16) & 0xff) & 0xff;
                numArray2[i + num3] = (byte) ((rgb >> 8) & 0xff) & 0xff;
                numArray2[(num3 * 2) + i] = (byte) (rgb & 0xff) & 0xff;
            }

            // setColorMap still enforces one sample per pixel and the exact map length, and throws
            // before usesAlpha is updated.
            this.setColorMap(numArray2);
            this.usesAlpha = value.hasAlpha();
        } else {
            this.removeField(320);
        }

    }

    public void setNewSubfileType(long value) {
        // The value must be a constant defined for SubfileType, and it is always stored as a long
        // field.
        this.putLongChecked(254, TypeUtil.typeOf(SubfileType.class), value);
    }

    public void setImageWidth(long value) {
        // Without byte narrowing, a width of 640 is stored as a short field and a width of 100000
        // as a long field.
        this.putLongs(256, new long[]{value}, false);
    }

    public void setImageLength(long value) {
        this.putLongs(257, new long[]{value}, false);
    }

    public void setCompression(int value) {
        // Rejects values that are not defined for ProtocolCodes, so the constructor presets must
        // use defined values.
        this.putIntChecked(259, TypeUtil.typeOf(ProtocolCodes.class), value);
    }

    public void setPhotometric(int value) {
        this.putIntChecked(262, TypeUtil.typeOf(PhotometricType.class), value);
    }

    public void setThreshholding(int value) {
        this.putIntChecked(263, TypeUtil.typeOf(FlagSet4.class), value);
    }

    public void setFillOrder(int value) {
        this.putIntChecked(266, TypeUtil.typeOf(FillOrderType.class), value);
    }

    public void setOrientation(int value) {
        this.putIntChecked(274, TypeUtil.typeOf(OrientationType.class), value);
    }

    public String getImageDescription() {
        return this.getString(270);
    }

    public void setImageDescription(String value) {
        this.putString(270, value);
    }

    public String getDocumentName() {
        return this.getString(269);
    }

    public void setDocumentName(String value) {
        this.putString(269, value);
    }

    public String getMake() {
        return this.getString(271);
    }

    public void setMake(String value) {
        this.putString(271, value);
    }

    public String getModel() {
        return this.getString(272);
    }

    public void setModel(String value) {
        this.putString(272, value);
    }

    public String getSoftware() {
        return this.getString(305);
    }

    public void setSoftware(String value) {
        this.putString(305, value);
    }

    public String getDateTime() {
        return this.getString(306);
    }

    public void setDateTime(String value) {
        this.putString(306, value);
    }

    public String getArtist() {
        return this.getString(315);
    }

    public void setArtist(String value) {
        this.putString(315, value);
    }

    public int getPredictor() {
        // Reads as 1 when tag 317 is missing or empty.
        return TypeUtil.toUInt16(this.getIntOr(317, 1), 8);
    }

    public void setPredictor(int value) {
        this.putIntChecked(317, TypeUtil.typeOf(PredictorType.class), value);
    }

    public Fraction2 getXPosition() {
        return this.getRational(286);
    }

    public void setXPosition(Fraction2 value) {
        this.putRationalChecked(286, null, value);
    }

    public Fraction2 getYPosition() {
        return this.getRational(287);
    }

    public void setYPosition(Fraction2 value) {
        this.putRationalChecked(287, null, value);
    }

    public String getPageName() {
        return this.getString(285);
    }

    public void setPageName(String value) {
        this.putString(285, value);
    }

    public int getPageNumber() {
        // Returns the second stored value, or 0 when the tag is missing or holds fewer than two
        // values.
        IntArrayValue getIntArray = TypeUtil.asType(this.getField(297), IntArrayValue.class);
        int[] ushorts;
        return (getIntArray == null || (ushorts = getIntArray.getValues()) == null || ushorts.length <= 1) ? 0 : ushorts[1];
    }

    public int[] getPageNumbers() {
        return this.getIntArray(297);
    }

    public void setPageNumber(int[] value) {
        // Requires exactly two values, which getPageNumber and getPageNumbers read back.
        if (value == null) {
            throw new NullValueException("");
        } else if (value.length != 2) {
            throw new CalendarException("", ParserBuilder.decodeString(""));
        } else {
            this.putShorts(297, value);
        }
    }

    public long[] getStripOffsets() {
        return this.getLongArray(273);
    }

    public void setStripOffsets(long[] value) {
        this.putLongs(273, value, false);
    }


    public long getRowsPerStrip() {
        // A missing rows-per-strip tag reads as 0xFFFFFFFF.
        return this.getUnsignedOr(278, 0xFFFFFFFFL);
    }

    public void setRowsPerStrip(long value) {
        this.putLongs(278, new long[]{value}, false);
    }

    public long[] getStripByteCounts() {
        return this.getLongArray(279);
    }

    public void setStripByteCounts(long[] value) {
        this.putLongs(279, value, false);
    }

    public int getResolutionUnit() {
        // Reads as 2 when tag 296 is missing or empty.
        return TypeUtil.toUInt16(this.getIntOr(296, 2), 8);
    }

    public void setResolutionUnit(int value) {
        this.putIntChecked(296, TypeUtil.typeOf(IntTags.class), value);
    }

    public long getImageWidth() {
        // Reads as 0 when the width tag is missing, whichever field width was used to store it.
        return this.getUnsignedOr(256, 0L);
    }

    public long getImageLength() {
        return this.getUnsignedOr(257, 0L);
    }

    public int getPlanarConfig() {
        // Reads as 1 when tag 284 is missing or empty.
        return TypeUtil.toUInt16(this.getIntOr(284, 1), 8);
    }

    public void setPlanarConfig(int value) {
        this.putIntChecked(284, TypeUtil.typeOf(PlanarConfigType.class), value);
    }

    public Fraction2 getYResolution() {
        return this.getRational(283);
    }

    public void setYResolution(Fraction2 value) {
        this.putRationalChecked(283, null, value);
    }

    public int getExtraSamples() {
        // Returns only the first extra-sample value, or 0 when none is stored.
        return getIntOr(338, 0) & 0xffff;
    }

    public void setExtraSamples(int value) {
        this.putIntChecked(338, TypeUtil.typeOf(IntegerEnum2.class), value);
    }

    public int[] getSampleFormat() {
        // A missing tag gives one entry of 1 per sample. With three samples that is {1, 1, 1}.
        var unsignedFormat = getIntArray(339);
        if (unsignedFormat == null) {
            unsignedFormat = new int[getSamplesPerPixel()];
            for (int i = 0; i < unsignedFormat.length; i++) {
                unsignedFormat[i] = 1;
            }
        } else {
            int[] returnFormat = new int[unsignedFormat.length];
            for (int i = 0; i < unsignedFormat.length; i++) {
                returnFormat[i] = TypeUtil.toInt32(unsignedFormat[i], 8);
            }
            unsignedFormat = returnFormat;
        }
        return unsignedFormat;
    }

    public void setSampleFormat(int[] value) {
        // The length must equal samples per pixel. A fresh array holding the values is stored
        // rather than value itself.
        checkCount(ArrayBase2.asVector(value), TypeUtil.toInt32(this.getSamplesPerPixel(), 8), BufferedInput.unscramble(""));
        int[] copy = new int[value.length];
        for (int i = 0; i < value.length; i++) {
            copy[i] = value[i];
        }
        this.putShorts(339, copy);
    }

    public long[] getSMinSampleValue() {
        return longsOrFill(340, 0L, TypeUtil.toInt32(this.getSamplesPerPixel(), 8));
    }

    public void setSMinSampleValue(long[] value) {
        this.checkCount(ArrayBase2.asVector(value), TypeUtil.toInt32(this.getSamplesPerPixel(), 8), BufferedInput.unscramble(""));
        // Passes trimToSingle as true, so {0, 0, 0} is stored as a byte field; getLongArray still
        // reads it back as longs.
        this.putLongs(340, value, true);
    }

    public long[] getSMaxSampleValue() {
        // Each missing sample defaults to 0xFFFFFFFF; getSMinSampleValue fills with 0.
        return this.longsOrFill(341, 0xFFFFFFFFL, TypeUtil.toInt32(this.getSamplesPerPixel(), 8));
    }

    public void setSMaxSampleValue(long[] value) {
        this.checkCount(ArrayBase2.asVector(value), TypeUtil.toInt32(getSamplesPerPixel(), 8), ParserBuilder.decodeString(""));
        this.putLongs(341, value, true);
    }

    public String getInkNames() {
        return this.getString(333);
    }

    public void setInkNames(String value) {
        this.putString(333, value);
    }

    public int[] getMinSampleValue() {
        int[] value = this.getIntArray(280);
        // A missing tag gives one 0 per sample.
        return value == null ? new int[this.getSamplesPerPixel()] : value;
    }

    public void setMinSampleValue(int[] value) {
        if (value == null) {
            throw new NullValueException("");
        } else if (value.length != TypeUtil.toUInt16(Integer.valueOf(getSamplesPerPixel()), 8)) {
            throw new CalendarException("", BufferedInput.unscramble(""));
        } else {
            this.putShorts(280, value);
        }
    }

    public int[] getMaxSampleValue() {
        // A missing tag is derived as 2^bits − 1 per sample. Bits of {8,8,8} give {255,255,255},
        // and the default {1} gives {1}.
        int[] ushorts = this.getIntArray(281);
        if (ushorts == null) {
            int[] bitsPerSample = getBitsPerSample();
            ushorts = new int[bitsPerSample.length];
            for (int i = 0; i < bitsPerSample.length; i++) {
                ushorts[i] = TypeUtil.toUInt16(TypeUtil.toInt32(PdfMath.powDouble(2.0, TypeUtil.toDouble(bitsPerSample[i], 8)), 14) - 1, 9);
            }
        }
        return ushorts;
    }

    public void setMaxSampleValue(int[] value) {
        if (value == null) {
            // The length must equal samples per pixel.
            throw new NullValueException("");
        } else if (value.length != TypeUtil.toUInt16(Integer.valueOf(getSamplesPerPixel()), 8)) {
            throw new CalendarException("", ParserBuilder.decodeString(""));
        } else {
            this.putShorts(281, value);
        }
    }

    public int[] getHalftoneHintsArray() {
        return this.getIntArray(321);
    }

    public void setHalftoneHints(int[] value) {
        // Requires exactly two values.
        if (value == null) {
            throw new NullValueException("");
        } else if (value.length != 2) {
            throw new CalendarException("", BufferedInput.unscramble(""));
        }
        this.putShorts(321, value);
    }

    public String getTargetPrinter() {
        return this.getString(337);
    }

    public void setTargetPrinter(String value) {
        this.putString(337, value);
    }

    public long getT4Options() {
        // Reads as 0 when tag 292 is missing or not stored as a LongArrayValue.
        return TypeUtil.toUInt32(this.getFirstLongOr(292, 0L), 10);
    }

    public void setT4Options(long value) {
        this.putLongChecked(292, TypeUtil.typeOf(LongType.class), value);
    }

    public int[] getColorMap() {
        return this.getIntArray(320);
    }

    /**
     * Needs exactly one sample per pixel and a nonzero bits per pixel. The length must be exactly
     * 3 × 2^bitsPerPixel: 48 entries for 4 bits, 768 for 8.
     */
    public void setColorMap(int[] value) {
        if (value == null) {
            throw new NullValueException("");
        } else if ((this.getSamplesPerPixel() & 0xFFFF) != 1) {
            throw new InvalidStateException(BufferedInput.unscramble(""));
        } else {
            int bitsPerPixel = this.getBitsPerPixel();
            if (bitsPerPixel == 0) {
                throw new InvalidStateException(ParserBuilder.decodeString(""));
            } else {
                int num3 = (int) (PdfMath.powDouble(2.0, bitsPerPixel) * 3.0);
                if (value.length != num3) {
                    throw new CalendarException("", BufferedInput.unscramble(""));
                } else {
                    this.putShorts(320, value);
                }
            }
        }
    }

    public String getCopyright() {
        return this.getString(33432);
    }

    public void setCopyright(String value) {
        this.putString(33432, value);
    }

    public byte[] getIccProfile() {
        // Only an IccProfileField under tag 34675 yields data; any other field class gives null.
        ExifTag baseTiffField = this.getField(34675);
        return (baseTiffField != null && baseTiffField instanceof IccProfileField) ? ((IccProfileField) baseTiffField).getProfileData() : null;
    }

    private String getString(int field) {
        // Gives null when the tag is missing or is not an AsciiTiffField.
        AsciiTiffField getString = TypeUtil.asType(this.getField(field), AsciiTiffField.class);
        return getString != null ? getString.getText() : null;
    }

    // when suppressExceptions is true, failures return false instead of throwing
    private boolean validate(boolean suppressExceptions) {
        boolean valid = true;

        // Marks whether the photometric phase passed; when it is false the compression switch is
        // skipped, so at most one failure is reported.
        boolean flag = true;
        int[] bitsPerSample = this.getBitsPerSample();
        int photometric = this.getPhotometric();
        switch (photometric) {
            case 0:
            case 1:
                // Photometric 0 and 1 need exactly one sample.
                if (bitsPerSample.length != 1) {
                    if (!suppressExceptions) {
                        throw new PdfErrorException(BufferedInput.unscramble(""));
                    }
                    valid = false;
                    flag = false;
                }
                break;
            case 2:
                // Photometric 2 needs at least three samples, so extra samples are allowed.
                if (bitsPerSample.length < 3) {
                    if (!suppressExceptions) {
                        throw new PdfErrorException(ParserBuilder.decodeString(""));
                    }
                    valid = false;
                    flag = false;
                }
                break;
            case 3:
                // Photometric 3 needs one sample and a color map of the length derived below.
                if (bitsPerSample.length != 1) {
                    if (!suppressExceptions) {
                        throw new PdfErrorException(ParserBuilder.decodeString(""));
                    }
                    valid = false;
                    flag = false;
                    break;
                }
                int[] colorMap = this.getColorMap();
                if (colorMap == null) {
                    if (!suppressExceptions) {
                        throw new PdfErrorException(BufferedInput.unscramble(""));
                    }
                    valid = false;
                    flag = false;
                    break;
                }

                // Example: one sample of 8 bits needs 3 × 256 = 768 map entries.
                int required = TypeUtil.toInt32(3.0 * PdfMath.powDouble(2.0, TypeUtil.toDouble(bitsPerSample[0], 8)), 14);
                if (colorMap.length != required) {
                    if (!suppressExceptions) {
                        throw new PdfErrorException(ParserBuilder.decodeString(""));
                    }
                    valid = false;
                    flag = false;
                }
                break;
            case 6:
                // Photometric 6 needs exactly three samples and a compression of 7 or 6.
                if (bitsPerSample.length != 3) {
                    if (!suppressExceptions) {
                        throw new PdfErrorException(BufferedInput.unscramble(""));
                    }
                    valid = false;
                    flag = false;
                    break;
                }

                if (this.getCompression() != 7 && this.getCompression() != 6) {
                    if (!suppressExceptions) {
                        throw new PdfErrorException(
                                StringUtils2.concatAll(ParserBuilder.decodeString(""), TypeRegistry4.getName(PhotometricType.class, photometric), BufferedInput.unscramble("")));
                    }
                    valid = false;
                    flag = false;
                }
                break;
            // Any photometric value not handled above fails.
            default:
                if (!suppressExceptions) {
                    throw new PdfErrorException(StringUtils2.format(ParserBuilder.decodeString(""), TypeRegistry4.getName(PhotometricType.class, photometric)));
                }
                valid = false;
                flag = false;
                break;
        }


        if (flag) {
            int compression = this.getCompression();
            switch (compression) {
                // These compression values need no further check.
                case 1:
                case 5:
                case 8:
                case 32773:
                case 32946:
                    break;
                // These compression values need a single 1-bit sample with photometric 0 or 1, and
                // each condition is tested in turn.
                case 2:
                case 3:
                case 4:
                case 32771:
                    if (bitsPerSample.length != 1) {
                        if (!suppressExceptions) {
                            throw new PdfErrorException(StringUtils2.concatAll(
                                    BufferedInput.unscramble(""), TypeRegistry4.getName(ProtocolCodes.class, compression),
                                    ParserBuilder.decodeString("")));
                        }
                        valid = false;
                        break;
                    }
                    if (photometric != 1 && photometric != 0) {
                        if (!suppressExceptions) {
                            throw new PdfErrorException(
                                    StringUtils2.concatAll(BufferedInput.unscramble(""), TypeRegistry4.getName(ProtocolCodes.class, compression), ParserBuilder.decodeString("")));
                        }
                        valid = false;
                        break;
                    }
                    // The sample width is read as unsigned 16 bits before being compared with 1.
                    int num4 = TypeUtil.toUInt16(Integer.valueOf(bitsPerSample[0]), 8);
                    if (num4 != 1) {
                        if (!suppressExceptions) {
                            throw new PdfErrorException(
                                    StringUtils2.concatAll(BufferedInput.unscramble(""), TypeRegistry4.getName(ProtocolCodes.class, compression), ParserBuilder.decodeString("")));
                        }
                        valid = false;
                    }
                    break;
                // Compression 7 is accepted with photometric 1, 2 or 6.
                case 7:
                    if (photometric != 1 && photometric != 2 && photometric != 6) {
                        if (!suppressExceptions) {
                            throw new PdfErrorException(StringUtils2.concatAll(BufferedInput.unscramble(""), TypeRegistry4.getName(ProtocolCodes.class, compression), ParserBuilder.decodeString("")));
                        }
                        valid = false;
                    }
                    break;
                // Any compression value not listed fails.
                default:
                    if (!suppressExceptions) {
                        throw new PdfErrorException(StringUtils2.format(BufferedInput.unscramble(""), TypeUtil.box(Integer.valueOf(compression))));
                    }
                    valid = false;
                    break;
            }
        }

        return valid;
    }

    @Override
    public void setPageSize(Vector2D sizeF) {
        // After the base class stores the size, its X and Y become the numerators of the two
        // resolutions over a denominator of 1; for example, (300.0, 150.0) gives 300/1 and 150/1.
        // A null size passes null to both resolution setters.
        super.setPageSize(sizeF);
        if (sizeF != null) {
            this.setXResolution(new Fraction2(TypeUtil.toUInt32(Double.valueOf(sizeF.getValueX()), 14), 1L));
            this.setYResolution(new Fraction2(TypeUtil.toUInt32(Double.valueOf(sizeF.getValueY()), 14), 1L));
        } else {
            this.setXResolution(null);
            this.setYResolution(null);
        }
    }

    @Override
    public Vector2D getPageSize() {
        return super.getPageSize();
    }

    public void setXResolution(Fraction2 value) {
        // No enum check, so any rational, including null, is stored as a one-element rational
        // field.
        this.putRationalChecked(282, null, value);
    }
}
