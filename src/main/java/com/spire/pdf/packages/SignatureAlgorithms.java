/*
 * Derives names for signature algorithms from their ASN.1 identifiers and applies encoded
 * parameters to a java.security.Signature. When the parameters carry a hash algorithm, the name
 * combines a digest name with a suffix. Otherwise the name falls back to the identifier's id
 * string.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.PSSParameterSpec;

public class SignatureAlgorithms {
   private static final Asn1Null nullParams;

   /**
    * Maps a known digest identifier to a fixed name; any unrecognised identifier comes back as its
    * own id string.
    */
   private static String digestName(ObjectIdentifier2 digestOID) {
      String algorithm;
      if(PdfNameTable2.UnnamedDigest.equals(digestOID)) {
         algorithm = "";
      } else if(DigestAlgorithms.Sha1.equals(digestOID)) {
         algorithm = "SHA1";
      } else if(AlgorithmOids.SHA224.equals(digestOID)) {
         algorithm = BigIntegerBytes.decodeString("");
      } else if(AlgorithmOids.Sha256.equals(digestOID)) {
         algorithm = "SHA256";
      } else if(AlgorithmOids.Sha384.equals(digestOID)) {
         algorithm = "SHA384";
      } else if(AlgorithmOids.Sha512.equals(digestOID)) {
         algorithm = "SHA512";
      } else if(PdfNameTable.RIPEMD128.equals(digestOID)) {
         algorithm = ContentDisposition.decryptString("");
      } else if(PdfNameTable.RIPEMD160.equals(digestOID)) {
         algorithm = "RIPEMD160";
      } else if(PdfNameTable.RIPEMD256.equals(digestOID)) {
         algorithm = BigIntegerBytes.decodeString("");
      } else if(Gost3410Oids.Digest.equals(digestOID)) {
         algorithm = ContentDisposition.decryptString("");
      } else {
         algorithm = digestOID.getId();
      }

      return algorithm;
   }

   public static String signatureAlgorithmName(NameValuePair2 sigAlgms) {
      Asn1Encodable sigAlgConfig = sigAlgms.getValue();
      // Parameters that are null or equal to the shared NULL value skip both special cases, as
      // does any other algorithm, so the plain id is returned.
      if(sigAlgConfig != null && !nullParams.equals(sigAlgConfig)) {
         // For the PSS identifier, the digest comes from the parsed PSS parameters' hash
         // algorithm. For the sequence form, it is the identifier stored first in the sequence.
         if(sigAlgms.copyName().equals(PdfNameTable2.PssAlgorithm)) {
            PssParameters2 pssParams = PssParameters2.getInstance(sigAlgConfig);
            return digestName(pssParams.getHashAlgorithm().copyName()) + BigIntegerBytes.decodeString("");
         }
         if(sigAlgms.copyName().equals(LookupTree.SequenceParamsAlgorithm)) {
            SequenceReader seq = SequenceReader.getInstance(sigAlgConfig);
            return digestName(ObjectIdentifier2.getInstance(seq.getObjectAt(0))) + ContentDisposition.decryptString("");
         }
      }

      return sigAlgms.copyName().getId();
   }

   /**
    * Does nothing when params is null or the NULL value. Otherwise it parses the encoded
    * parameters with an AlgorithmParameters for the signature's own algorithm and provider. A
    * decode failure becomes a SignatureException that keeps the cause's message.
    */
   public static void applyPssParams(Signature sig, Asn1Encodable params) throws NoSuchAlgorithmException, SignatureException, InvalidKeyException {
      if(params != null && !nullParams.equals(params)) {
         AlgorithmParameters algorithmParameters = AlgorithmParameters.getInstance(sig.getAlgorithm(), sig.getProvider());

         try {
            algorithmParameters.init(params.toPrimitive().getEncoded());
         } catch (IOException e) {
            throw new SignatureException(ContentDisposition.decryptString("") + e.getMessage());
         }

         // Only a signature whose algorithm name ends with the decoded suffix receives the parsed
         // value as a PSSParameterSpec; for other algorithms it is parsed but not set.
         if(sig.getAlgorithm().endsWith(BigIntegerBytes.decodeString(""))) {
            try {
               sig.setParameter(algorithmParameters.getParameterSpec(PSSParameterSpec.class));
            } catch (GeneralSecurityException e) {
               throw new SignatureException(ContentDisposition.decryptString("") + e.getMessage());
            }
         }

      }
   }

   static {
      nullParams = NullParameters.Instance;
   }
}
