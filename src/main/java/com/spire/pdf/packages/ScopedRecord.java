/*
 * Holds a record built from a connection context: an owner stream, a source string, values from a
 * CodecConfig, a code, a label, a length, a flags count and an input stream. The main constructor
 * parses the length from values, collects cookie records through a CookieFilter when one is given,
 * and may wrap the input in a Gzip or Deflate reader. Most public accessors first check the
 * disposed flag. Dispose closes and drops the stream. Serialization writes eight fields, and the
 * deserialization constructor reads them back.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.util.Iterator;

@Marker
public class ScopedRecord extends SerializableStub implements Disposable2, Disposable
{
  private HeaderList table;
  private InputSource sink;
  private String source;
  /**
   * Holds the length parsed from values, or TypeUtil.getLong(-1, 9) when the entry is empty,
   * unparsable or throws; getLength returns it.
   */
  private long timestamp;
  private HttpVersion ownerCode;
  /**
   * Filled lazily by toText from values and kept afterwards.
   */
  private String cachedName;
  private ContentStream5 owner;
  private CookieFilter listener;
  private CodecConfig values;
  /**
   * Set by dispose; once it is true, the checked accessors throw ObjectDisposedException.
   */
  private boolean disposed;
  private String label;
  private int flags;

  /**
   * Restores owner, timestamp, cachedName, source, label, table, ownerCode and flags from info;
   * values, sink and listener are not restored and stay null.
   */
  @Deprecated
  public ScopedRecord(SerializationInfo info, TaggedValue4 ctxt)
  {
    owner = (ContentStream5)info.getValue(ByteReader2.xorReverseString(""),
      TypeUtil.forType(ContentStream5.class));
    timestamp = (long)info.getLongValue(PdfFormatException2.decodeString(""));
    cachedName = (String)info.getString("");
    source = (String)info.getString(ByteReader2.xorReverseString(""));
    label = (String)info.getString(PdfFormatException2.decodeString(""));
    table = (HeaderList)info.getValue(ByteReader2.xorReverseString(""),
      TypeUtil.forType(HeaderList.class));
    ownerCode = (HttpVersion)info.getValue("", TypeUtil.forType(HttpVersion.class));
    flags = (Integer)info.getValue(PdfFormatException2.decodeString(""),
      TypeUtil.forType(StatusCodes.class));
  }

  public ScopedRecord(ContentStream5 owner, String source,
                      ConnectionContext ctx, CookieFilter listener)
  {
    this.owner = owner;
    this.source = source;
    values = ctx.encoder;
    ownerCode = ctx.primaryBuffer;
    flags = ctx.count;
    label = ctx.label;
    sink = ctx.inputSource;
    // Default length, reused below when parsing fails or throws.
    timestamp = TypeUtil.getLong(-1, 9);
    try
    {
      String contentLengthValue =
        values.get_Item(ByteReader2.xorReverseString(""));
      // One-element array that serves as tryParse's out parameter.
      long[] lengthResult = new long[]{timestamp};
      boolean parseFailed =
        StringUtils2.isNullOrEmpty(contentLengthValue) ||
          !LongFormatter.tryParse(contentLengthValue, lengthResult);
      // Taken from the array, then replaced by the default when the value was empty or tryParse
      // returned false.
      timestamp = lengthResult[0];
      if (parseFailed) {
        timestamp = TypeUtil.getLong(-1, 9);
      }
    }
    catch (RuntimeException ex)
    {
      timestamp = TypeUtil.getLong(-1, 9);
    }

    // Cookies are loaded only with a listener, which is stored first because parseAndAdd passes
    // each accepted record to it.
    if (listener != null)
    {
      this.listener = listener;
      loadDefaults();
    }

    String encoding = values.get_Item(PdfFormatException2.decodeString(""));
    // Option flag 1 enables GzipWriter and flag 2 enables DeflateStream2, each only for its own
    // encoding value; otherwise sink stays as given.
    if ((ByteReader2.xorReverseString("").equals(encoding)) &&
      (ctx.getConfig().getOptions() & 1) != 0) {
      sink = new GzipWriter(InputSource.toInputStream(sink), 1);
    } else if ((PdfFormatException2.decodeString("")
      .equals(encoding)) &&
      (ctx.getConfig().getOptions() & 2) != 0) {
      sink = new DeflateStream2(sink, 1);
    }
  }

  /**
   * The flag is set either way, but the stream is closed only when disposing is true.
   */
  private void markDisposed(boolean disposing)
  {
    disposed = true;
    if (disposing)
      release();
  }

  /**
   * Tries the first entry and stops if it handed any record to the listener; otherwise, or if
   * parsing threw, it falls back to the second entry.
   */
  private void loadDefaults()
  {
    if (values != null) {
      try {
        String cookie = values.get(PdfFormatException2.decodeString(""));
        if ((cookie != null) && (parseAndAdd(cookie))) {
          return;
        }
      }
      catch (RuntimeException ignored)
      {
      }
      try {
        String headerValue = values.get(ByteReader2.xorReverseString(""));
        if (headerValue != null) {
          parseAndAdd(headerValue);
        }
      }
      catch (RuntimeException ignored)
      {
      }
    }
  }

  private void checkNotDisposed() {
    if (disposed)
      throw new ObjectDisposedException(ObjectUtils.nameOf(this).getFullName());
  }

  /**
   * Adds every accepted record to table and to the listener. It returns true only if the listener
   * received at least one record, so with no listener it returns false even after adding.
   */
  private boolean parseAndAdd(String value)
  {
    if (table == null)
      table = new HeaderList();
    Iterator iterator =
      new CookieHeaderParser(value).parseCookies().iterator();
    boolean added = false;
    while (iterator.hasNext())
    {
      FileEntry record = (FileEntry)iterator.next();
      // A record with an empty domain is bound to the owner's host and marked not pending before
      // filtering.
      if ("".equals(record.getDomain())) {
        record.setOwner(owner.getHost());
        record.setPending(false);
      }

      // Flagged records are skipped unless CookieFilter allows their domain for the owner.
      if (record.isFlagged() &&
        !CookieFilter.isAllowed(owner, record.getDomain()))
        continue;
      table.add(record);
      if (listener != null) {
        added = true;
        listener.apply(owner, record);
      }
    }
    return added;
  }

  public static com.spire.ms.System.Exception notSupportedException()
  {
    return new UnsupportedOperation();
  }

  /**
   * A missing key reads as an empty string rather than null.
   */
  public String getItem(String key)
  {
    checkNotDisposed();
    String value = values.get_Item(key);
    return value == null ? "" : value;
  }

  public void flush()
  {
    // Flushes only when sink is also a Painter, and ignores any error from flush.
    final Painter gc = TypeUtil.asType(sink, Painter.class);
    if (gc != null)
      try {
        gc.flush();
      }
      catch (RuntimeException ignored)
      {
      }
  }

  public DateTime getDateTime()
  {
    checkNotDisposed();
    try
    {
      // If DateParser throws, the current time is returned instead.
      return DateParser.parse(values.get_Item(ByteReader2.xorReverseString("")));
    }
    catch (RuntimeException ignored)
    {
      return DateTime.getNow();
    }
  }

  @Override
  public void release()
  {
    if (sink != null)
    {
      // The field is cleared before close, so a repeated call finds null and does nothing, even if
      // close throws.
      InputSource s = sink;
      sink = null;
      if (s != null)
        s.close();
    }
  }

  public void setTable(HeaderList value)
  {
    checkNotDisposed();
    table = value;
  }

  public String getStringValue()
  {
    checkNotDisposed();
    String value = values.get_Item(PdfFormatException2.decodeString(""));
    return value == null ? "" : value;
  }

  @Override
  public String toText()
  {
    checkNotDisposed();
    // Read once from values and cached; a null result is looked up again on the next call.
    if (cachedName == null)
      cachedName = values.get_Item("");
    return cachedName;
  }

  public String getLabel()
  {
    checkNotDisposed();
    return label;
  }

  public HttpVersion getOwnerCode()
  {
    checkNotDisposed();
    return ownerCode;
  }

  @Override
  public void deserialize(SerializationInfo info, TaggedValue4 ctxt)
  {
    getObjectData(info, ctxt.Clone());  }

  public String getRawValue()
  {
    checkNotDisposed();
    return values.get_Item(PdfFormatException2.decodeString(""));
  }

  public HeaderList getTable()
  {
    checkNotDisposed();
    // An empty list is created on first access, so callers never get null.
    if (table == null)
      table = new HeaderList();
    return (HeaderList)table;
  }

  public String getSource()
  {
    checkNotDisposed();
    return source;
  }

  @Override
  public long getLength()
  {
    // Not guarded by the disposed check, so it still works after dispose.
    return timestamp;
  }

  @Override
  public InputSource getStreamHeader()
  {
    checkNotDisposed();
    // After release, or when source matches a fixed value under comparison option 5, the empty
    // source is returned.
    if (sink == null)
      return InputSource.EMPTY;
    if (StringUtils2.equalsOption(source, ByteReader2.xorReverseString(""), (short)5))
      return InputSource.EMPTY;
    return (InputSource)sink;
  }

  @Override
  public void dispose()
  {
    markDisposed(true);
  }

  @Override
  public void getObjectData(SerializationInfo info, TaggedValue4 ctxt)
  {
    info.addObject(PdfFormatException2.decodeString(""), owner);
    info.addLong(ByteReader2.xorReverseString(""), timestamp);
    info.addObject("", cachedName);
    info.addObject(PdfFormatException2.decodeString(""), source);
    info.addObject(ByteReader2.xorReverseString(""), label);
    info.addObject(PdfFormatException2.decodeString(""), table);
    info.addObject("", ownerCode);
    // Flags are boxed as an Integer, matching the Integer cast in the deserialization constructor.
    info.addObject(ByteReader2.xorReverseString(""), TypeUtil.boxInt(flags));
  }

  @Override
  public boolean isEmpty()
  {
    // Always throws UnsupportedOperation.
    throw notSupportedException();
  }

  @Override
  public CodecConfig getContext()
  {
    return values;
  }

  // Returns the part of the header after the located marker, up to the next ';'.
  public String extractValue()
  {
    String header = toText();
    if (header == null)
      return "";
    String lower = StringUtils2.toLowerInvariant(header);
    // The search runs on a lowercased copy, but the result is cut from the original header, so its
    // case is kept.
    int idx = StringUtils2.indexOfOption(lower, ByteReader2.xorReverseString(""), (short)4);
    if (idx == -1)
      return "";
    // Example: a match at index 3 gives start 11; with ';' at index 15, substringRange returns the
    // 4 characters from 11 to 14.
    int start = idx + 8;
    int end = StringUtils2.indexOfCharFrom(lower, ';', start);
    if (end == -1)
      return StringUtils2.substringFrom(header, start);
    return StringUtils2.substringRange(header, start, end - start);
  }

  @Override
  public ContentStream5 getOutputStream()
  {
    checkNotDisposed();
    return owner;
  }

  /**
   * Copied from ctx.count or restored by deserialization; no disposed check.
   */
  public int getFlags()
  {
    return flags;
  }
}
