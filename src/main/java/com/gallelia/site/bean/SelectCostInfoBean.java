/*
 * Holds one application's details in public fields with getters. Cost, expense-claim and leave
 * applications all use this one shape, so a given application leaves the fields it does not use
 * null or 0. Money arrives as Strings (moneyStr, sumMoneyStr) that are returned as received and
 * never summed here. The four lists hold expense lines, two lists of people and attached files,
 * and each is null when absent.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * An application's details: cost, expense claim or leave.
 */
public class SelectCostInfoBean {
    public String id;
    public String userId;
    public String fullName;
    public String time;
    public int exStatus;
    public int checkOperation;
    public int operationType;
    public String name;
    public String leaveType;
    public String startTime;
    public String endTime;
    /**
     * duration is a double, so a value such as 1.5 is kept as sent rather than cut to a whole
     * number.
     */
    public double duration;
    public String content;
    public String proId;
    public String proName;
    public String typeId;
    public String title;
    public String moneyStr;
    public String sumMoneyStr;
    public String account;
    public List<ExpensesClaimListBean> expensesClaimList;
    /**
     * examineList and sendCopyList have the same element type, ApplePeopleBean, so only the field
     * says which list a person belongs to.
     */
    public List<ApplePeopleBean> examineList;
    public List<ApplePeopleBean> sendCopyList;
    public List<FilesBean> fileList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTime() {
        return time;
    }

    public int getExStatus() {
        return exStatus;
    }

    public int getCheckOperation() {
        return checkOperation;
    }

    public int getOperationType() {
        return operationType;
    }

    public String getName() {
        return name;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getDuration() {
        return duration;
    }

    public String getContent() {
        return content;
    }

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getSumMoneyStr() {
        return sumMoneyStr;
    }

    public String getAccount() {
        return account;
    }

    public List<ExpensesClaimListBean> getExpensesClaimList() {
        return expensesClaimList;
    }

    public List<ApplePeopleBean> getExamineList() {
        return examineList;
    }

    public List<ApplePeopleBean> getSendCopyList() {
        return sendCopyList;
    }

    public List<FilesBean> getFileList() {
        return fileList;
    }
}
