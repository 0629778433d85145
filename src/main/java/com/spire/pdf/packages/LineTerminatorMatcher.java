/*
 * Matching node for an end-of-line position. When the position qualifies, it marks the end as
 * reached and passes control to the next node.
 */
package com.spire.pdf.packages;

public final class LineTerminatorMatcher extends MatchNode
{
  /**
   * When true, a match may occur before any line break in the text. When false, a match occurs
   * only at the region end or just before a final line break.
   */
  public boolean anyBreak;

  public LineTerminatorMatcher(boolean paramBoolean)
  {
    this.anyBreak = paramBoolean;
  }

  @Override
  public boolean matchEndOfText(MatchInput paramInput)
  {
    this.next.matchEndOfText(paramInput);
    return paramInput.matched;
  }

  @Override
  public boolean matchLineBreak(MatchState paramMatchState, int paramInt, CharSequence paramCharSequence)
  {
    int i;
    if (paramMatchState.hasEnd)
      i = paramMatchState.endIndex;
    else
      i = paramMatchState.getLimit();
    if (!this.anyBreak)
    {
      if (paramInt < i - 2)
        return false;
      // With anyBreak off, the position two before the end matches only ahead of a final CR LF.
      // For "ab\r\n" with limit 4, position 2 passes, while position 3 is rejected below as the
      // inside of that pair.
      if (paramInt == i - 2)
      {
        if (paramCharSequence.charAt(paramInt) != '\r')
          return false;
        if (paramCharSequence.charAt(paramInt + 1) != '\n')
          return false;
      }
    }
    if (paramInt < i)
    {
      char c = paramCharSequence.charAt(paramInt);
      if (c == '\n')
      {
        if ((paramInt > 0) && (paramCharSequence.charAt(paramInt - 1) == '\r'))
          return false;
        if (this.anyBreak)
          return this.next.matchLineBreak(paramMatchState, paramInt, paramCharSequence);
      }
      // CR, NEL, LINE SEPARATOR (U+2028) or PARAGRAPH SEPARATOR (U+2029)
      else if ((c == '\r') || (c == '\u0085') || ((c | 0x1) == 8233))
      {
        if (this.anyBreak)
          return this.next.matchLineBreak(paramMatchState, paramInt, paramCharSequence);
      }
      else {
        return false;
      }
    }
    paramMatchState.hitEnd = true;
    paramMatchState.boundaryHit = true;
    return this.next.matchLineBreak(paramMatchState, paramInt, paramCharSequence);
  }
}
