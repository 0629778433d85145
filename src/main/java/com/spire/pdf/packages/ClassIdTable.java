/*
 * Fills the base type map with 35 pairs, each made of a name decoded at construction and a fixed
 * long value. The keys alternate between the StringCatalog and MessageCatalogAlt decoders. Every
 * value is positive and below 2^31, so each would also fit in an int.
 */
package com.spire.pdf.packages;

public final class ClassIdTable extends TypeMapBase
{
    public ClassIdTable( Class keyCls, Class valCls )
    {
        super( keyCls, valCls );

        addEntry( StringCatalog.decodeString( "" ), 1667789421L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1668051567L );
        addEntry( StringCatalog.decodeString( "" ), 1668051572L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1668441193L );
        addEntry( StringCatalog.decodeString( "" ), 1668641398L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1684108385L );
        addEntry( StringCatalog.decodeString( "" ), 1684628340L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1685350765L );
        addEntry( StringCatalog.decodeString( "" ), 1684371059L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1835430962L );
        addEntry( StringCatalog.decodeString( "" ), 1835430961L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1832993312L );
        addEntry( StringCatalog.decodeString( "" ), 1833058592L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1835360627L );
        addEntry( StringCatalog.decodeString( "" ), 1835824483L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1836082548L );
        addEntry( StringCatalog.decodeString( "" ), 1852009522L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1885434465L );
        addEntry( StringCatalog.decodeString( "" ), 1886610801L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1886611812L );
        addEntry( StringCatalog.decodeString( "" ), 1919120178L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1936077618L );
        addEntry( StringCatalog.decodeString( "" ), 1935897198L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1936287520L );
        addEntry( StringCatalog.decodeString( "" ), 1952807028L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1684370275L );
        addEntry( StringCatalog.decodeString( "" ), 1969632050L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1650877472L );
        addEntry( StringCatalog.decodeString( "" ), 1969828150L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1969828658L );
        addEntry( StringCatalog.decodeString( "" ), 1969829428L );
        addEntry( MessageCatalogAlt.decodeString( "" ), 1969827896L );
        addEntry( StringCatalog.decodeString( "" ), 1986618743L );
        // The last two entries carry the same value, 1482250784, under keys from the two different
        // decoders, so that value does not identify a single entry.
        addEntry( MessageCatalogAlt.decodeString( "" ), 1482250784L );
        addEntry( StringCatalog.decodeString( "" ), 1482250784L );
    }
}
