/*
 * Describes the audit service to the container as a singleton whose instances are
 * AuditLogService_Subclass objects, each wired to the interceptor that the components provider
 * passes in.
 */
package io.torridex.common.apps.logging.audit;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Generated bean of {@link AuditLogService}: its instances are the intercepted {@link AuditLogService_Subclass}.
 */
public class AuditLogService_Bean implements InjectableBean<AuditLogService> {

    private final Set<Type> types = Set.of(AuditLogService.class, Object.class);
    private final InjectableInterceptor interceptor;

    public AuditLogService_Bean(InjectableInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public String getIdentifier() {
        return "io.torridex.common.apps.logging.audit.AuditLogService_Bean";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return AuditLogService.class;
    }

    @Override
    public AuditLogService create(CreationalContext<AuditLogService> creationalContext) {
        // Each call builds a new subclass sharing the one interceptor; keeping a single instance
        // is left to get.
        return new AuditLogService_Subclass(creationalContext, interceptor);
    }

    @Override
    public AuditLogService get(CreationalContext<AuditLogService> creationalContext) {
        // The active Singleton context returns the instance it already holds for this bean and
        // calls create with the creational context only on the first request.
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }
}
