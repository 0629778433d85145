package com.spire.pdf.packages;

public final class ResourceHandle
  implements Disposable2
{
  private TextRun4 owner;
  private int refCount;
  private int mode;
  private int capacity;

  private ResourceHandle()
  {
  }

  public ResourceHandle(TextRun4 owner, int capacity)
  {
    this.owner = owner;

    this.refCount = 1;

    this.mode = 1;

    this.capacity = capacity;
  }

  public TextRun4 getOwner()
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

  public void setOwner(TextRun4 owner)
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
