/*
 * Keeps an ordered list of NameTreeNode directories, each told apart by its tag: 0 for root, -2
 * for Exif, -3 for GPS and -4 for thumbnail, as used by the methods below. addDirectory allows at
 * most one directory per tag. The getOrCreate methods chain: asking for GPS first ensures Exif,
 * which first ensures root. Lookups scan the list in insertion order and return the first match.
 * Every entry this class creates gets the stored byteOrder.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public final class ImageFileDirectories
  implements Writable
{
  /**
   * Appended after each line in describe. It is read once, at class load, from a system property.
   */
  private static final String NEWLINE = System.getProperty(AbstractStringPair.decodeString(""));
  /**
   * Holds NameTreeNode objects in insertion order. That order decides which directory findEntry
   * and findDirectory hit first.
   */
  private final ArrayList directories = new ArrayList();
  public final int byteOrder;
  
  public ImageFileDirectories()
  {
    // Uses byte order 73. That value is then passed to every DirectoryEntry this instance creates.
    this(73);
  }
  
  public ImageFileDirectories(int byteOrder)
  {
    this.byteOrder = byteOrder;
  }
  
  /**
   * Ensures the GPS directory exists, which also creates Exif and root if they are missing. The
   * sign of each coordinate picks its reference text, and the magnitude is stored as degrees,
   * minutes and seconds. Each of the four tags is removed before it is added, so calling this
   * again replaces the values and never duplicates them.
   */
  public void writeGpsCoordinates(double latitude, double longitude)
    throws PackageException
  {
    NameTreeNode ifd = getOrCreateGpsDirectory();
    // The reference text is chosen from the sign before the value is made non-negative on the next
    // line.
    String latRef = latitude < 0.0D ? "" : "";
    latitude = Math.abs(latitude);
    String lngRef = longitude < 0.0D ? "" : "";
    longitude = Math.abs(longitude);
    
    DirectoryEntry entry = DirectoryEntry.createText(
      Writable.GPS_LATITUDE_REF, byteOrder, latRef);
    ifd.removeEntriesWithKey(Writable.GPS_LATITUDE_REF);
    ifd.addEntry(entry);
    
    entry = DirectoryEntry.createText(Writable.GPS_LONGITUDE_REF, byteOrder, lngRef);
    ifd.removeEntriesWithKey(Writable.GPS_LONGITUDE_REF);
    ifd.addEntry(entry);
    
    // For latitude 12.3456: minutes = 0.3456*60 = 20.736 and seconds = 0.736*60 = 44.16, giving
    // {12, 20, 44.16}. The (long) casts truncate, which works here because the value is already
    // non-negative.
    double minutes = latitude % 1.0D * 60.0D;
    Double[] dmsLat = { new Double((long)latitude), new Double((long)minutes), new Double(minutes % 1.0D * 60.0D) };
    entry = DirectoryEntry.createRationals(Writable.GPS_LATITUDE, byteOrder, dmsLat);
    ifd.removeEntriesWithKey(Writable.GPS_LATITUDE);
    ifd.addEntry(entry);
    
    minutes = longitude % 1.0D * 60.0D;
    Double[] dmsLng = { new Double((long)longitude), new Double((long)minutes), new Double(minutes % 1.0D * 60.0D) };
    entry = DirectoryEntry.createRationals(Writable.GPS_LONGITUDE, byteOrder, dmsLng);
    ifd.removeEntriesWithKey(Writable.GPS_LONGITUDE);
    ifd.addEntry(entry);
  }
  
  public NameTreeNode getOrCreateExifDirectory()
    throws PackageException
  {
    // Root is ensured first, so an Exif directory is never created without a root.
    getOrCreateRootDirectory();
    
    NameTreeNode ifd = findDirectory(-2);
    if (ifd == null) {
      ifd = createExifDirectory();
    }
    return ifd;
  }
  
  /**
   * Joins the entries of every directory in list order, passing extendedTags to each one.
   */
  public List collectEntries(DirectoryChain extendedTags)
    throws PackageException
  {
    List<DirectoryEntry> entries = new ArrayList();
    for (int i = 0; i < directories.size(); i++)
    {
      NameTreeNode ifd = (NameTreeNode)directories.get(i);
      entries.addAll(ifd.collectEntries(extendedTags));
    }
    return entries;
  }
  
  public NameTreeNode createExifDirectory()
    throws PackageException
  {
    NameTreeNode ifd = new NameTreeNode(-2);
    addDirectory(ifd);
    return ifd;
  }
  
  /**
   * A directory whose tag is already present is rejected with PackageException, and the list is
   * left unchanged.
   */
  public void addDirectory(NameTreeNode ifd)
    throws PackageException
  {
    if (findDirectory(ifd.tag) != null) {
      throw new PackageException(AbstractStringPair.decodeString(""));
    }
    directories.add(ifd);
  }
  
  public NameTreeNode getGpsDirectory()
  {
    return findDirectory(-3);
  }
  
  public NameTreeNode getExifDirectory()
  {
    return findDirectory(-2);
  }
  
  public NameTreeNode createRootDirectory()
    throws PackageException
  {
    NameTreeNode ifd = new NameTreeNode(0);
    addDirectory(ifd);
    return ifd;
  }
  
  public void print()
  {
    DebugLog.log(toString());
  }
  
  public NameTreeNode getOrCreateRootDirectory()
    throws PackageException
  {
    NameTreeNode ifd = findDirectory(0);
    if (ifd == null) {
      ifd = createRootDirectory();
    }
    return ifd;
  }
  
  public NameTreeNode getRootDirectory()
  {
    return findDirectory(0);
  }
  
  /**
   * Removes entries with the tag's id from every directory, not just one.
   */
  public void removeEntry(CodecBase tag)
  {
    int key = tag.id;
    removeEntries(key);
  }
  
  public NameTreeNode getOrCreateGpsDirectory()
    throws PackageException
  {
    // Ensures Exif, and through it root, before the GPS lookup.
    getOrCreateExifDirectory();
    
    NameTreeNode ifd = findDirectory(-3);
    if (ifd == null) {
      ifd = createGpsDirectory();
    }
    return ifd;
  }
  
  /**
   * Linear scan that returns the first directory with this tag, or null if there is none.
   */
  public NameTreeNode findDirectory(int tag)
  {
    for (int i = 0; i < directories.size(); i++)
    {
      NameTreeNode ifd = (NameTreeNode)directories.get(i);
      if (ifd.tag == tag) {
        return ifd;
      }
    }
    return null;
  }
  
  /**
   * The first directory in list order that holds the key wins. If root was added before Exif, an
   * entry present in both comes from root.
   */
  public DirectoryEntry findEntry(int key)
  {
    for (int i = 0; i < directories.size(); i++)
    {
      NameTreeNode ifd = (NameTreeNode)directories.get(i);
      DirectoryEntry entry = ifd.findEntry(key);
      if (entry != null) {
        return entry;
      }
    }
    return null;
  }
  
  public DirectoryEntry findEntryByTag(CodecBase tag)
  {
    int key = tag.id;
    return findEntry(key);
  }
  
  @Override
  public String toString()
  {
    return describe(null);
  }
  
  public NameTreeNode createGpsDirectory()
    throws PackageException
  {
    NameTreeNode ifd = new NameTreeNode(-3);
    addDirectory(ifd);
    return ifd;
  }
  
  /**
   * A null indent is treated as none. The output is a header line, a byte-order line, one line per
   * directory with its index, type name and tag, one line per entry tagged with its directory's
   * index, and a closing line. The indent prefixes every line.
   */
  public String describe(String indent)
  {
    if (indent == null) {
      indent = "";
    }
    StringBuffer sb = new StringBuffer();
    sb.append(indent);
    sb.append(DirectoryDumpText.decodeString(""));
    sb.append(NEWLINE);
    sb.append(indent);
    sb.append(AbstractStringPair.decodeString("") + byteOrder);
    sb.append(NEWLINE);
    for (int i = 0; i < directories.size(); i++)
    {
      NameTreeNode ifd = (NameTreeNode)directories.get(i);
      sb.append(indent);
      sb.append(DirectoryDumpText.decodeString("") + i + AbstractStringPair.decodeString("") + ifd.getTypeName() + DirectoryDumpText.decodeString("") + ifd.tag + AbstractStringPair.decodeString(""));
      sb.append(NEWLINE);
      ArrayList entries = ifd.getEntries();
      for (int j = 0; j < entries.size(); j++)
      {
        DirectoryEntry entry = (DirectoryEntry)entries.get(j);
        sb.append(indent);
        sb.append(DirectoryDumpText.decodeString("") + i + AbstractStringPair.decodeString("") + entry.description);
        sb.append(NEWLINE);
      }
    }
    sb.append(indent).append(DirectoryDumpText.decodeString("")).append(NEWLINE);
    return sb.toString();
  }
  
  public List getDirectories()
  {
    // Returns a new list, so callers can add or remove items without touching this object's list.
    // The directories inside it are the same objects.
    return new ArrayList(directories);
  }
  
  public void removeEntries(int key)
  {
    for (int i = 0; i < directories.size(); i++) {
      ((NameTreeNode)directories.get(i)).removeEntriesWithKey(key);
    }
  }
  
  public NameTreeNode getThumbnailDirectory()
  {
    return findDirectory(-4);
  }
  
  /**
   * Unlike the other getOrCreate methods, this one does no lookup first. If a tag -4 directory
   * already exists, addDirectory throws PackageException.
   */
  public NameTreeNode getOrCreateThumbnailDirectory()
    throws PackageException
  {
    getOrCreateExifDirectory();
    NameTreeNode directory = new NameTreeNode(-4);
    addDirectory(directory);
    return directory;
  }
}
