/*
 * Shows a PNR record received as the intent extra "Data": the journey header, the passengers and
 * the chart status. Showing the passengers starts an RxJava chain that maps each passenger's
 * status through mapStatusCode, and fetchPrediction either settles the status locally or asks the
 * prediction service. A separate request fetches the trains between the two stations, and
 * PnrStatusCallback receives it. The share menu item screenshots the root view and sends the image
 * through a chooser.
 */
package com.sytanex.app;

import io.reactivex.Observable;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.sytanex.app.Retrofit.ApiServices;
import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.adapter.PassengerAdapter;
import com.sytanex.app.databinding.JourneyDetailsBinding;
import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.AvailableTrain;
import com.sytanex.app.models.Passenger;
import com.sytanex.app.models.PnrData;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class PnrStatusActivity extends AppCompatActivity implements View.OnClickListener {
    String travelTime;
    AvailableTrain trainStatus;
    PnrData pnrData = new PnrData();
    PassengerAdapter passengerAdapter;
    private ApiServices apiServices;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    JourneyDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pnr_status);
        // The extra replaces the default PnrData, and the code below calls its getters directly,
        // so the caller must supply it.
        pnrData = (PnrData) getIntent().getSerializableExtra("Data");
        loadAd();
        // Must be assigned before populateViews, because that method starts the status chain,
        // which reaches fetchPrediction and its use of apiServices.
        apiServices = RetrofitClient.getFallbackRetrofit(this).create(ApiServices.class);
        // Only logs the mapped code for each passenger; the passengers themselves are not changed
        // here.
        for (Passenger p : pnrData.getPassengers()) {
            Log.e("Tag", mapStatusCode(p.getCurrentStatus()));
        }
        populateViews();
        fetchAvailableTrains();
    }

    private void showPassengers(List<Passenger> passengerList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.pnrView.setVisibility(View.VISIBLE);
        passengerAdapter = new PassengerAdapter(passengerList, this);
        binding.recyclerView.setAdapter(passengerAdapter);

        // The status lookup starts from here, so it runs once each time populateViews shows the
        // passengers.
        fetchPnrStatus();
    }

    private void loadAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        binding.adView.setAdListener(new PnrAdListener(this));
        binding.adView.loadAd(adRequest);
    }

    private void populateViews() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.fromStationFullName.setText(pnrData.getFromStation());
        binding.fromStationShortName.setText(pnrData.getFromStationCode());
        binding.toStationShortName.setText(pnrData.getToStationCode());
        binding.toStationFullName.setText(pnrData.getToStation());
        binding.trainNumber.setText(pnrData.getTrainNumber());
        binding.trainName.setText(pnrData.getTrainName());
        binding.journeyDateText.setText("Journey Date :- " + AppUtils.formatDisplayDate(pnrData.getJourneyDate()));
        binding.journeyClassText.setText("Journey Class :- " + pnrData.getJourneyClass());

        showPassengers(pnrData.getPassengers());

        if (pnrData.isChartPrepared()) binding.chartIsPreparedText.setText("Chart Prepared");
        else binding.chartIsPreparedText.setText("Chart not Prepare");
    }

    /**
     * Passes the station codes, and the journey date in the API's format.
     */
    private void fetchAvailableTrains() {
        // The callback receives this activity and so can reach updatePassengerStatus or
        // showPlaceholders.
        trainStatus = new AvailableTrain();
        RetrofitClient.getRetrofit(this)
                .create(ApiServices.class)
                .getAvailableTrains(pnrData.getFromStationCode(), pnrData.getToStationCode(), AppUtils.formatApiDate(pnrData.getJourneyDate()))
                .enqueue(new PnrStatusCallback(this));
    }

    /**
     * Hides both loaders and shows the departure and arrival times formatted by
     * AppUtils.formatTime. The parameter hides the trainStatus field.
     */
    void updatePassengerStatus(AvailableTrain trainStatus) {
        binding.loader.setVisibility(View.GONE);
        binding.secondaryLoader.setVisibility(View.GONE);
        binding.scheduledDepartureText.setVisibility(View.VISIBLE);
        binding.secondaryArrivalText.setVisibility(View.VISIBLE);

        binding.scheduledDepartureText.setText(AppUtils.formatTime(trainStatus.getDepartureTime()));
        binding.secondaryArrivalText.setText(AppUtils.formatTime(trainStatus.getArrivalTime()));
    }

    /**
     * Has the same visibility changes as updatePassengerStatus but shows "-" in place of both
     * times.
     */
    public void showPlaceholders() {
        binding.loader.setVisibility(View.GONE);
        binding.secondaryLoader.setVisibility(View.GONE);
        binding.scheduledDepartureText.setVisibility(View.VISIBLE);
        binding.secondaryArrivalText.setVisibility(View.VISIBLE);
        binding.scheduledDepartureText.setText("-");
        binding.secondaryArrivalText.setText("-");
    }

    /**
     * Each passenger goes through PnrStatusListFunction and PnrPredictionFunction before
     * PnrStatusObserver. The subscription is kept in disposables.
     */
    public void fetchPnrStatus() {
        // replay() holds back the single PnrData emission until connect(), which is called only
        // after the chain is subscribed.
        io.reactivex.observables.ConnectableObservable<PnrData> observable = createPnrObservable().replay();

        disposables.add(observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new PnrStatusListFunction(this))
                .flatMap(new PnrPredictionFunction(this))
                .subscribeWith(new PnrStatusObserver(this)));

        observable.connect();
    }

    public Observable<PnrData> createPnrObservable() {
        return Observable.just(pnrData);
    }

    @Override
    public void onClick(View v) {

    }

    // status codes 4 to 7 are resolved here, waitlist codes ask the prediction service
    Observable<Passenger> fetchPrediction(Passenger passenger, String statusCode) {
        // statusCode must be a code from mapStatusCode(). Codes 1 to 3 always carry "/position"; e.g.
        // "2/15" queries with type "2" and position "15". Code 5 leaves the prediction unchanged.
        List<String> status = Arrays.asList(statusCode.split("/"));
        // Only the first segment of the code is compared; codes 4, 5, 6 and 7 return at once
        // without a network call.
        if (status.get(0).equalsIgnoreCase("4")) {
            passenger.setPrediction("100");
            return Observable.just(passenger);
        } else if (status.get(0).equalsIgnoreCase("5")) {
            return Observable.just(passenger);
        } else if (status.get(0).equalsIgnoreCase("7")) {
            passenger.setPrediction("Canceled");
            return Observable.just(passenger);
        } else if (status.get(0).equalsIgnoreCase("6")) {
            passenger.setPrediction("0");
            return Observable.just(passenger);
        } else
            return apiServices.getPridiction(AppUtils.formatApiDate(pnrData.getJourneyDate()), status.get(1), status.get(0), pnrData.getJourneyClass().toLowerCase())
                    .toObservable()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new PredictionResponseFunction(this, passenger));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_icon, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share: {
                // Captures the whole root view, writes it to a file through AppUtils.saveBitmap,
                // and shares that file.
                Bitmap bitmap = AppUtils.takeScreenshot(binding.getRoot());

                File file = AppUtils.saveBitmap(bitmap);
                shareScreenshot(file);
                return true;
            }

            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareScreenshot(File imageFile) {
        Uri uri = Uri.fromFile(imageFile);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "TrainTkT");
        share.putExtra(Intent.EXTRA_TEXT,
                "Check out  TrainTkT at PlayStore https://play.google.com/store/apps/details?id=com.sytanex.app");
        // From Android N on, file URIs in intents are rejected, so a FileProvider content URI with
        // read permission replaces it. The authority, package name plus ".provider", must match
        // the provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile);
            share.setDataAndType(uri, "image/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Set after the version branch so the stream carries whichever URI was chosen.
        share.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(share, "Share Screenshot"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(PnrStatusActivity.this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isDestroyed() {
        if (!disposables.isDisposed()) {

            disposables.clear();
            disposables.dispose();
        }

        return super.isDestroyed();
    }

    // 4 confirmed, 6 regret, 7 cancelled, 5 unknown; 1/2/3 are waitlist types followed by the position
    public String mapStatusCode(String statusCode) {
        // The status is split on "/". For example, "CNF/B2/34" gives "4", "WL/15/GN" gives
        // "GN"+"WL" = "GNWL" and so "2/15", and "TQWL/30/TQWL10" gives "3/30". The checks run in
        // the order written and use contains, so the first match wins.
        try {
            List<String> status = Arrays.asList(statusCode.split("/"));
            if (status.get(0).contains("REGRET")) {
                return "6";
            } else if (status.get(0).contains("CAN")) {
                return "7";
            } else if (status.get(0).contains("RAC") || status.get(0).contains("CNF") || status.get(0).contains("AVAILABLE")) {
                return "4";
            } else if (status.get(0).equalsIgnoreCase("WL")) {
                if ((status.get(status.size() - 1) + status.get(0)).equalsIgnoreCase("GNWL")) {
                    return "2/" + status.get(status.size() - 2);
                } else return "5";
            } else if (status.get(0).contains("PQWL") || status.get(0).contains("RSWL") || status.get(0).contains("RQWL")) {
                // The position is the second-to-last segment, so a waitlist status with no "/"
                // throws inside the try.
                return "1/" + status.get(status.size() - 2);
            } else if (status.get(0).contains("GNWL") || status.get(0).contains("RLWL") || status.get(0).contains("RLGN")) {
                return "2/" + status.get(status.size() - 2);
            } else if (status.get(0).contains("TQWL")) {
                return "3/" + status.get(status.size() - 2);
            } else {
                return "5";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "5";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.adView != null)
            binding.adView.resume();
    }

    @Override
    public void onPause() {
        if (binding.adView != null)
            binding.adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (binding.adView != null)
            binding.adView.destroy();
        // Disposing here stops the status chain from updating views after the activity is
        // destroyed.
        disposables.dispose();
        super.onDestroy();

    }
}
