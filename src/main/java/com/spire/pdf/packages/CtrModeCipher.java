/*
 * Counter-mode wrapper around a block cipher: each processBlock call encrypts the current counter,
 * XORs that keystream with one input block, then steps the counter. The counter starts from the IV
 * copied in by init, and reset puts it back there. Encryption and decryption are therefore the
 * same operation and must start from the same IV.
 */
package com.spire.pdf.packages;

public class CtrModeCipher implements BlockCipher2 {
   private final BlockCipher2 cipher;
   private final int blockSize;
   private final byte[] iv;
   private final byte[] counter;
   private final byte[] keystream;

   public CtrModeCipher(BlockCipher2 cipher) {
      this.cipher = cipher;
      this.blockSize = cipher.getBlockSize();
      this.iv = new byte[this.blockSize];
      this.counter = new byte[this.blockSize];
      this.keystream = new byte[this.blockSize];
   }

   @Override
   public void init(boolean forEncryption, CipherParameters2 params) {
      if (!TypeUtil.isInstanceOf(params, ParametersWithIV.class)) {
         throw new ArgumentException(CounterModeText.decodeString(""), CollectionCertStoreParameters2.decodeString(""));
      } else {
         ParametersWithIV ivParams = (ParametersWithIV)params;
         byte[] ivBytes = ivParams.getIV();
         ArrayBase2.copyElementsChecked(ArrayBase2.asVector(ivBytes), 0, ArrayBase2.asVector(this.iv), 0, this.iv.length);
         this.reset();
         // The underlying cipher is always set up to encrypt, whatever forEncryption says, because
         // only the counter ever goes through it.
         this.cipher.init(true, ivParams.getParameters());
      }
   }

   @Override
   public String getAlgorithmName() {
      return StringUtils2.concatAll(this.cipher.getAlgorithmName(), CounterModeText.decodeString(""));
   }

   public boolean isStreaming() {
      return true;
   }

   public BlockCipher2 getUnderlying() {
      return this.cipher;
   }

   @Override
   public int getBlockSize() {
      return this.cipher.getBlockSize();
   }

   @Override
   public int processBlock(byte[] input, int inOff, byte[] output, int outOff) {
      this.cipher.processBlock(this.counter, 0, this.keystream, 0);

      for(int i = 0; i < this.keystream.length; ++i) {
         // A full block is written, so both input and output need blockSize bytes from their
         // offsets.
         output[outOff + i] = TypeUtil.castToByte(TypeUtil.castNumber(this.keystream[i], 6) ^ TypeUtil.castNumber(input[inOff + i], 6), 9);
      }

      // Increment the counter from its last byte, carrying while a byte wraps to zero
      int index = this.counter.length;

      // The counter is stepped big-endian, so trailing bytes 0x00 0xFF become 0x01 0x00.
      while(--index >= 0 && TypeUtil.castNumber(Byte.valueOf(++this.counter[index]), 6) == 0) {
      }

      return this.counter.length;
   }

   @Override
   public void reset() {
      ArrayBase2.copyElementsChecked(ArrayBase2.asVector(this.iv), 0, ArrayBase2.asVector(this.counter), 0, this.counter.length);
      this.cipher.reset();
   }
}
