/*
 * Turns an armored block's content into a CertBlock by reading one object through a ParserStream.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ObjectReader implements ObjectBlockParser {
   public final ObjectParser2 source;

   private ObjectReader(ObjectParser2 source) {
      this.source = source;
   }

   public ObjectReader(ObjectParser2 source, PbeKeyDerivation derivation) {
      this(source);
   }

   @Override
   public Object parseObject(ArmoredBlock block) throws IOException {
      try {
         ParserStream stream = new ParserStream(block.getContent());
         return CertBlock.getInstance(stream.readObject());
      } catch (Exception e) {
         // Any failure, including an object of the wrong type, is rethrown as ChainedIOException
         // with the original message appended and the exception kept as its cause.
         throw new ChainedIOException(new StringBuilder().insert(0, ReaderStrings.decode("")).append(e.toString()).toString(), e);
      }
   }
}
