/*
 * Expandable adapter for ledger groups, each holding a title and a list of key/value children.
 * Group rows use item_ledger_detail and show a down or right arrow depending on isGorupOpen. Child
 * rows use item_text and show one key/value pair. A group row is tagged with its group position,
 * and its click goes through GroupClickListener to the inherited expandable.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gallelia.site.R;
import com.gallelia.site.bean.KeyValueBean;
import com.gallelia.site.bean.LedgerBean;
import com.gallelia.site.view.ExpandableRecyclerViewAdapter;

import java.util.List;

public class LedgerAdapter extends ExpandableRecyclerViewAdapter {

    public Context context;
    public List<LedgerBean> groups;

    public LedgerAdapter(Context context, List<LedgerBean> groups) {
        this.context = context;
        this.groups = groups;

    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public int getGroupsCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // A group with an empty child list reports 0 children.
        return groups.get(groupPosition).getChilds().size();
    }

    @Override
    public AdapterViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return AdapterViewHolder.inflate(context, parent, R.layout.item_text);
    }

    @Override
    public void onBindChildViewHolder(AdapterViewHolder holder, int groupPosition, int childPosition) {
        KeyValueBean childType = groups.get(groupPosition).getChilds().get(childPosition);
        holder.setText(R.id.text1, childType.getKey()).setText(R.id.text2, childType.getVaule());
    }

    @Override
    public AdapterViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return AdapterViewHolder.inflate(context, parent, R.layout.item_ledger_detail);
    }

    @Override
    public void onBindGroupViewHolder(AdapterViewHolder holder, int groupPosition) {

        // The indicator is GONE only for the first group: group 0 shows none, groups 1 and up show
        // it.
        holder.setVisible(R.id.indicator, groupPosition != 0);
        holder.setText(R.id.title, groups.get(groupPosition).getTitle())
                .setImageResource(R.id.iv_image, isGorupOpen(groupPosition)
                        ? R.drawable.ic_indicator_down
                        : R.drawable.ic_indicator_right);

        //itemView
        View v = holder.getItemView();
        // The tag carries the group position to expandable, since the listener holds none. It is
        // set on each bind, so a recycled row reports its new group.
        v.setTag(groupPosition);
        v.setOnClickListener(new GroupClickListener(this));

    }

    public static void onGroupClick(LedgerAdapter adapter, View v) {
        adapter.expandable(v);
    }

}
