/*
 * Drives the Q&A screens end to end under Robolectric against the in-process TestServer. Each test
 * launches the app through splash to main with startApp, resets the server with seed() and often
 * logs in through the SMS-code API. It then opens screens by intent or by UrlRouter link and works
 * them with taps. Results are checked on screen with waitText or by reading the server back with
 * api(), usually inside Wait.until because requests finish asynchronously. screenView finds a
 * screen's own views and skips list rows, while itemView finds a view inside the list row that
 * shows a given text.
 */
package fm.lvxing.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.ui.EditTopicActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.haowan.ui.SelfLocalizationActivity;
import fm.lvxing.haowan.ui.SplashActivity;
import fm.lvxing.haowan.ui.ViewPagerActivity;
import fm.lvxing.haowan.ui.recommend.AddRecommendActivity;
import fm.lvxing.haowan.ui.recommend.AnswerDetailActivity;
import fm.lvxing.haowan.ui.recommend.AskGeekActivity;
import fm.lvxing.haowan.ui.recommend.MyRecommendActivity;
import fm.lvxing.haowan.ui.recommend.QuestionDetailActivity;
import fm.lvxing.haowan.ui.recommend.RequireRecommendActivity;
import fm.lvxing.haowan.ui.recommend.SearchQuestionActivity;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.tejia.R;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;
import fm.lvxing.util.UrlRouter;
import fm.lvxing.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Q&A jobs through their screens: browse, search and ask, question detail (watch, votes), answer detail
 * (comment, bookmark), invite experts, my Q&A; question and answer pages are opened by UrlRouter links.
 */
@RunWith(AppTestRunner.class)
public class QaJobsTest {

    @Test
    public void browseQuestionsOfTheCity() {
        // startApp leaves the app at MainActivity with a stored location, and seed() then resets
        // the server and returns the Q&A city, so expected titles are built as prefix plus city
        // plus the rest.
        Activity main = startApp();
        String city = seed();
        Activity home = Launcher.start(new Intent(main, RequireRecommendActivity.class));
        // newest first and most answered first: question 4 with its answer heads both tabs
        waitText(home, "求推荐" + city + "周末去哪儿");
        // The answer text proves the answer rows have loaded, not just the question rows.
        waitText(home, "香山看红叶");
        List<String> texts = Launcher.texts(home);
        // This title is not one of the two questions seed() adds for the city, so it must stay off
        // the city's list.
        assertTrue(texts.toString(), !texts.contains("杭州哪里看雪最好"));
    }

    @Test
    public void searchThenAskAQuestion() {
        Activity main = startApp();
        String city = seed();
        login("13800000001");
        Activity home = Launcher.start(new Intent(main, RequireRecommendActivity.class));
        // img2 on the home screen opens search, and Launcher.next takes the activity started by
        // the tap, waiting up to 2000 ms.
        click(screenView(home, R.id.img2));
        Activity search = Launcher.next(home, 2000);
        assertTrue(search.getClass().getName(), search instanceof SearchQuestionActivity);
        ((EditText) screenView(search, R.id.title_search_value)).setText("胡同");
        // Setting the query starts a search; waitText polls up to 10 s for question 3, the only
        // seeded title with that word.
        waitText(search, "求推荐" + city + "胡同小吃");

        click(screenView(search, R.id.linear1));
        Activity add = Launcher.next(search, 2000);
        assertTrue(add.getClass().getName(), add instanceof AddRecommendActivity);
        EditText input = (EditText) screenView(add, R.id.et1);
        // The ask screen is prefilled with the prefix, the city and the search text, so the typed
        // query carries over into the new question.
        assertEquals("求推荐" + city + "胡同", input.getText().toString());
        input.append("里的咖啡馆");
        click(screenView(add, R.id.title_right));
        // The ask screen finishes only once the send has returned, so this is the point at which
        // the server holds the question.
        Wait.until("the question is sent", 10000, add::isFinishing);
        // The city is URL-encoded because it is non-ASCII; the recent list for that city must now
        // include the new title.
        assertTrue(titles(api("/api/v1/question/list?list=recent&location=" + enc(city))).contains("求推荐" + city + "胡同里的咖啡馆"));
    }

