/*
 * Keeps one record as fields: doEncode fills them from an InputReader and doAccept writes them to
 * a PdfDataWriter in the same order. Every version has a header-field block holding version, then
 * a 26-byte header, then a table block. Each of these three is followed by one short. After them
 * come 186 baseEntry values. Groups of 30, 56 and 56 entries and a 152-byte key block follow only
 * once version reaches 217, 257, 268 and 274. shiftOffsets moves 44 baseEntry values that lie past
 * a position. setSubsetFlag and isSubsetFlag use bit 0x200 of flags. Byte arrays come only from
 * reading, so doEncode precedes doAccept.
 */
package com.spire.pdf.packages;

/**
 * Overrides doEncode as the reading step and doAccept as the writing step, and the two must stay
 * in lockstep: a field read by one and not written by the other moves every later value of the
 * record to a different place. The group helpers pair up under different names. readGroupA goes
 * with writeGroupD, readGroupB with writeGroupB, readGroupC with writeGroupC, and readGroupD with
 * writeTail.
 */
public class SerialRecord extends PdfNodeEncoder
{
    /**
     * The v268Entry fields, 0 through 55, are read by readGroupD and written by writeTail, and
     * only when version is at least 268; below that they keep their prior values and are not
     * written. Like every entry group they are declared in scattered order, so the read and write
     * methods, not this list, fix their order in the record.
     */
    public long v268Entry52;
    /**
     * The baseEntry fields, 0 through 185, are read by readGroupA and written by writeGroupD for
     * every version. shiftOffsets adjusts 44 of them, and the rest pass from reading to writing
     * unchanged.
     */
    public long baseEntry92;
    public long baseEntry34;
    /**
     * The v257Entry fields, 0 through 55, are read by readGroupC and written by writeGroupC only
     * when version is at least 257. They sit after the v217Entry group in the record.
     */
    public long v257Entry19;
    public long baseEntry84;
    public long v257Entry11;
    public long v257Entry49;
    public int spareInt0;
    public long v257Entry14;
    public long baseEntry100;
    /**
     * Read as the second unsigned short of the header fields, so it lies in 0 to 65535 after
     * doEncode. Both doEncode and doAccept test it against 217, 257, 268 and 274 to choose the
     * trailing groups. Because it is public, changing it between reading and writing changes what
     * doAccept emits: lowering 270 to 260 drops the v268Entry group from the output.
     */
    public int version;
    public long baseEntry10;
    public long v257Entry23;
    public long baseEntry88;
    public long v268Entry35;
    public long v268Entry34;
    /**
     * The v217Entry fields, 0 through 29, exist in the record only when version is at least 217.
     * readGroupB and writeGroupB handle them right after the 186 baseEntry values.
     */
    public long v217Entry0;
    private long baseEntry78;
    public long baseEntry33;
    public long v217Entry13;
    public long baseEntry32;
    public long v268Entry11;
    public long v268Entry16;
    public long baseEntry125;
    public long baseEntry122;
    public long v257Entry2;
    public long baseEntry159;
    public long baseEntry137;
    private long baseEntry70;
    public long baseEntry111;
    public long v268Entry2;
    public long v268Entry25;
    private long baseEntry76;
    public long v217Entry7;
    public long baseEntry106;
    public long baseEntry178;
    private long baseEntry51;
    public long v268Entry10;
    public long v268Entry37;
    public long baseEntry66;
    private long baseEntry138;
    public long v217Entry21;
    public long v217Entry1;
    public long baseEntry181;
    public long baseEntry17;
    public long v257Entry53;
    public long v268Entry26;
    public long baseEntry183;
    public long v257Entry12;
    public long baseEntry72;
    public long baseEntry73;
    public long baseEntry119;
    public long v257Entry27;
    public long v268Entry14;
    public long baseEntry21;
    public long baseEntry161;
    public long baseEntry130;
    private long v257Entry1;
    public long v257Entry41;
    private long v268Entry18;
    public long baseEntry59;
    public long baseEntry45;
    public long baseEntry8;
    public long baseEntry4;
    public long v217Entry4;
    public long baseEntry86;
    public long baseEntry133;
    public long v257Entry39;
    public long v268Entry12;
    public long baseEntry153;
    public long baseEntry171;
    public long v217Entry9;
    public long baseEntry107;
    public long v217Entry15;
    public long v257Entry25;
    public long v268Entry24;
    private long baseEntry53;
    public long baseEntry9;
    public long baseEntry116;
    public long baseEntry96;
    public long baseEntry97;
    public long baseEntry104;
    public long v257Entry31;
    public long v268Entry31;
    public long baseEntry165;
    public long baseEntry185;
    public long v257Entry3;
    public int tableInt7;
    public long baseEntry118;
    public long v217Entry2;
    public long v217Entry12;
    public long v257Entry30;
    public long v268Entry28;
    public long baseEntry128;
    private long baseEntry99;
    public long baseEntry151;
    public long v257Entry7;
    public long baseEntry176;
    public long baseEntry182;
    public long baseEntry6;
    public long v257Entry42;
    public long v268Entry27;
    public long baseEntry2;
    private long baseEntry71;
    public long baseEntry115;
    public long baseEntry143;
    /**
     * Eight raw bytes that readTable reads right after tableLong and that writeTable writes back
     * unchanged; nothing in this class interprets them.
     */
    private byte[] tableBytes;
    /**
     * One byte taken by readHeaderFields after headerInt, with headerByte1 right behind it; the
     * cast keeps it as a byte, and writeHeaderFields writes it back at the same place.
     */
    private byte headerByte0;
    public long v257Entry9;
    public long v257Entry38;
    public long v268Entry29;
    public long baseEntry35;
    public long baseEntry93;
    /**
     * Unsigned short that doEncode reads inline between the header-field block and the 26-byte
     * header, outside any helper; doAccept writes it at the same point.
     */
    public int shortAfterHeaderFields;
    public long baseEntry56;
    public long baseEntry89;
    public long baseEntry61;
    public long v257Entry40;
    public long v268Entry17;
    public long baseEntry169;
    public long baseEntry47;
    public long baseEntry108;
    public long baseEntry127;
    public int tableInt5;
    public long v257Entry10;
    public long v257Entry22;
    public long v268Entry30;
    public long baseEntry110;
    public int tableInt1;
    public long baseEntry147;
    public long baseEntry145;
    public long v217Entry16;
    public long baseEntry123;
    public long v257Entry18;
    public long v268Entry33;
    public long baseEntry120;
    public long baseEntry112;
    public long v217Entry20;
    private long baseEntry50;
    public long v217Entry3;
    public long baseEntry141;
    public long v217Entry22;
    public long v257Entry36;
    public long v268Entry20;
    public long baseEntry75;
    public long v217Entry5;
    public long v257Entry4;
    public long baseEntry124;
    public long baseEntry140;
    public long v268Entry9;
    public long v268Entry22;
    public long v217Entry26;
    public long baseEntry43;
    public long baseEntry94;
    public long baseEntry60;
    public long baseEntry5;
    private long baseEntry41;
    public long baseEntry175;
    public long v257Entry54;
    public int spareInt1;
    private long baseEntry68;
    public long baseEntry7;
    public int tableInt6;
    /**
     * Unsigned short between the table block and the 186 baseEntry values. doEncode and doAccept
     * handle it inline, not inside readTable or writeTable.
     */
    public int shortAfterTable;
    public long baseEntry74;
    public int headerField3;
    public long v268Entry1;
    public long v268Entry41;
    public long baseEntry80;
    public long baseEntry39;
    private long baseEntry77;
    public long baseEntry157;
    private long baseEntry79;
    public long baseEntry136;
    public long v268Entry7;
    public long v268Entry44;
    public long baseEntry173;
    public long v257Entry5;
    public long baseEntry19;
    public long baseEntry154;
    public long baseEntry180;
    /**
     * First value of the table block. It is read with readUnsignedInt into a long and written with
     * BinaryUtils.writeInt, unlike tableInt0 to tableInt7, which use the reader's and writer's own
     * int methods.
     */
    public long tableLong;
    public long baseEntry156;
    private long v257Entry46;
    public long v268Entry50;
    public long baseEntry162;
    public long baseEntry135;
    private long baseEntry14;
    public long baseEntry113;
    public long baseEntry36;
    public long baseEntry48;
    public long v257Entry43;
    public long v268Entry47;
    public int tableInt3;
    public long v217Entry14;
    /**
     * The 26 raw bytes that readHeader reads before headerBlockShort; writeHeader writes the array
     * back as is, so its length decides how many bytes go out.
     */
    private byte[] headerBlock;
    public long baseEntry62;
    public long v217Entry23;
    public long baseEntry184;
    public long v257Entry44;
    public long v268Entry38;
    public long baseEntry63;
    public long baseEntry101;
    public long baseEntry121;
    public long v257Entry6;
    public long baseEntry31;
    public long baseEntry49;
    public long v257Entry8;
    public long v257Entry48;
    public long v268Entry42;
    private long baseEntry40;
    public long baseEntry83;
    public long baseEntry87;
    public long baseEntry37;
    public long baseEntry144;
    public long baseEntry150;
    public long v268Entry6;
    public long v268Entry49;
    public long v217Entry17;
    public long baseEntry58;
    public long baseEntry129;
    /**
     * Signed int read with reader.readInt after the seven header shorts and written with
     * writer.writeInt, not through BinaryUtils like the shorts around it.
     */
    public int headerInt;
    /**
     * Last 44 raw bytes of the table block, read after the eight tableInt values and written back
     * unchanged as the final part of writeTable.
     */
    private byte[] tableTail;
    public int tableInt2;
    private long baseEntry28;
    public long v257Entry50;
    public long v268Entry43;
    private long baseEntry98;
    public long v217Entry8;
    public long baseEntry82;
    public long baseEntry172;
    private long baseEntry1;
    public long baseEntry146;
    private long v257Entry47;
    public long v268Entry46;
    public long v217Entry6;
    public long v217Entry18;
    private long baseEntry29;
    /**
     * Twelve raw bytes closing the header-field block; readHeaderFields stores them after the two
     * single bytes and writeHeaderFields writes them back unchanged.
     */
    private byte[] headerFieldBytes;
    public long baseEntry174;
    public int headerField4;
    public long v257Entry29;
    public long baseEntry158;
    public long v257Entry16;
    public long v268Entry32;
    public int spareInt2;
    private long baseEntry91;
    public long baseEntry11;
    public long v217Entry10;
    public int tableInt4;
    public long v217Entry19;
    public long v257Entry13;
    public long baseEntry24;
    public long v257Entry55;
    public long v268Entry51;
    private long baseEntry139;
    public long baseEntry168;
    public long v217Entry25;
    public long baseEntry131;
    public long v257Entry37;
    /**
     * tableInt0 to tableInt7 are signed ints read between tableBytes and tableTail; readTable and
     * writeTable both handle them in index order 0 through 7, whatever their order in this field
     * list.
     */
    public int tableInt0;
    public long v268Entry15;
    public long v268Entry48;
    public long v217Entry11;
    public long baseEntry166;
    public long baseEntry81;
    public long baseEntry22;
    public long baseEntry179;
    public long v268Entry8;
    public long v268Entry23;
    public long v217Entry27;
    public long baseEntry148;
    public long baseEntry114;
    public long baseEntry30;
    public long baseEntry167;
    public long baseEntry155;
    public long v268Entry3;
    public long v268Entry55;
    /**
     * Seventh and last short of the header fields, read directly after flags and before headerInt.
     */
    public int headerField6;
    private long baseEntry90;
    public long baseEntry65;
    public long v257Entry21;
    public long baseEntry142;
    public long v257Entry52;
    public long v268Entry39;
    private long v257Entry0;
    public long baseEntry149;
    public long baseEntry160;
    public long baseEntry23;
    public long v257Entry34;
    public long baseEntry44;
    public long baseEntry57;
    public long v257Entry45;
    /**
     * 152 raw bytes at the very end of the record, present only when version is at least 274;
     * readKeyBlock fills it and writeKeyBlock writes it back.
     */
    private byte[] keyBlock;
    public long baseEntry134;
    public long baseEntry13;
    public long baseEntry16;
    public long baseEntry85;
    public long v257Entry28;
    public long baseEntry54;
    private long baseEntry0;
    public long v257Entry51;
    public int spareInt3;
    public long baseEntry109;
    public long baseEntry27;
    public long baseEntry117;
    public long baseEntry12;
    public long v257Entry35;
    public long v217Entry28;
    private byte headerByte1;
    public long v268Entry5;
    public int spareInt4;
    public long baseEntry67;
    public long baseEntry105;
    public long v257Entry15;
    public long baseEntry170;
    public long v257Entry33;
    public long baseEntry55;
    public long baseEntry64;
    public long v268Entry0;
    public long v268Entry54;
    /**
     * Unsigned short between the header block, which ends with headerBlockShort, and the table
     * block; doEncode and doAccept handle it inline.
     */
    public int shortAfterHeader;
    public long baseEntry26;
    public long baseEntry20;
    private long baseEntry15;
    public long v257Entry20;
    private long baseEntry69;
    public long v268Entry4;
    public long v268Entry53;
    public long baseEntry25;
    public long baseEntry102;
    public long baseEntry177;
    public long v257Entry17;
    public long baseEntry95;
    public long baseEntry3;
    public long v268Entry21;
    public long v268Entry45;
    public long baseEntry103;
    public long v217Entry24;
    public long baseEntry42;
    public long baseEntry46;
    public long v257Entry32;
    public long baseEntry38;
    public long baseEntry126;
    private long v268Entry19;
    public int spareInt5;
    public long baseEntry18;
    /**
     * Unsigned short that closes the header block: readHeader reads it after the 26 bytes, and
     * writeHeader writes it right after them.
     */
    private int headerBlockShort;
    /**
     * Third short of the header fields, directly after version.
     */
    private int headerField2;
    public long v257Entry24;
    public long baseEntry164;
    public long baseEntry132;
    public long v268Entry13;
    public long v268Entry40;
    /**
     * First unsigned short of the record, read before version and written back unchanged as the
     * first value doAccept emits.
     */
    public int headerField0;
    public long v217Entry29;
    private long baseEntry52;
    public long baseEntry163;
    public long v257Entry26;
    public long baseEntry152;
    /**
     * Sixth unsigned short of the header fields, in 0 to 65535 as read. setSubsetFlag and
     * isSubsetFlag touch only bit 0x200 (512); every other bit goes from doEncode to doAccept
     * unchanged.
     */
    private int flags;
    public long v268Entry36;

