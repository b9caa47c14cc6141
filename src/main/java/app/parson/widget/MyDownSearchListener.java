/*
 * Reacts to text changes in the search field by finding the fragment on the view pager's current
 * page and passing it the text to refresh with. Clearing the field triggers nothing here.
 */
package app.parson.widget;

import com.gallelia.site.activity.parson.MyDownActivity;
import com.gallelia.site.fragment.parson.MyDownFragment;
import com.gallelia.site.view.ClearEditText;

public class MyDownSearchListener implements ClearEditText.OnClearListener {

    public final MyDownActivity activity;

    public MyDownSearchListener(MyDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {

    }

    @Override
    public void onChange(String text) {
        MyDownFragment fragment = (MyDownFragment)
                activity.pagerBeans.get(activity.mViewpager.getCurrentItem()).getFragment();
        fragment.setTitleAndRefresh(text);
    }
}
