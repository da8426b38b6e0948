/*
 * Shows the trains found between two stations on one date and fills in fares and seat availability
 * through RxJava chains. onCreate reads the route, builds apiService and calls loadTrains.
 * loadTrains replays one train-list request to two subscribers: AvailableTrainsObserver, and a
 * chain of mappers ending in TrainFareObserver. A tapped row comes back through fetchAvailability,
 * which picks a class code from classList and runs loadSeatAvailability. Every subscription goes
 * into disposables, which onDestroy disposes, and progressHud is a static HUD that showProgress
 * replaces and dismissProgress closes.
 */
package com.sytanex.app;

import io.reactivex.Observable;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.github.ybq.android.spinkit.SpinKitView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.kaopiz.kprogresshud.KProgressHUD.Style;
import com.sytanex.app.Retrofit.ApiServices;
import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.adapter.AvailableTrainsAdapter;
import com.sytanex.app.databinding.RecyclerAdBinding;
import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.AvailabilityFetcher;
import com.sytanex.app.models.AvailabilityItem;
import com.sytanex.app.models.AvailableTrain;
import com.sytanex.app.models.Train;
import com.sytanex.app.models.SeatStatus;
import com.sytanex.app.models.TrainDayRun;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the trains between fromStation and toStation for journeyDate, all three read in onCreate
 * from the intent extras "from_station", "to_station" and "date". It implements
 * AvailabilityFetcher so that a list row can hand a tapped train back through fetchAvailability.
 */
public class AvailableTrainsWithFareActivity extends android.support.v7.app.AppCompatActivity implements AvailabilityFetcher{
	private ArrayList<Object> trainObjects;
	private ArrayList<Object> fareObjects;
	/**
	 * Static, so one HUD is shared by every instance of this activity; each showProgress call
	 * overwrites it and dismissProgress closes whichever was shown last.
	 */
	public static KProgressHUD progressHud;
	private ApiServices apiService;
	RecyclerAdBinding binding;
	AvailableTrainsAdapter trainAdapter;
	/**
	 * Holds the subscriptions made in loadTrains and loadSeatAvailability so that onDestroy can
	 * cancel them together.
	 */
	private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	/**
	 * Replaced by a fresh list each time fetchSeatAvailability is called.
	 */
	List<SeatStatus> seatTrains = new ArrayList<>();
	List<AvailabilityItem> availabilityList = new ArrayList<>();
	AvailableTrain selectedTrain;
	AvailableTrain pendingTrain;
	List<AvailableTrain> trainList = new ArrayList<>();
	Train trainFilter = new Train();
	String journeyDate = "";
	String toStation = "";
	String fromStation = "";
	List<TrainDayRun> dayRuns = new ArrayList<>();
	int selectedIndex = 0;
	/**
	 * Row position of the train last handed to fetchAvailability.
	 */
	private int selectedTrainIndex;
	List<String> classList;
	/**
	 * onCreate splits this into classList, so index 0 is "SL" and index 1 is "3A". fetchAvailability
	 * depends on that order, so keep the first two codes in place.
	 */
	final String classCodes = "SL,3A,2A,CC,2S,1A,FC";

	/**
	 * Spinner from the last tapped row, cast from the View passed to fetchAvailability.
	 */
	SpinKitView loadingView;



	/**
	 * Builds a cancellable indeterminate spinner that dims the screen to half, shows it at once
	 * and stores it in the static field.
	 */
	public static void showProgress(Context context,String message){
		progressHud= KProgressHUD.create(context).setStyle(Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f).show();
	}

	/**
	 * Keeps the tapped view as loadingView and the row index in selectedTrainIndex. journeyDate is
	 * overwritten with the selected train's own date.
	 */
	@Override
	public void fetchAvailability(
	View view,
	AvailableTrain selectedTrain,int index) {
		loadingView=(SpinKitView)view;
		this.selectedTrain=selectedTrain;
		selectedTrainIndex=index;
		journeyDate=this.selectedTrain.getJourneyDate();
		// For example, a chargeable train is queried in 3A and any other train in SL.
		String seatClass=this.selectedTrain.isChargeable()?classList.get(1):classList.get(0);
		loadSeatAvailability(seatClass);
	}

	/**
	 * Formats data with AppUtils.formatSeatStatus against the current journeyDate, which
	 * fetchAvailability may have replaced; an empty list gives the four-letter string "null", not
	 * a null reference.
	 */
	String classesToString(List<SeatStatus> data) {
		if(data.size() > 0){
			return AppUtils.formatSeatStatus(journeyDate,data);
		}else{
			return "null";
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_available_trains_actvity);
		// Must run before any row can be tapped, because fetchAvailability indexes classList.
		classList= Arrays.asList(classCodes.split(","));
		fromStation= getIntent().getStringExtra("from_station");
		toStation= getIntent().getStringExtra("to_station");
		// journeyDate starts as the searched date and is later overwritten per train by
		// fetchAvailability.
		journeyDate= getIntent().getStringExtra("date");
		// apiService has to exist before loadTrains, because fetchAvailableTrains reads it.
		apiService = RetrofitClient.getRetrofit(this).create(ApiServices.class);
		loadTrains();
		setupAdView();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_icon, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposing cancels pending requests so their observers no longer run; a disposed
		// CompositeDisposable also disposes anything added to it afterwards.
		if(!disposables.isDisposed())
			disposables.dispose();
	}