    /**
     * Writes v268Entry0 to v268Entry55 in index order, the counterpart of readGroupD; doAccept
     * calls it only for version 268 or higher, after writeGroupC. The order must match readGroupD
     * line for line, because swapping two lines swaps two values in the output and raises no
     * error.
     */
    private void writeTail(PdfDataWriter writer) throws Exception
    {
        // v268Entry0 goes out first and v268Entry55 last; the record layout follows this index
        // order, not the order the fields are declared in.
        BinaryUtils.writeInt(writer, this.v268Entry0);
        BinaryUtils.writeInt(writer, this.v268Entry1);
        BinaryUtils.writeInt(writer, this.v268Entry2);
        BinaryUtils.writeInt(writer, this.v268Entry3);
        BinaryUtils.writeInt(writer, this.v268Entry4);
        BinaryUtils.writeInt(writer, this.v268Entry5);
        BinaryUtils.writeInt(writer, this.v268Entry6);
        BinaryUtils.writeInt(writer, this.v268Entry7);
        BinaryUtils.writeInt(writer, this.v268Entry8);
        BinaryUtils.writeInt(writer, this.v268Entry9);
        BinaryUtils.writeInt(writer, this.v268Entry10);
        BinaryUtils.writeInt(writer, this.v268Entry11);
        BinaryUtils.writeInt(writer, this.v268Entry12);
        BinaryUtils.writeInt(writer, this.v268Entry13);
        BinaryUtils.writeInt(writer, this.v268Entry14);
        BinaryUtils.writeInt(writer, this.v268Entry15);
        BinaryUtils.writeInt(writer, this.v268Entry16);
        BinaryUtils.writeInt(writer, this.v268Entry17);
        BinaryUtils.writeInt(writer, this.v268Entry18);
        BinaryUtils.writeInt(writer, this.v268Entry19);
        BinaryUtils.writeInt(writer, this.v268Entry20);
        BinaryUtils.writeInt(writer, this.v268Entry21);
        BinaryUtils.writeInt(writer, this.v268Entry22);
        BinaryUtils.writeInt(writer, this.v268Entry23);
        BinaryUtils.writeInt(writer, this.v268Entry24);
        BinaryUtils.writeInt(writer, this.v268Entry25);
        BinaryUtils.writeInt(writer, this.v268Entry26);
        BinaryUtils.writeInt(writer, this.v268Entry27);
        BinaryUtils.writeInt(writer, this.v268Entry28);
        BinaryUtils.writeInt(writer, this.v268Entry29);
        BinaryUtils.writeInt(writer, this.v268Entry30);
        BinaryUtils.writeInt(writer, this.v268Entry31);
        BinaryUtils.writeInt(writer, this.v268Entry32);
        BinaryUtils.writeInt(writer, this.v268Entry33);
        BinaryUtils.writeInt(writer, this.v268Entry34);
        BinaryUtils.writeInt(writer, this.v268Entry35);
        BinaryUtils.writeInt(writer, this.v268Entry36);
        BinaryUtils.writeInt(writer, this.v268Entry37);
        BinaryUtils.writeInt(writer, this.v268Entry38);
        BinaryUtils.writeInt(writer, this.v268Entry39);
        BinaryUtils.writeInt(writer, this.v268Entry40);
        BinaryUtils.writeInt(writer, this.v268Entry41);
        BinaryUtils.writeInt(writer, this.v268Entry42);
        BinaryUtils.writeInt(writer, this.v268Entry43);
        BinaryUtils.writeInt(writer, this.v268Entry44);
        BinaryUtils.writeInt(writer, this.v268Entry45);
        BinaryUtils.writeInt(writer, this.v268Entry46);
        BinaryUtils.writeInt(writer, this.v268Entry47);
        BinaryUtils.writeInt(writer, this.v268Entry48);
        BinaryUtils.writeInt(writer, this.v268Entry49);
        BinaryUtils.writeInt(writer, this.v268Entry50);
        BinaryUtils.writeInt(writer, this.v268Entry51);
        BinaryUtils.writeInt(writer, this.v268Entry52);
        BinaryUtils.writeInt(writer, this.v268Entry53);
        BinaryUtils.writeInt(writer, this.v268Entry54);
        BinaryUtils.writeInt(writer, this.v268Entry55);
    }

