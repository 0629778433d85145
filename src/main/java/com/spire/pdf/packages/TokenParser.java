/*
 * Turns a token stream into selector objects. parseGroups calls parseOperatorChain once per group,
 * which joins the results of parseTerms with combinators into AxisExpression nodes. parseTerms
 * combines consecutive terms with RegionIntersection. parseTerm builds a single term, recursing
 * for negation, calling collectTokens for argument lists and parseAttributes for attribute terms.
 * Errors are thrown as ChainException and caught immediately, which prints the stack trace and
 * lets parsing continue with whatever result exists.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.tables.table.DataColumnCollection;

public class TokenParser {
    /**
     * Gathers argument tokens up to a type-20 token and drops type-34 tokens. Strict mode is off
     * while reading and is restored in finally, even if an exception escapes. An empty list is
     * reported but still returned.
     */
    private static IGenericList<Token3> collectTokens(TokenEnumerator tokens) {
        Token3 firstToken = tokens.next();
        List<Token3> tokenList = new List<>();
        boolean wasStrict = tokens.isStrictMode();
        tokens.setStrict(false);

        try {
            Token3 thisToken;
            while(tokens.hasNext()) {
                thisToken = tokens.next();
                if (thisToken.getType() == 20) {
                    break;
                }

                if (thisToken.getType() != 34) {
                    tokenList.add(thisToken);
                }
            }

            if (tokenList.size() == 0) {

                try {
                    throw new ChainException(firstToken);
                } catch (ChainException e) {
                    e.printStackTrace();
                }
            }

            return tokenList;
        } finally {
            tokens.setStrict(wasStrict);
        }
    }
    /**
     * Builds a left-nested chain: terms A, B and C become AxisExpression(AxisExpression(A,B),C).
     * The combinator defaults to DESCENDANT and becomes ADJACENT, Child or SIBLING for types 43,
     * 46 and 48. In those cases hasNextToken(true) is called for the combinator token before the
     * right-hand terms are parsed.
     */
    private Selector2 parseOperatorChain(TokenEnumerator tokens) {
        CombinatorType combinator = CombinatorType.DESCENDANT;
        Selector2 leftSelector = this.parseTerms(tokens);

        while (true) {
            // Types 17 and 34 end the chain at once and return the single left-hand selector.
            if (17 == tokens.next().getType() || 34 == tokens.next().getType()) {
                return leftSelector;
            }

            combinator = CombinatorType.DESCENDANT;
            if (23 == tokens.next().getType()) {
                if (tokens.hasNextToken(true)) {
                    combinator = CombinatorType.DESCENDANT;
                }
            }

            switch (tokens.next().getType()) {
                    case 17:
                    case 34:
                        return leftSelector;
                    case 43:
                        combinator = CombinatorType.ADJACENT;
                        tokens.hasNextToken(true);
                        break;
                    case 46:
                        combinator = CombinatorType.Child;
                        tokens.hasNextToken(true);
                        break;
                    case 48:
                        combinator = CombinatorType.SIBLING;
                        tokens.hasNextToken(true);
                    default:
                }

            Selector2 rightSelector = this.parseTerms(tokens);
            AxisExpression compound = new AxisExpression(leftSelector, rightSelector, combinator);
            if (17 == tokens.next().getType() || 34 == tokens.next().getType() ) {
                return compound;
            }

            // The chain also ends when hasNextToken(true) reports nothing further, keeping the
            // compound built so far.
            if (!tokens.hasNextToken(true)){
                return compound;
            }

            leftSelector = compound;
        }
    }

    /**
     * Accepts exactly the types parseTerm handles (25, 29, 30, 31, 33, 35 and 36). Terms X, Y and
     * Z become RegionIntersection(RegionIntersection(X,Y),Z). Chain and combinator types return
     * what has been built so far, which is null if no term has been read yet.
     */
    private Selector2 parseTerms(TokenEnumerator tokens) {
        Selector2 result = null;
        int type;
        do {
            Token3 startToken = tokens.next();
            type = startToken.getType();
            switch(type) {
                case 17:
                case 23:
                case 34:
                case 43:
                case 46:
                case 48:
                    return result;
                case 25:
                case 29:
                case 30:
                case 31:
                case 33:
                case 35:
                case 36:
                    if (result == null) {
                        result = parseTerm(tokens);
                    } else {
                        result = new RegionIntersection(result, parseTerm(tokens));
                    }
                    break;
                // Unknown types are reported, and the loop goes on while tokens remain.
                default:

                    try {
                        throw new ChainException(startToken);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }

            }


        } while(tokens.hasNext());

        return result;
    }

    private Selector2 parseTerm(TokenEnumerator tokens) {
        Selector2 result = null;
        Token3 token = tokens.next();
        switch(token.getType()) {
            case 25:
                // A type-25 token whose value passes the option-5 comparison becomes a negation.
                // That negation wraps one inner term and must be followed by a type-20 token. Any
                // other type-25 token is treated as a call whose arguments are gathered by
                // collectTokens.
                if (StringUtils2.equalsOption(token.getValue(), DataColumnCollection.decrypt(""), (short) 5)) {
                    tokens.hasNextToken(true);
                    Selector2 negated = new NegatedFilter2(this.parseTerm(tokens));
                    tokens.hasNextToken(true);

                    Token3 closing = tokens.next();
                    if (closing.getType() != 20) {
                        try {
                            throw new ChainException(tokens.next());
                        } catch (ChainException e) {
                            e.printStackTrace();
                        }
                    }

                    result = negated;
                } else {
                    // The type-268 pattern is registered only while the arguments are collected
                    // and is removed right after.
                    TokenPattern pattern = TokenPattern.forCode(268);
                    tokens.addToken(pattern);
                    IGenericList<Token3> arguments = collectTokens(tokens);
                    tokens.removeToken(pattern);
                    result = NamedNodeList.createWithChildren(token, arguments);
                }
                break;
            case 26:
            case 27:
            case 28:
            case 32:
            case 34:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            // All of these share the default branch: they are reported, and the term stays null.
            default:
                try {
                    throw new ChainException(token);
                } catch (ChainException e) {
                    e.printStackTrace();
                }
                break;
            case 29:
                result = Selector2.forClassAttribute(token);
                break;
            case 30:
                result = Selector2.forSimpleSelector(token);
                break;
            case 31:
                result = Selector2.forExtendedPredicate(token);
                break;
            case 33:
                result = Selector2.forSource(token);
                break;
            case 35:
                result = Selector2.forSourceWithType(token);
                break;

            case 36: {
                AttributeBuilder attribute = new AttributeBuilder(token);

                // OPEN and CLOSE bracket the attribute parse. The builder is passed in a
                // one-element array that parseAttributes fills in.
                ScopeTracker.enter(tokens, StreamSource3.OPEN);

                AttributeBuilder[] attributes = new AttributeBuilder[1];
                attributes[0] = attribute;
                parseAttributes(tokens, attributes);
                result = attributes[0];

                ScopeTracker.enter(tokens, StreamSource3.CLOSE);
            }
        }

        return result;
    }

    /**
     * Reads up to a type-22 token. Type 2 sets a numeric value, type 4 sets a string with single
     * and double quotes trimmed, and types 37 to 42 set one of six flags, with a later flag
     * overwriting an earlier one. Any other type is reported. The flag starts at NONE, so an
     * attribute with no flag token needs no value.
     */
    private static void parseAttributes(TokenEnumerator tokens, AttributeBuilder[] attributes) {
        attributes[0].setFlag(AttributeFlags.NONE);

        while(tokens.hasNext()) {
            Token3 token = tokens.next();
            if (token.getType() == 22) {
                break;
            }

            switch(token.getType()) {
                case 2:
                    attributes[0].setValue(token.getNumericValue());
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                default:
                    try {
                        throw new ChainException(token);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    attributes[0].setValue(StringUtils2.trimChars(token.getValue(),'\'','"'));
                    break;
                case 37:
                    attributes[0].setFlag(AttributeFlags.FLAG_A);
                    break;
                case 38:
                    attributes[0].setFlag(AttributeFlags.FLAG_B);
                    break;
                case 39:
                    attributes[0].setFlag(AttributeFlags.FLAG_C);
                    break;
                case 40:
                    attributes[0].setFlag(AttributeFlags.FLAG_D);
                    break;
                case 41:
                    attributes[0].setFlag(AttributeFlags.FLAG_E);
                    break;
                case 42:
                    attributes[0].setFlag(AttributeFlags.FLAG_F);
            }
        }

        // A comparison flag without a value is an error
        if (!(attributes[0].getFlag() == AttributeFlags.NONE || attributes[0].getValue() != null)) {

            try {
                throw new ChainException(tokens.next());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Collects one selector per group until a type-17 token is seen or the tokens run out. A null
     * chain is reported and is still added, so the list can contain null.
     */
    public IGenericList<Selector2> parseGroups(TokenEnumerator tokens) {
        List<Selector2> selectors = new List<>();

        Selector2 current;
        do {
            current = parseOperatorChain(tokens);
            if (current == null) {
                try {
                    throw new ChainException(tokens.next());
                } catch (ChainException e) {
                    e.printStackTrace();
                }
            }

            selectors.add(current);
        } while(17 != tokens.next().getType() && tokens.hasNext());

        return selectors;
    }
}
