/*
 * Carries a deleted flag and a Store of keyed values that is created only when first needed. The
 * static helpers work on the context held by ContextManager.getCurrent(). markCurrentDeleted sets
 * the flag and returns a Scope2 for that manager, restoreCurrent can only follow it and clears the
 * flag, and cloneCurrent copies the current context unless it is flagged. A copy gets its own
 * Store built from the source's and is marked as a copy.
 */
package com.spire.pdf.packages;

@Marker
public final class LogicalContext implements Disposable, Disposable2 {
   private Store data;
   private boolean deleted;
   private boolean isCopy;

   public static boolean isCurrentDeleted() {
      return ContextManager.getCurrent().getLogicalContext().isDeleted();
   }

   public static LogicalContext cloneCurrent() {
      LogicalContext current = ContextManager.getCurrent().getLogicalContext();
      // A flagged context gives null instead of a copy.
      return current.isDeleted() ? null : new LogicalContext(current);
   }

   public static void storeValue(LogicalContext context, Key2 key, Object value) {
      if (context == null) {
         throw new InvalidStateException(DecodeException4.decodeString(""));
      } else {
         Store.setValue(context.getStore(), key, value);
      }
   }

   public static void restoreCurrent() {
      LogicalContext current = ContextManager.getCurrent().getLogicalContext();
      // Calling this while the flag is already clear throws InvalidStateException.
      if (!current.isDeleted()) {
         throw new InvalidStateException();
      } else {
         current.setDeleted(false);
      }
   }

   public static Scope2 markCurrentDeleted() {
      ContextManager manager = ContextManager.getCurrent();
      manager.getLogicalContext().setDeleted(true);
      return new Scope2(manager, 1);
   }

   public LogicalContext() {
   }

   public LogicalContext(SerializationInfo info, StateSnapshot snapshot) {
      throw new NotImplementedException();
   }

   public LogicalContext(LogicalContext other) {
      // When the source has no Store, the copy's Store stays null until getStore creates one.
      if (other.data != null) {
         this.data = new Store(other.data);
      }

      this.deleted = other.deleted;
      this.isCopy = true;
   }

   public boolean isDeleted() {
      return this.deleted;
   }

   public void setDeleted(boolean deleted) {
      this.deleted = deleted;
   }

   public LogicalContext cloneDetached() {
      // Only contexts made by the copy constructor may be cloned this way.
      if (!this.isCopy) {
         throw new InvalidStateException();
      } else {
         return new LogicalContext(this);
      }
   }

   @Override
   public void dispose() {
      if (this.data != null) {
         this.data.dispose();
      }

   }

   @Override
   public void getObjectData(SerializationInfo info, TaggedValue4 snapshot) {
      if (info == null) {
         throw new NullValueException(ColorPair.decodeText(""));
      } else {
         throw new NotImplementedException();
      }
   }

   public void setStore(Store store) {
      this.data = store;
   }

   /**
    * The Store is created on first access, so this never returns null, while dispose only touches
    * a Store that already exists.
    */
   public Store getStore() {
      if (this.data == null) {
         this.data = new Store();
      }

      return this.data;
   }
}
