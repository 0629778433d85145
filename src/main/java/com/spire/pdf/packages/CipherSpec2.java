/*
 * Holds a crypt filter method name, a key, an IV and a parser, and turns the filter that a source
 * supplies under that name into a parsed context. It also has a static helper that masks a
 * string's characters with XOR. The key, IV and parser are stored as given and are not changed
 * after construction.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class CipherSpec2
{
  private final String name;
  private final byte[] key;
  private final byte[] iv;
  private final KeyPairParser cipher;
  
  public CipherSpec2(String cryptFilterMethod, byte[] key, byte[] iv, KeyPairParser cipher)
  {
    name = cryptFilterMethod;
    this.key = key;
    this.iv = iv;
    this.cipher = cipher;
  }
  
  // XORs characters from the end with alternating keys 0x2B and 0x6B
  public static String xorText(Object text)
  {
    // A non-String argument fails this cast with ClassCastException, and a null argument fails at
    // length() with NullPointerException. For "abc", index 2 is masked with 0x2B, index 1 with
    // 0x6B and index 0 with 0x2B, so the last character always gets 0x2B.
    String encoded = (String)text;
    int length = encoded.length();
    char[] sep = new char[length];
    int i = length - 1;
    while (i >= 0)
    {
      sep[i] = ((char)(encoded.charAt(i) ^ 0x2B));
      int next = i - 1;
      if (next < 0) {
        break;
      }
      i = next - 1;
      sep[next] = ((char)(encoded.charAt(next) ^ 0x6B));
    }
    return new String(sep);
  }
  
  /**
   * Fetches the filter by name, initializes it with the IV and then the key, and hands the result
   * to the parser. IOExceptions pass through unchanged. Any other exception is wrapped in a
   * ChainedIOException that keeps the cause, so callers only ever see an IOException.
   */
  public PdfContext3 decryptObject(CryptFilterSource st)
    throws IOException
  {
    try
    {
      PemKeyDecryptor cf = st.getFilter(name);
      return cipher.parse(cf.initialize(iv, key));
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (EncryptionException e)
    {
      throw new ChainedIOException(DecryptErrorText.decodeString("") + e.getMessage(), e);
    }
    catch (Exception e)
    {
      throw new ChainedIOException(CipherFailureText.decodeString("") + e.getMessage(), e);
    }
  }
}
