/*
 * Shows the fragment's selectedPeople list as a grid of chips and handles taps on them. Each
 * entry's type picks its look and action: type 0 is the add tile, which opens the people chooser,
 * and type 4 is a chosen person, who is removed when tapped. Binding and clicks both read the
 * fragment's list directly, so it must stay in step with the data given to the base adapter.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gallelia.site.R;
import com.gallelia.site.activity.ChoosePeopleActivity;
import com.gallelia.site.bean.CompanyUserBean;
import com.gallelia.site.fragment.SelectPeopleFragment;
import com.gallelia.site.view.NameView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.session.UserSession;
import java.util.List;

public class SelectPeopleAdapter  extends MultiTypeAdapter {

    public final SelectPeopleFragment selectPeopleFragment;
    public SelectPeopleAdapter(SelectPeopleFragment selectPeopleFragment, Context context, List data) {
        super(context,data);

        this.selectPeopleFragment = selectPeopleFragment;
    }
    
    @Override
    public int getLayoutId(int itemType) {
    	return R.layout.item_select_people;
    }
    @Override
    public int getItemType(int position){
    	 // The view type is the bean's own type field, the same value the bind and click switches
    	 // branch on; every type uses the one layout.
    	 CompanyUserBean bean=(CompanyUserBean) selectPeopleFragment.selectedPeople.get(position);
         return bean.getType();
    }
    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        ImageView ivCalel = holder.findView(R.id.iv_image);
        // In mode 23 every item except the last one shows the image
        if (selectPeopleFragment.mode == 23 && position < selectPeopleFragment.selectedPeople.size() - 1) {
            ivCalel.setVisibility(View.VISIBLE);
        } else {
            ivCalel.setVisibility(View.INVISIBLE);
        }
        
        CompanyUserBean bean=(CompanyUserBean) selectPeopleFragment.selectedPeople.get(position);
        int type=bean.getType();
        // Type 0 hides both name views and shows the add icon; type 4 fills both name views with
        // the full name; other types leave the views unchanged.
        switch (type) {
		case 0:
			NameView nameViewA=(NameView)holder.findView(R.id.nv_name);
			nameViewA.setVisibility(View.INVISIBLE);
			holder.hide(R.id.tv_name);
			holder.show(R.id.iv_add);
			break;
		case 4:
			NameView nameView=(NameView)holder.findView(R.id.nv_name);
			nameView.setName(bean.getFullName());
			holder.setText(R.id.tv_name, bean.getFullName());
			break;
		default:
			break;
		}

        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
    	CompanyUserBean bean=(CompanyUserBean) selectPeopleFragment.selectedPeople.get(position);
    	int type=bean.getType();
        switch (type) {
		case 0:
			 // The ids of people already chosen go to the chooser. Modes 24 and 37 pass them as
			 // the fourth argument and mode 23 as the fifth, and modes 23 and 36 set the flag to
			 // true. Any other mode opens nothing.
			 String selectId=selectPeopleFragment.getSelectedIds();
		     switch (selectPeopleFragment.mode) {
                case 24:
                    selectPeopleFragment.startActivity(ChoosePeopleActivity.newIntent(context, 0, UserSession.getInstance().getCompanyId(), selectId, selectPeopleFragment.user.getId(), false, selectPeopleFragment.maxCount, selectPeopleFragment.tag2));
                    break;
                case 23:
                    selectPeopleFragment.startActivity(ChoosePeopleActivity.newIntent(context, 0, UserSession.getInstance().getCompanyId(), null, selectId, true, selectPeopleFragment.maxCount, selectPeopleFragment.tag2));
                    break;
                case 37:
                    selectPeopleFragment.startActivity(ChoosePeopleActivity.newIntent(context, 0, UserSession.getInstance().getCompanyId(), selectId,null, false, selectPeopleFragment.maxCount, selectPeopleFragment.tag2));
                    break;
                case 36:
                    selectPeopleFragment.startActivity(ChoosePeopleActivity.newIntent(context, 0, UserSession.getInstance().getCompanyId(), selectId, null, true, selectPeopleFragment.maxCount, selectPeopleFragment.tag2));
                    break;
                }
			break;

		case 4:
			// Removing a person frees a slot, so the add tile is appended if it is absent. For
			// example, [A, B] with no tile becomes [B, tile] after tapping A.
			selectPeopleFragment.selectedPeople.remove(position);
			if (!selectPeopleFragment.selectedPeople.contains(selectPeopleFragment.addPlaceholder)) {
				selectPeopleFragment.selectedPeople.add(selectPeopleFragment.addPlaceholder);
            }
            notifyDataSetChanged();
			break;
		default:
			break;
		}
    }
}
