/*
 * Runs a fixed list of block cipher test cases and reports the first failing result, or a single
 * passing result naming the suite. The constructor fills cases, getKind walks them in order and
 * stops at the first CheckResult whose isValid is false, and main prints whatever getKind returns.
 * Each case couples a BlockCipherCore around an engine with key and IV parameters and two strings,
 * and checks itself through its own getKind.
 */
package com.spire.pdf.packages;

public class SelfTestSuite implements ObjectKind {
   /**
    * Checked in array order by getKind; it is public and mutable, so replacing it changes what the
    * suite checks, and an empty array makes the suite pass with no checks at all.
    */
   public CipherEntry[] cases;

   /**
    * Builds a fresh engine, core and parameter set for each case, so no cipher object is shared
    * between cases. Case numbers 0 through 23 use Rc532Engine and 640 and 641 use AlternateEngine;
    * each key is the byte form of a string paired with an int passed to SecretKeyData, which
    * varies across cases (0, 1, 2, 8, 12, 16), and several IVs and first strings are the
    * sixteen-character zero text.
    */
   public SelfTestSuite() {
      // Keys and IVs pass through ByteCodec4.encodeStringToBytes, so how a string maps to bytes is
      // set there; the key, IV and case texts come from two decoders, StringDecoder and
      // BufferedByteStream, chosen case by case.
      this.cases = new CipherEntry[]{
         new CipherEntry(0, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode("")), 0), ByteCodec4.encodeStringToBytes("0000000000000000")), "0000000000000000", StringDecoder.decodeString("")),
         new CipherEntry(1, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode("")), 0), ByteCodec4.encodeStringToBytes("0000000000000000")), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(2, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 0), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), "0000000000000000", StringDecoder.decodeString("")),
         new CipherEntry(3, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode("")), 0), ByteCodec4.encodeStringToBytes("0000000000000000")), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(4, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 0), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(5, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 1), ByteCodec4.encodeStringToBytes("0000000000000000")), "0000000000000000", BufferedByteStream.xorDecode("")),
         new CipherEntry(6, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 2), ByteCodec4.encodeStringToBytes("0000000000000000")), "0000000000000000", BufferedByteStream.xorDecode("")),
         new CipherEntry(7, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 2), ByteCodec4.encodeStringToBytes("0000000000000000")), "0000000000000000", BufferedByteStream.xorDecode("")),
         new CipherEntry(8, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 8), ByteCodec4.encodeStringToBytes("0000000000000000")), "0000000000000000", BufferedByteStream.xorDecode("")),
         new CipherEntry(9, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 8), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(10, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 12), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(11, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 16), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(12, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 8), ByteCodec4.encodeStringToBytes("0000000000000000")), BufferedByteStream.xorDecode(""), StringDecoder.decodeString("")),
         new CipherEntry(13, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode("")), 12), ByteCodec4.encodeStringToBytes("0000000000000000")), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(14, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 16), ByteCodec4.encodeStringToBytes("0000000000000000")), BufferedByteStream.xorDecode(""), StringDecoder.decodeString("")),
         new CipherEntry(15, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode("")), 12), ByteCodec4.encodeStringToBytes("0000000000000000")), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(16, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 8), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(17, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 12), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(18, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 16), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(19, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 8), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(20, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 12), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(21, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 16), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(22, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 12), ByteCodec4.encodeStringToBytes("0000000000000000")), BufferedByteStream.xorDecode(""), StringDecoder.decodeString("")),
         new CipherEntry(23, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode("")), 8), ByteCodec4.encodeStringToBytes("0000000000000000")), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(23, new BlockCipherCore(new Rc532Engine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 8), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(640, new BlockCipherCore(new AlternateEngine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 0), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode("")),
         new CipherEntry(641, new BlockCipherCore(new AlternateEngine()), new ParametersWithIV(new SecretKeyData(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString("")), 0), ByteCodec4.encodeStringToBytes(BufferedByteStream.xorDecode(""))), StringDecoder.decodeString(""), BufferedByteStream.xorDecode(""))};
   }

   /**
    * Entry point that builds the suite and prints the CheckResult from getKind, relying on its
    * toString for the output.
    */
   public static void main(String[] args) {
      CheckResult result = (new SelfTestSuite()).getKind();
      System.out.println(result);
   }

   /**
    * Supplies the suite name used as the start of the passing message in getKind.
    */
   @Override
   public String getKindName() {
      return StringDecoder.decodeString("");
   }

   /**
    * Returns the first failing case result unchanged, so later cases are not run once one fails;
    * only when all pass does it build a new ResultRecord marked true.
    */
   @Override
   public CheckResult getKind() {
      int index = 0;

      int current;
      CheckResult result;
      // index is set to current plus one before current increments, so the two stay equal and the
      // loop stops when index reaches cases.length; with three cases it checks indexes 0, 1 and 2.
      for(current = 0; index != this.cases.length; ++current) {
         // Each case runs its own check through CipherEntry.getKind.
         result = this.cases[index].getKind();
         // The failing case's own result is returned, so its message describes that case rather
         // than the suite.
         if (!result.isValid()) {
            return result;
         }

         index = current + 1;
      }

      // The passing message is the suite name followed by a decoded suffix; String.valueOf turns a
      // null name into the text null instead of throwing.
      result = new ResultRecord(true, new StringBuilder(String.valueOf(this.getKindName())).append(BufferedByteStream.xorDecode("")).toString());
      return result;
   }
}
