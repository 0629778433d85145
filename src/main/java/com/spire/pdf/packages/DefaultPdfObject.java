/*
 * A Base object built over a ByteSink that wraps a fresh ChronologyRules.
 */
package com.spire.pdf.packages;

public class DefaultPdfObject extends Base
{
   public DefaultPdfObject()
   {
      super(new ByteSink(new ChronologyRules()));
   }
}
