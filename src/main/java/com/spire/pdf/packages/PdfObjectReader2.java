/*
 * Turns an armored block into a public key paired with its algorithm: the block data is parsed as
 * an RSA public key, then joined to an identifier that holds the RSA OID and an ASN.1 NULL
 * parameter.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfObjectReader2 implements ObjectBlockParser {
   public final ObjectParser2 registry;

   public PdfObjectReader2(ObjectParser2 parser) {
      this.registry = parser;
   }

   @Override
   public Object parseObject(ArmoredBlock block) throws IOException {
      try {
         RsaPublicKey key = RsaPublicKey.fromObject(block.getData());
         return new AlgorithmPair2(new AlgorithmIdentifier2(PdfNameTable2.RSA_OID, Asn1Null.INSTANCE), key);
      } catch (IOException e) {
         throw e;
      } catch (Exception e) {
         throw new ChainedIOException(Decoder2.decodeString("") + e.toString(), e);
      }
   }
}
