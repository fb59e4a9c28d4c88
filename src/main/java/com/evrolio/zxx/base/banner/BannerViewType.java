/*
 * Two banner display variants for callers to choose between.
 */
package com.evrolio.zxx.base.banner;

public enum BannerViewType {

    Normal, Corner
}
