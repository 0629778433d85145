/*
 * A cloneable value made of three optional strings, compared field by field. equals, hashCode and
 * areEqual all rest on the same three fields, with null matching only null, so instances with
 * matching strings hash alike. Clone makes a new instance and copies the three references into it
 * through CloneTo.
 */
package com.spire.pdf.packages;

public class FontIdentity extends CloneableBase<FontIdentity> {
   public String primary;
   public String secondary;
   public String tertiary;

   public FontIdentity() {
   }

   public FontIdentity(String primary, String secondary, String tertiary) {
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   /**
    * x must be non-null. A null y returns false, unless assertions are enabled, in which case the
    * assert in equals fails first.
    */
   public static boolean areEqual(FontIdentity x, FontIdentity y) {
      return x.equals(y);
   }

   private boolean matchesFields(FontIdentity that) {
      return ObjectUtils.areEqual(that.primary, this.primary) && ObjectUtils.areEqual(that.secondary, this.secondary) && ObjectUtils.areEqual(that.tertiary, this.tertiary);
   }

   @Override
   public FontIdentity Clone() {
      FontIdentity res = new FontIdentity();
      this.CloneTo(res);
      return res;
   }

   @Override
   public Object clone() {
      return this.Clone();
   }

   @Override
   public boolean equals(Object obj) {
      assert obj != null;

      if (!ObjectUtils.referenceEquals((Object)null, obj)) {
         if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
         } else {
            // Subclass instances also pass the instanceof test and are then compared on the three
            // fields alone.
            return obj instanceof FontIdentity && this.matchesFields((FontIdentity)obj);
         }
      } else {
         return false;
      }
   }

   @Override
   public void CloneTo(FontIdentity res) {
      res.primary = this.primary;
      res.secondary = this.secondary;
      res.tertiary = this.tertiary;
   }

   @Override
   public int hashCode() {
      // Uses the usual multiply-by-31 combination, with 0 for a null field. For example, an
      // instance with all three fields null hashes to 0.
      int hash = this.primary != null ? this.primary.hashCode() : 0;
      hash = 31 * hash + (this.secondary != null ? this.secondary.hashCode() : 0);
      hash = 31 * hash + (this.tertiary != null ? this.tertiary.hashCode() : 0);
      return hash;
   }
}
