/*
 * Robolectric tests of the career assessment pages inside TestActivity. startPaper enters the
 * assessment from the career tab, and openPaper starts one paper from the paper list. page then
 * waits until the data helper's current index and the resumed child fragment both match the wanted
 * question, and returns that question's option list. savedAnswers counts answers held in the local
 * TestQuestionModle box. The tests cover sending a finished paper, refusing a too-fast answer, and
 * keeping answers when a paper is left.
 */
package com.evrolio.zxx.career;

import static com.evrolio.zxx.career.Pages.click;
import static com.evrolio.zxx.career.Pages.home;
import static com.evrolio.zxx.career.Pages.item;
import static com.evrolio.zxx.career.Pages.shown;
import static com.evrolio.zxx.career.Pages.texts;
import static com.evrolio.zxx.career.Pages.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.test.TestQuestionModle;
import com.evrolio.zxx.pages.test.TestActivity;
import com.evrolio.zxx.pages.test.papers.TestPaperFragment;
import com.evrolio.zxx.pages.test.questions.TestQuestionFragment;
import com.evrolio.zxx.pages.test.questions.TestQuestionSubFragment;
import com.evrolio.zxx.pages.test.result.TestResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * 职业测评。答题页用 System.currentTimeMillis() 计答题间隔：让测评页面的类受 Robolectric 插桩，
 * 其时间随测试时钟前进（与防连点所用的 SystemClock 一致）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.evrolio.zxx.pages.test")
public class CareerTestJobTest {

    /** 从职业生涯页进入测评列表，开始第 paper 套测评，返回答题页 */
    private static TestQuestionFragment startPaper(String phone, int paper) {
        // home signs in and returns the main activity; clicking the test entry starts
        // TestActivity.
        click(home(phone).findViewById(R.id.test_part_view));
        FragmentActivity test = (FragmentActivity) AppDriver.next();
        assertEquals(TestActivity.class, test.getClass());
        return openPaper(test, paper);
    }

    private static TestQuestionFragment openPaper(FragmentActivity test, int paper) {
        View papers = AppDriver.fragment(test, TestPaperFragment.class).getView();
        RecyclerView list = papers.findViewById(R.id.recycler_view);
        // Waits until the paper list is visible and holds two papers; the paper argument is then
        // used directly as the adapter position.
        AppDriver.waitUntil(() -> list.isShown() && list.getAdapter().getItemCount() == 2);
        // Only the row's go-test button starts the paper, not a click on the row itself.
        click(item(list, paper).findViewById(R.id.test_paper_recycler_item_gotest));
        TestQuestionFragment questions = AppDriver.fragment(test, TestQuestionFragment.class);
        // Returns only once question 0 is on screen, so callers can answer at once.
        page(questions, 0);
        return questions;
    }

    /** 答题页上正显示的第 index 题的选项列表（0 为题目，其后为选项） */
    private static RecyclerView page(TestQuestionFragment questions, int index) {
        // Both conditions are needed, because the current index can change before the child
        // fragment for that question is resumed.
        AppDriver.waitUntil(() -> questions.getDataHelper().getCurrentIndex() == index && sub(questions, index) != null);
        return sub(questions, index).getView().findViewById(R.id.recycler_view);
    }

    private static TestQuestionSubFragment sub(TestQuestionFragment questions, int index) {
        for (Fragment f : questions.getChildFragmentManager().getFragments()) {
            // Matches a resumed child whose tag ends in "_" plus the index; index 1 matches a tag
            // ending "_1" but not one ending "_11". The cast takes every child to be a
            // TestQuestionSubFragment.
            if (f.isResumed() && ((TestQuestionSubFragment) f).getFragmentTag().endsWith("_" + index)) {
                return (TestQuestionSubFragment) f;
            }
        }
        // Returning null when no child matches lets page keep polling.
        return null;
    }

    private static long savedAnswers() {
        return DataBase.Manager.getTargetBox(TestQuestionModle.class).count();
    }

    private static View dialog(TestQuestionFragment questions, String text) {
        WarnDialog dialog = AppDriver.fragment(questions.getActivity(), WarnDialog.class);
        // Fails the test if the dialog shows different text, so a wrong dialog is not confirmed.
        assertTrue(AppDriver.texts(dialog.getView()).contains(text));
        return dialog.getView();
    }

