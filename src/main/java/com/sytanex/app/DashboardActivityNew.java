/*
 * Hosts the main tabbed screen and makes sure the local Room database holds data. onCreate binds
 * OnlineTabsAdapter to the pager and calls prepareDatabase, which copies a database in through
 * DatabaseCopier when the station-name table is empty. When the offline-data table is empty,
 * onCreate either downloads a database file behind a blocking HUD or applies DatabaseUpdater's
 * update. onResume repeats that check, and databaseUpgraded keeps it from starting a second
 * download once onCreate has begun one. Back must be pressed twice within two seconds to leave.
 */
package com.sytanex.app;

import io.reactivex.Observable;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.kaopiz.kprogresshud.KProgressHUD.Style;
import com.sytanex.app.Retrofit.ApiServices;
import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.adapter.OnlineTabsAdapter;
import com.sytanex.app.models.DatabaseCopier;
import com.sytanex.app.models.DatabaseUpdater;

import java.io.File;
import java.io.IOException;

public class DashboardActivityNew extends android.support.v7.app.AppCompatActivity{
	private ViewPager pager;
	private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	private static KProgressHUD progressHud;
	File databaseFile = null;
	DatabaseUpdater databaseUpdater;

	private ApiServices apiService;
	/**
	 * Set by the first back press; ResetFlagRunnable is posted to run 2000 ms later.
	 */
	boolean backPressedOnce = false;
	/**
	 * True once onCreate has started a download; onResume reads it so it does not start another.
	 */
	boolean databaseUpgraded = false;
	/**
	 * Also builds apiService from the fallback Retrofit instance, so it must run before
	 * fetchDatabaseFile. An IOException from the copy is only printed, and onCreate carries on.
	 */
	private void prepareDatabase() {
		apiService = RetrofitClient.getFallbackRetrofit(this).create(ApiServices.class);
		AppDatabase instance = AppDatabase.getInstance(this);
		if(instance.getStationNameDao().count() <=  0) {
			try {
				DatabaseCopier.copyDatabase(this);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private Observable<File> downloadDatabase(){
		// The download runs on the io scheduler; DataFileMapper then turns the response into a
		// File on the main thread.
		return apiService.downloadFile()
				.toObservable()
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.flatMap(new DataFileMapper(this));
	}

	public void fetchDatabaseFile() {
		// replay with connect starts the download only after DataFileObserver is subscribed and
		// added to disposables.
		io.reactivex.observables.ConnectableObservable<File> downloader = downloadDatabase().replay();
		disposables.add(downloader
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeWith(new DataFileObserver(this)));
		downloader.connect();
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard_new);
		pager = findViewById(R.id.viewpager);
		bindAdapter();
		databaseUpdater = new DatabaseUpdater(this);
		TabLayout tabLayout = findViewById(R.id.sliding_tabs);
		
		prepareDatabase();
		if (AppDatabase.getInstance(this).getOfflineDataDao().count() <= 0) {

			if(this.databaseUpdater.isUpdateAvailable()) {
				// The flag is set before the download starts because onResume runs right after
				// onCreate and checks it.
				this.databaseUpgraded = true;
				showProgress(this,"Upgrading Database! Please Wait...");
				fetchDatabaseFile();
			} else {
				this.databaseUpdater.applyUpdate();
				this.databaseUpgraded = false;
			}
		}
		// The tabs are set up after bindAdapter has given the pager its adapter.
		tabLayout.setupWithViewPager(pager);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.new_short, menu);
		return true;
	}
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.exit:
				finish();
				return true;
			case R.id.rate_appp:
				openStoreListing();
				return true;
			case R.id.share:
				//App Share Code
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(android.content.Intent.EXTRA_SUBJECT, "TrainTkT");
				share.putExtra(android.content.Intent.EXTRA_TEXT, "Check out  TrainTkT at PlayStore https://play.google.com/store/apps/details?id=com.sytanex.app");
				startActivity(Intent.createChooser(share, "Shearing Option"));
				return true;
		
			default:
				return super.onOptionsItemSelected(item);
		}
	}
    
	public void openStoreListing() {
		try {
			startActivity(buildStoreIntent("market://details"));
		} catch (ActivityNotFoundException e) {
			startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
		}
	}
	
	private Intent buildStoreIntent(String scheme){
		Intent goToMarket=new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", scheme,getPackageName())));
		
		// NO_HISTORY keeps the store page out of the back stack once left. From API 21
		// NEW_DOCUMENT is used in place of CLEAR_WHEN_TASK_RESET, and with MULTIPLE_TASK the store
		// opens as a separate task.
		if(Build.VERSION.SDK_INT >= 21){
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		}
		else{
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		}
		
		return goToMarket;
	}

	@Override
	public void onBackPressed() {
		// A second press inside the 2000 ms window closes the activity; otherwise a toast asks for
		// another press.
		if (backPressedOnce) {
			super.onBackPressed();
		} else {
			backPressedOnce = true;
			Toast.makeText(this, "Please click back again to close", Toast.LENGTH_SHORT).show();
			new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
		}
	}

	@Override
	protected void onDestroy() {
		// clear disposes the current subscriptions, then dispose also rejects any added later.
		if(!disposables.isDisposed()){
			disposables.clear();
			disposables.dispose();
		}
		super.onDestroy();
	}

	/**
	 * Non-cancellable, unlike the HUD in AvailableTrainsWithFareActivity, and it shows the given
	 * message as its label.
	 */
	public static void showProgress(Context context, String message) {
		progressHud= KProgressHUD.create(context).setStyle(Style.SPIN_INDETERMINATE)
				.setCancellable(false).setLabel(message).setAnimationSpeed(2).setDimAmount(0.5f).show();
	}

	public static void dismissProgress() {
		progressHud.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppDatabase instance = AppDatabase.getInstance(this);
		// Runs after onCreate too, so on first launch the offline-data check is made twice.
		if (instance.getOfflineDataDao().count() <= 0) {
			if(this.databaseUpdater.isUpdateAvailable()) {
				if(!this.databaseUpgraded) {
					showProgress(this,"Upgrading Database! Please Wait...");
					fetchDatabaseFile();
				}
			} else {
				this.databaseUpdater.applyUpdate();
			}
		}
	}
	private void bindAdapter() {
		OnlineTabsAdapter adapter = new OnlineTabsAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);

	}

}
