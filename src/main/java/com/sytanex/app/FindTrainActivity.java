/*
 * Lets the user pick a source station, a destination station and a journey date, then opens
 * AvailableTrainsWithFareActivity with the route and date or OfflineTrainsActivity with the route
 * only. Suggestions come from the local Room station table through StationAdapter, which receives
 * this activity as its LifecycleListener. When the adapter reports no match, onFilterEmpty asks
 * the server about the focused field's text, and StationsCallback2 handles the reply. The chosen
 * codes are kept in fromStationCode and toStationCode, which swapStations exchanges; focusedField
 * tells onFilterEmpty and refreshStationAdapter which input is active.
 */
package com.sytanex.app;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.sytanex.app.Retrofit.ApiServices;
import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.adapter.StationAdapter;
import com.sytanex.app.databinding.FareSearchBinding;
import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.LifecycleListener;
import com.sytanex.app.models.Station;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FindTrainActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener,LifecycleListener {
	FareSearchBinding binding;
	String travelDate = "";
	/**
	 * Supplies the date picker's starting year, month and day.
	 */
	Calendar calendar = Calendar.getInstance();
	private List<String> suggestionNames = new ArrayList<>();
	List<Station> stationList = new ArrayList<>();
	String fromStation = "";
	String toStationCode = "";
	String fromStationCode = "";
	/**
	 * Total rotation of the swap icon in degrees, growing by 180 on each swap.
	 */
	private int rotation = 0;
	private String todayLabel;
	DatePickerDialog.OnDateSetListener dateListener = new DatePickerListener(this);
	private StationAdapter stationAdapter;
	/**
	 * Input currently being edited; onFilterEmpty and refreshStationAdapter act only on this
	 * field.
	 */
	View focusedField;
	/**
	 * Last text sent to the server. Both fields share it, and the comparison ignores case.
	 */
	private String lastQuery = "";
	String selectedDate;

	/**
	 * Empties both suggestion lists, then queues the request asynchronously so that
	 * StationsCallback2 gets the reply.
	 */
	private void loadStationSuggestions(Context context,String query) {
		suggestionNames = new ArrayList<>();
		stationList = new ArrayList<>();
		RetrofitClient.getRetrofit(this).create(ApiServices.class).getstationName(query).enqueue(new StationsCallback2(this));
	}

	private void setupAds(){
		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		binding.adView.setAdListener(new FindTrainAdListener(this));
		binding.adView.loadAd(adRequest);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_live_train_runing);
		binding.dateInput.setOnClickListener(this);
		// This local shadows the field, so todayLabel is taken from it while the date dialog still
		// reads the field.
		Calendar calendar = Calendar.getInstance();
		// Defaults the journey date to today so the search can run without opening the picker.
		travelDate = AppUtils.today();
		setupAds();
		refreshStationAdapter();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		binding.dateInput.setText(travelDate);
		// Formats as a two-digit day, a short month name and a four-digit year.
		SimpleDateFormat labelDateFormat = new SimpleDateFormat("dd MMM, yyyy");
		todayLabel = labelDateFormat.format(calendar.getTime());
		binding.reverseIcon.setOnClickListener(new FindTrainClickListener(this));
		binding.toStationInput.addTextChangedListener(new ToStationSearchWatcher(this));
		binding.fromStationInput.addTextChangedListener(new FromStationSearchWatcher(this));
		bindListeners();
		// setOnClickListener keeps a single listener, so FindTrainSearchClickListener replaces
		// FindTrainClickListener. addTextChangedListener accumulates, so both watchers on each
		// field run on every edit.
		binding.reverseIcon.setOnClickListener(new FindTrainSearchClickListener(this));
		binding.toStationInput.addTextChangedListener(new ToStationInputWatcher(this));
		binding.fromStationInput.addTextChangedListener(new FromStationInputWatcher(this));
		bindListeners();
	}

	@Override
	public void onClick(View v) {
		//open date picker
		if (v == binding.dateInput) {
			DatePickerDialog dialog = new DatePickerDialog(this, dateListener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			// Dates before the current moment cannot be picked, so today is the earliest choice.
			dialog.getDatePicker().setMinDate(System.currentTimeMillis());
			dialog.show();
		} else if (v == binding.searchButton) {
			// Checks run in order: from code, then to station, then date. Only the first failing
			// field gets an error, and nothing is launched. toStationCode holds the code sent as
			// "to_station".
			if(fromStationCode.equalsIgnoreCase("")){
				binding.fromStationInput.setError("Select Suggest Station");
			}else if(toStationCode.equalsIgnoreCase("")){
				binding.toStationInput.setError("Select Suggest Station");
			}else if(travelDate.equalsIgnoreCase("")||travelDate.isEmpty()){
				binding.dateInput.setError("Select Journey Date");
			}else {
				Intent intent = new Intent(this, AvailableTrainsWithFareActivity.class);
				intent.putExtra("from_station",fromStationCode);
				intent.putExtra("to_station", toStationCode);
				intent.putExtra("date", travelDate);
				startActivity(intent);
			}

		} else if (v == binding.fareSearchButton) {
			// Unlike the search button, nothing is checked here; both codes are sent as they are,
			// empty or not.
			Intent intent = new Intent(this, OfflineTrainsActivity.class);
			intent.putExtra("from_station",fromStationCode);
			intent.putExtra("to_station", toStationCode);
			startActivity(intent);
		}
	}

	private void bindListeners() {
		binding.searchButton.setOnClickListener(this);
		binding.fareSearchButton.setOnClickListener(this);
		binding.toStationInput.setOnItemClickListener(new FindTrainToSuggestionClickListener(this));
		binding.fromStationInput.setOnItemClickListener(new FindTrainFromSuggestionClickListener(this));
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
	/**
	 * Rebuilds a single StationAdapter over every station in Room and attaches it to both inputs.
	 * Setting the focused field's own text again, with the cursor at its end, makes that field
	 * filter against the new data.
	 */
	public void refreshStationAdapter() {
		List<Station> stationList = AppDatabase.getInstance(this)
			.getStationNameDao()
			.getAll();

		stationAdapter = new StationAdapter(this,R.layout.stationcode_name_row,stationList,this);
		binding.fromStationInput.setAdapter(stationAdapter);
		binding.toStationInput.setAdapter(stationAdapter);
		if(stationAdapter != null) {
			stationAdapter.notifyDataSetChanged();
			if(focusedField == binding.fromStationInput) {
				binding.fromStationInput
					.setText(binding.fromStationInput.getText());
				binding.fromStationInput.setSelection(
					binding.fromStationInput.getText()
						.length());
			} else if(focusedField == binding.toStationInput) {
				binding.toStationInput
					.setText(binding.toStationInput.getText());
				binding.toStationInput.setSelection(
					binding.toStationInput.getText()
						.length());
			}
		}

		// Suggestions start after one typed character.
		binding.fromStationInput.setThreshold(1);
		binding.toStationInput.setThreshold(1);
	}

	@Override
	public void onFilterEmpty() {
		// Only the focused field is looked up. Because lastQuery is shared, the same text typed in
		// the other field right afterwards is skipped too.
		if(focusedField == binding.fromStationInput) {
			if(lastQuery
				.equalsIgnoreCase(binding.fromStationInput.getText()
					.toString())) {
				return;
			}
			lastQuery = binding.fromStationInput.getText()
				.toString();
			// lastQuery stores the untrimmed text while the request is trimmed, so "abc" and "abc
			// " each send a request for "abc".
			loadStationSuggestions(this,binding.fromStationInput.getText()
				.toString()
				.trim());
		} else if(focusedField == binding.toStationInput) {
			if(lastQuery
				.equalsIgnoreCase(binding.toStationInput.getText()
					.toString())) {
				return;
			}
			lastQuery = binding.toStationInput.getText()
				.toString();
			loadStationSuggestions(this,binding.toStationInput.getText()
				.toString()
				.trim());
		}
	}

	/**
	 * Turns the icon another 180 degrees (180, 360, 540 and so on), swaps the visible texts, moves
	 * both cursors to the end, then swaps the codes. The setText calls also fire the text watchers
	 * added in onCreate.
	 */
	public void swapStations() {
		rotation += 180;
		binding.reverseIcon.animate().rotation(rotation).start();
		String temp = binding.toStationInput.getText()
			.toString();
		binding.toStationInput
			.setText(binding.fromStationInput.getText()
				.toString());
		binding.fromStationInput.setText(temp);
		binding.fromStationInput.setSelection(
			binding.fromStationInput.getText()
				.length());
		binding.toStationInput.setSelection(
			binding.toStationInput.getText()
				.length());

		temp = fromStationCode;
		fromStationCode = toStationCode;
		toStationCode = temp;
		Log.e("TTAAG",fromStationCode + " " + toStationCode);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner ad is resumed, paused and destroyed in step with the activity, and is paused
		// or destroyed before the super call.
		if(binding.adView != null)
			binding.adView.resume();
	}

	@Override
	public void onPause() {
		if(binding.adView != null)
			binding.adView.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if(binding.adView != null)
			binding.adView.destroy();
		super.onDestroy();
	}


}
