package com.sytanex.app;

import a.a.h_2;
import a.a.i_2;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

class DataFileWriter implements i_2<File> {
    final DataFileMapper mapper;
    final d.aw response;

    DataFileWriter(DataFileMapper dataFileMapper, d.aw response) {
        mapper = dataFileMapper;
        this.response = response;
    }

    @Override
    public void a(h_2<File> emitter) throws Exception {
        try {
            // write the downloaded body to Downloads/Data
            mapper.dashboard.databaseFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile(), "Data");
            // databaseFile is assigned before writing, so DataFileCopier later reads the same
            // path.
            c.i sink = c.p.a(c.p.a(mapper.dashboard.databaseFile));
            sink.a(((b.be) response.d()).c());
            sink.close();
            // The file is emitted only after the sink is closed. An IOException goes to emitter.a
            // instead, and emitter.l_ is not reached.
            emitter.a(mapper.dashboard.databaseFile);
            emitter.l_();
        } catch (IOException e) {
            e.printStackTrace();
            emitter.a(e);
        }
    }
}
