/*
 * Declares data-binding variable ids; only _all exists, with id 0.
 */
package com.sydalix.hm_cloud;

public class BR {
  public static final int _all = 0;
}
