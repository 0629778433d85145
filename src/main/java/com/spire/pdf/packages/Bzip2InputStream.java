/*
 * Decodes a bzip2 stream one byte per read() call. The constructor checks the 'BZ' and 'h' header,
 * decodes the first block's Huffman, move-to-front and run symbols into block, and builds the
 * inverse Burrows–Wheeler links in nextIndex. Every step shares one bit buffer, so the format's
 * order of fields must be followed exactly. read() returns the byte prepared one step earlier,
 * then advances a state machine in currentState that expands four-equal-byte runs and, for
 * randomised blocks, XORs in the rNums pattern. Each finished block's CRC is checked and folded
 * into combinedCrc before the next header is read.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decompresses a bzip2 stream and returns the decoded bytes one at a time.
 */
public class Bzip2InputStream extends InputStream {
   // the block randomisation table of the bzip2 format (BZ2_rNums)
   private static final int[] rNums = {
      619, 720, 127, 481, 931, 816, 813, 233, 566, 247, 985, 724, 205, 454, 863, 491,
      741, 242, 949, 214, 733, 859, 335, 708, 621, 574, 73, 654, 730, 472, 419, 436,
      278, 496, 867, 210, 399, 680, 480, 51, 878, 465, 811, 169, 869, 675, 611, 697,
      867, 561, 862, 687, 507, 283, 482, 129, 807, 591, 733, 623, 150, 238, 59, 379,
      684, 877, 625, 169, 643, 105, 170, 607, 520, 932, 727, 476, 693, 425, 174, 647,
      73, 122, 335, 530, 442, 853, 695, 249, 445, 515, 909, 545, 703, 919, 874, 474,
      882, 500, 594, 612, 641, 801, 220, 162, 819, 984, 589, 513, 495, 799, 161, 604,
      958, 533, 221, 400, 386, 867, 600, 782, 382, 596, 414, 171, 516, 375, 682, 485,
      911, 276, 98, 553, 163, 354, 666, 933, 424, 341, 533, 870, 227, 730, 475, 186,
      263, 647, 537, 686, 600, 224, 469, 68, 770, 919, 190, 373, 294, 822, 808, 206,
      184, 943, 795, 384, 383, 461, 404, 758, 839, 887, 715, 67, 618, 276, 204, 918,
      873, 777, 604, 560, 951, 160, 578, 722, 79, 804, 96, 409, 713, 940, 652, 934,
      970, 447, 318, 353, 859, 672, 112, 785, 645, 863, 803, 350, 139, 93, 354, 99,
      820, 908, 609, 772, 154, 274, 580, 184, 79, 626, 630, 742, 653, 282, 762, 623,
      680, 81, 927, 626, 789, 125, 411, 521, 938, 300, 821, 78, 343, 175, 128, 250,
      170, 774, 972, 275, 999, 639, 495, 78, 352, 126, 857, 956, 358, 619, 580, 124,
      737, 594, 701, 612, 669, 112, 134, 694, 363, 992, 809, 743, 168, 974, 944, 375,
      748, 52, 600, 747, 642, 182, 862, 81, 344, 805, 988, 739, 511, 655, 814, 334,
      249, 515, 897, 955, 664, 981, 649, 113, 974, 459, 893, 228, 433, 837, 553, 268,
      926, 240, 102, 654, 459, 51, 686, 754, 806, 760, 493, 403, 415, 394, 687, 700,
      946, 670, 656, 610, 738, 392, 760, 799, 887, 653, 978, 321, 576, 617, 626, 502,
      894, 679, 243, 440, 680, 879, 194, 572, 640, 724, 926, 56, 204, 700, 707, 151,
      457, 449, 797, 195, 791, 558, 945, 679, 297, 59, 87, 824, 713, 663, 412, 693,
      342, 606, 134, 108, 571, 364, 631, 212, 174, 643, 304, 329, 343, 97, 430, 751,
      497, 314, 983, 374, 822, 928, 140, 206, 73, 263, 980, 736, 876, 478, 430, 305,
      170, 514, 364, 692, 829, 82, 855, 953, 676, 246, 369, 970, 294, 750, 807, 827,
      150, 790, 288, 923, 804, 378, 215, 828, 592, 281, 565, 555, 710, 82, 896, 831,
      547, 261, 524, 462, 293, 465, 502, 56, 661, 821, 976, 991, 658, 869, 905, 758,
      745, 193, 768, 550, 608, 933, 378, 286, 215, 979, 792, 961, 61, 688, 793, 644,
      986, 403, 106, 366, 905, 644, 372, 567, 466, 434, 645, 210, 389, 550, 919, 135,
      780, 773, 635, 389, 707, 100, 626, 958, 165, 504, 920, 176, 193, 713, 857, 265,
      203, 50, 668, 108, 645, 990, 626, 197, 510, 357, 358, 850, 858, 364, 936, 638
   };
   /**
    * read() dispatches on these values: 3 and 4 drive randomised blocks, 6 and 7 plain ones. 2 and
    * 5 are set just before a call that replaces them with 3 or 6 while block data remains.
    */
   private static final int STATE_INIT = 1;
   private static final int STATE_RUN_SYMBOL = 2;
   private static final int STATE_SYMBOL_DECODE = 3;
   private static final int STATE_RUN_EMIT = 4;
   private static final int STATE_BLOCK_HEADER = 5;
   private static final int STATE_BLOCK_DATA = 6;
   private static final int STATE_STORED_EMIT = 7;
   private InputStream inputStream;
   /**
    * Holds bits read from inputStream but not yet consumed, most significant first. Only the low
    * bitCount bits are meaningful.
    */
   private int bitBuffer;
   private int bitCount;
   private int streamCrc;
   private int blockSize100k;
   /**
    * The CRC stored in the current block header. updateBlockCrc compares it with the CRC that
    * blockCrc accumulates over every byte handed out.
    */
   private int storedBlockCrc;
   private int computedBlockCrc;
   private ChecksumTracker blockCrc = new ChecksumTracker();
   /**
    * Running stream CRC. Each finished block rotates it left by one bit and XORs in that block's
    * CRC, and the CRC after the end signature must match it.
    */
   private int combinedCrc;
   private boolean randomised;
   /**
    * Read as 24 bits. The inverse transform starts at nextIndex[origPtr], so it must lie within
    * 0..lastIndex.
    */
   private int origPtr;
   private int nInUse;
   private boolean[] inUse = new boolean[256];
   /**
    * seqToUnseq maps a dense index 0..nInUse-1 back to its byte value, so the move-to-front list
    * only ever holds dense indices.
    */
   private char[] seqToUnseq = new char[256];
   private char[] unseqToSeq = new char[256];
   /**
    * 18002 is the largest selector count accepted. tt holds the unary-decoded selector indices
    * before move-to-front decoding fills selectors.
    */
   private char[] selectors = new char[18002];
   private char[] tt = new char[18002];
   /**
    * Count of each byte value in the current block, which initBlockTables needs to find where each
    * value starts in sorted order.
    */
   private int[] unzftab = new int[256];
   /**
    * Decoding tables for each Huffman group (at most 6) over at most 258 symbols;
    * createHuffmanTables fills them.
    */
   private int[][] limit = new int[6][258];
   private int[][] base = new int[6][258];
   private int[][] perm = new int[6][258];
   private int[] minLens = new int[6];
   private boolean streamEnded = false;
   /**
    * The byte the next read() returns. read hands it out first and only then prepares its
    * successor.
    */
   private int currentChar = -1;
   private int currentState = 1;
   public int rNToGo = 0;
   public int rTPos = 0;
   /**
    * The last two bytes taken from the inverse transform. Whether they are equal drives the
    * run-length counter.
    */
   public int nextChar;
   public int previousChar;
   private int lastIndex;
   /**
    * block holds the decoded bytes of one block in sorted order, and nextIndex the
    * inverse-transform link for each position. Both are sized at 100000 times the level.
    */
   private int[] nextIndex = null;
   private char[] block = null;
   /**
    * outputPos counts the extra copies already emitted for an expanded run, and outputChar holds
    * that run's count byte, 0 to 255.
    */
   public int outputPos;
   /**
    * runLength counts equal consecutive bytes. nextOutputCount counts chain positions consumed,
    * count bytes included, up to lastIndex.
    */
   public int runLength;
   public int nextOutputCount;
   public int loopIndex;
   /**
    * Current position in the inverse-transform chain through block and nextIndex.
    */
   public int tPos;
   public char outputChar;

