/*
 * Configures CalendarSettings with a new ChronologyRules and RandomizedCipherEngine each time an
 * instance is constructed.
 */
package com.spire.pdf.packages;

public class DefaultHebrewCalendar extends CalendarSettings {

    public DefaultHebrewCalendar() {
        super(new ChronologyRules(), new RandomizedCipherEngine());
    }

}
