package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;

public class ByteCache {
  
  public static Hashtable cache;
  
  public static Object    lock;
  
  static {
    cache = new Hashtable();
    lock = new Object();
  }

  public static byte[] findBytesByName(String name) {
    synchronized (lock) {
      for (CacheEntry entry : (ICollection<CacheEntry>) cache.getValues()) {
        if (StringUtils2.equalsNullSafe(entry.getName(), name)
                && entry.isAvailable()) {
          entry.touch();
          return entry.getBytes();
        }
      }
      return null;
    }
  }
  
  public static void storeBytes(String name, byte[] bytes) {
    synchronized (lock) {
      String key = BigEndianReader.bytesToStringAll(bytes);
      CacheEntry entry = (CacheEntry) cache.get_Item(key);
      if (entry == null)
        cache.addItem(key, new CacheEntry(name, bytes));
      else if (StringUtils2.equalsNullSafe(entry.getName(), name))
        entry.touch();
      else {
        entry.dispose();
        cache.removeItem(key);
        cache.addItem(key, new CacheEntry(name, bytes));
      }
    }
  }
  
  private static CacheEntry findEntry(TlsConnectionState context, boolean remove) {
    
    if (context == null)
      return null;
    
    byte[] key = context.getPreMasterSecret();
    if (key == null || key.length == 0)
      return null;
    
    String keyText = BigEndianReader.bytesToStringAll(key);
    CacheEntry entry = (CacheEntry) cache.get_Item(keyText);
    if (entry == null)
      return null;
    
    if (!StringUtils2.equalsNullSafe(context.getCompressionState()
            .getAlgorithm(), entry.getName()))
      return null;
    
    if (remove && !entry.isAvailable()) {
      entry.dispose();
      cache.removeItem(keyText);
      return null;
    }
    
    return entry;
  }

  public static boolean tryLoad(TlsConnectionState context) {

    synchronized (lock) {
      boolean loaded = true;
      CacheEntry entry = findEntry(context, true);
      if (entry == null)
        loaded = false;
      else {
        entry.attach(context);
        entry.touch();
      }
      return loaded;
    }
  }
  
  public static boolean tryUpdate(TlsConnectionState context) {
    synchronized (lock) {
      boolean updated = false;
      CacheEntry entry = findEntry(context, false);
      if (entry != null) {
        entry.refresh(context);
        entry.touch();
        updated = true;
      }
      return updated;
    }
  }

  // An instance keeps bytes read from or written to a stream, in blocks, so that they can be
  // read and written again at any position; the blocks before a given position may be let go.
  private static final int BLOCK_SIZE = 8192;

  private final java.util.ArrayList<byte[]> blocks = new java.util.ArrayList<byte[]>();

  private long length;

  /** The number of bytes held, counting those let go. */
  public long length() {
    return length;
  }

  private byte[] blockAt(long position) {
    byte[] block = blocks.get((int) (position / BLOCK_SIZE));
    if (block == null) {
      throw new IndexOutOfBoundsException(Long.toString(position));
    }
    return block;
  }

  /** Makes room for the bytes up to {@code end}. */
  private void growTo(long end) {
    while ((long) blocks.size() * BLOCK_SIZE < end) {
      blocks.add(new byte[BLOCK_SIZE]);
    }
  }

  /**
   * Reads up to {@code count} more bytes from {@code stream} onto the end.
   *
   * @return the number of bytes read, less than {@code count} at the end of the stream
   */
  public int fillFrom(java.io.InputStream stream, int count) throws java.io.IOException {
    int done = 0;
    while (done < count) {
      growTo(length + 1);
      int inBlock = (int) (length % BLOCK_SIZE);
      int read = stream.read(blockAt(length), inBlock, Math.min(count - done, BLOCK_SIZE - inBlock));
      if (read < 0) {
        break;
      }
      length += read;
      done += read;
    }
    return done;
  }

  /** The byte at {@code position}, or -1 past the bytes held. */
  public int readByteAt(long position) {
    if (position >= length) {
      return -1;
    }
    return blockAt(position)[(int) (position % BLOCK_SIZE)] & 0xFF;
  }

  /**
   * Copies up to {@code count} bytes from {@code position} into {@code buffer}.
   *
   * @return the number copied, or -1 past the bytes held
   */
  public int readAt(byte[] buffer, int offset, int count, long position) {
    if (position >= length) {
      return -1;
    }
    int total = (int) Math.min(count, length - position);
    int done = 0;
    while (done < total) {
      long at = position + done;
      int inBlock = (int) (at % BLOCK_SIZE);
      int n = Math.min(total - done, BLOCK_SIZE - inBlock);
      System.arraycopy(blockAt(at), inBlock, buffer, offset + done, n);
      done += n;
    }
    return total;
  }

  /** Writes the low eight bits of {@code b} at {@code position}, growing the bytes held. */
  public void writeByteAt(int b, long position) {
    growTo(position + 1);
    blockAt(position)[(int) (position % BLOCK_SIZE)] = (byte) b;
    length = Math.max(length, position + 1);
  }

  /** Writes {@code count} bytes of {@code bytes} from {@code offset} at {@code position}. */
  public void writeAt(byte[] bytes, int offset, int count, long position) {
    growTo(position + count);
    int done = 0;
    while (done < count) {
      long at = position + done;
      int inBlock = (int) (at % BLOCK_SIZE);
      int n = Math.min(count - done, BLOCK_SIZE - inBlock);
      System.arraycopy(bytes, offset + done, blockAt(at), inBlock, n);
      done += n;
    }
    length = Math.max(length, position + count);
  }

  /** Writes the {@code count} bytes held from {@code position} to {@code out}. */
  public void writeTo(java.io.OutputStream out, int count, long position) throws java.io.IOException {
    int done = 0;
    while (done < count) {
      long at = position + done;
      int inBlock = (int) (at % BLOCK_SIZE);
      int n = Math.min(count - done, BLOCK_SIZE - inBlock);
      out.write(blockAt(at), inBlock, n);
      done += n;
    }
  }

  /** Lets go of the whole blocks before {@code position}; nothing before it is read again. */
  public void trim(long position) {
    long whole = Math.min(position, length) / BLOCK_SIZE;
    for (int i = 0; i < whole; i++) {
      blocks.set(i, null);
    }
  }

  /** Lets go of all the bytes held. */
  public void close() {
    blocks.clear();
    length = 0;
  }
}
