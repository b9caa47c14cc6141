/*
 * Flattens a list of sections, each with an optional header, some items and an optional footer,
 * into the single position range a RecyclerView adapter needs. superListItem counts the rows,
 * allocates four parallel arrays of that size and fills them so each adapter position maps to its
 * section, its place in that section and whether it is a header or footer. The arrays are rebuilt
 * when the adapter is attached, on every change notification through the observer registered in
 * the constructor, and lazily when still null at a view type or position check. Subclasses supply
 * the section sizes and create and bind the three kinds of holder.
 */
package com.gallelia.site.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.AdapterDataObserver;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

public abstract class SectionRecyclerViewAdapter<H extends ViewHolder, VH extends ViewHolder, F extends ViewHolder>
        extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Header and footer types are negative constants matched exactly in onCreateViewHolder, so
     * every other view type goes to the item holder.
     */
    public static final int TYPE_SECTION_HEAD = -11;
    public static final int TYPE_SECTION_ITEM = -22;
    public static final int TYPE_SECTION_FOOT = -33;

    /**
     * Zero means items report TYPE_SECTION_ITEM; any other value set through setType is returned
     * as the item view type instead.
     */
    public int mType = 0;
    public int cont = 0;//item count
    public int[] sectionForPosition = null;//每个item属于的section位置
    /**
     * Header and footer positions store 0 here; only item positions hold a real index within their
     * section.
     */
    public int[] itemSizeForSection = null;//section下，当前item的位置
    public boolean[] isHead = null;//是否是section head
    public boolean[] isFoot = null;//是否是section foot

    public SectionRecyclerViewAdapter() {
        // Registering on this adapter itself makes every notify call on it rebuild the position
        // tables through superListItem.
        this.registerAdapterDataObserver(new SectionDataObserver());
    }

    /*Adapter下，List中所有item的个数*/
    private int contItem() {
        // Example: section 0 with a header and 2 items, and section 1 with 1 item and a footer,
        // gives 1+2+0 + 0+1+1 = 5 rows.
        int contItem = 0;
        int sc = getSectionCont();
        for (int section = 0; section < sc; section++) {
            contItem += (hasHeaderInSection(section) ? 1 : 0);//当前section内是否有Header
            contItem += getSectionForItemCont(section);//当前section的item个数
            contItem += (hasFooterInSection(section) ? 1 : 0);//当前section内是否有Footer
        }
        return contItem;
    }

    private void allocateAuxiliaryArrays(int contItem) {
        sectionForPosition = new int[contItem];
        itemSizeForSection = new int[contItem];
        isHead = new boolean[contItem];
        isFoot = new boolean[contItem];
    }

    @Override
    public int getItemCount() {
        return cont;
    }

    public void setType(int type) {
        mType = type;
    }

    public void superListItem() {
        // The order matters: the count sizes the arrays and precomputedIndices writes into them,
        // so filling must come after allocation; fresh arrays mean no entry from the old layout
        // survives.
        cont = contItem();
        allocateAuxiliaryArrays(cont);
        precomputedIndices();
    }

    /*预处理*/
    private void precomputedIndices() {
        // For the 5-row example: position 0 is the header of section 0, positions 1 and 2 are its
        // items 0 and 1, position 3 is item 0 of section 1, and position 4 is its footer. folder
        // ends equal to the count from contItem as long as the subclass answers the same way in
        // both passes.
        int folder = 0;//Adapter下，List中的位置index
        int sc = getSectionCont();
        for (int section = 0; section < sc; section++) {
            if (hasHeaderInSection(section)) {//当前section内是否有Header
                setPrecomputedItem(folder, true, false, section, 0);
                folder++;
            }
            for (int position = 0; position < getSectionForItemCont(section); position++) {//当前section的Item个数
                setPrecomputedItem(folder, false, false, section, position);
                folder++;
            }
            if (hasFooterInSection(section)) {//当前section内是否有Footer
                setPrecomputedItem(folder, false, true, section, 0);
                folder++;
            }
        }
    }

    private void setPrecomputedItem(int adapterPosition, boolean isHead, boolean isFoot, int section, int position) {
        this.isHead[adapterPosition] = isHead;
        this.isFoot[adapterPosition] = isFoot;
        this.sectionForPosition[adapterPosition] = section;
        this.itemSizeForSection[adapterPosition] = position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Builds the tables as soon as the adapter joins a RecyclerView, so the first layout can
        // query positions.
        superListItem();
    }

    /**
     * 根据ViewType判断显示哪种ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A custom mType is neither header nor footer, so it is also created by
        // onCreateItemViewHolder.
        return isSectionHeaderViewType(viewType) ? onCreateSectionHeaderViewHolder(parent, viewType)
                : (isSectionFooterViewType(viewType) ? onCreateSectionFooterViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType));
    }

    /**
     * 判断显示那种ViewHolder
     */
    @Override
    public int getItemViewType(int position) {
        if (sectionForPosition == null)
            superListItem();
        // All non-header, non-footer positions get the same type, so items in every section share
        // one holder kind.
        return isSectionHeaderPosition(position) ? getSectionHeaderViewType()
                : (isSectionFooterPosition(position) ? getSectionFooterViewType() : getSectionItemViewType());
    }

    /*返回Item的ViewType*/
    public int getSectionItemViewType() {
        return mType == 0 ? TYPE_SECTION_ITEM : mType;
    }

    /*返回Header的ViewType*/
    public int getSectionHeaderViewType() {
        return TYPE_SECTION_HEAD;
    }

    /*返回Footer的ViewType*/
    public int getSectionFooterViewType() {
        return TYPE_SECTION_FOOT;
    }

    /*当前ViewHolder是否SectionHeader*/
    public boolean isSectionHeaderViewType(int viewType) {
        return viewType == TYPE_SECTION_HEAD;
    }

    /*当前ViewHolder是否SectionFooter*/
    public boolean isSectionFooterViewType(int viewType) {
        return viewType == TYPE_SECTION_FOOT;
    }

    /*判断当前是否是Header*/
    public boolean isSectionHeaderPosition(int position) {
        if (isHead == null)
            superListItem();
        return isHead[position];
    }

    /*判断当前是否是Footer*/
    public boolean isSectionFooterPosition(int position) {
        if (isFoot == null)
            superListItem();
        return isFoot[position];
    }

    /**
     * Item数据绑定
     *
     * @param index  Item的位置
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int index) {
        // The tables are read here without a null check. The casts below are unchecked and rely on
        // the subclass creating H, F and VH holders for the header, footer and item view types.
        int section = sectionForPosition[index];//当前index所在的section位置
        int relativePosition = itemSizeForSection[index];//当前index所在的section内，item的位置
        if (isSectionHeaderPosition(index))//显示Header区域
            onBindSectionHeaderViewHolder((H) holder, section);
        else if (isSectionFooterPosition(index))//显示Footer区域
            onBindSectionFooterViewHolder((F) holder, section);
        else//显示Item区域
            onBindItemViewHolder((VH) holder, section, relativePosition);
    }

    public abstract int getSectionCont();

    public abstract int getSectionForItemCont(int section);

    /*SectionHeader下，返回HeaderViewHolder*/
    public abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    /*SectionFooter下，返回FooterViewHolder*/
    public abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    /**
     * 设置Item显示的ViewHolder
     */
    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    /*SectionHeader下，数据绑定*/
    public abstract void onBindSectionHeaderViewHolder(H holder, int section);

    /*SectionFooter下，数据绑定*/
    public abstract void onBindSectionFooterViewHolder(F holder, int section);

    /*Item数据绑定*/
    public abstract void onBindItemViewHolder(VH holder, int section, int relativePosition);

    public abstract boolean hasHeaderInSection(int section);

    public abstract boolean hasFooterInSection(int section);

    class SectionDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            // Every change rebuilds the whole table regardless of its range, since adding or
            // removing one row shifts the mapping of every row after it.
            superListItem();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            superListItem();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            superListItem();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            superListItem();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            superListItem();
        }
    }
}
