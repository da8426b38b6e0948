package com.sytanex.app;

import com.sytanex.app.models.Passenger;

class PnrStatusObserver extends io.reactivex.observers.DisposableObserver {
    final PnrStatusActivity activity;

    PnrStatusObserver(PnrStatusActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNext(Object passenger) {
        handleStatus((Passenger)passenger);
    }

    /**
     * Writes a passenger back into pnrData at its current index and refreshes that row.
     */
    public void handleStatus(Passenger responseObject){

        int position = activity.pnrData.getPassengers().indexOf(responseObject);
        // Passengers not found in the list by equals are dropped.
        if(position == -1)
            return;

        if(responseObject.getCurrentStatus().equalsIgnoreCase("Canceled")){
            responseObject.getCurrentStatus();
        }
        // Once the chart is prepared, a numeric status other than 100 sets "Not Confirmed", e.g.
        // "42"; non-numeric statuses leave the prediction unchanged.
        if(activity.pnrData.isChartPrepared()){

            try{
                Integer confirmedPriority = Integer.parseInt(responseObject.getCurrentStatus());
                if(confirmedPriority != 100){
                    responseObject.setPrediction("Not Confirmed");
                }
            }catch(Exception e){

                if(responseObject.getCurrentStatus().equalsIgnoreCase("Canceled")){
                    responseObject.getCurrentStatus();
                }

            }
        }

        activity.pnrData.getPassengers().set(position, responseObject);
        activity.passengerAdapter.notifyItemChanged(position);

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
