/*
 * Holds a byte array with its used length, capacity and flags, all starting null or zero.
 */
package hik.player.impl;

public class AudioFrame {
  public byte[] data = null;
  public int length = 0;
  public int capacity = 0;
  public int flags = 0;
}
