/*
 * Condition that matches exactly when the wrapped condition does not.
 */
package com.spire.pdf.packages;

public class NegatedPredicate extends ConditionBase
{
    private Condition predicate;

    public NegatedPredicate(Condition predicate) { this.predicate = predicate; }

    @Override
    public String toString() { return (new StringBuilder()).insert(0, AbstractResolver.decodeString("")).append(this.predicate).toString(); }

    @Override
    public boolean matches(SettingsConfig settings) { return !this.predicate.matches(settings); }
}
