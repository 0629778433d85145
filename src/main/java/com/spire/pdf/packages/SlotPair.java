/*
 * Pairs a primary and a secondary slot, both created new by the constructor.
 */
package com.spire.pdf.packages;

public class SlotPair
{
  public PrimarySlot primary;

  public SlotPair() { this.primary = new PrimarySlot(); this.secondary = new SecondarySlot(); } public SecondarySlot secondary;
}
