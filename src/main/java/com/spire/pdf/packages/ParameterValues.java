package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The value of a parameters property: the tokens of its parameter list, in the order given.
 */
public class ParameterValues extends Content {

    private final List<Token3> tokens;

    public ParameterValues(IGenericList<Token3> tokens) {
        super(tokens.size() > 0 ? tokens.get_Item(0) : Token3.empty());
        this.tokens = new List<>(tokens);
    }

    /** A parameter list with no parameters. */
    public static ParameterValues empty() {
        return new ParameterValues(new List<Token3>());
    }
}
