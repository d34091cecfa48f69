/*
 * Builds the container's component set by hand. The interceptor bean is created first, registered
 * as a bean, and passed to the audit service's bean so that its subclass routes calls through that
 * same object. The remaining component lists and the map are empty.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.torridex.common.apps.logging.audit.AuditLogService_Bean;

import java.util.Collections;
import java.util.List;

/**
 * Generated provider of the beans and interceptors that the ArC container holds
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        ActivateRequestContextInterceptor_Bean activateRequestContextInterceptor = new ActivateRequestContextInterceptor_Bean();
        List<InjectableBean<?>> beans = List.of(activateRequestContextInterceptor, new AuditLogService_Bean(activateRequestContextInterceptor));
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }
}
