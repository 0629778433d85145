/*
 * Deferred drawString call: the target and the arguments are captured in final fields, and invoke
 * forwards them to the target's delegate, with methodName as the string argument.
 */
package com.spire.pdf.packages;

public class PendingCommand implements Action {
   public final LockedPdfGraphics target;
   public final String methodName;
   public final FontCache argument;
   public final Brush2 options;
   public final RectF2 listener;

   public PendingCommand(LockedPdfGraphics target, String methodName,
                         FontCache argument, Brush2 options,
                         RectF2 listener) {
      this.target = target;
      this.methodName = methodName;
      this.argument = argument;
      this.options = options;
      this.listener = listener;
   }

   @Override
   public void invoke() {
      // The delegate is resolved at invoke time, so it reflects the target's state when the action
      // runs.
      LockedPdfGraphics.getDelegate(this.target)
            .drawString(this.methodName, this.argument, this.options, this.listener);
   }
}
