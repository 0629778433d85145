package com.spire.pdf.packages;

/**
 * Describes one kind of tagged directory field: its name, its tag number, the value types it may
 * be stored with and how many values it holds (-1 for any number). The types are given either as
 * bits of {@link FieldTypeConstants}, with the place the field may stand as a value of
 * {@link FieldScopeConstants}, or as the codecs that read and write them, with the directory's
 * settings. The field's values are read and written through the codecs; subclasses that store a
 * field in another form override the reading and writing.
 */
public class CodecBase {
    public final String name;
    public final int id;
    public final int types;
    public final int count;
    public final int scope;
    public final FixedWidthCodec[] codecs;
    public final CodecSettings settings;

    public CodecBase(String name, int id, int types, int count, int scope) {
        this.name = name;
        this.id = id;
        this.types = types;
        this.count = count;
        this.scope = scope;
        this.codecs = new FixedWidthCodec[0];
        this.settings = null;
    }

    public CodecBase(String name, int id, FixedWidthCodec codec, int count) {
        this(name, id, new FixedWidthCodec[] { codec }, count, null);
    }

    public CodecBase(String name, int id, FixedWidthCodec codec, int count, CodecSettings settings) {
        this(name, id, new FixedWidthCodec[] { codec }, count, settings);
    }

    public CodecBase(String name, int id, FixedWidthCodec[] codecs, int count, CodecSettings settings) {
        this.name = name;
        this.id = id;
        this.types = 0;
        this.count = count;
        this.scope = 0;
        this.codecs = codecs;
        this.settings = settings;
    }

    /** The tag number, in decimal and hex, and the name, as messages show the field. */
    public String getDescription() {
        return id + " (0x" + Integer.toHexString(id) + ": " + name + ")";
    }

    public String describe() {
        return getDescription();
    }

    /** Reads the value of the given field. */
    public Object decode(CodecState state) throws CodecException {
        return decodeValue(state);
    }

    /** Reads the value of the given field through the codec of its stored type. */
    public Object decodeValue(CodecState state) throws CodecException {
        return state.fieldType.readValue(state);
    }

    /** Writes a value as bytes of the given type, in the given byte order. */
    public byte[] encode(FixedWidthCodec codec, Object value, int mode) throws PackageException {
        return encodeValue(codec, value, mode);
    }

    public byte[] encodeValue(FixedWidthCodec codec, Object value, int mode) throws PackageException {
        return codec.writeValue(value, mode);
    }

    /** Whether the field stands for any tag that has no description of its own. */
    public boolean isSpecialized() {
        return false;
    }

    /** Whether the field's values point at data stored elsewhere in the file. */
    public boolean isLeaf() {
        return false;
    }

    /** Whether the field holds text. */
    public boolean isTextual() {
        return false;
    }
}
