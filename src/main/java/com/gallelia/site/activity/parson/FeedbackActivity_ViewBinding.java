/*
 * Binds FeedbackActivity's form views after the base bar bindings and attaches a
 * FeedbackClickListener to the commit button. The button is kept in viewCommitButton because the
 * activity has no field for it. unbind nulls the target first, so a second call throws, then
 * clears the activity fields, detaches the listener and lets the base class finish.
 */
package com.gallelia.site.activity.parson;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.WarpLinearLayout;

import app.parson.widget.FeedbackClickListener;

public class FeedbackActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    public FeedbackActivity target;

    public View viewCommitButton;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        super(target, source);

        this.target = target;

        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
        target.nubTv = Utils.findRequiredViewAsType(source, R.id.nub_tv, "field 'nubTv'", TextView.class);
        target.labtitleTv = Utils.findRequiredViewAsType(source, R.id.labtitle_tv, "field 'labtitleTv'", TextView.class);
        target.detailstitleTv = Utils.findRequiredViewAsType(source, R.id.detailstitle_tv, "field 'detailstitleTv'", TextView.class);
        // mLayout must be a WarpLinearLayout or the cast fails.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.m_layout, "field 'mLayout'", WarpLinearLayout.class);
        // The commit button is found with no cast because only its click is bound; the description
        // names the onClick method.
        viewCommitButton = Utils.findRequiredView(source, R.id.commit_button, "method 'onClick'");
        viewCommitButton.setOnClickListener(new FeedbackClickListener(this, target));

    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEt = null;
        target.contentEt = null;
        target.nubTv = null;
        target.labtitleTv = null;
        target.detailstitleTv = null;
        target.mLayout = null;

        // Removing the listener drops the button's link to this binding and the activity.
        viewCommitButton.setOnClickListener(null);
        viewCommitButton = null;

        super.unbind();
    }
}
