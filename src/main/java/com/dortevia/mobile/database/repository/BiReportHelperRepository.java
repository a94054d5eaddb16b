/*
 * Wraps BiReportHelperDao. Reads run synchronously on the caller's thread, while upsert hands rows
 * to a background AsyncTask and returns at once, so a read right after an upsert may not see the
 * new rows.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.BiReportHelperDao;
import com.dortevia.mobile.objects.bireport.BiReportHelper;
import com.dortevia.mobile.util.Util;

import java.util.Arrays;
import java.util.List;

public class BiReportHelperRepository {

    private BiReportHelperDao biReportHelperDao;

    public BiReportHelperRepository(Context application) {
        biReportHelperDao = GoDatabase.getDatabase(application).getBiReportHelperDao();
    }

    public List<BiReportHelper> findAll() {
        return biReportHelperDao.findAll();
    }

    public BiReportHelper findByBiReportId(int id) {
        return biReportHelperDao.findByBiReportId(id);
    }

    /**
     * Adds one to the DAO's value: if the DAO returns 4, this returns 5.
     */
    public int findNextSortOrderNum() {
        int nextSortOrder = biReportHelperDao.findNextSortOrderNum();
        return ++nextSortOrder;
    }

    public void upsert(List<BiReportHelper> biReportHelpers) {
        // An empty input returns without starting a task.
        if (Util.isEmpty(biReportHelpers)) {
            return;
        }
        new UpsertAsyncTask(biReportHelperDao).execute(biReportHelpers.toArray(new BiReportHelper[0]));
    }

    /**
     * The class is static, so the task holds only the DAO and not the repository.
     */
    private static class UpsertAsyncTask extends AsyncTask<BiReportHelper, Void, Void> {

        private BiReportHelperDao biReportHelperDao;

        UpsertAsyncTask(BiReportHelperDao biReportHelperDao) {
            this.biReportHelperDao = biReportHelperDao;
        }

        @Override
        protected Void doInBackground(final BiReportHelper... params) {
            biReportHelperDao.upsert(Arrays.asList(params));
            return null;
        }
    }
}
