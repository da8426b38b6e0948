/*
 * Shows a train's live position list passed in by the Intent and lets the user share it as a
 * screenshot. onCreate reads the LiveTrack list under "Value" and the Train under "trinDetails",
 * then finds the current station with findSelectedIndex. setupList marks that entry highlighted,
 * and onCreate then sets the title and scrolls the list to it. The banner ad follows the
 * activity's pause, resume and destroy calls.
 */
package com.sytanex.app;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.sytanex.app.adapter.LiveTrackAdapter;
import com.sytanex.app.databinding.TrackTrainBinding;
import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.LiveTrack;
import com.sytanex.app.models.Train;

import java.io.File;
import java.util.List;

public class TrackTrainActivity extends AppCompatActivity {
    /**
     * Set in onCreate before setupList, which highlights and scrolls to this position; stays 0
     * when no entry is the current station.
     */
    int selectedIndex = 0;
    List<LiveTrack> segments;
    TrackTrainBinding binding;
    Train trainInfo;
    /**
     * From Android N on, the file is shared as a FileProvider content Uri with read permission
     * granted, and before N as the plain file Uri; a toast appears if no app accepts the chooser.
     */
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
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:                             //Back-button
                onBackPressed();
                return true;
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
     * The list must not be empty, since get(selectedIndex) is called even when the index is 0. The
     * adapter also receives the train's start date and the index.
     */
    private void setupList(List<LiveTrack> segments) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.trackRecyclerView.setLayoutManager(layoutManager);
        segments.get(selectedIndex).setHighlighted(true);
        LiveTrackAdapter adapter = new LiveTrackAdapter(segments, this, trainInfo.getStartDate(),selectedIndex);

        binding.trackRecyclerView.setAdapter(adapter);

    }
    private void setupAds() {
        AdRequest request = new AdRequest.Builder().build();
        binding.adView.setAdListener(new TrackTrainAdListener(this));
        binding.adView.loadAd(request);

    }


    // Index of the last entry marked as the current station
    public int findSelectedIndex(List<LiveTrack>segments){
        // The index is overwritten on each match, so the last flagged entry wins: flags false,
        // true, true, false give 2. An empty list or no flagged entry gives 0.
        int selectedIndex=0;
        for (int i=0;i<segments.size();i++){
            if (segments.get(i).isCurrentStation())
                selectedIndex=i;
        }
        return selectedIndex;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_track_train);
        setupAds();
         // Both extras must be present and of these types; the list cast is unchecked.
         segments = (List) getIntent().getSerializableExtra("Value");
         trainInfo= (Train) getIntent().getSerializableExtra("trinDetails");
         selectedIndex = findSelectedIndex(segments);
        setupList(segments);

        String title = trainInfo.getTrainNumber() + "-" + trainInfo.getTrainName() + " ("+ trainInfo.getFromStation() + "-" + trainInfo.getToStation() + ")";
        binding.titleText.setText(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Scrolls after the adapter is attached, so the current station is in view when the screen
        // opens.
        binding.trackRecyclerView.scrollToPosition(selectedIndex);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_icon,menu);
        return true;
    }



    @Override
    public void onPause() {
        if (binding.adView != null) {
            binding.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.adView != null) {
            binding.adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (binding.adView != null) {
            binding.adView.destroy();
        }
        super.onDestroy();
    }
}
