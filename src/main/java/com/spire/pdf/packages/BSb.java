package com.spire.pdf.packages;
