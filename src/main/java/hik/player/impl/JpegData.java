/*
 * Public fields only, with no logic; whoever fills them keeps them consistent.
 */
package hik.player.impl;

/**
 * A captured JPEG frame: its bytes, their count and the picture size.
 */
public class JpegData {
    public byte[] data;
    public int size;
    public int width;
    public int height;
}
