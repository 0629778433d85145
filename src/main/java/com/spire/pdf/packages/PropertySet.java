package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.DateTime;

public class PropertySet {

	private static final int ONE = 1;
	private static final int FOUR = 4;
	private static final short UNICODE_CODE_PAGE = 1200; // UTF-16LE
	private static final int ZERO = 0;
	private static final short ANSI_CODE_PAGE = 1252;
	private static final int NEG_LIMIT = -2147483648;
	private static final int NEG_LIMIT_OFFSET = -2147483645;
	private static final int POS_LIMIT = 2147483647;
	private static final int TWO = 2;

	public static ByteSource2 EMPTY_KEY = new ByteSource2(PropertySetStrings.decode(""));

	public static ByteSource2 EMPTY_VALUE = new ByteSource2(TextStyle4.xorDecodeText(""));

	/* A property set with this name always gets a dictionary when saved. */
	public static ByteSource2 DEFAULT_NAME = new ByteSource2(PropertySetStrings.decode(""));

	/* The name of the property set. */
	private ByteSource2 name = ByteSource2.DEFAULT;

	/* Contains all named values of this property set. */
	private HubCollection entries;

	/* The id of the Windows codepage used for strings. */
	private int codePage;

	/* Creates an empty property set with the given name. */
	private PropertySet(ByteSource2 dataStream) {
		this.name = dataStream;
		this.entries = new HubCollection();
	}

	/* Creates a new property set with the specified Windows codepage id which is used when saving this property set in the binary format. */
	public PropertySet(ByteSource2 dataStream, int codePage) {
		this(dataStream);
		if (codePage <= 0) throw new IllegalArgumentException(TextStyle4.xorDecodeText(""));
		this.codePage = codePage;
	}

	/* Creates a new property set from the binary data of the specified reader. */
	public PropertySet(ByteSource2 dataStream, InputReader package_Reader) throws Exception {
		this(dataStream);
		long streamStartIndex = package_Reader.getBaseStream().getLength();
		package_Reader.readInt32();
		int propertySetCount = package_Reader.readInt32();

		// identifier/offset pairs of all properties
		ArrayList propertyOffsets = new ArrayList();
		for (int i = 0; i < propertySetCount; i++) {
			msArrayList.add(propertyOffsets, new ObjectRef(package_Reader));
		}

		codePage = ANSI_CODE_PAGE;
		int offsetDictionary = findOffset(propertyOffsets, ONE); // code page property
		if (offsetDictionary != -1) {
			package_Reader.getBaseStream().setPosition(offsetDictionary + streamStartIndex);

			Object codePageValue = readValue(package_Reader, ZERO);
			if (codePageValue instanceof Short) {
				int codePageFound = ((Short)codePageValue).shortValue();
				codePage = codePageFound & 0x0000_FFFF;
			}
		}
		Hashtable propertyNames = new Hashtable();
		int offsetDict = findOffset(propertyOffsets, ZERO); // dictionary property
		if (offsetDict != -1) {
			package_Reader.getBaseStream().setPosition(offsetDict + streamStartIndex);
			readNames(package_Reader, propertyNames, codePage);
		}

		// Read all named values.
		for (int i = 0, n = propertyOffsets.size(); i < n; i++) {
			ObjectRef propertyOffset = (ObjectRef)propertyOffsets.get(i);
			long objectNumber = propertyOffset.objectNumber & 0xffffffffL;

			// identifiers 0 (dictionary), 1 (code page) and those with the high bit set are skipped
			if (objectNumber >= TWO && objectNumber <= POS_LIMIT) {
				package_Reader.getBaseStream().setPosition(propertyOffset.generation + streamStartIndex);

				Object value = readValue(package_Reader, codePage);
				if (value != null) {
					String name = (String)propertyNames.get(propertyOffset.objectNumber);
					entries.add(new NamedValue(propertyOffset.objectNumber, name, value));
				}
			}
		}
	}

	/* Reads and decodes a string value that was written using the specified encoding. */
	private static String readString(InputReader package_Reader, int codePage) throws Exception {
		String value = null;

		// The string is represented as UTF-16LE encoded code points.
		if (codePage == UNICODE_CODE_PAGE) {
			value = readUnicodeString(package_Reader);
			ByteCodec3.alignStream(package_Reader.getBaseStream(), FOUR);
		}
		// The string is represented in the given code page.
		else {
			value = readAnsiString(package_Reader, codePage);
		}
		return value;
	}

