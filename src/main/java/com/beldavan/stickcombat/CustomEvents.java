/*
 * Picks which of two banner views an AdWhirl layout shows, falling back from one network to the
 * other when no ad has loaded. The constructor finds the layout and builds both views through
 * adCreate. Each show method asks adPriority for a view and posts it to the layout. The first
 * adPriority call only maps the ID to a view and sets mInitAd. Later calls check the load state
 * and retry.
 */
package com.beldavan.stickcombat;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adwhirl.AdWhirlLayout;

import jp.Adlantis.Android.AdlantisView;
import jp.co.quatevan.smartphone.sdk.QuateVanLayout;

public class CustomEvents implements AdWhirlLayout.AdWhirlInterface {
	
    // 広告識別ID
    private static final int QUATEVAN = 0;
    private static final int ADLANTIS = 1;
    private static final int IMOBILE = 2;
    private static final int MEDIBA = 3;
    private static final int MID = 13383;
    private static final int ASID = 20599;
    
    // アドホイール
    private AdWhirlLayout mAdWhirlLayout;
    private boolean mIsIMobile = true;
    private boolean mIsMasAdView = true;
    /**
     * False until the first adPriority call. After that, every call checks whether the chosen view
     * has loaded before returning it.
     */
    public boolean mInitAd = false;
    
    // マイクロアド
    private QuateVanLayout mQuateVanView;
    
    // アドランティス
    private AdlantisView mAdlantisView;
    
    // アクティビティ
    private Activity mActivity;

    
    /**
     * コンストラクタ
     */
    public CustomEvents(Activity activity) {
    	Log.i("CustomEvents", "CustomEvents(Activity activity)");
    	
        mActivity = activity;
        // The activity's content view must already contain this ID, since every show method uses
        // the layout directly.
        mAdWhirlLayout = (AdWhirlLayout)activity.findViewById(R.id.AdWhirlLayout);
        // Both views must exist before adPriority runs, because it uses them without null checks.
        adCreate();
    }
    
    
    /**
     * マイクロアド表示
     */
    public void showQuateVanBanner() {
        // The four show methods differ only in the ID passed. adPriority is evaluated now on the
        // caller's thread, while the swap runs later through the layout's handler.
        mAdWhirlLayout.adWhirlManager.resetRollover();
        mAdWhirlLayout.rotateThreadedDelayed();
        mAdWhirlLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(mAdWhirlLayout, adPriority(QUATEVAN)));
    }
    
    /**
     * アドランティス表示
     */
    public void showAdlantisBanner() {
        mAdWhirlLayout.adWhirlManager.resetRollover();
        mAdWhirlLayout.rotateThreadedDelayed();
        mAdWhirlLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(mAdWhirlLayout, adPriority(ADLANTIS)));
    }
    
    /**
     * iMobile表示
     */
    public void showIMobileBanner() {
        mAdWhirlLayout.adWhirlManager.resetRollover();
        mAdWhirlLayout.rotateThreadedDelayed();
        mAdWhirlLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(mAdWhirlLayout, adPriority(IMOBILE)));
    }
    
    /**
     * メディバ表示
     */
    public void showMedibaBanner() {
        mAdWhirlLayout.adWhirlManager.resetRollover();
        mAdWhirlLayout.rotateThreadedDelayed();
        mAdWhirlLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(mAdWhirlLayout, adPriority(MEDIBA)));
    }
    
    /**
     * 広告生成
     */
    public void adCreate() {
        // マイクロアド
        if (mQuateVanView == null) {
        	// The null checks make adCreate safe to call repeatedly, building each view only once.
        	mQuateVanView = new QuateVanLayout(mActivity);
            mQuateVanView.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f ));
            mQuateVanView.init(mActivity);
            mQuateVanView.reload();	// 広告を読み込み
        }
        
        // アドランティス
        if (mAdlantisView == null) {
        	mAdlantisView = new AdlantisView(mActivity);
        	mAdlantisView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
        }
    }
    
    /**
     * 広告優先順位
     * 
     * @param backfillAd ( id : 広告識別ID )
     * @return 広告
     */
    public ViewGroup adPriority(int backfillAd) {
        ViewGroup adView = null;
        int failureCount;
        boolean isFailure;
        
        // With mInitAd false, the else branch handles the very first request.
        if(mInitAd) {
        	// インデックス初期化
        	failureCount = 0;
        	isFailure    = true;
        	// 読み込み
        	while(isFailure) {
	        	switch (backfillAd) {
	            case QUATEVAN:
					adView = mQuateVanView;
	        		// With no redirect URL, one reload is tried and the URL is checked again
	        		// straight away.
	        		if(mQuateVanView.mad.getRedirectUrl() == null) {
	        			mQuateVanView.reload();
	        		}
	        		if (mQuateVanView.mad.getRedirectUrl() != null) {
	        			Log.i("ad", "QuateVan");
	        			isFailure = false;
	        			// This break leaves only the switch, skipping the fallback. The while loop
	        			// then ends because isFailure is false.
	        			break;
	        		}
	        		// 読み込めなければアドランティスへ
	        	case ADLANTIS:
	                // Reached directly for ADLANTIS, or by falling through when the first view
	                // still has no redirect URL. A non-null ad field counts as success.
	                adView = mAdlantisView;
	        		if (mAdlantisView.ad != null) {
	        			Log.i("ad", "Adlantis");
	        			isFailure = false;
	        		}
	        		break;
		        }
	        	// 表示失敗
	        	if(isFailure){
	        		// Retries from QUATEVAN (0), so a second pass tries both views. For example,
	        		// IMOBILE matches no case on pass one and leaves adView null, then pass two
	        		// returns one of the two views.
	        		backfillAd = 0;
	        	}
	        	// Caps the loop at two passes. If nothing loaded by then, adView holds the last
	        	// view tried, the Adlantis one.
	        	if(++failureCount >= 2) {
	        		break;
	        	}
        	}
        } else {
        	// The first call checks nothing. IMOBILE and MEDIBA return null, and unknown IDs get
        	// the QuateVan view.
        	mInitAd = true;
        	switch (backfillAd) {
	            case QUATEVAN:
					adView = mQuateVanView;
					break;
	        	case ADLANTIS:
	                adView = mAdlantisView;
	        		break;
	        	case IMOBILE:
	        	case MEDIBA:
	        		break;
	            default:
	                adView = mQuateVanView;
	                break;
	        }
        }
        
        return adView;
    }
    
    /**
     * Required by the AdWhirl interface, and left empty because no generic custom event is
     * handled.
     */
    @Override
    public void adWhirlGeneric() {
    }
}
