/*
 * Stand-in server (see SiteServer): companies, their members, join requests and departments.
 * The creator of a company is its general manager and the only one who may edit or dissolve it;
 * a user asks to join, and someone with the contacts module's edit right approves the request
 * with a department and a position, or refuses it.
 */
package site.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Companies {
    public static class Company {
        public String id, title, industry, staffSize, address, areaId, logo, website, email, phone, creatorId, createTime;
        public double lon, lat;
    }

    public static class Member {
        public String companyId, userId, sectionId, roleId, fullName, joinTime;
    }

    public static class Apply {
        public String id, companyId, userId, fullName, time;
    }

    public static class Section {
        public String id, companyId, parentId, title, createTime;
    }

    public final Map<String, Company> companies = new LinkedHashMap<>();
    public final List<Member> members = new ArrayList<>();
    public final Map<String, Apply> applies = new LinkedHashMap<>();
    public final Map<String, Section> sections = new LinkedHashMap<>();
    private final SiteServer server;

    Companies(SiteServer s) {
        server = s;
        s.on("company/selectCompanyList", this::search);
        s.on("company/selectCompanyInfo", this::info);
        s.on("company/insertCopmpany", this::create);
        s.on("company/updateCompany", this::update);
        s.on("company/cancelCompanyById", this::dissolve);
        s.on("company/selectCompanyListByUserId", this::listOfUser);
        s.on("company/selectUserCompanyCount", r -> companiesOf(r.user().id).size());
        s.on("user/selectUserJoinCompany", this::joinCounts);
        s.on("company/insertCompanyApply", this::apply);
        s.on("company/selectCompanyApplyList", this::applyList);
        s.on("company/companyUserApproval", this::approve);
        s.on("company/deletecompanyUserApply", this::refuse);
        s.on("user/deleteUserByCompanyIdAndUserId", this::removeMember);
        s.on("company/selectCompanySectionByParentId", this::sectionList);
        s.on("company/insertCompanySection", this::addSection);
        s.on("company/updateCompanySection", this::updateSection);
        s.on("company/deleteCompanySection", this::deleteSection);
    }

    public Company company(String id) {
        return id == null ? null : companies.get(id);
    }

    public Member member(String companyId, String userId) {
        for (Member m : members) if (m.companyId.equals(companyId) && m.userId.equals(userId)) return m;
        return null;
    }

    public boolean isMember(String companyId, String userId) {
        return member(companyId, userId) != null;
    }

    public Section section(String id) {
        return id == null ? null : sections.get(id);
    }

    public List<Company> companiesOf(String userId) {
        List<Company> list = new ArrayList<>();
        for (Member m : members) if (m.userId.equals(userId)) list.add(companies.get(m.companyId));
        return list;
    }

    /** The first company the user joined, or "". */
    public String firstCompanyOf(String userId) {
        List<Company> list = companiesOf(userId);
        return list.isEmpty() ? "" : list.get(0).id;
    }

    boolean roleInUse(String roleId) {
        for (Member m : members) if (roleId.equals(m.roleId)) return true;
        return false;
    }

    private Company need(Request r, String field) {
        Company c = company(r.str(field));
        if (c == null) throw new SiteServer.Fail("公司不存在");
        return c;
    }

    /** Refuses unless the user may manage the company's people (contacts module, edit right). */
    public void checkManager(String companyId, String userId) {
        if (!server.roles.may(companyId, userId, "HGHJ_TXL", true)) throw new SiteServer.Fail("无权限操作");
    }

    void addMember(Company c, Accounts.Account a, String sectionId, String roleId, String fullName) {
        Member m = new Member();
        m.companyId = c.id;
        m.userId = a.id;
        m.sectionId = sectionId;
        m.roleId = roleId;
        m.fullName = fullName;
        m.joinTime = SiteServer.now();
        members.add(m);
        if (!isMember(a.companyId, a.id)) a.companyId = c.id;
    }

    private void dropMember(Member m) {
        members.remove(m);
        Accounts.Account a = server.accounts.byId(m.userId);
        if (a != null && m.companyId.equals(a.companyId)) a.companyId = firstCompanyOf(a.id);
    }

    private Object search(Request r) {
        String name = r.str("companyName");
        int max = r.num("pageSize", 20);
        List<Object> list = new ArrayList<>();
        for (Company c : companies.values()) {
            if (list.size() >= max) break;
            if (name == null || c.title.contains(name)) list.add(map("id", c.id, "title", c.title, "address", c.address));
        }
        return list;
    }

    /** CompanyDetailsBean; isCreate is 2 for the creator, 1 for anyone else. */
    private Object info(Request r) {
        Company c = need(r, "id");
        return map("id", c.id, "title", c.title, "industry", nz(c.industry),
                "industryName", server.common.dictName("gshy", c.industry), "staffSize", nz(c.staffSize),
                "staffSizeName", server.common.dictName("rygm", c.staffSize), "address", nz(c.address),
                "areaId", nz(c.areaId), "lon", c.lon, "lat", c.lat, "logo", nz(c.logo), "website", nz(c.website),
                "email", nz(c.email), "phone", nz(c.phone), "userId", c.creatorId,
                "isCreate", c.creatorId.equals(r.user().id) ? 2 : 1);
    }

    /** Unset text fields go out empty, as the app sends them back (its form fields refuse null). */
    private static String nz(String v) {
        return v == null ? "" : v;
    }

    private void setFields(Company c, Request r) {
        if (r.str("title") != null) {
            for (Company x : companies.values())
                if (x != c && x.title.equals(r.str("title"))) throw new SiteServer.Fail("公司名称已存在");
            c.title = r.str("title");
        }
        if (r.str("industry") != null) c.industry = r.str("industry");
        if (r.str("staffSize") != null) c.staffSize = r.str("staffSize");
        if (r.str("address") != null) c.address = r.str("address");
        if (r.str("areaId") != null) c.areaId = r.str("areaId");
        c.lon = r.dbl("lon", c.lon);
        c.lat = r.dbl("lat", c.lat);
        if (r.fields.containsKey("logo")) c.logo = r.fields.get("logo");
        if (r.fields.containsKey("website")) c.website = r.fields.get("website");
        if (r.fields.containsKey("email")) c.email = r.fields.get("email");
        if (r.fields.containsKey("phone")) c.phone = r.fields.get("phone");
    }

    /** Creates the company with its creator as general manager; the reply is the company id. */
    private Object create(Request r) {
        Accounts.Account a = r.user();
        String title = r.need("title", "请输入公司名称");
        r.need("industry", "请选择所在行业");
        r.need("staffSize", "请选择人员规模");
        for (Company x : companies.values()) if (title.equals(x.title)) throw new SiteServer.Fail("公司名称已存在");
        Company c = found(a);
        setFields(c, r);
        return c.id;
    }

    /** A new company; its creator becomes its general manager and works in it. */
    public Company found(Accounts.Account a) {
        Company c = new Company();
        c.id = server.newId();
        c.creatorId = a.id;
        c.createTime = SiteServer.now();
        companies.put(c.id, c);
        Roles.Role manager = server.roles.createManagerRole(c.id);
        addMember(c, a, "0", manager.id, server.accounts.displayName(a));
        a.companyId = c.id;
        return c;
    }

    private Company ownCompany(Request r, String field) {
        Company c = need(r, field);
        if (!c.creatorId.equals(r.user().id)) throw new SiteServer.Fail("无权限操作");
        return c;
    }

    private Object update(Request r) {
        setFields(ownCompany(r, "id"), r);
        return null;
    }

    /** Dissolves the company: members, requests, departments and positions go with it. */
    private Object dissolve(Request r) {
        Company c = ownCompany(r, "companyId");
        for (Member m : new ArrayList<>(members)) if (m.companyId.equals(c.id)) dropMember(m);
        applies.values().removeIf(x -> x.companyId.equals(c.id));
        sections.values().removeIf(x -> x.companyId.equals(c.id));
        server.roles.removeCompany(c.id);
        companies.remove(c.id);
        return null;
    }

    /** HomeScreenBean rows (type 0) for the user's companies. */
    private Object listOfUser(Request r) {
        List<Object> list = new ArrayList<>();
        for (Company c : companiesOf(r.user().id)) list.add(map("id", c.id, "title", c.title, "type", 0));
        return list;
    }

    /** JoinCompanyBean: applyNum pending requests, joinNum companies joined. */
    private Object joinCounts(Request r) {
        String userId = r.user().id;
        int applyNum = 0;
        for (Apply x : applies.values()) if (x.userId.equals(userId)) applyNum++;
        return map("applyNum", applyNum, "joinNum", companiesOf(userId).size());
    }

    private Object apply(Request r) {
        Accounts.Account a = r.user();
        Company c = need(r, "companyId");
        String fullName = r.need("fullName", "请输入您的真实姓名");
        if (isMember(c.id, a.id)) throw new SiteServer.Fail("您已是该公司成员");
        for (Apply x : applies.values())
            if (x.companyId.equals(c.id) && x.userId.equals(a.id)) throw new SiteServer.Fail("已提交申请，请耐心等待审核");
        Apply x = new Apply();
        x.id = server.newId();
        x.companyId = c.id;
        x.userId = a.id;
        x.fullName = fullName;
        x.time = SiteServer.now();
        applies.put(x.id, x);
        if (a.fullName == null || a.fullName.isEmpty()) a.fullName = fullName;
        for (Member m : members) {
            if (m.companyId.equals(c.id) && server.roles.may(c.id, m.userId, "HGHJ_TXL", true))
                server.messages.post(m.userId, c.id, Messages.APPROVE, 8, x.id, fullName + "申请加入" + c.title, "");
        }
        return null;
    }

    /** CompanyApplyListBean rows: the company's pending requests. */
    private Object applyList(Request r) {
        Company c = need(r, "companyId");
        checkManager(c.id, r.user().id);
        List<Object> list = new ArrayList<>();
        for (Apply x : applies.values()) {
            if (!x.companyId.equals(c.id)) continue;
            Accounts.Account a = server.accounts.byId(x.userId);
            list.add(map("id", x.id, "userId", x.userId, "fullName", x.fullName, "phone", a.phone, "img", a.img, "time", x.time));
        }
        return list;
    }

    private Apply pendingApply(Request r, String field) {
        Apply x = applies.get(r.need(field, "申请不存在"));
        if (x == null) throw new SiteServer.Fail("申请不存在或已处理");
        checkManager(x.companyId, r.user().id);
        return x;
    }

    private Object approve(Request r) {
        Apply x = pendingApply(r, "applyId");
        Section s = section(r.need("sectionId", "请选择部门"));
        Roles.Role role = server.roles.role(r.need("roleId", "请选择职务"));
        if (s == null || !s.companyId.equals(x.companyId)) throw new SiteServer.Fail("部门不存在");
        if (role == null || !role.companyId.equals(x.companyId)) throw new SiteServer.Fail("职务不存在");
        if (role.dataRange == 1) throw new SiteServer.Fail("不能选择总经理职务");
        applies.remove(x.id);
        if (!isMember(x.companyId, x.userId)) {
            addMember(companies.get(x.companyId), server.accounts.byId(x.userId), s.id, role.id, x.fullName);
        }
        server.messages.post(x.userId, x.companyId, Messages.SYSTEM, 9, x.companyId, "您加入" + companies.get(x.companyId).title + "的申请已通过", "");
        return null;
    }

    private Object refuse(Request r) {
        Apply x = pendingApply(r, "id");
        applies.remove(x.id);
        server.messages.post(x.userId, x.companyId, Messages.SYSTEM, 0, x.companyId, "您加入" + companies.get(x.companyId).title + "的申请未通过", "");
        return null;
    }

    /** type 2: the user leaves; otherwise a manager removes the member userId. */
    private Object removeMember(Request r) {
        Company c = need(r, "companyId");
        String self = r.user().id;
        String userId = r.num("type", 1) == 2 ? self : r.need("userId", "请选择人员");
        if (!userId.equals(self)) checkManager(c.id, self);
        Member m = member(c.id, userId);
        if (m == null) throw new SiteServer.Fail("该用户不是公司成员");
        if (c.creatorId.equals(userId)) throw new SiteServer.Fail(userId.equals(self) ? "创建者不能退出公司，请注销公司" : "不能移除公司创建者");
        dropMember(m);
        return null;
    }

    /** GroupListBean rows: the departments directly under parentId ("0" for the top). */
    private Object sectionList(Request r) {
        Company c = need(r, "companyId");
        if (!isMember(c.id, r.user().id)) throw new SiteServer.Fail("您不是该公司成员");
        String parentId = r.str("parentId") == null ? "0" : r.str("parentId");
        List<Object> list = new ArrayList<>();
        for (Section s : sections.values()) {
            if (!s.companyId.equals(c.id) || !s.parentId.equals(parentId)) continue;
            int num = 0;
            for (Member m : members) if (s.id.equals(m.sectionId)) num++;
            list.add(map("id", s.id, "title", s.title, "parentId", s.parentId, "num", num));
        }
        return list;
    }

    private Object addSection(Request r) {
        Company c = need(r, "companyId");
        checkManager(c.id, r.user().id);
        String parentId = r.str("parentId") == null ? "0" : r.str("parentId");
        Section parent = section(parentId);
        if (!parentId.equals("0") && (parent == null || !parent.companyId.equals(c.id))) throw new SiteServer.Fail("上级部门不存在");
        Section s = new Section();
        s.id = server.newId();
        s.companyId = c.id;
        s.parentId = parentId;
        s.title = r.need("title", "请输入部门名称");
        s.createTime = SiteServer.now();
        sections.put(s.id, s);
        return null;
    }

    private Section managedSection(Request r) {
        Section s = section(r.need("id", "部门不存在"));
        if (s == null) throw new SiteServer.Fail("部门不存在");
        checkManager(s.companyId, r.user().id);
        return s;
    }

    private Object updateSection(Request r) {
        managedSection(r).title = r.need("title", "请输入部门名称");
        return null;
    }

    private Object deleteSection(Request r) {
        Section s = managedSection(r);
        for (Section x : sections.values()) if (s.id.equals(x.parentId)) throw new SiteServer.Fail("该部门下存在子部门，不能删除");
        for (Member m : members) if (s.id.equals(m.sectionId)) throw new SiteServer.Fail("该部门下存在人员，不能删除");
        sections.remove(s.id);
        return null;
    }
}