    /**
     * Reads the fixed 152-byte key block in one call. doEncode calls it last and only for version
     * 274 or higher, so on older records keyBlock keeps whatever it held before.
     */
    private void readKeyBlock(InputReader reader) throws Exception {
        this.keyBlock = reader.readBytes((int) 152);
    }

    /**
     * Writes keyBlock as the final part of the record, only for version 274 or higher. The bytes
     * are neither checked nor rebuilt, so their count is whatever the array holds: 152 after
     * readKeyBlock.
     */
    private void writeKeyBlock(PdfDataWriter writer) throws Exception {
        writer.writeBytes(this.keyBlock);
    }

    /**
     * Reads the 26-byte header block and the unsigned short after it. doEncode calls it between
     * shortAfterHeaderFields and shortAfterHeader, and writeHeader writes the same two parts back.
     */
    private void readHeader(InputReader reader) throws Exception
    {
        this.headerBlock = reader.readBytes((int) 26);
        this.headerBlockShort = BinaryUtils.readUnsignedShort(reader);
    }

    /**
     * Reads the first block of the record: seven unsigned shorts, one int, two single bytes and 12
     * raw bytes, in that order. It runs first because doEncode needs version, the second short, to
     * decide which later groups to read.
     */
    private void readHeaderFields(InputReader reader) throws Exception
    {
        this.headerField0 = BinaryUtils.readUnsignedShort(reader);
        // version is set here, before any group that depends on it. A record with version 216 then
        // skips all four versioned parts, since 216 is below every threshold.
        this.version = BinaryUtils.readUnsignedShort(reader);
        this.headerField2 = BinaryUtils.readUnsignedShort(reader);
        this.headerField3 = BinaryUtils.readUnsignedShort(reader);
        this.headerField4 = BinaryUtils.readUnsignedShort(reader);
        // flags is the sixth short; bit 0x200 of it is the bit that setSubsetFlag and isSubsetFlag
        // read and change.
        this.flags = BinaryUtils.readUnsignedShort(reader);
        this.headerField6 = BinaryUtils.readUnsignedShort(reader);
        this.headerInt = reader.readInt();
        // The cast keeps only the low eight bits of each readByte result, and that byte is what
        // writeHeaderFields writes back.
        this.headerByte0 = (byte) reader.readByte();
        this.headerByte1 = (byte) reader.readByte();
        this.headerFieldBytes = reader.readBytes((int) 12);
    }

