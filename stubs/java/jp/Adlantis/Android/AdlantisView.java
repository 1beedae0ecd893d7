/*
 * Stand-in for the Adlantis ad SDK's banner view. No ad network is reached here, so it never
 * holds an ad: `ad` stays null, as the SDK's view is before an ad arrives.
 */
package jp.Adlantis.Android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdlantisView extends FrameLayout {

	/** The ad being shown; none ever arrives. */
	public Object ad;

	public AdlantisView(Context context) {
		super(context);
	}

	public AdlantisView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
