/*
 * Wraps and unwraps a short byte string with a block cipher engine that takes an IV, and init
 * fixes the direction. processBytes builds a buffer and encrypts it twice over its full length.
 * The buffer holds a length byte, three complemented check bytes, the data, and random filler up
 * to a block multiple of at least two blocks. doFinal undoes this with three decryption passes
 * using different IVs, then checks the length byte and the check bytes. Each method refuses to run
 * in the wrong direction.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class TwoPassCipher implements ByteTransform
{
  private BlockCipherCore engine;
  
  private boolean forEncryption;
  
  private ParametersWithIV key;
  
  private SecureRandom random;
  
  public TwoPassCipher(BlockCipher2 cipher) {
    this.engine = new BlockCipherCore(cipher);
  }
  
  @Override
  public String getAlgorithmName() {
    return this.engine.getUnderlying().getAlgorithmName() + CipherBuilder3.decodeString("");
  }
  
  @Override
  public void init(boolean forEncryption, CipherParameters2 parameters) {
    this.forEncryption = forEncryption;
    // A CipherParams carries its own random source. Otherwise a new SecureRandom is created only
    // for encryption, because unwrapping needs no filler.
    if (parameters instanceof CipherParams) {
      CipherParams params = (CipherParams)parameters;
      this.random = params.getRandom();
      this.key = (ParametersWithIV)params.getParameters();
    } else {
      if (forEncryption)
        this.random = new SecureRandom(); 
      this.key = (ParametersWithIV)parameters;
    } 
  }
  
  @Override
  public byte[] doFinal(byte[] in, int inOff, int inLen) throws PdfException8 {
    if (this.forEncryption)
      throw new IllegalStateException(CipherBuilder3.decodeString("")); 
    int i = this.engine.getBlockSize();
    // Anything shorter than two blocks is rejected before any decryption.
    if (inLen < i * 2)
      throw new PdfException8(PdfFormatException2.decodeString("")); 
    byte[] block = new byte[inLen];
    byte[] iv = new byte[i];
    System.arraycopy(in, inOff, block, 0, inLen);
    System.arraycopy(in, inOff, iv, 0, iv.length);
    // The first ciphertext block acts as the IV for the blocks after it, and block 0 itself is
    // left for later.
    this.engine.init(false, new ParametersWithIV(this.key.getParameters(), iv));
    for (int j = i; j < block.length; j += i)
      this.engine.processBlock(block, j, block, j); 
    // The last block, after this first pass, becomes the IV for decrypting block 0.
    System.arraycopy(block, block.length - iv.length, iv, 0, iv.length);
    this.engine.init(false, new ParametersWithIV(this.key.getParameters(), iv));
    this.engine.processBlock(block, 0, block, 0);
    // The whole buffer is then decrypted again under the original key and IV, which reverses the
    // first encryption pass.
    this.engine.init(false, this.key);
    int j = 0;
    while (j < block.length) {
      this.engine.processBlock(block, j, block, j);
      j += i;
    } 
    // The length must fit after the 4-byte header. With a 16-byte buffer the limit is 12.
    if ((block[0] & 0xFF) > block.length - 4)
      throw new PdfException8(CipherBuilder3.decodeString("")); 
    byte[] result = new byte[block[0] & 0xFF];
    System.arraycopy(block, 4, result, 0, block[0]);
    // the three check bytes hold the complement of the first key bytes
    byte check = 0;
    // Each stored byte is complemented back and XORed with the matching data byte. Any mismatch
    // leaves bits set in check.
    for (byte k = 0; k != 3; k++)
      check = (byte)((byte)(block[k + 1] ^ 0xFFFFFFFF) ^ result[k] | check); 
    if (check != 0)
      throw new PdfException8(PdfFormatException2.decodeString("")); 
    return result;
  }
  
  @Override
  public byte[] processBytes(byte[] in, int inOff, int inLen) {
    if (!this.forEncryption)
      throw new IllegalStateException(PdfFormatException2.decodeString("")); 
    this.engine.init(true, this.key);
    int i = this.engine.getBlockSize();
    // The size is inLen plus 4, rounded up to a block multiple, with a minimum of two blocks. With
    // 8-byte blocks, inLen 5 gives 16 and inLen 24 gives 32.
    byte[] block = new byte[(inLen + 4 < i * 2) ? (i * 2) : ((((inLen + 4) % i == 0) ? (inLen + 4) : (((inLen + 4) / i + 1) * i)))];
    // Only the low 8 bits of inLen are kept. Input must have at least three bytes for the check
    // bytes below.
    block[0] = (byte)inLen;
    block[1] = (byte)(in[inOff] ^ 0xFFFFFFFF);
    block[2] = (byte)(in[inOff + 1] ^ 0xFFFFFFFF);
    block[3] = (byte)(in[inOff + 2] ^ 0xFFFFFFFF);
    System.arraycopy(in, inOff, block, 4, inLen);
    // The filler bytes after the data come from the random source chosen in init.
    for (int j = inLen + 4; j < block.length; j++)
      block[j] = (byte)this.random.nextInt(); 
    // the padded block is encrypted twice
    for (int j = 0; j < block.length; j += i)
      this.engine.processBlock(block, j, block, j); 
    for (int j = 0; j < block.length; j += i)
      this.engine.processBlock(block, j, block, j); 
    return block;
  }
}
