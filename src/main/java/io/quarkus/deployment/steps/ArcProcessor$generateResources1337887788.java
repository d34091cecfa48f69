/*
 * Startup task that creates the CDI container and then its bean container, sharing both through
 * the startup context. deploy records the step name and runs deploy_0, which stores the container
 * under proxykey32 and reads it back to build the bean container under proxykey34.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.ShutdownContext;

public class ArcProcessor$generateResources1337887788 implements io.quarkus.runtime.StartupTask {
  public ArcProcessor$generateResources1337887788() {

  }

  public void deploy(io.quarkus.runtime.StartupContext context) {
    context.setCurrentBuildStepName("ArcProcessor.generateResources");
    deploy_0(context,$quarkus$createArray());
  }

  public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
      try {
          final io.quarkus.arc.runtime.ArcRecorder instance = new io.quarkus.arc.runtime.ArcRecorder();

          // The shutdown context must already be in the startup context, because the container is
          // built with it.
          context.putValue("proxykey32", instance.initContainer((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), null));
          final java.util.ArrayList arg = new java.util.ArrayList();

          // Must come after the previous put, since it reads proxykey32; an empty list is passed
          // as the second argument.
          context.putValue("proxykey34", instance.initBeanContainer((ArcContainer) context.getValue("proxykey32"), arg));
      } catch (Throwable t) {
          throw rethrow(t);
      }
  }

  public Object[] $quarkus$createArray() {
      return new Object[0];
  }

  // Rethrows any throwable as is, without wrapping checked ones
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
