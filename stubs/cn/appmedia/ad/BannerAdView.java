/* Stand-in for the appmedia ad SDK, which no registry serves: an empty banner that fetches no ad
 * and tells its listener that none came. */
package cn.appmedia.ad;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View {

	public BannerAdView(Context context) {
		super(context);
	}

	public void setAdTextColor(int color) {
	}

	public void setAdListener(AdViewListener listener) {
		listener.onReceiveAdFailure(this);
	}
}
