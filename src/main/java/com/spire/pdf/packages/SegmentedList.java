/*
 * Manages a block made of header fields, a directory of offsets and the segments those offsets
 * point to, read from an AnnotationSettings source at startOffset. The segment list stays null
 * until ensureLoaded, an eager constructor or an append or remove call builds it from the
 * directory, and notifyChanged drops it again. While the list is null, counts and writing work
 * straight from the source bytes; once it is loaded, they are computed from the segments. writeTo
 * relies on the totalSize set by the last getCount call, so getCount has to run before writing.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SegmentedList<T extends NodeListBase<? extends AbstractRangeSource>, S extends AbstractRangeSource> extends IndexMap<T>
{
  private final int startOffset;
  /**
   * This flag is passed to every segment created from the source. When it is false, the
   * constructor loads at once.
   */
  private boolean lazy;
  private int headerSize;
  private int dataSize;
  private int segmentCount;
  private int totalSize;
  /**
   * Null means the segments are not loaded.
   */
  private List<NodeVisitor<S>> segments;

  /**
   * Loading starts at the directory, which lies getBaseOffset bytes past offset.
   */
  private void initEmpty(AnnotationSettings settings, int offset)
  {
    loadFrom(new IntValueOpList(settings, 0, getBaseOffset() + offset));
  }

  public abstract NodeVisitor<S> createEmptySegment();

  public abstract T createWrapper(AnnotationSettings settings, int offset, boolean lazy);

  /**
   * Copies the source, offset and lazy flag of an existing list.
   */
  public SegmentedList(T list)
  {
    this(list.getSource(), list.offset, ((NodeListBase)list).lazy);
  }

  public SegmentedList(AnnotationSettings settings, boolean lazy)
  {
    this(settings, 0, lazy);
  }

  public SegmentedList(AnnotationSettings settings, int offset, boolean lazy)
  {
    super(settings);

    this.startOffset = offset;
    this.lazy = lazy;

    if (!lazy)
      ensureLoaded();
  }

  /**
   * Takes startOffset from the directory's position, loads the segments straight from the given
   * directory, and then reads the header fields.
   */
  public SegmentedList(IntValueOpList dataSource)
  {
    this.startOffset = dataSource.position;
    if (this.segments == null)
    {
      loadFrom(dataSource);
      onLoaded();
    }
  }

  public SegmentedList()
  {
    this.startOffset = 0;
  }

  // Byte size of the header fields (IndexMap) that stand before the segment offsets.
  public int getBaseOffset()
  {
    return doubledCount();
  }

  // Reads the header fields that stand before the segment offsets into the index map.
  private void onLoaded()
  {
    AnnotationSettings settings = currentSource();
    if (settings == null)
      return;
    for (int i = 0; i < count(); i++)
      put(i, settings.readUShort(this.startOffset + i * 2));
  }

  public int getDataSize()
  {
    updateSizes();
    return this.dataSize;
  }

  public abstract NodeVisitor<S> createSegmentFor(AnnotationSettings settings, boolean lazy);

  /**
   * Each segment sees the source from its own offset onward and gets the list's lazy flag.
   */
  private NodeVisitor<S> createSegment(AnnotationSettings settings, int offset)
  {
    return createSegmentFor(settings.slice(offset), this.lazy);
  }

  public int getHeaderSize()
  {
    updateSizes();
    return this.headerSize;
  }

  public int getEndOffset()
  {
    return this.startOffset + this.totalSize;
  }

  /**
   * Loading happens once. Later calls do nothing until notifyChanged clears the list.
   */
  private void ensureLoaded()
  {
    if (this.segments == null)
    {
      initEmpty(currentSource(), this.startOffset);

      onLoaded();
    }
  }

  public NodeVisitor<S> appendEmptySegment()
  {
    ensureLoaded();
    NodeVisitor<S> segment = createEmptySegment();
    this.segments.add(segment);
    return segment;
  }

  /**
   * A null source or an empty directory leaves an empty list. Otherwise there is one segment per
   * directory entry, in directory order. The do-while is reached only when the directory has at
   * least one entry, so the first next() call has an element.
   */
  private void loadFrom(IntValueOpList dataSource)
  {
    AnnotationSettings settings = dataSource.source;
    this.segments = new ArrayList<>();

    if ((settings == null) || (dataSource.size() == 0))
      return;
    Iterator<IntValueOp> iterator = dataSource.iterator();
    do
    {
      IntValueOp entry = iterator.next();
      NodeVisitor<S> segment = createSegment(settings, entry.value);
      this.segments.add(segment);
    }
    while (iterator.hasNext());
  }

  public TwoPartBase<? extends AbstractRangeSource> getSegment(int index)
  {
    ensureLoaded();
    return this.segments.get(index);
  }

  /**
   * When the segments are not loaded, this counts the directory entries in the source instead of
   * loading them.
   */
  public int getSegmentCount()
  {
    return this.segments == null ? new IntValueOpList(currentSource().slice(this.startOffset + getBaseOffset())).size() : this.segments.size();
  }

  @Override
  public void notifyChanged()
  {
    this.segments = null;
  }

  /**
   * Returns totalSize, a byte total, not the number of segments. When loaded, the value comes from
   * the segment sizes; when not, it is the size of the source slice that begins after the header
   * fields.
   */
  @Override
  public int getCount()
  {
    if (this.segments != null)
      updateSizes();
    else
      updateCounts(currentSource().slice(this.startOffset + getBaseOffset()));
    return this.totalSize;
  }

  // Recomputes the sizes from the loaded segments; empty segments are not counted.
  private void updateSizes()
  {
    // Segment sizes 10, 0 and 6, for example, give dataSize 16 and count 2, so headerSize becomes
    // HEADER_SIZE + 2 * RESULT_SIZE. When every segment is empty, headerSize keeps its earlier
    // value.
    int count = 0;
    int size = 0;
    for (NodeVisitor<S> segment : this.segments)
    {
      int segmentSize = segment.getCount();
      if (segmentSize > 0)
      {
        size += segmentSize;
        count++;
      }
    }
    this.dataSize = size;
    if (size > 0)
      this.headerSize = LazyIndexedList.HEADER_SIZE + count * IntValueOp.RESULT_SIZE;
    this.totalSize = this.headerSize + this.dataSize;
    this.segmentCount = count;
  }

  /**
   * A null source gives a totalSize and segmentCount of 0. Otherwise the whole slice counts toward
   * totalSize.
   */
  private void updateCounts(AnnotationSettings settings)
  {
    int count = 0;
    int size;
    if (settings != null)
    {
      size = settings.size();
      count = new IntValueOpList(settings).size();
    }
    else
    {
      size = 0;
    }
    this.totalSize = size;
    this.segmentCount = count;
  }

  @Override
  public int fillBuffer(ByteBuffer3 buffer)
  {
    // Passing 0 as the offset makes writeSegments place the data right after the directory.
    return writeTo(buffer, 0);
  }

  @Override
  public boolean hasCapacity()
  {
    return true;
  }

  public int writeTo(ByteBuffer3 buffer, int offset)
  {
    // A totalSize of zero, which includes one that getCount never set, writes nothing.
    if (this.totalSize == 0)
      return 0;
    return this.segments != null ? writeSegments(buffer, offset) : writeSingle(buffer);
  }

  /**
   * When the segments are not loaded, the bytes are copied as they are from startOffset onward,
   * header and directory included.
   */
  private int writeSingle(ByteBuffer3 buffer)
  {
    AnnotationSettings settings = currentSource().slice(this.startOffset);
    settings.copyTo(buffer);
    return settings.size();
  }

  private int writeSegments(ByteBuffer3 buffer, int offset)
  {
    // Data begins after the header and one directory entry for each counted segment, and an offset
    // of 0 or below falls back to that start. With a start of 20 and segments that write 8 and 12
    // bytes, for example, the directory gets 20 and 28 and the method returns 40.
    int start = LazyIndexedList.HEADER_SIZE + this.segmentCount * IntValueOp.RESULT_SIZE;
    if (offset <= 0)
      offset = start;
    IntValueOpList directory = new IntValueOpList(buffer);
    for (NodeVisitor<S> segment : this.segments)
    {
      // Segments whose depth is 0 or less get no directory entry and no bytes.
      if (segment.depth <= 0)
        continue;
      directory.add(new IntValueOp(offset));
      int written = segment.fillBuffer(buffer.slice(offset));
      offset += written;
    }
    // The directory is written after the segments, once all their offsets are known.
    directory.write(buffer);
    return offset;
  }

  /**
   * Loads first so the list exists. The new segment exists only in memory until the list is
   * written.
   */
  public NodeVisitor<S> appendSegment(S source)
  {
    ensureLoaded();
    NodeVisitor<S> segment = newSegment(source);
    this.segments.add(segment);
    return segment;
  }

  @Override
  public T createItem(AnnotationSettings settings)
  {
    return createWrapper(settings, 0, true);
  }

  public abstract NodeVisitor<S> newSegment(S source);

  /**
   * The index counts the loaded segments, empty ones included.
   */
  public void removeSegment(int index)
  {
    ensureLoaded();
    this.segments.remove(index);
  }
}