   /**
    * The order matters: the stream header comes before the first block header, and a block must be
    * decoded before initBlockTables links it.
    */
   public Bzip2InputStream(InputStream stream) throws IOException {
      this.setInput(stream);
      this.readStreamHeader();
      this.readBlockHeader();
      this.initBlockTables();
   }

   private static void handleCorruptStream() {
      reportCorruption();
   }

   /**
    * Allocates both per-block arrays with size times 100000 entries; for example, level 9 gives
    * 900000. A size of 0 keeps the existing arrays.
    */
   private void setBlockSize(int size) {
      if (size >= 0 && size <= 9 && this.blockSize100k >= 0 && this.blockSize100k > 9) {
      }

      this.blockSize100k = size;
      if (size != 0) {
         int capacity = 100000 * size;
         this.block = new char[capacity];
         this.nextIndex = new int[capacity];
      }

   }

   /**
    * Writes one line to standard output and does not stop decoding by itself. handleBlockOverflow,
    * handleInvalidTables and handleEndOfStream also throw IllegalStateException afterwards.
    */
   private static void reportCorruption() {
      System.out.println(UriReference.decodeLiteral(""));
   }

   private static void handleCrcMismatch() {
      reportCorruption();
   }

   private char readByte() {
      return (char)this.readBitsFromStream(8);
   }

