/*
 * Binds a PhotoDialog to its inflated layout. The constructor looks up the file row, divider line,
 * cancel, camera and gallery views, stores the two fields on the dialog, and gives each clickable
 * view its own listener object holding this binding and the target. unbind reverses this once: it
 * clears the dialog fields and detaches every click listener, and a second call throws
 * IllegalStateException.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.PhotoDialogFirstClickListener;
import app.ui.dialog.PhotoDialogSecondClickListener;
import app.ui.dialog.PhotoDialogThirdClickListener;
import app.ui.dialog.PhotoDialogFourthClickListener;

public class PhotoDialog_ViewBinding implements Unbinder {
  public PhotoDialog target;

  public View viewFile;

  public View viewCancel;

  public View viewCamera;

  public View viewGallery;

  @UiThread
  public PhotoDialog_ViewBinding(final PhotoDialog target, View source) {
    this.target = target;

    View view;
    // The file view is both a field and a click target, so it is looked up once and then cast to
    // TextView. findRequiredView fails when an id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.file, "field 'fileView' and method 'onClick'");
    target.fileView = Utils.castView(view, R.id.file, "field 'fileView'", TextView.class);
    viewFile = view;
    view.setOnClickListener(new PhotoDialogFirstClickListener(this, target));
    target.lineView = Utils.findRequiredView(source, R.id.dialog_line, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new PhotoDialogSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
    viewCamera = view;
    view.setOnClickListener(new PhotoDialogThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.gallery, "method 'onClick'");
    viewGallery = view;
    view.setOnClickListener(new PhotoDialogFourthClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the dialog reachable for clearing after this.target is nulled, which
    // marks the binding as spent.
    PhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileView = null;
    target.lineView = null;

    viewFile.setOnClickListener(null);
    viewFile = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
  }
}
