/*
 * Applies each passenger update to PnrStatusActivity's list. It finds the passenger's row, marks
 * unconfirmed passengers once the chart is prepared, writes the object back and refreshes only
 * that row. Errors and completion are ignored.
 */
package com.sytanex.app;

import com.sytanex.app.models.Passenger;

class PnrStatusObserver extends io.reactivex.observers.DisposableObserver<Passenger> {
    final PnrStatusActivity activity;

    PnrStatusObserver(PnrStatusActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNext(Passenger passenger) {
        handleStatus(passenger);
    }

    public void handleStatus(Passenger passenger){

        // indexOf relies on Passenger.equals; a passenger not found in the list is dropped without
        // any change.
        int position = activity.pnrData.getPassengers().indexOf(passenger);
        if(position == -1)
            return;

        if(passenger.getCurrentStatus().equalsIgnoreCase("Canceled")){
            passenger.getCurrentStatus();
        }
        if(activity.pnrData.isChartPrepared()){

            try{
                // Once the chart is prepared, a numeric current status other than 100, such as
                // "45", gets "Not Confirmed". A status of "100" keeps its prediction, and a
                // non-numeric status fails the parse and is left as it is.
                Integer confirmedPriority = Integer.parseInt(passenger.getCurrentStatus());
                if(confirmedPriority != 100){
                    passenger.setPrediction("Not Confirmed");
                }
            }catch(Exception e){

                if(passenger.getCurrentStatus().equalsIgnoreCase("Canceled")){
                    passenger.getCurrentStatus();
                }

            }
        }

        activity.pnrData.getPassengers().set(position, passenger);
        activity.passengerAdapter.notifyItemChanged(position);

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
