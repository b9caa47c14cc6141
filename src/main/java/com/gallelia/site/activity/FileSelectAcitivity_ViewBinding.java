/*
 * Connects FileSelectAcitivity to its inflated layout: the refresh view and list are found by id
 * and cast to their custom types, and clicks on right_tv reach onComplete through a debouncing
 * listener. unbind clears the fields and listener before the base binding's unbind, and throws if
 * called twice.
 */
package com.gallelia.site.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class FileSelectAcitivity_ViewBinding extends BaseBarActivity_ViewBinding {

	public FileSelectAcitivity target;

	public View rightTvView;

	@UiThread
	public FileSelectAcitivity_ViewBinding(FileSelectAcitivity target, View source) {
		super(target, source);
		this.target = target;
		target.refshView = ((MyRefshView) Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class));
		target.recyclerView = ((MyRecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class));
		View view;
		// Only the clicked view is kept, with no activity field, so unbind can detach its
		// listener.
		view = Utils.findRequiredView(source, R.id.right_tv, "method 'onComplete'");
		this.rightTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View clicked) {
				target.onComplete(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		FileSelectAcitivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.refshView = null;
		target.recyclerView = null;

		this.rightTvView.setOnClickListener(null);
		this.rightTvView = null;

		super.unbind();
	}
}
