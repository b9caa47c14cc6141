/*
 * Tests the message box opened from the main screen's msg_iv button and the per-source list behind
 * each of its rows. post seeds messages for the signed-in user and company under the server lock,
 * all pointing at item "77", and row brings an adapter position of the current recyclerView into a
 * view through Steps.show. That lets rows be read or tapped. The last test sends the push-opened
 * broadcast and expects the main screen and then the box to open in turn.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.message.AgencyListActivity;
import com.gallelia.site.activity.message.MessageListActivity;
import com.gallelia.site.activity.project.NoticeDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import site.server.Messages;

/** The message box, one source's messages (read, open by plate), a tapped push opening the box. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private AppDriver driver;
    /**
     * Read from UserSession after sign-in, so every message post seeds goes to this user and
     * company.
     */
    private String userId, companyId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.toLogin();
        assertTrue(driver.signInAsFounder("13800000011", "Acme Build") instanceof MainActivity);
        userId = UserSession.getInstance().getUserId();
        companyId = UserSession.getInstance().getCompanyId();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Every message carries the same "77" and an empty last argument;
     * aSourcesMessageIsMarkedReadAndOpensItsItem checks that "77" reaches the opened screen as its
     * id extra.
     */
    private Messages.Message post(int source, int plate, String title) {
        synchronized (driver.server) {
            return driver.server.messages.post(userId, companyId, source, plate, "77", title, "");
        }
    }

    private View row(int position) {
        return Steps.show((RecyclerView) driver.view(R.id.recyclerView), position);
    }

    @Test
    public void theBoxShowsEachSourcesLatestMessageAndUnreadCount() throws Exception {
        post(Messages.APPROVE, 10, "报销待审批");
        post(Messages.APPROVE, 11, "请假待审批");
        post(Messages.SYSTEM, 9, "欢迎加入");
        driver.click(R.id.msg_iv);
        assertTrue(driver.follow(3000) instanceof MessageListActivity);
        driver.idle(500);
        // Four rows though only two sources were posted to, so sources without messages are listed
        // too. The approve row shows its latest title, the second post "请假待审批", and its unread
        // count of 2. An empty source shows a placeholder, and row 3 holds the SYSTEM message.
        assertEquals(4, ((RecyclerView) driver.view(R.id.recyclerView)).getAdapter().getItemCount());
        String texts = driver.texts().toString();
        assertTrue(texts, texts.contains("待审批, 请假待审批"));
        assertTrue(texts, texts.contains("2"));
        assertTrue(texts, texts.contains("待办, 暂新无消息"));
        assertEquals("欢迎加入", ((TextView) row(3).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aSourcesMessageIsMarkedReadAndOpensItsItem() throws Exception {
        Messages.Message notice = post(Messages.TODO, 4, "新公告");
        driver.click(R.id.msg_iv);
        driver.follow(3000);
        row(1).performClick();
        AgencyListActivity list = (AgencyListActivity) driver.follow(3000);
        assertEquals(1, list.messageType);
        assertTrue(driver.texts().contains("新公告"));
        // The unread dot must be visible before the tap, so its hiding afterwards proves the tap
        // marked the message read.
        AppDriver.seen(row(0).findViewById(R.id.unreadPoint));
        row(0).performClick();
        driver.idle(500);
        // The opened notice is read from Robolectric's started-activity record; it must be
        // NoticeDetailsActivity with the "77" id that post gave every message.
        Intent opened = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(NoticeDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra("id"));
        synchronized (driver.server) {
            assertEquals(1, notice.read);
        }
        assertFalse(row(0).findViewById(R.id.unreadPoint).isShown());
    }

    @Test
    public void anEmptySourceListsNothing() throws Exception {
        post(Messages.TODO, 4, "新公告");
        driver.click(R.id.msg_iv);
        driver.follow(3000);
        row(2).performClick();
        AgencyListActivity list = (AgencyListActivity) driver.follow(3000);
        assertEquals(3, list.messageType);
        assertEquals(0, list.messages.size());
    }

    @Test
    public void aTappedPushOpensTheMainScreenOnTheMessageBox() throws Exception {
        driver.app.sendBroadcast(new Intent(cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(driver.app.getPackageName()));
        // Two follows in order: the push first brings up MainActivity, which then opens the
        // message box.
        assertTrue(driver.follow(3000) instanceof MainActivity);
        assertTrue(driver.follow(3000) instanceof MessageListActivity);
    }
}
