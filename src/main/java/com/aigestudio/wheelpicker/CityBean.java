/*
 * Gson model for a nested area JSON: a top-level code, data, msg and list, where each list entry
 * is a province holding cities, and each city holds areas. WheelAreaPicker2 walks list, then
 * children, then children again to fill its three wheels. All fields are public and are also
 * reachable through plain getters and setters.
 */
package com.aigestudio.wheelpicker;

import java.util.List;

public class CityBean {

    /**
     * Integer at the top level, unlike the String code carried by each item.
     */
    public int code;
    /**
     * Declared as Object, so Gson fills it with whatever generic form the JSON holds, such as a
     * map, number, string or null.
     */
    public Object data;
    public String msg;
    /**
     * Provinces; left null when the JSON lacks a list field.
     */
    public List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Province entry; its children are cities typed as ChildrenBeanX.
     */
    public  class ListBean {

        public String code;
        /**
         * Object-typed like data, so its runtime type depends on the JSON value.
         */
        public Object hot;
        public int id;
        public String name;
        public int pId;
        /**
         * Stored as is in the province WheelBean's obj and later cast back by WheelAreaPicker2.
         */
        public List<ChildrenBeanX> children;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getHot() {
            return hot;
        }

        public void setHot(Object hot) {
            this.hot = hot;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPId() {
            return pId;
        }

        public void setPId(int pId) {
            this.pId = pId;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }
    }

    /**
     * City entry; same fields as ListBean, with children typed as ChildrenBean.
     */
    public  class ChildrenBeanX {

        public String code;
        public Object hot;
        public int id;
        public String name;
        public int pId;
        /**
         * Areas of this city; WheelAreaPicker2 keeps this list in a city WheelBean's obj and casts
         * it back when the area wheel is rebuilt.
         */
        public List<ChildrenBean> children;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getHot() {
            return hot;
        }

        public void setHot(Object hot) {
            this.hot = hot;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPId() {
            return pId;
        }

        public void setPId(int pId) {
            this.pId = pId;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }
    }

    /**
     * Area entry, the last level the pickers use.
     */
    public  class ChildrenBean {

        public String code;
        public Object hot;
        public int id;
        public String name;
        public int pId;
        /**
         * No element type is declared, so anything below areas stays untyped.
         */
        public List<?> children;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getHot() {
            return hot;
        }

        public void setHot(Object hot) {
            this.hot = hot;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPId() {
            return pId;
        }

        public void setPId(int pId) {
            this.pId = pId;
        }

        public List<?> getChildren() {
            return children;
        }

        public void setChildren(List<?> children) {
            this.children = children;
        }
    }
}
