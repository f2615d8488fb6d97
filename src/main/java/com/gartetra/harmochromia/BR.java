/*
 * Ids of the three bindable variables; InnerBrLookup maps them to names.
 */
package com.gartetra.harmochromia;

public class BR {
  public static final int _all = 0;

  public static final int topItem = 1;

  public static final int vm = 2;
}
