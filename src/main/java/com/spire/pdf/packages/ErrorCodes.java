/*
 * Gathers the library's error numbers in three forms: a few typed ErrorCodes values built from the
 * nested Code class, plain int constants, and ErrorEntry records that pair a number with message
 * text. The message text is produced by a decoder call when the interface's static fields
 * initialize. ERROR_TABLE then collects every entry so the entries can be handled together. Every
 * field of an interface is implicitly public, static and final, so implementing classes see all of
 * these names directly.
 */
package com.spire.pdf.packages;

/**
 * The library's error numbers and messages. The interface also names a few
 * errors as values of its own type, which the error reporters take: each of
 * those gives its number through {@link #getValue()}.
 */
public interface ErrorCodes extends Encryptable {
 /** The number of the error this value names; 0 for the holders of the constants. */
 default byte getValue() { return 0; }

 /** An error that is named by its number. */
 final class Code implements ErrorCodes {
  /**
   * Held as a byte because the constructor narrows its int argument. The numbers 1 to 4 used below
   * keep their value, while a number such as 200 would come back from getValue as -56.
   */
  private final byte value;
  /**
   * The text given at construction is returned unchanged by toString, so printing a code shows the
   * name passed in, for example DISPOSED.
   */
  private final String name;

  /**
   * Package-private, so only types in this package can create further codes; the four typed
   * constants below pass the numbers 1 to 4.
   */
  Code(int value, String name) { this.value = (byte) value; this.name = name; }

  /**
   * Replaces the interface default of 0, so the typed constants report 1, 2, 3 and 4.
   * OBJECT_DISPOSED also reports 1 because it is the same object as DISPOSED.
   */
  @Override
  public byte getValue() { return this.value; }

  @Override
  public String toString() { return this.name; }
 }

