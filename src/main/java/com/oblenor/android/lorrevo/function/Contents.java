package com.oblenor.android.lorrevo.function;

import java.util.Random;

/** Small helpers of the ads' choice. */
public class Contents {

	private static final Random random = new Random();

	/** A random whole number from min (included) to max (excluded). */
	public static int getRandomNumInRange(int min, int max) {
		return min + random.nextInt(max - min);
	}
}
