/*
 * Computes a keyed, variable-length digest over a block engine of a chosen state size. Key
 * parameters arrive as byte entries numbered by round type. initFrom sorts them into a prefix
 * (round 0), pre-message entries (below 48) and post-message entries (48 and up). It then builds
 * the starting state, applies the pre-message entries and snapshots the result. update feeds
 * message bytes at round 48. doFinal commits the message, applies the post-message entries and
 * writes the output from one counter-driven pass per state-sized chunk. It then resets to the
 * snapshot, so the same key can hash the next message.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PdfBlockCipher implements ChainLink {
   private static final int FULL_MASK = 63;
   private static final int SECOND_ROUND_INDEX = 4;
   public static final int KEY_SIZE_512 = 512;
   private static final int START_INDEX = 0;
   public static final int KEY_SIZE_256 = 256;
   private static final int SPLIT_INDEX = 48;
   public static final int KEY_SIZE_1024 = 1024;
   /**
    * Maps a packed (output bytes, state bytes) key to a precomputed starting state; the static
    * block fills it for each supported size pair.
    */
   private static final Hashtable keyTable = new Hashtable();
   /**
    * Reused by writeByte so a single-byte update allocates nothing.
    */
   private final byte[] singleByteBuffer;
   private final int blockSizeBytes;
   /**
    * Round-0 entry from the key parameters; when present it forces the starting state to be built
    * rather than taken from keyTable.
    */
   private byte[] prefixBlock;
   /**
    * Chaining state, one long per 8 bytes of state.
    */
   public long[] workingState;
   public final SizedBufferEngine engine;
   private final StateHandler stateHandler;
   /**
    * Snapshot taken after initialisation and the pre-message entries; reset copies it back so each
    * message starts from the keyed state.
    */
   private long[] savedState;
   /**
    * Entries with round 48 or above, sorted ascending and applied in doFinal after the message.
    */
   private RoundEntry[] highEntries;
   /**
    * Entries with rounds from 1 to 47, sorted ascending and applied in initState before any
    * message.
    */
   private RoundEntry[] lowEntries;

   /**
    * getBitSize returns the state size in bytes, as the copy constructor's multiply by 8 and
    * initState's divide by 8 show.
    */
   public PdfBlockCipher(int stateSizeBits, int outputSizeBits) {
      this.singleByteBuffer = new byte[1];
      if (outputSizeBits % 8 != 0) {
         throw new IllegalArgumentException(new StringBuilder().insert(0, NamedDigest.decodeString("")).append(outputSizeBits).toString());
      } else {
         // Output must be whole bytes: 160 bits gives 20 bytes, while 100 bits is rejected above.
         this.blockSizeBytes = outputSizeBits / 8;
         this.engine = new SizedBufferEngine(stateSizeBits);
         this.stateHandler = new StateHandler(this, this.engine.getBlockSize());
      }
   }

   /**
    * Rebuilds an instance with the same sizes, then copies every piece of state, so the copy can
    * go on hashing independently.
    */
   public PdfBlockCipher(PdfBlockCipher source) {
      this(source.getBitSize() * 8, source.getBlockBytes() * 8);
      this.copyStateFrom(source);
   }

   private void checkInitialized() {
      if (this.stateHandler == null) {
         throw new IllegalArgumentException(Messages3.decodeString(""));
      }
   }

   /**
    * Reuses target when its length matches and returns null for a null source; the entry objects
    * themselves are shared, not duplicated.
    */
   private static RoundEntry[] copyEntries(RoundEntry[] source, RoundEntry[] target) {
      if (source == null) {
         target = null;
      } else {
         if (target == null || target.length != source.length) {
            target = new RoundEntry[source.length];
         }

         System.arraycopy(source, 0, target, 0, target.length);
      }

      return target;
   }

   /**
    * Hashtable keys are unique, so there is at most one entry per round; negative round numbers
    * land in the pre-message list.
    */
   private void loadEntries(Hashtable entries) {
      Enumeration keys = entries.keys();
      Vector low = new Vector();
      Vector high = new Vector();

      while(keys.hasMoreElements()) {
         Integer round = (Integer)keys.nextElement();
         byte[] value = (byte[])((byte[])entries.get(round));
         if (round.intValue() == 0) {
            this.prefixBlock = value;
         } else if (round.intValue() < 48) {
            low.addElement(new RoundEntry(round, value));
         } else {
            high.addElement(new RoundEntry(round, value));
         }
      }

      this.lowEntries = new RoundEntry[low.size()];
      low.copyInto(this.lowEntries);
      sortEntries(this.lowEntries);
      this.highEntries = new RoundEntry[high.size()];
      high.copyInto(this.highEntries);
      sortEntries(this.highEntries);
   }

   private static void registerKeySize(int stateSizeBits, int outputSizeBits, long[] initialState) {
      keyTable.put(makeTableKey(stateSizeBits / 8, outputSizeBits / 8), initialState);
   }

   /**
    * Output bytes go in the high 16 bits and state bytes in the low bits. For example, state 32
    * and output 20 gives 20<<16 | 32 = 1310752.
    */
   private static Integer makeTableKey(int stateSizeBytes, int outputSizeBytes) {
      return new Integer(outputSizeBytes << 16 | stateSizeBytes);
   }

   private void commitState() {
      this.stateHandler.storeState(this.workingState);
   }

   /**
    * Each entry is a complete pass of its own: set the round type, absorb all its bytes, then
    * store the state.
    */
   private void applyEntry(int round, byte[] data) {
      this.setRound(round);
      this.stateHandler.processBlock(data, 0, data.length, this.workingState);
      this.commitState();
   }

   /**
    * Must run after loadEntries, since it depends on prefixBlock and lowEntries.
    */
   private void initState() {
      long[] precomputed = (long[])((long[])keyTable.get(makeTableKey(this.getBitSize(), this.getBlockBytes())));
      // The table shortcut applies only when there is no prefix block and the size pair is
      // registered.
      if (this.prefixBlock == null && precomputed != null) {
         this.workingState = ArrayUtils.copyLongArray(precomputed);
      } else {
         this.workingState = new long[this.getBitSize() / 8];
         if (this.prefixBlock != null) {
            this.applyEntry(0, this.prefixBlock);
         }

         // Without a usable table entry, starts from a zeroed state, applies the prefix if any,
         // then a generated block at round 4 built from the output length in bits.
         this.applyEntry(4, new SeedGenerator(this.blockSizeBytes * 8).generate());
      }

      if (this.lowEntries != null) {
         for(int index = 0; index < this.lowEntries.length; ++index) {
            RoundEntry entry = this.lowEntries[index];
            this.applyEntry(entry.getRound(), entry.getKeyBytes());
         }
      }

      // The copy must come last so that reset restores the state with the pre-message entries
      // included.
      this.savedState = ArrayUtils.copyLongArray(this.workingState);
   }

   /**
    * Produces up to one state's worth of output for one counter value: the counter is packed into
    * 8 bytes and processed at round 63 into a fresh state array.
    */
   private void cryptBlock(long counter, byte[] output, int offset, int length) {
      byte[] buffer = new byte[8];
      SizedBufferEngine.packLong(counter, buffer, 0);
      long[] state = new long[this.workingState.length];
      this.setRound(63);
      this.stateHandler.processBlock(buffer, 0, buffer.length, state);
      this.stateHandler.storeState(state);
      // Ceiling division: a length of 20 gives 3 words, copied as 8, 8 and 4 bytes.
      int wordCount = (length + 8 - 1) / 8;

      for(int word = 0; word < wordCount; ++word) {
         int bytesToCopy = Math.min(8, length - word * 8);
         // A partial last word goes through the scratch buffer so that no bytes are written past
         // length.
         if (bytesToCopy == 8) {
            SizedBufferEngine.packLong(state[word], output, word * 8 + offset);
         } else {
            SizedBufferEngine.packLong(state[word], buffer, 0);
            System.arraycopy(buffer, 0, output, word * 8 + offset, bytesToCopy);
         }
      }

   }

   private void copyStateFrom(PdfBlockCipher source) {
      this.stateHandler.copyFrom(source.stateHandler);
      this.workingState = ArrayUtils.copyLongArrayInto(source.workingState, this.workingState);
      this.savedState = ArrayUtils.copyLongArrayInto(source.savedState, this.savedState);
      this.prefixBlock = ArrayUtils.copyByteArrayInto(source.prefixBlock, this.prefixBlock);
      this.lowEntries = copyEntries(source.lowEntries, this.lowEntries);
      this.highEntries = copyEntries(source.highEntries, this.highEntries);
   }

   // insertion sort by round
   private static void sortEntries(RoundEntry[] entries) {
      // Stable insertion sort: entries with equal rounds keep their order, and a null array is
      // left alone.
      if (entries != null) {
         for(int index = 1; index < entries.length; ++index) {
            RoundEntry entry = entries[index];
            int position;
            for(position = index; position > 0 && entry.getRound() < entries[position - 1].getRound(); --position) {
               entries[position] = entries[position - 1];
            }

            entries[position] = entry;
         }

      }
   }

   private void setRound(int round) {
      this.stateHandler.setRound(round);
   }

   /**
    * Needs savedState from initFrom; round 48 readies the instance for new message bytes.
    */
   public void reset() {
      System.arraycopy(this.savedState, 0, this.workingState, 0, this.workingState.length);
      this.setRound(48);
   }

   @Override
   public ChainLink getNext() {
      // Returns an independent copy of the current hashing state.
      return new PdfBlockCipher(this);
   }

   public void writeByte(byte value) {
      this.singleByteBuffer[0] = value;
      this.update(this.singleByteBuffer, 0, 1);
   }

   public int getBitSize() {
      return this.engine.getBlockSize();
   }

   /**
    * Copies the argument's state into this instance; both must have equal state and output sizes,
    * otherwise an IllegalArgumentException is thrown.
    */
   @Override
   public void setNext(ChainLink link) {
      PdfBlockCipher other = (PdfBlockCipher)link;
      if (this.getBitSize() != other.getBitSize() || this.blockSizeBytes != other.blockSizeBytes) {
         throw new IllegalArgumentException(Messages3.decodeString(""));
      } else {
         this.copyStateFrom(other);
      }
   }

   /**
    * Clears any earlier key material first, so a re-init never mixes in old entries; null
    * parameters give an unkeyed digest.
    */
   public void initFrom(KeyParameters parameters) {
      this.workingState = null;
      this.prefixBlock = null;
      this.lowEntries = null;
      this.highEntries = null;
      if (parameters != null) {
         // Keys shorter than 16 bytes are rejected before any entries are loaded.
         if (parameters.getKey().length < 16) {
            throw new IllegalArgumentException(NamedDigest.decodeString(""));
         }

         this.loadEntries(parameters.getEntries());
      }

      // Round 48 marks what follows as message input.
      this.initState();
      this.setRound(48);
   }

   /**
    * Message bytes are absorbed under whatever round is current, which initFrom and reset set to
    * 48.
    */
   public void update(byte[] input, int offset, int length) {
      this.checkInitialized();
      this.stateHandler.processBlock(input, offset, length, this.workingState);
   }

   public int getBlockBytes() {
      return this.blockSizeBytes;
   }

   /**
    * Returns the number of bytes written, which is always the output size.
    */
   public int doFinal(byte[] output, int offset) {
      this.checkInitialized();
      // The whole output must fit from offset onwards; nothing is written on failure.
      if (output.length < this.blockSizeBytes + offset) {
         throw new DataLengthException(new StringBuilder().insert(0, NamedDigest.decodeString("")).append(this.blockSizeBytes).append(Messages3.decodeString("")).toString());
      } else {
         // The message must be committed before the post-message entries, which follow in
         // ascending round order.
         this.commitState();
         if (this.highEntries != null) {
            for(int index = 0; index < this.highEntries.length; ++index) {
               RoundEntry entry = this.highEntries[index];
               this.applyEntry(entry.getRound(), entry.getKeyBytes());
            }
         }

         int stateSize = this.getBitSize();
         // Ceiling division: with a 32-byte state and 64-byte output this gives 2 chunks, with
         // counters 0 and 1.
         int blockCount = (this.blockSizeBytes + stateSize - 1) / stateSize;

         for(int block = 0; block < blockCount; ++block) {
            // The last chunk may be shorter than the state, for example 20 bytes of a 32-byte
            // state.
            int length = Math.min(stateSize, this.blockSizeBytes - block * stateSize);
            this.cryptBlock((long)block, output, offset + block * stateSize, length);
         }

         // Puts the keyed snapshot back so the instance can hash another message without
         // re-initialising.
         this.reset();
         return this.blockSizeBytes;
      }
   }

   static {
      // Each call stores under makeTableKey of the state and output sizes in bytes.
      registerKeySize(256, 128, new long[0]);
      registerKeySize(256, 160, new long[0]);
      registerKeySize(256, 224, new long[0]);
      registerKeySize(256, 256, new long[0]);
      registerKeySize(512, 128, new long[0]);
      registerKeySize(512, 160, new long[0]);
      registerKeySize(512, 224, new long[0]);
      registerKeySize(512, 384, new long[0]);
      registerKeySize(512, 512, new long[0]);
   }
}
