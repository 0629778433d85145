package com.spire.pdf.packages;

/**
 * The single, untagged part of a font whose data comes in one stream.
 */
public class DataSourceContext extends DataProvider {
    public DataSourceContext(DataSource source) {
        super(null, source);
    }
}
