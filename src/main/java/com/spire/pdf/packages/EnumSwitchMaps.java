/*
 * Builds lookup tables, one per enum, that turn a constant's ordinal into a fixed case number
 * counting from 1. Static fields and blocks initialize in text order, so both dispatch tables are
 * filled before the qNA and DqA tables are created.
 */
package com.spire.pdf.packages;

public class EnumSwitchMaps {

    /**
     * Indexed by ordinal; constants not assigned below keep 0, which matches no case number.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$DispatchKind = new int[DispatchKind.values().length];
    public static final int[] $SwitchMap$com$spire$pdf$packages$DispatchPhase;

    static {
        // Catching NoSuchFieldError lets initialization go on when a listed constant is absent
        // from the enum at run time, leaving its slot 0.
        try {
            $SwitchMap$com$spire$pdf$packages$DispatchKind[DispatchKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$spire$pdf$packages$DispatchKind[DispatchKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$spire$pdf$packages$DispatchKind[DispatchKind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$spire$pdf$packages$DispatchKind[DispatchKind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$spire$pdf$packages$DispatchKind[DispatchKind.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$spire$pdf$packages$DispatchKind[DispatchKind.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}

        // Sized from the DispatchPhase constants present at run time, so every ordinal has a slot.
        $SwitchMap$com$spire$pdf$packages$DispatchPhase = new int[DispatchPhase.values().length];

        try {
            $SwitchMap$com$spire$pdf$packages$DispatchPhase[DispatchPhase.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$spire$pdf$packages$DispatchPhase[DispatchPhase.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$spire$pdf$packages$DispatchPhase[DispatchPhase.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }


	/**
	 * Filled by the static block below, after both dispatch tables exist.
	 */
	public static final int[] $SwitchMap$com$spire$pdf$packages$qNA = new int[qNA.values().length];
	public static final int[] $SwitchMap$com$spire$pdf$packages$DqA;

	static {
		try {
			$SwitchMap$com$spire$pdf$packages$qNA[qNA.__.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$qNA[qNA.ⱷ.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$spire$pdf$packages$DqA = new int[DqA.values().length];
		try {
			$SwitchMap$com$spire$pdf$packages$DqA[DqA.___109.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$DqA[DqA.₮__5.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$DqA[DqA._︴_5.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$DqA[DqA.___93.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$DqA[DqA.Ⱶ_.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
	}
}
