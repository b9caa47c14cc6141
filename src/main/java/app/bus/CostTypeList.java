/*
 * Wraps a list of CostTypeBean entries; the constructor keeps the caller's list reference as
 * given.
 */
package app.bus;

import com.gallelia.site.bean.CostTypeBean;

import java.util.List;

public class CostTypeList {
    public List<CostTypeBean> costTypes;

    public List<CostTypeBean> getCostTypes() {
        return costTypes;
    }

    public CostTypeList(List<CostTypeBean> costTypes) {
        this.costTypes = costTypes;
    }
}
