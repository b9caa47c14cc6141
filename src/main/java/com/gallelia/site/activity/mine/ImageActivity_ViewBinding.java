/*
 * Binds ImageActivity's spacer, image view and back button. It implements Unbinder directly, so
 * unlike BuyActivity's binding there is no parent binding to call.
 */
package com.gallelia.site.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import app.mine.listener.ImageBackClick;

public class ImageActivity_ViewBinding implements Unbinder {
    public ImageActivity target;

    public View backView;

    @UiThread
    public ImageActivity_ViewBinding(final ImageActivity target, View source) {
        this.target = target;

        View view;
        // heightView is kept as a plain View because only its layout params are changed.
        target.heightView = Utils.findRequiredView(source, R.id.height_view, "field 'heightView'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", SubsamplingScaleImageView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new ImageBackClick(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        ImageActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.heightView = null;
        target.imageView = null;

        // Removes the back listener so the view no longer references the binding or the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