	private Observable<com.google.gson.JsonObject> fetchAvailableTrains() {
		// Sends the three route values read in onCreate; the call runs on the io scheduler and the
		// result arrives on the main thread.
		return apiService.getAvailableTrainsforRx(fromStation, toStation, journeyDate)
			.toObservable()
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.share:
				// Captures the whole layout root as a bitmap, saves it through AppUtils.saveBitmap
				// and shares the resulting file.
				Bitmap data=AppUtils.captureView(binding.getRoot());
				File file=AppUtils.saveBitmap(data);
				shareScreenshot(file);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	private void shareScreenshot(File imageFile) {
		Uri uri = Uri.fromFile(imageFile);

		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.setType("image/*");

		share.putExtra(android.content.Intent.EXTRA_SUBJECT, "TrainTkT");
		share.putExtra(android.content.Intent.EXTRA_TEXT, "Check out  TrainTkT at PlayStore https://play.google.com/store/apps/details?id=com.sytanex.app");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", imageFile);
			share.setDataAndType(uri, "image/*");
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		share.putExtra(Intent.EXTRA_STREAM, uri);
		// With no app able to handle the chooser, the user only sees a short toast.
		try {
			startActivity(Intent.createChooser(share, "Share Screenshot"));
		}catch (ActivityNotFoundException e){
			Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
		}
	}

	private Observable<AvailableTrain> fetchSeatAvailability(AvailableTrain item,String classCode) {
		// seatTrains is reset when this method is called, not when the request completes.
		seatTrains = new ArrayList<>();
		// Sends the train's own number, stations and date together with the class code and a fixed
		// "GN" value; AvailabilityParser maps the reply back onto the same item.
		return apiService.getSeatAvailabiltyRx(item
			.getTrainNumber(),item.getFromStationCode(),item.getToStationCode(),item.getJourneyDate(),classCode,"GN")
			.toObservable()
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.map(new AvailabilityParser(this,item));
	}

	private void loadTrains() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(layoutManager);
		// The adapter gets this exact trainList instance, so rows appear only if later code fills
		// this list rather than assigning a new one to the field.
		fareObjects = new ArrayList<>();
		trainObjects = new ArrayList<>();
		trainList = new ArrayList<>();
		trainAdapter = new AvailableTrainsAdapter(trainList,this,this);
		binding.recyclerView.setAdapter(trainAdapter);
		// codePrefix is static, so this value is shared by every AvailableTrainsAdapter.
		AvailableTrainsAdapter.codePrefix="SL";
		// One source feeds two subscriptions: AvailableTrainsObserver, and the chain
		// AvailableTrainsListMapper, AvailableTrainsMapper, TrainFareObserver. Both are attached
		// before availableTrains.connect() and both are held in disposables.
		io.reactivex.observables.ConnectableObservable<com.google.gson.JsonObject> availableTrains = fetchAvailableTrains().replay();
		showProgress(this,"Loading...");

		disposables.add(availableTrains
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribeWith(new AvailableTrainsObserver(this)));

		disposables.add(availableTrains
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.flatMap(new AvailableTrainsListMapper(this))
			.flatMap(new AvailableTrainsMapper(this))
			.subscribeWith(new TrainFareObserver(this)));

		// The request starts only on connect; replay caches the response, so a subscriber attached
		// later would still get it.
		availableTrains.connect();
	}

	private void setupAdView() {
		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		binding.adView.setAdListener(new AvailableTrainsAdListener(this));
		binding.adView.loadAd(adRequest);
	}

	Observable<AvailableTrain> fetchFare(AvailableTrain item) {
		// Asks for the SL fare of the train's route and date with the fixed "18" and "GN"
		// arguments; FareResponseParser maps the reply onto the same AvailableTrain.
		return apiService.getPrice(item
            .getFromStationCode(),item.getToStationCode(),"18",item.getTrainNumber(),"SL","GN",item.getJourneyDate())
			.toObservable()
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.map(new FareResponseParser(this,item));
	}
	/**
	 * Uses selectedTrain, so fetchAvailability must set it first. FareUpdateObserver receives the
	 * same classCode that was requested.
	 */
	private void loadSeatAvailability(String classCode) {
		Observable<AvailableTrain> availability = fetchSeatAvailability(selectedTrain,classCode);
		// fetchSeatAvailability already sets schedulers; when subscribeOn appears twice, the one
		// nearest the source is the one that takes effect.
		disposables.add(availability
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribeWith(new FareUpdateObserver(this,classCode)));
	}

	/**
	 * Closes the HUD from the most recent showProgress of this class; progressHud stays null until
	 * showProgress has run once.
	 */
	public static void dismissProgress() {
		progressHud.dismiss();
	}

	void displayErrorMessage(String msg) {
		// Shows a long snackbar on rootLayout, tinted with the app theme colour.
		Snackbar snackbar = Snackbar.make(binding.rootLayout, msg, Snackbar.LENGTH_LONG);

		snackbar.getView().setBackgroundColor(getResources().getColor(R.color.apptheme_color));

		snackbar.show();
	}
}
