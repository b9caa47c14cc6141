/*
 * Holds one task's details as public fields with plain getters and setters: times, project and
 * company ids, workload figures, assigned people, and lists of files, records and process steps.
 * Every accessor reads or writes its field directly with no checks, so using the public fields or
 * the accessors gives the same result. The one derived step is setPeoples. It walks taskUsers and
 * overwrites leadIds and partakeIds, so it must run after taskUsers is filled.
 */
package com.gallelia.site.bean;

import java.util.List;

public class TaskDetailsBean {

    public String id;
    public int type;
    public String title;
    public String startTime;
    public String endTime;
    public int status;
    public int operationType;
    public String proId;
    public String proName;
    public String companyId;
    public String userId;
    public String content;
    public String workloadUnitId;
    public String workloadUnit;
    /**
     * workload and completeWorkload are plain ints. Nothing here keeps the completed amount within
     * the total, and schedule is stored separately rather than computed from them.
     */
    public int workload;
    public int completeWorkload;
    public int schedule;
    public int state;
    public String time;
    /**
     * 超期情况
     */
    public String overdue;
    /**
     * After setPeoples runs, leadIds and partakeIds hold comma-joined full names taken from
     * taskUsers, not ids.
     */
    public String leadIds;
    public String partakeIds;
    public List<FilesBean> fileList;
    public List<TaskUsersBean> taskUsers;
    public List<FilesBean> taskFileList;
    public List<TaskRecordListBean> recordList;
    public List<ProcessListBean> processList;

    public String getCompanyId() {
        return companyId;
    }

    public int getCompleteWorkload() {
        return completeWorkload;
    }

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<FilesBean> getFileList() {
        return fileList;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getLeadIds() {
        return leadIds;
    }

    public int getOperationType() {
        return operationType;
    }

    public String getOverdue() {
        return overdue;
    }

    public String getPartakeIds() {
        return partakeIds;
    }

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public List<ProcessListBean> getProcessList() {
        return processList;
    }

    public List<TaskRecordListBean> getRecordList() {
        return recordList;
    }

    public int getSchedule() {
        return schedule;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public List<FilesBean> getTaskFileList() {
        return taskFileList;
    }

    public List<TaskUsersBean> getTaskUsers() {
        return taskUsers;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public int getWorkload() {
        return workload;
    }

    public String getWorkloadUnit() {
        return workloadUnit;
    }

    public String getWorkloadUnitId() {
        return workloadUnitId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompleteWorkload(int completeWorkload) {
        this.completeWorkload = completeWorkload;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileList(List<FilesBean> fileList) {
        this.fileList = fileList;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeadIds(String leadIds) {
        this.leadIds = leadIds;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public void setPartakeIds(String partakeIds) {
        this.partakeIds = partakeIds;
    }
    /**
     * Splits taskUsers by type into two comma-joined name strings, keeping list order. Type 1
     * users go to leadIds, type 2 users go to partakeIds, and any other type is skipped. With a
     * null or empty list it returns at once and leaves both fields untouched. Example: users (type
     * 1, A), (type 2, B), (type 1, C) give leadIds "A,C" and partakeIds "B".
     */
    public void setPeoples() {
        if (taskUsers == null || taskUsers.size() == 0)
            return;
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringBuffer1 = new StringBuffer();
        for (TaskUsersBean taskUsersBean : taskUsers) {
            // Each name is appended with a trailing comma, so the loop needs no separator logic;
            // the last comma is removed afterwards.
            if (taskUsersBean.getType() == 1)
                stringBuffer.append(taskUsersBean.getFullName() + ",");
            else if (taskUsersBean.getType() == 2)
                stringBuffer1.append(taskUsersBean.getFullName() + ",");
        }
        // The length guard matters: when no user had this type the buffer is empty, and
        // deleteCharAt(-1) would throw.
        if (stringBuffer.length() > 0)
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        // Runs even when no type 1 user exists, so leadIds becomes an empty string instead of
        // keeping its old value.
        setLeadIds(stringBuffer.toString());
        if (stringBuffer1.length() > 0)
            stringBuffer1.deleteCharAt(stringBuffer1.length() - 1);
        setPartakeIds(stringBuffer1.toString());
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProcessList(List<ProcessListBean> processList) {
        this.processList = processList;
    }

    public void setRecordList(List<TaskRecordListBean> recordList) {
        this.recordList = recordList;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskFileList(List<FilesBean> taskFileList) {
        this.taskFileList = taskFileList;
    }

    public void setTaskUsers(List<TaskUsersBean> taskUsers) {
        this.taskUsers = taskUsers;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkload(int workload) {
        this.workload = workload;
    }

    public void setWorkloadUnit(String workloadUnit) {
        this.workloadUnit = workloadUnit;
    }

    public void setWorkloadUnitId(String workloadUnitId) {
        this.workloadUnitId = workloadUnitId;
    }

    /**
     * fullName is declared last but works like the other fields, read and written directly or
     * through getFullName and setFullName.
     */
    public String fullName;


}
