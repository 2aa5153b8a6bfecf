/*
 * Opens read streams on bundled assets and read or write streams on files in the app's private
 * storage. The caller owns, and must close, every stream returned.
 */
package com.zalvato.poker.framework.impl;

import android.content.Context;

import com.zalvato.poker.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets of the app, and files in its own private folder.
 */
public class AndroidFileIO implements FileIO {
    Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    public InputStream readAsset(String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }

    public InputStream readFile(String fileName) throws IOException {
        return context.openFileInput(fileName);
    }

    public OutputStream writeFile(String fileName) throws IOException {
        // MODE_PRIVATE replaces any existing content of the file rather than appending to it.
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }
}
