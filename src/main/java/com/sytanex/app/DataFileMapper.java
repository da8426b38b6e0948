package com.sytanex.app;

import a.a.f_2;

import java.io.File;

class DataFileMapper implements a.a.d.e<d.aw<b.be>, a.a.j<File>>
{
    final DashboardActivityNew dashboard;

    DataFileMapper(DashboardActivityNew paramDashboardActivityNew)
    {
        dashboard = paramDashboardActivityNew;
    }

    @Override
    public a.a.j<File> a(d.aw<b.be> response)
            throws Exception
    {
        // Hands the response to a DataFileWriter. No file is written in this method itself.
        return f_2.a(new DataFileWriter(this, response));
    }
}