    /**
     * Writes v257Entry0 to v257Entry55 in index order, the counterpart of readGroupC. doAccept
     * runs it only for version 257 or higher, between writeGroupB and writeTail.
     */
    private void writeGroupC(PdfDataWriter writer) throws Exception
    {
        // v257Entry0 and v257Entry1 are private but are written just like the public entries; all
        // 56 go out in index order.
        BinaryUtils.writeInt(writer, this.v257Entry0);
        BinaryUtils.writeInt(writer, this.v257Entry1);
        BinaryUtils.writeInt(writer, this.v257Entry2);
        BinaryUtils.writeInt(writer, this.v257Entry3);
        BinaryUtils.writeInt(writer, this.v257Entry4);
        BinaryUtils.writeInt(writer, this.v257Entry5);
        BinaryUtils.writeInt(writer, this.v257Entry6);
        BinaryUtils.writeInt(writer, this.v257Entry7);
        BinaryUtils.writeInt(writer, this.v257Entry8);
        BinaryUtils.writeInt(writer, this.v257Entry9);
        BinaryUtils.writeInt(writer, this.v257Entry10);
        BinaryUtils.writeInt(writer, this.v257Entry11);
        BinaryUtils.writeInt(writer, this.v257Entry12);
        BinaryUtils.writeInt(writer, this.v257Entry13);
        BinaryUtils.writeInt(writer, this.v257Entry14);
        BinaryUtils.writeInt(writer, this.v257Entry15);
        BinaryUtils.writeInt(writer, this.v257Entry16);
        BinaryUtils.writeInt(writer, this.v257Entry17);
        BinaryUtils.writeInt(writer, this.v257Entry18);
        BinaryUtils.writeInt(writer, this.v257Entry19);
        BinaryUtils.writeInt(writer, this.v257Entry20);
        BinaryUtils.writeInt(writer, this.v257Entry21);
        BinaryUtils.writeInt(writer, this.v257Entry22);
        BinaryUtils.writeInt(writer, this.v257Entry23);
        BinaryUtils.writeInt(writer, this.v257Entry24);
        BinaryUtils.writeInt(writer, this.v257Entry25);
        BinaryUtils.writeInt(writer, this.v257Entry26);
        BinaryUtils.writeInt(writer, this.v257Entry27);
        BinaryUtils.writeInt(writer, this.v257Entry28);
        BinaryUtils.writeInt(writer, this.v257Entry29);
        BinaryUtils.writeInt(writer, this.v257Entry30);
        BinaryUtils.writeInt(writer, this.v257Entry31);
        BinaryUtils.writeInt(writer, this.v257Entry32);
        BinaryUtils.writeInt(writer, this.v257Entry33);
        BinaryUtils.writeInt(writer, this.v257Entry34);
        BinaryUtils.writeInt(writer, this.v257Entry35);
        BinaryUtils.writeInt(writer, this.v257Entry36);
        BinaryUtils.writeInt(writer, this.v257Entry37);
        BinaryUtils.writeInt(writer, this.v257Entry38);
        BinaryUtils.writeInt(writer, this.v257Entry39);
        BinaryUtils.writeInt(writer, this.v257Entry40);
        BinaryUtils.writeInt(writer, this.v257Entry41);
        BinaryUtils.writeInt(writer, this.v257Entry42);
        BinaryUtils.writeInt(writer, this.v257Entry43);
        BinaryUtils.writeInt(writer, this.v257Entry44);
        BinaryUtils.writeInt(writer, this.v257Entry45);
        BinaryUtils.writeInt(writer, this.v257Entry46);
        BinaryUtils.writeInt(writer, this.v257Entry47);
        BinaryUtils.writeInt(writer, this.v257Entry48);
        BinaryUtils.writeInt(writer, this.v257Entry49);
        BinaryUtils.writeInt(writer, this.v257Entry50);
        BinaryUtils.writeInt(writer, this.v257Entry51);
        BinaryUtils.writeInt(writer, this.v257Entry52);
        BinaryUtils.writeInt(writer, this.v257Entry53);
        BinaryUtils.writeInt(writer, this.v257Entry54);
        BinaryUtils.writeInt(writer, this.v257Entry55);
    }

    /**
     * Writes the 30 v217Entry values in index order, the counterpart of readGroupB. doAccept calls
     * it for version 217 or higher, right after the baseEntry values.
     */
    private void writeGroupB(PdfDataWriter writer) throws Exception
    {
        BinaryUtils.writeInt(writer, this.v217Entry0);
        BinaryUtils.writeInt(writer, this.v217Entry1);
        BinaryUtils.writeInt(writer, this.v217Entry2);
        BinaryUtils.writeInt(writer, this.v217Entry3);
        BinaryUtils.writeInt(writer, this.v217Entry4);
        BinaryUtils.writeInt(writer, this.v217Entry5);
        BinaryUtils.writeInt(writer, this.v217Entry6);
        BinaryUtils.writeInt(writer, this.v217Entry7);
        BinaryUtils.writeInt(writer, this.v217Entry8);
        BinaryUtils.writeInt(writer, this.v217Entry9);
        BinaryUtils.writeInt(writer, this.v217Entry10);
        BinaryUtils.writeInt(writer, this.v217Entry11);
        BinaryUtils.writeInt(writer, this.v217Entry12);
        BinaryUtils.writeInt(writer, this.v217Entry13);
        BinaryUtils.writeInt(writer, this.v217Entry14);
        BinaryUtils.writeInt(writer, this.v217Entry15);
        BinaryUtils.writeInt(writer, this.v217Entry16);
        BinaryUtils.writeInt(writer, this.v217Entry17);
        BinaryUtils.writeInt(writer, this.v217Entry18);
        BinaryUtils.writeInt(writer, this.v217Entry19);
        BinaryUtils.writeInt(writer, this.v217Entry20);
        BinaryUtils.writeInt(writer, this.v217Entry21);
        BinaryUtils.writeInt(writer, this.v217Entry22);
        BinaryUtils.writeInt(writer, this.v217Entry23);
        BinaryUtils.writeInt(writer, this.v217Entry24);
        BinaryUtils.writeInt(writer, this.v217Entry25);
        BinaryUtils.writeInt(writer, this.v217Entry26);
        BinaryUtils.writeInt(writer, this.v217Entry27);
        BinaryUtils.writeInt(writer, this.v217Entry28);
        BinaryUtils.writeInt(writer, this.v217Entry29);
    }

    /**
     * Reads the 30 v217Entry values, 0 to 29, each an unsigned int kept in a long. doEncode
     * reaches this only for version 217 or higher: a record with version 200 ends after the
     * baseEntry values, and these fields stay as they were.
     */
    private void readGroupB(InputReader reader) throws Exception
    {
        // Assignment runs from v217Entry0 to v217Entry29, the same sequence writeGroupB uses, so
        // the field at each index keeps its place on a round trip.
        this.v217Entry0 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry1 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry2 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry3 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry4 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry5 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry6 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry7 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry8 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry9 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry10 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry11 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry12 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry13 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry14 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry15 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry16 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry17 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry18 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry19 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry20 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry21 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry22 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry23 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry24 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry25 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry26 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry27 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry28 = BinaryUtils.readUnsignedInt(reader);
        this.v217Entry29 = BinaryUtils.readUnsignedInt(reader);
    }

