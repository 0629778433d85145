package com.spire.pdf.packages;

/**
 * A raster data buffer whose samples are doubles, kept in one or more banks.
 * Integer reads truncate the doubles; integer writes store the whole value.
 */
public final class DoubleDataBuffer extends RasterBuffer {
   private final double[][] banks;

   /** One bank of the given size. */
   public DoubleDataBuffer(int size) {
      this(size, 1);
   }

   /** The given number of banks, each of the given size. */
   public DoubleDataBuffer(int size, int numBanks) {
      super(TYPE_FLOAT64, size, numBanks);
      this.banks = new double[numBanks][];
      for (int i = 0; i < numBanks; i++) {
         this.banks[i] = new double[size];
      }
   }

   /** One bank holding the given array, of which the first size elements are used. */
   public DoubleDataBuffer(double[] data, int size) {
      super(TYPE_FLOAT64, size);
      this.banks = new double[][] {data};
   }

   /** One bank holding the given array, whose data begins at the offset. */
   public DoubleDataBuffer(double[] data, int size, int offset) {
      super(TYPE_FLOAT64, size, 1, offset);
      this.banks = new double[][] {data};
   }

   /** The given arrays as banks. */
   public DoubleDataBuffer(double[][] data, int size) {
      super(TYPE_FLOAT64, size, data.length);
      this.banks = data.clone();
   }

   /** The given arrays as banks, each bank's data beginning at its offset. */
   public DoubleDataBuffer(double[][] data, int size, int[] offsets) {
      super(TYPE_FLOAT64, size, data.length, offsets);
      this.banks = data.clone();
   }

   /** The array of the first bank. */
   public double[] getData() {
      beginEdit();
      return this.banks[0];
   }

   /** The array of the given bank. */
   public double[] getData(int bank) {
      beginEdit();
      return this.banks[bank];
   }

   /** The arrays of all the banks. */
   public double[][] getBankData() {
      beginEdit();
      return this.banks.clone();
   }

   @Override
   public int getSample(int bank, int i) {
      return (int) this.banks[bank][this.samples[bank] + i];
   }

   @Override
   public void setSample(int bank, int i, int value) {
      this.banks[bank][this.samples[bank] + i] = (double) value;
      resumeNotify();
   }

   @Override
   public float getFloatSample(int i) {
      return (float) this.banks[0][this.defaultValue + i];
   }

   @Override
   public float getFloatSampleAt(int bank, int i) {
      return (float) this.banks[bank][this.samples[bank] + i];
   }

   @Override
   public void setFloatSample(int bank, int i, float value) {
      this.banks[bank][this.samples[bank] + i] = value;
      resumeNotify();
   }

   @Override
   public double getDoubleAt(int i) {
      return this.banks[0][this.defaultValue + i];
   }

   @Override
   public double getDoubleSample(int bank, int i) {
      return this.banks[bank][this.samples[bank] + i];
   }

   @Override
   public void setDoubleSample(int bank, int i, double value) {
      this.banks[bank][this.samples[bank] + i] = (double) value;
      resumeNotify();
   }
}
