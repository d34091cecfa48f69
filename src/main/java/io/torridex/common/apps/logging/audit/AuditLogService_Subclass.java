/*
 * Wraps AuditLogService so that each call to log passes through one around-invoke interceptor
 * before it reaches the real method. The constructor creates the interceptor instance and finds
 * the reflective Method for the five-argument log. It bundles these with the request-context
 * binding into metadata, then sets constructed. The overriding log packs its arguments into an
 * array and passes them, with a function built on this instance, to
 * InvocationContexts.performAroundInvoke, which runs the chain. While constructed is still false,
 * log skips the chain and calls the superclass method directly.
 */
package io.torridex.common.apps.logging.audit;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import javax.enterprise.context.control.ActivateRequestContext_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Generated subclass of the intercepted bean used to apply interceptor bindings.
 *
 * @see io.torridex.common.apps.logging.audit.AuditLogService
 */
public class AuditLogService_Subclass extends io.torridex.common.apps.logging.audit.AuditLogService implements Subclass {

    /**
     * Stays false while the superclass constructor runs, because subclass fields are assigned only
     * after super() returns; log checks it so it never uses metadata that is still null.
     */
    private final boolean constructed;
    private final InterceptedMethodMetadata interceptedMethodMetadata;

    /**
     * Builds the interceptor chain and the metadata of the intercepted {@code log} method.
     *
     * @param interceptorInstances0 the interceptor bound to {@code log}
     */
    public AuditLogService_Subclass(CreationalContext creationalContext, InjectableInterceptor interceptorInstances0) {
          CreationalContextImpl interceptorCtx;
          // The interceptor instance is created in a child of this bean's creational context,
          // which ties the interceptor to this bean.
          interceptorCtx = CreationalContextImpl.child(creationalContext);
          List interceptorChain0 = Collections.singletonList(InterceptorInvocation.aroundInvoke(interceptorInstances0, interceptorInstances0.get(interceptorCtx)));
          // The listed parameter types must match log's declared signature exactly, or the
          // reflective lookup will not find the method.
          Method targetMethod0 = Reflections.findMethod(io.torridex.common.apps.logging.audit.AuditLogService.class, "log", java.lang.String.class, java.lang.String.class, java.lang.String.class,
                                                        java.util.Map.class, io.torridex.common.apps.logging.audit.AuditHttpRequestInfo.class);
          Set interceptorBindings0 = Collections.singleton(new javax.enterprise.context.control.ActivateRequestContext_Shared_AnnotationLiteral());
          interceptedMethodMetadata = new InterceptedMethodMetadata(interceptorChain0, targetMethod0, interceptorBindings0);
          // Assigned last, so log uses the chain only after every field above is set.
          constructed = true;
    }

    /**
     * Calls the superclass body with no interception; log uses it while constructed is false.
     */
    public void log$$superforward1(java.lang.String user, java.lang.String transactionId, java.lang.String action, java.util.Map parameters,
                              io.torridex.common.apps.logging.audit.AuditHttpRequestInfo requestInfo) {
        super.log(user, transactionId, action, parameters, requestInfo);
    }

    /**
     * Routes the call through the interceptor chain once construction has finished.
     *
     * @see io.quarkus.arc.impl.InvocationContexts
     */
    @Override
    public void log(java.lang.String user, java.lang.String transactionId, java.lang.String action, java.util.Map parameters,
                    io.torridex.common.apps.logging.audit.AuditHttpRequestInfo requestInfo) {
        Object[] args0;

        args0 = new Object[] {
               user, transactionId, action, parameters, requestInfo
        };
        if (constructed) {
              Function function0;

              // The function receives this instance, so the final step of the chain can reach this
              // bean.
              function0 = new AuditLogService_Subclass$$function$$1(this);
              try {
                    io.quarkus.arc.impl.InvocationContexts.performAroundInvoke(this, interceptedMethodMetadata.method, function0, args0, interceptedMethodMetadata.chain,
                                                                               interceptedMethodMetadata.bindings);
              } catch (RuntimeException e) {
                    // Runtime exceptions pass through unchanged; only checked exceptions from the
                    // chain are wrapped below, because log declares none.
                    throw e;
              } catch (Exception e) {
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
              }
        } else {
              log$$superforward1(user, transactionId, action, parameters, requestInfo);
        }
    }

}
