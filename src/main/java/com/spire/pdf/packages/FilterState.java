package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a tracking filter has seen of one statement: the operands it read, in
 * order (numbers as Integers, strings and names as byte arrays), and the mode
 * the statement's operator put it in.
 */
public class FilterState {
   private final List<Object> operands = new ArrayList<Object>();
   private FilterMode mode = FilterMode.DEFAULT;

   public FilterMode getMode() {
      return this.mode;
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

   /** The operands, in the order they were read. */
   public List<Object> getOperands() {
      return Collections.unmodifiableList(this.operands);
   }

   public int getCount() {
      return this.operands.size();
   }

   public void clear() {
      this.operands.clear();
      this.mode = FilterMode.DEFAULT;
   }
}
