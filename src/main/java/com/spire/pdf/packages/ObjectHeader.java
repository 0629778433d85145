package com.spire.pdf.packages;

/**
 * The sprm of a Word binary property modifier ([MS-DOC] 2.2.5.1 Sprm): the 16-bit code that
 * names the property, its group (sgc) and its operand's size (spra). The static factories build
 * a whole modifier (a Prl, TaggedValue): the sprm with an operand of the size its spra gives,
 * stored little-endian as the format stores it.
 */
public class ObjectHeader {
    private int code;

    public ObjectHeader() {
    }

    public ObjectHeader(int code) {
        this.code = code & 0xFFFF;
    }

    /** The 16-bit sprm. */
    public int getCode() {
        return code;
    }

    // The other names its callers give the sprm.

    public int getId() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int getContent() {
        return code;
    }

    public int getTag() {
        return code;
    }

    /** The sprm's name, for a log: its constant's, else its code in hex. */
    public String getLabel() {
        OpcodeKind kind = OpcodeKind.fromCode(code);
        return kind == OpcodeKind.UNKNOWN ? "0x" + Integer.toHexString(code) : kind.name();
    }

    /** The size of the operand that follows the sprm. */
    public SprmOperandKind getKind() {
        return SprmOperandKind.fromSprm(code);
    }

    /** Reads the sprm: two bytes, little-endian. */
    public void encode(InputReader reader) {
        code = reader.readShortLE() & 0xFFFF;
    }

    /**
     * A modifier of the given operand bytes. A fixed-size operand takes the bytes, cut or
     * zero-filled to its size; an empty operand of a one-byte flag sets the flag (1). A
     * variable operand is taken as it is, its own size included.
     */
    public static TaggedValue fromBytes(OpcodeKind kind, byte[] operand) {
        int size = kind.getOperandKind().getSize();
        byte[] data;
        if (size < 0) {
            data = operand;
        } else {
            data = new byte[size];
            if (operand.length == 0 && size == 1) {
                data[0] = 1;
            } else {
                System.arraycopy(operand, 0, data, 0, Math.min(size, operand.length));
            }
        }
        TaggedValue value = new TaggedValue();
        value.setHeader(new ObjectHeader(kind.getCode()));
        value.setData(data);
        return value;
    }

    /** A modifier whose operand is the value, little-endian, cut to the operand's size. */
    public static TaggedValue fromInt(OpcodeKind kind, int operand) {
        return fromBytes(kind, new byte[] { (byte) operand, (byte) (operand >> 8), (byte) (operand >> 16), (byte) (operand >> 24) });
    }

    public static TaggedValue fromShort(OpcodeKind kind, short operand) {
        return fromBytes(kind, new byte[] { (byte) operand, (byte) (operand >> 8) });
    }

    // The other names its callers give the factories.

    public static TaggedValue create(OpcodeKind kind, int operand) {
        return fromInt(kind, operand);
    }

    public static TaggedValue createShort(OpcodeKind kind, short operand) {
        return fromShort(kind, operand);
    }

    public static TaggedValue createBytes(OpcodeKind kind, byte[] operand) {
        return fromBytes(kind, operand);
    }

    public static TaggedValue ofShort(OpcodeKind kind, short operand) {
        return fromShort(kind, operand);
    }

    public static TaggedValue ofInt(OpcodeKind kind, int operand) {
        return fromInt(kind, operand);
    }

    public static TaggedValue ofBytes(OpcodeKind kind, byte[] operand) {
        return fromBytes(kind, operand);
    }
}
