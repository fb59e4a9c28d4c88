/*
 * Runs a timed exam page that loads a paper's questions and shows them one per page in a
 * ViewPager. The user can move between questions, open the answer card, leave or submit. Loading
 * goes through the shared ExamQuestionDataHelper in two steps: first over the network with request
 * sign 1203, then from the local database. Results come back through onTaskSuccess and onTaskFail,
 * picked by request sign. When the -1007 result arrives, the content appears, the TimeCounter
 * starts and the pager jumps to the helper's current index. That index is the one position shared
 * by the pager, the toolbar counter and the previous and next buttons.
 */
package com.evrolio.zxx.pages.exam.answer;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.dialog.BaseDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentExamQuestionBinding;
import com.evrolio.zxx.modle.message.ExamFinishMessage;
import com.evrolio.zxx.pages.exam.adapter.ExamPagerAdapter;
import com.evrolio.zxx.pages.exam.card.ExamCardFragment;
import com.evrolio.zxx.pages.exam.paper.ExamPaperFragment;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionCallBack;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionDataHelper;
import com.evrolio.zxx.pages.exam.result.ExamResultFragment;
import com.evrolio.zxx.time_counter.TimeCounter;
import com.evrolio.zxx.time_counter.TimeCounterCallBack;

import java.util.List;

