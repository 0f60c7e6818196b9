package com.vx.data;

/**
 * Hands out the More list's item source.
 */
public class RecordSourceFactory {
	/**
	 * One shared instance, created when the class loads.
	 */
	private static final RecordSource instance = new RecordSource();

	public static RecordSource getInstance() {
		return instance;
	}
}
