/*
 * Parses a list of tokens into a sequence of ResponseRefs entries and renders them back as text.
 * Within an entry, digit tokens fill up to four references in the order sibling, parent, child,
 * next; kind 95 marks the entry hidden, operator tokens set its entry type, and kind 34 closes the
 * entry and starts a new one. Malformed input does not stop parsing: each ChainException is thrown
 * and caught on the spot, a stack trace is printed, and the loop goes on. The empty flag is set
 * only by the no-argument constructor and by a single-token list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class TokenSequence extends Content
{
    /**
     * Parsed entries in token order; the list stays empty for the single-token and no-argument
     * forms.
     */
    private IGenericList<ResponseRefs> items;
    private boolean empty;

    public TokenSequence()
    {
        super(Token3.createEmpty());
        this.items = new List<ResponseRefs>();
        this.empty = true;
    }

    /**
     * The first token is passed to the base class, so the list must have at least one element.
     */
    public TokenSequence(IGenericList<Token3> tokens)
    {
        super(tokens.get_Item(0));
        this.items = new List<ResponseRefs>();
        // A lone token is expected to be of kind 70; any other lone token is reported, but the
        // result is still an empty sequence.
        if (tokens.size() == 1)
        {
            if (!(tokens.get_Item(0).getKind() == 70))
            {
                try
                {
                    throw new ChainException(tokens.get_Item(0));
                } catch (ChainException ex)
                {
                    ex.printStackTrace();
                }
            }
            this.empty = true;
        }
        else
        {
            ResponseRefs commandChainElement = new ResponseRefs();
            // 1-based slot for the next reference in the current entry; it goes back to 1 whenever
            // an entry closes.
            int expectedDataIndex = 1;
            Iterator<Token3> it = tokens.iterator();
            while (it.hasNext())
            {
                Token3 childToken = (Token3)it.next();
                if (95 == childToken.getKind())
                {
                    commandChainElement.setHidden(true);
                }
                else if (isDigitToken(childToken))
                {
                    LengthValue reference = new LengthParser(false).parse(childToken);
                    switch (expectedDataIndex)
                    {
                        case 1:
                            commandChainElement.setSiblingRef(reference);
                            break;
                        case 2:
                            commandChainElement.setParentRef(reference);
                            break;
                        case 3:
                            commandChainElement.setChildRef(reference);
                            break;
                        case 4:
                            commandChainElement.setNextRef(reference);
                            break;
                        // A fifth or later reference has no slot, so it is reported and dropped,
                        // although the index still advances.
                        default:
                            try
                            {
                                throw new ChainException(childToken);
                            }
                            catch (ChainException ex1)
                            {
                                ex1.printStackTrace();
                            }
                    }

                    expectedDataIndex++;
                }
                else if (isOperatorToken(childToken))
                {
                    // Operator tokens are converted through ResourceLookup; a later operator in
                    // the same entry replaces the earlier type.
                    TextDecoderA contentNode = new ResourceLookup().convert(childToken);
                    commandChainElement.setEntryType(new TypedEntry(childToken, contentNode));
                }
                else if (34 == childToken.getKind())
                {
                    // An entry needs at least its sibling and parent references; an entry missing
                    // either is reported but still added.
                    if ((commandChainElement.getSiblingRef() == null) || (commandChainElement.getParentRef() == null))
                    {
                        try
                        {
                            throw new ChainException(childToken);
                        }
                        catch (ChainException ex2)
                        {
                            ex2.printStackTrace();
                        }
                    }
                    items.addItem(commandChainElement);

                    commandChainElement = new ResponseRefs();
                    expectedDataIndex = 1;
                }
                else
                {
                    // Tokens of any other kind are reported and skipped.
                    try
                    {
                        throw new ChainException(childToken);
                    }
                    catch (ChainException ex3)
                    {
                        ex3.printStackTrace();
                    }
                }
            }

            // The final entry is closed by the end of the list rather than by a kind-34 token,
            // gets the same check, and is always added. Two digit tokens, a kind-34 token and two
            // more digit tokens therefore give two entries, while a list ending in kind 34 ends
            // with an entry that has no references.
            if ((commandChainElement.getSiblingRef() == null) || (commandChainElement.getParentRef() == null))
            {
                try
                {
                    throw new ChainException(tokens.get_Item(tokens.size() - 1));
                }
                catch (ChainException ex4)
                {
                    ex4.printStackTrace();
                }
            }
            this.items.addItem(commandChainElement);
        }
    }

    /**
     * Kinds 68, 201 and 2 count as operator tokens.
     */
    private static boolean isOperatorToken(Token3 tok)
    {
        return (tok.getKind() == 68) || (tok.getKind() == 201) || (tok.getKind() == 2);
    }

    /**
     * Kinds 51 through 58 count as digit tokens.
     */
    private static boolean isDigitToken(Token3 tok)
    {
        return (tok.getKind() == 51) || (tok.getKind() == 52) || (tok.getKind() == 53) || (tok.getKind() == 54) || (tok.getKind() == 55) ||
                (tok.getKind() == 56) || (tok.getKind() == 57) || (tok.getKind() == 58);
    }

    public static TokenSequence createDefault()
    {
        return new TokenSequence();
    }



    public IGenericList<ResponseRefs> getItems() { return this.items; }

    /**
     * Builds the text entry by entry: an optional hidden marker, then the sibling and parent
     * references, then the child, next and entry type when they are set. Each piece goes through a
     * format string with a space argument that is empty only while the builder is still empty.
     * appendIfNotNull is called after every entry except the last.
     */
    @Override
    public String toText()
    {
        StringBuilder builder = new StringBuilder();
        // count bounds the loop and temp indexes the entry; both advance together.
        int count = 0;
        int temp = 0;
        while (count < getItems().size())
        {
            ResponseRefs chainElementReference = getItems().get_Item(temp);
            if (chainElementReference.isHidden()) {
                StrBuilder.appendFormatTo(builder, CumulativeTable.decode(""), new Object[] { builder.length() == 0 ? "" : " " });
            }
            StrBuilder.appendFormatTo(builder, ErrorMessages5.decode(""), new Object[] { chainElementReference.getSiblingRef(), chainElementReference.getParentRef(), builder.length() == 0 ? "" : " " });

            if (chainElementReference.getChildRef() != null) {
                StrBuilder.appendFormatTo(builder, CumulativeTable.decode(""), new Object[] { chainElementReference.getChildRef(), builder.length() == 0 ? "" : " " });
            }

            if (chainElementReference.getNextRef() != null) {
                StrBuilder.appendFormatTo(builder, ErrorMessages5.decode(""), new Object[] { chainElementReference.getNextRef(), builder.length() == 0 ? "" : " " });
            }
            if (chainElementReference.getEntryType() != null) {
                StrBuilder.appendFormatTo(builder, CumulativeTable.decode(""), new Object[] { chainElementReference.getEntryType(), builder.length() == 0 ? "" : " " });
            }
            if (temp != getItems().size() - 1) {
                StrBuilder.appendIfNotNull(builder, "");
            }
            temp++;count ++;
        }
        return builder.toString();
    }

    public boolean isEmpty() { return this.empty; }
}
