/*
 * Adapts a block cipher engine to JCE-style calls: init with a Key and parameters, update,
 * doFinal, and key wrap/unwrap. The engine starts as a BlockCipherMode around the given cipher.
 * setMode and setPadding each replace it with a new wrapper built from engine.getCipher(). setMode
 * always installs a BlockCipherMode, so it drops any earlier padding choice; call setMode before
 * setPadding, and both before init, because init configures whichever engine object is current.
 * initCipher also shares state with the other methods: it reads ivLength, set by setMode, and
 * records ivParameters, which getIV2 and getParameters return.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.RC5ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherAdapter implements CipherContract
{

   /**
    * Without PBE settings, keyAlgorithm stays 2, keyUsage stays ENCRYPT_MODE, and keyMode and
    * keyWrapFlag stay 0.
    */
   public CipherAdapter(BlockCipher2 engine)
   {
      super();
      this.engine = new BlockCipherMode(engine);
   }

   public int processBytes(byte[] input,
                           int inputOffset,
                           int length,
                           byte[] output,
                           int outputOffset)
   {
      // Passes straight to the engine; the return value is the number of bytes written to output,
      // which may be fewer than length while input is buffered.
      return engine.processBytes(input, inputOffset, length, output, outputOffset);
   }

   public void initCipher(int opMode,
                          Key key,
                          AlgorithmParameterSpec spec,
                          SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException
   {
      // Converts the key and optional spec into engine parameters, adds or demands an IV according
      // to ivLength, then initializes the engine for the direction opMode selects.
      CipherParameters2 param = null;

      if ((key instanceof KeyMaterialPbe))
      {
         // PBE keys take their parameters from KeyParameterFactory, using the settings stored by
         // the five-argument constructor. When keyWrapFlag is nonzero, the result is cast to
         // ParametersWithIV, so the factory must return that type.
         param = KeyParameterFactory.deriveKeyParameters((KeyMaterialPbe) key, spec, keyAlgorithm, keyUsage, engine.getCipher().getAlgorithmName(), keyMode, keyWrapFlag);
         if (keyWrapFlag != 0)
         {
            ivParameters = (ParametersWithIV) param;
         }
      }
      else if (spec == null)
      {
         // With no spec, only the raw key bytes are used; if the mode needs an IV, the block below
         // supplies or demands it.
         param = new KeyParameter(key.getEncoded());
      }
      else if (spec instanceof IvParameterSpec)
      {
         // An IV spec is ignored when ivLength is 0 (for example after setMode("ECB")), so only
         // the key is passed on.
         if (ivLength != 0)
         {
            param = new ParametersWithIV(new KeyParameter(key.getEncoded()), ((IvParameterSpec) spec).getIV());
            ivParameters = (ParametersWithIV) param;
         }
         else
         {
            param = new KeyParameter(key.getEncoded());
         }
      }
      else if (spec instanceof RC2ParameterSpec)
      {
         RC2ParameterSpec rc2Spec = (RC2ParameterSpec) spec;

         // The RC2 effective key bits travel with the key bytes; an IV is attached only if the
         // spec holds one and the mode uses one.
         param = new SecretKeyData(key.getEncoded(),
            ((RC2ParameterSpec) spec).getEffectiveKeyBits());

         if ((rc2Spec.getIV() != null) && (ivLength != 0))
         {
            param = new ParametersWithIV((CipherParameters2) param, rc2Spec.getIV());
            ivParameters = (ParametersWithIV) param;
         }
      }
      else if (spec instanceof RC5ParameterSpec)
      {
         RC5ParameterSpec rc5Spec = (RC5ParameterSpec) spec;

         param = new RC5Parameters(key.getEncoded(),
            ((RC5ParameterSpec) spec).getRounds());

         // Any RC5 word size other than 32 is rejected with an unchecked IllegalArgumentException,
         // not InvalidAlgorithmParameterException.
         if (rc5Spec.getWordSize() != 32)
         {
            throw new IllegalArgumentException(ParameterMessages.decodeText(""));
         }

         if ((rc5Spec.getIV() != null) && (ivLength != 0))
         {
            param = new ParametersWithIV((CipherParameters2) param, rc5Spec.getIV());
            ivParameters = (ParametersWithIV) param;
         }
      }
      else
      {
         // Any other spec type is rejected, including PBEParameterSpec when the key is not a
         // KeyMaterialPbe.
         throw new InvalidAlgorithmParameterException(ErrorMessages8.decodeXorString(""));
      }

      // The mode needs an IV but none was supplied. Encrypt and wrap generate ivLength random
      // bytes (16 for a 16-byte block in CBC) and record them so getIV2 can return them; decrypt
      // and unwrap cannot invent one, so they throw.
      if ((ivLength != 0) && (!(param instanceof ParametersWithIV)))
      {
         SecureRandom sr = (random != null) ? random : new SecureRandom();

         if (opMode == Cipher.ENCRYPT_MODE ||
            opMode == Cipher.WRAP_MODE)
         {
            byte[] iv = new byte[ivLength];
            sr.nextBytes(iv);
            param = new ParametersWithIV(param, iv);
            ivParameters = (ParametersWithIV) param;
         }
         else
         {
            throw new InvalidAlgorithmParameterException(ParameterMessages.decodeText(""));
         }
      }

      // ENCRYPT and WRAP initialize the engine for encryption; DECRYPT and UNWRAP for decryption.
      // Any other opMode only prints a message, leaving the engine uninitialized and raising no
      // exception.
      switch (opMode)
      {
      case Cipher.ENCRYPT_MODE:
      case Cipher.WRAP_MODE:
         engine.init(true, param);
         break;
      case Cipher.DECRYPT_MODE:
      case Cipher.UNWRAP_MODE:
         engine.init(false, param);
         break;
      default:
         System.out.println(ErrorMessages8.decodeXorString(""));
      }
   }

   public int getBlockSize()
   {
      return engine.getBlockSize();
   }

   public byte[] doFinalBytes(byte[] input,
                              int inputOffset,
                              int length) throws IllegalBlockSizeException, BadPaddingException
   {
      // The temporary buffer is sized by the engine's update-size estimate for length, then
      // trimmed below to the bytes actually produced by processBytes plus doFinal.
      byte[] tmp = new byte[outputSizeFor(length)];
      int size = 0;
      // With length 0, processBytes is skipped and doFinal only flushes data already buffered by
      // earlier updates.
      if (length != 0)
      {
         size = engine.processBytes(input, inputOffset, length, tmp, 0);
      }

      try
      {
         size += engine.doFinal(tmp, size);
      }
      catch (DataLengthException e)
      {
         throw new IllegalBlockSizeException(e.getMessage());
      }
      catch (PdfException8 e)
      {
         throw new BadPaddingException(e.getMessage());
      }

      byte[] out = new byte[size];

      System.arraycopy(tmp, 0, out, 0, size);

      return out;
   }

   public int outputSizeFor(int length)
   {
      return engine.getUpdateOutputSize(length);
   }

   public AlgorithmParameters getParameters()
   {
      // Built lazily from the IV recorded at init and then cached; initCipher does not clear it,
      // and a value stored by initWithParameters is returned unchanged. The result is null when
      // neither exists.
      if ((algorithmParameters == null) && (ivParameters != null))
      {
         String name = engine.getCipher().getAlgorithmName();

         // Keeps only the part of the algorithm name before the first '/', so a name of the form
         // A/B becomes A.
         if (name.indexOf('/') >= 0)
         {
            name = name.substring(0, name.indexOf('/'));
         }

         try
         {
            algorithmParameters = AlgorithmParameters.getInstance(name, "");
            algorithmParameters.init(ivParameters.getBytes());
         }
         catch (Exception e)
         {
            // Any lookup or init failure is rethrown as an unchecked RuntimeException carrying the
            // original message text.
            throw new RuntimeException(e.toString());
         }
      }

      return algorithmParameters;
   }

   public byte[] wrapKey(Key key)
      throws IllegalBlockSizeException, InvalidKeyException
   {
      // Wrapping encrypts the key's encoded form in a single doFinal; a key with no encoding is
      // rejected.
      byte[] bytes = key.getEncoded();

      if (bytes == null)
      {
         throw new InvalidKeyException(ErrorMessages8.decodeXorString(""));
      }

      try
      {
         return doFinalBytes(bytes, 0, bytes.length);
      }
      catch (BadPaddingException e)
      {
         // wrapKey does not declare BadPaddingException, so a padding failure is reported as
         // IllegalBlockSizeException.
         throw new IllegalBlockSizeException(e.getMessage());
      }
   }

   public byte[] getIV2()
   {
      // Returns the IV from the last init that used one, including a randomly generated IV, or
      // null.
      return ivParameters != null ? ivParameters.getBytes() : null;
   }

   public void setPadding(String padding)
      throws NoSuchPaddingException
   {
      // Matching is case-insensitive. One name selects plain BufferedCipherBase, three aliases
      // select BlockCipherMode, and one selects BufferedBlockCipher; any other name throws
      // NoSuchPaddingException quoting the caller's text.
      String paddingName = ByteStrings.toAsciiUpper(padding);

      if (paddingName.equals(ErrorMessages8.decodeXorString("")))
      {
         engine = new BufferedCipherBase(engine.getCipher());
      }
      else if (paddingName.equals(ParameterMessages.decodeText("")) ||
         paddingName.equals(ErrorMessages8.decodeXorString("")) ||
         paddingName.equals(ParameterMessages.decodeText("")))
      {
         engine = new BlockCipherMode(engine.getCipher());
      }
      else if (paddingName.equals(ErrorMessages8.decodeXorString("")))
      {
         engine = new BufferedBlockCipher(engine.getCipher());
      }
      else
      {
         throw new NoSuchPaddingException(ParameterMessages.decodeText("") + padding + ErrorMessages8.decodeXorString(""));
      }
   }

   public byte[] updateBytes(byte[] in, int inOff, int len)
   {
      byte[] out = null;

      // getLastBlockOffset gives the output length this update can produce. When it is not
      // positive, input is only buffered, the engine is given a null output array, and the method
      // returns null rather than an empty array.
      int outLen = engine.getLastBlockOffset(len);
      if (outLen > 0)
      {
         out = new byte[outLen];
         engine.processBytes(in, inOff, len, out, 0);
      }
      else
      {
         engine.processBytes(in, inOff, len, null, 0);
      }

      return out;
   }

   public void initWithParameters(int opmode,
                                  Key key,
                                  AlgorithmParameters params,
                                  SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException
   {
      AlgorithmParameterSpec paramSpec = null;

      if (params != null)
      {
         // Tries IvParameterSpec, PBEParameterSpec, RC2ParameterSpec and RC5ParameterSpec in that
         // order and keeps the first the params object can produce. Exceptions mean that class
         // does not fit and are swallowed.
         for (int i = 0; i != paramSpecClasses.length; i++)
         {
            try
            {
               paramSpec = (AlgorithmParameterSpec) params.getParameterSpec(paramSpecClasses[i]);
               break;
            }
            catch (Exception e)
            {
               // try again if there is an exception
            }
         }

         if (paramSpec == null)
         {
            throw new InvalidAlgorithmParameterException(ParameterMessages.decodeText("") + params.toString());
         }
      }

      // Stored before init so getParameters returns the caller's object rather than building one;
      // null params lead to init with a null spec.
      this.algorithmParameters = params;

      initCipher(opmode, key, paramSpec, random);
   }

   public void setMode(String mode)
   {
      String modeName = ByteStrings.toAsciiUpper(mode);

      // ECB uses no IV, so ivLength is 0; CBC chains blocks and needs an IV of one block.
      if (modeName.equals("ECB"))
      {
         ivLength = 0;
         engine = new BlockCipherMode(engine.getCipher());
      }
      else if (modeName.equals("CBC"))
      {
         ivLength = engine.getCipher().getBlockSize();
         engine = new BlockCipherMode(new BlockCipherCore(engine.getCipher()));
      }
      else if (modeName.startsWith(ParameterMessages.decodeText("")))
      {
         ivLength = engine.getCipher().getBlockSize();
         if (modeName.length() != 3)
         {
            int wordSize = Integer.parseInt(modeName.substring(3));
            engine = new BlockCipherMode(new CfbMode(engine.getCipher(), wordSize));
         }
         else
         {
            engine = new BlockCipherMode(new CfbMode(engine.getCipher(), engine.getBlockSize() * 8));
         }
      }
      else if (modeName.startsWith(ErrorMessages8.decodeXorString("")))
      {
         ivLength = engine.getCipher().getBlockSize();
         if (modeName.length() != 3)
         {
            int wordSize = Integer.parseInt(modeName.substring(3));

            engine = new BlockCipherMode(new OfbMode(engine.getCipher(), wordSize));
         }
         else
         {
            engine = new BlockCipherMode(new OfbMode(engine.getCipher(), engine.getBlockSize() * 8));
         }
      }
      else
      {
         throw new IllegalArgumentException(ParameterMessages.decodeText("") + mode);
      }
   }

   public int doFinalInto(byte[] input,
                          int inputOffset,
                          int inputLen,
                          byte[] output,
                          int outputOffset) throws IllegalBlockSizeException, BadPaddingException
   {
      // Like doFinalBytes, but writes into the caller's array at outputOffset, which must have
      // room, for example outputSizeFor(inputLen) bytes; returns the total written.
      int size = 0;

      if (inputLen != 0)
      {
         size = engine.processBytes(input, inputOffset, inputLen, output, outputOffset);
      }

      try
      {
         size += engine.doFinal(output, outputOffset + size);
      }
      catch (DataLengthException e)
      {
         throw new IllegalBlockSizeException(e.getMessage());
      }
      catch (PdfException8 e)
      {
         throw new BadPaddingException(e.getMessage());
      }

      return size;
   }

   public void initKey(int opMode,
                       Key key,
                       SecureRandom random) throws InvalidKeyException
   {
      try
      {
         // With no spec, decrypting in a mode that needs an IV fails; that checked exception is
         // rethrown as IllegalArgumentException.
         initCipher(opMode, key, (AlgorithmParameterSpec) null, random);
      }
      catch (InvalidAlgorithmParameterException e)
      {
         throw new IllegalArgumentException(e.getMessage());
      }
   }

   public Key unwrapKey(byte[] wrappedKey,
                        String wrappedKeyAlgorithm,
                        int wrappedKeyType) throws InvalidKeyException
   {
      byte[] encoded;

      try
      {
         // Decryption failures of either kind surface as InvalidKeyException.
         encoded = doFinalBytes(wrappedKey, 0, wrappedKey.length);
      }
      catch (BadPaddingException e)
      {
         throw new InvalidKeyException(e.getMessage());
      }
      catch (IllegalBlockSizeException e)
      {
         throw new InvalidKeyException(e.getMessage());
      }

      // Public keys are rebuilt from X.509 encoding and private keys from PKCS#8. Any other
      // non-secret type falls through to the exception that reports the type number.
      if (wrappedKeyType != Cipher.SECRET_KEY)
      {
         try
         {
            KeyFactory fact = KeyFactory.getInstance(wrappedKeyAlgorithm, "");
            if (wrappedKeyType == Cipher.PUBLIC_KEY)
            {
               return fact.generatePublic(new X509EncodedKeySpec(encoded));
            }
            else if (wrappedKeyType == Cipher.PRIVATE_KEY)
            {
               return fact.generatePrivate(new PKCS8EncodedKeySpec(encoded));
            }
         }
         catch (NoSuchProviderException e)
         {
            throw new InvalidKeyException(ParameterMessages.decodeText("") + e.getMessage());
         }
         catch (NoSuchAlgorithmException e)
         {
            throw new InvalidKeyException(ErrorMessages8.decodeXorString("") + e.getMessage());
         }
         catch (InvalidKeySpecException e)
         {
            throw new InvalidKeyException(ParameterMessages.decodeText("") + e.getMessage());
         }

         throw new InvalidKeyException(ErrorMessages8.decodeXorString("") + wrappedKeyType);
      }

      // Secret keys wrap the decrypted bytes directly under the caller's algorithm name.
      return new SecretKeySpec(encoded, wrappedKeyAlgorithm);
   }

   public int getKeySize(Key key)
   {
      // Size in bytes of the key's encoding, not bits: a 16-byte key gives 16.
      return key.getEncoded().length;
   }

   /**
    * Current cipher pipeline; replaced by setMode and setPadding, and initialized by initCipher.
    */
   private BufferedCipherBase engine;
   /**
    * keyAlgorithm, keyUsage, keyMode and keyWrapFlag are read only when deriving parameters from a
    * PBE key.
    */
   private int keyAlgorithm = 2;
   private int keyUsage = Cipher.ENCRYPT_MODE;
   private int keyMode;
   private int keyWrapFlag;
   /**
    * IV length in bytes that the current mode requires; 0 means the mode takes no IV.
    */
   private int ivLength = 0;
   private ParametersWithIV ivParameters;
   private AlgorithmParameters algorithmParameters = null;

   /**
    * Order here is the order initWithParameters tries spec types.
    */
   private Class[] paramSpecClasses =
   {
      IvParameterSpec.class,
      PBEParameterSpec.class,
      RC2ParameterSpec.class,
      RC5ParameterSpec.class
   };

   /**
    * Stores the PBE derivation settings that initCipher passes to KeyParameterFactory.
    */
   public CipherAdapter(BlockCipher2 engine,
                        int keyAlg,
                        int keyUsage,
                        int keyMode,
                        int keyWrapFlag)
   {
      super();
      this.engine = new BlockCipherMode(engine);
      this.keyAlgorithm = keyAlg;
      this.keyUsage = keyUsage;
      this.keyMode = keyMode;
      this.keyWrapFlag = keyWrapFlag;
   }
}
