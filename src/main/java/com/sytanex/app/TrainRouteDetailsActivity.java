/*
 * Loads a train's route from the server for the number in the "TRAINNO" extra and lists its stops.
 * onCreate builds ApiServices and calls loadRoute, which shows a progress HUD and passes the
 * replayed JSON response to RouteObserver along with this activity. showRoute sets the title and
 * list, prepares an interstitial ad and starts a single-thread scheduler that runs
 * RouteRefreshRunnable every 7 seconds. onDestroy stops that scheduler and disposes the request
 * subscription.
 */
package com.sytanex.app;

import io.reactivex.Observable;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sytanex.app.Retrofit.ApiServices;
import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.adapter.TrainDetailsAdapter;
import com.sytanex.app.databinding.TrainDetailsBinding;
import com.sytanex.app.models.RouteStop;
import com.sytanex.app.models.TrainRoute;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TrainRouteDetailsActivity extends AppCompatActivity {
TrainDetailsBinding binding;
String trainNo="";
private ApiServices apiServices;
/**
 * Static, so shared by every instance: showProgress replaces it and dismissProgress dismisses the
 * latest one.
 */
private static KProgressHUD progressHud;
 TrainRoute trainRoute;
List<RouteStop> routeStops;
 InterstitialAd interstitialAd;
/**
 * Null until showRoute starts it, hence the null check in onDestroy.
 */
ScheduledExecutorService threadpool;

io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The network call runs on the io scheduler and results arrive on the main thread; the
     * response stays a raw JsonObject for RouteObserver.
     */
    private Observable<com.google.gson.JsonObject> fetchTrainDetails(String trainNo) {
        return apiServices.getTraindetails(trainNo).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }




    public static void showProgress(Context context, String message) {

        progressHud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }



    private void setupStops(List<RouteStop> stops) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.routeRecyclerView.setLayoutManager(layoutManager);
       TrainDetailsAdapter adapter = new TrainDetailsAdapter(stops, this);
        binding.routeRecyclerView.setAdapter(adapter);
    }


    void showMessage(String msg) {
        Snackbar snack = Snackbar.make(binding.mainLayout, msg, Snackbar.LENGTH_LONG);
        snack.getView().setBackgroundColor(getResources().getColor(R.color.apptheme_color));
        snack.show();
    }

    /**
     * Must follow showProgress, since progressHud is null until then.
     */
    public static void dismissProgress() {

        progressHud.dismiss();
    }

    final void showRoute() {
        List<RouteStop> stops = trainRoute.getStops();
        // Joins number, name, the first stop's station name and the last stop's station code, e.g.
        // "101", "Mail", "Alpha", "ZZ" give "101-Mail (Alpha-ZZ)". The stop list must be non-empty
        // for get(0).
        String title = trainRoute.getTrainNumber() + "-" + trainRoute.getTrainName() + " ("+ stops.get(0).getStationName() + "-" + stops.get(stops.size() - 1).getStationCode() + ")";
        binding.titleText.setText(title);
        setupStops(stops);
        setupInterstitial();
        // Starts the executor that runs RouteRefreshRunnable every 7 seconds, with the first run
        // after 7 seconds; onDestroy shuts it down.
        threadpool = Executors.newSingleThreadScheduledExecutor();
        threadpool.scheduleAtFixedRate(new RouteRefreshRunnable(this),7,7,TimeUnit.SECONDS);

    }
    private void setupInterstitial() {
         interstitialAd  = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest request = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new RouteAdListener(this));
    }
    /**
     * Does nothing when the ad has not finished loading, so an early call shows nothing.
     */
    final void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }
    private void setupAds() {
        AdRequest request = new AdRequest.Builder().build();
        binding.adView.setAdListener(new RouteDetailsAdListener(this));
        binding.adView.loadAd(request);

    }

 /**
  * replay plus connect sends one request, and only after RouteObserver is attached. The
  * subscribeOn and observeOn here repeat the ones already set in fetchTrainDetails.
  */
 public void loadRoute(){
        io.reactivex.observables.ConnectableObservable<com.google.gson.JsonObject> route = fetchTrainDetails(trainNo).replay();
        showProgress(this, "Loading...");
    subscriptions.add(route.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(new RouteObserver(this)));
     route.connect();

 }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_train_details);
        trainNo = getIntent().getStringExtra("TRAINNO");
    apiServices= RetrofitClient.getRetrofit(this).create(ApiServices.class);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // loadRoute needs trainNo and apiServices, both set above.
    loadRoute();
    setupAds();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:                             //Back-button
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // shutdownNow stops future runs and interrupts a running one; the null check covers
        // destruction before showRoute ran.
        if (threadpool != null)
            threadpool.shutdownNow();
        subscriptions.dispose();
        super.onDestroy();
    }
}
