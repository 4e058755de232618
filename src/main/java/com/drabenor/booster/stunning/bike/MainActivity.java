/*
 * Hosts the libGDX BikeRace game inside a RelativeLayout and gives game code a set of helper
 * methods for ads, store links, sharing, toasts and closing. Each helper posts a Runnable to
 * gameView, so its Android UI work runs on the main thread no matter which thread calls it. The
 * interstitial is built in a Runnable posted from onCreate, loaded through requestNewInterstitial,
 * and loaded again each time it closes. showAdvertisement and requestNewInterstitial use
 * mInterstitialAd, which is assigned only inside that first posted Runnable. Helpers that open the
 * store or share first check isNetConnected and show a toast when there is no connection.
 */
package com.drabenor.booster.stunning.bike;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.base.BikeRace;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalrovia.GAME_FINAL;

public class MainActivity extends AndroidApplication {
	RelativeLayout layout;
	View gameView;
	/**
	 * Assigned inside the Runnable posted in onCreate; the later ad Runnables read it on the same
	 * main thread.
	 */
	InterstitialAd mInterstitialAd;
	/**
	 * Set to this activity in onCreate; every helper uses it to start intents and show toasts.
	 */
	public Context context ;
	Vibrator vibrator;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

		context = this;
	    RelativeLayout layout = new RelativeLayout(context);
	    
		// BikeRace receives the activity so game code can call these helpers; the returned View
		// hosts the game's rendering.
		gameView = initializeForView(new BikeRace(this), cfg );
		layout.addView(gameView);
		setContentView(layout);



		// Runs after onCreate returns, once the view's message queue gets to it.
		gameView.post(new Runnable()
	    {
	        @Override public void run()
	        {
	        	 mInterstitialAd = new InterstitialAd(MainActivity.this);
	         	mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		    		// The first load; the listener below starts each later load.
		    		requestNewInterstitial();
		    		// Preload the next interstitial once the current one is dismissed
		    		mInterstitialAd.setAdListener(new AdListener() {
		    			@Override
		    		    public void onAdClosed() {
		    		        	requestNewInterstitial();
		    		        
		    		    }
		    		});
	        	
	        }
	    });
	}
	
	  public void requestNewInterstitial() {
		  
	  // The load is also posted, so it runs on the main thread whether it is called from the game
	  // or from the ad listener.
	  gameView.post(new Runnable()
	     {
	         @Override public void run()
	         {
	        
	    		 AdRequest adRequest = new AdRequest.Builder()
	        .build();
	     mInterstitialAd.loadAd(adRequest);
	         }
	     });
		    }
	  public void moreapps(){
			gameView.post(new Runnable() {
					
					public void run() {	
						// Store links need a connection, so an offline user gets a toast instead
						// of an intent.
						if(isNetConnected(context))
						{
					    // The market: URI opens a store search for the given publisher query.
					    Intent in1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+"Sample+Studio"));
					    in1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(in1);
						}else{
						 Toast.makeText(context, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
					    }
						
					}
				});
	 }
	
      public void showAdvertisement(){
		gameView.post(new Runnable() {
				
				public void run() {	
				    // When no ad is loaded yet, nothing is shown and no new load starts here;
				    // loads start only in onCreate and after a close.
				    if (mInterstitialAd.isLoaded()) {
					      mInterstitialAd.show();
					    }
				}

					
				});
	 }
	
	 public void shareApps()
     {
    	 gameView.post(new Runnable() {
    		public void run()
 			{
    			 if(isNetConnected(context))
					{
 			     // The shared text is the store page URL built from this app's package name, with
 			     // the app name as the subject.
 			     String appname = context.getResources().getString(R.string.app_name);
 		         Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
 		         sharingIntent.setType("text/plain");
 		         sharingIntent.putExtra(Intent.EXTRA_SUBJECT,appname);
 		         sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+context.getPackageName());
 		         // The chooser lets the user pick which app sends the text.
 		         Intent i = Intent.createChooser(sharingIntent, "Share using");
 		         i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
 		         context.startActivity(i);
 		         
 
					}else{
						Toast.makeText(context, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
				}
 			}
    		 
    	 });
     }

	public void ShowToast(final String s,int i)
	 {
		 // The toast always uses Toast.LENGTH_LONG.
		 gameView.post(new Runnable() {
			
			@Override
			public void run() {
			 Toast.makeText(context, s, Toast.LENGTH_LONG).show();
				
			}
		});
	 }
	 
      @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
     	
     	  // Back acts only on the main screen. The method returns false in every case, so the key is
     	  // never reported as handled.
     	  if(keyCode == KeyEvent.KEYCODE_BACK && GAME_FINAL.Game_State==GAME_FINAL.MAIN_SCREEN)
             {
			 closeGame();
              
     }
      
     return false;
      
      }
      /**
       * Closes the activity right away on the UI thread, with no confirmation.
       */
      public void closeGame()
	    { 
	    	  // finish is posted so the activity closes on the main thread.
	    	  gameView.post(new Runnable() {
					
					@Override
					public void run() {
						 finish();

						
					}
				});
	    
	    }
	  
      public void rate() {
    	
    	
    	  gameView.post(new Runnable() {	
  			public void run() {
  				
  				if(isNetConnected(context))
					{
  					// Opens the store details page for this package.
  					context. startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+ context.getPackageName())).addFlags(Intent. FLAG_ACTIVITY_NEW_TASK));
					}else{
						Toast.makeText(context, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
				}
  			}
		});
	    }
      
      
      
      /**
       * True only when an active network exists and reports itself both available and connected;
       * with no active network, the && stops at the null check and the result is false.
       */
      static boolean isNetConnected(Context ctx) {
  		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                 return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
         }
}
