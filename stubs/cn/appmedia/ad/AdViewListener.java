/* Stand-in for the appmedia ad SDK, which no registry serves: what a banner tells of its ad. */
package cn.appmedia.ad;

public interface AdViewListener {

	void onReceiveAdSuccess(BannerAdView view);

	void onReceiveAdFailure(BannerAdView view);
}
