package com.tortanix.crawler.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class FileUtil {
	private static Logger log = Logger.getLogger(FileUtil.class);

	/**
	 * The lines of a UTF-8 text file without their line ends (LF or CR LF); blank lines are left
	 * out. A file that cannot be read gives an empty list.
	 */
	public static List<String> readFromFile2StrSplitByLine(String path) {
		List<String> rs = new ArrayList<String>();
		try {
			for (String line : FileUtils.readLines(new File(path), "UTF-8")) {
				if (line.trim().length() > 0) {
					rs.add(line);
				}
			}
		} catch (IOException e) {
			log.error("read file " + path + " error", e);
		}
		return rs;
	}
}
