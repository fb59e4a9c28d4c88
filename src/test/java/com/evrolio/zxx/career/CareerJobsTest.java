/*
 * Robolectric tests that drive the career tab and its sub-pages from app launch. Each test signs
 * in with its own phone number through Pages.home. Some tests first seed answers, a target or a
 * plan on the server through AppDriver.post. The tests then click into the activity returned by
 * AppDriver.next and fragments looked up by class, and assert on visible texts, toasts and server
 * replies. Before reading any view, the tests wait through Pages.shown or AppDriver.waitUntil,
 * because pages fill in asynchronously. Every click goes through Pages.click, which first lets the
 * main looper pass the click debounce.
 */
package com.evrolio.zxx.career;

import static com.evrolio.zxx.career.Pages.click;
import static com.evrolio.zxx.career.Pages.home;
import static com.evrolio.zxx.career.Pages.item;
import static com.evrolio.zxx.career.Pages.shown;
import static com.evrolio.zxx.career.Pages.texts;
import static com.evrolio.zxx.career.Pages.toast;
import static com.evrolio.zxx.career.Pages.type;
import static com.evrolio.zxx.career.Pages.windowList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.pages.occupation.OccupationActivity;
import com.evrolio.zxx.pages.occupation.detail.OccupationDetailFragment;
import com.evrolio.zxx.pages.occupation.introduction.InductryIntroductionFragment;
import com.evrolio.zxx.pages.occupation.list.OccupationListFragment;
import com.evrolio.zxx.pages.occupation.navigate.OccupationNavigateFragment;
import com.evrolio.zxx.pages.occupation.navigate.dialog.TestSuggestDialog;
import com.evrolio.zxx.pages.plan.add.AddPlanFragment;
import com.evrolio.zxx.pages.plan.user_plan.UserPlanFragment;
import com.evrolio.zxx.pages.recommend.edit.RecommendEditFragment;
import com.evrolio.zxx.pages.recommend.edit.dialog.EducationDialog;
import com.evrolio.zxx.pages.recommend.result.RecommendResultFragment;
import com.evrolio.zxx.pages.target.add.AddTargetFragment;
import com.evrolio.zxx.pages.test.TestActivity;
import com.evrolio.zxx.pages.test.result.TestResultFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** 职业生涯页、职业库、职业推荐、生涯计划与目标职业（测评见 CareerTestJobTest） */
@RunWith(RobolectricTestRunner.class)
public class CareerJobsTest {

    /** 答完一套测评（如同在另一台设备上），answers[i] 为第 i+1 题所选项（从 1 起） */
    private static void answer(long userId, int paperId, int... answers) {
        // Builds the questions array one object per answer, numbering questions from 1; answers
        // (4, 1) give {"number":1,"answered":4},{"number":2,"answered":1}.
        StringBuilder questions = new StringBuilder();
        for (int i = 0; i < answers.length; i++) {
            // The comma goes only before the second and later objects, so no element is left
            // empty; with no answers the array is sent as [].
            questions.append(i == 0 ? "" : ",").append("{\"number\":").append(i + 1).append(",\"answered\":").append(answers[i]).append('}');
        }
        // The same paperId is sent both as exampaper_id and as cateid.
        AppDriver.post("v1/evaluation/save_answer", "{\"userid\":" + userId + ",\"exampaper_id\":" + paperId
                + ",\"cateid\":" + paperId + ",\"questions\":[" + questions + "]}");
    }

