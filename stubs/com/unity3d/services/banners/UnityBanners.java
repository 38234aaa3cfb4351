/*
 * Stand-in for the Unity Ads SDK, which no registry serves: only the members this app calls.
 * A loaded banner is a plain placeholder view of one solid colour, a banner's height.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class UnityBanners {
    private static final int BANNER_HEIGHT_DP = 50;
    private static IUnityBannerListener bannerListener;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener listener) {
        bannerListener = listener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        View banner = new View(activity);
        banner.setBackgroundColor(Color.rgb(255, 193, 7));
        int height = Math.round(BANNER_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        bannerListener.onUnityBannerLoaded(placementId, banner);
    }
}
