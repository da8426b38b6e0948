/*
 * Lists the locally stored trains for the pair of stations given in the intent extras
 * "from_station" and "to_station". The Room query runs on the main thread during onCreate, and the
 * results appear in a vertical list, or a not-found text is shown when the query returns nothing.
 */
package com.sytanex.app;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.adapter.OfflineTrainsAdapter;
import com.sytanex.app.databinding.EmptyResultsBinding;
import com.sytanex.app.models.OfflineTrain;

import java.util.ArrayList;
import java.util.List;

public class OfflineTrainsActivity extends AppCompatActivity {
    EmptyResultsBinding binding;
    private List<OfflineTrain> trains = new ArrayList<>();
    private OfflineTrainsAdapter adapter;
    String searchText = "", toStation = "", fromStation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_trains);
        fromStation = getIntent().getStringExtra("from_station");
        toStation = getIntent().getStringExtra("to_station");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // loadTrains must run before showTrains; otherwise the initial empty list would always
        // show the not-found text.
        loadTrains();
        showTrains();
    }

    private void showTrains() {

        // Both views are toggled in each branch, so exactly one of the list and the not-found text
        // is visible.
        if (trains.size() > 0) {
            binding.notFoundText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);

            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            binding.recyclerView.setLayoutManager(layoutManager);
            adapter = new OfflineTrainsAdapter(trains, this);
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.notFoundText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    private void loadTrains() {
        // The query result replaces the list, and these station strings are passed to the DAO
        // unchanged.
        trains = AppDatabase.getInstance(this).getOfflineDataDao().getTrains(fromStation, toStation);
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
}
