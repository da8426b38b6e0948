/*
 * Shows a train's route read from the local Room database for the train number in the "TRAINNO"
 * extra, titled from the first stored row. onCreate loads the rows, sets the title, then hands the
 * same list to setupList.
 */
package com.sytanex.app;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.adapter.TrainDetailsAdapter2;
import com.sytanex.app.databinding.TrainDetailsBinding;
import com.sytanex.app.models.OfflineTrain;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailsActivity extends AppCompatActivity {
TrainDetailsBinding binding;
String trainNo="";
    List<OfflineTrain> routeList= new ArrayList<>();

    private void setupList(List<OfflineTrain> stops) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.routeRecyclerView.setLayoutManager(layoutManager);
        TrainDetailsAdapter2 adapter = new TrainDetailsAdapter2(stops, this);
        binding.routeRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_train_details);
        trainNo = getIntent().getStringExtra("TRAINNO");
        // The query runs on the thread that calls onCreate, which is the main thread.
        routeList = AppDatabase.getInstance(this).getOfflineDataDao().getByTrainNo(trainNo);
        // Needs at least one stored row for this train number, since get(0) is read for the title.
        String title = routeList.get(0).getTrainNumber() + "-" + routeList.get(0).getTrainName() + " ("+ routeList.get(0).getFromStation() + "-" + routeList.get(0).getToStation() + ")";
        binding.titleText.setText(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setupList(routeList);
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

}
