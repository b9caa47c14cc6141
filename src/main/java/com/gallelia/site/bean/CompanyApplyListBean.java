/*
 * Holds an applicant's full name and id, read through getters only.
 */
package com.gallelia.site.bean;

/**
 * A person's application to join the company.
 */
public class CompanyApplyListBean {
    public String fullName;
    public String id;

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }
}
