/*
 * Holds the settings of an image codec, built in one of two shapes. Variant 0 takes a single
 * count; variant 1 takes blockCount, stride and padding instead. Every constructor ends with
 * deriveFields, which copies some inputs and computes chunkSize, bitBudget, bufferSize and
 * lastIndex from width and depth; nothing recomputes them when the public fields change later.
 * writeTo and the stream constructor write and read the fields in one fixed order, and equals and
 * hashCode cover the same fields, derived ones included.
 */
package com.spire.pdf.packages;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class CodecParams implements Cloneable {
   public int width;
   public int height;
   public int count;
   public int blockCount;
   public int stride;
   public int padding;
   public int depth;
   public int channels;
   public int quality;
   public int level;
   public int seed;
   public boolean compressed;
   public byte[] data;
   public boolean reversible;
   public boolean inverted;
   /**
    * 0 for the count-based constructor and 1 for the block-based one; it decides which constructor
    * clone uses and which fields toString prints.
    */
   public int variant;
   public Digest3 codec;
   /**
    * This field and the next three are copies taken in deriveFields; later writes to count,
    * blockCount, stride or padding do not reach them.
    */
   public int altCount;
   public int altBlocks;
   public int altStride;
   public int paddingCopy;
   public int chunkSize;
   public int baseOffset;
   public int bitBudget;
   public int bufferSize;
   public int lastIndex;
   public int depthCopy;

   /**
    * Variant 1 constructor; count is not a parameter and stays 0.
    */
   public CodecParams(int width, int height, int blockCount, int stride, int padding, int channels, int depth, int quality, int level, int seed, boolean compressed, byte[] data, boolean reversible, boolean inverted, Digest3 codec) {
      this.width = width;
      this.height = height;
      this.blockCount = blockCount;
      this.stride = stride;
      this.padding = padding;
      this.depth = depth;
      this.channels = channels;
      this.quality = quality;
      this.level = level;
      this.seed = seed;
      this.compressed = compressed;
      this.data = data;
      this.reversible = reversible;
      this.inverted = inverted;
      this.variant = 1;
      this.codec = codec;
      this.deriveFields();
   }

   /**
    * Variant 0 constructor; blockCount, stride and padding are not parameters and stay 0.
    */
   public CodecParams(int width, int height, int count, int channels, int depth, int quality, int level, int seed, boolean compressed, byte[] data, boolean reversible, boolean inverted, Digest3 codec) {
      this.width = width;
      this.height = height;
      this.count = count;
      this.depth = depth;
      this.channels = channels;
      this.quality = quality;
      this.level = level;
      this.seed = seed;
      this.compressed = compressed;
      this.data = data;
      this.reversible = reversible;
      this.inverted = inverted;
      this.variant = 0;
      this.codec = codec;
      this.deriveFields();
   }

   /**
    * Reads the layout writeTo produces: eleven ints, a boolean, three data bytes, two booleans,
    * one variant byte and the codec identifier in modified UTF-8.
    */
   public CodecParams(InputStream in) throws IOException {
      DataInputStream input = new DataInputStream(in);
      this.width = input.readInt();
      this.height = input.readInt();
      this.count = input.readInt();
      this.blockCount = input.readInt();
      this.stride = input.readInt();
      this.padding = input.readInt();
      this.depth = input.readInt();
      this.channels = input.readInt();
      this.quality = input.readInt();
      this.level = input.readInt();
      this.seed = input.readInt();
      this.compressed = input.readBoolean();
      // data is always read back as three bytes, so a writeTo round trip only lines up when data
      // has exactly that length.
      this.data = new byte[3];
      input.read(this.data);
      this.reversible = input.readBoolean();
      this.inverted = input.readBoolean();
      // read() returns the byte as 0 to 255, matching the single low byte that writeTo stores.
      this.variant = input.read();
      // The codec is rebuilt from the stored identifier; an identifier that matches neither
      // comparison leaves codec null.
      String codecName = input.readUTF();
      if ("".equals(codecName)) {
         this.codec = new DefaultCodec7();
      } else if ("".equals(codecName)) {
         this.codec = new DefaultResourceStore();
      }

      this.deriveFields();
   }

   private void deriveFields() {
      this.altCount = this.count;
      this.altBlocks = this.blockCount;
      this.altStride = this.stride;
      this.paddingCopy = this.padding;
      // For width 640 and depth 8: chunkSize is 213, bitBudget is 960 / 8 - 1 - 1 - 1 = 117,
      // bufferSize is 961 and lastIndex is 639.
      this.chunkSize = this.width / 3;
      this.baseOffset = 1;
      this.bitBudget = this.width * 3 / 2 / 8 - this.baseOffset - this.depth / 8 - 1;
      int scaledWidth = this.width * 3 / 2;
      int roundUp = 7;
      // Rounds width * 3 / 2 up to a multiple of 8 and adds one; width 10 gives 15, which rounds
      // to 16, so 17.
      this.bufferSize = ((scaledWidth + roundUp) / 8 * 8 + 1);
      this.lastIndex = this.width - 1;
      this.depthCopy = this.depth;
   }

   /**
    * obj must be a String, or the cast throws ClassCastException; an empty string returns an empty
    * string. For length 3, indexes 2 and 0 are XORed with 106 and index 1 with 82, so each
    * character's key depends on its distance from the end. XOR undoes itself, so applying the
    * method twice restores the input.
    */
   public static String decodeString(Object obj) {
      String ss = (String)obj;
      int n = ss.length();
      char[] cc = new char[n];
      int i = n - 1;

      // characters alternate between two XOR keys, starting from the end
      while (i >= 0) {
         cc[i] = (char) (ss.charAt(i) ^ 106);
         int next = i - 1;
         if (next < 0)
            break;
         i = next - 1;
         cc[next] = (char) (ss.charAt(next) ^ 82);
      }
      return new String(cc);
   }

   /**
    * Rebuilds through the constructor for the current variant, so the derived fields are
    * recomputed and any field that constructor does not take is zero in the copy. data and codec
    * are shared with the original, not copied.
    */
   @Override
   public CodecParams clone() {
      CodecParams copy;
      if (this.variant == 0) {
         copy = new CodecParams(this.width, this.height, this.count, this.channels, this.depth, this.quality, this.level, this.seed, this.compressed, this.data, this.reversible, this.inverted, this.codec);
      } else {
         copy = new CodecParams(this.width, this.height, this.blockCount, this.stride, this.padding, this.channels, this.depth, this.quality, this.level, this.seed, this.compressed, this.data, this.reversible, this.inverted, this.codec);
      }

      return copy;
   }

   public int getBitBudget() {
      return this.bitBudget;
   }

   @Override
   public boolean equals(Object obj) {
      boolean result;
      // Any differing field breaks to mismatch and gives false; the same reference, or getting
      // through every check, gives true.
      done: {
         mismatch: {
            if (this != obj) {
               if (obj == null) {
                  break mismatch;
               }

               if (this.getClass() != obj.getClass()) {
                  break mismatch;
               }

               CodecParams other = (CodecParams)obj;
               if (this.width != other.width) {
                  break mismatch;
               }

               if (this.bufferSize != other.bufferSize) {
                  break mismatch;
               }

               if (this.lastIndex != other.lastIndex) {
                  break mismatch;
               }

               if (this.quality != other.quality) {
                  break mismatch;
               }

               if (this.depth != other.depth) {
                  break mismatch;
               }

               if (this.count != other.count) {
                  break mismatch;
               }

               if (this.blockCount != other.blockCount) {
                  break mismatch;
               }

               if (this.stride != other.stride) {
                  break mismatch;
               }

               if (this.padding != other.padding) {
                  break mismatch;
               }

               if (this.chunkSize != other.chunkSize) {
                  break mismatch;
               }

               if (this.channels != other.channels) {
                  break mismatch;
               }

               if (this.altCount != other.altCount) {
                  break mismatch;
               }

               if (this.altBlocks != other.altBlocks) {
                  break mismatch;
               }

               if (this.altStride != other.altStride) {
                  break mismatch;
               }

               if (this.depthCopy != other.depthCopy) {
                  break mismatch;
               }

               if (this.inverted != other.inverted) {
                  break mismatch;
               }

               // Codecs count as equal when their identifiers match, not by reference.
               if (this.codec == null) {
                  if (other.codec != null) {
                     break mismatch;
                  }
               } else if (!this.codec.getIdentifier().equals(other.codec.getIdentifier())) {
                  break mismatch;
               }

               if (this.compressed != other.compressed) {
                  break mismatch;
               }

               if (this.baseOffset != other.baseOffset || this.bitBudget != other.bitBudget || this.seed != other.seed || this.level != other.level) {
                  break mismatch;
               }

               // The data arrays are compared by content.
               if (!Arrays.equals(this.data, other.data)) {
                  break mismatch;
               }

               if (this.paddingCopy != other.paddingCopy) {
                  break mismatch;
               }

               if (this.variant != other.variant) {
                  break mismatch;
               }

               if (this.height != other.height) {
                  break mismatch;
               }

               if (this.reversible != other.reversible) {
                  break mismatch;
               }
            }

            result = true;
            break done;
         }

         result = false;
      }

      return result;
   }

   /**
    * Writes in the order the stream constructor reads. codec must be non-null because its
    * identifier is always written, and write(variant) stores only the low eight bits.
    */
   public void writeTo(OutputStream out) throws IOException {
      DataOutputStream output = new DataOutputStream(out);
      output.writeInt(this.width);
      output.writeInt(this.height);
      output.writeInt(this.count);
      output.writeInt(this.blockCount);
      output.writeInt(this.stride);
      output.writeInt(this.padding);
      output.writeInt(this.depth);
      output.writeInt(this.channels);
      output.writeInt(this.quality);
      output.writeInt(this.level);
      output.writeInt(this.seed);
      output.writeBoolean(this.compressed);
      output.write(this.data);
      output.writeBoolean(this.reversible);
      output.writeBoolean(this.inverted);
      output.write(this.variant);
      output.writeUTF(this.codec.getIdentifier());
   }

   /**
    * Folds the fields equals compares into a multiply-by-31 chain, so equal objects hash alike.
    * Booleans count as 1231 or 1237, the codec by its identifier's hash and data by
    * Arrays.hashCode; overflow simply wraps.
    */
   @Override
   public int hashCode() {
      int hash = 31 + this.width;
      hash = (hash * 31 + this.bufferSize) * 31 + this.lastIndex;
      hash = (hash * 31 + this.quality) * 31 + this.depth;
      hash = ((hash * 31 + this.count) * 31 + this.blockCount) * 31 + this.stride;
      hash = ((hash * 31 + this.padding) * 31 + this.chunkSize) * 31 + this.channels;
      hash = (hash * 31 + this.altCount) * 31 + this.altBlocks;
      hash = ((hash * 31 + this.altStride) * 31 + this.paddingCopy) * 31;
      int invertedHash;
      if (this.inverted) {
         invertedHash = 1231;
      } else {
         invertedHash = 1237;
      }

      hash = (invertedHash + hash) * 31;
      int partHash;
      if (this.codec == null) {
         partHash = 0;
      } else {
         partHash = this.codec.getIdentifier().hashCode();
      }

      hash = (hash + partHash) * 31;
      if (this.compressed) {
         partHash = 1231;
      } else {
         partHash = 1237;
      }

      hash = (partHash + hash) * 31 + this.baseOffset;
      partHash = ((hash * 31 + this.bitBudget) * 31 + this.seed) * 31 + this.level;
      // hash briefly holds the data array's hash here, while the running value carries on in
      // partHash.
      hash = Arrays.hashCode(this.data);
      partHash = (partHash * 31 + hash) * 31 + this.depthCopy;
      hash = ((partHash * 31 + this.variant) * 31 + this.height) * 31;
      if (this.reversible) {
         partHash = 1231;
      } else {
         partHash = 1237;
      }

      return partHash + hash;
   }

   /**
    * Starts with width and height, then adds count for variant 0 or blockCount, stride and padding
    * otherwise, then the remaining settings; codec is appended through its own toString.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(new StringBuilder().insert(0, LzwEncoder.decodeString("")).append(this.width).append(Diagnostics.unscramble("")).append(this.height).toString());
      if (this.variant == 0) {
         builder.append(new StringBuilder().insert(0, LzwEncoder.decodeString("")).append(this.count));
      } else {
         builder.append(new StringBuilder().insert(0, Diagnostics.unscramble("")).append(this.blockCount));
         builder.append(LzwEncoder.decodeString("")).append(this.stride);
         builder.append(Diagnostics.unscramble("")).append(this.padding);
      }

      builder.append(new StringBuilder().insert(0, LzwEncoder.decodeString("")).append(this.channels));
      builder.append(Diagnostics.unscramble("")).append(this.depth).append(LzwEncoder.decodeString("")).append(this.quality);
      builder.append(Diagnostics.unscramble("")).append(this.level).append(LzwEncoder.decodeString("")).append(this.seed);
      builder.append(Diagnostics.unscramble("")).append(this.compressed).append(LzwEncoder.decodeString("")).append(this.codec);
      builder.append(Diagnostics.unscramble("")).append(Arrays.toString(this.data));
      builder.append(LzwEncoder.decodeString("")).append(this.reversible).append(Diagnostics.unscramble(""));
      return builder.toString();
   }
}
