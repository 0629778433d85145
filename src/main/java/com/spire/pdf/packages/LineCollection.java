/*
 * Builds a list of TokenLine entries from a token list. Tokens of kind 69 or 553 each add a line
 * whose value is parsed by NumberParser2 and whose text is that value formatted back; kind 553
 * also marks the line as alternate. A following kind-552 token replaces the last line's text with
 * the first run scanned from its value. describe joins the lines with a separator and appends text
 * when it is not empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class LineCollection extends Content {
    private String text;
    private List<TokenLine> lines = new List<TokenLine>();
    public LineCollection(IGenericList<Token3> list)
    {
        // Requires a non-empty list, because item 0 is handed to the Content constructor.
        super(list.get_Item(0));
        // This is true while the latest number token has not yet been followed by a 552 token.
        boolean flag = false;
        Iterator<Token3> iterator = list.iterator();
        while(iterator.hasNext())
        {
                Token3 current = iterator.next();
                if (current.getKind() == 69 || current.getKind() == 553)
                {
                    TokenLine tokenLine = new TokenLine();
                    tokenLine.setValue(new NumberParser2().parse(current));
                    // The text starts as the formatted parsed value; a 552 token that comes next
                    // may overwrite it.
                    tokenLine.setText(new NumberParser2().format(TokenLine.valueOf(tokenLine)));
                    tokenLine.setAlternate(current.getKind() == 553);
                    lines.add(tokenLine);
                    flag = true;
                }
                else if (current.getKind() == 552)
                {
                    // A 552 token with no number token before it is only reported by printing a
                    // ChainException stack trace, and processing continues.
                    if (!flag)
                    {
                        try {
                            throw new ChainException(current);
                        } catch (ChainException e) {
                            e.printStackTrace();
                        }
                    }
                    flag = false;
                    TextRunEnumerator enumerator2 = TokenScanner.scan(current.getValue());
                    if (enumerator2.hasNext())
                    {
                        // Only the first scanned run is used. Example: tokens of kinds [69, 552]
                        // yield one line whose text comes from the 552 token's value.
                        lines.get_Item(lines.size() - 1).setText(enumerator2.next().getText());
                    }

                }

        }
    }
    public String getText() {
        return this.text;
    }
    public List getLines() {
        return this.lines;
    }
    @Override
    public String describe()
    {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < lines.size(); i++)
        {
            StrBuilder.appendFormatTo(stringBuilder, ParamSet.decodeString(""), lines.get_Item(i));
            // The separator goes between entries, not after the last one: three lines give entry,
            // separator, entry, separator, entry.
            if (i != lines.size() - 1)
            {
                StrBuilder.appendIfNotNull(stringBuilder, ErrorMessages13.decode(""));
            }
        }
        if (!StringUtils2.isNullOrEmpty(text))
        {
            StrBuilder.appendFormatTo(stringBuilder, ParamSet.decodeString(""), text);
        }
        return stringBuilder.toString();
    }
}
