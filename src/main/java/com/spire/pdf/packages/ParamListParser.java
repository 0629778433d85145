package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Reads the descriptors of a font-face rule's block, as {@link PropertyListParser} reads the
 * declarations of a rule's block.
 */
public class ParamListParser {
    private final Options options;

    public ParamListParser(Options options) {
        this.options = options;
    }

    public IGenericList<Parameter> parse(TokenEnumerator tokens) {
        List<Parameter> parameters = new List<Parameter>();
        for (KeyedValue value : PropertyListParser.readValues(tokens, this.options)) {
            parameters.addItem(new Parameter(value));
        }
        return parameters;
    }
}
