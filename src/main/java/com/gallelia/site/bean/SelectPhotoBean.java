/*
 * Wraps one picked item as a BaseFileBean built with 2. One constructor keeps a LocalMedia from
 * the picker and does not set url itself. The other keeps a url and leaves localMedia null, so a
 * null localMedia marks an item that came from a url.
 */
package com.gallelia.site.bean;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * A picked photo or video (recyType 2): a local one from the picker, or one already uploaded.
 */
public class SelectPhotoBean extends BaseFileBean {
    public LocalMedia localMedia;

    public SelectPhotoBean(LocalMedia localMedia) {
        super(2);
        this.localMedia = localMedia;
    }

    public SelectPhotoBean(String url) {
        super(2);
        this.url = url;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }
}
