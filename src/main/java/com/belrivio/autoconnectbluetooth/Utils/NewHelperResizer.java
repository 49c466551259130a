package com.belrivio.autoconnectbluetooth.Utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from a design 1080 px wide, scaled to the screen width read by getheightandwidth.
 */
public class NewHelperResizer {
    public static int width;
    public static int height;

    public static void getheightandwidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }

    /**
     * With sameRatio the height follows the width in the design's w:h ratio; otherwise it is scaled
     * from a design 1920 px high. A root inflated without a parent gets new layout params.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        int newWidth = width * w / 1080;
        int newHeight = sameRatio ? newWidth * h / w : height * h / 1920;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(newWidth, newHeight));
            return;
        }
        params.width = newWidth;
        params.height = newHeight;
        view.setLayoutParams(params);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(width * left / 1080, width * top / 1080, width * right / 1080, width * bottom / 1080);
            view.setLayoutParams(params);
        }
    }
}