	/* Returns the property value offset for the specified property id, or -1 if the property is not present. */
	private static int findOffset(ArrayList propertyOffsets, int objectNumber) {
		for (int i = 0, n = propertyOffsets.size(); i < n; i++) {
			ObjectRef propertyOffset = (ObjectRef)propertyOffsets.get(i);
			if (propertyOffset.objectNumber == objectNumber) return propertyOffset.generation;
		}
		return -1;
	}

	/* Writes the specified string either in the given code page or as UTF-16LE. */
	private static void writeString(PdfDataWriter package_Writer, String string, int codePage) throws Exception {
		// The string is represented as UTF-16LE encoded code points.
		if (codePage == UNICODE_CODE_PAGE) {
			writeUnicodeString(package_Writer, string);
			ByteCodec3.alignStream(package_Writer.getOutput(), FOUR);
		}
		// The string is represented in the given code page.
		else {
			writeAnsi(package_Writer, string, codePage);
		}
	}

	/* Reads and returns the next property value, or null if its type is not supported. */
	private static Object readValue(InputReader package_Reader, int codePage) throws Exception {
		Object value = null;

		switch (package_Reader.readInt32()) {
			case 2: value = Short.valueOf(package_Reader.readInt16()); break; // VT_I2
			case 3: value = Integer.valueOf(package_Reader.readInt32()); break; // VT_I4
			case 5: value = Double.valueOf(package_Reader.readDouble()); break; // VT_R8
			case 11: value = Boolean.valueOf(package_Reader.readInt16() != 0); break; // VT_BOOL
			case 19: value = Long.valueOf(package_Reader.readUInt32()); break; // VT_UI4
			case 30: value = readAnsiString(package_Reader, codePage); break; // VT_LPSTR
			case 31: value = readUnicodeString(package_Reader);
						ByteCodec3.alignStream(package_Reader.getBaseStream(), FOUR); break; // VT_LPWSTR
			case 64: { // VT_FILETIME
				long fileTime = package_Reader.readInt64();

				if (fileTime > DateTime.MinValue.getTicks() && fileTime <= DateTime.MaxValue.getTicks()) {
					value = FileTimeConverter.toDateTime(fileTime, "");
				} else {
					value = DateTime.MinValue;
				}
			} break;
			case 65: { // VT_BLOB
				int blobLength = package_Reader.readInt32();
				if (!ByteCodec3.fitsInRange(package_Reader, blobLength)) blobLength = 0;
				value = package_Reader.readBytes(blobLength);
			} break;
			case 4108: value = readArray(package_Reader, codePage); break; // VT_VECTOR | VT_VARIANT
			case 4126: value = readStringArray(package_Reader, codePage == UNICODE_CODE_PAGE ? ANSI_CODE_PAGE : codePage); break; // VT_VECTOR | VT_LPSTR
			case 4127: value = readStringArray(package_Reader, codePage); break; // VT_VECTOR | VT_LPWSTR
			default: {
					break;
			}
		}

		return value;
	}

	/* Writes names and identifiers of all named values that have a name. */
	private static void writeEntries(PdfDataWriter package_Writer, HubCollection entries, int codePage) throws Exception {
		package_Writer.writeInt(entries.countActive());
		for (int i = 0, n = entries.size(); i < n; i++) {
			NamedValue _namedValue = (NamedValue)entries.get(i);
			if (_namedValue.isValidName()) {
				package_Writer.writeInt(_namedValue.tag);
				writeString(package_Writer, _namedValue.name, codePage);
			}
		}
	}

	/* Reads a counted vector of strings. */
	private static String[] readStringArray(InputReader package_Reader, int codePage) throws Exception {
		int count = package_Reader.readInt32();
		if (!ByteCodec3.fitsInRange(package_Reader, count)) count = 0;

		String values[] = new String[count];
		for (int i = 0; i < values.length; i++) {
			String value = readString(package_Reader, codePage);
			values[i] = value;
		}

		return values;
	}

