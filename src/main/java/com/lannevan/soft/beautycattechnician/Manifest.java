/*
 * Exposes the app's custom message-permission name as a string constant for code references.
 */
package com.lannevan.soft.beautycattechnician;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lannevan.soft.beautycattechnician.permission.JPUSH_MESSAGE";
  }
}
