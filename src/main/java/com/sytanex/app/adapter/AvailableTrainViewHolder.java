package com.sytanex.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sytanex.app.R;
import com.sytanex.app.databinding.AvailableTrainRowBinding;
import com.sytanex.app.models.AvailableTrain;

/**
 * Holds one available train row and wires its four click targets once, when the holder is created.
 */
public class AvailableTrainViewHolder extends RecyclerView.ViewHolder {
    AvailableTrainRowBinding binding;
    final AvailableTrainsAdapter adapter;

    public AvailableTrainViewHolder(AvailableTrainsAdapter adapter, AvailableTrainRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;


        this.binding.getRoot().setOnClickListener(new AvailableTrainRowClickListener(this, adapter));
        this.binding.availabilityButton.setOnClickListener(new FetchAvailabilityClickListener(this, adapter));
        this.binding.searchButton.setOnClickListener(new OpenMainActivityClickListener(this, adapter));
        this.binding.routeButton.setOnClickListener(new OpenRouteDetailsClickListener(this, adapter));
    }

    /**
     * Views are reset first because holders are recycled. A row without a code shows the fetch
     * button as new and hides search; a row without a fare shows no fare.
     */
    public void bind(AvailableTrain train) {
        binding.availabilityButton.setVisibility(View.VISIBLE);
        binding.availabilityButton.setText(R.string.check_availability);
        binding.availabilityButton.setTextColor(adapter.context.getResources().getColor(R.color.text_dark));
        binding.progressView.setVisibility(View.GONE);
        binding.searchButton.setVisibility(View.GONE);
        binding.noFareText.setVisibility(View.VISIBLE);
        binding.fareLayout.setVisibility(View.GONE);
        binding.setVariable(1, train);

        // An empty or missing code leaves the fetch button as reset above. The literal text "null"
        // shows Try Again in red.
        if(train.getAvailabilityCode() != null && !train.getAvailabilityCode().equalsIgnoreCase("")) {
            if (train.getAvailabilityCode().equalsIgnoreCase("null")) {
                binding.availabilityButton.setText("Try Again");
                binding.availabilityButton.setTextColor(adapter.context.getResources().getColor(R.color.red));
            }
            else {
                binding.availabilityButton.setText(AvailableTrainsAdapter.codePrefix + "-" + train.getAvailabilityCode());
                binding.searchButton.setVisibility(View.VISIBLE);
            }
        }

        // A missing fare leaves the fare views as reset above, and the text "null" shows NA. For
        // example, fare 450 shows RS-450.
        if(train.getFare() != null){
            binding.noFareText.setVisibility(View.GONE);
            binding.fareLayout.setVisibility(View.VISIBLE);
            if(train.getFare().equalsIgnoreCase("null"))
                binding.fareText.setText("NA");
            else
                binding.fareText.setText("RS-" + train.getFare());
        }

    }
}
