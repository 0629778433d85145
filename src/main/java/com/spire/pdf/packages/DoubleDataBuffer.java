package com.spire.pdf.packages;

/**
 * A raster data buffer whose samples are doubles, kept in one or more banks.
 * Integer reads truncate the doubles; integer writes store the whole value.
 */
public final class DoubleDataBuffer extends RasterBuffer {
   private final double[][] banks;

   /** The given number of banks, each of the given size. */
   public DoubleDataBuffer(int size, int numBanks) {
      super(TYPE_FLOAT64, size, numBanks);
      this.banks = new double[numBanks][];
      for (int i = 0; i < numBanks; i++) {
         this.banks[i] = new double[size];
      }
   }

   /** The array of the first bank. */
   public double[] getData() {
      beginEdit();
      return this.banks[0];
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
