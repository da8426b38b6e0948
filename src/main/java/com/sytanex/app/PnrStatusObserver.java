package com.sytanex.app;

import com.sytanex.app.model.Passenger;

class PnrStatusObserver extends a.a.g.a_2 {
    final PnrStatusActivity activity;

    PnrStatusObserver(PnrStatusActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a_(Object passenger) {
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
        activity.passengerAdapter.c(position);

    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void j_() {
    }
}
