/*
 * A sorted list, ordered by KeyComparer, that maps string keys to either nested PolicyTree nodes
 * or ByteArrayStream leaves. It also holds a ByteSource2 policy that defaults to
 * ByteSource2.DEFAULT. The find methods return null for a missing key, while the get methods throw
 * IllegalStateException with the key in the message.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.SortedList;

public class PolicyTree extends SortedList
{
  private ByteSource2 policy = ByteSource2.DEFAULT;

  public void setPolicy(ByteSource2 policy)
  {
    this.policy = policy;
  }

  public PolicyTree(ByteSource2 policy)
  {
    super(new KeyComparer());
    this.policy = policy;
  }

  public PolicyTree()
  {
    this(ByteSource2.DEFAULT);
  }

  public PolicyTree findSubTree(String key)
  {
    // The cast throws ClassCastException when the key holds a stream rather than a subtree.
    return (PolicyTree)get_Item(key);
  }

  public PolicyTree getSubTree(String key)
  {
    PolicyTree subTree = findSubTree(key);
    if (subTree == null)
      throw new IllegalStateException(StringUtils2.format(StringLookup.decode(""), key));
    return subTree;
  }

  public void putSubTree(String key, PolicyTree subTree)
  {
    super.addItem(key, subTree);
  }

  public ByteArrayStream findItem(String key)
    throws Exception
  {
    // Rewinds the stream to position 0 on every lookup, so each caller reads it from the start
    // even after an earlier read has moved it.
    ByteArrayStream stream = TypeUtil.asType(get_Item(key), ByteArrayStream.class);
    if (stream != null)
      stream.setPosition(0L);
    return stream;
  }

  public ByteArrayStream getItem(String key)
    throws Exception
  {
    ByteArrayStream stream = findItem(key);
    if (stream == null)
      throw new IllegalStateException(StringUtils2.format(StringDecoderB.decode(""), key));
    return stream;
  }

  public void putItem(String key, ByteArrayStream stream)
  {
    super.addItem(key, stream);
  }

  public ByteSource2 getPolicy()
  {
    return this.policy;
  }
}
