/*
 * Collects the fields of a signed request and assembles them into an ASN.1 sequence. The
 * constructor sets the four required fields and version 1, and the setters can replace any field.
 * buildSequence can be called repeatedly; each call builds a new sequence from the current values
 * and converts it with SignedRequest.fromObject.
 */
package com.spire.pdf.packages;

public class SignedRequestBuilder {
   private static final int STATE_ZERO = 0;
   private static final int STATE_ONE = 1;
   private static final int STATE_ONE_ALT = 1;
   private static final int STATE_TWO = 2;
   private static final int STATE_THREE = 3;
   private Asn1Set extensions;
   private IntegerValue serialNumber;
   private SequenceReader certificates;
   private Extensions subjectInfo;
   private AlgorithmBytesSeq signatureAlgorithm;
   private RequestStatus optionalTagZero;
   private ContextSource extraItem;
   private RequestInformation issuerName;
   private int versionNumber;
   private SignaturePolicy optionalTagOne;

   public SignedRequestBuilder(RequestInformation issuerName, AlgorithmBytesSeq signatureAlgorithm, IntegerValue serialNumber, Extensions subjectInfo) {
      this.versionNumber = 1;
      this.issuerName = issuerName;
      this.signatureAlgorithm = signatureAlgorithm;
      this.serialNumber = serialNumber;
      this.subjectInfo = subjectInfo;
   }

   public void setExtensions(Asn1Set extensions) {
      this.extensions = extensions;
   }

   public SignedRequest buildSequence() {
      ObjectList items = new ObjectList();
      // Version 1 is the default and is left out of the encoding; any other number is written
      // first, so 2 gives a leading integer 2.
      if(this.versionNumber != 1) {
         items.add(new IntegerValue(this.versionNumber));
      }

      // The four required fields come next, in this order.
      items.add(this.issuerName);
      items.add(this.signatureAlgorithm);
      items.add(this.serialNumber);
      items.add(this.subjectInfo);
      if(this.optionalTagZero != null) {
         // Optional fields are added only when set, each wrapped with context tag 0 to 3 in this
         // order, so the tags stay ascending.
         items.add(new Asn1Wrapper(false, 0, this.optionalTagZero));
      }

      if(this.optionalTagOne != null) {
         items.add(new Asn1Wrapper(false, 1, this.optionalTagOne));
      }

      if(this.extensions != null) {
         items.add(new Asn1Wrapper(false, 2, this.extensions));
      }

      if(this.certificates != null) {
         items.add(new Asn1Wrapper(false, 3, this.certificates));
      }

      if(this.extraItem != null) {
         // The extra item goes last, without a tag.
         items.add(this.extraItem);
      }

      return SignedRequest.fromObject(new CachedSequence(items));
   }

   public void setVersionNumber(int versionNumber) {
      this.versionNumber = versionNumber;
   }

   public void setSubjectInfo(Extensions subjectInfo) {
      this.subjectInfo = subjectInfo;
   }

   public void setOptionalTagOne(SignaturePolicy value) {
      this.optionalTagOne = value;
   }

   public void setIssuerName(RequestInformation issuerName) {
      this.issuerName = issuerName;
   }

   public void setCertificates(CertificateStructure2[] certificates) {
      // The array is wrapped into a sequence right away, so the builder holds the sequence and not
      // the array.
      this.certificates = new CachedSequence(certificates);
   }

   public void setSerialNumber(IntegerValue serialNumber) {
      this.serialNumber = serialNumber;
   }

   public void setOptionalTagZero(RequestStatus value) {
      this.optionalTagZero = value;
   }

   public void setSignatureAlgorithm(AlgorithmBytesSeq signatureAlgorithm) {
      this.signatureAlgorithm = signatureAlgorithm;
   }

   public void setExtraItem(ContextSource extraItem) {
      this.extraItem = extraItem;
   }
}
