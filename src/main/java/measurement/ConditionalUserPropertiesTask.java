/*
 * A MeasurementClient task that asks the client's service for the conditional user properties of
 * one origin and name and reports them to the callback. On failure the callback receives null
 * instead.
 */
package measurement;

public final class ConditionalUserPropertiesTask extends MeasurementClient.Task {
	public final MeasurementClient owner;
	public final ConfigCallback callback;
	public final String name;
	public final String origin;

	public ConditionalUserPropertiesTask(MeasurementClient owner, String origin, String name, ConfigCallback callback) {
	    owner.super(true);
	    this.owner = owner;
	    this.origin = origin;
	    this.name = name;
	    this.callback = callback;
	}

	@Override
	public final void execute() {
	    this.owner.service.getConditionalUserProperties(this.origin, this.name, this.callback);
	}

	@Override
	public final void onFailure() {
	    this.callback.onConfigChanged(null);
	}
}
