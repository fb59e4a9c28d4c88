/*
 * Runs the exam flow end to end under Robolectric: paper page, timed answering, answer card,
 * submission, result, analysis, and a check of the model that records each answer. AppDriver
 * launches activities, signs users in, posts to the server and waits for conditions; the helpers
 * at the bottom find pages by fragment class and read or click views inside them. Each test that
 * opens the paper directly signs in its own phone number, so its server-side exam record starts
 * empty. pause() advances the main looper 600 ms of simulated time before clicks, so that
 * successive clicks are spaced apart.
 */
package com.evrolio.zxx.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.modle.exam.question.ExamQuestionModle;
import com.evrolio.zxx.pages.exam.ExamActivity;
import com.evrolio.zxx.pages.exam.analyse.ExamAnalyseSubFragment;
import com.evrolio.zxx.pages.exam.answer.ExamAnswerFragment;
import com.evrolio.zxx.pages.exam.answer.ExamAnswerSubFragment;
import com.evrolio.zxx.pages.exam.card.ExamCardFragment;
import com.evrolio.zxx.pages.exam.paper.ExamPaperFragment;
import com.evrolio.zxx.pages.exam.result.ExamResultFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * 考试（试卷 -> 答题/计时 -> 答题卡 -> 交卷 -> 成绩 -> 解析），试卷 1 共 5 题：
 * 单选 B、单选 A、多选 A,C、判断 对、填空 "网络"，满分 12。
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobTest {

    /**
     * Title the question bank list must show before the test clicks its first row, which it takes
     * to be this paper.
     */
    private static final String Paper = "软件设计师基础知识真题";

    @Test
    public void takeAPaperFromTheCertificateTabAndReadTheAnalysis() throws Exception {
        AppDriver.launch();
        AppDriver.signIn("13923000001", "abc12345");
        // Adds certificate 1 at level 11 for the signed-in user; the user id can only be read
        // after signIn, and the certificate tab's list needs this entry for row 0 to exist.
        AppDriver.post("v1/certificate/my_certified_add", "{\"userid\":" + TheApp.Application.getUserModle().getId()
                + ",\"certified_id\":1,\"level_id\":11}");
        // Launches a fresh main activity after the post, so its certificate tab is built once the
        // added certificate exists.
        Activity main = AppDriver.launch();
        main.findViewById(R.id.navigator_certificate_view).performClick();
        // The list view and its adapter both appear only after the tab has loaded, so the wait
        // checks both before the list is used.
        AppDriver.waitUntil(() -> main.findViewById(R.id.mid_list) != null
                && ((ListView) main.findViewById(R.id.mid_list)).getAdapter() != null);
        ListView mine = main.findViewById(R.id.mid_list);
        pause();
        // Builds row 0 through the adapter itself, because performItemClick needs a view for that
        // position.
        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);
        Activity study = AppDriver.next();
        ViewGroup frame = study.findViewById(R.id.framelayout);
        // The study page adds its fragment asynchronously, so the frame is empty until it is
        // attached.
        AppDriver.waitUntil(() -> frame.getChildCount() > 0);
        // 学习页先取课程：等它取完，题库的答复才不会被课程的答复盖掉
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        pause();
        frame.findViewById(R.id.rl_questionbank).performClick();
        RecyclerView papers = frame.findViewById(R.id.recycler_content);
        AppDriver.waitUntil(() -> AppDriver.texts(papers).contains(Paper));
        pause();
        papers.getChildAt(0).findViewById(R.id.rl_root).performClick();
        Activity exam = AppDriver.next();
        startExam(exam);

        // Answers follow the key: option 1 (B) for question 1, option 0 (A) for question 2,
        // options 0 and 2 (A, C) for question 3, and option 0 for the true-or-false question,
        // which the model records as "1".
        option(exam, 0, 1);
        next(exam);
        option(exam, 1, 0);
        next(exam);
        option(exam, 2, 0);
        option(exam, 2, 2);
        next(exam);
        option(exam, 3, 0);
        next(exam);
        ((TextView) sub(exam, 4).getView().findViewById(R.id.blank_inputer_view)).setText("网络");
        pause();
        exam.findViewById(R.id.to_card_part_view).performClick();
        AppDriver.idle();
        pause();
        page(exam, ExamCardFragment.class).findViewById(R.id.finish_exam_view).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(page(exam, ExamResultFragment.class)).contains("查看解析"));
        // All five answers match the key, so the score is the full 12.
        assertEquals("12", text(exam, R.id.total_score_view));

        // 点答题卡上的第 3 题（多选）看解析：正确答案与用户答案都是 A C
        pause();
        // Cell "3" on the result grid opens the analysis of question 3; click() presses the cell's
        // parent because that is the list item.
        click(page(exam, ExamResultFragment.class), R.id.exam_grid_recycler_item_text, "3");
        AppDriver.waitUntil(() -> AppDriver.fragment((FragmentActivity) exam, ExamAnalyseSubFragment.class) != null);
        AppDriver.idle();
        assertEquals("3/5", text(exam, R.id.base_toolbar_extra_text));
        // analyse(exam, 2) finds the page whose type text starts with "3.", the multiple-choice
        // question.
        View analysis = analyse(exam, 2).getView();
        // The options are separated by spaces in the view, and trim() drops the padding at the
        // ends before comparing.
        assertEquals("A   C", ((TextView) analysis.findViewById(R.id.correct_select_view)).getText().toString().trim());
        assertEquals("A   C", ((TextView) analysis.findViewById(R.id.user_select_view)).getText().toString().trim());

        // 返回到试卷页：已考 1 次，可查看成绩
        exam.onBackPressed();
        AppDriver.idle();
        // After the second back press, the paper page must show the count of one attempt taken.
        exam.onBackPressed();
        AppDriver.waitUntil(() -> AppDriver.texts(page(exam, ExamPaperFragment.class)).contains("1 次"));
        assertTrue(AppDriver.texts(exam).contains("查看成绩"));
        assertTrue(AppDriver.texts(exam).contains("重新开始"));

        // 重新开始：新的一次考试，只答第 1 题交卷，服务端给分
        startExam(exam, R.id.new_exam_view);
        // Answering only question 1 with B means the server scores this attempt 2, which is that
        // question's share of the 12.
        option(exam, 0, 1);
        submitPastWarning(exam);
        assertEquals("2", text(exam, R.id.total_score_view));
    }

    @Test
    public void eachQuestionTypeRecordsItsAnswer() throws Exception {
        // Every model built by question() has id 7 and the right answer "A"; only the type and the
        // options vary.
        ExamQuestionModle single = question(1, "[\"栈\",\"队列\",\"二叉树\"]");
        // A single-choice question keeps only the last index selected, so selecting 0 and then 1
        // records "b".
        single.changeSelectIndex(0);
        single.changeSelectIndex(1);
        assertEquals("b", single.getUserAnswer());

        ExamQuestionModle multiple = question(2, "[\"封装\",\"递归\",\"继承\"]");
        multiple.changeSelectIndex(0);
        multiple.changeSelectIndex(1);
        multiple.changeSelectIndex(2);
        // Selecting index 1 a second time removes it again, so the selections 0, 1, 2, 1 leave
        // "a,c".
        multiple.changeSelectIndex(1);
        assertEquals("a,c", multiple.getUserAnswer());

        ExamQuestionModle judge = question(3, "[]");
        // For true-or-false, index 1 records "0" and index 0 records "1".
        judge.changeSelectIndex(1);
        assertEquals("0", judge.getUserAnswer());
        judge.changeSelectIndex(0);
        assertEquals("1", judge.getUserAnswer());

        ExamQuestionModle blank = question(4, "[]");
        blank.updateUserInputAnswer("网络");
        assertTrue(blank.isAnswerFinished());
        // The JSON key is spelled "qusetion_id" exactly as the model writes it.
        assertEquals("{\"qusetion_id\":7,\"answer\":\"网络\"}", blank.toJson().toString());
        // Setting the input to an empty string clears the recorded answer.
        blank.updateUserInputAnswer("");
        assertEquals("", blank.getUserAnswer());

        ExamQuestionModle untouched = question(1, "[\"栈\",\"队列\"]");
        assertTrue(!untouched.isAnswerFinished());
    }

    @Test
    public void submittingNeedsAnAnswerAndTimeUpSubmitsWhatWasAnswered() {
        // Submitting with nothing answered only shows a toast, and the server keeps no record for
        // this user.
        Activity exam = openPaper("13923000002");
        startExam(exam);
        pause();
        exam.findViewById(R.id.finish_exam_view).performClick();
        AppDriver.idle();
        assertEquals("无有效答题记录", ShadowToast.getTextOfLatestToast());
        assertTrue(record().contains("暂无考试记录"));

        option(exam, 0, 1);
        // Advancing 90 minutes of simulated time runs out the exam clock, which raises the time-up
        // warning dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(90));
        View dialog = AppDriver.fragment((FragmentActivity) exam, WarnDialog.class).getView();
        assertTrue(AppDriver.texts(dialog).contains("答题时间90分钟,已结束!"));
        dialog.findViewById(R.id.dialog_warn_confirm).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(page(exam, ExamResultFragment.class)).contains("查看解析"));
        // Confirming submits what was answered: only question 1, worth 2, so the answer count is 1
        // and spend_time is 90 × 60 = 5400 seconds.
        assertEquals("2", text(exam, R.id.total_score_view));
        assertEquals("1", text(exam, R.id.exam_result_recycler_header_answernumber));
        assertTrue(record().contains("\"spend_time\":5400"));
    }

    @Test
    public void cardJumpsToItsQuestionAndRefusesOneItDoesNotHave() {
        Activity exam = openPaper("13923000003");
        startExam(exam);
        pause();
        exam.findViewById(R.id.to_card_part_view).performClick();
        AppDriver.idle();
        pause();
        // Cell "4" on the card jumps to question 4, shown in the toolbar as 4/5.
        click(page(exam, ExamCardFragment.class), R.id.exam_grid_recycler_item_text, "4");
        AppDriver.idle();
        assertEquals("4/5", text(exam, R.id.base_toolbar_extra_text));

        pause();
        exam.findViewById(R.id.to_card_part_view).performClick();
        AppDriver.idle();
        // Calls the card's click handler directly with id 999, which matches no question, so the
        // card shows a toast and stays on screen.
        AppDriver.fragment((FragmentActivity) exam, ExamCardFragment.class).onSubItemClick(0, 0, 999);
        AppDriver.idle();
        assertEquals("未找到指定的题目", ShadowToast.getTextOfLatestToast());
        assertTrue(page(exam, ExamCardFragment.class).isShown());
    }

    @Test
    public void leftPaperResumesFromTheAnswersKeptInTheDatabase() {
        // Answers question 1 with B and question 2 with option 2 (C), then leaves through the
        // toolbar back button and confirms the unfinished-exam warning.
        Activity exam = openPaper("13923000004");
        startExam(exam);
        option(exam, 0, 1);
        next(exam);
        option(exam, 1, 2);
        pause();
        page(exam, ExamAnswerFragment.class).findViewById(R.id.base_toolbar_back).performClick();
        AppDriver.idle();
        View leave = AppDriver.fragment((FragmentActivity) exam, WarnDialog.class).getView();
        assertTrue(AppDriver.texts(leave).contains("还没有做完或未上传答案,确认离开吗?"));
        leave.findViewById(R.id.dialog_warn_confirm).performClick();
        AppDriver.waitUntil(() -> page(exam, ExamPaperFragment.class).isShown());

        // 另一份试卷交卷后，试卷 1 留下的答案还在
        Activity other = AppDriver.start(new Intent(AppDriver.app(), ExamActivity.class).putExtra("PaperId", 2));
        // Submitting a different paper in between shows that the answers saved for paper 1 are
        // kept.
        AppDriver.waitUntil(() -> AppDriver.texts(other).contains("开始考试"));
        startExam(other);
        option(other, 0, 1);
        submitPastWarning(other);

        // Starting paper 1 again offers to resume. Confirming lands on question 3, the first one
        // after the two answered.
        startExam(exam);
        View resume = AppDriver.fragment((FragmentActivity) exam, WarnDialog.class).getView();
        assertTrue(AppDriver.texts(resume).contains("继续上一次答题"));
        resume.findViewById(R.id.dialog_warn_confirm).performClick();
        AppDriver.idle();
        assertEquals("3/5", text(exam, R.id.base_toolbar_extra_text));

        pause();
        exam.findViewById(R.id.finish_exam_view).performClick();
        AppDriver.idle();
        View submit = AppDriver.fragment((FragmentActivity) exam, WarnDialog.class).getView();
        assertTrue(AppDriver.texts(submit).contains("还没有全部答完,确认交卷吗?"));
        submit.findViewById(R.id.dialog_warn_confirm).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(page(exam, ExamResultFragment.class)).contains("查看解析"));
        // Only question 1 is right, so the score is 2, and the record still holds "c" for question
        // 2 from before leaving.
        assertEquals("2", text(exam, R.id.total_score_view));
        assertTrue(record().contains("{\"question_id\":102,\"type\":1,\"is_right\":2,\"answer\":\"c\"}"));
    }

    //region helpers

    private static ExamQuestionModle question(int type, String options) throws Exception {
        // The second argument is passed as an empty string; the JSON fixes the id at 7 and the
        // right answer at "A" for every type.
        return new ExamQuestionModle().fromJson(type, "", new JSONObject("{\"id\":7,\"type\":" + type
                + ",\"options\":" + options + ",\"right_answer\":\"A\"}"));
    }

    /** 已登录用户直接打开试卷 1 */
    private static Activity openPaper(String phone) {
        // Signs in and opens paper 1 straight through an ExamActivity intent, skipping the
        // certificate tab, then waits for the start button's label.
        AppDriver.signIn(phone, "abc12345");
        Activity exam = AppDriver.start(new Intent(AppDriver.app(), ExamActivity.class).putExtra("PaperId", 1));
        AppDriver.waitUntil(() -> AppDriver.texts(exam).contains("开始考试"));
        return exam;
    }

    /** 服务端上当前用户试卷 1 最近一次考试记录 */
    private static String record() {
        // Posts with the current user's id and returns the server's reply as text, which tests
        // search by substring.
        return AppDriver.post("v1/tiku/exam_record", "{\"userid\":" + TheApp.Application.getUserModle().getId()
                + ",\"paperid\":1}");
    }

    private static void startExam(Activity exam) {
        startExam(exam, R.id.start_exam_view);
    }

    /** 点试卷页的开始考试（或重新开始），等到答题页 */
    private static void startExam(Activity exam, int button) {
        // Works for both start and restart; it waits until a question page exists, then idles so
        // the page is drawn before options are clicked.
        pause();
        page(exam, ExamPaperFragment.class).findViewById(button).performClick();
        AppDriver.waitUntil(() -> AppDriver.fragment((FragmentActivity) exam, ExamAnswerSubFragment.class) != null);
        AppDriver.idle();
    }

    /** 未答完时交卷：在提示框里确认，等到成绩页 */
    private static void submitPastWarning(Activity exam) {
        // Used when not every question is answered: the finish button then raises a WarnDialog,
        // and its confirm button is what submits.
        pause();
        exam.findViewById(R.id.finish_exam_view).performClick();
        AppDriver.idle();
        AppDriver.fragment((FragmentActivity) exam, WarnDialog.class).getView().findViewById(R.id.dialog_warn_confirm).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(page(exam, ExamResultFragment.class)).contains("查看解析"));
    }

    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Returns null while the fragment is absent, which lets waitUntil conditions poll for it.
     */
    private static View page(Activity exam, Class<? extends Fragment> type) {
        Fragment fragment = AppDriver.fragment((FragmentActivity) exam, type);
        return fragment == null ? null : fragment.getView();
    }

    private static String text(Activity exam, int id) {
        // Scans the fragments in order and returns the first shown view with this id inside a
        // visible fragment, so text from hidden pages that reuse the id is skipped; returns null
        // if there is none.
        for (Fragment f : ((FragmentActivity) exam).getSupportFragmentManager().getFragments()) {
            View view = f.isVisible() ? f.getView().findViewById(id) : null;
            if (view != null && view.isShown()) return ((TextView) view).getText().toString();
        }
        return null;
    }

    private static ExamAnswerSubFragment sub(Activity exam, int index) {
        // Question pages are child fragments of the answer fragment, matched by the tag suffix
        // equal to the 0-based index; an AssertionError is thrown if that page has not been
        // created.
        List<Fragment> pages = AppDriver.fragment((FragmentActivity) exam, ExamAnswerFragment.class)
                .getChildFragmentManager().getFragments();
        return (ExamAnswerSubFragment) pages.stream().filter(f -> ((ExamAnswerSubFragment) f).getFragmentTag()
                .equals("ExamAnswerSubFragment_" + index)).findFirst().orElseThrow(AssertionError::new);
    }

    private static ExamAnalyseSubFragment analyse(Activity exam, int index) {
        // Searches the siblings of any analysis page and skips those without views; index is
        // 0-based, so index 2 matches type text starting with "3.".
        return (ExamAnalyseSubFragment) AppDriver.fragment((FragmentActivity) exam, ExamAnalyseSubFragment.class)
                .getParentFragmentManager().getFragments().stream().filter(f -> f.getView() != null && ((TextView) f
                        .getView().findViewById(R.id.type_view)).getText().toString().startsWith((index + 1) + "."))
                .findFirst().orElseThrow(AssertionError::new);
    }

    /** 点答题页第 question 题的第 option 个选项 */
    private static void option(Activity exam, int question, int option) {
        // getChildAt counts the list's laid-out children, so the option index must be one that is
        // on screen.
        RecyclerView list = sub(exam, question).getView().findViewById(R.id.recycler_view);
        pause();
        list.getChildAt(option).performClick();
        AppDriver.idle();
    }

    private static void next(Activity exam) {
        pause();
        exam.findViewById(R.id.to_next_part_view).performClick();
        AppDriver.idle();
    }

    /** 点 root 里 id 与文字相符的格子（点它所在的列表项） */
    private static void click(View root, int id, String text) {
        // Presses the matched cell's parent, the list item, since the item and not the text view
        // holds the click handling.
        View cell = find(root, id, text);
        ((View) cell.getParent()).performClick();
        AppDriver.idle();
    }

    private static View find(View view, int id, String text) {
        // Depth-first search that returns the first view whose id and text both match, or null.
        if (view.getId() == id && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    //endregion
}
