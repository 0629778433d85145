/*
 * Holds a label and an active flag with value semantics. equals and hashCode both use only these
 * two fields, and Clone copies them into a new instance through CloneTo.
 */
package com.spire.pdf.packages;

public class FlaggedString extends CloneableBase<FlaggedString> {
   public String label;
   public boolean active;

   private boolean matchesContent(FlaggedString other) {
      return other.active == this.active && ObjectUtils.valueEquals(other.label, this.label);
   }

   public static boolean isSameValue(FlaggedString val1, FlaggedString val2) {
      // Delegates to equals, so val1 must not be null.
      return val1.equals(val2);
   }

   @Override
   public FlaggedString Clone() {
      FlaggedString dup = new FlaggedString();
      this.CloneTo(dup);
      return dup;
   }

   @Override
   public Object clone() {
      return this.Clone();
   }

   @Override
   public boolean equals(Object obj) {
      boolean retVal = false;

      // With assertions enabled, a null argument fails here with AssertionError; without them, the
      // next check returns false.
      assert obj != null;

      if(ObjectUtils.referenceEquals(null, obj)) {
         return false;
      } else if(ObjectUtils.referenceEquals(this, obj)) {
         return true;
      } else {
         if(obj instanceof FlaggedString) {
            retVal = this.matchesContent((FlaggedString)obj);
         }

         return retVal;
      }
   }

   @Override
   public int hashCode() {
      int flag = this.active?1:0;
      // Example: an active instance with a null label hashes to 31, and an inactive one with a
      // null label hashes to 0.
      return 31 * flag + (this.label != null?this.label.hashCode():0);
   }

   @Override
   public void CloneTo(FlaggedString copy) {
      copy.active = this.active;
      copy.label = this.label;
   }
}