    @Test
    public void careerTabShowsTestResultsTargetPlansAndRecommendations() {
        // The activity returned by home is not kept, because the app is launched again below after
        // the server has been seeded.
        home("13911200001");
        long userId = TheApp.Application.getUserModle().getId();
        // Paper 1 gets eight answers; the next call gives paper 2 six answers, so both papers
        // count as answered for this user.
        answer(userId, 1, 4, 1, 4, 4, 4, 1, 4, 4);     // 财务类题目选"非常喜欢"
        answer(userId, 2, 2, 1, 2, 2, 2, 2);           // 只有研究型一题答"是"
        // The target occupation and the plan certificate are added straight on the server, so the
        // career tab must show them after the next launch.
        AppDriver.post("v1/my_info/my_profession_add", "{\"userid\":" + userId + ",\"profession_id\":5}");
        AppDriver.post("v1/my_info/my_plan_add", "{\"userid\":" + userId + ",\"certified_id\":1}");

        // This relaunch makes the career tab load the answers, target and plan seeded above.
        FragmentActivity main = (FragmentActivity) AppDriver.launch();
        // Waits for the result label, since the tab fills in only after its requests return.
        AppDriver.waitUntil(() -> AppDriver.texts(main).contains("经营财务领域"));
        List<String> page = AppDriver.texts(main);
        assertTrue(page.containsAll(Arrays.asList("研究型", "证券分析师", "查看智能推荐,让目标更进一步")));
        // The banner must hold at least one real page, not counting any looping copies.
        assertTrue(((Banner) main.findViewById(R.id.banner_view)).getRealCount() > 0);
        // Pages.texts lays the recycler out first, so the plan row exists before its text is read.
        assertTrue(texts(main.findViewById(R.id.plan_recycler_view)).contains("软件设计师"));
        // 推荐：目标职业所需与测评领域（财务金融）内职业所需的证书，去掉已在计划中的
        assertEquals(Arrays.asList("证券从业资格", "初级会计职称"), texts(main.findViewById(R.id.recommend_recycler_view)));

        // The click starts a new activity, which AppDriver.next hands back for the result fragment
        // lookup.
        click(main.findViewById(R.id.test_area_part_view));
        FragmentActivity test = (FragmentActivity) AppDriver.next();
        TestResultFragment result = AppDriver.fragment(test, TestResultFragment.class);
        // shown waits for page_success_view, so the result text is read only after the page has
        // loaded.
        shown(result.getView());
        assertTrue(AppDriver.texts(result.getView()).contains("你的检测结果为经营财务领域人格"));

        // 已测评的用户打开职业库时不再建议测评
        click(main.findViewById(R.id.career_part_view));
        // The cast is needed because fragment lookup takes a FragmentActivity; a null result means
        // no suggestion dialog was attached.
        assertNull(AppDriver.fragment((FragmentActivity) AppDriver.next(), TestSuggestDialog.class));
    }

    @Test
    public void occupationsByIndustryAndFieldAndByFuzzySearch() {
        // This user has answered no paper, so opening the occupation library brings up
        // TestSuggestDialog.
        Activity main = home("13911200002");
        click(main.findViewById(R.id.career_part_view));
        FragmentActivity occupation = (FragmentActivity) AppDriver.next();
        assertEquals(OccupationActivity.class, occupation.getClass());
        // The dialog is closed with its cancel button before the navigate page is used.
        click(AppDriver.fragment(occupation, TestSuggestDialog.class).getView().findViewById(R.id.dialog_test_suggest_cancle));

        View navigate = AppDriver.fragment(occupation, OccupationNavigateFragment.class).getView();
        shown(navigate);
        // Position 1 of the industry list is chosen; the field list must then show only that
        // industry's fields, with finance ones present and software development absent.
        click(item(navigate.findViewById(R.id.industry_recycler_view), 1));
        assertTrue(AppDriver.texts(navigate).containsAll(Arrays.asList("财务会计", "金融投资")));
        assertFalse(AppDriver.texts(navigate).contains("软件开发"));
        // Choosing field position 1 replaces the navigate page with OccupationListFragment.
        click(item(navigate.findViewById(R.id.field_recycler_view), 1));
        View list = AppDriver.fragment(occupation, OccupationListFragment.class).getView();
        shown(list);
        assertTrue(AppDriver.texts(list).containsAll(Arrays.asList("金融投资", "证券分析师")));

        // The toolbar's extra text opens the industry introduction, whose first text is the
        // industry name.
        click(list.findViewById(R.id.base_toolbar_extra_text));
        View introduction = AppDriver.fragment(occupation, InductryIntroductionFragment.class).getView();
        assertEquals("财务金融", AppDriver.texts(introduction).get(0));
        // Back pops the introduction; idle lets the transaction finish before the list is used
        // again.
        occupation.onBackPressed();
        AppDriver.idle();
        // page_success_view is a RecyclerView here, and its first row opens the occupation detail.
        click(item(list.findViewById(R.id.page_success_view), 0));
        View detail = AppDriver.fragment(occupation, OccupationDetailFragment.class).getView();
        shown(detail);
        assertTrue(AppDriver.texts(detail).containsAll(Arrays.asList("证券分析师", "证券从业资格", "本科及以上", "会计学/金融学")));

        // Two backs, each followed by idle, go from detail to list and then to the navigate page,
        // where the search view lives.
        occupation.onBackPressed();
        AppDriver.idle();
        occupation.onBackPressed();
        AppDriver.idle();
        // type taps the search field before entering text, so the result popup opens for the fuzzy
        // query.
        type(navigate.findViewById(R.id.search_view), "工程");
        RecyclerView found = windowList();
        AppDriver.waitUntil(() -> found.getAdapter().getItemCount() == 4);   // 三个职业与页脚
        // Position 2 is the third item in the popup; its detail page must show both security
        // engineer titles.
        click(item(found, 2));
        View searched = AppDriver.fragment(occupation, OccupationDetailFragment.class).getView();
        shown(searched);
        assertTrue(AppDriver.texts(searched).containsAll(Arrays.asList("网络安全工程师", "信息安全工程师")));
    }

