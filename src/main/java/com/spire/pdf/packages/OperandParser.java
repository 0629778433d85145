/*
 * Parses an entry in two parts: a header named by a kind-2 token and ended by a kind-17 token,
 * then operators until a kind-18 token. Each operator is a kind-2 name followed by a token list
 * that opens with kind 15 and closes with kind 16, and it sets one property of the ObjectSource
 * that parseEntry returns. Malformed input never stops the parse: every check builds a
 * ChainException, catches it at once, prints its stack trace and carries on. Each step reads the
 * current token through next() several times and moves forward through hasNextToken(true).
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerator;

public class OperandParser
{
  /**
   * Operator names in switch order: indexOf on the lowercased name selects cases 0 to 6, one case
   * per entry.
   */
  private static final KeywordTable operatorTable = new KeywordTable("", StringDecoder.decodeString(""), ImageRenderer2.decryptString(""), StringDecoder.decodeString(""), ImageRenderer2.decryptString(""), StringDecoder.decodeString(""), ImageRenderer2.decryptString(""));

  public static IGenericList<Token3> readTokenList(TokenEnumerator enumerator)
  {
    // The result holds only the tokens after the opening one, up to the first kind-16 token, or to
    // the end of input if none comes.
    enumerator.hasNextToken(true);
    if (enumerator.next().getKind() != 15) {
      try {
        throw new ChainException(enumerator.next());
      } catch (ChainException e) {
        e.printStackTrace();
      } 
    }
    List<Token3> tokens = new List<>();
    while (enumerator.hasNextToken(true) && enumerator.next().getKind() != 16)
    {
      tokens.add(enumerator.next());
    }
    return tokens;
  }

  private void parseOperands(TokenEnumerator enumerator, ObjectSource[] operator) {
    while (enumerator.hasNextToken(true)) {
      if (TokenFilter.isSkippable(enumerator.next())) {
        continue;
      }

      if (enumerator.next().getKind() == 18) {
        return;
      }

      if (enumerator.next().getKind() != 2)
        try {
          throw new ChainException(enumerator.next());
        }
        catch (ChainException e)
        {
          e.printStackTrace();
        } 
      Token3 token = enumerator.next();
      IGenericList<Token3> operands = readTokenList(enumerator);
      // An empty list is reported, but the dispatch below still runs.
      if (operands.size() == 0) {
        try {
          throw new ChainException(token);
        } catch (ChainException e) {
          e.printStackTrace();
        } 
      }

      switch (operatorTable.indexOf(token.getText().toLowerCase())) {
      case 0:
        // The first operand's text is mapped to a SystemKind. A second operand is used only when
        // there are exactly two; it is parsed as a length and truncated to int, so 2.7 gives 2.
        operator[0].setKind(SystemKind.valueOf(operands.get_Item(0).getText()));
        if (operands.size() == 2) {
          operator[0].setKindArgument((int)new LengthParser(true).parse(operands.get_Item(1)).getValue());
        }
        break;
      case 1:
        // Every operand is added with its surrounding single and double quotes trimmed, including
        // one that was reported for not being kind 4.
        for (Token3 subToken : operands) {
          if (subToken.getKind() != 4) {
            try {
              throw new ChainException(subToken);
            } catch (ChainException e) {
              e.printStackTrace();
            } 
          }
          operator[0].getValues().add(StringUtils2.trimChars(subToken.getText(), '\'', '"'));
        }

        break;
      case 2:
        // Only the first operand is used here and in case 3; any extra operands are ignored.
        if (operands.get_Item(0).getKind() != 4) {
          try {
            throw new ChainException(operands.get_Item(0));
          }
          catch (ChainException e)
          {
            e.printStackTrace();
          }
        }
        operator[0].setPrefix(StringUtils2.trimChars(operands.get_Item(0).getText(), '\'', '"'));
        break;
      case 3:
        if (operands.get_Item(0).getKind() != 4) {
          try {
            throw new ChainException(operands.get_Item(0));
          }
          catch (ChainException e)
          {
            e.printStackTrace();
          }
        }
        operator[0].setSuffix(StringUtils2.trimChars(operands.get_Item(0).getText(), '\'', '"'));
        break;
      case 4:
        // an empty operand leaves that end of the range unbounded
        IEnumerator operandEnumerator = operands.iterator();
        operandEnumerator.hasNext();
        if (((Token3)operandEnumerator.next()).getText().equals("")) {
          operator[0].setLowerBound((-1.0F / 0.0F));
        }
        else {
          operator[0].setLowerBound(new LengthParser(true).parse((Token3)operandEnumerator.next()).getValue());
        }
        // With a single operand, the upper bound keeps whatever value it had before. An empty
        // first operand followed by 5 gives a range from minus infinity to 5.
        if (!operandEnumerator.hasNext()) continue;
        if (((Token3)operandEnumerator.next()).getText().equals("")) {
          operator[0].setUpperBound((1.0F / 0.0F));
        }
        else {
          operator[0].setUpperBound(new LengthParser(true).parse((Token3)operandEnumerator.next()).getValue());
        }

        break;
      case 5:
        // Operands come in pairs: an index, parsed as a length and truncated to int, then a string
        // with its quotes trimmed. Each pair becomes a Sortable, and a kind-34 token is expected
        // between pairs. For example, 1, 'a', kind 34, 2, 'b' yields (1, a) and (2, b).
        IEnumerator dashEnumerator = operands.iterator();
        while (dashEnumerator.hasNext()) {
          int index = (int)new LengthParser(true).parse((Token3)dashEnumerator.next()).getValue();
          // A negative index is reported, yet it is still added with its string.
          if (index < 0) {
            try {
              throw new ChainException((Token3)dashEnumerator.next());
            }
            catch (ChainException e)
            {
              e.printStackTrace();
            }
          }

          if (!dashEnumerator.hasNext()) {
            try {
              throw new ChainException(token);
            }
            catch (ChainException e)
            {
              e.printStackTrace();
            }
          }

          operator[0].getWeightedValues().add(new Sortable(index, StringUtils2.trimChars(((Token3)dashEnumerator.next()).getText(), '\'', '"')));

          if (!dashEnumerator.hasNext() || ((Token3)dashEnumerator.next()).getKind() == 34) continue;
          try {
            throw new ChainException((Token3)dashEnumerator.next());
          }
          catch (ChainException e)
          {
            e.printStackTrace();
          }
        }

        break;
      case 6:
        // Unlike the other string cases, the fallback text keeps its quotes.
        operator[0].setFallback(operands.get_Item(0).getText());
        break;
      default:
        // A name matching no table entry is reported and skipped; its token list has already been
        // consumed.
        try {
          throw new ChainException(enumerator.next());
        }
        catch (ChainException e)
        {
          e.printStackTrace();
        } 
      }
    }
  }

  /**
   * Reads the header before any operator. A kind-2 token names the new ObjectSource, a second name
   * is reported and then replaces the first, and a kind-17 token ends the header.
   */
  public ObjectSource parseEntry(TokenEnumerator enumerator) { TokenGuard.expect(enumerator, 2, 17);

    ObjectSource source = null;
    while (enumerator.hasNextToken(true)) {
      if (TokenFilter.isSkippable(enumerator.next())) {
        continue;
      }

      if (2 == enumerator.next().getKind()) {
        if (source != null) {
          try {
            throw new ChainException(enumerator.next());
          }
          catch (ChainException e)
          {
            e.printStackTrace();
          }
        }
        source = new ObjectSource(enumerator.next().getText());
      } else {
        if (17 == enumerator.next().getKind()) {
          break;
        }
        try {
          throw new ChainException(enumerator.next());
        }
        catch (ChainException e)
        {
          e.printStackTrace();
        }
      }
    }
    // The one-element array lets parseOperands apply every operator to this same ObjectSource
    // through its setters.
    ObjectSource[] operator = { source };

    parseOperands(enumerator, operator);

    return operator[0]; }

}
