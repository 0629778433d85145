/*
 * Adapts a FujisakiCipherEngine to the AbstractCipher contract for public-key encryption and
 * private-key decryption. Initialisation converts the key to engine parameters and resets the
 * digest. updateRange only collects bytes in an internal buffer, and doFinalRange processes
 * everything collected as a single block in the direction given by opMode. The direct encryptBlock
 * and decryptBlock methods bypass that buffer. Engine failures are rethrown as
 * BadPaddingException, or as IllegalBlockSizeException for direct encryption.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class RsaCipher extends AbstractCipher implements Config2, PdfStringConstants {
   private Digest3 digest;
   private FujisakiCipherEngine engine;
   private ByteArrayOutputStream buffer;

   public RsaCipher(Digest3 digest, FujisakiCipherEngine engine) {
      this.digest = digest;
      this.engine = engine;
      this.buffer = new ByteArrayOutputStream();
   }

   @Override
   public void engineInitEncrypt(Key key, AlgorithmParameterSpec spec, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
      // A key that is not a PublicKey fails the cast with ClassCastException before the engine is
      // touched.
      AsymmetricKey publicParams = KeyParameterConverter.toPublicParams((PublicKey)key);
      CipherParams params = new CipherParams(publicParams, random);
      this.digest.reset();
      // true selects encryption, and the random source travels with the key inside CipherParams.
      this.engine.init(true, params);
   }

   @Override
   public int getEncryptOutputSize(int inputLength) {
      return 0;
   }

   @Override
   public void engineInitDecrypt(Key key, AlgorithmParameterSpec spec) throws InvalidKeyException, InvalidAlgorithmParameterException {
      AsymmetricKey privateParams = KeyParameterConverter.toPrivateParams((PrivateKey)key);
      this.digest.reset();
      // Decryption takes no random source, so the bare private parameters are passed.
      this.engine.init(false, privateParams);
   }

   @Override
   public int getDecryptOutputSize(int inputLength) {
      return 0;
   }

   @Override
   public String getAlgorithmName() {
      return ProviderKeysB.decode("");
   }

   @Override
   public int getKeySize(Key key) throws InvalidKeyException {
      ContentHolder2 keyParams;
      // Both key kinds are converted to the engine's parameter form so that the engine can report
      // the size from them.
      if (key instanceof PublicKey) {
         keyParams = (ContentHolder2)KeyParameterConverter.toPublicParams((PublicKey)key);
      } else {
         keyParams = (ContentHolder2)KeyParameterConverter.toPrivateParams((PrivateKey)key);
      }

      return this.engine.getKeySize(keyParams);
   }

   @Override
   public byte[] doFinalRange(byte[] input, int offset, int length) throws BadPaddingException {
      this.updateRange(input, offset, length);
      byte[] data = this.buffer.toByteArray();
      // The buffer is reset before processing, so a failure below still leaves it empty for the
      // next operation.
      this.buffer.reset();
      byte[] result = null;
      byte[] output;
      // opMode 1 encrypts and 2 decrypts; any other mode returns null.
      if (this.opMode == 1) {
         try {
            output = this.engine.encryptBlock(data);
            result = output;
         } catch (Exception e) {
            throw toBadPadding(e);
         }
      } else if (this.opMode == 2) {
         try {
            output = this.engine.decryptBlock(data);
            result = output;
         } catch (Exception e) {
            throw toBadPadding(e);
         }
      }

      return result;
   }

   // Input is buffered until doFinal processes it as one block.
   @Override
   public byte[] updateRange(byte[] input, int offset, int length) {
      this.buffer.write(input, offset, length);
      return new byte[0];
   }

   public byte[] encryptBlock(byte[] input) throws IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException {
      byte[] result = null;

      try {
         result = this.engine.encryptBlock(input);
      } catch (Exception e) {
         // Cipher exceptions that already have the declared types pass through, and anything else
         // is wrapped with its message and cause kept.
         if (e instanceof IllegalBlockSizeException) throw (IllegalBlockSizeException) e;
         if (e instanceof BadPaddingException) throw (BadPaddingException) e;
         throw (IllegalBlockSizeException) new IllegalBlockSizeException(e.getMessage()).initCause(e);
      }

      return result;
   }

   public byte[] decryptBlock(byte[] input) throws IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException {
      byte[] result = null;

      try {
         result = this.engine.decryptBlock(input);
      } catch (Exception e) {
         throw toBadPadding(e);
      }

      return result;
   }

   /**
    * Reuses an existing BadPaddingException and otherwise wraps the cause so that it stays in the
    * stack trace.
    */
   private static BadPaddingException toBadPadding(Exception cause) {
      if (cause instanceof BadPaddingException) {
         return (BadPaddingException)cause;
      }

      BadPaddingException failure = new BadPaddingException();
      failure.initCause(cause);
      return failure;
   }
}
