/*
 * A numeric PDF object that renders its value as text. getName divides the value by the scale.
 * With a date-time format it shows the value as a date, and with any other format it uses a number
 * pattern. With no format it chooses plain or exponential notation by magnitude. The suffix is
 * only stored for getSuffix.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class FormattedNumber extends PdfObject4 {
   private double value;
   private String format;
   private String suffix;
   private double scale;

   public FormattedNumber(int num, double value, String format) {
      // The scale defaults to 1, so the value is shown unchanged.
      this(num, value, format, 1.0F);
   }

   public FormattedNumber(int num, double value, String format, double scale) {
      super(num, 2);
      this.value = value;
      // The format goes through setFormat, so a format it rejects leaves the field null.
      this.setFormat(format);
      this.scale = scale;
   }

   public FormattedNumber(int num, double value, String format, String suffix) {
      this(num, value, format);
      this.suffix = suffix;
   }

   private String formatDate() {
      // The unscaled value, narrowed to float, is read as an OLE Automation date number, so the
      // scale does not affect dates.
      DateTime date = DateTime.fromOADate(this.getFloatValue());
      String format = this.getFormat();
      // An empty or missing format falls back to the default date format.
      if (!ByteCodec3.isNonEmpty(format)) {
         format = HexFormat.getDefaultDateFormat();
      }

      format = NumberFormatHelper.toUpperMonth(format);
      return date.toString(format);
   }

   public void setScale(double scale) {
      this.scale = scale;
   }

   @Override
   public String getName() {
      double value = this.value / this.scale;
      // For example, 1.5E9 and 5E-8 go exponential, while 123.4 stays decimal. Values that isZero
      // accepts also stay decimal.
      if (ByteCodec3.isNonEmpty(this.format)) {
         return this.isDirectValue() ? this.formatDate() : DoubleFormatter.format(value, this.format);
      } else {
         // very large or very small magnitudes use exponential notation
         return !(Math.abs(value) > 9.9999999999E8) && !(Math.abs(value) < 1.0E-7) || MathUtil3.isZero(value) ? HexFormat.formatDecimal(value) : HexFormat.formatExponential(value);
      }
   }

   public String getSuffix() {
      return this.suffix;
   }

   public void setFormat(String format) {
      // A format is kept only if it is non-empty and starts with neither of two prefixes.
      // Otherwise the previous format stays.
      if (ByteCodec3.isNonEmpty(format) && !ByteCodec3.startsWithSame(format, BitUtil.decodeString("")) && !ByteCodec3.startsWithSame(format, StringConstants.decodeString(""))) {
         this.format = format;
      }
   }

   public String getFormat() {
      return this.format;
   }

   @Override
   public float getFloatValue() {
      // Narrowing to float keeps only about seven significant digits.
      return (float)this.value;
   }

   public double getValue() {
      return this.value;
   }

   @Override
   public boolean isDirectValue() {
      return NumberFormatHelper.isDateTimeFormat(this.getFormat());
   }
}
