/*
 * Runs the main screen: four radio-button tabs each show one fragment, which is created on first
 * use, reused by tag, and shown while the others are hidden in one transaction. The selected tab
 * index is carried under the key "tab_kay" in the saved state, in the launch extras and in new
 * intents, and it is always clamped to the valid range. Setup also handles a message-launch flag
 * and prepares the add menu. It then either requests the version check or, if that was already
 * done in this session, goes straight to the notification check; the version reply decides between
 * the update dialog and that check.
 */
package com.gallelia.site.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.gallelia.site.MyApplication;
import com.gallelia.site.activity.message.MessageListActivity;
import com.gallelia.site.activity.project.AddProjectActivity;
import com.gallelia.site.activity.project.JournalAddActivity;
import com.gallelia.site.activity.resources.SendResourcesActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.VersionBean;
import com.gallelia.site.dialog.AlertDialog;
import com.gallelia.site.dialog.VersionDialog;
import com.gallelia.site.fragment.home.HomeFragment;
import com.gallelia.site.fragment.home.ParsonFragment;
import com.gallelia.site.fragment.home.ProjectFragment;
import com.gallelia.site.fragment.home.ResFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.gallelia.site.R;

import app.callback.MainActionListener1;
import app.callback.MainActionListener2;
import app.callback.MainClickListener;
import app.callback.base.BaseActivity;
import app.bus.FileItem;
import app.bus.FinishType;
import app.net.BaseObserver;
import app.session.UserSession;
import app.ui.dialog.OptionDialog;
import app.site.core.util.ActivityUtils2;
import app.util.FileIntentUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements OptionDialog.OptionSelectListener {
    /**
     * Fragment references start null and are filled lazily by selectTab; after recreation they are
     * found again by tag.
     */
    public HomeFragment homeFragment;
    public ProjectFragment projectFragment;
    public ResFragment resFragment;
    public ParsonFragment parsonFragment;
    // 底部tab
    @BindView(R.id.add)
    public RadioButton mAddBtn;
    @BindView(R.id.home)
    public RadioButton mHomeBtn;
    @BindView(R.id.resources)
    public RadioButton mResBtn;
    @BindView(R.id.project)
    public RadioButton mProjectBtn;
    @BindView(R.id.parson)
    public RadioButton mParsonBtn;


    /**
     * The order of this array defines the tab indices: 0 home, 1 project, 2 resources, 3 parson.
     */
    public RadioButton[] tabButtons;
    // 当前tab
    public View currentView;
    /**
     * Bundle passed to onCreate, kept so that initData2 can restore the selected tab.
     */
    public Bundle savedState;
    public OptionDialog addMenu;
    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    public long lastBackPressTime = 0;

    /**
     * A single listener shared by the four tab buttons.
     */
    public View.OnClickListener tabClickListener = new MainClickListener(this);

    public VersionBean version = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData2() {
        EventBus.getDefault().register(this);


        tabButtons = new RadioButton[]{mHomeBtn, mProjectBtn, mResBtn, mParsonBtn};

        mHomeBtn.setOnClickListener(tabClickListener);
        mParsonBtn.setOnClickListener(tabClickListener);
        mProjectBtn.setOnClickListener(tabClickListener);
        mResBtn.setOnClickListener(tabClickListener);
        addMenu = new OptionDialog(this);
        addMenu.setOptionListener(this);

        // Saved state takes precedence over launch extras, and a value outside 0..3 falls back to
        // home; for example, 7 or -1 becomes 0.
        int tabIndex = 0;
        if (savedState != null) {
            tabIndex = savedState.getInt("tab_kay", 0);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                tabIndex = bundle.getInt("tab_kay", 0);
            }
        }
        if (tabIndex < 0 || tabIndex > tabButtons.length - 1) {
            tabIndex = 0;
        }

        // Checking the button alone does not switch the content; selectTab shows the matching
        // fragment.
        tabButtons[tabIndex].setChecked(true);
        selectTab(tabButtons[tabIndex]);

        // Set here and cleared in onDestroy.
        MyApplication.isAppAlive = true;


        handleMessageIntent();

        // The version check runs only once per session: if it already happened, for example on the
        // login screen, only the notification check is left. Otherwise handleData later picks
        // either the update dialog or the notification check, so the two never appear together.
        if (UserSession.getInstance().isVersionChecked()) {
            checkNotificationPermission();
        } else {
            requestAppVersion();
        }
    }

    public final void handleMessageIntent() {

        if (getIntent() == null) {
            return;
        }
        // A true "isMsessage" extra opens the message list on top of this screen.
        boolean isMsession = getIntent().getBooleanExtra("isMsessage", false);

        if (isMsession) {
            Intent intent = new Intent(this, MessageListActivity.class);
            startActivity(intent);
        }
    }

    public final void checkNotificationPermission() {

        // Prompts only when notifications are turned off for the app.
        if (!ActivityUtils2.isNotificationEnabled(this)) {
            AlertDialog dialog = new AlertDialog(this, new MainActionListener1(this));
            dialog.show("温馨提示", "请打开通知,避免错过最新消息");
        }
    }

    public final void requestAppVersion() {

        Map<String, Object> map = new HashMap<>();
        map.put("versionName", AppUtils.getAppVersionName());
        map.put("versionNo", AppUtils.getAppVersionCode());

        // Uses request code 1, which is the only code handleData acts on.
        config.subscribe2(config.getApiService().checkVersion(map), new BaseObserver(getContext2(),
                this, 1), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Stored before the base onCreate runs, so it is already set for any setup that call
        // triggers.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the position of currentView in tabButtons, or -1 when no tab is current; a saved -1
     * becomes 0 on restore because of the range check.
     */
    public final int selectedTabIndex() {
        int index = -1;
        for (int i = 0, len = tabButtons.length; i < len; i++) {
            if (currentView == tabButtons[i]) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.isAppAlive = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first down event of a back press counts; repeats from holding the key are
        // ignored.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Two presses within 2000 ms exit. Example: presses at 0 and 1500 ms finish the
            // activity, while presses at 0 and 2500 ms only show the toast again and restart the
            // window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                return super.onKeyDown(keyCode, event);
            }

            // Returning without calling super skips the default back handling, so the first press
            // leaves the screen open.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extras select home, and invalid indices are clamped the same way as in
        // initData2.
        Bundle bundle = intent.getExtras();
        int tabIndex = 0;
        if (bundle != null) {
            tabIndex = bundle.getInt("tab_kay", 0);
        }
        if (tabIndex < 0 || tabIndex > tabButtons.length - 1) {
            tabIndex = 0;
        }
        tabButtons[tabIndex].setChecked(true);
        selectTab(tabButtons[tabIndex]);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * The add button opens the option menu, and the chosen option comes back through
     * onOptionSelected.
     */
    @OnClick({R.id.add})
    public void onViewClicked() {
        addMenu.show();
    }

    @Override
    public void onOptionSelected(int i) {
        switch (i) {
            case 1:
                // homeFragment is set only after the home tab has been shown in this instance, so
                // before that option 1 always shows the no-permission toast.
                if (homeFragment != null && homeFragment.isAddProjectAllowed()) {
                    startActivity(new Intent(this, AddProjectActivity.class));
                } else {
                    showToast("无权限操作");
                }
                break;
            case 2:
                startActivity(JournalAddActivity.newIntent(this, 1, null, UserSession.getInstance().getCompanyId()));
                break;
            case 3:
                startActivity(new Intent(this, SendResourcesActivity.class));
                break;
            default:
                break;
        }
    }

    public static void selectTabFrom(MainActivity mainActivity, View view) {
        mainActivity.selectTab(view);
    }

    public final void selectTab(View view) {
        // Selecting the tab that is already current does nothing.
        if (currentView != null && currentView == view) {
            return;
        }

        // currentView is updated before the branches, so a view that is not one of the four tabs
        // becomes current but shows nothing.
        currentView = view;

        if (mHomeBtn == view) {
            if (homeFragment == null) {
                homeFragment = (HomeFragment) getOrAddFragment(HomeFragment.class, null, "home");
            }
            showFragment(homeFragment);
        } else if (mProjectBtn == view) {
            if (projectFragment == null) {
                projectFragment = (ProjectFragment) getOrAddFragment(ProjectFragment.class, null, "project");
            }
            showFragment(projectFragment);
        } else if (mResBtn == view) {
            if (resFragment == null) {
                resFragment = (ResFragment) getOrAddFragment(ResFragment.class, null, "res");
            }
            showFragment(resFragment);
        } else if (mParsonBtn == view) {
            if (parsonFragment == null) {
                parsonFragment = (ParsonFragment) getOrAddFragment(ParsonFragment.class, null, "parson");
            }
            showFragment(parsonFragment);
        }
    }

    /**
     * 切换页面
     */
    public final void showFragment(Fragment fragment) {
        // Hides every other tab fragment found by tag and marks it not visible to the user, then
        // shows the target if it is hidden or re-attaches it if it is detached. A freshly added
        // fragment is neither, so it stays visible as added, and everything is committed in one
        // transaction.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        Fragment fragment1=fm.findFragmentByTag("home");
        if (fragment1 != null && fragment1 != fragment) {
            fragmentTransaction.hide(fragment1);
            fragment1.setUserVisibleHint(false);
        }

        Fragment fragment2=fm.findFragmentByTag("project");
        if (fragment2 != null && fragment2 != fragment) {
            fragmentTransaction.hide(fragment2);
            fragment2.setUserVisibleHint(false);
        }

        Fragment fragment3=fm.findFragmentByTag("res");
        if (fragment3 != null && fragment3 != fragment) {
            fragmentTransaction.hide(fragment3);
            fragment3.setUserVisibleHint(false);
        }

        Fragment fragment4=fm.findFragmentByTag("parson");
        if (fragment4 != null && fragment4 != fragment) {
            fragmentTransaction.hide(fragment4);
            fragment4.setUserVisibleHint(false);
        }

        if (fragment != null && fragment.isDetached()) {
            fragmentTransaction.attach(fragment);
            fragment.setUserVisibleHint(true);
        } else if (fragment != null && fragment.isHidden()) {
            fragment.setUserVisibleHint(true);
            fragmentTransaction.show(fragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Looks up the tag first, so fragments that the FragmentManager restored after recreation are
     * reused instead of duplicated. Otherwise it creates the class with the bundle and adds it to
     * frame_layout under that tag. The cast to T is unchecked, and callers cast the result to the
     * concrete class.
     */
    public final <T> T getOrAddFragment(Class<? extends Fragment> fragmentClazz, Bundle bundle,
                                  String tag) {

        FragmentManager fm = getSupportFragmentManager();
        Fragment pagerFragment = fm.findFragmentByTag(tag);

        if (pagerFragment == null) {
            pagerFragment = Fragment.instantiate(this, fragmentClazz.getName(), bundle);
            fm.beginTransaction().add(R.id.frame_layout, pagerFragment, tag).commit();
        }
        return (T) pagerFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that initData2 and onNewIntent read.
        outState.putInt("tab_kay", selectedTabIndex());
    }


    public static void showVersionDialogFrom(MainActivity mainActivity) {
        mainActivity.showVersionDialog();
    }

    public final void showVersionDialog() {
        new VersionDialog(this, TAG).showVersion(version);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefEvent(FinishType finishType) {
        // Any FinishType event closes this screen.
        finish();
    }

    @Override
    public void handleData(BaseBean baseBean, int requestCode, Object obj) {
        if (requestCode == 1) {
            // Marks the session so that later instances skip the version request.
            UserSession.getInstance().setVersionChecked(true);
            version = (VersionBean) baseBean.getData();
            // A higher server version code shows the update dialog and skips the notification
            // check; otherwise the notification check runs.
            if (AppUtils.getAppVersionCode() < version.getVersionCode()) {
                showVersionDialog();
            } else {
                checkNotificationPermission();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downLoad(FileItem file) {
        // Same filtering as on the login screen: only events whose subtitle equals this TAG, the
        // value given to VersionDialog, and whose title matches the loaded version id.
        if (!TAG.equals(file.getSubtitle())) {
            return;
        }

        if (version == null) {
            return;
        }
        if (version.getId() != file.getTitle()) {
            return;
        }

        // Checked events reopen the version dialog when the status is 1 and otherwise offer to
        // download again; unchecked selectable events open the file at the path in the note
        // through the application context.
        if (file.isChecked()) {
            if (version.getStatus() == 1) {
                showVersionDialog();
            } else {
                new AlertDialog(this, new MainActionListener2(this)).show(0,"下载失败,是否重新下载");
            }
        } else {
            if (file.isSelectable()) {
                File f = new File(file.getNote());
                Intent intent = FileIntentUtils.getFileIntent(f, true);
                Utils.getApp().startActivity(intent);
            }
        }


    }
}
