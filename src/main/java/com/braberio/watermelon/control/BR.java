/*
 * Data-binding variable ids; only _all exists, with id 0.
 */
package com.braberio.watermelon.control;

public class BR {
  public final static int _all = 0;
}
