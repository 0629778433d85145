package com.spire.pdf.packages;

public class StateHolder2
{
  private int count;
  private ByteBuffer buffer;
  private boolean enabled;

  public int getCount()
  {
    return this.count;
  }

  public void setCount(int paramInt)
  {
    this.count = paramInt;
  }

  public void setEnabled(boolean paramBoolean)
  {
    this.enabled = paramBoolean;
  }

  public ByteBuffer getBuffer()
  {
    if (this.buffer == null)
      this.buffer = new ByteBuffer();
    return this.buffer;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }
}
