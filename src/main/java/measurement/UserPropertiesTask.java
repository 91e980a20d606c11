package measurement;

public final class UserPropertiesTask extends MeasurementAppService.ServiceTask {
    public final MeasurementAppService service;
    public final String name;
    public final String origin;
    public final boolean includeInternal;
    public final ResultCallback callback;

    public UserPropertiesTask(MeasurementAppService service, String name, String origin, boolean includeInternal, ResultCallback callback) {
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.callback = callback;
        service.super(true);
    }

    @Override
    public final void run() {
        this.service.measurementService.getUserProperties(this.name, this.origin, this.includeInternal, this.callback);
    }

    @Override
    public final void fail() {
        this.callback.onResult(null);
    }
}
