package javax.enterprise.context.control;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Generated literal of the interceptor binding {@link ActivateRequestContext}
 */
public class ActivateRequestContext_Shared_AnnotationLiteral extends AnnotationLiteral<ActivateRequestContext> implements ActivateRequestContext {
    /**
     * There is nothing to set, since the binding has no members.
     */
    public ActivateRequestContext_Shared_AnnotationLiteral() {

    }
}
