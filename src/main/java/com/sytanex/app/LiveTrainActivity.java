/*
 * Looks up a train by query and opens its live tracking. loadTrainName requests matching trains,
 * and TrainListCallback handles the reply, with showStationList putting suggestions under the
 * input. fetchLiveTrack asks for today's tracking of trainNumber behind a HUD, and
 * LiveTrainCallback handles that reply. openTrackScreen then sends trackingList and trainInfo to
 * TrackTrainActivity. The input and search button get their listeners in onCreate.
 */
package com.sytanex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.kaopiz.kprogresshud.KProgressHUD.Style;
import com.sytanex.app.Retrofit.ApiServices;
import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.adapter.StationListAdapter;
import com.sytanex.app.databinding.StationSearchBinding;
import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.LiveTrack;
import com.sytanex.app.models.Station;
import com.sytanex.app.models.Train;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveTrainActivity extends android.support.v7.app.AppCompatActivity {
	StationSearchBinding binding;
	private List<String> suggestionNames = new ArrayList<>();
	List<Station> stationList = new ArrayList<>();
	private static KProgressHUD progressHud;
	String trainNumber = "";
	Train trainInfo = new Train();
	LiveTrack selectedTrain;
	List<LiveTrack> trackingList;

	public static void showProgress(Context context,String message){
		progressHud= KProgressHUD.create(context).setStyle(Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f).show();
	}

	/**
	 * Empties the suggestion lists and queues the request; page is handed to TrainListCallback as
	 * is.
	 */
	final void loadTrainName(Context context,String query,int page) {
		suggestionNames = new ArrayList<>();
		stationList = new ArrayList<>();
		RetrofitClient.getRetrofit(this).create(ApiServices.class).getTrainName(query).enqueue(new TrainListCallback(this,page));
	}

	void displayErrorMessage(String msg) {
		Snackbar snackbar = Snackbar.make(binding.rootLayout, msg, Snackbar.LENGTH_LONG);
		snackbar.getView().setBackgroundColor(getResources().getColor(R.color.apptheme_color));
		snackbar.show();
	}

	public static void dismissProgress() {
		progressHud.dismiss();
	}

	/**
	 * trackingList and trainInfo are reset before the request, so no data from a previous train
	 * remains, and the HUD stays up until dismissProgress.
	 */
	final void fetchLiveTrack() {
		trackingList = new ArrayList<>();
		trainInfo = new Train();
		showProgress(this,"wait");
		// Today's date from AppUtils is sent with trainNumber.
		RetrofitClient.getRetrofit(this).create(ApiServices.class).getLiveTrack(AppUtils.today(),trainNumber).enqueue(new LiveTrainCallback(this));
	}

	final void openTrackScreen() {
		// With an empty list no screen opens and no message is shown.
		if(trackingList.size() > 0){
			Intent in = new Intent(this, TrackTrainActivity.class);
			// The list is created as an ArrayList, which is Serializable, so the cast succeeds for
			// the list set in fetchLiveTrack.
			in.putExtra("Value", (Serializable) trackingList);
			in.putExtra("trinDetails",trainInfo);
			startActivity(in);
		}
	}

	public void showStationList(int page,List<Station> data) {
		// The page argument is not used; each call replaces the input's suggestions with data.
		StationListAdapter stationListAdapter = new StationListAdapter(this,R.layout.stationcode_name_row,data);
		binding.fromStationInput.setAdapter(stationListAdapter);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_live_train);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		binding.searchButton.setOnClickListener(new LiveTrainClickListener(this));
		binding.fromStationInput.addTextChangedListener(new LiveTrainTextWatcher(this));
		binding.fromStationInput.setOnItemClickListener(new LiveTrainStationClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
