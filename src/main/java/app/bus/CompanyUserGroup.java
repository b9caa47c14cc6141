/*
 * Groups CompanyUserBean entries under an integer code and a title, each readable through a
 * getter; the constructor keeps the caller's list itself, so later edits to it show through
 * getUsers.
 */
package app.bus;

import com.gallelia.site.bean.CompanyUserBean;

import java.util.List;

public class CompanyUserGroup {
    public CompanyUserGroup(int code, String title,List<CompanyUserBean> users) {
        this.code = code;
        this.title = title;
        this.users = users;
    }
    public List<CompanyUserBean> getUsers() {
        return users;
    }

    public String getTitle() {
        return title;
    }
    public int getCode() {
        return code;
    }

    public int code;
    public String title;
    public List<CompanyUserBean> users;

}
