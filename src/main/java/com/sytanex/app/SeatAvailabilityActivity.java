/*
 * Shows seat availability, fares and predictions for one train journey whose train, stations,
 * date, class and quota arrive as Intent extras. onCreate stores those extras in fields, builds
 * one ApiServices from RetrofitClient.getRetrofit for availability and fares and one from
 * getFallbackRetrofit for predictions, then calls loadSeatAvailability. That method shares one
 * availability request between SeatAvailabilityObserver and a chain through SeatListMapper and
 * FareRequestMapper into SeatStatusObserver. Those helpers receive the activity itself, and
 * fetchPrice, resolvePrediction and getClassNames read its fields, so the Intent fields and
 * journeyDetails are state shared across the whole flow. classifyStatus produces the code strings
 * that resolvePrediction acts on.
 */
package com.sytanex.app;

import io.reactivex.Observable;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sytanex.app.Retrofit.ApiServices;
import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.adapter.SeatAvailabilityAdapter;
import com.sytanex.app.databinding.SeatAvailabilityBinding;
import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.AvailabilityItem;
import com.sytanex.app.models.FareItem;
import com.sytanex.app.models.JourneyDetails;
import com.sytanex.app.models.SeatStatus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SeatAvailabilityActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set once in onCreate; every method that touches views goes through it, so none of them may
     * run before setContentView there.
     */
    SeatAvailabilityBinding binding;
    /**
     * Starts as an empty JourneyDetails; bindJourneyDetails, getClassNames and loadDefaultPrice
     * read whatever it holds when they are called.
     */
    JourneyDetails journeyDetails = new JourneyDetails();
    /**
     * Receives both disposables from every loadSeatAvailability call; onDestroy clears and
     * disposes it so late network results stop reaching this activity.
     */
    io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    /**
     * These defaults are overwritten in onCreate by getStringExtra, which returns null for a
     * missing extra, so callers must supply every key.
     */
    String trainNumber = "";
    String className = "";
    String quotaName = "";
    String toStationCode = "";
    String fromStationCode = "";
    String formattedDate;
    String tourDate;
    /**
     * seatApi serves availability and fare requests; predictionApi, built from the fallback
     * Retrofit, serves only getPridiction.
     */
    private ApiServices seatApi;
    private ApiServices predictionApi;
    SeatAvailabilityAdapter seatAdapter;
    private io.reactivex.disposables.CompositeDisposable pendingSubscriptions = new io.reactivex.disposables.CompositeDisposable();
    ArrayList<AvailabilityItem> trainClasses;
    ArrayList<SeatStatus> seatStatuses;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Static, so it is shared by every instance: showProgress overwrites it with a new HUD and
     * hideProgress dismisses only the most recent one.
     */
    private static KProgressHUD progressHud;
    List<FareItem> fares = new ArrayList<>();

    @Override
    public void onPause() {
        if (binding.adView != null) {
            binding.adView.pause();
        }
        super.onPause();
    }

    /**
     * The request sends the age in the third position and the activity's current class in the
     * fifth. The reply is parsed by FareParser.
     */
    private Observable<String> fetchPrice(JourneyDetails journey, String age) {
        // Nothing is sent until a subscriber attaches; the request runs on the io scheduler and
        // FareParser runs on the main thread. Stations, train and date come from the journey
        // argument, while class and quota come from the activity's fields.
        return seatApi.getPrice(journey.getFromStationCode(), journey.getToStationCode(), age, journey.getTrainNumber(), this.className, quotaName, AppUtils.formatDate(journey.getDate()))
                .toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new FareParser(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.adView != null) {
            binding.adView.resume();
        }
    }

    /**
     * Expects the classifyStatus format "code/number". Trace "2/15": code "2" is none of the local
     * cases, so the request goes out with "15" second and "2" third, and PredictionParser maps the
     * reply for this seatStatus. Code "4" sets prediction "100", "6" sets "0" and "5" returns the
     * status unchanged, all without a network call. Codes other than 4, 5 and 6 need the "/number"
     * part, since get(1) is read for them.
     */
    Observable<SeatStatus> resolvePrediction(SeatStatus seatStatus , String status) {
       final List<String> finalStatus = Arrays.asList(status.split("/"));
      //Update Normal Sorted Status
       if(finalStatus.get(0).equalsIgnoreCase("4")) {
           seatStatus.setPrediction("100");
           return Observable.just(seatStatus);
       }
       else if (finalStatus.get(0).equalsIgnoreCase("5")){
           return Observable.just( seatStatus);
       }
       else if (finalStatus.get(0).equalsIgnoreCase("6")){
           seatStatus.setPrediction("0");
           return Observable.just(  seatStatus);
       }
      // Fetch prediction data from the server
        return predictionApi.getPridiction(
                AppUtils.formatPredictionDate( seatStatus.getDate()), finalStatus.get(1), finalStatus.get(0), className.toLowerCase()).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(new PredictionParser(this, seatStatus));
    }

    /**
     * Builds a new spinning HUD on each call, dimming the background by half and letting the user
     * cancel it, and stores it in the static field for hideProgress.
     */
    public static void showProgress(Context context, String message) {

        progressHud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    private void shareScreenshot(File photoFile) {
        Uri photoUri = Uri.fromFile(photoFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TrainTkT");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out  TrainTkT at PlayStore https://play.google.com/store/apps/details?id=com.sytanex.app");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photoFile);
            shareIntent.setDataAndType(photoUri, "image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
        try {
            startActivity(Intent.createChooser(shareIntent, "Share Screenshot"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each call creates a fresh vertical layout manager and adapter, replacing the previous list;
     * seatAdapter keeps the latest adapter.
     */
    void setupSeatList(List<SeatStatus> statuses) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.seatRecyclerView.setLayoutManager(layoutManager);
        seatAdapter = new SeatAvailabilityAdapter(statuses, this);
        binding.seatRecyclerView.setAdapter(seatAdapter);
    }

    /**
     * Keeps only the digit characters in their order, e.g. "WL 12" gives "12"; input with no
     * digits gives "". Character.isDigit also accepts digits from other scripts.
     */
    public static String digitsOnly(String input) {
        String temp = "";
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            if (Character.isDigit(ch)) {
                temp += ch;
            }
        }
        return temp;
    }

    /**
     * Uses the activity's train, stations, tourDate and quota with the class given here, so
     * another class can be queried without changing className; the class is also handed to
     * SeatAvailabilityMapper.
     */
    private Observable<JourneyDetails> fetchSeatAvailability(String className) {
        return seatApi.getSeatAvailabiltyRx(trainNumber, fromStationCode, toStationCode, tourDate, className, quotaName)
                .toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new SeatAvailabilityMapper(this, className));
    }

    final void showSnackbar(String msg) {
        Snackbar snack = Snackbar.make(binding.mainLayout, msg, Snackbar.LENGTH_LONG);
        snack.getView().setBackgroundColor(getResources().getColor(R.color.apptheme_color));
        snack.show();
    }

    /**
     * Must follow a showProgress call, as progressHud is null until then.
     */
    public static void hideProgress() {
        progressHud.dismiss();
    }

    private void setupAds() {
        AdRequest request = new AdRequest.Builder().build();
        binding.adView.setAdListener(new SeatAvailabilityAdListener(this));
        binding.adView.loadAd(request);
    }


    /**
     * Copies the journey's station, train and class fields into the header. It fills the class
     * spinner from getClassNames so the current class comes first, then starts the default fare
     * request.
     */
    final void bindJourneyDetails() {
        binding.fromStationCodeText.setText(journeyDetails.getFromStationCode());
        binding.fromStationNameText.setText(journeyDetails.getFromStationName());
        binding.trainNameText.setText(journeyDetails.getTrainName());
        binding.trainNumberText.setText(journeyDetails.getTrainNumber());
        binding.toStationCodeText.setText(journeyDetails.getToStationCode());
        binding.toStationNameText.setText(journeyDetails.getToStationName());
        binding.classNameText.setText(journeyDetails.getClassName());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_row, getClassNames());
        binding.classSpinner.setAdapter(adapter);
        loadDefaultPrice();
    }

    /**
     * Requests the fare for age "19" and hands it to FareTextObserver. The subscribeOn here does
     * not change where the request runs, because in RxJava the subscribeOn nearest the source
     * wins, and that is the io one inside fetchPrice.
     */
    private void loadDefaultPrice() {
        FareTextObserver observer = new FareTextObserver(SeatAvailabilityActivity.this);
        fetchPrice(journeyDetails, "19").subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * replay turns the request into a ConnectableObservable so both chains share one network call.
     * The call starts only at connect, which comes after both subscribers are attached. The first
     * chain feeds SeatAvailabilityObserver; the second flat-maps each JourneyDetails through
     * SeatListMapper and then FareRequestMapper into SeatStatusObserver.
     */
    public void loadSeatAvailability(String classCode) {
        showProgress(this, "Wait");
        io.reactivex.observables.ConnectableObservable<JourneyDetails> availability = fetchSeatAvailability(classCode).replay();
        subscriptions.add(availability.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new SeatAvailabilityObserver(this)));
        subscriptions.add(availability.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap(new SeatListMapper(this)).flatMap(new FareRequestMapper(this)).subscribeWith(new SeatStatusObserver(this)));
        availability.connect();
    }

    /**
     * Order matters: the binding must exist before setupAds and the listeners. The ApiServices and
     * Intent fields must be set before loadSeatAvailability, because fetchSeatAvailability reads
     * them. Extra keys are case-sensitive, so callers must use "fromstationCode", "tostationCode",
     * "tour_date" and the others exactly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seat_availability);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        formattedDate = new SimpleDateFormat("dd MMM, yyyy").format(calendar.getTime());
        seatApi = RetrofitClient.getRetrofit(this).create(ApiServices.class);
        predictionApi = RetrofitClient.getFallbackRetrofit(this).create(ApiServices.class);
        trainNumber = getIntent().getStringExtra("trainNumber");
        fromStationCode = getIntent().getStringExtra("fromstationCode");
        toStationCode = getIntent().getStringExtra("tostationCode");
        tourDate = getIntent().getStringExtra("tour_date");
        className = getIntent().getStringExtra("class_name");
        quotaName = getIntent().getStringExtra("quota_name");
        setupAds();
        binding.classSpinner.setOnItemSelectedListener(new SeatClassSelectedListener(this));
        binding.firstTab.setOnClickListener(this);
        binding.secondTab.setOnClickListener(this);
        binding.thirdTab.setOnClickListener(this);
        loadSeatAvailability(className);


    }

    // Maps a raw status to a category code, followed by the waiting list number where there is one
    public String classifyStatus(String currentstatus) {
        // Checks run in order and the first match wins; "NOT AVAILABLE" is tested before
        // "AVAILABLE" because it contains that word. Trace "GNWL25/WL12": the first part holds
        // none of REGRET, RAC, CNF or AVAILABLE, and the second holds neither RAC nor AVAILABLE.
        // GNWL then gives "2/" plus the digits of the second part, "2/12". A status with no "/"
        // that fails the first two tests throws at get(1), as does null input, and the catch turns
        // both into "5".
        try {
            final List<String> finalStatus = Arrays.asList(currentstatus.split("/"));
            if (finalStatus.get(0).contains("REGRET") || finalStatus.get(0).contains("NOT AVAILABLE"))
                return "6";
            else if (finalStatus.get(0).contains("RAC") || finalStatus.get(0).contains("CNF") || finalStatus.get(0).contains("AVAILABLE"))
                return "4";
            else if (finalStatus.get(1).contains("RAC") || finalStatus.get(1).contains("AVAILABLE"))
                return "4";
            else if (finalStatus.get(0).contains("PQWL") || finalStatus.get(0).contains("RSWL") || finalStatus.get(0).contains("RQWL"))
                return "1" + "/" + digitsOnly(finalStatus.get(1));
            else if (finalStatus.get(0).contains("GNWL") || finalStatus.get(0).contains("RLWL") || finalStatus.get(0).contains("RLGN"))
                return "2" + "/" + digitsOnly(finalStatus.get(1));
            else if (finalStatus.get(0).contains("TQWL"))
                return "3" + "/" + digitsOnly(finalStatus.get(1));
            else
                return "5";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "5";
    }

    /**
     * Puts the current class first, then each other class whose available flag equals the yes
     * string ignoring case, in list order. E.g. current "SL" with classes SL yes, 3A yes, 2A no
     * gives ["SL", "3A"]; another class listed twice appears twice.
     */
    public List<String> getClassNames() {
        List<String> names = new ArrayList<>();
        names.add(journeyDetails.getClassName());
        for (int i = 0; i < journeyDetails.getClasses().size(); i++) {
            if (journeyDetails.getClasses().get(i).getAvailable().equalsIgnoreCase(getResources().getString(R.string.yes))) {
                if (!journeyDetails.getClasses().get(i).getClassName().equalsIgnoreCase(journeyDetails.getClassName()))
                    names.add(journeyDetails.getClasses().get(i).getClassName());
            }
        }
        return names;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_icon, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (binding.adView != null) {
            binding.adView.destroy();
        }

        // Clearing and disposing here stops pending availability results from reaching the views
        // of a destroyed activity.
        if (!subscriptions.isDisposed()) {
            subscriptions.clear();
            subscriptions.dispose();
        }
        if (!pendingSubscriptions.isDisposed()) {
            subscriptions.clear();
            subscriptions.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:                             //Back-button
                onBackPressed();
                return true;
            // Captures the root view as it looks at this moment, saves it through AppUtils and
            // passes the file to shareScreenshot, all on the main thread.
            case R.id.share:
                View view = binding.getRoot();
                Bitmap bitmap = AppUtils.captureView(view);
                File screenshot = AppUtils.saveScreenshot(bitmap);
                shareScreenshot(screenshot);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only restyles the tabs: the clicked one gets a solid theme background with white text, and
     * the other two get the line_box outline with theme-colored text.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.firstTab) {
            binding.firstTab.setBackgroundColor(getResources().getColor(R.color.apptheme_color));
            binding.firstTab.setTextColor(getResources().getColor(R.color.white));
            binding.secondTab.setBackground(getResources().getDrawable(R.drawable.line_box));
            binding.secondTab.setTextColor(getResources().getColor(R.color.apptheme_color));
            binding.thirdTab.setBackground(getResources().getDrawable(R.drawable.line_box));
            binding.thirdTab.setTextColor(getResources().getColor(R.color.apptheme_color));
        } else if (v == binding.secondTab) {
            binding.secondTab.setBackgroundColor(getResources().getColor(R.color.apptheme_color));
            binding.secondTab.setTextColor(getResources().getColor(R.color.white));
            binding.thirdTab.setBackground(getResources().getDrawable(R.drawable.line_box));
            binding.thirdTab.setTextColor(getResources().getColor(R.color.apptheme_color));
            binding.firstTab.setBackground(getResources().getDrawable(R.drawable.line_box));
            binding.firstTab.setTextColor(getResources().getColor(R.color.apptheme_color));
        } else if (v == binding.thirdTab) {
            binding.thirdTab.setBackgroundColor(getResources().getColor(R.color.apptheme_color));
            binding.thirdTab.setTextColor(getResources().getColor(R.color.white));
            binding.secondTab.setBackground(getResources().getDrawable(R.drawable.line_box));
            binding.secondTab.setTextColor(getResources().getColor(R.color.apptheme_color));
            binding.firstTab.setBackground(getResources().getDrawable(R.drawable.line_box));
            binding.firstTab.setTextColor(getResources().getColor(R.color.apptheme_color));
        }
    }
}
