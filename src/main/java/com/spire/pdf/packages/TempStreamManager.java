/*
 * Tracks each block created by createBlock in a static list, backed either by memory (stream mode
 * 0) or by a temp file (stream mode 1). createBlock picks the backing from the manager mode: 0
 * tries memory and falls back to a file, 1 uses a file only and 2 uses memory only. When enabled,
 * ensureCapacity moves a memory block to a temp file once growth would pass the memory limit, and
 * refuses to grow a file block past the disk limit. A limit of 0 means no limit, all state is
 * shared by every caller, and reset restores the defaults.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class TempStreamManager
{
  /**
   * Both usage totals are summed over this list; release removes a block from it.
   */
  private static final List<ReplaceableStream> blocks = new List();

  /**
   * While this is false ensureCapacity does nothing; createBlock does not check it.
   */
  public static boolean isEnabled()
  {
    return isEnabled;
  }

  private static int memoryLimit = 0;
  private static int diskLimit = 0;
  private static int mode = 0;
  private static String tempDirectory = FilePathResolver.getTempPath();
  private static boolean isEnabled = false;

  /**
   * 确保流是可扩展的
   */
  public static void ensureCapacity(ReplaceableStream stream, long length)
  {
    checkLimits(stream, length);
  }

  private static void checkLimits(ReplaceableStream stream, long length) {
    // Growth is the requested length minus the current position, e.g. position 1000 and length
    // 1500 give 500; a length at or below the position returns at once.
    long growth = length - stream.getPosition();
    if ((!isEnabled) || (growth <= 0L))
      return;
    // A block in any mode other than 0 is checked against the disk limit, e.g. limit 10000 with
    // 9800 used and growth 300 throws MemoryExhaustedError.
    if (stream.getMode() == 0) {
      // Memory block would exceed the memory limit: move its content to a temp file
      if ((getMemoryLimit() != 0) && (growth + getMemoryUsage() > getMemoryLimit())) {
        InputSource tempStream = createTempStream(stream.getSize());
        try {
          // The block's length is remembered, its content copied into the temp stream, the temp
          // stream rewound before replaceTarget switches the block to it in mode 1, and then
          // placed at the remembered length.
          long position = stream.getLength();
          stream.readFrom(0L, 0);
          copyStream(stream, tempStream);
          tempStream.setPosition(0L);
          stream.replaceTarget(tempStream, 1);
          tempStream.setPosition(position);
        }
        catch (RuntimeException e)
        {
          // The new temp stream is disposed before the exception propagates.
          tempStream.dispose();
          throw e;
        }
      }
    }
    else if ((getDiskLimit() != 0) && (getDiskUsage() + growth > getDiskLimit()))
      throw new MemoryExhaustedError(StringUtils2.format(CertificateBuilder2.unscramble(""), growth));
  }

  public static long getMemoryUsage()
  {
    // Sums current positions, not capacities, of memory-backed blocks.
    long total = 0L;
    for (ReplaceableStream stream : blocks) {
      if (stream.getMode() == 0)
        total += stream.getPosition();
    }
    return total;
  }

  public static long getDiskUsage()
  {
    long total = 0L;
    for (ReplaceableStream stream : blocks) {
      if (stream.getMode() == 1)
        total += stream.getPosition();
    }
    return total;
  }

  private static InputSource createTempStream(long length) {
    InputSource tempStream = null;
    String path;
    // The disk limit is checked before any file is created.
    if ((getDiskLimit() != 0) && (getDiskUsage() + length > getDiskLimit()))
      throw new MemoryExhaustedError(StringUtils2.format(OverflowException.unscramble(""), length));
    // New GUID-based names are tried in tempDirectory until one does not exist.
    do
    {
      path = FilePathResolver.combine(tempDirectory, StringUtils2.concatAll(ByteSource2.newGuid().toString(), CertificateBuilder2.unscramble("")));
    }
    while (FileUtil.isExistingFile(path));
    try {
      tempStream = FileUtil.openBinaryWrite(path);
      tempStream.setOffset(length);
    }
    catch (RuntimeException e)
    {
      if (tempStream != null)
        tempStream.dispose();
      throw e;
    }
    return tempStream;
  }

  private static void copyStream(InputSource source, InputSource target)
  {
    copyBytes(source, target, 4096, source.getSize());
  }

  private static void copyBytes(InputSource source, InputSource target, int offset, long count)
  {
    // The buffer holds min(offset, count) bytes, so a 100-byte copy uses a 100-byte buffer rather
    // than 4096.
    byte[] buffer = new byte[(int)Math.min(offset, count)];
    while (count > 0L)
    {
      int i = source.read(buffer, 0, (int)PdfMath.minLong(buffer.length, count));
      // A read of 0 or less ends the copy early without error when the source is shorter than
      // count.
      if (i <= 0)
        break;
      target.write(buffer, 0, i);
      count -= i;
    }
  }

  public static void release(ReplaceableStream stream)
  {
    removeBlock(stream);
  }

  private static void removeBlock(ReplaceableStream stream) {
    blocks.removeItem(stream);
  }

  public static int getMemoryLimit()
  {
    return memoryLimit;
  }

  public static void setMemoryLimit(int i)
  {
    memoryLimit = i;
  }

  public static int getDiskLimit() {
    return diskLimit;
  }

  public static void setDiskLimit(int i) {
    diskLimit = i;
  }

  public static String getTempDirectory() {
    return tempDirectory;
  }

  public static void setTempDirectory(String directory) {
    // A null directory throws NullValueException, and a path that is not a directory throws
    // BadDirectoryException, leaving the previous directory in place.
    if (directory == null)
      throw new NullValueException("");
    if (FileUtils3.isDirectory2(directory))
      tempDirectory = directory;
    else
      throw new BadDirectoryException(StringUtils2.format(CertificateBuilder2.unscramble(""), directory));
  }

  public static int getMode()
  {
    return mode;
  }

  public static void setMode(int i) {
    mode = i;
  }

  public static void setEnabled(boolean enabled) {
    isEnabled = enabled;
  }

  public static void reset() {
    memoryLimit = 0;
    diskLimit = 0;
    mode = 0;
    tempDirectory = FilePathResolver.getTempPath();
    isEnabled = false;
  }

  public static ExifSerializer createBlock(long length)
  {
    ReplaceableStream block = null;
    // Memory is tried for modes 0 and 2 when under the limit; a failure rethrows in mode 2 but
    // leaves the block null in mode 0 so the file path below runs.
    if ((mode == 2) || (mode == 0)) {
      if ((memoryLimit == 0) || (getMemoryUsage() + length <= memoryLimit))
        try {
          block = new ReplaceableStream(new ByteArrayStream(), 0);
          // The block is registered only after setOffset succeeds, so a failed block is never
          // tracked.
          block.setOffset(length);
          blocks.addItem(block);
        }
        catch (RuntimeException e)
        {
          if (block != null)
            block.dispose();
          if (mode == 2)
            throw e;
          block = null;
        }
      else if (mode == 2)
        throw new MemoryExhaustedError(StringUtils2.format(OverflowException.unscramble(""), length));
    }
    // Fall back to a temp file when no memory block was created
    if ((block == null) && ((mode == 1) || (mode == 0))) {
      InputSource tempStream = createTempStream(length);
      try {
        block = new ReplaceableStream(tempStream, 1);
        blocks.addItem(block);
      }
      catch (RuntimeException e)
      {
        if (block != null)
          block.dispose();
        // Both the wrapper and the temp file stream are disposed before rethrowing.
        tempStream.dispose();
        throw e;
      }
    }
    // For a mode other than 0, 1 or 2 no block is created and the serializer wraps null.
    return new ExifSerializer(block, true);
  }
}
