/*
 * Maps numeric error ids to message texts through a fixed table built once when the class loads.
 * Each message comes from one of two decoding helpers, MatrixKeySpec.unscramble and
 * PssSignature.decodeString, which alternate down the list. getDescription scans that shared
 * static table, so every instance sees the same entries and carries no state of its own.
 */
package com.spire.pdf.packages;

public class ErrorTable {

    /**
     * Instances hold nothing; the table lives in the static field and is already built by the time
     * any constructor runs.
     */
    public ErrorTable() {}

    /**
     * Assigned exactly once during class initialization; it is null if building any entry threw.
     */
    public static final CastMessages[] entries;

    static {
        CastMessages[] array;
        // Catching here keeps a failure in either decoding helper from escaping the static
        // initializer, where Java would wrap it in an ExceptionInInitializerError and leave the
        // class unusable; instead the error is logged.
        try {
            // Both numeric arguments of every entry carry the same id, so the lookup on
            // nestingDepth finds that id whichever of the two the field stores. Ids rise from 1000
            // to 1057 but skip 1002, 1004, 1031, 1048, 1055 and 1056, and the list ends with -998,
            // 2999 and 10000 out of order.
            array = new CastMessages[] {
                new CastMessages(1000, 1000, MatrixKeySpec.unscramble("")),
                new CastMessages(1001, 1001, PssSignature.decodeString("")),
                new CastMessages(1003, 1003, MatrixKeySpec.unscramble("")),
                new CastMessages(1005, 1005, PssSignature.decodeString("")),
                new CastMessages(1006, 1006, MatrixKeySpec.unscramble("")),
                new CastMessages(1007, 1007, PssSignature.decodeString("")),
                new CastMessages(1008, 1008, MatrixKeySpec.unscramble("")),
                new CastMessages(1009, 1009, PssSignature.decodeString("")),
                new CastMessages(1010, 1010, MatrixKeySpec.unscramble("")),
                new CastMessages(1011, 1011, PssSignature.decodeString("")),
                new CastMessages(1012, 1012, MatrixKeySpec.unscramble("")),
                new CastMessages(1013, 1013, PssSignature.decodeString("")),
                new CastMessages(1014, 1014, MatrixKeySpec.unscramble("")),
                new CastMessages(1015, 1015, PssSignature.decodeString("")),
                new CastMessages(1016, 1016, MatrixKeySpec.unscramble("")),
                new CastMessages(1017, 1017, PssSignature.decodeString("")),
                new CastMessages(1018, 1018, MatrixKeySpec.unscramble("")),
                new CastMessages(1019, 1019, PssSignature.decodeString("")),
                new CastMessages(1020, 1020, MatrixKeySpec.unscramble("")),
                new CastMessages(1021, 1021, PssSignature.decodeString("")),
                new CastMessages(1022, 1022, MatrixKeySpec.unscramble("")),
                new CastMessages(1023, 1023, PssSignature.decodeString("")),
                new CastMessages(1024, 1024, MatrixKeySpec.unscramble("")),
                new CastMessages(1025, 1025, PssSignature.decodeString("")),
                new CastMessages(1026, 1026, MatrixKeySpec.unscramble("")),
                new CastMessages(1027, 1027, PssSignature.decodeString("")),
                new CastMessages(1028, 1028, MatrixKeySpec.unscramble("")),
                new CastMessages(1029, 1029, PssSignature.decodeString("")),
                new CastMessages(1030, 1030, MatrixKeySpec.unscramble("")),
                new CastMessages(1032, 1032, PssSignature.decodeString("")),
                new CastMessages(1033, 1033, MatrixKeySpec.unscramble("")),
                new CastMessages(1034, 1034, PssSignature.decodeString("")),
                new CastMessages(1035, 1035, MatrixKeySpec.unscramble("")),
                new CastMessages(1036, 1036, PssSignature.decodeString("")),
                new CastMessages(1037, 1037, MatrixKeySpec.unscramble("")),
                new CastMessages(1038, 1038, PssSignature.decodeString("")),
                new CastMessages(1039, 1039, MatrixKeySpec.unscramble("")),
                new CastMessages(1040, 1040, PssSignature.decodeString("")),
                new CastMessages(1041, 1041, MatrixKeySpec.unscramble("")),
                new CastMessages(1042, 1042, PssSignature.decodeString("")),
                new CastMessages(1043, 1043, MatrixKeySpec.unscramble("")),
                new CastMessages(1044, 1044, PssSignature.decodeString("")),
                new CastMessages(1045, 1045, MatrixKeySpec.unscramble("")),
                new CastMessages(1046, 1046, PssSignature.decodeString("")),
                new CastMessages(1047, 1047, MatrixKeySpec.unscramble("")),
                new CastMessages(1049, 1049, PssSignature.decodeString("")),
                new CastMessages(1050, 1050, MatrixKeySpec.unscramble("")),
                new CastMessages(1051, 1051, PssSignature.decodeString("")),
                new CastMessages(1052, 1052, MatrixKeySpec.unscramble("")),
                new CastMessages(1053, 1053, PssSignature.decodeString("")),
                new CastMessages(1054, 1054, MatrixKeySpec.unscramble("")),
                new CastMessages(1057, 1057, PssSignature.decodeString("")),
                new CastMessages(-998, -998, MatrixKeySpec.unscramble("")),
                new CastMessages(2999, 2999, PssSignature.decodeString("")),
                new CastMessages(10000, 10000, MatrixKeySpec.unscramble(""))
            };
        } catch (Exception e) {
            DebugLog.logError(ErrorTable.class, e);
            array = null;
        }
        // Assigning through the local after the try/catch gives the final static field one
        // definite assignment, which assigning it separately in both branches would not satisfy.
        entries = array;
    }

    // Returns the message registered for the given id, or an empty string if none matches.
    public String getDescription(int errorId) {
        String result = "";
        // Linear scan in array order; the break returns the first match, and order does not matter
        // here because every id appears once. For example, 1031 is one of the skipped ids, so the
        // loop runs through all entries without a match and the initial result is returned.
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].nestingDepth == errorId) {
                result = entries[i].message;
                break;
            }
        }
        return result;
    }
}
