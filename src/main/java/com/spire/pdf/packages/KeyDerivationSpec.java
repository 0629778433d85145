/*
 * Holds the parts of a key derivation setup as a java.security KeySpec. These are a name, revision
 * and version, a CurveSpec root key, a key block and recipient list of FieldElement2 values, two
 * ByteBuffer4 entries and two Permutation records. One constructor takes these objects as they
 * are. The other wraps raw byte arrays, building the key block and every recipient against the
 * same new root key. No member changes a field after construction, and the getters hand back the
 * stored objects.
 */
package com.spire.pdf.packages;

import java.security.spec.KeySpec;

public class KeyDerivationSpec implements KeySpec {
   private String name;
   private int version;
   private int revision;
   private CurveSpec rootKey;
   private FieldElement2 keyBlock;
   private ByteBuffer4 userEntry;
   private Permutation ownerRecord;
   private Permutation userRecord;
   private ByteBuffer4 permsEntry;
   private FieldElement2[] recipients;

   public KeyDerivationSpec(String name, int revision, int version, CurveSpec rootKey, FieldElement2 keyBlock, ByteBuffer4 userEntry, Permutation ownerRecord, Permutation userRecord, ByteBuffer4 permsEntry, FieldElement2[] recipients) {
      this.name = name;
      this.version = version;
      this.revision = revision;
      this.rootKey = rootKey;
      this.keyBlock = keyBlock;
      this.userEntry = userEntry;
      this.ownerRecord = ownerRecord;
      this.userRecord = userRecord;
      this.permsEntry = permsEntry;
      this.recipients = recipients;
   }

   /**
    * Parameter order is revision then version, as in the first constructor. A null recipients
    * array throws NullPointerException when its length is read, and an empty one gives an empty
    * recipient array.
    */
   public KeyDerivationSpec(String name, int revision, int version, byte[] rootKey, byte[] keyBlock, byte[] userEntry, byte[] ownerRecord, byte[] userRecord, byte[] permsEntry, byte[][] recipients) {
      this.name = name;
      this.revision = revision;
      this.version = version;
      this.rootKey = new CurveSpec(rootKey);
      this.keyBlock = new FieldElement2(this.rootKey, keyBlock);
      this.userEntry = new ByteBuffer4(userEntry);
      this.ownerRecord = new Permutation(ownerRecord);
      this.userRecord = new Permutation(userRecord);
      this.permsEntry = new ByteBuffer4(permsEntry);
      this.recipients = new FieldElement2[recipients.length];

      // Each recipient is built on this.rootKey, so all recipients and keyBlock refer to one
      // CurveSpec.
      for(int i = 0; i < recipients.length; ++i) {
         FieldElement2 recipient = new FieldElement2(this.rootKey, recipients[i]);
         this.recipients[i] = recipient;
      }

   }

   public String getName() {
      return this.name;
   }

   public int getVersion() {
      return this.version;
   }

   public CurveSpec getRootKey() {
      return this.rootKey;
   }

   public Permutation getUserRecord() {
      return this.userRecord;
   }

   public int getRevision() {
      return this.revision;
   }

   /**
    * Returns the stored array itself, so changes to its slots show through this spec.
    */
   public FieldElement2[] getRecipients() {
      return this.recipients;
   }

   public ByteBuffer4 getPermsEntry() {
      return this.permsEntry;
   }

   public Permutation getOwnerRecord() {
      return this.ownerRecord;
   }

   public FieldElement2 getKeyBlock() {
      return this.keyBlock;
   }

   public ByteBuffer4 getUserEntry() {
      return this.userEntry;
   }
}
