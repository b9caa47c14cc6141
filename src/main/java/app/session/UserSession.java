/*
 * Process-wide holder of the signed-in user, token, join counts, chosen module and last location.
 * getInstance loads all of them from one SharedPreferences file; each setter updates the field and
 * writes it straight back, either as a plain int or string or as Gson JSON. getUser and
 * getLocation never return null, so callers may edit those beans in place and then call saveUser
 * or setLocation to persist the change. The versionChecked and scanning flags are never stored and
 * start false in every new instance.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gallelia.site.MyApplication;
import com.gallelia.site.bean.LocationBean;
import com.gallelia.site.bean.RoleAuthor;
import com.gallelia.site.bean.UserBean;
import com.google.gson.Gson;

/**
 * The signed-in user, token, join counts, chosen module and last location, kept in
 * SharedPreferences so they outlive a restart. The company choice is the user's companyId.
 */
public class UserSession {
    private static final String PREFS = "user_session";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_APPLY_NUM = "applyNum";
    private static final String KEY_JOIN_NUM = "joinNum";
    private static final String KEY_ROLE = "roleAuthor";
    private static final String KEY_LOCATION = "location";

    /**
     * Replaced whenever the application context changes, see getInstance.
     */
    private static UserSession instance;

    private Context context;
    private final Gson gson = new Gson();
    private UserBean user;
    private String token;
    private int applyNum;
    private int joinNum;
    private RoleAuthor roleAuthor;
    /**
     * Kept when the session ends, so a later sign-in still starts from the last known position.
     */
    private LocationBean location;
    // Per run only: the version is checked once each start, scanning lasts while PropagandaActivity lives.
    private boolean versionChecked;
    private boolean scanning;

    /** One session per running application; a new application (context) reloads it from storage. */
    public static synchronized UserSession getInstance() {
        // Comparing contexts drops an instance made for an earlier application object; a null
        // appContext on the first call leaves a session with no storage.
        if (instance == null || instance.context != MyApplication.appContext) {
            instance = new UserSession();
            instance.context = MyApplication.appContext;
            instance.load();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // With no context, reads find nothing and writes are skipped, so values live only in
        // memory.
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void load() {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // A missing key gives null here; the checks after the block then replace a null user
            // or location with an empty bean.
            user = fromJson(sp.getString(KEY_USER, null), UserBean.class);
            token = sp.getString(KEY_TOKEN, null);
            applyNum = sp.getInt(KEY_APPLY_NUM, 0);
            joinNum = sp.getInt(KEY_JOIN_NUM, 0);
            roleAuthor = fromJson(sp.getString(KEY_ROLE, null), RoleAuthor.class);
            location = fromJson(sp.getString(KEY_LOCATION, null), LocationBean.class);
        }
        if (user == null) user = new UserBean();
        if (location == null) location = new LocationBean();
    }

    private <T> T fromJson(String json, Class<T> type) {
        // Null or empty JSON gives null instead of passing an empty string to Gson.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, type);
    }

    private void put(String key, Object value) {
        SharedPreferences sp = prefs();
        if (sp == null) return;
        SharedPreferences.Editor editor = sp.edit();
        // A null value removes the key, so a cleared field loads back as its default and not as
        // stored text.
        if (value == null) editor.remove(key);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof String) editor.putString(key, (String) value);
        else editor.putString(key, gson.toJson(value));
        // apply() writes asynchronously; the in-memory field is already current, so reads do not
        // wait for it.
        editor.apply();
    }

    /** Never null: an empty UserBean when nobody is signed in. Edit it, then call saveUser(). */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        // A null user is stored as an empty bean, which keeps getUser non-null and makes isLogin
        // false.
        this.user = user == null ? new UserBean() : user;
        saveUser();
    }

    public void saveUser() {
        put(KEY_USER, user);
    }

    public String getUserId() {
        return user.getId();
    }

    public String getCompanyId() {
        return user.getCompanyId();
    }

    public boolean isLogin() {
        // Sign-in is judged by the user id alone; a token without an id still counts as signed
        // out.
        return !TextUtils.isEmpty(user.getId());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        put(KEY_TOKEN, token);
    }

    /** Both counts from user/selectUserJoinCompany: pending applications and joined companies. */
    public void setApplyAndJoinNum(int applyNum, int joinNum) {
        this.applyNum = applyNum;
        this.joinNum = joinNum;
        // Both counts are written separately; each put issues its own apply.
        put(KEY_APPLY_NUM, applyNum);
        put(KEY_JOIN_NUM, joinNum);
    }

    public int getApplyNum() {
        return applyNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    /** The home-grid module the user opened last; its rights apply to the screens it leads to. */
    public void setRoleAuthor(RoleAuthor roleAuthor) {
        this.roleAuthor = roleAuthor;
        put(KEY_ROLE, roleAuthor);
    }

    /** Whether the user's position grants editing in the chosen module (the role menu's isEdit 1). */
    public boolean isManager() {
        // With no module chosen, or after clear(), editing is denied.
        return roleAuthor != null && roleAuthor.getIsEdit() == 1;
    }

    /** Never null: callers fill the shared bean in place. */
    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        // As with the user, a null location becomes an empty bean before it is stored.
        this.location = location == null ? new LocationBean() : location;
        put(KEY_LOCATION, this.location);
    }

    public boolean isMainOpen() {
        // Reads the application's flag; the session keeps no copy of it.
        return MyApplication.isAppAlive;
    }

    public boolean isVersionChecked() {
        return versionChecked;
    }

    public void setVersionChecked(boolean versionChecked) {
        this.versionChecked = versionChecked;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    /** Ends the session: user, token, counts and chosen module are dropped here and in storage. */
    public void clear() {
        // Location and scanning are left as they were; versionChecked is reset so the next run
        // inside this process checks again.
        user = new UserBean();
        token = null;
        applyNum = 0;
        joinNum = 0;
        roleAuthor = null;
        versionChecked = false;
        SharedPreferences sp = prefs();
        if (sp != null) {
            // The location key is not removed here, matching the field kept above.
            sp.edit().remove(KEY_USER).remove(KEY_TOKEN).remove(KEY_APPLY_NUM).remove(KEY_JOIN_NUM)
                    .remove(KEY_ROLE).apply();
        }
    }
}
