/*
 * Builds a search box from an inflated layout and reports typing, keyboard search actions, taps
 * and clearing to an OnSearchListener. Starting a search, from the keyboard action, the search
 * icon or a live text change, hides the icon and shows the progress bar until the caller calls
 * searchComplete. Input passes through a filter chain kept on the EditText: initEvent appends a
 * filter that drops characters TextUtil does not accept, and initMaxInputLength appends a length
 * cap behind it. An editable flag lets the caller turn touches on the field into a callback
 * instead of text entry.
 */
package com.evrolio.zxx.widget.search_view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.autolayout.AutoRelativeLayout;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.utils.text.TextUtil;

/**
 * 带有搜索按钮的搜索组件
 */
public class SearchView extends AutoRelativeLayout implements TextWatcher,
        View.OnTouchListener, TextView.OnEditorActionListener, View.OnClickListener {


    private EditText et_search;
    private ProgressBar pb_search;
    private ImageView bt_search;
    private ImageView bt_clean;

    /**
     * When true, every change that leaves the field non-empty starts a search through
     * onInputTextChange.
     */
    private boolean isOnTextChangedSearch = true;
    private OnSearchListener listener;
    private RelativeLayout rootView;
    /**
     * useProgress only affects searches started later, and useLeftIcon keeps searchComplete from
     * bringing the icon back.
     */
    private boolean useProgress = true;
    private boolean useLeftIcon = true;
    private int maxInputLength = 25;
    private boolean editAble = true;
    private SearchEnableCallBack enableCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child views must be inflated before initView looks them up and initEvent attaches
        // listeners.
        LayoutInflater.from(context).inflate(R.layout.widget_search_layout, this);
        initView();
        initEvent();
    }

    public void unUseDefaultBg() {
        rootView.setBackground(null);
    }

    public void unShowSearchProgress() {
        useProgress = false;
    }

    public void unShowLeftIcon() {
        this.useLeftIcon = false;
        bt_search.setVisibility(GONE);
    }

    public void centerInputText() {
        et_search.setGravity(Gravity.CENTER);
    }

    public void useMiddleText() {
        et_search.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_middle));
    }

    /**
     * While not editable, touches on the field are swallowed and reported to this callback
     * instead.
     */
    public void changeToUneditAble(SearchEnableCallBack enableCallBack) {
        this.enableCallBack = enableCallBack;
        this.editAble = false;
    }

    public void changeToEditAble() {
        this.enableCallBack = null;
        this.editAble = true;
    }

    public void initMaxInputLength() {
        // Appended after the existing filters rather than replacing them, so a second call adds a
        // second cap. The toast appears whenever the field already holds maxInputLength characters
        // as an edit is filtered, and LengthFilter then trims the inserted text to what fits.
        et_search.setFilters(getNewInputFilters(new InputFilter.LengthFilter(maxInputLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (et_search.getText().toString().length() == maxInputLength) {
                    Toast.makeText(TheApp.Application.getApplicationContext(), "最多输入" + maxInputLength + "个字符", Toast.LENGTH_SHORT).show();
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }));
    }

    public void initMaxInputLength(int maxLength) {
        this.maxInputLength = maxLength;
        // Same cap as above but with a caller-chosen limit, stored first so the field and the
        // toast use the same number.
        et_search.setFilters(getNewInputFilters(new InputFilter.LengthFilter(maxInputLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (et_search.getText().toString().length() == maxLength) {
                    Toast.makeText(TheApp.Application.getApplicationContext(), "最多输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }));
    }

    private void initView() {
        rootView = findViewById(R.id.search_rootview);
        et_search = findViewById(R.id.et_search);
        pb_search = findViewById(R.id.pb_search);
        bt_search = findViewById(R.id.bt_search);
        bt_clean = findViewById(R.id.bt_clean);
    }

    private void initEvent() {
        et_search.setOnEditorActionListener(this);
        et_search.setOnTouchListener(this);
        et_search.addTextChangedListener(this);
        bt_search.setOnClickListener(this);
        bt_clean.setOnClickListener(this);
        // 只保留可搜索的字符
        et_search.setFilters(getNewInputFilters(new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // Splits the inserted text into single characters and keeps only those
                // TextUtil.isSearchAble accepts. The returned string replaces the insert, so
                // rejected characters never reach the field.
                String[] s = charSequence.toString().split("");
                StringBuilder stringBuilder = new StringBuilder("");
                for (int f = 0; f < s.length; f++) {
                    if (TextUtil.isSearchAble(s[f])) {
                        stringBuilder.append(s[f]);
                    }
                }
                return stringBuilder.toString();
            }
        }));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed; returning false for other
        // actions leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            bt_search.setVisibility(GONE);
            if (useProgress)
                pb_search.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onSearch(this, et_search, et_search.getText().toString());
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch so the EditText's own touch handling never runs. The
        // callback fires once per gesture, on ACTION_DOWN.
        if (!editAble) {
            if (enableCallBack != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    enableCallBack.onEditorClick();
                }
            }
            return true;
        }
        if (listener != null)
            listener.onInputerTouch(this, et_search);
        // Returning false lets the EditText handle the touch normally after the listener is told.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the cursor at the end after every change.
        et_search.setSelection(s.length());
        // An empty field, for example after the clear button, only hides that button and starts no
        // search.
        if (s.length() == 0) {
            bt_clean.setVisibility(GONE);
        } else {
            bt_clean.setVisibility(VISIBLE);
            if (isOnTextChangedSearch) {
                bt_search.setVisibility(GONE);
                if (useProgress)
                    pb_search.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onInputTextChange(this, et_search, s.toString());
                }
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_clean:
                // Clearing goes through onTextChanged with length 0, which hides this button
                // before the listener hears of it.
                et_search.getText().clear();
                if (listener != null) {
                    listener.onInputerClear(this, et_search);
                }
                break;
            case R.id.bt_search:
                // Same search start as the keyboard action in onEditorAction.
                bt_search.setVisibility(GONE);
                if (useProgress)
                    pb_search.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onSearch(this, et_search, et_search.getText().toString());
                }
                break;
        }
    }

    private InputFilter[] getNewInputFilters(InputFilter inputFilter) {
        // Copies the current filters into an array one longer and puts the new filter last, so
        // earlier filters run first. With the character filter from initEvent and one length cap,
        // the array holds those two filters in that order.
        int obderLength = et_search.getFilters().length;
        InputFilter[] newfilters = new InputFilter[obderLength + 1];
        for (int i = 0; i < obderLength; i++) {
            newfilters[i] = et_search.getFilters()[i];
        }
        newfilters[obderLength] = inputFilter;
        return newfilters;
    }

    /**
     * 访问完毕后调用
     */
    public void searchComplete() {
        // Undoes the search start: the icon comes back unless unShowLeftIcon was called, and the
        // progress bar is hidden.
        if (useLeftIcon)
            bt_search.setVisibility(VISIBLE);
        pb_search.setVisibility(GONE);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public void setHint(String hint) {
        et_search.setHint(hint);
    }

    public void setText(String text) {
        et_search.setText(text);
    }

    public void clearText() {
        et_search.getText().clear();
    }

    public void setOnTextChangedSearch(boolean OnTextChangedSearch) {
        this.isOnTextChangedSearch = OnTextChangedSearch;
    }

    public String getInput() {
        return et_search.getText().toString();
    }

    public void disposeData() {
        // Only the text watcher and listener are dropped. Touch, click and editor listeners stay
        // attached, but their listener calls are skipped while it is null.
        et_search.removeTextChangedListener(this);
        this.listener = null;
    }

    public interface OnSearchListener {

        void onSearch(View searchRoot, EditText editText, String lastInputText);

        void onInputTextChange(View searchRoot, EditText editText, String lastInputText);

        void onInputerTouch(View searchRoot, EditText editText);

        void onInputerClear(View searchRoot, EditText editText);

    }
}
