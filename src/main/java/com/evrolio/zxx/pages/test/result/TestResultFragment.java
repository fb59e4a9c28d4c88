/*
 * Shows the report for one finished test. It fetches the result through TestResultDataHelper, then
 * fills the headline texts, a radar chart, a pie chart, a percent grid and a rich-text
 * introduction. The ids travel in the arguments Bundle set by initFragment and reach the helper in
 * onDataBinded. initData then starts request 1104, and its outcome returns to onTaskSuccess or
 * onTaskFail, which switch between the loading, error and content views. Scrolling drives a
 * collapsing title through onParentScroll, and TestCallBack decides where the navigation buttons
 * lead and is told in disposeData that this paper type was tested.
 */
package com.evrolio.zxx.pages.test.result;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentTestResultBinding;
import com.evrolio.zxx.modle.test.TestResultModle;
import com.evrolio.zxx.modle.test.TestResultTypeModle;
import com.evrolio.zxx.pages.home.MainActivity;
import com.evrolio.zxx.pages.test.TestCallBack;
import com.evrolio.zxx.pages.test.papers.TestPaperFragment;
import com.evrolio.zxx.pages.test.questions.TestQuestionFragment;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;
import com.evrolio.zxx.widget.chart_view.pie_chart.PieChartModle;
import com.evrolio.zxx.widget.chart_view.radar_chart.RadarChartModle;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;

import java.util.ArrayList;
import java.util.List;

public class TestResultFragment extends BaseDataFragment implements ScrollCallBack {
    FragmentTestResultBinding viewBinder;
    TestResultDataHelper dataHelper;
    TestCallBack callBack;

    /**
     * Stores all three ids in the arguments Bundle but keeps callBack only as a field, and returns
     * this so the call can follow the constructor.
     */
    public TestResultFragment initFragment(int paperId, int paperTypeId, int resultId,TestCallBack callBack) {
        this.callBack=callBack;
        Bundle bundle = new Bundle();
        bundle.putInt("PaperId", paperId);
        bundle.putInt("PaperTypeId", paperTypeId);
        bundle.putInt("ResultId", resultId);
        setArguments(bundle);
        return this;
    }