   private void initBlockTables() {
      // After the next two loops, counts[c] is the number of block bytes smaller than c, which is
      // the first sorted position of value c.
      int[] counts = new int[257];
      counts[0] = 0;

      for(this.loopIndex = 1; this.loopIndex <= 256; ++this.loopIndex) {
         counts[this.loopIndex] = this.unzftab[this.loopIndex - 1];
      }

      for(this.loopIndex = 1; this.loopIndex <= 256; ++this.loopIndex) {
         counts[this.loopIndex] += counts[this.loopIndex - 1];
      }

      // Stable counting sort: the k-th occurrence of c lands at counts[c]+k, and nextIndex there
      // points back to its index. For example, block "ba" gives counts a=0 and b=1, so
      // nextIndex[1]=0 and nextIndex[0]=1.
      for(this.loopIndex = 0; this.loopIndex <= this.lastIndex; ++this.loopIndex) {
         char ch = this.block[this.loopIndex];
         this.nextIndex[counts[ch]] = this.loopIndex;
         ++counts[ch];
      }

      // Following nextIndex from origPtr's link yields the block's bytes in their original order.
      this.tPos = this.nextIndex[this.origPtr];
      this.runLength = 0;
      this.nextOutputCount = 0;
      // 256 lies outside the byte range, so the first decoded byte is never counted as a repeat.
      this.nextChar = 256;
      if (this.randomised) {
         this.rNToGo = 0;
         this.rTPos = 0;
         this.decodeRandomisedChar();
      } else {
         this.decodeNextChar();
      }

   }

   /**
    * Emits nextChar once per call until outputPos reaches the count. It then steps past the count
    * byte via nextOutputCount and resumes decoding, so a count of 0 adds no copies.
    */
   private void emitRun() {
      if (this.outputPos < this.outputChar) {
         this.currentChar = this.nextChar;
         this.blockCrc.update(this.nextChar);
         ++this.outputPos;
      } else {
         this.currentState = 2;
         ++this.nextOutputCount;
         this.runLength = 0;
         this.decodeRandomisedChar();
      }

   }

   /**
    * Assembles four bytes most significant first; for example, bytes 12 34 56 78 give 0x12345678.
    */
   private int readStreamCrc() {
      int value = 0;
      value |= this.readBitsFromStream(8);
      value <<= 8;
      value |= this.readBitsFromStream(8);
      value <<= 8;
      value |= this.readBitsFromStream(8);
      value <<= 8;
      value |= this.readBitsFromStream(8);
      return value;
   }

