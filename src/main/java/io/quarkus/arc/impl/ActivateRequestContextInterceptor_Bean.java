/*
 * Describes the interceptor bound to ActivateRequestContext to the ArC container: its identity,
 * types and binding, how an instance is made, and how a call reaches it. Whatever type intercept
 * is given, it always ends in the instance's aroundInvoke. Default_ComponentsProvider makes one
 * object of this bean, registers it and also hands it to AuditLogService_Bean.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;

import javax.enterprise.context.control.ActivateRequestContext_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

/**
 * Generated bean of the interceptor bound to {@link javax.enterprise.context.control.ActivateRequestContext}.
 *
 * @see io.quarkus.arc.impl.ActivateRequestContextInterceptor
 */
public class ActivateRequestContextInterceptor_Bean implements InjectableInterceptor<ActivateRequestContextInterceptor> {

    private final Set<Type> types = Set.of(ActivateRequestContextInterceptor.class, Object.class);
    /**
     * Holds a single binding, one annotation literal of ActivateRequestContext created together
     * with this bean object.
     */
    private final Set<Annotation> bindings = Collections.singleton(new ActivateRequestContext_Shared_AnnotationLiteral());

    @Override
    public String getIdentifier() {
        return "io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return ActivateRequestContextInterceptor.class;
    }

    @Override
    public ActivateRequestContextInterceptor create(CreationalContext<ActivateRequestContextInterceptor> creationalContext) {
        return new ActivateRequestContextInterceptor();
    }

    /**
     * get keeps no instance: each call goes through create and returns a new interceptor, and the
     * creational context is not used.
     */
    @Override
    public ActivateRequestContextInterceptor get(CreationalContext<ActivateRequestContextInterceptor> creationalContext) {
        return create(creationalContext);
    }

    @Override
    public Set<Annotation> getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        // Every other interception type, such as around-construct or post-construct, gets false.
        return type == InterceptionType.AROUND_INVOKE;
    }

    @Override
    public Object intercept(InterceptionType type, ActivateRequestContextInterceptor interceptor, InvocationContext ctx) throws Exception {
        return interceptor.aroundInvoke(ctx);
    }
}
