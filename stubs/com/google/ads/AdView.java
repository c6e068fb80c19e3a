// Stand-in for the ad SDK's AdView, which no registry serves: a banner that fetches no ads and,
// once asked to load, shows a plain placeholder word. Only the members that the app and the
// layout inflater call.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
