/*
 * Accepts a state by comparing the depth from its depth info with the filter's integer value,
 * which is 0 when only one token is given.
 */
package com.spire.pdf.packages;

public class DepthFilter extends IntValueBase {
    public DepthFilter(Token3 token1) {
        super(token1, 0);
    }

    public DepthFilter(Token3 token1, Token3 token2) {
        super(token1, token2);
        if (getValue() < 0) {
            try {
                throw new ChainException(token2);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean accepts(SettingsConfig state) {
        boolean result;

        // A value of 0 matches any depth above zero; any other value matches only that exact
        // depth, so value 2 accepts depth 2 but rejects depth 3.
        if(getValue() == 0) {
            result = state.getDepthInfo().getDepth() > getValue();
        }
        else {
            result = state.getDepthInfo().getDepth() == getValue();
        }
        return result;
    }
}
