package measurement;

public final class UserPropertiesTask extends MeasurementClient.Task {
    public final MeasurementClient service;
    public final String name;
    public final String origin;
    public final boolean includeInternal;
    public final ConfigCallback callback;

    public UserPropertiesTask(MeasurementClient service, String name, String origin, boolean includeInternal, ConfigCallback callback) {
        service.super(true);
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.service.service.getUserProperties(this.name, this.origin, this.includeInternal, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.onConfigChanged(null);
    }
}
