/*
 * Dashboard fragment for looking up PNR status, tracking a running train and checking a station's
 * live status, with two cards that open the seat availability and train search screens. onClick
 * validates input and starts a Retrofit call. The matching callback class writes the reply into
 * this fragment's package-visible fields (pnrStatus, passengers, routeStops, trainInfo,
 * liveStationResponse), then calls openPnrStatus, openTrackTrain or openLiveStation to launch the
 * result activity. Station suggestions come from the local database; onFilterEmpty, the
 * LifecycleListener hook handed to StationAdapter, fetches more from the network. Live tracking
 * first asks for a date through DatePickedListener, and only then does fetchLiveTrack run.
 */
package com.sytanex.app.dashboard;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.sytanex.app.FindTrainActivity;
import com.sytanex.app.LiveStationActivity;
import com.sytanex.app.MainActivity;
import com.sytanex.app.PnrStatusActivity;
import com.sytanex.app.R;
import com.sytanex.app.Retrofit.ApiServices;
import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.TrackTrainActivity;
import com.sytanex.app.adapter.StationAdapter;
import com.sytanex.app.adapter.StationListAdapter;
import com.sytanex.app.databinding.HomeScreenBinding;
import com.sytanex.app.models.LifecycleListener;
import com.sytanex.app.models.LiveStationResponse;
import com.sytanex.app.models.LiveTrack;
import com.sytanex.app.models.Passenger;
import com.sytanex.app.models.PnrData;
import com.sytanex.app.models.PnrNumber;
import com.sytanex.app.models.Station;
import com.sytanex.app.models.Train;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DashboardFragment extends android.support.v4.app.Fragment implements View.OnClickListener, LifecycleListener {

    /**
     * Set in onCreateView and read directly by the listener and callback classes in this package,
     * so none of them may run before the view is created.
     */
    HomeScreenBinding binding;
    StationAdapter stationAdapter;
    ArrayAdapter<String> suggestionAdapter;
    LiveStationResponse liveStationResponse;
    PnrData pnrStatus;
    /**
     * Train suggestions reuse Station: TrainNameCallback stores the train number where a station
     * keeps its code.
     */
    List<Station> trainSuggestions = new ArrayList<>();
    /**
     * Code of the picked train suggestion, set by TrainClickListener; fetchLiveTrack sends this
     * value, not the text shown in the field.
     */
    String trainNumber = "";
    private String pnrNumber;
    Calendar calendar = Calendar.getInstance();
    private com.google.android.gms.ads.AdRequest adRequest;
    List<Passenger> passengers;
    String journeyDate;
    LiveTrack currentStop;
    List<LiveTrack> routeStops;
    /**
     * Code of the picked station, set by StationClickListener; the field shows the station name
     * while fetchLiveStation sends this code.
     */
    String stationCode = "";
    private ApiServices apiService;
    /**
     * Static and shared by every request: each showProgress overwrites it, so hideProgress
     * dismisses only the latest HUD and needs showProgress to have run at least once.
     */
    private static com.kaopiz.kprogresshud.KProgressHUD progressHud;
    List<Station> stationSuggestions = new ArrayList<>();
    private List<String> stationNames = new ArrayList<>();
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    Train trainInfo = new Train();
    /**
     * Raw field text of the last network station lookup, kept so onFilterEmpty can skip a repeat.
     */
    private String lastStationQuery = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_dash_board, container, false);
        View view = binding.getRoot();
        setupViews();

        return view;
    }

    private boolean searchPending = false;

    @Override
    public void onFilterEmpty() {

        // The comparison ignores case, so typing "abc" after a lookup for "ABC" sends no new
        // request. The stored text is untrimmed but the request is trimmed, so "abc " still
        // differs and triggers a second lookup.
        if (lastStationQuery.equalsIgnoreCase(binding.fromStation.getText().toString()))
            return;

        lastStationQuery = binding.fromStation.getText().toString();
        fetchStations(getActivity(), binding.fromStation.getText().toString().trim());
    }

    private void setupViews() {

        apiService = RetrofitClient.getFallbackRetrofit(getActivity()).create(ApiServices.class);
        binding.clearPnrIcon.setOnClickListener(this);
        binding.clearTrainIcon.setOnClickListener(this);
        binding.clearStationIcon.setOnClickListener(this);
        binding.searchPnrButton.setOnClickListener(this);
        binding.searchLiveTrainButton.setOnClickListener(this);
        binding.searchStationButton.setOnClickListener(this);
        binding.seatAvailabilityCard.setOnClickListener(this);
        binding.searchTrainCard.setOnClickListener(this);
        setupAds();

        // PNR suggestions are every number saved by earlier searches, read synchronously from the
        // local database; AutoCompleteTextView treats a threshold of 0 as 1.
        suggestionAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, AppDatabase.getInstance(getActivity()).getPnrNumberDao().getAllNumbers());
        binding.pnrInput.setThreshold(0);
        binding.pnrInput.setAdapter(suggestionAdapter);
        setupStationAdapter();

        binding.trainNumberInput.addTextChangedListener(new TrainSearchWatcher(this));

        // Both listeners copy the picked item's code into stationCode or trainNumber, the fields
        // the search buttons check.
        binding.fromStation.setOnItemClickListener(new StationClickListener(this));
        binding.trainNumberInput.setOnItemClickListener(new TrainClickListener(this));
    }

    /**
     * Initialised during construction, before any view exists; it keeps only a reference to this
     * fragment.
     */
    DatePickerDialog.OnDateSetListener dateListener = new DatePickedListener(this);

    private void fetchLiveStation() {
        showProgress(getActivity(), "Wait...");

        // LiveStationCallback dismisses the HUD and opens LiveStationActivity when the reply lists
        // trains.
        RetrofitClient.getRetrofit(getActivity()).create(ApiServices.class).getLiveStation(stationCode).enqueue(new LiveStationCallback(this));
    }

    final void openLiveStation() {

        Intent intent = new Intent(getActivity(), LiveStationActivity.class);
        intent.putExtra("Data", liveStationResponse);
        startActivity(intent);
    }

    final void fetchLiveTrack() {

        // LiveTrackCallback appends stops to routeStops and fills trainInfo in place, so both are
        // replaced first; reusing them would mix in the previous train's stops.
        routeStops = new ArrayList<>();
        trainInfo = new Train();

        showProgress(getActivity(), "wait");

        RetrofitClient.getRetrofit(getActivity()).create(ApiServices.class).getLiveTrack(journeyDate, trainNumber).enqueue(new LiveTrackCallback(this));
    }

    final void openTrackTrain() {

        // Opens nothing for an empty route. The cast works because routeStops is an ArrayList, and
        // its LiveTrack items must also be Serializable for the extra to be written.
        if (routeStops.size() > 0) {

            Intent intent = new Intent(getActivity(), TrackTrainActivity.class);
            intent.putExtra("Value", (Serializable) routeStops);
            intent.putExtra("trinDetails", trainInfo);
            startActivity(intent);
        }
    }

    private void fetchPnrStatus(Context context, final String pnrNumber) {

        showProgress(getActivity(), "Wait...");

        // PnrStatusCallback fills these two objects in place, so they are replaced before each
        // request to drop the previous PNR's passengers.
        pnrStatus = new PnrData();
        passengers = new ArrayList<>();

        RetrofitClient.getRetrofit(getActivity()).create(ApiServices.class).getPnrStatus(pnrNumber).enqueue(new PnrStatusCallback(this));
    }

    final void openPnrStatus() {

        // Rebuilt so the PNR saved in onClick now appears among the suggestions.
        suggestionAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, AppDatabase.getInstance(getActivity()).getPnrNumberDao().getAllNumbers());
        binding.pnrInput.setAdapter(suggestionAdapter);
        Intent intent = new Intent(getActivity(), PnrStatusActivity.class);
        intent.putExtra("Data", pnrStatus);

        startActivity(intent);
    }

    private void setupAds() {

        adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        binding.adView.setAdListener(new DashboardAdListener(this));
        binding.adView.loadAd(adRequest);
    }

    /**
     * Each call creates and shows a new HUD and overwrites progressHud. The HUD is cancellable, so
     * the user can dismiss it while the request keeps running.
     */
    public static void showProgress(Context context, String text) {

        progressHud = com.kaopiz.kprogresshud.KProgressHUD.create(context)
                .setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    public static void hideProgress() {

        progressHud.dismiss();
    }

    public void setupStationAdapter() {

        // Reads every stored station on the calling thread. Called from setupViews and again by
        // StationNameCallback after new stations are saved, each time replacing the adapter.
        List<Station> results = AppDatabase.getInstance(getActivity()).getStationNameDao().getAll();

        stationAdapter = new StationAdapter(getActivity(), R.layout.stationcode_name_row, results, this);
        binding.fromStation.setAdapter(stationAdapter);

        if (stationAdapter != null) {
            stationAdapter.notifyDataSetChanged();
            // Setting the current text again and moving the cursor to its end makes the field
            // filter against the new adapter without losing what the user typed.
            binding.fromStation.setText(binding.fromStation.getText());
            binding.fromStation.setSelection(binding.fromStation.getText().length());
        }
        binding.fromStation.setThreshold(1);
    }

    private void fetchStations(Context context, final String stationQuery) {

        // StationNameCallback receives the reply, saves the stations and calls
        // setupStationAdapter; this lookup shows no HUD.
        stationNames = new ArrayList<>();
        RetrofitClient.getRetrofit(getActivity()).create(ApiServices.class).getstationName(stationQuery).enqueue(new StationNameCallback(this));
    }

    void showTrainSuggestions(List<Station> stationList) {

        // Each suggestion is a Station holding a train name and number, so the station row adapter
        // and layout are reused for trains.
        StationListAdapter stationAdapter = new StationListAdapter(getActivity(), R.layout.stationcode_name_row, stationList);

        binding.trainNumberInput.setAdapter(stationAdapter);
    }

    void searchTrains(Context context, final String trainNumber, final int type) {

        trainSuggestions = new ArrayList<>();
        // TrainNameCallback parses the reply and passes the list to showTrainSuggestions.
        RetrofitClient.getRetrofit(getActivity()).create(ApiServices.class).getTrainName(trainNumber).enqueue(new TrainNameCallback(this));
    }

    @Override
    public void onClick(View view) {

        // Views are matched by identity against the binding's fields; a click on any other view
        // does nothing.
        if (view == binding.seatAvailabilityCard) {

            Intent intent = new Intent();
            intent.setClass(getActivity(), MainActivity.class);
            startActivity(intent);

        } else if (view == binding.searchTrainCard) {

            Intent intent = new Intent();
            intent.setClass(getActivity(), FindTrainActivity.class);
            startActivity(intent);

        } else if (view == binding.clearPnrIcon) {

            binding.pnrInput.setText("");

        } else if (view == binding.clearTrainIcon) {

            binding.trainNumberInput.setText("");

        } else if (view == binding.clearStationIcon) {

            binding.fromStation.setText("");

        } else if (view == binding.searchPnrButton) {

            pnrNumber = binding.pnrInput.getText().toString().trim();

            // The trimmed number is saved to the local list before the request, so it stays as a
            // suggestion even if the lookup fails.
            if (!pnrNumber.isEmpty() && !pnrNumber.equalsIgnoreCase("")) {
                AppDatabase.getInstance(getActivity()).getPnrNumberDao().insert(new PnrNumber(pnrNumber));

                fetchPnrStatus(getActivity(), pnrNumber);

            } else
                binding.pnrInput.setError("Enter PNR Number");

        } else if (view == binding.searchLiveTrainButton) {

            Calendar calendar = Calendar.getInstance();

            // Checks trainNumber, not the text in the field.
            if (!trainNumber.isEmpty() && !trainNumber.equalsIgnoreCase("")) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The picker opens on today. Going back two days, less 2000 ms, sets the minimum.
                // Adding zero years changes nothing, and three days forward from there gives
                // tomorrow as the maximum. If today is day 10, days 8 to 11 can be picked.
                calendar.add(Calendar.DAY_OF_YEAR, -2);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 2000);
                calendar.add(Calendar.YEAR, 0);
                calendar.add(Calendar.DAY_OF_YEAR, +3);
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.show();

            } else
                binding.trainNumberInput.setError("Enter Train Name or Number");

        } else if (view == binding.searchStationButton) {

            // stationCode is the code of the picked suggestion, not the text typed in the field.
            if (!stationCode.isEmpty() && !stationCode.equalsIgnoreCase(""))
                fetchLiveStation();
            else
                binding.fromStation.setError("Enter Station Name or Number");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The AdView follows the fragment lifecycle: resumed after super.onResume, paused before
        // super.onPause and destroyed before super.onDestroy.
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
        super.onDestroy();
    }

    void showSnackbar(String text) {

        // Anchored on rootLayout, with the app theme colour as the background.
        Snackbar snackbar = Snackbar.make(binding.rootLayout, text, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.apptheme_color));
        snackbar.show();
    }
}
