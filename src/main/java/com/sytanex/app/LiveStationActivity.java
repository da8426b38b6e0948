/*
 * Shows the stations of a LiveStationResponse, passed in the intent extra "Data", as a vertical
 * RecyclerView under a banner ad. onCreate reads the extra before setupList, because setupList
 * builds LiveStationsAdapter from its getStations list. The ad is resumed, paused and destroyed
 * along with the activity's lifecycle.
 */
package com.sytanex.app;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.sytanex.app.adapter.LiveStationsAdapter;
import com.sytanex.app.databinding.LiveStationBinding;
import com.sytanex.app.models.LiveStationResponse;
import com.sytanex.app.models.Station;

import java.util.ArrayList;
import java.util.List;

public class LiveStationActivity extends android.support.v7.app.AppCompatActivity{
	LiveStationBinding binding;
	private List<String> suggestionNames = new ArrayList<>();
	LiveStationResponse stationData;
	List<Station> trainList = new ArrayList<>();
	String stationName = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.live_station);
		// The extra has to be a LiveStationResponse that was put in as a Serializable, or the cast
		// fails.
		stationData= (LiveStationResponse) getIntent().getSerializableExtra("Data");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setupAds();
		setupList();
	}

	
	private void setupAds() {
		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		binding.adView.setAdListener(new LiveStationAdListener(this));
		binding.adView.loadAd(adRequest);
	}
	
	private void setupList() {
		// The root layout is made visible before the list is attached.
		binding.rootLayout.setVisibility(View.VISIBLE);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(manager);
		LiveStationsAdapter adapter = new LiveStationsAdapter(stationData.getStations(),this);
		binding.recyclerView.setAdapter(adapter);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		if(binding.adView != null)
			binding.adView.resume();
	}
	
	@Override
	public void onPause() {
		// The ad is paused before super.onPause and destroyed before super.onDestroy.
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