    /**
     * Writes the 186 baseEntry values, 0 to 185, in index order, the counterpart of readGroupA.
     * doAccept calls it for every version, after shortAfterTable, and any value moved by
     * shiftOffsets is written in its shifted form.
     */
    private void writeGroupD(PdfDataWriter writer) throws Exception
    {
        // baseEntry0 and baseEntry1 are private fields but are written here like the rest; each
        // baseEntry index from 0 to 185 appears exactly once in this method.
        BinaryUtils.writeInt(writer, this.baseEntry0);
        BinaryUtils.writeInt(writer, this.baseEntry1);
        BinaryUtils.writeInt(writer, this.baseEntry2);
        BinaryUtils.writeInt(writer, this.baseEntry3);
        BinaryUtils.writeInt(writer, this.baseEntry4);
        BinaryUtils.writeInt(writer, this.baseEntry5);
        BinaryUtils.writeInt(writer, this.baseEntry6);
        BinaryUtils.writeInt(writer, this.baseEntry7);
        BinaryUtils.writeInt(writer, this.baseEntry8);
        BinaryUtils.writeInt(writer, this.baseEntry9);
        BinaryUtils.writeInt(writer, this.baseEntry10);
        BinaryUtils.writeInt(writer, this.baseEntry11);
        BinaryUtils.writeInt(writer, this.baseEntry12);
        BinaryUtils.writeInt(writer, this.baseEntry13);
        BinaryUtils.writeInt(writer, this.baseEntry14);
        BinaryUtils.writeInt(writer, this.baseEntry15);
        BinaryUtils.writeInt(writer, this.baseEntry16);
        BinaryUtils.writeInt(writer, this.baseEntry17);
        BinaryUtils.writeInt(writer, this.baseEntry18);
        BinaryUtils.writeInt(writer, this.baseEntry19);
        BinaryUtils.writeInt(writer, this.baseEntry20);
        BinaryUtils.writeInt(writer, this.baseEntry21);
        BinaryUtils.writeInt(writer, this.baseEntry22);
        BinaryUtils.writeInt(writer, this.baseEntry23);
        BinaryUtils.writeInt(writer, this.baseEntry24);
        BinaryUtils.writeInt(writer, this.baseEntry25);
        BinaryUtils.writeInt(writer, this.baseEntry26);
        BinaryUtils.writeInt(writer, this.baseEntry27);
        BinaryUtils.writeInt(writer, this.baseEntry28);
        BinaryUtils.writeInt(writer, this.baseEntry29);
        BinaryUtils.writeInt(writer, this.baseEntry30);
        BinaryUtils.writeInt(writer, this.baseEntry31);
        BinaryUtils.writeInt(writer, this.baseEntry32);
        BinaryUtils.writeInt(writer, this.baseEntry33);
        BinaryUtils.writeInt(writer, this.baseEntry34);
        BinaryUtils.writeInt(writer, this.baseEntry35);
        BinaryUtils.writeInt(writer, this.baseEntry36);
        BinaryUtils.writeInt(writer, this.baseEntry37);
        BinaryUtils.writeInt(writer, this.baseEntry38);
        BinaryUtils.writeInt(writer, this.baseEntry39);
        BinaryUtils.writeInt(writer, this.baseEntry40);
        BinaryUtils.writeInt(writer, this.baseEntry41);
        BinaryUtils.writeInt(writer, this.baseEntry42);
        BinaryUtils.writeInt(writer, this.baseEntry43);
        BinaryUtils.writeInt(writer, this.baseEntry44);
        BinaryUtils.writeInt(writer, this.baseEntry45);
        BinaryUtils.writeInt(writer, this.baseEntry46);
        BinaryUtils.writeInt(writer, this.baseEntry47);
        BinaryUtils.writeInt(writer, this.baseEntry48);
        BinaryUtils.writeInt(writer, this.baseEntry49);
        BinaryUtils.writeInt(writer, this.baseEntry50);
        BinaryUtils.writeInt(writer, this.baseEntry51);
        BinaryUtils.writeInt(writer, this.baseEntry52);
        BinaryUtils.writeInt(writer, this.baseEntry53);
        BinaryUtils.writeInt(writer, this.baseEntry54);
        BinaryUtils.writeInt(writer, this.baseEntry55);
        BinaryUtils.writeInt(writer, this.baseEntry56);
        BinaryUtils.writeInt(writer, this.baseEntry57);
        BinaryUtils.writeInt(writer, this.baseEntry58);
        BinaryUtils.writeInt(writer, this.baseEntry59);
        BinaryUtils.writeInt(writer, this.baseEntry60);
        BinaryUtils.writeInt(writer, this.baseEntry61);
        BinaryUtils.writeInt(writer, this.baseEntry62);
        BinaryUtils.writeInt(writer, this.baseEntry63);
        BinaryUtils.writeInt(writer, this.baseEntry64);
        BinaryUtils.writeInt(writer, this.baseEntry65);
        BinaryUtils.writeInt(writer, this.baseEntry66);
        BinaryUtils.writeInt(writer, this.baseEntry67);
        BinaryUtils.writeInt(writer, this.baseEntry68);
        BinaryUtils.writeInt(writer, this.baseEntry69);
        BinaryUtils.writeInt(writer, this.baseEntry70);
        BinaryUtils.writeInt(writer, this.baseEntry71);
        BinaryUtils.writeInt(writer, this.baseEntry72);
        BinaryUtils.writeInt(writer, this.baseEntry73);
        BinaryUtils.writeInt(writer, this.baseEntry74);
        BinaryUtils.writeInt(writer, this.baseEntry75);
        BinaryUtils.writeInt(writer, this.baseEntry76);
        BinaryUtils.writeInt(writer, this.baseEntry77);
        BinaryUtils.writeInt(writer, this.baseEntry78);
        BinaryUtils.writeInt(writer, this.baseEntry79);
        BinaryUtils.writeInt(writer, this.baseEntry80);
        BinaryUtils.writeInt(writer, this.baseEntry81);
        BinaryUtils.writeInt(writer, this.baseEntry82);
        BinaryUtils.writeInt(writer, this.baseEntry83);
        BinaryUtils.writeInt(writer, this.baseEntry84);
        BinaryUtils.writeInt(writer, this.baseEntry85);
        BinaryUtils.writeInt(writer, this.baseEntry86);
        BinaryUtils.writeInt(writer, this.baseEntry87);
        BinaryUtils.writeInt(writer, this.baseEntry88);
        BinaryUtils.writeInt(writer, this.baseEntry89);
        BinaryUtils.writeInt(writer, this.baseEntry90);
        BinaryUtils.writeInt(writer, this.baseEntry91);
        BinaryUtils.writeInt(writer, this.baseEntry92);
        BinaryUtils.writeInt(writer, this.baseEntry93);
        BinaryUtils.writeInt(writer, this.baseEntry94);
        BinaryUtils.writeInt(writer, this.baseEntry95);
        BinaryUtils.writeInt(writer, this.baseEntry96);
        BinaryUtils.writeInt(writer, this.baseEntry97);
        BinaryUtils.writeInt(writer, this.baseEntry98);
        BinaryUtils.writeInt(writer, this.baseEntry99);
        BinaryUtils.writeInt(writer, this.baseEntry100);
        BinaryUtils.writeInt(writer, this.baseEntry101);
        BinaryUtils.writeInt(writer, this.baseEntry102);
        BinaryUtils.writeInt(writer, this.baseEntry103);
        BinaryUtils.writeInt(writer, this.baseEntry104);
        BinaryUtils.writeInt(writer, this.baseEntry105);
        BinaryUtils.writeInt(writer, this.baseEntry106);
        BinaryUtils.writeInt(writer, this.baseEntry107);
        BinaryUtils.writeInt(writer, this.baseEntry108);
        BinaryUtils.writeInt(writer, this.baseEntry109);
        BinaryUtils.writeInt(writer, this.baseEntry110);
        BinaryUtils.writeInt(writer, this.baseEntry111);
        BinaryUtils.writeInt(writer, this.baseEntry112);
        BinaryUtils.writeInt(writer, this.baseEntry113);
        BinaryUtils.writeInt(writer, this.baseEntry114);
        BinaryUtils.writeInt(writer, this.baseEntry115);
        BinaryUtils.writeInt(writer, this.baseEntry116);
        BinaryUtils.writeInt(writer, this.baseEntry117);
        BinaryUtils.writeInt(writer, this.baseEntry118);
        BinaryUtils.writeInt(writer, this.baseEntry119);
        BinaryUtils.writeInt(writer, this.baseEntry120);
        BinaryUtils.writeInt(writer, this.baseEntry121);
        BinaryUtils.writeInt(writer, this.baseEntry122);
        BinaryUtils.writeInt(writer, this.baseEntry123);
        BinaryUtils.writeInt(writer, this.baseEntry124);
        BinaryUtils.writeInt(writer, this.baseEntry125);
        BinaryUtils.writeInt(writer, this.baseEntry126);
        BinaryUtils.writeInt(writer, this.baseEntry127);
        BinaryUtils.writeInt(writer, this.baseEntry128);
        BinaryUtils.writeInt(writer, this.baseEntry129);
        BinaryUtils.writeInt(writer, this.baseEntry130);
        BinaryUtils.writeInt(writer, this.baseEntry131);
        BinaryUtils.writeInt(writer, this.baseEntry132);
        BinaryUtils.writeInt(writer, this.baseEntry133);
        BinaryUtils.writeInt(writer, this.baseEntry134);
        BinaryUtils.writeInt(writer, this.baseEntry135);
        BinaryUtils.writeInt(writer, this.baseEntry136);
        BinaryUtils.writeInt(writer, this.baseEntry137);
        BinaryUtils.writeInt(writer, this.baseEntry138);
        BinaryUtils.writeInt(writer, this.baseEntry139);
        BinaryUtils.writeInt(writer, this.baseEntry140);
        BinaryUtils.writeInt(writer, this.baseEntry141);
        BinaryUtils.writeInt(writer, this.baseEntry142);
        BinaryUtils.writeInt(writer, this.baseEntry143);
        BinaryUtils.writeInt(writer, this.baseEntry144);
        BinaryUtils.writeInt(writer, this.baseEntry145);
        BinaryUtils.writeInt(writer, this.baseEntry146);
        BinaryUtils.writeInt(writer, this.baseEntry147);
        BinaryUtils.writeInt(writer, this.baseEntry148);
        BinaryUtils.writeInt(writer, this.baseEntry149);
        BinaryUtils.writeInt(writer, this.baseEntry150);
        BinaryUtils.writeInt(writer, this.baseEntry151);
        BinaryUtils.writeInt(writer, this.baseEntry152);
        BinaryUtils.writeInt(writer, this.baseEntry153);
        BinaryUtils.writeInt(writer, this.baseEntry154);
        BinaryUtils.writeInt(writer, this.baseEntry155);
        BinaryUtils.writeInt(writer, this.baseEntry156);
        BinaryUtils.writeInt(writer, this.baseEntry157);
        BinaryUtils.writeInt(writer, this.baseEntry158);
        BinaryUtils.writeInt(writer, this.baseEntry159);
        BinaryUtils.writeInt(writer, this.baseEntry160);
        BinaryUtils.writeInt(writer, this.baseEntry161);
        BinaryUtils.writeInt(writer, this.baseEntry162);
        BinaryUtils.writeInt(writer, this.baseEntry163);
        BinaryUtils.writeInt(writer, this.baseEntry164);
        BinaryUtils.writeInt(writer, this.baseEntry165);
        BinaryUtils.writeInt(writer, this.baseEntry166);
        BinaryUtils.writeInt(writer, this.baseEntry167);
        BinaryUtils.writeInt(writer, this.baseEntry168);
        BinaryUtils.writeInt(writer, this.baseEntry169);
        BinaryUtils.writeInt(writer, this.baseEntry170);
        BinaryUtils.writeInt(writer, this.baseEntry171);
        BinaryUtils.writeInt(writer, this.baseEntry172);
        BinaryUtils.writeInt(writer, this.baseEntry173);
        BinaryUtils.writeInt(writer, this.baseEntry174);
        BinaryUtils.writeInt(writer, this.baseEntry175);
        BinaryUtils.writeInt(writer, this.baseEntry176);
        BinaryUtils.writeInt(writer, this.baseEntry177);
        BinaryUtils.writeInt(writer, this.baseEntry178);
        BinaryUtils.writeInt(writer, this.baseEntry179);
        BinaryUtils.writeInt(writer, this.baseEntry180);
        BinaryUtils.writeInt(writer, this.baseEntry181);
        BinaryUtils.writeInt(writer, this.baseEntry182);
        BinaryUtils.writeInt(writer, this.baseEntry183);
        BinaryUtils.writeInt(writer, this.baseEntry184);
        BinaryUtils.writeInt(writer, this.baseEntry185);
    }