    @Test
    public void answeredPaperIsSentAndTheServerResultShown() {
        TestQuestionFragment questions = startPaper("13911300001", 0);
        FragmentActivity test = questions.getActivity();
        // Answers all eight questions of the first paper.
        for (int i = 0; i < 8; i++) {
            // Before question i is answered, exactly i answers are saved locally.
            assertEquals(i, savedAnswers());
            // Position 0 is the question, so 1 + i % 4 picks options 1, 2, 3, 4, 1, 2, 3, 4 in
            // turn.
            click(item(page(questions, i), 1 + i % 4));    // 技术研发类题目选"非常喜欢"，其余依次降低
        }
        AppDriver.waitUntil(() -> AppDriver.fragment(test, TestResultFragment.class) != null);
        View result = AppDriver.fragment(test, TestResultFragment.class).getView();
        shown(result);
        // Local answers are cleared once the paper has been sent and its result shown.
        assertEquals(0, savedAnswers());
        assertTrue(AppDriver.texts(result).containsAll(Arrays.asList("你的检测结果为技术研发领域人格",
                "你喜欢钻研技术、解决具体问题，适合信息技术类工作。", "快去做霍兰德测试吧")));
        List<String> legend = texts(result.findViewById(R.id.percent_recycler_view));
        // The legend alternates a field name and its percentage, so names sit at even positions
        // and the first percentage at position 1.
        assertEquals(Arrays.asList("技术研发领域", "经营财务领域", "教育服务领域", "艺术创意领域"),
                Arrays.asList(legend.get(0), legend.get(2), legend.get(4), legend.get(6)));
        assertNotEquals("0%", legend.get(1));
        // The server's paper list for this user must now report a finished paper.
        assertTrue(AppDriver.post("v1/evaluation/paper_list", "{\"userid\":" + TheApp.Application.getUserModle().getId() + "}")
                .contains("\"finished\":1"));
    }

    @Test
    public void noPreviousBeforeTheFirstQuestionAndTooFastAnswerRefused() {
        TestQuestionFragment questions = startPaper("13911300002", 1);
        // Asking for the previous question on question 0 gives a toast and leaves the index at 0.
        click(questions.getView().findViewById(R.id.tolast_view));
        assertEquals("已经在第一道题了", toast());
        assertEquals(0, questions.getDataHelper().getCurrentIndex());

        // 滑到第二题后立即作答：答题间隔不足，提示且不记录
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((ViewPager) questions.getView().findViewById(R.id.page_success_view)).setCurrentItem(1);
        // performClick is called directly rather than through Pages.click, so no time passes after
        // the swipe and the answer comes too soon.
        assertTrue(item(page(questions, 1), 1).performClick());
        AppDriver.idle();
        // The speed warning has a single confirm button.
        click(dialog(questions, "你的答题速度简直要飞天\n请认真继续答题").findViewById(R.id.dialog_warn_confirm_single));
        // The refused answer is neither marked on the question nor saved.
        assertFalse(questions.getDataHelper().getCurrentQuestion().isAnswered());
        assertEquals(0, savedAnswers());

        // Pages.click lets the clock pass its wait first, so the same answer is now accepted, the
        // page moves to question 2 and one answer is saved.
        click(item(page(questions, 1), 1));
        page(questions, 2);
        assertEquals(1, savedAnswers());
    }

    @Test
    public void leftPaperKeepsItsAnswersToContinue() {
        TestQuestionFragment questions = startPaper("13911300003", 1);
        FragmentActivity test = questions.getActivity();
        // Option position 2 on question 0 is stored as selected index 1, and position 1 on
        // question 1 as index 0, because row 0 is the question.
        click(item(page(questions, 0), 2));
        click(item(page(questions, 1), 1));
        page(questions, 2);
        // Leaving an unfinished paper through the toolbar back asks for confirmation; after
        // confirming, the paper list is visible again and both answers are still saved.
        click(questions.getView().findViewById(R.id.base_toolbar_back));
        click(dialog(questions, "还没有做完,确认离开吗?").findViewById(R.id.dialog_warn_confirm));
        assertTrue(AppDriver.fragment(test, TestPaperFragment.class).isVisible());
        assertEquals(2, savedAnswers());

        TestQuestionFragment again = openPaper(test, 1);
        // Reopening the same paper offers to continue the last attempt; confirming resumes at
        // question 2 with the earlier choices restored.
        click(dialog(again, "继续上一次测试").findViewById(R.id.dialog_warn_confirm));
        page(again, 2);
        assertEquals(1, again.getDataHelper().getQuestionList().get(0).getSelectedIndex());
        assertEquals(0, again.getDataHelper().getQuestionList().get(1).getSelectedIndex());
    }
}
