/*
 * Startup task that registers security checks for four interceptor classes and builds them into
 * one result. deploy_0 first creates eight checks, two each of roles-allowed, permit-all,
 * authenticated and deny-all, and stores each in the startup context under its own key. Then it
 * opens a builder under proxykey29. Each interceptor class gets two entries: one for its
 * no-argument constructor and one for intercept taking an InvocationContext, each mapped to one of
 * that class's own pair of checks. create runs last, after every addMethod, so the builder is
 * complete before it is finished.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements io.quarkus.runtime.StartupTask {
  public SecurityProcessor$gatherSecurityChecks364299317() {

  }

  public void deploy(io.quarkus.runtime.StartupContext context) {
    context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
    deploy_0(context,$quarkus$createArray());
  }

  public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
      final io.quarkus.security.runtime.SecurityCheckRecorder instance = new io.quarkus.security.runtime.SecurityCheckRecorder();

      // Each roles-allowed check gets its own one-element array rather than sharing one array.
      final String[] arg = new String[]{""};

      context.putValue("proxykey20", instance.rolesAllowed(arg));
      final String[] arg1 = new String[]{""};

      context.putValue("proxykey21", instance.rolesAllowed(arg1));
      context.putValue("proxykey22", instance.permitAll());
      context.putValue("proxykey23", instance.permitAll());
      context.putValue("proxykey24", instance.authenticated());
      context.putValue("proxykey25", instance.authenticated());
      context.putValue("proxykey26", instance.denyAll());
      context.putValue("proxykey27", instance.denyAll());
      // The builder is stored in the context first so that each addMethod call below can fetch it
      // by the same key.
      context.putValue("proxykey29", instance.newBuilder());
      final String[] arg3 = new String[0];

      // Parameter types are passed as class-name strings; the empty array matches the constructor,
      // named <init>, which takes no arguments.
      instance.addMethod((RuntimeValue) context.getValue("proxykey29"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", arg3, (SecurityCheck) context.getValue("proxykey24"));
      final String[] arg4 = new String[]{"javax.interceptor.InvocationContext"};

      instance.addMethod((RuntimeValue) context.getValue("proxykey29"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", arg4, (SecurityCheck) context.getValue("proxykey25"));
      final String[] arg5 = new String[0];

      // RolesAllowedInterceptor uses proxykey20 and proxykey21, the two roles-allowed checks; each
      // other interceptor likewise uses the pair of checks that matches its name.
      instance.addMethod((RuntimeValue) context.getValue("proxykey29"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", arg5, (SecurityCheck) context.getValue("proxykey20"));
      final String[] arg6 = new String[]{"javax.interceptor.InvocationContext"};

      instance.addMethod((RuntimeValue) context.getValue("proxykey29"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", arg6, (SecurityCheck) context.getValue("proxykey21"));
      final String[] arg7 = new String[0];

      instance.addMethod((RuntimeValue) context.getValue("proxykey29"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", arg7, (SecurityCheck) context.getValue("proxykey26"));
      final String[] arg8 = new String[]{"javax.interceptor.InvocationContext"};

      instance.addMethod((RuntimeValue) context.getValue("proxykey29"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", arg8, (SecurityCheck) context.getValue("proxykey27"));
      final String[] arg9 = new String[0];

      instance.addMethod((RuntimeValue) context.getValue("proxykey29"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", arg9, (SecurityCheck) context.getValue("proxykey22"));
      final String[] arg10 = new String[]{"javax.interceptor.InvocationContext"};

      instance.addMethod((RuntimeValue) context.getValue("proxykey29"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", arg10, (SecurityCheck) context.getValue("proxykey23"));
      // Runs only after all eight methods are added; its result is not stored in the context.
      instance.create((RuntimeValue) context.getValue("proxykey29"));
  }

  public Object[] $quarkus$createArray() {
      return new Object[0];
  }
}
