package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.DateTime;

/// <summary>
/// Stores named values together with their types and converts them to the
/// requested type when they are read back.
/// </summary>
public final class SerializationInfo {
    /// <summary>
    /// Hashtable of SerializationEntries
    /// </summary>

    private Hashtable items = new Hashtable();

    /// <summary>
    /// Holds the full name of the class
    /// </summary>
    private String fullName;

    /// <summary>
    /// Holds the Assembly Name for a class
    /// </summary>
    private String assemblyName;
private ValueAccessor converter;

    /// <summary>
    /// Decodes a string whose characters are XOR-masked alternately with 0x46
    /// and 0x2b, starting from the last character.
    /// </summary>
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ 0x46);
            int next = index - 1;
            if (next < 0) {
                break;
            }
            chars[next] = (char) (text.charAt(next) ^ 0x2b);
            index = next - 1;
        }
        return new String(chars);
    }

    /// <summary>
    /// Returns the number of items in this SerializationInfo.
    /// </summary>
    public int getCount() {
        return (items.size());
    }

    /// <summary>
    /// Returns whether an entry with the given name has a value.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    public boolean hasEntry(String name) {
        return items.get_Item(name) != null;
    }

    /// <summary>
    /// Adds a SerializationEntry to this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    /// <param name="type">Type of the entry.</param>
    public void addValue(String name, Object value, RuntimeType2 type) {
        if (name == null) {
            throw new NullValueException(StringDecoderC.decodeString(""));
        }
        if (type == null) {
            throw new NullValueException(ValueMessages.decodeString(""));
        }

        if (items.containsKey(name)) {
            throw new KeyNotFoundException2(StringDecoderC.decodeString(""));
        }

        SerializationEntry si = new SerializationEntry(name, type, value);
        items.addItem(name, si.Clone());
        itemList.addItem(si.Clone());
    }


    /// <summary>
    /// Finds a value in this SerializationInfo.
    /// Casts it to the given type, if possible.
    /// Throws an exception if not found.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="type">The type of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public Object getValue(String name, RuntimeType2 type) {
        if (name == null) {
            throw new NullValueException(ValueMessages.decodeString(""));
        }
        if (type == null) {
            throw new NullValueException("");
        }
        if (!items.containsKey(name)) {
            throw new KeyNotFoundException2(StringHelper.concat(StringDecoderC.decodeString(""), name, ValueMessages.decodeString("")));
        }

        SerializationEntry entry = (SerializationEntry) items.get_Item(name);
        entry = entry.Clone();

        if (entry.getValue() != null && !type.isInstanceOfType(entry.getValue())) {
            return converter.coerce(entry.getValue(), type);
        }

        return (entry.getValue());
    }

    /// <summary>
    /// Sets a bool value in this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    public void addBoolean(String name, boolean value) {
        addValue(name, (Object) value, TypeUtil.typeOf(boolean.class));
    }

    /// <summary>
    /// Sets a char value in this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    public void addChar(String name, char value) {
        addValue(name, (Object) value, TypeUtil.typeOf(char.class));
    }

    /// <summary>
    /// Sets a byte value in this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    public void addByte(String name, byte value) {
        addValue(name, (Object) value, TypeUtil.typeOf(byte.class));
    }

    /// <summary>
    /// Sets a short value in this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    public void addShort(String name, short value) {
        addValue(name, (Object) value, TypeUtil.typeOf(short.class));
    }

    /// <summary>
    /// Sets a int value in this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    public void addInt(String name, int value) {
        addValue(name, (Object) value, TypeUtil.typeOf(int.class));
    }

    /// <summary>
    /// Sets a long value in this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    public void addLong(String name, long value) {
        addValue(name, (Object) value, TypeUtil.typeOf(long.class));
    }

	/// <summary>
	/// Sets a decimal value in this SerializationInfo.
	/// </summary>
	/// <param name="name">Name of the entry.</param>
	/// <param name="value">Value of the entry.</param>
	public void addDecimal(String name, DecimalValue value) {
        addValue(name, (Object) value, TypeUtil.typeOf(DecimalValue.class));
    }

    /// <summary>
    /// Sets a float value in this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    public void addFloat(String name, float value) {
        addValue(name, (Object) value, TypeUtil.typeOf(float.class));
    }

    /// <summary>
    /// Sets a double value in this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    public void addDouble(String name, double value) {
        addValue(name, (Object) value, TypeUtil.typeOf(double.class));
    }

    /// <summary>
    /// Sets a DateTime value in this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    public void addDateTime(String name, DateTime value) {
        addValue(name, (Object) value.Clone(), TypeUtil.typeOf(DateTime.class));
    }

    /// <summary>
    /// Sets an object value in this SerializationInfo, typed by its runtime type.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <param name="value">Value of the entry.</param>
    public void addObject(String name, Object value) {
        if (value == null) {
            addValue(name, value, TypeUtil.typeOf(Object.class));
        } else {
            RuntimeType2 type = ObjectUtils.getRuntimeType(value);
            addValue(name, value, type);
        }
    }

    /// <summary>
    /// Gets a bool value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public boolean getBoolean(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(boolean.class));
        return (converter.asBoolean(obj));
    }

    /// <summary>
    /// Gets a char value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public char getChar(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(char.class));
        return (converter.asChar(obj));
    }

    /// <summary>
    /// Gets a byte value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public byte getByte(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(byte.class));
        return (converter.asByte(obj));
    }

    /// <summary>
    /// Gets an unsigned byte value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    @UI(Xp = false)
    public byte getUnsignedByte(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(byte.class));
        return (converter.asUbyte(obj));
    }

    /// <summary>
    /// Gets a short value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public short getShort(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(short.class));
        return (converter.asShort(obj));
    }

    /// <summary>
    /// Gets an int value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public int getInt(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(int.class));
        return (converter.asInt32(obj));
    }

    /// <summary>
    /// Gets an unsigned int value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    @UI(Xp = false)
    public int getUnsignedInt(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(int.class));
        return (converter.asUint32(obj));
    }

    /// <summary>
    /// Gets an long value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public long getLongValue(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(long.class));
        return (converter.asInt64(obj));
    }

  /// <summary>
    /// Gets a decimal value from this SerializationInfo.
  /// </summary>
  /// <param name="name">Name of the entry.</param>
  /// <returns>The value of the entry.</returns>
  public DecimalValue getDecimal(String name) {
      Object obj = getValue(name, TypeUtil.typeOf(DecimalValue.class));
      return (converter.asDecimal(obj));
  }

    /// <summary>
    /// Gets an unsigned long value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    @UI(Xp = false)
    public long getUnsignedLong(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(long.class));
        return (converter.asLong(obj));
    }

    /// <summary>
    /// Gets another unsigned long value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    @UI(Xp = false)
    public long getUnsignedLongValue(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(long.class));
        return (converter.asUint64(obj));
    }

    /// <summary>
    /// Gets an float value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public float getFloat(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(float.class));
        return (converter.asFloat(obj));
    }

    /// <summary>
    /// Gets an double value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public double getDouble(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(double.class));
        return (converter.asDouble(obj));
    }

    /// <summary>
    /// Gets an DateTime value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public DateTime getDateTime(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(DateTime.class));
        return (converter.asDateTime(obj));
    }

    /// <summary>
    /// Gets an String value from this SerializationInfo.
    /// </summary>
    /// <param name="name">Name of the entry.</param>
    /// <returns>The value of the entry.</returns>
    public String getString(String name) {
        Object obj = getValue(name, TypeUtil.typeOf(String.class));
        return ((obj == null) ? null : converter.asString(obj));
    }

    /// <summary>
    /// Returns an enumerator over all the members of the SerializationInfo.
    /// </summary>
    /// <returns>An enumerator.</returns>
    public ElementEnumerator getMembers() {
        return (new ElementEnumerator(itemList));
    }

    /// <summary>
    /// Returns the full type name of the class being serialized.
    /// </summary>
    /// <returns>Full type name of the object.</returns>
    public String getFullName() {
        return (fullName);
    }
  
    /// <summary>
    /// Returns The assembly name of the class being serialized.
    /// </summary>
    /// <returns>The assembly name of the class being serialized.</returns>
    public String getAssemblyName() {
        return (assemblyName);
    }

    /// <summary>
    /// Sets The full type name of the class being serialized.
    /// </summary>
    /// <param name="fullName">The full type name.</param>
    public void setFullName(String fullName) {
        if (fullName == null) {
            throw new NullValueException(ValueMessages.decodeString(""));
        }
        this.fullName = fullName;
    }

    /// <summary>
    /// Sets The assembly name of the class being serialized.
    /// </summary>
    /// <param name="assemblyName">The assembly name of the class being serialized.</param>
    public void setAssemblyName(String assemblyName) {
        if (assemblyName == null) {
            throw new NullValueException(StringDecoderC.decodeString(""));
        }
        this.assemblyName = assemblyName;
    }

    /// <summary>
    /// Sets the full name and the assembly name from the given type.
    /// </summary>
    /// <param name="type">The RuntimeType of the object being deserialized.</param>
    public void setType(RuntimeType2 type) {
        if (type == null) {
            throw new NullValueException(StringDecoderC.decodeString(""));
        }
        this.fullName = type.getFullName();
        this.assemblyName = type.getAssembly().getName();
    }

    // ArrayList that contains SerializationEntries
    private ArrayList itemList = new ArrayList();

    /// <summary>
    /// Constructor using the default converter.
    /// </summary>
    /// <param name="type">RuntimeType of the object to serialize.</param>
    private SerializationInfo(RuntimeType2 type) {
        this.assemblyName = type.getAssembly().getName();
        this.fullName = type.getFullName();
converter = new ObjectValueConverter();
    }

    @UI(Xp = false)
    public SerializationInfo(RuntimeType2 type, ValueAccessor converter) {
        // Both the type and the converter are required
        if (type == null) {
            throw new NullValueException("", ValueMessages.decodeString(""));
        }

        if (converter == null) {
            throw new NullValueException(StringDecoderC.decodeString(""), ValueMessages.decodeString(""));
        }
        this.converter = converter;

        assemblyName = type.getAssembly().getName();
        fullName = type.getFullName();
    }

    private SerializationInfo(RuntimeType2 type,SerializationEntry[] seArray){

    int count1, index;
    count1 = seArray.length;
    assemblyName = type.getAssembly().getName();
    fullName = type.getFullName();

    converter = new ObjectValueConverter();

    index = 0;
    while ( index < count1 ) {
      items.addItem(seArray[index].getName(), seArray[index].Clone());
      itemList.addItem(seArray[index++].Clone());
    }
  }
}
