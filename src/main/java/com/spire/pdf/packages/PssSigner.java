/*
 * Produces and checks PSS-encoded signatures over an asymmetric block cipher, using MGF1 masking.
 * After init, message bytes go through updateByte or updateBlock into the content digest. sign and
 * verify then finish that hash into dataBlock, which holds eight zero bytes, the message hash and
 * the salt. sign hashes dataBlock to H and builds encodedMessage as masked zero padding, a 0x01
 * marker and the salt, followed by H and the trailer; verify reverses these steps. init must run
 * first, because it sets modulusBits and allocates encodedMessage.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class PssSigner implements Signer{
  private AsymmetricBlockCipher            cipher;
  private BlockCipher               digest;
  private BlockCipher               mgfDigest;
  private SecureRandom               random;

  private int                        hashLength;
  private int                        mgfHashLength;
  private int                        saltLength;
  private int                        modulusBits;
  public static final byte           TRAILER_BYTE = (byte) 0xbc;
  private byte                       trailer;
  
  private byte[]                     dataBlock;
  private byte[]                     salt;
  private byte[]                     encodedMessage;

  
  
  public PssSigner(AsymmetricBlockCipher cipher, BlockCipher digest, int saltLen) {
    this(cipher, digest, saltLen, TRAILER_BYTE);
  }
  
  public PssSigner(AsymmetricBlockCipher cipher, BlockCipher contentDigest, int saltLen, byte trailer){
    this(cipher, contentDigest, contentDigest, saltLen, trailer);
  }

  public PssSigner(AsymmetricBlockCipher cipher, BlockCipher contentDigest, BlockCipher mgfDigest, int saltLen){
    this(cipher, contentDigest, mgfDigest, saltLen, TRAILER_BYTE);
  }
  
  public PssSigner(AsymmetricBlockCipher cipher,  BlockCipher contentDigest, BlockCipher mgfDigest, int saltLen, byte trailer){
    this.cipher = cipher;
    this.digest = contentDigest;
    this.mgfDigest = mgfDigest;
    this.hashLength = contentDigest.getDigestSize();
    this.mgfHashLength = mgfDigest.getDigestSize();
    this.saltLength = saltLen;
    this.salt = new byte[saltLen];
    // With a 32-byte hash and a 32-byte salt this is 72 bytes; the first eight stay zero because
    // nothing writes there.
    this.dataBlock = new byte[8 + saltLen + hashLength];
    this.trailer = trailer;
  }
  
  /**
   * Writes n most significant byte first, using shifts of 24, 16, 8 and 0, so 1 becomes 00 00 00
   * 01.
   */
  private void writeIntBigEndian(int n, byte[] output){
    output[0] = (byte) (n >>> (3 << 3));
    output[1] = (byte) (n >>> (2 << 3));
    output[2] = (byte) (n >>> (1 << 3));
    output[3] = (byte) (n >>> (0 << 3));
  }
  
  private void clearBytes(byte[] o){
    int i = 0;
    while (i != o.length) {
      o[i++] = 0;
    }
  }
  
  /**
   * Concatenates hash(Z, 4-byte counter) for counters 0, 1 and so on, cutting the last block
   * short. For example, length 223 with a 32-byte hash gives 192 bytes from the loop plus a final
   * 31.
   */
  private byte[] maskGenerationFunction1(byte[] Z, int zOff, int zLen, int length){
    byte[] mask = new byte[length];
    byte[] hashBuf = new byte[mgfHashLength];
    byte[] C = new byte[4];
    int counter = 0;

    mgfDigest.reset();
    while (counter < (length / mgfHashLength)) {
      writeIntBigEndian(counter, C);
      mgfDigest.update(Z, zOff, zLen);
      mgfDigest.update(C, 0, C.length);
      mgfDigest.doFinal(hashBuf, 0);
      System.arraycopy(hashBuf, 0,
          mask, counter * mgfHashLength, mgfHashLength);
      counter ++;
    }

    if ((counter * mgfHashLength) < length) {
      writeIntBigEndian(counter, C);
      mgfDigest.update(Z, zOff, zLen);
      mgfDigest.update(C, 0, C.length);
      mgfDigest.doFinal(hashBuf, 0);
      System.arraycopy(hashBuf, 0, mask, counter * mgfHashLength, mask.length - (counter * mgfHashLength));
    }
    return mask;
  }
  
  /**
   * Resets the content digest.
   */
  @Override
  public void reset() {
    digest.reset();
  }
  
  /**
   * Initializes the signer for signing or verification.
   */
  @Override
  public void init(boolean forSig, CipherParameters2 winParams){
    CipherParameters2 param;

    // A CipherParams wrapper supplies both the key parameters and the random source for the salt.
    // When verifying without the wrapper, random is left unchanged, since only sign reads it.
    if (winParams instanceof CipherParams) {
      CipherParams p = (CipherParams)winParams;
      param = p.getParameters();
      this.random = p.getRandom();
    }else{
      if (forSig) {
        this.random = new SecureRandom();
      }
      param = winParams;
    }
    
    cipher.init(forSig, param);
    
    if (param instanceof RsaKeyParams) {
      modulusBits = ((RsaKeyParams)param).getKey().getModulus().bitLength();
    } else {
      modulusBits = ((BigIntObject)param).getModulus().bitLength();
    }
    // This is one bit under the modulus length, so a 2048-bit key gives modulusBits 2047 and a
    // 256-byte encodedMessage.
    modulusBits = modulusBits - 1;

    // The encoding needs room for the hash, the salt, the marker and the trailer; a 32-byte hash
    // with a 32-byte salt needs at least 521 bits.
    if (modulusBits < (8 * hashLength + 8 * saltLength + 9)) {
      throw new IllegalArgumentException(EncodedText.decode(""));
    }

    encodedMessage = new byte[(modulusBits + 7) / 8];
    reset();
  }
  
  /**
   * Adds one byte to the message digest.
   */
  @Override
  public void updateByte(byte b){
    digest.update(b);
  }
  
  /**
   * Adds a range of bytes to the message digest.
   */
  @Override
  public void updateBlock(byte[] in, int off, int len){
    digest.update(in, off, len);
  }
  
  /**
   * Verifies a signature against the digested message.
   */
  @Override
  public boolean verify(byte[] signature){
    byte[] res;

    // The message hash is written right after the eight zero bytes.
    digest.doFinal(dataBlock, dataBlock.length - hashLength - saltLength);

    try {
      // A cipher failure returns false instead of throwing. So does a recovered block longer than
      // encodedMessage, because the copy then throws.
      res = cipher.processBlock(signature, 0, signature.length);
      // right-align the recovered block
      System.arraycopy(res, 0,
                    encodedMessage, encodedMessage.length - res.length,
                    res.length);
    } catch (Exception e) {
      return false;
    }
    
    // check the trailer
    if (encodedMessage[encodedMessage.length - 1] != trailer) {
      // Each failing path clears encodedMessage, because a later right-aligned copy of a shorter
      // block relies on the bytes in front of it being zero.
      clearBytes(encodedMessage);
      return false;
    }

    // unmask the data block
    byte[] mask1 = maskGenerationFunction1(
        encodedMessage,
        encodedMessage.length - hashLength - 1,
        hashLength,
        encodedMessage.length - hashLength - 1);
    // The mask is seeded from H, the hashLength bytes just before the trailer, and it covers every
    // byte before H.
    int i = 0;
    while (i != mask1.length) {
      encodedMessage[i] = (byte)(mask1[i] ^ encodedMessage[i]);
      i = i + 1;
    }

    // clear the top bits
    encodedMessage[0] &= (0xff >> ((encodedMessage.length * 8) - modulusBits));

    // All bytes before the 0x01 marker must be zero. With lengths 256, 32 and 32, that is indices
    // 0 to 189, and the marker sits at 190.
    i = 0;
    while (i != encodedMessage.length - hashLength - saltLength - 2) {
      if (encodedMessage[i] != 0) {
        clearBytes(encodedMessage);
        return false;
      }
      i = i + 1;
    }

    if (encodedMessage[encodedMessage.length - hashLength - saltLength - 2] != 0x01) {
      clearBytes(encodedMessage);
      return false;
    }

    // copy the salt value out
    System.arraycopy(encodedMessage,
        encodedMessage.length - saltLength - hashLength - 1,
        dataBlock,
        dataBlock.length - saltLength,
        saltLength);

    // calculate H for the recovered M value
    digest.update(dataBlock, 0, dataBlock.length);
    // The new hash overwrites the last hashLength bytes of dataBlock, which have already been
    // hashed. The loop below compares them with H.
    digest.doFinal(dataBlock, dataBlock.length - hashLength);

    // check H matches recovered H
    int offset = encodedMessage.length - hashLength - 1;

    i = dataBlock.length - hashLength;
    while (i != dataBlock.length) {
      if ((encodedMessage[offset++] ^ dataBlock[i]) != 0) {
        clearBytes(dataBlock);
        clearBytes(encodedMessage);
        return false;
      }
      i = i + 1;
    }

    clearBytes(dataBlock);
    clearBytes(encodedMessage);
    return true;
  }
  
  /**
   * Generates a signature for the digested message.
   */
  @Override
  public byte[] sign() throws PdfException3, DataLengthException {
    digest.doFinal(dataBlock, dataBlock.length - hashLength - saltLength);
    
    // With a zero salt length no random bytes are drawn and the salt array is empty.
    if (saltLength != 0) {
      random.nextBytes(salt);
      System.arraycopy(salt, 0, dataBlock, dataBlock.length - saltLength, saltLength);
    }

    byte[] h = new byte[hashLength];
    digest.update(dataBlock, 0, dataBlock.length);
    digest.doFinal(h, 0);

    // The marker goes just before the salt, at index 190 for lengths 256, 32 and 32. The bytes
    // before it are the zeros left by init or by earlier clearing.
    encodedMessage[encodedMessage.length - saltLength - 1 - hashLength - 1] = 0x01;
    System.arraycopy(salt, 0, encodedMessage, encodedMessage.length - saltLength - hashLength - 1, saltLength);
    
    byte[] mask = maskGenerationFunction1(h, 0, h.length, encodedMessage.length - hashLength - 1);
    for (int i = 0; i != mask.length; i++) {
      encodedMessage[i] ^= mask[i];
    }
   
    // Clears the top (8 × length − modulusBits) bits of the first byte; for 256 bytes and 2047
    // bits the shift is 1, giving the mask 0x7f.
    encodedMessage[0] &= (0xff >> ((encodedMessage.length * 8) - modulusBits));
   
    // H is written after masking so it stays unmasked, letting the verifier reseed the mask from
    // it.
    System.arraycopy(h, 0, encodedMessage, encodedMessage.length - hashLength - 1, hashLength);
  
    encodedMessage[encodedMessage.length - 1] = trailer;
  
    byte[] b = cipher.processBlock(encodedMessage, 0, encodedMessage.length);
    clearBytes(encodedMessage);
   
    return b;
  }
}
