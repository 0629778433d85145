/*
 * A handle that records an owner, a reference count, a mode and a capacity. The public constructor
 * starts both the reference count and the mode at 1. getLevel and getMode return the same field,
 * and the owner is the only value that can be changed after construction.
 */
package com.spire.pdf.packages;

public final class ResourceHandle
  implements Disposable2
{
  private ParameterKind owner;
  private int refCount;
  private int mode;
  private int capacity;

  private ResourceHandle()
  {
  }

  /**
   * The capacity is stored as given, with no range check.
   */
  public ResourceHandle(ParameterKind owner, int capacity)
  {
    this.owner = owner;

    this.refCount = 1;

    this.mode = 1;

    this.capacity = capacity;
  }

  public ParameterKind getOwner()
  {
    return this.owner;
  }

  public int getMode()
  {
    return this.mode;
  }

  public int getCapacity()
  {
    return this.capacity;
  }

  @Override
  public void dispose()
  {
    release(true);
  }

  public void setOwner(ParameterKind owner)
  {
    this.owner = owner;
  }

  public int getRefCount()
  {
    return this.refCount;
  }

  public int getLevel()
  {
    return this.mode;
  }

  private void release(boolean disposing)
  {
  }
}
