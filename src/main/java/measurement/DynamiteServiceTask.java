/*
 * A task that loads the measurement dynamite module, instantiates its service, stores it on the
 * MeasurementClient and then initializes it. Whether the remote module is preferred depends on the
 * client's remoteModuleEnabled, read after prepare runs. A load failure goes to handleError and
 * leaves the client's service null, which ends the task after a warning. Otherwise the local and
 * remote module versions decide the reported version and whether the local module is in use, and
 * these are sent in InitializationParams together with the Bundle and the task timestamp.
 */
package measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteServiceTask extends MeasurementClient.Task {
  public final MeasurementClient client;
  public final Context context;
  public final Bundle bundle;

  public DynamiteServiceTask(MeasurementClient client, Context context, Bundle bundle) {
    client.super(true);
    this.client = client;
    this.context = context;
    this.bundle = bundle;
  }

  @Override
  public final void execute() {
    try {
      MeasurementClient.prepare(this.context);
      boolean preferRemote = MeasurementClient.remoteModuleEnabled;
      MeasurementService service;
      try {
        service = MeasurementServiceStub.asInterface(
            DynamiteModule.load(this.context, preferRemote ? DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION : DynamiteModule.PREFER_LOCAL,
                    "com.google.android.gms.measurement.dynamite")
                .instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
      } catch (DynamiteModule.LoadingException e) {
        this.client.handleError(e, true, false);
        service = null;
      }
      this.client.service = service;
      if (this.client.service == null) {
        Log.w("", "Failed to connect to measurement client.");
        return;
      }
      int localVersion = DynamiteModule.getLocalVersion(this.context, "com.google.android.gms.measurement.dynamite");
      int remoteVersion = DynamiteModule.getRemoteVersion(this.context, "com.google.android.gms.measurement.dynamite");
      int version;
      boolean usesLocalModule;
      // With preferRemote, local 5 and remote 7 give version 7 and usesLocalModule false, while
      // local 7 and remote 5 give 7 and true. Without preferRemote, any positive local version
      // wins; otherwise the remote version is used.
      if (preferRemote) {
        version = Math.max(localVersion, remoteVersion);
        usesLocalModule = remoteVersion < localVersion;
      } else {
        usesLocalModule = localVersion > 0;
        version = localVersion > 0 ? localVersion : remoteVersion;
      }
      InitializationParams params =
          new InitializationParams(33025L, version, usesLocalModule, null, null, null, this.bundle);
      this.client.service.initialize(ObjectWrapper.wrap(this.context), params, this.timestamp);
    } catch (Exception e) {
      // Any other exception, including one thrown by initialize, is reported the same way as a
      // load failure.
      this.client.handleError(e, true, false);
    }
  }
}
