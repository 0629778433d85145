package com.spire.pdf.packages;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * A member mapped to one of several XML forms: the form is picked by the value of the property
 * the mapping names, matched against each form's choice value.
 */
public class ArgumentMappingTest {

    @Test
    public void aNamedPropertyHoldingNullSelectsNoForm() {
        ArgumentMapping mapping = new ArgumentMapping();
        mapping.getBindings().add(new ParameterSymbol("a", "", null));
        mapping.getBindings().add(new ParameterSymbol("b", "", null));
        mapping.setPropertyName("typeNamespace");

        assertNull(mapping.findBinding(new ParameterSymbol("c", "", null), null));
    }
}
