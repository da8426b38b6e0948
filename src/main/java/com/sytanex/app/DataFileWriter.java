package com.sytanex.app;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

class DataFileWriter implements ObservableOnSubscribe<File> {
    final DataFileMapper mapper;
    final retrofit2.Response<okhttp3.ResponseBody> response;

    DataFileWriter(DataFileMapper dataFileMapper, retrofit2.Response<okhttp3.ResponseBody> response) {
        mapper = dataFileMapper;
        this.response = response;
    }

    @Override
    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
        try {
            // write the downloaded body to Downloads/Data
            mapper.dashboard.databaseFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile(), "Data");
            // databaseFile is assigned before writing, so DataFileCopier later reads the same
            // path.
            okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(mapper.dashboard.databaseFile));
            try {
                sink.writeAll(response.body().source());
            } finally {
                sink.close();
            }
            // The file is emitted only after the sink is closed. An IOException goes to emitter.onError
            // instead, and emitter.onComplete is not reached.
            emitter.onNext(mapper.dashboard.databaseFile);
            emitter.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
