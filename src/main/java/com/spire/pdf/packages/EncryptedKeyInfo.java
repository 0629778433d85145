/*
 * Holds an algorithm identifier, an optional salt and iteration count, and encrypted content, read
 * from or written to DER. The byte-array constructor parses a SEQUENCE containing an algorithm
 * SEQUENCE and an OCTET STRING of content. The algorithm SEQUENCE has an OID and an optional
 * SEQUENCE of an OCTET STRING salt and an INTEGER count. encode writes the same layout from the
 * fields, which the setters fill with copies.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

public class EncryptedKeyInfo {
   private String oid;
   private byte[] salt;
   private int iterations;
   private byte[] content;

   public EncryptedKeyInfo() {
   }

   public EncryptedKeyInfo(byte[] encoded) {
      this();
      this.parse(encoded);
   }

   private void parse(byte[] encoded) {
      DerNode2 root = new DerNode2(encoded);
      // DER tags checked: 48 is SEQUENCE, 6 is OBJECT IDENTIFIER, 4 is OCTET STRING and 2 is
      // INTEGER; any other tag raises CryptoException.
      if (root.getTag() != 48) {
         throw new CryptoException(EncodedText.decode(""));
      } else {
         DerNode2 algorithm = root.getChild(0);
         if (algorithm.getTag() != 48) {
            throw new CryptoException(Block2.decode(""));
         } else {
            DerNode2 oidNode = algorithm.getChild(0);
            if (oidNode.getTag() != 6) {
               throw new CryptoException(EncodedText.decode(""));
            } else {
               this.oid = DumpLabels.decodeOid(oidNode);
               // Without a parameter block, salt stays null and iterations stays 0.
               if (algorithm.getChildCount() > 1) {
                  DerNode2 params = algorithm.getChild(1);
                  if (params.getTag() != 48) {
                     throw new CryptoException(Block2.decode(""));
                  }

                  DerNode2 saltNode = params.getChild(0);
                  if (saltNode.getTag() != 4) {
                     throw new CryptoException(EncodedText.decode(""));
                  }

                  this.salt = saltNode.getValue();
                  DerNode2 iterationsNode = params.getChild(1);
                  if (iterationsNode.getTag() != 2) {
                     throw new CryptoException(Block2.decode(""));
                  }

                  this.iterations = DumpLabels.decodeInt(iterationsNode);
               }

               DerNode2 contentNode = root.getChild(1);
               if (contentNode.getTag() != 4) {
                  throw new CryptoException(EncodedText.decode(""));
               } else {
                  this.content = contentNode.getValue();
               }
            }
         }
      }
   }

   public void setOid(String oid) {
      this.oid = oid;
   }

   public byte[] getContent() {
      return this.content == null ? null : (byte[])this.content.clone();
   }

   public String getOid() {
      return this.oid;
   }

   public byte[] getSalt() {
      // A missing salt is filled once with 8 random bytes and kept, so later calls and encode see
      // the same salt; callers always get a copy.
      if (this.salt == null) {
         RandomNumberGenerator generator = RandomNumberGenerator.create();
         this.salt = new byte[8];
         generator.getBytes(this.salt);
      }

      return (byte[])this.salt.clone();
   }

   public int getIterations() {
      return this.iterations;
   }

   public byte[] encode() {
      if (this.oid == null) {
         throw new CryptoException(Block2.decode(""));
      } else {
         DerNode2 algorithm = new DerNode2((byte)48);
         algorithm.add(DumpLabels.encodeOid(this.oid));
         // Parameters are written only when a salt or a positive count exists, so a default object
         // encodes just the OID and the content.
         if (this.iterations > 0 || this.salt != null) {
            DerNode2 saltNode = new DerNode2((byte)4, this.salt);
            DerNode2 iterationsNode = DumpLabels.encodeInt(this.iterations);
            DerNode2 params = new DerNode2((byte)48);
            params.add(saltNode);
            params.add(iterationsNode);
            algorithm.add(params);
         }

         DerNode2 contentNode = new DerNode2((byte)4, this.content);
         DerNode2 root = new DerNode2((byte)48);
         root.add(algorithm);
         root.add(contentNode);
         return root.getEncoded();
      }
   }

   public void setSalt(byte[] salt) {
      // Copying keeps later caller changes out of the stored salt; a null argument throws
      // NullPointerException.
      this.salt = (byte[])salt.clone();
   }

   public void setIterations(int iterations) {
      // Zero is accepted; only negative counts are rejected.
      if (iterations < 0) {
         throw new CalendarException("", Block2.decode(""));
      } else {
         this.iterations = iterations;
      }
   }

   public void setContent(byte[] content) {
      this.content = content == null ? null : (byte[])content.clone();
   }
}
