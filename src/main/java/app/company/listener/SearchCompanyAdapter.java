/*
 * Lists company search results from SearchCompanyActivity.companyList, showing each company's
 * title, and opens CompanyMainActivity for the company the user taps. The empty view depends on
 * whether the search box holds text.
 */
package app.company.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.company.CompanyMainActivity;
import com.gallelia.site.activity.company.SearchCompanyActivity;
import com.gallelia.site.bean.SearchCompanyBean;

import java.util.List;

public class SearchCompanyAdapter extends BaseRecyclerAdapter {
    public final SearchCompanyActivity activity;

    public SearchCompanyAdapter(SearchCompanyActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public int getEmptyLayout() {
        CharSequence str = activity.searchEdit.getText();
        // With no search text the base empty layout is used. Once text is typed, an empty result
        // shows layout_search_company_empty instead, so "nothing searched yet" and "no match" look
        // different.
        if (TextUtils.isEmpty(str)) return super.getEmptyLayout();
        //有搜索内容时的空布局
        return R.layout.layout_search_company_empty;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder viewHolder, int position) {
        viewHolder.setText(R.id.item_search_title_tv
                , ((SearchCompanyBean) activity.companyList.get(position)).getTitle());
        viewHolder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder viewHolder, int position) {
        Intent intent = new Intent(activity, CompanyMainActivity.class);
        // Only the tapped company's id is passed on, under the key companyId.
        intent.putExtra("companyId"
                , ((SearchCompanyBean) activity.companyList.get(position)).getId());
        activity.startActivity(intent);
    }
}
