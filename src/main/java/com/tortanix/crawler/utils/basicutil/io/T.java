/*
 * Prints each line of T.txt, resolved against the working directory, to standard output.
 */
package com.tortanix.crawler.utils.basicutil.io;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class T {

	public static void main(String[] args) throws Exception {
		File f = new File("T.txt");
		// Loads the whole file at once, using the platform default encoding.
		List<String> file_lines = FileUtils.readLines(f);
		for(String line:file_lines){
			System.out.println(line);
		}
	}
}