public class ExamAnswerFragment extends BaseDataFragment implements
        ExamQuestionCallBack, ViewPager.OnPageChangeListener, TimeCounterCallBack {

    /**
     * Kept only in this field, not in the arguments Bundle; it sets the toolbar title and is
     * handed to the card and result pages.
     */
    private String paperName = "";

    FragmentExamQuestionBinding viewBinder;

    /**
     * Holds the question list, current index, time limit and answers. The data binder creates or
     * replaces it, and the same object is passed to ExamCardFragment.
     */
    ExamQuestionDataHelper dataHelper;

    /**
     * Created once in initPageView and set back to null in disposeData, so a later initPageView
     * builds a new one.
     */
    private ExamPagerAdapter pageViewAdapter;

    /**
     * Adds the toolbar root to the list the base class supplies; viewBinder must already be bound
     * when this runs.
     */
    @Override
    protected void addMarginTopViewList(List<View> viewList) {
        viewList.add(viewBinder.toolbarInclude.getRoot());
    }

    /**
     * Must be called before the fragment is shown, because onDataBinded reads these arguments
     * without a null check. The time limit comes in minutes and is stored in seconds: 45 becomes
     * 2700, and showTimeUpDialog divides it back to 45 for its message.
     */
    public ExamAnswerFragment initFragment(int paperId, String paperName,int currentIndex,int timeLimit) {
        this.paperName = paperName;
        Bundle arg = new Bundle();
        arg.putInt("PaperId", paperId);
        arg.putInt("TargetIndex", currentIndex);
        arg.putInt("TimeLimit", timeLimit*60);
        setArguments(arg);
        return this;
    }

    /**
     * When the page is shown again, for example after the card page that got the same helper, the
     * pager moves only if its item differs from the helper's current index.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (viewBinder.pageSuccessView.getCurrentItem() != dataHelper.getCurrentIndex()) {
                toTargetQuestion();
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_exam_question;
    }

    /**
     * Defaults apply when a key is missing: paperId -1, starting index 0 and a time limit of 0
     * seconds.
     */
    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        int paperId = getArguments().getInt("PaperId", -1);
        int currentIndex = getArguments().getInt("TargetIndex", 0);
        int timeLimit = getArguments().getInt("TimeLimit", 0);
        dataHelper.bindData(paperId,currentIndex,timeLimit);
    }

    /**
     * The question area and navigation start hidden, with a 0/0 counter, until questions load.
     */
    @Override
    protected void initView(View pageRootView) {
        viewBinder.toolbarInclude.baseToolbarTitle.setText(paperName);
        viewBinder.errorInclude.pageErrorText.setText("暂无数据");
        viewBinder.toolbarInclude.baseToolbarExtraText.setVisibility(View.VISIBLE);
        viewBinder.toolbarInclude.baseToolbarExtraText
                .setTextColor(getResources().getColor(R.color.colorPrimary));
        viewBinder.toolbarInclude.baseToolbarExtraText.setText("0/0");
        changeSuccessViewShowState(View.INVISIBLE);
    }

    /**
     * Switches the pager and the five navigation and timer parts together, so the controls never
     * show without the pager.
     */
    private void changeSuccessViewShowState(int vis) {
        viewBinder.pageSuccessView.setVisibility(vis);
        viewBinder.finishExamView.setVisibility(vis);
        viewBinder.toLastPartView.setVisibility(vis);
        viewBinder.timePartView.setVisibility(vis);
        viewBinder.toCardPartView.setVisibility(vis);
        viewBinder.toNextPartView.setVisibility(vis);
    }

    private void initPageView() {
        if (pageViewAdapter == null) {
            pageViewAdapter = new ExamPagerAdapter(
                    getChildFragmentManager(),1,
                    1,this);
        }
        viewBinder.pageSuccessView.setAdapter(pageViewAdapter);
        viewBinder.pageSuccessView.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * Swipes update the helper first, then the toolbar shows a 1-based position: position 2 of 10
     * questions shows 3/10.
     */
    @Override
    public void onPageSelected(int position) {
        dataHelper.updateCurrentIndex(position);
        viewBinder.toolbarInclude.baseToolbarExtraText.setText((dataHelper.getCurrentIndex() + 1) +
                "/" + (dataHelper.getQuestionList().size()));
    }

    @Override
    public ExamQuestionDataHelper getDataHelper() {
        return dataHelper;
    }

    /**
     * Also used as the retry from the error view. It shows loading, hides the error and content,
     * and requests the paper with sign 1203; the answer arrives in onTaskSuccess or onTaskFail.
     */
    @Override
    protected void initData() {
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        changeSuccessViewShowState(View.INVISIBLE);
        dataHelper.getPaperQuestionThroughNet(getBaseActivity(), 1203, false);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Results that arrive after the page is gone are ignored through pageExist, since the view
     * binding may already be released.
     */
    @Override
    public void onTaskSuccess(int requestSign) {
        if (pageExist) {
            switch (requestSign) {
                case 1203:
                    // The network question list is in, so the helper next reads the already
                    // answered questions from the database.
                    dataHelper.queryFinishedExamQuestionsFromDatabase(getBaseActivity(), false);
                    break;
                case 1204:
                    // After a successful upload, other pages are notified and the locally saved
                    // attempt is cleared. The stack is then popped to RootFragment before the
                    // result page is pushed with this paper's id and name.
                    postEvent(new ExamFinishMessage());
                    dataHelper.clearTargetPaperDataFromDataBase();
                    int paperId = dataHelper.getPaperId();
                    popUntilAndPust("RootFragment",
                            new ExamResultFragment().initFragment(paperId,paperName));
                    break;
                // finished questions were loaded from the database
                case -1007:
                    viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                    viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                    changeSuccessViewShowState(View.VISIBLE);
                    // The continue dialog opens before the pager has an adapter. Its buttons act
                    // only on a later tap, and by then initPageView below has run.
                    if (dataHelper.checkIsHaveStarted()) {
                        showContinueDialog();
                    }
                    // The counter starts with the helper's limit in seconds, whatever the user
                    // later picks in the continue dialog.
                    TimeCounter.Mamager.startCounter(dataHelper.getTimeLimit(),ExamAnswerFragment.this);
                    initPageView();
                    toTargetQuestion();
                    break;
                // local answer data task
                case -1008:
                    // Closes the page once the local answer task succeeds; the failure branch
                    // below also closes it.
                    pop();
                    break;
            }
        }
    }

    @Override
    public void onTaskFail(int requestSign, String desc) {
        if (pageExist) {
            // Each failure first shows its description; the request sign then picks any further
            // handling.
            showToast(desc);
            switch (requestSign) {
                case 1203:
                    viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                    viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                    changeSuccessViewShowState(View.INVISIBLE);
                    break;
                case 1204:
                    // A failed upload keeps the page and offers a retry or a return to
                    // ExamPaperFragment.
                    showUpdateAnswerFailDialog();
                    break;
                case -1008:
                    showToast("答题信息存储失败");
                    pop();
                    break;
                case -1007:
                    viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                    viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                    changeSuccessViewShowState(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Moves the pager to the helper's index with animation and refreshes the k/n counter. Used
     * after the index is changed outside the pager, by goNext, goLast, the continue dialog or
     * another page.
     */
    private void toTargetQuestion() {
        viewBinder.pageSuccessView.setCurrentItem(dataHelper.getCurrentIndex(),true);
        viewBinder.toolbarInclude.baseToolbarExtraText.setText((dataHelper.getCurrentIndex() + 1) +
                "/" + (dataHelper.getQuestionList().size()));
    }

    /**
     * Hours appear only when nonzero, and fields are not padded: 0 h 5 min 7 s shows "5 : 7",
     * while 1 h 2 min 3 s shows "1 : 2 : 3". The text is applied through runOnUiThread, so the
     * view is touched only on the main thread.
     */
    @Override
    public void onCount(long millSecends, int hour, int minute, int second, int mills) {
        StringBuilder timeBuilder = new StringBuilder("");
        if (hour != 0) {
            timeBuilder.append(hour);
            timeBuilder.append(" : ");
        }
        timeBuilder.append(minute)
                .append(" : ")
                .append(second);
        if (pageExist) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the page can be disposed between posting the Runnable
                    // and running it.
                    if (pageExist) {
                        viewBinder.timeCounterView.setText(timeBuilder.toString());
                    }
                }
            });
        }
    }

    /**
     * Fires when the limit is reached and lets the user keep answering or submit.
     */
    @Override
    public void onCountToLimit(long limitMillSecends) {
        showTimeUpDialog();
    }

    public boolean checkFinishState() {
        return dataHelper.checkFinishState();
    }

    /**
     * Pushes the visible question's edits into the helper before any check or upload reads them.
     * If the adapter has no page at the pager's position, only a toast is shown.
     */
    private void saveCurrentSubPageAnswer() {
        int currentItem = viewBinder.pageSuccessView.getCurrentItem();
        ExamAnswerSubFragment subFragment = (ExamAnswerSubFragment) pageViewAdapter.getTargetSubPage(currentItem);
        if (subFragment != null) {
            subFragment.saveAnswerEditData();
        } else {
            showToast("答题信息保存异常存储");
        }
    }

    /**
     * Leaving an unfinished exam needs confirmation; a finished one is popped at once.
     */
    void onPageBackClick(View view) {
        if (!checkFinishState()) {
            showLeaveDialog();
        } else {
            pop();
        }
    }

    void onErrorViewClick(View view) {
        initData();
    }

    /**
     * goLast and goNext return null when the helper's index was moved, and the pager then follows
     * it; otherwise they return a message to show instead.
     */
    void onToLastClick(View view) {
        String message = dataHelper.goLast();
        if (message == null) {
            toTargetQuestion();
        } else {
            showToast(message);
        }
    }

    /**
     * Saves the current answer first so the card page, which gets the same helper, sees it. The
     * page is hidden rather than removed, so onHiddenChanged runs on return.
     */
    void onExamCardClick(View view) {
        saveCurrentSubPageAnswer();
        pushAndHide(new ExamCardFragment().initFragment(dataHelper,paperName));
    }

    void onToNextClick(View view) {
        String message = dataHelper.goNext();
        if (message == null) {
            toTargetQuestion();
        } else {
            showToast(message);
        }
    }

    /**
     * Saves first so the finish check counts the visible answer. If all questions are answered,
     * the counter is stopped and its returned count is uploaded with finishState true. If some are
     * answered, the user must confirm first; if none are, only a toast is shown.
     */
    void onFinishExamClick(View view) {
        saveCurrentSubPageAnswer();
        boolean finishState = checkFinishState();
        if (finishState){
            int currentCount = TimeCounter.Mamager.finishCounter();
            dataHelper.updateAnswerThroughNet(getBaseActivity(), 1204,true,finishState,currentCount);
        }else if(dataHelper.getFinishNumber() > 0){
            showFinishExamDialog();
        }else {
            showToast("无有效答题记录");
        }
    }

    /**
     * With no questions loaded the page pops at once. Otherwise the confirm button saves the
     * answered questions to the database and closes the dialog, but does not pop the page itself.
     */
    public void showLeaveDialog() {
        if(dataHelper.getQuestionList().size() == 0){
            pop();
            return;
        }
        new WarnDialog()
                .initDialog("还没有做完或未上传答案,确认离开吗?",
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog dialog) {
                                dialog.dismissDialog();
                            }
                        },
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog dialog) {
                                dataHelper.saveAnsweredQuestionToDataBase(getBaseActivity(), true);
                                dialog.dismissDialog();
                            }
                        }).showDialog(getActivity(), getFragmentManager());
    }

    /**
     * Shown when the helper reports an earlier start: the first button starts over, and the second
     * restores the last index and moves the pager there.
     */
    private void showContinueDialog() {
        new WarnDialog()
                .initDialog("继续上一次答题",
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog dialog) {
                                dataHelper.startNewTest();
                                dialog.dismissDialog();
                            }
                        },
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog dialog) {
                                dataHelper.jumpToLastTimeIndex();
                                toTargetQuestion();
                                dialog.dismissDialog();
                            }
                        })
                .showDialog(getActivity(), getFragmentManager());
    }

    /**
     * Submitting from here passes false as the finish flag and the full limit in seconds as the
     * count, instead of reading the counter.
     */
    public void showTimeUpDialog() {
        new WarnDialog()
                .initDialog("答题时间" + dataHelper.getTimeLimit() / 60 + "分钟,已结束!",
                        "继续作答",
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog dialog) {
                                dialog.dismissDialog();
                            }
                        },
                        "交卷",
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog dialog) {
                                dataHelper.updateAnswerThroughNet(getBaseActivity(),
                                        1204,true,false,
                                        dataHelper.getTimeLimit());
                                dialog.dismissDialog();
                            }
                        })
                .showDialog(getActivity(), getFragmentManager());
    }

    /**
     * Confirming a partly answered exam stops the counter and uploads with the finish flag set to
     * false.
     */
    private void showFinishExamDialog() {
        new WarnDialog()
                .initDialog("还没有全部答完,确认交卷吗?",
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog dialog) {
                                dialog.dismissDialog();
                            }
                        },
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog dialog) {
                                int currentCount = TimeCounter.Mamager.finishCounter();
                                dataHelper.updateAnswerThroughNet(getBaseActivity(),
                                        1204,true,false,currentCount);
                                dialog.dismissDialog();
                            }
                        })
                .showDialog(getActivity(), getFragmentManager());
    }

    /**
     * Unlike the other dialogs, this one is shown with an extra false argument. Cancel pops back
     * to ExamPaperFragment; retry uploads again with the counter's current count, without stopping
     * it.
     */
    private void showUpdateAnswerFailDialog() {
        new WarnDialog()
                .initDialog("答案上传失败,是否重新上传?",
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog dialog) {
                                popUntil(ExamPaperFragment.class.getName());
                                dialog.dismissDialog();
                            }
                        },
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog dialog) {
                                dataHelper.updateAnswerThroughNet(getBaseActivity(),
                                        1204,true,
                                        false,TimeCounter.Mamager.getCurrentCount());
                                dialog.dismissDialog();
                            }
                        })
                .showDialog(getActivity(), getFragmentManager(),false);
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * Stops the shared counter so no onCount or time-up callback reaches a disposed page, and
     * drops the adapter.
     */
    @Override
    protected void disposeData() {
        super.disposeData();
        TimeCounter.Mamager.finishCounter();
        pageViewAdapter = null;
    }
}
