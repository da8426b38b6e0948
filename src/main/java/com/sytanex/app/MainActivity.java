/*
 * Runs a train search form: the user types station names, which fetch suggestions from the
 * network, then picks a date, class and quota and enters a train number. A station code is stored
 * only when a suggestion is tapped, the stations are swapped, or an AvailableTrain arrives in the
 * intent extra "value". The search button checks the codes, the date and the train number, then
 * searchTrains fetches train details over RxJava for MainClassesObserver. Given a non-empty class
 * code, showAvailableClass opens SeatAvailabilityActivity with the collected fields. Banner and
 * interstitial ads follow the activity lifecycle, and onDestroy releases the scheduler and the
 * subscriptions.
 */
package com.sytanex.app;

import io.reactivex.Observable;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sytanex.app.Retrofit.ApiServices;
import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.adapter.StationAdapter;
import com.sytanex.app.databinding.TrainFareSearchBinding;
import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.AvailabilityItem;
import com.sytanex.app.models.AvailableTrain;
import com.sytanex.app.models.FareItem;
import com.sytanex.app.models.JourneyDetails;
import com.sytanex.app.models.LifecycleListener;
import com.sytanex.app.models.SeatStatus;
import com.sytanex.app.models.Station;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, LifecycleListener {
    JourneyDetails searchForm = new JourneyDetails();
    /**
     * Journey date text passed on with the search. It starts as AppUtils.getTodayDate() and is
     * replaced by the picker or the intent, and the search will not run while it is empty.
     */
    String journeyDate = "";
    AvailableTrain trainInfo;
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    Calendar calendar = Calendar.getInstance();
    /**
     * Station codes change only on a suggestion tap, a swap or the intent prefill. Typing a name
     * leaves them as they were, so the search checks these codes rather than the field text.
     */
    String trainNumber = "", classCode = "", quotaName = "", toStationCode = "", fromStationCode = "";
    List<FareItem> stationSuggestions = new ArrayList<>();
    List<SeatStatus> trainClasses = new ArrayList<>();
    List<AvailabilityItem> availabilityList = new ArrayList<>();
    List<String> stationNames = new ArrayList<>();
    List<Station> stationEntries = new ArrayList<>();
    /**
     * Text of the last suggestion request, shared by both station fields. A field whose text
     * matches it, ignoring case, sends no new request.
     */
    String lastQuery = "";
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    StationAdapter stationAdapter;
    /**
     * The station field edited most recently. The text watchers set it, and onFilterEmpty and
     * refreshStationAdapter read it to decide which field to serve.
     */
    View focusedView;
    /**
     * Static, so all instances share one HUD reference. Each showProgress call replaces it, and
     * hideProgress dismisses only the latest one.
     */
    private static KProgressHUD progressHud;

    String selectedDate;
    TrainFareSearchBinding binding;
    private ApiServices apiServices;
    /**
     * Total degrees the swap icon has turned. It grows by 180 on each swap (180, 360, 540 and so
     * on), so the icon keeps turning the same way instead of turning back.
     */
    int swapRotation = 0;
    private String todayDate;
    /**
     * Created only when the activity starts with extras and null otherwise, which is why onDestroy
     * checks it first.
     */
    ScheduledExecutorService scheduler;

    public static void showProgress(Context context, String message) {
        progressHud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5F)
                .show();
    }

    public static void hideProgress() {
        progressHud.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        binding.dateInput.setOnClickListener(this);

        final Calendar calendar = Calendar.getInstance();
        apiServices = RetrofitClient.getRetrofit(this).create(ApiServices.class);
        todayDate = (new SimpleDateFormat("dd MMM, yyyy")).format(calendar.getTime());

        // Defaulting to today lets a search pass the date check without the picker being opened.
        journeyDate = AppUtils.getTodayDate();
        refreshStationAdapter();
        loadBannerAd();
        binding.dateInput.setText(AppUtils.getTodayDate());
        if (getIntent().getExtras() != null) {
            trainInfo = (AvailableTrain) getIntent().getSerializableExtra("value");
            // This runs before the text watchers are attached below, so filling the station fields
            // here sends no suggestion request.
            populateFields();
            initInterstitialAd();

            // Checks every 10 seconds, first after 10 seconds, on the main thread, as the ad calls
            // need; onDestroy shuts the scheduler down. Exceptions are caught and the check runs
            // again next time.
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new Runnable() {
                                              @Override
                                              public void run() {
                                                  runOnUiThread(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                  if (interstitialAd != null) {
                                                      try {
                                                          if (interstitialAd.isLoaded()) {
                                                              showInterstitial();
                                                          }
                                                      } catch (Exception e) {
                                                          // ignored, retried on the next run
                                                      }
                                                  }
                                                      }
                                                  });
                                              }
                                          }
                    , 10, 10, TimeUnit.SECONDS);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.reverseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapStations();
            }
        });
        // Each watcher sets focusedView before calling onFilterEmpty(). That method
        // picks the field from focusedView, so the order matters.
        binding.toStationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                focusedView = binding.toStationInput;
                onFilterEmpty();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.fromStationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                focusedView = binding.fromStationInput;
                onFilterEmpty();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setupListeners();
    }


    private void setupListeners() {

        binding.searchButton.setOnClickListener(this);
        // getItemAtPosition reads from the adapter's current filtered list, so the stored code
        // belongs to the row the user actually tapped.
        binding.toStationInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                toStationCode = ((Station) parent.getItemAtPosition(position)).getStationCode();
            }
        });
        binding.fromStationInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                fromStationCode = ((Station) parent.getItemAtPosition(position)).getStationCode();
            }
        });
    }

    private void initInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Loading finishes asynchronously; the scheduler set up in onCreate polls isLoaded and
        // shows the ad once it is ready.
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new MainAdListener(this));
    }

    final void showInterstitial() {
        // isLoaded is checked again so that a call made before the ad has loaded does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Makes two passes over the list. The first returns "SL" if its availability equals the
     * R.string.yes text, ignoring case; the second returns the first class in list order that
     * matches. For example, [3A yes, SL yes] gives "SL" and [3A no, 2A yes] gives "2A". An empty
     * list or no match gives "", which showAvailableClass reports as an error.
     */
    public String findAvailableClass(List<AvailabilityItem> availabilities) {

        // sleeper class is preferred when it is available
        for (AvailabilityItem item : availabilities) {
            if (item.getClassCode().equalsIgnoreCase("SL") && item.getAvailability().equalsIgnoreCase(getResources().getString(R.string.yes))) {

                return item.getClassCode();
            }

        }
        for (int i = 0; i < availabilities.size(); i++) {
            if (availabilities.get(i).getAvailability().equalsIgnoreCase(getResources().getString(R.string.yes))) {
                return availabilities.get(i).getClassCode();
            }
        }

        return "";
    }

    private void populateFields() {

        binding.toStationInput.setText(trainInfo.getToStationName());
        binding.fromStationInput.setText(trainInfo.getFromStationName());
        binding.dateInput.setText(trainInfo.getJourneyDate());
        binding.trainNameInput.setText(trainInfo.getTrainNumber());
        // Copying the codes lets the passed train be searched straight away, without the user
        // tapping a suggestion.
        toStationCode = trainInfo.getToStationCode();
        fromStationCode = trainInfo.getFromStationCode();
        journeyDate = trainInfo.getJourneyDate();
    }

    /**
     * Reads every station from Room on the calling thread and gives one shared adapter to both
     * fields. For the field edited last, it then sets the field's own text again so the dropdown
     * filters again against the new data.
     */
    public void refreshStationAdapter() {

        List<Station> stationEntries = AppDatabase.getInstance(this).getStationNameDao().getAll();
        stationAdapter = new StationAdapter(MainActivity.this, R.layout.stationcode_name_row, stationEntries, this);
        binding.fromStationInput.setAdapter(stationAdapter);
        binding.toStationInput.setAdapter(stationAdapter);
        if (stationAdapter != null) {
            stationAdapter.notifyDataSetChanged();
            if (focusedView == binding.fromStationInput) {
                // Setting the same text fires the watcher, but onFilterEmpty returns early because
                // the watcher already stored this text in lastQuery, so no request loop starts.
                binding.fromStationInput.setText(binding.fromStationInput.getText());
                binding.fromStationInput.setSelection(binding.fromStationInput.getText().length());
            } else if (focusedView == binding.toStationInput) {
                binding.toStationInput.setText(binding.toStationInput.getText());
                binding.toStationInput.setSelection(binding.toStationInput.getText().length());
            }
        }
        // A threshold of 1 opens the dropdown after a single typed character.
        binding.fromStationInput.setThreshold(1);
        binding.toStationInput.setThreshold(1);
    }

    @Override
    public void onFilterEmpty() {
        AutoCompleteTextView textView = null;
        if (focusedView == binding.fromStationInput) {
            if (lastQuery.equalsIgnoreCase(binding.fromStationInput.getText().toString())) {
                return;
            }
            lastQuery = binding.fromStationInput.getText().toString();
            textView = binding.fromStationInput;
        } else if (focusedView == binding.toStationInput) {
            if (lastQuery.equalsIgnoreCase(binding.toStationInput.getText().toString())) {
                return;
            }
            lastQuery = binding.toStationInput.getText().toString();
            textView = binding.toStationInput;
        } else {
            // Neither station field was edited last, so there is nothing to look up.
            return;
        }
        loadStationSuggestions(this, textView.getText().toString().trim());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both suggestion lists are replaced with fresh ones before the request; StationsCallback
     * handles the response.
     */
    private void loadStationSuggestions(final Context context, String s) {
        stationNames = new ArrayList<>();
        stationEntries = new ArrayList<>();
        RetrofitClient.getRetrofit(this).create(ApiServices.class).getstationName(s).enqueue(new StationsCallback(this));
    }

    public void searchTrains() {
        // replay() turns the request into a ConnectableObservable that does nothing until
        // connect(). Connecting only after the observer is subscribed means the result cannot be
        // emitted before anyone is listening.
        io.reactivex.observables.ConnectableObservable<com.google.gson.JsonObject> observable = fetchTrainDetails(trainNumber).replay();
        showProgress(this, "Loading...");
        // Kept in disposables so that onDestroy cancels a request that is still in flight.
        disposables.add(observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new MainClassesObserver(this)));

        observable.connect();
    }

    public void swapStations() {
        swapRotation += 180;
        binding.reverseIcon.animate().rotation(swapRotation).start();
        String t = binding.toStationInput.getText().toString();
        // Each setText fires that field's watcher, the to field first and the from field second.
        // As a result focusedView ends on the from field, and a suggestion request may go out for
        // its new text.
        binding.toStationInput.setText(binding.fromStationInput.getText().toString());
        binding.fromStationInput.setText(t);
        binding.fromStationInput.setSelection(binding.fromStationInput.getText().length());
        binding.toStationInput.setSelection(binding.toStationInput.getText().length());
        // The codes are swapped along with the text so each field's code still matches the name it
        // shows.
        String temp = fromStationCode;
        fromStationCode = toStationCode;
        toStationCode = temp;

        Log.e("TTAAG", fromStationCode + " " + toStationCode);
    }

    void showAvailableClass(String className) {
        // An empty name is what findAvailableClass returns when no class has availability.
        if (className.isEmpty()) {
            displayErrorMessage("No Class Available");
            return;
        }
        Intent intent = new Intent(this, SeatAvailabilityActivity.class);
        intent.putExtra("trainNumber", trainNumber);
        intent.putExtra("fromstationCode", fromStationCode);
        intent.putExtra("tostationCode", toStationCode);
        // Only journeyDate is converted, through AppUtils.formatDate; the other extras are passed
        // as they are.
        intent.putExtra("tour_date", AppUtils.formatDate(journeyDate));
        intent.putExtra("class_name", className);
        intent.putExtra("quota_name", quotaName);
        startActivity(intent);
    }

    void displayErrorMessage(String msg) {
        Snackbar snackbar = Snackbar.make(binding.rootLayout, msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.apptheme_color));
        snackbar.show();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.dateInput) {
            // The dialog opens on the date held in calendar, which is the activity's creation time
            // until a date is picked. setMinDate blocks days before the current moment.
            DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            dialog.show();
        } else if (view == binding.searchButton) {
            // Fields are read at click time. The checks then run in order (from station, to
            // station, date, train number), and the first one that fails puts an error on its
            // field and stops the search.
            trainNumber = binding.trainNameInput.getText().toString();
            classCode = binding.classSpinner.getSelectedItem().toString();
            quotaName = binding.quotaSpinner.getSelectedItem().toString();
            if (!fromStationCode.equalsIgnoreCase("")) {
                if (!toStationCode.equalsIgnoreCase("")) {
                    if (!journeyDate.equalsIgnoreCase("") && !journeyDate.isEmpty()) {
                        if (!trainNumber.equalsIgnoreCase("") && !trainNumber.isEmpty()) {
                            searchTrains();
                        } else binding.trainNameInput.setError("Type Train No.");
                    } else binding.dateInput.setError("Select Journey Date");
                } else binding.toStationInput.setError("Select Suggest Station");
            } else binding.fromStationInput.setError("Select Suggest Station");
        }
    }

    /**
     * The schedulers are set here and again in searchTrains; either way the request runs on the io
     * pool and the result arrives on the main thread.
     */
    private Observable<com.google.gson.JsonObject> fetchTrainDetails(String trainNumber) {
        return apiServices.getTraindetails(trainNumber)
                .toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Updating the shared calendar makes the next dialog open on this date. monthOfYear is
            // zero-based, which is what Calendar.MONTH expects, so it is stored unchanged.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd MMM, yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            // Uses the same "dd MMM, yyyy" pattern as todayDate, with the device's default locale
            // for the month abbreviation.
            journeyDate = sdf.format(calendar.getTime());
            binding.dateInput.setText(journeyDate);
        }

    };

    private void loadBannerAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The listener is attached before loadAd so that it sees the outcome of this request.
        binding.adView.setAdListener(new MainAdCallback(this));
        binding.adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: the banner is destroyed, the scheduler is stopped so no
        // more ad checks are posted to the UI thread, and the subscriptions are disposed so the
        // search observer is not called after the activity is gone.
        if (binding.adView != null)
            binding.adView.destroy();
        if (scheduler != null)
            scheduler.shutdownNow();
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner pauses with the activity and resumes again in onResume.
        if (binding.adView != null)
            binding.adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.adView != null)
            binding.adView.resume();
    }
}
