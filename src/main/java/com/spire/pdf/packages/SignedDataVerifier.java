/*
 * Wraps a parsed ExtensionEntry and answers questions about it: whether parameters are present,
 * their algorithm, the KeyValueSequence entries held in the identifier's content, and whether a
 * recomputed value matches the parameters. The byte-array constructor parses first and reports
 * structural errors as ExtensionException. verifySignature requires the parameters to be present.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class SignedDataVerifier {
   private ExtensionEntry signedData;

   public SignedDataVerifier(ExtensionEntry signedData) {
      this.signedData = signedData;
   }

   public SignedDataVerifier(byte[] signedData) throws IOException {
      this(parseSignedData(signedData));
   }

   // Decodes an obfuscated string by XOR-ing its characters with two alternating keys.
   public static String decodeString(Object _from) {
      String s = (String)_from;
      int length = s.length();
      char[] chars = new char[length];

      // The keys alternate backwards from the last character. With three characters, indices 2 and
      // 0 take the first key and index 1 takes the second.
      for(int i = length - 1; i >= 0; --i) {
         char currentChar = s.charAt(i);
         chars[i] = (char)(13 ^ currentChar);
         --i;
         if(i < 0) {
            break;
         }

         currentChar = s.charAt(i);
         chars[i] = (char)(71 ^ currentChar);
      }

      return new String(chars);
   }

   private static ExtensionEntry parseSignedData(byte[] signedData) throws IOException {
      // ClassCastException and IllegalArgumentException from parsing become ExtensionException,
      // with a prefix before the original message and the original exception as the cause.
      // IOException propagates unchanged.
      try {
         return ExtensionEntry.fromObject(AsnObject.fromByteArray(signedData));
      } catch (ClassCastException e) {
         throw new ExtensionException(new StringBuilder().insert(0, MessageCatalog3.decodeString("")).append(e.getMessage()).toString(), e);
      } catch (IllegalArgumentException e) {
         throw new ExtensionException(new StringBuilder().insert(0, DiagnosticText.decodeString("")).append(e.getMessage()).toString(), e);
      }
   }

   public boolean hasSignerInfo() {
      // When this is false, getEncryptionAlgorithm returns null and verifySignature throws
      // IllegalStateException.
      return this.signedData.getParameters() != null;
   }

   public byte[] getEntry(String id) throws IOException {
      return this.getSignedData().getEncoded(id);
   }

   public ExtensionEntry getSignedData() {
      return this.signedData;
   }

   public byte[] getEncoded() throws IOException {
      return this.getSignedData().getEncoded();
   }

   public NameValuePair2 getEncryptionAlgorithm() {
      KeyAlgorithmSeq sigInfo = this.signedData.getParameters();
      return sigInfo != null?sigInfo.getAlgorithm().getAlgorithm():null;
   }

   public KeyValueSequence[] getCertificates() {
      // The identifier's content is an octet string whose bytes are themselves a sequence. Each
      // element becomes one KeyValueSequence, so an empty sequence yields an empty array.
      SequenceReader s = SequenceReader.getInstance(Asn1Octets.getInstance(this.signedData.getIdentifier().getContent()).getOctets());
      KeyValueSequence[] certs = new KeyValueSequence[s.size()];
      int i = 0;

      int index;
      // The read index i and the write index index both advance in the loop header; the loop body
      // is empty.
      for(index = 0; i != s.size(); certs[index++] = KeyValueSequence.getInstance(s.getObjectAt(i++))) {
         ;
      }

      return certs;
   }

   public boolean verifySignature(VerifierFactory certVerifier, char[] password) throws VerificationException {
      if(!this.hasSignerInfo()) {
         throw new IllegalStateException(DiagnosticText.decodeString(""));
      } else {
         KeyAlgorithmSeq sigInfo = this.signedData.getParameters();
         // The verifier is built from a copy of the algorithm name and a KeyBlob made from the
         // parameter bytes and their integer value.
         Verifier2 verifyingEngine = new Verifier2(certVerifier.create(new NameValuePair2(sigInfo.getAlgorithm()
                                                                                                  .getAlgorithm()
                                                                                                  .copyName(), new KeyBlob(sigInfo.getParameterBytes(), sigInfo.getValue()
                                                                                                                                                .intValue()))));

         try {
            // Recomputes a value over the password and the identifier's content octets, then
            // compares its encoding byte for byte with the encoded parameters. An IOException
            // becomes VerificationException with the original message appended.
            return ArrayUtils.areEqual(verifyingEngine.calculate(password, Asn1Octets.getInstance(this.signedData.getIdentifier().getContent())
                                                                          .getOctets()).getEncoded(), this.signedData.getParameters()
                                                                                                       .getEncoded());
         } catch (IOException e) {
            throw new VerificationException(new StringBuilder().insert(0, MessageCatalog3.decodeString("")).append(e.getMessage()).toString());
         }
      }
   }
}