    /**
     * Writes headerBlock and then headerBlockShort, matching readHeader. doAccept places it
     * between shortAfterHeaderFields and shortAfterHeader.
     */
    private void writeHeader(PdfDataWriter writer) throws Exception
    {
        writer.writeBytes(this.headerBlock);
        BinaryUtils.writeShort(writer, this.headerBlockShort);
    }

    /**
     * Writes the table block in readTable's order: tableLong, the eight tableBytes, tableInt0 to
     * tableInt7, then the 44-byte tableTail.
     */
    private void writeTable(PdfDataWriter writer) throws Exception {
        // tableLong goes through BinaryUtils.writeInt like the entry groups, while the eight
        // tableInt values use writer.writeInt; this follows how readTable reads each of them,
        // unsigned versus signed.
        BinaryUtils.writeInt(writer, this.tableLong);
        writer.writeBytes(this.tableBytes);
        writer.writeInt(this.tableInt0);
        writer.writeInt(this.tableInt1);
        writer.writeInt(this.tableInt2);
        writer.writeInt(this.tableInt3);
        writer.writeInt(this.tableInt4);
        writer.writeInt(this.tableInt5);
        writer.writeInt(this.tableInt6);
        writer.writeInt(this.tableInt7);
        writer.writeBytes(this.tableTail);
    }

    /**
     * Writes the header-field block in readHeaderFields's order: the seven shorts ending with
     * headerField6, then headerInt, the two single bytes and the 12 headerFieldBytes. doAccept
     * writes this first, so any change made to version or flags after reading shows up here.
     */
    private void writeHeaderFields(PdfDataWriter writer) throws Exception
    {
        BinaryUtils.writeShort(writer, this.headerField0);
        BinaryUtils.writeShort(writer, this.version);
        BinaryUtils.writeShort(writer, this.headerField2);
        BinaryUtils.writeShort(writer, this.headerField3);
        BinaryUtils.writeShort(writer, this.headerField4);
        BinaryUtils.writeShort(writer, this.flags);
        BinaryUtils.writeShort(writer, this.headerField6);
        writer.writeInt(this.headerInt);
        writer.writeByte(this.headerByte0);
        writer.writeByte(this.headerByte1);
        writer.writeBytes(this.headerFieldBytes);
    }

    /**
     * Reads the 56 v268Entry values, 0 to 55, which exist only for version 268 or higher;
     * writeTail writes them back. doEncode calls it after readGroupC, so in a version-268 record
     * the v217 and v257 groups come before this one.
     */
    private void readGroupD(InputReader reader) throws Exception
    {
        // v268Entry18 and v268Entry19 are private and are filled here just like the public
        // entries, in the same index sequence writeTail uses.
        this.v268Entry0 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry1 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry2 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry3 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry4 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry5 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry6 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry7 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry8 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry9 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry10 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry11 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry12 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry13 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry14 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry15 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry16 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry17 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry18 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry19 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry20 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry21 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry22 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry23 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry24 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry25 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry26 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry27 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry28 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry29 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry30 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry31 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry32 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry33 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry34 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry35 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry36 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry37 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry38 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry39 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry40 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry41 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry42 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry43 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry44 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry45 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry46 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry47 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry48 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry49 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry50 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry51 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry52 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry53 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry54 = BinaryUtils.readUnsignedInt(reader);
        this.v268Entry55 = BinaryUtils.readUnsignedInt(reader);
    }

