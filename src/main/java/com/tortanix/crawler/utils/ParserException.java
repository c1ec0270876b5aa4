package com.tortanix.crawler.utils;

/**
 * Thrown when a text does not have what a parse rule looks for, e.g. a regex that does not match.
 */
public class ParserException extends Exception {
	private static final long serialVersionUID = 1L;

	public ParserException(String message) {
		super(message);
	}
}
