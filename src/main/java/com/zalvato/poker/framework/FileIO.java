/*
 * Opens streams to read bundled assets and to read or write files by name.
 */
package com.zalvato.poker.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	InputStream readAsset(String fileName) throws IOException;
	InputStream readFile(String fileName) throws IOException;
	OutputStream writeFile(String fileName) throws IOException;
}