   /**
    * Lists the used byte values in ascending order. For example, if only 'a' and 'c' are used,
    * then seqToUnseq = [a, c] and unseqToSeq['c'] = 1.
    */
   private void buildSeqToUnseq() {
      this.nInUse = 0;

      for(int i = 0; i < 256; ++i) {
         if (this.inUse[i]) {
            this.seqToUnseq[this.nInUse] = (char)i;
            this.unseqToSeq[i] = (char)this.nInUse;
            ++this.nInUse;
         }
      }

   }

   /**
    * Advances one step along the chain while positions remain. Once lastIndex+1 positions are
    * consumed, it checks the block CRC and moves on to the next block header and its tables.
    */
   private void decodeNextChar() {
      if (this.nextOutputCount <= this.lastIndex) {
         this.previousChar = this.nextChar;
         this.nextChar = this.block[this.tPos];
         this.tPos = this.nextIndex[this.tPos];
         ++this.nextOutputCount;
         this.currentChar = this.nextChar;
         this.currentState = 6;
         this.blockCrc.update(this.nextChar);
      } else {
         this.updateBlockCrc();
         this.readBlockHeader();
         this.initBlockTables();
      }

   }

   private void createHuffmanTables(int[] limitTable, int[] baseTable, int[] permTable, char[] lengths, int minLen, int maxLen, int alphaSize) {
      int pp = 0;

      int i;
      int j;
      // perm lists symbols ordered by code length and then by symbol value, as canonical Huffman
      // codes assign them.
      for(i = minLen; i <= maxLen; ++i) {
         for(j = 0; j < alphaSize; ++j) {
            if (lengths[j] == i) {
               permTable[pp] = j;
               ++pp;
            }
         }
      }

      for(j = 0; j < 23; ++j) {
         baseTable[j] = 0;
      }

      // Counting into index length+1 and then prefix-summing leaves baseTable[L] as the number of
      // symbols shorter than L. 23 entries cover lengths up to 20 plus the offset.
      for(j = 0; j < alphaSize; ++j) {
         int index = lengths[j] + 1;
         baseTable[index] += 1;
      }

      for(j = 1; j < 23; ++j) {
         baseTable[j] += baseTable[j - 1];
      }

      for(j = 0; j < 23; ++j) {
         limitTable[j] = 0;
      }

      // limitTable[L] becomes the largest code of length L. vec doubles at each step because a
      // longer code extends its shorter prefix by one bit.
      int vec = 0;

      for(i = minLen; i <= maxLen; ++i) {
         vec += baseTable[i + 1] - baseTable[i];
         limitTable[i] = vec - 1;
         vec <<= 1;
      }

      // baseTable[L] becomes what a length-L code must subtract to get its perm index. For
      // example, lengths 1,2,2 for symbols 0,1,2 give perm [0,1,2], limit[1]=0, limit[2]=3 and
      // base[2]=1. So code 0 decodes to symbol 0, and codes 2 and 3 to symbols 1 and 2.
      for(i = minLen + 1; i <= maxLen; ++i) {
         baseTable[i] = (limitTable[i - 1] + 1 << 1) - baseTable[i];
      }

   }

