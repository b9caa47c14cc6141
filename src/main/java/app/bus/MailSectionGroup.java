/*
 * Groups MailListBean.SectionListBean entries under an integer code and a title; code has no
 * getter and is read through its public field, while sections is the caller's list itself.
 */
package app.bus;

import com.gallelia.site.bean.MailListBean;

import java.util.List;

public class MailSectionGroup {
    public MailSectionGroup(int code, String title, List<MailListBean.SectionListBean> sections) {
        this.code = code;
        this.title = title;
        this.sections = sections;
    }
    public List<MailListBean.SectionListBean> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public int code;
    public String title;
    public List<MailListBean.SectionListBean> sections;

}
