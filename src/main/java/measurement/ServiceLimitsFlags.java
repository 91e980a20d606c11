/*
 * Reads boolean flags for configurable limits on the service side and on the client side, both
 * defaulting to true. All flags come from one factory on the default config in the static
 * initializer, which also creates a long flag with default 0; init does nothing.
 */
package measurement;

public final class ServiceLimitsFlags implements ServiceLimitsFlagHolder {
    public static final Flag clientLimitsFlag;
    public static final Flag serviceLimitsFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagConfig.defaultConfig());
        serviceLimitsFlag = factory.create("measurement.service.configurable_service_limits", true);
        clientLimitsFlag = factory.create("measurement.client.configurable_service_limits", true);
        factory.createLongFlag(0L, "measurement.id.service.configurable_service_limits");
    }

    @Override
    public final void init() {
    }

    @Override
    public final boolean isServiceLimitsEnabled() {
        return ((Boolean) serviceLimitsFlag.get()).booleanValue();
    }

    @Override
    public final boolean isClientLimitsEnabled() {
        return ((Boolean) clientLimitsFlag.get()).booleanValue();
    }
}