    @Test
    public void editMyQuestionKeepsItsCityPrefix() {
        Activity main = startApp();
        String city = seed();
        login("13800000001");
        // Opening through UrlRouter also checks that the question link routes to question 3's
        // detail screen.
        Activity detail = open(main, "http://appsite.example/question/3.html");
        waitText(detail, "求推荐" + city + "胡同小吃");
        // the owner's menu (no type): edit question
        click(screenView(detail, R.id.img2));
        Activity menu = Launcher.next(detail, 2000);
        click(screenView(menu, R.id.linearLayout));
        // The menu runs as its own activity, so the test hands its result code back itself;
        // receiveResult calls the detail screen's onActivityResult, and a null intent means the
        // choice travels in the result code alone.
        shadowOf(detail).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), null);
        Activity add = Launcher.next(detail, 2000);
        assertTrue(add.getClass().getName(), add instanceof AddRecommendActivity);
        EditText input = screenView(add, R.id.et1);
        // The editor is prefilled with the whole current title, city prefix included.
        assertEquals("求推荐" + city + "胡同小吃", input.getText().toString());
        input.append("和咖啡");
        click(screenView(add, R.id.title_right));
        Wait.until("the question is saved", 10000, add::isFinishing);
        // The title read back has the appended text, so question 3 itself was updated rather than
        // a new question added.
        assertEquals("求推荐" + city + "胡同小吃和咖啡", api("/api/v1/question/detail?question_id=3").get("title").getAsString());
    }

    @Test
    public void questionPageWatchesAndVotesOncePerUser() {
        Activity main = startApp();
        String city = seed();
        login("13800000001");
        Activity detail = open(main, "http://appsite.example/question/4.html");
        assertTrue(detail.getClass().getName(), detail instanceof QuestionDetailActivity);
        waitText(detail, "香山看红叶");
        assertTrue(Launcher.texts(detail).contains("求推荐" + city + "周末去哪儿"));

        // tv5 in the row showing answer 2 is its agree count, which is also the control to tap.
        TextView agree = itemView(detail, R.id.tv5, "香山看红叶");
        click(agree);
        // The server count is polled until the agree is stored, and only then is the on-screen
        // count compared.
        Wait.until("the agree is stored", 10000, () -> answer(2).get("agree").getAsInt() == 1);
        assertEquals("1", agree.getText().toString());
        // a second agree from the same user cancels it: one vote per user, and the count follows
        click(agree);
        Wait.until("the agree is cancelled", 10000, () -> answer(2).get("agree").getAsInt() == 0);
        // Agree is set again so the next step can check that a disagree both adds one and removes
        // the agree.
        click(agree);
        Wait.until("agreed again", 10000, () -> answer(2).get("agree").getAsInt() == 1);
        // disagree replaces the agree
        click(itemView(detail, R.id.tv6, "香山看红叶"));
        Wait.until("agree replaced by disagree", 10000,
                () -> answer(2).get("disagree").getAsInt() == 1 && answer(2).get("agree").getAsInt() == 0);
        click(itemView(detail, R.id.tv6, "香山看红叶"));
        Wait.until("the disagree is cancelled", 10000, () -> answer(2).get("disagree").getAsInt() == 0);

        // watch the question (the seed has user 2 watching it)
        click(itemView(detail, R.id.tv4, null));
        // The total is 2 because the seed already has user 2 watching question 4 and user 1 is
        // added here.
        Wait.until("the watch is stored", 10000,
                () -> api("/api/v1/question/detail?question_id=4").getAsJsonObject("watch").get("total").getAsInt() == 2);
    }

    @Test
    public void aPulledQuestionPageTellsItsListOfTheAnswerRows() {
        Activity main = startApp();
        seed();
        Activity detail = open(main, "http://appsite.example/question/4.html");
        waitText(detail, "香山看红叶");
        // Launcher.find returns the first RecyclerView under the window, which is the question and
        // answer list.
        RecyclerView list = (RecyclerView) Launcher.find(detail.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        // told is the one-element array that Launcher.toldCount returns; it is read after the
        // reload and compared with the rows the list shows.
        int[] told = Launcher.toldCount(list);
        // a pull reloads the question, which shows alone until its answers come
        android.support.v4.widget.SwipeRefreshLayout swipe = (android.support.v4.widget.SwipeRefreshLayout) list.getParent();
        // No gesture is made, so the spinner is switched on by hand before onRefresh is called
        // directly, as a pull would do.
        swipe.setRefreshing(true);
        ((QuestionDetailActivity) detail).onRefresh();
        // The wait needs both the spinner off and two items: the question row plus answer 2.
        Wait.until("the reloaded answers", 10000, () -> !swipe.isRefreshing() && list.getAdapter().getItemCount() == 2);
        waitText(detail, "香山看红叶");
        // the question row and its one answer: the answer was told to the list as a row inserted under
        // the question, so it counts the rows it shows
        assertEquals(2, told[0]);
    }

    @Test
    public void deletingTheOnlyAnswerTellsTheListOfTheEmptyRowInItsPlace() throws Exception {
        Activity main = startApp();
        seed();
        login("13800000001");
        // user 1 answers question 3, which had no answer, as the app does
        Map<String, String> p = new HashMap<>();
        p.put("question_id", "3");
        p.put("content", "护国寺小吃");
        // The answer is posted synchronously through the app's own HttpUtils, so question 3
        // already has it when its page opens.
        HttpUtils.post(main, ApiConfig.answerAdd, p);
        Activity detail = open(main, "http://appsite.example/question/3.html");
        waitText(detail, "护国寺小吃");
        RecyclerView list = (RecyclerView) Launcher.find(detail.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        int[] told = Launcher.toldCount(list);
        // relativeLayout1 in the answer's row opens the answer page.
        click(itemView(detail, R.id.relativeLayout1, "护国寺小吃"));
        Activity page = Launcher.next(detail, 2000);
        waitText(page, "护国寺小吃");
        // the author's menu: delete the answer, then confirm
        click(screenView(page, R.id.img2));
        Activity menu = Launcher.next(page, 2000);
        click(screenView(menu, R.id.linearLayout3));
        shadowOf(page).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), null);
        // Deleting asks for confirmation, so the positive button of the latest dialog is clicked.
        click(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Wait.until("the answer is deleted", 10000, page::isFinishing);
        // The result code and result intent of the finished answer page are handed back, so the
        // detail screen can drop the deleted row.
        shadowOf(detail).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // the question row and the empty row that took the answer's place: the list was told of both
        waitText(detail, "还没有人回答过这个问题");
        // Two items remain: the question row and the empty row shown in place of the deleted
        // answer.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, told[0]);
    }

    @Test
    public void answerPageCommentsVotesAndBookmarks() {
        Activity main = startApp();
        String city = seed();
        login("13800000001");
        // The answer link must route to AnswerDetailActivity for answer 2.
        Activity page = open(main, "http://appsite.example/question/answer/2.html");
        assertTrue(page.getClass().getName(), page instanceof AnswerDetailActivity);
        waitText(page, "香山看红叶");
        // The answer page also shows its question's title, which comes from question 4 of the
        // seed.
        waitText(page, "求推荐" + city + "周末去哪儿");

        TextView agree = itemView(page, R.id.tv5, "香山看红叶");
        click(agree);
        Wait.until("the agree is stored", 10000, () -> answer(2).get("agree").getAsInt() == 1);
        assertEquals("1", agree.getText().toString());

        ((EditText) screenView(page, R.id.et1)).setText("谢谢推荐");
        // et1 is the comment input and tv2 sends it; the comments endpoint is read as a whole
        // string because only presence matters.
        click(screenView(page, R.id.tv2));
        Wait.until("the comment is stored", 10000,
                () -> api("/api/v1/question/answer/comments?answer_id=2").toString().contains("谢谢推荐"));
        assertTrue(Launcher.texts(page).contains("谢谢推荐"));

        // menu "收藏答案" (type 3) returns 1053: bookmark after login
        click(screenView(page, R.id.img2));
        Activity menu = Launcher.next(page, 2000);
        // linearLayout is the menu's first entry, which on this page is the bookmark choice.
        click(screenView(menu, R.id.linearLayout));
        shadowOf(page).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), null);
        // The bookmark total is polled because it is stored after the menu result reaches the
        // page.
        Wait.until("the bookmark is stored", 10000, () -> answer(2).getAsJsonObject("bookmark").get("total").getAsInt() == 1);
    }

    @Test
    public void inviteExpertsToAnswer() {
        Activity main = startApp();
        String city = seed();
        login("13800000001");
        Activity detail = open(main, "http://appsite.example/question/4.html");
        waitText(detail, "求推荐" + city + "周末去哪儿");
        // relativeLayout1 on the question screen opens the question's menu, and linearLayout2 in
        // that menu leads to the invite screen.
        click(screenView(detail, R.id.relativeLayout1));
        Activity menu = Launcher.next(detail, 2000);
        click(screenView(menu, R.id.linearLayout2));
        shadowOf(detail).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), null);
        Activity geek = Launcher.next(detail, 2000);
        assertTrue(geek.getClass().getName(), geek instanceof AskGeekActivity);
        waitText(geek, "行者");
        // button in the row of the expert with that name selects them; tv2 then sends the
        // invitation.
        click(itemView(geek, R.id.button, "行者"));
        click(screenView(geek, R.id.tv2));
        Wait.until("the invitation is stored", 10000,
                () -> api("/api/v1/question/detail?question_id=4").get("invite_count").getAsInt() == 1);
    }

    @Test
    public void answerAQuestionThenEditTheAnswer() {
        Activity main = startApp();
        String city = seed();
        login("13800000001");
        Activity detail = open(main, "http://appsite.example/question/4.html");
        waitText(detail, "我来回答");
        // relativeLayout2 is the answer button, whose label was waited for above.
        click(screenView(detail, R.id.relativeLayout2));
        Activity editor = Launcher.next(detail, 2000);
        assertTrue(editor.getClass().getName(), editor instanceof EditTopicActivity);
        // The editor starts a service that is only recorded, so it is run here before the text is
        // set and sent.
        runService(editor);
        ((EditText) screenView(editor, R.id.et1)).setText("颐和园划船");
        click(screenView(editor, R.id.title_right));
        Wait.until("the answer is stored", 10000, () -> answers(4).toString().contains("颐和园划船"));

        // the author's own answer is edited, not added again
        Intent mine = new Intent(main, AnswerDetailActivity.class);
        // BOOL true with INT 4 opens the answer page for question 4, and it shows user 1's own
        // answer.
        mine.putExtra("BOOL", true);
        mine.putExtra("INT", 4);
        Activity page = Launcher.start(mine);
        waitText(page, "颐和园划船");
        click(screenView(page, R.id.img2));
        Activity menu = Launcher.next(page, 2000);
        // In the author's menu linearLayout2 is the edit choice.
        click(screenView(menu, R.id.linearLayout2));
        shadowOf(page).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), null);
        Activity edit = Launcher.next(page, 2000);
        assertTrue(edit.getClass().getName(), edit instanceof EditTopicActivity);
        runService(edit);
        EditText input = screenView(edit, R.id.et1);
        // The editor is prefilled with the stored answer, proving it opened for editing.
        assertEquals("颐和园划船", input.getText().toString());
        input.setText("颐和园划船，冬天看冰");
        click(screenView(edit, R.id.title_right));
        Wait.until("the answer is edited", 10000, () -> answers(4).toString().contains("冬天看冰"));
        // Total 2 is answer 2 plus user 1's single answer, so the edit did not add a second one.
        assertEquals(2, answers(4).get("total").getAsInt());
    }

    @Test
    public void myQuestionsAndAnswersWithCounts() {
        Activity main = startApp();
        String city = seed();
        login("13800000001");
        Intent intent = new Intent(main, MyRecommendActivity.class);
        // INT is the same number as the logged-in user, as in the later test that logs in user 2
        // and passes 2.
        intent.putExtra("INT", 1);
        intent.putExtra("STR", "小鹿");
        intent.putExtra("ints", new int[]{0, 2, 0, 1});
        Activity mine = Launcher.start(intent);
        // tab 1 answered; tab 2 asked (kept alive by the pager)
        // 杭州哪里看雪最好 is also in 关注问题, whose page may come before 我问's: wait for 我问's own question
        waitText(mine, "杭州哪里看雪最好");
        waitText(mine, "求推荐" + city + "胡同小吃");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void qaScreensShowTheirControlsAndOpenWhatTheyName() throws Exception {
        Activity main = startApp();
        String city = seed();
        login("13800000001");
        Activity home = Launcher.start(new Intent(main, RequireRecommendActivity.class));
        waitText(home, "香山看红叶");
        // each tab loads on its own, then its list's end asks once more and page 0 comes again and rebuilds the rows: a
        // rebuild between the tap and its click drops the click, so tap when no tab loads and the rows are laid out
        Wait.until("the tabs loaded", 10000, () -> Launcher.find(home.getWindow().getDecorView(), v -> v.getId() == R.id.progressbar_bottom) == null
                && !home.getWindow().getDecorView().isLayoutRequested());
        shot(home, "qa-home");
        click(screenView(home, R.id.img3));
        // getNextStartedActivity reads the intent the tap recorded without launching that screen.
        assertEquals(SelfLocalizationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(itemView(home, R.id.relativeLayout1, "求推荐" + city + "周末去哪儿"));
        // The question row starts its detail with INT set to the question id, 4 here.
        assertEquals(4, shadowOf(home).getNextStartedActivity().getIntExtra("INT", 0));

        click(screenView(home, R.id.img2));
        Activity search = Launcher.next(home, 2000);
        ((EditText) screenView(search, R.id.title_search_value)).setText("胡同");
        waitText(search, "求推荐" + city + "胡同小吃");
        shot(search, "qa-search");
        click(screenView(search, R.id.title_clear));
        // title_clear must empty the search field.
        assertEquals("", ((EditText) screenView(search, R.id.title_search_value)).getText().toString());
        click(screenView(search, R.id.linear1));
        Activity ask = Launcher.next(search, 2000);
        shot(ask, "qa-ask");
        click(screenView(ask, R.id.back));
        // back on the ask screen finishes it without sending.
        assertTrue(ask.isFinishing());

        Activity detail = open(main, "http://appsite.example/question/4.html");
        waitText(detail, "香山看红叶");
        TextView watch = itemView(detail, R.id.tv4, null);
        // User 1 does not watch question 4 in the seed, so the watch control shows its
        // not-watching label.
        assertEquals("+ 关注", watch.getText().toString());
        shot(detail, "qa-question");
        click(screenView(detail, R.id.relativeLayout1));
        Activity menu = Launcher.next(detail, 2000);
        shot(menu, "qa-question-menu");
        click(screenView(menu, R.id.linearLayout2));
        shadowOf(detail).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), null);
        Activity geek = Launcher.next(detail, 2000);
        waitText(geek, "行者");
        shot(geek, "qa-invite");
        // The question screen's views stay in its window while the invite screen is open, so its
        // answer button can still be tapped.
        click(screenView(detail, R.id.relativeLayout2));
        Activity editor = Launcher.next(detail, 2000);
        assertTrue(editor.getClass().getName(), editor instanceof EditTopicActivity);
        shot(editor, "qa-answer-editor");

        Activity page = open(main, "http://appsite.example/question/answer/2.html");
        waitText(page, "香山看红叶");
        shot(page, "qa-answer");
        click(screenView(page, R.id.img1));
        assertTrue(page.isFinishing());

        Intent intent = new Intent(main, MyRecommendActivity.class).putExtra("INT", 1).putExtra("STR", "小鹿").putExtra("ints", new int[]{0, 2, 0, 1});
        Activity mine = Launcher.start(intent);
        waitText(mine, "杭州哪里看雪最好");
        android.support.v4.view.ViewPager pager = screenView(mine, R.id.viewPager);
        // The tab layout's first child holds the tab views; its child at index 1 is the second
        // tab, which the wait then expects as pager item 1.
        click(((ViewGroup) ((ViewGroup) screenView(mine, R.id.tablayout)).getChildAt(0)).getChildAt(1));
        Wait.until("the asked tab", 5000, () -> pager.getCurrentItem() == 1);
        shot(mine, "qa-mine");
        click(screenView(mine, R.id.back));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void myAnswersAndBookmarksShowOnlyThoseAnswers() throws Exception {
        Activity main = startApp();
        String city = seed();
        login("13800000002");
        // user 2 answers question 4 (which has user 3's answer) and bookmarks user 3's answer, as the app does
        Map<String, String> p = new HashMap<>();
        p.put("question_id", "4");
        p.put("content", "故宫角楼");
        // User 2's answer is posted through the app's HttpUtils with the session that login
        // stored.
        HttpUtils.post(main, ApiConfig.answerAdd, p);
        p.clear();
        p.put("answer_id", "2");
        // The bookmark endpoint is called by its full address on the API host, as api() uses.
        HttpUtils.post(main, "http://app.example/api/v1/question/answer/bookmark", p);
        Activity mine = Launcher.start(new Intent(main, MyRecommendActivity.class).putExtra("INT", 2).putExtra("STR", "阿木")
                .putExtra("ints", new int[]{1, 0, 1, 0}));
        // Each My Q&A page is a fragment, and page() finds its view by its PAGE argument.
        View answered = page(mine, PageType.MY_ANSWER), bookmarked = page(mine, PageType.MY_COLLECT_ANSWER);
        // Both pages load on their own, so one wait covers both conditions; the third argument
        // lists the whole screen's texts.
        Wait.until("我答 and 收藏答案", 10000, () -> texts(answered).contains("故宫角楼") && texts(bookmarked).contains("香山看红叶"), () -> texts(mine.getWindow().getDecorView()));
        // The answered page shows the question title with user 2's own answer and must not show
        // user 3's answer.
        assertTrue(texts(answered).toString(), texts(answered).contains("求推荐" + city + "周末去哪儿") && !texts(answered).contains("香山看红叶"));
        // The bookmarks page holds only the bookmarked answer 2, not user 2's own answer.
        assertTrue(texts(bookmarked).toString(), !texts(bookmarked).contains("故宫角楼"));
    }

    @Test
    public void anUneditedAnswerShowsWhenItWasWritten() {
        Activity main = startApp();
        seed();
        // Answer 2 is never edited in the seed, so its label comes from the time it was written.
        Activity detail = open(main, "http://appsite.example/question/4.html");
        waitText(detail, "香山看红叶");
        waitText(detail, "编辑于" + new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(1447646400000L))); // 2015-11-16 12:00 +8
    }

    @Test
    public void invitingExpertsListsThePeopleOfTheUsersCity() {
        // the user is in Hangzhou: the home screen locates it there
        UserPrefs.setGeoLastLocation(RuntimeEnvironment.getApplication(), 30.26, 120.14);
        // These system properties feed the location the launch reads; the finally block clears
        // them so later tests locate in Beijing again.
        System.setProperty("stubs.location.lat", "30.26");
        System.setProperty("stubs.location.lng", "120.14");
        Activity main;
        try {
            main = Launcher.next(Launcher.launch(), 5000);
            // The launch is only ready once the located city has been stored as the fly city.
            Wait.until("the located city", 10000, () -> UserPrefs.getFlyCity(main).equals("杭州"));
        } finally {
            System.clearProperty("stubs.location.lat");
            System.clearProperty("stubs.location.lng");
        }
        seed();
        login("13800000003");
        // INT 4 is the question the experts are invited to.
        Activity geek = Launcher.start(new Intent(main, AskGeekActivity.class).putExtra("INT", 4));
        waitText(geek, "杭州城会玩");
        waitText(geek, "阿木");
        // Experts from other cities must not appear on this city's list.
        assertTrue(Launcher.texts(geek).toString(), !Launcher.texts(geek).contains("小鹿") && !Launcher.texts(geek).contains("客服小旅"));
    }

    @Test
    public void clearingAnExpertSearchListsTheCitysExpertsAtOnceAndKeepsThePick() {
        Activity main = startApp();
        seed();
        login("13800000001");
        Activity geek = Launcher.start(new Intent(main, AskGeekActivity.class).putExtra("INT", 4));
        waitText(geek, "行者");
        ((EditText) screenView(geek, R.id.edit)).setText("阿");
        waitText(geek, "阿木");
        // the city's experts come back before the 1 s typing pause would have run a search
        long cleared = android.os.SystemClock.uptimeMillis();
        click(screenView(geek, R.id.clearBtn));
        waitText(geek, "行者");
        assertTrue(Launcher.texts(geek).toString(), !Launcher.texts(geek).contains("阿木"));
        // Under 1000 ms means the list came back from the clear itself, not from the delayed
        // search after typing.
        assertTrue(android.os.SystemClock.uptimeMillis() - cleared < 1000);
        // no search left queued by the clear undoes a pick made after it
        click(itemView(geek, R.id.button, "行者"));
        // Advancing 2 s lets any delayed search that was still queued run before the invite is
        // sent.
        Wait.advance(java.time.Duration.ofSeconds(2));
        click(screenView(geek, R.id.tv2));
        Wait.until("the invitation is stored", 10000,
                () -> api("/api/v1/question/detail?question_id=4").get("invite_count").getAsInt() == 1);
    }

    /** The root view of the My Q&A page of this type. */
    private static View page(Activity mine, PageType type) {
        // Fragments are matched by their PAGE argument with ==, which is an identity check on the
        // PageType value.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
            // The fragment's view is returned as is, so it can be null if the fragment has no view
            // yet.
            if (f.getArguments() != null && f.getArguments().getSerializable("PAGE") == type) return f.getView();
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Collects the trimmed text of each shown TextView, depth first, going into list rows as well,
     * unlike screenView's search.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    // ---- helpers

    /** The default seed plus two questions in the Q&A city (3: asked by user 1, no answer; 4: asked by user 2, answer 2 by user 3). */
    static String seed() {
        // An empty JSON array gives answer 2 no images.
        return seed("[]");
    }

    /** As seed(), answer 2 with these images (a JSON array). */
    static String seed(String answerImages) {
        // the Q&A city the user picked earlier (SelfLocalizationActivity stores it so)
        String city = "北京";
        // Storing the city first means the Q&A screens ask the server for this city's lists.
        UserPrefs.setRequireRecommendCity(RuntimeEnvironment.getApplication(), city);
        // The default seed is read from the classpath and extended in memory, and reset then
        // replaces the whole server state with it.
        JsonObject seed = JsonParser.parseString(resource("/stubs/server/seed.json")).getAsJsonObject();
        seed.getAsJsonArray("questions").add(obj("{\"id\":3,\"user_id\":1,\"title\":\"求推荐" + city + "胡同小吃\",\"content\":\"\","
                + "\"location\":\"" + city + "\",\"images\":[],\"ctime\":\"2015-11-17 10:00:00\"}"));
        seed.getAsJsonArray("questions").add(obj("{\"id\":4,\"user_id\":2,\"title\":\"求推荐" + city + "周末去哪儿\",\"content\":\"\","
                + "\"location\":\"" + city + "\",\"images\":[],\"ctime\":\"2015-11-16 09:00:00\"}"));
        seed.getAsJsonArray("answers").add(obj("{\"id\":2,\"question_id\":4,\"user_id\":3,\"content\":\"香山看红叶\","
                + "\"images\":" + answerImages + ",\"ctime\":\"2015-11-16 12:00:00\"}"));
        // User 2 watching question 4 is what makes the watch totals in other tests start at 1.
        seed.getAsJsonArray("question_watches").add(obj("{\"question_id\":4,\"user_id\":2}"));
        TestServer.reset(seed.toString());
        return city;
    }

    /** Writes the screen to DIR/name.png when -Dshots.dir=DIR is given (pictures need @GraphicsMode(NATIVE)). */
    static void shot(Activity screen, String name) throws java.io.IOException {
        // Advancing 300 ms lets pending layout and drawing finish before the capture.
        Wait.advance(java.time.Duration.ofMillis(300));
        // Without the property nothing is written, so shots cost only the wait.
        String dir = System.getProperty("shots.dir");
        if (dir != null) {
            Launcher.screenshot(screen, new java.io.File(dir, name + ".png"));
        }
    }

    /** Waits until the screen shows this text; on timeout the failure lists what it shows. */
    static void waitText(Activity activity, String text) {
        try {
            Wait.until(text, 10000, () -> Launcher.texts(activity).contains(text));
        } catch (AssertionError e) {
            // The screen's texts go into the message, and the original timeout is kept as the
            // cause.
            throw new AssertionError("no \"" + text + "\" in " + Launcher.texts(activity), e);
        }
    }

    static Activity startApp() {
        // the user is in Beijing, the Q&A city of seed(): the home screen locates it there
        UserPrefs.setGeoLastLocation(RuntimeEnvironment.getApplication(), 39.915, 116.404);
        // Launcher.launch must yield the splash screen, and main must follow within 5000 ms.
        Activity splash = Launcher.launch();
        assertTrue(splash.getClass().getName(), splash instanceof SplashActivity);
        Activity main = Launcher.next(splash, 5000);
        assertTrue(main.getClass().getName(), main instanceof MainActivity);
        return main;
    }

    /** Logs in by mobile and SMS code as the login screen does, then keeps the user as it does. */
    static void login(String mobile) {
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            Map<String, String> p = new HashMap<>();
            p.put("mobile", mobile);
            // Asking for a code makes the server record an SMS code for this mobile, which smsCode
            // reads back.
            HttpUtils.post(app, ApiConfig.verify, p);
            p.put("verify", TestServer.get().smsCode(mobile));
            p.put("dev_type", "android");
            p.put("dev_imei", "test");
            JsonObject r = JsonParser.parseString(HttpUtils.post(app, ApiConfig.mobileLogin, p)).getAsJsonObject();
            // The user id comes from the login reply's data object and names the stored profile.
            int uid = r.getAsJsonObject("data").get("user_id").getAsInt();
            // the profile the login screen loads next: a user with own photo, name and sex
            UserPrefs.saveUserBasicInfo(app, uid, "", "u" + uid);
            UserPrefs.setHeadimgType(app, fm.lvxing.haowan.model.UserProfile.HeadimgType.CUSTOM);
            UserPrefs.setSex(app, fm.lvxing.domain.entity.User.Sex.FEMALE);
        } catch (Exception e) {
            // Any request or parse failure becomes an assertion failure of the calling test.
            throw new AssertionError(e);
        }
    }

    static Activity open(Activity from, String url) {
        // UrlRouter.open returns whether it handled the link; false fails here instead of waiting
        // for a screen that never starts.
        assertTrue(UrlRouter.open(from, url, false));
        return Launcher.next(from, 2000);
    }

    /** The screen's own view with this id (list rows, which reuse ids, are skipped). */
    @SuppressWarnings("unchecked")
    static <T extends View> T screenView(Activity activity, int id) {
        // Searches only the window's own views; when nothing matches, the failure names the id by
        // its resource entry name.
        View v = find(activity.getWindow().getDecorView(), id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        // The cast is unchecked, so a wrong type shows up as a ClassCastException at the caller.
        return (T) v;
    }

    /**
     * Pre-order, depth-first search returning the first view with the id; a RecyclerView itself
     * can match, but its rows are never searched.
     */
    private static View find(View view, int id) {
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup && !(view instanceof android.support.v7.widget.RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view where it is drawn, then lets the main looper run the click's work. */
    static void click(View view) {
        // Launcher.tap taps at the view's drawn position, so the view must already be laid out.
        Launcher.tap(view);
        // Advancing 50 ms runs the click's queued work on the main looper before the caller goes
        // on.
        Wait.advance(java.time.Duration.ofMillis(50));
    }

    /** The view with this id in the list row that shows text (any row when text is null). */
    static <T extends View> T itemView(Activity activity, int id, String text) {
        // Rows are the direct children of every RecyclerView, so only rows that are bound and laid
        // out can match.
        List<View> rows = new ArrayList<>();
        collectRows(activity.getWindow().getDecorView(), rows);
        for (View row : rows) {
            // The first row with an exact trimmed text match that also holds the id wins; a row
            // with the text but without the id is skipped.
            if (text == null || containsText(row, text)) {
                View v = row.findViewById(id);
                if (v != null) {
                    @SuppressWarnings("unchecked") T t = (T) v;
                    return t;
                }
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static void collectRows(View view, List<View> rows) {
        // A list's children are taken as rows without looking inside them, so lists nested in rows
        // add no rows of their own.
        if (view instanceof android.support.v7.widget.RecyclerView) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) rows.add(g.getChildAt(i));
        } else if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collectRows(g.getChildAt(i), rows);
        }
    }

    private static boolean containsText(View view, String text) {
        // Requires equality after trimming, so a row whose text only contains the wanted text does
        // not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Runs the service the screen started (Robolectric records it without running it). */
    static void runService(Activity activity) {
        Intent service = shadowOf(activity).getNextStartedService();
        // A null intent means the screen started no service, which fails here.
        assertTrue(service != null);
        try {
            // The recorded component's class name is loaded and must be a Service subclass.
            Class<? extends android.app.Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class);
            // Built, created and given one start command with flags 0 and start id 1, as a single
            // start would.
            org.robolectric.Robolectric.buildService(type, service).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject answers(int questionId) {
        return api("/api/v1/question/answers?question_id=" + questionId);
    }

    static JsonObject answer(int id) {
        return api("/api/v1/question/answer/detail?answer_id=" + id);
    }

    static List<String> titles(JsonObject page) {
        List<String> l = new ArrayList<>();
        for (com.google.gson.JsonElement e : page.getAsJsonArray("list")) l.add(e.getAsJsonObject().get("title").getAsString());
        return l;
    }

    /** What the server holds now (data of a GET on the API host, not logged in). */
    static JsonObject api(String path) {
        try {
            // A plain connection to the API host sends none of the app's session, so it reads the
            // public view of the data.
            HttpURLConnection c = (HttpURLConnection) new URL("http://app.example" + path).openConnection();
            InputStream in = c.getInputStream();
            // The delimiter that matches only the start of input makes next() return the whole
            // body; an empty body throws, and that becomes an assertion failure.
            String body = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // Only the reply's data object is returned, and it is null if the reply has none.
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String enc(String s) {
        try {
            // UTF-8 is a charset every Java runtime supports, so the exception branch is not
            // reached.
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject obj(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    static String resource(String name) {
        // The leading slash resolves the name from the classpath root; a missing resource gives a
        // null stream, which makes the Scanner constructor throw.
        InputStream in = TestServer.class.getResourceAsStream(name);
        return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // both photos on the screen
    public void answerPhotosShowAndOpenAtTheTappedOne() {
        Activity main = startApp();
        // Two images of the same size are seeded on answer 2, so the answer row holds two photo
        // views.
        seed("[{\"url\":\"http://images.example/p/1.jpg\",\"width\":800,\"height\":600},"
                + "{\"url\":\"http://images.example/p/2.jpg\",\"width\":800,\"height\":600}]");
        Activity page = open(main, "http://appsite.example/question/answer/2.html");
        waitText(page, "香山看红叶");
        ViewGroup photos = itemView(page, R.id.hCustomTagGroup, "香山看红叶");
        assertEquals(2, photos.getChildCount());
        View second = photos.getChildAt(1).findViewById(R.id.img1);
        // The tap needs the second photo to be laid out, so its height is polled until it is
        // positive.
        Wait.until("the second photo", 10000, () -> second.getHeight() > 0);
        Launcher.tap(second);
        Activity viewer = Launcher.next(page, 2000);
        assertTrue(viewer.getClass().getName(), viewer instanceof ViewPagerActivity);
        // The viewer receives the tapped photo's index, 1 for the second.
        assertEquals(1, viewer.getIntent().getIntExtra("INT", -1));
    }

    @Test
    public void askingWithOnlyTheCityPrefixAsksForTheQuestion() {
        Activity main = startApp();
        String city = seed();
        login("13800000001");
        Activity home = Launcher.start(new Intent(main, RequireRecommendActivity.class));
        Launcher.tap(screenView(home, R.id.img2));
        Activity search = Launcher.next(home, 2000);
        Launcher.tap(screenView(search, R.id.linear1));
        Activity add = Launcher.next(search, 2000);
        // The ask screen opens with only the prefix and the city because nothing was searched.
        assertEquals("求推荐" + city, ((EditText) screenView(add, R.id.et1)).getText().toString());
        Launcher.tap(screenView(add, R.id.title_right));
        // A question holding only the prefix is rejected with a toast, and the screen stays open.
        assertEquals("请输入你的问题！", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void aSearchCutOffByLeavingTheScreenEndsOnReturn() {
        Activity main = startApp();
        String city = seed();
        Activity home = Launcher.start(new Intent(main, RequireRecommendActivity.class));
        click(screenView(home, R.id.img2));
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The search screen is rebuilt from the recorded intent with its own controller, so the
        // test can pause and resume it; setup runs it up to resumed.
        ActivityController<SearchQuestionActivity> screen = Robolectric.buildActivity(SearchQuestionActivity.class, opened).setup();
        Activity search = screen.get();
        ((EditText) screenView(search, R.id.title_search_value)).setText("胡同");
        // the user leaves before the results arrive, then comes back
        screen.pause().resume();
        waitText(search, "求推荐" + city + "胡同小吃");
        // After return the results show and the loading indicator is hidden.
        assertTrue(!screenView(search, R.id.title_loading).isShown());
    }

    @Test
    public void retryOnAQuestionsAnswerPageLoadsItsFirstAnswer() {
        Activity main = startApp();
        seed();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The active network is set to a disconnected Wi-Fi entry, so the page's first load fails.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // question 4's page, as the question list opens it
        Activity page = Launcher.start(new Intent(main, AnswerDetailActivity.class).putExtra("BOOL", true).putExtra("INT", 4));
        View retry = screenView(page, R.id.btnload);
        // Each poll advances the clock by 1 s, so any delayed failure handling runs and shows the
        // retry button.
        Wait.until("the retry button", 10000, () -> {
            Wait.advance(java.time.Duration.ofSeconds(1));
            return retry.isShown();
        });
        // The saved network info is put back before the retry, so the reload can succeed.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(retry);
        // A successful retry shows question 4's first answer, answer 2.
        waitText(page, "香山看红叶");
    }
}
