/*
 * Holds the app's custom message permission name as a string constant.
 */
package com.valberix.app;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.valberix.app.permission.JPUSH_MESSAGE";
  }
}
