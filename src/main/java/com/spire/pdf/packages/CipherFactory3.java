/*
 * Encrypts or decrypts a byte array with a password-derived key and a cipher chosen from the
 * algorithm name, and sorts algorithm identifiers into fixed sets. applyCipher reads the block
 * mode, padding and parameter spec from the name's ending, then the key algorithm, key length and
 * derivation from its beginning. It joins these into a transformation string and asks the supplied
 * CipherProvider for the Cipher. deriveSecretKey uses an iterated engine instead, with a key
 * length taken from the keyLengths table; the two static blocks fill the sets and the table once,
 * when the class loads.
 */
package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherFactory3
{
  /**
   * Keyed by the identifier's id string, not by the identifier object as the two sets are; the
   * values are unboxed by getKeyLength and passed to generateKey as the key size.
   */
  private static final Map keyLengths = new HashMap();
  private static final Set otherCipherIds = new HashSet();
  /**
   * Assigned in the second static block; static initializers run in textual order, so it is set
   * before any method can read it.
   */
  private static final Set aesCipherIds;
  
  static
  {
    otherCipherIds.add(PdfNameTable2.OTHER_CIPHER_A);
    otherCipherIds.add(PdfNameTable2.OTHER_CIPHER_B);
    otherCipherIds.add(PdfNameTable2.OTHER_CIPHER_C);
    otherCipherIds.add(PdfNameTable2.OTHER_CIPHER_D);
    otherCipherIds.add(PdfNameTable2.OTHER_CIPHER_E);
    otherCipherIds.add(PdfNameTable2.OTHER_CIPHER_F);
  }
  
  public static byte[] applyCipher(boolean encrypt, CipherProvider provider, byte[] data, char[] password, String algorithm, byte[] iv)
    throws ChainedIOException
  {
    // Stays 128 unless the branch that builds an RC2ParameterSpec or the last branch changes it.
    int keySize = 128;
    int mode = Cipher.ENCRYPT_MODE;
    String blockMode = "CBC";
    String padding = CipherSpecStrings.decode("");
    // Cleared to null for ECB below, so cipher.init is then called without parameters.
    AlgorithmParameterSpec parameterSpec = new IvParameterSpec(iv);
    if (algorithm.endsWith(CipherNameStrings.decode("")))
    {
      blockMode = CipherSpecStrings.decode("");
      padding = CipherNameStrings.decode("");
    }
    // ECB takes no IV; the null spec is also what the RC2ParameterSpec branch checks to leave the
    // IV out.
    if ((algorithm.endsWith(CipherSpecStrings.decode(""))) || (CipherNameStrings.decode("").equals(algorithm)) || (CipherSpecStrings.decode("").equals(algorithm)))
    {
      blockMode = "ECB";
      parameterSpec = null;
    }
    // Assigns the same two variables as the earlier suffix check, so when both match, this one
    // wins.
    if (algorithm.endsWith(CipherNameStrings.decode("")))
    {
      blockMode = CipherSpecStrings.decode("");
      padding = CipherNameStrings.decode("");
    }
    String keyAlgorithm;
    SecretKey key;
    // Prefixes are tested in order and the first match wins, so a name matching two prefixes takes
    // the earlier branch.
    if (algorithm.startsWith(CipherSpecStrings.decode("")))
    {
      keyAlgorithm = CipherNameStrings.decode("");
      // Derives 24 bytes; when the name lacks the second prefix, bytes 16 to 23 are overwritten
      // with bytes 0 to 7.
      key = deriveKey(password, keyAlgorithm, 24, iv, !algorithm.startsWith(CipherSpecStrings.decode("")));
    }
    else if (algorithm.startsWith(CipherNameStrings.decode("")))
    {
      key = deriveKeyDefault(password, "DES", 8, iv);
      keyAlgorithm = "DES";
    }
    else if (algorithm.startsWith(CipherSpecStrings.decode("")))
    {
      keyAlgorithm = CipherNameStrings.decode("");
      key = deriveKeyDefault(password, keyAlgorithm, 16, iv);
    }
    else if (algorithm.startsWith(CipherSpecStrings.decode("")))
    {
      if (algorithm.startsWith(CipherNameStrings.decode(""))) {
        keySize = 40;
      } else if (algorithm.startsWith(CipherSpecStrings.decode(""))) {
        keySize = 64;
      }
      // The byte length is keySize / 8: 128 gives 16, 40 gives 5 and 64 gives 8.
      key = deriveKeyDefault(password, "", keySize / 8, iv);
      if (parameterSpec == null)
      {
        keyAlgorithm = "";
        parameterSpec = new RC2ParameterSpec(keySize);
      }
      else
      {
        keyAlgorithm = "";
        parameterSpec = new RC2ParameterSpec(keySize, iv);
      }
    }
    else
    {
      // A name that matches no known prefix is rejected here with a CipherException.
      if (!algorithm.startsWith(CipherNameStrings.decode(""))) {
        throw new CipherException(CipherSpecStrings.decode(""));
      }
      keyAlgorithm = CipherSpecStrings.decode("");
      // key derivation uses at most 8 salt bytes here
      if (iv.length > 8)
      {
        // Only the first 8 bytes are kept; reassigning iv leaves the IvParameterSpec built earlier
        // from the full array as it was.
        byte[] salt = new byte[8];
        System.arraycopy(iv, 0, salt, 0, 8);
        iv = salt;
      }
      // keySize stays 128 for the first prefix, becomes 192 or 256 for the next two, and any other
      // name throws.
      if (!algorithm.startsWith(CipherNameStrings.decode("")))
      {
        if (algorithm.startsWith(CipherSpecStrings.decode("")))
        {
          keySize = 192;
        }
        else
        {
          if (!algorithm.startsWith(CipherNameStrings.decode(""))) {
            throw new CipherException(CipherSpecStrings.decode(""));
          }
          keySize = 256;
        }
      }
      // For example, a 256-bit key gives 256 / 8 = 32 bytes to derive.
      key = deriveKeyDefault(password, CipherNameStrings.decode(""), keySize / 8, iv);
    }
    // Joins the parts in algorithm, mode, padding order, the form a Cipher transformation takes.
    String transformation = keyAlgorithm + "" + blockMode + "" + padding;
    try
    {
      Cipher cipher = provider.createCipher(transformation);
      if (!encrypt) {
        mode = Cipher.DECRYPT_MODE;
      }
      // parameterSpec is null only on the ECB path outside the RC2ParameterSpec branch, which
      // always sets one.
      if (parameterSpec == null) {
        cipher.init(mode, key);
      } else {
        cipher.init(mode, key, parameterSpec);
      }
      return cipher.doFinal(data);
    }
    catch (Exception e)
    {
      // Failures from the provider, init or doFinal are all wrapped with the original as cause.
      throw new CipherException(CipherNameStrings.decode(""), e);
    }
  }
  
  public static SecretKey deriveSecretKey(String algorithmId, char[] password, byte[] salt, int iterationCount)
  {
    PbeEngine generator = new PbeCipherEngineA();
    generator.init(PbeEngine.passwordBytes(password), salt, iterationCount);
    // getKeyLength throws IllegalStateException for an id missing from keyLengths, before any key
    // is built.
    return new SecretKeySpec(((KeyParameter)generator.generateKey(getKeyLength(algorithmId))).getKey(), algorithmId);
  }
  
  static
  {
    aesCipherIds = new HashSet();
    aesCipherIds.add(PdfNameTable2.AES_CIPHER_A);
    aesCipherIds.add(PdfNameTable2.AES_CIPHER_B);
    aesCipherIds.add(AlgorithmOids.AES_128);
    aesCipherIds.add(AlgorithmOids.AES_192);
    aesCipherIds.add(AlgorithmOids.AES_256);
    // AES_CIPHER_A is in the set but has no entry in keyLengths, so getKeyLength throws for its
    // id.
    keyLengths.put(PdfNameTable2.AES_CIPHER_B.getId(), GeneralNameTypes.keyLength(192));
    keyLengths.put(AlgorithmOids.AES_128.getId(), GeneralNameTypes.keyLength(128));
    keyLengths.put(AlgorithmOids.AES_192.getId(), GeneralNameTypes.keyLength(192));
    keyLengths.put(AlgorithmOids.AES_256.getId(), GeneralNameTypes.keyLength(256));
  }
  
  public static boolean isOtherCipher(ObjectIdentifier2 identifier)
  {
    return otherCipherIds.contains(identifier);
  }
  
  public static boolean isPasswordBased(ObjectIdentifier2 identifier)
  {
    // Compares id strings by prefix, so any identifier under that arc counts.
    return identifier.getId().startsWith(PdfNameTable2.PASSWORD_BASED_PREFIX.getId());
  }
  
  public static boolean isAesCipher(ObjectIdentifier2 identifier)
  {
    return aesCipherIds.contains(identifier);
  }
  
  private static SecretKey deriveKey(char[] password, String keyAlgorithm, int keyLength, byte[] salt, boolean copyFirstKeyToLast)
  {
    PbePlainEngine generator = new PbePlainEngine();
    generator.init(PbeEngine.passwordBytes(password), salt);
    // The engine takes a size in bits, so 24 bytes are requested as 192.
    byte[] keyBytes = ((KeyParameter)generator.generateKey(keyLength * 8)).getKey();
    // The length check keeps the copy into bytes 16 to 23 within bounds.
    if ((copyFirstKeyToLast) && (keyBytes.length >= 24)) {
      // make the third 8-byte key part equal to the first
      System.arraycopy(keyBytes, 0, keyBytes, 16, 8);
    }
    return new SecretKeySpec(keyBytes, keyAlgorithm);
  }
  
  private static SecretKey deriveKeyDefault(char[] password, String keyAlgorithm, int keyLength, byte[] salt)
  {
    return deriveKey(password, keyAlgorithm, keyLength, salt, false);
  }
  
  public static int getKeyLength(String algorithmId)
  {
    if (keyLengths.containsKey(algorithmId)) {
      return ((Integer)keyLengths.get(algorithmId)).intValue();
    }
    throw new IllegalStateException(CipherNameStrings.decode("") + algorithmId);
  }
}
