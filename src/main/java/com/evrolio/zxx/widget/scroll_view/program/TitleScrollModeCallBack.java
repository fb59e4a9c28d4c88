package com.evrolio.zxx.widget.scroll_view.program;

/**
 * 一般用于在滚动过程中,显示与隐藏，标题栏白天与黑夜的选择
 */
public interface TitleScrollModeCallBack {

    /**
     * 更改为深色模式(更改状态栏)
     */
    void changeToDarkMode();


    /**
     * 更改为浅色模式(更改状态栏)
     */
    void changeToLightMode();


    /**
     * 获取当前状态栏模式
     *
     * @return 0 为浅色模式，1 为深色模式
     */
    int getStatusBarMode();
}
