/*
 * Decodes one fixed-layout binary record field by field into 16-bit and 32-bit value wrappers, a
 * ten-byte reserved block and four characters. readFrom must run before any field is used, since
 * every ShortValue field stays null until then; the public fields and arrays expose parts of the
 * result directly.
 */
package com.spire.pdf.packages;

public class StructureParser {
    private ShortValue field;
    private ShortValue field2;
    public ShortValue field3;
    private ShortValue field4;
    public ShortValue field5;
    private ShortValue field6;
    private ShortValue field7;
    private ShortValue field8;
    private ShortValue field9;
    private ShortValue field10;
    private ShortValue field11;
    private ShortValue field12;
    private ShortValue field13;
    private ShortValue field14;
    private ShortValue field15;
    private ShortValue field16;
    public byte[] reserved = new byte[10];
    public UInt32Value[] values = new UInt32Value[4];
    private char[] codes = new char[4];
    public ShortValue field17;
    private ShortValue field18;
    private ShortValue field19;
    private ShortValue field20;
    private ShortValue field21;
    private ShortValue field22;
    private ShortValue field23;
    private ShortValue field24;
    public UInt32Value[] extras = new UInt32Value[2];
    private ShortValue field25;
    private ShortValue field26;
    private ShortValue field27;
    private ShortValue field28;
    private ShortValue field29;

    private StructureParser() {
    }

    public StructureParser(ParentContext context) {
        this();
    }

    public void readFrom(InputSource stream) throws Exception {
        InputReader reader = new InputReader(stream);

        // Reads happen strictly in declaration order, so moving or removing any line shifts every
        // later field. Masking with 65535 keeps only the low 16 bits, so a sign-extended read of
        // 0xFFFF still becomes 65535.
        field = ShortValue.of(reader.readUnsignedShort() & 65535);
        field2 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field3 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field4 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field5 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field6 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field7 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field8 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field9 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field10 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field11 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field12 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field13 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field14 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field15 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field16 = ShortValue.of(reader.readUnsignedShort() & 65535);
        // Replaces the initial array with the ten bytes read here.
        reserved = reader.readBytes(10);
        int i = 0;
        // i counts the four reads while x, advanced in step with it, picks the slot, so slots 0 to
        // 3 fill in order.
        for (int x = 0; i < 4; i++) {
            // The long mask keeps the low 32 bits, so a read of -1 becomes 4294967295 before
            // ofSwappedBytes receives it.
            values[x++] = UInt32Value.ofSwappedBytes(reader.readUnsignedInt() & 4294967295L);
        }
        // Four characters follow the four 32-bit values in the record.
        codes = reader.readChars(4);
        field17 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field18 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field19 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field20 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field21 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field22 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field23 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field24 = ShortValue.of(reader.readUnsignedShort() & 65535);
        int j = 0;
        // Same counter pattern as above, filling extras slots 0 and 1.
        for (int x = 0; j < 2; j++) {
            extras[x++] = UInt32Value.ofSwappedBytes(reader.readUnsignedInt() & 4294967295L);
        }
        // The last five 16-bit fields close the record.
        field25 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field26 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field27 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field28 = ShortValue.of(reader.readUnsignedShort() & 65535);
        field29 = ShortValue.of(reader.readUnsignedShort() & 65535);
    }
}
