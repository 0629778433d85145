package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public abstract class FlagEnumConverter extends EnumConverterBase {

    public FlagEnumConverter(Class<?> type, Class<? extends Number> numberType) {
        super(type, numberType);
    }

    @Override
    public String toFlagsString(long value) {
        // Short path: there is an exact match
        if (flagNames.containsKey(value)) {
            return flagNames.get(value);
        }

        // Zero without a name of its own is written as a number
        if (value == 0L) {
            return Long.toString(value);
        }

        long remainingValue = value;
        LinkedHashSet<String> names = new LinkedHashSet<String>();
        for (Map.Entry<Long, String> entry : flagNames.entrySet()) {
            Long flagValue = entry.getKey();
            String flagName = entry.getValue();

            // Skip zero values, they would be contained in any value
            if (flagValue == 0) {
                continue;
            }

            // Exclude any flags that aren't fully contained in the value
            if ((flagValue & remainingValue) != flagValue) {
                continue;
            }

            // Add the flag and rebase the value
            names.add(flagName);
            remainingValue ^= flagValue;
        }

        // Remaining bits have no name
        if (remainingValue != 0) {
            names.add(Long.toString(remainingValue));
        }

        StringBuilder builder = new StringBuilder();
        for (Iterator<String> iterator = names.iterator(); iterator.hasNext(); ) {
            String flag = iterator.next();
            builder.append(flag);
            if (!iterator.hasNext()) {
                break;
            }
            builder.append(CapiConst.decryptString(""));
        }

        return builder.toString();
    }
}
