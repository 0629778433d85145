/*
 * Adapts a PdfAppearanceField to the EventHandlerList callback shape. apply hands the sender and
 * Callback2 argument, along with the field fixed at construction, to PdfAppearanceField.dispatch.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfAppearanceField;

public class AppearanceFieldHandler extends EventHandlerList {
   public final PdfAppearanceField field;

   public AppearanceFieldHandler(PdfAppearanceField field) {
      this.field = field;
   }

   @Override
   public void apply(Object sender, Callback2 args) {
      PdfAppearanceField.dispatch(this.field, sender, args);
   }
}
