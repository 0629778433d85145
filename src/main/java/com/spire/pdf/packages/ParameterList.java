/*
 * Specializes SegmentContainer for ListKind.PARAMETERS. Its content is a ParameterValues, either
 * given directly or built from a token list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ParameterList extends SegmentContainer<ParameterValues>
{
  public static ParameterList createDefault()
  {
    return new ParameterList(ParameterValues.empty());
  }

  private ParameterList()
  {
  }

  public ParameterList(ParameterValues paramsList)
  {
    super(ListKind.PARAMETERS, paramsList);
  }

  public ParameterList(Token3 token, IGenericList<Token3> tokens)
  {
    super(ListKind.PARAMETERS, token, tokens);
  }

  @Override
  public SegmentContainer<ParameterValues> createEmpty()
  {
    // Uses the private no-argument constructor, which passes no kind or content to the superclass,
    // unlike createDefault, which wraps ParameterValues.empty().
    return new ParameterList();
  }

  @Override
  public ParameterValues buildContent(IGenericList<Token3> tokens)
  {
    // Wraps the token list in a new ParameterValues.
    return new ParameterValues(tokens);
  }
}
