/*
 * Holds two float arrays that can be frozen against the conditional setters. After lock is called,
 * the IfUnlocked setters do nothing, while setPrimary and setSecondary still replace the arrays.
 * The arrays are stored and returned by reference.
 */
package com.spire.pdf.packages;

public final class LockableFloatPair {
   private float[] primary;
   private float[] secondary;
   public boolean locked = false;

   public LockableFloatPair() {
      this.primary = new float[1];
      this.secondary = new float[1];
   }

   public LockableFloatPair(int size) {
      this.primary = new float[size];
      this.secondary = new float[size];
   }

   /**
    * No method clears the flag; locked is a public field, so it can also be set or cleared
    * directly.
    */
   public void lock() {
      this.locked = true;
   }

   public void setPrimaryIfUnlocked(float[] values) {
      if (!this.locked) {
         this.primary = values;
      }

   }

   public void setSecondaryIfUnlocked(float[] values) {
      if (!this.locked) {
         this.secondary = values;
      }

   }

   public void setPrimary(float[] values) {
      this.primary = values;
   }

   public float[] getPrimary() {
      return this.primary;
   }

   public float[] getSecondary() {
      return this.secondary;
   }

   public void setSecondary(float[] values) {
      this.secondary = values;
   }
}