	/* Reads a UTF-16LE string prefixed by its character count including the terminator. */
	private static String readUnicodeString(InputReader package_Reader) throws Exception {
		int string_Length = package_Reader.readInt32();
		if (string_Length > POS_LIMIT / 2 || !ByteCodec3.fitsInRange(package_Reader, string_Length * 2)) string_Length = 0;
		int length = string_Length * 2;
		byte[] string_Bytes = package_Reader.readBytes(length);
		String string = CodePageEncoding.utf16LE().decodeRangeToString(string_Bytes, ZERO, length - TWO);
		return string;
	}

	/* Writes a UTF-16LE string prefixed by its character count and followed by a null terminator. */
	private static void writeUnicodeString(PdfDataWriter package_Writer, String s) throws Exception {
		package_Writer.writeInt(s.length() + 1);
		package_Writer.writeBytes(CodePageEncoding.utf16LE().encodeString(s));
		package_Writer.writeShortLE((short)0);
	}

	/* Reads a counted vector of values and returns null if the elements do not fit the expected types. */
	private static Object[] readArray(InputReader package_Reader, int codePage) throws Exception {

		int count = package_Reader.readInt32();
		if (!ByteCodec3.fitsInRange(package_Reader, count)) count = 0;
		Object values[] = new Object[count];
		for (int i = 0; i < values.length; i++) {
			Object value = readValue(package_Reader, codePage);
			values[i] = value;
		}

		// elements must alternate between positive integers and strings, depending on their index
		boolean arrayIsNamed = true;
		for (int i = 0; i < values.length; i++) {
			Object value = values[i];
			arrayIsNamed &= ByteCodec3.isOddLong(i)
				? (value instanceof Integer && ((Integer)value).intValue() > 0)
				: (value instanceof String);
		}

		return arrayIsNamed ? values : null;
	}

	/* Reads the dictionary that maps property identifiers to names. */
	private static void readNames(InputReader package_Reader, Hashtable outEntries, int codePage) throws Exception {

		int count = package_Reader.readInt32();
		for (int i = 0; i < count; i++) {
			int objectNumber = package_Reader.readInt32();
			String name = readString(package_Reader, codePage);
			if (!ByteCodec3.isNonEmpty(name)) break;
			outEntries.addItem(objectNumber, name);
		}
	}

	/* Reads a string in the given code page prefixed by its byte length. */
	private static String readAnsiString(InputReader package_Reader, int codepage) throws Exception {

		int length = package_Reader.readInt32();
		if (!ByteCodec3.fitsInRange(package_Reader, length)) length = 0;
		byte[] string_Bytes = package_Reader.readBytes(length);
		String string = CodePageEncoding.forCodePage(codepage).decodeRangeToString(string_Bytes, ZERO, length);

		return StringUtils2.trimEnd(string, '\0');
	}

	/* Writes the specified string in the specified code page, prefixed by its byte length. */
	private static void writeAnsi(PdfDataWriter package_Writer, String string, int codePage) throws Exception {
		string = StringUtils2.concatChar(string, '\0');

		CodePageEncoding encoding = CodePageEncoding.forCodePage(codePage);
		byte[] string_Bytes = encoding.encodeString(string);

		package_Writer.writeInt(string_Bytes.length);
		package_Writer.writeBytes(string_Bytes);
	}

