/*
 * Holds IDs for four raw resources under type byte 0x0d, with entries 0 through 3.
 */
package com.gallelia.site;

public final class R$raw {
  public static final int area = 0x7f0d0000;

  public static final int beep = 0x7f0d0001;

  public static final int music = 0x7f0d0002;

  public static final int regist = 0x7f0d0003;
}
