/*
 * Generates a new random secret key for the given algorithm, derives the algorithm parameters and
 * builds one MAC from the key and parameters. All engines come from the builder's engine factory.
 * Bytes written to createOutputStream feed that MAC, and computeMac finishes it. The constructor
 * stores random before createParameterSpec, whose RC2 branch reads it, and generates the key
 * first, because the RC2 spec takes its size from the key.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;

public class SymmetricEncryptor implements DocumentContext2 {
   private SecretKey key;
   private javax.crypto.Mac mac;
   private NameValuePair2 parameters;
   public final CryptoEngineBuilder provider;
   private SecureRandom random;

   public SymmetricEncryptor(CryptoEngineBuilder builder, ObjectIdentifier2 algorithm, int keySize, SecureRandom random) throws StreamException {
      this.provider = builder;
      KeyGenerator generator = CryptoEngineBuilder.getEngineFactory(builder).createKeyGenerator(algorithm);
      if (random == null) {
         random = new SecureRandom();
      }

      this.random = random;
      // A negative key size leaves the size to the generator's default
      if (keySize < 0) {
         generator.init(random);
      } else {
         generator.init(keySize, random);
      }

      this.key = generator.generateKey();
      AlgorithmParameterSpec spec = this.createParameterSpec(algorithm, this.key);
      this.parameters = CryptoEngineBuilder.getEngineFactory(builder).createIdentifier(algorithm, spec);
      this.mac = CryptoEngineBuilder.getEngineFactory(builder).createMac(this.key, this.parameters);
   }

   public AlgorithmParameterSpec createParameterSpec(ObjectIdentifier2 algorithm, SecretKey secretKey) throws StreamException {
      AlgorithmParameterSpec spec = null;

      try {
         if (algorithm.equals(PdfNameTable2.RC2_CBC)) {
            // RC2 needs its effective key size and a random IV
            byte[] iv = new byte[8];
            this.random.nextBytes(iv);
            // The effective key size is counted in bits from the encoded key, so a 16-byte key
            // gives 128.
            spec = new RC2ParameterSpec(secretKey.getEncoded().length * 8, iv);
         } else {
            spec = CryptoEngineBuilder.getEngineFactory(this.provider).createParameterGenerator(algorithm).generateParameters().getParameterSpec(IvParameterSpec.class);
         }
      } catch (GeneralSecurityException e) {
         // A failure here leaves the spec null, and that null is passed on to createIdentifier.
         spec = null;
      }

      return spec;
   }

   @Override
   public KeyParams2 createDecryptor() {
      return new SecretKeyParams(this.parameters, this.key);
   }

   @Override
   public NameValuePair2 getParameters() {
      return this.parameters;
   }

   @Override
   public OutputStream createOutputStream() {
      // Every stream writes into the same MAC, so bytes from all streams count toward one result.
      return new MacOutputStream(this.mac);
   }

   @Override
   public byte[] computeMac() {
      // Mac.doFinal resets the MAC, so a second call covers only bytes written after the first.
      return this.mac.doFinal();
   }
}
