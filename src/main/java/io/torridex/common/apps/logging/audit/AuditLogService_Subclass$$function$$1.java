package io.torridex.common.apps.logging.audit;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

/**
 * Generated end of the interceptor chain of {@code log}: forwards the invocation's parameters to the superclass method.
 */
public class AuditLogService_Subclass$$function$$1 implements Function {
    private final AuditLogService_Subclass subclass;

    public AuditLogService_Subclass$$function$$1(AuditLogService_Subclass subclass) {
        this.subclass = subclass;
    }

    @Override
    public Object apply(Object ctx) {
        // The casts follow the order of log's parameters: user, transactionId, action, parameters,
        // requestInfo. A parameter replaced with another type fails the cast.
        Object[] params = ((InvocationContext) ctx).getParameters();
        subclass.log$$superforward1((java.lang.String) params[0], (java.lang.String) params[1], (java.lang.String) params[2], (java.util.Map) params[3],
                                    (io.torridex.common.apps.logging.audit.AuditHttpRequestInfo) params[4]);
        // log is void, so the chain ends with null.
        return null;
    }
}
