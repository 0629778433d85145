/*
 * Holds the signed-data structure parsed from a content-info block and returns it from getValue.
 * The constructor rejects any content type other than PdfConstants3.SIGNED_DATA. It then parses
 * content that is already an ASN.1 sequence directly and unwraps anything else as an octet string
 * first. Parse failures are rethrown as BufferException carrying the cause.
 */
package com.spire.pdf.packages;

public class PdfCmsSignatureHandler extends NamedEntryWrapper
{
   private ParsedStructure signedData;

   public PdfCmsSignatureHandler(PdfDocument2 signatureDict)
      throws BufferException
   {
      // The value from getHashAlgorithm becomes the CertBlock that the other constructor validates
      // and parses.
      this(SignatureParameters2.getInstance(signatureDict.getContentInfo().getContent()).getHashAlgorithm());
   }

   public PdfCmsSignatureHandler(CertBlock dictionary)
      throws BufferException
   {
      super(dictionary);

      if (!PdfConstants3.SIGNED_DATA.equals(dictionary.getContentType()))
      {
         throw new BufferException(GammaTables.xorReverseString(""));
      }
      try
      {
         if ((dictionary.getContent().toAsn1Primitive() instanceof SequenceReader)) {
            this.signedData = ParsedStructure.getInstance(dictionary.getContent());
         }
         else {
            this.signedData = ParsedStructure.getInstance(Asn1Octets.getInstance(dictionary.getContent()).getOctets());
         }
      }
      catch (Exception ex) {
         throw new BufferException(ExceptionMessages.decode("") + ex.getMessage(), ex);
      }
   }

   @Override
   public Asn1Encodable getValue()
   {
      return this.signedData;
   }
}
