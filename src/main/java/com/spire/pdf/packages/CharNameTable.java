package com.spire.pdf.packages;

/**
 * The private DICT of a compact (CFF) font program that is not CID-keyed, read from the size and
 * offset the top DICT gives for it, with the local subroutines INDEX it names, if any.
 */
public class CharNameTable {
    private final Record3 privateDict;
    private final ByteArrayTable subroutines;

    private CharNameTable(Record3 privateDict, ByteArrayTable subroutines) {
        this.privateDict = privateDict;
        this.subroutines = subroutines;
    }

    /** Reads the private DICT of the given size and offset, and the subroutines it names. */
    public static CharNameTable read(StreamReader reader, int[] privateInfo) {
        if (privateInfo == null) {
            return new CharNameTable(new Record3(new byte[0]), null);
        }
        reader.seek(privateInfo[1]);
        Record3 privateDict = new Record3(reader.readBytes(privateInfo[0]));
        ByteArrayTable subroutines = null;
        if (privateDict.getPayloadOffset() != 0) {
            // the subroutines' offset counts from the start of the private DICT
            reader.seek(privateInfo[1] + privateDict.getPayloadOffset());
            subroutines = reader.createParser();
        }
        return new CharNameTable(privateDict, subroutines);
    }

    public Record3 getPrivateDict() {
        return privateDict;
    }

    /** The local subroutines, or null when the private DICT names none. */
    public ByteArrayTable getSubroutines() {
        return subroutines;
    }
}
