/*
 * Exposes one constant key string, which Java inlines into callers at compile time.
 */
package com.oblenor.android.lorrevo.object;

public class DeveloperKey {
	public static final String DEVELOPER_KEY =	"YOUR_API_KEY";
}