    /**
     * PaperId is left out, so onDataBinded reads its -1 default and any later getPaperId call
     * returns -1.
     */
    public TestResultFragment initFragment(int paperTypeId, int resultId,TestCallBack callBack) {
        this.callBack=callBack;
        Bundle bundle = new Bundle();
        bundle.putInt("PaperTypeId", paperTypeId);
        bundle.putInt("ResultId", resultId);
        setArguments(bundle);
        return this;
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        // Missing keys fall back to -1; a missing ResultId makes the later request fail at once
        // inside the helper, with no network call.
        int resultId = getArguments().getInt("ResultId", -1);
        int paperId = getArguments().getInt("PaperId", -1);
        int paperTypeId = getArguments().getInt("PaperTypeId", -1);
        dataHelper.bindData(paperId, paperTypeId, resultId);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(View rootView) {

        // Both share icons are assigned but stay GONE, and onShareClick does nothing.
        viewBinder.extraInclude.pageExtraLight.setImageDrawable(getActivity().getDrawable(R.drawable.share_white));
        viewBinder.extraInclude.pageExtraDark.setImageDrawable(getActivity().getDrawable(R.drawable.share_black));

        viewBinder.extraInclude.pageExtraLight.setVisibility(View.GONE);
        viewBinder.extraInclude.pageExtraDark.setVisibility(View.GONE);
        initTitleView();
        initScrollTitle(rootView);
    }

    private String titleStr = "";

    private void initTitleView() {

        // Paper type 1 picks the first header image and title; every other value, including the -1
        // default, gets the second.
        if (1 == dataHelper.getPaperTypeId()) {
            Glide.with(getActivity()).load(R.drawable.area_test_top_img).into(viewBinder.foregroundImgView);
            titleStr = "职业域测评报告";
        } else {
            Glide.with(getActivity()).load(R.drawable.type_test_top_img).into(viewBinder.foregroundImgView);
            titleStr = "霍兰德测评报告";
        }
        Log.i("AAA", "Type - " + dataHelper.getPaperTypeId());

        Log.i("AAA","-"+callBack.isFirstTest(dataHelper.getPaperTypeId()));

        // The retake button is visible only when the callback reports this paper type as a first
        // test.
        if (callBack.isFirstTest(dataHelper.getPaperTypeId())) {
            viewBinder.testAgainView.setVisibility(View.VISIBLE);
        } else {
            viewBinder.testAgainView.setVisibility(View.GONE);
        }
        viewBinder.titleLightView.setText(titleStr);
        viewBinder.titleDarkView.setText(titleStr);
    }

    private void initScrollTitle(View rootView) {
        // Registers this fragment so that onParentScroll receives the scroll percent, and passes
        // the dark back button, dark share icon and dark title to the scroll view.
        viewBinder.scrollTitleView.initTitleScrollCallBack(this, this);

        viewBinder.scrollTitleView.initModeChildViews(viewBinder.backInclude.pageTopbackDark, viewBinder.extraInclude.pageExtraDark, viewBinder.titleDarkView);

    }

    /**
     * A moveLength of -1 marks the title geometry as not yet measured; textP is the fraction by
     * which the title shrinks at full scroll.
     */
    private float moveLength = -1, textP;

    private void initTitleText() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewBinder.titleLightView.getLayoutParams();
        // Horizontal shift that centres the title between the margins, computed in integer pixels:
        // a scroll width of 1080, a margin of 40 and a title width of 300 give (1080 - 80) / 2 -
        // 150 = 350.
        moveLength = (viewBinder.scrollTitleView.getMeasuredWidth() - params.leftMargin * 2) / 2 - viewBinder.titleLightView.getMeasuredWidth() / 2;
        float rawWidth = viewBinder.titleLightView.getMeasuredWidth();

        // Uses the TextView's own paint to measure titleStr at text_large, then sets it back to
        // text_very_large so the view's paint is not left at the smaller size.
        Paint paint = viewBinder.titleLightView.getPaint();
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_large));
        Rect rect = new Rect();
        paint.getTextBounds(titleStr, 0, titleStr.length(), rect);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_very_large));

        // This is the share of width lost when the title goes from its laid-out width to its
        // text_large width. For example, 300 wide with text measured at 200 gives 1/3, so the
        // scale at full scroll is about 0.67.
        float xP = (rawWidth - rect.width()) / rawWidth;

        textP = xP;
    }

    @Override
    public void onParentScroll(ViewGroup parent, int l, int t, float percent) {
        // Measured widths are zero before layout, so the geometry is computed on the first scroll
        // event rather than in initView.
        if (moveLength == -1)
            initTitleText();
        float alpha = 1 - percent;
        // At percent 0 the header is fully visible and the title stays in place. At percent 1 the
        // header image has faded out, and the title has shifted by moveLength and scaled to 1 -
        // textP.
        float moveX = moveLength * percent;

        viewBinder.titleLightView.setTranslationX(moveX);
        viewBinder.titleDarkView.setTranslationX(moveX);

        viewBinder.foregroundImgView.setAlpha(alpha);

        float scale = 1 - textP * percent;

        viewBinder.titleLightView.setScaleX(scale);
        viewBinder.titleLightView.setScaleY(scale);
        viewBinder.titleDarkView.setScaleX(scale);
        viewBinder.titleDarkView.setScaleY(scale);

        // The bezier view receives the same inverted percent that drives the header alpha.
        viewBinder.bezierView.updateYPercent(alpha);
    }

    /**
     * Parallel lists indexed by chart position: each pair holds a pie-slice colour and its circle
     * drawable, and iconList holds the radar icons.
     */
    private final List<Pair<Integer, Drawable>> colorList = new ArrayList<>();
    private final List<Bitmap> iconList = new ArrayList<>();

    /**
     * A four-type result gets four colours and four radar icons; any other size gets six colours
     * and no icons. The pie loop reads colorList.get(i), so a non-four list must hold at most six
     * types.
     */
    private void initColorAndIcons(int size) {
        colorList.clear();
        if (size == 4) {
            colorList.add(new Pair<Integer, Drawable>(Color.parseColor("#FFBA00"), getActivity().getDrawable(R.drawable.shape_color_0_circle)));
            colorList.add(new Pair<Integer, Drawable>(Color.parseColor("#F0F0F0"), getActivity().getDrawable(R.drawable.shape_color_2_circle)));
            colorList.add(new Pair<Integer, Drawable>(Color.parseColor("#EAEAEA"), getActivity().getDrawable(R.drawable.shape_color_6_circle)));
            colorList.add(new Pair<Integer, Drawable>(Color.parseColor("#FFD76C"), getActivity().getDrawable(R.drawable.shape_color_7_circle)));
            iconList.add(BitmapFactory.decodeResource(getResources(), R.drawable.radar_icon_red));
            iconList.add(BitmapFactory.decodeResource(getResources(), R.drawable.radar_icon_green));
            iconList.add(BitmapFactory.decodeResource(getResources(), R.drawable.radar_icon_blue));
            iconList.add(BitmapFactory.decodeResource(getResources(), R.drawable.radar_icon_yellow));
        } else {
            colorList.add(new Pair<Integer, Drawable>(Color.parseColor("#FFBA00"), getActivity().getDrawable(R.drawable.shape_color_0_circle)));
            colorList.add(new Pair<Integer, Drawable>(Color.parseColor("#F7F7F7"), getActivity().getDrawable(R.drawable.shape_color_1_circle)));
            colorList.add(new Pair<Integer, Drawable>(Color.parseColor("#F0F0F0"), getActivity().getDrawable(R.drawable.shape_color_2_circle)));
            colorList.add(new Pair<Integer, Drawable>(Color.parseColor("#FFF1CC"), getActivity().getDrawable(R.drawable.shape_color_3_circle)));
            colorList.add(new Pair<Integer, Drawable>(Color.parseColor("#FFE49A"), getActivity().getDrawable(R.drawable.shape_color_4_circle)));
            colorList.add(new Pair<Integer, Drawable>(Color.parseColor("#FFD45F"), getActivity().getDrawable(R.drawable.shape_color_5_circle)));
        }

    }

    @Override
    protected void initData() {
        // The loading view is shown and the others hidden before each request; onErrorViewClick
        // comes back here to retry.
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);
        // Code 1104 must match the code the helper parses and the code checked in onTaskSuccess
        // and onTaskFail; no dialog is requested while the in-page loading view is showing.
        dataHelper.getResultThroughNet(getBaseActivity(), 1104, false);
    }

    @Override
    public void onTaskSuccess(int requestCode) {
        // Results that arrive once pageExist is false are dropped without touching any view.
        if (!pageExist)
            return;
        if (requestCode == 1104) {
            viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
            viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
            viewBinder.pageSuccessView.setVisibility(View.VISIBLE);
            refreshViews();
        }
    }

    @Override
    public void onTaskFail(int requestCode, String faiMsg) {
        if (!pageExist)
            return;
        // The toast appears for any failing request code, but only 1104 switches to the error
        // view.
        showToast(faiMsg);
        if (requestCode == 1104) {
            viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
            viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
            viewBinder.pageSuccessView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only from onTaskSuccess, when the helper already holds a parsed result model.
     */
    private void refreshViews() {
        TestResultModle resultModle = dataHelper.getResultModle();
        Glide.with(getActivity()).load(resultModle.getImg()).apply(GlideOptionUtil.getUserIconOption()).into(viewBinder.titlePartImgView);

        // Branches on the paper type from the server result, while initTitleView used the id from
        // the arguments. The two branches differ only in the suffix after the type name and in the
        // flag on the title span.
        if (1 == resultModle.getPaperTypeId()) {
            String str = "你属于" + resultModle.getTypeName() + "人格";
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            // Span offsets count the chars of the fixed prefix. The leading phrase is 3 chars, so
            // the colour covers exactly the type name, for example chars 3 to 7 for a four-char
            // name.
            spannableString.setSpan(span, 3, 3 + resultModle.getTypeName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewBinder.titlePartTitleView.setText(spannableString);

            // The fraction becomes a whole percent by truncation, so 0.357 becomes 35.
            int percent = (int) (resultModle.getTargetType().getPercent() * 100);
            String str2 = "我的星系人数占比" + percent + "%";
            viewBinder.titlePartSubtitleView.setText(str2);
            String resultStr = "你的检测结果为" + resultModle.getTypeName() + "人格";
            SpannableString mString = new SpannableString(resultStr);
            ForegroundColorSpan sp = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            // The prefix here is 7 chars, so the highlight starts at index 7.
            mString.setSpan(sp, 7, 7 + resultModle.getTypeName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewBinder.resultView.setText(mString);
            String percentStr = "和你一样的" + resultModle.getTypeName() + "倾向的用户占总用户的" + percent + "%";
            SpannableString spannableString2 = new SpannableString(percentStr);
            ForegroundColorSpan span8 = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            spannableString2.setSpan(span8, 5, 5 + resultModle.getTypeName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan span82 = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            // The second highlight skips the 5-char opening, the name and the 10-char middle
            // phrase, then runs to the end to colour the number and %. With a 2-char name and 35,
            // the string has 20 chars and the span covers 17 to 20.
            spannableString2.setSpan(span82, 5 + 10 + resultModle.getTypeName().length(), percentStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewBinder.percentView.setText(spannableString2);
        } else {
            String str = "你属于" + resultModle.getTypeName() + "职业倾向";
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            spannableString.setSpan(span, 3, 3 + resultModle.getTypeName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinder.titlePartTitleView.setText(spannableString);

            int percent = (int) (resultModle.getTargetType().getPercent() * 100);
            String str2 = "我的星系人数占比" + percent + "%";
            viewBinder.titlePartSubtitleView.setText(str2);
            String resultStr = "你的检测结果为" + resultModle.getTypeName() + "职业倾向";
            SpannableString mString = new SpannableString(resultStr);
            ForegroundColorSpan sp = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            mString.setSpan(sp, 7, 7 + resultModle.getTypeName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewBinder.resultView.setText(mString);
            String percentStr = "和你一样的" + resultModle.getTypeName() + "倾向的用户占总用户的" + percent + "%";
            SpannableString spannableString2 = new SpannableString(percentStr);
            ForegroundColorSpan span8 = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            spannableString2.setSpan(span8, 5, 5 + resultModle.getTypeName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan span82 = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            spannableString2.setSpan(span82, 5 + 10 + resultModle.getTypeName().length(), percentStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewBinder.percentView.setText(spannableString2);
        }

        initChartViews();

        // Suggests the area test while it is unfinished, otherwise the type test, and a general
        // prompt once both are done.
        if(!callBack.isAreaTestFinished()){
            viewBinder.goAnotherTestView.setText("快去做职业域测试吧");
        }else if(!callBack.isTypeTestFinished()){
            viewBinder.goAnotherTestView.setText("快去做霍兰德测试吧");
        }else{
            viewBinder.goAnotherTestView.setText("去逛逛吧");
        }


    }

    /**
     * Built once and reused on later calls until disposeData clears it.
     */
    private TestResultPercentRecyclerAdapter recyclerAdapter;

    private void initChartViews() {
        List<RadarChartModle> radarChartModles = new ArrayList<>();
        List<PieChartModle> pieChartModles = new ArrayList<>();

        List<TestResultTypeModle> list = dataHelper.getResultModle().getTypeList();

        // The colour and icon lists are filled from the type count before the loop indexes into
        // them.
        initColorAndIcons(list.size());

        // Icons are attached only for paper type 1 from the arguments, and only at indexes
        // iconList covers; all other radar entries get null.
        boolean hasIcon = 1 == dataHelper.getPaperTypeId();

        for (int i = 0; i < list.size(); i++) {
            TestResultTypeModle resultTypeModle = list.get(i);

            Bitmap icon = null;
            if (hasIcon && iconList.size() > i) {
                icon = iconList.get(i);
            }
            RadarChartModle chartModle = new RadarChartModle(hasIcon, resultTypeModle.getPoint(), resultTypeModle.getMaxPoint(),
                    resultTypeModle.getTypeName(), icon);

            radarChartModles.add(chartModle);

            // Each pie slice takes the colour pair at the same index as its type, so the order of
            // the list decides the colours.
            PieChartModle pieChartModle = new PieChartModle(resultTypeModle.getTypeName(), resultTypeModle.getPercent(),
                    colorList.get(i));

            pieChartModles.add(pieChartModle);
        }

        viewBinder.radarchartView.initChartData(radarChartModles);
        viewBinder.radarchartView.showWhenReady(250);

        // The default user icon serves as the pie chart's centre bitmap until Glide delivers the
        // result image.
        Drawable drawable = getActivity().getDrawable(R.drawable.default_user_icon);
        BitmapDrawable bitmap = (BitmapDrawable) drawable;
        viewBinder.piechartView.initChartData(pieChartModles, bitmap.getBitmap());
        viewBinder.piechartView.showWhenReady(250);

        // Loads the result image again, this time into a custom target, so the pie chart's centre
        // bitmap can be swapped; both callbacks return early once pageExist is false.
        Glide.with(getActivity()).load(dataHelper.getResultModle().getImg()).apply(GlideOptionUtil.getUserIconOption()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (!pageExist)
                    return;
                BitmapDrawable drawable = (BitmapDrawable) resource;
                viewBinder.piechartView.setCenterImage(drawable.getBitmap());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (!pageExist)
                    return;
                BitmapDrawable drawable = (BitmapDrawable) placeholder;
                viewBinder.piechartView.setCenterImage(drawable.getBitmap());
            }
        });


        // The grid receives the same pie entries, so its colours line up with the chart.
        initRecyclerView(pieChartModles);

        RitchTextParseUtil.parseTarget(getBaseActivity(), dataHelper.getResultModle().getIntroduction(),
                viewBinder.introductionView);
    }

    private void initRecyclerView(List<PieChartModle> modles) {
        if (recyclerAdapter == null) {
            recyclerAdapter = new TestResultPercentRecyclerAdapter(R.layout.test_result_recycler_item, modles, getActivity());
        }

        // The column count is half the entry count, so four types give a 2 x 2 grid and six give 3
        // x 2. GridLayoutManager rejects a span count below 1, so at least two entries are needed.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), modles.size() / 2);
        viewBinder.percentRecyclerView.setLayoutManager(manager);
        viewBinder.percentRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.percentRecyclerView);
    }

    void onPageBackClick(View view) {
        pop();
    }

    void onErrorViewClick(View view) {
        initData();
    }

    /**
     * Four outcomes depend on whether the callback holds a result id and whether both tests are
     * finished. With an id, the activity finishes or the paper list replaces this page. Without
     * one, MainActivity opens and this activity finishes, or the page pops back.
     */
    void onDoAnotherTestClick(View view) {

        if (callBack.getResultId() != -1) {
            if (callBack.isAreaTestFinished()&&callBack.isTypeTestFinished()) {
                getActivity().finish();
            } else {
                replace(new TestPaperFragment().initFragment(callBack));
            }
        } else {
            if (callBack.isAreaTestFinished()&&callBack.isTypeTestFinished()) {
                startActivity(new Intent(getBaseActivity(), MainActivity.class));
                getBaseActivity().finish();
            } else {
                pop();
            }
        }


    }

    void onTestAgainClick(View view) {

        // With a callback result id the paper list replaces this page; otherwise a new question
        // fragment for the same paper id and type goes through popAndPust.
        if (callBack.getResultId() != -1) {
            replace(new TestPaperFragment().initFragment(callBack));
        } else {
            TestQuestionFragment fragment = new TestQuestionFragment().initFragment(dataHelper.getPaperId(), dataHelper.getPaperTypeId(),callBack);
            popAndPust(fragment);
        }

    }

    void onShareClick(View view) {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_test_result;
    }

    @Override
    protected int initStatusbarMode() {
        return 0;
    }

    @Override
    protected void addMarginTopViewList(List<View> list) {
        list.add(viewBinder.backInclude.getRoot());
        list.add(viewBinder.extraInclude.getRoot());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // setTested has to run before callBack is set to null at the end, or it would throw a
        // NullPointerException. The charts and the content view release their data, and the
        // adapter and both lists are dropped so a rebuilt view starts empty.
        callBack.setTested(dataHelper.getPaperTypeId());
        viewBinder.pageSuccessView.disposeData();
        viewBinder.piechartView.disposeChartView();
        viewBinder.radarchartView.disposeChartView();
        recyclerAdapter = null;
        iconList.clear();
        colorList.clear();
        callBack=null;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

}
