/*
 * Shows AdColony interstitial ads for one Activity. The constructor configures the SDK on the UI
 * thread and requests an interstitial; the fill callback stores the ad in the ad field, and
 * showAdv shows it later from the UI thread. Calling showAdv before the request fills does
 * nothing, because the field is still null.
 */
package adv;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

public class Adv {       
    private Activity activity = null;    

    private final String ZONE="YOUR_ADCOLONY_ZONE_ID";
    private final String APP="YOUR_ADCOLONY_APP_ID";
    
    public Adv(Activity _activity) {
        activity = _activity;
        InitAsync();
    }
    
	public void onPause() {
		
	}

	public void onResume( ) {
		
	}
    
    private void InitAsync() {
      if(activity==null) return;
      activity.runOnUiThread(new Runnable() {
          public void run() {
            try
            {
              AdColony.configure( activity, APP, ZONE);
              AdColonyInterstitialListener listener = new AdColonyInterstitialListener()
              {
            	    @Override
            	    public void onRequestFilled( AdColonyInterstitial ad )  {
            	    	// The listener parameter hides the outer field, so Adv.this is needed to
            	    	// store the ad where showAdv reads it.
            	    	Adv.this.ad=ad;
            	    }
            	};
              AdColony.requestInterstitial( ZONE, listener );  
            }catch (Exception ex){return;}            
          }});                          
    }
    
    AdColonyInterstitial ad=null;
    
    public void showAdv() 
    {
    	activity.runOnUiThread(new Runnable() {
            public void run() {
              try
              {
            	  if(ad!=null)
            		  ad.show();
              }catch (Exception ex){ }
            }});                      
    }    
    
    public void showBackAdv() 
    {
      // This path closes the activity directly and shows no ad.
      activity.finish(); 
    }    
}