    /**
     * Reads the table block that follows shortAfterHeader: one unsigned int into tableLong, 8 raw
     * bytes, eight signed ints and 44 trailing raw bytes. The steps must keep this order, since
     * writeTable replays it field by field.
     */
    private void readTable(InputReader reader) throws Exception
    {
        this.tableLong = BinaryUtils.readUnsignedInt(reader);
        this.tableBytes = reader.readBytes((int) 8);
        this.tableInt0 = reader.readInt();
        this.tableInt1 = reader.readInt();
        this.tableInt2 = reader.readInt();
        this.tableInt3 = reader.readInt();
        this.tableInt4 = reader.readInt();
        this.tableInt5 = reader.readInt();
        this.tableInt6 = reader.readInt();
        this.tableInt7 = reader.readInt();
        this.tableTail = reader.readBytes((int) 44);
    }

    /**
     * Reads the 56 v257Entry values, 0 to 55, for version 257 and above. It runs after readGroupB,
     * so the v217 group always precedes it in the record.
     */
    private void readGroupC(InputReader reader) throws Exception
    {
        // The private entries v257Entry0, v257Entry1, v257Entry46 and v257Entry47 are filled here
        // like the public ones; writeGroupC writes all 56 back in this order.
        this.v257Entry0 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry1 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry2 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry3 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry4 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry5 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry6 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry7 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry8 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry9 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry10 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry11 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry12 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry13 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry14 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry15 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry16 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry17 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry18 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry19 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry20 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry21 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry22 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry23 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry24 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry25 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry26 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry27 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry28 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry29 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry30 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry31 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry32 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry33 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry34 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry35 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry36 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry37 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry38 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry39 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry40 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry41 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry42 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry43 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry44 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry45 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry46 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry47 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry48 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry49 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry50 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry51 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry52 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry53 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry54 = BinaryUtils.readUnsignedInt(reader);
        this.v257Entry55 = BinaryUtils.readUnsignedInt(reader);
    }

    /**
     * Sets or clears bit 0x200 of flags and leaves every other bit as it was. The change reaches
     * the output only when doAccept next writes the header fields.
     */
    public void setSubsetFlag(boolean enabled)
    {
        if (enabled)
        {
            // OR with 0x200 turns the bit on: flags 0x0001 becomes 0x0201, and a second call
            // leaves it at 0x0201.
            this.flags |= 0x200;
        }
        else
        {
            // 0xfdff has every bit of a 16-bit value set except 0x200, so the AND clears only that
            // bit within the short's range: 0x0203 becomes 0x0003.
            this.flags &= 0xfdff;
        }

    }

    /**
     * Reports whether bit 0x200 of flags is set. It reads the current value, so it reflects any
     * setSubsetFlag call made since doEncode.
     */
    public boolean isSubsetFlag()
    {
        // 512 is 0x200, and widening to long does not change the value. With flags 0x0300, 0x0300
        // & 512 = 512, so the result is true; with 0x0100 the AND gives 0, so the result is false.
        return ((long)this.flags & 512L) == 512L;
    }

    // Moves every stored offset that lies past the given position by delta.
    public void shiftOffsets(long position, long delta)
    {
        // The 44 adjusted fields are all baseEntry values with even indexes between 30 and 182;
        // the other baseEntry values and all versioned groups are left alone. Each field is tested
        // against the same position on its own, so the order of the checks does not affect the
        // result. The test is strict: with position 1000 and delta 16, a value of 1000 stays 1000
        // while 1001 becomes 1017. A negative delta moves values back in the same way.
        if (this.baseEntry26 > position)
        {
            this.baseEntry26 += delta;
        }

        if (this.baseEntry100 > position)
        {
            this.baseEntry100 += delta;
        }

        if (this.baseEntry38 > position)
        {
            this.baseEntry38 += delta;
        }

        if (this.baseEntry96 > position)
        {
            this.baseEntry96 += delta;
        }

        if (this.baseEntry36 > position)
        {
            this.baseEntry36 += delta;
        }

        if (this.baseEntry34 > position)
        {
            this.baseEntry34 += delta;
        }

        if (this.baseEntry118 > position)
        {
            this.baseEntry118 += delta;
        }

        if (this.baseEntry40 > position)
        {
            this.baseEntry40 += delta;
        }

        if (this.baseEntry32 > position)
        {
            this.baseEntry32 += delta;
        }

        if (this.baseEntry114 > position)
        {
            this.baseEntry114 += delta;
        }

        if (this.baseEntry170 > position)
        {
            this.baseEntry170 += delta;
        }

        if (this.baseEntry84 > position)
        {
            this.baseEntry84 += delta;
        }

        if (this.baseEntry86 > position)
        {
            this.baseEntry86 += delta;
        }

        if (this.baseEntry44 > position)
        {
            this.baseEntry44 += delta;
        }

        if (this.baseEntry46 > position)
        {
            this.baseEntry46 += delta;
        }

        if (this.baseEntry110 > position)
        {
            this.baseEntry110 += delta;
        }

        if (this.baseEntry82 > position)
        {
            this.baseEntry82 += delta;
        }

        if (this.baseEntry80 > position)
        {
            this.baseEntry80 += delta;
        }

        if (this.baseEntry74 > position)
        {
            this.baseEntry74 += delta;
        }

        if (this.baseEntry42 > position)
        {
            this.baseEntry42 += delta;
        }

        if (this.baseEntry138 > position)
        {
            this.baseEntry138 += delta;
        }

        if (this.baseEntry124 > position)
        {
            this.baseEntry124 += delta;
        }

        if (this.baseEntry108 > position)
        {
            this.baseEntry108 += delta;
        }

        if (this.baseEntry148 > position)
        {
            this.baseEntry148 += delta;
        }

        if (this.baseEntry168 > position)
        {
            this.baseEntry168 += delta;
        }

        if (this.baseEntry106 > position)
        {
            this.baseEntry106 += delta;
        }

        if (this.baseEntry104 > position)
        {
            this.baseEntry104 += delta;
        }

        if (this.baseEntry144 > position)
        {
            this.baseEntry144 += delta;
        }

        if (this.baseEntry182 > position)
        {
            this.baseEntry182 += delta;
        }

        if (this.baseEntry48 > position)
        {
            this.baseEntry48 += delta;
        }

        if (this.baseEntry140 > position)
        {
            this.baseEntry140 += delta;
        }

        if (this.baseEntry120 > position)
        {
            this.baseEntry120 += delta;
        }

        if (this.baseEntry54 > position)
        {
            this.baseEntry54 += delta;
        }

        if (this.baseEntry58 > position)
        {
            this.baseEntry58 += delta;
        }

        if (this.baseEntry56 > position)
        {
            this.baseEntry56 += delta;
        }

        if (this.baseEntry52 > position)
        {
            this.baseEntry52 += delta;
        }

        if (this.baseEntry60 > position)
        {
            this.baseEntry60 += delta;
        }

        if (this.baseEntry66 > position)
        {
            this.baseEntry66 += delta;
        }

        if (this.baseEntry88 > position)
        {
            this.baseEntry88 += delta;
        }

        if (this.baseEntry102 > position)
        {
            this.baseEntry102 += delta;
        }

        if (this.baseEntry30 > position)
        {
            this.baseEntry30 += delta;
        }

        if (this.baseEntry62 > position)
        {
            this.baseEntry62 += delta;
        }

        if (this.baseEntry64 > position)
        {
            this.baseEntry64 += delta;
        }

        // Last of the 44 checks. Nothing is returned, and the shifted values reach the output only
        // when doAccept next runs writeGroupD.
        if (this.baseEntry50 > position)
        {
            this.baseEntry50 += delta;
        }

    }

