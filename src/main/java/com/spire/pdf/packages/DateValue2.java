/*
 * Adds nothing to DateValue: each constructor passes its string, Date or byte array straight up.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class DateValue2 extends DateValue {
   public DateValue2(String value) {
      super(value);
   }

   public DateValue2(Date value) {
      super(value);
   }

   public DateValue2(byte[] value) {
      super(value);
   }
}
