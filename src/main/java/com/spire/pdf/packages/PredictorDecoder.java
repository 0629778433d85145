/*
 * Feeds per-component row buffers from a frame's source to its decoder in one of three modes set
 * by setMode. Call setMode before decode, since decode switches on the mode. RESET picks the
 * predicted path when the frame options have a predictor and the plain path otherwise; SWITCH_RAW
 * skips the buffers altogether. The predicted path keeps two sets of offset tables, chosen by
 * bufferIndex, and a three-state machine, so one row group can span several decode calls, with
 * position, limit and primed keeping progress between them.
 */
package com.spire.pdf.packages;

public class PredictorDecoder
{
  private static final int STATE_ONE = 1;
  private static final int STATE_ZERO = 0;
  private static final int STATE_TWO = 2;
  private PredictorMode mode;
  private int passes;
  private int bufferIndex;
  /**
   * True once the source has filled the buffers for the current row group; cleared when that group
   * has been used up, so the next call refills first.
   */
  private boolean primed;
  private int position;
  private int limit;
  /**
   * One of STATE_ZERO (set up a group), STATE_ONE (decode the main rows) or STATE_TWO (decode the
   * trailing rows); used only on the predicted path.
   */
  private int state;
  private FrameInfo frame;
  private byte[][][] buffers = new byte[10][][];
  /**
   * Two sets of per-component offset tables, selected by bufferIndex; they are allocated only when
   * the frame has a predictor.
   */
  private int[][][] offsets = {new int[10][], new int[10][]};
  /**
   * Per-component row-group width, passed to each BlockSource on the predicted path.
   */
  private int[] sizes = new int[10];

  public PredictorDecoder(FrameInfo frame)
  {
    this.frame = frame;
    int bw = frame.getBlockWidth();
    if (frame.getOptions().hasPredictor())
    {
      if (frame.getBlockWidth() < 2)
        frame.reportError(DecodeError.UNSUPPORTED);
      allocatePredictorRows();
      // With a predictor each buffer gets two extra block rows: blockWidth 8 gives bw 10.
      bw = frame.getBlockWidth() + 1 + 1;
    }

    for (int i = 0; i < frame.getComponentCount(); i++)
    {
      // Here width is vertical factor times block size divided by blockWidth, and height is blocks
      // per row times block size; each buffer is height by width * bw.
      int width = frame.getComponents()[i].getVerticalFactor() * frame.getComponents()[i].blockSize / frame.getBlockWidth();
      int height = frame.getComponents()[i].getWidthInBlocks() * frame.getComponents()[i].blockSize;
      buffers[i] = ArrayUtil5.toRows(ExecutionContext.newByteMatrix(height, width * bw));
    }
  }

  private void decodePlain(byte[][] blocks, int[] offsets, int length)
  {
    // Ten sources are built whatever the component count, each with no offset table, so the
    // decoder reads buffer rows directly.
    BlockSource[] sources = new BlockSource[10];
    for (int i = 0; i < 10; i++)
    {
      sources[i] = new BlockSource();
      sources[i].init(buffers[i], null, 0);
    }

    if (!primed)
    {
      // A DONE status from the source means there is nothing left to read, so the call returns and
      // leaves position as it was.
      if (frame.getSource().decode(sources) == DecodeStatus.DONE)
        return;
      primed = true;
    }

    int limit = frame.getBlockWidth();

    // The one-element array lets the decoder move position forward in place; the new value is
    // copied back right after.
    int[] temp = {position};
    frame.getDecoder().decode(sources, temp, limit, blocks, offsets, length);
    position = temp[0];

    // Once all blockWidth row groups are used, the buffers are marked stale and the next call
    // refills them.
    if (position >= limit)
    {
      primed = false;
      position = 0;
    }
  }

