/*
 * Stand-in server (see SiteServer): positions (roles) of a company and the modules they open.
 * A role holds home-grid modules (the HGHJ_* codes), each with an edit right. A company's creator
 * holds the general manager role (dataRange 1: every module, with edit; it can't be chosen, edited
 * or deleted). A new role hangs under the creating user's role and gets at most what that role has.
 * Managing positions needs the contacts module (HGHJ_TXL) with the edit right.
 */
package site.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Roles {
    /** One home-grid module: type 1 the project group, 2 the office group. */
    public static class Menu {
        public final String id, model, name;
        public final int type;

        Menu(String id, String model, String name, int type) {
            this.id = id;
            this.model = model;
            this.name = name;
            this.type = type;
        }
    }

    public static class Role {
        public String id, companyId, parentId, name;
        public int dataRange;
        /** Module id to edit right (1 may edit, 0 may view). */
        public final Map<String, Integer> menus = new LinkedHashMap<>();
    }

    public final Map<String, Menu> catalog = new LinkedHashMap<>();
    private final Map<String, Role> roles = new LinkedHashMap<>();
    private final SiteServer server;

    Roles(SiteServer s) {
        server = s;
        String[][] modules = {
                {"HGHJ_CJXM", "创建项目"}, {"HGHJ_XMSP", "项目视频"}, {"HGHJ_XMXQ", "项目详情"},
                {"HGHJ_AQJD", "安全监督"}, {"HGHJ_ZLJD", "质量监督"}, {"HGHJ_XMRZ", "项目日志"},
                {"HGHJ_JDGL", "进度管理"}, {"HGHJ_CLGL", "材料管理"}, {"HGHJ_ZJGL", "资金管理"},
                {"HGHJ_HTGL", "合同管理"},
                {"HGHJ_DWDQ", "定位打卡"}, {"HGHJ_TXL", "通讯录"}, {"HGHJ_TZGG", "通知公告"},
                {"HGHJ_KQTJ", "考勤统计"}, {"HGHJ_GZHB", "工作汇报"}, {"HGHJ_YP", "云盘"},
                {"HGHJ_YQDT", "疫情动态"}, {"HGHJ_FYSQ", "费用申请"}, {"HGHJ_FYBX", "费用报销"},
                {"HGHJ_JBSQ", "加班申请"}, {"HGHJ_QJSQ", "请假申请"}, {"HGHJ_GZRW", "工作任务"}};
        for (int i = 0; i < modules.length; i++) {
            String id = String.valueOf(i + 1);
            catalog.put(id, new Menu(id, modules[i][0], modules[i][1], i < 10 ? 1 : 2));
        }
        s.on("user/selectUserRoleAuthor", this::authors);
        s.on("role/listRoleByCompanyIdAndUserId", this::list);
        s.on("role/selectRoleByCompanyIdAndUserId", this::own);
        s.on("role/addRole", this::add);
        s.on("role/updateRole", this::update);
        s.on("role/deleteRole", this::delete);
    }

    public Role role(String id) {
        return id == null ? null : roles.get(id);
    }

    public String menuId(String model) {
        for (Menu m : catalog.values()) if (m.model.equals(model)) return m.id;
        return null;
    }

    /** The general manager role of a new company: every module, with edit. */
    Role createManagerRole(String companyId) {
        Role r = new Role();
        r.id = server.newId();
        r.companyId = companyId;
        r.parentId = "0";
        r.name = "总经理";
        r.dataRange = 1;
        for (String id : catalog.keySet()) r.menus.put(id, 1);
        roles.put(r.id, r);
        return r;
    }

    void removeCompany(String companyId) {
        roles.values().removeIf(r -> r.companyId.equals(companyId));
    }

    /** Whether the user's role in the company has the module, with the edit right if edit is set. */
    public boolean may(String companyId, String userId, String model, boolean edit) {
        Companies.Member m = server.companies.member(companyId, userId);
        Role r = m == null ? null : role(m.roleId);
        Integer right = r == null ? null : r.menus.get(menuId(model));
        return right != null && (!edit || right == 1);
    }

    /** RoleAuthor: the modules the user's position opens in the company. */
    private Object authors(Request r) {
        Companies.Member m = server.companies.member(r.str("companyId"), r.user().id);
        List<Object> list = new ArrayList<>();
        Role role = m == null ? null : role(m.roleId);
        if (role == null) return list;
        for (Map.Entry<String, Integer> e : role.menus.entrySet()) {
            Menu menu = catalog.get(e.getKey());
            list.add(map("id", menu.id, "model", menu.model, "m_Name", menu.name, "type", menu.type, "isEdit", e.getValue()));
        }
        return list;
    }

    /** RoleBean: id, name, dataRange and listMenu (ListMenuBean rows). */
    Map<String, Object> roleBean(Role role) {
        List<Object> menus = new ArrayList<>();
        for (Map.Entry<String, Integer> e : role.menus.entrySet()) {
            Menu menu = catalog.get(e.getKey());
            menus.add(map("id", menu.id, "m_Name", menu.name, "model", menu.model, "secition", 0, "level", 1, "isEdit", e.getValue()));
        }
        return map("id", role.id, "name", role.name, "parentId", role.parentId, "dataRange", role.dataRange, "listMenu", menus);
    }

    private Role ownRole(String companyId, String userId) {
        Companies.Member m = server.companies.member(companyId, userId);
        if (m == null) throw new SiteServer.Fail("您不是该公司成员");
        return role(m.roleId);
    }

    private boolean isUnder(Role r, Role top) {
        for (Role x = r; x != null; x = role(x.parentId)) if (x == top) return true;
        return false;
    }

    /** PostBean: the user's own position and every position under it. */
    private Object list(Request r) {
        Role top = ownRole(r.str("companyId"), r.user().id);
        List<Object> list = new ArrayList<>();
        for (Role x : roles.values()) if (isUnder(x, top)) list.add(roleBean(x));
        return map("listRole", list);
    }

    private Object own(Request r) {
        return roleBean(ownRole(r.str("companyId"), r.user().id));
    }

    private Role managedRole(Request r, Role top) {
        Role role = role(r.need("id", "职务不存在"));
        if (role == null || !isUnder(role, top)) throw new SiteServer.Fail("职务不存在");
        if (role.dataRange == 1) throw new SiteServer.Fail("不能修改总经理职务");
        return role;
    }

    private Role checkManager(Request r) {
        String companyId = r.need("companyId", "请选择公司");
        Role top = ownRole(companyId, r.user().id);
        if (!may(companyId, r.user().id, "HGHJ_TXL", true)) throw new SiteServer.Fail("无权限操作");
        return top;
    }

    /** Reads menuIds "id;isEdit,id;isEdit" and sets them on the role, within what limit allows. */
    private void setMenus(Role role, String menuIds, Role limit) {
        Map<String, Integer> menus = new LinkedHashMap<>();
        if (menuIds != null) {
            for (String item : menuIds.split(",")) {
                String[] p = item.trim().split(";");
                if (p[0].isEmpty()) continue;
                Integer allowed = limit.menus.get(p[0]);
                if (allowed == null) throw new SiteServer.Fail("无权限分配该菜单");
                int edit = p.length > 1 && p[1].trim().equals("1") ? 1 : 0;
                if (edit > allowed) throw new SiteServer.Fail("无权限分配该菜单的编辑权限");
                menus.put(p[0], edit);
            }
        }
        role.menus.clear();
        role.menus.putAll(menus);
    }

    private void checkName(Role role, String name) {
        for (Role x : roles.values())
            if (x != role && x.companyId.equals(role.companyId) && x.name.equals(name)) throw new SiteServer.Fail("职务名称已存在");
        role.name = name;
    }

    private Object add(Request r) {
        Role top = checkManager(r);
        Role parent = role(r.str("parentId"));
        if (parent == null || !isUnder(parent, top)) throw new SiteServer.Fail("上级职务不存在");
        Role role = new Role();
        role.id = server.newId();
        role.companyId = top.companyId;
        role.parentId = parent.id;
        checkName(role, r.need("name", "请输入职务名称"));
        setMenus(role, r.str("menuIds"), parent);
        roles.put(role.id, role);
        return null;
    }

    private Object update(Request r) {
        Role top = checkManager(r);
        Role role = managedRole(r, top);
        checkName(role, r.need("name", "请输入职务名称"));
        setMenus(role, r.str("menuIds"), role(role.parentId));
        return null;
    }

    private Object delete(Request r) {
        Role top = checkManager(r);
        Role role = managedRole(r, top);
        if (server.companies.roleInUse(role.id)) throw new SiteServer.Fail("该职务下存在人员，不能删除");
        for (Role x : roles.values()) if (role.id.equals(x.parentId)) throw new SiteServer.Fail("该职务下存在下级职务，不能删除");
        roles.remove(role.id);
        return null;
    }
}
