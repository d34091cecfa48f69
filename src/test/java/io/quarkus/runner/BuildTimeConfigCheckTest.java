/*
 * Tests how a start reacts when a build-time property gets a different value at run time. Each
 * test first sets the runner suffix to a new value, and the mismatch setting then chooses the
 * outcome: a warning by default, a failed start for fail, and a console error in a child process
 * for an unknown value.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.Quarkus;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BuildTimeConfigCheckTest {

    /**
     * The message the mismatch check gives for the value set in changeABuildTimeProperty.
     */
    private static final String MISMATCH = "quarkus.package.runner-suffix is set to '-x' but it is build time fixed to '-runner'";

    @BeforeEach
    void changeABuildTimeProperty() {
        System.setProperty("quarkus.package.runner-suffix", "-x");
    }

    @AfterEach
    void restore() {
        System.clearProperty("quarkus.package.runner-suffix");
        System.clearProperty("quarkus.configuration.build-time-mismatch-at-runtime");
    }

    @Test
    void warnsByDefaultAndStarts() {
        ApplicationImpl application = new ApplicationImpl();
        try (CapturedLog log = new CapturedLog("io.quarkus")) {
            application.start(new String[0]);
            assertTrue(application.isStarted());
            List<String> warnings = log.messages(Level.WARNING);
            // Exactly one record at WARNING or above, so the mismatch has to be the only one.
            assertEquals(1, warnings.size(), warnings.toString());
            assertTrue(warnings.get(0).contains(MISMATCH), warnings.get(0));
        } finally {
            application.stop();
        }
    }

    @Test
    void failsTheStartWhenAskedTo() {
        System.setProperty("quarkus.configuration.build-time-mismatch-at-runtime", "fail");
        AtomicInteger exitCode = new AtomicInteger(-1);
        AtomicReference<Throwable> failure = new AtomicReference<>();

        // The assertions below rely on Quarkus.run having called this handler before it returns.
        Quarkus.run(null, (code, thrown) -> {
            exitCode.set(code);
            failure.set(thrown);
        });

        assertEquals(1, exitCode.get());
        assertTrue(failure.get() instanceof IllegalStateException, String.valueOf(failure.get()));
        assertTrue(failure.get().getMessage().contains(MISMATCH), failure.get().getMessage());
    }

    @Test
    void reportsAMistypedSettingOnTheConsole() throws Exception {
        // A child JVM with this class path runs GeneratedMain. System properties set in this JVM
        // do not reach it, so it sees only the mistyped setting and not the changed runner suffix.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dquarkus.configuration.build-time-mismatch-at-runtime=bogus",
                "-cp", System.getProperty("java.class.path"), GeneratedMain.class.getName())
                .redirectErrorStream(true).start();
        // Reading all output before waitFor keeps the child from blocking on a full pipe; stderr
        // is merged into this stream.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

        assertTrue(process.waitFor(20, TimeUnit.SECONDS));
        assertEquals(1, process.exitValue(), output);
        assertTrue(output.contains("ERROR [io.qua.run.Application] (main) Failed to start application (with profile prod): "
                + "java.lang.IllegalArgumentException: Cannot convert bogus to enum class"), output);
    }
}
