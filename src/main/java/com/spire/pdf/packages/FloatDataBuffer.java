package com.spire.pdf.packages;

/**
 * A raster data buffer whose samples are floats, kept in one or more banks.
 * Integer reads truncate the floats; integer writes store the whole value.
 */
public final class FloatDataBuffer extends RasterBuffer {
   private final float[][] banks;

   /** One bank of the given size. */
   public FloatDataBuffer(int size) {
      this(size, 1);
   }

   /** The given number of banks, each of the given size. */
   public FloatDataBuffer(int size, int numBanks) {
      super(TYPE_FLOAT32, size, numBanks);
      this.banks = new float[numBanks][];
      for (int i = 0; i < numBanks; i++) {
         this.banks[i] = new float[size];
      }
   }

   /** One bank holding the given array, of which the first size elements are used. */
   public FloatDataBuffer(float[] data, int size) {
      super(TYPE_FLOAT32, size);
      this.banks = new float[][] {data};
   }

   /** One bank holding the given array, whose data begins at the offset. */
   public FloatDataBuffer(float[] data, int size, int offset) {
      super(TYPE_FLOAT32, size, 1, offset);
      this.banks = new float[][] {data};
   }

   /** The given arrays as banks. */
   public FloatDataBuffer(float[][] data, int size) {
      super(TYPE_FLOAT32, size, data.length);
      this.banks = data.clone();
   }

   /** The given arrays as banks, each bank's data beginning at its offset. */
   public FloatDataBuffer(float[][] data, int size, int[] offsets) {
      super(TYPE_FLOAT32, size, data.length, offsets);
      this.banks = data.clone();
   }

   /** The array of the first bank. */
   public float[] getData() {
      beginEdit();
      return this.banks[0];
   }

   /** The array of the given bank. */
   public float[] getData(int bank) {
      beginEdit();
      return this.banks[bank];
   }

   /** The arrays of all the banks. */
   public float[][] getBankData() {
      beginEdit();
      return this.banks.clone();
   }

   @Override
   public int getSample(int bank, int i) {
      return (int) this.banks[bank][this.samples[bank] + i];
   }

   @Override
   public void setSample(int bank, int i, int value) {
      this.banks[bank][this.samples[bank] + i] = (float) value;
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
      this.banks[bank][this.samples[bank] + i] = (float) value;
      resumeNotify();
   }
}
