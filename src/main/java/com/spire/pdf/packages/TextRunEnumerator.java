package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

import java.util.Iterator;

/**
 * Enumerator that splits the text of a {@code TokenEnumerator} into tokens.
 *
 * <p>At the current position every pattern of the source is tried, and the
 * longest match that starts exactly at that position wins. In strict mode
 * the first such match is taken. When no pattern matches, a fragment
 * matched by {@code TokenPattern.forCode(2)}, or a single character, becomes
 * a token of kind 1.</p>
 */
public class TextRunEnumerator implements IGenericEnumerator<Token3> {

    // Applied to every matched token to update runIndex and pendingOffset.
    private static BarcodeValidator validator = new BarcodeValidator(PatternTextDecoder.unscramble(""), 0);

    // Owning TokenEnumerator; provides the text, the patterns and the strict flag.
    private TokenEnumerator source;

    // Current scan position in the text (character index).
    private int position = 0;

    // Counter stored in each token's SourcePosition; advanced when the
    // validator matches a token.
    private int runIndex = 1;

    // Offset stored in each token's SourcePosition.
    private int pendingOffset = 0;

    // Text snapshot taken at construction time.
    private String text;

    // The token most recently produced; null before the first call to
    // hasNext() and after dispose() or reset().
    private Token3 currentToken;

    // Positions below this index use a match limited to 200 characters;
    // 0 disables the limit.
    private int limit;

    // Character snapshot taken at construction time.
    private char[] chars;

    public TextRunEnumerator(TokenEnumerator tokEnum)
    {
        this.limit = 0;
        this.source = tokEnum;
        this.text = TokenEnumerator.getSource(tokEnum).asText();
        this.chars = TokenEnumerator.getChars(tokEnum);

        // Only texts longer than 200 characters use limited matching, and
        // only before their last 200 characters.
        if (chars.length > 200)
        {
            limit = this.chars.length - 200;
        }
    }

    // Release the text snapshot and the current token.
    @Override
    public void dispose()
    {
        text = null;
        currentToken = null;
    }

    // Produce the next token and return true if the end of the text has
    // not been reached yet.
    @Override
    public boolean hasNext()
    {
        if (position < text.length())
        {
            // Set once the @font-face case below has been tried; from then on
            // the first match found while none is held is taken at once.
            boolean fontFaceCarry = false;
            TokenPattern best = null;
            RegexPattern bestMatch = null;
            TokenPattern candidate;
            RegexPattern holder;

            // --- Pattern-match loop ---
            Iterator patternIterator = TokenEnumerator.getItems(source).iterator();

            while (true)
            {
                if (!patternIterator.hasNext())
                {
                    holder = bestMatch;
                    candidate = best;
                    break;
                }

                candidate = (TokenPattern) patternIterator.next();

                if (candidate.getKind() != 24 && limit != 0 && limit > position)
                {
                    if (candidate.getKind() == 69 && currentToken != null && currentToken.getText().equals(":")
                            && text.trim().startsWith("@font-face"))
                    {
                        holder = candidate.getMatcher().matchAt(text, position);
                        fontFaceCarry = true;
                    }
                    else
                    {
                        holder = candidate.getMatcher().matchAtLimited(text, position, 200);
                    }
                }
                else
                {
                    holder = candidate.getMatcher().matchAt(text, position);
                }

                // Only matches that start exactly at position count.
                if (!holder.isSuccess() || holder.getStart() - position != 0)
                {
                    continue;
                }

                if (bestMatch != null)
                {
                    if (holder.getLength() > bestMatch.getLength())
                    {
                        bestMatch = holder;
                        best = candidate;
                    }

                    continue;
                }

                if (TokenEnumerator.isStrict(source) || fontFaceCarry)
                {
                    break;
                }

                bestMatch = holder;
                best = candidate;
            }

            // --- Build the Token3 ---
            int matchLength;
            String matchedText;

            if (candidate == null)
            {
                // No pattern matched at this position: fall back to
                // TokenPattern.forCode(2), or to a single character.
                RegexPattern ruleRange = TokenPattern.forCode(2).getMatcher().matchAt(text, position);
                matchLength = ruleRange.isSuccess() ? ruleRange.getLength() : 1;
                matchedText = new String(TokenEnumerator.getChars(source),
                        position,
                        matchLength);

                currentToken = new Token3(matchedText, 1,
                        new SourcePosition(TokenEnumerator.getSource(source),
                                position, runIndex, pendingOffset));
            }
            else
            {
                matchLength = holder.getLength();
                matchedText = new String(this.chars,
                        position,
                        matchLength);

                currentToken = new Token3(matchedText, candidate.getKind(),
                        new SourcePosition(TokenEnumerator.getSource(source),
                                position, runIndex, pendingOffset));
            }

            // --- Update runIndex and pendingOffset ---
            RegexPattern prefixSpec = validator.validate(matchedText);

            if (prefixSpec.isSuccess())
            {
                // pendingOffset becomes the number of characters after the match.
                ++runIndex;
                int scannedChars = matchedText.length();
                int startPosValue = prefixSpec.getStart();
                int trailingChars = (scannedChars - (prefixSpec.getLength() + startPosValue));

                pendingOffset = trailingChars;
            }
            else
            {
                pendingOffset += matchLength;
            }

            position += matchLength;

            return true;
        }

        return false;
    }

    // remove() is not supported.
    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    // Rewind the enumerator to the start of the text.
    @Override
    public void reset()
    {
        position = 0;
        runIndex = 1;
        pendingOffset = 0;
        currentToken = null;
    }

    // Return the most recently produced token.
    @Override
    public Token3 next()
    {
        return currentToken;
    }
}
