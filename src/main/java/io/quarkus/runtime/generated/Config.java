/*
 * Each call builds the run-time configuration, installs it as the global config and fills a
 * ConfigurationRuntimeConfig from it.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;

/**
 * The run-time configuration of the application, read anew at each start
 */
public class Config {
    public static volatile io.quarkus.runtime.configuration.ConfigurationRuntimeConfig ConfigurationRuntimeConfig;

    public static void createRunTimeConfig() {
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build());
        io.quarkus.runtime.configuration.ConfigurationRuntimeConfig configurationRuntimeConfig = new io.quarkus.runtime.configuration.ConfigurationRuntimeConfig();
        ConfigInstantiator.handleObject(configurationRuntimeConfig);
        // Assigned only after handleObject has filled it; because the field is volatile, a thread
        // that reads it sees the filled object.
        ConfigurationRuntimeConfig = configurationRuntimeConfig;
    }
}
