/* Stand-in for the appmedia ad SDK, which no registry serves: it takes the app id and fetches no ad. */
package cn.appmedia.ad;

public class AdManager {

	public static void setAid(String aid) {
	}
}
