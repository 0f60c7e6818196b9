package com.vx.utils;

/**
 * Call-wide state shared by the screens, and the engine's media settings.
 */
public class CallState {
	/** True from the moment a call is placed or rings until the last call has ended. */
	public static boolean isCallInProgress = false;
	public static int jitterBufferType = 0;
	/** Engine interface type for devices above the capacity cutoff, and for the others. */
	public static int interfaceTypeHigh = 1;
	/**
	 * These are shared mutable statics, so a value set here applies to every later call in the
	 * process.
	 */
	public static int interfaceTypeLow = 0;
}
