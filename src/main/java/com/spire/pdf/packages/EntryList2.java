/*
 * Keeps VersionKey entries in insertion order and answers membership by comparing string keys
 * rather than objects. containsEntry builds a key from the four version fields of the probe and
 * scans for an element whose VersionKey.keyOf string is equal to it.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

public class EntryList2 extends ArrayList<VersionKey>
{
  private EntryList2()
  {
  }

  public EntryList2(ConstructorMarker access)
  {
    this();
  }

  public void addEntry(VersionKey entry)
  {
    add(entry);
  }

  public boolean containsEntry(VersionKey entry)
  {
    String str = buildKey(entry);

    boolean found = false;

    // The scan is linear and stops at the first match, and an empty list gives false.
    for (VersionKey versionKey : this)
    {
      if (VersionKey.keyOf(versionKey).equals(str))
      {
        found = true;
        break;
      }

    }

    return found;
  }

  /**
   * Joins major, minor, build and revision in that order with the decoded separators between them.
   * The result is compared with keyOf strings by equals, so any difference in format means no
   * entry ever matches.
   */
  private String buildKey(VersionKey entry)
  {
    StringBuilder builder = new StringBuilder();
    builder.append("");
    builder.append(entry.major);
    builder.append(TextCodec2.decode(""));
    builder.append(entry.minor);
    builder.append(CompositeRecord.xorDecode(""));
    builder.append(entry.build);
    builder.append(TextCodec2.decode(""));
    builder.append(entry.revision);
    return builder.toString();
  }
}
