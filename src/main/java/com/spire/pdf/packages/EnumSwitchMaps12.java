package com.spire.pdf.packages;

// $VF: synthetic class
public class EnumSwitchMaps12 {
}
