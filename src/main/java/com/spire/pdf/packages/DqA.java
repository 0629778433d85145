package com.spire.pdf.packages;

/**
 * The kinds that the switch maps over DqA (EnumSwitchMaps, KindSwitchMap, ModeSwitchMap)
 * map to case labels; each constant stands for its case.
 */
public enum DqA {
    ___107, ___109, ___273, ___62, ___69, ___77, ___90, ___93, _︳_12, _︴_11, _︴_16, _︴_5, _︴_9, ₭__2, ₮__5, ₯︳, ℓ︳, ⱬ__3, Ⱶ_, ⱷ__2, ⱷ__3
}