    @Test
    public void recommendationFromEducationMajorAndCertificate() {
        Activity main = home("13911200003");
        click(main.findViewById(R.id.recommendation_part_view));
        FragmentActivity recommend = (FragmentActivity) AppDriver.next();
        View edit = AppDriver.fragment(recommend, RecommendEditFragment.class).getView();
        shown(edit);
        // Confirming an empty form is refused. The education check comes first, and only after a
        // degree is chosen does the major check show.
        click(edit.findViewById(R.id.confirm_view));
        assertEquals("学历未填写", toast());

        click(edit.findViewById(R.id.education_view));
        // The education dialog is attached asynchronously, so the test waits for it before reading
        // its view.
        AppDriver.waitUntil(() -> AppDriver.fragment(recommend, EducationDialog.class) != null);
        View dialog = AppDriver.fragment(recommend, EducationDialog.class).getView();
        click(item(dialog.findViewById(R.id.dialog_education_list_recycler), 2));    // 本科
        click(edit.findViewById(R.id.confirm_view));
        assertEquals("专业未填写", toast());

        type(edit.findViewById(R.id.major_view), "计算机");
        RecyclerView majors = windowList();
        // The popup must hold two items before its first one is picked; the certificate search
        // below follows the same pattern.
        AppDriver.waitUntil(() -> majors.getAdapter().getItemCount() == 2);
        click(item(majors, 0));
        type(edit.findViewById(R.id.certificate_view), "信息安全");
        RecyclerView certificates = windowList();
        AppDriver.waitUntil(() -> certificates.getAdapter().getItemCount() == 2);
        click(item(certificates, 0));
        // All three chosen values must appear in the edit form before it is confirmed.
        assertTrue(AppDriver.texts(edit).containsAll(Arrays.asList("本科", "计算机科学与技术", "信息安全工程师")));

        click(edit.findViewById(R.id.confirm_view));
        View result = AppDriver.fragment(recommend, RecommendResultFragment.class).getView();
        shown(result);
        // 专业对口的职业按领域分组，持有证书所对应的领域在前
        List<String> shown = texts(result.findViewById(R.id.page_success_view));
        // Group headers sit at positions 0 and 3, each followed by its occupations; positions 2
        // and 5 are not checked.
        assertEquals(Arrays.asList("网络与安全", "网络安全工程师", "软件开发", "软件工程师", "软件测试工程师"),
                Arrays.asList(shown.get(0), shown.get(1), shown.get(3), shown.get(4), shown.get(6)));
        // Accounting occupations must not appear, since neither the major nor the certificate
        // points to them.
        assertFalse(shown.contains("会计"));
    }

