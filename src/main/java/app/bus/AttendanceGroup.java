/*
 * Groups AttendanceUserBean entries under an integer type and a title; the constructor keeps the
 * caller's list itself, and only title and users have getters.
 */
package app.bus;

import com.gallelia.site.bean.AttendanceUserBean;

import java.util.List;

public class AttendanceGroup {
    public AttendanceGroup(int type, String title, List<AttendanceUserBean> users) {
        this.type = type;
        this.title = title;
        this.users = users;
    }
    public List<AttendanceUserBean> getUsers() {
        return users;
    }

    public String getTitle() {
        return title;
    }

    public int type;
    public String title;
    public List<AttendanceUserBean> users;

}