   // Huffman-decodes the symbols of one block, undoing the move-to-front and run-length coding.
   private void decodeBlock() {
      char[] yy = new char[256];
      // Upper bound on positions in block; every write below is checked against it.
      int limitLast = 100000 * this.blockSize100k;
      this.origPtr = this.readBits(24);
      this.readHuffmanCodes();
      // Symbol nInUse+1 ends the block. Symbols 0 and 1 are run digits, and 2..nInUse select
      // move-to-front positions 1..nInUse-1.
      int endOfBlock = this.nInUse + 1;

      int i;
      for(i = 0; i <= 255; ++i) {
         this.unzftab[i] = 0;
      }

      // Move-to-front list of dense byte indices, starting in the order 0..255.
      for(i = 0; i <= 255; ++i) {
         yy[i] = (char)i;
      }

      this.lastIndex = -1;
      char table = this.selectors[0];
      int nextSym = this.decodeSymbol(table, endOfBlock);
      // Each selector covers 50 symbols. groupPos starts at 49 because the first symbol was
      // already decoded with selectors[0].
      int groupNo = 0;
      int groupPos = 49;

      while(nextSym != endOfBlock) {
         if (nextSym == 0 || nextSym == 1) {
            // Runs are written in bijective base 2: symbol 0 adds weight, symbol 1 adds twice the
            // weight, and weight doubles per digit. For example, 0 then 1 gives -1+1+4 = 4, which
            // is incremented below to a run of 5.
            int weight = 1;
            int run = -1;

            do {
               if (nextSym == 0) {
                  run += weight * 1;
               } else if (nextSym == 1) {
                  run += weight * 2;
               }

               if (run >= limitLast) {
                  handleBlockOverflow();
               }

               weight *= 2;
               if (groupPos == 0) {
                  groupPos = 50;
                  ++groupNo;
               }

               --groupPos;
               table = this.selectors[groupNo];
               nextSym = this.decodeSymbol(table, endOfBlock);
            } while(nextSym == 0 || nextSym == 1);

            ++run;
            if (this.lastIndex + run >= limitLast) {
               handleBlockOverflow();
            }

            // A run always repeats the byte at the front of the move-to-front list.
            char symbol = this.seqToUnseq[yy[0]];
            this.unzftab[symbol] += run;

            while(run > 0) {
               ++this.lastIndex;
               this.block[this.lastIndex] = symbol;
               --run;
            }

            if (this.lastIndex >= limitLast) {
               handleBlockOverflow();
            }
         } else {
            ++this.lastIndex;
            if (this.lastIndex >= limitLast) {
               handleBlockOverflow();
            }

            // Symbol n selects list position n-1. That entry is output and moved to the front,
            // shifting the entries before it back by one, four at a time and then singly.
            char tmp = yy[nextSym - 1];
            ++this.unzftab[this.seqToUnseq[tmp]];
            this.block[this.lastIndex] = this.seqToUnseq[tmp];
            --nextSym;

            while(nextSym > 3) {
               yy[nextSym] = yy[nextSym - 1];
               yy[nextSym - 1] = yy[nextSym - 2];
               yy[nextSym - 2] = yy[nextSym - 3];
               yy[nextSym - 3] = yy[nextSym - 4];
               nextSym -= 4;
            }

            while(nextSym > 0) {
               yy[nextSym] = yy[nextSym - 1];
               --nextSym;
            }

            yy[0] = tmp;
            if (groupPos == 0) {
               groupPos = 50;
               ++groupNo;
            }

            --groupPos;
            table = this.selectors[groupNo];
            nextSym = this.decodeSymbol(table, endOfBlock);
         }
      }

      // Rejects a start row outside the decoded block, where the inverse transform could not
      // begin.
      if (this.origPtr < 0 || this.origPtr > this.lastIndex) {
         handleInvalidTables();
      }

   }

   /**
    * Same run-length expansion as handleStoredRun, except the count byte taken after four equal
    * bytes is also XORed by the rNums countdown.
    */
   private void handleRandomisedRun() {
      if (this.nextChar != this.previousChar) {
         this.currentState = 2;
         this.runLength = 1;
         this.decodeRandomisedChar();
      } else {
         ++this.runLength;
         if (this.runLength >= 4) {
            this.outputChar = this.block[this.tPos];
            this.tPos = this.nextIndex[this.tPos];
            if (this.rNToGo == 0) {
               this.rNToGo = rNums[this.rTPos];
               ++this.rTPos;
               if (this.rTPos == 512) {
                  this.rTPos = 0;
               }
            }

            --this.rNToGo;
            this.outputChar = (char)(this.outputChar ^ (this.rNToGo == 1 ? 1 : 0));
            this.outputPos = 0;
            this.currentState = 4;
            this.emitRun();
         } else {
            this.currentState = 2;
            this.decodeRandomisedChar();
         }
      }

   }

