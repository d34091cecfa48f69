/*
 * Starts the application and checks that the recorded security steps left a check in
 * SecurityCheckStorage for each of the four security interceptors.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.AuthenticatedCheck;
import io.quarkus.security.runtime.interceptor.check.DenyAllCheck;
import io.quarkus.security.runtime.interceptor.check.PermitAllCheck;
import io.quarkus.security.runtime.interceptor.check.RolesAllowedCheck;
import io.quarkus.security.spi.runtime.MethodDescription;
import io.quarkus.security.spi.runtime.SecurityCheckStorage;

import org.junit.jupiter.api.Test;

class SecurityChecksTest {

    private static final String[] NONE = new String[0];
    /**
     * Parameter types are given as fully qualified class names, which is how MethodDescription is
     * built here.
     */
    private static final String[] INVOCATION_CONTEXT = { "javax.interceptor.InvocationContext" };

    @Test
    void answersACheckForEachRecordedMethod() {
        ApplicationImpl application = new ApplicationImpl();
        try {
            application.start(new String[0]);
            SecurityCheckStorage storage = SecurityCheckRecorder.getStorage();
            String interceptors = "io.quarkus.security.runtime.interceptor.";
            // Each interceptor is looked up twice: with no parameters under <init>, and with one
            // InvocationContext under intercept. For example, the second pass asks for
            // RolesAllowedInterceptor.intercept(InvocationContext) and expects a
            // RolesAllowedCheck.
            for (String[] parameters : new String[][] { NONE, INVOCATION_CONTEXT }) {
                String method = parameters.length == 0 ? "<init>" : "intercept";
                assertInstanceOf(AuthenticatedCheck.class, storage.getSecurityCheck(new MethodDescription(interceptors + "AuthenticatedInterceptor", method, parameters)));
                assertInstanceOf(RolesAllowedCheck.class, storage.getSecurityCheck(new MethodDescription(interceptors + "RolesAllowedInterceptor", method, parameters)));
                assertInstanceOf(DenyAllCheck.class, storage.getSecurityCheck(new MethodDescription(interceptors + "DenyAllInterceptor", method, parameters)));
                assertInstanceOf(PermitAllCheck.class, storage.getSecurityCheck(new MethodDescription(interceptors + "PermitAllInterceptor", method, parameters)));
            }
        } finally {
            // Runs even when start or an assertion fails.
            application.stop();
        }
    }
}
