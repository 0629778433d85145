package com.dalteren.pdftrf.view;

import android.support.v4.content.FileProvider;

/**
 * 文件FileProvider
 */

public class MyFileProvider extends FileProvider {
}
