/*
 * Last-in, first-out stack of primitive long values held in an array that starts with 10 slots and
 * grows as needed.
 */
package com.spire.pdf.packages;

public class LongStack
{
  private static final int INITIAL_CAPACITY = 10;
  private long[] elements = new long[10];
  private int size = 0;

  private LongStack()
  {
  }

  public LongStack(ConstructorMarker marker)
  {
    this();
  }

  private void grow(int minCapacity)
  {
    // Doubles the array, or grows to minCapacity if that is larger: 10 slots become 20.
    int newCapacity = Math.max(this.elements.length * 2, minCapacity);
    long[] tmp = new long[newCapacity];
    System.arraycopy(this.elements, 0, tmp, 0, this.elements.length);
    this.elements = tmp;
  }

  public void push(long value)
  {
    if (this.size >= this.elements.length)
      grow(this.size + 1);
    this.elements[(this.size++)] = value;
  }

  public long pop()
  {
    // The stack must not be empty; otherwise the array read throws ArrayIndexOutOfBoundsException.
    return this.elements[(--this.size)];
  }

  public boolean isEmpty()
  {
    return this.size == 0;
  }
}
