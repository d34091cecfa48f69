/*
 * Runs the generated application through the Quarkus entry points and checks start, exit code,
 * container state and log lines, and that the active profile is logged.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.Quarkus;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.junit.jupiter.api.Test;

class ApplicationStartStopTest {

    @Test
    void runsTheRecordedStepsUntilAskedToExitThenStopsCleanly() throws Exception {
        CompletableFuture<Integer> exitCode = new CompletableFuture<>();
        try (CapturedLog log = new CapturedLog("io.quarkus")) {
            // Quarkus.run blocks until exit, so it runs on its own thread; the exit handler
            // completes the future with the exit code.
            Thread main = new Thread(() -> Quarkus.run(null, (code, failure) -> exitCode.complete(code)));
            main.start();
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
            // Polls every 20 ms for up to 20 s; if the main thread has died, start failed and the
            // wait ends at once.
            while (Application.currentApplication() == null || !Application.currentApplication().isStarted()) {
                assertTrue(System.nanoTime() < deadline && main.isAlive(), "the application did not start");
                Thread.sleep(20);
            }
            assertTrue(Arc.container().isRunning());

            Quarkus.asyncExit();
            assertEquals(0, exitCode.get(20, TimeUnit.SECONDS));
            main.join(20_000);

            // After stop the container is gone, so Arc.container() returns null.
            assertNull(Arc.container());
            List<String> messages = log.messages(Level.INFO);
            // The first INFO line begins with the name and version that ApplicationImpl passes to
            // Timing.printStartupTime.
            assertTrue(messages.get(0).startsWith("torridex-registry-utils-exportV1 2.4.3.Final-redhat-00006 on JVM"), messages.get(0));
            assertTrue(messages.get(messages.size() - 1).startsWith("torridex-registry-utils-exportV1 stopped in"), messages.toString());
            assertEquals(List.of(), log.messages(Level.WARNING));
        }
    }

    @Test
    void logsTheProfileItRunsWith() {
        // Set before the application is built and cleared in finally, so the profile does not leak
        // into other tests.
        System.setProperty("quarkus.profile", "staging");
        ApplicationImpl application = new ApplicationImpl();
        try (CapturedLog log = new CapturedLog("io.quarkus")) {
            application.start(new String[0]);
            List<String> messages = log.messages(Level.INFO);
            assertTrue(messages.stream().anyMatch(m -> m.startsWith("Profile staging activated.")), messages.toString());
        } finally {
            application.stop();
            System.clearProperty("quarkus.profile");
        }
    }
}
