// Stand-in for the decryption half of the app's native router library. The cloud server stand-in
// serves router scripts plain, so Decrypt returns the file's bytes as they are.
package com.beldevo.lyyhds.a;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class StoneW {
	public static byte[] Decrypt(String path) throws IOException {
		return Files.readAllBytes(Paths.get(path));
	}
}
