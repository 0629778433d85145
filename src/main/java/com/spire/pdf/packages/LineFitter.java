/*
 * Decides, for a license and a document description, whether the license counts as licensed, and
 * returns it mutated or null. The check runs on a random fraction of calls; on the other calls the
 * license comes back untouched. An entry is matched by name against the document's item texts (for
 * config or version 1.3 and up) or its title; no match returns null. The licensed flag is then set
 * from the current time, then the document timestamp, then numbers taken from the entry's author
 * text. A DATED_FALLBACK license that is still unlicensed drops to FALLBACK.
 */
package com.spire.pdf.packages;

import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LineFitter {

    /**
     * Shared by all calls and created without a seed.
     */
    private static Random random = new Random();

    public LicenseConfig applyRuleMatch(LicenseConfig license, DocumentInfo5 analysis, Object obj) {
        LicenseConfig flag;

        if (license == null)
            flag = null;
        // the entry check runs only when the random draw matches the key's first character (mod 11)
        else if (random.nextInt(2147483647) % 11 != license.getKey().charAt(0) % 11)
            flag = license;
        else {
            // The title has a fixed substring removed before it is compared; each entry name below
            // likewise has one removed.
            String s = analysis.getTitle().replace(PageVisitor.decodeString(""), "");
            TextSpan[] rule = analysis.getItems();
            LicenseEntry[] entries = license.getEntries();
            LicenseEntry entry = null;
            TextSpan cond = null;

            for (LicenseEntry t : entries) {
                String s1 = t.getName().replace(TextDecoder.decodeString(""), "");
                // Item matching applies only when the config, or the version if there is no
                // config, compares at 1.3 or above and items exist. A match sets cond and ends
                // both loops; otherwise the same entry is still compared with the title.
                if ((license.getConfig() != null && license.getConfig().compareVersion(1, 3) >= 0 || license.getConfig() == null && license.getVersion().compareVersion(1, 3) >= 0) && rule != null && rule.length > 0) {
                    for (TextSpan aRule : rule) {
                        if (aRule.getText().equals(s1)) {
                            entry = t;
                            cond = aRule;
                            break;
                        }
                    }

                    if (entry != null) {
                        break;
                    }
                }
                if (s.equals(s1)) {
                    entry = t;
                    break;
                }
            }

            if (entry == null) {
                flag = null;
            } else {
                // Dated states count as licensed when the license date lies before the current
                // time.
                if (license.getBaseState() == LicenseState.DATED || license.getBaseState() == LicenseState.DATED_FALLBACK) {
                    Date date = new java.util.Date();
                    license.setLicensed(license.getDate().compareTo(date) < 0);
                }
                if (!license.isLicensed()) {
                    // A second chance against the document's timestamp with the same comparison; a
                    // null timestamp leaves the flag as it is.
                    Date calendar = analysis.getTimestamp();
                    if (calendar != null) {
                        license.setLicensed(license.getDate().compareTo(calendar) < 0);
                    }
                    if (!license.isLicensed()) {
                        String s2 = entry.getAuthor();
                        Pattern pattern = Pattern.compile(PageVisitor.decodeString(""));
                        Matcher matcher = pattern.matcher(s2);
                        // The author text must match the whole pattern, and its two groups are
                        // parsed as integers.
                        if (matcher.matches()) {
                            int i = DataConverter.parseIntSimple(matcher.group(1));
                            int j = DataConverter.parseIntSimple(matcher.group(2));

                            int k;
                            int l;

                            if (cond != null) {
                                k = cond.getStart() - i;
                                l = cond.getEnd() - j;
                            } else {
                                // Without a matched item, a default span with start 1 and end 3 is
                                // used.
                                TextSpan pair = new TextSpan("", 1, 3);
                                k = pair.getStart() - i;
                                l = pair.getEnd() - j;
                            }

                            // With the default span, groups 0 and 5 give k=1 and l=-2, so the
                            // license is unlicensed; groups 0 and 2 give l=1, so it is licensed;
                            // any k below 1 leaves the flag unchanged.
                            if (k > 1) {
                                license.setLicensed(true);
                            } else if (k == 1) {
                                license.setLicensed(l >= 0);
                            }
                        }

                        if (!license.isLicensed() && license.getBaseState() == LicenseState.DATED_FALLBACK) {
                            license.setBaseState(LicenseState.FALLBACK);
                        }
                    }
                }
                // The same license instance is returned, carrying any flag or state changes made
                // above.
                flag = license;
            }
        }
        return flag;
    }
}