 /** The object has been disposed and can no longer be used. */
 ErrorCodes DISPOSED = new Code(1, "DISPOSED");
 /** The same as {@link #DISPOSED}. */
 ErrorCodes OBJECT_DISPOSED = DISPOSED;
 /** The node is not one the iterator may stand on. */
 ErrorCodes INVALID_NODE = new Code(2, "INVALID_NODE");
 /** The key is not one of the keys the store accepts. */
 ErrorCodes KEY_MISSING = new Code(3, "KEY_MISSING");
 /** The value is not one the key accepts. */
 ErrorCodes VALUE_INVALID = new Code(4, "VALUE_INVALID");
 /**
  * Plain int constants whose value equals the number in each name. As interface fields they are
  * implicitly public static final, so the modifiers written here change nothing.
  */
 static final int CODE_1000 = 1000; static final int CODE_1001 = 1001; static final int CODE_1002 = 1002;
 static final int CODE_1003 = 1003; static final int CODE_1005 = 1005;
 /**
  * CODE_1 sits among the thousands but holds 1. The run from 1000 to 1067 leaves out 1004, 1031,
  * 1048, 1055, 1056 and 1063, so no constant exists for those numbers.
  */
 static final int CODE_1006 = 1006; static final int CODE_1 = 1; static final int CODE_1007 = 1007;
 static final int CODE_1008 = 1008; static final int CODE_1009 = 1009; static final int CODE_1010 = 1010;
 static final int CODE_1011 = 1011; static final int CODE_1012 = 1012; static final int CODE_1013 = 1013;
 static final int CODE_1014 = 1014;
 static final int CODE_1015 = 1015;
 static final int CODE_1016 = 1016; static final int CODE_1017 = 1017;
 static final int CODE_1018 = 1018; static final int CODE_1019 = 1019;
 static final int CODE_1020 = 1020; static final int CODE_1021 = 1021; static final int CODE_1022 = 1022;
 static final int CODE_1023 = 1023; static final int CODE_1024 = 1024;
 static final int CODE_1025 = 1025; static final int CODE_1026 = 1026;
 static final int CODE_1027 = 1027; static final int CODE_1028 = 1028; static final int CODE_1029 = 1029;
 static final int CODE_1030 = 1030; static final int CODE_1032 = 1032;
 static final int CODE_1033 = 1033; static final int CODE_1034 = 1034;
 static final int CODE_1035 = 1035; static final int CODE_1036 = 1036; static final int CODE_1037 = 1037;
 static final int CODE_1038 = 1038;
 static final int CODE_1039 = 1039; static final int CODE_1040 = 1040; static final int CODE_1041 = 1041;
 static final int CODE_1042 = 1042; static final int CODE_1043 = 1043;
 static final int CODE_1044 = 1044; static final int CODE_1045 = 1045; static final int CODE_1046 = 1046;
 static final int CODE_1047 = 1047; static final int CODE_1049 = 1049; static final int CODE_1050 = 1050;
 static final int CODE_1051 = 1051; static final int CODE_1052 = 1052; static final int CODE_1053 = 1053;
 static final int CODE_1054 = 1054; static final int CODE_1057 = 1057; static final int CODE_1058 = 1058;
 static final int CODE_1059 = 1059; static final int CODE_1060 = 1060; static final int CODE_1061 = 1061;
 static final int CODE_1062 = 1062; static final int CODE_1064 = 1064;
 static final int CODE_1065 = 1065; static final int CODE_1066 = 1066; static final int CODE_1067 = 1067; static final int CODE_10000 = 10000;
 /**
  * The two byte entries equal ERROR_28 and CODE_2 on the next line, in that order.
  */
 static final int CODE_2999 = 2999; static final int CODE_32767 = 32767; static final byte[] ERROR_CODE_BYTES= new byte[]{28,2};
 static final int ERROR_28 = 28; static final int CODE_2 = 2;
  /**
   * Each entry pairs a number with its message text. The text is computed once, while the
   * interface's static fields initialize, so a failure in a decoder call surfaces the first time
   * the interface is initialized.
   */
  static final ErrorEntry ERROR_0 = new ErrorEntry(0,XorStringDecoder.xorReverseString(""));
 /**
  * Most entries alternate between the two decoder classes. ERROR_25 and ERROR_115 instead take
  * their literal text without any decoder call.
  */
 static final ErrorEntry ERROR_3 = new ErrorEntry(3,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_4 = new ErrorEntry(4,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_5 = new ErrorEntry(5,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_7 = new ErrorEntry(7,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_8 = new ErrorEntry(8,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_10 = new ErrorEntry(10,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_12 = new ErrorEntry(12,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_15 = new ErrorEntry(15,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_20 = new ErrorEntry(20,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_22 = new ErrorEntry(22,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_25 = new ErrorEntry(25,(""));
 static final ErrorEntry ERROR_26 = new ErrorEntry(26,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_27 = new ErrorEntry(27,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_30 = new ErrorEntry(30,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_35 = new ErrorEntry(35,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_37 = new ErrorEntry(37,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_38 = new ErrorEntry(38,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_40 = new ErrorEntry(40,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_42 = new ErrorEntry(42,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_45 = new ErrorEntry(45,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_47 = new ErrorEntry(47,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_50 = new ErrorEntry(50,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_55 = new ErrorEntry(55,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_60 = new ErrorEntry(60,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_62 = new ErrorEntry(62,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_63 = new ErrorEntry(63,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_65 = new ErrorEntry(65,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_70 = new ErrorEntry(70,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_75 = new ErrorEntry(75,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_80 = new ErrorEntry(80,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_85 = new ErrorEntry(85,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_90 = new ErrorEntry(90,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_92 = new ErrorEntry(92,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_95 = new ErrorEntry(95,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_100 = new ErrorEntry(100,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_101 = new ErrorEntry(101,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_103 = new ErrorEntry(103,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_105 = new ErrorEntry(105,StringDecoder1.decodeString(""));
  static final ErrorEntry ERROR_110 = new ErrorEntry(110,XorStringDecoder.xorReverseString(""));
 static final ErrorEntry ERROR_115 = new ErrorEntry(115,(""));
  static final ErrorEntry ERROR_116 = new ErrorEntry(116,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_118 = new ErrorEntry(118,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_120 = new ErrorEntry(120,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_122 = new ErrorEntry(122,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_125 = new ErrorEntry(125,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_130 = new ErrorEntry(130,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_131 = new ErrorEntry(131,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_135 = new ErrorEntry(135,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_150 = new ErrorEntry(150,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_151 = new ErrorEntry(151,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_152 = new ErrorEntry(152,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_153 = new ErrorEntry(153,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_154 = new ErrorEntry(154,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_200 = new ErrorEntry(200,XorStringDecoder.xorReverseString(""));
  static final ErrorEntry ERROR_201 = new ErrorEntry(201,StringDecoder1.decodeString(""));
 static final ErrorEntry ERROR_202 = new ErrorEntry(202,XorStringDecoder.xorReverseString(""));
  /**
   * Declared after every entry it lists because interface fields initialize in textual order, and
   * a reference to an entry declared later would store null. The 57 entries each appear once, in
   * ascending number order, so position differs from number: index 1 holds ERROR_3. A lookup by
   * number must therefore compare numbers rather than index the array.
   */
  static final ErrorEntry[] ERROR_TABLE = new ErrorEntry[] {ERROR_0,ERROR_3,ERROR_4,ERROR_5,ERROR_7,ERROR_8,ERROR_10,ERROR_12,ERROR_15,ERROR_20,ERROR_22,ERROR_25,ERROR_26,ERROR_27,ERROR_30,ERROR_35, ERROR_37,ERROR_38,ERROR_40,ERROR_42,ERROR_45,ERROR_47,ERROR_50,ERROR_55,ERROR_60,ERROR_62,ERROR_63,ERROR_65,ERROR_70,ERROR_75,ERROR_80,ERROR_85,ERROR_90,ERROR_92,ERROR_95,ERROR_100, ERROR_101,ERROR_103,ERROR_105,ERROR_110,ERROR_115,ERROR_116,ERROR_118,ERROR_120,ERROR_122,ERROR_125, ERROR_130,ERROR_131,ERROR_135,ERROR_150,ERROR_151,ERROR_152,ERROR_153,ERROR_154,ERROR_200,ERROR_201,ERROR_202};
}
