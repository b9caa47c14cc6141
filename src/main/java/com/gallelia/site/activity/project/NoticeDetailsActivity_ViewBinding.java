/*
 * Connects a NoticeDetailsActivity to its layout. It finds five views by id: the title, name, time
 * and content text views and the file container, and checks each one's type before storing it in
 * the activity. unbind nulls all five fields and the target, then the superclass releases the bar
 * views; a second unbind throws IllegalStateException.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class NoticeDetailsActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public NoticeDetailsActivity target;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
    super(target, source);
    this.target = target;
    target.noticeTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'noticeTitleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.filesLayout = Utils.findRequiredViewAsType(source, R.id.layout_files, "field 'filesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.noticeTitleTv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.filesLayout = null;
    super.unbind();
  }
}
