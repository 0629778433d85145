/*
 * A Base that is built with a fresh Size3 instance and adds nothing further.
 */
package com.spire.pdf.packages;

public class DefaultTextLayout extends Base {
   public DefaultTextLayout() {
      super(new Size3());
   }
}
