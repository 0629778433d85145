/*
 * Stack of mixed whole and fractional numbers, stored in separate typed arrays. top indexes the
 * objects array, which records each entry's kind in push order. numberType, doubleTop and
 * stringTop index the int, double and string arrays. Each pop must match the kind on top:
 * popNumber reads that kind and calls popInt or popDouble, which lower top and their own index.
 * Example: push(3) then push(2.5) records INT then DOUBLE, and popNumber returns 2.5, then 3.0.
 */
package com.spire.pdf.packages;

public class OperandStack {
   private int top;
   private int doubleTop;
   private int stringTop;
   private String[] strings = new String[10];
   private double[] doubles = new double[100];
   private int[] ints = new int[100];
   private OperandKind[] objects = new OperandKind[100];
   private int numberType;

   public OperandStack() {
      this.reset();
   }

   // Doubles the number storage when it is full and keeps the kind array at least as large.
   private void growDoubles() {
      if(this.doubleTop + 1 >= this.doubles.length) {
         double[] grown = new double[this.doubles.length * 2];

         for(int i = 0; i < this.doubles.length; i++) {
            grown[i] = this.doubles[i];
         }

         this.doubles = grown;
         // Growing the kinds array to the new number capacity keeps a kind slot available for
         // every stored double.
         this.growObjects(this.doubles.length);
      }

   }

   private void growObjects(int size) {
      if(size > this.objects.length) {
         OperandKind[] grown = new OperandKind[size];

         for(int i = 0; i < this.objects.length; i++) {
            grown[i] = this.objects[i];
         }

         this.objects = grown;
      }

   }

   public int popInt() {
      // There is no emptiness or kind check, so callers must know an INT is on top. On an empty
      // stack the read at index -1 throws.
      --this.top;
      return this.ints[this.numberType--];
   }

   /** Pushes a whole number; numberType is the top of the whole-number storage. */
   public void push(int value) {
      if(this.numberType + 1 >= this.ints.length) {
         int[] grown = new int[this.ints.length * 2];
         System.arraycopy(this.ints, 0, grown, 0, this.ints.length);
         this.ints = grown;
      }
      // When top + 2 exceeds the length, slot top + 1, about to be written, does not exist, so the
      // kinds array doubles.
      if(this.top + 2 > this.objects.length) {
         this.growObjects(this.objects.length * 2);
      }
      ++this.top;
      ++this.numberType;
      this.ints[this.numberType] = value;
      this.objects[this.top] = OperandKind.INT;
   }

   public void push(double value) {
      this.pushNumber(value);
   }

   public OperandKind peekObject(int depth) {
      // depth 0 is the top entry and depth 1 the one below it.
      if(this.top - depth <= 0) {
         throw new IndexOutOfBoundsException();
      } else {
         return this.objects[this.top - depth];
      }
   }

   public int size() {
      return this.top + 1;
   }

   /**
    * Only the indexes return to -1. The arrays keep their size and old contents, which later
    * pushes overwrite.
    */
   public void reset() {
      this.doubleTop = -1;
      this.numberType = -1;
      this.stringTop = -1;
      this.top = -1;
   }

   public double popNumber() {
      // The kind on top decides which array to pop. An INT is widened to double, and any other
      // kind throws MessageText2.
      switch(this.peekType()) {
         case INT:
            return (double)this.popInt();
         case DOUBLE:
            return this.popDouble();
         default:
            throw new MessageText2("Unkown object type in program.");
      }
   }

   public OperandKind peekType() {
      return this.objects[this.top];
   }

   public String popString() {
      // Lowers top and the string index together, like the numeric pops, with no check that a
      // string is on top.
      --this.top;
      return this.strings[this.stringTop--];
   }

   public void pushNumber(double value) {
      this.growDoubles();
      ++this.top;
      ++this.doubleTop;
      this.doubles[this.doubleTop] = value;
      this.objects[this.top] = OperandKind.DOUBLE;
   }

   public double popDouble() {
      --this.top;
      return this.doubles[this.doubleTop--];
   }
}