  private void decodeRaw(byte[][] blocks, int[] offsets, int length)
  {
    int[] temp = {0};
    // Passes no sources, a zero limit and a fresh position, so no buffered rows are used and no
    // progress is kept.
    frame.getDecoder().decode(null, temp, 0, blocks, offsets, length);
  }

  /**
   * Pads each component's current offset table for a partial last group. Example: width 16, block
   * 2, downsampledHeight 37 gives columns 5 and, for component 0, limit (5-1)/2+1 = 3. Then the
   * entry at index 6 is copied into indexes 7 to 10.
   */
  private void buildOffsetTable()
  {
    for (int i = 0; i < frame.getComponentCount(); i++)
    {
      int width = frame.getComponents()[i].getVerticalFactor() * frame.getComponents()[i].blockSize;
      int block = width / frame.getBlockWidth();
      int columns = frame.getComponents()[i].downsampledHeight % width;
      // A zero remainder means the last group is full, so the whole width is used.
      columns = columns == 0 ? width : columns;

      if (i == 0)
        limit = (columns - 1) / block + 1;
      for (int dst = 0; dst < block * 2; dst++)
      {
        offsets[bufferIndex][i][dst + (columns + block)] = offsets[bufferIndex][i][columns - 1 + block];
      }
    }
  }

  /**
   * Walks from the last character back, XORing with 60 and 119 by turns, so each character's key
   * depends on its distance from the end.
   */
  public static String decodeString(Object object)
  {
    String s = (String) object;
    char[] decodedName = new char[s.length()];
    int i = s.length() - 1;
    while (i >= 0)
    {
      decodedName[i] = (char) (s.charAt(i) ^ 60);
      i--;
      if (i < 0)
        break;
      decodedName[i] = (char) (s.charAt(i) ^ 119);
      i--;
    }
    return new String(decodedName);
  }

  /**
   * For each component, copies the group at (n+2)*width to the front of both tables and the second
   * group to (n+3)*width. With width 2 and n 8, entries 20 and 21 move to 0 and 1, and entries 2
   * and 3 move to 22 and 23.
   */
  private void rotateRows()
  {
    int n = frame.getBlockWidth();
    for (int i = 0; i < frame.getComponentCount(); i++)
    {
      int width = frame.getComponents()[i].getVerticalFactor() * frame.getComponents()[i].blockSize / frame.getBlockWidth();
      int[] src = this.offsets[0][i];
      int[] dst = this.offsets[1][i];

      for (int j = 0; j < width; j++)
      {
        src[j] = src[(n + 2) * width + j];
        dst[j] = dst[(n + 2) * width + j];
        src[(n + 3) * width + j] = src[width + j];
        dst[(n + 3) * width + j] = dst[width + j];
      }
    }
  }

  /**
   * Each table holds blockWidth+4 groups of width entries: vertical factor 2, block size 8 and
   * blockWidth 8 give width 2 and tables of 24 ints.
   */
  private void allocatePredictorRows()
  {
    int bw = frame.getBlockWidth();
    for (int i = 0; i < frame.getComponentCount(); i++)
    {
      int width = frame.getComponents()[i].getVerticalFactor() * frame.getComponents()[i].blockSize / frame.getBlockWidth();
      this.offsets[0][i] = new int[(bw + 4) * width];
      this.offsets[1][i] = new int[(bw + 4) * width];
      sizes[i] = width;
    }
  }

  /**
   * Fills both tables with identity offsets one group in, then swaps the last two groups in the
   * second table. With n 8 and width 2, indexes 2 to 21 get 0 to 19; in the second table indexes
   * 14 to 17 then get 16 to 19 and indexes 18 to 21 get 12 to 15. The first group repeats the
   * first identity entry.
   */
  private void initPredictorTables()
  {
    int n = frame.getBlockWidth();
    for (int i = 0; i < frame.getComponentCount(); i++)
    {
      int width = frame.getComponents()[i].getVerticalFactor() * frame.getComponents()[i].blockSize / frame.getBlockWidth();

      int[] src = offsets[0][i];
      int[] dst = offsets[1][i];

      for (int j = 0; j < (n + 2) * width; j++)
      {
        src[width + j] = j;
        dst[width + j] = j;
      }

      for (int j = 0; j < width * 2; j++)
      {
        dst[(n - 1) * width + j] = width * n + j;
        dst[(n + 1) * width + j] = width * (n - 2) + j;
      }

      for (int j = 0; j < width; j++)
      {
        src[j] = src[width];
      }
    }
  }

