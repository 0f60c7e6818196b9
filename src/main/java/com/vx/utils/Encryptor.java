package com.vx.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

/**
 * Device and network checks, bitmap scaling and the hash stored beside a number's status.
 */
public class Encryptor {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service counts as no network.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The device's total memory in megabytes. */
	public static long getDeviceCapacity(Context context) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
		// Bytes are converted to megabytes: 3221225472 bytes gives 3072.
		return memoryInfo.totalMem / (1024 * 1024);
	}

	/** Scales the bitmap to a square of the given side. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
		// The aspect ratio is not kept. A 200×100 bitmap becomes size by size.
		return Bitmap.createScaledBitmap(bitmap, size, size, true);
	}

	/**
	 * SHA-256 of the data salted with the app's package name, as lowercase hex, so a stored status
	 * can be checked against its data.
	 */
	public static String encrypt(String data, Context context) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// The package name is prepended, so the same data hashes differently under another
			// package.
			byte[] hash = digest.digest((context.getPackageName() + data).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : hash) {
				// %02x keeps leading zeros, so 0x0a becomes "0a". Thirty-two bytes give 64
				// characters.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			// Returns null on failure, so callers must handle a missing hash.
			return null;
		}
	}
}
