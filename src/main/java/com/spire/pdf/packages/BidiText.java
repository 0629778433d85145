/*
 * Detects right-to-left letters and splits mixed text into runs, each flagged RTL or not.
 * containsRtl tests the whole string first and then each space-separated word. splitBidi reverses
 * each RTL word letter by letter and stacks consecutive RTL words. joinReversed then pops the
 * stack into one run in reverse word order when an LTR word or the end of the text is reached.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

public class BidiText {
    public static boolean containsRtl(String value) {
        boolean ret = false;
        int i = 0;

        do {
            if (i >= value.length()) {
                break;
            }

            char ch = value.charAt(i);
            // The ranges are Hebrew (0590–05FF), Arabic (0600–06FF), Arabic Supplement (0750–077F)
            // and the Arabic presentation forms (FB50–FDFF, FE70–FEFF); one such character
            // anywhere makes the whole string count as RTL.
            if (ch >= '\u0600' && ch <= '\u06FF' || ch >= '\u0750' && ch <= '\u077F' || ch >= '\u0590' && ch <= '\u05FF' || ch >= '\uFE70' && ch <= '\uFEFF' || ch >= '\uFB50' && ch <= '\uFDFF') {
                ret = true;
                break;
            }
            i++;
        } while (true);

        return ret;
    }

    public static ArrayList splitBidi(String value) {
        ArrayList ret = new ArrayList();
        if (!containsRtl(value)) {
            msArrayList.add(ret, new LabeledToggle(value, false));
        } else {
            // RTL words are reversed and collected until the next LTR word flushes them
            Stack parts = new Stack();
            String[] words = StringUtils2.splitOnChar(value, ' ');

            for (int i = 0; i < words.length; i++) {
                StringBuilder buffer = new StringBuilder();
                boolean rtlWord = false;
                if (containsRtl(words[i])) {
                    rtlWord = true;
                    // This leading space separates the word from the next RTL word once the stack
                    // is popped in reverse order.
                    if (i != words.length - 1 && containsRtl(words[i + 1])) {
                        StrBuilder.appendIfNotNull(buffer, " ");
                    }

                    for (int j = words[i].length() - 1; j >= 0; j--) {
                        buffer.append(words[i].charAt(j));
                    }

                    parts.push(buffer.toString());
                } else {
                    StrBuilder.appendIfNotNull(buffer, words[i]);
                    if (i != words.length - 1) {
                        StrBuilder.appendIfNotNull(buffer, " ");
                    }
                }

                if (!rtlWord) {
                    if (parts.size() > 0) {
                        msArrayList.add(ret, new LabeledToggle(joinReversed(parts), true));
                        // Example: words x, R1, R2, y, where only R1 and R2 hold RTL letters, give
                        // the runs "x " (false), then reversed R2 + " " + reversed R1 (true), then
                        // " y" (false); this inserted space separates the RTL run from the LTR
                        // word that follows it.
                        buffer.insert(0, ' ');
                    }

                    msArrayList.add(ret, new LabeledToggle(buffer.toString(), false));
                }
            }

            // Flushes an RTL run that ends the text, since no later LTR word will trigger the
            // flush.
            if (parts.size() > 0) {
                msArrayList.add(ret, new LabeledToggle(joinReversed(parts), true));
            }
        }

        return ret;
    }

    /**
     * Pops until the stack is empty, so it is ready for the next run; the word pushed last comes
     * first.
     */
    private static String joinReversed(Stack stack) {
        StringBuilder builder = new StringBuilder();

        while (stack.size() > 0) {
            StrBuilder.appendObjectTo(builder, stack.pop());
        }

        return builder.toString();
    }
}