  /**
   * Runs the state machine below, and may leave partway through any state when the source
   * finishes, the output fills or a row group is not yet fully used.
   */
  private void decodePredicted(byte[][] blocks, int[] offsets, int length)
  {
    BlockSource[] sources = new BlockSource[frame.getComponentCount()];
    for (int i = 0; i < frame.getComponentCount(); i++)
    {
      sources[i] = new BlockSource();
      // Each source reads through the offset table of the current bufferIndex.
      sources[i].init(buffers[i], this.offsets[bufferIndex][i], sizes[i]);
    }

    if (!primed)
    {
      if (frame.getSource().decode(sources) == DecodeStatus.DONE)
        return;
      primed = true;
      // Counts source refills since the last RESET; rotateRows and buildOffsetTable depend on it.
      passes++;
    }

    if (state == STATE_TWO)
    {
      int[] temp = {position};
      frame.getDecoder().decode(sources, temp, limit, blocks, offsets, length);
      position = temp[0];

      if (position < limit)
        return;

      state = STATE_ZERO;
      // The offsets parameter shadows the field here; its first entry at or past length means the
      // output is full, so setting up the next group waits for a later call.
      if (offsets[0] >= length)
        return;

    }

    if (state == STATE_ZERO)
    {
      position = 0;
      limit = frame.getBlockWidth() - 1;
      // The partial-group padding is applied only on the pass that equals the frame's pass count.
      if (passes == frame.getPassCount())
        buildOffsetTable();
      state = STATE_ONE;
    }

    if (state == STATE_ONE)
    {
      int[] temp = {position};
      frame.getDecoder().decode(sources, temp, limit, blocks, offsets, length);
      position = temp[0];

      if (position >= limit)
      {
        // Rows are rotated only after the first pass, when the tables still hold their initial
        // layout.
        if (passes == 1)
          rotateRows();

        bufferIndex ^= 1;
        primed = false;
        // The trailing step runs from blockWidth+1 up to blockWidth+2; blockWidth 8 gives position
        // 9 and limit 10.
        position = frame.getBlockWidth() + 1;
        limit = frame.getBlockWidth() + 1 + 1;
        state = STATE_TWO;
      }
    }
  }

  public void decode(byte[][] blocks, int[] offsets, int length)
  {
    switch (mode)
    {
      case PREDICTED:
        decodePredicted(blocks, offsets, length);
        break;
      case PLAIN:
        decodePlain(blocks, offsets, length);
        break;
      case RAW:
        decodeRaw(blocks, offsets, length);
        break;
      default:
        frame.reportError(DecodeError.UNSUPPORTED);
    }
  }

  /**
   * RESET must be called before decode; it also rebuilds the predictor tables and restarts the
   * state machine.
   */
  public void setMode(DecodeMode mode)
  {
    switch (mode)
    {
      case RESET:
        if (frame.getOptions().hasPredictor())
        {
          this.mode = PredictorMode.PREDICTED;
          initPredictorTables();
          bufferIndex = 0;
          // Zero is STATE_ZERO, so the next predicted decode starts by setting up a new row group.
          state = 0;
          passes = 0;
        }
        else
          this.mode = PredictorMode.PLAIN;

        primed = false;
        position = 0;
        break;
      case SWITCH_RAW:
        this.mode = PredictorMode.RAW;
        break;
      default:
        frame.reportError(DecodeError.INVALID_MODE);
    }
  }
}
