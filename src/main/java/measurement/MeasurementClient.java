package measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/** Runs tasks against the measurement module's service once a connect task has set it. */
public class MeasurementClient {

    /** Application meta-data entry; true lets a newer remote module win over the local one. */
    static final String REMOTE_MODULE_KEY = "measurement.remote_module_enabled";

    static boolean remoteModuleEnabled;

    public MeasurementService service;
    /** Set by a fatal error: tasks then only call onFailure(). */
    volatile boolean failed;

    public static void prepare(Context context) throws PackageManager.NameNotFoundException {
        // Done first, so flags read from now on see Gservices, even if the package lookup below
        // throws.
        FlagConfig.setContext(context);
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        // With no meta-data, or the key absent, the remote module stays off.
        remoteModuleEnabled = metaData != null && metaData.getBoolean(REMOTE_MODULE_KEY);
    }

    /** A fatal error stops the client; a non-fatal one is logged when report is set. */
    void handleError(Exception e, boolean fatal, boolean report) {
        if (fatal) {
            // Once set, every later run() skips execute() and calls onFailure().
            failed = true;
            Log.w("MeasurementClient", "Measurement startup failed; no data will be collected.", e);
        } else if (report) {
            Log.w("MeasurementClient", "Measurement call failed; its data is lost.", e);
        }
    }

    public abstract class Task implements Runnable {
        /**
         * The time the task was made, not the time it runs.
         */
        final long timestamp = System.currentTimeMillis();
        private final boolean report;

        protected Task(boolean report) {
            this.report = report;
        }

        abstract void execute();

        void onFailure() {
        }

        @Override
        public void run() {
            // Checked at the start of each run.
            if (failed) {
                onFailure();
                return;
            }
            try {
                execute();
            } catch (Exception e) {
                // A task's own error never stops the client, because fatal is false here.
                handleError(e, false, report);
                onFailure();
            }
        }
    }
}