   private static void handleBlockOverflow() {
      reportCorruption();
      throw new IllegalStateException();
   }

   private static void handleInvalidTables() {
      reportCorruption();
      throw new IllegalStateException();
   }

   /**
    * Reads the group's shortest code length first, then adds one bit at a time while the code
    * exceeds that length's limit. A code longer than 20 bits, or an index outside perm or past
    * endOfBlock, throws.
    */
   private int decodeSymbol(char table, int endOfBlock) {
      int length = this.minLens[table];
      int code = this.readBitsFromStream(length);
      while(code > this.limit[table][length]) {
         ++length;
         if (length > 20) {
            handleInvalidTables();
         }

         code = code << 1 | this.readBitsFromStream(1);
      }

      int index = code - this.base[table][length];
      if (index < 0 || index >= 258 || this.perm[table][index] > endOfBlock) {
         handleInvalidTables();
      }

      return this.perm[table][index];
   }

   private int readBits(int count) {
      return this.readBitsFromStream(count);
   }

   /**
    * Refills whole bytes until enough bits are buffered, then takes the top count unused bits. For
    * example, buffer 0xAB holding 8 bits with count 3 returns 5 (binary 101) and leaves 5 bits.
    * End of input or an IOException throws IllegalStateException.
    */
   private int readBitsFromStream(int count) {
      while(this.bitCount < count) {
         int next = 0;

         char value;
         try {
            next = this.inputStream.read();
            value = (char)next;
         } catch (IOException e) {
            handleEndOfStream();
            value = 0;
         }

         if (next == -1) {
            handleEndOfStream();
         }

         // Older bits move up; any above the unused bitCount bits are already consumed and are
         // masked away below.
         this.bitBuffer = this.bitBuffer << 8 | value & 255;
         this.bitCount += 8;
      }

      int result = this.bitBuffer >> this.bitCount - count & (1 << count) - 1;
      this.bitCount -= count;
      return result;
   }

   /**
    * System.in is left open. A failing close is ignored, and the field is cleared only after a
    * successful close.
    */
   private void closeInput() {
      try {
         if (this.inputStream != null && this.inputStream != System.in) {
            this.inputStream.close();
            this.inputStream = null;
         }
      } catch (IOException e) {
      }

   }

   /**
    * A mismatch with combinedCrc is only reported; the input is closed and the stream ends either
    * way.
    */
   private void finishStream() {
      this.streamCrc = this.readBlockCrc();
      if (this.streamCrc != this.combinedCrc) {
         handleCrcMismatch();
      }

      this.closeInput();
      this.streamEnded = true;
   }

   /**
    * The six signature bytes decide between the end of the stream and a new block. Anything else
    * reports corruption and marks the stream ended.
    */
   private void readBlockHeader() {
      char magic1 = this.readByte();
      char magic2 = this.readByte();
      char magic3 = this.readByte();
      char magic4 = this.readByte();
      char magic5 = this.readByte();
      char magic6 = this.readByte();
      if (magic1 == 23 && magic2 == 114 && magic3 == 69 && magic4 == 56 && magic5 == 80 && magic6 == 144) {
         this.finishStream();
      } else if (magic1 == 49 && magic2 == 65 && magic3 == 89 && magic4 == 38 && magic5 == 83 && magic6 == 89) {
         // The block CRC, then one bit saying whether the block is randomised, come before the
         // Huffman data.
         this.storedBlockCrc = this.readBlockCrc();
         if (this.readBitsFromStream(1) == 1) {
            this.randomised = true;
         } else {
            this.randomised = false;
         }

         this.decodeBlock();
         // Resetting here lets blockCrc accumulate exactly the bytes output from this block.
         this.blockCrc.reset();
         this.currentState = 1;
      } else {
         handleCorruptStream();
         this.streamEnded = true;
      }

   }

