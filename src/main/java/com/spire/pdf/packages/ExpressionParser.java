/*
 * Segment container of kind ListKind.EXPRESSION whose content is one AutoValueNode built from the
 * first token. buildContent validates the tokens with SequenceValidator and records whether a
 * trailing mark was found. A token of kind 97 becomes a node as it is, and any other token goes
 * through LengthParser to yield a SizedFont value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ExpressionParser extends SegmentContainer<AutoValueNode>
{

    /**
     * Reachable only through createEmpty.
     */
    private ExpressionParser() {
    }

    public ExpressionParser(AutoValueNode parameters)
    {
        super(ListKind.EXPRESSION, parameters);

    }

    public ExpressionParser(Token3 startToken, IGenericList<Token3> tokens)
    {
        super(ListKind.EXPRESSION, startToken, tokens);
    }
    
    public static ExpressionParser createDefault() {
        return new ExpressionParser(AutoValueNode.createDefault());
    }

    @Override
    public SegmentContainer<AutoValueNode> createEmpty()
    {
        return new ExpressionParser();
    }

    @Override
    public AutoValueNode buildContent(IGenericList<Token3> allTokens)
    {
        SequenceValidator reader = new SequenceValidator(getSource(), allTokens);
        reader.validate();
        // validate runs first, so the trailing-mark flag and the first token reflect the checked
        // sequence.
        setTrailingMark(reader.hasTrailingMark());
        Token3 token = reader.getFirst();
        AutoValueNode node;
        switch (token.getKind())
        {
            case 97:
                node = new AutoValueNode(token);
                break;
            default:
            {
                // Other tokens go through the value parser; a failure is only reported
                SizedFont[] parsed = {null};
                boolean failed = !new LengthParser().tryParse(token, parsed);
                SizedFont value = parsed[0];
                if (failed)
                {
                    try
                    {
                        // The exception is thrown and caught on the spot just to print its trace;
                        // the node is still built with whatever tryParse left in parsed[0], which
                        // is null if it set nothing.
                        throw new TokenParseException(token);
                    }
                    catch (TokenParseException e)
                    {
                        e.printStackTrace();
                    }
                }
                node = new AutoValueNode(token, value);
                break;
            }
        }
        return node;
    }
}
