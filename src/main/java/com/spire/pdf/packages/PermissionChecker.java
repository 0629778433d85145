/*
 * Chain link that checks a certificate's key usage extension for usage flag 4 and throws
 * CausedException when that flag is absent. If the certificate has no key usage extension, it
 * throws only when required is set, which defaults to true.
 */
package com.spire.pdf.packages;

public class PermissionChecker implements Visitor2 {
   private boolean required;

   public PermissionChecker() {
      this(true);
   }

   public PermissionChecker(boolean required) {
      this.required = required;
   }

   @Override
   public ChainLink getNext() {
      // Creates a link with the same required setting. setNext copies the setting back, and the
      // link it is given must be a PermissionChecker, or the cast fails.
      return new PermissionChecker(this.required);
   }

   @Override
   public void setNext(ChainLink link) {
      this.required = ((PermissionChecker)link).required;
   }

   @Override
   public void visit(ExcludedSetView state, CertificateWrapper4 certificate) throws CausedException {
      // The extension is marked before the done check, so it is marked even when no check follows.
      state.markRemoved(Extension.KEY_USAGE);
      if (!state.isDone()) {
         KeyUsage2 keyUsage = KeyUsage2.fromExtensions(certificate.getExtensions());
         if (keyUsage != null) {
            if (!keyUsage.hasUsage(4)) {
               throw new CausedException(MessageStrings.decodeString(""));
            }
         } else if (this.required) {
            throw new CausedException(BaseRegistrar.decodeString(""));
         }

      }
   }
}