   /**
    * Like decodeNextChar, but it XORs each chain byte by the rNums countdown. State 3 sends the
    * next read to handleRandomisedRun.
    */
   private void decodeRandomisedChar() {
      if (this.nextOutputCount <= this.lastIndex) {
         this.previousChar = this.nextChar;
         this.nextChar = this.block[this.tPos];
         this.tPos = this.nextIndex[this.tPos];
         // rNToGo counts down from the next table entry. The byte at which it reaches 1 after the
         // decrement is XORed with 1, and rTPos wraps after 512 entries.
         if (this.rNToGo == 0) {
            this.rNToGo = rNums[this.rTPos];
            ++this.rTPos;
            if (this.rTPos == 512) {
               this.rTPos = 0;
            }
         }

         --this.rNToGo;
         this.nextChar ^= this.rNToGo == 1 ? 1 : 0;
         ++this.nextOutputCount;
         this.currentChar = this.nextChar;
         this.currentState = 3;
         this.blockCrc.update(this.nextChar);
      } else {
         this.updateBlockCrc();
         this.readBlockHeader();
         this.initBlockTables();
      }

   }

   private static void handleEndOfStream() {
      reportCorruption();
      throw new IllegalStateException();
   }

   /**
    * Clears the bit buffer so no bits from an earlier source are reused.
    */
   private void setInput(InputStream stream) {
      this.inputStream = stream;
      this.bitCount = 0;
      this.bitBuffer = 0;
   }

   /**
    * Plain-block counterpart of emitRun: repeats nextChar outputChar more times, then steps past
    * the count byte and continues with decodeNextChar.
    */
   private void emitStoredRun() {
      if (this.outputPos < this.outputChar) {
         this.currentChar = this.nextChar;
         this.blockCrc.update(this.nextChar);
         ++this.outputPos;
      } else {
         this.currentState = 5;
         ++this.nextOutputCount;
         this.runLength = 0;
         this.decodeNextChar();
      }

   }

   private void readHuffmanCodes() {
      char[][] lengths = new char[6][258];
      boolean[] inUse16 = new boolean[16];

      int i;
      int j;
      // Two-level bitmap: one bit per range of 16 byte values, then 16 bits for each range marked
      // as used.
      for(i = 0; i < 16; ++i) {
         if (this.readBitsFromStream(1) == 1) {
            inUse16[i] = true;
         } else {
            inUse16[i] = false;
         }
      }

      for(i = 0; i < 256; ++i) {
         this.inUse[i] = false;
      }

      for(i = 0; i < 16; ++i) {
         if (inUse16[i]) {
            for(j = 0; j < 16; ++j) {
               if (this.readBitsFromStream(1) == 1) {
                  this.inUse[i * 16 + j] = true;
               }
            }
         }
      }

      this.buildSeqToUnseq();
      // The two run digits, nInUse-1 move-to-front positions and the end-of-block symbol give
      // nInUse+2 symbols.
      int alphaSize = this.nInUse + 2;
      int groupCount = this.readBitsFromStream(3);
      if (groupCount < 2 || groupCount > 6) {
         handleInvalidTables();
      }

      int selectorCount = this.readBitsFromStream(15);
      if (selectorCount < 1 || selectorCount > this.selectors.length) {
         handleInvalidTables();
      }

      // Each selector arrives as its move-to-front index in unary, one 1 bit per step ended by a
      // 0. For example, bits 110 mean index 2, which must stay below groupCount.
      for(i = 0; i < selectorCount; ++i) {
         int run = 0;

         while(this.readBitsFromStream(1) == 1) {
            ++run;
            if (run >= groupCount) {
               handleInvalidTables();
            }
         }

         this.tt[i] = (char)run;
      }

      char[] positions = new char[6];

      char value;
      for(value = 0; value < groupCount; ++value) {
         positions[value] = value;
      }

      // Undoes the move-to-front coding: the indexed group is taken out of positions and put at
      // its front.
      for(i = 0; i < selectorCount; ++i) {
         value = this.tt[i];

         char tmp;
         for(tmp = positions[value]; value > 0; --value) {
            positions[value] = positions[value - 1];
         }

         positions[0] = tmp;
         this.selectors[i] = tmp;
      }

      for(int group = 0; group < groupCount; ++group) {
         // Code lengths are delta coded: a 5-bit start, then per symbol the pairs 10 (add one) or
         // 11 (subtract one), ended by a 0. For example, start 5 with bits 10 10 0 gives length 7.
         // Every length must stay within 1..20.
         int current = this.readBitsFromStream(5);

         for(i = 0; i < alphaSize; ++i) {
            while(this.readBitsFromStream(1) == 1) {
               if (this.readBitsFromStream(1) == 0) {
                  ++current;
               } else {
                  --current;
               }

               if (current < 1 || current > 20) {
                  handleInvalidTables();
               }
            }

            if (current < 1 || current > 20) {
               handleInvalidTables();
            }

            lengths[group][i] = (char)current;
         }
      }

      for(int group = 0; group < groupCount; ++group) {
         // 32 exceeds any allowed length, so the first symbol always lowers minLen.
         char minLen = 32;
         char maxLen = 0;

         for(i = 0; i < alphaSize; ++i) {
            if (lengths[group][i] > maxLen) {
               maxLen = lengths[group][i];
            }

            if (lengths[group][i] < minLen) {
               minLen = lengths[group][i];
            }
         }

         this.createHuffmanTables(this.limit[group], this.base[group], this.perm[group], lengths[group], minLen, maxLen, alphaSize);
         this.minLens[group] = minLen;
      }

   }

