/*
 * Configures the base PbeKeyFactory2 with fixed constructor arguments and adds nothing else.
 */
package com.spire.pdf.packages;

public class DefaultFont2 extends PbeKeyFactory2
{
    public DefaultFont2() {
        super(SchemaMessages.decode(""),
              null,
              true,
              2,
              1,
              192,
              128);
    }
}
