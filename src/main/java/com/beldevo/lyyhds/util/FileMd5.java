/*
 * Computes a file's MD5 as 32 lowercase hex digits by mapping the whole file read-only into memory
 * and digesting the mapped buffer; any failure is printed and yields null.
 */
package com.beldevo.lyyhds.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class FileMd5 {

	static final byte[] EMPTY_PADDING = new byte[64];
	static {
		EMPTY_PADDING[0] = -128;
	}

	public static String computeMd5(File file) {
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		String result = null;
		try {
			MappedByteBuffer buffer = stream.getChannel()
					.map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(buffer);
			// Signum 1 keeps the digest positive and %032x pads with leading zeros, so a digest
			// that starts with byte 0x0f still gives 32 characters.
			result = String.format("%032x", new BigInteger(1, digest.digest()));
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} finally {
			if (stream != null)
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return result;
	}

}
