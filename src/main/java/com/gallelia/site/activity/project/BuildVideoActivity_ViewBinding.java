/*
 * Connects BuildVideoActivity's view fields and click handlers to an inflated layout, and undoes
 * that on unbind. The constructor looks up each required id under source and assigns the views to
 * the activity's fields. It puts one of four click listeners on frameLayout, fullscreenImageView,
 * playBtn and subscribeTV, keeping those views in its own fields. unbind clears the activity's
 * fields, removes the listeners and can succeed only once.
 */
package com.gallelia.site.activity.project;

import app.project.ui.BuildVideoClickListener4;
import app.project.ui.BuildVideoClickListener3;
import app.project.ui.BuildVideoClickListener2;
import app.project.ui.BuildVideoClickListener1;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class BuildVideoActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public BuildVideoActivity target;

  /**
   * Views that carry click listeners, kept so unbind can take the listeners off again.
   */
  public View frameLayoutView;
  public View fullscreenView;
  public View playView;
  public View callView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing under source, and
   * their messages include the description text passed in; super binds the base class's views
   * first.
   */
  @UiThread
  public BuildVideoActivity_ViewBinding(BuildVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
    target.imgIV = Utils.findRequiredViewAsType(source, R.id.img2, "field 'imgIV'", ImageView.class);
    target.startPlayerLayout = Utils.findRequiredViewAsType(source, R.id.start_player_layout, "field 'startPlayerLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.resultHintText = Utils.findRequiredViewAsType(source, R.id.result_hint_text, "field 'resultHintText'", TextView.class);
    target.playerFullscreenLayout = Utils.findRequiredViewAsType(source, R.id.fullscreenLayout, "field 'playerFullscreenLayout'", RelativeLayout.class);
    // frameLayout is both a bound field and a click source, so it is found once, cast for the
    // field, and kept in frameLayoutView.
    view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onClick'");
    target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", RelativeLayout.class);
    frameLayoutView = view;
    view.setOnClickListener(new BuildVideoClickListener1(this,target));
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshview = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshview'", MyRefshView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    view = Utils.findRequiredView(source, R.id.fullscreenImageView, "method 'onClick'");
    fullscreenView = view;
    view.setOnClickListener(new BuildVideoClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.playBtn, "method 'onClick'");
    playView = view;
    view.setOnClickListener(new BuildVideoClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.subscribeTV, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new BuildVideoClickListener4(this,target));
  }

  @Override
  public void unbind() {
    BuildVideoActivity target = this.target;
    // target is set to null by the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.imgIV = null;
    target.startPlayerLayout = null;
    target.progressBar = null;
    target.resultHintText = null;
    target.playerFullscreenLayout = null;
    target.frameLayout = null;
    target.nameTv = null;
    target.recyclerView = null;
    target.refshview = null;
    target.emptyLayout = null;

    // Each listener is removed so the views stop holding it after unbind.
    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    playView.setOnClickListener(null);
    playView = null;
    callView.setOnClickListener(null);
    callView = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
