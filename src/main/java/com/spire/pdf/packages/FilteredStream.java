/*
 * Randomized encryptor whose key is given ready-made or parsed from an encoded public key
 * structure, where a parse IOException propagates. createCipher ignores its identifier argument
 * and returns a FilterStage over a new GlyphNameTable.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class FilteredStream extends RandomizedEncryptor
{
   public FilteredStream(NameValuePair2 algorithm, AlgorithmPair2 authEnvelopedData) throws IOException
    {
        super(algorithm, PublicKeyFactory.parseKey(authEnvelopedData));
    }

   public FilteredStream(NameValuePair2 digestAlgorithm, AsymmetricKey key)
   {
        super(digestAlgorithm, key);
    }

    @Override
   public AsymmetricBlockCipher createCipher(ObjectIdentifier2 contentEncryptionAlgorithm)
   {
      return new FilterStage(new GlyphNameTable());
   }
}