    @Test
    public void planAddedFromRecommendationsThenDeleted() {
        Activity main = home("13911200004");
        click(main.findViewById(R.id.plan_edit_view));
        FragmentActivity plan = (FragmentActivity) AppDriver.next();
        UserPlanFragment userPlan = AppDriver.fragment(plan, UserPlanFragment.class);
        shown(userPlan.getView());
        // A new user starts with the empty-plan message.
        assertTrue(AppDriver.texts(userPlan.getView()).contains("您还未添加任何计划"));

        click(userPlan.getView().findViewById(R.id.addplan_view));
        View add = AppDriver.fragment(plan, AddPlanFragment.class).getView();
        shown(add);
        // Confirming with nothing selected is refused with a toast.
        click(add.findViewById(R.id.confirm_view));
        assertEquals("请先选择一个资格证", toast());
        RecyclerView recommended = add.findViewById(R.id.recommend_recycler_view);
        // Position 3 of the recommended list, counting any header, must be the junior accounting
        // certificate before it is picked.
        assertEquals("初级会计职称", AppDriver.texts(item(recommended, 3)).get(0));
        click(item(recommended, 3));
        click(add.findViewById(R.id.confirm_view));
        // Waits both for UserPlanFragment to be resumed again and for its list to show the added
        // certificate.
        AppDriver.waitUntil(() -> userPlan.isResumed() && texts(userPlan.getView().findViewById(R.id.scroll_target_view)).contains("初级会计职称"));

        // Long-clicking the first plan row opens WarnDialog; idle lets the dialog attach before it
        // is looked up.
        assertTrue(item(userPlan.getView().findViewById(R.id.scroll_target_view), 0).performLongClick());
        AppDriver.idle();
        click(AppDriver.fragment(plan, WarnDialog.class).getView().findViewById(R.id.dialog_warn_confirm));
        // The delete request is asynchronous, so the test waits for the success toast.
        AppDriver.waitUntil(() -> "删除成功".equals(toast()));
        assertTrue(texts(userPlan.getView().findViewById(R.id.scroll_target_view)).contains("您还未添加任何计划"));
        // The server's plan list for this user must now be an empty data array.
        assertTrue(AppDriver.post("v1/my_info/my_plan_list", "{\"userid\":" + TheApp.Application.getUserModle().getId() + "}")
                .contains("\"data\":[]"));
    }

    @Test
    public void targetOccupationAddedAndShownOnCareerTab() {
        Activity main = home("13911200005");
        click(main.findViewById(R.id.target_edit_view));
        FragmentActivity target = (FragmentActivity) AppDriver.next();
        View add = AppDriver.fragment(target, AddTargetFragment.class).getView();
        // Confirming before a target is chosen is refused with a toast.
        click(add.findViewById(R.id.confirm_view));
        assertEquals("请先选择一个目标", toast());
        type(add.findViewById(R.id.search_view), "工程师");
        RecyclerView found = add.findViewById(R.id.scroll_target_view);
        // Three matching occupations plus the bottom item make four.
        AppDriver.waitUntil(() -> found.getAdapter().getItemCount() == 4);   // 三个职业和底部
        assertEquals("网络安全工程师", AppDriver.texts(item(found, 2)).get(0));
        click(item(found, 2));
        // After the pick, the list shrinks to two items and the search field holds the chosen
        // name.
        AppDriver.waitUntil(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("网络安全工程师", ((EditText) add.findViewById(R.id.et_search)).getText().toString());
        click(add.findViewById(R.id.confirm_view));
        // A successful add finishes the activity, and the success toast is checked only after
        // that.
        AppDriver.waitUntil(target::isFinishing);
        assertEquals("添加目标成功", toast());

        // A fresh launch must show the new target on the career tab together with the
        // recommendation prompt.
        Activity again = AppDriver.launch();
        AppDriver.waitUntil(() -> AppDriver.texts(again).contains("网络安全工程师"));
        assertTrue(AppDriver.texts(again).contains("查看智能推荐,让目标更进一步"));
    }
}
