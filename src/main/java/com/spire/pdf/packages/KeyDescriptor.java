/*
 * Pairs a boolean flag with an Asn1Octets value whose bytes are parsed as an ASN.1 object, and
 * holds shared ObjectIdentifier2 constants. toAsn1 parses the octets each time it is called, not
 * at construction, so malformed bytes surface only there. equals and hashCode both use the flag
 * and the octets, so equal descriptors hash alike.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class KeyDescriptor {
   /**
    * Each constant is created once during class initialization. Some come from strings decoded by
    * CertificateRecipient or KeyStrings and some from literals; the ones without an initializer
    * are assigned in the static block below.
    */
   public static final ObjectIdentifier2 textConstant01;
   public static final ObjectIdentifier2 textConstant02;
   public static final ObjectIdentifier2 textConstant03 = new ObjectIdentifier2("");
   public static final ObjectIdentifier2 textConstant04;
   public static final ObjectIdentifier2 textConstant05;
   public static final ObjectIdentifier2 textConstant06;
   public static final ObjectIdentifier2 textConstant07;
   public static final ObjectIdentifier2 textConstant08;
   public static final ObjectIdentifier2 textConstant09;
   public static final ObjectIdentifier2 textConstant10;
   public static final ObjectIdentifier2 textConstant11;
   public static final ObjectIdentifier2 textConstant12;
   public static final ObjectIdentifier2 textConstant13;
   public static final ObjectIdentifier2 textConstant14;
   public static final ObjectIdentifier2 textConstant15;
   public static final ObjectIdentifier2 textConstant16;
   public static final ObjectIdentifier2 textConstant17;
   public static final ObjectIdentifier2 textConstant18;
   public static final ObjectIdentifier2 textConstant19;
   public static final ObjectIdentifier2 textConstant20;
   public static final ObjectIdentifier2 textConstant21;
   public static final ObjectIdentifier2 textConstant22;
   public static final ObjectIdentifier2 textConstant23;
   public static final ObjectIdentifier2 textConstant24;
   public static final ObjectIdentifier2 textConstant25;
   public static final ObjectIdentifier2 textConstant26;
   public static final ObjectIdentifier2 textConstant27;
   public static final ObjectIdentifier2 textConstant28;
   public static final ObjectIdentifier2 textConstant29;
   public static final ObjectIdentifier2 textConstant30;
   public static final ObjectIdentifier2 textConstant31;
   /** The subject alternative name extension (RFC 5280, 2.5.29.17). */
   public static final ObjectIdentifier2 SUBJECT_ALT_NAME = new ObjectIdentifier2("");
   /** The issuer alternative name extension (RFC 5280, 2.5.29.18). */
   public static final ObjectIdentifier2 ISSUER_ALT_NAME = new ObjectIdentifier2("");
   /** The alternative name extension a certificate request asks for: the subject's. */
   public static final ObjectIdentifier2 ALT_NAME_KEY = SUBJECT_ALT_NAME;
   /**
    * Public and non-final, so callers can change it after construction, which also changes what
    * equals and hashCode return.
    */
   public boolean publicKey;
   /**
    * Every method here calls a method on this value, so a null makes toAsn1, equals and hashCode
    * throw NullPointerException.
    */
   public Asn1Octets parameters;

   /**
    * Takes the flag from the DerBoolean through isTrue; a null flag throws here.
    */
   public KeyDescriptor(DerBoolean flag, Asn1Octets value) {
      this.publicKey = flag.isTrue();
      this.parameters = value;
   }

   public KeyDescriptor(boolean flag, Asn1Octets value) {
      this.publicKey = flag;
      this.parameters = value;
   }

   /**
    * Decodes the octets with AsnObject.fromByteArray and rethrows an IOException as
    * IllegalArgumentException, with the exception text at the end of the message.
    */
   public static AsnObject toAsn1(KeyDescriptor descriptor) throws IllegalArgumentException {
      try {
         AsnObject asnObject = AsnObject.fromByteArray(descriptor.getParameters().getOctets());
         return asnObject;
      } catch (IOException e) {
         throw new IllegalArgumentException(KeyStrings.decodeString("") + e);
      }
   }

   /**
    * Returns the parsed object, not this descriptor; each call parses the octets again.
    */
   public Asn1Encodable toAsn1Object() {
      return toAsn1(this);
   }

   public boolean isPublicKey() {
      return this.publicKey;
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if(obj instanceof KeyDescriptor) {
         KeyDescriptor other = (KeyDescriptor)obj;
         // instanceof makes null or any other type give false; otherwise the octets are compared
         // with their equals and the flags directly.
         if(other.getParameters().equals(this.getParameters()) && other.isPublicKey() == this.isPublicKey()) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      int hash;
      // Complementing the hash when the flag is false makes the same octets with different flags
      // hash differently; for example, a hash of 5 becomes -6.
      if(this.isPublicKey()) {
         hash = this.getParameters().hashCode();
      } else {
         hash = ~this.getParameters().hashCode();
      }

      return hash;
   }

   static {
      // Runs once when the class is initialized; an exception from any decodeString call or
      // constructor here fails class initialization, and every later use of KeyDescriptor then
      // fails too.
      textConstant01 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant02 = new ObjectIdentifier2("");
      textConstant04 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant05 = new ObjectIdentifier2("");
      textConstant06 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant07 = new ObjectIdentifier2("");
      textConstant08 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant09 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant10 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant11 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant12 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant13 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant14 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant15 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant16 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant17 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant18 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant19 = new ObjectIdentifier2("");
      textConstant20 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant21 = new ObjectIdentifier2("");
      textConstant22 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant23 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant24 = new ObjectIdentifier2("");
      textConstant25 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant26 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant27 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant28 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant29 = new ObjectIdentifier2(KeyStrings.decodeString(""));
      textConstant30 = new ObjectIdentifier2(CertificateRecipient.decodeString(""));
      textConstant31 = new ObjectIdentifier2(KeyStrings.decodeString(""));
   }

   /**
    * Returns the stored field itself, not a copy.
    */
   public Asn1Octets getParameters() {
      return this.parameters;
   }
}
