/*
 * Gives input streams for bundled assets and app files, and an output stream for writing app
 * files. Every call may throw IOException.
 */
package com.cysarel.treasuresmaya;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	public InputStream readAsset(String fileName) throws IOException;

	public InputStream readFile(String fileName) throws IOException;

	public OutputStream writeFile(String fileName) throws IOException;
}