   private int readBlockCrc() {
      return this.readStreamCrc();
   }

   /**
    * A missing 'BZ' throws IOException. A bad 'h' marker or a level outside '1'..'9' closes the
    * input and marks the stream ended. Level '9' gives blocks of 900000 bytes.
    */
   private void readStreamHeader() throws IOException {
      char magic1 = this.readByte();
      char magic2 = this.readByte();
      if (magic1 != 'B' || magic2 != 'Z') {
         throw new IOException(LzwEncoder.decodeString(""));
      } else {
         char marker = this.readByte();
         char level = this.readByte();
         if (marker == 'h' && level >= '1' && level <= '9') {
            this.setBlockSize(level - 48);
            this.combinedCrc = 0;
         } else {
            this.closeInput();
            this.streamEnded = true;
         }

      }
   }

   /**
    * A mismatch with the stored CRC is reported but decoding continues. The rotation moves the top
    * bit to the bottom; for example, 0x80000001 becomes 0x00000003 before the XOR.
    */
   private void updateBlockCrc() {
      this.computedBlockCrc = this.blockCrc.getValue();
      if (this.storedBlockCrc != this.computedBlockCrc) {
         handleCrcMismatch();
      }

      this.combinedCrc = this.combinedCrc << 1 | this.combinedCrc >>> 31 & 1;
      this.combinedCrc ^= this.computedBlockCrc;
   }

   /**
    * Final run-length stage: after four equal bytes, the next chain byte is a count of extra
    * copies. For example, a a a a followed by count 2 yields six a's. A different byte restarts
    * the count at 1.
    */
   private void handleStoredRun() {
      if (this.nextChar != this.previousChar) {
         this.currentState = 5;
         this.runLength = 1;
         this.decodeNextChar();
      } else {
         ++this.runLength;
         if (this.runLength >= 4) {
            this.outputChar = this.block[this.tPos];
            this.tPos = this.nextIndex[this.tPos];
            this.currentState = 7;
            this.outputPos = 0;
            this.emitStoredRun();
         } else {
            this.currentState = 5;
            this.decodeNextChar();
         }
      }

   }

   /**
    * Returns the byte prepared by the previous call or by the constructor and only then advances,
    * so decoding stays one byte ahead. It returns -1 once the stream has been marked ended.
    */
   @Override
   public int read() {
      int result;
      if (this.streamEnded) {
         result = -1;
      } else {
         result = this.currentChar;
         switch (this.currentState) {
            case 3:
               this.handleRandomisedRun();
               break;
            case 4:
               this.emitRun();
               break;
            case 5:
            default:
               break;
            case 6:
               this.handleStoredRun();
               break;
            case 7:
               this.emitStoredRun();
         }
      }

      return result;
   }
}
