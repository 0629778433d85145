package com.spire.pdf.packages;

public abstract class ExifTag implements Comparable {
	/**
     * Identification code.
     */
    private int id;

    /**
     * Creates a new exif tag object.
     * @param componentValue ID code
     */
    public ExifTag(int componentValue){
        id = componentValue;
    }
    public static ExifTag read(PrimitiveStream stream) {
        if (stream == null) {
            throw new NullValueException(ExifMessages
					.decodeString(""));
        }
        int id = 0;
        try {
            id = stream.readShortAsInt();
            int dataType = stream.readShortAsInt();
            long dataCount = stream.readLong();

            ExifTag tag = HandlerRegistry3.createFor(
                                 dataType, id);
            if (tag == null) {
                long offset = stream.readLong();
                tag = new PrimitiveTypeDescriptor(stream,
                        dataType, id, dataCount, offset);
            }
            tag.id = id;
            if (!TypeUtil.isInstance(tag,
                                                    PrimitiveTypeDescriptor.class)) {
                tag.readData(stream, dataCount);
            }
            return tag;
        } catch (RuntimeException ex) {
            throw new PdfSyntaxException(
            		StringUtils2.concatAll(
					GaloisMatrix.decryptString(""),
						IntegerHelper.toDecimalString(
											  TypeUtil.toUnsigned(Integer.valueOf(id), 8)),
											  ExifMessages.decodeString(""),
                    ex.getMessage()));
        }
    }

	/**
	 * Decodes a string by XOR-ing its characters, from the end, alternately with 0x1f and 0x45.
	 */
	public static String decodeString(Object obj0) {
		String s = (String) obj0;
		int length = s.length();
		char[] a = new char[length];
		int i = length - 1;
		while (i >= 0) {
			char c = s.charAt(i);
			int next = i - 1;
			a[i] = (char) (c ^ 0x1f);
			if (next < 0) {
				break;
			}
			i = next - 1;
			a[next] = (char) (s.charAt(next) ^ 0x45);
		}
		return new String(a);
	}
	public void write(PrimitiveStream stream, long dataOffset) {
        if (stream == null) {
            throw new NullValueException(ExifMessages.decodeString(""));
        }
        try {
            stream.writeShortInt(id);
            stream.writeShortInt(getDataType());
            stream.writeLong(getCount());
            writeData(stream, dataOffset);
        } catch (RuntimeException ex) {
            throw new TagWriteException(
            		StringUtils2.concatAll(
					GaloisMatrix.decryptString(""),
							TypeRegistry4.getName(
											  ExifType.class, getDataType()),
                    ExifMessages.decodeString(""),
                    ex.getMessage()));
        }
    }
	/**
     * Sets the tag's internally-stored value.
     * @param value a value as required by the concrete tag implementation
     */
    public abstract void setValue(Object value);
	//copy the object
    public  ExifTag copy() {
        ExifTag tag = createEmpty();
        copyTo(tag);
        return tag;
    }
	public long getUnsignedLength() {
        return UnsignedValues.toUnsigned(this.getLength());
    }
	 /**
     * Gets the tag's data type.
     * @return the data type
     */
    public abstract int getDataType();
    
	public boolean isValid() {
        return TypeUtil.shiftRight(getCount(), 10) > 0L;
    }
	
	public abstract void readData(
            PrimitiveStream stream,
            long offset);
	
    public abstract Object getValue();
	public int getId() {
        return id;
    }

	/** The same as {@link #getId()}: the tag's code. */
	public int getTag() {
        return id;
    }

	/** The same as {@link #getId()}. */
	public int getTagId() {
        return id;
    }

	/** The same as {@link #getDataType()}. */
	public int getFieldType() {
        return getDataType();
    }

	/** The same as {@link #isValid()}: whether the tag holds any value to write. */
	public boolean isEnabled() {
        return isValid();
    }

	/** The same as {@link #isValid()}. */
	public boolean isUsable() {
        return isValid();
    }

	/** The same as {@link #write(PrimitiveStream, long)}: writes the tag's directory entry. */
	public void writeEntry(PrimitiveStream stream, long dataOffset) {
        write(stream, dataOffset);
    }
	/**
     * {@inheritDoc}
     */
	@Override
	public int compareTo(Object obj) {
        if (!TypeUtil.isInstance(obj, ExifTag.class)) {
            throw new PdfErrorException(GaloisMatrix.decryptString(""));
        }
        ExifTag tag = (ExifTag) obj;
        return TypeUtil.toUnsigned(this.id, 8)
             - TypeUtil.toUnsigned(tag.id, 8);
	}
	
	public void copyTo(ExifTag tag) {
        tag.id = this.id;
    }
	
	/**
	 * The size of the data the tag writes after the directory: none when all its values fit in
	 * the four bytes of its entry.
	 */
	public long computeEncodedSize() {
        long size = getCount() * getLength();
        return size > 4L ? size : 0L;
    }

	/** The same as {@link #computeEncodedSize()}. */
	public long getDataSize() {
        return computeEncodedSize();
    }

	/** Writes the data that does not fit in the entry; the number of bytes written. */
	public long writeValue(PrimitiveStream stream) {
        return readLength(stream);
    }

	public abstract long getLength();
	public abstract long readLength(PrimitiveStream stream);
	public abstract void writeData(
            PrimitiveStream stream,
            long offset);
	
	public  int getTagCode()
    {
        return TypeUtil.toUnsigned(id, 8);
    }
	
	public abstract ExifTag createEmpty();
	 /**
     * Indicates if the signed tag code is greater than 32768.
     * @return true if the signed tag code is greater than 32768
     */
	public boolean isLarge() {
        return TypeUtil.toSigned(this.id, 8) > 32768;
    }
	
    @Override
    public String toString() {
        String valueString = null;
        Object value = getValue();
        if (TypeUtil.isInstance(value, ArrayBase2.class)) {

            StrBuilder strBuilder = new StrBuilder();
            strBuilder.appendChar('{');
            ArrayBase2 arrValue = TypeUtil.cast(value, ArrayBase2.class);
            int i = 0;
            for (; i < arrValue.getLength(); i++) {
                if (i < arrValue.getLength() - 1) {
                    strBuilder.appendFormat(GaloisMatrix
							.decryptString(""), arrValue.getItemChecked(i));
                } else {
                    strBuilder.appendObject(arrValue.getItemChecked(i));
                    strBuilder.appendChar('}');
                }
            }
            valueString = strBuilder.toString();
        } 
        else if (getValue() != null)
        {
            valueString = getValue().toString();
        }
        return StringUtils2.concatAll(
				ExifMessages.decodeString(""),
				TypeRegistry4.getName(
					OpcodeTable.class, getTagCode()),
				GaloisMatrix.decryptString(""),
				TypeRegistry4.getName(
					ExifType.class, getDataType()),
				ExifMessages.decodeString(""),
				ResourceStrings2.formatValue(getCount()),
				GaloisMatrix.decryptString(""),
                valueString);
    }

	public abstract long  getCount();

    public static String decode(String value) {
        return value;
    }

    public static String decryptString(String value) {
        return value;
    }

    public static String unmask(String value) {
        return value;
    }
}
