/*
 * A bidirectional map for the given type and element classes, preloaded with eight decoded string
 * keys mapped to the ids 1 through 8, with the two decoders taking turns.
 */
package com.spire.pdf.packages;

public final class TypeIdMap extends BidirectionalMap {
   public TypeIdMap(Class type, Class element) {
      super(type, element);
      this.addMapping(StringDecoder19.decode(""), (long)1);
      this.addMapping(Fraction2.decodeString(""), (long)2);
      this.addMapping(StringDecoder19.decode(""), (long)3);
      this.addMapping(Fraction2.decodeString(""), (long)4);
      this.addMapping(StringDecoder19.decode(""), (long)5);
      this.addMapping(Fraction2.decodeString(""), (long)6);
      this.addMapping(StringDecoder19.decode(""), (long)7);
      this.addMapping(Fraction2.decodeString(""), (long)8);
   }
}
