/*
 * Holds one RoleBean passed to the constructor, exposed through getRole.
 */
package app.bus;

import com.gallelia.site.bean.RoleBean;

public class RoleHolder {
    public RoleBean role;

    public RoleHolder(RoleBean role){
        this.role = role;
    }

    public RoleBean getRole() {
        return role;
    }
}
