/*
 * FragmentPagerAdapter over a list of entries, each giving a BaseRefreshFragment and a page title.
 * The entries are copied into the adapter's own list at construction, so later changes to the
 * caller's list do not change the pages. destroyItem and instantiateItem only defer to the
 * superclass.
 */
package app.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import app.ui.refresh.BaseRefreshFragment;

import com.gallelia.site.bean.PagerFragmentBean;

import java.util.ArrayList;
import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
    public List<PagerFragmentBean> fragmentBeans = new ArrayList<>();

    public PagerFragmentAdapter(FragmentManager fm, List<PagerFragmentBean> fragmentBeans) {
        super(fm);
        // addAll throws NullPointerException if the passed list is null.
        this.fragmentBeans.addAll(fragmentBeans);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public BaseRefreshFragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for this
        // position yet.
        return fragmentBeans.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return fragmentBeans.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentBeans.get(position).getTitle();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