    /**
     * Writes the record in exactly the order readFrom reads it. Every step has its own try block.
     * An exception stops the write and reaches the caller as a RuntimeException, so no later part
     * is written after a failed one. The raw byte arrays are assigned only by the read
     * methods, so this expects a prior readFrom.
     */
    @Override
    public void doAccept(PdfDataWriter buf)
    {
        // The header fields go out first and carry the current version; that value must agree with
        // the groups chosen below, since a later reading of the output uses it to decide which
        // groups follow.
        try {
            this.writeHeaderFields(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // The lone short between the header fields and the header block; it has no helper of
            // its own on either side.
            BinaryUtils.writeShort(buf, this.shortAfterHeaderFields);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // headerBlock followed by headerBlockShort, the same fixed part for every version.
            this.writeHeader(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // The lone short between the header block and the table block.
            BinaryUtils.writeShort(buf, this.shortAfterHeader);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // Table block: tableLong, raw bytes, eight ints and the 44-byte tail, in readTable's
            // order.
            this.writeTable(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // The lone short that ends the fixed prefix and comes just before the baseEntry
            // values.
            BinaryUtils.writeShort(buf, this.shortAfterTable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // The 186 baseEntry values, written for every version, including any values changed by
            // shiftOffsets.
            this.writeGroupD(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The four version checks match doEncode's and run in rising order. A record with version
        // 270 therefore gets the v217, v257 and v268 groups in that order and no key block.
        if (this.version >= 217) {
            try {
                this.writeGroupB(buf);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // The thresholds rise, so any version that passes this test also passed the one above; the
        // v257 group is never written without the v217 group before it.
        if (this.version >= 257) {
            try {
                this.writeGroupC(buf);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // writeTail carries the v268Entry group, the values readGroupD read.
        if (this.version >= 268) {
            try {
                this.writeTail(buf);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // keyBlock is written only from version 274; for lower versions the array is left out even
        // if it holds bytes from an earlier read.
        if (this.version >= 274) {
            try {
                this.writeKeyBlock(buf);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    }


    /**
     * Reads the blocks in the same order writeTo writes them. Every step catches its own exception
     * and passes it to the caller as a RuntimeException, so reading stops at the first failure.
     * The fields not reached keep their earlier values: 0 or null on a new object.
     */
    @Override
    public void doEncode(InputReader buf) {
        try {
            // The version comes from this step. If it throws, reading stops here and no later
            // block is read.
            this.readHeaderFields(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // Read right after the header fields, when version is already known, though this short
            // is read for every version.
            this.shortAfterHeaderFields = BinaryUtils.readUnsignedShort(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // Fixed header of 26 bytes plus one short, the same for every version.
            this.readHeader(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // The lone short between the header block and the table block.
            this.shortAfterHeader = BinaryUtils.readUnsignedShort(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // The table block, whose layout does not depend on version.
            this.readTable(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // The lone short that closes the fixed prefix before the baseEntry values.
            this.shortAfterTable = BinaryUtils.readUnsignedShort(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // The 186 baseEntry values are read for every version and end the part of the record
            // whose layout all versions share.
            this.readGroupA(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The remaining blocks exist only from the given format version on.
        if (this.version >= 217) {
            // With version 256, for example, this group is read and the next check then stops the
            // reading, since 256 is below 257.
            try {
                this.readGroupB(buf);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // Each check is separate, but the thresholds rise, so a version that passes one has passed
        // every earlier one; the groups stack in order and none is skipped between two that are
        // read.
        if (this.version >= 257) {
            try {
                this.readGroupC(buf);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // readGroupD fills the v268Entry fields, which writeTail later writes back.
        if (this.version >= 268) {
            try {
                this.readGroupD(buf);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // The 152-byte key block ends the record for version 274 and above; for lower versions
        // nothing more is read after the last group that applies.
        if (this.version >= 274) {
            try {
                this.readKeyBlock(buf);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Reads the 186 baseEntry values, 0 to 185, each an unsigned int kept in a long, in index
     * order; writeGroupD writes them back in that order. These are the last values read for every
     * version, and 44 of them are the ones shiftOffsets may move.
     */
    private void readGroupA(InputReader reader) throws Exception
    {
        // Private and public baseEntry fields are read alike; for the private ones, this method
        // and shiftOffsets are the only places in the class that assign them.
        this.baseEntry0 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry1 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry2 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry3 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry4 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry5 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry6 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry7 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry8 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry9 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry10 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry11 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry12 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry13 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry14 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry15 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry16 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry17 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry18 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry19 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry20 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry21 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry22 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry23 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry24 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry25 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry26 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry27 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry28 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry29 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry30 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry31 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry32 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry33 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry34 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry35 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry36 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry37 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry38 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry39 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry40 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry41 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry42 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry43 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry44 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry45 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry46 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry47 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry48 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry49 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry50 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry51 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry52 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry53 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry54 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry55 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry56 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry57 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry58 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry59 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry60 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry61 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry62 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry63 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry64 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry65 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry66 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry67 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry68 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry69 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry70 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry71 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry72 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry73 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry74 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry75 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry76 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry77 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry78 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry79 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry80 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry81 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry82 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry83 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry84 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry85 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry86 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry87 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry88 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry89 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry90 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry91 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry92 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry93 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry94 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry95 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry96 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry97 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry98 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry99 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry100 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry101 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry102 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry103 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry104 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry105 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry106 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry107 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry108 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry109 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry110 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry111 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry112 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry113 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry114 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry115 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry116 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry117 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry118 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry119 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry120 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry121 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry122 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry123 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry124 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry125 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry126 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry127 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry128 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry129 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry130 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry131 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry132 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry133 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry134 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry135 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry136 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry137 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry138 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry139 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry140 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry141 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry142 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry143 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry144 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry145 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry146 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry147 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry148 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry149 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry150 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry151 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry152 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry153 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry154 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry155 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry156 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry157 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry158 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry159 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry160 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry161 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry162 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry163 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry164 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry165 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry166 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry167 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry168 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry169 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry170 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry171 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry172 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry173 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry174 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry175 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry176 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry177 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry178 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry179 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry180 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry181 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry182 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry183 = BinaryUtils.readUnsignedInt(reader);
        this.baseEntry184 = BinaryUtils.readUnsignedInt(reader);
        // baseEntry185 closes the fixed part of the record; any versioned groups start with the
        // next value in the stream.
        this.baseEntry185 = BinaryUtils.readUnsignedInt(reader);
    }
}
