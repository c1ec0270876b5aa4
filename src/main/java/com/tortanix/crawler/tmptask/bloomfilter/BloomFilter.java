package com.tortanix.crawler.tmptask.bloomfilter;

import java.util.BitSet;

/**
 * 布隆过滤器: an in-memory set of url md5 strings, shared by all worker threads. A string that was
 * added is always found; one that was not is wrongly found with a small chance (about 1% at ten
 * million entries).
 */
public class BloomFilter {
	private static final int SIZE = 1 << 27;
	private static final int[] SEEDS = new int[] { 5, 7, 11, 13, 31, 37, 61 };
	private final BitSet bits = new BitSet(SIZE);

	public synchronized boolean exist(String value) {
		for (int seed : SEEDS) {
			if (!bits.get(hash(value, seed))) {
				return false;
			}
		}
		return true;
	}

	public synchronized void add(String value) {
		for (int seed : SEEDS) {
			bits.set(hash(value, seed));
		}
	}

	private static int hash(String value, int seed) {
		int h = 0;
		for (int i = 0; i < value.length(); i++) {
			h = seed * h + value.charAt(i);
		}
		return (SIZE - 1) & h;
	}
}
