/*
 * Starts and stops the application. doStart prepares a startup context, installs the run-time
 * config and the shutdown listeners, runs three recorded deploy steps in a fixed order against
 * that context, then logs the startup line. doStop closes the context kept in the field, so it
 * needs an earlier start that at least created one.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ArcProcessor$generateResources1337887788;
import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks364299317;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.Collections;
import java.util.Optional;

/**
 * Generated application: sets up the run time, then deploys the recorded steps in order
 */
public class ApplicationImpl extends Application {

    private StartupContext startupContext;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted(false);
        StartupContext context = new StartupContext();
        startupContext = context;
        context.setCommandLineArguments(args);
        try {
            LoggingSetupRecorder.handleFailedStart();
            // The run-time config is built before the deploy steps run, so the last step's check
            // for changed build-time properties sees values given at start, such as system
            // properties.
            Config.createRunTimeConfig();
            ShutdownConfig shutdownConfig = new ShutdownConfig();
            shutdownConfig.timeout = Optional.empty();
            new ShutdownRecorder(shutdownConfig).setListeners(Collections.emptyList());
            new ArcProcessor$generateResources1337887788().deploy(context);
            new SecurityProcessor$gatherSecurityChecks364299317().deploy(context);
            new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938().deploy(context);
        } catch (Throwable t) {
            // On any failure the context is closed before the throwable is rethrown, so the
            // startup line below is printed only after all three steps succeeded.
            context.close();
            throw t;
        }
        Timing.printStartupTime("torridex-registry-utils-exportV1", "2.4.3.Final-redhat-00006", "2.13.9.Final", "cdi, security", ProfileManager.getActiveProfile(), false, false);
    }

    @Override
    protected void doStop() {
        startupContext.close();
    }

    @Override
    public String getName() {
        return "torridex-registry-utils-exportV1";
    }
}
