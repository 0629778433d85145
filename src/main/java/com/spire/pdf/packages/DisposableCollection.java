/*
 * Holds ParsedText items that are disposed together. After dispose, clearChecked, removeAtChecked,
 * setItem and insertItem throw ObjectDisposedException, and setItem and insertItem also refuse
 * null items.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ObjectModel.Collection;

import java.util.Iterator;

public final class DisposableCollection
  extends Collection<ParsedText>
  implements Disposable2
{
  private boolean disposed;

  public void clearChecked()
  {
    if (this.disposed)
    {
      throw new ObjectDisposedException(ObjectUtils.typeOf(this).getFullName());
    }

    super.clear();
  }

  @Override
  public void setItem(int index, ParsedText item)
  {
    if (this.disposed)
    {
      throw new ObjectDisposedException(ObjectUtils.typeOf(this).getFullName());
    }
    if (item == null)
    {
      throw new NullValueException(CausedException.decrypt(""));
    }
    super.setItem(index, item);
  }

  public void removeAtChecked(int index)
  {
    if (this.disposed)
    {
      throw new ObjectDisposedException(ObjectUtils.typeOf(this).getFullName());
    }

    super.removeAt(index);
  }

  @Override
  public void dispose()
  {
    if (!this.disposed)
    {
      // Each item is disposed before the list is cleared, while the items can still be reached
      // through the iterator.
      Iterator localIterator = iterator();
      while (localIterator.hasNext()) {
        ParsedText item = (ParsedText)localIterator.next();
        item.dispose();
      }
      super.clear();
      this.disposed = true;
    }
    // This runs on every call, so a repeated dispose skips the item loop but still releases this
    // instance from HandleRegistry.
    HandleRegistry.release(this);
  }

  @Override
  public void insertItem(int index, ParsedText item)
  {
    if (this.disposed)
    {
      throw new ObjectDisposedException(ObjectUtils.typeOf(this).getFullName());
    }
    if (item == null)
    {
      throw new NullValueException(Messages.decodeString(""));
    }
    super.insertItem(index, item);
  }
}
