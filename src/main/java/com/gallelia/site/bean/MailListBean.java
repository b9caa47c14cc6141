/*
 * Holds one level of an address book: sectionList holds the sections below it and userList the
 * members at it. Both element types are non-static inner classes that extend BaseRecyBean. Each
 * instance is therefore created through an enclosing MailListBean, as in outer.new
 * SectionListBean(type), and keeps a reference to that outer object.
 */
package com.gallelia.site.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A company's address book level: its sub-sections and its members.
 */
public class MailListBean implements Serializable {
    public List<SectionListBean> sectionList;
    public List<UserListBean> userList;

    public List<SectionListBean> getSectionList() {
        return sectionList;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    /**
     * A section with its member count.
     */
    public class SectionListBean extends BaseRecyBean {
        public String id;
        public String companyId;
        public String title;
        public int num;
        public boolean select;

        /**
         * Passes type straight to the BaseRecyBean constructor. Every other field keeps its
         * default until assigned.
         */
        public SectionListBean(int type) {
            super(type);
        }

        public String getId() {
            return id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * A member of the section.
     */
    public class UserListBean extends BaseRecyBean {
        /**
         * UserListBean declares no constructor, so its implicit one calls BaseRecyBean's
         * no-argument constructor, which must exist for this class to compile.
         */
        public String id;
        public String fullName;
        public String roleName;

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