	/* Writes a typed property value, optionally padded to a four-byte boundary. */
	private static void writeValue(PdfDataWriter package_Writer, Object value, int codePage, boolean align) throws Exception {
		if (value instanceof String) {
			if (codePage == UNICODE_CODE_PAGE) {
				package_Writer.writeInt(31/*VT_LPWSTR*/);
			} else {
				package_Writer.writeInt(30/*VT_LPSTR*/);
			}
			writeString(package_Writer, (String)value, codePage);
		} else if (value instanceof Short) {
			package_Writer.writeInt(2/*VT_I2*/);
			package_Writer.writeShortLE((Short)value);
		} else if (value instanceof Integer) {
			package_Writer.writeInt(3/*VT_I4*/);
			package_Writer.writeInt((Integer)value);
		} else if (value instanceof Long) {
			package_Writer.writeInt(19/*VT_UI4*/);
			package_Writer.writeInt64((Long)value);
		} else if (value instanceof Double) {
			package_Writer.writeInt(5/*VT_R8*/);
			package_Writer.writeDouble((Double)value);
		} else if (value instanceof Boolean) {
			package_Writer.writeInt(11/*VT_BOOL*/);
			package_Writer.writeShortLE((short)(((Boolean)value).booleanValue() ? -1 : 0));
		} else if (value instanceof DateTime) {
			package_Writer.writeInt(64/*VT_FILETIME*/);
			DateTime datetime = (DateTime)(value);
			if (!DateTime.equals(datetime, DateTime.MinValue)) {
				package_Writer.writeLong64(FileTimeConverter.toFileTime(datetime, PropertySetStrings.decode("")));
			} else {
				package_Writer.writeLong64(0L);
			}
		} else if (value instanceof byte[]) {
			package_Writer.writeInt(65/*VT_BLOB*/);
			byte[] document_Package = (byte[])value;
			package_Writer.writeInt(document_Package.length);
			package_Writer.writeBytes(document_Package);
		} else if (value instanceof String[]) {
			if (codePage == UNICODE_CODE_PAGE) {
				package_Writer.writeInt(4127/*VT_VECTOR | VT_LPWSTR*/);
			} else {
				package_Writer.writeInt(4126/*VT_VECTOR | VT_LPSTR*/);
			}
			String[] values = (String[])value;
			package_Writer.writeInt(values.length);
			for (int i = 0; i < values.length; i++) {
				String array_Value = values[i];
				writeString(package_Writer, array_Value, codePage);
			}
		} else if (value instanceof Object[]) {
			package_Writer.writeInt(4108/*VT_VECTOR | VT_VARIANT*/);
			Object[] values = (Object[])value;
			package_Writer.writeInt(values.length);
			for (int i = 0; i < values.length; i++) {
				Object array_Value = values[i];
				writeValue(package_Writer, array_Value, codePage, false);
			}
		} else {
			throw new UnsupportedOperationException(TextStyle4.xorDecodeText(""));
		}

		if (align) ByteCodec3.alignStream(package_Writer.getOutput(), FOUR);
	}

	/* Returns the name of this property set. */
	public ByteSource2 getName() {
		return this.name;
	}


	/* Returns this property set in its binary form. */
	public byte[] toBytes() throws Exception {
		ByteArrayStream outputStream = new ByteArrayStream();
		PdfDataWriter package_Writer = new PdfDataWriter(outputStream);

		int offsetAfterPropertyIds = (entries.size() * 8) + 8 + 8;
		boolean includeDictionary = entries.hasActive() || name.equals(PropertySet.DEFAULT_NAME);
		int valueOffset1 = includeDictionary ? offsetAfterPropertyIds + 8 : offsetAfterPropertyIds;

		// values are written after the room left for the header and the identifier/offset pairs
		outputStream.setPosition(valueOffset1);
		ArrayList propertyOffsets = new ArrayList();

		// 0: dictionary property (optional), 1: code page property (required)
		if (includeDictionary) {
			msArrayList.add(propertyOffsets, new ObjectRef(ZERO, (int)outputStream.getLength()));
			writeEntries(package_Writer, entries, codePage);
		}
		msArrayList.add(propertyOffsets, new ObjectRef(ONE, (int)outputStream.getLength()));
		writeValue(package_Writer, ShortConverter.fromInt(codePage), codePage, true);

		// 2..N: remaining named properties
		int assented = 0;
		int currentOffset = 0;
		while (assented < entries.size()) {
			NamedValue namedValue = (NamedValue)entries.get(currentOffset);
			msArrayList.add(propertyOffsets, new ObjectRef(namedValue.tag, (int)outputStream.getLength()));
			Object value = namedValue.value;
			assented++; currentOffset++;
			writeValue(package_Writer, value, codePage, true);
		}

		// header: total size, property count and the identifier/offset pairs
		outputStream.setPosition(0L);
		package_Writer.writeInt((int)outputStream.getSize());
		package_Writer.writeInt(propertyOffsets.size());
		for (int i = 0; i < propertyOffsets.size(); i++) {
			ObjectRef propertyOffset = (ObjectRef)propertyOffsets.get(i);
			propertyOffset.writeTo(package_Writer);
		}

		return outputStream.toByteArray();
	}



	/* Gets the collection of all named values of this property set. */
	public HubCollection getEntries() {
		return this.entries;
	}


	/* Returns the id of the Windows codepage used for strings. */
	public int getCodePage() {
		return this.codePage;
	}

}
