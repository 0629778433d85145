/*
 * Encodes an ASN.1 SET with a definite length. The body length is the sum of each element's DER
 * encoded length; it is computed once, cached, and used by both encode and encodedLength.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class DefiniteLengthSequence extends Asn1Set {
   /**
    * -1 means the body length has not been computed yet; getBodyLength fills it in on first use.
    */
   private int       cachedLength = -1;

   /**
    * create an empty set
    */
   public DefiniteLengthSequence()
   {
   }

   /**
    * create a set containing one object
    */
   public DefiniteLengthSequence(
           Asn1Encodable  obj)
   {
      super(obj);
   }

   public DefiniteLengthSequence(
           ObjectList obj)
   {
      super(obj, false);
   }

   public DefiniteLengthSequence(
           Asn1Encodable[]  a)
   {
      super(a, false);
   }

   private int getBodyLength()
           throws IOException
   {
      if (cachedLength < 0)
      {
         Enumeration e = this.getElements();
         int               length = 0;

         while (e.hasMoreElements())
         {
            // Each element is converted to its DER primitive before it is measured, so the cached
            // length counts DER sizes.
            length += ((Asn1Encodable)e.nextElement()).toPrimitive().toDerPrimitive().encodedLength();
         }

         cachedLength = length;
      }

      return cachedLength;
   }

   @Override
   public void encode(DerWriter out) throws IOException {
      DerWriter sOut = out.openSet();
      int length = this.getBodyLength();
      // 49 is 0x31, the DER identifier octet of a constructed SET. It is written before the length
      // field and the elements.
      out.writeByte(49);
      out.writeLength(length);
      Enumeration e = this.getElements();

      while(e.hasMoreElements()) {
         sOut.writeEncodable((Asn1Encodable)e.nextElement());
      }

   }

   @Override
   public int encodedLength() throws IOException {
      int length = this.getBodyLength();
      // The total is one identifier byte, plus the bytes of the length field, plus the body.
      return 1 + LengthUtils.lengthOfLength(length) + length;
   }
}
