/*
 * Checks a token list against its starting token: validate reports a ChainException for an empty
 * list or for a multi-item list whose second token is not type 76, catches it and prints its stack
 * trace.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceValidator
{
  private Token3 first;
  private IGenericList<Token3> items;
  private boolean single;

  public SequenceValidator(Token3 token, IGenericList<Token3> list)
  {
    first = token;
    items = list;
    // single is fixed at construction and is not updated if the list later changes size.
    single = (list.size() == 1);
  }

  public boolean hasTrailingMark()
  {
    return !single ? items.get_Item(1).getType() == 76 : false;
  }

  public void validate()
  {
    if (items.size() == 0)
		try {
			throw new ChainException(first);
		} catch (ChainException e) {
			e.printStackTrace();
		}
    if ((!single) && (!hasTrailingMark()))
		try {
			throw new ChainException(first);
		} catch (ChainException e) {
			e.printStackTrace();
		}
  }

  /**
   * Returns the list's first item, not the token held in first.
   */
  public Token3 getFirst() {
    return items.get_Item(0);
  }
}
