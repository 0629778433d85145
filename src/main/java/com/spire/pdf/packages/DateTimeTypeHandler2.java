/*
 * Handles DateTime values for a text-options framework. Text is normalized and then parsed with
 * DateTime.parseExact against the fixed dateFormats list. Two DateTime values are ordered through
 * DateTime.compare. The remaining overrides return constant settings.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DateTimeTypeHandler2 extends DefaultTextOptions {
  /**
   * Candidate patterns tried in turn by parseExact; the array is public and static, so editing it
   * changes parsing for every instance.
   */
  public static String[] dateFormats = new String[] { ScheduleFuture.decode(""), 
      CaretNavigator.decodeString(""), ScheduleFuture.decode(""), CaretNavigator.decodeString(""), ScheduleFuture.decode(""), CaretNavigator.decodeString(""), ScheduleFuture.decode(""), 
      CaretNavigator.decodeString(""), ScheduleFuture.decode(""), CaretNavigator.decodeString(""), ScheduleFuture.decode(""), CaretNavigator.decodeString(""), 
      ScheduleFuture.decode(""), CaretNavigator.decodeString(""), ScheduleFuture.decode(""), 
      CaretNavigator.decodeString(""), ScheduleFuture.decode(""), CaretNavigator.decodeString(""), ScheduleFuture.decode(""), CaretNavigator.decodeString(""), ScheduleFuture.decode(""), CaretNavigator.decodeString(""), 
      ScheduleFuture.decode(""), 
      CaretNavigator.decodeString("") };
  
  public DateTimeTypeHandler2() {
    // Sets the inherited field; getDefaultFlags below returns SEGMENT_SIZE_MEDIUM, not this field.
    this.defaultFlags = 2;
  }
  
  @Override
  public RuntimeType2 getFilterType() {
    return TypeUtil.getTypeInfo(DateTime.class);
  }
  
  @Override
  public int getPrecedence(Object v1, Object v2) {
    // Both arguments must be DateTime; the compare result is clamped to -1, 0 or 1 (an earlier v1
    // gives -1), and compare runs a second time when the first result is not negative.
    if (v1 instanceof DateTime && v2 instanceof DateTime)
      return DateTime.compare(((DateTime)v1).Clone(), ((DateTime)v2).Clone()) < 0 ? -1 : ((DateTime.compare(((DateTime)v1).Clone(), ((DateTime)v2).Clone()) > 0) ? 1 : 0); 
    // Any non-DateTime argument, null included, gives 2, which stays distinct from the three
    // ordering results.
    return 2;
  }
  
  @Override
  public Object decode(String text, ParseContext2 dateConstraint, Context2 tooltipSource) {
    // Delegates to parseValue, so both entry points share the same normalization and format list;
    // parseValue does not use the two context arguments.
    return parseValue(text, dateConstraint, tooltipSource);
  }
  
  @Override
  public int getDecodedLength() {
    return 0;
  }
  
  @Override
  public int getOffset() {
    return 1;
  }
  
  @Override
  public ParseResult2 parseValue(String text, ParseContext2 dateConstraint, Context2 tooltipSource) {
    // Normalization comes first so the exact-format match sees cleaned text; parseExact then gets
    // a null provider and style 0.
    text = normalize(text);
    ParseResult2 result = DateTime.parseExact(text, dateFormats, null, 0);
    return result;
  }
  
  @Override
  public int getOptions() {
    return 19;
  }
  
  @Override
  public int getDefaultFlags() {
    return SEGMENT_SIZE_MEDIUM;
  }
}
