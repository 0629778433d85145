/*
 * Encrypts or decrypts 16-byte blocks following the RC6 design: four little-endian 32-bit words,
 * 20 rounds and a 44-word round key table. init records the direction and expands the key.
 * processBlock checks that a key is set and that both buffers have room, then runs encryptBlock or
 * decryptBlock, which undo each other's steps in reverse order. reset does nothing, so the key
 * table stays until init is called again.
 */
package com.spire.pdf.packages;

public class RC5Engine implements BlockCipher2 {
   private static final int P32 = -1209970333;
   private static final int Q32 = -1640531527;
   private static final int WORD_BYTES = 4;
   private static final int WORD_BITS = 32;
   private static final int ROUNDS = 20;
   /**
    * Null until init runs, and processBlock refuses to work while it is null.
    */
   private int[] keyTable = null;
   private boolean encrypting;

   @Override
   public void reset() {
   }

   @Override
   public void init(boolean forEncryption, CipherParameters2 params) {
      if (!(params instanceof KeyParameter)) {
         throw new IllegalArgumentException(ObjectList.decodeString("") + params.getClass().getName());
      } else {
         KeyParameter p = (KeyParameter)params;
         this.encrypting = forEncryption;
         this.expandKey(p.getKey());
      }
   }

   @Override
   public int getBlockSize() {
      return 16;
   }

   @Override
   public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
      int blockSize = this.getBlockSize();
      if (this.keyTable == null) {
         throw new IllegalStateException(OutputStreamAdapter3.decodeString(""));
      } else if (inOff + blockSize > in.length) {
         throw new DataLengthException(ObjectList.decodeString(""));
      } else if (blockSize + outOff > out.length) {
         throw new OutputLengthException(OutputStreamAdapter3.decodeString(""));
      } else {
         return this.encrypting ? this.encryptBlock(in, inOff, out, outOff) : this.decryptBlock(in, inOff, out, outOff);
      }
   }

   @Override
   public String getAlgorithmName() {
      return OutputStreamAdapter3.decodeString("");
   }

   private int rotateLeft(int x, int y) {
      // Java uses only the low five bits of a shift count. So x >>> -y equals x >>> (32 - y) for y
      // from 1 to 31, and a rotation by 0 or 32 returns x unchanged.
      return x << y | x >>> -y;
   }

   private int rotateRight(int x, int y) {
      return x >>> y | x << -y;
   }

   private int decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
      int A = this.loadWordLE(in, inOff);
      int B = this.loadWordLE(in, inOff + 4);
      int C = this.loadWordLE(in, inOff + 8);
      int D = this.loadWordLE(in, inOff + 12);
      // The first step of decryption removes the final keys 42 and 43 that encryption added to A
      // and C last.
      C -= this.keyTable[43];
      A -= this.keyTable[42];

      // Rounds run from 20 down to 1. At each step A and C hold what were B and D after the
      // matching encryption round, so t and u come out the same. Subtracting the round key and
      // rotating right recovers the old C and A, and the reassignments undo the shift of the
      // words.
      for(int i = 20; i >= 1; --i) {
         int t = this.rotateLeft((A * 2 + 1) * A, 5);
         int u = this.rotateLeft((C * 2 + 1) * C, 5);
         int newC = this.rotateRight(B - this.keyTable[2 * i + 1], t) ^ u;
         int newA = this.rotateRight(D - this.keyTable[2 * i], u) ^ t;
         D = C;
         C = newC;
         B = A;
         A = newA;
      }

      D -= this.keyTable[1];
      B -= this.keyTable[0];
      this.storeWordLE(A, out, outOff);
      this.storeWordLE(B, out, outOff + 4);
      this.storeWordLE(C, out, outOff + 8);
      this.storeWordLE(D, out, outOff + 12);
      return 16;
   }

   private int encryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
      int A = this.loadWordLE(in, inOff);
      int B = this.loadWordLE(in, inOff + 4);
      int C = this.loadWordLE(in, inOff + 8);
      int D = this.loadWordLE(in, inOff + 12);
      B += this.keyTable[0];
      D += this.keyTable[1];

      for(int i = 1; i <= 20; ++i) {
         // (2B+1)*B wraps modulo 2^32 through int overflow. Rotating by 5 brings its top five bits
         // to the bottom, and those bits are the rotation amount that matters.
         int t = this.rotateLeft((B * 2 + 1) * B, 5);
         int u = this.rotateLeft((D * 2 + 1) * D, 5);
         // t and u act as rotation amounts modulo 32, because the shift operators use only their
         // low five bits.
         int newA = this.rotateLeft(A ^ t, u) + this.keyTable[2 * i];
         int newC = this.rotateLeft(C ^ u, t) + this.keyTable[2 * i + 1];
         // Moves the words along by one place, so A takes B, B takes the new C, C takes D and D
         // takes the new A.
         A = B;
         B = newC;
         C = D;
         D = newA;
      }

      A += this.keyTable[42];
      C += this.keyTable[43];
      this.storeWordLE(A, out, outOff);
      this.storeWordLE(B, out, outOff + 4);
      this.storeWordLE(C, out, outOff + 8);
      this.storeWordLE(D, out, outOff + 12);
      return 16;
   }

   private void expandKey(byte[] key) {
      if ((key.length + 3) / 4 == 0) {
      }

      // Packs the key bytes into little-endian words, rounding up. A 5-byte key gives 2 words, the
      // second holding only byte 4 in its low byte.
      int[] keyWords = new int[(key.length + 4 - 1) / 4];

      for(int i = key.length - 1; i >= 0; --i) {
         keyWords[i / 4] = (keyWords[i / 4] << 8) + (key[i] & 255);
      }

      // 44 = 2 * 20 + 4: two keys for each round, plus two used before the rounds and two after.
      this.keyTable = new int[44];
      this.keyTable[0] = -1209970333;

      // Each entry is the one before it plus Q32, wrapping modulo 2^32.
      for(int i = 1; i < this.keyTable.length; ++i) {
         this.keyTable[i] = -1640531527 + this.keyTable[i - 1];
      }

      // The mixing loop makes three passes over the longer array. A key of up to 176 bytes gives
      // at most 44 words, so it takes 132 steps.
      int len = keyWords.length > this.keyTable.length ? keyWords.length * 3 : this.keyTable.length * 3;
      int j = 0;
      int k = 0;
      int A = 0;
      int B = 0;

      // mix the key words into the round key table
      for(int i = 0; i < len; ++i) {
         this.keyTable[j] = A = this.rotateLeft(this.keyTable[j] + A + B, 3);
         // An empty key leaves keyWords with no entries, so this access throws
         // ArrayIndexOutOfBoundsException.
         keyWords[k] = B = this.rotateLeft(keyWords[k] + A + B, A + B);
         j = (j + 1) % this.keyTable.length;
         k = (k + 1) % keyWords.length;
      }

   }

   /**
    * Writes the low byte first, so 0x11223344 becomes the bytes 44 33 22 11.
    */
   private void storeWordLE(int word, byte[] out, int outOff) {
      for(int i = 0; i < 4; ++i) {
         out[i + outOff] = (byte)word;
         word >>>= 8;
      }

   }

   /**
    * The first byte becomes the least significant, which is the inverse of storeWordLE.
    */
   private int loadWordLE(byte[] in, int inOff) {
      int word = 0;

      for(int i = 3; i >= 0; --i) {
         word <<= 8;
         word += in[i + inOff] & 255;
      }

      return word;
   }
}
