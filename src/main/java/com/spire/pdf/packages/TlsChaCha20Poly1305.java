/*
 * Protects TLS records with ChaCha20 and Poly1305. The key block is split into one key for each
 * direction. Each record derives a fresh MAC key from the first 64 keystream bytes at its sequence
 * number. The rest of the keystream encrypts the payload, and a 16-byte tag over the record header
 * and ciphertext follows the payload.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The TLS record cipher ChaCha20 with Poly1305 (the draft form: 64-bit nonce, the record
 * sequence number as nonce, lengths as 8-byte little-endian words in the MAC input).
 */
public class TlsChaCha20Poly1305 implements AeadCipherBase {
   public DataBlock2 input;
   public AeadEngine encryptor;
   public AeadEngine decryptor;

   public TlsChaCha20Poly1305(DataBlock2 context) throws IOException {
      if (CryptoFactory.isSupportedContext(context)) {
         this.input = context;
         // The 64-byte key block gives two 32-byte keys. On the client, the swap makes the
         // encryptor use the first key and the decryptor the second; the server uses them the
         // other way round.
         byte[] keyBlock = CryptoFactory.calculateKeyBlock(context, 64);
         KeyParameter firstKey = new KeyParameter(keyBlock, 0, 32);
         KeyParameter secondKey = new KeyParameter(keyBlock, 32, 32);
         byte rounds = 20;
         this.encryptor = new AeadEngine(rounds);
         this.decryptor = new AeadEngine(rounds);
         if (!context.isServer()) {
            KeyParameter swap = firstKey;
            firstKey = secondKey;
            secondKey = swap;
         }

         // The zero IV is only for the initial setup; deriveSubkey sets the real nonce before each
         // record.
         byte[] zeroIv = new byte[8];
         this.encryptor.init(true, new ParametersWithIV(secondKey, zeroIv));
         this.decryptor.init(false, new ParametersWithIV(firstKey, zeroIv));
      } else {
         throw new CodedIoException((short)80);
      }
   }

   public void updateWithLength(MacAlgorithm mac, byte[] data, int offset, int length) {
      mac.update(data, offset, length);
      // The length is masked to its unsigned 32-bit value and written as 8 bytes, so a length of 5
      // adds the value 5 padded to 8 bytes.
      byte[] lengthBytes = Pack.longToBytes((long)length & 4294967295L);
      mac.update(lengthBytes, 0, lengthBytes.length);
   }

   public KeyParameter deriveSubkey(AeadEngine engine, boolean forEncryption, long sequenceNumber) {
      byte[] nonce = new byte[8];
      CryptoFactory.writeLong(sequenceNumber, nonce, 0);
      // The engine is re-initialised with the sequence number as nonce and no key parameter.
      engine.init(forEncryption, new ParametersWithIV((CipherParameters2)null, nonce));
      byte[] block = new byte[64];
      // Encrypting 64 zero bytes yields the keystream itself, and consuming it makes the payload
      // start at keystream byte 64.
      engine.processBytes(block, 0, block.length, block, 0);
      System.arraycopy(block, 0, block, 32, 16);
      // The key is bytes 16 to 31 of the keystream followed by bytes 0 to 15, which were copied to
      // positions 32 to 47.
      KeyParameter subkey = new KeyParameter(block, 16, 32);
      KeyAdjuster.adjustKey(subkey.getKey());
      return subkey;
   }

   public byte[] buildHeader(long sequenceNumber, short type, int length) throws IOException {
      // The header is 13 bytes: the sequence number (8), the type (1), the version (2) and the
      // length (2).
      byte[] header = new byte[13];
      CryptoFactory.writeLong(sequenceNumber, header, 0);
      CryptoFactory.writeByte(type, header, 8);
      CryptoFactory.writeVersion(this.input.getVersion(), header, 9);
      CryptoFactory.writeShort(length, header, 11);
      return header;
   }

   public byte[] computeMac(KeyParameter key, byte[] header, byte[] data, int offset, int length) {
      MacAlgorithm mac = new MacBuffer();
      mac.init(key);
      this.updateWithLength(mac, header, 0, header.length);
      this.updateWithLength(mac, data, offset, length);
      byte[] result = new byte[mac.getMacSize()];
      mac.doFinal(result, 0);
      return result;
   }

   @Override
   public int plaintextLength(int ciphertextLength) {
      // The 16 bytes subtracted are the tag; the result is negative for a ciphertext shorter than
      // a tag.
      return ciphertextLength - 16;
   }

   @Override
   public byte[] encrypt(long sequenceNumber, short type, byte[] plaintext, int offset, int length) throws IOException {
      // The subkey has to be derived first, because that re-initialises the engine at this
      // sequence number.
      KeyParameter macKey = this.deriveSubkey(this.encryptor, true, sequenceNumber);
      byte[] output = new byte[length + 16];
      this.encryptor.processBytes(plaintext, offset, length, output, 0);
      // The MAC covers the ciphertext rather than the plaintext, and the header carries the
      // plaintext length.
      byte[] tag = this.computeMac(macKey, this.buildHeader(sequenceNumber, type, length), output, 0, length);
      System.arraycopy(tag, 0, output, length, tag.length);
      return output;
   }

   @Override
   public byte[] decrypt(long sequenceNumber, short type, byte[] ciphertext, int offset, int length) throws IOException {
      if (this.plaintextLength(length) < 0) {
         throw new CodedIoException((short)50);
      } else {
         int dataLength = length - 16;
         byte[] receivedTag = ArrayUtils.copyOfRange(ciphertext, offset + dataLength, offset + length);
         KeyParameter macKey = this.deriveSubkey(this.decryptor, false, sequenceNumber);
         // The tag is checked before anything is decrypted, so a record that fails the check is
         // never deciphered.
         byte[] expectedTag = this.computeMac(macKey, this.buildHeader(sequenceNumber, type, dataLength), ciphertext, offset, dataLength);
         if (!ArrayUtils.constantTimeAreEqual(expectedTag, receivedTag)) {
            throw new CodedIoException((short)20);
         } else {
            byte[] plaintext = new byte[dataLength];
            this.decryptor.processBytes(ciphertext, offset, dataLength, plaintext, 0);
            return plaintext;
         }
      }
   }
}
