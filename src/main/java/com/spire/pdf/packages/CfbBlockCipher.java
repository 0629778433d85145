/*
 * Runs a block cipher in a feedback mode whose second block shifts by two bytes, encrypting or
 * decrypting one full block per processBlock call. init stores the direction, calls reset, which
 * reloads register from iv and zeroes position, and then keys the wrapped cipher. Each call
 * encrypts register into keyStream, XORs the input with it and feeds ciphertext bytes back into
 * register. position picks the first-block, second-block or later-block case, so blocks must
 * arrive in stream order after init or reset.
 */
package com.spire.pdf.packages;

public class CfbBlockCipher implements BlockCipher2 {
   private byte[] iv;
   private byte[] keyStream;
   private byte[] register;
   private boolean encrypting;
   /**
    * Counts bytes handled in the first two blocks: 0 before the first, blockSize before the
    * second, then 2 * blockSize, where it stays.
    */
   private int position = 0;
   private int blockSize;
   private BlockCipher2 cipher;

   public CfbBlockCipher(BlockCipher2 cipher) {
      this.cipher = cipher;
      this.blockSize = cipher.getBlockSize();
      this.iv = new byte[this.blockSize];
      this.register = new byte[this.blockSize];
      this.keyStream = new byte[this.blockSize];
   }

   private int encryptBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
      // Both buffers must hold a full block from their offsets; partial blocks are rejected, not
      // buffered.
      if (this.blockSize + inOff > in.length) {
         throw new DataLengthException(ShortParser.decode(""));
      } else if (this.blockSize + outOff > out.length) {
         throw new DataLengthException(PathGeometry3.decode(""));
      } else {
         // For later blocks, the first two output bytes use the last two keystream bytes left by
         // the previous call, which completes the register; the register is then encrypted for the
         // remaining bytes. With blockSize 8, out[0] and out[1] use keyStream[6] and keyStream[7],
         // and out[2..7] use the new keyStream[0..5].
         if (this.position > this.blockSize) {
            this.register[this.blockSize - 2] = out[outOff] = this.xorWithKeyStream(in[inOff], this.blockSize - 2);
            this.register[this.blockSize - 1] = out[outOff + 1] = this.xorWithKeyStream(in[inOff + 1], this.blockSize - 1);
            this.cipher.processBlock(this.register, 0, this.keyStream, 0);

            for(int n = 2; n < this.blockSize; ++n) {
               this.register[n - 2] = out[outOff + n] = this.xorWithKeyStream(in[inOff + n], n - 2);
            }
         } else {
            int n;
            // First block: the keystream is the encrypted iv, and the whole ciphertext block
            // becomes the next register.
            if (this.position == 0) {
               this.cipher.processBlock(this.register, 0, this.keyStream, 0);

               for(n = 0; n < this.blockSize; ++n) {
                  this.register[n] = out[outOff + n] = this.xorWithKeyStream(in[inOff + n], n);
               }

               this.position += this.blockSize;
            } else if (this.position == this.blockSize) {
               this.cipher.processBlock(this.register, 0, this.keyStream, 0);
               out[outOff] = this.xorWithKeyStream(in[inOff], 0);
               out[outOff + 1] = this.xorWithKeyStream(in[inOff + 1], 1);
               System.arraycopy(this.register, 2, this.register, 0, this.blockSize - 2);
               System.arraycopy(out, outOff, this.register, this.blockSize - 2, 2);
               this.cipher.processBlock(this.register, 0, this.keyStream, 0);

               for(n = 2; n < this.blockSize; ++n) {
                  this.register[n - 2] = out[outOff + n] = this.xorWithKeyStream(in[inOff + n], n - 2);
               }

               this.position += this.blockSize;
            }
         }

         return this.blockSize;
      }
   }

   /**
    * The same XOR serves both directions.
    */
   private byte xorWithKeyStream(byte data, int blockOff) {
      return (byte)(this.keyStream[blockOff] ^ data);
   }

   private int decryptBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
      if (this.blockSize + inOff > in.length) {
         throw new DataLengthException(ShortParser.decode(""));
      } else if (this.blockSize + outOff > out.length) {
         throw new DataLengthException(PathGeometry3.decode(""));
      } else {
         // Mirrors the encrypt branch, but the register is filled from the input bytes, which are
         // the ciphertext here.
         if (this.position > this.blockSize) {
            byte first = in[inOff];
            this.register[this.blockSize - 2] = first;
            out[outOff] = this.xorWithKeyStream(first, this.blockSize - 2);
            byte second = in[inOff + 1];
            this.register[this.blockSize - 1] = second;
            out[outOff + 1] = this.xorWithKeyStream(second, this.blockSize - 1);
            this.cipher.processBlock(this.register, 0, this.keyStream, 0);

            for(int n = 2; n < this.blockSize; ++n) {
               byte b = in[inOff + n];
               this.register[n - 2] = b;
               out[outOff + n] = this.xorWithKeyStream(b, n - 2);
            }
         } else {
            int n;
            if (this.position == 0) {
               this.cipher.processBlock(this.register, 0, this.keyStream, 0);

               for(n = 0; n < this.blockSize; ++n) {
                  this.register[n] = in[inOff + n];
                  out[outOff + n] = this.xorWithKeyStream(in[inOff + n], n);
               }

               this.position += this.blockSize;
            } else if (this.position == this.blockSize) {
               this.cipher.processBlock(this.register, 0, this.keyStream, 0);
               byte first = in[inOff];
               byte second = in[inOff + 1];
               out[outOff] = this.xorWithKeyStream(first, 0);
               out[outOff + 1] = this.xorWithKeyStream(second, 1);
               System.arraycopy(this.register, 2, this.register, 0, this.blockSize - 2);
               this.register[this.blockSize - 2] = first;
               this.register[this.blockSize - 1] = second;
               this.cipher.processBlock(this.register, 0, this.keyStream, 0);

               for(n = 2; n < this.blockSize; ++n) {
                  byte b = in[inOff + n];
                  this.register[n - 2] = b;
                  out[outOff + n] = this.xorWithKeyStream(b, n - 2);
               }

               this.position += this.blockSize;
            }
         }

         return this.blockSize;
      }
   }

   @Override
   public void reset() {
      this.position = 0;
      System.arraycopy(this.iv, 0, this.register, 0, this.register.length);
      this.cipher.reset();
   }

   @Override
   public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
      this.encrypting = forEncryption;
      this.reset();
      // The wrapped cipher is always keyed for encryption because both directions only run it
      // forward over the register; the encrypting flag alone chooses the path in processBlock.
      this.cipher.init(true, params);
   }

   public BlockCipher2 getCipher() {
      return this.cipher;
   }

   @Override
   public int getBlockSize() {
      return this.cipher.getBlockSize();
   }

   @Override
   public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
      return this.encrypting ? this.encryptBlock(in, inOff, out, outOff) : this.decryptBlock(in, inOff, out, outOff);
   }

   @Override
   public String getAlgorithmName() {
      return new StringBuilder().insert(0, this.cipher.getAlgorithmName()).append(PathGeometry3.decode("")).toString();
   }
}
