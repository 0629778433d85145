/*
 * Uses the SHA-256 compression rounds as a cipher on 32-byte blocks. init expands the key bytes
 * into a 64-word schedule. processBlock then runs 64 rounds forward when encrypting, or undoes
 * them from the last round back when decrypting. Both directions read the block as eight
 * big-endian ints and write the final state back the same way. The input is not added to the
 * output, which keeps every round invertible. init must come first, since the schedule stays null
 * until then.
 */
package com.spire.pdf.packages;

public class Sha256Digest3 implements BlockCipher2 {
   private static final int BLOCK_SIZE = 32;
   private static final int ROUNDS = 64;
   private static final int[] ROUND_CONSTANTS = new int[0];
   private boolean forEncryption = false;
   private int[] schedule = null;

   // Writes each int as four big-endian bytes.
   private void intsToBytes(int[] ints, byte[] bytes, int offset) {
      // Each int takes four bytes, so the eight state words fill exactly 32 bytes from the offset.
      for (int index = 0; index < ints.length; index++) {
         bytes[offset++] = (byte)(ints[index] >>> 24);
         bytes[offset++] = (byte)(ints[index] >>> 16);
         bytes[offset++] = (byte)(ints[index] >>> 8);
         bytes[offset++] = (byte)ints[index];
      }

   }

   // Reads big-endian ints from the bytes, starting at the given int index.
   private void bytesToInts(byte[] bytes, int[] ints, int offset, int start) {
      // offset is a byte position and start an int index; the count is bounded by whole ints in
      // the array, so a 24-byte key read from offset 0 fills ints 0 to 5 only.
      for (int index = start; index < bytes.length / 4 && index < ints.length; index++) {
         int b0 = bytes[offset++] & 255;
         int b1 = bytes[offset++] & 255;
         int b2 = bytes[offset++] & 255;
         int b3 = bytes[offset++] & 255;
         // Masking with 255 stops sign extension, so bytes 0x01 0x02 0x03 0x04 give 0x01020304.
         ints[index] = b0 << 24 | b1 << 16 | b2 << 8 | b3;
      }

   }

   @Override
   public void reset() {
   }

   public void compressForward(byte[] in, int inOff, byte[] out, int outOff) {
      int[] state = new int[8];
      this.bytesToInts(in, state, inOff, 0);

      for (int round = 0; round < 64; round++) {
         // In Java a shift by -6 acts as a shift by 26, so each x >>> n | x << -n pair rotates
         // right by n. This line adds Sigma1 and Ch of state[4..6], state[7], the round constant
         // and the schedule word.
         int temp = ((state[4] >>> 6 | state[4] << -6) ^ (state[4] >>> 11 | state[4] << -11) ^ (state[4] >>> 25 | state[4] << -25)) + (state[4] & state[5] ^ ~state[4] & state[6]) + state[7] + ROUND_CONSTANTS[round] + this.schedule[round];
         state[7] = state[6];
         state[6] = state[5];
         state[5] = state[4];
         state[4] = state[3] + temp;
         state[3] = state[2];
         state[2] = state[1];
         state[1] = state[0];
         // After the shift, state[0] still holds the old first word and state[2], state[3] hold
         // the old second and third, so Sigma0 and Maj are taken over the pre-round values.
         temp += (state[0] >>> 2 | state[0] << -2) ^ (state[0] >>> 13 | state[0] << -13) ^ (state[0] >>> 22 | state[0] << -22);
         temp += state[0] & state[2] ^ state[0] & state[3] ^ state[2] & state[3];
         state[0] = temp;
      }

      this.intsToBytes(state, out, outOff);
   }

   public void expandSchedule(byte[] key) {
      // Only lengths 16, 24, 32 and so on up to 64 bytes pass; 20 fails the multiple-of-8 test.
      if (key.length == 0 || key.length > 64 || key.length < 16 || key.length % 8 != 0) {
         throw new IllegalArgumentException(EngineMessages.decodeString(""));
      } else {
         // Only the first key.length/4 words come from the key; the remaining words below 16 keep
         // the zeros of the array that init has just allocated.
         this.bytesToInts(key, this.schedule, 0, 0);

         for (int index = 16; index < 64; index++) {
            // The schedule expansion uses rotations 17 and 19 with a plain shift of 10 on word
            // i-2, and rotations 7 and 18 with a plain shift of 3 on word i-15.
            int mixed = ((this.schedule[index - 2] >>> 17 | this.schedule[index - 2] << -17) ^ (this.schedule[index - 2] >>> 19 | this.schedule[index - 2] << -19) ^ this.schedule[index - 2] >>> 10) + this.schedule[index - 7] + ((this.schedule[index - 15] >>> 7 | this.schedule[index - 15] << -7) ^ (this.schedule[index - 15] >>> 18 | this.schedule[index - 15] << -18) ^ this.schedule[index - 15] >>> 3);
            this.schedule[index] = this.schedule[index - 16] + mixed;
         }

      }
   }

   @Override
   public void init(boolean encrypting, CipherParameters2 params) throws IllegalArgumentException {
      if (params instanceof KeyParameter) {
         this.forEncryption = encrypting;
         // A fresh array is needed because expandSchedule overwrites only the key's words; reusing
         // the old one would keep words from an earlier, longer key.
         this.schedule = new int[64];
         this.expandSchedule(((KeyParameter)params).getKey());
      } else {
         throw new IllegalArgumentException(CipherMessages.decodeString(""));
      }
   }

   @Override
   public int getBlockSize() {
      return 32;
   }

   public void compressInverse(byte[] in, int inOff, byte[] out, int outOff) {
      int[] state = new int[8];
      this.bytesToInts(in, state, inOff, 0);

      for (int round = 63; round > -1; round--) {
         // state[1] holds the previous round's first word, so removing its Sigma0 and Maj from
         // state[0] recovers the round's first sum.
         int temp = state[0] - ((state[1] >>> 2 | state[1] << -2) ^ (state[1] >>> 13 | state[1] << -13) ^ (state[1] >>> 22 | state[1] << -22)) - (state[1] & state[2] ^ state[1] & state[3] ^ state[2] & state[3]);
         state[0] = state[1];
         state[1] = state[2];
         state[2] = state[3];
         state[3] = state[4] - temp;
         state[4] = state[5];
         state[5] = state[6];
         state[6] = state[7];
         // The last word is recovered by taking the round constant, the schedule word, and Sigma1
         // and Ch of the restored state[4..6] away from that sum.
         state[7] = temp - ROUND_CONSTANTS[round] - this.schedule[round] - ((state[4] >>> 6 | state[4] << -6) ^ (state[4] >>> 11 | state[4] << -11) ^ (state[4] >>> 25 | state[4] << -25)) - (state[4] & state[5] ^ ~state[4] & state[6]);
      }

      this.intsToBytes(state, out, outOff);
   }

   @Override
   public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
      // Checks run in order: missing init first, then input length, then output length.
      if (this.schedule == null) {
         throw new IllegalStateException(CipherMessages.decodeString(""));
      } else if (inOff + 32 > in.length) {
         throw new DataLengthException(EngineMessages.decodeString(""));
      } else if (outOff + 32 > out.length) {
         throw new OutputLengthException(CipherMessages.decodeString(""));
      } else {
         if (this.forEncryption) {
            this.compressForward(in, inOff, out, outOff);
         } else {
            this.compressInverse(in, inOff, out, outOff);
         }

         return 32;
      }
   }

   @Override
   public String getAlgorithmName() {
      return EngineMessages.decodeString("");
   }
}
