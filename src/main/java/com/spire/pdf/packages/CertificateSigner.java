/*
 * Builds and signs a certificate-style structure: setters fill a CertificateSettings object, and
 * attributes keyed by OID queue in a NamedStreamRegistry. signWithRandom turns both into a
 * SecurityInfo, signs its DER encoding, and wraps info, algorithm entry and signature bit string
 * in a three-field sequence. loadKeyStore must run before signing, because it sets the OID and
 * algorithm entry that signing reads. reset starts a new settings object and empties the queue,
 * but leaves the alias, OID and algorithm-entry fields as they are.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.DateTime;

import java.math.BigInteger;
import java.security.SecureRandom;

public class CertificateSigner {
   /**
    * Attributes queued by the addKeyEntry methods; signing copies them into the settings as a
    * snapshot only when the queue is not empty.
    */
   private final NamedStreamRegistry buffer = new NamedStreamRegistry();
   private String keyAlias;
   /**
    * The signature algorithm OID that loadKeyStore looked up from the alias; computeSignature
    * picks the signer from its ID.
    */
   private ObjectIdentifier2 keyStore;
   private CertificateSettings signerState;
   /**
    * Algorithm identifier built from that OID and the alias; it goes into the settings and also
    * becomes the second element of the signed output.
    */
   private NameValuePair2 keyEntry;

   // Decodes a string by XOR-ing every character with 0x79, working from the end.
   public static String decodeXor(Object value) {
      String text = (String)value;
      int length = text.length();
      char[] chars = new char[length];

      // Handles two characters per pass, from the last one down; for an odd length the final pass
      // does index 0 alone and the next < 0 check stops it, e.g. length 3 does indexes 2 and 1,
      // then 0.
      int index = length - 1;
      while(index >= 0) {
         char current = text.charAt(index);
         int next = index - 1;
         chars[index] = (char)(current ^ 'y');
         if(next < 0) {
            break;
         }

         index = next - 1;
         chars[next] = (char)(text.charAt(next) ^ 'y');
      }

      return new String(chars);
   }

   public CertificateSigner() {
      this.signerState = new CertificateSettings();
   }

   public void addKeyEntry(String identifier, boolean flag, byte[] value) {
      this.buffer.addEntry(new ObjectIdentifier2(identifier), flag, value);
   }

   public void reset() {
      this.signerState = new CertificateSettings();
      this.buffer.clear();
   }

   public void addEncodedData(EncodedData data) {
      // Stores the data's primitive form, converted to a two-part sequence.
      this.signerState.setEncodedData(TwoPartSequence.fromObject(data.toPrimitive()));
   }

   public void loadKeyStore(String alias) {
      this.keyAlias = alias;

      try {
         // Any RuntimeException from the lookup is rethrown as an ArgumentException, after
         // keyAlias has already been set.
         this.keyStore = CrlSigningHelper.lookupOid(alias);
      } catch (RuntimeException exception) {
         throw new ArgumentException(SignerStrings.decode(""));
      }

      this.keyEntry = CrlSigningHelper.createAlgorithmEntry(this.keyStore, alias);
      this.signerState.setKeyEntry(this.keyEntry);
   }

   public void setSigningTime(DateTime time) {
      this.signerState.setSigningTime(new DateValue2(DateTime.toJava(time)));
   }

   public void setLocation(CertificateHolder holder) {
      this.signerState.setLocation(holder.info);
   }

   public void addKeyEntryWithCert(String identifier, boolean flag, Asn1Encodable value) {
      this.buffer.addFromStream(new ObjectIdentifier2(identifier), flag, value);
   }

   /**
    * Throws whatever the array holds.
    */
   public void unsupportedOperation(boolean[] values) {
      throw CollectionFactory2.newException(DecodeError.decode(""));
   }

   public IEnumerable getCertificates() {
      return CrlSigningHelper.getAlgorithmNames();
   }

   public SignedDocument sign(AsymmetricKey key) {
      // A null random source makes computeSignature initialise the signer with the bare key.
      return this.signWithRandom(key, (SecureRandom)null);
   }

   public SignedDocument signWithRandom(AsymmetricKey key, SecureRandom random) {
      // With an empty queue the settings' snapshot is left as it was.
      if(!this.buffer.isEmpty()) {
         this.signerState.setSnapshot(this.buffer.createSnapshot());
      }

      SecurityInfo info = this.signerState.buildSecurityInfo();
      // Element order is the signed info, then the algorithm entry, then the signature as a bit
      // string.
      ObjectList items = new ObjectList();
      items.add(info);
      items.add(this.keyEntry);

      try {
         items.add(new BitString(computeSignature(this.keyStore, key, random, info)));
         return new CertificateWrapper3(ThreeFieldSequence.fromObject(new CachedSequence(items)));
      } catch (RuntimeException exception) {
         throw new SigningException(SignerStrings.decode(""), exception);
      }
   }

   /**
    * The signature of the DER encoding of {@code signed}, made with the lightweight signer that the
    * signature algorithm identifier names (RSA or DSA over its digest), keyed with the private key
    * and, where one is given, the random source.
    */
   private static byte[] computeSignature(ObjectIdentifier2 algorithm, AsymmetricKey key, SecureRandom random, Asn1Base signed) {
      Signer signer = SignerFactory.createSigner(algorithm.getId());
      signer.init(true, random != null ? new CipherParams(key, random) : key);
      try {
         // Checked encoding and signer errors become IllegalStateException, so the
         // RuntimeException handler in signWithRandom catches them.
         byte[] data = signed.getEncoded("DER");
         signer.update(data, 0, data.length);
         return signer.generateSignature();
      } catch (java.io.IOException | PdfException3 exception) {
         throw new IllegalStateException(exception);
      }
   }

   public void setTimestamp(DateTime time) {
      this.signerState.setTimestamp(new DateValue2(DateTime.toJava(time)));
   }

   public void setSerialNumber(BigInteger serialNumber) {
      this.signerState.setSerialNumber(new IntegerObject(serialNumber));
   }

   public void setSignatureValue(ReferenceMatcher matcher) {
      this.signerState.setSignatureValue(SequenceHolder.getInstance(matcher.delegate));
   }
}
