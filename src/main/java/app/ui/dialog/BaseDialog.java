/*
 * Abstract dialog base that keeps window position, size, gravity, enter animation and side padding
 * in public fields and applies them to the window in onCreate. Subclasses build the content view
 * and set up their views; because the fields are read only in onCreate, they must be set before
 * the dialog is first shown.
 */
package app.ui.dialog;

import com.gallelia.site.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {
    //上下文对象
    public Context context;
    //布局填充器
    public LayoutInflater inflater;
    //弹出框的x坐标
    public int windowX;
    //弹出框的y坐标
    public int windowY;
    //是弹出框的宽度
    public int width;
    //是弹出框的高度
    public int height;
    //是弹出框在屏幕中的位置
    public int gravity;
    //弹出框弹出动画
    public int animationStyle;
    //是弹出框左边的边距
    public int paddingLeft = 0;
    //弹出框右边的边距
    public int paddingRight = 0;

    public BaseDialog(@NonNull Context context) {
        // Defaults to a bottom-left anchored window at offset (0, 0) with the bottom animation;
        // width is widened to MATCH_PARENT after the chained constructor, which would otherwise
        // leave it at WRAP_CONTENT.
        this(context, 0, 0, Gravity.BOTTOM | Gravity.LEFT, R.style.BottomDialogAnim);
        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Both dimensions start as WRAP_CONTENT; x and y are offsets applied relative to the chosen
     * gravity.
     */
    public BaseDialog(@NonNull Context context, int x, int y, int gravity, int minWindowStyle) {
        super(context, R.style.BaseDialogTheme);
        this.context = context;
        // Kept for subclasses to inflate their layout in createContentView.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.windowX = x;
        this.windowY = y;
        this.gravity = gravity;
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.animationStyle = minWindowStyle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so bound view lookups find their
        // targets, and initViews runs after binding so bound fields are already filled.
        View contentView = createContentView();
        this.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
        initViews(contentView);
        Window window = getWindow();
        // Only left and right padding are applied on the decor view; top and bottom are forced to
        // zero.
        window.getDecorView().setPadding(paddingLeft, 0, paddingRight, 0);
        window.setWindowAnimations(animationStyle);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = windowX;
        attributes.y = windowY;
        attributes.width = width;
        attributes.height = height;
        attributes.gravity = gravity;
        // Hands the edited attributes back so the window picks up the new size, position and
        // gravity.
        this.onWindowAttributesChanged(attributes);
    }

    public abstract View createContentView();

    public abstract void initViews(View view);

}
