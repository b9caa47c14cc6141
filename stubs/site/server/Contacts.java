/*
 * Stand-in server (see SiteServer): a company's contacts. Members see the departments and people;
 * someone with the contacts module's edit right adds a person by phone (an account is made for a
 * phone not yet signed up; the person is told by a message), moves a member to another department
 * or position, or renames them. A member's phone is their sign-in and can't be changed here; the
 * general manager position can't be given, and the creator's can't be taken.
 */
package site.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Contacts {
    private final SiteServer server;

    Contacts(SiteServer s) {
        server = s;
        s.on("company/selectCompanyUser", this::level);
        s.on("company/selectPersonInfo", this::person);
        s.on("company/inserCompanyPerson", this::add);
        s.on("company/updateCompanyUser", this::update);
    }

    private Companies.Company memberOf(Request r) {
        Companies.Company c = server.companies.company(r.str("companyId"));
        if (c == null) throw new SiteServer.Fail("公司不存在");
        if (!server.companies.isMember(c.id, r.user().id)) throw new SiteServer.Fail("您不是该公司成员");
        return c;
    }

    private String roleName(Companies.Member m) {
        Roles.Role role = server.roles.role(m.roleId);
        return role == null ? "" : role.name;
    }

    /** MailListBean: the departments directly under parentId ("0" the top) and the people in it. */
    private Object level(Request r) {
        Companies.Company c = memberOf(r);
        String parentId = r.str("parentId") == null ? "0" : r.str("parentId");
        List<Object> sections = new ArrayList<>(), users = new ArrayList<>();
        for (Companies.Section s : server.companies.sections.values()) {
            if (!s.companyId.equals(c.id) || !s.parentId.equals(parentId)) continue;
            int num = 0;
            for (Companies.Member m : server.companies.members) if (s.id.equals(m.sectionId)) num++;
            sections.add(map("id", s.id, "companyId", c.id, "title", s.title, "num", num, "select", false));
        }
        for (Companies.Member m : server.companies.members) {
            if (m.companyId.equals(c.id) && parentId.equals(m.sectionId)) users.add(map("id", m.userId, "fullName", m.fullName, "roleName", roleName(m)));
        }
        return map("sectionList", sections, "userList", users);
    }

    private Companies.Member target(Companies.Company c, Request r) {
        Companies.Member m = server.companies.member(c.id, r.need("userId", "请选择人员"));
        if (m == null) throw new SiteServer.Fail("该用户不是公司成员");
        return m;
    }

    /** ParsonDetailsBean: phone, name, position (RoleBean) and the modules it opens. */
    private Object person(Request r) {
        Companies.Company c = memberOf(r);
        Companies.Member m = target(c, r);
        Roles.Role role = server.roles.role(m.roleId);
        Map<String, Object> bean = role == null ? map("id", "", "name", "", "listMenu", new ArrayList<>()) : server.roles.roleBean(role);
        return map("phone", server.accounts.byId(m.userId).phone, "fullName", m.fullName, "role", bean, "listMenu", bean.get("listMenu"));
    }

    private String section(Companies.Company c, Request r, String otherwise) {
        String id = r.str("sectionId") == null ? otherwise : r.str("sectionId");
        Companies.Section s = server.companies.section(id);
        if (id == null || (!id.equals("0") && (s == null || !s.companyId.equals(c.id)))) throw new SiteServer.Fail("部门不存在");
        return id;
    }

    private Roles.Role role(Companies.Company c, Request r) {
        Roles.Role role = server.roles.role(r.need("roleId", "请选择职务"));
        if (role == null || !role.companyId.equals(c.id)) throw new SiteServer.Fail("职务不存在");
        return role;
    }

    private Object add(Request r) {
        Companies.Company c = memberOf(r);
        server.companies.checkManager(c.id, r.user().id);
        String name = r.need("nickName", "请输入姓名");
        String sectionId = section(c, r, null);
        Roles.Role role = role(c, r);
        if (role.dataRange == 1) throw new SiteServer.Fail("不能选择总经理职务");
        String phone = Accounts.checkPhone(r);
        Accounts.Account a = server.accounts.byPhone(phone);
        if (a == null) a = server.accounts.register(phone);
        if (server.companies.isMember(c.id, a.id)) throw new SiteServer.Fail("该用户已是公司成员");
        String userId = a.id;
        server.companies.applies.values().removeIf(x -> x.companyId.equals(c.id) && x.userId.equals(userId));
        server.companies.addMember(c, a, sectionId, role.id, name);
        server.messages.post(a.id, c.id, Messages.SYSTEM, 9, c.id, "您已被加入公司" + c.title, "");
        return null;
    }

    private Object update(Request r) {
        Companies.Company c = memberOf(r);
        server.companies.checkManager(c.id, r.user().id);
        Companies.Member m = target(c, r);
        String name = r.need("nickName", "请输入姓名");
        String sectionId = section(c, r, m.sectionId);
        Roles.Role role = role(c, r);
        if (!role.id.equals(m.roleId)) {
            if (role.dataRange == 1) throw new SiteServer.Fail("不能选择总经理职务");
            if (c.creatorId.equals(m.userId)) throw new SiteServer.Fail("不能修改创建者的职务");
        }
        String phone = r.str("phone");
        if (phone != null && !phone.equals(server.accounts.byId(m.userId).phone)) throw new SiteServer.Fail("不能修改人员的手机号");
        m.fullName = name;
        m.sectionId = sectionId;
        m.roleId = role.id;
        return null;
    }
}
