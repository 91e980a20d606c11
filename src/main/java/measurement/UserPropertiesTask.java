/*
 * Client task that asks the MeasurementClient's service for user properties by name and origin and
 * has the results delivered to a ConfigCallback.
 */
package measurement;

public final class UserPropertiesTask extends MeasurementClient.Task {
    public final MeasurementClient client;
    public final String name;
    public final String origin;
    public final boolean includeInternal;
    public final ConfigCallback callback;

    public UserPropertiesTask(MeasurementClient client, String name, String origin, boolean includeInternal, ConfigCallback callback) {
        // Qualified super call: Task is an inner class of MeasurementClient, so its constructor
        // needs the client as the enclosing instance.
        client.super(true);
        this.client = client;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.client.service.getUserProperties(this.name, this.origin, this.includeInternal, this.callback);
    }

    @Override
    public final void onFailure() {
        // A failed task still calls the callback, passing null, so failure reaches the caller as a
        // null result.
        this.callback.onConfigChanged(null);
    }
}
