/*
 * Starts PictureSelector image picking for an activity or a support fragment. openCamera and
 * openAlbum build a selection model, and start() adds the Glide image engine and launches it. An
 * activity host gets the picks through its own onActivityResult; for a fragment host the picks
 * come back through a callback, which is packed into an Intent and handed to the fragment's
 * onActivityResult, so both kinds of host handle results in the same place.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector's camera or album for its host. The picks arrive in the host's
 * onActivityResult: PictureConfig.CHOOSE_REQUEST (188) from the album, REQUEST_CAMERA (909)
 * from the camera.
 */
public class LoadingDialog {
    private final Activity activity;
    private final Fragment fragment;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        // A null fragment marks the activity path in start().
        this.fragment = null;
    }

    public LoadingDialog(Fragment fragment) {
        // getActivity() is read once here, so the fragment must already be attached when this is
        // built.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }

    public void openCamera(boolean compress) {
        // The camera always takes a single photo; compress asks the library to shrink it before
        // handing it back.
        start(PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).isCompress(compress),
                PictureConfig.REQUEST_CAMERA);
    }

    /** selected: the host's current picks, shown ticked; may be null. */
    public void openAlbum(int maxCount, List<LocalMedia> selected) {
        PictureSelectionModel model = PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount)
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE);
        // The ticked items are passed in, so earlier picks stay selected.
        if (selected != null) model.selectionData(selected);
        start(model, PictureConfig.CHOOSE_REQUEST);
    }

    private void start(PictureSelectionModel model, final int requestCode) {
        // Set on each launch, since both open methods create a fresh model.
        model.imageEngine(GlideEngine.INSTANCE);
        if (fragment == null) {
            model.forResult(requestCode, 0, 0);
            return;
        }
        // The library only knows AndroidX fragments: hand a support fragment its picks directly.
        model.forResult(requestCode, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // putIntentResult wraps the list the way the library's own result Intent would be
                // built, so the fragment reads it with the same code as the activity path.
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** The selector's thumbnails and previews, drawn with Glide. */
    private static class GlideEngine implements ImageEngine {
        /**
         * One shared instance; it holds no state.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Glide binds each load to the given context's lifecycle.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
