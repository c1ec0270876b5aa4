/*
 * Writes 200000 random bytes to a temp file, points upload.filePath at it by loading a temp
 * properties file into ConfigUtils, runs Server on a thread, and checks that the file saved under
 * Server.SAVE_PATH matches the source byte for byte. restoreSettings reloads the project's
 * properties after each test, so the override does not reach later tests.
 */
package com.tortanix.crawler.utils.uploadFileClient;

import static org.junit.Assert.assertArrayEquals;

import com.tortanix.crawler.utils.ConfigUtils;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Test;

public class UploadFileClientTest {

	@After
	public void restoreSettings() {
		ConfigUtils.getInstance().readFile(new File("../etc/parse-upload.properties"));
	}

	@Test
	public void serverSavesTheSentFileByteForByte() throws Exception {
		File source = File.createTempFile("upload", ".bin");
		source.deleteOnExit();
		byte[] data = new byte[200000];
		// The fixed seed 3 gives the same bytes on every run.
		new Random(3).nextBytes(data);
		Files.write(source.toPath(), data);
		File settings = File.createTempFile("parse-upload", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			w.write("upload.filePath=" + source.getAbsolutePath() + "\n");
		}
		ConfigUtils.getInstance().readFile(settings);
		File saved = new File(Server.SAVE_PATH, source.getName());
		// Any earlier copy is removed first, so the length check cannot be met by a stale file.
		saved.delete();

		Thread server = new Thread(() -> new Server().start());
		// As a daemon, the server thread, which the test never stops, cannot keep the JVM alive.
		server.setDaemon(true);
		server.start();
		// the client gives up at once while the server is not listening yet: send again until the file is saved
		long end = System.currentTimeMillis() + 20000;
		// A missing file has length 0, so the loop keeps going until the full length is saved or
		// 20 s pass; each new UploadFileClient sends once and is then given up to 2 s.
		while (saved.length() != data.length && System.currentTimeMillis() < end) {
			new UploadFileClient();
			for (long wait = System.currentTimeMillis() + 2000; saved.length() != data.length
					&& System.currentTimeMillis() < wait;) {
				Thread.sleep(50);
			}
		}
		assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
		saved.delete();
	}
}
