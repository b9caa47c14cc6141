/*
 * Binds ProjectVideoActivity's views through ButterKnife's Utils: the constructor fills the
 * texture view, progress bar, hint text and collect text, and connects the collect, play and
 * details views to a ProjectVideoClickListener. unbind undoes the same steps. The base binding
 * handles the views that come from BaseBarActivity, so super runs first when binding and last when
 * unbinding. The three click views are kept in fields only so that unbind can remove their
 * listeners.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.project.ui.ProjectVideoClickListener;

public class ProjectVideoActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ProjectVideoActivity target;

  /**
   * The activity has no fields for the play and details views, so these fields are the only
   * references unbind has to them.
   */
  public View playView;
  public View detailsView;
  public View collectView;

  @UiThread
  public ProjectVideoActivity_ViewBinding(ProjectVideoActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.resultHintText = Utils.findRequiredViewAsType(source, R.id.result_hint_text, "field 'resultHintText'", TextView.class);
    // One lookup serves both the collectTv field and the click listener. The description names
    // both uses because findRequiredView puts it in the error it throws when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'collectTv' and method 'onClick'");
    target.collectTv = Utils.castView(view, R.id.tv_collect, "field 'collectTv'", TextView.class);
    collectView = view;
    view.setOnClickListener(new ProjectVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.playBtn, "method 'onClick'");
    playView = view;
    view.setOnClickListener(new ProjectVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    detailsView = view;
    view.setOnClickListener(new ProjectVideoClickListener(this, target));
  }

  @Override
  public void unbind() {
    ProjectVideoActivity target = this.target;
    // target is set to null on the first call, so calling unbind a second time fails here before
    // any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textureView = null;
    target.progressBar = null;
    target.resultHintText = null;
    target.collectTv = null;
    collectView.setOnClickListener(null);
    collectView = null;
    playView.setOnClickListener(null);
    playView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    super.unbind();
  }
}
