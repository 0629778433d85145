/*
 * Inverse wavelet lifting in float arithmetic: the two synthesize methods rebuild one interleaved
 * signal from a low band and a high band, each read with its own offset and stride. Each first
 * undoes the band scaling, dividing low samples by INV_K (0.8128931, about 1/K) and high samples
 * by K. It then runs four lifting passes in the order DELTA, GAMMA, BETA, ALPHA, switching between
 * odd and even output positions, so each pass reads values the previous pass wrote. At the signal
 * ends the missing neighbour is mirrored, which is why doubled coefficients appear, such as
 * 0.88701373 (2·DELTA) and 1.7658222 (2·GAMMA). The support getters and hasSufficientOverlap say
 * how many neighbouring samples the filter needs.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPaddings;

public class Cdf97LiftingFilter extends LiftingFilterBase {
   public static final float ALPHA = -1.5861343F;
   public static final float BETA = -0.052980117F;
   public static final float GAMMA = 0.8829111F;
   public static final float DELTA = 0.44350687F;
   public static final float K = 1.2301741F;
   public static final float INV_K = 0.8128931F;

   // Inverse lifting where the output sequence starts with a high-band sample.
   @Override
   public void synthesizeHighFirst(float[] lowSamples, int lowOffset, int lowLength, int lowStep, float[] highSamples, int highOffset, int highLength, int highStep, float[] output, int outputOffset, int outputStep) {
      int length = lowLength + highLength;
      int doubleStep = 2 * outputStep;
      // For more than one sample the bands are rescaled in place, so the caller's lowSamples and
      // highSamples arrays are changed; a single sample is only halved.
      if (length != 1) {
         // pairs counts low/high pairs: for length 5 it is 2, so the loop scales two low and two
         // high samples, and the odd-length branch scales a third high sample.
         int pairs = length >> 1;
         int scaledHigh = highOffset;
         int scaledLow = lowOffset;

         for(int k = 0; k < pairs; ++k) {
            lowSamples[scaledLow] /= 0.8128931F;
            highSamples[scaledHigh] /= 1.2301741F;
            scaledLow += lowStep;
            scaledHigh += highStep;
         }

         if (length % 2 == 1) {
            highSamples[scaledHigh] /= 1.2301741F;
         }
      } else {
         highSamples[highOffset] /= 2.0F;
      }

      int lowIndex = lowOffset;
      int highIndex = highOffset;
      int outIndex = outputOffset + outputStep;

      // DELTA pass: each odd position 1, 3, ... up to length-2 takes its low sample minus DELTA
      // times the high samples on either side.
      for(int k = 1; k < length - 1; k += 2) {
         output[outIndex] = lowSamples[lowIndex] - 0.44350687F * (highSamples[highIndex] + highSamples[highIndex + highStep]);
         outIndex += doubleStep;
         lowIndex += lowStep;
         highIndex += highStep;
      }

      // With even length the last position, length-1, is odd and has only a left high neighbour;
      // mirroring it doubles the coefficient to 2·DELTA.
      if (length % 2 == 0 && length > 1) {
         output[outIndex] = lowSamples[lowIndex] - highSamples[highIndex] * 0.88701373F;
      }

      // Position 0 is a high sample whose left neighbour mirrors position 1, hence 2·GAMMA; a
      // one-sample signal is copied straight through.
      if (length > 1) {
         output[outputOffset] = highSamples[highOffset] - 1.7658222F * output[outputOffset + outputStep];
      } else {
         output[outputOffset] = highSamples[highOffset];
      }

      outIndex = outputOffset + doubleStep;
      highIndex = highOffset + highStep;

      // GAMMA pass on interior even positions reads the odd outputs the DELTA pass just wrote, so
      // the passes cannot be reordered.
      for(int k = 2; k < length - 1; k += 2) {
         output[outIndex] = highSamples[highIndex] - 0.8829111F * (output[outIndex - outputStep] + output[outIndex + outputStep]);
         outIndex += doubleStep;
         highIndex += highStep;
      }

      // Odd length ends on an even position with only a left neighbour, so the mirrored value
      // gives 2·GAMMA.
      if (length % 2 == 1 && length > 1) {
         output[outIndex] = highSamples[highIndex] - 1.7658222F * output[outIndex - outputStep];
      }

      outIndex = outputOffset + outputStep;

      // BETA pass on odd positions; subtracting a negative coefficient adds its magnitude times
      // the neighbour sum.
      for(int k = 1; k < length - 1; k += 2) {
         output[outIndex] -= -0.052980117F * (output[outIndex - outputStep] + output[outIndex + outputStep]);
         outIndex += doubleStep;
      }

      // -0.105960235 is 2·BETA, used for the mirrored right edge of an even-length signal.
      if (length % 2 == 0 && length > 1) {
         output[outIndex] -= -0.105960235F * output[outIndex - outputStep];
      }

      if (length > 1) {
         // Position 0 uses 2·ALPHA (-3.1722686) because its left neighbour is the mirror of
         // position 1.
         output[outputOffset] -= -3.1722686F * output[outputOffset + outputStep];
      }

      outIndex = outputOffset + doubleStep;

      // Final ALPHA pass on even positions; after it the output holds the rebuilt signal.
      for(int k = 2; k < length - 1; k += 2) {
         output[outIndex] -= -1.5861343F * (output[outIndex - outputStep] + output[outIndex + outputStep]);
         outIndex += doubleStep;
      }

      if (length % 2 == 1 && length > 1) {
         output[outIndex] -= -3.1722686F * output[outIndex - outputStep];
      }

   }

   // Inverse lifting where the output sequence starts with a low-band sample.
   @Override
   public void synthesizeLowFirst(float[] lowSamples, int lowOffset, int lowLength, int lowStep, float[] highSamples, int highOffset, int highLength, int highStep, float[] output, int outputOffset, int outputStep) {
      int length = lowLength + highLength;
      int doubleStep = 2 * outputStep;
      // Position 0 is a low sample, and its DELTA update uses 2·DELTA because its missing left
      // high neighbour mirrors the right one. Here scaling happens inline and the input arrays are
      // not written.
      if (length > 1) {
         output[outputOffset] = lowSamples[lowOffset] / 0.8128931F - 0.88701373F * highSamples[highOffset] / 1.2301741F;
      } else {
         output[outputOffset] = lowSamples[lowOffset];
      }

      // Indices start one step in, so highIndex - highStep and highIndex address the high samples
      // on either side of even position k.
      int lowIndex = lowOffset + lowStep;
      int highIndex = highOffset + highStep;
      int outIndex = outputOffset + doubleStep;

      for(int k = 2; k < length - 1; k += 2) {
         output[outIndex] = lowSamples[lowIndex] / 0.8128931F - 0.44350687F * (highSamples[highIndex - highStep] + highSamples[highIndex]) / 1.2301741F;
         outIndex += doubleStep;
         lowIndex += lowStep;
         highIndex += highStep;
      }

      // An odd length above 2 ends on an even position with only a left high neighbour, giving
      // 2·DELTA.
      if (length % 2 == 1 && length > 2) {
         output[outIndex] = lowSamples[lowIndex] / 0.8128931F - highSamples[highIndex - highStep] * 0.88701373F / 1.2301741F;
      }

      outIndex = outputOffset + outputStep;

      // GAMMA pass on odd positions advances the highOffset parameter itself. For length 4 it
      // fills position 1 from the first high sample and leaves highOffset on the second one, for
      // position 3.
      for(int k = 1; k < length - 1; k += 2) {
         output[outIndex] = highSamples[highOffset] / 1.2301741F - 0.8829111F * (output[outIndex - outputStep] + output[outIndex + outputStep]);
         outIndex += doubleStep;
         highOffset += highStep;
         lowOffset += lowStep;
      }

      if (length % 2 == 0) {
         output[outIndex] = highSamples[highOffset] / 1.2301741F - 1.7658222F * output[outIndex - outputStep];
      }

      // BETA on position 0 doubles to 2·BETA because its left neighbour mirrors position 1.
      if (length > 1) {
         output[outputOffset] -= -0.105960235F * output[outputOffset + outputStep];
      }

      outIndex = outputOffset + doubleStep;

      for(int k = 2; k < length - 1; k += 2) {
         output[outIndex] -= -0.052980117F * (output[outIndex - outputStep] + output[outIndex + outputStep]);
         outIndex += doubleStep;
      }

      if (length % 2 == 1 && length > 2) {
         output[outIndex] -= -0.105960235F * output[outIndex - outputStep];
      }

      outIndex = outputOffset + outputStep;

      for(int k = 1; k < length - 1; k += 2) {
         output[outIndex] -= -1.5861343F * (output[outIndex - outputStep] + output[outIndex + outputStep]);
         outIndex += doubleStep;
      }

      // An even length ends on an odd position with no right neighbour, so the mirrored value
      // gives 2·ALPHA.
      if (length % 2 == 0) {
         output[outIndex] -= -3.1722686F * output[outIndex - outputStep];
      }

   }

   /**
    * The low-pass analysis filter reaches 4 samples on each side (9 taps) and the high-pass filter
    * 3 (7 taps); the synthesis supports swap these.
    */
   @Override
   public int getAnalysisHighNegativeSupport() {
      return 3;
   }

   @Override
   public int getAnalysisLowNegativeSupport() {
      return 4;
   }

   @Override
   public int getAnalysisLowPositiveSupport() {
      return 4;
   }

   @Override
   public int getFilterType() {
      return WaveletFilterTypes.TYPE_CODE;
   }

   @Override
   public int getAnalysisHighPositiveSupport() {
      return 3;
   }

   @Override
   public int getSynthesisHighNegativeSupport() {
      return 4;
   }

   @Override
   public int getSynthesisLowNegativeSupport() {
      return 3;
   }

   @Override
   public int getSynthesisHighPositiveSupport() {
      return 4;
   }

   @Override
   public int getSynthesisLowPositiveSupport() {
      return 3;
   }

   /**
    * All lifting steps use float coefficients with rounding, and the filter reports itself as not
    * reversible.
    */
   @Override
   public boolean isReversible() {
      return false;
   }

   @Override
   public boolean hasSufficientOverlap(int leftOverlap, int rightOverlap, int length) {
      // Even lengths need left overlap of at least 2 and right overlap of at least 1; odd lengths
      // need 2 on each side. For example, (2, 1, 8) is sufficient but (2, 1, 7) is not.
      boolean sufficient = true;
      if (length % 2 == 0) {
         if (leftOverlap < 2 || rightOverlap < 1) {
            sufficient = false;
         }
      } else if (leftOverlap < 2 || rightOverlap < 2) {
         sufficient = false;
      }

      return sufficient;
   }

   @Override
   public String toString() {
      return PdfPaddings.decodeString("");
   }
}
