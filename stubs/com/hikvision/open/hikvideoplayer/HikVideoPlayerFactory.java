// Stand-in for the Hikvision video player SDK (a device; not served): provides the player the tree
// holds, hik.player.impl.HikPlayerImpl.
package com.hikvision.open.hikvideoplayer;

import hik.player.impl.HikPlayerImpl;

public class HikVideoPlayerFactory {
    public static HikVideoPlayer provideHikVideoPlayer() {
        return new HikPlayerImpl();
    }
}
