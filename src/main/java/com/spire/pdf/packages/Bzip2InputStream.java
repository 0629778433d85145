package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decompresses a bzip2 stream and returns the decoded bytes one at a time.
 */
public class Bzip2InputStream extends InputStream implements ByteSource {
   private static final int STATE_INIT = 1;
   private static final int STATE_RUN_SYMBOL = 2;
   private static final int STATE_SYMBOL_DECODE = 3;
   private static final int STATE_RUN_EMIT = 4;
   private static final int STATE_BLOCK_HEADER = 5;
   private static final int STATE_BLOCK_DATA = 6;
   private static final int STATE_STORED_EMIT = 7;
   private InputStream inputStream;
   private int bitBuffer;
   private int bitCount;
   private int streamCrc;
   private int blockSize100k;
   private int storedBlockCrc;
   private int computedBlockCrc;
   private ChecksumTracker blockCrc = new ChecksumTracker();
   private int combinedCrc;
   private boolean randomised;
   private int origPtr;
   private int nInUse;
   private boolean[] inUse = new boolean[256];
   private char[] seqToUnseq = new char[256];
   private char[] unseqToSeq = new char[256];
   private char[] selectors = new char[18002];
   private char[] tt = new char[18002];
   private int[] unzftab = new int[256];
   private int[][] limit = new int[6][258];
   private int[][] base = new int[6][258];
   private int[][] perm = new int[6][258];
   private int[] minLens = new int[6];
   private boolean streamEnded = false;
   private int currentChar = -1;
   private int currentState = 1;
   public int rNToGo = 0;
   public int rTPos = 0;
   public int nextChar;
   public int previousChar;
   private int lastIndex;
   private int[] nextIndex = null;
   private char[] block = null;
   public int outputPos;
   public int runLength;
   public int nextOutputCount;
   public int loopIndex;
   public int tPos;
   public char outputChar;

   public Bzip2InputStream(InputStream stream) throws IOException {
      this.setInput(stream);
      this.readStreamHeader();
      this.readBlockHeader();
      this.initBlockTables();
   }

   private static void handleCorruptStream() {
      reportCorruption();
   }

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
      int[] counts = new int[257];
      counts[0] = 0;

      for(this.loopIndex = 1; this.loopIndex <= 256; ++this.loopIndex) {
         counts[this.loopIndex] = this.unzftab[this.loopIndex - 1];
      }

      for(this.loopIndex = 1; this.loopIndex <= 256; ++this.loopIndex) {
         counts[this.loopIndex] += counts[this.loopIndex - 1];
      }

      for(this.loopIndex = 0; this.loopIndex <= this.lastIndex; ++this.loopIndex) {
         char ch = this.block[this.loopIndex];
         this.nextIndex[counts[ch]] = this.loopIndex;
         ++counts[ch];
      }

      this.tPos = this.nextIndex[this.origPtr];
      this.runLength = 0;
      this.nextOutputCount = 0;
      this.nextChar = 256;
      if (this.randomised) {
         this.rNToGo = 0;
         this.rTPos = 0;
         this.decodeRandomisedChar();
      } else {
         this.decodeNextChar();
      }

   }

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

      int vec = 0;

      for(i = minLen; i <= maxLen; ++i) {
         vec += baseTable[i + 1] - baseTable[i];
         limitTable[i] = vec - 1;
         vec <<= 1;
      }

      for(i = minLen + 1; i <= maxLen; ++i) {
         baseTable[i] = (limitTable[i - 1] + 1 << 1) - baseTable[i];
      }

   }

   // Huffman-decodes the symbols of one block, undoing the move-to-front and run-length coding.
   private void decodeBlock() {
      char[] yy = new char[256];
      int limitLast = 100000 * this.blockSize100k;
      this.origPtr = this.readBits(24);
      this.readHuffmanCodes();
      int endOfBlock = this.nInUse + 1;

      int i;
      for(i = 0; i <= 255; ++i) {
         this.unzftab[i] = 0;
      }

      for(i = 0; i <= 255; ++i) {
         yy[i] = (char)i;
      }

      this.lastIndex = -1;
      char table = this.selectors[0];
      int nextSym = this.decodeSymbol(table, endOfBlock);
      int groupNo = 0;
      int groupPos = 49;

      while(nextSym != endOfBlock) {
         if (nextSym == 0 || nextSym == 1) {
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

      if (this.origPtr < 0 || this.origPtr > this.lastIndex) {
         handleInvalidTables();
      }

   }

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

   private int readBitsFromStream(int count) {
      while(this.bitCount < count) {
         char next = 0;

         char value;
         try {
            next = (char)this.inputStream.read();
            value = next;
         } catch (IOException e) {
            handleEndOfStream();
            value = 0;
         }

         if (next == -1) {
            handleEndOfStream();
         }

         this.bitBuffer = this.bitBuffer << 8 | value & 255;
         this.bitCount += 8;
      }

      int result = this.bitBuffer >> this.bitCount - count & (1 << count) - 1;
      this.bitCount -= count;
      return result;
   }

   private void closeInput() {
      try {
         if (this.inputStream != null && this.inputStream != System.in) {
            this.inputStream.close();
            this.inputStream = null;
         }
      } catch (IOException e) {
      }

   }

   private void finishStream() {
      this.streamCrc = this.readBlockCrc();
      if (this.streamCrc != this.combinedCrc) {
         handleCrcMismatch();
      }

      this.closeInput();
      this.streamEnded = true;
   }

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
         this.storedBlockCrc = this.readBlockCrc();
         if (this.readBitsFromStream(1) == 1) {
            this.randomised = true;
         } else {
            this.randomised = false;
         }

         this.decodeBlock();
         this.blockCrc.reset();
         this.currentState = 1;
      } else {
         handleCorruptStream();
         this.streamEnded = true;
      }

   }

   private void decodeRandomisedChar() {
      if (this.nextOutputCount <= this.lastIndex) {
         this.previousChar = this.nextChar;
         this.nextChar = this.block[this.tPos];
         this.tPos = this.nextIndex[this.tPos];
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
   }

   private void setInput(InputStream stream) {
      this.inputStream = stream;
      this.bitCount = 0;
      this.bitBuffer = 0;
   }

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
      int alphaSize = this.nInUse + 2;
      int groupCount = this.readBitsFromStream(3);
      if (groupCount < 2 || groupCount > 6) {
         handleInvalidTables();
      }

      int selectorCount = this.readBitsFromStream(15);
      if (selectorCount < 1 || selectorCount > this.selectors.length) {
         handleInvalidTables();
      }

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

   private void readStreamHeader() throws IOException {
      char magic1 = this.readByte();
      char magic2 = this.readByte();
      if (magic1 != 'B' && magic2 != 'Z') {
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

   private void updateBlockCrc() {
      this.computedBlockCrc = this.blockCrc.getValue();
      if (this.storedBlockCrc != this.computedBlockCrc) {
         handleCrcMismatch();
      }

      this.combinedCrc = this.combinedCrc << 1 | this.combinedCrc >>> 31 & 1;
      this.combinedCrc ^= this.computedBlockCrc;
   }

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
