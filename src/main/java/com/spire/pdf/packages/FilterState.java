package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * What a tracking filter has seen of one statement: the operands it read, in
 * order (numbers as Integers, strings and names as byte arrays), and the mode
 * the statement's operator put it in. As an entry of the array the statements fill, its kind
 * comes from the mode: a charstring ("dup n len RD ...", the special mode) an entry of binary
 * data, a "dup n /name put" (the normal mode) a single code, the loop before them (the default
 * mode) a range; its index is its first number and its value its last bytes.
 */
public class FilterState extends RawEntry {
   private final List<Object> operands = new ArrayList<Object>();
   private FilterMode mode = FilterMode.DEFAULT;

   public FilterState() {
      super(EntryKind.DEFAULT, 0, null);
   }

   @Override
   public EntryKind getKind() {
      if (this.mode == FilterMode.Special) {
         return EntryKind.DEFAULT;
      }
      return this.mode == FilterMode.Normal ? EntryKind.SINGLE : EntryKind.RANGE;
   }

   @Override
   public int getIndex() {
      for (Object operand : this.operands) {
         if (operand instanceof Integer) {
            return (Integer) operand;
         }
      }
      return 0;
   }

   /** The last bytes read; for a range, its numbers as text, as a range entry holds them. */
   @Override
   public Object getValue() {
      if (getKind() == EntryKind.RANGE) {
         StringBuilder text = new StringBuilder();
         for (Object operand : this.operands) {
            if (operand instanceof Integer) {
               text.append(text.length() == 0 ? "" : " ").append(operand);
            }
         }
         return CodePageEncoding.asciiEncoding().encodeString(text.toString());
      }
      Object value = null;
      for (Object operand : this.operands) {
         if (operand instanceof byte[]) {
            value = operand;
         }
      }
      return value;
   }

   public void setMode(FilterMode mode) {
      this.mode = mode;
   }

   public void addNumber(int value) {
      this.operands.add(Integer.valueOf(value));
   }

   public void addBytes(byte[] value) {
      this.operands.add(value);
   }
}
