/*
 * Wraps one RecyclerView row view, caches child views by id, and offers chainable setters for
 * text, hints, images, visibility and checked state. Every setter goes through findView, so the
 * first lookup of an id walks the view tree and later lookups hit the cache. Clicks are wired in
 * two ways. setItemClick attaches a debouncing ItemClickListener to a child view, which reports
 * the adapter position to an ItemClickCallback. setItemListener routes whole-row clicks through
 * the holder's one ViewHolderClickListener to a ViewHolderListener.
 */
package app.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.ItemClickCallback;
import app.callback.ViewHolderListener;
import app.util.ImageLoader;
import butterknife.internal.DebouncingOnClickListener;

public class AdapterViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    /**
     * Holds whatever the factory passed: -1 from the three-argument inflate, the view type from
     * the four-argument inflate, or the caller's value from wrap.
     */
    public int layoutId;
    /**
     * Child views keyed by view id, filled lazily by findView and not cleared in this class. This
     * works because a holder keeps the same item view for its whole life.
     */
    public SparseArray<View> views;
    public Context context;

    public ViewHolderListener itemListener = null;
    /**
     * One listener per holder, created with it and reused by setItemListener. It reads
     * itemListener at click time, so swapping itemListener later needs no reattaching.
     */
    public DebouncingOnClickListener clickListener = new ViewHolderClickListener(this);

    public AdapterViewHolder(Context context, View itemView, int layoutId) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.layoutId = layoutId;
        views = new SparseArray<>();
    }

    /**
     * Wraps a view that already exists, such as a header, without inflating anything; the third
     * argument is stored as layoutId.
     */
    public static AdapterViewHolder wrap(Context context, View itemView, int layoutId) {
        return new AdapterViewHolder(context, itemView, layoutId);
    }

    /**
     * Inflates with attachToRoot false so the parent's layout params apply while RecyclerView does
     * the attaching. The layout id itself is not kept.
     */
    public static AdapterViewHolder inflate(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new AdapterViewHolder(context, itemView, -1);
    }

    /**
     * Same inflation as above, but records viewType in layoutId.
     */
    public static AdapterViewHolder inflate(Context context, ViewGroup parent, int layoutId, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new AdapterViewHolder(context, itemView, viewType);
    }

    /**
     * The cast is unchecked, so assigning the result to the wrong view type fails with
     * ClassCastException at the caller. A miss stores whatever findViewById returns; a null is
     * stored too, so that id is looked up again next time.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public AdapterViewHolder setText(@IdRes int viewId, String value) {

        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public AdapterViewHolder setTextWithColor(@IdRes int viewId, String value, int colorRes) {

        TextView view = findView(viewId);
        view.setText(value);
        view.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * The hint is only replaced when non-empty, so a null or empty hint keeps the one from the
     * layout or from an earlier call.
     */
    public AdapterViewHolder setTextWithHint(@IdRes int viewId, String text, String hint) {
        TextView view = findView(viewId);
        view.setText(text);
        if (!TextUtils.isEmpty(hint)) {
            view.setHint(hint);
        }
        return this;
    }


    public AdapterViewHolder setHint(@IdRes int viewId, String value) {

        TextView view = findView(viewId);
        view.setHint(value);
        return this;
    }

    public AdapterViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {

        ImageView view = findView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public AdapterViewHolder loadImage(@IdRes int viewId, String imageUrl,@DrawableRes int placeHolder) {

        ImageView view = findView(viewId);
        ImageLoader.load(context, imageUrl, view,placeHolder);
        return this;
    }

    /**
     * 加载圆角图片
     *
     * @param viewId    id
     * @param imagePath 图片地址
     */
    public AdapterViewHolder loadRoundedImage(@IdRes int viewId, String imagePath,@DrawableRes int placeHolder) {

        final ImageView view = findView(viewId);
        ImageLoader.loadRounded(context, imagePath, view,8, placeHolder);
        return this;
    }

    public AdapterViewHolder loadCircleImage(@IdRes int viewId, String imagePath, @DrawableRes int placeHolder) {

        final ImageView view = findView(viewId);
        ImageLoader.loadCircle(context, imagePath, view,placeHolder);
        return this;
    }

    public void makeInvisible(int viewId) {
        View view = findView(viewId);
        view.setVisibility(View.INVISIBLE);
    }

    public void hide(int viewId) {
        View view = findView(viewId);
        view.setVisibility(View.GONE);
    }

    public void show(int viewId) {
        View view = findView(viewId);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * false maps to GONE, so the view gives up its space and the layout collapses around it.
     */
    public void setVisible(int viewId, boolean visible) {
        if (visible) {
            show(viewId);
        } else {
            hide(viewId);
        }
    }

    /**
     * false maps to INVISIBLE, so the view is hidden but keeps its space in the layout.
     */
    public void setVisibleOrInvisible(int viewId, boolean visible) {
        if (visible) {
            show(viewId);
        } else {
            makeInvisible(viewId);
        }
    }

    /**
     * A view that is not Checkable is left unchanged without error. So is the null returned for an
     * id absent from the layout.
     */
    public void setChecked(@IdRes int viewId, boolean checked) {
        View view = findView(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }

    /**
     * Attaches a new debouncing ItemClickListener to the child; the callback gets the adapter
     * position and the clicked view.
     */
    public AdapterViewHolder setItemClick(@IdRes int viewId, ItemClickCallback listener) {
        final View itemView = findView(viewId);
        return setItemClick(itemView, listener);
    }

    public AdapterViewHolder setItemClick(final View itemView, ItemClickCallback listener) {
        itemView.setOnClickListener(new ItemClickListener(this, listener));
        return this;
    }

    /**
     * A null listener also removes the row's click listener, so the row stops taking clicks.
     */
    public void setItemListener(ViewHolderListener listener) {
        itemListener = listener;
        if (itemListener != null) {
            itemView.setOnClickListener(clickListener);
        } else {
            itemView.setOnClickListener(null);
        }
    }

    /**
     * Static accessor that ViewHolderClickListener uses to read the current listener at click
     * time.
     */
    public static ViewHolderListener getItemListener(AdapterViewHolder holder) {
        return holder.itemListener;
    }
}
